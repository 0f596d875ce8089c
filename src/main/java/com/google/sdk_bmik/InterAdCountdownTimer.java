package com.google.sdk_bmik;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.meltato.android.sdk.activity.IkmInterAdActivity;

/**
 * Counts down 11 seconds in 1-second ticks, writing the whole seconds left into the text view. At
 * the end it shows the close label and clears the activity's isCountingDown flag.
 */
public final class InterAdCountdownTimer extends CountDownTimer {
    public final TextView countdownView;
    public final IkmInterAdActivity activity;

    public InterAdCountdownTimer(TextView textView, IkmInterAdActivity ikmInterAdActivity) {
        super(11000L, 1000L);
        this.countdownView = textView;
        this.activity = ikmInterAdActivity;
    }

    @Override
    public final void onFinish() {
        TextView textView = this.countdownView;
        if (textView != null) {
            textView.setText(" (X) ");
        }
        // Cleared even when the text view is null.
        this.activity.isCountingDown = false;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textView = this.countdownView;
        if (textView != null) {
            // Integer division floors, so 10999 ms left shows 10.
            textView.setText(String.valueOf(millisUntilFinished / 1000));
        }
    }
}
