/*
 * Binds and names the INSERT OR REPLACE statement that Room's insertion adapter runs, chosen by
 * mode: ten TranslationHistory columns or three FavPhrases columns. The placeholder order in
 * createQuery must match the indexes bind uses.
 */
package history;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translator.cameratranslator.db.entities.FavPhrases;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

// Mode 0 inserts TranslationHistory rows, any other mode inserts FavPhrases rows.
public final class HistoryInsertAdapter extends EntityInsertionAdapter {
  /**
   * Fixes both the query and the cast in bind, so an entity of the other type fails with
   * ClassCastException.
   */
  public final int mode;

  public HistoryInsertAdapter(RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    switch (mode) {
      case 0:
        {
          final TranslationHistory entity = (TranslationHistory) o;
          // An id of 0 turns into NULL through nullif(?, 0), leaving the key for SQLite to choose;
          // any other id, say 7, is kept, and OR REPLACE overwrites an existing row 7.
          statement.bindLong(1, entity.id);
          // Null strings are bound as SQL NULL rather than passed to bindString.
          if (entity.text == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, entity.text);
          }
          if (entity.translation == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.translation);
          }
          if (entity.sourceLanguage == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, entity.sourceLanguage);
          }
          if (entity.sourceCode == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, entity.sourceCode);
          }
          if (entity.resultLanguage == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, entity.resultLanguage);
          }
          if (entity.resultCode == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, entity.resultCode);
          }
          statement.bindLong(8, entity.fav);
          statement.bindLong(9, entity.date);
          final int _tmp;
          // SQLite has no boolean type, so selected is stored as 1 or 0.
          _tmp = entity.selected ? 1 : 0;
          statement.bindLong(10, _tmp);
          return;
        }
      default:
        {
          final FavPhrases entity = (FavPhrases) o;
          // favId gets the same nullif(?, 0) treatment; categoryId goes to cat_id.
          statement.bindLong(1, entity.favId);
          statement.bindLong(2, entity.categoryId);
          if (entity.favTranslation == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, entity.favTranslation);
          }
          return;
        }
    }
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        // Columns are listed in bind's index order, 1 to 10.
        return "INSERT OR REPLACE INTO `TranslationHistory` (`id`,`text`,`translation`,`sourceLanguage`,`sourceCode`,`resultLanguage`,`resultCode`,`fav`,`date`,`selected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      default:
        return "INSERT OR REPLACE INTO `FavPhrases` (`id`,`cat_id`,`fav_translation`) VALUES (nullif(?, 0),?,?)";
    }
  }
}
