// Stand-in for Google UMP consent (com.google.android.ump:user-messaging-platform), not served here: called members only.
package com.google.android.ump;

/** Never produced by the stand-in: its consent requests don't fail. */
public final class FormError {
    private final int errorCode;

    public FormError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
