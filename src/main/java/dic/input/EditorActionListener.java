/*
 * Starts a dictionary search when the keyboard's search action is pressed in the activity's input
 * field. It filters out other actions, rejected repeat presses and empty text, checks
 * connectivity, then locks the input, shows loading and passes the lower-cased text to the view
 * model.
 */
package dic.input;

import android.view.View;
import android.view.KeyEvent;
import android.widget.TextView;

import app.binding.DicsInputBinding;

import com.helper.language.utilitiess.ExtraUtilsKt;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final DicsInputDataActivity activity;

    public EditorActionListener(DicsInputDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = DicsInputDataActivity.NO_FLAG;
        DicsInputDataActivity this$0 = this.activity;
        // 3 is the IME "search" action
        if (actionId != 3) return false;
        // When isDoubleClick returns false the action is consumed by returning true, but no search
        // runs.
        if (!ExtraUtilsKt.isDoubleClick()) return true;
        // Empty text returns false, leaving the action to the editor's default handling.
        if (v.getText().toString().length() == 0) return false;
        if (!ExtraUtilsKt.isInternetAvailables(this$0)) {
            String msg = this$0.getString(R.string.please_check_your_internet_connection);
            ExtraUtilsKt.showToastMessage(this$0, msg);
            return true;
        }
        // False marks this search as coming from the input field; only the toolbar search button
        // sets it to true.
        this$0.searchByButton = false;
        DicsInputBinding binding = this$0.binding;
        binding.searchInput.clearFocus();
        // Disabling the field keeps a second query from being entered while this search runs.
        binding.searchInput.setEnabled(false);
        this$0.showLoading();
        binding.progressBar.setVisibility(View.VISIBLE);
        String query = v.getText().toString().toLowerCase(Locale.ROOT);
        this$0.getViewModel().search(this$0, query);
        return true;
    }
}
