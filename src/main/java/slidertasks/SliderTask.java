package slidertasks;

import translate.all.language.translator.cameratranslator.slider.imageslider.ImageSlider;

/**
 * Moves a slider on to its next page: kind 0 from the slider's own timer, kind 1 after a touch.
 */
public final class SliderTask implements Runnable {
    public final ImageSlider slider;
    public final int kind;

    public SliderTask(ImageSlider slider, int kind) {
        this.slider = slider;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.slider.showNextPage();
    }
}
