/*
 * Copies the watched text onto a widget layout's call-to-action view as each change happens, while
 * the before and after hooks do nothing.
 */
package com.google.sdk_bmik;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

public final class CallToActionTextWatcher implements TextWatcher {
    public final IkmWidgetAdLayout layout;

    public CallToActionTextWatcher(IkmWidgetAdLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void beforeTextChanged(@org.jetbrains.annotations.Nullable CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void onTextChanged(@org.jetbrains.annotations.Nullable CharSequence s, int start, int before, int count) {
        // The view is looked up on every change, so a view added later is still updated; when none
        // is present, the change is dropped.
        TextView callToActionView = layout.getCallToActionView();

        if (callToActionView != null) {
            callToActionView.setText(s);
        }
    }
    @Override
    public final void afterTextChanged(@org.jetbrains.annotations.Nullable Editable s) {
    }
}
