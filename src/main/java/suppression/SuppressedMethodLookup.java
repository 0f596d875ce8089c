/*
 * Finds Throwable's public addSuppressed(Throwable) by reflection once, at class load, and keeps
 * it in a static field, which stays null when no such method exists.
 */
package suppression;

import java.lang.reflect.Method;

public abstract class SuppressedMethodLookup {
  public static final Method addSuppressedMethod;

  static {
    Method[] throwableMethods = Throwable.class.getMethods();
    int length = throwableMethods.length;
    int suppressedIndex = 0;
    int index = 0;
    Method method;
    while (true) {
      // Reset on every pass, so running off the end of the array leaves method null.
      method = null;
      Object parameterType = null;
      if (index >= length) {
        break;
      }
      method = throwableMethods[index];
      boolean matches;
      if ("addSuppressed".equals(method.getName())) {
        Class[] parameterTypes = method.getParameterTypes();
        matches = true;
        // Only a single parameter is taken as a candidate type; zero or several parameters leave
        // it null and the match fails.
        if (parameterTypes.length == 1) {
          parameterType = parameterTypes[0];
        }
        if (!Throwable.class.equals(parameterType)) {
          matches = false;
        }
      } else {
        matches = false;
      }
      if (matches) {
        break;
      }
      index++;
    }
    addSuppressedMethod = method;
    // Looks for getSuppressed as well; the position found is not used.
    int length2 = throwableMethods.length;
    for (; suppressedIndex < length2 && !"getSuppressed".equals(throwableMethods[suppressedIndex].getName()); suppressedIndex++) {}
  }
}
