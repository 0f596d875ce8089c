/*
 * Shows a list of LanguageCode entries as plain text rows or selection rows and passes one click
 * handler to every holder. The count, view type and bind methods read items and throw
 * UninitializedPropertyAccessException while it is null. getItemViewType maps selected entries to
 * 2, and onCreateViewHolder builds a SelectionViewHolder for 2 and a TextHeaderViewHolder for 1.
 * onBindViewHolder casts back by the same selected flag. Each row shows the name, with the full
 * name in brackets when the two differ, and sets a listener tied to the holder and the entry.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.binding.FrameOrLayoutBinding;
import app.callbacks.LanguageSelectionCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import app.views.TextBinding;
import com.google.android.material.snackbar.IndexedClickListener;
import translate.all.language.translator.cameratranslator.model.LanguageCode;

public final class LanguageListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   public final Function2 clickHandler;
   /**
    * Null until it is assigned; every read below checks for null first.
    */
   public ArrayList items;

   public LanguageListAdapter(LanguageSelectionCallback callback) {
      this.clickHandler = callback;
   }

   public int getItemCount() {
      ArrayList list = this.items;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mList");
         throw null;
      }

      return list.size();
   }

   public int getItemViewType(int position) {
      ArrayList list = this.items;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mList");
         throw null;
      }

      // Selected languages use the selection layout (2), the others the plain text layout (1)
      byte viewType;
      if (((LanguageCode)list.get(position)).getSelected()) {
         viewType = 2;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   /**
    * The selected flag picks both the holder cast and the binding type, so this method must stay
    * in step with getItemViewType.
    */
   public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ArrayList list = this.items;
      if (list == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mList");
         throw null;
      }

      LanguageCode current = (LanguageCode)list.get(position);
      String label;
      if (current.getSelected()) {
         // Safe only because selected entries get view type 2, which onCreateViewHolder turns into
         // a SelectionViewHolder.
         SelectionViewHolder selectionHolder = (SelectionViewHolder)holder;
         ArrayList selectedList = this.items;
         if (selectedList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
         }

         Object item = selectedList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
         LanguageCode code = (LanguageCode)item;
         // For example, a name of "Chinese" with a full name of "Chinese Simplified" gives
         // "Chinese (Chinese Simplified)".
         label = code.getName();
         if (!Intrinsics.areEqual(code.getName(), code.getFull_name())) {
            StringBuilder builder = new StringBuilder();
            builder.append(code.getName());
            builder.append(" (");
            builder.append(code.getFull_name());
            builder.append(')');
            label = builder.toString();
         }

         // The click listener goes on the frame, not on the title text, so the whole row responds.
         FrameOrLayoutBinding binding = selectionHolder.binding;
         binding.title.setText(label);
         ((FrameLayout)binding.icon).setOnClickListener(new IndexedClickListener(6, selectionHolder, code));
      } else {
         // Unselected entries use type 1, which gives a TextHeaderViewHolder.
         TextHeaderViewHolder headerHolder = (TextHeaderViewHolder)holder;
         ArrayList plainList = this.items;
         if (plainList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
         }

         Object item = plainList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
         LanguageCode code = (LanguageCode)item;
         label = code.getName();
         if (!Intrinsics.areEqual(code.getName(), code.getFull_name())) {
            StringBuilder builder = new StringBuilder();
            builder.append(code.getName());
            builder.append(" (");
            builder.append(code.getFull_name());
            builder.append(')');
            label = builder.toString();
         }

         // Here the text view itself carries both the label and the click listener.
         TextBinding binding = headerHolder.binding;
         ((TextView)binding.textView).setText(label);
         ((TextView)binding.textView).setOnClickListener(new IndexedClickListener(7, headerHolder, code));
      }

   }

   /**
    * Type 1 inflates through TextBinding. Any other type inflates the selection layout by hand and
    * throws a NullPointerException naming the title view if that view is absent.
    */
   public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Function2 handler = this.clickHandler;
      if (viewType == 1) {
         LayoutInflater inflater = LayoutInflater.from(parent.getContext());
         return new TextHeaderViewHolder(TextBinding.inflate(inflater, parent), handler);
      } else {
         View view = LayoutInflater.from(parent.getContext()).inflate(2131558574, parent, false);
         FrameLayout layout = (FrameLayout)view;
         TextView labelView = (TextView)ViewBindings.findChildViewById(view, 2131363226);
         if (labelView == null) {
            String resourceName = view.getResources().getResourceName(2131363226);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         } else {
            // The same FrameLayout fills both the root slot and the clickable frame slot.
            FrameOrLayoutBinding binding = new FrameOrLayoutBinding(layout, layout, labelView, 0);
            return new SelectionViewHolder(binding, handler);
         }
      }
   }
}
