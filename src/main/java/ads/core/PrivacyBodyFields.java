/*
 * Bundles seven privacy values: consent, GDPR and COPPA settings as nullable Integers, a list of
 * permitted standards, a JSON privacy list and two strings. Equality, hashing and the text form
 * cover every field and treat null as an ordinary value.
 */
package ads.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class PrivacyBodyFields {
    public final Integer openRtbConsent;
    public final List whitelistedPrivacyStandardsList;
    public final Integer openRtbGdpr;
    public final Integer openRtbCoppa;
    public final JSONObject privacyListAsJson;
    public final String piDataUseConsent;
    public final String tcfString;

    /**
     * Takes an ArrayList but stores it under the List type. The list and the JSON object are kept
     * by reference, so later changes to them show through this object.
     */
    public PrivacyBodyFields(Integer openRtbConsent, ArrayList whitelistedPrivacyStandardsList, Integer openRtbGdpr,
            Integer openRtbCoppa, JSONObject privacyListAsJson, String piDataUseConsent, String tcfString) {
        this.openRtbConsent = openRtbConsent;
        this.whitelistedPrivacyStandardsList = whitelistedPrivacyStandardsList;
        this.openRtbGdpr = openRtbGdpr;
        this.openRtbCoppa = openRtbCoppa;
        this.privacyListAsJson = privacyListAsJson;
        this.piDataUseConsent = piDataUseConsent;
        this.tcfString = tcfString;
    }

    /**
     * Two instances are equal only when all seven fields match pairwise under Objects.equals,
     * checked in declaration order with an early return on the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrivacyBodyFields)) {
            return false;
        }
        PrivacyBodyFields other = (PrivacyBodyFields) o;
        if (!Objects.equals(openRtbConsent, other.openRtbConsent)) {
            return false;
        }
        if (!Objects.equals(whitelistedPrivacyStandardsList, other.whitelistedPrivacyStandardsList)) {
            return false;
        }
        if (!Objects.equals(openRtbGdpr, other.openRtbGdpr)) {
            return false;
        }
        if (!Objects.equals(openRtbCoppa, other.openRtbCoppa)) {
            return false;
        }
        if (!Objects.equals(privacyListAsJson, other.privacyListAsJson)) {
            return false;
        }
        if (!Objects.equals(piDataUseConsent, other.piDataUseConsent)) {
            return false;
        }
        if (!Objects.equals(tcfString, other.tcfString)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, and each step adds a field's hash and multiplies by 31, except
        // tcfString, which is added last without a multiply. All nulls give 0, and with only
        // tcfString "a" set the result is 97, that string's hash.
        int result = (openRtbConsent == null ? 0 : openRtbConsent.hashCode()) * 31;
        result = (result + (whitelistedPrivacyStandardsList == null ? 0 : whitelistedPrivacyStandardsList.hashCode())) * 31;
        result = (result + (openRtbGdpr == null ? 0 : openRtbGdpr.hashCode())) * 31;
        result = (result + (openRtbCoppa == null ? 0 : openRtbCoppa.hashCode())) * 31;
        result = (result + (privacyListAsJson == null ? 0 : privacyListAsJson.hashCode())) * 31;
        result = (result + (piDataUseConsent == null ? 0 : piDataUseConsent.hashCode())) * 31;
        return result + (tcfString == null ? 0 : tcfString.hashCode());
    }

    /**
     * Lists every field as name=value in declaration order, printing null fields as null.
     */
    @Override
    public String toString() {
        return new StringBuilder("PrivacyBodyFields(openRtbConsent=").append(openRtbConsent)
                .append(", whitelistedPrivacyStandardsList=").append(whitelistedPrivacyStandardsList)
                .append(", openRtbGdpr=").append(openRtbGdpr)
                .append(", openRtbCoppa=").append(openRtbCoppa).append(", privacyListAsJson=").append(privacyListAsJson)
                .append(", piDataUseConsent=").append(piDataUseConsent).append(", tcfString=").append(tcfString)
                .append(')').toString();
    }
}
