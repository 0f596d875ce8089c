// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here: called members only.
package com.google.android.gms.ads;

import android.os.Bundle;

/** Nothing is sent anywhere, so a request carries no data; network extras are accepted and dropped. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
