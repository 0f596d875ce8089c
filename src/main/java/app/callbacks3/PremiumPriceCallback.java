/*
 * Fills in one plan's price on the premium screen once the billing SDK returns product details.
 * onSuccess hands every result to updatePrice, where kind picks the weekly, monthly or lifetime
 * card. Each branch stores the formatted price on the activity, sets the view model's activeState
 * to true, hides that card's progress view and shows the price text. Subscription plans read the
 * last pricing phase, the lifetime plan reads its one-time purchase phase, and only the weekly
 * card also shows the first plan's description.
 */
package app.callbacks3;

import android.view.View;
import android.widget.TextView;

import com.meltato.android.sdk.billing.dto.IKSdkBillingDataDto;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import java.util.ArrayList;

import app.binding.PremiumBinding;

import billing.PricingPhase;
import billing.PricingPhaseList;
import billing.PurchasePricingPhase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import listener.PriceCallback;

import translate.viewmodel.StateViewModel;

import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;
import kotlin.collections.CollectionsKt;

public final class PremiumPriceCallback implements PriceCallback {
    // Selects the plan: 0 weekly, 1 monthly, otherwise lifetime
    public final int kind;
    public final PremiumActivity activity;

    public PremiumPriceCallback(PremiumActivity premiumActivity, int kind) {
        this.kind = kind;
        this.activity = premiumActivity;
    }

    /**
     * Returns without touching the UI when details or its response data are null. Kinds 0 and 1
     * run inside a catch-all, so an exception stops the update at that step without propagating.
     */
    public final void updatePrice(SdkProductDetails details) {
        PremiumActivity premiumActivity = activity;
        switch (kind) {
            case 0:
                // Failures while showing a subscription price are ignored
                try {
                    if ((details != null ? details.getResponseData() : null) == null) {
                        return;
                    }
                    PricingPhaseList pricingPhaseList = details.getSubscriptionPricingPhaseList();
                    ArrayList phases;
                    PricingPhase phase;
                    String price;
                    // lastOrNull takes the final phase and gives null for an empty list; for a
                    // list ending in a 2.99 phase, the card shows 2.99.
                    if (pricingPhaseList != null && (phases = pricingPhaseList.phases) != null
                            && (phase = (PricingPhase) CollectionsKt.lastOrNull(phases)) != null) {
                        price = phase.formattedPrice;
                    } else {
                        price = null;
                    }
                    // String.valueOf turns a missing price into the text "null", which is stored
                    // and then shown on the card.
                    String weeklyPrice = premiumActivity.weeklyPrice = String.valueOf(price);
                    // activeState is set to true as soon as any one plan's price loads.
                    premiumActivity.getViewModel().activeState.setValue(Boolean.TRUE);
                    PremiumBinding binding = premiumActivity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View progressWeekly = binding.progressWeekly;
                    TextView txtWeeklyPrice = binding.txtWeeklyPrice;
                    Intrinsics.checkNotNullExpressionValue(progressWeekly, "progressWeekly");
                    // INVISIBLE rather than GONE, so the progress view keeps its layout space.
                    progressWeekly.setVisibility(View.INVISIBLE);
                    Intrinsics.checkNotNullExpressionValue(txtWeeklyPrice, "txtWeeklyPrice");
                    txtWeeklyPrice.setVisibility(View.VISIBLE);
                    txtWeeklyPrice.setText(weeklyPrice);
                    IKSdkBillingDataDto billingData = premiumActivity.getFirstPlan();
                    String description;
                    if (billingData != null) {
                        description = billingData.getDescription();
                    } else {
                        description = null;
                    }
                    // The description is rewritten only when the first plan's text is non-blank.
                    // All slashes are removed and the result is trimmed, so " / week" becomes
                    // "week".
                    if (!(description == null || StringsKt.isBlank(description))) {
                        PremiumBinding binding2 = premiumActivity.mBinding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        TextView txtDescription = binding2.txtWeeklyDescription;
                        IKSdkBillingDataDto billingData2 = premiumActivity.getFirstPlan();
                        txtDescription.setText(StringsKt.trim((CharSequence) StringsKt.replace(
                                String.valueOf(billingData2 != null ? billingData2.getDescription() : null), "/", "", false))
                                .toString());
                    }
                } catch (Exception e) {
                }
                return;
            case 1:
                try {
                    // Same steps as the weekly branch, for the monthly card and without the
                    // description line.
                    if ((details != null ? details.getResponseData() : null) == null) {
                        return;
                    }
                    PricingPhaseList pricingPhaseList = details.getSubscriptionPricingPhaseList();
                    ArrayList phases;
                    PricingPhase phase;
                    String price;
                    if (pricingPhaseList != null && (phases = pricingPhaseList.phases) != null
                            && (phase = (PricingPhase) CollectionsKt.lastOrNull(phases)) != null) {
                        price = phase.formattedPrice;
                    } else {
                        price = null;
                    }
                    String monthlyPrice = premiumActivity.monthlyPrice = String.valueOf(price);
                    premiumActivity.getViewModel().activeState.setValue(Boolean.TRUE);
                    PremiumBinding binding = premiumActivity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View progressMonthly = binding.progressMonthly;
                    TextView txtMonthlyPrice = binding.txtMonthlyPrice;
                    Intrinsics.checkNotNullExpressionValue(progressMonthly, "progressMonthly");
                    progressMonthly.setVisibility(View.INVISIBLE);
                    Intrinsics.checkNotNullExpressionValue(txtMonthlyPrice, "txtMonthlyPrice");
                    txtMonthlyPrice.setVisibility(View.VISIBLE);
                    txtMonthlyPrice.setText(monthlyPrice);
                } catch (Exception e) {
                }
                return;
            default:
                // The lifetime branch reads the one-time purchase phase and has no try/catch, so
                // an exception here reaches the caller of onSuccess.
                if ((details != null ? details.getResponseData() : null) != null) {
                    PurchasePricingPhase purchasePricingPhase = details.getPurchasePricingPhase();
                    String price;
                    if (purchasePricingPhase != null) {
                        price = purchasePricingPhase.formattedPrice;
                    } else {
                        price = null;
                    }
                    premiumActivity.lifetimePrice = String.valueOf(price);
                    premiumActivity.getViewModel().activeState.setValue(Boolean.TRUE);
                    PremiumBinding binding = premiumActivity.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    View progressLifetime = binding.progressLifetime;
                    Intrinsics.checkNotNullExpressionValue(progressLifetime, "progressLifetime");
                    progressLifetime.setVisibility(View.INVISIBLE);
                    TextView txtLifeTimePrice = binding.txtLifeTimePrice;
                    Intrinsics.checkNotNullExpressionValue(txtLifeTimePrice, "txtLifeTimePrice");
                    txtLifeTimePrice.setVisibility(View.VISIBLE);
                    // Converts the local price again, giving the same text as lifetimePrice,
                    // including "null" when no phase was found.
                    txtLifeTimePrice.setText(String.valueOf(price));
                }
        }
    }

    /**
     * Errors are ignored, so the card's progress and price views keep whatever state they had.
     */
    @Override
    public final void onError(String str) {
    }

    /**
     * All three branches make the same call, because updatePrice switches on kind itself. The cast
     * throws ClassCastException if the SDK passes anything other than SdkProductDetails.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                updatePrice((SdkProductDetails) obj);
                return;
            case 1:
                updatePrice((SdkProductDetails) obj);
                return;
            default:
                updatePrice((SdkProductDetails) obj);
        }
    }
}
