/*
 * Stores one translated message with its language names, text, translation, timestamp and
 * selection state, and makes it Parcelable. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package translate.all.language.translator.cameratranslator.model

import android.os.Parcel
import android.os.Parcelable

data class Conversation(
    val id: Int = 0,
    val sourceLangName: String,
    val transLangName: String,
    var message: String,
    var translation: String,
    var timeStamp: Long,
    var selected: Boolean = false
) : Parcelable {

    // Missing strings in the parcel are read back as empty text.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(sourceLangName)
        parcel.writeString(transLangName)
        parcel.writeString(message)
        parcel.writeString(translation)
        parcel.writeLong(timeStamp)
        // The Boolean travels as one byte, 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte((if (selected) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the static field Android's Parcelable lookup expects exists on
     * Conversation.
     */
    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
