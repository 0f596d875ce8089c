/*
 * Holds one saved translation as a Room row: the source text and its translation, each side's
 * language name and code, a fav int, a date long and a selected flag. The long constructor
 * restores every field, and the short one creates a new entry with id, fav and selected at their
 * defaults. Instances travel as Parcelables, so writeToParcel and CREATOR must list the fields in
 * the same order. equals, hashCode and toString cover all ten fields, selected included.
 */
package translate.all.language.translator.cameratranslator.db.entities.transHistory;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Room entity for one saved translation. Only selected can change on an instance (the history
 * screen's selection); changing fav means building a new instance.
 */
@Entity
public final class TranslationHistory implements Parcelable {
    /**
     * With autoGenerate, an id of 0 tells Room to assign the next key on insert, which is why the
     * short constructor passes 0. A non-zero id names an existing row for updates and deletes.
     */
    @PrimaryKey(autoGenerate = true)
    public final int id;
    public final long date;
    public final int fav;
    /**
     * It carries no ignore annotation, so Room stores it as a column like the others. Toggling it
     * changes equals and hashCode, so an instance kept in a HashSet or as a map key can no longer
     * be found after setSelected.
     */
    public boolean selected;
    public final String sourceCode;
    public final String sourceLanguage;
    public final String text;
    public final String translation;
    public final String resultCode;
    public final String resultLanguage;

    public TranslationHistory(int id, String text, String translation, String sourceLanguage, String sourceCode, String resultLanguage, String resultCode, int fav, long date, boolean selected) {
        // Each of the six strings must be non-null, and a null throws here before any field is
        // assigned. This also means writeToParcel never writes a null string.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(sourceLanguage, "sourceLanguage");
        Intrinsics.checkNotNullParameter(sourceCode, "sourceCode");
        Intrinsics.checkNotNullParameter(resultLanguage, "resultLanguage");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        this.id = id;
        this.text = text;
        this.translation = translation;
        this.sourceLanguage = sourceLanguage;
        this.sourceCode = sourceCode;
        this.resultLanguage = resultLanguage;
        this.resultCode = resultCode;
        this.fav = fav;
        this.date = date;
        this.selected = selected;
    }

    public TranslationHistory(String text, String translation, String sourceLanguage, String sourceCode, String resultLanguage, String resultCode, long date) {
        // Builds a new, unsaved entry: id 0 so Room generates the key, fav 0 and selected false.
        this(0, text, translation, sourceLanguage, sourceCode, resultLanguage, resultCode, 0, date, false);
    }

    public final int getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTranslation() {
        return this.translation;
    }

    public final String getSourceLanguage() {
        return this.sourceLanguage;
    }

    public final String getSourceCode() {
        return this.sourceCode;
    }

    public final String getResultLanguage() {
        return this.resultLanguage;
    }

    public final String getResultCode() {
        return this.resultCode;
    }

    public final int getFav() {
        return this.fav;
    }

    public final long getDate() {
        return this.date;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Entries go to the confirmation dialogue as "data" or "list" arguments. */
    public static final Parcelable.Creator<TranslationHistory> CREATOR = new Parcelable.Creator<TranslationHistory>() {
        @Override
        public TranslationHistory createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads happen in the order
            // writeToParcel wrote them. selected comes back true for any non-zero int, matching
            // the 1 or 0 written.
            return new TranslationHistory(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong(), in.readInt() != 0);
        }

        @Override
        public TranslationHistory[] newArray(int size) {
            return new TranslationHistory[size];
        }
    };

    @Override
    public final int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /** Writes the fields in the constructor's order, which CREATOR reads back. */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.id);
        out.writeString(this.text);
        out.writeString(this.translation);
        out.writeString(this.sourceLanguage);
        out.writeString(this.sourceCode);
        out.writeString(this.resultLanguage);
        out.writeString(this.resultCode);
        out.writeInt(this.fav);
        out.writeLong(this.date);
        // The boolean is stored as an int because createFromParcel reads it back with readInt.
        out.writeInt(this.selected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranslationHistory)) {
            return false;
        }
        TranslationHistory translationHistory = (TranslationHistory) obj;
        // Every field must match, selected included, so two copies of the same row differ when
        // only one is selected.
        if (this.id != translationHistory.id || !Intrinsics.areEqual(this.text, translationHistory.text) || !Intrinsics.areEqual(this.translation, translationHistory.translation) || !Intrinsics.areEqual(this.sourceLanguage, translationHistory.sourceLanguage) || !Intrinsics.areEqual(this.sourceCode, translationHistory.sourceCode) || !Intrinsics.areEqual(this.resultLanguage, translationHistory.resultLanguage) || !Intrinsics.areEqual(this.resultCode, translationHistory.resultCode) || this.fav != translationHistory.fav || this.date != translationHistory.date || this.selected != translationHistory.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with id times 31, then adds each field's hash and multiplies by 31, in constructor
        // order. For id 1 this starts at 31, then becomes (31 + text hash) * 31, and so on. Int
        // overflow wraps silently.
        int hash = this.id * 31;
        for (String field : new String[]{this.text, this.translation, this.sourceLanguage, this.sourceCode, this.resultLanguage, this.resultCode}) {
            hash = (hash + field.hashCode()) * 31;
        }
        hash = (hash + this.fav) * 31;
        // The long is folded into an int by XORing its two halves. For example, 0x100000002 gives
        // 1 ^ 2 = 3.
        long dateValue = this.date;
        return ((hash + ((int) (dateValue ^ (dateValue >>> 32)))) * 31) + (this.selected ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TranslationHistory(id=");
        builder.append(this.id);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", translation=");
        builder.append(this.translation);
        builder.append(", sourceLanguage=");
        builder.append(this.sourceLanguage);
        builder.append(", sourceCode=");
        builder.append(this.sourceCode);
        builder.append(", resultLanguage=");
        builder.append(this.resultLanguage);
        builder.append(", resultCode=");
        builder.append(this.resultCode);
        builder.append(", fav=");
        builder.append(this.fav);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", selected=");
        return builder.append(this.selected).append(")").toString();
    }
}
