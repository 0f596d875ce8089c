/*
 * Coroutine body run once on the cropper activity, following the suspend-lambda protocol: create
 * builds a fresh instance bound to the same activity, and invoke runs it. invokeSuspend has no
 * suspension points and finishes in a single call. Every branch reads the activity's binding, and
 * an unset binding throws an UninitializedPropertyAccessException naming mCropperBinding.
 */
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
 * One-shot coroutine body for the cropper. It reloads the language labels and animates them only
 * when the flag stored under the target language is set (true when nothing is stored). Otherwise
 * it tells the user which language needs a download.
 */
public final class CropperAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Activity whose store, binding and UI methods are used; it is carried into every copy made by
     * create.
     */
    public final CropperActivity activity;

    public CropperAnimationCoroutine(CropperActivity cropperActivity, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) call made through invoke.
        super(2, continuation);
        this.activity = cropperActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the activity is carried into the new instance.
        return new CropperAnimationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each launch gets its own instance, which is run with Unit as the initial result.
        return ((CropperAnimationCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise result is not used
        // further.
        ResultKt.throwOnFailure(result);
        CropperActivity cropperActivity = this.activity;
        // createRecentStore is called twice: one result supplies the key from getTranslateToOcr,
        // the other looks up the boolean under that key, with true when absent.
        if (AppExtensionsKt.createRecentStore(cropperActivity).getBooleanOrDefault(AppExtensionsKt.createRecentStore(cropperActivity).getTranslateToOcr(), true)) {
            int marker = CropperActivity.DEFAULT_STATE;
            // The language labels are reloaded before the animations are loaded and run.
            cropperActivity.updateLanguageUi();
            Animation loadAnimation = AnimationUtils.loadAnimation(cropperActivity, (int) 2130772010);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(cropperActivity, (int) 2130772011);
            // Only the first animation gets a listener. It runs on the two language labels, so its
            // end callback fires from those views.
            loadAnimation.setAnimationListener(new ActivityAnimationListener(cropperActivity, 2));
            EditorBinding editorBinding = cropperActivity.binding;
            if (editorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            ((View) editorBinding.helper).startAnimation(loadAnimation2);
            // The binding is re-read before every view access; if it is unset, this throws, and
            // views started earlier in this block keep animating.
            EditorBinding editorBinding2 = cropperActivity.binding;
            if (editorBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            editorBinding2.spacer.startAnimation(loadAnimation2);
            EditorBinding editorBinding3 = cropperActivity.binding;
            if (editorBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
            editorBinding3.titleText.startAnimation(loadAnimation);
            EditorBinding editorBinding4 = cropperActivity.binding;
            if (editorBinding4 != null) {
                editorBinding4.bodyText.startAnimation(loadAnimation);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        } else {
            EditorBinding editorBinding5 = cropperActivity.binding;
            if (editorBinding5 != null) {
                // The toast shows whatever text bodyText holds now, the same label that is
                // animated in the other branch.
                Toast.makeText(cropperActivity, "Please download model for " + ((Object) editorBinding5.bodyText.getText()), 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mCropperBinding");
                throw null;
            }
        }
        // Returns Unit directly, so the coroutine completes without suspending.
        return Unit.INSTANCE;
    }
}
