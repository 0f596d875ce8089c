/*
 * Starts a dictionary search when an entry in the suggestion dropdown is clicked, with the same
 * connectivity check and input locking as the keyboard search action. The query is the input
 * field's text after the pick, lower-cased with Locale.ROOT.
 */
package dic.input;

import android.view.View;
import android.widget.AdapterView;

import app.binding.DicsInputBinding;

import com.helper.language.utilitiess.ExtraUtilsKt;

import java.util.Locale;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.dic.dicinput.DicsInputDataActivity;

public final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    public final DicsInputDataActivity activity;

    public SuggestionItemClickListener(DicsInputDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
        int i = DicsInputDataActivity.NO_FLAG;
        DicsInputDataActivity this$0 = this.activity;
        // When isDoubleClick returns false the click is ignored entirely.
        if (ExtraUtilsKt.isDoubleClick()) {
            if (!ExtraUtilsKt.isInternetAvailables(this$0)) {
                String msg = this$0.getString(R.string.please_check_your_internet_connection);
                ExtraUtilsKt.showToastMessage(this$0, msg);
                return;
            }
            // False marks a search from the input field, as in the keyboard handler; only the
            // toolbar search button sets it to true.
            this$0.searchByButton = false;
            DicsInputBinding binding = this$0.binding;
            binding.searchInput.clearFocus();
            binding.searchInput.setEnabled(false);
            this$0.showLoading();
            binding.progressBar.setVisibility(View.VISIBLE);
            DictionaryViewModel viewModel = this$0.getViewModel();
            // The query is the field's current text; position and id are not used to look up the
            // clicked entry.
            String query = binding.searchInput.getText().toString().toLowerCase(Locale.ROOT);
            viewModel.search(this$0, query);
        }
    }
}
