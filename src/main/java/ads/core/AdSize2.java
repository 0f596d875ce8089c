/*
 * Immutable height and width pair whose equality and hash code depend on both fields, so it works
 * as a map key or set member.
 */
package ads.core;

public final class AdSize2 {
    public final int height;

    public final int width;

    public AdSize2(int height, int width) {
        this.height = height;
        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdSize2)) {
            return false;
        }
        AdSize2 adSize2 = (AdSize2) other;
        return this.height == adSize2.height && this.width == adSize2.width;
    }

    @Override
    public final int hashCode() {
        // Example: height 2, width 5 hashes to 5 + 62 = 67, while height 5, width 2 hashes to 157.
        return this.width + (this.height * 31);
    }

    @Override
    public final String toString() {
        return "AdSize(height=" + this.height + ", width=" + this.width + ')';
    }
}
