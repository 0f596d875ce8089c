/*
 * Holds three strings plus derived flags for an ad configuration: bit 8 of flags forces enabled
 * off, bit 16 sets flagged, and disabled is always the inverse of the final enabled.
 */
package ads.core;

public abstract class BaseAdConfig {

    public final String first;
    public final String second;
    public final String third;
    public final boolean enabled;
    public final boolean flagged;
    public final boolean disabled;

    public BaseAdConfig(String first, String second, String third, boolean enabled, int flags) {
        if ((flags & 8) != 0) {
            enabled = false;
        }
        boolean flagged = (flags & 16) != 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.enabled = enabled;
        this.flagged = flagged;
        this.disabled = !enabled;
    }

}
