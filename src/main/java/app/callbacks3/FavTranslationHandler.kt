/*
 * Handles three callbacks from the favourite-translations screen, chosen by callbackType. Type 1
 * takes a fresh history list and redraws the list, the empty state, the ad and the clear-all
 * button. Type 0 asks for confirmation before clearing, and any other value opens one entry's
 * details. Type 1 writes straight into the activity's listTranslation and adapter, so the
 * clear-all branch sees what the last type-1 call stored.
 */
package app.callbacks3

import android.content.Intent
import android.view.View
import com.meltato.android.sdk.utils.UtilsAds
import app.enums.EnumNames
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory as FavTranslationHistory
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.activities.FavTranslationActivity
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity
import translate.all.language.translator.cameratranslator.ui.fragments.ConfirmationDialogueFragment
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected

class FavTranslationHandler(
    private val activity: FavTranslationActivity,
    private val callbackType: Int
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (callbackType) {
            1 -> {
                // The cast to List is unchecked, so elements of another type fail only inside the
                // mapping; FavTranslationHistory is an alias import of the same TranslationHistory
                // type used in the detail branch.
                val historyList = data as List<FavTranslationHistory>
                activity.listTranslation = historyList.mapTo(ArrayList(historyList.size)) { ConversationMapper.toHistoryDto(it) }
                val viewBinding = activity.mFavTransBinding
                if (activity.listTranslation.isEmpty()) {
                    viewBinding.grpEmptyTranslation.visibility = View.VISIBLE
                    viewBinding.adView.visibility = View.GONE
                } else {
                    viewBinding.grpEmptyTranslation.visibility = View.GONE
                    // The ad shows only when all three hold: a connection exists, IS_PURCHASED is
                    // not set true in the recent store's prefs, and UtilsAds.a() returns false;
                    // with an empty list it stays hidden regardless.
                    if (activity.isInternetConnected() && !activity.createRecentStore().prefs.getBoolean("IS_PURCHASED", false) && !UtilsAds.a()) {
                        viewBinding.adView.visibility = View.VISIBLE
                    } else {
                        viewBinding.adView.visibility = View.GONE
                    }
                }
                // For example, three entries hide the empty group and show clear-all, while zero
                // entries show the empty group and hide both the ad and clear-all.
                if (activity.listTranslation.isEmpty()) {
                    viewBinding.tvClearAll.visibility = View.GONE
                } else {
                    viewBinding.tvClearAll.visibility = View.VISIBLE
                }
                activity.adapter.items = activity.listTranslation
                activity.adapter.notifyDataSetChanged()
            }
            0 -> {
                // No dialog appears when nothing is stored, so an empty list needs no
                // confirmation.
                if (activity.listTranslation.size > 0) {
                    val args = EnumNames.singleStringBundle("source", "fav")
                    val fragment = ConfirmationDialogueFragment()
                    fragment.arguments = args
                    fragment.show(activity.supportFragmentManager, "Confirm Dialogue  Fragment")
                }
            }
            else -> {
                val history = data as TranslationHistory
                val intent = Intent(activity, TranslationDetailActivity::class.java)
                intent.apply {
                    putExtra("translateTo", history.resultLanguage)
                    putExtra("translateFrom", history.sourceLanguage)
                    putExtra("codeTranslateTo", history.resultCode)
                    putExtra("codeTranslateFrom", history.sourceCode)
                    putExtra("text", history.text)
                    putExtra("translation", history.translation)
                    putExtra("history", true)
                    putExtra("id", history.id)
                    putExtra("fav", history.fav)
                }
                activity.launcher.launch(intent)
            }
        }
    }
}
