/*
 * Receives billing SDK events for the premium screen. Only a completed purchase acts: it stores
 * IS_PURCHASED as true and moves the screen on. Errors, initialization and history restore are
 * ignored, and data-save uses the interface's default behaviour.
 */
package app.callbacks3;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import com.meltato.android.sdk.billing.SDKBillingHandler;

import app.language.utils.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

public final class PremiumBillingHandler implements SDKBillingHandler {
    public final PremiumActivity activity;

    public PremiumBillingHandler(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override
    public final void onBillingDataSave(boolean z) {
        com.meltato.android.sdk.billing.SDKBillingHandler.DefaultImpls.onBillingDataSave(this, z);
    }

    @Override
    public final void onBillingError(int i, Throwable th) {
    }

    @Override
    public final void onBillingInitialized() {
    }

    @Override
    public final void onProductPurchased(String str, PurchaseInfo purchaseInfo) {
        // productId must be non-null. The purchase details are not inspected, so any purchased
        // product marks the user as purchased.
        Intrinsics.checkNotNullParameter(str, "productId");
        AppExtensionsKt.createRecentStore(this.activity).putBoolean("IS_PURCHASED", true);
        this.activity.navigateNext();
    }

    @Override
    public final void onPurchaseHistoryRestored() {
    }
}
