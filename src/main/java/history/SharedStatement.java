/*
 * Supplies one fixed SQL statement per mode for Room's shared statement, covering favourite phrase
 * deletes, history clearing and fav flag updates.
 */
package history;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedStatement extends SharedSQLiteStatement {
  public final int mode;

  public SharedStatement(RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
  }

  @Override
  public final String createQuery() {
    switch (mode) {
      case 0:
        return "DELETE FROM FavPhrases WHERE id=?";
      case 1:
        return "DELETE FROM TranslationHistory";
      case 2:
        // Placeholder 1 is the new fav value and placeholder 2 is the row id.
        return "UPDATE TranslationHistory SET fav = ? WHERE id = ?";
      default:
        return "UPDATE TranslationHistory SET fav = 0 WHERE fav = 1";
    }
  }
}
