/*
 * Turns translation results received by an androidx Observer into screen updates for one of three
 * activities, picked by kind. Each branch casts target to its activity type and clears that
 * activity's loading state. When the value is an ArrayList, each branch joins element 0 of every
 * inner list of value[0] into one text. The conversation branch stores that text as a new message;
 * the image branch draws it over the picture; the detail branch fills the output views, saves the
 * result off the main thread and schedules the rate dialog. Parse errors are caught and printed,
 * which skips the rest of that try block.
 */
package app.callbacks3

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ads.core.LazyProvider
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.db.entities.conversations.ConversationMessages
import translate.all.language.translator.cameratranslator.model.mappers.ConversationMapper
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity
import translate.all.language.translator.cameratranslator.ui.activities.ImageTranslationActivity
import translate.all.language.translator.cameratranslator.ui.activities.TranslationDetailActivity
import translate.all.language.translator.cameratranslator.util.ocr.CustomZoomageView

// Receives translation results; kind selects the owning activity (0 conversation, 1 image, else detail).
internal class ActivityObserver(
        val target: BaseLocaleActivity,
        val kind: Int,
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            val activity = target
            when (kind) {
                0 -> {
                    // kind must match the activity's real type: a mismatch throws
                    // ClassCastException here, outside any try, so it leaves onChanged uncaught.
                    activity as ConversationActivity
                    val inputText = activity.pendingText
                    // The result is used only while text is pending and a value arrived; otherwise
                    // only the loading flag at the end of this branch is reset.
                    if (inputText.length > 0 && value != null) {
                        activity.binding.viewLoading.visibility = View.INVISIBLE
                        try {
                            if (value is ArrayList<*>) {
                                // Example: value [[["Hola ", x], ["mundo", y]]] joins to "Hola
                                // mundo"; an empty outer list throws here and is caught below.
                                val first = value[0] as ArrayList<*>
                                val query = StringBuilder()
                                val size = first.size
                                for (i in 0 until size) {
                                    val next = first[i] as ArrayList<*>
                                    val output = next[0].toString()
                                    if (output.length > 0) {
                                        query.append(output)
                                    }
                                }
                                // For user2 the direction is reversed: with source "en" and target
                                // "es", fromLanguage becomes "es" and toLanguage "en".
                                val (fromLanguage, toLanguage) =
                                    if (activity.speakerId == "user2") {
                                        Pair(activity.targetLanguage, activity.sourceLanguage)
                                    } else {
                                        Pair(activity.sourceLanguage, activity.targetLanguage)
                                    }
                                // The label pair runs the other way round: user2 keeps the source
                                // label as the view model's sourceLang, while every other speaker
                                // gets the target label there.
                                val (first1, second) =
                                    if (activity.speakerId == "user2") {
                                        Pair(
                                            activity.binding.tvSourceLang.text.toString(),
                                            activity.binding.tvTargetLang.text.toString(),
                                        )
                                    } else {
                                        Pair(
                                            activity.binding.tvTargetLang.text.toString(),
                                            activity.binding.tvSourceLang.text.toString(),
                                        )
                                    }
                                val viewModel = activity.conversationViewModel
                                viewModel.sourceLang = first1
                                val viewModel2 = activity.conversationViewModel
                                viewModel2.targetLang = second
                                // Messages of user1 are stored with 1, all others with 2.
                                val conversationText =
                                    ConversationMessages(
                                        0,
                                        0,
                                        activity.pendingText,
                                        query.toString(),
                                        toLanguage,
                                        fromLanguage,
                                        if (activity.speakerId == "user1") 1 else 2,
                                        System.currentTimeMillis(),
                                    )
                                // The message goes into two lists, as a DTO on the activity and as
                                // an entity in the view model, before the list view is refreshed.
                                val conversationMessagesDto = ConversationMapper.toConversationMessagesDto(conversationText)
                                activity.getMessages().add(conversationMessagesDto)
                                activity.conversationViewModel.allMessages.add(conversationText)
                                activity.refreshConversation()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs whether a message was added, skipped or failed, so the view model never
                    // stays in the loading state after a result.
                    activity.conversationViewModel.loading = false
                    return
                }

                1 -> {
                    // The loading view is hidden, noInternet is cleared and the menus are shown
                    // before parsing, so all three hold even if parsing fails.
                    val tag = (activity as ImageTranslationActivity).tag
                    activity.hideLoading()
                    activity.noInternet = false
                    activity.binding.constraintMenus.visibility = View.VISIBLE
                    try {
                        if (value is ArrayList<*>) {
                            val arrayList = value as ArrayList<*>
                            val first2 = arrayList[0] as ArrayList<*>
                            // The paragraph list is kept on the activity because drawTextOverlay
                            // and later code read it from there.
                            activity.byParagraphList = first2
                            Log.d(tag, "getTranslation: " + activity.byParagraphList)
                            val iterator = activity.byParagraphList.iterator()
                            // Text is appended to the activity's existing builder rather than a
                            // fresh one, so anything it already held stays in front of the new
                            // text.
                            val sb2 = activity.translatedText
                            while (iterator.hasNext()) {
                                sb2.append((iterator.next() as ArrayList<*>)[0].toString())
                            }
                            // With tess data the joined text is drawn as an overlay. Otherwise
                            // drawTextOverlay gets each paragraph result together with its source
                            // coordinates.
                            if (activity.isTextInput) {
                                Log.d(tag, "getTranslation: Tess Data: $sb2")
                                val overlayedImageView =
                                    activity.findViewById<CustomZoomageView>(R.id.overlayed_image_view)
                                overlayedImageView.dimBackground = true
                                overlayedImageView.invalidate()
                                overlayedImageView.overlayText = sb2.toString()
                                // The toggle is enabled only when some text arrived; nothing here
                                // disables it again.
                                if (sb2.toString().length > 0 || !sb2.toString().isBlank()) {
                                    activity.binding.toggle.isEnabled = true
                                }
                            } else {
                                // Each paragraph result goes together with the activity's stored
                                // coordinate list, so the overlay can place text where the source
                                // paragraphs were.
                                activity.drawTextOverlay(
                                    activity.byParagraphList,
                                    activity.paragraphDataCoordinatesList,
                                )
                            }
                        }
                    } catch (e2: Exception) {
                        // Loading is hidden again on failure, after the earlier call at the start
                        // of this branch.
                        activity.hideLoading()
                        e2.printStackTrace()
                    }
                    return
                }
                else -> {
                    // These flags and the hidden loading view are set before parsing, so they
                    // apply even when the value is not a list or fails to parse.
                    val detailActivity = activity as TranslationDetailActivity
                    detailActivity.resultReady = true
                    detailActivity.translatedShown = true
                    detailActivity.isLoading = false
                    detailActivity.mBinding.viewLoading.visibility = View.INVISIBLE
                    detailActivity.setLoadingState(false)
                    detailActivity.refreshUi()
                    try {
                        if (value is ArrayList<*>) {
                            // Same join as the conversation branch: element 0 of each inner list,
                            // skipping empty pieces.
                            val result = value[0] as ArrayList<*>
                            val responseStr = StringBuilder()
                            val size2 = result.size
                            for (j in 0 until size2) {
                                val responseItem = result[j] as ArrayList<*>
                                val str = responseItem[0].toString()
                                if (str.length > 0) {
                                    responseStr.append(str)
                                }
                            }
                            detailActivity.isEditing = false
                            detailActivity.mBinding.extendedFab.visibility = View.VISIBLE
                            detailActivity.mBinding.grpPaste.visibility = View.GONE
                            // The loading view hidden above is kept hidden here after a result
                            // parses.
                            detailActivity.mBinding.viewLoading.visibility = View.INVISIBLE
                            detailActivity.mBinding.ivClearInput.visibility = View.VISIBLE
                            detailActivity.mBinding.groupInputIcons.visibility = View.VISIBLE
                            detailActivity.mBinding.groupOutputView.visibility = View.VISIBLE
                            detailActivity.mBinding.viewDeviderTrans.visibility = View.VISIBLE
                            detailActivity.mBinding.viewDeviderTrans.visibility = View.VISIBLE
                            detailActivity.mBinding.ivRecordAudio.visibility = View.GONE
                            detailActivity.mBinding.tvOutput.text = responseStr
                            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so outputTextSize is read as
                            // scaled pixels.
                            detailActivity.mBinding.tvOutput.setTextSize(2, detailActivity.outputTextSize)
                            detailActivity.mBinding.etInput.clearFocus()
                            detailActivity.mBinding.btnTranslation.visibility = View.GONE
                            detailActivity.mBinding.groupInputIcons.visibility = View.VISIBLE
                            // Input is switched off once the result is shown.
                            detailActivity.setInputEnabled(false, false)
                            // Save only when the shown texts differ from the stored translation.
                            if (
                                !(
                                    detailActivity.viewModel.queryText == detailActivity.mBinding.etInput.text.toString() &&
                                        detailActivity.viewModel.lastQuery == detailActivity.mBinding.tvOutput.text.toString()
                                )
                            ) {
                                // The save runs on the IO dispatcher inside lifecycleScope, so it
                                // is cancelled if the activity is destroyed first.
                                detailActivity.lifecycleScope.launch(Dispatchers.IO) {
                                    saveTranslationCoroutine(detailActivity)
                                }
                            }
                            // The runnable is stored on the activity before posting, so the
                            // activity keeps a reference to the pending task that the handler runs
                            // after 1000 ms.
                            val rateUsRunnable = RateUsRunnable(detailActivity, 7)
                            detailActivity.rateUsRunnable = rateUsRunnable
                            detailActivity.handler.postDelayed(rateUsRunnable, 1000L)
                            Log.d("rateUsHandler", "rateUsHandler1")
                            // The dialog is inflated only when none is showing, so repeated
                            // results do not inflate it again.
                            if (!detailActivity.rateUsHandler.isDialogShowing()) {
                                Log.d("rateUsHandler", "rateUsHandler2")
                                detailActivity.rateUsHandler.inflateDialog()
                                detailActivity.rateUsHandler.showRateDialogOnDismiss(
                                    detailActivity,
                                    LazyProvider.provider16,
                                )
                            }
                        }
                    } catch (e3: Exception) {
                        e3.printStackTrace()
                    }
                    return
                }
            }
        }
    }
