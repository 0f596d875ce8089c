package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the phrase sentences screen, one fragment per sub-category; titles holds the tab label
 * of the fragment at the same index.
 */
class PhraseAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    @JvmField
    val fragments = ArrayList<Fragment>()
    @JvmField
    val titles = ArrayList<String>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
