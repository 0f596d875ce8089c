/*
 * A confirmation dialog whose wording depends on a "source" argument for history, favourites or
 * conversation entries. onCreateView inflates a card and requires its four text views. It then
 * builds the binding, applies the texts for that source, attaches click listeners to two of the
 * views and logs an analytics event. onViewCreated then sizes the window to 90% of the screen
 * width with a see-through background. The chosen source is kept in a field, and two view models
 * are held as lazy values that are built on first access.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.ads.events.AbstractEventEncoder;
import app.binding.ItemBinding;
import app.callbacks.ConfirmationClickListener;
import app.favourites.ui.FavViewModelProvider;
import app.favourites.ui.FragmentProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import translate.all.language.translator.cameratranslator.R;

/**
 * binding is assigned in onCreateView, and each method checks it before use, throwing
 * UninitializedPropertyAccessException naming "binding" when it is unset.
 */
public final class ConfirmationDialogueFragment extends DialogFragment {
    public static final int INITIAL_VALUE = 0;
    public ItemBinding binding;
    public final Lazy secondaryViewModel;
    public final Lazy viewModel;
    /**
     * Starts empty and is overwritten only when the arguments hold a non-null "source"; an
     * unrecognised value is stored exactly as given.
     */
    public String source;

    /**
     * viewModel is the ConversationViewModel (conversation deletions) and secondaryViewModel the
     * TranslateViewModel (history and favourites), both held through HandlerLazy with
     * InitMode.NONE. source stays empty unless the arguments supply one.
     */
    public ConfirmationDialogueFragment() {
        // NONE skips the lock that Kotlin's default lazy uses, so each value must be first read
        // from a single thread.
        LazyThreadSafetyMode initMode = LazyThreadSafetyMode.NONE;
        Lazy coroutineFunction = LazyKt.lazy(initMode, new FavViewModelProvider(this, new FragmentProvider(this, 3), 3));
        this.viewModel = coroutineFunction;
        // The same local is reused for the second lazy; the numbers 3 and 2 are passed through to
        // the providers and are not interpreted here.
        coroutineFunction = LazyKt.lazy(initMode, new FavViewModelProvider(this, new FragmentProvider(this, 2), 2));
        this.secondaryViewModel = coroutineFunction;
        this.source = "";
    }

    /**
     * Each case stores the source and sets the badgeView and iconView texts from string resources;
     * "fav" also relabels subtitleText. A null "source" leaves the layout's own texts and keeps
     * source as "". It must run after binding is built, as it does in onCreateView.
     */
    private final void configureStateByArguments() {
        // requireArguments throws when no Bundle is set; onCreateView checks getArguments first,
        // so its call path never hits that.
        String sourceArgument = this.requireArguments().getString("source");
        if (sourceArgument != null) {
            // The null check above is required because a switch on a null String throws
            // NullPointerException.
            switch (sourceArgument) {
                case "single_history": {
                    this.source = "single_history";
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951815));
                    // binding is read again and re-checked before every use, as in all the cases
                    // below.
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951818));
                    break;
                }
                case "fav": {
                    this.source = "fav";
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951813));
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951810));
                    // Only the "fav" case changes subtitleText, which also gets a click listener
                    // in onCreateView.
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.subtitleText).setText((CharSequence) this.getString(2131951764));
                    break;
                }
                case "selected_conversations": {
                    this.source = "selected_conversations";
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951811));
                    // A missing "items" entry reads as 0. For example, 3 items picks the first
                    // string, while 0 or 1 picks the string that "single_conversation" also uses.
                    if (this.requireArguments().getInt("items", 0) > 1) {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951812));
                    } else {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951817));
                    }
                    break;
                }
                case "single_conversation": {
                    // Uses the same badge and icon strings as "selected_conversations" with one
                    // item.
                    this.source = "single_conversation";
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951811));
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951817));
                    break;
                }
                case "history": {
                    this.source = "history";
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951815));
                    // Same rule as for conversations: more than one item picks one icon string,
                    // and otherwise the string that "single_history" uses is shown.
                    if (this.requireArguments().getInt("items", 0) > 1) {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951816));
                    } else {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951818));
                    }
                    break;
                }
                default: {
                    // Any other value is kept as the source and shown with the badge and icon
                    // strings that "selected_conversations" uses for more than one item.
                    this.source = sourceArgument;
                    ItemBinding binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.badgeView).setText((CharSequence) this.getString(2131951811));
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((TextView) binding.iconView).setText((CharSequence) this.getString(2131951812));
                    break;
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The width is 90% of the display width in pixels, truncated to int; a 1080-pixel screen
        // gives 972.
        int screenWidth = (int) ((Number) ((double) this.getResources().getDisplayMetrics().widthPixels * 0.9D)).doubleValue();
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // A color of 0 has zero alpha, so the window's own background is see-through
                // around the card.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        dialog = this.getDialog();
        // Both window calls are skipped when the fragment has no dialog or the dialog has no
        // window.
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(screenWidth, -2);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflater2 = inflater.inflate(R.layout.item_dialogue_confirmation, container, false);

        // textView holds the id being looked up, so the exception at the end names the first view
        // that is missing.
        int textView = R.id.copyedText;
        View viewBinding = inflater2;
        TextView copyedText = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.copyedText);
        if (copyedText != null) {
            textView = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.tv_title);
            if (tvTitle != null) {
                textView = R.id.view;
                TextView viewText = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.view);
                if (viewText != null) {
                    textView = R.id.view_shadow;
                    TextView viewShadow = (TextView) ViewBindings.findChildViewById(viewBinding, R.id.view_shadow);
                    if (viewShadow != null) {
                        this.binding = new ItemBinding((CardView) viewBinding, copyedText, tvTitle, viewText, viewShadow, 4);
                        // Arguments are applied before the listeners are set and before the view
                        // is returned, so the dialog opens with its final texts.
                        if (this.getArguments() != null) {
                            this.configureStateByArguments();
                        }

                        ItemBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((TextView) binding.subtitleText).setOnClickListener(new ConfirmationClickListener(this, 0));

                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // Both views get a ConfirmationClickListener for this fragment, told apart
                        // by the second argument: 0 for subtitleText and 1 for titleText.
                        ConfirmationClickListener clickListener = new ConfirmationClickListener(this, 1);

                        binding.titleText.setOnClickListener(clickListener);

                        // The event is logged only while the fragment is attached to an activity.
                        if (this.getActivity() != null) {
                            AbstractEventEncoder.trackCustomEvent("screen_active", (Pair<String, String>[]) (new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "history_delete")}));
                        }

                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The root is cast to CardView, the same type it was cast to when the
                        // binding was built.
                        CardView root = (CardView) binding.root;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return (View) root;
                    }
                }
            }
        }

        // Reached only if one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflater2.getResources().getResourceName(textView)));
    }

    /**
     * Only the superclass handling runs; the window width set in onViewCreated is not recomputed
     * here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
    }
}
