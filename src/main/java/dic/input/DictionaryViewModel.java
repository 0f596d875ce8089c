/*
 * Holds the dictionary screen's state as LiveData and starts the coroutine jobs that fill or
 * change it through the repository. Search, suggestion, delete and clear requests each launch a
 * job in the view-model scope, so they are cancelled when the view model is cleared; suggestions,
 * deletes and clears run on the IO dispatcher, while search keeps the scope's own main-thread
 * context. It also builds the speech-recognition intent and turns a stored recent entry into
 * shareable text.
 */
package dic.input;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.helper.language.database.dic.history.Recentt;
import com.helper.language.dicc.Definition;
import com.helper.language.dicc.DictionaryWord;
import com.helper.language.dicc.DictionaryWordItem;
import com.helper.language.dicc.Meaning;
import com.helper.language.repository.DiccRepoo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

public final class DictionaryViewModel extends ViewModel {

    /**
     * Shared by every job launched here; the jobs reach it through this field rather than being
     * handed it separately.
     */
    public final DiccRepoo repo;

    public final MutableLiveData<List<Recentt>> results;

    /**
     * Raw type; SuggestedWordsJob posts a List of String into it from a background thread.
     */
    public final MutableLiveData suggestions;

    /**
     * Written by ApplyRecentListJob with setValue, so that job must run on the main thread.
     */
    public final MutableLiveData<List<Recentt>> recentList;

    public boolean pending;

    public DictionaryViewModel(DiccRepoo repo) {
        this.repo = repo;
        this.results = new MutableLiveData();
        this.suggestions = new MutableLiveData();
        this.recentList = new MutableLiveData();
    }

    public final void search(DicsInputDataActivity activity, String str) {
        // No dispatcher is given, so SearchJob runs in the view-model scope's own context with the
        // activity and query captured.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchJob(this, str, activity, null));
    }

    /**
     * Keeps results and recentList in step with the stored recent words until the calling
     * coroutine is cancelled.
     */
    public final Object loadHistory(Continuation continuation) {
        // The body is invoked with the caller's continuation instead of being launched as a
        // separate job, so it runs as part of the caller.
        return new LoadHistoryCoroutine(this, null).invoke(ViewModelKt.getViewModelScope(this), continuation);
    }

    /** Looks up the suggested words for query off the main thread; they arrive in suggestions. */
    public final void loadSuggestions(String query) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SuggestedWordsJob(this, query, null));
    }

    public final void deleteRecent(List items) {
        // The items go to DeleteRecentJob as given; an empty list still launches a job.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteRecentJob(this, items, null));
    }

    /** Deletes every recent word. */
    public final void clearAll() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClearRecentJob(repo));
    }

    /**
     * Builds a free-form recognition intent pinned to US English with partial results turned on.
     */
    public static Intent createSpeechIntent() {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE", "en-US");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en-US");
        intent.putExtra("android.speech.extra.SUPPORTED_LANGUAGES", "en-US");
        intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", "en-US");
        intent.putExtra("calling_package", "en-US");
        intent.putExtra("android.speech.extra.RESULTS", "en-US");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        return intent;
    }

    public static String formatRecent(Recentt recent) {
        // The stored response is parsed as a DictionaryWord list and only its first entry is used;
        // get(0) throws IndexOutOfBoundsException if the list is empty.
        DictionaryWordItem dictionaryWordItem = (DictionaryWordItem) new Gson().fromJson(recent.getResponse(), DictionaryWord.class).get(0);
        Log.e("word", dictionaryWordItem.toString());
        String word = dictionaryWordItem.getWord();
        // Definition and example both come from the first definition of the first meaning; every
        // other meaning and definition is dropped.
        String definition = ((Definition) ((Meaning) dictionaryWordItem.getMeanings().get(0)).getDefinitions().get(0)).getDefinition();
        String example = ((Definition) ((Meaning) dictionaryWordItem.getMeanings().get(0)).getDefinitions().get(0)).getExample();
        // A missing example becomes an empty string so the text never contains the word null.
        if (example == null) {
            example = "";
        }
        // Example: word run, definition to move fast and no example give run, a blank line, the
        // definition followed by a space, another blank line, then nothing.
        return word + "\n\n" + definition + " \n\n" + example;
    }
}
