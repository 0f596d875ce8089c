/*
 * Shows a full-screen paywall with three plan cards, a feature image slider and a close button,
 * and handles buying a plan and then leaving the screen. onCreate builds the binding by hand from
 * the inflated layout, maps the billing SDK's "home" plan list onto the weekly, monthly and
 * lifetime product ids, registers the billing listener and starts loading products.
 * purchaseSelectedPlan sends selectedProductId either to a one-time in-app flow or to a
 * subscription purchase. onResume installs a purchase callback that finishes with RESULT_OK once a
 * purchase is reported. navigateNext picks the next screen from the launch extras and then always
 * finishes.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.ads.events.AbstractEventEncoder
import app.binding.PremiumBinding
import app.billing.BillingManager as BillingHub
import app.callbacks2.SwitchLambda
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.BillingListener
import app.callbacks3.EmptyCallbacks
import app.callbacks3.PremiumBillingHandler
import app.callbacks3.PremiumBillingLoader
import app.callbacks3.PremiumClickListener
import app.callbacks3.SliderTouchListener
import app.dictionary.ui.BackPressCallback
import app.dictionary.ui.FunctionObserver
import app.language.utils.createRecentStore
import app.slider.animation.SlideAnimation
import app.slider.model.ImageItem
import com.meltato.android.sdk.billing.IKSdkBillingController
import com.meltato.android.sdk.billing.dto.IKSdkBillingDataDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import helpers.AdCallbackHelper
import ads2.CoreController
import app.network.AdsController
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.slider.imageslider.ImageSlider
import translate.viewmodel.StateViewModel

class PremiumActivity : BaseLocaleActivity() {

    lateinit var mBinding: PremiumBinding
    var paywall: AdCallbackHelper? = null

    /**
     * Filled only when the SDK returns exactly three plans. Entries are matched by their position
     * field, not by list order.
     */
    var firstPlan: IKSdkBillingDataDto? = null
    var secondPlan: IKSdkBillingDataDto? = null
    var thirdPlan: IKSdkBillingDataDto? = null

    var isFromCropper = false
    var isFromSplash = false
    var isOpenCamera = false
    /**
     * Defaults to true. Only a caller that passes false for this extra sends navigateNext into the
     * camera branch.
     */
    var isUnlockCamera = true


    var lifetimeProductId: String = "lifetime"

    var monthlyProductId: String = "sub_monthly"


    var weeklyProductId: String = "sub_weekly_2_99"


    /**
     * Starts equal to weeklyProductId, so the weekly plan is preselected. Example:
     * "sub_weekly_2_99" takes the subscription branch of purchaseSelectedPlan.
     */
    var selectedProductId: String = "sub_weekly_2_99"

    @JvmField
    var weeklyPrice: String = ""
    @JvmField
    var monthlyPrice: String = ""
    @JvmField
    var lifetimePrice: String = ""

    val viewModel by viewModels<StateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // The binding is assembled manually, so the inflated layout must contain every id
        // requested below.
        val view = layoutInflater.inflate(2131558443, null, false)

        // Binds the premium layout, failing on the first required view that is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val lifetimeLayout = requireChild<ConstraintLayout>(2131362071)
        val monthlyLayout = requireChild<ConstraintLayout>(2131362072)
        // Lookups whose result is discarded still throw if the view is absent, so they only check
        // that the view is present.
        requireChild<ConstraintLayout>(2131362074)
        val weeklyLayout = requireChild<ConstraintLayout>(2131362075)
        requireChild<ConstraintLayout>(2131362097)
        requireChild<ConstraintLayout>(2131362098)
        requireChild<ConstraintLayout>(2131362099)
        val txtLifeTimeDescription = requireChild<TextView>(2131362206)
        val txtMonthlyDescription = requireChild<TextView>(2131362207)
        val txtWeeklyDescription = requireChild<TextView>(2131362208)
        requireChild<Guideline>(2131362348)
        requireChild<Guideline>(2131362351)
        val imageSlider = requireChild<ImageSlider>(2131362424)
        requireChild<ImageView>(2131362431)
        val imgClose = requireChild<ImageView>(2131362484)
        requireChild<ImageView>(2131362533)
        requireChild<ImageView>(2131362780)
        requireChild<NestedScrollView>(2131362850)
        val progressLifetime = requireChild<ProgressBar>(2131362912)
        val progressMonthly = requireChild<ProgressBar>(2131362913)
        val progressWeekly = requireChild<ProgressBar>(2131362914)
        requireChild<TextView>(2131363223)
        requireChild<TextView>(2131363225)
        val txtLifeTime = requireChild<TextView>(2131363240)
        val txtLifeTimePrice = requireChild<TextView>(2131363241)
        val txtMonthly = requireChild<TextView>(2131363243)
        val txtMonthlyPrice = requireChild<TextView>(2131363244)
        requireChild<TextView>(2131363250)
        val txtInfo = requireChild<TextView>(2131363251)
        val txtWeekly = requireChild<TextView>(2131363258)
        val txtWeeklyPrice = requireChild<TextView>(2131363259)
        requireChild<ImageView>(2131363315)
        // The layout root must be a MotionLayout, or this cast throws ClassCastException.
        val rootLayout = view as MotionLayout
        mBinding = PremiumBinding(
            rootLayout, lifetimeLayout, monthlyLayout, weeklyLayout,
            txtLifeTimeDescription, txtMonthlyDescription, txtWeeklyDescription,
            imageSlider, imgClose, progressLifetime, progressMonthly, progressWeekly,
            txtLifeTime, txtLifeTimePrice, txtMonthly, txtMonthlyPrice,
            txtInfo, txtWeekly, txtWeeklyPrice
        )
        setContentView(rootLayout)

        // Get the billing plans configured for the home screen
        val lstDataPremium = IKSdkBillingController.getListConfigData("home")
        // With any count other than three, the default product ids and the layout's own titles and
        // descriptions stay in place.
        if (lstDataPremium.size == 3) {
            // pos1 supplies the weekly plan, pos2 the monthly plan and pos3 the lifetime plan. The
            // weekly description is never taken from the plan.
            lstDataPremium.firstOrNull { it.position == "pos1" }.apply {
                firstPlan = this
            }
            lstDataPremium.firstOrNull { it.position == "pos2" }.apply {
                secondPlan = this
            }
            lstDataPremium.firstOrNull { it.position == "pos3" }.apply {
                thirdPlan = this
            }
            // The selection is reset to the pos1 id so that it still matches weeklyProductId after
            // the remap.
            selectedProductId = firstPlan?.productId.toString()
            weeklyProductId = firstPlan?.productId.toString()
            monthlyProductId = secondPlan?.productId.toString()
            lifetimeProductId = thirdPlan?.productId.toString()
            mBinding.txtMonthlyDescription.text = secondPlan?.description
            mBinding.txtLifeTimeDescription.text = thirdPlan?.description

            mBinding.txtWeekly.text = firstPlan?.title
            mBinding.txtMonthly.text = secondPlan?.title
            mBinding.txtLifeTime.text = thirdPlan?.title
        }
        // Initialize BillingHub
        BillingHub.getInstance().init(application)
        // Set up billing listener
        BillingHub.getInstance().billingListener = PremiumBillingHandler(this)
        // Load and display the products
        lifecycleScope.launch(Dispatchers.Main) {
            // Dispatchers.Main dispatches instead of running inline, so this load starts only
            // after onCreate returns. By then the extras and click listeners below are already
            // set. The launch is cancelled with the activity's lifecycle.
            PremiumBillingLoader(this@PremiumActivity).load()

        }
        isUnlockCamera = intent.getBooleanExtra("isUnlockCamera", true)


        isFromCropper = intent.getBooleanExtra("isFromCropper", false)
        isFromSplash = intent.getBooleanExtra("IS_FROM_SPLASH", false)
        isOpenCamera = intent.getBooleanExtra("isOpenCamera", false)

        mBinding.apply {

            imageSlider.setImages(
                arrayListOf(
                    ImageItem(R.drawable.im_removead, "Remove Ads"),
                    ImageItem(R.drawable.im_text_converstation, "Text Conversation"),
                    ImageItem(R.drawable.im_camera_trans, "Camera Translation")
                )
            )
            imageSlider.setSlideAnimation(SlideAnimation.ZOOM_OUT)

            imageSlider.setItemClickListener(EmptyCallbacks())

            imageSlider.setItemChangeListener(EmptyCallbacks())
            imageSlider.setTouchListener(SliderTouchListener(imageSlider))
        }
        mBinding.apply {
            lifetimeLayout.setOnClickListener(
                PremiumClickListener(
                    this@PremiumActivity,
                    0
                )
            )
            monthlyLayout.setOnClickListener(
                PremiumClickListener(
                    this@PremiumActivity,
                    1
                )
            )
            weeklyLayout.setOnClickListener(
                PremiumClickListener(
                    this@PremiumActivity,
                    2
                )
            )
            imgClose.setOnClickListener(
                PremiumClickListener(
                    this@PremiumActivity,
                    3
                )
            )

            // INVISIBLE hides the prices but keeps their space, so the plan cards keep their size
            // while the prices are hidden.
            txtLifeTimePrice.visibility = View.INVISIBLE
            txtMonthlyPrice.visibility = View.INVISIBLE
            txtWeeklyPrice.visibility = View.INVISIBLE

            // The callback is tied to this activity's lifecycle, so it is removed automatically on
            // destroy.
            onBackPressedDispatcher.addCallback(
                this@PremiumActivity,
                BackPressCallback(this@PremiumActivity, 13)
            )

            // LiveData delivers changes only while this activity is at least started.
            viewModel.activeState.observe(
                this@PremiumActivity,
                FunctionObserver(SwitchLambda(this@PremiumActivity, 25) as (Boolean) -> Unit, 10)
            )

            // Logs the premium screen as active once per onCreate.
            AbstractEventEncoder.trackCustomEvent(
                "screen_active",
                "action_type" to "screen",
                "action_name" to "premium"
            )

        }
    }

    // Handle purchase action
    fun purchaseSelectedPlan() {
        // Lifetime is checked first, so an id equal to both the lifetime and a subscription id
        // goes the in-app route. An id matching none of the three does nothing.
        val isLifetime = selectedProductId == lifetimeProductId

        if (isLifetime) {
            // Handle in-app/lifetime purchase
            val billingHub = BillingHub.getInstance()
            val productId = selectedProductId
            val listener = BillingListener(0)
            val billingHelper = billingHub.billingHelper
            // With no billing helper, the purchase fails at once with code 401 instead of
            // launching a flow.
            if (billingHelper != null) {
                if (billingHelper.isProductPurchased(productId)) {
                    // A lifetime product already owned is reported as failure 405 rather than
                    // bought twice.
                    listener.onBillingFail(productId, 405)
                } else {
                    // "inapp" is the one-time product type, as opposed to a subscription.
                    billingHub.billingHelper?.launchPurchaseFlow(this, productId, "inapp", listener)
                }
            } else {
                listener.onBillingFail(productId, 401)
            }
        } else if (selectedProductId == weeklyProductId || selectedProductId == monthlyProductId) {
            // Handle subscription purchase
            BillingHub.getInstance().purchase(
                this,
                selectedProductId,
                BillingListener(1)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The singleton billing hub would otherwise keep a handler built with this destroyed
        // activity.
        BillingHub.getInstance().billingListener = null
    }

    override fun onResume() {
        super.onResume()
        // A new helper and purchase callback are installed on every resume, replacing the ones
        // from the previous resume.
        paywall = AdCallbackHelper(this)
        CoreController.getInstance().purchaseListener = { isPurchased: Boolean ->
            try {
                AdsController.getInstance().setVipUserEv(isPurchased)
                // A false report only updates the VIP flag. A true one stops ad observation and
                // closes the paywall with RESULT_OK.
                if (isPurchased) {
                    paywall?.unregisAdsObserver()
                    setResult(RESULT_OK, Intent())
                    finish()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-applying immersive flags whenever focus returns keeps the navigation bar hidden after
        // a dialog or another window takes focus.
        if (hasFocus) {
            try {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } catch (e: Exception) {
            }
        }
    }

    fun navigateNext() {
        // Only the first true branch runs, so order decides. Example: an onboarding launch with
        // IS_FROM_SPLASH also set goes through the first branch.
        when {
            intent.getBooleanExtra(
                "isFromOnboarding",
                false
            ) -> {
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the task, so MainActivity becomes its only
                // activity and back cannot return to this paywall.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            !isUnlockCamera -> {
                startActivity(Intent(this, CameraActivity::class.java))

                Handler(Looper.getMainLooper()).postDelayed({
                }, 100)
            }

            // The camera opens here only if the stored IS_PURCHASED flag is true. Otherwise the
            // later branches are tried.
            isOpenCamera && this.createRecentStore().getBooleanOrDefault(
                "IS_PURCHASED",
                false
            ) -> {
                startActivity(Intent(this, CameraActivity::class.java))
                Handler(Looper.getMainLooper()).postDelayed({
                }, 100)
            }

            isFromSplash -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            isFromCropper -> {
                val intent = Intent(this, ImageTranslationActivity::class.java)
                // The local val named intent shadows the activity's intent, so this.intent is
                // needed to read the original rotation extra.
                val rotation = this.intent.getFloatArrayExtra("rotation")
                intent.putExtra("rotation", rotation)
                intent.putExtra("isFromCropper", true)
                startActivity(intent)
            }

            // RESULT_OK is set here only when the copyText extra is absent or false. If no branch
            // matches, the activity just finishes without setting a result here.
            !intent.getBooleanExtra("copyText", false) -> {
                val data = Intent()
                setResult(RESULT_OK, data)
            }
        }
        finish()
    }

    companion object {
        const val DEFAULT_STATE = 0
        /**
         * requestCode is the same value as DEFAULT_STATE, which is 0.
         */
        const val requestCode = DEFAULT_STATE
    }
}
