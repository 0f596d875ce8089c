/*
 * A bottom-sheet menu with a delete action and a favourite action for one item. onCreateDialog
 * installs a show listener on the dialog. onCreateView binds four required views and fits the
 * favourite row to the arguments. It then wires three click handlers, tagged 0, 1 and 2, and logs
 * a "screen_active" analytics event. A "conversation" argument hides the favourite text; other
 * arguments give it a different icon and label. With no arguments at all, neither change is made
 * and the row keeps its layout defaults.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import app.callbacks.BottomSheetBackgroundListener;
import app.callbacks.DeleteFavClickListener;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ads.events.AbstractEventEncoder;

import app.binding.ItemBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

/**
 * Keeps the binding after the view is built, so each click handler, created with this fragment,
 * can reach it.
 */
public final class DeleteFavBottomSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public ItemBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Set before the dialog is returned, so the listener is in place before the sheet first
        // shows.
        dialog.setOnShowListener(new BottomSheetBackgroundListener(dialog, 0));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(2131558505, container, false);
        // Tracks the id of the first required view that is missing
        int missingViewId = 2131363194;
        TextView btnDelete = ViewBindings.findChildViewById(rootView, 2131363194);
        if (btnDelete != null) {
            missingViewId = 2131363203;
            TextView txtFavUnFav = ViewBindings.findChildViewById(rootView, 2131363203);
            if (txtFavUnFav != null) {
                missingViewId = 2131363277;
                View btnFavUnFav = ViewBindings.findChildViewById(rootView, 2131363277);
                if (btnFavUnFav != null) {
                    missingViewId = 2131363280;
                    View btnDeleteClick = ViewBindings.findChildViewById(rootView, 2131363280);
                    if (btnDeleteClick != null) {
                        // The label used in the later null check shows that subtitleText holds the
                        // favourite text view.
                        this.binding = new ItemBinding((ConstraintLayout) rootView, btnDelete, txtFavUnFav, btnFavUnFav, btnDeleteClick, 1);
                        BaseBundle arguments = this.getArguments();
                        if (arguments != null) {
                            // Only the presence of the key matters here; its value is not read.
                            if (arguments.containsKey("conversation")) {
                                ItemBinding hideBinding = this.binding;
                                if (hideBinding != null) {
                                    TextView favText = (TextView) hideBinding.subtitleText;
                                    Intrinsics.checkNotNullExpressionValue(favText, "binding.tvFavUnFav");
                                    favText.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ItemBinding iconBinding = this.binding;
                                if (iconBinding != null) {
                                    ((TextView) iconBinding.subtitleText).setCompoundDrawablesWithIntrinsicBounds(2131231286, 0, 0, 0);
                                    ItemBinding textBinding = this.binding;
                                    if (textBinding != null) {
                                        ((TextView) textBinding.subtitleText).setText(this.getString(2131951652));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                        ItemBinding deleteBinding = this.binding;
                        if (deleteBinding != null) {
                            // Each DeleteFavClickListener gets this fragment and an index, 0 to 2,
                            // that tells the three targets apart.
                            deleteBinding.titleText.setOnClickListener(new DeleteFavClickListener(this, 0));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemBinding favBinding = this.binding;
                        if (favBinding != null) {
                            ((TextView) favBinding.subtitleText).setOnClickListener(new DeleteFavClickListener(this, 1));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ItemBinding badgeBinding = this.binding;
                        if (badgeBinding != null) {
                            badgeBinding.badgeView.setOnClickListener(new DeleteFavClickListener(this, 2));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The event is logged only while the fragment has an activity. The pairs
                        // are copied into a new array that is passed as the varargs.
                        if (this.getActivity() != null) {
                            Pair[] eventParams = new Pair[]{new Pair("action_type", "dialog"), new Pair("action_name", "favourite_delete")};
                            AbstractEventEncoder.trackCustomEvent("screen_active", Arrays.copyOf(eventParams, eventParams.length));
                        }
                        ItemBinding resultBinding = this.binding;
                        if (resultBinding != null) {
                            ConstraintLayout mainLayout = resultBinding.getRootLayout();
                            Intrinsics.checkNotNullExpressionValue(mainLayout, "binding.root");
                            return mainLayout;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
