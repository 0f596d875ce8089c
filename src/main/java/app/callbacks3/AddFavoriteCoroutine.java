/*
 * Coroutine body run for PhraseSentencesActivity after a sentence's favorite state changes. It
 * shows a toast whose text depends on whether an id was given, then passes the activity's filtered
 * sentence list and the changed position to the adapter. create copies the captured activity, id
 * and position into a fresh instance, and invoke runs it with Unit.
 */
package app.callbacks3;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.language.utils.AppExtensionsKt;
import app.ui2.PhraseListAdapter2;

import translate.all.language.translator.cameratranslator.R;
import translate.all.language.translator.cameratranslator.ui.activities.PhraseSentencesActivity;

public final class AddFavoriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhraseSentencesActivity activity;
    /**
     * Null selects the add_to_favorites message; any non-null value selects remove_from_favorites.
     */
    public final Integer sentenceId;
    /**
     * Adapter position handed to updateList, boxed as an Integer.
     */
    public final int position;

    public AddFavoriteCoroutine(PhraseSentencesActivity phraseSentencesActivity, Integer num, int i3, Continuation continuation) {
        super(2, continuation);
        this.activity = phraseSentencesActivity;
        this.sentenceId = num;
        this.position = i3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddFavoriteCoroutine(this.activity, this.sentenceId, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddFavoriteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumes with a failure result.
        ResultKt.throwOnFailure(obj);
        PhraseSentencesActivity phraseSentencesActivity = this.activity;
        Integer num = this.sentenceId;
        // With num = 7 the remove_from_favorites text is used; with null, or if that lookup
        // returns null, add_to_favorites is used instead.
        String string = (num == null || (string = phraseSentencesActivity.getString(R.string.remove_from_favorites)) == null) ? phraseSentencesActivity.getString(R.string.add_to_favorites) : string;
        Intrinsics.checkNotNullExpressionValue(string, "id?.let { getString(R.st\u2026.string.add_to_favorites)");
        AppExtensionsKt.showSingleToast(phraseSentencesActivity, string);
        // Both the adapter and filterSentenceList must already be set on the activity; if either
        // is null, an uninitialized-property exception is thrown after the toast and no list
        // update happens.
        PhraseListAdapter2 phraseListAdapter2 = phraseSentencesActivity.mAdapterPhraseSentence;
        if (phraseListAdapter2 != null) {
            ArrayList arrayList = phraseSentencesActivity.filterSentenceList;
            if (arrayList != null) {
                phraseListAdapter2.updateList(arrayList, new Integer(this.position));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("filterSentenceList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapterPhraseSentence");
        throw null;
    }
}
