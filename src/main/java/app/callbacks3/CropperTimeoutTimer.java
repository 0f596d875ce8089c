/*
 * Five-second countdown for CropperActivity that writes a debug log about once a second. When it
 * finishes, it cancels the activity's countDownTimer and shows a toast saying image translation
 * may take longer.
 */
package app.callbacks3;

import android.os.CountDownTimer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.language.utils.AppExtensionsKt;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;

public final class CropperTimeoutTimer extends CountDownTimer {
    public final CropperActivity activity;

    public CropperTimeoutTimer(CropperActivity cropperActivity) {
        // 5000 ms in total with a 1000 ms interval.
        super(5000L, 1000L);
        this.activity = cropperActivity;
    }

    @Override
    public final void onFinish() {
        CropperActivity cropperActivity = this.activity;
        // If countDownTimer is null, the cancel is skipped; the toast still shows.
        CountDownTimer countDownTimer = cropperActivity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        String string = cropperActivity.getString(R.string.image_translation_may_take_longer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.image\u2026nslation_may_take_longer)");
        AppExtensionsKt.showSingleToast(cropperActivity, string);
    }

    @Override
    public final void onTick(long j3) {
        StringBuilder sb = new StringBuilder("onTick: ");
        sb.append(j3);
        // Logs the remaining milliseconds under the activity's tag.
        Log.d(this.activity.tag, sb.toString());
    }
}
