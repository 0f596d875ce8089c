package app.callbacks3;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.binding.EditorBinding;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import app.language.utils.AppExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * One-shot coroutine body for the cropper. It starts recognition and the screen animations only
 * when the model for the selected language is downloaded. Otherwise it tells the user which
 * language needs a download.
 */
public final class CropperAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CropperActivity activity;

    public CropperAnimationCoroutine(CropperActivity cropperActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cropperActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each create returns a fresh instance bound to the same activity, so the body can run
        // once per launch.
        return new CropperAnimationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropperAnimationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CropperActivity cropperActivity = this.activity;
        if (AppExtensionsKt.createRecentStore(cropperActivity).isModelDownloaded(AppExtensionsKt.createRecentStore(cropperActivity).getSelectedLanguage(), true)) {
            int marker = CropperActivity.initMarker;
            // Recognition is started before the animations are loaded and run.
            cropperActivity.startRecognition();
            Animation loadAnimation = AnimationUtils.loadAnimation(cropperActivity, (int) 2130772010);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(cropperActivity, (int) 2130772011);
            // Only the first animation gets a listener. It runs on the language bar and language
            // label, so its end callback fires from those views.
            loadAnimation.setAnimationListener(new ActivityAnimationListener(cropperActivity, 2));
            EditorBinding editorBinding = cropperActivity.mCropperBinding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            ((View) editorBinding.cropLayout).startAnimation(loadAnimation2);
            EditorBinding editorBinding2 = cropperActivity.mCropperBinding;
            if (editorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            editorBinding2.cropActionBar.startAnimation(loadAnimation2);
            EditorBinding editorBinding3 = cropperActivity.mCropperBinding;
            if (editorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            editorBinding3.languageBar.startAnimation(loadAnimation);
            EditorBinding editorBinding4 = cropperActivity.mCropperBinding;
            if (editorBinding4 != null) {
                editorBinding4.languageLabel.startAnimation(loadAnimation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        } else {
            EditorBinding editorBinding5 = cropperActivity.mCropperBinding;
            if (editorBinding5 != null) {
                // The toast names the language by the label's current text. Duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(cropperActivity, "Please download model for " + ((Object) editorBinding5.languageLabel.getText()), 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
