/*
 * Holds the permission sheet's views as final fields, each filled once by the constructor in
 * parameter order, with getRoot returning the outer ConstraintLayout as ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The notification permission sheet (notification_permission_dialog): its explanation texts, the
 * close area, and the confirm and cancel texts.
 */
public final class NotificationPermissionDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    /**
     * Typed only as View, which is enough for a click listener or visibility.
     */
    public final View closeView;
    /**
     * A second ConstraintLayout besides root; the two parameters share a type, so the compiler
     * cannot catch them swapped in a call.
     */
    public final ConstraintLayout content;
    public final TextView text5;
    public final TextView confirmText;
    public final TextView cancelText;

    public NotificationPermissionDialogBinding(ConstraintLayout root, TextView text1, TextView text2, TextView text3, TextView text4, View closeView, ConstraintLayout content, TextView text5, TextView confirmText, TextView cancelText) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.closeView = closeView;
        this.content = content;
        this.text5 = text5;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
