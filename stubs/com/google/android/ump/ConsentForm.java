// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform), not served here: called members only.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
