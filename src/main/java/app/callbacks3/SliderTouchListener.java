/*
 * Reacts to touch state changes on an ImageSlider: state 1 cancels and purges its timer, and state
 * 2 calls startTimer with 1000.
 */
package app.callbacks3;

import android.os.Handler;
import android.os.Looper;

import sliderlisteners.PageListener;
import slidertasks.SliderTask;
import translate.all.language.translator.cameratranslator.slider.imageslider.ImageSlider;

public final class SliderTouchListener implements PageListener {
    public final ImageSlider slider;

    public SliderTouchListener(ImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onTouchStateChanged(int touched) {
        ImageSlider imageSlider = this.slider;

        if (touched == 1) {
            imageSlider.timer.cancel();
            imageSlider.timer.purge();
        } else if (touched == 2) {
            imageSlider.startTimer(1000L);
        }

        // This runs for every state, including 0, so each change queues one more SliderTask on the
        // main thread after 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new SliderTask(imageSlider, 1), 3000L);
    }
}
