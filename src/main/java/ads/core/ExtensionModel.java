/*
 * Holds the nine fields of one ad extension in final fields, with equality, hashing and a text
 * form over all of them. The no-argument constructor fills every string with "", the tracker list
 * with an empty list and clkp with 0.
 */
package ads.core;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ExtensionModel {
    public final String impressionid;
    public final String crtype;
    public final String adId;
    public final String cgn;
    public final String template;
    public final String videoUrl;
    public final List imptrackers;
    public final String params;
    public final int clkp;

    public ExtensionModel(String impressionid, String crtype, String adId, String cgn, String template,
            String videoUrl, List imptrackers, String params, int clkp) {
        this.impressionid = impressionid;
        this.crtype = crtype;
        this.adId = adId;
        this.cgn = cgn;
        this.template = template;
        this.videoUrl = videoUrl;
        this.imptrackers = imptrackers;
        this.params = params;
        this.clkp = clkp;
    }

    public ExtensionModel() {
        this("", "", "", "", "", "", Collections.emptyList(), "", 0);
    }

    /**
     * Compares fields in declaration order with Objects.equals, so a null field matches only null.
     * The list matches element by element in order, and clkp is compared by value last.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtensionModel)) {
            return false;
        }
        ExtensionModel other = (ExtensionModel) o;
        if (!Objects.equals(impressionid, other.impressionid)) {
            return false;
        }
        if (!Objects.equals(crtype, other.crtype)) {
            return false;
        }
        if (!Objects.equals(adId, other.adId)) {
            return false;
        }
        if (!Objects.equals(cgn, other.cgn)) {
            return false;
        }
        if (!Objects.equals(template, other.template)) {
            return false;
        }
        if (!Objects.equals(videoUrl, other.videoUrl)) {
            return false;
        }
        if (!Objects.equals(imptrackers, other.imptrackers)) {
            return false;
        }
        if (!Objects.equals(params, other.params)) {
            return false;
        }
        return clkp == other.clkp;
    }

    @Override
    public int hashCode() {
        // Every reference field must be non-null here. Fields fold as (acc + hash) * 31 in
        // declaration order, and clkp is added at the end without a multiply. For the no-argument
        // instance the strings hash to 0 and the empty list to 1, giving 31 after imptrackers, 961
        // after params and 961 + 0 = 961.
        int result = impressionid.hashCode() * 31;
        result = (result + crtype.hashCode()) * 31;
        result = (result + adId.hashCode()) * 31;
        result = (result + cgn.hashCode()) * 31;
        result = (result + template.hashCode()) * 31;
        result = (result + videoUrl.hashCode()) * 31;
        result = (result + imptrackers.hashCode()) * 31;
        return (result + params.hashCode()) * 31 + clkp;
    }

    /**
     * Prints every field in declaration order as ExtensionModel(name=value, ...).
     */
    @Override
    public String toString() {
        return new StringBuilder("ExtensionModel(impressionid=").append(impressionid)
                .append(", crtype=").append(crtype).append(", adId=").append(adId).append(", cgn=").append(cgn)
                .append(", template=").append(template).append(", videoUrl=").append(videoUrl)
                .append(", imptrackers=").append(imptrackers).append(", params=").append(params)
                .append(", clkp=").append(clkp).append(')').toString();
    }
}
