// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: a load with a unit id shows a plain placeholder ad; an empty unit id fails. */
public abstract class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private ResponseInfo responseInfo;

    protected BaseAdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The stand-in's ads earn nothing, so the listener is never called. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (!StandIn.canServe(adUnitId)) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandIn.emptyUnitError());
                }
                return;
            }
            responseInfo = new ResponseInfo();
            removeAllViews();
            addView(placeholder(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Drops the listener and the placeholder; the stand-in holds nothing else. */
    public void destroy() {
        adListener = null;
        removeAllViews();
    }

    private TextView placeholder() {
        TextView view = new TextView(getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        if (adSize != null && adSize.getHeight() > 0) {
            view.setMinHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        }
        return view;
    }
}
