/*
 * Handles clicks on a tutorial dialog over MainActivity, with the action code choosing the
 * outcome. Code 0 dismisses the dialog, stores isTutorialComplete as true and loads the banner ad.
 * Any other code dismisses the dialog and saves the TutorialPage value. It then shows a
 * TapTargetView spotlight on the demo view, whose listener is a TooltipTargetListener with code 0.
 */
package app.callbacks3;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

import app.language.utils.AppExtensionsKt;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final MainActivity activity;

    public TutorialClickListener(Dialog dialog, MainActivity activity, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainActivity mainActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0:
                int finishMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                // The completion flag goes into the same preference store the rest of the app
                // reads through createRecentStore.
                AppExtensionsKt.createRecentStore(mainActivity).putBoolean("isTutorialComplete", true);
                mainActivity.loadBannerAd();
                return;
            default:
                int targetMode = MainActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                dialog.dismiss();
                AppExtensionsKt.createRecentStore(mainActivity).putString("TutorialPage", "Translate Camera");
                // Highlights the camera entry of the tutorial
                View findViewById = mainActivity.findViewById(R.id.demoView);
                String title = mainActivity.getString(R.string.tutor_screen_four_title);
                String message = mainActivity.getString(R.string.tutor_screen_four_msg);
                // findViewById returns null when demoView is not in the current layout, so the
                // view must be present before this spotlight is built.
                TapTarget target = TapTarget.forView(findViewById, title, message);
                // The color calls take color resource ids, which TapTarget resolves when it draws.
                target.outerCircleColor(R.color.elementColor);
                target.outerCircleAlpha(0.96f);
                target.targetCircleColor(R.color.colorWhite);
                target.titleTextSize(25);
                target.descriptionTextSize(17);
                target.titleTextColor(R.color.colorWhite);
                target.descriptionTextColor(R.color.colorWhite);
                target.textTypeface(Typeface.SANS_SERIF);
                target.dimColor(R.color.colorPrimary);
                target.drawShadow(true);
                // With cancelable(false), a tap outside the target does not dismiss it, so the
                // spotlight ends only through the listener's handling.
                target.cancelable(false);
                target.tintTarget(false);
                target.transparentTarget(false);
                target.icon(mainActivity.getDrawable(R.drawable.background_overlay));
                // TapTarget reads targetRadius in dp and the text sizes in sp.
                target.targetRadius(25);
                TapTargetView.showFor(mainActivity, target, new TooltipTargetListener(mainActivity, 0));
                return;
        }
    }
}
