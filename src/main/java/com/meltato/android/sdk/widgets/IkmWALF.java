package com.meltato.android.sdk.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An {@link IkmWidgetAdLayout} for a native ad shown full screen.
 */
public class IkmWALF extends IkmWidgetAdLayout {
    public IkmWALF(Context context) {
        super(context);
    }

    public IkmWALF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IkmWALF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
