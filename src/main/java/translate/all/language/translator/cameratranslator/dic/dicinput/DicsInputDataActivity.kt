/*
 * Drives a dictionary search screen. onCreate builds the view binding by looking up each required
 * child view, hands the search box, history list, toolbar buttons and back handling to listener
 * objects, then starts loading history and observes the view model's results, recent list and
 * suggestions. The view model's pending flag picks between the search layout and the empty layout,
 * and handleBack uses the same flag. Text-to-speech and an optional popup list are kept in fields
 * and released in onDestroy. onCreate must run before any other member is used, because binding
 * and adapter are lateinit and throw until it assigns them.
 */
package translate.all.language.translator.cameratranslator.dic.dicinput

import dic.input.ActivityAction
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks3.BaseLocaleActivity
import com.airbnb.lottie.LottieAnimationView
import com.helper.language.dicc.WordOfTheDayz
import com.helper.language.utilitiess.TextToSpeechUtils
import com.helper.language.utilitiess.WorddOffTheDayyKt.getOlympicsWords
import com.helper.language.utilitiess.showToastMessage
import com.helper.language.utilitiess.ext.onBackParents
import dic.input.AdapterCallback
import dic.input.DictionaryViewModel
import dic.input.EditorActionListener
import dic.input.LoadHistoryCoroutine
import dic.input.SearchTextWatcher
import dic.input.SuggestionItemClickListener
import dic.input.ToolbarClickListener
import dic.input.TtsStateListener
import app.dictionary.ui.ActivityViewModelSupplier
import app.dictionary.ui.BackPressCallback
import app.dictionary.ui.FunctionObserver
import app.dictionary.ui.ScrollElevationListener
import adapters.HistoryAdapter
import kotlinx.coroutines.launch
import app.binding.ContentBinding
import app.binding.DicsInputBinding
import app.ui.TypedHolder
import app.runnables.SearchRunnable
import app.textwatch.SearchTextWatcher as QueryTextWatcher
import translate.all.language.translator.cameratranslator.R
import app.language.utils.applyWindowBackgroundDark
import kotlin.math.roundToInt

class DicsInputDataActivity : BaseLocaleActivity() {
    // -- Core components --------------------------------------------
    lateinit var binding: DicsInputBinding
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from one
     * thread, here the main thread. The supplier's result is cast, so any other type throws
     * ClassCastException.
     */
    val viewModel: DictionaryViewModel by lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelSupplier(this, 1)() as DictionaryViewModel }

    // -- UI components ----------------------------------------------
    lateinit var adapter: HistoryAdapter
    /**
     * Stays null until onCreate fetches the instance, so onDestroy reaches it through a safe call.
     */
    var textToSpeech: TextToSpeechUtils? = null
    var isSetUp = false

    var activityAction: ActivityAction? = null
    var popupViewMain: View? = null
    @JvmField
    var popupWindow: PopupWindow? = null
    var contentBinding: ContentBinding? = null

    /** True when the running search was started with the search button, false from the keyboard or a suggestion. */
    @JvmField
    var searchByButton = false

    /** The confirmation dialog for deleting the selected recent words. */
    lateinit var deleteDialogHandler: TypedHolder

    /**
     * Registered as a field initializer, so registration happens before the activity reaches
     * STARTED, which the activity result API requires. startSpeech launches the speech intent
     * through this launcher.
     */
    val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            com.google.android.material.bottomsheet.a_2(this, 21)
        )

    /**
     * When viewModel.pending is true the search controls are shown; when it is false the prompt
     * and the input buttons are shown.
     */
    fun updateViewState() {
        if (viewModel.pending) {
            showSearchState()
        } else {
            showEmptyState()
        }
    }

    /**
     * Shows speak, history and close, and hides the empty prompt, share, mic and camera.
     * showEmptyState flips the same seven views the other way, so the two states never overlap.
     */
    private fun showSearchState() {
        with(binding) {
            speakButton.visibility = View.VISIBLE
            historyLayout.visibility = View.VISIBLE
            closeLayout.visibility = View.VISIBLE
            emptyLayout.visibility = View.GONE
            shareButton.visibility = View.GONE
            micButton.visibility = View.GONE
            cameraButton.visibility = View.GONE
        }
    }

    private fun showEmptyState() {
        with(binding) {
            // The prompt text is written again on every switch to the empty state.
            emptyText.text = getString(R.string.search_a_word)
            emptyLayout.visibility = View.VISIBLE
            shareButton.visibility = View.VISIBLE
            micButton.visibility = View.VISIBLE
            cameraButton.visibility = View.VISIBLE
            closeLayout.visibility = View.GONE
            speakButton.visibility = View.GONE
            historyLayout.visibility = View.GONE
        }
    }

    /**
     * Uses the root view's window token, so the keyboard hides whichever child has focus; flag 0
     * passes no hide options.
     */
    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Each press undoes one layer. With pending true, the first press cancels the search and
     * empties the list. A second press, with the input focused, clears its text, keyboard and
     * focus. Only a press where neither applies leaves the screen through onBackParents.
     */
    fun handleBack() {
        when {
            viewModel.pending -> {
                viewModel.pending = false
                // The adapter is cleared before updateViewState, so the empty layout appears over
                // an empty list instead of stale results.
                adapter.clear()
                updateViewState()
            }

            binding.searchInput.isFocused -> {
                hideKeyboard()
                binding.searchInput.text.clear()
                binding.searchInput.clearFocus()
            }

            else -> {
                onBackParents(this)
            }
        }
    }

    fun startSpeech() {
        try {
            hideKeyboard()
            // Any exception from the launch, for example ActivityNotFoundException when no app
            // handles speech input, ends in the install-message toast instead of a crash.
            launcher.launch(DictionaryViewModel.createSpeechIntent())
        } catch (e: Exception) {
            val error = getString(R.string.msg_install)
            showToastMessage(error)
        }
    }

    /** Puts the screen into its loading state while a search runs: the keyboard goes away. */
    fun showLoading() {
        hideKeyboard()
    }

    /**
     * The adapter is already set, because onCreate always runs before a result is delivered. The
     * scroll is skipped for an empty list, where position 0 does not exist.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scroll back to the newest entry when the list has items
        if (adapter.itemCount > 0) {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    // Finds a required child view or fails with the id of the missing view
    private fun <T : View> View.requireChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Builds a new popup on every call: six required child views go into a ContentBinding, two of
     * its views get click listeners, and the window opens near the anchor view's position on
     * screen. If view is null, location stays 0,0 and the popup sits at the screen's top-left
     * offset.
     */
    fun onButtonShowPopupWindowList(view: View?) {
        // inflate the layout of the popup window
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with a null parent, so the layout's root layout params are not applied; the
        // PopupWindow size arguments set the size instead.
        val popupView = inflater.inflate(R.layout.custom_popup_list, null)
        val firstIcon = popupView.requireChild<ImageView>(2131362276)
        val firstItem = popupView.requireChild<ConstraintLayout>(2131362277)
        val firstText = popupView.requireChild<TextView>(2131362280)
        val secondIcon = popupView.requireChild<ImageView>(2131362925)
        val secondItem = popupView.requireChild<ConstraintLayout>(2131362926)
        val secondText = popupView.requireChild<TextView>(2131362927)
        // The cast throws if the inflated root is not a ConstraintLayout.
        contentBinding = ContentBinding(
            popupView as ConstraintLayout, firstIcon, firstItem, firstText, secondIcon, secondItem, secondText
        )

        // setup final binding
        popupViewMain = contentBinding?.constraintRoot

        contentBinding?.lottieView?.setOnClickListener(ToolbarClickListener(this, 8))
        contentBinding?.divider?.setOnClickListener(ToolbarClickListener(this, 9))

        // The last argument makes the popup focusable, so it takes input while shown and a touch
        // outside can close it.
        popupWindow = PopupWindow(
            popupViewMain, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // A background drawable must be set for outside touches to dismiss the popup on older
        // Android versions.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.setOutsideTouchable(true)
        // x and y values for the popup window to be displayed
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

// adjust the x position for margin divide by 1.7
// adjust the y position for margin add 20dp
        val xPosition = (x.toFloat() / 1.7).roundToInt()
        // The 20dp offset is converted to pixels and rounded by adding 0.5 before truncating.
        // Example: x=340 gives 340/1.7=200. With density 2.75 the offset is 20*2.75+0.5=55.5,
        // which truncates to 55, so y=400 gives 455.
        val yPosition = y + (20.0f * resources.displayMetrics.density + 0.5f).toInt()

        // With NO_GRAVITY, xPosition and yPosition are offsets from the top-left corner.
        popupWindow?.showAtLocation(view, Gravity.NO_GRAVITY, xPosition, yPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. Each requireChild throws NullPointerException naming the
        // missing resource, so a layout that lacks any listed view fails here instead of at first
        // use.
        val view = layoutInflater.inflate(2131558433, null, false)
        val topLayout = view.requireChild<ConstraintLayout>(2131362050)
        val closeLayout = view.requireChild<ImageView>(2131362053)
        val saveLayout = view.requireChild<ImageView>(2131362122)
        val shareButton = view.requireChild<ConstraintLayout>(2131362222)
        val searchInput = view.requireChild<AutoCompleteTextView>(2131362257)
        // The result is discarded; the lookup only checks that the view exists.
        view.requireChild<ConstraintLayout>(2131362362)
        val speakButton = view.requireChild<ImageView>(2131362471)
        val wordOfDayCard = view.requireChild<ImageView>(2131362472)
        val micButton = view.requireChild<ConstraintLayout>(2131362474)
        val historyLayout = view.requireChild<ImageView>(2131362476)
        val contentLayout = view.requireChild<ConstraintLayout>(2131362551)
        val cameraButton = view.requireChild<ImageView>(2131362768)
        val scrollLayout = view.requireChild<ConstraintLayout>(2131362864)
        view.requireChild<LottieAnimationView>(2131362928)
        val recyclerView = view.requireChild<RecyclerView>(2131362956)
        view.requireChild<ImageView>(2131362976)
        val emptyLayout = view.requireChild<ConstraintLayout>(2131362977)
        view.requireChild<TextView>(2131363115)
        view.requireChild<ConstraintLayout>(2131363145)
        val toolbar = view.requireChild<Toolbar>(2131363147)
        view.requireChild<TextView>(2131363180)
        val emptyText = view.requireChild<TextView>(2131363225)
        val wordText = view.requireChild<TextView>(2131363183)
        val definitionText = view.requireChild<TextView>(2131363184)
        // The arguments are passed by position, so their order must match the DicsInputBinding
        // constructor exactly.
        binding = DicsInputBinding(
            view as ConstraintLayout, topLayout, closeLayout, saveLayout, shareButton, searchInput,
            speakButton, wordOfDayCard, micButton, historyLayout, contentLayout, cameraButton,
            scrollLayout, recyclerView, emptyLayout, toolbar, emptyText, wordText, definitionText
        )
        this.applyWindowBackgroundDark()
        setContentView(binding.root)
        // Reset to false on every creation, including recreation after a configuration change.
        isSetUp = false
        // Created before any listener is attached, so handlers that use the delete dialog never
        // see it unset.
        deleteDialogHandler = TypedHolder(this, 16)
        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        // This shows the back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // This sets the custom vector back icon
        val backIcon = resources.getDrawable(R.drawable.arrow_back)
        // Replaces the default up arrow on the action bar set just above.
        binding.toolbar.navigationIcon = backIcon

        // Set navigation click listener
        binding.toolbar.setNavigationOnClickListener(ToolbarClickListener(this, 7))
        // Setup search
        val handler = Handler(Looper.myLooper()!!)
        val searchRunnable = SearchRunnable(this, 19)
        // This input gets two text watchers, this one and the one added below; each text change
        // calls both, in the order they were added.
        binding.searchInput.addTextChangedListener(SearchTextWatcher(this, handler, searchRunnable))
        binding.searchInput.onItemClickListener = SuggestionItemClickListener(this)

        // Assigned before the adapter and observers are created.
        activityAction = ActivityAction(this, 16)
        // Setup RecyclerView

        adapter = HistoryAdapter(
            AdapterCallback(this, 0),
            AdapterCallback(this, 1),
            AdapterCallback(this, 2),
            adapterInit = true
        )
        // The adapter is attached before the observers are registered, so the first data delivery
        // already has a list to fill.
        binding.recyclerView.adapter = adapter
        // Listens on scrollLayout rather than on the RecyclerView.
        binding.scrollLayout.setOnScrollChangeListener(ScrollElevationListener(this, 1))
        // Setup text watchers
        binding.searchInput.addTextChangedListener(QueryTextWatcher(this, 1));
        // Handle search action
        binding.searchInput.setOnEditorActionListener(EditorActionListener(this))
        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 1))
        // Setup click listeners
        binding.let {
            it.closeLayout.setOnClickListener(ToolbarClickListener(this, 0))
            it.historyLayout.setOnClickListener(ToolbarClickListener(this, 1))
            it.speakButton.setOnClickListener(ToolbarClickListener(this, 2))
            it.cameraButton.setOnClickListener(ToolbarClickListener(this, 3))
            it.micButton.setOnClickListener(ToolbarClickListener(this, 4))
            it.shareButton.setOnClickListener(ToolbarClickListener(this, 5))
            it.saveLayout.setOnClickListener(ToolbarClickListener(this, 6))
        }
        // Load history data
        viewModel.viewModelScope.launch(
            block = LoadHistoryCoroutine(viewModel, null)
        )
        // Observe ViewModel
        viewModel.results.observe(this, FunctionObserver(AdapterCallback(this, 3), 1)) // To set data in UI object
        // Like the results observer above, these observers are tied to this activity's lifecycle.
        // They deliver only while it is at least started and are removed on destroy.
        viewModel.recentList.observe(this, FunctionObserver(AdapterCallback(this, 4), 1)) // To set data in UI object
        viewModel.suggestions.observe(this, FunctionObserver(AdapterCallback(this, 5), 1)) // To set data in UI object
        // Setup Text-to-Speech
        textToSpeech = TextToSpeechUtils.getInstance(this, TtsStateListener(this))
        // The same word object is shown on the card and passed to the card's click listener, so a
        // tap acts on the word that is displayed.
        val word: WordOfTheDayz = getOlympicsWords()
        binding.wordText.text = word.word
        binding.definitionText.text = word.definition
        binding.wordOfDayCard.setOnClickListener(
            com.google.android.material.snackbar.a_2(8, this, word)
        )
    }

    /**
     * The popup is dismissed before super.onDestroy, while the activity's window still exists, so
     * the popup's window is not left attached. Text-to-speech shuts down last.
     */
    override fun onDestroy() {
        popupWindow?.dismiss()
        super.onDestroy()
        textToSpeech?.shutDown()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        const val NO_FLAG = 0
    }
}
