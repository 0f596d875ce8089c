/*
 * Room table row for one message in a conversation: the source text, its translation and language
 * codes, a type and a time, plus playback and progress state kept only in memory.
 */
package translate.all.language.translator.cameratranslator.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
data class  ConversationMessages(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var conversation_id: Int = 0,
    val text: String = "",
    val translation: String = "",
    val resultCode: String = "",
    val sourceCode: String = "",
    val type: Int = 0,
    @ColumnInfo(name = "time")
    val timeStamp: Long = 0,
    @Ignore
    var isSpeaking: Boolean = false,
    @Ignore
    var isProcessing: Boolean = false,
    @Ignore
    var durationInMillis:Int = 0,
    @Ignore
    var progress:Int = 0,
    @Ignore
    var maxProgress:Int = 0,

)
