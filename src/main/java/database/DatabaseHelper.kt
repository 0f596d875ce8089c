package database

import android.content.Context

/**
 * The splash screen's handle on the phrasebook database: [createDatabase] makes sure the shipped
 * copy is in place, through [AppDaoHolder], which the phrase screens query.
 */
class DatabaseHelper(private val context: Context) {
    fun createDatabase() {
        AppDaoHolder(context).readableDatabase.close()
    }
}
