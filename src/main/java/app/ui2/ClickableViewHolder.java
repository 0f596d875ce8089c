/*
 * Holder for a ContentBinding row that keeps the binding under its concrete type beside the base
 * field, plus a two-argument click callback that must not be null.
 */
package app.ui2;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class ClickableViewHolder extends BindingViewHolder {
   public final ContentBinding binding3;
   public final Function2 clickCallback;

   public ClickableViewHolder(ContentBinding binding, Function2 function) {
      super(binding);
      Intrinsics.checkNotNullParameter(function, "function");
      this.binding3 = binding;
      this.clickCallback = function;
   }
}
