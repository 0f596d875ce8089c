/*
 * Returns the fragment it was built with each time it is invoked, for use as an owner producer.
 */
package app.favourites.ui

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment, val action: Int) : () -> Fragment {
    override fun invoke() = run {  fragment }
}
