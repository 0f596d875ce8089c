/*
 * Holds the dictionary repository and the recent entry currently shown, and turns that entry's
 * stored JSON response into readable text. The live data is filled from outside, for example by
 * RecentCollector. buildDefinitionText reads its current value on each call, so the text reflects
 * whichever entry was last published.
 */
package app.dictionary.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.helper.language.database.dic.history.Recentt;
import com.helper.language.dicc.Definition;
import com.helper.language.dicc.DictionaryWord;
import com.helper.language.dicc.DictionaryWordItem;
import com.helper.language.dicc.Meaning;
import com.helper.language.dicc.Phonetic;
import com.helper.language.repository.DiccRepoo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DictionaryViewModel extends ViewModel {

    public final DiccRepoo repository;
    /**
     * Current recent entry. Until a value is published it is empty, and buildDefinitionText then
     * returns an empty string.
     */
    public final MutableLiveData<Recentt> recentLiveData;

    public DictionaryViewModel(DiccRepoo diccRepoo) {
        this.repository = diccRepoo;
        this.recentLiveData = new MutableLiveData<>();
    }

    // Formats the stored dictionary response of the current entry as plain text
    public final String buildDefinitionText() {
        DictionaryWord dictionaryWord;
        Recentt recent = this.recentLiveData.getValue();
        String response;
        if (recent != null && (response = recent.getResponse()) != null) {
            // The response is parsed with Gson on every call; nothing is cached between calls.
            dictionaryWord = new Gson().fromJson(response, DictionaryWord.class);
        } else {
            dictionaryWord = null;
        }
        if (dictionaryWord != null) {
            StringBuilder builder = new StringBuilder();
            StringBuilder header = new StringBuilder();
            // Only the first item supplies the headword; later items add phonetics and meanings
            // but no header.
            DictionaryWordItem firstItem = dictionaryWord.get(0);
            header.append(firstItem.getWord());
            header.append(" \n\n");
            builder.append(header.toString());
            for (DictionaryWordItem item : dictionaryWord) {
                // Only an item's first phonetic is shown, and an item with no phonetics gets no
                // phonetics line.
                if (!item.getPhonetics().isEmpty()) {
                    StringBuilder phoneticLine = new StringBuilder();
                    phoneticLine.append("Phonetics: ");
                    Phonetic phonetic = (Phonetic) item.getPhonetics().get(0);
                    phoneticLine.append(phonetic.getText());
                    phoneticLine.append(" \n\n");
                    builder.append(phoneticLine.toString());
                }
                // Example: word run, phonetic /rʌn/, meaning verb with definition move fast,
                // example run home and synonyms sprint and dash yields "run \n\nPhonetics: /rʌn/
                // \n\nverb \n\n• move fast \nExample: run home \nSynonyms: sprint, dash \n\n".
                for (Meaning meaning : item.getMeanings()) {
                    builder.append(meaning.getPartOfSpeech() + " \n\n");
                    for (Definition definition : meaning.getDefinitions()) {
                        builder.append("• " + definition.getDefinition() + " \n");
                        if (definition.getExample() != null) {
                            builder.append("Example: " + definition.getExample() + " \n");
                        }
                    }
                    if (!meaning.getSynonyms().isEmpty()) {
                        // A limit of -1 joins every synonym with no truncation marker. Empty lists
                        // are skipped entirely, so no label appears for them.
                        builder.append("Synonyms: " + CollectionsKt.joinToString((Iterable) meaning.getSynonyms(), ", ", "", "", -1, "...", null) + " \n");
                    }
                    if (!meaning.getAntonyms().isEmpty()) {
                        builder.append("Antonyms: " + CollectionsKt.joinToString((Iterable) meaning.getAntonyms(), ", ", "", "", -1, "...", null) + " \n");
                    }
                    builder.append("\n");
                }
            }
            String text = builder.toString();
            Intrinsics.checkNotNullExpressionValue(text, "stringBuilder.toString()");
            return text;
        }
        // Reached when there is no entry or the entry has no stored response.
        String empty = "";
        return empty;
    }
}
