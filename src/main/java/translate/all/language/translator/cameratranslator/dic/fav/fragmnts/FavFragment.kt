/*
 * Shows the favorites list in a RecyclerView and drives the host activity's cancel, select-all and
 * delete icons for it. The fragment reaches those icons by casting its attached context to
 * WelnoVelActivity, so it works only inside that activity and only after onAttach. onViewCreated
 * creates the dialog holder and the adapter, points the host icons at this fragment's handlers,
 * starts loading and observes the view model's items. showDeleteDialog and updateVisibility depend
 * on that setup having run.
 */
package translate.all.language.translator.cameratranslator.dic.fav.fragmnts

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ListBinding
import app.favourites.ui.FavActionClickListener
import app.favourites.ui.FavClearAction
import app.favourites.ui.FavItemCallback
import app.favourites.ui.FavScrollListener
import app.favourites.ui.FavViewModelProvider
import app.favourites.ui.FragmentProvider
import app.dictionary.ui.FunctionObserver
import app.ui.TypedHolder
import welnovel.WelnoVelViewModel
import adapters.FavAdapter
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity
import kotlin.LazyThreadSafetyMode

class FavFragment : Fragment() {
    var binding: ListBinding? = null

    /**
     * Assigned in onAttach; each cast to WelnoVelActivity below throws while this is still null or
     * holds another kind of context.
     */
    var hostContext: Context? = null

/**
 * Assigned in onViewCreated; calling showDeleteDialog before then throws because the property is
 * not yet initialized.
 */
lateinit var deleteDialogHandler: TypedHolder
    companion object{
        const val INITIAL_TAB = 0
    }


    /**
     * Created on first access without synchronization, so that first access must come from a
     * single thread.
     */
    val viewModel: WelnoVelViewModel by lazy(LazyThreadSafetyMode.NONE) { FavViewModelProvider(this, FragmentProvider(this, 0), 0)() as WelnoVelViewModel }
    /**
     * Also assigned in onViewCreated, so reading it earlier, including from the host's back
     * handling, throws.
     */
    lateinit var adapter: FavAdapter



    /**
     * Requires hostContext to be a WelnoVelActivity; turning selection mode off also restores the
     * favorites title.
     */
    fun updateVisibility(){
        if(viewModel.isSelectionMode) {
            (hostContext as WelnoVelActivity).binding?.deleteIcon?.visibility = View.VISIBLE
            (hostContext as WelnoVelActivity).binding?.selectAllIcon?.visibility = View.VISIBLE
            (hostContext as WelnoVelActivity).binding?.cancelIcon?.visibility = View.VISIBLE
        }else{
            (hostContext as WelnoVelActivity).binding?.titleText?.text = getString(R.string.favorites)
            (hostContext as WelnoVelActivity).binding?.cancelIcon?.visibility = View.GONE
            (hostContext as WelnoVelActivity).binding?.deleteIcon?.visibility = View.GONE
            (hostContext as WelnoVelActivity).binding?.selectAllIcon?.visibility = View.GONE

        }
    }

    fun showDeleteDialog() {
        // Both callbacks re-enable the delete icon; the first also deletes the favorites, clears
        // the shown list through the adapter and reapplies the icon state for the current
        // selection mode.
        deleteDialogHandler.bindDeleteDialog({
                viewModel.deleteFavorites()
                (hostContext as WelnoVelActivity).binding?.deleteIcon?.isEnabled = true
                FavClearAction.clearList(
                    viewModel.items,
                    adapter
                )
                updateVisibility()

        },
            {(hostContext as WelnoVelActivity).binding?.deleteIcon?.isEnabled = true}, "Bookmarks")

        deleteDialogHandler.showDialog()

    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558507, container, false)
        // Holds the id of the lookup being tried, so the exception names whichever required view
        // was missing: first the linear layout, then the recycler view.
        var missingId = 2131362551
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362551)
        if (linearLayout != null) {
            missingId = 2131362955
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362955)
            if (recyclerView != null) {
                binding = ListBinding(view as ConstraintLayout, linearLayout, recyclerView, 0)
                return binding?.getRootLayout()
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The holder needs an Activity, so the host context must be one by this point.
        deleteDialogHandler = TypedHolder(hostContext as Activity, 16)
        (hostContext as WelnoVelActivity).binding?.cancelIcon?.setOnClickListener(FavActionClickListener(this, 0))
        (hostContext as WelnoVelActivity).binding?.selectAllIcon?.setOnClickListener(FavActionClickListener(this, 1))
        (hostContext as WelnoVelActivity).binding?.deleteIcon?.setOnClickListener(FavActionClickListener(this, 2))

        adapter = FavAdapter(FavItemCallback(this, 0),
            FavItemCallback(this, 1),
            FavItemCallback(this, 2))

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(FavScrollListener(this))

        // Loading starts before the observer below is attached; its results arrive through that
        // items observer.
        viewModel.loadFavourites()

        // Observed with the view's lifecycle as owner, so updates follow this fragment's view
        // rather than the activity's lifecycle.
        viewModel.items.observe(viewLifecycleOwner, FunctionObserver(FavItemCallback(this, 3), 2))

    }

}
