/*
 * Shows a list of LanguageCode entries in two row layouts and sets each row's download icon,
 * progress bar and crown from shared preference flags. setItems stores the list, and the count,
 * view type and bind methods all read it, throwing UninitializedPropertyAccessException until it
 * is set. getItemViewType maps selected entries to 2 and the rest to 1, and onCreateViewHolder
 * builds the matching holder for each type: DownloadItemViewHolder or SelectableTextViewHolder.
 * The constructor's callbacks and flag are handed to every holder it creates. onBindViewHolder
 * casts the holder back by the same rule, so both methods must keep that pairing.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.binding.ContentBinding;
import app.binding.ItemBinding;
import app.callbacks.LanguageSelectedCallback;
import app.callbacks.UpdateViewsAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import app.language.utils.AppExtensionsKt;
import kotlin.jvm.functions.Function0;
import translate.all.language.translator.cameratranslator.model.LanguageCode;

public final class LanguageDownloadAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
   public final Function3 downloadCallback;
   /**
    * Passed as the last constructor argument to every holder this adapter creates.
    */
   public final boolean downloadsEnabled;
   /**
    * Invoked at the end of binding each unselected row; selected rows do not call it.
    */
   public final Function0 onBindComplete;
   public final Function1 purchaseCallback;
   public final Context context;
   /**
    * Null until setItems runs; the list object is stored as given, so it is shared with the
    * caller.
    */
   public ArrayList items;

   public LanguageDownloadAdapter(boolean downloadsEnabled, Context context, Function3 downloadCallback, LanguageSelectedCallback purchaseCallback, UpdateViewsAction onBindComplete) {
      this.downloadsEnabled = downloadsEnabled;
      this.context = context;
      this.downloadCallback = downloadCallback;
      this.purchaseCallback = purchaseCallback;
      this.onBindComplete = onBindComplete;
   }

   /**
    * notifyDataSetChanged rebinds every visible row, so changes the caller makes to the list later
    * show only after another notify call.
    */
   public final void setItems(ArrayList newItems) {
      this.items = newItems;
      this.notifyDataSetChanged();
   }

   public int getItemCount() {
      ArrayList list = this.items;
      if (list == null) {
         // The throw stops the method when no list has been set; the following throw null is never
         // reached.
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

      // Selected languages use the download item layout (2), the others the selectable text layout (1)
      byte viewType;
      if (((LanguageCode)list.get(position)).getSelected()) {
         viewType = 2;
      } else {
         viewType = 1;
      }

      return viewType;
   }

   /**
    * Binds by the entry's selected flag, the same flag getItemViewType used, so each cast below
    * matches the holder that onCreateViewHolder built for that type.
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
         // Safe only because selected entries always get view type 2, which onCreateViewHolder
         // turns into a DownloadItemViewHolder.
         DownloadItemViewHolder itemHolder = (DownloadItemViewHolder)holder;
         ArrayList selectedList = this.items;
         if (selectedList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
         }

         Object item = selectedList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
         LanguageCode code = (LanguageCode)item;
         // The holder's selectable flag decides whether the icon area is shown at all; when it is
         // false, no drawable is set below.
         boolean selectable = itemHolder.selectable;
         Drawable drawable = null;
         ContentBinding binding = itemHolder.binding;
         // Not selectable: the download icon and the crown are hidden, and the progress bar's
         // visibility is left as it was.
         if (!selectable) {
            ImageView imgDownload = (ImageView)binding.lottieView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.GONE);
            ImageView crown = (ImageView)binding.bodyText;
            Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
            crown.setVisibility(View.GONE);
         } else if (code.isTessSupported()) {
            ProgressBar progress = (ProgressBar)binding.divider;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progressDownloading");
            progress.setVisibility(View.INVISIBLE);
            ImageView imgDownload = (ImageView)binding.lottieView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.VISIBLE);
            Context holderContext = itemHolder.context;
            String ocrCode = code.getOcrCode();
            Intrinsics.checkNotNull(ocrCode);
            // A true boolean stored under this language's OCR code selects the first drawable and
            // hides the crown. getOcrCode must not return null here, or checkNotNull throws.
            if (AppExtensionsKt.createRecentStore(holderContext).prefs.getBoolean(ocrCode, false)) {
               drawable = ContextCompat.getDrawable(holderContext, 2131231268);
               ImageView crown = (ImageView)binding.bodyText;
               Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
               crown.setVisibility(View.GONE);
            } else {
               drawable = ContextCompat.getDrawable(holderContext, 2131231275);
               // The crown is shown only when IS_PURCHASED is false; when it is true the crown
               // keeps whatever visibility the recycled view had.
               if (!AppExtensionsKt.createRecentStore(holderContext).prefs.getBoolean("IS_PURCHASED", false)) {
                  ImageView crown = (ImageView)binding.bodyText;
                  Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
                  crown.setVisibility(View.VISIBLE);
               }
            }
         } else {
            // Language without OCR support: the progress bar, icon and crown are all hidden.
            ProgressBar progress = (ProgressBar)binding.divider;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progressDownloading");
            progress.setVisibility(View.INVISIBLE);
            ImageView imgDownload = (ImageView)binding.lottieView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.GONE);
            ImageView crown = (ImageView)binding.bodyText;
            Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
            crown.setVisibility(View.GONE);
         }

         // On the branch without OCR support, drawable is still null here, so a selectable row has
         // its old icon image cleared.
         if (selectable) {
            ((ImageView)binding.lottieView).setImageDrawable(drawable);
         }
         // The label adds the full name in brackets only when it differs from the name. For
         // example, the name "Chinese" with the full name "Chinese Simplified" gives "Chinese
         // (Chinese Simplified)", and equal names give just "Chinese".
         label = code.getName();
         if (!Intrinsics.areEqual(code.getName(), code.getFull_name())) {
            StringBuilder builder = new StringBuilder();
            builder.append(code.getName());
            builder.append(" (");
            builder.append(code.getFull_name());
            builder.append(')');
            label = builder.toString();
         }

         // The frame and the icon each get their own listener, built from the holder and this
         // entry through two different constructor argument orders.
         binding.titleText.setText(label);
         ((FrameLayout)binding.progressView).setOnClickListener(new DownloadItemClickListener(itemHolder, code));
         ((ImageView)binding.lottieView).setOnClickListener(new DownloadItemClickListener(code, itemHolder));
      } else {
         // Unselected rows use SelectableTextViewHolder, which matches view type 1, and the
         // ItemBinding views.
         SelectableTextViewHolder textHolder = (SelectableTextViewHolder)holder;
         ArrayList plainList = this.items;
         if (plainList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
         }

         Object item = plainList.get(position);
         Intrinsics.checkNotNullExpressionValue(item, "mList[position]");
         LanguageCode code = (LanguageCode)item;
         boolean selectable = textHolder.selectable;
         Drawable drawable = null;
         ItemBinding binding = textHolder.binding;
         if (!selectable) {
            ImageView imgDownload = (ImageView)binding.badgeView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.GONE);
            ImageView crown = (ImageView)binding.iconView;
            Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
            crown.setVisibility(View.GONE);
         } else if (code.isTessSupported()) {
            ProgressBar progress = (ProgressBar)binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progressDownloading");
            progress.setVisibility(View.INVISIBLE);
            ImageView imgDownload = (ImageView)binding.badgeView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.VISIBLE);
            Context holderContext = textHolder.context;
            // The crown is first set from IS_PURCHASED, shown when not purchased and hidden
            // otherwise; the OCR-code check below can still hide it.
            if (AppExtensionsKt.createRecentStore(holderContext).prefs.getBoolean("IS_PURCHASED", false)) {
               ImageView crown = (ImageView)binding.iconView;
               Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
               crown.setVisibility(View.GONE);
            } else {
               ImageView crown = (ImageView)binding.iconView;
               Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
               crown.setVisibility(View.VISIBLE);
            }

            String ocrCode = code.getOcrCode();
            Intrinsics.checkNotNull(ocrCode);
            // Runs after the purchase check, so a true flag under the OCR code hides the crown
            // even for an unpurchased user and picks the first drawable.
            if (AppExtensionsKt.createRecentStore(holderContext).prefs.getBoolean(ocrCode, false)) {
               drawable = ContextCompat.getDrawable(holderContext, 2131231268);
               ImageView crown = (ImageView)binding.iconView;
               Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
               crown.setVisibility(View.GONE);
            } else {
               drawable = ContextCompat.getDrawable(holderContext, 2131231275);
            }
         } else {
            ProgressBar progress = (ProgressBar)binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.progressDownloading");
            progress.setVisibility(View.INVISIBLE);
            ImageView imgDownload = (ImageView)binding.badgeView;
            Intrinsics.checkNotNullExpressionValue(imgDownload, "binding.imgDownload");
            imgDownload.setVisibility(View.GONE);
            ImageView crown = (ImageView)binding.iconView;
            Intrinsics.checkNotNullExpressionValue(crown, "binding.crown");
            crown.setVisibility(View.GONE);
         }

         if (selectable) {
            ((ImageView)binding.badgeView).setImageDrawable(drawable);
         }
         label = code.getName();
         if (!Intrinsics.areEqual(code.getName(), code.getFull_name())) {
            StringBuilder builder = new StringBuilder();
            builder.append(code.getName());
            builder.append(" (");
            builder.append(code.getFull_name());
            builder.append(')');
            label = builder.toString();
         }

         binding.titleText.setText(label);
         // Both listeners share the holder and the entry; the last argument, 0 for the title and 1
         // for the badge, tells the two apart.
         binding.titleText.setOnClickListener(new SelectableItemClickListener(textHolder, code, 0));
         ((ImageView)binding.badgeView).setOnClickListener(new SelectableItemClickListener(textHolder, code, 1));
         // Called after every unselected row is bound, so with many rows it fires many times
         // during one layout pass.
         this.onBindComplete.invoke();
      }

   }

   /**
    * Inflates the layout for the view type and looks up each required child in turn. It returns
    * the holder once all lookups succeed; otherwise it falls through to throw, naming the first
    * view that was missing.
    */
   public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      boolean enabled = this.downloadsEnabled;
      Function1 purchase = this.purchaseCallback;
      Function3 download = this.downloadCallback;
      Context adapterContext = this.context;
      // Resource id reported when a required child view is missing
      int missingId = 2131362911;
      // Type 1 and every other type each look for their children in a fixed order; the first
      // failed lookup decides which id is reported.
      View view;
      if (viewType == 1) {
         view = LayoutInflater.from(parent.getContext()).inflate(2131558544, parent, false);
         ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, 2131362123);
         if (firstImage != null) {
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, 2131362430);
            if (secondImage != null) {
               // A failed progress-bar lookup leaves missingId unchanged, because its starting
               // value is already this same id.
               ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131362911);
               if (progressBar != null) {
                  // Set before the lookup so that a null result reports the label's id.
                  missingId = 2131363206;
                  TextView labelView = (TextView)ViewBindings.findChildViewById(view, 2131363206);
                  if (labelView != null) {
                     // The root is cast to ConstraintLayout, so this layout's root must be one.
                     ItemBinding binding = new ItemBinding((ConstraintLayout)view, firstImage, secondImage, progressBar, labelView, 3);
                     return new SelectableTextViewHolder(adapterContext, binding, download, purchase, enabled);
                  }
               }
            } else {
               missingId = 2131362430;
            }
         } else {
            missingId = 2131362123;
         }
      } else {
         // Any view type other than 1 inflates the download-item layout.
         view = LayoutInflater.from(parent.getContext()).inflate(2131558543, parent, false);
         ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, 2131362123);
         if (firstImage != null) {
            ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, 2131362422);
            if (secondImage != null) {
               ImageView thirdImage = (ImageView)ViewBindings.findChildViewById(view, 2131362430);
               if (thirdImage != null) {
                  // The root FrameLayout fills two slots of the ContentBinding; the second of
                  // these is the frame that gets a click listener during binding.
                  FrameLayout root = (FrameLayout)view;
                  ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, 2131362911);
                  if (progressBar != null) {
                     missingId = 2131363226;
                     TextView labelView = (TextView)ViewBindings.findChildViewById(view, 2131363226);
                     if (labelView != null) {
                        ContentBinding binding = new ContentBinding(root, firstImage, secondImage, thirdImage, root, progressBar, labelView);
                        return new DownloadItemViewHolder(adapterContext, binding, download, purchase, enabled);
                     }
                  }
               } else {
                  missingId = 2131362430;
               }
            } else {
               missingId = 2131362422;
            }
         } else {
            missingId = 2131362123;
         }
      }

      // Only reached when a lookup returned null; getResourceName turns the id into a readable
      // name for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
