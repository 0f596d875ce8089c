package helpers

import android.app.Activity

/**
 * The home screen's helper object, made once in MainActivity.onCreate for that activity.
 */
class AppHelper(val activity: Activity)
