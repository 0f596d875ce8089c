/*
 * Logs exceptions left uncaught in a coroutine whose context holds this element, at debug level
 * with a fixed prefix, and does not rethrow them.
 */
package ads.core;

import ads.logging.Logger;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;

public final class VisibilityCheckHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   /**
    * Registering under CoroutineExceptionHandler.Key is what lets coroutine code find this element
    * in a context.
    */
   public VisibilityCheckHandler() {
      super(CoroutineExceptionHandler.Key);
   }

   @Override
   public void handleException(CoroutineContext context, Throwable e) {
      StringBuilder message = new StringBuilder();
      message.append("Visibility check ran into a problem: ");
      // Appending the Throwable uses its toString, so only its class and message are logged, not
      // the stack trace.
      message.append(e);
      Logger.d(TagHolder.TAG, message.toString());
   }
}
