package sliderlisteners;

/**
 * Told when a touch on a slider page starts (1), ends (2) or moves (3).
 */
public interface PageListener {
    void onTouchStateChanged(int touched);
}
