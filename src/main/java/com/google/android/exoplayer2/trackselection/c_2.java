package com.google.android.exoplayer2.trackselection;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.sdk_bmik.BannerAdLoader;
import com.google.sdk_bmik.BannerGamAds;

import ads.core.RateUsDialog;
import translate.all.language.translator.cameratranslator.views.ratingbar.BaseRatingBar;
import translate.all.language.translator.cameratranslator.views.ratingbar.TrackCallbacks;

/**
 * Holds a kind and two untyped values. Each callback casts b and c to the types its branch needs.
 * The values given to the constructor must match the kind, or the callback throws
 * ClassCastException when it runs, not at construction.
 */
public final class c_2 implements OnPaidEventListener, TrackCallbacks {
    /**
     * Secondary instance information holder.
     */
    public final Object c;

    /**
     * Primary instance information holder.
     */
    public final Object b;

    /**
     * Selects which delegate call is executed.
     */
    public final int a;

    /**
     * No checks are made here, so a mismatched kind and values is only caught later by a
     * callback's cast.
     */
    public c_2(int kind, Object primary, Object secondary) {
        this.a = kind;
        this.b = primary;
        this.c = secondary;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        // Any kind other than 4 or 5 is handled as a unit-level AdManagerAdView event.
        switch (a) {
            case 4:
                BannerAdLoader.trackAdRevenueForUnit((String) b, (AdView) c, adValue);
                break;
            case 5:
                BannerGamAds.trackFloorPaidEvent((AdsFloorDetail) b, (AdManagerAdView) c, adValue);
                break;
            default:
                BannerGamAds.trackUnitPaidEvent((String) b, (AdManagerAdView) c, adValue);
        }
    }

    /**
     * Kind 13: the rate-us dialog's stars. b is the RateUsDialog and c its ResultCardBinding; the
     * whole-star rating sets the rate button's state.
     */
    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        ((RateUsDialog) b).updateRatingButton((int) rating);
    }
}
