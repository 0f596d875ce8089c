package com.meltato.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place in an {@link IkmWidgetAdLayout} where the SDK puts the native ad's image or video.
 */
public class IkmWidgetMediaView extends FrameLayout {
    public IkmWidgetMediaView(Context context) {
        super(context);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWidgetMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
