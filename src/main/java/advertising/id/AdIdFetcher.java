/*
 * Runnable that reads two values from the given context through h_2 and hands each non-empty one
 * to the listener: the string from h_2.C under the key "gaid", and the string from h_2.D, parsed
 * as a boolean, under "lat". An Exception thrown during either lookup or hand-off is swallowed.
 * Afterwards the listener's b field is set to false, whether or not the lookups threw.
 */
package advertising.id;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.b_2;
import com.ironsource.environment.h_2;

public final class AdIdFetcher implements Runnable {
    public final b_2 listener;
    public final Context context;

    public AdIdFetcher(final b_2 listener, final Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            final Context applicationContext = this.context;
            // A null context skips both lookups, but the flag below is still cleared.
            if (applicationContext != null) {
                final String advertisingId = h_2.C(applicationContext);
                if (!TextUtils.isEmpty(advertisingId)) {
                    this.listener.b("gaid", advertisingId);
                }
                final String limitAdTracking = h_2.D(applicationContext);
                if (!TextUtils.isEmpty(limitAdTracking)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so any
                    // other non-empty text is passed on as false.
                    this.listener.b("lat", Boolean.parseBoolean(limitAdTracking));
                }
            }
        } catch (Exception ex) {
            // a failed lookup leaves the values unset
        }
        // This sits outside the try, so it runs even when a lookup throws an Exception.
        this.listener.b.set(false);
    }
}
