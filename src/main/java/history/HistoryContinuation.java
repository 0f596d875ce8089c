/*
 * Holds the suspension state for HistoryEntries.deleteEntries, which it re-enters with itself when
 * resumed.
 */
package history;

import java.util.Iterator;

import coroutines.internal.InterceptingContinuation;

import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

public final class HistoryContinuation extends InterceptingContinuation {
  public HistoryDao dao;
  public Iterator iterator;
  public TranslationHistory history;
  public Object result;
  public int label;

  // Stores the resumed result, flags the label and re-enters the suspending call.
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the sign bit leaves the low bits of label unchanged; for example label 1 becomes
    // Integer.MIN_VALUE | 1.
    this.label |= Integer.MIN_VALUE;
    return HistoryEntries.deleteEntries(null, null, this);
  }

  protected HistoryContinuation() {
    super(null);
  }
}
