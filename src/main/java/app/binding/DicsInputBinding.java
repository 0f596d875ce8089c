/*
 * Wraps the dictionary search screen's views, which the caller has already found and hands in
 * through the public constructor; there is no inflate. Five fields are second names for views
 * already passed in. They are assigned from the same parameters, so each pair is always the same
 * object. Only progressBar is looked up here, by id on the root.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_dic_input, the dictionary's search screen. Some views are also kept under the
 * names the screen's listeners read them by; progressBar is the loading animation (resultLoading).
 */
public final class DicsInputBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout topLayout;
    public final ImageView closeLayout;
    public final ImageView saveLayout;
    public final ConstraintLayout shareButton;
    public final AutoCompleteTextView searchInput;
    public final ImageView speakButton;
    public final ImageView wordOfDayCard;
    public final ConstraintLayout micButton;
    public final ImageView historyLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView cameraButton;
    public final ConstraintLayout scrollLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    public final Toolbar toolbar;
    public final TextView emptyText;
    public final TextView wordText;
    public final TextView definitionText;
    /** The select-all toggle, as closeLayout. */
    public final ImageView selectAllIcon;
    /** The clear-text icon, as saveLayout. */
    public final ImageView previewImage;
    /** The more-menu icon the popup is anchored to, as cameraButton. */
    public final ImageView anchorView;
    /** The search field, as searchInput. */
    public final AutoCompleteTextView queryInput;
    /**
     * A third name for the search field, the same object as searchInput and queryInput.
     */
    public final AutoCompleteTextView searchEditText;
    public final View progressBar;

    /**
     * Takes every view as a parameter and checks none of them. A null argument stays null, both in
     * its own field and in any alias of it.
     */
    public DicsInputBinding(ConstraintLayout root, ConstraintLayout topLayout, ImageView closeLayout, ImageView saveLayout,
                            ConstraintLayout shareButton, AutoCompleteTextView searchInput, ImageView speakButton,
                            ImageView wordOfDayCard, ConstraintLayout micButton, ImageView historyLayout,
                            ConstraintLayout contentLayout, ImageView cameraButton, ConstraintLayout scrollLayout,
                            RecyclerView recyclerView, ConstraintLayout emptyLayout, Toolbar toolbar, TextView emptyText,
                            TextView wordText, TextView definitionText) {
        this.root = root;
        this.topLayout = topLayout;
        this.closeLayout = closeLayout;
        this.saveLayout = saveLayout;
        this.shareButton = shareButton;
        this.searchInput = searchInput;
        this.speakButton = speakButton;
        this.wordOfDayCard = wordOfDayCard;
        this.micButton = micButton;
        this.historyLayout = historyLayout;
        this.contentLayout = contentLayout;
        this.cameraButton = cameraButton;
        this.scrollLayout = scrollLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
        this.wordText = wordText;
        this.definitionText = definitionText;
        // Aliases take the same arguments as the originals, so a change made through
        // selectAllIcon, previewImage, anchorView, queryInput or searchEditText is a change to the
        // original view.
        this.selectAllIcon = closeLayout;
        this.previewImage = saveLayout;
        this.anchorView = cameraButton;
        this.queryInput = searchInput;
        this.searchEditText = searchInput;
        // Found by a raw numeric resource id rather than an R constant. If no view in the root has
        // that id, findViewById returns null and progressBar stays null; if the root argument
        // itself is null, this line throws NullPointerException.
        this.progressBar = root.findViewById(2131362928);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
