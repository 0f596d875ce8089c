/*
 * Wraps a new ExoPlayerDbHelper for the given context in ExoPlayer's DefaultDatabaseProvider.
 */
package ads.core

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.DefaultDatabaseProvider

fun databaseProvider(context: Context): DatabaseProvider = DefaultDatabaseProvider(ExoPlayerDbHelper(context))
