package app.callbacks3;

import callbacks.ActivityCallback;

import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;

/**
 * Holds the MainActivity for ActivityCallback; a granted permission request schedules its reminder alarm.
 */
public final class MainActivityCallback implements ActivityCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /** Notifications allowed from home's request: the reminder alarm is scheduled, as when they were allowed before. */
    @Override
    public void onPermissionResult(boolean granted) {
        if (granted) {
            this.activity.scheduleRandomAlarm();
        }
    }
}
