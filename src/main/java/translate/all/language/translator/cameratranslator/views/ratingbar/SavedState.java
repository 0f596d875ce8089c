/*
 * Parcels the view's superclass state followed by one float for the rating, and CREATOR rebuilds
 * it through the Parcel constructor.
 */
package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * The rating a rating bar keeps across a configuration change.
 */
public final class SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

    public float rating;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel source) {
        super(source);
        // The read must come after the superclass fields, in the same order that writeToParcel
        // wrote them.
        this.rating = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.rating);
    }
}
