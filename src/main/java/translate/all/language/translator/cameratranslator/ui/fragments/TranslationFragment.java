/*
 * Shows the saved translation history in a RecyclerView and handles selecting and deleting its
 * rows. The list is fed by a Room LiveData that reruns a date-descending query whenever the
 * TranslationHistory table changes. Results go to a callback built from this fragment. The same
 * ArrayList is shared with the adapter, so selection flags set here appear after
 * notifyDataSetChanged. On every resume an ad-dismiss listener is registered on the CoreController
 * singleton, and onDetach removes it only if it is still the current one.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import app.ui2.HistoryAdapter;

import billing.AdDismissCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBindings;

import app.binding.RecyclerBinding;

import app.enums.EnumNames;


import kotlin.collections.CollectionsKt;

import history.HistoryDao;
import history.HistoryQueryCallable;

import app.language.utils.AppExtensionsKt;

import kotlin.jvm.functions.Function1;

import helpers.AdCallbackHelper;

import java.util.ArrayList;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import listeners.ClearSelectionCallback;
import listeners.ListSelectionView;
import listeners.LoadingView;
import listeners.SelectionActionCallback;

import ads2.CoreController;

import app.dictionary.ui.FunctionObserver;

import app.favourites.ui.FavViewModelProvider;
import app.favourites.ui.FragmentProvider;

import app.state.AppState;

import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity;

import app.data.TranslationCallback;

import app.flow.UiCallbackLambda;

import translate.viewmodel.TranslateViewModel;

public final class TranslationFragment extends Fragment implements ClearSelectionCallback, SelectionActionCallback {
    public static final int DEFAULT_POSITION = 0;

    public RecyclerBinding binding;
    public HistoryAdapter adapterHistory;
    public boolean pendingCheck;

    public LoadingView parentCallback;
    public AdCallbackHelper progressDialog;
    public ListSelectionView selectionCallback;

    public boolean isMultiSelect;
    /**
     * Created in onCreateView and handed to the adapter as its items. clearSelection,
     * onSelectionAction and onResume with pendingCheck set dereference it, so they must run after
     * the view exists.
     */
    public ArrayList<TranslationHistory> listTranslation;

    /**
     * Kept so onDetach can check whether the singleton still holds this fragment's listener before
     * clearing it.
     */
    private AdDismissCallback adDismissCallback;

    /**
     * Built on first getValue with no locking (NONE), so it must only be read from one thread,
     * here the main thread in onCreateView. Its value is cast to TranslateViewModel to reach the
     * history DAO.
     */
    public final Lazy lazyHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavViewModelProvider(this, new FragmentProvider(this, 7), 7));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ClearSelectionCallback) {
            FragmentActivity activity = getActivity();
            if ((activity instanceof HistoryActivity ? (HistoryActivity) activity : null) != null) {
                ClearSelectionCallback callback = (ClearSelectionCallback) context;
            }
        }

        if (context instanceof LoadingView) {
            this.parentCallback = (LoadingView) context;
        }

        if (context instanceof ListSelectionView) {
            this.selectionCallback = (ListSelectionView) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558517, container, false);

        // id of the child view being looked up, reported if it is missing
        int id = 2131362323;
        // Each view that is found moves id on to the next one to check. For example, if the group
        // and image exist but the list does not, id stays at the list's id and the exception names
        // it.
        Group group = (Group) ViewBindings.findChildViewById(view, 2131362323);
        if (group != null) {
            id = 2131362491;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362491) != null) {
                id = 2131362962;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362962);
                if (recyclerView != null) {
                    id = 2131363201;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131363201) != null) {
                        // The image and text views are only checked for presence; the binding
                        // keeps the root, the group and the list.
                        this.binding = new RecyclerBinding((ConstraintLayout) view, group, recyclerView, 1);

                        listTranslation = new ArrayList<>();

                        // All four adapter callbacks wrap this fragment and differ only by their
                        // selector number, so each adapter event is routed back here.
                        HistoryAdapter historyAdapter = new HistoryAdapter(new app.callbacks.TranslationCallback(this, 1), new UiCallbackLambda(this, 3), new TranslationCallback(this, 4), new app.callbacks.TranslationCallback(this, 2));
                        this.adapterHistory = historyAdapter;

                        historyAdapter.items = this.listTranslation;
                        this.binding.recyclerView.setAdapter(historyAdapter);

                        HistoryDao dao = ((TranslateViewModel) this.lazyHolder.getValue()).repository.historyDao;
                        // The query takes no bind arguments, hence the count of 0.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM TranslationHistory ORDER BY date DESC", 0);
                        // Because the LiveData watches the TranslationHistory table, Room reruns
                        // the callable on its query executor after each write to that table and
                        // emits the fresh rows.
                        LiveData liveData = dao.database.getInvalidationTracker()
                                .createLiveData(new String[]{"TranslationHistory"}, false, new HistoryQueryCallable(dao, query, 0));
                        FragmentActivity fragment = this.requireActivity();

                        app.callbacks.TranslationCallback historyAction = new app.callbacks.TranslationCallback(this, 0);
                        // This fragment's view is the lifecycle owner, so delivery follows the
                        // view's lifecycle.
                        liveData.observe(getViewLifecycleOwner(), new FunctionObserver(historyAction, 14));

                        ConstraintLayout root = this.binding.root;
                        return root;
                    }
                }
            }
        }
        // Reached when any of the four required views is null; getResourceName turns the
        // remembered id into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.parentCallback = null;
        if (this.adDismissCallback != null && CoreController.Companion.getInstance().listener == this.adDismissCallback) {
            CoreController.Companion.getInstance().listener = null;
        }
        this.adDismissCallback = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen replaces the progress helper and
        // re-registers a fresh listener.
        setupProgress();
        // With pendingCheck set, AppState.selectionCallback gets FALSE only when the list is non-empty and
        // the device is online. Otherwise it gets TRUE. A null callback is skipped.
        if (this.pendingCheck) {
            if (!this.listTranslation.isEmpty()) {
                FragmentActivity fragment = this.requireActivity();
                if (AppExtensionsKt.isInternetConnected(fragment)) {
                    Function1 callback = AppState.selectionCallback;
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }

                    // Skips the TRUE report below.
                    return;
                }
            }

            Function1 callback = AppState.selectionCallback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        }
    }

    /**
     * Overwrites whatever listener CoreController held before. requireContext throws
     * IllegalStateException if the fragment is not attached.
     */
    public final void setupProgress() {
        Context context = this.requireContext();
        this.progressDialog = new AdCallbackHelper(context);
        this.adDismissCallback = new AdDismissCallback(this, 17);
        CoreController.Companion.getInstance().listener = this.adDismissCallback;
    }

    public final void showMessage(String message) {
        Context context = this.requireContext();
        AppExtensionsKt.showSingleToast(context, message);
    }

    @Override
    public final void clearSelection() {
        HistoryAdapter.isSelectionMode = false;
        this.isMultiSelect = false;
        for (TranslationHistory item : this.listTranslation) {
            item.setSelected(false);
        }
        this.adapterHistory.notifyDataSetChanged();
    }

    @Override
    public final void onSelectionAction(boolean isDelete, boolean selectAll) {
        if (isDelete) {
            // An empty list makes delete a no-op.
            if (!this.listTranslation.isEmpty()) {
                FragmentActivity fragmentActivity = this.requireActivity();
                ConfirmationDialogueFragment dialog = new ConfirmationDialogueFragment();
                Bundle bundle = EnumNames.singleStringBundle("source", "history");

                if (Intrinsics.areEqual("history", "single_history")) {
                    bundle.putParcelable("data", null);
                } else if (this.isMultiSelect) {
                    ArrayList selected = new ArrayList<>();
                    for (TranslationHistory item : this.listTranslation) {
                        if (item.getSelected()) {
                            selected.add(item);
                        }
                    }
                    bundle.putParcelableArrayList("list", selected);
                    bundle.putInt("items", selected.size());
                }

                dialog.setArguments(bundle);
                dialog.show(fragmentActivity.getSupportFragmentManager(), "delete");
            }
        } else {
            // Selection mode turns on even when selectAll is false, which leaves every row
            // unchecked.
            HistoryAdapter.isSelectionMode = true;
            for (TranslationHistory item : this.listTranslation) {
                item.setSelected(selectAll);
            }

            ListSelectionView callback = this.selectionCallback;
            if (callback != null) {
                // The count comes from the flags just set, so it equals the list size when
                // selectAll is true and 0 when false; for example 3 rows with true gives
                // enterSelectionMode(3, true). The host must be a HistoryActivity, or the cast
                // below throws ClassCastException.
                int selectedCount = 0;
                if (!this.listTranslation.isEmpty()) {
                    for (TranslationHistory item : this.listTranslation) {
                        // counting past Integer.MAX_VALUE is reported as an overflow
                        if (item.getSelected() && ++selectedCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                ((HistoryActivity) callback).enterSelectionMode(selectedCount, selectAll);
            }

            this.adapterHistory.notifyDataSetChanged();
        }
    }

    /**
     * Static, so it needs the fragment passed in. It copies the row's languages, codes, text, id
     * and favourite flag into extras and sets "history" to true before starting the detail screen.
     */
    public static final void openDetail(TranslationFragment fragment, TranslationHistory data) {
        Intent intent = new Intent(fragment.requireContext(), TranslationDetailActivity.class);
        intent.putExtra("translateTo", data.getResultLanguage());
        intent.putExtra("translateFrom", data.getSourceLanguage());
        intent.putExtra("codeTranslateTo", data.getResultCode());
        intent.putExtra("codeTranslateFrom", data.getSourceCode());
        intent.putExtra("text", data.getText());
        intent.putExtra("translation", data.getTranslation());
        intent.putExtra("history", true);
        intent.putExtra("id", data.getId());
        intent.putExtra("fav", data.getFav());
        fragment.startActivity(intent);
    }
}
