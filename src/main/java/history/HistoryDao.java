package history;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class HistoryDao {

  public final RoomDatabase __db;

  public final HistoryInsertAdapter __insertionAdapterOfTranslationHistory;

  public final HistoryInsertAdapter __insertionAdapterOfFavPhrases;

  public final HistoryUpdateAdapter __updateAdapterOfTranslationHistory;

  public final SharedStatement __preparedStmtOfDeleteFavPhrase;

  public final SharedStatement __preparedStmtOfClearHistory;

  public final SharedStatement __preparedStmtOfUpdateFav;

  public final SharedStatement __preparedStmtOfClearFav;

  public HistoryDao(RoomDatabase data) {
    this.__db = data;
    // The mode picks the statement: insert mode 0 writes TranslationHistory and mode 1 writes
    // FavPhrases; update mode 0 is the delete.
    this.__insertionAdapterOfTranslationHistory = new HistoryInsertAdapter(data, 0);
    this.__insertionAdapterOfFavPhrases = new HistoryInsertAdapter(data, 1);
    this.__updateAdapterOfTranslationHistory = new HistoryUpdateAdapter(data, 0);
    // The update adapter is created but not kept.
    new HistoryUpdateAdapter(data, 1);
    this.__preparedStmtOfDeleteFavPhrase = new SharedStatement(data, 0);
    this.__preparedStmtOfClearHistory = new SharedStatement(data, 1);
    this.__preparedStmtOfUpdateFav = new SharedStatement(data, 2);
    this.__preparedStmtOfClearFav = new SharedStatement(data, 3);
  }

  /**
   * Returns the first matching id, or null when no row matches or that id is NULL.
   */
  public final Integer findFavPhraseId(final String favTranslation) {
    final String _sql = "SELECT id FROM FavPhrases WHERE fav_translation = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" never matches in SQL, so null input always returns
    // null.
    if (favTranslation == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favTranslation);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _cursor.close();
      // Runs even when reading throws, after the cursor is closed, and returns the acquired query
      // to Room's pool.
      _statement.release();
    }
  }
}
