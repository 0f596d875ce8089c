package ads.widget

import android.app.Activity

/**
 * Keeps the screen that shows ad widgets, for the screen's ad handling.
 */
class WidgetAdsHelper(val activity: Activity)
