/*
 * Supplies ViewPager2 pages from a list of fragment instances that callers fill; the page count
 * follows that list, and the titles list is not read here.
 */
package app.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class TabFragmentAdapter extends FragmentStateAdapter {
   public final ArrayList fragmentTitles = new ArrayList();
   public final ArrayList fragments = new ArrayList();

   public TabFragmentAdapter(FragmentManager manager, Lifecycle lifecycle) {
      super(manager, lifecycle);
   }

   /**
    * Returns the stored instance itself, so each fragment in the list should be added only once.
    */
   public Fragment createFragment(int position) {
      return (Fragment)this.fragments.get(position);
   }

   public int getItemCount() {
      return this.fragments.size();
   }
}
