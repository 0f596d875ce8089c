package app.callbacks3;

import callbacks.ActivityCallback;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

/**
 * Holds the MainActivity for ActivityCallback and adds no behaviour of its own.
 */
public final class MainActivityCallback implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
