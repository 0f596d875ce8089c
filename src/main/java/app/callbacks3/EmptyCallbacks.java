/*
 * Implements both slider interfaces, adding nothing beyond their own default behaviour.
 */
package app.callbacks3;

import sliderlisteners.SliderCallback;
import sliderlisteners.SliderListener;

public final class EmptyCallbacks implements SliderListener, SliderCallback {
}
