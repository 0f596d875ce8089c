/*
 * Wraps a TextToSpeech engine that is created when the object is constructed. Setup finishes
 * asynchronously in onInit, which sets the rate and pitch and forwards utterance start, done, stop
 * and error events to the current TTSListeners. The progress listener is attached only after a
 * successful init. speakWord stops any current speech, sets the language, and replaces the queue
 * with the new text.
 */
package com.helper.language.utilitiess

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import java.util.Locale

class TextToSpeechUtils(
    private val appContext: Context,
    private var mTtsListeners: TTSListeners
) :
    TextToSpeech.OnInitListener {
    private var mTts: TextToSpeech? = null


    companion object {
        @JvmStatic
        fun getInstance(context: Context, ttsListeners: TTSListeners) =
            TextToSpeechUtils(context, ttsListeners)
    }

    init {
        initTTS()
    }

    interface TTSListeners {
        fun onStopTTs()
        fun onStartTTs()
        fun onDoneTTs()
    }

    private fun initTTS() {
        // Requests a specific engine package and registers this object to receive the asynchronous
        // result through onInit.
        mTts = TextToSpeech(appContext, this, "com.google.android.tts")
    }

    fun availableLanguage(language: Locale): Boolean {
        var languageAvailable = false
        if (mTts != null) {
            // Only an exact LANG_AVAILABLE result counts. LANG_COUNTRY_AVAILABLE and
            // LANG_COUNTRY_VAR_AVAILABLE also give false.
            languageAvailable = mTts!!.isLanguageAvailable(language) == TextToSpeech.LANG_AVAILABLE
        }
        return languageAvailable
    }

    fun checkSpeaking(): Boolean {
        return mTts!!.isSpeaking
    }


    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // A rate of 0.9 speaks slightly slower than the normal 1.0.
            mTts!!.setSpeechRate(.9f)
            mTts!!.setPitch(1f)
            mTts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                    mTtsListeners.onStartTTs()
                }


                override fun onDone(utteranceId: String) {
                    mTtsListeners.onDoneTTs()
                }

                override fun onError(utteranceId: String) {
                    Log.e("TTS", "Error in TTS" + utteranceId)
                    mTtsListeners.onStopTTs()
                }

                // Interruptions and both error overloads all end in onStopTTs, so callers see one
                // stop signal.
                override fun onStop(utteranceId: String?, interrupted: Boolean) {
                    super.onStop(utteranceId, interrupted)
                    mTtsListeners.onStopTTs()
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    super.onError(utteranceId, errorCode)
                    Log.e("TTS", "Error in TTS" + utteranceId + errorCode)
                    mTtsListeners.onStopTTs()
                }

            })
        } else {
            Log.e("TTS", "Failed to initialize TTS")
        }
    }

    fun setListener(ttsListeners: TTSListeners) {
        // The progress callbacks read this field on each event, so a replaced listener receives
        // later events.
        mTtsListeners = ttsListeners
    }

    fun shutDown() {
        mTts?.let {
            it.stop()
            it.shutdown()
        }
    }

    fun speakWord(word: String, language: Locale) {
        stopTTs()
        mTts?.setLanguage(language)
        val params = HashMap<String, String>()
        // Every utterance shares one fixed id, which the legacy map-based speak call needs before
        // progress callbacks will fire.
        params[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "UniqueID"
        mTts?.speak(word, TextToSpeech.QUEUE_FLUSH, params)
    }

    fun stopTTs() {
        mTts?.stop()
    }
}
