/*
 * Relays text-to-speech start, done and stop events to the dictionary activity on its UI thread.
 * Each callback posts a runnable through runOnUiThread, whatever thread reported the event; start
 * passes true, while done and stop both pass false with the same other arguments.
 */
package dic.input;

import android.app.Activity;

import com.helper.language.utilitiess.TextToSpeechUtils;

import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

public final class TtsStateListener implements TextToSpeechUtils.TTSListeners {
    public final DicsInputDataActivity activity;

    public TtsStateListener(DicsInputDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDoneTTs() {
        int i = DicsInputDataActivity.NO_FLAG;
        Activity host = this.activity;
        // Done and stop post identical runnables, so the activity cannot tell the two events
        // apart.
        host.runOnUiThread(new androidx.camera.camera2.interop.b_2(false, host, 10));
    }

    @Override
    public final void onStartTTs() {
        int i = DicsInputDataActivity.NO_FLAG;
        Activity host = this.activity;
        // Start is the only event that posts true, which is what sets it apart from done and stop.
        host.runOnUiThread(new androidx.camera.camera2.interop.b_2(true, host, 10));
    }

    @Override
    public final void onStopTTs() {
        int i = DicsInputDataActivity.NO_FLAG;
        Activity host = this.activity;
        host.runOnUiThread(new androidx.camera.camera2.interop.b_2(false, host, 10));
    }
}
