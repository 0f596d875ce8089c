/*
 * Kotlin coroutine body that loads a stored result from the view model's repository into
 * ImageTranslationActivity. isTextInput picks the source. When it is false, the OCR Text result is
 * stored on the activity and prepareTranslation runs. For text input, the translated string is
 * drawn over the dimmed zoom view. invoke builds a fresh copy with create and returns whatever the
 * body returns.
 */
package app.callbacks3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.google.mlkit.vision.text.Text;
import app.binding.ZoomImageBinding;
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity;
import translate.all.language.translator.cameratranslator.util.ocr.CustomZoomageView;

public final class LoadTranslationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageTranslationActivity activity;

    public LoadTranslationCoroutine(ImageTranslationActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LoadTranslationCoroutine) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LoadTranslationCoroutine(this.activity, completion);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        ResultKt.throwOnFailure(outcome);
        ImageTranslationActivity act = this.activity;
        Object result;
        if (!act.isTextInput()) {
            Text textResult = act.translateViewModel().repository.ocrResult;
            // A missing OCR result ends the body with null and leaves the activity untouched, and
            // the same holds below for a missing translation.
            if (textResult == null) {
                return null;
            }

            act.texts = textResult;
            act.prepareTranslation();
            result = textResult;
        } else {
            String value = act.translateViewModel().repository.translatedText;
            if (value == null) {
                return null;
            }

            ZoomImageBinding binding = act.binding;
            CustomZoomageView imageView = binding.zoomView;
            imageView.dimBackground = true;
            // invalidate asks the view to redraw so the new dim setting shows.
            imageView.invalidate();

            ZoomImageBinding binding1 = act.binding;
            binding1.zoomView.setOverlayText(value);
            result = value;
        }

        return result;
    }
}
