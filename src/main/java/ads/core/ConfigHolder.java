/*
 * Wraps one TypedHolder in a final field set once by the constructor.
 */
package ads.core;

import app.ui.TypedHolder;

public final class ConfigHolder {
    public final TypedHolder config;

    public ConfigHolder(TypedHolder config) {
        this.config = config;
    }

}
