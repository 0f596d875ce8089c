/*
 * Shows the saved conversations as a list, newest first, and lets the hosting activity run a
 * multi-select delete mode over them. onCreateView binds the layout and creates one list that the
 * fragment and the ConversationAdapter share. It also observes a Room LiveData query on the
 * Conversation table and hands each result to a ConversationListUpdater. Selection lives in each
 * Conversation's selected flag and in the static ConversationAdapter.isSelectionMode.
 * onSelectionAction and clearSelection set both before asking the adapter to rebind. Deletes go
 * through a confirmation dialog that gets either the selected items or one conversation id.
 * onResume rebuilds the ad loading helper each time and may report the list state through
 * AppState.selectionCallback.
 */
package translate.all.language.translator.cameratranslator.ui.fragments;

import app.callbacks.ConversationListUpdater;
import app.callbacks.ConversationSelectionHandler;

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

import app.favourites.ui.FavViewModelProvider;
import app.favourites.ui.FragmentProvider;

import app.ui2.ConversationAdapter;
import app.ui2.HistoryAdapter;

import app.enums.EnumNames;

import app.language.utils.AppExtensionsKt;
import app.language.utils.DeferredTask;

import app.dictionary.ui.FunctionObserver;

import ads2.CoreController;

import billing.AdDismissCallback;

import conversations.db.ConversationDao;

import translate.viewmodel.ConversationViewModel;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import listeners.ClearSelectionCallback;
import listeners.SelectionActionCallback;
import listeners.ListSelectionView;
import listeners.LoadingView;

import helpers.AdCallbackHelper;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.state.AppState;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import translate.all.language.translator.cameratranslator.model.Conversation;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity;

/**
 * Acts as both host-facing callbacks: clearSelection drops every selection, and onSelectionAction
 * handles delete requests and select-all or deselect-all.
 */
public final class ConversationFragment extends Fragment implements ClearSelectionCallback, SelectionActionCallback {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read only in onResume. When true, resuming reports FALSE to AppState.selectionCallback if
     * the list has items and the device is online, and TRUE otherwise.
     */
    public boolean pendingRefresh;
    /**
     * Resolved on first use in onCreateView and cast to ConversationViewModel there. NONE mode
     * does no locking, so it must only be read from the main thread.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavViewModelProvider(this, new FragmentProvider(this, 4), 4));
    public AdCallbackHelper loadingHelper;
    public ConversationAdapter conversationAdapter;
    public LoadingView parentListener;
    /**
     * Created in onCreateView and assigned as the adapter's items, so fragment and adapter hold
     * the same instance. Any method that reads it before the view exists throws.
     */
    public List<Conversation> conversationList;
    public RecyclerBinding binding;
    /**
     * Set in onAttach when the host implements ListSelectionView. onSelectionAction casts it to
     * HistoryActivity.
     */
    public ListSelectionView historyListener;

    /**
     * Opens ConversationActivity for one conversation, passing it under the "conversation" extra.
     */
    public static final void openConversation(ConversationFragment fragment, Conversation conversation) {
        Intent intent = new Intent(fragment.getContext(), ConversationActivity.class);
        intent.putExtra("conversation", conversation);
        fragment.startActivity(intent);
    }

    /**
     * Has two modes. A delete action opens the dialog for the selected items, and does nothing
     * when the list is empty. Any other action selects or deselects every item, reports the count
     * to the host and rebinds all rows.
     */
    @Override
    public void onSelectionAction(boolean isDeleteAction, boolean isSelected) {
        if (isDeleteAction) {
            List list = this.conversationList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
                throw null;
            }
            if (!list.isEmpty()) {
                FragmentActivity parentActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(parentActivity, "requireActivity()");
                // The dialog opens whenever the list has items, even if none is selected; the
                // dialog then gets "items" of 0.
                showDeleteDialog(parentActivity, null, "selected_conversations");
                return;
            }
            return;
        }
        // The flag is static, so every ConversationAdapter sees the new mode, not just this
        // fragment's adapter.
        ConversationAdapter.isSelectionMode = isSelected;
        List list = this.conversationList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
            throw null;
        }
        for (Conversation conv : (List<Conversation>) list) {
            conv.setSelected(isSelected);
        }
        ListSelectionView listener = this.historyListener;
        if (listener != null) {
            List list2 = this.conversationList;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
                throw null;
            }
            // Every item was just set to isSelected, so the count is the list size or zero. For
            // example, select-all on 5 items calls enterSelectionMode(5, true), and deselect calls
            // enterSelectionMode(0, false).
            Iterable<Conversation> iterable = (Iterable<Conversation>) list2;
            int selectedCount = 0;
            boolean isCollection = iterable instanceof Collection;
            // An empty collection skips the loop and reports a count of 0.
            if (!isCollection || !((Collection<?>) iterable).isEmpty()) {
                for (Conversation conv : iterable) {
                    if (conv.getSelected()) {
                        selectedCount++;
                        // The count only wraps negative after more than Integer.MAX_VALUE matches;
                        // the guard turns that into an exception instead of a wrong count.
                        if (selectedCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            ((HistoryActivity) listener).enterSelectionMode(selectedCount, isSelected);
        }
        ConversationAdapter adapter = this.conversationAdapter;
        if (adapter != null) {
            // A full rebind is used because every row's selected flag may have changed.
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mConversationAdapterConversation");
            throw null;
        }
    }

    @Override
    public void clearSelection() {
        ConversationAdapter.isSelectionMode = false;
        List list = this.conversationList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
            throw null;
        }
        for (Conversation conv : (List<Conversation>) list) {
            conv.setSelected(false);
        }
        ConversationAdapter adapter = this.conversationAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mConversationAdapterConversation");
            throw null;
        }
    }

    /**
     * Runs on every onResume. It builds a new helper and replaces the listener on CoreController's
     * current repository entry with an AdDismissCallback bound to this fragment. onDetach releases
     * that binding.
     */
    public final void initLoadingHelper() {
        Context ctx = requireContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
        this.loadingHelper = new AdCallbackHelper(ctx);
        CoreController.repository.current().listener = new AdDismissCallback(this, 16);
    }

    /**
     * Builds the dialog's arguments from source. "selected_conversations" adds the selected items
     * and their count. Any other source with a non-null conversation adds only its id. With
     * neither, the bundle carries just "source".
     */
    public final void showDeleteDialog(FragmentActivity activity, Conversation conversation, String source) {
        ConfirmationDialogueFragment dialog = new ConfirmationDialogueFragment();
        Bundle bundle = EnumNames.singleStringBundle("source", source);
        if (Intrinsics.areEqual(source, "selected_conversations")) {
            List list = this.conversationList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
                throw null;
            }
            Iterable<Conversation> iterable = (Iterable<Conversation>) list;
            // Keeps the selected items in list order, which is newest first as the query returns
            // them.
            ArrayList selected = new ArrayList();
            for (Object element : iterable) {
                Conversation conv = (Conversation) element;
                if (conv.getSelected()) {
                    selected.add(element);
                }
            }
            bundle.putParcelableArrayList("list", selected);
            bundle.putInt("items", selected.size());
        } else if (conversation != null) {
            bundle.putInt("id_conversation", conversation.getId());
        }
        dialog.setArguments(bundle);
        // The dialog is shown on the activity's fragment manager under the tag "delete".
        dialog.show(activity.getSupportFragmentManager(), "delete");
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The host is saved under each callback interface it implements. Only parentListener is
        // cleared in onDetach.
        super.onAttach(context);
        if (context instanceof ClearSelectionCallback) {
            FragmentActivity parentActivity = getActivity();
            if ((parentActivity instanceof HistoryActivity ? (HistoryActivity) parentActivity : null) != null) {
                ClearSelectionCallback adsListener = (ClearSelectionCallback) context;
            }
        }
        if (context instanceof LoadingView) {
            this.parentListener = (LoadingView) context;
        }
        if (context instanceof ListSelectionView) {
            this.historyListener = (ListSelectionView) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Each required view is looked up in turn, and missingViewId is advanced before each
        // lookup. A failed lookup jumps to the throw at the end, which names the first view that
        // is absent.
        View rootView = inflater.inflate(2131558504, container, false);
        // Tracks the id of the first required view that is missing
        int missingViewId = 2131362333;
        Group bottomLayout = ViewBindings.findChildViewById(rootView, 2131362333);
        if (bottomLayout != null) {
            missingViewId = 2131362491;
            ImageView noDataImage = ViewBindings.findChildViewById(rootView, 2131362491);
            if (noDataImage != null) {
                missingViewId = 2131362958;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362958);
                if (recyclerView != null) {
                    missingViewId = 2131363199;
                    TextView noDataText = ViewBindings.findChildViewById(rootView, 2131363199);
                    if (noDataText != null) {
                        this.binding = new RecyclerBinding((ConstraintLayout) rootView, bottomLayout, recyclerView, 0);
                        // A fresh list is created each time the view is made, so items from an
                        // earlier view are dropped until the query delivers again.
                        this.conversationList = new ArrayList();
                        ConversationAdapter adapter = new ConversationAdapter(new ConversationSelectionHandler(this, 0), new ConversationListUpdater(this, 1), new ConversationSelectionHandler(this, 1));
                        this.conversationAdapter = adapter;
                        List list = this.conversationList;
                        if (list == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
                            throw null;
                        }
                        // Assigns the shared list instance, not a copy. Changes made through
                        // conversationList are seen by the adapter after a notify call.
                        adapter.items = list;
                        adapter.notifyDataSetChanged();
                        RecyclerBinding recyclerBinding = this.binding;
                        if (recyclerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ConversationAdapter currentAdapter = this.conversationAdapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mConversationAdapterConversation");
                            throw null;
                        }
                        recyclerBinding.recyclerView.setAdapter(currentAdapter);
                        ConversationDao dao = (ConversationDao) ((ConversationViewModel) viewModelLazy.getValue()).repository.dao;
                        // Takes no bind arguments (count 0) and returns every row, newest
                        // timeStamp first.
                        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM Conversation ORDER BY timeStamp DESC", 0);
                        // The invalidation tracker re-runs the DeferredTask query whenever the
                        // Conversation table changes. It emits the new result to active observers;
                        // false means the query runs outside a transaction.
                        LiveData data = dao.database.getInvalidationTracker().createLiveData(new String[]{"Conversation"}, false, new DeferredTask(3, dao, sql));
                        FragmentActivity activity = requireActivity();
                        ConversationListUpdater updater = new ConversationListUpdater(this, 0);
                        // The fragment's view, not the activity, is the lifecycle owner. Updates
                        // stop and the observer is removed when the view is destroyed.
                        data.observe(getViewLifecycleOwner(), new FunctionObserver(updater, 12));
                        RecyclerBinding finalBinding = this.binding;
                        if (finalBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ConstraintLayout mainLayout = finalBinding.root;
                        Intrinsics.checkNotNullExpressionValue(mainLayout, "mBinding.root");
                        return mainLayout;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The error names that view's resource entry.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.parentListener = null;
        // Undoes the binding that initLoadingHelper made, so the ad callback no longer refers to
        // this fragment.
        AdDismissCallback.release(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initLoadingHelper();
        if (this.pendingRefresh) {
            List list = this.conversationList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConversationList");
                throw null;
            }
            if (!list.isEmpty()) {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Reports FALSE only when there are conversations and a connection. An empty list
                // or no connection reports TRUE.
                if (AppExtensionsKt.isInternetConnected(activity)) {
                    Function1 callback = AppState.selectionCallback;
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE);
                    }
                    return;
                }
            }
            Function1 callback = AppState.selectionCallback;
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        }
    }
}
