/*
 * Opens a fixed-name SQLite database at schema version 1; creation and upgrade hooks do nothing,
 * so this helper creates no tables itself.
 */
package ads.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ExoPlayerDbHelper extends SQLiteOpenHelper {

    public ExoPlayerDbHelper(Context context) {
        super(context, "chartboost_exoplayer.db", null, 1);
        // This check runs only after the superclass constructor has received the context.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
