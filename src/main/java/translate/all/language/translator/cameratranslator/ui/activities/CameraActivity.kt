/*
 * Runs a full-screen camera screen that previews the back camera with CameraX, takes stills or
 * picks gallery images for OCR translation, and lets the user choose and swap the OCR source and
 * target languages kept in preferences. Camera setup waits on the permission flow: onCreate
 * requests CAMERA, onRequestPermissionsResult builds the ImageCapture and waits for the
 * ProcessCameraProvider future, and startCamera needs a provider before it binds anything. Banner
 * and interstitial ads are shown only when online, not purchased and UtilsAds.a() is false. The
 * back button, the system back press and StackTraces.callback all leave through
 * finishWithInterstitial, which clears the shared view-model repository and finishes with
 * RESULT_OK.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.View
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.utils.UtilsAds
import listener.AdsLoadFailListener
import com.smaato.sdk.video.vast.tracking.c_2

import ads.AdsManager
import common.StackTraces
import app.state.AppState
import app.binding.CameraBinding
import dialogs.CoreControllerDialog
import app.language.utils.createRecentStore
import app.language.utils.currentToast
import app.language.utils.getLanguagesList
import app.language.utils.hasCameraPermission
import app.language.utils.isInternetConnected
import billing.ScopeContexts
import listeners.InputUpdater
import logging.ErrorLogger
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.CameraOrientationListener
import app.callbacks3.ImageCaptureCallback
import app.ads.events.AbstractEventEncoder.Companion.trackCustomEvent
import translate.viewmodel.TranslateViewModel
import app.dictionary.ui.ActivityViewModelSupplier
import com.helper.language.utilitiess.gone
import viewutils.setSafeClickListener

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

/**
 * Implements InputUpdater so the OCR language sheet can push a chosen language back through
 * update, and View.OnClickListener so every button runs through the one debounced onClick.
 */
class CameraActivity : BaseLocaleActivity(), View.OnClickListener,
    InputUpdater {

    companion object {
        /**
         * Passed with request code 10 in requestCameraPermission, and onRequestPermissionsResult
         * ignores every other code.
         */
        val cameraPermissions: Array<String> = mutableListOf(Manifest.permission.CAMERA).toTypedArray()
    }

    /**
     * Holds the elapsedRealtime of the last accepted click. With a click at 5000 ms, a click at
     * 5600 ms is dropped because 600 < 1000, and one at 6100 ms is accepted.
     */
    var lastClickTime: Long = 0
    /**
     * Stays null until the permission result builds it, so a capture tap before then calls
     * takePicture on null through ?. and does nothing.
     */
    var imageCapture: ImageCapture? = null

    /**
     * Created in onCreate and shut down in onDestroy.
     */
    private lateinit var mCameraExecutor: ExecutorService
    val TAG: String = "CameraActivityTag"
    lateinit var mBinding: CameraBinding

    var mCamera: Camera? = null
    private lateinit var cameraControl: CameraControl

    /**
     * Built on first read with no locking. Its repository holds the captured bitmap, OCR result
     * and translated text, which finishWithInterstitial clears before leaving.
     */
    val mIkmAdUseCase: Lazy<TranslateViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            ActivityViewModelSupplier(this, 2)() as TranslateViewModel
        }

    /**
     * Set only inside the granted branch of onRequestPermissionsResult. onResume uses it to
     * re-request when the permission is held but the setup path has not run yet.
     */
    private var permissionGranted = false
    lateinit var mActivityLauncher: ActivityResultLauncher<Intent>
    private lateinit var mListLanguages: ArrayList<LanguageCode>

    /**
     * These defaults are overwritten from preferences by updateLanguageLabels during onCreate.
     */
    var sFrom = "en"
    var sTo = "es"
    /**
     * Marks that the system prompt can no longer be shown, so onResume re-shows the in-app dialog
     * after the screen returns from stop.
     */
    private var isDeniedPermission: Boolean = false
    /**
     * Set in onStop and cleared at the end of onResume, so it is true only while resuming after a
     * stop.
     */
    var isPause = false
    var cameraProvider: ProcessCameraProvider? = null
    private lateinit var loadingInterstitialAdDialog: CoreControllerDialog

    /**
     * Loaded from camera_count. Each permission result stores the current value, then increments
     * it. Starting from 0, the first result writes 0, the second writes 1 and the third writes 2,
     * and only then does the >= 2 check in the denied branch pass.
     */
    private var tempCameraCount = 0

    /** Set once a still was taken; the camera is unbound until it starts again. */
    @JvmField
    var isImageCaptured = false
    /**
     * Set to true only by startCamera.
     */
    @JvmField
    var isCameraBound = false
    /**
     * Set in onStop. onResume then applies the flash icon when this is true.
     */
    private var isFlaseOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the layout is laid out full screen from the first frame.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val inflate: CameraBinding = CameraBinding.inflate(layoutInflater)
        mBinding = inflate
        setContentView(inflate.root)
        loadingInterstitialAdDialog = CoreControllerDialog(this)

        // Has to be loaded before updateLanguageLabels below, which looks up names in this list.
        mListLanguages = getLanguagesList()
        mCameraExecutor = Executors.newSingleThreadExecutor()
        val cameraManager =
            this.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        val preferences = createRecentStore().prefs
        tempCameraCount = preferences.getInt("camera_count", 0)

        preferences.getInt("gallery_count", 0)

        updateLanguageLabels()

        // Routes this global callback to the same exit path as the back button.
        StackTraces.callback =
            {
                finishWithInterstitial()
            }
        // The camera is not started here. It starts only after the permission result arrives.
        if (!hasCameraPermission()) {
            requestCameraPermission()
        }

        mBinding.ivBack.setOnClickListener(this)
        mBinding.ivCapture.setOnClickListener(this)
        mBinding.ivFlash.setOnClickListener(this)
        mBinding.ivGallery.setOnClickListener(this)
        mBinding.viewSourceLanguage.setOnClickListener(this)
        mBinding.viewTranslationLanguage.setOnClickListener(this)
        // Writes each current code into the opposite preference key, then reloads. With en → es
        // stored, the swap stores es → en and the labels and sFrom/sTo follow.
        mBinding.ivSwapLanguage.setSafeClickListener {
            // Swap source and target languages
            val appPreferences = createRecentStore()
            appPreferences.putString2("Translate from OCR", sTo)
            appPreferences.putString2("Translate to OCR", sFrom)
            updateLanguageLabels()
        }

        // Must be registered in onCreate, because AndroidX rejects registration once the activity
        // is STARTED. The gallery pick result goes to the a_2 callback.
        mActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            com.google.android.material.bottomsheet.a_2(this, 22)
        )
        // System back takes the same interstitial-and-finish path as ivBack.
        onBackPressedDispatcher.addCallback(
            this@CameraActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishWithInterstitial()
                }
            })
        loadBannerAd()

        trackCustomEvent("screen_active", "action_type" to "screen", "action_name" to "camera")
    }

    /**
     * Binds the preview and the still capture to this screen on the back camera. cameraProvider
     * and imageCapture are set once the permission is granted.
     */
    fun startCamera() {
        // Returns silently until the provider future has delivered a provider.
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(mBinding.previewView.surfaceProvider)
        // Clears earlier bindings first so repeated calls do not stack use cases on the camera.
        provider.unbindAll()
        // Binding to this activity's lifecycle lets CameraX open and close the camera as the
        // screen starts and stops.
        mCamera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        isCameraBound = true
        isImageCaptured = false
    }

    fun finishWithResult() {
        // Sends an empty Intent, so callers only learn that the screen closed normally.
        setResult(RESULT_OK, Intent())
        finish()
    }

    fun finishWithInterstitial() {
        // These three repository fields are cleared before any ad or finish, so a later screen
        // does not see this session's image or text.
        mIkmAdUseCase.value.repository.capturedBitmap = null
        mIkmAdUseCase.value.repository.ocrResult = null
        mIkmAdUseCase.value.repository.translatedText = null
        // Shows an interstitial only when online, not purchased and UtilsAds.a() is false. In that
        // case finishWithResult runs from the ad callback. In every other case it finishes at
        // once.
        if (isInternetConnected()) {
            if (!createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()
            ) {
                AdsManager.getInstance().showInterstitialAd(
                    this,
                    "camera_translate_first_back",
                    "camera_translate_first_back"
                ) {
                    finishWithResult()
                }
            } else {
                finishWithResult()
            }
        } else {
            finishWithResult()
        }
    }

    fun requestCameraPermission() {
        ActivityCompat.requestPermissions(
            this@CameraActivity, cameraPermissions, 10
        )
    }

    /**
     * The title picks the side, matching the preference keys used by the swap.
     * AppState.languageChanged makes onResume refresh the labels as well.
     */
    override fun update(languageCode: LanguageCode, title: String?, code: String, name: String) {
        AppState.languageChanged = true
        if (title.equals("Translate from OCR", ignoreCase = true)) {
            Log.d(TAG, "ocrSelectedLanguage: if********* code: $code")
            sFrom = code
            mBinding.tvSourceLanguage.text = name
        } else {
            Log.d(TAG, "ocrSelectedLanguage: else********* code: $code")
            sTo = code
            mBinding.tvTranslationLanguage.text = name
        }
        // Labels and codes are finally reloaded from preferences, so what ends up displayed is
        // whatever is stored there.
        updateLanguageLabels()
    }

    override fun onClick(view: View?) {
        // Drops any click within 1000 ms of the last accepted one, for every button handled below.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        when (view) {
            mBinding.viewSourceLanguage -> {
                showLanguageSheet("Translate from OCR")
            }

            mBinding.viewTranslationLanguage -> {
                showLanguageSheet("Translate to OCR")
            }

            // Does nothing until a camera is bound.
            mBinding.ivFlash -> {
                mCamera?.let {
                    cameraControl = it.cameraControl
                    val state = mCamera!!.cameraInfo.torchState
                    // CameraX TorchState.ON is 1, so this reads whether the torch is currently
                    // lit.
                    val isFlashlightOn = state.value == 1

                    // Toggles the torch. The icon below is chosen from the state read before the
                    // toggle.
                    cameraControl.enableTorch(!isFlashlightOn)
                    // Update flashlight icon based on the state
                    if (isFlashlightOn) {
                        mBinding.ivFlash.setImageResource(2131231185)
                    } else {
                        mBinding.ivFlash.setImageResource(2131231287)
                    }
                }
            }

            mBinding.ivBack -> {
                finishWithInterstitial()
            }

            // Tries ACTION_PICK first. Only an ActivityNotFoundException falls back to
            // ACTION_GET_CONTENT. Any other exception is just logged.
            mBinding.ivGallery -> {
                val chooseImageIntent = Intent().apply {
                    type = "image/*" // Set the content type to images
                    action =
                        Intent.ACTION_PICK // Intent to pick (gallery app should handle this)
                }
                try {
                    // Try to open the gallery app via the first Intent
                    mActivityLauncher.launch(chooseImageIntent)
                } catch (e: Exception) {
                    ErrorLogger.logError()
                    if (e is ActivityNotFoundException) {
                        // If the gallery app is not available, fallback to the file manager
                        val fallbackIntent = Intent().apply {
                            type = "image/*" // Set the content type to images
                            action = Intent.ACTION_GET_CONTENT // Fallback action
                        }
                        try {
                            // Try to open the file manager via fallback
                            mActivityLauncher.launch(fallbackIntent)
                        } catch (e: Exception) {
                            // Handle the case where the fallback intent also fails
                            ErrorLogger.logError()
                        }
                    }
                }
            }

            // The result is delivered on the main thread to ImageCaptureCallback. Without
            // permission, the tap re-requests it instead.
            mBinding.ivCapture -> {
                if (hasCameraPermission()) {
                    imageCapture?.takePicture(
                        ContextCompat.getMainExecutor(this),
                        ImageCaptureCallback(this)
                    )
                } else {
                    requestCameraPermission()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 10 from requestCameraPermission is handled.
        if (requestCode != 10) {
            return
        }

        // The value stored is the count before this increment (see tempCameraCount).
        createRecentStore().prefs.edit()
            .putInt("camera_count", tempCameraCount).apply()
        tempCameraCount++

        if (hasCameraPermission()) {
            permissionGranted = true

            // Uses the full display metrics from system resources as the capture target size.
            val widhtHeight = Resources.getSystem().displayMetrics.let { dm ->
                Size(dm.widthPixels, dm.heightPixels)
            }
            val size = Size(widhtHeight.width, widhtHeight.height)
            // Initialize CameraX
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

            // Built before the provider is ready so it exists when the camera gets bound.
            imageCapture = ImageCapture.Builder().setTargetResolution(size)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

            // The c_2 listener runs on the main thread once the provider future completes.
            cameraProviderFuture.addListener(
                c_2(16, this, cameraProviderFuture), ContextCompat.getMainExecutor(this)
            )
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) && createRecentStore().prefs.getInt(
                "camera_count", -1
            ) >= 2
        ) {
            // The permission can no longer be requested, so explain it in the in-app dialog
            isDeniedPermission = true
            // The in-app dialog is shown only when the system will not prompt and at least three
            // results have been recorded.
            showPermissionDialog()
        } else {
            // Ask for the permission again
            Handler(Looper.getMainLooper()).postDelayed({
                // Re-asks after 500 ms when the system can still show the prompt.
                requestCameraPermission()
            }, 500)
        }
    }

    override fun onResume() {
        // Picks up a language change made while the sheet was open.
        if (AppState.languageChanged) {
            updateLanguageLabels()
        }
        super.onResume()
        // Hides the loading dialog whenever an ad is dismissed.
        AdsManager.getInstance().dismissListener =
            {
                loadingInterstitialAdDialog.hideDialog()
            }

        // A purchase removes the ad container.
        if (createRecentStore().getBoolean("IS_PURCHASED")) {
            mBinding.mainAdsNative.gone()
        } else {
            mBinding.mainAdsNative.isVisible
        }

        // When the permission is held, the in-app dialog is hidden. If setup never ran, for
        // example after a grant in system settings, re-requesting after 100 ms returns an
        // immediate grant and runs the setup in onRequestPermissionsResult.
        if (hasCameraPermission()) {
            mBinding.permissionDialogue.root.gone()
            if (!permissionGranted) {
                Handler(Looper.getMainLooper()).postDelayed({
                    requestCameraPermission()
                }, 100)
            }
        } else if (isDeniedPermission && isPause) {
            showPermissionDialog()
        }
        if (isFlaseOn) {
            mBinding.ivFlash.setImageResource(2131231185)
        }
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingInterstitialAdDialog.hideDialog()
        // Resets the shared scan counter when this screen is destroyed.
        AppState.translateScanCount = 0
        currentToast?.cancel()

        // Paired with the executor created in onCreate.
        mCameraExecutor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading dialog whenever the screen leaves the foreground.
        loadingInterstitialAdDialog.hideDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request 101, purchase callbacks are told true only if preferences already record the
        // purchase.
        if (requestCode == 101 && createRecentStore().getBooleanOrDefault("IS_PURCHASED", false)) {
            AppState.purchaseCallback?.let { it(true) }
            AppState.purchaseStateCallback?.let { it(true) }
        }
    }

    /**
     * Preferences are the source of truth here. This overwrites sFrom and sTo on every call,
     * including calls from update and the swap.
     */
    fun updateLanguageLabels() {
        // Retrieve the source language code from SharedPreferences
        sFrom = createRecentStore().getTranslateFromOcr()
        // Set the source language label text by searching the language list for the matching code
        mBinding.tvSourceLanguage.text = ScopeContexts.getLanguageName(sFrom, mListLanguages) // Update the source language label

        // Retrieve the target language code from SharedPreferences
        sTo = createRecentStore().getTranslateToOcr()
        // Set the target language label text by searching the language list for the matching code
        mBinding.tvTranslationLanguage.text = ScopeContexts.getLanguageName(sTo, mListLanguages) // Update the target language label
    }

    /**
     * The title string is also the preference key that update compares against to decide which
     * side changed.
     */
    private fun showLanguageSheet(title: String) {
        val extras = Bundle()
        extras.putString("title", title)
        extras.putBoolean("from", false)
        val fragment = LanguageSelectionSheetForOCR()
        fragment.arguments = extras
        fragment.show(supportFragmentManager, "add_photo_dialog_fragment")
    }

    override fun onStart() {
        super.onStart()
        // Enable orientation listening
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        isPause = true
        // Makes the next onResume apply the flash icon.
        isFlaseOn = true
        // Disable orientation listening
        orientationListener.disable()
    }

    /**
     * Uses the same gating as the interstitial. The banner container is hidden when offline, when
     * purchased or UtilsAds.a() is true, or when the ad fails to load.
     */
    private fun loadBannerAd() {
        if (isInternetConnected()) {
            if (!createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                mBinding.mainAdsNative.showBannerAds(
                    "camera_translate_banner",
                    "camera_translate_banner",
                    AdsLayoutType.NORMAL_LAYOUT,
                    object : AdsLoadFailListener() {
                        override fun onAdsLoadFail() {
                            mBinding.mainAdsNative.visibility = View.GONE
                        }
                    })
            } else {
                mBinding.mainAdsNative.visibility = View.GONE
            }
        } else {
            mBinding.mainAdsNative.visibility = View.GONE
        }
    }

    /**
     * Created on first use in onStart.
     */
    private val orientationListener: CameraOrientationListener by lazy {
        CameraOrientationListener(this)
    }

    /**
     * Shows the in-layout permission panel, wires btnAllow to the b_2 handler and logs the dialog
     * as shown.
     */
    private fun showPermissionDialog() {
        val permissionDialogue = mBinding.permissionDialogue
        permissionDialogue.root.visibility = View.VISIBLE
        permissionDialogue.btnAllow.setOnClickListener(androidx.navigation.b_2(this, 16))
        trackCustomEvent("screen_active", "action_type" to "dialog", "action_name" to "camera_permission")
    }
}
