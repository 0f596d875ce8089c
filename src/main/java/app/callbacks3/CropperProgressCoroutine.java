/*
 * Coroutine body that shows a Tesseract progress value as a percentage on CropperActivity's
 * overlayBottom view. The binding must be set, or an uninitialized-property exception is thrown.
 */
package app.callbacks3;

import android.widget.TextView;

import com.googlecode.tesseract.android.TessBaseAPI;
import app.binding.EditorBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;

public final class CropperProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropperActivity activity;
    /**
     * Must be non-null by the time the body runs; checkNotNull throws otherwise.
     */
    public final TessBaseAPI.ProgressValues progress;

    public CropperProgressCoroutine(CropperActivity cropperActivity, TessBaseAPI.ProgressValues cropperProgress, Continuation continuation) {
        super(2, continuation);
        this.activity = cropperActivity;
        this.progress = cropperProgress;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CropperProgressCoroutine(this.activity, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropperProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorBinding editorBinding = this.activity.binding;
        if (editorBinding != null) {
            // overlayBottom is cast to TextView before setText, so it must be one.
            Object obj2 = editorBinding.overlayBottom;
            TessBaseAPI.ProgressValues cropperProgress = this.progress;
            // The percent is scaled by 1.46 and capped at 100: 50 gives 73%, 68 gives 99%, and 70
            // gives 102, which shows as 100%.
            Intrinsics.checkNotNull(cropperProgress);
            ((TextView) obj2).setText(Math.min(100, (int) (((double) cropperProgress.getPercent()) * 1.46d)) + "%");
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
        throw null;
    }
}
