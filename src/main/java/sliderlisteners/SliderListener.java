package sliderlisteners;

/**
 * Told when a slider page is tapped; does nothing unless overridden.
 */
public interface SliderListener {
    default void onItemSelected(int position) {
    }
}
