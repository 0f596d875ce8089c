/*
 * Builds an UpdateDialogFragment with its force-update flag and direct link stored in the
 * arguments bundle under BaseAds_ keys.
 */
package com.google.sdk_bmik;

import android.os.Bundle;

public abstract class UpdateDialogFactory {

    public static UpdateDialogFragment newInstance(final String directLink, final boolean forceUpdate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BaseAds_forceUpdate", forceUpdate);
        // A null link is stored as an empty string, so the link argument is never null.
        bundle.putString("BaseAds_directLink", directLink == null ? "" : directLink);
        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
    }
}
