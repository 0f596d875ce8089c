// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), not served here: called members only.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandIn;

/** A banner: a load with a unit id shows a plain placeholder ad; an empty unit id fails. */
public final class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in's ads earn nothing, so the listener is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    /** Extra parameters tune a network's request; none is made here. */
    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        StandIn.load(adUnitId, MaxAdFormat.BANNER, listener, () -> {
            removeAllViews();
            TextView view = new TextView(getContext());
            view.setText("Ad");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(Color.LTGRAY);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /** The stand-in never refreshes on its own. */
    public void stopAutoRefresh() {
    }
}
