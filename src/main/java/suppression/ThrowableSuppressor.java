/*
 * Attaches one throwable to another as suppressed through the reflected addSuppressed, and
 * supplies a Random.
 */
package suppression;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ThrowableSuppressor {
  public Random createStrategy() {
    return new FallbackThreadLocalRandom();
  }

  public void addSuppressed(Throwable cause, Throwable exception) {
    try {
      Method method = SuppressedMethodLookup.addSuppressedMethod;
      // With no method found, the call does nothing.
      if (method != null) {
        method.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      // Method.invoke wraps an exception from addSuppressed in InvocationTargetException, which is
      // rethrown unchanged and unchecked.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
