/*
 * Shared time constants: ready, which computeReady always sets to true, and SEVEN_DAYS, seven days
 * in seconds (604800).
 */
package ads.core;

import java.util.concurrent.TimeUnit;

public interface TimeConstants {

    boolean ready = computeReady();

    static boolean computeReady() {
        long interval = TimeUnit.SECONDS.toMillis(15L);
        return true;
    }
    int SEVEN_DAYS = (int)TimeUnit.DAYS.toSeconds(7L);

}
