/*
 * Routes Android text-change callbacks to one of several screens, chosen by an integer kind given
 * at construction, and casts the held target to that screen's type before using its fields. Most
 * kinds act only in afterTextChanged. There they read the current query, filter one of the
 * screen's full lists, toggle a clear or preview icon and hand the result back to the screen; an
 * empty query restores the full list. Kind 4 acts only in beforeTextChanged and onTextChanged: it
 * resizes and re-lays out a translation input and consumes one-shot skip flags held on that
 * screen. Kind 0 does nothing in any of the three callbacks.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.binding.DicsInputBinding;
import app.binding.TranslationDetailBinding;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.model.LanguageCode;
import translate.all.language.translator.cameratranslator.model.PhraseTypes;
import translate.all.language.translator.cameratranslator.model.PhrasesSentences;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetDialogue;
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR;
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseTranslationLanguageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared text watcher; {@code kind} selects which screen {@code target} is and how it reacts.
 */
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Screen the watcher acts on. Its runtime type must match what kind expects, for example a
     * PhraseActivity for kind 2, or the cast in the callback throws ClassCastException.
     */
    public final Object target;
    /**
     * Kinds map to screens as follows: 1 DicsInputDataActivity, 2 PhraseActivity, 3
     * PhraseSentencesActivity, 4 TranslationDetailActivity, 5 LanguageSelectionSheetDialogue and 6
     * LanguageSelectionSheetForOCR. Any other value except 0 goes to
     * PhraseTranslationLanguageFragment. The field is public and not final, so reassigning it
     * redirects every later callback.
     */
    public int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    final public void afterTextChanged(Editable editable) {
        // Android calls this after onTextChanged for each edit, so for kind 4 the work there has
        // already run; kinds 0 and 4 do nothing here.
        switch (this.kind) {

            case 0:
            case 4:
                break;

            case 1: {
                // String.valueOf turns a null Editable into the four-character string "null", so a
                // null argument counts as non-empty here.
                if (String.valueOf(editable).length() > 0) {
                    DicsInputBinding dicsInputBinding = ((DicsInputDataActivity) (this.target)).binding;
                    if (dicsInputBinding != null) {
                        dicsInputBinding.previewImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Reached only when the activity's binding is still null; it surfaces as the
                    // Kotlin uninitialized-property error rather than a NullPointerException.
                    throw new UninitializedPropertyAccessException("binding");
                }
                // Empty text hides the preview image as GONE, so it takes no layout space.
                DicsInputBinding dicsInputBinding = ((DicsInputDataActivity) (this.target)).binding;
                if (dicsInputBinding != null) {
                    dicsInputBinding.previewImage.setVisibility(View.GONE);
                    return;
                }
                throw new UninitializedPropertyAccessException("binding");
            }

            case 2: {
                PhraseActivity phraseActivity = (PhraseActivity) this.target;

                // The query is read from the activity's own edit text, not from the Editable
                // passed in.
                String query = ((EditText) phraseActivity.binding.editText).getText().toString();
                // After an earlier non-empty search, allPhrases and the adapter's items are the
                // same list object, so this clear also empties the adapter's data until items is
                // reassigned below.
                phraseActivity.allPhrases.clear();

                if (query.length() > 0) {
                    // Keeps the query in the view model; the empty branch resets it to an empty
                    // string.
                    phraseActivity.getViewModel().pendingText = query;
                    phraseActivity.binding.previewImage.setVisibility(View.VISIBLE);

                    List<PhraseTypes> filtered = new ArrayList<>();

                    for (PhraseTypes it : phraseActivity.phraseList) {
                        // Case-insensitive substring match on the name, so typing "gre" keeps a
                        // type named "Greetings".
                        if (StringsKt.contains(it.getName(), query, true)) {
                            filtered.add(it);
                        }
                    }

                    // Copies the matches into an ArrayList, the type that allPhrases and the
                    // adapter's items hold.
                    final ArrayList<PhraseTypes> newList = new ArrayList<>();
                    CollectionsKt.toCollection(filtered, newList);

                    phraseActivity.allPhrases = newList;

                    // The adapter receives the new list and is notified before showPhrases gets
                    // the same list.
                    phraseActivity.phraseAdapter.items = newList;
                    phraseActivity.phraseAdapter.notifyDataSetChanged();

                    var filterPhrasesList = phraseActivity.allPhrases;
                    PhraseActivity.showPhrases(phraseActivity, filterPhrasesList);
                } else {
                    phraseActivity.getViewModel().pendingText = "";
                    phraseActivity.binding.previewImage.setVisibility(View.INVISIBLE);

                    // An empty query restores the unfiltered phraseList; allPhrases stays as the
                    // list cleared above.
                    phraseActivity.phraseAdapter.items = phraseActivity.phraseList;
                    phraseActivity.phraseAdapter.notifyDataSetChanged();
                    PhraseActivity.showPhrases(phraseActivity, phraseActivity.phraseList);

                }
                return;
            }

            case 3: {
                PhraseSentencesActivity phraseActivity = (PhraseSentencesActivity) this.target;
                // As in kind 2, the text comes from the activity's search view rather than the
                // Editable argument.
                String searchText = phraseActivity.binding.searchInput.getText().toString();
                phraseActivity.filterSentenceList.clear();

                List<PhrasesSentences> finalPhrases;
                if (searchText.length() > 0) {
                    // The search text is stored in the view model field pendingLanguage; empty
                    // input stores an empty string there.
                    phraseActivity.getViewModel().pendingLanguage = searchText;
                    phraseActivity.binding.icClearSearch.setVisibility(View.VISIBLE);

                    List<PhrasesSentences> filteredList = new ArrayList<>();
                    for (PhrasesSentences phrase : phraseActivity.searchResults) {
                        // Case-insensitive substring match on each sentence's text.
                        if (StringsKt.contains(phrase.getPhraseSentences(), searchText, true)) {
                            filteredList.add(phrase);
                        }
                    }
                    finalPhrases = new ArrayList<>();
                    CollectionsKt.toCollection(filteredList, finalPhrases);
                } else {
                    phraseActivity.getViewModel().pendingLanguage = "";
                    phraseActivity.binding.icClearSearch.setVisibility(View.INVISIBLE);

                    // With no text the full searchResults list is used, but it is still copied
                    // below.
                    finalPhrases = phraseActivity.searchResults;
                }

                // A fresh copy in both branches, so a later clear of filterSentenceList never
                // empties searchResults.
                phraseActivity.filterSentenceList = new ArrayList<>(finalPhrases);
                phraseActivity.updatePhraseList(phraseActivity.filterSentenceList);
                break;
            }

            case 5: {
                var dialogue = (LanguageSelectionSheetDialogue) this.target;

                if (String.valueOf(editable).length() > 0) {
                    final List<LanguageCode> listLanguages = dialogue.listLanguages;
                    List<LanguageCode> filtered = new ArrayList<>();

                    for (final LanguageCode it : listLanguages) {
                        // Name and query are both lower-cased with Locale.ROOT and then compared
                        // case-sensitively, so the match ignores case without depending on the
                        // device locale; typing "EN" matches any name containing "en" in any case.
                        boolean contains = StringsKt.contains(it.getName().toLowerCase(Locale.ROOT), String.valueOf(editable).toLowerCase(Locale.ROOT), false);
                        if (contains) {
                            filtered.add(it);
                        }
                    }

                    dialogue.binding.icClearSearch.setVisibility(View.VISIBLE);

                    // Hide the language already chosen on the other side
                    if (Intrinsics.areEqual(dialogue.mode, "source")) {
                        // In source mode a language is dropped when its code equals the saved
                        // translate-to code.
                        ArrayList<LanguageCode> destination = new ArrayList<>();

                        for (LanguageCode element : filtered) {
                            if (!Intrinsics.areEqual(element.getCode(),
                                    dialogue.preferenceHelper.getTranslateTo())) {
                                destination.add(element);
                            }
                        }

                        dialogue.updateLanguageList(destination);
                    } else {
                        // areEqual is null-safe, so any mode other than "source", including null,
                        // lands here and drops the saved translate-from code instead.
                        ArrayList<LanguageCode> destination = new ArrayList<>();

                        for (LanguageCode element : filtered) {
                            if (!Intrinsics.areEqual(element.getCode(),
                                    dialogue.preferenceHelper.getTranslateFrom())) {
                                destination.add(element);
                            }
                        }

                        dialogue.updateLanguageList(destination);
                    }

                    // Recent languages are hidden during any non-empty search.
                    dialogue.binding.grpRecentLanguages.setVisibility(View.GONE);
                } else {
                    dialogue.binding.icClearSearch.setVisibility(View.INVISIBLE);
                    // An empty query shows the full list, without removing the language chosen on
                    // the other side.
                    dialogue.updateLanguageList(dialogue.listLanguages);

                    // The recent group reappears only if it has entries; otherwise its visibility
                    // is left as it was.
                    if (!dialogue.recentLanguages.isEmpty()) {
                        dialogue.binding.grpRecentLanguages.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            case 6: {
                var ocr = (LanguageSelectionSheetForOCR) this.target;

                if (String.valueOf(editable).length() > 0) {
                    final List<LanguageCode> listLanguages = ocr.listLanguages;
                    List<LanguageCode> filtered = new ArrayList<>();

                    for (final LanguageCode it : listLanguages) {
                        // Same matching as kind 5: lower-cased with Locale.ROOT, then a
                        // case-sensitive substring test.
                        boolean contains = StringsKt.contains(it.getName().toLowerCase(Locale.ROOT), String.valueOf(editable).toLowerCase(Locale.ROOT), false);
                        if (contains) {
                            filtered.add(it);
                        }
                    }

                    ocr.binding.icClearSearch.setVisibility(View.VISIBLE);

                    // Hide the language already chosen on the other side
                    if (Intrinsics.areEqual(ocr.selectionMode, "source")) {
                        ArrayList<LanguageCode> destination = new ArrayList<>();

                        for (LanguageCode element : filtered) {
                            // Compares against the OCR-specific saved codes, not the ones kind 5
                            // reads.
                            if (!Intrinsics.areEqual(element.getCode(), ocr.preferenceHelper.getTranslateToOcr())) {
                                destination.add(element);
                            }
                        }

                        ocr.updateLanguages(destination);
                    } else {
                        // Any mode other than "source", including null, excludes the saved OCR
                        // translate-from code.
                        ArrayList<LanguageCode> destination = new ArrayList<>();

                        for (LanguageCode element : filtered) {
                            if (!Intrinsics.areEqual(element.getCode(), ocr.preferenceHelper.getTranslateFromOcr())) {
                                destination.add(element);
                            }
                        }

                        ocr.updateLanguages(destination);
                    }

                    ocr.binding.grpRecentLanguages.setVisibility(View.GONE);

                } else {
                    ocr.binding.icClearSearch.setVisibility(View.INVISIBLE);
                    // As in kind 5, an empty query restores the full list and shows recent
                    // languages only when there are some.
                    ocr.updateLanguages(ocr.listLanguages);

                    if (!ocr.recentLanguages.isEmpty()) {
                        ocr.binding.grpRecentLanguages.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }

            default: {
                // Every kind not listed above lands here, so an unexpected kind value throws
                // ClassCastException unless the target is this fragment.
                PhraseTranslationLanguageFragment phraseTranslationLanguageFragment = (PhraseTranslationLanguageFragment) this.target;
                String myEditTextString = ((EditText) phraseTranslationLanguageFragment.binding.searchInput).getText().toString();
                // If the text contains a newline, this kind does nothing at all: no icon changes,
                // no filtering and no list update.
                boolean contains = StringsKt.contains(myEditTextString, "\n", false);
                if (!contains) {
                    if (myEditTextString.length() > 0) {
                        phraseTranslationLanguageFragment.binding.icClearSearch.setVisibility(View.VISIBLE);
                        phraseTranslationLanguageFragment.binding.icSearch.setVisibility(View.INVISIBLE);
                        // Cleared and then replaced by a new list below, so nothing from the
                        // previous search survives.
                        phraseTranslationLanguageFragment.filteredList.clear();

                        List<LanguageCode> matches = new ArrayList<>();
                        for (LanguageCode languageCode : phraseTranslationLanguageFragment.languageList) {
                            // Case-insensitive substring match on the language name.
                            boolean status = StringsKt.contains(languageCode.getName(), myEditTextString, true);
                            if (status) {
                                matches.add(languageCode);
                            }
                        }

                        ArrayList<LanguageCode> newFilteredList = new ArrayList<>();
                        CollectionsKt.toCollection(matches, newFilteredList);
                        phraseTranslationLanguageFragment.filteredList = newFilteredList;

                        ArrayList finalList;
                        // filterLanguages gets true when the title key is "phrase_source_lang" and
                        // false otherwise; its result is what the fragment displays.
                        if (Intrinsics.areEqual(phraseTranslationLanguageFragment.titleKey, "phrase_source_lang")) {
                            finalList = phraseTranslationLanguageFragment.filterLanguages(phraseTranslationLanguageFragment.filteredList, true);
                        } else {
                            finalList = phraseTranslationLanguageFragment.filterLanguages(phraseTranslationLanguageFragment.filteredList, false);
                        }

                        phraseTranslationLanguageFragment.updateLanguages(finalList);
                    } else {
                        // Empty text swaps the icons back and filters the full languageList.
                        // filteredList is not touched here, so it keeps the last search result.
                        phraseTranslationLanguageFragment.binding.icClearSearch.setVisibility(View.INVISIBLE);
                        phraseTranslationLanguageFragment.binding.icSearch.setVisibility(View.VISIBLE);
                        ArrayList finalList;
                        if (Intrinsics.areEqual(phraseTranslationLanguageFragment.titleKey, "phrase_source_lang")) {
                            finalList = phraseTranslationLanguageFragment.filterLanguages(phraseTranslationLanguageFragment.languageList, true);
                        } else {
                            finalList = phraseTranslationLanguageFragment.filterLanguages(phraseTranslationLanguageFragment.languageList, false);
                        }
                        phraseTranslationLanguageFragment.updateLanguages(finalList);
                    }
                }
                break;
            }
        }
    }

    @Override
    final public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only kind 4 does anything before a change.
        if (this.kind == 4) {
            // Throws if charSequence is null, in the manner of a Kotlin non-null parameter check.
            Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
            TranslationDetailBinding translationDetailBinding = ((TranslationDetailActivity) (this.target)).mBinding;

            if (translationDetailBinding != null) {
                translationDetailBinding.inputText.getSelectionStart();
            } else {
                // An unset mBinding here throws the Kotlin uninitialized-property error.
                throw new UninitializedPropertyAccessException("mBinding");
            }
        }
    }

    @Override
    final public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only kinds 0 and 4 react here. Every other kind ignores onTextChanged. (Kind 0, the
        // text-fitting helper's, stands in SearchTextWatcherLibraryKinds.)
        switch (this.kind) {

            case 4:
                Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
                TranslationDetailActivity removing = (TranslationDetailActivity) this.target;

                // Any edit marks the current text as not yet translated.
                removing.translated = false;

                // mBinding is re-read and null-checked before each use in this method, so any
                // access throws UninitializedPropertyAccessException if the binding is unset.
                var binding = removing.mBinding;
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("mBinding");
                }

                // Uses the view's current text length, not the charSequence argument.
                int length = binding.inputText.getText().length();

                // Longer input gets a smaller text size (sp)
                int textSize;
                // Under 46 characters gives 30, 46 to 90 gives 25, and 91 or more gives 20; for
                // example, 60 characters gives 25.
                if (length < 46) {
                    textSize = 30;
                } else if (length < 91) {
                    textSize = 25;
                } else {
                    textSize = 20;
                }

                removing.inputTextSize = textSize;

                binding = removing.mBinding;
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("mBinding");
                }
                binding.inputText.requestFocus();

                binding = removing.mBinding;
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("mBinding");
                }
                float n = removing.inputTextSize;
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font
                // setting.
                binding.inputText.setTextSize(2, n);

                // Translation views are hidden on every edit, whatever the flags.
                removing.showTranslationViews(false, false);

                // While skipTextWatch is set, translatedShown keeps its previous value for this
                // change.
                if (!removing.skipTextWatch) {
                    removing.translatedShown = false;
                }

                binding = removing.mBinding;
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("mBinding");
                }
                // Whitespace-only text counts as empty: two spaces trim to length 0 and reset the
                // input views.
                boolean oldIsEmpty = StringsKt.trim((CharSequence) binding.inputText.getText().toString()).length() == 0;

                if (oldIsEmpty) {
                    removing.resetInputViews(false);
                } else {
                    binding = removing.mBinding;
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    // Non-blank text hides the paste group, makes the record icon invisible while
                    // keeping its space, and shows the clear button.
                    binding.grpPaste.setVisibility(View.GONE);

                    binding = removing.mBinding;
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    binding.ivRecordAudio.setVisibility(View.INVISIBLE);

                    binding = removing.mBinding;
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    binding.ivClearInput.setVisibility(View.VISIBLE);

                }

                // The translate button appears only when neither skip flag is set, the trimmed
                // text is non-empty and the input has focus; nothing in this block hides it.
                if (!removing.skipTextWatch && !removing.skipTranslateButton) {
                    binding = removing.mBinding;
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    boolean translatedIsNotEmpty = StringsKt.trim((CharSequence) binding.inputText.getText().toString()).length() > 0;

                    if (translatedIsNotEmpty) {
                        binding = removing.mBinding;
                        if (binding == null) {
                            throw new UninitializedPropertyAccessException("mBinding");
                        }
                        boolean hasFocus = binding.inputText.hasFocus();

                        if (hasFocus) {
                            binding = removing.mBinding;
                            if (binding == null) {
                                throw new UninitializedPropertyAccessException("mBinding");
                            }
                            binding.btnTranslation.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // keepInputIcons only suppresses this hiding. It is not reset here, unlike the two
                // skip flags.
                if (!removing.skipTextWatch && !removing.skipTranslateButton && !removing.keepInputIcons) {
                    binding = removing.mBinding;
                    if (binding == null) {
                        throw new UninitializedPropertyAccessException("mBinding");
                    }
                    binding.groupInputIcons.setVisibility(View.INVISIBLE);
                }
                // Both skip flags are cleared after every change, so each one affects only the
                // onTextChanged call that first sees it.
                removing.skipTextWatch = false;
                removing.skipTranslateButton = false;
                // textChanged is set on every kind-4 change and is never cleared in this class.
                removing.textChanged = true;

                break;

            default:
                break;
        }

    }
}
