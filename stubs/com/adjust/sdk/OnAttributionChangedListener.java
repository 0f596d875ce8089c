// Stand-in for Adjust (com.adjust.sdk:adjust-android), not served here: called members only.
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
