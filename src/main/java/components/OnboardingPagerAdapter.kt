/*
 * Hands a fixed fragment list to a ViewPager2; the given fragment manager and lifecycle decide
 * when pages are kept or restored.
 */
package components

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The onboarding pages, one fragment each, in list order.
 */
class OnboardingPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the list's own instance at position; a position outside 0 until fragments.size
     * throws.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
