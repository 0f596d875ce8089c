/*
 * Declares an interface with no members, so implementing it adds no behaviour.
 */
package ads.core;

public interface EmptyMarker {
}
