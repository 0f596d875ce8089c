/*
 * Runs a two-speaker voice translation screen. Each side's mic button launches the system speech
 * recognizer in that side's language, and the top match goes to TranslateViewModel with a
 * direction chosen by the speaker. Loading and error LiveData then clear the processing flag on
 * the last message. The message list lives in ConversationViewModel and is shared mutable state:
 * every edit writes a copied item back at its index and hands the adapter a fresh list. Tapping a
 * message reads its translation with TextToSpeech, tracking one speakingPosition at a time.
 * Leaving the screen, directly or after a back interstitial, stores the messages as a new or
 * updated conversation and finishes with RESULT_OK.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.utils.UtilsAds
import app.ui2.ConversationAdapter2
import app.ui2.LoggingAdListener
import helpers.AdCallbackHelper
import ads2.CoreController
import ads.IAdmodCallbackWrapper
import app.ads.events.AbstractEventEncoder.Companion.trackCustomEvent
import app.callbacks3.ActivityObserver
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.ConversationClickHandler
import app.callbacks3.SpeechProgressListener2
import app.state.AppState
import app.binding.ConversationBinding
import keyboard.setOnClickAction as bindIconClick
import keyboard.setOnClickAction as bindViewClick
import helpers.isSpeechSupported
import helpers.toSpeechLanguageTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.LanguageInputListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.language.utils.applyWindowBackgroundAlt
import app.language.utils.currentToast
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.language.utils.getLanguagesList
import app.language.utils.showSingleToast
import translate.viewmodel.ConversationViewModel
import translate.viewmodel.TranslateViewModel
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.Conversation
import translate.all.language.translator.cameratranslator.model.ConversationMessages
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue
import translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation as ConversationEntity
import java.util.Locale

class ConversationActivity : BaseLocaleActivity(), View.OnClickListener, LanguageInputListener {

    /**
     * Both view models come from Koin's viewModel delegate, so they outlive configuration changes;
     * onCreate relies on this when it checks conversation and isLoaded before reloading.
     */
    val translateViewModel by viewModel<TranslateViewModel>()
    val conversationViewModel by viewModel<ConversationViewModel>()
    lateinit var binding: ConversationBinding
    lateinit var languageList: ArrayList<LanguageCode>
    lateinit var conversationAdapter: ConversationAdapter2
    lateinit var textToSpeech: TextToSpeech

    /**
     * These defaults are overwritten from the recent store by updateLanguageLabels during
     * onCreate.
     */
    var sourceLanguage = "en"
    var targetLanguage = "es"
    /**
     * Set to "user1" or "user2" by the mic buttons. Any value other than "user2", including the
     * initial empty string, translates from source to target.
     */
    var speakerId: String? = ""
    /**
     * A value of -1 means no message is being read aloud; otherwise it is an index into
     * getMessages().
     */
    var speakingPosition: Int = -1

    var pendingText: String = ""
    /**
     * Time of the last accepted tap in onClick, on the elapsedRealtime clock, used for a 600 ms
     * debounce.
     */
    var lastClickTime: Long = 0

    var adHelper: AdCallbackHelper? = null

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires.
     */
    val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) {
                val data = result.data!!
                val matches =
                    data.getStringArrayListExtra("android.speech.extra.RESULTS")
                if (matches != null && matches.isNotEmpty()) {
                    // Only the top-ranked match is kept; the rest are ignored.
                    pendingText = matches[0]

                    // Stops any readout and resets its row before the new translation starts.
                    if (speakingPosition != -1) {
                        stopSpeaking(speakingPosition)
                    }

                    // With source "en" and target "es", a "user2" utterance runs translate("es",
                    // "en", text), while "user1" runs translate("en", "es", text).
                    translateViewModel.translate(if (speakerId == "user2") targetLanguage else sourceLanguage, if (speakerId == "user2") sourceLanguage else targetLanguage, pendingText)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyWindowBackgroundAlt()

        binding = ConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        languageList = this.getLanguagesList()
        // The third argument asks for a specific engine package; with a null listener there is no
        // initialization callback to wait for.
        textToSpeech = TextToSpeech(this, null, "com.google.android.tts")

        conversationAdapter = ConversationAdapter2 { int, messages ->
            speakMessage(int, messages)
        }

        // The intent is read only while the view model holds no conversation, so after recreation
        // the retained value wins.
        if (conversationViewModel.conversation == null) {
            // API 33 and above use the typed overload; older versions use the deprecated form with
            // a safe cast, which yields null if the extra is absent or of another type.
            conversationViewModel.conversation = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("conversation", Conversation::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("conversation") as? Conversation
            }
        }

        if (conversationViewModel.conversation != null) {
            // On first load, messages are fetched by the mapped entity and the list is rebuilt on
            // every emission. Once loaded (for example after rotation), the in-memory list is
            // shown directly.
            if (!conversationViewModel.isLoaded) {
                conversationViewModel.getMessagesByConversationId(
                    ConversationMapper.toConversationEntity(conversationViewModel.conversation!!)
                ).observe(this) {
                    setupConversationList()
                }
            } else {
                setupConversationList()
            }
        } else {
            // A new conversation starts with whatever the view model holds, usually an empty list,
            // which shows the empty state.
            setupConversationList()
        }

        translateViewModel.startIdleMonitoring()
        translateViewModel.translationResult.observe(this, ActivityObserver(this, 0))

        binding.btnBack.setOnClickListener(this)
        binding.btnSpeakUser2.setOnClickListener(this)
        binding.btnSpeakUser1.setOnClickListener(this)
        // The local fields swap at once; the label bar changes only when swapLanguages later
        // re-reads the stored pair.
        binding.ivSwapLanguage.bindIconClick {
            val isSrc = sourceLanguage
            sourceLanguage = targetLanguage
            targetLanguage = isSrc
            ConversationClickHandler(this, 0).invoke(it)
        }

        binding.viewSrcLang.bindViewClick {
            // These titles double as keys: onLanguageSelected compares the returned key against
            // "Translate from".
            showLanguageSheet(this, "Translate from")
        }

        binding.viewTranslationLang.bindViewClick {
            showLanguageSheet(this, "Translate to")
        }
        updateLanguageLabels()

        // While a translation runs, the list is hidden and the empty view is removed. When loading
        // ends, the last message loses its processing flag and the list is shown again.
        translateViewModel.isLoading.observe(this) { status ->
            if (status) {
                binding.rvConversation.visibility = View.INVISIBLE
                binding.grpEmptyConversation.visibility = View.GONE
            } else {
                val lastMessage = conversationViewModel.messages.lastOrNull()

                // Hide processing indicator for the last message
                if (lastMessage != null) {
                    // The item is copied, edited and written back rather than mutated in place, so
                    // the adapter's list and the new list hold different instances.
                    val updatedMessage = getMessageCopy(conversationViewModel.messages.lastIndex).apply { isProcessing = false }
                    getMessages()[getMessages().lastIndex] = updatedMessage
                    submitMessages()
                }

                // Update UI with translation results
                binding.rvConversation.visibility = View.VISIBLE
                // The scroll is posted 100 ms later so it runs after the submitted list has been
                // applied.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.rvConversation.scrollToPosition(conversationAdapter.currentList.lastIndex)
                }, 100)
                binding.grpEmptyConversation.visibility = View.GONE
            }
        }

        // Errors clear the last message's processing flag in the same way as a finished load, then
        // show the error text in a single toast.
        translateViewModel.errorMessage.observe(this) { error ->
            // Hide processing indicator on error
            if (getMessages().isNotEmpty()) {
                val updatedMessage = getMessageCopy(getMessages().lastIndex).apply { isProcessing = false }
                getMessages()[getMessages().lastIndex] = updatedMessage
                conversationAdapter.submitList(getMessages().toList())
            }

            binding.rvConversation.visibility = View.VISIBLE
            binding.grpEmptyConversation.visibility = View.GONE

            this.showSingleToast(error)
        }

        // System back and back gestures go through handleBackPress, so the ad and save flow runs
        // for them as well as for the back button.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        // The banner is shown only when online and IS_PURCHASED is false. Offline, it is hidden
        // whatever the purchase state.
        if (this.isInternetConnected()) {
            val isPurchased = this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
            if (!isPurchased) {
                binding.mainAdsNative?.showBannerAds(
                    "conversion_translate_banner",
                    "conversion_translate_banner",
                    AdsLayoutType.NORMAL_LAYOUT,
                    LoggingAdListener(1)
                )
            } else {
                binding.mainAdsNative.visibility = View.GONE
            }
        } else {
            binding.mainAdsNative.visibility = View.GONE
        }
        trackCustomEvent("screen_active", Pair("action_type", "screen"), Pair("action_name", "conversation"))
    }

    /**
     * Resets the row being read so it does not stay marked as speaking when the screen returns.
     */
    override fun onStop() {
        super.onStop()
        stopSpeaking(speakingPosition)
        textToSpeech.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After shutdown the engine cannot be used again; a new activity instance creates its own.
        textToSpeech.shutdown()
        currentToast?.cancel()
    }

    override fun onClick(view: View?) {
        // Taps within 600 ms of the last accepted one are dropped. With an accepted tap at 1000, a
        // tap at 1400 is ignored and one at 1700 is accepted. Ignored taps do not move
        // lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        when (view) {
            binding.btnBack -> handleBackPress()

            // The right-hand speaker is heard in the target language. Recognition is launched
            // first, then the animations and any readout are stopped.
            binding.btnSpeakUser2 -> {
                speakerId = "user2"
                startSpeechRecognition(speakerId!!, targetLanguage)
                stopLottieAnimations()
                stopSpeaking(speakingPosition)
            }

            binding.btnSpeakUser1 -> {
                speakerId = "user1"
                startSpeechRecognition(speakerId!!, sourceLanguage)
                stopLottieAnimations()
                stopSpeaking(speakingPosition)
            }
        }
    }

    /**
     * The view model's list is submitted as is, not copied. The list or the empty view is shown
     * depending on emptiness, the adapter is attached, and the view scrolls to the end after one
     * second.
     */
    fun setupConversationList() {
        conversationAdapter.submitList(conversationViewModel.messages)
        binding.rvConversation.visibility =
            if (conversationViewModel.messages.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.grpEmptyConversation.visibility =
            if (conversationViewModel.messages.isEmpty()) View.VISIBLE else View.INVISIBLE
        binding.rvConversation.adapter = conversationAdapter
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rvConversation.scrollToPosition(conversationAdapter.currentList.lastIndex)
        }, 1000)
    }

    /**
     * Both language fields are reloaded from the recent store, replacing any in-memory values.
     * Each mic button is marked selected only when its language supports speech input.
     */
    fun updateLanguageLabels() {
        sourceLanguage = this.createRecentStore().getTranslateFrom()
        binding.tvSourceLang.text =
            languageList.firstOrNull { it.code == sourceLanguage }?.name.toString()
        binding.btnSpeakUser1.isSelected = sourceLanguage.isSpeechSupported()
        targetLanguage = this.createRecentStore().getTranslateTo()
        binding.tvTargetLang.text =
            languageList.firstOrNull { it.code == targetLanguage }?.name.toString()
        binding.btnSpeakUser2.isSelected = targetLanguage.isSpeechSupported()
    }

    /**
     * If TTS reports missing data or no support, a toast is shown and nothing is spoken, except
     * for "af", which continues. Tapping the row being read while it is speaking or processing
     * only stops it; tapping another row stops the old one and starts the new one. For example,
     * while row 2 is speaking, tapping 2 stops it and tapping 5 switches to 5.
     */
    fun speakMessage(position: Int, messages: ConversationMessages) {
        val result = textToSpeech.setLanguage(Locale(messages.resultCode))
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            if (messages.resultCode != "af") {
                this.showSingleToast(getString(R.string.speech_output_is_not_available))
                return
            }
        }
        if (speakingPosition != -1) {
            if (getMessageCopy(speakingPosition).isSpeaking || getMessageCopy(speakingPosition).isProcessing) {
                stopSpeaking(speakingPosition)
                if (speakingPosition != position) {
                    startSpeaking(position, messages)
                }
            } else {
                textToSpeech.stop()
                startSpeaking(position, messages)
            }
        } else {
            textToSpeech.stop()
            startSpeaking(position, messages)
        }
    }

    /**
     * Marks the row as processing, flushes the TTS queue and speaks the translation. The progress
     * listener is built with this position, so its callbacks are tied to this row.
     */
    fun startSpeaking(
        position: Int,
        messages: ConversationMessages,
    ) {
        speakingPosition = position

        val updatedMessage = getMessageCopy(speakingPosition).apply {
            isProcessing = true
        }

        getMessages()[speakingPosition] = updatedMessage
        submitMessages()

        val params = Bundle()
        // Every utterance uses the same id, so rows are told apart only by the position given to
        // the listener.
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "spokenTextOutput")
        textToSpeech.speak(
            messages.translation,
            TextToSpeech.QUEUE_FLUSH,
            params,
            "spokenTextOutput",
        )

        textToSpeech.setOnUtteranceProgressListener(SpeechProgressListener2(this, position))
    }

    /**
     * The flags are reset only once some message has been spoken; speakingPosition itself keeps
     * its value here.
     */
    fun stopSpeaking(position: Int) {
        textToSpeech.stop()
        if (speakingPosition != -1) {
            resetSpeakingState(position)
        }
    }

    /**
     * A new list instance is passed each time, rather than the live list the view model holds.
     */
    fun submitMessages() {
        conversationAdapter.submitList(getMessages().toList())
    }

    fun getMessages() = conversationViewModel.messages

    /**
     * Callers edit the returned copy and store it back at the same index before resubmitting.
     */
    fun getMessageCopy(position: Int) = getMessages()[position].copy()

    /**
     * Guards against -1, which stopSpeaking may pass when nothing is being read.
     */
    fun resetSpeakingState(position: Int) {
        if (position != -1) {
            val message = getMessageCopy(position).apply {
                isSpeaking = false
                isProcessing = false
            }
            getMessages()[position] = message
            submitMessages()
        }
    }

    /** The languages were swapped in the stored choice: the bar shows the new pair. */
    fun swapLanguages() {
        updateLanguageLabels()
    }

    /**
     * Resetting progress to 0 leaves both animations on their first frame instead of frozen
     * mid-play.
     */
    fun stopLottieAnimations() {
        binding.lottieAnimationLeft.cancelAnimation()
        binding.lottieAnimationRight.cancelAnimation()
        binding.lottieAnimationLeft.progress = 0f
        binding.lottieAnimationRight.progress = 0f
    }

    /**
     * Saves only when there are messages and the save_conversation preference (default true) is
     * on; otherwise the screen finishes at once. An existing conversation is updated under its id,
     * and a new one is inserted with id 0. The summary is the last message's text and translation
     * plus the current time.
     */
    fun saveConversation() {
        if (conversationViewModel.allMessages.isNotEmpty() &&
            this.createRecentStore().prefs.getBoolean("save_conversation", true)
        ) {
            val messages = conversationViewModel.allMessages
            val conversationSelected = conversationViewModel.conversation
            if (conversationSelected != null) {
                val conversation = ConversationEntity(
                    conversationSelected.id,
                    conversationViewModel.sourceLang,
                    conversationViewModel.targetLang,
                    messages[messages.lastIndex].text,
                    messages[messages.lastIndex].translation,
                    System.currentTimeMillis()
                )
                // The database write runs on the IO dispatcher; setting the result and finishing
                // happen in onCompleted, after the write.
                lifecycleScope.launch(Dispatchers.IO) {
                    conversationViewModel.updateMessagesInConversationInDatabase(
                        conversation,
                        messages,
                        onCompleted = {
                            setResult(RESULT_OK, Intent())
                            finish()
                        })
                }
            } else {
                val conversation = ConversationEntity(
                    0,
                    conversationViewModel.sourceLang,
                    conversationViewModel.targetLang,
                    messages[messages.lastIndex].text,
                    messages[messages.lastIndex].translation,
                    System.currentTimeMillis()
                )
                lifecycleScope.launch(Dispatchers.IO) {
                    conversationViewModel.saveMessagesInConversationInDatabase(
                        conversation,
                        messages,
                        onCompleted = {
                            setResult(RESULT_OK, Intent())
                            finish()
                        })
                }
            }
        } else {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /** The back interstitial closed (or failed to show): the conversation is saved and the screen left. */
    fun onAdsClosed() = saveConversation()

    /**
     * The interstitial is requested only when online, not purchased and UtilsAds.a() is false.
     * Both closing and failing lead to saveConversation, and in every other case the screen saves
     * and leaves directly.
     */
    fun handleBackPress() {
        if (this.isInternetConnected()) {
            val isPurchased = this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false)
            if (!isPurchased && !UtilsAds.a()) {
                CoreController.getInstance().showInterstitialAd(
                    this,
                    "conversation_translate_back_home",
                    "conversation_translate_back_home",
                    object : IAdmodCallbackWrapper {
                        override fun onAdClose() {
                            saveConversation()
                        }

                        override fun onAdError() {
                            saveConversation()
                        }

                        override fun onAdShowing() {

                        }
                    })
                // A dismiss callback is also installed on the shared CoreController, wrapped in
                // runWithResumeDelayed, which ends in saveConversation.
                adHelper = AdCallbackHelper(this)
                CoreController.getInstance().adDismissCallback = {
                    adHelper?.runWithResumeDelayed {
                        saveConversation()
                    }
                }

            } else {
                saveConversation()
            }
        } else {
            saveConversation()
        }
    }

    /**
     * The dismiss callback is reinstalled each time this screen comes to the foreground, because
     * CoreController is a shared instance that other screens may also set.
     */
    override fun onResume() {
        super.onResume()
        adHelper = AdCallbackHelper(this)
        CoreController.getInstance().adDismissCallback = {
            adHelper?.runWithResumeDelayed {
                saveConversation()
            }
        }
    }

    /**
     * Shows the list, resubmits a copy, refreshes the last row and starts reading the last message
     * aloud. The message list must not be empty, because last() throws on an empty list.
     */
    fun refreshConversation() {
        binding.rvConversation.visibility = View.VISIBLE
        binding.grpEmptyConversation.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            binding.rvConversation.scrollToPosition(conversationAdapter.currentList.lastIndex)
        }, 1000)

        conversationAdapter.submitList(getMessages().toList())
        conversationAdapter.notifyItemChanged(conversationAdapter.currentList.lastIndex)
        speakMessage(getMessages().lastIndex, getMessages().last())
    }

    /**
     * Records the speaker and builds a free-form recognition intent with the language tag and a
     * prompt. If launching fails, a toast shows the exception message when online, or the
     * no-internet text when offline. Languages without speech support get a toast instead.
     */
    fun startSpeechRecognition(s: String, lang: String) {
        speakerId = s

        if (lang.isSpeechSupported()) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, lang.toSpeechLanguageTag())
                putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to text")
            }
            try {
                speechLauncher.launch(intent)
            } catch (exception: Exception) {
                if (this.isInternetConnected())
                    this.showSingleToast(" ${exception.message}")
                else
                    this.showSingleToast(getString(R.string.no_internet))
            }
        } else {
            this.showSingleToast(getString(R.string.language_input_is_not_available))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_STATE = 0

        /**
         * The title goes into the arguments and comes back as the key in onLanguageSelected;
         * "from" is always false from this screen.
         */
        fun showLanguageSheet(activity: ConversationActivity, title: String) {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putBoolean("from", false)
            val modalBottomSheet = LanguageSelectionSheetDialogue()
            modalBottomSheet.arguments = bundle
            modalBottomSheet.show(activity.supportFragmentManager, "add_photo_dialog_fragment")
        }
    }

    /**
     * The key is compared case-insensitively with "Translate from"; any other key, including null,
     * updates the target. updateLanguageLabels then reloads both codes from the recent store, so
     * the stored values decide the final pair.
     */
    override fun onLanguageSelected(key: String?, code: String, name: String) {
        AppState.languageChanged = true
        if (key.equals("Translate from", ignoreCase = true)) {
            sourceLanguage = code
            binding.tvSourceLang.text = name
            binding.btnSpeakUser1.isSelected = sourceLanguage.isSpeechSupported()
        } else {
            targetLanguage = code
            binding.tvTargetLang.text = name
            binding.btnSpeakUser2.isSelected = targetLanguage.isSpeechSupported()
        }
        updateLanguageLabels()
    }
}
