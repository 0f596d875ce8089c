/*
 * Holds the dialog's views as final fields, each filled once by the constructor in parameter
 * order, with getRoot returning the outer ConstraintLayout as ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The remove-ads dialog (remove_ads_dialog): the go-premium button, the close icon and the texts.
 */
public final class RemoveAdsDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnGoPremium;
    /**
     * With content below and root, four constructor arguments are ConstraintLayouts, so only their
     * order decides which layout each field holds.
     */
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout2;
    /**
     * Guidelines are invisible ConstraintLayout helpers that only position other views.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    /**
     * An ImageView here, unlike the plain View of the notification sheet's close area.
     */
    public final ImageView closeView;
    public final TextView txtDescription;
    public final TextView txtTitle;
    public final ConstraintLayout content;

    public RemoveAdsDialogBinding(ConstraintLayout root, MaterialButton btnGoPremium, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Guideline guidelineStart, Guideline guidelineEnd, ImageView closeView, TextView txtDescription, TextView txtTitle, ConstraintLayout content) {
        this.root = root;
        this.btnGoPremium = btnGoPremium;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.closeView = closeView;
        this.txtDescription = txtDescription;
        this.txtTitle = txtTitle;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
