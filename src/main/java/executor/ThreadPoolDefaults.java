/*
 * Holds one Callback instance, created once and shared by every reader.
 */
package executor;

import common.Callback;

public interface ThreadPoolDefaults {
    Callback defaultExecutor =
            new Callback(3);
}
