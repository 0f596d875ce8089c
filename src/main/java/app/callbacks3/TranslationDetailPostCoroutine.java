package app.callbacks3;

import app.binding.TranslationDetailBinding;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

/**
 * Coroutine body that defers work on the translation detail screen to the main thread.
 */
public final class TranslationDetailPostCoroutine extends e8.h_2 implements j8.d_2 {
    public final TranslationDetailActivity activity;
    public final boolean enabled;

    public TranslationDetailPostCoroutine(TranslationDetailActivity translationDetailActivity, boolean enabled, c8.d_2 continuation) {
        super(2, continuation);
        this.activity = translationDetailActivity;
        this.enabled = enabled;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new TranslationDetailPostCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TranslationDetailPostCoroutine) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        TranslationDetailActivity translationDetailActivity = this.activity;
        TranslationDetailBinding translationDetailBinding = translationDetailActivity.mBinding;
        if (translationDetailBinding != null) {
            // The runnable is posted to the root view's queue, so it runs on the main thread after
            // the current frame's pending work. It receives the activity, the enabled flag and the
            // selector 11.
            translationDetailBinding.root.post(new androidx.camera.camera2.interop.b_2(translationDetailActivity, this.enabled, 11));
            return y7.w_2.a;
        }
        r5.a_2.P("mBinding");
        throw null;
    }
}
