/*
 * Runs one TranslationHistory write against HistoryDao's database as a Callable, each inside its
 * own transaction.
 */
package history;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

import kotlin.Unit;

public final class HistoryCallable implements Callable {
  public final int mode;
  public final HistoryDao dao;
  public final TranslationHistory history;

  public HistoryCallable(HistoryDao dao, TranslationHistory history, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.history = history;
  }

  // Mode 0 deletes the entry, any other mode inserts it and returns the new id.
  @Override
  public final Object call() {
    switch (mode) {
      case 0:
        {
          // Mode 0 uses the dao's adapter built with mode 0, whose query is DELETE by id;
          // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
          RoomDatabase __db = dao.database;
          __db.beginTransaction();
          try {
            dao.__updateAdapterOfTranslationHistory.handle(history);
            __db.setTransactionSuccessful();
          } finally {
            __db.endTransaction();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          RoomDatabase __db = dao.database;
          __db.beginTransaction();
          try {
            // Returning inside try still runs finally, so the transaction ends after being marked
            // successful; the long is boxed for the Object result.
            long _result = dao.__insertionAdapterOfTranslationHistory.insertAndReturnId(history);
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        }
    }
  }
}
