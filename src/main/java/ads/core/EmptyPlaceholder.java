/*
 * Declares a final class with no members or behaviour of its own.
 */
package ads.core;

public final class EmptyPlaceholder {
}
