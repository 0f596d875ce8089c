/*
 * Holds one unique-id string as ad request parameters, and bases equality, hashing and the text
 * form on that id alone.
 */
package adrequest;

import com.smaato.sdk.core.ad.AdRequestParams;

public final class UniqueIdAdRequestParams extends AdRequestParams {

    public final String uniqueId;

    public UniqueIdAdRequestParams(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any AdRequestParams subclass can compare equal, because the other side's id is read
        // through getUBUniqueId; two null ids count as equal.
        if (!(obj instanceof AdRequestParams)) {
            return false;
        }
        
        AdRequestParams that = (AdRequestParams) obj;
        String string = this.uniqueId;
        String string2 = that.getUBUniqueId();
        return string == null ? string2 == null : string.equals(string2);
    }

    @Override
    public final String getUBUniqueId() {
        return this.uniqueId;
    }

    @Override
    public final int hashCode() {
        int n = 0;
        String string = this.uniqueId;
        if (string != null) n = string.hashCode();
        // A null id hashes to 0 ^ 1000003 = 1000003.
        return n ^ 1000003;
    }

    @Override
    public final String toString() {
        return "AdRequestParams{UBUniqueId=" + this.uniqueId + "}";
    }
}
