package androidx.navigation

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity

/**
 * Click listeners of the app, by kind. Kind 16: the camera permission panel's "Allow" opens this
 * app's system settings, where the permission can be granted.
 */
class b_2(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            16 -> {
                val activity = owner as CameraActivity
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
        }
    }
}
