/*
 * Holds the favourites list for the screen and a selection flag that other code sets and reads,
 * and runs bookmark loading and deletion in the view model's coroutine scope. formatWord turns one
 * stored favourite's saved dictionary JSON into the plain text used when sharing.
 */
package welnovel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.Gson;
import com.helper.language.database.dic.fav.Favourites;
import com.helper.language.dicc.Definition;
import com.helper.language.dicc.DictionaryWord;
import com.helper.language.dicc.DictionaryWordItem;
import com.helper.language.dicc.Meaning;
import com.helper.language.dicc.Phonetic;
import com.helper.language.repository.DiccRepoo;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WelnoVelViewModel extends ViewModel {

    /**
     * Value is a list of favourites; getValue returns null until one is set.
     */
    public final MutableLiveData items;

    /**
     * Cleared by the page listener when the page changes during selection.
     */
    public boolean isSelectionMode;

    public final DiccRepoo repository;

    public WelnoVelViewModel(DiccRepoo repository) {
        this.repository = repository;
        this.items = new MutableLiveData();
    }

    /** Keeps items in step with the stored bookmarks while this view model lives. */
    public final void loadFavourites() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFavouritesJob(this));
    }

    public final void deleteBookmarks(List items) {
        // The list is copied, so later changes to the caller's list do not change what is deleted;
        // the delete runs on the IO dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteBookmarkContinuation(this, new ArrayList(items), null));
    }

    /** Deletes every bookmark shown. */
    public final void deleteFavorites() {
        List current = (List) this.items.getValue();
        // With no value yet an empty list is passed, so a delete job still launches with nothing
        // to delete.
        deleteBookmarks(current != null ? current : new ArrayList());
    }


    public static String formatWord(Favourites item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Every get(0) here except phonetics needs a non-empty list: words, meanings and definitions.
        Object firstEntry =
                (new Gson()).fromJson(item.getResponse(), DictionaryWord.class).get(0);
        Intrinsics.checkNotNullExpressionValue(firstEntry, "Gson().fromJson(item.res…onaryWord::class.java)[0]");
        DictionaryWordItem wordItem = (DictionaryWordItem) firstEntry;
        String word = wordItem.getWord();
        String phoneticText = wordItem.getPhonetics().isEmpty() ? null : ((Phonetic) wordItem.getPhonetics().get(0)).getText();
        // Slashes are removed from the first phonetic, so "/rʌn/" becomes "rʌn"; no phonetics
        // gives an empty string.
        String phonetic = StringsKt.replace(phoneticText == null ? "" : phoneticText, "/", "", false);

        String definition = ((Definition) ((Meaning) wordItem.getMeanings().get(0)).getDefinitions().get(0)).getDefinition();
        String example = ((Definition) ((Meaning) wordItem.getMeanings().get(0)).getDefinitions().get(0)).getExample();
        String exampleText = example;
        if (example == null) {
            exampleText = "";
        }

        // Layout is word, blank line, phonetic, blank line, definition, a space and a blank line,
        // then the example or an empty string.
        return new StringBuilder().append(word).append("\n\n").append(phonetic).append("\n\n").append(definition)
                .append(" \n\n").append(exampleText).toString();
    }

}
