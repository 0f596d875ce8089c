package app.ui2;

import app.binding.ContentBinding;
import app.common.Checks;
import app.functions.TwoArgFunction;

/**
 * Holds the binding typed as ContentBinding, next to the base class's ViewBinding field.
 */
public final class ClickableViewHolder extends BindingViewHolder {
   public final ContentBinding binding3;
   public final TwoArgFunction clickCallback;

   public ClickableViewHolder(ContentBinding binding, TwoArgFunction function) {
      super(binding);
      // A null function fails here, at construction, rather than later on click.
      Checks.checkParameter(function, "function");
      this.binding3 = binding;
      this.clickCallback = function;
   }
}
