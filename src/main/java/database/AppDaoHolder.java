/*
 * Extends SQLiteOpenHelper so that reading the database first copies the bundled asset into the
 * app's database path, then lets the platform open it; version 1 and the empty create and upgrade
 * hooks leave the shipped schema and rows untouched.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the phrasebook database (categories and their sentences), which ships read-only in the
 * app's assets as phrases.db and is copied to the databases folder on first use.
 */
public final class AppDaoHolder extends SQLiteOpenHelper {
    public static final String NAME = "phrases.db";

    public final Context context;

    public AppDaoHolder(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    /**
     * Synchronized so two threads using one helper cannot run the copy at the same time.
     */
    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        File file = this.context.getDatabasePath(NAME);
        if (!file.exists()) {
            // The folder is created first because FileOutputStream fails when its parent directory
            // is missing.
            file.getParentFile().mkdirs();
            try (InputStream in = this.context.getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Deletes the partial copy so the next call retries instead of opening a truncated
                // file.
                file.delete();
                throw new IllegalStateException("Cannot copy " + NAME + " from the assets", e);
            }
        }
        return super.getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
