/*
 * Coroutine body that refreshes CameraActivity's language bar. If the recent-store flag named by
 * getTranslateToOcr is true (true when absent), it updates the labels and runs slide animations on
 * the two background views and the two label text views. Otherwise it shows a toast saying the
 * model for the target language must be downloaded. Every mBinding read must find the binding set,
 * or an uninitialized-property exception is thrown. create copies the activity into a new
 * instance, and invoke runs it with Unit.
 */
package app.callbacks3;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.binding.CameraBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.language.utils.AppExtensionsKt;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;

public final class CameraAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraActivity activity;

    public CameraAnimationCoroutine(CameraActivity cameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = cameraActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraAnimationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraAnimationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result passed in when the coroutine resumes.
        ResultKt.throwOnFailure(obj);
        CameraActivity cameraActivity = this.activity;
        // Two stores are created: one supplies the key name and the other reads its value; a
        // missing value counts as true.
        if (AppExtensionsKt.createRecentStore(cameraActivity).getBooleanOrDefault(AppExtensionsKt.createRecentStore(cameraActivity).getTranslateToOcr(), true)) {
            // Runs before the animations start, so the views animate with whatever
            // updateLanguageLabels leaves in them.
            cameraActivity.updateLanguageLabels();
            cameraActivity.getClass();
            Animation loadAnimation = AnimationUtils.loadAnimation(cameraActivity, R.anim.slide_up);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(cameraActivity, R.anim.slide_down);
            // Only the slide-up animation gets a listener; index 0 sends its callbacks to the
            // CameraActivity branch of ActivityAnimationListener.
            loadAnimation.setAnimationListener(new ActivityAnimationListener(cameraActivity, 0));
            CameraBinding welnoVelBinding = cameraActivity.mBinding;
            if (welnoVelBinding != null) {
                // The label backgrounds slide down while the labels slide up. Each Animation instance is
                // shared by both labels of its pair, so the pair runs in step.
                welnoVelBinding.viewSourceLanguage.startAnimation(loadAnimation2);
                // mBinding is read again before each view, so each access is null-checked on its
                // own.
                CameraBinding welnoVelBinding2 = cameraActivity.mBinding;
                if (welnoVelBinding2 != null) {
                    welnoVelBinding2.viewTranslationLanguage.startAnimation(loadAnimation2);
                    CameraBinding welnoVelBinding3 = cameraActivity.mBinding;
                    if (welnoVelBinding3 != null) {
                        welnoVelBinding3.tvSourceLanguage.startAnimation(loadAnimation);
                        CameraBinding welnoVelBinding4 = cameraActivity.mBinding;
                        if (welnoVelBinding4 != null) {
                            welnoVelBinding4.tvTranslationLanguage.startAnimation(loadAnimation);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // Flag false: no label update or animation runs, only the toast.
            CameraBinding welnoVelBinding5 = cameraActivity.mBinding;
            if (welnoVelBinding5 != null) {
                // 0 is Toast.LENGTH_SHORT. The language name is whatever tvTranslationLanguage shows at this
                // moment.
                Toast.makeText(cameraActivity, "Please download model for " + ((Object) welnoVelBinding5.tvTranslationLanguage.getText()), 0).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
