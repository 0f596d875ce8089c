// Stand-in for Adjust (com.adjust.sdk:adjust-android), not served here: called members only.
package com.adjust.sdk;

public final class AdjustAttribution {
}
