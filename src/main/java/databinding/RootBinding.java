package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import layouts.IncludeMainBinding;

/**
 * Binds two layouts. Kind 0 is the home screen (activity_main): drawer, banner, content and
 * navigation drawer. Kind 1 is the exit sheet (dialog_exit_app): its native ad and, in the
 * navView and tvAppVersion slots, the exit and cancel buttons. The slots are typed loosely, so
 * cast them for the kind at hand.
 */
public final class RootBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final View drawerLayout;
    public final IkmWidgetAdView mainAdsNative;
    public final Object mainContent;
    public final View navView;
    public final View tvAppVersion;

    public RootBinding(ConstraintLayout root, DrawerLayout drawerLayout, IkmWidgetAdView mainAdsNative, IncludeMainBinding mainContent, NavigationView navView, TextView tvAppVersion, int kind) {
        this.kind = kind;
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.mainAdsNative = mainAdsNative;
        this.mainContent = mainContent;
        this.navView = navView;
        this.tvAppVersion = tvAppVersion;
    }

    public RootBinding(ConstraintLayout root, LinearLayout exitLayout, IkmWidgetAdView mainAdsNative, ConstraintLayout content, LinearLayout exitButton, LinearLayout cancelButton, int kind) {
        this.kind = kind;
        this.root = root;
        this.drawerLayout = exitLayout;
        this.mainAdsNative = mainAdsNative;
        this.mainContent = content;
        this.navView = exitButton;
        this.tvAppVersion = cancelButton;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
