/*
 * Shows a bottom sheet where the user picks the OCR source ("from") and target ("to") languages.
 * The choices come from a list parsed out of the languages.json asset, with a recent-choices list
 * for each side and a search field. onCreateView builds the view binding and shows a loading
 * state. onViewCreated loads the list, seeds per-language flags on first open, prepares the best,
 * standard and fast tessdata folders, wires the listeners and may load a native ad. The From and
 * To buttons call showLanguages, which rebuilds both adapters, marks the chosen language and
 * leaves out the other side's language. Fields such as selectionMode, key, recentKey and
 * tessdataDir are shared state that these methods rewrite in place.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import app.callbacks.BottomSheetDraggableTouchListenerOcr;
import callbacks.DialogShowListener;
import app.callbacks.LanguageConfirmCallback;
import app.callbacks.LanguageSearchWatcher;
import app.callbacks.LanguageSelectedCallback;
import app.callbacks.UpdateViewsAction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.googlecode.tesseract.android.TessBaseAPI;

import app.util.ActivityBackHandler;
import app.util.AppPreferences;

import app.binding.FragmentOcrBinding;

import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ads.AdLinkHandler;
import billing.OcrEngineHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import listeners.InputUpdater;

import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import com.google.gson.reflect.TypeToken;
import translate.all.language.translator.cameratranslator.model.LanguageCode;

import app.data.TranslationCallback;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import app.ui2.LanguageDownloadAdapter;
import app.ui2.LoggingAdListener;

import app.callbacks3.EditorActionListener;

import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

import app.ads.events.AbstractEventEncoder;
import app.core.ResponseHolder;
import app.language.utils.AppExtensionsKt;
import app.textwatch.SearchTextWatcher;
import ads2.CoreController;

/**
 * Handles its own clicks for the close, clear-search, From and To views, and implements
 * Tesseract's progress notifier. Most fields are public and filled in at different lifecycle
 * steps. onAttach sets activity, onCreateView sets binding, onViewCreated sets the preferences,
 * languages and folders, and showLanguages creates the adapters. A method that reads a field
 * before its step has run throws UninitializedPropertyAccessException rather than working on a
 * null.
 */
public final class LanguageSelectionSheetForOCR extends BottomSheetDialogFragment implements View.OnClickListener, TessBaseAPI.ProgressNotifier {

    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreateView. Every use re-reads the field and throws
     * UninitializedPropertyAccessException while it is still null, so any view work must wait
     * until onCreateView has built the binding.
     */
    public FragmentOcrBinding binding;
    /**
     * Full language list parsed from languages.json in onViewCreated. Its LanguageCode objects are
     * changed in place: the selected flag in showLanguages and the downloaded flag in
     * updateDownloadStatus. The adapters, which hold this list or lists filtered from it,
     * therefore see the same objects and their latest flags.
     */
    public ArrayList<LanguageCode> listLanguages;
    /**
     * Holds an empty list from onViewCreated until showLanguages replaces it with the list stored
     * under recentKey. setupRecentAdapter hands this same instance to the recent adapter, so
     * clearing it also empties that adapter's items.
     */
    public ArrayList<LanguageCode> recentLanguages;
    /**
     * Preference store made in onViewCreated. It supplies the stored source and target codes
     * through getTranslateFromOcr and getTranslateToOcr, and the JSON of the recent lists read by
     * showLanguages.
     */
    public AppPreferences preferenceHelper;
    /**
     * Preference name of the active side: "Translate from OCR" on the source tab and "Translate to
     * OCR" on the target tab. showLanguages sets it on every call.
     */
    public String key;
    /**
     * The host activity seen as an InputUpdater. It is assigned in onAttach only when that cast
     * succeeds, and stays null when the host does not implement the interface.
     */
    public InputUpdater inputUpdater;
    /**
     * Main list adapter, bound to recyclerTwo. showLanguages makes a new one on each call. Read it
     * through getTransLangAdapter, which throws before the first call.
     */
    public LanguageDownloadAdapter mTransLangAdapter;
    /**
     * Recent-list adapter, bound to recyclerOne. setupRecentAdapter recreates it at the start of
     * every showLanguages call.
     */
    public LanguageDownloadAdapter mRecTransLangAdapter;
    /**
     * Set in onAttach, and only when the context is an Activity. The download-flag writes, the
     * folder setup, the back handler and the analytics check all read it and throw while it is
     * unset.
     */
    public Activity activity;
    /**
     * OCR code of the language whose download result is being recorded. updateDownloadStatus uses
     * it as a preference key and to find the list item, and throws if it was never set.
     */
    public String selectedLangOcrCode;
    /**
     * Plain language code that updateDownloadStatus writes as a second preference key, with the
     * same download flag as the OCR code.
     */
    public String selectedLangCode;
    /**
     * Root of the "best" tier inside the app's external files directory. isLanguageDataExists
     * checks the tessdata subfolder of this root when it is given the tier name "best".
     */
    public File bestDir;
    /**
     * Root of the "standard" tier, chosen by isLanguageDataExists for the tier name "standard".
     */
    public File standardDir;
    /**
     * Root of the "fast" tier. isLanguageDataExists falls back to it for any tier name other than
     * "best" or "standard".
     */
    public File fastDir;
    /**
     * The tessdata folder assigned most recently. onViewCreated leaves it at the fast tier's
     * folder. Each isLanguageDataExists call points it at the folder that call checked, so code
     * reading it afterwards sees that tier.
     */
    public File tessdataDir;
    public AdLinkHandler downloadingDialog;
    /** The trained-data tier ("best", "standard" or "fast") of the language being loaded. */
    public String pendingText;
    /** Tesseract's page segmentation mode for the engine being built. */
    public int ocrEngineMode;
    public OcrEngineHolder ocrEngine;
    /**
     * Log tag for the per-language lines written the first time the sheet opens.
     */
    public final String tag = "OCRDialogTAG";
    public int lastIndex = -1;
    /**
     * Preference key of the recent list for the active side: "recentSelectedLanguagesOcr" for the
     * source side and "recentResultLanguageOcr" for the target side.
     */
    public String recentKey = "recentSelectedLanguagesOcr";
    /**
     * Holds either "source" or "translation". showLanguages compares it with the requested side to
     * decide whether to clear the search text. updateDownloadStatus uses it to pick which side's
     * code to leave out of the main list.
     */
    public String selectionMode = "source";
    /**
     * Callback that onViewCreated publishes in the static AppState.purchaseCallback. It is kept
     * here so that onDestroy can tell whether the static slot still holds this sheet's callback.
     */
    private LanguageSelectedCallback purchaseRefresh;

    /**
     * Progress reports from Tesseract are received here but not acted on, since the body is empty.
     */
    @Override
    public final void onProgressValues(TessBaseAPI.ProgressValues args) {

    }

    /**
     * Returns the main adapter. It throws UninitializedPropertyAccessException when showLanguages
     * has not created the adapter yet, instead of returning null.
     */
    public final LanguageDownloadAdapter getTransLangAdapter() {
        LanguageDownloadAdapter languageSelectedAdapter = this.mTransLangAdapter;
        if (languageSelectedAdapter != null) {
            return languageSelectedAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTransLangAdapter");
        throw null;
    }

    /**
     * Linear search that returns the position of the first item whose code equals languageCode, or
     * -1 when none matches. With codes [en, fr, de], "fr" gives 1 and "xx" gives -1. It throws
     * when onViewCreated has not loaded the list yet.
     */
    public final int indexOfLanguage(String languageCode) {
        ArrayList<LanguageCode> arrayList = this.listLanguages;
        if (arrayList != null) {
            Iterator<LanguageCode> it = arrayList.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                // Intrinsics.areEqual is null-safe, so an item with a null code matches only a
                // null argument.
                if (Intrinsics.areEqual(it.next().getCode(), languageCode)) {
                    break;
                }
                i++;
            }
            return i;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
        throw null;
    }

    /**
     * Checks whether the Tesseract data for code is on disk for the tier name. "best" and
     * "standard" pick their folders, and any other value picks the fast folder. That tier's
     * tessdata subfolder is kept in tessdataDir as a side effect. A single code passes when
     * code.traineddata exists there. A code joined with "+" passes only when every part has its
     * file. For example, "eng+fra" with "best" checks best/tessdata/eng.traineddata and
     * best/tessdata/fra.traineddata.
     */
    public final boolean isLanguageDataExists(String name, String code) {
        String str;
        File file;
        Intrinsics.checkNotNullParameter(name, "dataType");
        Intrinsics.checkNotNullParameter(code, "lang");
        if (Intrinsics.areEqual(name, "best")) {
            file = this.bestDir;

            str = "tessdata";
        } else if (Intrinsics.areEqual(name, "standard")) {
            file = this.standardDir;

            str = "tessdata";
        } else {

            file = this.fastDir;

            str = "tessdata";
        }
        // tessdataDir keeps this folder after the method returns, so the last tier checked stays
        // the current one for other readers.
        this.tessdataDir = new File(file, str);
        Log.d("OCRTAG", "isLanguageDataExists: path: " + tessdataDir);
        // A plain, case-sensitive substring test. A single code without "+" skips the splitting
        // and takes the shorter path at the end of the method.
        boolean hasMultiple = StringsKt.contains(code, "+", false);
        boolean flag = true;
        if (hasMultiple) {
            // Combined languages ("eng+fra") need every part's data file.
            List<String> parts = new Regex("\\+").split(code, 0);
            List languages = parts;
            // Trailing empty parts are dropped. The scan runs backwards to the last non-empty part
            // and keeps everything up to it, as Java's own split does. "eng+fra+" splits into
            // [eng, fra, ""] and becomes [eng, fra].
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (true) {
                    if (!iterator.hasPrevious()) {
                        languages = CollectionsKt.emptyList();
                        break;
                    }
                    if (!(iterator.previous().length() == 0)) {
                        languages = CollectionsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            Object[] array = languages.toArray(new String[0]);
            String[] languageArray = (String[]) array;
            int length = languageArray.length;
            // Stops at the first missing file, so the result turns false as soon as one part lacks
            // its data. The other parts are not checked.
            for (int i = 0; i < length; i++) {
                if (!new File(this.tessdataDir, String.format("%s.traineddata", Arrays.copyOf(new Object[]{languageArray[i]}, 1))).exists()) {
                    flag = false;
                    break;
                }
            }
            return flag;
        }
        File file2 = this.tessdataDir;
        // For the code "eng" this names eng.traineddata inside the tessdata folder chosen above.
        String fileName = String.format("%s.traineddata", Arrays.copyOf(new Object[]{code}, 1));
        return new File(file2, fileName).exists();
    }

    /**
     * Makes a fresh recent-list adapter for the requested side and binds it to recyclerOne. The
     * adapter is filled with whatever recentLanguages holds at that moment. showLanguages then
     * reloads the recent list and passes the final items through updateRecentLanguages. Throws
     * when called before onViewCreated has created recentLanguages or before the binding exists.
     */
    public final void setupRecentAdapter(boolean isSource) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LanguageDownloadAdapter languageDownloadAdapter = new LanguageDownloadAdapter(isSource, context, new TranslationCallback(this, 3), new LanguageSelectedCallback(this, 2), new UpdateViewsAction(this, 1));
        this.mRecTransLangAdapter = languageDownloadAdapter;
        ArrayList<LanguageCode> arrayList = this.recentLanguages;
        if (arrayList != null) {
            // The adapter shares the recentLanguages instance rather than a copy, so later changes
            // to that list, such as the clear in showLanguages, show up in the adapter.
            languageDownloadAdapter.items = arrayList;
            languageDownloadAdapter.notifyDataSetChanged();
            FragmentOcrBinding fragmentOcrBinding = this.binding;
            if (fragmentOcrBinding != null) {
                RecyclerView recyclerView = fragmentOcrBinding.recyclerOne;
                LanguageDownloadAdapter languageDownloadAdapter2 = this.mRecTransLangAdapter;
                if (languageDownloadAdapter2 != null) {
                    recyclerView.setAdapter(languageDownloadAdapter2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecTransLangAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
            throw null;
        }
    }

    /**
     * Shows the recent group only when the list has items, and makes the list the recent adapter's
     * data. setupRecentAdapter must have run first, or the missing adapter throws.
     */
    public final void updateRecentLanguages(ArrayList<LanguageCode> arrayList) {
        FragmentOcrBinding fragmentOcrBinding = this.binding;
        if (fragmentOcrBinding != null) {
            // arrayList.isEmpty() ^ true is the negation of isEmpty, so a non-empty list gives
            // VISIBLE and an empty one gives GONE.
            fragmentOcrBinding.grpRecentLanguages.setVisibility(arrayList.isEmpty() ^ true ? View.VISIBLE : View.GONE);
            LanguageDownloadAdapter languageDownloadAdapter = this.mRecTransLangAdapter;
            if (languageDownloadAdapter != null) {
                languageDownloadAdapter.items = arrayList;
                languageDownloadAdapter.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRecTransLangAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Replaces the main adapter's items. The language group and textThree switch in opposite
     * directions: an empty list hides the group and shows textThree, and a non-empty list does the
     * reverse.
     */
    public final void updateLanguages(ArrayList<LanguageCode> arrayList) {
        FragmentOcrBinding fragmentOcrBinding = this.binding;
        if (fragmentOcrBinding != null) {
            fragmentOcrBinding.grpLanguages.setVisibility(arrayList.isEmpty() ^ true ? View.VISIBLE : View.GONE);
            FragmentOcrBinding fragmentOcrBinding2 = this.binding;
            if (fragmentOcrBinding2 != null) {
                fragmentOcrBinding2.textThree.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                LanguageDownloadAdapter transLangAdapter = getTransLangAdapter();
                transLangAdapter.items = arrayList;
                transLangAdapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // isSource switches to the source-language tab, otherwise to the target-language tab.
    public final void showLanguages(boolean isSource) {
        // Rebuilds both adapters for the chosen side. It then sets key, recentKey and
        // selectionMode, restyles the From and To buttons, and marks this side's stored language
        // as selected and the other side's as not. The main list gets every language except the
        // other side's, and the recents are reloaded from preferences under recentKey, with the
        // other side's code removed. Both button labels are set from the stored codes. match is
        // reused as the result of each first-match search in turn.
        LanguageCode match;
        // Runs first with the old recentLanguages. That list is cleared and reloaded further down,
        // and the final items arrive through updateRecentLanguages.
        setupRecentAdapter(isSource);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new adapter on every call, so the isSource value given to LanguageConfirmCallback
        // always matches the tab on screen.
        this.mTransLangAdapter = new LanguageDownloadAdapter(isSource, context, new LanguageConfirmCallback(this, isSource), new LanguageSelectedCallback(this, 1), new UpdateViewsAction(this, 0));
        LanguageDownloadAdapter languageDownloadAdapter = getTransLangAdapter();
        ArrayList<LanguageCode> arrayList = this.listLanguages;
        ArrayList arrayList2;
        if (arrayList != null) {
            // Starts with the full list. updateLanguages swaps in the filtered list at the end of
            // the method.
            languageDownloadAdapter.items = arrayList;
            languageDownloadAdapter.notifyDataSetChanged();
            FragmentOcrBinding fragmentOcrBinding = this.binding;
            if (fragmentOcrBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            fragmentOcrBinding.recyclerTwo.setAdapter(getTransLangAdapter());
            if (isSource) {
                // The search text is cleared only when switching sides, so tapping the side that
                // is already active keeps the current query.
                if (!Intrinsics.areEqual(this.selectionMode, "source")) {
                    FragmentOcrBinding fragmentOcrBinding2 = this.binding;
                    if (fragmentOcrBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentOcrBinding2.etSearch.setText("");
                }
                // These three assignments set the source tab's state, and the target branch sets
                // the matching three for the result side.
                this.selectionMode = "source";
                this.key = "Translate from OCR";
                this.recentKey = "recentSelectedLanguagesOcr";
                FragmentOcrBinding fragmentOcrBinding3 = this.binding;
                if (fragmentOcrBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The From button gets the active text colour and the To button the inactive one.
                // The target branch swaps the colours and sets its own pair of backgrounds.
                fragmentOcrBinding3.btnFrom.setBackgroundResource(2131231048);
                FragmentOcrBinding fragmentOcrBinding4 = this.binding;
                if (fragmentOcrBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding4.btnTo.setBackgroundResource(2131231071);
                FragmentOcrBinding fragmentOcrBinding5 = this.binding;
                if (fragmentOcrBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding5.btnFrom.setTextColor(ContextCompat.getColor(requireContext(), 2131100483));
                FragmentOcrBinding fragmentOcrBinding6 = this.binding;
                if (fragmentOcrBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding6.btnTo.setTextColor(ContextCompat.getColor(requireContext(), 2131099722));
                // Clears the selected flag of the item at the int index stored under "Translate to
                // OCR". The default -1, an out-of-range index or a stored value that is not an int
                // all throw. The catch lets the method carry on, so the code-based clearing below
                // still runs.
                try {
                    ArrayList<LanguageCode> arrayList3 = this.listLanguages;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                        throw null;
                    }
                    AppPreferences appPreferences = this.preferenceHelper;
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    arrayList3.get(appPreferences.prefs.getInt("Translate to OCR", -1)).setSelected(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArrayList<LanguageCode> arrayList4 = this.listLanguages;
                if (arrayList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                // Unselects the target language by code, then selects the source language, so on
                // this tab the source is the marked item. If both stored codes are equal, the same
                // item is cleared and then set, and it ends up selected.
                Iterator<LanguageCode> it = arrayList4.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    LanguageCode languageCode = match;
                    AppPreferences appPreferences2 = this.preferenceHelper;
                    if (appPreferences2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (Intrinsics.areEqual(languageCode.getCode(), appPreferences2.getTranslateToOcr())) {
                        break;
                    }
                }
                LanguageCode languageCode2 = match;
                if (languageCode2 != null) {
                    languageCode2.setSelected(false);
                }
                ArrayList<LanguageCode> arrayList5 = this.listLanguages;
                if (arrayList5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                Iterator<LanguageCode> it2 = arrayList5.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it2.next();
                    LanguageCode languageCode3 = match;
                    AppPreferences appPreferences3 = this.preferenceHelper;
                    if (appPreferences3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (Intrinsics.areEqual(languageCode3.getCode(), appPreferences3.getTranslateFromOcr())) {
                        break;
                    }
                }
                LanguageCode languageCode4 = match;
                if (languageCode4 != null) {
                    languageCode4.setSelected(true);
                }
                ArrayList<LanguageCode> arrayList6 = this.listLanguages;
                if (arrayList6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                // The main list leaves out the target language, so it cannot also be chosen as the
                // source. With from = en and to = fr, the list shows every language except fr.
                arrayList2 = new ArrayList();
                for (Object obj : arrayList6) {
                    LanguageCode languageCode5 = (LanguageCode) obj;
                    String code = languageCode5.getCode();
                    AppPreferences appPreferences4 = this.preferenceHelper;
                    if (appPreferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(code, appPreferences4.getTranslateToOcr())) {
                        arrayList2.add(obj);
                    }
                }
            } else {
                // Mirror of the source branch for the target side. Unlike that branch, no stored
                // index is cleared here; only the code searches below update the flags.
                if (!Intrinsics.areEqual(this.selectionMode, "translation")) {
                    FragmentOcrBinding fragmentOcrBinding7 = this.binding;
                    if (fragmentOcrBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentOcrBinding7.etSearch.setText("");
                }
                this.selectionMode = "translation";
                this.key = "Translate to OCR";
                this.recentKey = "recentResultLanguageOcr";
                FragmentOcrBinding fragmentOcrBinding8 = this.binding;
                if (fragmentOcrBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding8.btnFrom.setBackgroundResource(2131231049);
                FragmentOcrBinding fragmentOcrBinding9 = this.binding;
                if (fragmentOcrBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding9.btnTo.setBackgroundResource(2131231070);
                FragmentOcrBinding fragmentOcrBinding10 = this.binding;
                if (fragmentOcrBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding10.btnFrom.setTextColor(ContextCompat.getColor(requireContext(), 2131099722));
                FragmentOcrBinding fragmentOcrBinding11 = this.binding;
                if (fragmentOcrBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentOcrBinding11.btnTo.setTextColor(ContextCompat.getColor(requireContext(), 2131100483));
                ArrayList<LanguageCode> arrayList7 = this.listLanguages;
                if (arrayList7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                Iterator<LanguageCode> it3 = arrayList7.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it3.next();
                    LanguageCode languageCode6 = match;
                    AppPreferences appPreferences5 = this.preferenceHelper;
                    if (appPreferences5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (Intrinsics.areEqual(languageCode6.getCode(), appPreferences5.getTranslateFromOcr())) {
                        break;
                    }
                }
                // Unselects the source language, then selects the target one, so on this tab the
                // target is the marked item.
                LanguageCode languageCode7 = match;
                if (languageCode7 != null) {
                    languageCode7.setSelected(false);
                }
                ArrayList<LanguageCode> arrayList8 = this.listLanguages;
                if (arrayList8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                Iterator<LanguageCode> it4 = arrayList8.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it4.next();
                    LanguageCode languageCode8 = match;
                    AppPreferences appPreferences6 = this.preferenceHelper;
                    if (appPreferences6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (Intrinsics.areEqual(languageCode8.getCode(), appPreferences6.getTranslateToOcr())) {
                        break;
                    }
                }
                LanguageCode languageCode9 = match;
                if (languageCode9 != null) {
                    languageCode9.setSelected(true);
                }
                ArrayList<LanguageCode> arrayList9 = this.listLanguages;
                if (arrayList9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                    throw null;
                }
                // Leaves out the source language. With from = en and to = fr, the target list
                // shows every language except en.
                arrayList2 = new ArrayList();
                for (Object obj2 : arrayList9) {
                    LanguageCode languageCode10 = (LanguageCode) obj2;
                    String code2 = languageCode10.getCode();
                    AppPreferences appPreferences7 = this.preferenceHelper;
                    if (appPreferences7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    if (!Intrinsics.areEqual(code2, appPreferences7.getTranslateFromOcr())) {
                        arrayList2.add(obj2);
                    }
                }
            }
            ArrayList<LanguageCode> arrayList10 = this.recentLanguages;
            if (arrayList10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
                throw null;
            }
            // Clearing also empties the recent adapter's items, because setupRecentAdapter gave
            // the adapter this same list instance.
            arrayList10.clear();
            // Filtered recent list handed to the adapter at the end. It stays empty when nothing
            // is stored or fromJson returns null.
            ArrayList<LanguageCode> arrayList11 = new ArrayList<>();
            AppPreferences appPreferences8 = this.preferenceHelper;
            if (appPreferences8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                throw null;
            }
            String string = appPreferences8.getString(this.recentKey);
            // A missing or empty string leaves recentLanguages as the cleared, empty list.
            if (string != null && !(string.length() == 0)) {
                AppPreferences appPreferences9 = this.preferenceHelper;
                if (appPreferences9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                // When fromJson yields null, the cleared list stays in place. Otherwise the stored
                // list replaces the field, while the adapter still holds the old, cleared instance
                // until updateRecentLanguages runs.
                ArrayList<LanguageCode> recentList = AppExtensionsKt.fromJson(appPreferences9.getString(this.recentKey));
                if (recentList != null) {
                    this.recentLanguages = recentList;
                    // Source recents drop the target language, and target recents drop the source
                    // language, the same rule as the main list.
                    if (Intrinsics.areEqual(this.recentKey, "recentSelectedLanguagesOcr")) {
                        ArrayList<LanguageCode> arrayList12 = this.recentLanguages;
                        if (arrayList12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
                            throw null;
                        }
                        arrayList11 = new ArrayList<>();
                        for (Object obj3 : arrayList12) {
                            LanguageCode languageCode11 = (LanguageCode) obj3;
                            String code3 = languageCode11.getCode();
                            AppPreferences appPreferences10 = this.preferenceHelper;
                            if (appPreferences10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                                throw null;
                            }
                            if (!Intrinsics.areEqual(code3, appPreferences10.getTranslateToOcr())) {
                                arrayList11.add(languageCode11);
                            }
                        }
                    } else {
                        ArrayList<LanguageCode> arrayList13 = this.recentLanguages;
                        if (arrayList13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
                            throw null;
                        }
                        arrayList11 = new ArrayList<>();
                        for (Object obj4 : arrayList13) {
                            LanguageCode languageCode12 = (LanguageCode) obj4;
                            String code4 = languageCode12.getCode();
                            AppPreferences appPreferences11 = this.preferenceHelper;
                            if (appPreferences11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                                throw null;
                            }
                            if (!Intrinsics.areEqual(code4, appPreferences11.getTranslateFromOcr())) {
                                arrayList11.add(languageCode12);
                            }
                        }
                    }
                }
            }
            ArrayList<LanguageCode> arrayList14 = this.recentLanguages;
            if (arrayList14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
                throw null;
            }
            // This visibility follows the unfiltered recentLanguages. updateRecentLanguages sets
            // it again below, from the list it is actually given.
            if (arrayList14.size() > 0) {
                FragmentOcrBinding fragmentOcrBinding12 = this.binding;
                if (fragmentOcrBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Group group = fragmentOcrBinding12.grpRecentLanguages;
                Intrinsics.checkNotNullExpressionValue(group, "binding.grpRecentLanguages");
                group.setVisibility(View.VISIBLE);
            } else {
                FragmentOcrBinding fragmentOcrBinding13 = this.binding;
                if (fragmentOcrBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Group group2 = fragmentOcrBinding13.grpRecentLanguages;
                Intrinsics.checkNotNullExpressionValue(group2, "binding.grpRecentLanguages");
                group2.setVisibility(View.GONE);
            }
            // Both button labels come from the stored codes, whichever tab is active. Each label
            // uses the name of the first language whose code matches.
            AppPreferences appPreferences12 = this.preferenceHelper;
            if (appPreferences12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                throw null;
            }
            FragmentOcrBinding fragmentOcrBinding14 = this.binding;
            if (fragmentOcrBinding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ArrayList<LanguageCode> arrayList15 = this.listLanguages;
            if (arrayList15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                throw null;
            }
            Iterator<LanguageCode> it5 = arrayList15.iterator();
            while (true) {
                if (!it5.hasNext()) {
                    match = null;
                    break;
                }
                match = it5.next();
                if (Intrinsics.areEqual(match.getCode(), appPreferences12.getTranslateFromOcr())) {
                    break;
                }
            }
            LanguageCode languageCode13 = match;
            fragmentOcrBinding14.btnFrom.setText(String.valueOf(languageCode13 != null ? languageCode13.getName() : null));
            FragmentOcrBinding fragmentOcrBinding15 = this.binding;
            if (fragmentOcrBinding15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ArrayList<LanguageCode> arrayList16 = this.listLanguages;
            if (arrayList16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                throw null;
            }
            Iterator<LanguageCode> it6 = arrayList16.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    match = null;
                    break;
                }
                match = it6.next();
                if (Intrinsics.areEqual(match.getCode(), appPreferences12.getTranslateToOcr())) {
                    break;
                }
            }
            LanguageCode languageCode14 = match;
            fragmentOcrBinding15.btnTo.setText(String.valueOf(languageCode14 != null ? languageCode14.getName() : null));
            // The main list gets the filtered list, and the same call sets the group and textThree
            // for an empty or non-empty result.
            updateLanguages(arrayList2);
            // The filtered recents are shown when any remain. Otherwise the whole recentLanguages
            // list is passed, so the recent group ends up hidden only when recentLanguages itself
            // is empty.
            if (!arrayList11.isEmpty()) {
                updateRecentLanguages(arrayList11);
                return;
            }
            ArrayList<LanguageCode> arrayList19 = this.recentLanguages;
            if (arrayList19 != null) {
                updateRecentLanguages(arrayList19);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recentLanguages");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
            throw null;
        }
    }

    /**
     * Records the result of a language download. The flag is written in the recent store under
     * selectedLangOcrCode and under selectedLangCode, and set on the first list item whose OCR
     * code matches. The main adapter then gets the list without the other side's language. Throws
     * when activity or either selected code is unset.
     */
    public final void updateDownloadStatus(boolean isDownloaded) {
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPreferences appPreferences = AppExtensionsKt.createRecentStore(activity);
        String ocrCode = this.selectedLangOcrCode;
        if (ocrCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedLangOcrCode");
            throw null;
        }
        appPreferences.putBoolean2(ocrCode, isDownloaded);
        Activity activity2 = this.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPreferences appPreferences2 = AppExtensionsKt.createRecentStore(activity2);
        String langCode = this.selectedLangCode;
        if (langCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedLangCode");
            throw null;
        }
        appPreferences2.putBoolean2(langCode, isDownloaded);
        ArrayList<LanguageCode> arrayList = this.listLanguages;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
            throw null;
        }
        String ocrCode2 = this.selectedLangOcrCode;
        if (ocrCode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedLangOcrCode");
            throw null;
        }
        // Only the first item with a matching OCR code is updated, and the loop ends there.
        for (LanguageCode languageCode : arrayList) {
            if (Intrinsics.areEqual(languageCode.getOcrCode(), ocrCode2)) {
                languageCode.setDownloaded(isDownloaded);
                break;
            }
        }
        this.listLanguages = arrayList;
        AppPreferences appPreferences3 = this.preferenceHelper;
        if (appPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
            throw null;
        }
        // The main list is rebuilt without the code of the other side, matching the list built
        // by showLanguages for the active tab.
        String targetCode = Intrinsics.areEqual(this.selectionMode, "source") ? appPreferences3.getTranslateToOcr() : appPreferences3.getTranslateFromOcr();
        ArrayList<LanguageCode> arrayList2 = this.listLanguages;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
            throw null;
        }
        Collection<LanguageCode> filtered = new ArrayList<>();
        for (LanguageCode languageCode2 : arrayList2) {
            if (!Intrinsics.areEqual(languageCode2.getCode(), targetCode)) {
                filtered.add(languageCode2);
            }
        }
        ArrayList<LanguageCode> arrayList3 = new ArrayList<>(filtered);
        // Only the main adapter's items change here. Unlike updateLanguages, this leaves
        // grpLanguages and textThree as they were.
        getTransLangAdapter().setItems(arrayList3);
    }

    /**
     * Clears the static purchase callback only if it is still the one this sheet set, so a
     * callback published by a newer sheet stays in place.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AppState.purchaseCallback == this.purchaseRefresh) {
            AppState.purchaseCallback = null;
        }
    }

    /**
     * activity is recorded only when the context is an Activity. If the host does not implement
     * InputUpdater, only the ClassCastException is swallowed, and inputUpdater stays null.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        try {
            Activity activity = this.activity;
            if (activity != null) {
                // The cast is evaluated before the assignment, so a failed cast leaves
                // inputUpdater at its previous value.
                this.inputUpdater = (InputUpdater) activity;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by identity against the bound views. Close dismisses the sheet, From and To
     * switch tabs through showLanguages, and the clear icon empties the search field. Any other
     * view is ignored. Throws when it is called before the binding exists.
     */
    @Override
    public final void onClick(View view) {
        FragmentOcrBinding fragmentOcrBinding = this.binding;
        if (fragmentOcrBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (Intrinsics.areEqual(view, fragmentOcrBinding.ivClose)) {
            dismiss();
            return;
        }
        FragmentOcrBinding fragmentOcrBinding2 = this.binding;
        if (fragmentOcrBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (Intrinsics.areEqual(view, fragmentOcrBinding2.btnFrom)) {
            showLanguages(true);
            return;
        }
        FragmentOcrBinding fragmentOcrBinding3 = this.binding;
        if (fragmentOcrBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting empty text goes through the same path as typing, so the SearchTextWatcher added
        // in onViewCreated sees the change.
        if (Intrinsics.areEqual(view, fragmentOcrBinding3.ivClearSearch)) {
            FragmentOcrBinding fragmentOcrBinding4 = this.binding;
            if (fragmentOcrBinding4 != null) {
                fragmentOcrBinding4.etSearch.setText("");
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        FragmentOcrBinding fragmentOcrBinding5 = this.binding;
        if (fragmentOcrBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (Intrinsics.areEqual(view, fragmentOcrBinding5.btnTo)) {
            showLanguages(false);
        }
    }

    /**
     * Takes the dialog from the superclass, a BottomSheetDialog for this fragment type, and
     * attaches a DialogShowListener to it before returning it unchanged.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        dialog.setOnShowListener(new DialogShowListener(dialog, 2));
        return dialog;
    }

    /**
     * Inflates the layout and looks up each required child view. The first one that is missing
     * ends the lookup, and its id names it in a NullPointerException. Some views are only checked
     * for presence and are not kept in the binding. On success the sheet starts in a loading
     * state, the bottom sheet is expanded, and a screen_active event is tracked before the root
     * view is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = inflater.inflate(2131558513, viewGroup, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // view that was not found.
        int i = 2131362014;
        if (((LinearLayoutCompat) ViewBindings.findChildViewById(inflatedView, 2131362014)) != null) {
            i = 2131362050;
            if (((CardView) ViewBindings.findChildViewById(inflatedView, 2131362050)) != null) {
                i = 2131362069;
                if (((ProgressBar) ViewBindings.findChildViewById(inflatedView, 2131362069)) != null) {
                    i = 2131362260;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflatedView, 2131362260);
                    if (editText != null) {
                        i = 2131362332;
                        Group group = (Group) ViewBindings.findChildViewById(inflatedView, 2131362332);
                        if (group != null) {
                            i = 2131362338;
                            Group group2 = (Group) ViewBindings.findChildViewById(inflatedView, 2131362338);
                            if (group2 != null) {
                                i = 2131362405;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedView, 2131362405);
                                if (imageView != null) {
                                    i = 2131362406;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflatedView, 2131362406);
                                    if (imageView2 != null) {
                                        i = 2131362412;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflatedView, 2131362412);
                                        if (imageView3 != null) {
                                            i = 2131362544;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflatedView, 2131362544);
                                            if (linearLayout != null) {
                                                i = 2131362545;
                                                if (((LinearLayout) ViewBindings.findChildViewById(inflatedView, 2131362545)) != null) {
                                                    i = 2131362562;
                                                    View adsView = ViewBindings.findChildViewById(inflatedView, 2131362562);
                                                    if (adsView != null) {
                                                        i = 2131362933;
                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, 2131362933);
                                                        if (recyclerView != null) {
                                                            i = 2131362934;
                                                            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflatedView, 2131362934);
                                                            if (recyclerView2 != null) {
                                                                i = 2131362972;
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, 2131362972);
                                                                if (constraintLayout != null) {
                                                                    i = 2131363009;
                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflatedView, 2131363009);
                                                                    if (shimmerFrameLayout != null) {
                                                                        i = 2131363112;
                                                                        View separatorView = ViewBindings.findChildViewById(inflatedView, 2131363112);
                                                                        if (separatorView != null) {
                                                                            i = 2131363186;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflatedView, 2131363186)) != null) {
                                                                                i = 2131363212;
                                                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, 2131363212);
                                                                                if (textView != null) {
                                                                                    i = 2131363218;
                                                                                    if (((TextView) ViewBindings.findChildViewById(inflatedView, 2131363218)) != null) {
                                                                                        i = 2131363222;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedView, 2131363222);
                                                                                        if (textView2 != null) {
                                                                                            i = 2131363232;
                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflatedView, 2131363232);
                                                                                            if (textView3 != null) {
                                                                                                i = 2131363289;
                                                                                                Group group3 = (Group) ViewBindings.findChildViewById(inflatedView, 2131363289);
                                                                                                if (group3 != null) {
                                                                                                    this.binding = new FragmentOcrBinding((ConstraintLayout) inflatedView, editText, group, group2, imageView, imageView2, imageView3, linearLayout, adsView, recyclerView, recyclerView2, constraintLayout, shimmerFrameLayout, separatorView, textView, textView2, textView3, group3);
                                                                                                    // Starts the sheet in its loading state: this
                                                                                                    // content layout and linearSelector are hidden,
                                                                                                    // while viewLoading and shimmerLayout are shown.
                                                                                                    constraintLayout.setVisibility(View.INVISIBLE);
                                                                                                    FragmentOcrBinding fragmentOcrBinding = this.binding;
                                                                                                    if (fragmentOcrBinding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Group group4 = fragmentOcrBinding.viewLoading;
                                                                                                    Intrinsics.checkNotNullExpressionValue(group4, "binding.viewLoading");
                                                                                                    group4.setVisibility(View.VISIBLE);
                                                                                                    FragmentOcrBinding fragmentOcrBinding2 = this.binding;
                                                                                                    if (fragmentOcrBinding2 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    View view = fragmentOcrBinding2.linearSelector;
                                                                                                    Intrinsics.checkNotNullExpressionValue(view, "binding.linearSelector");
                                                                                                    view.setVisibility(View.INVISIBLE);
                                                                                                    FragmentOcrBinding fragmentOcrBinding3 = this.binding;
                                                                                                    if (fragmentOcrBinding3 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    View view2 = fragmentOcrBinding3.shimmerLayout;
                                                                                                    Intrinsics.checkNotNullExpressionValue(view2, "binding.shimmerLayout");
                                                                                                    view2.setVisibility(View.VISIBLE);
                                                                                                    // getDialog returns the dialog built in
                                                                                                    // onCreateDialog. The instanceof test turns any
                                                                                                    // dialog that is not a BottomSheetDialog into a
                                                                                                    // no-op.
                                                                                                    Dialog dialog = getDialog();
                                                                                                    BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
                                                                                                    if (bottomSheetDialog != null) {
                                                                                                        BottomSheetBehavior<FrameLayout> behavior = bottomSheetDialog.getBehavior();
                                                                                                        if (behavior != null) {
                                                                                                            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the
                                                                                                            // sheet opens fully expanded instead of collapsed.
                                                                                                            behavior.setState(3);
                                                                                                            behavior.setFitToContents(false);
                                                                                                        }
                                                                                                    }
                                                                                                    if (this.activity == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Reports the sheet to the analytics helper as an
                                                                                                    // active screen, with action_type "dialog" and
                                                                                                    // action_name "language".
                                                                                                    AbstractEventEncoder.trackCustomEvent("screen_active", Arrays.copyOf(new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "language")}, 2));
                                                                                                    FragmentOcrBinding fragmentOcrBinding4 = this.binding;
                                                                                                    if (fragmentOcrBinding4 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ConstraintLayout constraintLayout2 = fragmentOcrBinding4.root;
                                                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                                                                                                    return constraintLayout2;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    /**
     * Loads the language list, seeds flags on first open, wires the listeners, prepares the tier
     * folders, decides about the ad and publishes the purchase callback. No adapter is set here;
     * showLanguages creates both. It needs onAttach to have stored an Activity and onCreateView to
     * have built the binding.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The store kept here serves the selection and recent-list reads of this sheet.
        // updateDownloadStatus and the first-open seeding build their own stores from the
        // activity.
        this.preferenceHelper = AppExtensionsKt.createRecentStore(context);
        Bundle arguments = getArguments();
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        String str = null;
        // An IOException leaves str null, and a JsonSyntaxException leaves the list null. Either
        // way checkNotNull then throws a NullPointerException, so the sheet cannot start without a
        // readable, parsable asset.
        try {
            InputStream stream = context2.getAssets().open("languages.json");
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(fileName)");
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            str = new String(bytes, Charsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<LanguageCode> arrayList = null;
        if (str != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                // LanguageCode objects rather than generic maps.
                arrayList = new Gson().fromJson(str, new TypeToken<ArrayList<LanguageCode>>() {}.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                arrayList = null;
            }
        }
        Intrinsics.checkNotNull(arrayList);
        this.listLanguages = arrayList;
        AppPreferences appPreferences = this.preferenceHelper;
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
            throw null;
        }
        // Runs only while IS_FIRST_TIME_OPEN_OCR is unset or false. Tesseract-supported languages
        // get false under their code and the others get true. updateDownloadStatus later writes
        // its download result under this same per-code key.
        if (!appPreferences.prefs.getBoolean("IS_FIRST_TIME_OPEN_OCR", false)) {
            AppPreferences appPreferences2 = this.preferenceHelper;
            if (appPreferences2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                throw null;
            }
            // The flag is written before the loop, so the seeding does not repeat on later opens
            // even if the loop stops partway.
            appPreferences2.putBoolean2("IS_FIRST_TIME_OPEN_OCR", true);
            ArrayList<LanguageCode> arrayList2 = this.listLanguages;
            if (arrayList2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listLanguages");
                throw null;
            }
            Iterator<LanguageCode> it = arrayList2.iterator();
            while (it.hasNext()) {
                LanguageCode next = it.next();
                // Logs each language's name and its downloaded flag as parsed from the asset.
                StringBuilder sb = new StringBuilder("initData: name: ");
                sb.append(next.getName());
                sb.append(" isDownloaded: ");
                sb.append(next.isDownloaded());
                Log.d(this.tag, sb.toString());
                if (next.isTessSupported()) {
                    Activity activity = this.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppExtensionsKt.createRecentStore(activity).putBoolean2(next.getCode(), false);
                } else {
                    Activity activity2 = this.activity;
                    if (activity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    AppExtensionsKt.createRecentStore(activity2).putBoolean2(next.getCode(), true);
                }
            }
        }
        // Starts empty, so that setupRecentAdapter has a list to bind before showLanguages reads
        // the stored one.
        this.recentLanguages = new ArrayList<>();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The show listener receives this sheet and the fragment arguments read at the top of
            // this method.
            dialog.setOnShowListener(new com.applovin.impl.privacy.a.l_2(2, this, arguments));
        }
        FragmentOcrBinding fragmentOcrBinding = this.binding;
        if (fragmentOcrBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All four clickable views share onClick, which tells them apart by comparing identity
        // with the bound views.
        fragmentOcrBinding.ivClose.setOnClickListener(this);
        FragmentOcrBinding fragmentOcrBinding2 = this.binding;
        if (fragmentOcrBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentOcrBinding2.ivClearSearch.setOnClickListener(this);
        FragmentOcrBinding fragmentOcrBinding3 = this.binding;
        if (fragmentOcrBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentOcrBinding3.btnFrom.setOnClickListener(this);
        FragmentOcrBinding fragmentOcrBinding4 = this.binding;
        if (fragmentOcrBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentOcrBinding4.btnTo.setOnClickListener(this);
        FragmentOcrBinding fragmentOcrBinding5 = this.binding;
        if (fragmentOcrBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus changes, text changes and editor actions on the search field each get their own
        // handler object bound to this sheet.
        fragmentOcrBinding5.etSearch.setOnFocusChangeListener(new com.google.android.material.datepicker.c_2(this, 5));
        FragmentOcrBinding fragmentOcrBinding6 = this.binding;
        if (fragmentOcrBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = fragmentOcrBinding6.etSearch;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.etSearch");
        textView.addTextChangedListener(new SearchTextWatcher(this, 6));
        FragmentOcrBinding fragmentOcrBinding7 = this.binding;
        if (fragmentOcrBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentOcrBinding7.etSearch.setOnEditorActionListener(new EditorActionListener(3));
        Activity activity3 = this.activity;
        if (activity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Registered with the host activity, so it needs onAttach to have stored an Activity.
        ActivityBackHandler.register(activity3, new LanguageSearchWatcher(this));
        ResponseHolder responseHolder = ResponseHolder.getInstance();
        Activity activity4 = this.activity;
        if (activity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The shared holder keeps the first application context it was given. Later sheets reuse
        // it, and its preferences come from that same context.
        if ((Context) responseHolder.first == null) {
            responseHolder.first = activity4.getApplicationContext();
        }
        if ((SharedPreferences) responseHolder.second == null) {
            responseHolder.second = PreferenceManager.getDefaultSharedPreferences((Context) responseHolder.first);
        }
        Activity activity5 = this.activity;
        if (activity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable. checkNotNull then
        // throws a NullPointerException, so the sheet needs that storage to open.
        File externalFilesDir = activity5.getExternalFilesDir("best");
        Intrinsics.checkNotNull(externalFilesDir);
        this.bestDir = new File(externalFilesDir.getAbsolutePath());
        Activity activity6 = this.activity;
        if (activity6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        File externalFilesDir2 = activity6.getExternalFilesDir("fast");
        Intrinsics.checkNotNull(externalFilesDir2);
        this.fastDir = new File(externalFilesDir2.getAbsolutePath());
        Activity activity7 = this.activity;
        if (activity7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        File externalFilesDir3 = activity7.getExternalFilesDir("standard");
        Intrinsics.checkNotNull(externalFilesDir3);
        this.standardDir = new File(externalFilesDir3.getAbsolutePath());
        // mkdirs does nothing when a folder already exists, so repeat opens leave existing data in
        // place. Each tier also gets a tessdata subfolder, and tessdataDir ends on the fast tier's
        // folder.
        File file = this.bestDir;
        Intrinsics.checkNotNull(file);
        file.mkdirs();
        File file2 = this.standardDir;
        Intrinsics.checkNotNull(file2);
        file2.mkdirs();
        File file3 = this.fastDir;
        Intrinsics.checkNotNull(file3);
        file3.mkdirs();
        (this.tessdataDir = new File(this.bestDir, "tessdata")).mkdirs();
        (this.tessdataDir = new File(this.standardDir, "tessdata")).mkdirs();
        (this.tessdataDir = new File(this.fastDir, "tessdata")).mkdirs();
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        // Ads load only when the device is online and the stored IS_PURCHASED flag is false. In
        // both other cases the ad container is hidden.
        if (AppExtensionsKt.isInternetConnected(fragmentActivity)) {
            FragmentActivity fragmentActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
            if (!AppExtensionsKt.createRecentStore(fragmentActivity2).prefs.getBoolean("IS_PURCHASED", false)) {
                CoreController controller = CoreController.repository.getInstance();
                FragmentActivity fragmentActivity3 = requireActivity();
                FragmentOcrBinding fragmentOcrBinding8 = this.binding;
                if (fragmentOcrBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View adsView = fragmentOcrBinding8.mainAdsNative;
                // mainAdsNative is passed as a ViewGroup, or as null when it is not one.
                controller.loadNativeAds(fragmentActivity3, adsView instanceof ViewGroup ? (ViewGroup) adsView : null, "dialog_languages_native_banner", "dialog_languages_native_banner", AdsLayoutType.CUSTOM_MINI_LAYOUT, new LoggingAdListener(12));
            } else {
                FragmentOcrBinding fragmentOcrBinding9 = this.binding;
                if (fragmentOcrBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View view2 = fragmentOcrBinding9.mainAdsNative;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.mainAdsNative");
                view2.setVisibility(View.GONE);
            }
        } else {
            FragmentOcrBinding fragmentOcrBinding10 = this.binding;
            if (fragmentOcrBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view3 = fragmentOcrBinding10.mainAdsNative;
            Intrinsics.checkNotNullExpressionValue(view3, "binding.mainAdsNative");
            view3.setVisibility(View.GONE);
        }
        // Stored in a static field, so it refers to this sheet until something else replaces it or
        // this sheet is destroyed.
        this.purchaseRefresh = new LanguageSelectedCallback(this, 0);
        AppState.purchaseCallback = this.purchaseRefresh;
        FragmentOcrBinding fragmentOcrBinding11 = this.binding;
        if (fragmentOcrBinding11 != null) {
            // recyclerTwo has no adapter yet at this point; showLanguages sets one later. The
            // touch listener stays attached when the adapter is replaced.
            fragmentOcrBinding11.recyclerTwo.addOnItemTouchListener(new BottomSheetDraggableTouchListenerOcr(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
