/*
 * Shows dictionary details for one word. onCreate inflates the layout and binds its views into a
 * LoadingBinding, then wires the toolbar, scroll listener, back handler and click listeners. It
 * also asks DictionaryViewModel to look up the word passed in the "data" extra. The lookup runs as
 * a coroutine in the view model's scope, and its result reaches the screen through recentLiveData,
 * which this activity observes. The view model is created lazily on the first getViewModel call. A
 * MediaPlayer, when one is held, is released in onDestroy.
 */
package translate.all.language.translator.cameratranslator.dic.dicdetial;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import app.callbacks3.BaseLocaleActivity;

import app.binding.LoadingBinding;

import app.callbacks2.SwitchLambda;

import app.dictionary.ui.ActivityViewModelSupplier;
import app.dictionary.ui.BackPressCallback;
import app.dictionary.ui.DictionaryActionListener;
import app.dictionary.ui.DictionaryViewModel;
import app.dictionary.ui.FunctionObserver;
import app.dictionary.ui.RecentWordsLoader;
import app.dictionary.ui.ScrollElevationListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import translate.all.language.translator.cameratranslator.R;

import app.language.utils.AppExtensionsKt;


public final class DictionaryBrieflyDetailsActivity extends BaseLocaleActivity {
    public static final int defaultValue;
    public static final int stability = 0;
    /**
     * Assigned in onCreate only once all seven child views are found, and null before that. Each
     * read below throws if it is still unset.
     */
    public LoadingBinding binding;
    /**
     * Null whenever no player is held; onDestroy releases it and resets the field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the view model must be fetched from one thread
     * only, here the main thread. The supplier runs on the first getViewModel call.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityViewModelSupplier(this, 0));

    static {
        defaultValue = 0;
    }

    public final DictionaryViewModel getViewModel() {
        return (DictionaryViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDestroy() {
        // Releasing frees the player's native resources, and clearing the field stops later code
        // from reaching a released player.
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_details, null, false);
        // missingId always holds the ID of the lookup being tried. When a lookup returns null, the
        // nested ifs fall through to the final throw, which names that view. For example, if b7h_
        // is absent, the message names b7h_ even though jmt_ and aib_ were found.
        int missingId = R.id.jmt_;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.jmt_);
        if (scrollView != null) {
            missingId = R.id.aib_;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.aib_);
            if (imageView != null) {
                missingId = R.id.b7h_;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.b7h_);
                if (imageView2 != null) {
                    missingId = R.id.bcz_;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.bcz_);
                    if (imageView3 != null) {
                        missingId = R.id.bfv_;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.bfv_);
                        if (linearLayout != null) {
                            missingId = R.id.bn_;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.bn_);
                            if (toolbar != null) {
                                missingId = R.id.blh_;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.blh_);
                                if (textView != null) {
                                    // The inflated root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException.
                                    this.binding = new LoadingBinding((ConstraintLayout) viewInflate, scrollView, imageView, imageView2, imageView3, linearLayout, toolbar, textView);
                                    AppExtensionsKt.applyWindowBackgroundDark(this);
                                    LoadingBinding loadingBinding = this.binding;
                                    if (loadingBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    setContentView(loadingBinding.root);
                                    LoadingBinding loadingBinding2 = this.binding;
                                    if (loadingBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // setSupportActionBar must come first; before it,
                                    // getSupportActionBar returns null and both display flags
                                    // below would be skipped. The binding's indicator field holds
                                    // the Toolbar, as the cast shows.
                                    setSupportActionBar((Toolbar) loadingBinding2.indicator);
                                    ActionBar supportActionBar = getSupportActionBar();
                                    if (supportActionBar != null) {
                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                    }
                                    ActionBar supportActionBar2 = getSupportActionBar();
                                    if (supportActionBar2 != null) {
                                        supportActionBar2.setDisplayShowHomeEnabled(true);
                                    }
                                    LoadingBinding loadingBinding3 = this.binding;
                                    if (loadingBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Toolbar) loadingBinding3.indicator).setNavigationIcon(getResources().getDrawable(R.drawable.bee));
                                    LoadingBinding loadingBinding4 = this.binding;
                                    if (loadingBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Toolbar) loadingBinding4.indicator).setNavigationOnClickListener(new DictionaryActionListener(this, 3));
                                    LoadingBinding loadingBinding5 = this.binding;
                                    if (loadingBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ScrollView) loadingBinding5.scrollContainer).setOnScrollChangeListener(new ScrollElevationListener(this, 0));
                                    // A missing "data" extra gives null, and then no lookup is
                                    // started. The observer below is still registered.
                                    String stringExtra = getIntent().getStringExtra("data");
                                    // With "wtd" set to true, the message text is replaced by a
                                    // fixed string resource. When the extra is absent it defaults
                                    // to false and the layout's text stays.
                                    if (getIntent().getBooleanExtra("wtd", false)) {
                                        LoadingBinding loadingBinding6 = this.binding;
                                        if (loadingBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        loadingBinding6.messageText.setText(getString(R.string.gjo_));
                                    }
                                    if (stringExtra != null) {
                                        DictionaryViewModel viewModel = getViewModel();
                                        viewModel.getClass();
                                        Log.d("DictionaryDetailsViewModel", "getSearchWord: ".concat(stringExtra));
                                        // The lookup runs in the view model's viewModelScope, so
                                        // it is tied to that view model rather than to this
                                        // method. CoroutineStart.DEFAULT schedules it at once.
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentWordsLoader(viewModel, stringExtra, null));
                                    }
                                    // Registering after the launch loses nothing, because LiveData
                                    // hands its latest value to an observer once this activity is
                                    // started. The observer is dropped on destroy.
                                    getViewModel().recentLiveData.observe(this, new FunctionObserver(new SwitchLambda(this, 22), 0));
                                    // Bound to this activity's lifecycle, the callback is active
                                    // only while the activity is at least started and is removed
                                    // on destroy.
                                    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
                                    LoadingBinding loadingBinding7 = this.binding;
                                    if (loadingBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) loadingBinding7.progressText).setOnClickListener(new DictionaryActionListener(this, 0));
                                    LoadingBinding loadingBinding8 = this.binding;
                                    if (loadingBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView) loadingBinding8.spinner).setOnClickListener(new DictionaryActionListener(this, 1));
                                    LoadingBinding loadingBinding9 = this.binding;
                                    if (loadingBinding9 != null) {
                                        loadingBinding9.logo.setOnClickListener(new DictionaryActionListener(this, 2));
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into its
        // full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
