/*
 * Groups the Room statements for TranslationHistory and FavPhrases over one RoomDatabase: adapters
 * for inserts, updates and deletes, shared SQL statements chosen by mode number, a blocking
 * favourite-phrase id lookup, and a coroutine insert. HistoryCallable and HistoryQueryCallable
 * reach into its public fields to run their work.
 */
package history;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.language.utils.DeferredTask;
import kotlin.coroutines.Continuation;
import translate.all.language.translator.cameratranslator.db.entities.FavPhrases;

public final class HistoryDao {

  public final RoomDatabase database;

  public final HistoryInsertAdapter __insertionAdapterOfTranslationHistory;

  public final HistoryInsertAdapter favInsertAdapter;

  public final HistoryUpdateAdapter __updateAdapterOfTranslationHistory;

  public final SharedStatement deleteFavPhraseStatement;

  public final SharedStatement clearHistoryStatement;

  public final SharedStatement updateFavStatement;

  public final SharedStatement clearFavouritesStatement;

  public HistoryDao(RoomDatabase data) {
    this.database = data;
    this.__insertionAdapterOfTranslationHistory = new HistoryInsertAdapter(data, 0);
    this.favInsertAdapter = new HistoryInsertAdapter(data, 1);
    // Mode 0 of HistoryUpdateAdapter builds DELETE by id, so this field deletes rows.
    this.__updateAdapterOfTranslationHistory = new HistoryUpdateAdapter(data, 0);
    // The update adapter is created but not kept.
    new HistoryUpdateAdapter(data, 1);
    // Modes: 0 deletes a FavPhrases row by id, 1 empties TranslationHistory, 2 sets fav for one
    // id, 3 turns every fav of 1 back to 0.
    this.deleteFavPhraseStatement = new SharedStatement(data, 0);
    this.clearHistoryStatement = new SharedStatement(data, 1);
    this.updateFavStatement = new SharedStatement(data, 2);
    this.clearFavouritesStatement = new SharedStatement(data, 3);
  }

  /**
   * Returns the first matching id, or null when nothing matches or that id is NULL; a null
   * argument binds NULL, which = ? never matches, so it also returns null.
   */
  public final Integer findFavPhraseId(final String favTranslation) {
    final String _sql = "SELECT id FROM FavPhrases WHERE fav_translation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favTranslation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favTranslation);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when reading throws; releasing hands the query back to Room's pool, so it comes
      // after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Stores a favourite phrase in a transaction (DeferredTask's phrase kind) and returns its row id.
   */
  public final Object insert(final FavPhrases favPhrase, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new DeferredTask(4, this, favPhrase), continuation);
  }
}
