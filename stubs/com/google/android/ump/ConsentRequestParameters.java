// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform), not served here: called members only.
package com.google.android.ump;

/** No consent is asked for here, so the parameters hold nothing. */
public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
