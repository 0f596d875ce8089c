/*
 * Implements a two-argument callback whose behaviour depends on kind, and the file-level Suppress
 * lets it reach internal coroutine members such as ScopeCoroutine and SafeCollector. The first
 * argument is always read as an Int, while the second argument and target are cast to whatever the
 * chosen branch needs. Kind 0 compares one coroutine context element against a collector's
 * collectContext and returns an updated count. Kind 1 asks a ConversationActivity to speak a
 * message. Kind 2 debounces phrase taps and may show an interstitial ad before opening. Any other
 * kind toggles a history item's selection and reports the selection count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import android.os.SystemClock
import com.meltato.android.sdk.utils.UtilsAds
import ads2.CoreController
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import translate.all.language.translator.cameratranslator.model.ConversationMessages
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity
import translate.all.language.translator.cameratranslator.ui.activities.HistoryActivity
import translate.all.language.translator.cameratranslator.ui.activities.PhraseActivity
import translate.all.language.translator.cameratranslator.ui.fragments.TranslationFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.flow.internal.SafeCollector as CheckedFlowCollector
import app.callbacks3.PhraseAdCloseCallback

/**
 * A target whose type does not match the cast in its branch fails with ClassCastException.
 */
class UiCallbackLambda(
    val target: Any,
    val kind: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // A p1 that is not a Number throws here for every kind.
        val incomingInt = (p1 as Number).toInt()

        when (kind) {
            0 -> {
                val element = p2 as CoroutineContext.Element
                val parent = (target as CheckedFlowCollector<*>).collectContext
                val elementKey = element.key
                val earlierElement = parent[elementKey]
                // A Job element adds 1 to the count only when collectContext also holds a Job.
                // Otherwise the count passes through unchanged.
                return if (elementKey == Job.Key) {
                    val proposedParent = earlierElement as Job?
                    // Walk up the job chain until the expected parent or a non-scoped job is reached.
                    var foundParent = element as Job?
                    while (foundParent != null) {
                        // The walk skips parents that are ScopeCoroutine and stops at the expected
                        // job or at the first job that is not scoped. If it runs out of parents,
                        // foundParent is null and the check passes only when proposedParent is
                        // also null.
                        val isParent = foundParent === proposedParent ||
                                foundParent !is ScopeCoroutine<*>
                        if (isParent) break
                        foundParent = foundParent.parent
                    }
                    // A mismatch throws IllegalStateException with this message.
                    check(foundParent === proposedParent) {
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $foundParent, expected child of $proposedParent.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    if (proposedParent != null) incomingInt + 1 else incomingInt
                } else {
                    // A matching element adds one, so 2 becomes 3. Any different or missing
                    // element resets the result to Int.MIN_VALUE.
                    val condition = if (element === earlierElement) incomingInt + 1 else Int.MIN_VALUE
                    condition
                }
            }
            1 -> {
                val message = p2 as ConversationMessages
                val activity = target as ConversationActivity
                activity.speakMessage(incomingInt, message)
                // Always returns Unit after delegating the index and message.
                return Unit
            }
            2 -> {
                return run {
                    val command = p2 as String
                    val ts = SystemClock.elapsedRealtime()
                    val ctx = target as PhraseActivity
                    // elapsedRealtime is monotonic, so taps within 1000 ms of lastActionTime do
                    // nothing and return Unit.
                    if (ts - ctx.lastActionTime < 1000) return@run
                    ctx.lastActionTime = SystemClock.elapsedRealtime()
                    if (ctx.isInternetConnected()) {
                        val pref = ctx.createRecentStore()
                        // The ad path runs only when online, when IS_PURCHASED is false or absent,
                        // and when UtilsAds.a() is false. In that case the callback receives the
                        // activity and the index.
                        if (!pref.prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                            val callback = CoreController.repository.getAdsManager()
                            callback.showInterstitialAds(
                                ctx,
                                "phrases_open_any_item",
                                "phrases_open_any_item",
                                PhraseAdCloseCallback(ctx, incomingInt)
                            )
                            // setupPurchaseHelper runs right after the request to show the ad, not
                            // from the callback.
                            ctx.setupPurchaseHelper()
                        } else {
                            PhraseActivity.openPhraseSentences(ctx, incomingInt)
                        }
                    } else {
                        // Without a connection, the phrase opens with no ad check.
                        PhraseActivity.openPhraseSentences(ctx, incomingInt)
                    }
                }
            }
            else -> {
                return run {
                    val isSelected = p2 as Boolean
                    val fragment = target as TranslationFragment
                    // Every element of listTranslation is assumed to be a TranslationHistory, and
                    // an invalid index throws.
                    val historyItem = fragment.listTranslation.get(incomingInt) as TranslationHistory
                    historyItem.setSelected(isSelected)

                    val fragmentRef = fragment
                    val cb = fragmentRef.selectionCallback
                    if (cb != null) {
                        // With 3 items all selected, both counts are 3 and allSelected is true,
                        // giving enterSelectionMode(3, true).
                        val count = fragmentRef.listTranslation.count {
                            (it as TranslationHistory).getSelected()
                        }
                        val totalSelected = fragmentRef.listTranslation.count {
                            (it as TranslationHistory).getSelected()
                        }
                        val allSelected = totalSelected == fragmentRef.listTranslation.size
                        (cb as HistoryActivity).enterSelectionMode(count, allSelected)
                    }
                }
            }
        }
    }
}
