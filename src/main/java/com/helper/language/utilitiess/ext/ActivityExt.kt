package com.helper.language.utilitiess.ext

import android.app.Activity

/** Leaves a dictionary screen for the one that opened it, reporting RESULT_OK. */
fun onBackParents(activity: Activity) {
    activity.setResult(Activity.RESULT_OK)
    activity.finish()
}
