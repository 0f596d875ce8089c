/*
 * An empty interface that types can implement as a tag.
 */
package ads.core;

public interface MarkerInterface {
}
