/*
 * Each invoke inflates a new view tree, so two calls give two separate bindings. Kind 15 needs
 * owner to be the OnboardingActivity, while the other kinds need a Fragment that is attached. Any
 * kind other than 15, 16 or 17 falls through to the text page. Only kind 15 looks up children; the
 * three page bindings wrap just the root.
 */
package app.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardingBinding
import app.binding.RootBinding
import app.binding.RootLayoutBinding
import app.binding.SimpleLayoutBinding
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.ui.activities.OnboardingActivity

/**
 * The lazy binding of an onboarding screen, by kind: 15 the onboarding activity, 16 its camera
 * page, 17 its conversation page and 18 its text page. Inflating throws when a view the binding
 * needs is missing, naming it.
 */
class DeferredTask(private val owner: Any, private val kind: Int) : () -> ViewBinding {
    override fun invoke(): ViewBinding = when (kind) {
        15 -> {
            // Throws ClassCastException when the owner passed with kind 15 isn't that activity.
            val activity = owner as OnboardingActivity
            // Inflated without a parent, so the root gets no layout params from one; whoever
            // receives the binding attaches it.
            val root = activity.layoutInflater.inflate(R.layout.activity_onboarding, null, false)
            OnboardingBinding(
                root as ConstraintLayout,
                child<ViewPager2>(root, R.id.viewPager),
                child<DotsIndicator>(root, R.id.dotsIndicator),
                child<TextView>(root, R.id.skipView),
                child<TextView>(root, R.id.nextButton),
                child<IkmWidgetAdView>(root, R.id.main_ads_native)
            )
        }
        16 -> RootBinding(inflate(R.layout.fragment_onboarding_camera))
        17 -> RootLayoutBinding(inflate(R.layout.fragment_onboarding_conversation))
        else -> SimpleLayoutBinding(inflate(R.layout.fragment_onboarding_text))
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so kinds 16
     * to 18 must be invoked after attachment.
     */
    private fun inflate(layout: Int): ConstraintLayout =
        LayoutInflater.from((owner as Fragment).requireContext()).inflate(layout, null, false) as ConstraintLayout

    /**
     * getResourceName gives "package:id/entry", so a layout without viewPager fails naming that
     * entry.
     */
    private fun <T : View> child(root: View, id: Int): T = ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
