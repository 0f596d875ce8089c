/*
 * Declares six enum constants, LOADING through DISMISSING, plus a NONE value.
 */
package ads.core;

public enum AdState {
    LOADING,
    LOADED,
    DISPLAYED,
    CACHED,
    DISMISSING,
    NONE
}
