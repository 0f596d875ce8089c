/*
 * Keeps a Fragment as its LifecycleOwner view, exposed through one public final field.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentOwner {
  public final LifecycleOwner lifecycleOwner;

  public FragmentOwner(Fragment fragment) {
    this.lifecycleOwner = fragment;
  }
}
