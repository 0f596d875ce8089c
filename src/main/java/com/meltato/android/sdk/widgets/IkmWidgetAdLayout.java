package com.meltato.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's own layout for a native ad: a container that names which of its views show the
 * ad's title, body, call to action, icon and media, so the SDK can fill them with the loaded ad.
 */
public class IkmWidgetAdLayout extends FrameLayout {
    private TextView titleView;
    private TextView bodyView;
    private TextView callToActionView;
    private ImageView iconView;
    private IkmWidgetMediaView mediaView;

    public IkmWidgetAdLayout(Context context) {
        super(context);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView getTitleView() {
        return this.titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getBodyView() {
        return this.bodyView;
    }

    public void setBodyView(TextView bodyView) {
        this.bodyView = bodyView;
    }

    public TextView getCallToActionView() {
        return this.callToActionView;
    }

    public void setCallToActionView(TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    public IkmWidgetMediaView getMediaView() {
        return this.mediaView;
    }

    public void setMediaView(IkmWidgetMediaView mediaView) {
        this.mediaView = mediaView;
    }
}
