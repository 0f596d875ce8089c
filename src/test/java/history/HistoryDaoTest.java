/*
 * Builds the app's Room database under Robolectric and runs every insert, delete and query on one
 * background thread, waiting for each result. Inserts and deletes go through HistoryCallable,
 * where mode 1 inserts and mode 0 deletes. The raw queries go through HistoryQueryCallable, with
 * the same SQL the screens use.
 */
package history;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomSQLiteQuery;
import androidx.test.core.app.ApplicationProvider;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import translate.all.language.translator.cameratranslator.db.AppDatabase;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

/** Translations saved through the app's Room database, read back with the screens' queries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HistoryDaoTest {
    /**
     * Room refuses queries on the main thread, so every database call is sent to this single
     * worker.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AppDatabase database;
    private HistoryDao dao;

    @Before
    public void openDatabase() {
        Context context = ApplicationProvider.getApplicationContext();
        database = Room.databaseBuilder(context, AppDatabase.class, "translate.db").build();
        dao = database.getFavPhrasesDao();
    }

    @After
    public void closeDatabase() {
        // The database is closed before the worker stops, and each test opens a new one in
        // openDatabase.
        database.close();
        io.shutdown();
    }

    private Object run(Callable<?> callable) throws Exception {
        // get blocks until the callable finishes and rethrows any failure wrapped in an
        // ExecutionException, so a failed call fails the test.
        return io.submit(callable).get();
    }

    @SuppressWarnings("unchecked")
    private List<TranslationHistory> query(String sql, int mode) throws Exception {
        // Zero bound arguments, because the SQL passed in has no placeholders.
        return (List<TranslationHistory>) run(new HistoryQueryCallable(dao, RoomSQLiteQuery.acquire(sql, 0), mode));
    }

    @Test
    public void savedTranslationsComeBackNewestFirst() throws Exception {
        // In mode 1 the callable returns the new row's id, which the assertions below compare.
        long first = (Long) run(new HistoryCallable(dao, new TranslationHistory("hello", "hola", "English", "en", "Spanish", "es", 1000L), 1));
        long second = (Long) run(new HistoryCallable(dao, new TranslationHistory("thanks", "gracias", "English", "en", "Spanish", "es", 2000L), 1));

        // TranslationFragment's query for the History screen
        List<TranslationHistory> history = query("SELECT * FROM TranslationHistory ORDER BY date DESC", 0);
        assertEquals(2, history.size());
        // The dates 2000 and 1000 put the second row first under ORDER BY date DESC.
        assertEquals(second, history.get(0).id);
        assertEquals("gracias", history.get(0).translation);
        assertEquals(first, history.get(1).id);
        assertEquals("en", history.get(1).sourceCode);

        // Mode 0 deletes the row with that entry's id
        run(new HistoryCallable(dao, history.get(0), 0));
        assertEquals(1, query("SELECT * FROM TranslationHistory ORDER BY date DESC", 0).size());
    }

    @Test
    public void favouritesQueryListsOnlyFavourites() throws Exception {
        // Only the first and third rows are marked as favourites, so the query below returns those
        // two, newest date first: 30, then 10.
        run(new HistoryCallable(dao, new TranslationHistory(0, "one", "uno", "English", "en", "Spanish", "es", 1, 10L, false), 1));
        run(new HistoryCallable(dao, new TranslationHistory(0, "two", "dos", "English", "en", "Spanish", "es", 0, 20L, false), 1));
        run(new HistoryCallable(dao, new TranslationHistory(0, "three", "tres", "English", "en", "Spanish", "es", 1, 30L, false), 1));

        // FavTranslationActivity's query for the Favourites screen
        List<TranslationHistory> favourites = query("SELECT * FROM TranslationHistory WHERE fav = 1 ORDER BY date DESC", 1);
        assertEquals(2, favourites.size());
        assertEquals("tres", favourites.get(0).translation);
        assertEquals("uno", favourites.get(1).translation);
    }
}
