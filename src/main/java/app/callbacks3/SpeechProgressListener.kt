/*
 * Reacts to text-to-speech progress for the phrase row at position, against the target chosen by
 * callbackType. Start marks the row as processing. Done plays the synthesized fileToPlay through
 * the target's media player and posts a UI update carrying its duration. An error posts the same
 * PhraseNotifyTask or PhraseRunnable with code 2 that a failed playback posts. UI work goes
 * through runOnUiThread because these callbacks can arrive off the main thread.
 */
package app.callbacks3

import android.speech.tts.UtteranceProgressListener
import app.callbacks.PhraseRunnable
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity
import translate.all.language.translator.cameratranslator.ui.fragments.PhraseFragment

// callbackType 0 drives a PhraseSentencesActivity, any other value a PhraseFragment
class SpeechProgressListener(
    private val target: Any,
    private val position: Int,
    private val fileToPlay: File,
    private val callbackType: Int
) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
        when (callbackType) {
            0 -> {
                val a = target as PhraseSentencesActivity
                a.setSentenceProcessing(position)
            }
            else -> {
                val f = target as PhraseFragment
                f.markProcessing(position)
            }
        }
    }

    override fun onDone(utteranceId: String?) {
        when (callbackType) {
            0 -> {
                val a = target as PhraseSentencesActivity
                val path = fileToPlay.absolutePath
                try {
                    // The duration reaches the posted runnable inside an IntRef, filled right
                    // after start() and before posting.
                    val duration = Ref.IntRef()
                    a.mediaPlayer.apply {
                        setDataSource(path)
                        // prepare() is synchronous, so the file is loaded before start() and
                        // before the duration is read.
                        prepare()
                        start()
                    }
                    duration.element = a.mediaPlayer.duration
                    a.runOnUiThread(androidx.profileinstaller.a_2(a, position, duration, 11))
                } catch (e: IOException) {
                    e.printStackTrace()
                    a.runOnUiThread(PhraseNotifyTask(a, position, 2))
                }
                // The completion listener is attached after the try, so it is set whether or not
                // playback started.
                a.mediaPlayer.apply {
                    setOnCompletionListener(AudioCompletionListener(a, position, 0))
                }
            }
            else -> {
                val f = target as PhraseFragment
                val path = fileToPlay.absolutePath
                try {
                    val duration = Ref.IntRef()
                    f.getMediaPlayer().apply {
                        setDataSource(path)
                        prepare()
                        start()
                    }
                    duration.element = f.getMediaPlayer().duration
                    // If the fragment is detached, activity is null and the update is skipped
                    // without notice.
                    f.activity?.runOnUiThread(androidx.profileinstaller.a_2(f, position, duration, 12))
                } catch (e: IOException) {
                    e.printStackTrace()
                    f.activity?.runOnUiThread(PhraseRunnable(f, position, 2))
                }
                f.getMediaPlayer().apply {
                    setOnCompletionListener(AudioCompletionListener(f, position, 1))
                }
            }
        }
    }

    override fun onError(utteranceId: String?) {
        when (callbackType) {
            0 -> {
                val a = target as PhraseSentencesActivity
                a.runOnUiThread(PhraseNotifyTask(a, position, 2))
            }
            else -> {
                val f = target as PhraseFragment
                f.activity?.runOnUiThread(PhraseRunnable(f, position, 2))
            }
        }
    }
}
