/*
 * Holds one shared b_2 listener in a volatile static field, so a replacement made on one thread is
 * visible to other threads.
 */
package advertising.id;

import com.ironsource.environment.c.b_2;

public abstract class AdIdHolder {
    public static volatile b_2 listener = new b_2(0);
}
