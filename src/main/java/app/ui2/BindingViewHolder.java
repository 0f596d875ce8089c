/*
 * Base RecyclerView holder that keeps a view binding and uses its root view as the item view.
 */
package app.ui2;

import androidx.viewbinding.ViewBinding;

public abstract class BindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public final ViewBinding binding;

   public BindingViewHolder(ViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
