package adhelper

import android.app.Activity

/** Ties the ad callbacks of a phrase screen to the activity that is currently in front. */
class AdCallbackHelper(val activity: Activity)
