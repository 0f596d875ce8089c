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
        activity.runOnUiThread { activity.resetSpeakingState(position) }
    }

    /**
     * The task is posted to the UI thread first. The finish handler then runs there just as it
     * does after a normal end.
     */
    override fun onError(utteranceId: String?) {
        activity.runOnUiThread(ConversationTask(activity, 1))
        activity.runOnUiThread { activity.resetSpeakingState(position) }
    }

    override fun onStart(utteranceId: String?) {
        // A copy with the flags set replaces the item at [position]. The old object itself is not
        // modified.
        activity.runOnUiThread {
            val updated = (activity.getMessages()[position] as ConversationMessages).copy()
            updated.isProcessing = false
            updated.isSpeaking = true
            activity.getMessages()[position] = updated
            activity.submitMessages()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
