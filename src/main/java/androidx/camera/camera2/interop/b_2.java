package androidx.camera.camera2.interop;

import android.widget.ImageView;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

/**
 * UI steps posted to the main thread, by kind. Kind 10, dictionary search screen: the word of the
 * day's speaker shows whether the word is being read aloud.
 */
public final class b_2 implements Runnable {
    public final boolean flag;
    public final Object owner;
    public final int kind;

    public b_2(boolean flag, Object owner, int kind) {
        this.flag = flag;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 10) {
            ImageView speaker = ((DicsInputDataActivity) this.owner).binding.wordOfDayCard;
            speaker.setImageResource(this.flag ? 2131231345 : 2131231890);
        }
    }
}
