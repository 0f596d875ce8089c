package app.callbacks3;

import android.database.Cursor;

import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.model.PhraseTypes;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.viewmodel.ConversationViewModel2;

import ads.core.SortComparator;
import app.data.ConversationDependencies;

/**
 * Coroutine body that reads the phrase categories for one language from the local database and
 * posts them to the repository's LiveData.
 */
public final class PhraseCategoriesLoader extends e8.h_2 implements j8.d_2 {
    public final PhraseActivity activity;
    public final String langCode;

    public PhraseCategoriesLoader(PhraseActivity activity, String langCode, c8.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.langCode = langCode;
    }

    @Override
    public final c8.d_2 create(Object value, c8.d_2 continuation) {
        return new PhraseCategoriesLoader(activity, langCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs it straight through, so the return is always
        // Unit.
        PhraseCategoriesLoader phraseCategoriesLoader = (PhraseCategoriesLoader) create((u8.z_2) scope, (c8.d_2) continuation);
        y7.w_2 unit = y7.w_2.a;
        phraseCategoriesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y5.e_2.G0(result);
        int phraseMode = PhraseActivity.DEFAULT_MODE;
        PhraseActivity phraseActivity = activity;
        ConversationViewModel2 viewModel = phraseActivity.getViewModel();
        String langCode = this.langCode;
        r5.a_2.j(langCode, "langCode");
        ConversationDependencies conversationDependencies = viewModel.repository;
        conversationDependencies.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            // If langCode names no column, getColumnIndex returns -1 and the read fails. The catch
            // then posts the message to errorMessage.
            Cursor rawQuery = conversationDependencies.databaseHelper.getReadableDatabase().rawQuery("select * from categories", null);
            while (rawQuery.moveToNext()) {
                int categoryId = rawQuery.getInt(rawQuery.getColumnIndex("category_id"));
                // The category name is stored in a column named after the language code
                String name = rawQuery.getString(rawQuery.getColumnIndex(langCode));
                String icon = rawQuery.getString(rawQuery.getColumnIndex("icon"));
                int priority = rawQuery.getInt(rawQuery.getColumnIndex("priority"));
                r5.a_2.i(name, "name");
                // Rows with an empty name in this language's column are skipped, so a language can
                // list fewer categories than others.
                if (name.length() > 0) {
                    arrayList.add(new PhraseTypes(categoryId, name, priority, icon));
                }
            }
            rawQuery.close();
            // Sorting is skipped for zero or one entry.
            if (arrayList.size() > 1) {
                z7.s_2.b0(arrayList, new SortComparator(4));
            }
            // postValue lets the list be delivered from a background thread.
            conversationDependencies.categories.postValue(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the categories are not posted; only the error message is.
            conversationDependencies.errorMessage.postValue(e.getMessage());
        }
        return y7.w_2.a;
    }
}
