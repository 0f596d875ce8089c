package translate.all.language.translator.cameratranslator.db.entities.transHistory;

import androidx.fragment.app.i_2;
import androidx.room.Entity;

import r5.a_2;

import unnamed.StringBuilderHelper;

/**
 * Room entity for one saved translation. Every field is final, so changing fav or selected means
 * building a new instance.
 */
@Entity
public final class TranslationHistory {
    public final int id;
    public final long date;
    public final int fav;
    public final boolean selected;
    public final String sourceCode;
    public final String sourceLanguage;
    public final String text;
    public final String translation;
    public final String resultCode;
    public final String resultLanguage;

    public TranslationHistory(int id, String text, String translation, String sourceLanguage, String sourceCode, String resultLanguage, String resultCode, int fav, long date, boolean selected) {
        a_2.j(text, "text");
        a_2.j(translation, "translation");
        a_2.j(sourceLanguage, "sourceLanguage");
        a_2.j(sourceCode, "sourceCode");
        a_2.j(resultLanguage, "resultLanguage");
        a_2.j(resultCode, "resultCode");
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

    /**
     * Constructor for a fresh entry. It sets id to 0, fav to 0 and selected to false, and takes
     * only the text, the languages and the date.
     */
    public TranslationHistory(String text, String translation, String sourceLanguage, String sourceCode, String resultLanguage, String resultCode, long date) {
        this(0, text, translation, sourceLanguage, sourceCode, resultLanguage, resultCode, 0, date, false);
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
        // Every field is compared, id, fav, date and selected included. Two saves of the same text
        // with different ids or dates are therefore not equal.
        if (this.id != translationHistory.id || !a_2.c(this.text, translationHistory.text) || !a_2.c(this.translation, translationHistory.translation) || !a_2.c(this.sourceLanguage, translationHistory.sourceLanguage) || !a_2.c(this.sourceCode, translationHistory.sourceCode) || !a_2.c(this.resultLanguage, translationHistory.resultLanguage) || !a_2.c(this.resultCode, translationHistory.resultCode) || this.fav != translationHistory.fav || this.date != translationHistory.date || this.selected != translationHistory.selected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields go in the same order as in equals, so equal objects get equal hashes.
        int hash = (i_2.d(this.resultCode, i_2.d(this.resultLanguage, i_2.d(this.sourceCode, i_2.d(this.sourceLanguage, i_2.d(this.translation, i_2.d(this.text, this.id * 31, 31), 31), 31), 31), 31), 31) + this.fav) * 31;
        long dateValue = this.date;
        // The date is folded by XOR of its high and low 32 bits, as Long.hashCode does. For
        // example 0x100000002 gives 1 ^ 2 = 3. selected adds 1 or 0 as the last term.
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
        return StringBuilderHelper.appendAndBuild(builder, this.selected, ")");
    }
}
