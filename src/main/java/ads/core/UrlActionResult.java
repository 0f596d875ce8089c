/*
 * Value object wrapping one action name. Equality, hashing and string form all depend on that name
 * alone.
 */
package ads.core;

import kotlin.jvm.internal.Intrinsics;

public final class UrlActionResult {

    public final String actionName;

    public UrlActionResult(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UrlActionResult)) return false;
        UrlActionResult other = (UrlActionResult) o;
        // areEqual treats two null names as equal.
        if (!Intrinsics.areEqual(this.actionName, other.actionName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null actionName makes this throw NullPointerException.
        return this.actionName.hashCode();
    }

    @Override
    public final String toString() {
        // For example, the name "open" gives UrlActionResult(actionName=open).
        return new StringBuilder("UrlActionResult(actionName=").append(this.actionName).append(')').toString();
    }
}
