package app.callbacks3;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

import app.language.utils.AppExtensionsKt;
import g2.m_2;
import g2.l_2;

/**
 * Click handler for the tutorial dialog. Action 0 ends the tutorial, and any other code moves on
 * to the camera step.
 */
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
                r5.a_2.j(dialog, "$dialog");
                r5.a_2.j(mainActivity, "this$0");
                // The dialog closes first. Completion is then stored before the activity is told,
                // so the stored flag is already set when onTutorialCompleted runs.
                dialog.dismiss();
                AppExtensionsKt.createRecentStore(mainActivity).putBoolean("isTutorialComplete", true);
                mainActivity.onTutorialCompleted();
                return;
            default:
                int targetMode = MainActivity.DEFAULT_MODE;
                r5.a_2.j(dialog, "$dialog");
                r5.a_2.j(mainActivity, "this$0");
                dialog.dismiss();
                // Records the tutorial page reached before the next hint opens.
                AppExtensionsKt.createRecentStore(mainActivity).putString("TutorialPage", "Translate Camera");
                // Highlights the camera entry of the tutorial
                View findViewById = mainActivity.findViewById(R.id.demoView);
                String title = mainActivity.getString(R.string.tutor_screen_four_title);
                String message = mainActivity.getString(R.string.tutor_screen_four_msg);
                // Every setting below must be applied before target is handed to l_2.f.
                m_2 target = new m_2(findViewById, title, message);
                target.i = R.color.elementColor;
                target.c();
                target.j = R.color.colorWhite;
                target.n = 25;
                target.o = 17;
                target.l = R.color.colorWhite;
                target.m = R.color.colorWhite;
                target.d(Typeface.SANS_SERIF);
                target.k = R.color.colorPrimary;
                target.p = true;
                target.q = false;
                target.r = false;
                target.s = false;
                target.b(mainActivity.getDrawable(R.drawable.background_overlay));
                target.d = 25;
                // The follow-up listener is created with action 0.
                l_2.f(mainActivity, target, new TooltipTargetListener(mainActivity, 0));
                return;
        }
    }
}
