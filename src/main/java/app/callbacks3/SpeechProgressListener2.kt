package app.callbacks3

import android.speech.tts.UtteranceProgressListener
import translate.all.language.translator.cameratranslator.model.ConversationMessages
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity

class SpeechProgressListener2(
    val activity: ConversationActivity,
    val position: Int,
) : UtteranceProgressListener() {

    /**
     * [position] must still point to the same message when these callbacks fire.
     */
    override fun onDone(utteranceId: String?) {
        activity.onSpeechFinished(position)
    }

    /**
     * The task is posted to the UI thread first. The finish handler then runs just as it does
     * after a normal end.
     */
    override fun onError(utteranceId: String?) {
        activity.runOnUiThread(ConversationTask(activity, 1))
        activity.onSpeechFinished(position)
    }

    override fun onStart(utteranceId: String?) {
        // A copy with the flags set replaces the item at [position]. The old object itself is not
        // modified.
        val updated = (activity.getList()[position] as ConversationMessages).copy()
        updated.isProcessing = false
        updated.isSpeaking = true
        activity.getList()[position] = updated
        activity.refreshMessages()
    }
}
