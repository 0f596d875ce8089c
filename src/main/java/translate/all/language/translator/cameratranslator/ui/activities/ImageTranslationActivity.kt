/*
 * Shows a cropped image, translates the text found in it and paints the translation over a
 * darkened copy of that image. onCreate reads the bitmap and either an ML Kit Text result or a
 * plain extracted string from the view model's repository. prepareTranslation flattens the
 * recognized blocks into lines. It keeps each line's text in originalText, its position in
 * paragraphDataCoordinatesList and each block's average word height in blockFontSizes, then asks
 * the view model to translate. drawTextOverlay pairs translated line i with position i, so
 * positions must be recorded before the translation is drawn. Back, open and post-drawing steps
 * are gated by connectivity, the "IS_PURCHASED" preference and shared counters that decide between
 * ads, rate or remove-ads dialogs and the premium screen.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import helpers.AdCallbackHelper
import app.ads.events.AbstractEventEncoder
import app.binding.ZoomImageBinding
import app.callbacks3.ActivityAdsCallback
import app.callbacks3.AdDismissCallback
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.CropperAdInterstitialHandler
import app.callbacks3.ImageLoadListener
import app.callbacks3.imageTranslationCoroutine
import app.callbacks3.ImageTranslationHistorySaver
import app.callbacks3.TextActionClickHandler
import app.callbacks3.ActivityObserver
import billing.AdDismissCallback as AdsClosedHandler
import billing.ScopeContexts
import app.dictionary.ui.ActivityViewModelSupplier
import app.dictionary.ui.BackPressCallback
import app.dictionary.ui.FunctionObserver
import app.language.utils.applyWindowBackground
import app.language.utils.elapsedTime
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.language.utils.isLoading
import app.language.utils.maxRetries
import app.language.utils.getLanguagesList
import app.language.utils.showSingleToast
import callbacks.DataUpdateListener
import app.state.AppState
import app.ui2.LoggingAdListener
import app.views.DialogClickListener
import com.helper.language.utilitiess.gone
import viewutils.setSafeClickListener
import com.helper.language.utilitiess.visible
import ads.core.LazyProvider
import ads.core.RateUsDialog
import ads.widget.WidgetAdsHelper
import ads2.CoreController
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.utils.UtilsAds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.manager.s_2
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.button.MaterialButton
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.model.TextPosition
import translate.viewmodel.TranslateViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * Handles clicks on the thumbnail and caption views itself, and through DataUpdateListener reruns
 * the image-translation coroutine whenever onDataUpdated fires, including on every resume.
 */
class ImageTranslationActivity : BaseLocaleActivity(), View.OnClickListener,
    DataUpdateListener {
    lateinit var binding: ZoomImageBinding
    /**
     * Assigned only from the repository's cropped bitmap in onCreate; drawTextOverlay sizes its
     * output bitmap from it and draws it underneath the text, so it must be set before any overlay
     * is drawn.
     */
    lateinit var croppedCopy: Bitmap
    lateinit var listLanguages: ArrayList<LanguageCode>
    /**
     * ML Kit recognition result, assigned only on the OCR path in onCreate; prepareTranslation
     * reads it, so that path must run first.
     */
    lateinit var texts: Text
    /**
     * Holds one recognized line per row, each ending in "\n", and is cleared before every run so
     * repeated runs do not accumulate text.
     */
    val originalText = StringBuilder()
    /**
     * One entry per recognized line, in the same order as the rows of originalText, so that index
     * i of the translated lines finds its own position.
     */
    lateinit var paragraphDataCoordinatesList: ArrayList<TextPosition>
    /**
     * Set to true when a translation is skipped for lack of connectivity; nothing in this class
     * sets it back to false.
     */
    var noInternet = false
    /**
     * Cleared whenever observeViewModel registers its observers, and sent as the "translation"
     * extra when the detail screen opens.
     */
    val translatedText = StringBuilder()
    /** The translated paragraphs of the last result, each a list whose first element is the text. */
    var byParagraphList: ArrayList<*> = ArrayList<Any?>()
    /**
     * Both codes are replaced in onCreate by the values stored in the recent store, so these
     * defaults only hold before that.
     */
    var sourceCode = "en"
    var targetCode = "es"
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy; the two
     * calls must stay paired.
     */
    lateinit var receiver: s_2
    lateinit var textBlockList: ArrayList<Text.TextBlock>
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    lateinit var rateUsHandler: RateUsDialog
    lateinit var adsHelper: WidgetAdsHelper
    var isTextInput = false
    lateinit var adCallbackHelper: AdCallbackHelper

    var retryCount: Int = DEFAULT_STATE
    val tag = "ImageTranslationActivityTag"
    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread.
     */
    val viewModel: TranslateViewModel by lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelSupplier(this, 7)() as TranslateViewModel }
    var translateFromName = "English"
    var translateToName = "Spanish"

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Maps a block's index to the mean height in pixels of its words. drawTextOverlay looks it up
     * by each line's blockIndex and falls back to 12 when the key is missing.
     */
    val blockFontSizes = mutableMapOf<Int, Float>()

    /**
     * Runs on the IO dispatcher inside lifecycleScope, so work still running when the activity is
     * destroyed is cancelled with it.
     */
    override fun onDataUpdated() {
        lifecycleScope.launch(Dispatchers.IO) { imageTranslationCoroutine(this@ImageTranslationActivity) }
    }

    /**
     * Replaces the SDK controller's single global listener with one bound to this activity.
     * onDestroy clears it only while it still targets this instance.
     */
    fun initCallbacks() {
        adCallbackHelper = AdCallbackHelper(this)
        CoreController.repository.getSdkController().listener =
            AdsClosedHandler(this, 7)
    }

    /**
     * Expects texts and paragraphDataCoordinatesList to be initialized. With no blocks it only
     * shows a toast: nothing is cleared, and neither the loading view nor a request is started.
     */
    fun prepareTranslation() {
        if (texts.textBlocks.isEmpty()) {
            val string: String = getString(R.string.no_text_found)
            this.showSingleToast(string)
        } else {
            // All three collections are reset together so that line indices, positions and block
            // sizes from an earlier run cannot mix with the new ones.
            originalText.setLength(0)

            paragraphDataCoordinatesList.clear()
            blockFontSizes.clear()

            for (block in texts.textBlocks) {
                // Get the original index of the block
                val index = texts.textBlocks.indexOf(block)

                // Heights of all words in this block, averaged into the block's font size
                val blockWordHeights = ArrayList<Float>()

                // Process all lines in the block
                for (line in synchronized(block) {
                    block.lines
                }) {
                    // Left edge and vertical center of the line
                    val x = line.boundingBox!!.left.toFloat()
                    // Integer sum halved as a float, e.g. top 100 and bottom 141 give 120.5.
                    val y = (line.boundingBox!!.top + line.boundingBox!!.bottom) / 2f

                    // The angle of the line's last word replaces the line's own angle
                    var angle = line.angle

                    // Smallest word height of the line, 5 when the line has no words
                    val wordHeightOfLine = ArrayList<Float>()
                    var minHeight = 5f

                    for (word in line.elements) {
                        val height = (word.boundingBox!!.bottom - word.boundingBox!!.top).toFloat()
                        wordHeightOfLine.add(height)
                        // Recomputed after each word from all heights so far, e.g. heights 30, 24,
                        // 28 leave 24.
                        minHeight = wordHeightOfLine.min()
                        angle = word.angle
                        blockWordHeights.add(height)
                    }

                    // Added for every line, even one without words, so the position list stays
                    // one-to-one with the text lines.
                    paragraphDataCoordinatesList.add(
                        TextPosition(
                            x, y, minHeight, line.boundingBox!!, angle, index
                        )
                    )

                    // Add text with newline
                    originalText.append((line.text ?: "").replace("。 ", "") + "\n")
                }

                // Calculate the average font size for this block
                val averageBlockFontSize = if (blockWordHeights.isNotEmpty()) {
                    // E.g. word heights 20, 30 and 40 give a block size of 30.
                    blockWordHeights.average()
                } else {
                    // Used for a block whose lines contain no words.
                    12.0 // Default font size
                }

                // Store it for use during drawing
                blockFontSizes[index] = averageBlockFontSize.toFloat()
            }


            // Shown before the connectivity check; the offline branch hides it again straight
            // away.
            binding.viewLoading.visible()

            // Translate the extracted text
            if (this.isInternetConnected()) {
                // The whole text goes out as one request, and the lines of its result are matched
                // to paragraphDataCoordinatesList by index when drawn.
                translateViewModel().translate(
                    sourceCode, targetCode, originalText.toString()
                )
            } else {
                noInternet = true
                hideLoading()
                val string: String =
                    getString(R.string.no_internet)
                this.showSingleToast(string)
            }
        }
    }

    /**
     * Builds translatedBitmap as a copy of croppedCopy, covers it entirely with translucent black
     * and draws each translated line at its recorded position and angle. Each element of
     * translatedLines must be a list whose first item is the line's text. A failure on one line is
     * caught inside the loop, so only that line is skipped.
     */
    fun drawTextOverlay(
        translatedLines: ArrayList<*>,
        paragraphDataCoordinatesList: ArrayList<TextPosition>,
    ) {
        val paint = Paint()

        translateViewModel().translatedBitmap =
            Bitmap.createBitmap(croppedCopy.width, croppedCopy.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(translateViewModel().translatedBitmap!!)
        canvas.drawBitmap(croppedCopy, 0f, 0f, null)

        try {
            val textPaint = Paint()
            var minTOP = Float.MAX_VALUE
            var maxTop = Float.MIN_VALUE
            var minLeft = Float.MAX_VALUE
            var maxRight = Float.MIN_VALUE

            //scanning to find boundaries of the 'rectangle' containing all blocks
            for (i in translatedLines.indices) {
                try {
                    minTOP = min(minTOP, paragraphDataCoordinatesList[i].rect.top.toFloat())
                    maxTop = max(maxTop, paragraphDataCoordinatesList[i].rect.bottom.toFloat())
                    minLeft = min(minLeft, paragraphDataCoordinatesList[i].rect.left.toFloat())
                    maxRight = max(maxRight, paragraphDataCoordinatesList[i].rect.right.toFloat())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val fullCanvas = RectF(
                0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()
            )
            val rect = RectF()
            rect.top = minTOP
            rect.bottom = maxTop + 15f
            rect.left = minLeft - 15f
            rect.right = maxRight + 15f
            textPaint.color = "#CC000000".toColorInt()
            // The dark layer spans the full canvas, so every original word is dimmed under the
            // white translation.
            canvas.drawRect(fullCanvas, textPaint)

            // Loaded once per call and shared by every line. If the asset is missing, this throws
            // and the outer catch abandons the rest of the drawing.
            val typeface = Typeface.createFromAsset(assets, "nimbusmono_regular.otf")
            for (i in translatedLines.indices) {
                val mString = (translatedLines[i] as ArrayList<*>)[0].toString()
                try {
                    val x = paragraphDataCoordinatesList[i].x
                    val y = paragraphDataCoordinatesList[i].y
                    val angle = paragraphDataCoordinatesList[i].angle
                    val fontSize = paragraphDataCoordinatesList[i].textSize
                    val blockId = paragraphDataCoordinatesList[i].blockIndex
                    val originalBlockFontSize = blockFontSizes[blockId] ?: 12f
                    var computedFontSize = originalBlockFontSize

                    // Large block sizes are reduced by 10, e.g. 26 becomes 16. 20 stays 20, while
                    // 21 drops to 11.
                    if (computedFontSize > 20f) {
                        computedFontSize -= 10f
                    }

                    paint.textSize = computedFontSize * 1f
                    paint.textScaleX = 1f
                    paint.color = Color.WHITE
                    paint.typeface = typeface

                    // Baseline moved up by a tenth of the text size
                    val realY = (-fontSize * 0.1).toInt() + y
                    val textBox = Rect()
                    textBox.set(paragraphDataCoordinatesList[i].rect)
                    // Measured with textScaleX already reset to 1 above, so the ratio below
                    // compares the unscaled text width with the original line width.
                    paint.getTextBounds(mString, 0, mString.length, textBox)

                    // Stretch or squeeze the text to the width of the original line
                    val ratio = paragraphDataCoordinatesList[i].rect.width()
                        .toFloat() / textBox.width().toFloat()
                    // E.g. a 300-pixel line and 200-pixel text give 1.5, which stretches the text;
                    // 1000-pixel text gives 0.3, which squeezes it. Empty text gives an infinite
                    // ratio and a zero-width line gives 0; both fall outside the range, so the
                    // scale stays 1.
                    if (0.01f <= ratio && ratio <= 3f) paint.textScaleX = ratio

                    // save and restore keep each line's rotation, which pivots on its start point,
                    // from carrying over to the lines drawn after it.
                    canvas.save()
                    canvas.rotate(angle, x, realY)
                    // Newlines are stripped because drawText draws a single line.
                    canvas.drawText(mString.replace("\n", ""), x, realY, paint)
                    canvas.restore()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            // Until the "rate" preference is true, the rate dialog is queued for dismissal.
            // Otherwise the remove-ads check runs, but only for scans opened from the cropper by
            // users who have not purchased.
            rateUsHandler.inflateDialog()
            if (!createRecentStore().prefs.getBoolean("rate", false)) {
                rateUsHandler.showRateDialogOnDismiss(
                    this,
                    CropperAdInterstitialHandler(this, 0),
                )
            } else if (intent.getBooleanExtra(
                    "isFromCropper", false
                ) && !createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()
            ) {
                // Remove-ads dialog on the first scan, then whenever the scan limit is passed
                AppState.translateScanCount += 1
                // AppState keeps the count for the whole process. With a limit of 2, scans 1, 3,
                // 5… show the dialog: scan 3 exceeds the limit and resets the count to 1.
                if (AppState.translateScanCount == 1) {
                    showRemoveAdsDialog()
                } else if (AppState.translateScanCount > AppState.translateScanLimit) {
                    showRemoveAdsDialog()
                    AppState.translateScanCount = 1
                }
            }

            // The history entry is saved off the main thread after the overlay has been drawn.
            lifecycleScope.launch(Dispatchers.IO) { ImageTranslationHistorySaver(this@ImageTranslationActivity).save() }


            // The toggle becomes usable only once a translated bitmap exists; currentText reads
            // its checked state.
            binding.toggle.isEnabled = true
            showBitmap(translateViewModel().translatedBitmap)
        } catch (throwable: java.lang.Exception) {
            throwable.printStackTrace()
        }
    }


    /**
     * Checked returns the recognized text; unchecked returns the translation.
     */
    fun currentText(): String {
        return if (binding.toggle.isChecked) originalText.toString() else translatedText.toString()
    }

    /**
     * For request 111 with RESULT_OK, opens the detail screen with the same extras as the detail
     * branch of openDetailOrPremium; other codes and results are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            111 -> if (resultCode == RESULT_OK) {
                val intent = Intent(
                    this,
                    TranslationDetailActivity::class.java,
                )
                intent.putExtra("text", originalText.toString())
                intent.putExtra("codeTranslateFrom", sourceCode)
                intent.putExtra("codeTranslateTo", targetCode)
                intent.putExtra("translateFrom", translateFromName)
                intent.putExtra("translateTo", translateToName)
                intent.putExtra("translation", translatedText.toString())
                intent.putExtra("history", false)
                intent.putExtra("IS_FROM_IMAGE_TRANSLATION", true)
                activityLauncher.launch(intent)
            }
        }
    }


    /**
     * The thumbnail acts as back. The caption shows an interstitial when online and not purchased;
     * offline or after purchase it opens the result directly.
     */
    override fun onClick(view: View?) {

        if (view == binding.thumbnail) {
            handleBack()
        } else if (view == binding.captionText) {
            if (this.isInternetConnected()) {
                if (!createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                    CoreController.repository.getSdkController().showInterstitialAds(
                        this,
                        "camera_translate_open_third",
                        "camera_translate_open_third",
                        ActivityAdsCallback(this, 4),
                    )
                    // The global listener is rebound to this activity right after the show
                    // request.
                    initCallbacks()
                } else {
                    openDetailOrPremium()
                }
            } else {
                openDetailOrPremium()
            }
        }
    }

    /**
     * Order matters here. The binding must exist before any view is used, the position list must
     * be allocated before prepareTranslation, and the language codes must be read before translate
     * is called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.applyWindowBackground()
        binding = ZoomImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The scan limit comes from the remote config value "count_translate_scan", defaulting to
        // "2" when absent. A value that is not an integer makes toInt throw inside onCreate.
        if (isInternetConnected()) {
            val remoteConfigData = CoreController.repository.getSdkController().remoteConfigData
            val dto = remoteConfigData["count_translate_scan"]
            val str = dto?.getString() ?: "2"
            AppState.translateScanLimit = str.trim().toInt()
        } else {
            // Offline, the limit is fixed at 3.
            AppState.translateScanLimit = 3
        }

        rateUsHandler = RateUsDialog(this, this)
        adsHelper = WidgetAdsHelper(this)

        receiver = s_2(this, 2)

        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        this.registerReceiver(receiver, filter)

        listLanguages = this.getLanguagesList()

        ArrayList<Any>()
        paragraphDataCoordinatesList = ArrayList()
        ArrayList<Any>()
        textBlockList = ArrayList()

        sourceCode = createRecentStore().getTranslateFromOcr()
        translateFromName = ScopeContexts.getLanguageName(sourceCode, listLanguages)

        targetCode = createRecentStore().getTranslateToOcr()
        translateToName = ScopeContexts.getLanguageName(targetCode, listLanguages)


        originalText.setLength(0)

        // A true flag selects the plain-text path; false or null keeps the default OCR path.
        translateViewModel().repository.ocrSupported?.let { isText ->
            isTextInput = isText
        }

        // croppedCopy is assigned only here, so a missing repository bitmap leaves it
        // uninitialized for drawTextOverlay.
        translateViewModel().repository.croppedBitmap?.let { bitmap ->
            croppedCopy = bitmap
            translateViewModel().sourceBitmap = croppedCopy
            showBitmap(translateViewModel().sourceBitmap)
        }

        if (!isTextInput) {
            // prepareTranslation sends the request before observeViewModel attaches its observers
            // and clears translatedText.
            translateViewModel().repository.ocrResult?.let { ocrResult ->

                texts = ocrResult
                prepareTranslation()
                observeViewModel()
            }
        } else {
            // The extracted string becomes a single entry. No positions or block sizes are
            // recorded for it, so there is nothing to place an overlay by.
            translateViewModel().repository.extractedText?.let {

                if (it.isEmpty()) {
                    showSingleToast(
                        getString(R.string.no_text_found),
                    )
                } else {
                    originalText.setLength(0)

                    paragraphDataCoordinatesList.clear()
                    blockFontSizes.clear()

                    originalText.append("$it\n")

                    binding.viewLoading.visible()

                    if (this.isInternetConnected()) {
                        translateViewModel().translate(
                            sourceCode, targetCode, originalText.toString()
                        )
                    } else {
                        noInternet = true
                        hideLoading()
                        val string: String =
                            getString(R.string.no_internet)
                        this.showSingleToast(string)
                    }

                }
                // Observers are attached even when the string was empty and no request was sent.
                observeViewModel()
                Log.d(tag, "initViews: Tess Data -> $it")
            }
        }

        intent.getFloatExtra("rotation", 0f)

        binding.thumbnail.setOnClickListener(this)
        binding.captionText.setOnClickListener(this)

        binding.copyText.setSafeClickListener(TextActionClickHandler(this, 0))

        binding.shareText.setSafeClickListener(TextActionClickHandler(this, 1))

        binding.toggle.setOnCheckedChangeListener(
            com.google.android.material.chip.a_2(
                this, 2
            )
        )

        setupBanner()

        onBackPressedDispatcher.addCallback(
            this,
            BackPressCallback(this, 8),
        )

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            com.google.android.material.bottomsheet.a_2(this, 26),
        )

        AbstractEventEncoder.trackCustomEvent(
            "screen_active",
            Pair("action_type", "screen"),
            Pair("action_name", "imageTranslation"),
        )
    }

    /**
     * The global listener is cleared only if it still targets this instance, so a listener set by
     * another activity is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if ((CoreController.repository.getSdkController().listener as? AdsClosedHandler)?.target === this) {
            CoreController.repository.getSdkController().listener = null
        }
        unregisterReceiver(this.receiver)
    }

    /**
     * Rebinds the ad listener and reruns the data coroutine on every return to the foreground.
     * Purchased users have the ad view hidden.
     */
    override fun onResume() {
        super.onResume()
        initCallbacks()
        onDataUpdated()
        if (createRecentStore().getBoolean("IS_PURCHASED")) {
            binding.mainAdsNative.gone()
        } else {
            binding.mainAdsNative.visibility
        }
    }

    fun translateViewModel(): TranslateViewModel {
        return viewModel
    }

    /**
     * Clears the previous translation, then observes results and errors for as long as this
     * activity is alive.
     */
    fun observeViewModel() {

        translatedText.setLength(0)

        translateViewModel().translationResult.observe(
            this,
            ActivityObserver(this, 1),
        )

        translateViewModel().errorMessage.observe(
            this,
            FunctionObserver(TextActionClickHandler(this, 2), 6),
        )
    }


    /**
     * Dismisses any rate dialog first. Online and not purchased, an interstitial is shown;
     * purchased, it finishes with RESULT_OK. Offline, each plain exit adds 1 to elapsedTime. Once
     * that reaches maxRetries while isLoading and not purchased, back opens PremiumActivity,
     * resets the counter and finishes.
     */
    fun handleBack() {
        if (rateUsHandler.isDialogShowing()) {
            rateUsHandler.dismissDialog()
        }
        if (this.isInternetConnected()) {
            if (!createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                CoreController.repository.getSdkController().showInterstitialAds(
                    this,
                    "camera_translate_back_third",
                    "camera_translate_back_third",
                    AdDismissCallback(this),
                )
                initCallbacks()
            } else {
                setResult(
                    RESULT_OK,
                    Intent()
                )
                finish()
            }
        } else {
            if (isLoading && elapsedTime >= maxRetries && !createRecentStore().prefs.getBoolean(
                    "IS_PURCHASED",
                    false
                )
            ) {
                elapsedTime = 0L

                val intent = Intent(
                    this,
                    PremiumActivity::class.java,
                )
                startActivity(intent)
                finish()
            } else {
                elapsedTime += 1L
                setResult(
                    RESULT_OK,
                    Intent()
                )
                finish()
            }
        }
    }


    fun hideLoading() {
        binding.viewLoading.gone()
    }

    /**
     * A null bitmap is ignored; if setting it on the zoom view throws, loading falls back to
     * Glide.
     */
    fun showBitmap(bitmap: Bitmap?) {
        try {
            bitmap?.let {
                binding.zoomView.setImageBitmap(it)
            }
        } catch (_: Throwable) {
            bitmap?.let { loadBitmapWithGlide(it) }
        }
    }

    fun loadBitmapWithGlide(bitmap: Bitmap) {
        Glide.with(this@ImageTranslationActivity)
            .load(bitmap)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .listener(ImageLoadListener())
            .into(binding.zoomView)
    }

    /** The "open" interstitial closed (or failed to show): the result opens as it would without one. */
    fun onAdsClosed() = openDetailOrPremium()

    /**
     * Shares the elapsedTime counter with handleBack. The premium branch, unlike the one in
     * handleBack, leaves this activity open. The detail branch launches through activityLauncher,
     * which onCreate registers.
     */
    fun openDetailOrPremium() {
        if (isLoading && elapsedTime >= maxRetries && !createRecentStore().getBooleanOrDefault(
                "IS_PURCHASED",
                false
            )
        ) {
            elapsedTime = 0L
            val intent = Intent(
                this,
                PremiumActivity::class.java,
            )
            intent.putExtra("isFromImageTranslation", true)
            startActivity(intent)
        } else {
            elapsedTime += 1L
            val intent = Intent(
                this,
                TranslationDetailActivity::class.java,
            )
            intent.putExtra("text", originalText.toString())
            intent.putExtra("codeTranslateFrom", sourceCode)
            intent.putExtra("codeTranslateTo", targetCode)
            intent.putExtra("translateFrom", translateFromName)
            intent.putExtra("translateTo", translateToName)
            intent.putExtra("translation", translatedText.toString())
            intent.putExtra("history", false)
            intent.putExtra("IS_FROM_IMAGE_TRANSLATION", true)
            activityLauncher.launch(intent)
        }
    }

    /**
     * The banner is requested only when online and not purchased; otherwise its view is hidden.
     */
    fun setupBanner() {
        if (this.isInternetConnected()) {
            if (!createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                binding.mainAdsNative?.showBannerAds(
                    "camera_translate_second",
                    "camera_translate_second",
                    AdsLayoutType.NORMAL_LAYOUT,
                    LoggingAdListener(4),
                )
            } else {
                binding.mainAdsNative.visibility = View.GONE
            }
        } else {
            binding.mainAdsNative.visibility = View.GONE
        }
    }

    /**
     * Full-screen, non-cancelable dialog, so back presses and outside touches cannot close it;
     * only its positive and close buttons handle it, and opening it logs a premium screen event.
     */
    fun showRemoveAdsDialog() {
        val str = getString(R.string.remove_ads)
        val str2 = getString(R.string.remove_ads_description)
        val str3 = getString(R.string.go_premium)
        val dialogClickListener = CropperAdInterstitialHandler(this, 1)
        val ekDialogClickLogger = {}
        val dialog = Dialog(
            this,
            R.style.FullScreenDialog,
        )
        val window = dialog.window
        // requestFeature has to run before setContentView, which the platform requires before
        // content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        val window2 = dialog.window
        window2?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_general_rate)
        val textView = dialog.findViewById<View>(R.id.title) as TextView
        val textView2 = dialog.findViewById<View>(R.id.message) as TextView
        val materialButton = dialog.findViewById<View>(R.id.positiveBtn) as MaterialButton
        val imageView = dialog.findViewById<View>(R.id.closeButton) as ImageView

        textView.text = str
        textView2.text = str2

        if (str3 != null) {
            materialButton.text = str3
        } else {
            getString(R.string.remove_ads_now)
        }

        materialButton.setOnClickListener(DialogClickListener(dialogClickListener, dialog, 5))
        imageView.setOnClickListener(DialogClickListener(ekDialogClickLogger, dialog, 6))
        AbstractEventEncoder.trackCustomEvent(
            "screen_active",
            Pair("action_type", "dialog"),
            Pair("action_name", "premium"),
        )
        dialog.show()
    }
}
