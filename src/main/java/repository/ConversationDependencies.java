package repository;

import androidx.lifecycle.MutableLiveData;

import app.util.AppPreferences;
import database.AppDaoHolder;
import history.HistoryDao;

/**
 * The phrasebook repository, one per app (a Koin single): the phrase database, the favourite
 * phrases DAO and the LiveData that the phrase screens observe.
 */
public final class ConversationDependencies {
    public final AppPreferences preferences;
    public final AppDaoHolder databaseHelper;
    public final HistoryDao favPhrasesDao;
    /** The phrase categories of the chosen language. */
    public final MutableLiveData categories = new MutableLiveData();
    /** Same object as categories, under the name the view model reads. */
    public final MutableLiveData items = categories;
    public final MutableLiveData storageFull = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();

    public ConversationDependencies(AppPreferences preferences, AppDaoHolder databaseHelper, HistoryDao favPhrasesDao) {
        this.preferences = preferences;
        this.databaseHelper = databaseHelper;
        this.favPhrasesDao = favPhrasesDao;
    }
}
