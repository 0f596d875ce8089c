/*
 * Loads phrase categories for one language from the local database and publishes them through the
 * repository's LiveData. Each row of the categories table becomes a PhraseTypes with id, name,
 * priority and icon. The name comes from the column matching langCode, and rows with an empty name
 * are left out. The list is sorted with SortComparator(4) and posted to categories; any exception
 * posts its message to errorMessage instead. invoke runs the whole body synchronously through
 * create and invokeSuspend.
 */
package app.callbacks3;

import android.database.Cursor;

import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.model.PhraseTypes;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity;
import translate.viewmodel.ConversationViewModel2;

import ads.core.SortComparator;
import repository.ConversationDependencies;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

public final class PhraseCategoriesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhraseActivity activity;
    public final String langCode;

    public PhraseCategoriesLoader(PhraseActivity activity, String langCode, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.langCode = langCode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PhraseCategoriesLoader(activity, langCode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PhraseCategoriesLoader phraseCategoriesLoader = (PhraseCategoriesLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        phraseCategoriesLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int phraseMode = PhraseActivity.DEFAULT_STATE;
        PhraseActivity phraseActivity = activity;
        ConversationViewModel2 viewModel = phraseActivity.getViewModel();
        String langCode = this.langCode;
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        ConversationDependencies conversationDependencies = viewModel.repository;
        conversationDependencies.getClass();
        ArrayList arrayList = new ArrayList();
        try {
            // Any failure while opening or querying the database, such as a missing table, lands
            // in the outer catch and becomes an errorMessage value.
            Cursor rawQuery = conversationDependencies.databaseHelper.getReadableDatabase().rawQuery("select * from categories", null);
            try {
            while (rawQuery.moveToNext()) {
                int categoryId = rawQuery.getInt(rawQuery.getColumnIndex("category_id"));
                // The category name is stored in a column named after the language code
                String name = rawQuery.getString(rawQuery.getColumnIndex(langCode));
                String icon = rawQuery.getString(rawQuery.getColumnIndex("icon"));
                int priority = rawQuery.getInt(rawQuery.getColumnIndex("priority"));
                // If the langCode column does not exist, getColumnIndex returns -1 and getString
                // throws. If the cell is NULL, this not-null check throws. In both cases the catch
                // posts the error, and categories receives nothing.
                Intrinsics.checkNotNullExpressionValue(name, "name");
                if (name.length() > 0) {
                    arrayList.add(new PhraseTypes(categoryId, name, priority, icon));
                }
            }
            } finally {
                // The cursor is closed in finally, so it is released even when reading a row
                // throws.
                rawQuery.close();
            }
            // Lists of zero or one item are posted as they are, without sorting.
            if (arrayList.size() > 1) {
                CollectionsKt.sortWith(arrayList, new SortComparator(4));
            }
            // postValue may be called off the main thread; observers receive the list later on the
            // main thread.
            conversationDependencies.categories.postValue(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
            conversationDependencies.errorMessage.postValue(e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
