/*
 * Shows a bottom sheet where the user picks the language for either the source or the target side
 * of a translation. onCreateView binds the views, loads the full language list and the
 * recent-language store, and sets up one adapter for all languages and one for recent languages.
 * It then calls selectLanguageMode, choosing the side from the "title" argument.
 * selectLanguageMode is the central step: it sets the mode, the title and the recent key, marks
 * the current language as selected, filters out the other side's language, reloads recent
 * languages from the store and passes both lists to the adapters. onViewCreated shows a banner or
 * hides its container, adds drag handling to the list, and the two side tabs re-run
 * selectLanguageMode when tapped.
 */
package translate.all.language.translator.cameratranslator.ui.fragments

import app.ui2.LanguageListAdapter
import app.ui2.LoggingAdListener
import ads2.CoreController
import app.ads.events.AbstractEventEncoder.Companion.trackCustomEvent
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callbacks.BottomSheetBackgroundListener
import app.callbacks.BottomSheetDraggableTouchListener
import app.callbacks.LanguageSelectionCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.LanguageSheetBinding
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import app.language.utils.fromJson
import app.language.utils.getLanguagesList
import app.textwatch.SearchTextWatcher
import translate.all.language.translator.cameratranslator.R
import listeners.LanguageInputListener
import translate.all.language.translator.cameratranslator.model.LanguageCode
import app.util.ActivityBackHandler
import app.util.AppPreferences

/**
 * The sheet is its own click listener for the close icon, the clear icon and the two side tabs;
 * onClick sends each one to its action.
 */
class LanguageSelectionSheetDialogue : BottomSheetDialogFragment(),
    View.OnClickListener {

    companion object {

        /**
         * Passed as the second argument to the main list's LanguageSelectionCallback; the recent
         * list's callback is built with 1 instead.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun indexOfLanguage(dialogue: LanguageSelectionSheetDialogue, languageCode: String): Int {
            var index = -1
            for (lang in dialogue.listLanguages) {
                index++
                if (lang.code == languageCode) {
                    return index
                }
            }
            return -1
        }
    }


    /**
     * Set by selectLanguageMode to "Translate from" or "Translate to"; null until the first call.
     */
    var title: String? = null
    var selectedPosition = -1

    lateinit var mRecTransLangAdapter: LanguageListAdapter
    /**
     * selectLanguageMode replaces this reference, rather than refilling the list, whenever stored
     * recent data parses.
     */
    lateinit var recentLanguages: ArrayList<LanguageCode>
    lateinit var listLanguages: ArrayList<LanguageCode>
    lateinit var mTransLangAdapter: LanguageListAdapter
    lateinit var preferenceHelper: AppPreferences
    lateinit var binding: LanguageSheetBinding
    /**
     * Preference key whose JSON holds the recent languages for the current side; it switches
     * between "recentSelectedLanguages" and "recentResultLanguage".
     */
    var recentKey = "recentSelectedLanguages"

    /**
     * Stays null when the hosting activity does not implement LanguageInputListener.
     */
    var inputListener: LanguageInputListener? = null

    /**
     * Either "source" or "translation"; selectLanguageMode compares against it so the search text
     * is cleared only when the side actually changes.
     */
    @JvmField var mode = "source"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener(BottomSheetBackgroundListener(bottomSheetDialog, 1))
        return bottomSheetDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface makes this cast throw; the exception is
            // printed and inputListener keeps its previous value.
            inputListener = activity as LanguageInputListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The layout is inflated without being attached to container; the numbers below are view
        // ids, which are looked up one at a time.
        val view = inflater.inflate(2131558512, container, false)
        // Binds the sheet's views; the id of the first missing one is reported below.
        var id = 2131362014
        // The labelled do-while(false) runs once. Any lookup that finds nothing breaks out with id
        // still holding that view's id, so the code after the loop can name it. When every lookup
        // succeeds, the block returns early and the throw is never reached.
        bind@ do {
            // Views whose results are not kept must still exist; if one is absent, the sheet fails
            // in the same way.
            ViewBindings.findChildViewById<LinearLayoutCompat>(view, id) ?: break@bind
            id = 2131362260
            val etSearch = ViewBindings.findChildViewById<EditText>(view, id) ?: break@bind
            id = 2131362332
            val grpLanguages = ViewBindings.findChildViewById<Group>(view, id) ?: break@bind
            id = 2131362338
            val grpRecentLanguages = ViewBindings.findChildViewById<Group>(view, id) ?: break@bind
            id = 2131362405
            val ivClear = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = 2131362406
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = 2131362412
            val ivSearch = ViewBindings.findChildViewById<ImageView>(view, id) ?: break@bind
            id = 2131362544
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@bind
            id = 2131362562
            val mainAdsNative = ViewBindings.findChildViewById<View>(view, id) ?: break@bind
            id = 2131362933
            val rvLanguages = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@bind
            id = 2131362934
            val rvRecentLanguages = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: break@bind
            id = 2131363112
            val separator = ViewBindings.findChildViewById<View>(view, id) ?: break@bind
            id = 2131363186
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = 2131363212
            val tvNoResult = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = 2131363218
            ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = 2131363222
            val tvSourceLanguage = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            id = 2131363232
            val tvTargetLanguage = ViewBindings.findChildViewById<TextView>(view, id) ?: break@bind
            // binding is assigned only after every lookup succeeds, and every later method reads
            // it, so they depend on onCreateView having returned.
            binding = LanguageSheetBinding(
                view as ConstraintLayout, etSearch, grpLanguages, grpRecentLanguages,
                ivClear, ivClose, ivSearch, mainAdsNative, rvLanguages, rvRecentLanguages,
                separator, tvNoResult, tvSourceLanguage, tvTargetLanguage
            )

            // as? gives null when the dialog is not a BottomSheetDialog, and the expand step is
            // then skipped.
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.behavior
            bottomSheet?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = false
            }
            // Both lists must exist before the adapters are built and before selectLanguageMode,
            // which reads and filters them.
            listLanguages = requireContext().getLanguagesList()
            recentLanguages = ArrayList()

            preferenceHelper = requireContext().createRecentStore()

            // The recent adapter starts with the empty list; selectLanguageMode fills it moments
            // later.
            mRecTransLangAdapter = LanguageListAdapter(LanguageSelectionCallback(this, 1))
            mRecTransLangAdapter.items = recentLanguages
            mRecTransLangAdapter.notifyDataSetChanged()
            binding.rvRecentLanguages.adapter = mRecTransLangAdapter

            mTransLangAdapter = LanguageListAdapter(LanguageSelectionCallback(this, DEFAULT_INDEX))
            mTransLangAdapter.items = listLanguages
            mTransLangAdapter.notifyDataSetChanged()
            binding.rvLanguages.adapter = mTransLangAdapter

            // arguments!! throws when no bundle was supplied. Any title other than exactly
            // "Translate from", including a missing one, opens the target side.
            if (arguments!!.getString("title") == "Translate from") {
                selectLanguageMode(true)
            } else {
                selectLanguageMode(false)
            }

            binding.ivClose.setOnClickListener(this)
            binding.ivClear.setOnClickListener(this)
            binding.tvSourceLanguage.setOnClickListener(this)
            binding.tvTargetLanguage.setOnClickListener(this)

            // The clear icon is visible only while the search field has focus.
            binding.etSearch.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus -> binding.ivClear.isVisible = hasFocus }

            binding.etSearch.addTextChangedListener(SearchTextWatcher(this, 5))

            // Returning true for Done or Search marks the action as handled, so the keyboard's
            // default handling for it does not run; other actions return false and keep their
            // default behaviour.
            binding.etSearch.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_SEARCH) {
                    true
                } else {
                    false
                }
            }

            // A back press in the activity dismisses this sheet through the registered handler.
            ActivityBackHandler.register(activity) { dismiss() }
            return binding.root
        } while (false)
        // The missing view's id is turned into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Tapping the side that is already active skips the search reset, so the typed query is kept,
     * but both lists are still rebuilt.
     */
    fun selectLanguageMode(isSource: Boolean) {
        val langListToHighlight: ArrayList<LanguageCode>

        if (isSource) {
            if (mode != "source") {
                binding.etSearch.setText("")
            }
            mode = "source"
            title = "Translate from"
            recentKey = "recentSelectedLanguages"
            binding.tvSourceLanguage.setBackgroundResource(R.drawable.btn_bg_orange)
            binding.tvTargetLanguage.setBackgroundResource(R.drawable.edit_box_bg)
            binding.tvSourceLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )
            binding.tvTargetLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )

            // Reads an int stored under "Translate to" and uses it as a list index. With the
            // default -1, or any value out of range, the indexing throws; the exception is caught
            // and printed.
            try {
                listLanguages[preferenceHelper.prefs.getInt(
                    "Translate to",
                    -1
                )].selected = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Example: with from = "en" and to = "fr", en is marked selected, fr is unmarked, and
            // fr is left out of the list passed to the adapter.
            listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateTo() }?.selected = false
            listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateFrom() }?.selected = true
            langListToHighlight = listLanguages.filter { it.code != preferenceHelper.getTranslateTo() }
                .toCollection(ArrayList())
        } else {


            if (mode != "translation") {
                binding.etSearch.setText("")
            }
            mode = "translation"
            title = "Translate to"
            recentKey = "recentResultLanguage"
            binding.tvSourceLanguage.setBackgroundResource(2131231049)
            binding.tvTargetLanguage.setBackgroundResource(2131231070)
            binding.tvSourceLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.black
                )
            )
            binding.tvTargetLanguage.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.white
                )
            )

            // Mirror of the source branch: the target language is marked selected and the source
            // language is filtered out.
            listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateFrom() }?.selected = false
            listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateTo() }?.selected = true
            langListToHighlight = listLanguages.filter { it.code != preferenceHelper.getTranslateFrom() }
                .toCollection(ArrayList())
        }

        // If the stored string is empty or fails to parse, recentLanguages stays cleared and the
        // recent group ends up hidden.
        recentLanguages.clear()
        var recentToHighlight = arrayListOf<LanguageCode>()
        if (preferenceHelper.getString(recentKey).isNullOrEmpty().not()) {
            // When parsing succeeds, the parsed list becomes recentLanguages, and a filtered copy
            // without the other side's language is prepared.
            preferenceHelper.getString(recentKey).fromJson(
            )?.let { recent ->
                recentLanguages = recent

                if (recentKey == "recentSelectedLanguages") {
                    recentToHighlight = recentLanguages.filter { it.code != preferenceHelper.getTranslateTo() }
                        .toCollection(ArrayList())
                } else {
                    recentToHighlight =
                        recentLanguages.filter { it.code != preferenceHelper.getTranslateFrom() }
                            .toCollection(ArrayList())
                }
            }
        }

        if (recentLanguages.size > 0) {
            binding.grpRecentLanguages.visibility = View.VISIBLE
        } else {
            binding.grpRecentLanguages.visibility = View.GONE
        }
        // When no language matches the stored code, ?.name gives null and toString() turns it into
        // the text "null".
        var text = listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateFrom() }?.name.toString()
        binding.tvSourceLanguage.text = text
        text = listLanguages.firstOrNull { it.code == preferenceHelper.getTranslateTo() }?.name.toString()
        binding.tvTargetLanguage.text = text

        updateLanguageList(langListToHighlight)
        // If filtering removes every recent entry, the unfiltered list is shown instead. For
        // example, in source mode with recent [fr] and to = fr, the filter gives [], so [fr] is
        // displayed.
        if (recentToHighlight.isNotEmpty()) {
            updateRecentLanguages(recentToHighlight)
        } else {
            updateRecentLanguages(recentLanguages)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The banner loads only when the device is connected and "IS_PURCHASED" is not true in the
        // store; in every other case its container is hidden.
        if (requireActivity().isInternetConnected() && requireActivity().createRecentStore().prefs.getBoolean(
                "IS_PURCHASED",
                false
            ).not()
        ) {
            CoreController.getInstance().showBannerAds(
                requireActivity(),
                binding.mainAdsNative as? ViewGroup, "dialog_languages_native_banner",
                "dialog_languages_native_banner",
                AdsLayoutType.CUSTOM_MINI_LAYOUT,
                LoggingAdListener(11))
        } else {
            binding.mainAdsNative.isVisible = false
        }
        // The touch listener is added only to the main list, not to the recent list.
        val touchListener = BottomSheetDraggableTouchListener(this)
        binding.rvLanguages.addOnItemTouchListener(touchListener)
        // The screen event is tracked only while the fragment is attached to an activity.
        if (activity != null) {
            trackCustomEvent("screen_active", "action_type" to "dialog", "action_name" to "language")
        }
    }

    fun updateRecentLanguages(languages: ArrayList<LanguageCode>) {
        // The recent group's visibility follows whether the list is empty. The adapter receives
        // the list reference itself and redraws in full.
        binding.grpRecentLanguages.isVisible = languages.isNotEmpty()
        mRecTransLangAdapter.items = languages
        mRecTransLangAdapter.notifyDataSetChanged()
    }

    fun updateLanguageList(languages: ArrayList<LanguageCode>) {
        // An empty list, for example a search with no matches, hides the language group and shows
        // the no-result text in its place.
        binding.grpLanguages.isVisible = languages.isNotEmpty()
        binding.tvNoResult.isVisible = languages.isEmpty()
        mTransLangAdapter.items = languages
        mTransLangAdapter.notifyDataSetChanged()
    }

    /**
     * Views are matched by identity against binding, so onClick must not run before onCreateView
     * has assigned binding.
     */
    override fun onClick(view: View) {
        if (view == binding.ivClose) {
            dismiss()
        } else if (view == binding.tvSourceLanguage) {
            selectLanguageMode(true)
        } else if (view == binding.ivClear) {
            binding.etSearch.setText("")
        } else if (view == binding.tvTargetLanguage) {
            selectLanguageMode(false)
        }
    }
}
