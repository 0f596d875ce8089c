/*
 * Acts as a provider, a protobuf enum-number lookup and a Gson collection constructor, with
 * factoryId choosing what each method returns. get handles ids 8 to 12, findValueByNumber handles
 * ids 14 to 20 and construct handles ids 22 to 28, and any other id falls to each method's default
 * branch. The two-argument constructor only yields ids 0 to 7, so instances built through it take
 * the default branch in all three methods.
 */
package ads.core;

import com.google.gson.internal.ObjectConstructor;
import com.google.protobuf.Internal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executors;

/** Provider, enum map and collection constructor in one class; the id picks what it produces. */
public final class Factory implements p2.b_2, Internal.EnumLiteMap, ObjectConstructor {

  /**
   * Public and mutable, so changing it after construction switches the branch every method takes.
   */
  public int factoryId = 0;

  public Factory(int data) {
    factoryId = data;
  }

  // The second argument is ignored; ids outside 1..7 fall back to 0.
  public Factory(int data, int unused) {
    this(data >= 1 && data <= 7 ? data : 0);
  }

  @Override
  public Internal.EnumLite findValueByNumber(int number) {
    // Maps wire numbers to constants: for id 15, the number 3 returns MODIFIED and 4 returns null.
    // Ids 17, 19 and 20 delegate the lookup, and any id without a case, 0 included, uses the
    // history mapping.
    switch (factoryId) {
      case 14:
        if (number == 0) {
          return y2.t_2.PATH_TRANSLATION_UNSPECIFIED;
        }
        if (number == 1) {
          return y2.t_2.CONSTANT_ADDRESS;
        }
        if (number == 2) {
          return y2.t_2.APPEND_PATH_TO_ADDRESS;
        }
        return null;
      case 15:
        if (number == 0) {
          return y2.x_2.CHANGE_TYPE_UNSPECIFIED;
        }
        if (number == 1) {
          return y2.x_2.ADDED;
        }
        if (number == 2) {
          return y2.x_2.REMOVED;
        }
        if (number == 3) {
          return y2.x_2.MODIFIED;
        }
        return null;
      case 16:
        if (number == 0) {
          return y2.h1_2.STRING;
        }
        if (number == 1) {
          return y2.h1_2.BOOL;
        }
        if (number == 2) {
          return y2.h1_2.INT64;
        }
        return null;
      case 17:
        return y2.j1_2.a(number);
      case 18:
        if (number == 0) {
          return y2.t1_2.METRIC_KIND_UNSPECIFIED;
        }
        if (number == 1) {
          return y2.t1_2.GAUGE;
        }
        if (number == 2) {
          return y2.t1_2.DELTA;
        }
        if (number == 3) {
          return y2.t1_2.CUMULATIVE;
        }
        return null;
      case 19:
        return y2.u1_2.a(number);
      case 20:
        return y2.t2_2.a(number);
      default:
        if (number == 0) {
          return y2.d3_2.HISTORY_UNSPECIFIED;
        }
        if (number == 1) {
          return y2.d3_2.ORIGINALLY_SINGLE_PATTERN;
        }
        if (number == 2) {
          return y2.d3_2.FUTURE_MULTI_PATTERN;
        }
        return null;
    }
  }

  @Override
  public Object construct() {
    // Returns a new empty collection on each call, so no two callers receive the same instance;
    // for example, id 26 gives a ConcurrentSkipListMap and id 0 gives a LinkedHashMap.
    switch (factoryId) {
      case 22:
        return new TreeSet<>();
      case 23:
        return new LinkedHashSet<>();
      case 24:
        return new ArrayDeque<>();
      case 25:
        return new ArrayList<>();
      case 26:
        return new ConcurrentSkipListMap<>();
      case 27:
        return new ConcurrentHashMap<>();
      case 28:
        return new TreeMap<>();
      default:
        return new LinkedHashMap<>();
    }
  }

  @Override
  public Object get() {
    // Id 8 creates a new single-thread executor on every call.
    switch (factoryId) {
      case 8:
        return new n2.q_2(Executors.newSingleThreadExecutor());
      case 9:
        return "com.google.android.datatransport.events";
      case 10:
        return t2.m_2.d;
      // Id 11 throws NullPointerException rather than return a null static value.
      case 11: {
        t2.a_2 value = t2.a_2.f;
        if (value == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
      }
      case 12:
        return new v2.b_2(1);
      default:
        return new v2.b_2(0);
    }
  }
}
