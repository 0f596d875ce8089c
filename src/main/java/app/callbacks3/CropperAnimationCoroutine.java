package app.callbacks3;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.binding.EditorBinding;
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity;
import app.language.utils.AppExtensionsKt;

/**
 * One-shot coroutine body for the cropper. It starts recognition and the screen animations only
 * when the model for the selected language is downloaded. Otherwise it tells the user which
 * language needs a download.
 */
public final class CropperAnimationCoroutine extends e8.h_2 implements j8.d_2 {
    public final CropperActivity activity;

    public CropperAnimationCoroutine(CropperActivity cropperActivity, c8.d_2 continuation) {
        super(2, continuation);
        this.activity = cropperActivity;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        // Each create returns a fresh instance bound to the same activity, so the body can run
        // once per launch.
        return new CropperAnimationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CropperAnimationCoroutine) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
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
                r5.a_2.P("mCropperBinding");
                throw null;
            }
            ((View) editorBinding.cropLayout).startAnimation(loadAnimation2);
            EditorBinding editorBinding2 = cropperActivity.mCropperBinding;
            if (editorBinding2 == null) {
                r5.a_2.P("mCropperBinding");
                throw null;
            }
            editorBinding2.cropActionBar.startAnimation(loadAnimation2);
            EditorBinding editorBinding3 = cropperActivity.mCropperBinding;
            if (editorBinding3 == null) {
                r5.a_2.P("mCropperBinding");
                throw null;
            }
            editorBinding3.languageBar.startAnimation(loadAnimation);
            EditorBinding editorBinding4 = cropperActivity.mCropperBinding;
            if (editorBinding4 != null) {
                editorBinding4.languageLabel.startAnimation(loadAnimation);
            } else {
                r5.a_2.P("mCropperBinding");
                throw null;
            }
        } else {
            EditorBinding editorBinding5 = cropperActivity.mCropperBinding;
            if (editorBinding5 != null) {
                // The toast names the language by the label's current text. Duration 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(cropperActivity, "Please download model for " + ((Object) editorBinding5.languageLabel.getText()), 0).show();
            } else {
                r5.a_2.P("mCropperBinding");
                throw null;
            }
        }
        return y7.w_2.a;
    }
}
