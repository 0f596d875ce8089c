/*
 * Room entity holding a category id and a translation string, with toString, equals and hashCode
 * computed over its three int and string fields.
 */
package translate.all.language.translator.cameratranslator.db.entities;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class FavPhrases {

    public final int favId;
    public final int categoryId;

    public final String favTranslation;

    public FavPhrases(int categoryId, String favTransLation) {
        Intrinsics.checkNotNullParameter(favTransLation, "favTrans");
        // This constructor always sets favId to 0, so two instances with the same category and
        // text compare equal.
        this.favId = 0;
        this.categoryId = categoryId;
        this.favTranslation = favTransLation;
    }

    @Override
    public String toString() {
        return new StringBuilder("FavPhrases(id=").append(this.favId).append(", catUd=").append(this.categoryId)
                .append(", favTrans=").append(this.favTranslation).append(")").toString();
    }

    @Override
    public int hashCode() {
        int result = this.favId * 31 + this.categoryId;
        // Example: favId 0 and categoryId 2 give 2, and the result is then 2 * 31 plus the
        // string's hash. The constructor's null check keeps this call from throwing.
        result = result * 31 + this.favTranslation.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FavPhrases)) {
            return false;
        } else {
            FavPhrases phrases = (FavPhrases)other;
            if (this.favId != phrases.favId) {
                return false;
            } else if (this.categoryId != phrases.categoryId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.favTranslation, phrases.favTranslation);
            }
        }
    }
}
