/*
 * Builds a cancelable, fully expanded bottom-sheet dialog around a view binding. Opens the
 * privacy-policy page in a Custom Tab after turning off StartupGate and setting an "isOutside"
 * flag; if nothing can handle the tab it shows a toast instead.
 */
package app.util

import ads2.StartupGate
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.TranslateApp
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity

fun createBottomSheet(context: Context, binding: ViewBinding): BottomSheetDialog {
    return BottomSheetDialog(context, R.style.BottomSheetDialogTheme).apply {

        // This transparent background is replaced by the layered background set further down.
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // khời tạo cho bạn setup bottom sheet
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)
        setDismissWithAnimation(true)
        // đây là dòng mở tự động bottom đầy đủ màn hình
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Block phần dưới này để set viền ở bên ngoài
        window?.let { window ->
            val outMetrics = DisplayMetrics()
            window.windowManager.defaultDisplay.getMetrics(outMetrics)
            val emptyDrawable = GradientDrawable()
            val dialogDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(-0x1) //mặc định color là trắng
            }
            // Layer 1 is inset from the top by the display height minus 8. On a 2000-pixel display
            // the white fill covers only y 1992 to 2000 of a window that tall.
            window.setBackgroundDrawable(
                LayerDrawable(arrayOf(emptyDrawable, dialogDrawable)).apply {
                    // set lề cho nó
                    setLayerInsetTop(1, outMetrics.heightPixels - 8)
                }
            )
        }
    }
}

fun openPrivacyPolicy(activity: MainActivity, mainActivity: MainActivity) {
    // Set flag before launching external Chrome Custom Tab
    val app = mainActivity.applicationContext as TranslateApp
    // Both the gate and the preference flag are set before the check below, so they change even
    // when no tab opens.
    StartupGate.enabled = false

    val prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity)
    prefs.edit().putBoolean("isOutside", true).apply()

    val url = "https://company.example/privacy-policy.html"
    val intentBuilder = CustomTabsIntent.Builder().apply {
        setToolbarColor(Color.BLACK)
        setShowTitle(true)
    }
    val customTabsIntent = intentBuilder.build()
    val intent = customTabsIntent.intent
    // At least one activity must resolve the Custom Tabs intent before launching; with none found,
    // only the toast is shown.
    val list = mainActivity.packageManager.queryIntentActivities(intent, 0)
    if (list.size > 0) {
        customTabsIntent.launchUrl(mainActivity, Uri.parse(url))
    } else {
        Toast.makeText(mainActivity, "Chrome not installed", Toast.LENGTH_LONG).show()
    }
}
