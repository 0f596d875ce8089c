/*
 * Converts between the Room entity classes for conversations, conversation messages and
 * translation history and the model classes, copying field by field through each class's
 * constructor. Toward the model, values the entities do not carry get defaults: false for
 * Conversation, and false, false, 0, 0, 0 for ConversationMessages. Toward the entity those values
 * are dropped, so a round trip resets them. Each method throws on a null argument before reading
 * any field.
 */
package translate.all.language.translator.cameratranslator.model.mappers;

import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.model.Conversation;
import translate.all.language.translator.cameratranslator.model.ConversationMessages;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

public final class ConversationMapper {
    /**
     * Every method is static, so callers need no instance; INSTANCE is the only one the private
     * constructor allows.
     */
    public static final ConversationMapper INSTANCE = new ConversationMapper();

    private ConversationMapper() {
    }

    public static Conversation toConversationDto(translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation conversationDto) {
        Intrinsics.checkNotNullParameter(conversationDto, "conversationDto");
        // conversationId becomes the model's id, which toConversationEntity reads back through
        // getId().
        return new Conversation(conversationDto.conversationId, conversationDto.sourceLangName, conversationDto.transLangName, conversationDto.message, conversationDto.translation, conversationDto.timeStamp, false);
    }

    public static translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation toConversationEntity(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        return new translate.all.language.translator.cameratranslator.db.entities.conversations.Conversation(conversation.getId(), conversation.getSourceLangName(), conversation.getTransLangName(), conversation.getMessage(), conversation.getTranslation(), conversation.getTimeStamp());
    }

    public static ConversationMessages toConversationMessagesDto(translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // resultCode comes before sourceCode in both this call and toConversationMessagesEntity.
        // Swapping them in either call would silently exchange the two language codes.
        return new ConversationMessages(entity.messageId, entity.conversationId, entity.text, entity.translation, entity.resultCode, entity.sourceCode, entity.type, entity.timeStamp, false, false, 0, 0, 0);
    }

    public static translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages toConversationMessagesEntity(ConversationMessages entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages(entity.getId(), entity.getConversation_id(), entity.getText(), entity.getTranslation(), entity.getResultCode(), entity.getSourceCode(), entity.getType(), entity.getTimeStamp());
    }

    /**
     * Both history methods take and return the same TranslationHistory entity class. Each builds a
     * fresh copy with all ten fields, fav and selected included, so unlike the conversation
     * mappings nothing is reset.
     */
    public static TranslationHistory toHistoryDto(translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory translationEntity) {
        Intrinsics.checkNotNullParameter(translationEntity, "translationEntity");
        return new TranslationHistory(translationEntity.id, translationEntity.text, translationEntity.translation, translationEntity.sourceLanguage, translationEntity.sourceCode, translationEntity.resultLanguage, translationEntity.resultCode, translationEntity.fav, translationEntity.date, translationEntity.selected);
    }

    public static translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory toHistoryEntity(TranslationHistory historyDto) {
        Intrinsics.checkNotNullParameter(historyDto, "historyDto");
        return new translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory(historyDto.getId(), historyDto.getText(), historyDto.getTranslation(), historyDto.getSourceLanguage(), historyDto.getSourceCode(), historyDto.getResultLanguage(), historyDto.getResultCode(), historyDto.getFav(), historyDto.getDate(), historyDto.getSelected());
    }
}
