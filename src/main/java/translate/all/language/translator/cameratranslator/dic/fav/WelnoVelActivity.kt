/*
 * Hosts a two-page pager whose page 0 holds the favorites list and page 1 the history list, with
 * tabs, a toolbar and cancel, select-all and delete icons. onCreate inflates the layout, checks
 * each required child, builds the binding that the fragments later read through their host
 * context, wires listeners and then takes both fragments from the fragment manager. Back presses
 * first leave an active selection mode, then step from history back to favorites, and only then
 * close the activity.
 */
package translate.all.language.translator.cameratranslator.dic.fav

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.WelnoVelBinding
import app.callbacks3.BaseLocaleActivity
import app.language.utils.applyWindowBackgroundDark
import com.helper.language.utilitiess.SmartViewPagrrr
import welnovel.WelnoVelClickListener
import welnovel.WelnoVelPageListener
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.FavFragment
import translate.all.language.translator.cameratranslator.dic.fav.fragmnts.HistoryFragment

class WelnoVelActivity: BaseLocaleActivity(), View.OnClickListener {
    /**
     * Null until onCreate builds it; the fragments cast their context to this activity and reach
     * the toolbar icons through it.
     */
    @JvmField var binding: WelnoVelBinding? = null

    /**
     * Set at the end of onCreate; until then the safe calls in onBackPressed skip these fragments.
     */
    @JvmField var favFragment: FavFragment? = null
    @JvmField var  historyFragment: HistoryFragment? = null

    companion object{
        const val INITIAL_TAB = 0
    }

    override fun onBackPressed() {
        // A visible cancel icon is taken as the sign that an edit mode is showing, whichever page
        // owns it.
        val editVisibility = binding?.cancelIcon?.visibility == View.VISIBLE

        if(editVisibility) {
            val favPageIsActive = binding?.viewPager?.currentItem == 0
            if(favPageIsActive){
                // Only an active favorites selection is reset; updateVisibility then hides the
                // icons and restores the favorites title.
                if(favFragment?.viewModel?.isSelectionMode == true) {
                    favFragment?.viewModel?.isSelectionMode = false
                    favFragment?.adapter?.clearSelection()

                    favFragment?.updateVisibility()
                }

            }else{
                if(historyFragment?.viewModel?.pending == true) {
                    historyFragment?.viewModel?.pending = false
                    historyFragment?.adapter?.clearSelection()
                    historyFragment?.updateHeaderViews()
                }

            }
            // Hidden unconditionally, so a back press with the icons shown but no mode active only
            // hides them and does not navigate.
            binding?.cancelIcon?.visibility = View.GONE
            binding?.deleteIcon?.visibility = View.GONE
            binding?.selectAllIcon?.visibility = View.GONE

        }else {
            // Example: on page 1 with no icons shown, back moves to page 0; a second back then
            // finishes through super.
            val recentPageIsActive = binding?.viewPager?.currentItem == 1
            if (recentPageIsActive) {
                binding?.viewPager?.currentItem = 0
            } else {
                super.onBackPressed()
            }
        }
    }
    override fun onClick(view: View?) {
       if(view == binding?.favTab){
           binding?.viewPager?.currentItem = 0
       } else if (view == binding?.recentTab){
           binding?.viewPager?.currentItem = 1
       }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(2131558434, null, false)

        // Looks up a required child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cancelIcon = requireChild<ImageView>(2131362053)
        val favTab = requireChild<ConstraintLayout>(2131362275)
        val favTabIcon = requireChild<ImageView>(2131362278)
        val favTabText = requireChild<TextView>(2131362279)
        val guideline = requireChild<Guideline>(2131362359)
        val editIcon = requireChild<ImageView>(2131362368)
        val deleteIcon = requireChild<ImageView>(2131362471)
        val selectAllIcon = requireChild<ImageView>(2131362476)
        val recentTab = requireChild<ConstraintLayout>(2131362924)
        val recentTabText = requireChild<TextView>(2131362927)
        val viewPager = requireChild<SmartViewPagrrr>(2131363051)
        // Looked up only so that a missing view fails here; the result is not kept in the binding.
        requireChild<ConstraintLayout>(2131363093)
        val toolbar = requireChild<Toolbar>(2131363147)
        val titleText = requireChild<TextView>(2131363225)

        // The root must be a ConstraintLayout or this cast throws, and the arguments must follow
        // the binding constructor's order.
        binding = WelnoVelBinding(view as ConstraintLayout, cancelIcon, favTab, favTabIcon, favTabText,
            guideline, editIcon, deleteIcon, selectAllIcon, recentTab, recentTabText, viewPager, toolbar, titleText)
        this.applyWindowBackgroundDark()

        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        // Set OnClickListeners
        binding?.favTab?.setOnClickListener(this)
        binding?.recentTab?.setOnClickListener(this)


        binding?.toolbar?.navigationIcon = getResources().getDrawable(R.drawable.ic_arrow_back_ios);
        binding?.toolbar?.setNavigationOnClickListener(WelnoVelClickListener(this, 0))

        binding?.viewPager?.addOnPageChangeListener(WelnoVelPageListener(this))

        if (intent.getStringExtra("screen") == "Recent") {
            binding?.viewPager?.currentItem = 1
        }




        // If the favorites fragment's view is created after this, its onViewCreated replaces these
        // three listeners, since a view keeps only one click listener.
        binding?.cancelIcon?.setOnClickListener(WelnoVelClickListener(this, 1))
        binding?.selectAllIcon?.setOnClickListener(WelnoVelClickListener(this, 2))
        binding?.deleteIcon?.setOnClickListener(WelnoVelClickListener(this, 3))


        // Assumes the fragment manager already holds the favorites fragment at index 0 and history
        // at index 1; a shorter list or another order makes the lookup or the cast throw.
        favFragment = getSupportFragmentManager().getFragments().get(0) as FavFragment
        historyFragment = getSupportFragmentManager().getFragments()
            .get(1) as HistoryFragment

    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
