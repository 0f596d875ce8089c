/*
 * Kotlin coroutine body, written as a SuspendLambda, that swaps the two conversation languages on
 * ConversationActivity and then animates the swap in its binding. invoke builds a fresh copy bound
 * to the caller's continuation through create and runs its body at once. The body has no
 * suspension point, so it finishes in that single call, and invoke returns Unit whatever the body
 * returns.
 */
package app.callbacks3;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.binding.ConversationBinding;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;

public final class ConversationAnimationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationActivity activity;

    public ConversationAnimationCoroutine(ConversationActivity convActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = convActivity;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ConversationAnimationCoroutine animCoroutine = (ConversationAnimationCoroutine) this.create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        animCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        ConversationActivity conversationActivity = this.activity;
        return new ConversationAnimationCoroutine(conversationActivity, continuation);
    }

    @Override
    public Object invokeSuspend(Object ignored) {
        // Rethrows if the resumed value holds a failure, before any UI is touched.
        ResultKt.throwOnFailure(ignored);
        int index = ConversationActivity.DEFAULT_STATE;
        ConversationActivity convActivity = this.activity;
        convActivity.swapLanguages();

        Animation anim = AnimationUtils.loadAnimation(convActivity, 2130772010);
        Animation outAnim = AnimationUtils.loadAnimation(convActivity, 2130772011);
        // Only the incoming animation gets ActivityAnimationListener with mode 1, and the outgoing
        // one has no listener. Each Animation object is shared by both views it is started on.
        anim.setAnimationListener(new ActivityAnimationListener(convActivity, 1));
        ConversationBinding binding = convActivity.binding;
        binding.swapOutFirst.startAnimation(outAnim);
        binding = convActivity.binding;
        binding.swapOutSecond.startAnimation(outAnim);
        binding = convActivity.binding;
        binding.swapInFirst.startAnimation(anim);
        binding = convActivity.binding;
        binding.swapInSecond.startAnimation(anim);
        return Unit.INSTANCE;
    }
}
