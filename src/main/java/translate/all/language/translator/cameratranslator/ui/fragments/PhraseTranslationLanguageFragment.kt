/*
 * Shows a bottom sheet where the user picks the source or target language for phrase translation
 * from a fixed list of 43 languages. Two tabs switch which side is being chosen, and the list then
 * leaves out the language already set on the other side. Typing in the search box filters the list
 * by name. Tapping a language saves its code in the app preferences under that side's key, reports
 * it to the host activity's LanguageInputListener and closes the sheet. onCreateView must set up
 * the preferences, the list and the adapter before it calls selectLanguageMode, because that
 * method reads all three.
 */
package translate.all.language.translator.cameratranslator.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.ui2.PhraseLanguageAdapter
import ads2.CoreController
import app.binding.PhraseLanguageBinding
import app.language.utils.createRecentStore
import keyboard.hideKeyboard
import app.language.utils.isInternetConnected
import listeners.LanguageInputListener
import app.util.ActivityBackHandler
import app.util.AppPreferences

import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.LanguageCode

/**
 * Implementing View.OnClickListener lets the two tab labels and the clear icon share the one
 * onClick handler.
 */
class PhraseTranslationLanguageFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var binding: PhraseLanguageBinding
    private var listener: LanguageInputListener? = null
    lateinit var languageList: ArrayList<LanguageCode>
    lateinit var filteredList: ArrayList<LanguageCode>
    /**
     * Set first from the "title" argument, then replaced by selectLanguageMode with
     * "phrase_source_lang" or "phrase_trans_lang". The adapter callback uses it to decide which
     * preference to write and passes it to the listener as the title.
     */
    lateinit var titleKey: String
    private lateinit var adapter: PhraseLanguageAdapter
    private lateinit var preferenceHelper: AppPreferences

    /** The sheet's key (its title key) and its listener, under the names the shared callbacks use. */
    val key: String get() = titleKey
    val inputUpdater: PhraseTranslationLanguageFragment get() = this

    /** Reports the chosen language to the screen that opened the sheet. */
    fun update(title: String?, code: String, name: String) {
        // The `!!` throws if onAttach could not get a LanguageInputListener from the activity.
        listener!!.onLanguageSelected(title, code, name)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement LanguageInputListener, the
            // ClassCastException is caught and printed, and listener stays null.
            listener = activity as LanguageInputListener
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = PhraseLanguageBinding.inflate(inflater, container, false)
        // Must come before selectLanguageMode and getLanguageName below, since both read stored
        // language codes through this helper.
        preferenceHelper = requireContext().createRecentStore()
        filteredList = ArrayList()
        languageList = ArrayList()
        // Entries show in this order, and every code is unique. Some entries share an ocrCode: all
        // three Arabic variants use "ara", and all four English variants use "eng".
        languageList.add(LanguageCode("Arabic (SA)", "Arabic (Saudi Arabia)", "ar-SA", ocrCode = "ara"))
        languageList.add(LanguageCode("Arabic (EG)", "Arabic (Egypt)", "ar-EG", ocrCode = "ara"))
        languageList.add(LanguageCode("Arabic (UAE)", "Arabic (United Arab Emirates)", "ar-AE", ocrCode = "ara"))
        languageList.add(LanguageCode("Catalan", "Catalan", "ca", ocrCode = "cat"))
        languageList.add(LanguageCode("Chinese (CN)", "Chinese (Simplified)", "zh-CN", ocrCode = "chi_sim"))
        languageList.add(LanguageCode("Chinese (HK)", "Chinese (Hong Kong)", "zh-HK", ocrCode = "chi_tra"))
        languageList.add(LanguageCode("Chinese (TW)", "Chinese (Traditional)", "zh-TW", ocrCode = "chi_tra"))
        languageList.add(LanguageCode("Croatian", "Croatian", "hr", ocrCode = "cro"))
        languageList.add(LanguageCode("Czech", "Czech", "cs", ocrCode = "ces"))
        languageList.add(LanguageCode("Danish", "Danish", "da", ocrCode = "dan"))
        languageList.add(LanguageCode("Dutch", "Dutch", "nl", ocrCode = "dut"))
        languageList.add(LanguageCode("English (US)", "English", "en-US", ocrCode = "eng"))
        languageList.add(LanguageCode("English (AS)", "English (Australia)", "en-AU", ocrCode = "eng"))
        languageList.add(LanguageCode("English (UK)", "English (UK)", "en-UK", ocrCode = "eng"))
        languageList.add(LanguageCode("Finnish ", "Finnish", "fi", ocrCode = "fin"))
        languageList.add(LanguageCode("French (FR)", "French (France)", "fr-FR", ocrCode = "fra"))
        languageList.add(LanguageCode("French (CA)", "French (Canada)", "fr-CA", ocrCode = "fra"))
        languageList.add(LanguageCode("German", "German", "de", ocrCode = "deu"))
        languageList.add(LanguageCode("Greek", "Greek", "el", ocrCode = "grc"))
        languageList.add(LanguageCode("Hebrew", "Hebrew", "iw", ocrCode = "heb"))
        languageList.add(LanguageCode("Hindi", "Hindi", "hi", ocrCode = "hin"))
        languageList.add(LanguageCode("Hungarian", "Hungarian", "hu", ocrCode = "hun"))
        languageList.add(LanguageCode("Indonesian", "Indonesian", "id", ocrCode = "ind"))
        languageList.add(LanguageCode("Italian", "Italian", "it", ocrCode = "ita"))
        languageList.add(LanguageCode("Japanese", "Japanese", "ja", ocrCode = "jpn"))
        languageList.add(LanguageCode("Korean", "Korean", "ko", ocrCode = "kor"))
        languageList.add(LanguageCode("Malay", "Malay", "ms", ocrCode = "msa"))
        languageList.add(LanguageCode("Norwegian", "Norwegian", "no", ocrCode = "nor"))
        languageList.add(LanguageCode("Polish", "Polish", "pl", ocrCode = "pol"))
        languageList.add(LanguageCode("Portuguese (BR)", "Portuguese (Brazil)", "pt-BR", ocrCode = "por"))
        languageList.add(LanguageCode("Portuguese (PT)", "Portuguese (Portugal)", "pt-PT", ocrCode = "por"))
        languageList.add(LanguageCode("Romanian", "Romanian", "ro", ocrCode = "ron"))
        languageList.add(LanguageCode("Russian", "Russian", "ru", ocrCode = "rus"))
        languageList.add(LanguageCode("Slovak", "Slovak", "sk", ocrCode = "slk"))
        languageList.add(LanguageCode("Spanish (ES)", "Spanish (Spain)", "es-ES", ocrCode = "spa"))
        languageList.add(LanguageCode("Spanish (MX)", "Spanish (Mexico)", "es-MX", ocrCode = "spa"))
        languageList.add(LanguageCode("Spanish (US)", "Spanish (US)", "es-US", ocrCode = "spa"))
        languageList.add(LanguageCode("Swahili", "Swahili", "sw", ocrCode = "swa"))
        languageList.add(LanguageCode("Swedish", "Swedish", "sv", ocrCode = "swe"))
        languageList.add(LanguageCode("Thai", "Thai", "th", ocrCode = "tha"))
        languageList.add(LanguageCode("Turkish", "Turkish", "tr", ocrCode = "tur"))
        languageList.add(LanguageCode("Ukrainian", "Ukrainian", "uk", ocrCode = "ukr"))
        languageList.add(LanguageCode("Vietnamese", "Vietnamese", "vi", ocrCode = "vie"))
        // The preference key depends on which tab is active when the item is tapped. For example,
        // with the source tab active, tapping Japanese stores "ja" under "phrase_source_lang_code"
        // and calls the listener with ("phrase_source_lang", "ja", name). apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        adapter = PhraseLanguageAdapter { data ->
            run {
                if (titleKey == "phrase_source_lang") {
                    preferenceHelper.prefs.edit().putString("phrase_source_lang_code", data.code).apply()
                } else {
                    preferenceHelper.prefs.edit().putString("phrase_trans_lang_code", data.code).apply()
                }
                listener!!.onLanguageSelected(titleKey, data.code, data.name)
                dismiss()

            }
        }
        // The adapter is attached before selectLanguageMode runs, because updateLanguages assigns
        // items to it.
        binding.rvLanguages.adapter = adapter

        // The "title" argument is required; the `!!` throws if it is missing.
        titleKey = arguments?.getString("title")!!
        // Only the exact title "Translate from" opens on the source tab. Any other title opens on
        // the target tab.
        if (arguments?.getString("title") == "Translate from") {
            selectLanguageMode(true)
        } else {
            selectLanguageMode(false)
        }
        // The labels show the stored codes, or "en-US" and "es-ES" if nothing is stored yet.
        // getLanguageName throws if a stored code is not in languageList.
        binding.tvSourceLang.text = getLanguageName(preferenceHelper.getStringOrDefault("phrase_source_lang_code", "en-US") )
        binding.tvTransLang.text = getLanguageName(preferenceHelper.getStringOrDefault("phrase_trans_lang_code", "es-ES") )

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // The sheet opens fully expanded, and with fit-to-contents off it can keep its full
            // height.
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = false
        }
        binding.ivClear.setOnClickListener(this)
        binding.ivBack.setOnClickListener {
            requireView().hideKeyboard()
            dismiss()
        }
        binding.tvSourceLang.setOnClickListener(this)
        binding.tvTransLang.setOnClickListener(this)
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().hideKeyboard()
            }
        }
        // Each edit rebuilds the results from scratch instead of narrowing the previous results.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().trim()
                // Filters the full languageList by name, ignoring case. A query that is blank
                // after trimming matches every entry, because contains("") is always true. For
                // example, "  " becomes "" and lists all 43 languages.
                filteredList = languageList.filter { it.name.contains(query, ignoreCase = true) }
                    .toCollection(ArrayList())
                updateLanguages(filteredList)
            }
        }
        )

        // Returning true consumes the search key, so only the keyboard is hidden. Any other action
        // returns false and falls through to default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideKeyboard()
                true
            } else {
                false
            }
        }

        // A system back press acts like tapping the back icon, so the keyboard is hidden and the
        // sheet is dismissed.
        ActivityBackHandler.register(activity) {
            binding.ivBack.performClick()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The native ad is only shown when online and not purchased
        if (requireActivity().isInternetConnected()) {
            // A missing "IS_PURCHASED" flag counts as not purchased, so the native ad is loaded
            // into mainAdsNative. The ad container is hidden when the flag is true or when there
            // is no connection.
            if (!requireActivity().createRecentStore().prefs.getBoolean("IS_PURCHASED", false)) {
                CoreController.getInstance().loadNativeAd(
                    requireActivity(),
                    binding.mainAdsNative as? ViewGroup,
                    "phrases_translate",
                    "phrases_translate",
                    AdsLayoutType.CUSTOM_MINI_LAYOUT
                ) {}
            } else {
                binding.mainAdsNative.visibility = View.GONE
            }
        } else {
            binding.mainAdsNative.visibility = View.GONE
        }
    }

    /**
     * Views other than these three are ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvSourceLang) {
            selectLanguageMode(true)
        } else if (v == binding.tvTransLang) {
            selectLanguageMode(false)
        } else if (v == binding.ivClear) {
            // Clearing the text fires afterTextChanged with an empty query, which lists every
            // language again.
            binding.etSearch.setText("")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The background is changed in the show listener because the sheet's container view is
        // looked up only when the dialog is shown. The lookup can return null, hence the safe
        // call.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }

        return dialog
    }


    /**
     * Switching tabs updates titleKey, swaps the active and inactive styling, and reloads the list
     * without the other side's language. It does not clear any text already typed in the search
     * box.
     */
    private fun selectLanguageMode(isSourceLang: Boolean) {
        if (isSourceLang) {
            titleKey = "phrase_source_lang"
            binding.tvSourceLang.setBackgroundResource(R.drawable.active_phrase_lang_bg)
            binding.tvTransLang.setBackgroundResource(R.drawable.inactive_phase_lang_bg)
            binding.tvSourceLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvTransLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_B87DDC))
             updateLanguages(filterLanguages(languageList,true))
        } else {
            titleKey = "phrase_trans_lang"
            binding.tvSourceLang.setBackgroundResource(R.drawable.inactive_phrase_lang_bg)
            binding.tvTransLang.setBackgroundResource(R.drawable.active_phase_lang_bg)
            binding.tvSourceLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.cl_B87DDC))
            binding.tvTransLang.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
             updateLanguages(filterLanguages(languageList,false))

        }
    }

    // Leaves out the language already chosen on the other side
    fun filterLanguages(
        list: ArrayList<LanguageCode>, isSource: Boolean
    ): ArrayList<LanguageCode> {
        // In source mode the stored target code is excluded, and in target mode the stored source
        // code is excluded. For example, with nothing stored, source mode drops "es-ES" and shows
        // 42 of the 43 entries.
        val excludeCode = if (isSource) {
            preferenceHelper.getStringOrDefault("phrase_trans_lang_code", "es-ES")
        } else {
            preferenceHelper.getStringOrDefault("phrase_source_lang_code", "en-US")
        }

        // Builds a new list, so the passed-in list is never changed.
        return list.filterNot { it.code == excludeCode }.toCollection(ArrayList())
    }

    /**
     * Replaces the adapter's items entirely and redraws the whole list.
     */
    fun updateLanguages(filteredList: ArrayList<LanguageCode>) {

        // Toggle "No search found" visibility
        binding.rvLanguages.visibility = if (filteredList.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        // An empty list hides the recycler (as INVISIBLE, so it keeps its space) and shows the
        // no-result text instead.
        binding.tvNoResult.visibility = if (filteredList.isNotEmpty()) View.GONE else View.VISIBLE

        // Submit data to adapter
        adapter.items = filteredList
        adapter.notifyDataSetChanged()
    }


    private fun getLanguageName(selectedCode: String): String {
        // Returns the name of the first entry with a matching code. The `!!` throws when no entry
        // matches.
        return languageList.firstOrNull { it.code == selectedCode }!!.name
    }

    companion object {
        /**
         * Holds the same value as View.VISIBLE.
         */
        const val VISIBLE = View.VISIBLE
    }
}
