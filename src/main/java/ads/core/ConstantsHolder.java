/*
 * Holds one static int constant, DEFAULT_INDEX, assigned zero in a static block.
 */
package ads.core;

public abstract class ConstantsHolder {

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }
}
