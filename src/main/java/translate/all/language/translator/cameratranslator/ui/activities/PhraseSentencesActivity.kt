/*
 * Shows phrase categories as tabbed pages in a ViewPager2 and has a search mode that hides those
 * pages and shows a RecyclerView of sentences instead. Sentence translations are read aloud by
 * having TextToSpeech write them to a file; a shared MediaPlayer handles playback, and per-row
 * speaking flags in filterSentenceList are updated as it goes. viewModel.isDone marks search mode:
 * enterSearchMode sets it and handleBackPress reads it to decide between closing search and
 * leaving the screen. onCreate must bind every view before anything else runs. onStop halts
 * speech, and onDestroy shuts down the speech client and player and detaches the tab mediator.
 */
package translate.all.language.translator.cameratranslator.ui.activities

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.ads.events.AbstractEventEncoder
import app.binding.PhraseSentencesBinding
import app.callbacks3.ActivityAdsCallback
import app.callbacks3.BaseLocaleActivity
import app.callbacks3.EditorActionListener
import app.callbacks3.LoadSentencesCoroutine
import app.callbacks3.PhraseNotifyTask
import app.callbacks3.PhrasePageChangeListener
import app.callbacks3.PhrasePageListener
import app.callbacks3.PhraseSentencesAction
import app.callbacks3.PhraseSentencesHandler
import app.callbacks3.PhraseTabConfigurator
import app.callbacks3.SpeechProgressListener
import app.dictionary.ui.ActivityViewModelSupplier
import app.dictionary.ui.BackPressCallback
import app.dictionary.ui.FunctionObserver
import app.language.utils.applyWindowBackgroundAlt
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.textwatch.SearchTextWatcher
import app.ui2.LoggingAdListener
import app.ui2.PhraseAdapter
import app.ui2.PhraseListAdapter2
import app.util.ActivityBackHandler
import ads2.CoreController
import billing.AdDismissCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.utils.UtilsAds
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.android.material.datepicker.c_2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import keyboard.hideKeyboard
import keyboard.showKeyboard
import base.BaseFragment
import helpers.AdCallbackHelper
import translate.all.language.translator.cameratranslator.model.PhraseCatSentences
import translate.all.language.translator.cameratranslator.model.PhrasesSentences
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment
import translate.viewmodel.ConversationViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhraseSentencesActivity : BaseLocaleActivity(), View.OnClickListener {
    lateinit var binding: PhraseSentencesBinding

    /**
     * Read at selectedCategory when search closes to refill that category's page; the read sits
     * inside a try, so an unset list or a bad index is only logged.
     */
    lateinit var listPareses: ArrayList<PhraseCatSentences>

    @JvmField
    var searchResults: ArrayList<PhrasesSentences>? = null

    /**
     * Indexes passed to setSentenceProcessing, clearSpeakingState and speakSentence point into
     * this list, so an index past its end throws IndexOutOfBoundsException.
     */
    lateinit var filterSentenceList: ArrayList<PhrasesSentences>

    /**
     * Set on rvSearchResults in onCreate and set again each time search mode opens;
     * updatePhraseList replaces its rows.
     */
    lateinit var mAdapterPhraseSentence: PhraseListAdapter2

    /**
     * Bound to the engine package named in onCreate; stopped in onStop and shut down in onDestroy,
     * so it must not be used after destruction.
     */
    lateinit var mTextToSpeechClient: TextToSpeech

    @JvmField
    var pagerAdapter: PhraseAdapter? = null

    /**
     * enterSearchMode finds the visible page fragment by the tag "f" followed by this number.
     */
    @JvmField
    var pagerPosition: Int = 0

    /**
     * Attached in onCreate only after the pager has an adapter, and detached in onDestroy.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Rebuilt on every resume and on each online back press.
     */
    @JvmField
    var adCallbackHelper: AdCallbackHelper? = null

    /**
     * Built without locking because of LazyThreadSafetyMode.NONE, so it should only be touched
     * from the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewModelSupplier(this, 10)() as ConversationViewModel2
    }

    /**
     * A value of -1 means no row is playing; stopSpeaking then resets the player but changes no
     * row flags. Example: after speakSentence(activity, 4, s) this is 4, and onStop clears row 4.
     */
    @JvmField
    var currentSpeakingIndex: Int = -1

    val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    /**
     * Taken from the "cat_id" extra and stays -1 when the extra is absent.
     */
    @JvmField
    var catId: Int = -1

    /**
     * Used both as the index into listPareses and as the fragment tag suffix when search mode
     * closes.
     */
    @JvmField
    var selectedCategory: Int = -1

    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    @JvmField
    val pageChangeCallback: PhrasePageListener = PhrasePageListener(this)

    /**
     * Matches the clicked view by identity against the three bound views that get this listener;
     * other views are ignored.
     */
    override fun onClick(view: View) {
        if (view == binding.ivBack) {
            handleBackPress()
            return
        }
        if (view == binding.ivClearSearch) {
            // Clearing the text and refocusing keeps the user in search mode with the keyboard
            // still open.
            binding.etSearchPhraseSentence.setText("")
            binding.etSearchPhraseSentence.requestFocus()
            binding.etSearchPhraseSentence.showKeyboard()
            IkmSdkUtils.closeOldCollapse()
            viewModel.pendingLanguage = ""
            return
        }
        if (view == binding.ivSearch) {
            enterSearchMode()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.applyWindowBackgroundAlt()
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        val root = layoutInflater.inflate(2131558442, null, false)

        // Binds the layout by hand; the first required view that is absent aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Views that are not kept are still looked up, so a layout without them fails here instead
        // of later.
        ViewBindings.findChildViewById<CardView>(root, 2131362050) ?: missingView(2131362050)
        ViewBindings.findChildViewById<CircularProgressIndicator>(root, 2131362069) ?: missingView(2131362069)
        ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362093) ?: missingView(2131362093)
        val etSearchPhraseSentence = ViewBindings.findChildViewById<EditText>(root, 2131362262) ?: missingView(2131362262)
        val flSearchResult = ViewBindings.findChildViewById<FrameLayout>(root, 2131362304) ?: missingView(2131362304)
        val groupDefault = ViewBindings.findChildViewById<Group>(root, 2131362329) ?: missingView(2131362329)
        val grpNoData = ViewBindings.findChildViewById<Group>(root, 2131362335) ?: missingView(2131362335)
        val ivClearSearch = ViewBindings.findChildViewById<ImageView>(root, 2131362405) ?: missingView(2131362405)
        val secondaryIcon = ViewBindings.findChildViewById<ImageView>(root, 2131362412) ?: missingView(2131362412)
        val ivBack = ViewBindings.findChildViewById<ImageView>(root, 2131362479) ?: missingView(2131362479)
        ViewBindings.findChildViewById<ImageView>(root, 2131362504) ?: missingView(2131362504)
        val ivSearch = ViewBindings.findChildViewById<ImageView>(root, 2131362510) ?: missingView(2131362510)
        val mainAdsNative = ViewBindings.findChildViewById<IkmWidgetAdView>(root, 2131362562) ?: missingView(2131362562)
        val rvSearchResults = ViewBindings.findChildViewById<RecyclerView>(root, 2131362961) ?: missingView(2131362961)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131363095) ?: missingView(2131363095)
        ViewBindings.findChildViewById<TextView>(root, 2131363209) ?: missingView(2131363209)
        val tvTitle = ViewBindings.findChildViewById<TextView>(root, 2131363227) ?: missingView(2131363227)
        val separator = ViewBindings.findChildViewById<View>(root, 2131363277) ?: missingView(2131363277)
        val groupLoading = ViewBindings.findChildViewById<Group>(root, 2131363289) ?: missingView(2131363289)
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131363292) ?: missingView(2131363292)

        // Arguments are matched by position to the binding constructor, so their order must follow
        // its parameter list.
        binding = PhraseSentencesBinding(
            root as ConstraintLayout, etSearchPhraseSentence, flSearchResult, groupDefault, grpNoData,
            ivClearSearch, secondaryIcon, ivBack, ivSearch, mainAdsNative, rvSearchResults, tabLayout,
            tvTitle, separator, groupLoading, viewPager
        )
        setContentView(root)

        // No init listener is passed, so nothing here waits for the engine to be ready before
        // speakSentence uses it.
        this.mTextToSpeechClient = TextToSpeech(this@PhraseSentencesActivity, null, "com.google.android.tts")

        val intent: Intent = this.intent
        this.catId = intent.getIntExtra("cat_id", -1)

        val title = intent.getStringExtra("title")
        // A missing "title" extra gives null, which TextView shows as empty text.
        binding.tvTitle.setText(title)

        this.searchResults = ArrayList()
        this.filterSentenceList = ArrayList()
        this.mAdapterPhraseSentence = PhraseListAdapter2(this, PhraseSentencesAction(this, 0), PhraseSentencesAction(this, 1))
        binding.rvSearchResults.setAdapter(this.mAdapterPhraseSentence)

        // The loading group is shown before the IO coroutine starts, so it is already visible
        // while the sentences load.
        binding.groupLoading.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO, block = LoadSentencesCoroutine(this, null))

        binding.viewPager.registerOnPageChangeCallback(this.pageChangeCallback)

        this.pagerAdapter = PhraseAdapter(this.supportFragmentManager, this.lifecycle)
        // The pager is left out of the parent's saved-state pass, so its state is not restored
        // from the activity bundle.
        binding.viewPager.setSaveFromParentEnabled(false)
        binding.viewPager.setAdapter(this.pagerAdapter)

        // TabLayoutMediator.attach throws IllegalStateException if the pager has no adapter, so
        // this must come after setAdapter.
        this.tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, PhraseTabConfigurator(this))
        this.tabLayoutMediator.attach()

        // Both observers are tied to this activity's lifecycle and stop receiving updates after it
        // is destroyed.
        viewModel.dataSource.observe(this, FunctionObserver(PhraseSentencesHandler(this, 0), 9))
        viewModel.statusLive.observe(this, FunctionObserver(PhraseSentencesHandler(this, 1), 9))
        binding.etSearchPhraseSentence.setOnEditorActionListener(EditorActionListener(1))
        binding.ivSearch.setOnClickListener(this)
        binding.ivClearSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.etSearchPhraseSentence.setOnFocusChangeListener(c_2(this, 2))
        binding.etSearchPhraseSentence.addTextChangedListener(SearchTextWatcher(this, 3))
        binding.viewPager.registerOnPageChangeCallback(PhrasePageChangeListener(this))
        ActivityBackHandler.register(this, PhraseTabConfigurator(this))
        // System back goes through this dispatcher callback, while the toolbar arrow calls
        // handleBackPress directly.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 12))

        // The banner loads only when online, the "IS_PURCHASED" flag is false and UtilsAds.a() is
        // false; in every other case the ad view is hidden.
        if (this.isInternetConnected()) {
            if (!this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                val ikmWidgetAdView = binding.mainAdsNative
                if (ikmWidgetAdView != null) {
                    ikmWidgetAdView.showBannerAds("essentials_translate_banner", "essentials_translate_banner", AdsLayoutType.NORMAL_LAYOUT, LoggingAdListener(9))
                }
            } else {
                binding.mainAdsNative.visibility = View.GONE
            }
        } else {
            binding.mainAdsNative.visibility = View.GONE
        }

        AbstractEventEncoder.trackCustomEvent("screen_active", Pair("action_type", "screen"), Pair("action_name", "phrasesTranslator"))
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the speech engine, the player and the ad dismiss callback, then unhooks the
        // pager callback and mediator so none of them keep a reference to this activity.
        this.mTextToSpeechClient.shutdown()
        mediaPlayer.release()
        AdDismissCallback.release(this)
        binding.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback)
        this.tabLayoutMediator.detach()
        this.pagerAdapter = null
    }

    override fun onResume() {
        super.onResume()
        this.adCallbackHelper = AdCallbackHelper(this)
        // The dismiss listener on the shared CoreController is replaced with one bound to this
        // activity each time it returns to the foreground.
        CoreController.getInstance().listener = AdDismissCallback(this, 11)
    }

    override fun onStop() {
        super.onStop()
        // Playback is stopped before the engine so the active row's flags are cleared while the
        // list is still reachable.
        stopSpeaking(this.currentSpeakingIndex)
        this.mTextToSpeechClient.stop()
    }

    /**
     * With search open, back only closes search; otherwise it leaves the screen, possibly through
     * an interstitial ad.
     */
    fun handleBackPress() {
        // In search mode, back closes the search and restores the category pages
        if (viewModel.isDone) {
            binding.etSearchPhraseSentence.hideKeyboard()
            binding.etSearchPhraseSentence.setText("")
            binding.etSearchPhraseSentence.clearFocus()
            binding.grpNoData.visibility = View.GONE
            binding.flSearchResult.visibility = View.GONE
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.VISIBLE
            binding.groupDefault.visibility = View.VISIBLE
            binding.rvSearchResults.visibility = View.GONE
            viewModel.isDone = false
            try {
                // The page fragment is found by tag; if it is missing or not a PhraseFragment, the
                // cast throws, the error is logged, and the rest of the restore still runs.
                val findFragmentByTag: Fragment? = this.supportFragmentManager.findFragmentByTag("f" + this.selectedCategory)
                (findFragmentByTag as PhraseFragment).submitSentences(this.listPareses.get(this.selectedCategory).list)
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
            // Playback started from a search row is stopped and that row's flags are cleared.
            stopSpeaking(this.currentSpeakingIndex)
            return
        }
        // When online and ads are allowed, leaving is handed to the interstitial with its callback
        // instead of finishing here.
        if (this.isInternetConnected()) {
            if (!this.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                CoreController.getInstance().showInterstitialAds(this, "essentials_back_phrases", "essentials_back_phrases", ActivityAdsCallback(this, 6))
            } else {
                setResult(-1, Intent())
                finish()
            }
            // The ad helper and dismiss listener are reset on every online exit attempt, whichever
            // branch ran.
            this.adCallbackHelper = AdCallbackHelper(this)
            CoreController.getInstance().listener = AdDismissCallback(this, 11)
            return
        }
        // Offline, the screen finishes at once with RESULT_OK (-1) and an empty Intent.
        setResult(-1, Intent())
        finish()
    }

    fun updatePhraseList(list: ArrayList<PhrasesSentences>) {
        // The no-data group shows only for an empty list; otherwise it is INVISIBLE, so it still
        // takes up its layout space.
        binding.grpNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
        this.mAdapterPhraseSentence.updateList(list, null)
    }

    fun enterSearchMode() {
        binding.etSearchPhraseSentence.requestFocus()
        binding.etSearchPhraseSentence.showKeyboard()
        IkmSdkUtils.closeOldCollapse()
        // Read by handleBackPress to decide whether back closes search or leaves.
        viewModel.isDone = true
        binding.tvTitle.visibility = View.GONE
        binding.ivSearch.visibility = View.GONE
        binding.flSearchResult.visibility = View.VISIBLE
        binding.groupDefault.visibility = View.GONE
        binding.rvSearchResults.visibility = View.VISIBLE
        binding.rvSearchResults.setAdapter(this.mAdapterPhraseSentence)

        val findFragmentByTag: Fragment? = this.supportFragmentManager.findFragmentByTag("f" + this.pagerPosition)
        // Pages that are not BaseFragment are skipped; a BaseFragment is then cast to
        // PhraseFragment, so pages are expected to be PhraseFragment instances.
        val baseFragment: BaseFragment? = if (findFragmentByTag is BaseFragment) findFragmentByTag else null

        if (baseFragment != null) {
            val phraseFragment = baseFragment as PhraseFragment
            // The current page's own player and speech engine are stopped so nothing from the page
            // view keeps playing during search.
            phraseFragment.stopPlayback(phraseFragment.currentPosition)
            phraseFragment.mTextToSpeechClient.stop()
        }
    }

    /**
     * The flag is changed first, then runOnUiThread posts the refresh; it runs at once if already
     * on the UI thread, otherwise it is queued.
     */
    fun setSentenceProcessing(index: Int) {
        this.filterSentenceList[index].isProcessing = true
        runOnUiThread(PhraseNotifyTask(this, index, 1))
    }

    /**
     * stop then reset puts the player back in its idle state so it can be given a new source
     * later.
     */
    fun stopSpeaking(index: Int) {
        mediaPlayer.stop()
        mediaPlayer.reset()
        if (index != -1) {
            clearSpeakingState(index)
        }
    }

    /**
     * Both speaking and processing are cleared together, so the row returns to its idle look after
     * one refresh.
     */
    fun clearSpeakingState(index: Int) {
        this.filterSentenceList[index].isSpeaking = false
        this.filterSentenceList[index].isProcessing = false
        runOnUiThread(PhraseNotifyTask(this, index, 0))
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        const val initMarker: Int = 0

        @JvmStatic
        fun buildCacheKey(activity: PhraseSentencesActivity, index: Int): String {
            // Joins the index with the two stored language codes. Example: index 3 with codes
            // "en-US" and "fr-FR" gives "3_en-US_fr-FR"; with neither code stored, index 0 gives
            // "0_es-US_es-ES".
            return index.toString() + "_" + activity.createRecentStore().getStringOrDefault("phrase_source_lang_code", "es-US") + "_" + activity.createRecentStore().getStringOrDefault("phrase_trans_lang_code", "es-ES")
        }

        @JvmStatic
        fun speakSentence(activity: PhraseSentencesActivity, index: Int, sentences: PhrasesSentences) {
            // The index is recorded before synthesis starts, so onStop or back can clear this row
            // even if synthesis has not finished.
            activity.currentSpeakingIndex = index
            val bundle = Bundle()
            bundle.putString("utteranceId", "spokenTextOutput")
            // The output file name is fixed, so each request overwrites the previous audio.
            val file = File(activity.filesDir, "test.mp3")
            activity.setSentenceProcessing(index)
            // synthesizeToFile returns before the audio is written; the listener set next is given
            // the row index and output file.
            activity.mTextToSpeechClient.synthesizeToFile(sentences.translation, null as Bundle?, file, "utteranceId124")
            activity.mTextToSpeechClient.setOnUtteranceProgressListener(SpeechProgressListener(activity, index, file, 0))
        }
    }
}
