/*
 * Caches a class's simple name once, at class load, as a shared log tag.
 */
package ads.core;

public abstract class LogTags2 {
   public static final String adTag;

   static {
      adTag = com.chartboost.sdk.impl.a_2.class.getSimpleName();
   }
}
