/*
 * Names three framework kinds, each carrying the lowercase API string toString returns.
 */
package ads.core;

public enum FrameworkType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String apiName;

    FrameworkType(String apiName) {
        this.apiName = apiName;
    }

    @Override
    public final String toString() {
        return apiName;
    }

}
