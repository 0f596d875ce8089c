/*
 * One click listener class serves many controls on the dictionary input screen, with the index
 * given at construction choosing the action: toggling select-all, sharing selected recent words,
 * showing the delete dialog, opening a popup list, starting speech input, searching, clearing the
 * field, going back, or opening the saved-words screen for favourites or recents. Most branches
 * first call isDoubleClick and do nothing when it returns false. Every piece of state it touches,
 * such as the adapter's selection, the binding, the popup and the delete dialog, lives on the
 * activity.
 */
package dic.input;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ListAdapter;

import adapters.HistoryAdapter;

import app.binding.DicsInputBinding;
import app.ui.TypedHolder;

import com.helper.language.database.dic.history.Recentt;
import com.helper.language.utilitiess.ExtraUtilsKt;

import java.util.ArrayList;
import java.util.Locale;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;
import translate.all.language.translator.cameratranslator.dic.fav.WelnoVelActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final DicsInputDataActivity activity;
    public final int index;

    /**
     * index picks the branch in onClick; 0 to 8 each have their own action and any other value
     * opens the Recent screen.
     */
    public ToolbarClickListener(DicsInputDataActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final DicsInputDataActivity this$0 = this.activity;
        switch (index) {
            case 0:
                int i = DicsInputDataActivity.NO_FLAG;
                ListAdapter listAdapter = this$0.adapter;
                int itemCount = listAdapter.getItemCount();
                HistoryAdapter listAdapter2 = this$0.adapter;
                // If every item is selected the click clears the selection; any smaller count
                // selects everything. Example: with 5 items, 5 selected deselects all and 3
                // selected selects all; an empty list with nothing selected counts as all selected
                // and takes the clearing branch.
                if (itemCount == listAdapter2.selectedItems.size()) {
                    HistoryAdapter historyAdapter = this$0.adapter;
                    historyAdapter.selectAll(false);
                    DicsInputBinding binding = this$0.binding;
                    // The icon is switched to match the selection state just applied.
                    binding.selectAllIcon.setImageResource(R.drawable.ic_check_circle_unselected);
                    return;
                }
                HistoryAdapter historyAdapter2 = this$0.adapter;
                historyAdapter2.selectAll(true);
                DicsInputBinding binding2 = this$0.binding;
                binding2.selectAllIcon.setImageResource(R.drawable.ic_select_all);
                return;
            case 1:
                int i2 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    HistoryAdapter listAdapter3 = this$0.adapter;
                    ArrayList arrayList = listAdapter3.selectedItems;
                    // With nothing selected no share sheet opens.
                    if (!arrayList.isEmpty()) {
                        // The text starts with the app's share text and package name, then each
                        // selected entry's formatted word, definition and example is appended back
                        // to back.
                        String str = this$0.getString(R.string.share_app_text) + "\nDownload the app from play store: " + this$0.getPackageName() + "\n\n";
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(str);
                        for (Recentt recentt : (ArrayList<Recentt>) arrayList) {
                            this$0.getViewModel();
                            // formatRecent throws if an entry's stored response has no entries,
                            // meanings or definitions, which ends the share before the chooser
                            // opens.
                            stringBuilder.append(DictionaryViewModel.formatRecent(recentt));
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                        intent.setType("text/plain");
                        // Wrapping the send intent in a chooser shows the app picker each time
                        // instead of using a remembered default.
                        this$0.startActivity(Intent.createChooser(intent, "Share"));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                int i3 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    TypedHolder typedHolder = this$0.deleteDialogHandler;
                    // The two DeleteDialogAction callbacks, built with 0 and 1, and the Recent
                    // label are bound before showDialog, so the dialog always shows with callbacks
                    // for this activity.
                    typedHolder.bindDeleteDialog(new DeleteDialogAction(this$0, 0), new DeleteDialogAction(this$0, 1), "Recent");
                    this$0.deleteDialogHandler.showDialog();
                    return;
                }
                return;
            case 3:
                int i4 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    // Any exception from opening the popup is caught and the click then does
                    // nothing.
                    try {
                        DicsInputBinding binding3 = this$0.binding;
                        this$0.onButtonShowPopupWindowList(binding3.anchorView);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                return;
            case 4:
                int i5 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    // On API level 30 and above speech input starts without the package checks
                    // below.
                    if (Build.VERSION.SDK_INT >= 30) {
                        this$0.startSpeech();
                        return;
                    }
                    PackageManager packageManager = this$0.getPackageManager();
                    boolean z = false;
                    try {
                        // The first package must be installed and enabled; NameNotFoundException
                        // leaves the flag false.
                        packageManager.getPackageInfo("com.google.android.googlequicksearchbox", 1);
                        z = packageManager.getApplicationInfo("com.google.android.googlequicksearchbox", 0).enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The second package is checked only when the first is absent or disabled; if
                    // neither is usable a toast asks for an install and speech input is not
                    // started.
                    if (!z) {
                        PackageManager packageManager2 = this$0.getPackageManager();
                        boolean z2 = false;
                        try {
                            packageManager2.getPackageInfo("com.google.android.apps.searchlite", 1);
                            z2 = packageManager2.getApplicationInfo("com.google.android.apps.searchlite", 0).enabled;
                        } catch (PackageManager.NameNotFoundException e2) {
                            e2.printStackTrace();
                        }
                        if (!z2) {
                            String msg = this$0.getString(R.string.msg_install);
                            ExtraUtilsKt.showToastMessage(this$0, msg);
                            return;
                        }
                    }
                    this$0.startSpeech();
                    return;
                }
                return;
            case 5:
                int i6 = DicsInputDataActivity.NO_FLAG;
                DicsInputBinding binding4 = this$0.binding;
                // A visible progress bar means a search is already running, so the click is
                // ignored; visibility 0 is View.VISIBLE.
                if (binding4.progressBar.getVisibility() == 0 || !ExtraUtilsKt.isDoubleClick()) {
                    return;
                }
                if (!ExtraUtilsKt.isInternetAvailables(this$0)) {
                    String msg2 = this$0.getString(R.string.please_check_your_internet_connection);
                    ExtraUtilsKt.showToastMessage(this$0, msg2);
                    return;
                }
                // True marks this search as started by the button, unlike the keyboard and
                // suggestion paths, which set false.
                this$0.searchByButton = true;
                binding4.searchInput.clearFocus();
                binding4.searchInput.setEnabled(false);
                this$0.showLoading();
                binding4.progressBar.setVisibility(View.VISIBLE);
                DictionaryViewModel viewModel = this$0.getViewModel();
                // The query comes from queryInput, lower-cased with Locale.ROOT, while searchInput
                // is the field disabled above.
                String query = binding4.queryInput.getText().toString().toLowerCase(Locale.ROOT);
                viewModel.search(this$0, query);
                return;
            case 6:
                int i7 = DicsInputDataActivity.NO_FLAG;
                DicsInputBinding binding5 = this$0.binding;
                // Clears the existing Editable in place instead of setting new text on the field.
                binding5.searchInput.getText().clear();
                return;
            case 7:
                int i8 = DicsInputDataActivity.NO_FLAG;
                this$0.handleBack();
                return;
            case 8:
                int i9 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    // The popup field may be null, so it is checked before being dismissed and the
                    // saved-words screen opened.
                    PopupWindow popupWindow = this$0.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // Request code 3 here and 4 in the default branch tell the two
                    // WelnoVelActivity results apart.
                    this$0.startActivityForResult(new Intent(this$0, WelnoVelActivity.class).putExtra("screen", "Favourite"), 3);
                    return;
                }
                return;
            // Any index other than 0 to 8 lands here and opens the same screen for recent words
            // with request code 4.
            default:
                int i10 = DicsInputDataActivity.NO_FLAG;
                if (ExtraUtilsKt.isDoubleClick()) {
                    PopupWindow popupWindow2 = this$0.popupWindow;
                    if (popupWindow2 != null) {
                        popupWindow2.dismiss();
                    }
                    this$0.startActivityForResult(new Intent(this$0, WelnoVelActivity.class).putExtra("screen", "Recent"), 4);
                    return;
                }
                return;
        }
    }
}
