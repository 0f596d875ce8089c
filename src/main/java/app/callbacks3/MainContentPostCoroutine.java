package app.callbacks3;

import app.binding.MainContentBinding;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

/**
 * Coroutine body that defers the clipboard check on the main screen.
 */
public final class MainContentPostCoroutine extends e8.h_2 implements j8.d_2 {
    public final MainActivity activity;
    public final boolean enabled;

    public MainContentPostCoroutine(MainActivity mainActivity, boolean enabled, c8.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.enabled = enabled;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new MainContentPostCoroutine(this.activity, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainContentPostCoroutine) create((u8.z_2) scope, (c8.d_2) completion)).invokeSuspend(y7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        MainActivity mainActivity = this.activity;
        MainContentBinding mainContentBinding = mainActivity.mMainContent;
        if (mainContentBinding != null) {
            // Posting to the root view queues the check on the main thread behind pending layout
            // work. Variant 1 is the branch that actually reads the clipboard, and enabled gates
            // whether paste can show.
            mainContentBinding.root.post(new ClipboardCheckTask(mainActivity, this.enabled, 1));
            return y7.w_2.a;
        }
        r5.a_2.P("mMainContent");
        throw null;
    }
}
