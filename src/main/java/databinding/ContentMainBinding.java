/*
 * Keeps the home content views as final fields, set once by the constructor and returned as they
 * are. The constructor takes twenty-one views in one fixed order, and several neighbouring
 * parameters share a type (two ConstraintLayouts, two Groups, five ImageViews, six plain Views),
 * so swapping two of them still compiles but wires the wrong views to the fields. getRoot returns
 * the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.binding.ContentBinding;
import app.binding.ItemBinding;

/**
 * The home screen's content (content_main): the feature tiles, their labels, the language bar and
 * the offline panel. Arguments come in the order MainActivity binds them.
 */
public final class ContentMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout mainLayout;
    /** Shown online, INVISIBLE offline. */
    public final Group contentGroup;
    public final Group extraGroup;
    public final ImageView menuView;
    /** Shown while the app is not purchased. */
    public final ImageView imgPremium;
    public final ImageView favoriteView;
    public final ImageView micView;
    public final ImageView pasteView;
    /**
     * ContentBinding of the language bar; the ivSwapLanguage, tvSourceLanguage and related
     * extension properties name which of its slots hold which view.
     */
    public final ContentBinding languageSelector;
    /**
     * ItemBinding of the offline panel; its iconView slot is the settings button, reachable as
     * btnSettings.
     */
    public final ItemBinding noInternetLayout;
    public final AppCompatTextView conversationLabel;
    public final TextView textTranslateLabel;
    public final TextView tvPremium;
    public final TextView premiumView;
    /**
     * The feature tiles are typed only as View, enough for click listeners and visibility;
     * anything narrower needs a cast.
     */
    public final View textTranslateView;
    public final View cameraView;
    public final View conversationView;
    public final View historyView;
    public final View viewPhrases;
    public final View dictionaryView;

    /**
     * Each argument is stored without a check, so a null reaches its field unchanged.
     */
    public ContentMainBinding(ConstraintLayout root, ConstraintLayout mainLayout, Group contentGroup, Group extraGroup,
                              ImageView menuView, ImageView imgPremium, ImageView favoriteView, ImageView micView, ImageView pasteView,
                              ContentBinding languageSelector, ItemBinding noInternetLayout, AppCompatTextView conversationLabel,
                              TextView textTranslateLabel, TextView tvPremium, TextView premiumView, View textTranslateView,
                              View cameraView, View conversationView, View historyView, View viewPhrases, View dictionaryView) {
        this.root = root;
        this.mainLayout = mainLayout;
        this.contentGroup = contentGroup;
        this.extraGroup = extraGroup;
        this.menuView = menuView;
        this.imgPremium = imgPremium;
        this.favoriteView = favoriteView;
        this.micView = micView;
        this.pasteView = pasteView;
        this.languageSelector = languageSelector;
        this.noInternetLayout = noInternetLayout;
        this.conversationLabel = conversationLabel;
        this.textTranslateLabel = textTranslateLabel;
        this.tvPremium = tvPremium;
        this.premiumView = premiumView;
        this.textTranslateView = textTranslateView;
        this.cameraView = cameraView;
        this.conversationView = conversationView;
        this.historyView = historyView;
        this.viewPhrases = viewPhrases;
        this.dictionaryView = dictionaryView;
    }

    /**
     * Returns root, the outer layout, not mainLayout.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
