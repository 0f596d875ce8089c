package dialogs

/** The loading screen a screen keeps around an interstitial: the SDK's loading dialog. */
typealias CoreControllerDialog = com.meltato.android.sdk.dialogs.SDKDialogLoading
