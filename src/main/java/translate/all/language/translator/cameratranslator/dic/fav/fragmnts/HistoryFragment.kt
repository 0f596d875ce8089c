/*
 * Loads history through DictionaryViewModel into a RecyclerView and keeps the host toolbar's
 * delete, select-all and clear-selection icons in step with the view model's pending flag.
 * onAttach stores the context, and onCreateView binds the layout. onViewCreated builds the dialog
 * holder and adapter, wires the toolbar clicks, starts loadHistory and observes results and
 * recentList. Results feed the adapter's differ, while adapter callbacks, scrolling and recentList
 * changes all rerun updateHeaderViews.
 */
package translate.all.language.translator.cameratranslator.dic.fav.fragmnts

import adapters.HistoryAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import app.ui.TypedHolder
import dic.input.DictionaryViewModel

/**
 * Lists history entries and drives the selection icons in the host activity's toolbar. It must be
 * hosted by WelnoVelActivity, because the context is cast to it.
 */
class HistoryFragment : Fragment() {

    /**
     * Set in onAttach and not cleared in this class, so the null checks below only skip work done
     * before the first attach.
     */
    @JvmField
    var context: Context? = null

    /** The host activity, under the names the list's callbacks read it by. */
    val mContext: Context? get() = context
    val hostContext: Context? get() = context
    /**
     * Stays null until onCreateView finds both child views, and the recycler setup in
     * onViewCreated is skipped while it is null.
     */
    var binding: ListBinding? = null
    /**
     * Assigned in onViewCreated only when context is set, so calling showDeleteDialog before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deleteDialogHandler : TypedHolder
    lateinit var adapter: HistoryAdapter
    val viewModelLazy: Lazy<DictionaryViewModel> = viewModel<DictionaryViewModel>()

    /**
     * The JVM name keeps this getter from clashing with the explicit getViewModel function, which
     * returns the same instance.
     */
    @get:JvmName("viewModelValue")
    val viewModel: DictionaryViewModel get() = viewModelLazy.value

    fun getViewModel(): DictionaryViewModel {
        return viewModelLazy.value
    }

    // Shows the selection actions in the host's toolbar, or resets it to the plain title.
    fun updateHeaderViews() {
        // Does nothing before attach, and in the pending case the title text is left unchanged.
        context?.let { ctx ->
            if (getViewModel().pending) {
                (ctx as WelnoVelActivity).binding?.let { activityBinding ->
                    activityBinding.clearSelectionIcon.visibility = View.VISIBLE
                    activityBinding.selectAllIcon.visibility = View.VISIBLE
                    activityBinding.deleteIcon.visibility = View.VISIBLE
                }
            } else {
                (ctx as WelnoVelActivity).binding?.let { activityBinding ->
                    (activityBinding.titleText as TextView).text = "History"
                    activityBinding.deleteIcon.visibility = View.GONE
                    activityBinding.clearSelectionIcon.visibility = View.GONE
                    activityBinding.selectAllIcon.visibility = View.GONE
                }
            }
        }
    }

    fun showDeleteDialog() {
        // Both callbacks do the same work: clear the view model, submit a null list so the differ
        // empties the adapter, then refresh the toolbar.
        deleteDialogHandler.bindDeleteDialog({
            getViewModel().clearAll()
            adapter.differ.submitList(null)
            updateHeaderViews()
        }, {
            getViewModel().clearAll()
            adapter.differ.submitList(null)
            updateHeaderViews()
        }, "Recent")
        deleteDialogHandler.showDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558508, container, false)
        // Binds the layout's child views by id and reports the first one that is missing.
        var missingId = 2131362551
        val layout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362551)
        if (layout != null) {
            missingId = 2131362956
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362956)
            if (recyclerView != null) {
                binding = ListBinding(view as ConstraintLayout, layout, recyclerView, 1)
                return binding?.rootLayout
            }
        }
        // getResourceName yields the full package:type/entry name of the id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { deleteDialogHandler = TypedHolder(it as WelnoVelActivity, 16) }
        // Every adapter callback just refreshes the toolbar icons.
        adapter = HistoryAdapter({ updateHeaderViews() }, { updateHeaderViews() }, { updateHeaderViews() }, false)
        binding?.recyclerView?.adapter = adapter
        // The toolbar is refreshed on every scroll change as well.
        binding?.recyclerView?.setOnScrollChangeListener { _, _, _, _, _ -> updateHeaderViews() }
        context?.let { ctx ->
            (ctx as WelnoVelActivity).binding?.let { activityBinding ->
                activityBinding.deleteIcon.setOnClickListener { showDeleteDialog() }
                activityBinding.selectAllIcon.setOnClickListener { adapter.selectAll(true) }
                // Select-all and clear-selection both go through adapter.selectAll and differ only
                // in the flag.
                activityBinding.clearSelectionIcon.setOnClickListener { adapter.selectAll(false) }
            }
        }
        context?.let {
            getViewModel().apply {
                // loadHistory runs in viewModelScope, which is tied to the view model rather than
                // to this fragment's view.
                viewModelScope.launch { loadHistory() }
                // The observers use this fragment's view lifecycle as owner.
                results.observe(viewLifecycleOwner) { items -> adapter.differ.submitList(items) }
                recentList.observe(viewLifecycleOwner) { updateHeaderViews() }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
