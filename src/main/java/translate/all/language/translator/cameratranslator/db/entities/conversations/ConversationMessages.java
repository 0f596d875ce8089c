/*
 * Room entity for a single message with its conversationId, text, translation, two code strings,
 * an int type and a timestamp. toString, equals and hashCode cover all eight fields. The
 * constructor rejects null strings, so the string hashCode calls cannot throw.
 */
package translate.all.language.translator.cameratranslator.db.entities.conversations;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class ConversationMessages {
    public final int messageId;
    /**
     * The only mutable field. Reassigning it while the object is a HashSet member or a map key
     * changes hashCode and makes the object unfindable there.
     */
    public int conversationId;

    public final String text;
    public final String translation;

    public final String resultCode;
    public final String sourceCode;
    public final int type;

    public final long timeStamp;

    public ConversationMessages(int messageId, int conversationId, String text, String translation, String resultCode, String sourceCode, int type, long timeStamp) {
        super();
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(translation, "translation");
        Intrinsics.checkNotNullParameter(resultCode, "resultCode");
        Intrinsics.checkNotNullParameter(sourceCode, "sourceCode");
        this.messageId = messageId;
        this.conversationId = conversationId;
        this.text = text;
        this.translation = translation;
        this.resultCode = resultCode;
        this.sourceCode = sourceCode;
        this.type = type;
        this.timeStamp = timeStamp;
    }

    /**
     * The no-arg form fills the ids, the type and the timestamp with 0 and every string with empty
     * text, so the strict constructor's null checks pass.
     */
    public ConversationMessages() {
        this(0, 0, "", "", "", "", 0, 0L);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ConversationMessages(id=");
        builder.append(this.messageId).append(", conversation_id=").append(this.conversationId).append(", text=");
        return builder.append(this.text).append(", translation=").append(this.translation).append(", resultCode=").append(this.resultCode)
                .append(", sourceCode=").append(this.sourceCode).append(", type=").append(this.type).append(", timeStamp=").append(this.timeStamp).append(")").toString();
    }

    @Override
    public int hashCode() {
        // messageId and conversationId are folded first. For example, ids 1 and 2 give (1 * 31 +
        // 2) * 31 = 1023 before the text hash is added.
        int result = (this.messageId * 31 + this.conversationId) * 31;
        result = (result + this.text.hashCode()) * 31;
        result = (result + this.translation.hashCode()) * 31;
        result = (result + this.resultCode.hashCode()) * 31;
        // type joins the chain as a plain int, between the sourceCode hash and the timestamp fold.
        result = ((result + this.sourceCode.hashCode()) * 31 + this.type) * 31;
        long timeStamp = this.timeStamp;
        return result + (int) (timeStamp ^ timeStamp >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConversationMessages)) {
            return false;
        } else {
            ConversationMessages messages = (ConversationMessages)other;
            // Ints are compared before strings, and the first mismatch returns false.
            if (this.messageId != messages.messageId) {
                return false;
            } else if (this.conversationId != messages.conversationId) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, messages.text)) {
                return false;
            } else if (!Intrinsics.areEqual(this.translation, messages.translation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.resultCode, messages.resultCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sourceCode, messages.sourceCode)) {
                return false;
            } else if (this.type != messages.type) {
                return false;
            } else {
                return this.timeStamp == messages.timeStamp;
            }
        }
    }
}
