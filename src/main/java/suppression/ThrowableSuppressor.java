package suppression;

import java.lang.reflect.Method;

import strategy.DefaultStrategy;
import strategy.Strategy;

public class ThrowableSuppressor {
  public Strategy createStrategy() {
    return new DefaultStrategy();
  }

  /**
   * Does nothing when no addSuppressed method was found.
   */
  public void addSuppressed(Throwable cause, Throwable exception) {
    try {
      Method method = SuppressedMethodLookup.addSuppressedMethod;
      if (method != null) {
        method.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      // Reflection failures such as InvocationTargetException are rethrown as they are, unchecked
      // and not unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
