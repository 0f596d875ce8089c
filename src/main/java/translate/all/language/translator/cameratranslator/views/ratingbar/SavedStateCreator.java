/*
 * Parcelable creator that rebuilds SavedState objects from a Parcel and allocates SavedState
 * arrays, which the platform uses when restoring saved view state.
 */
package translate.all.language.translator.cameratranslator.views.ratingbar;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel source) {
        return new SavedState(source);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
