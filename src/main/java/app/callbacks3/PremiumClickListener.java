/*
 * Maps a tap on the premium screen either to starting a purchase or to moving on. In the plan
 * branches, the chosen product id is stored on the activity before the purchase is requested.
 */
package app.callbacks3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;

/**
 * One listener serves four buttons. Kinds 0, 1 and 2 buy the lifetime, monthly and weekly plans.
 * Any other kind skips purchase and calls navigateNext.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int kind;
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity premiumActivity, int kind) {
        this.kind = kind;
        this.activity = premiumActivity;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivity premiumActivity = activity;
        switch (kind) {
            case 0:
                // Labelled this$0, the check throws before any purchase work if the listener was
                // built with a null activity.
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.setSelectedProductId(premiumActivity.getLifetimeProductId());
                // purchaseSelectedPlan takes no argument, so it must run after
                // setSelectedProductId for the tapped plan to be bought.
                premiumActivity.purchaseSelectedPlan();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.setSelectedProductId(premiumActivity.getMonthlyProductId());
                premiumActivity.purchaseSelectedPlan();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.setSelectedProductId(premiumActivity.getWeeklyProductId());
                premiumActivity.purchaseSelectedPlan();
                return;
            default:
                // Any kind other than 0 to 2, for example 3, lands here and leaves the selected
                // product id unchanged.
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                premiumActivity.navigateNext();
        }
    }
}
