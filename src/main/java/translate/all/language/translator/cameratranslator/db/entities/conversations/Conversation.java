/*
 * Room entity for one conversation row, with value-based toString, equals and hashCode. The
 * constructor rejects null strings, which lets hashCode call hashCode on each string without a
 * null check.
 */
package translate.all.language.translator.cameratranslator.db.entities.conversations;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class Conversation {
    /**
     * Unlike the other fields, this one is not final, so the id can be set after construction.
     * Changing it while the object is in a HashSet or is a map key makes it unfindable there.
     */
    public int conversationId;

    public final String sourceLangName;
    public final String transLangName;
    public final String message;
    public final String translation;

    public final long timeStamp;

    public Conversation(int conversationId, String sourceLangName, String transLangName, String message, String translation, long timeStamp) {
        super();
        Intrinsics.checkNotNullParameter(sourceLangName, "sourceLangName");
        Intrinsics.checkNotNullParameter(transLangName, "transLangName");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(translation, "translation");
        this.conversationId = conversationId;
        this.sourceLangName = sourceLangName;
        this.transLangName = transLangName;
        this.message = message;
        this.translation = translation;
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return new StringBuilder("Conversation(id=").append(this.conversationId).append(", sourceLangName=").append(this.sourceLangName)
                .append(", transLangName=").append(this.transLangName).append(", message=").append(this.message).append(", translation=").append(this.translation)
                .append(", timeStamp=").append(this.timeStamp).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Each field is added and then multiplied by 31. With id 1 the first step gives 31, and
        // each string hash is added before the next multiply.
        int result = this.conversationId * 31;
        result = (result + this.sourceLangName.hashCode()) * 31;
        result = (result + this.transLangName.hashCode()) * 31;
        result = (result + this.message.hashCode()) * 31;
        result = (result + this.translation.hashCode()) * 31;
        long timeStamp = this.timeStamp;
        // >>> binds tighter than ^, so this is t ^ (t >>> 32), which folds the high half into the
        // low half. For example, 0x100000002 becomes 0x100000003, and the int cast gives 3.
        return result + (int) (timeStamp ^ timeStamp >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Conversation)) {
            return false;
        } else {
            Conversation conversation = (Conversation)other;
            // The cheap int is compared first, and the method stops at the first field that
            // differs; all six fields must match.
            if (this.conversationId != conversation.conversationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceLangName, conversation.sourceLangName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transLangName, conversation.transLangName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, conversation.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.translation, conversation.translation)) {
                return false;
            } else {
                return this.timeStamp == conversation.timeStamp;
            }
        }
    }
}
