/*
 * Runs a prepared RoomSQLiteQuery on HistoryDao's database and maps each row of the cursor into a
 * TranslationHistory list. Both modes take the same path through queryHistory, and the query is
 * released only when this object is finalized, not after each call.
 */
package history;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

public final class HistoryQueryCallable implements Callable {
  public final int mode;
  public final HistoryDao dao;
  /**
   * Bound by the caller before construction and reused by each call until finalize releases it.
   */
  public final RoomSQLiteQuery query;

  public HistoryQueryCallable(HistoryDao dao, RoomSQLiteQuery query, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.query = query;
  }

  /**
   * Both branches are the same: look up column indexes once, walk every row, and close the cursor
   * in finally even if mapping throws.
   */
  public final ArrayList<TranslationHistory> queryHistory() {
    switch (mode) {
      case 0:
        {
          // false asks DBUtil for no in-memory copy of the cursor, and null passes no cancellation
          // signal.
          final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
          try {
            // Indexes are found by name, so the SELECT may list columns in any order, but each of
            // these ten must be present or getColumnIndexOrThrow throws IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguage");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCode");
            final int _cursorIndexOfResultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "resultLanguage");
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            // Capacity is preset to the row count; no rows gives an empty list, never null.
            final ArrayList<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last.
            while(_cursor.moveToNext()) {
              final TranslationHistory _item;
              final int _tmpId;
              // id is read without a null check, unlike the text columns.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpText;
              // Each text column is checked with isNull first so a SQL NULL stays null instead of
              // going through getString.
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpTranslation;
              if (_cursor.isNull(_cursorIndexOfTranslation)) {
                _tmpTranslation = null;
              } else {
                _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
              }
              final String _tmpSourceLanguage;
              if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                _tmpSourceLanguage = null;
              } else {
                _tmpSourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
              }
              final String _tmpSourceCode;
              if (_cursor.isNull(_cursorIndexOfSourceCode)) {
                _tmpSourceCode = null;
              } else {
                _tmpSourceCode = _cursor.getString(_cursorIndexOfSourceCode);
              }
              final String _tmpResultLanguage;
              if (_cursor.isNull(_cursorIndexOfResultLanguage)) {
                _tmpResultLanguage = null;
              } else {
                _tmpResultLanguage = _cursor.getString(_cursorIndexOfResultLanguage);
              }
              final String _tmpResultCode;
              if (_cursor.isNull(_cursorIndexOfResultCode)) {
                _tmpResultCode = null;
              } else {
                _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
              }
              // fav is read as an int and date as a long, both without null checks.
              final int _tmpFav;
              _tmpFav = _cursor.getInt(_cursorIndexOfFav);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final boolean _tmpSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
              // Any non-zero value counts as true: 1 gives true, 0 false, 2 also true.
              _tmpSelected = _tmp != 0;
              // Arguments must follow the constructor's parameter order; the six String values
              // share a type, so swapping two would still compile.
              _item = new TranslationHistory(_tmpId,_tmpText,_tmpTranslation,_tmpSourceLanguage,_tmpSourceCode,_tmpResultLanguage,_tmpResultCode,_tmpFav,_tmpDate,_tmpSelected);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Only the cursor is closed here; the query stays held for later calls.
            _cursor.close();
          }
        }
      // Same mapping as mode 0, kept as a separate copy, so a change to one branch has to be
      // repeated in the other to keep the modes alike.
      default:
        {
          // Same DBUtil.query flags as above: no copy, no cancellation signal.
          final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
          try {
            // Each of the ten names must exist in the result or this throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfTranslation = CursorUtil.getColumnIndexOrThrow(_cursor, "translation");
            final int _cursorIndexOfSourceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguage");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceCode");
            final int _cursorIndexOfResultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "resultLanguage");
            final int _cursorIndexOfResultCode = CursorUtil.getColumnIndexOrThrow(_cursor, "resultCode");
            final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "fav");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            // An empty result still yields an empty, non-null list.
            final ArrayList<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TranslationHistory _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpText;
              // NULL text columns map to null, as in mode 0.
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              final String _tmpTranslation;
              if (_cursor.isNull(_cursorIndexOfTranslation)) {
                _tmpTranslation = null;
              } else {
                _tmpTranslation = _cursor.getString(_cursorIndexOfTranslation);
              }
              final String _tmpSourceLanguage;
              if (_cursor.isNull(_cursorIndexOfSourceLanguage)) {
                _tmpSourceLanguage = null;
              } else {
                _tmpSourceLanguage = _cursor.getString(_cursorIndexOfSourceLanguage);
              }
              final String _tmpSourceCode;
              if (_cursor.isNull(_cursorIndexOfSourceCode)) {
                _tmpSourceCode = null;
              } else {
                _tmpSourceCode = _cursor.getString(_cursorIndexOfSourceCode);
              }
              final String _tmpResultLanguage;
              if (_cursor.isNull(_cursorIndexOfResultLanguage)) {
                _tmpResultLanguage = null;
              } else {
                _tmpResultLanguage = _cursor.getString(_cursorIndexOfResultLanguage);
              }
              final String _tmpResultCode;
              if (_cursor.isNull(_cursorIndexOfResultCode)) {
                _tmpResultCode = null;
              } else {
                _tmpResultCode = _cursor.getString(_cursorIndexOfResultCode);
              }
              final int _tmpFav;
              _tmpFav = _cursor.getInt(_cursorIndexOfFav);
              final long _tmpDate;
              _tmpDate = _cursor.getLong(_cursorIndexOfDate);
              final boolean _tmpSelected;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
              // Non-zero means selected, for example 3 gives true.
              _tmpSelected = _tmp != 0;
              _item = new TranslationHistory(_tmpId,_tmpText,_tmpTranslation,_tmpSourceLanguage,_tmpSourceCode,_tmpResultLanguage,_tmpResultCode,_tmpFav,_tmpDate,_tmpSelected);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor closes even when mapping throws; the query is left for finalize.
            _cursor.close();
          }
        }
    }
  }

  /**
   * Each mode returns a fresh ArrayList from queryHistory.
   */
  @Override
  public final Object call() {
    switch (mode) {
      case 0:
        return queryHistory();
      default:
        return queryHistory();
    }
  }

  /**
   * The only place the query is released, so it stays usable for repeated call invocations until
   * the garbage collector finalizes this object.
   */
  @Override
  public final void finalize() {
    switch (mode) {
      case 0:
        query.release();
        return;
      default:
        query.release();
        return;
    }
  }
}
