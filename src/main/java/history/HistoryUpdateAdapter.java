/*
 * Supplies the statement and bindings for Room's delete-or-update adapter on TranslationHistory,
 * picked by mode: a DELETE that needs only the id, or an UPDATE that rewrites all ten columns of
 * the row matched by id.
 */
package history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

// Mode 0 deletes a TranslationHistory row, any other mode updates it.
public final class HistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final int mode;

  public HistoryUpdateAdapter(RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
  }

  /**
   * Mode 0 fills the single placeholder of the DELETE; the default fills eleven, ten SET values
   * and then the WHERE id.
   */
  public final void bindHistory(SupportSQLiteStatement statement, TranslationHistory entity) {
    switch (mode) {
      case 0:
        // For entity id 5 this gives DELETE FROM `TranslationHistory` WHERE `id` = 5.
        statement.bindLong(1, entity.id);
        return;
      default:
        {
          statement.bindLong(1, entity.id);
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
          // selected goes in as 1 or 0, the form HistoryQueryCallable turns back into a boolean.
          _tmp = entity.selected ? 1 : 0;
          statement.bindLong(10, _tmp);
          // The same id fills SET `id` and WHERE `id`, so id 5 gives SET `id` = 5 ... WHERE `id` =
          // 5 and the key does not change.
          statement.bindLong(11, entity.id);
          return;
        }
    }
  }

  /**
   * Both modes share bindHistory, which branches on mode itself; a non-TranslationHistory argument
   * fails the cast.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    switch (mode) {
      case 0:
        bindHistory(statement, (TranslationHistory) o);
        return;
      default:
        bindHistory(statement, (TranslationHistory) o);
        return;
    }
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        return "DELETE FROM `TranslationHistory` WHERE `id` = ?";
      default:
        // OR ABORT stops this statement on a constraint conflict and undoes its change.
        return "UPDATE OR ABORT `TranslationHistory` SET `id` = ?,`text` = ?,`translation` = ?,`sourceLanguage` = ?,`sourceCode` = ?,`resultLanguage` = ?,`resultCode` = ?,`fav` = ?,`date` = ?,`selected` = ? WHERE `id` = ?";
    }
  }
}
