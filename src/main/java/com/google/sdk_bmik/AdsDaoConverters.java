/*
 * Three pairs of pass-through methods, each forwarding to one model converter that is created with
 * the object and kept for its whole life. A value written by a from method is meant to be read
 * back by the matching to method of the same pair.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.converter.FullAdsDetailConverter;
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter;
import com.meltato.android.sdk.model.converter.SdkMediationDetailConverter;
import com.meltato.android.sdk.model.dto.FullAdsDetails;
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;
import com.meltato.android.sdk.model.dto.SdkMediationDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad DAO's main column converter: full-screen config lists, open-ad item lists and mediation
 * details to and from their JSON text, each through the model's own converter.
 */
public final class AdsDaoConverters {
    /**
     * One instance of each model converter per object, reused on every call; AdsDaoImpl holds one
     * AdsDaoConverters in its converter field.
     */
    private final FullAdsDetailConverter fullAds = new FullAdsDetailConverter();
    private final OpenAdsDetailConverter openAds = new OpenAdsDetailConverter();
    private final SdkMediationDetailConverter mediation = new SdkMediationDetailConverter();

    /**
     * Overloaded with the open-ad fromList below; Java picks by the argument's static type, so an
     * ArrayList of full-screen details lands here and a List of open-ad items goes to the other
     * one.
     */
    public String fromList(ArrayList<FullAdsDetails> value) {
        return fullAds.fromList(value);
    }

    public ArrayList<FullAdsDetails> toFullAdsList(String value) {
        return fullAds.toList(value);
    }

    public String fromList(List<OpenAdsItemDetails> value) {
        return openAds.fromList(value);
    }

    public List<OpenAdsItemDetails> toList(String value) {
        return openAds.toList(value);
    }

    public String fromDto(SdkMediationDetail value) {
        return mediation.fromDto(value);
    }

    /**
     * readMediation decodes each of the four mediation_dto columns (banner, inter, open, reward)
     * with this.
     */
    public SdkMediationDetail toDto(String value) {
        return mediation.toDto(value);
    }
}
