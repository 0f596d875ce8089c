package sliderlisteners;

/**
 * Told when the slider shows another page; does nothing unless overridden.
 */
public interface SliderCallback {
    default void onItemChanged(int position) {
    }
}
