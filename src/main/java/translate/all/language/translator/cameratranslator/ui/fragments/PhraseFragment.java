/*
 * Lists phrase sentences and plays one aloud on request. The chosen sentence's translation is
 * synthesized by TextToSpeech into an audio file. A SpeechProgressListener, given the index and
 * file, is then attached, and a lazily built MediaPlayer is available for playback. Each
 * PhrasesSentences item carries speaking and processing flags, and the row refreshes are posted to
 * the UI thread. Sentences come from the constructor; when they are absent, onCreateView observes
 * TranslateViewModel.translationResult, which onSaveInstanceState fills with the current list.
 * currentPosition records the row in progress so that onStop can stop it.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import app.callbacks.PhraseRunnable;
import app.callbacks.PhraseSpeakCallback;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.util.AppPreferences;

import translate.viewmodel.ConversationViewModel2;
import translate.viewmodel.TranslateViewModel;

import java.io.File;
import java.util.List;

import app.language.utils.AppExtensionsKt;

import base.BaseFragment;

import bindings.TextBinding;

import translate.all.language.translator.cameratranslator.model.PhrasesSentences;

import ads.core.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui2.PhraseListAdapter2;

import app.callbacks3.SpeechProgressListener;

import app.favourites.ui.FavViewModelProvider;
import app.favourites.ui.FragmentProvider;

import app.callbacks2.SwitchLambda;

import app.dictionary.ui.FunctionObserver;

import kotlin.jvm.internal.Intrinsics;

public final class PhraseFragment extends Fragment implements BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Starts at -1, meaning nothing has been spoken. stopPlayback skips the item update for -1.
     */
    public int currentPosition = -1;
    public int pendingIndex;
    public TextBinding binding;
    /**
     * Created in onCreateView and shut down in onDestroy. onStop and onDestroy throw if no view
     * was ever created.
     */
    public TextToSpeech textToSpeechClient;
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavViewModelProvider(this, new FragmentProvider(this, 5), 5));
    public List<PhrasesSentences> sentences;
    public AppPreferences prefManager;
    public PhraseListAdapter2 mAdapterPhraseSentence;
    /**
     * Resolved only when getSharedViewModel is first called.
     */
    public final Lazy sharedViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavViewModelProvider(this, new FragmentProvider(this, 6), 6));
    /**
     * The player is created on the first getMediaPlayer call. onDestroy checks isInitialized so it
     * does not build one just to release it.
     */
    public final Lazy mediaPlayerLazy = LazyKt.lazy(LazyProvider.mediaPlayerInitializer);

    /**
     * Leaves sentences null, which makes onCreateView observe the view model for them.
     */
    public PhraseFragment() {
    }

    /**
     * The list is required, and it is submitted to the adapter directly when the view is created.
     */
    public PhraseFragment(List list, int index) {
        this();
        Intrinsics.checkNotNullParameter(list, "list");
        this.sentences = list;
        this.pendingIndex = index;
    }

    /**
     * Joins the index with the stored source and translation language codes. With both preferences
     * unset, index 3 gives "3_es-US_es-ES". prefManager must already be set, so this only works
     * after onCreateView.
     */
    public static final String buildUtteranceKey(PhraseFragment fragment, int index) {
        AppPreferences sourcePrefs = fragment.prefManager;
        if (sourcePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefManager");
            throw null;
        }
        String sourceLang = sourcePrefs.getStringOrDefault("phrase_source_lang_code", "es-US");
        AppPreferences translationPrefs = fragment.prefManager;
        if (translationPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefManager");
            throw null;
        }
        return index + "_" + sourceLang + "_" + translationPrefs.getStringOrDefault("phrase_trans_lang_code", "es-ES");
    }

    /**
     * Records the position, marks the item as processing, then queues synthesis of its translation
     * into "test.mp3" in the app's files directory. Every sentence uses that same path, so each
     * synthesis overwrites the previous file. The progress listener is attached after the
     * synthesis request.
     */
    public static final void speakSentence(PhraseFragment fragment, int index, PhrasesSentences sentences) {
        fragment.currentPosition = index;

        Bundle bundle = new Bundle();
        bundle.putString("utteranceId", "spokenTextOutput");

        Context context = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        File audioFile = new File(context.getFilesDir(), "test.mp3");
        fragment.markProcessing(index);
        TextToSpeech tts = fragment.textToSpeechClient;
        if (tts != null) {
            tts.synthesizeToFile(sentences.getTranslation(), null, audioFile, "utteranceId124");
            TextToSpeech tts2 = fragment.textToSpeechClient;
            if (tts2 != null) {
                tts2.setOnUtteranceProgressListener(new SpeechProgressListener(fragment, index, audioFile, 1));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeechClient");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeechClient");
            throw null;
        }
    }

    /** The speech client, under the name the page's callbacks read it by. */
    public final TextToSpeech getMTextToSpeechClient() {
        return textToSpeechClient;
    }

    /** The position being spoken, under the name the sentence callbacks read it by. */
    public final int getSpeakingPosition() {
        return currentPosition;
    }

    /**
     * Instance forms of the static helpers, used where a callback holds only the fragment.
     */
    public final void playSentence(int index, PhrasesSentences sentences) {
        speakSentence(this, index, sentences);
    }

    public final void stopSpeaking(int index) {
        stopPlayback(index);
    }

    public final ConversationViewModel2 getSharedViewModel() {
        return (ConversationViewModel2) sharedViewModelLazy.getValue();
    }

    public final String buildUtteranceKey(int index) {
        return buildUtteranceKey(this, index);
    }

    public final MediaPlayer getMediaPlayer() {
        return (MediaPlayer) mediaPlayerLazy.getValue();
    }

    /**
     * sentences must be non-null and index must be within it. If the fragment is detached, the
     * flag is still set but no row refresh is posted.
     */
    public final void markProcessing(int index) {
        List list = this.sentences;
        Intrinsics.checkNotNull(list);
        ((PhrasesSentences) list.get(index)).setProcessing(true);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PhraseRunnable(this, index, 0));
        }
    }

    /**
     * Clears both flags, then posts row refresh mode 1, where markProcessing posts mode 0.
     */
    public final void markStopped(int index) {
        List list = this.sentences;
        Intrinsics.checkNotNull(list);
        PhrasesSentences item = (PhrasesSentences) list.get(index);
        item.setSpeaking(false);
        item.setProcessing(false);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new PhraseRunnable(this, index, 1));
        }
    }

    /**
     * Stop followed by reset returns the player to its idle state, so it can be given a new
     * source. Index -1 skips the item update.
     */
    public final void stopPlayback(int index) {
        getMediaPlayer().stop();
        getMediaPlayer().reset();
        if (index != -1) {
            markStopped(index);
        }
    }

    public final void submitSentences(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        PhraseListAdapter2 adapter = this.mAdapterPhraseSentence;
        if (adapter != null) {
            // The whole list goes to the adapter, with null as its second argument.
            adapter.updateList(list, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own getLayoutInflater rather than the inflater passed in.
        View rootView = getLayoutInflater().inflate(2131558509, container, false);
        RecyclerView view = ViewBindings.findChildViewById(rootView, 2131362960);
        if (view != null) {
            FrameLayout rootFrame = (FrameLayout) rootView;
            this.binding = new TextBinding(rootFrame, view, 3);
            Context ttsContext = requireContext();
            // The fragment can outlive its view, so a client from an earlier view is shut down
            // before a new one is created.
            if (this.textToSpeechClient != null) {
                this.textToSpeechClient.shutdown();
            }
            // Names the engine package explicitly and passes no init listener, so readiness is
            // never reported here.
            this.textToSpeechClient = new TextToSpeech(ttsContext, null, "com.google.android.tts");
            Context prefContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(prefContext, "requireContext()");
            AppPreferences store = AppExtensionsKt.createRecentStore(prefContext);
            this.prefManager = store;
            Context adapterContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext()");
            PhraseListAdapter2 adapter = this.mAdapterPhraseSentence = new PhraseListAdapter2(adapterContext, new PhraseSpeakCallback(this, 0), new PhraseSpeakCallback(this, 1));
            TextBinding binding = this.binding;
            if (binding != null) {
                RecyclerView recyclerView = (RecyclerView) binding.content;
                recyclerView.setAdapter(adapter);
                List list = this.sentences;
                Unit unit;
                // Sentences from the constructor are shown at once. Without them, the view model
                // is observed and its results arrive through a SwitchLambda.
                if (list != null) {
                    submitSentences(list);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    TranslateViewModel viewModel = (TranslateViewModel) viewModelLazy.getValue();
                    // The view is the lifecycle owner, so results keep arriving while the
                    // view is active.
                    viewModel.translationResult.observe(getViewLifecycleOwner(), new FunctionObserver(new SwitchLambda(this, 26), 13));
                }
                TextBinding finalBinding = this.binding;
                if (finalBinding != null) {
                    FrameLayout sentencesFragment = (FrameLayout) finalBinding.root;
                    Intrinsics.checkNotNullExpressionValue(sentencesFragment, "mPhraseSentenceBinding.root");
                    return sentencesFragment;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mPhraseSentenceBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPhraseSentenceBinding");
            throw null;
        }
        // Reached only when the RecyclerView is missing from the layout.
        String missingId = rootView.getResources().getResourceName(2131362960);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayerLazy.isInitialized()) {
            getMediaPlayer().release();
        }
        // Shutdown frees the speech engine, so speakSentence must not run after this.
        TextToSpeech toSpeech = this.textToSpeechClient;
        if (toSpeech != null) {
            toSpeech.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeechClient");
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        ((TranslateViewModel) viewModelLazy.getValue()).translationResult.postValue(this.sentences);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the row recorded in currentPosition and any speech still queued. currentPosition
        // is not reset, so a later stop updates the same row again.
        stopPlayback(this.currentPosition);
        TextToSpeech toSpeech = this.textToSpeechClient;
        if (toSpeech != null) {
            toSpeech.stop();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTextToSpeechClient");
            throw null;
        }
    }
}
