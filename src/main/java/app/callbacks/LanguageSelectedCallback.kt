/*
 * Handles selection events from the OCR language sheet, and the mode given at construction picks
 * the behaviour. Mode 0 refreshes the adapter, mode 1 manages the chosen language's trained data,
 * and any other mode only toasts the language name. In mode 1, a true flag in the recent store's
 * preferences, keyed by the OCR code, deletes that language's traineddata file on an IO coroutine.
 * The sheet is then updated and dismissed on the UI thread. A false flag picks a data tier
 * directory from the OCR mode and points the sheet's tessdataDir at its tessdata folder. It then
 * starts OcrTrainedDataThread when data exists, or LanguageDownloadTask when online.
 */
package app.callbacks

import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast
import app.callbacks3.LanguageDownloadTask
import app.callbacks3.OcrTrainedDataThread
import app.core.ResponseHolder
import app.language.utils.createRecentStore
import app.language.utils.isInternetConnected
import ocrsettings.FileSizeFormatter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import translate.all.language.translator.cameratranslator.R
import translate.all.language.translator.cameratranslator.model.LanguageCode
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

class LanguageSelectedCallback(
    private val sheet: LanguageSelectionSheetForOCR,
    private val mode: Int
) : Function1<Any?, Unit> {

    /**
     * Every mode except 0 casts the value to LanguageCode, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 receives a Boolean and only refreshes the language list
            0 -> sheet.transLangAdapter.notifyDataSetChanged()
            else -> onLanguageSelected(value as LanguageCode)
        }
    }

    fun onLanguageSelected(languageCode: LanguageCode) {
        when (mode) {
            1 -> {
                // The selected codes are stored on the sheet before branching, so they are set
                // even when no deletion or download follows.
                sheet.selectedLangOcrCode = languageCode.ocrCode!!
                sheet.selectedLangCode = languageCode.code
                val isBest = sheet.activity.createRecentStore().prefs
                    .getBoolean(languageCode.ocrCode!!, false)
                if (isBest) {
                    val trainingDataType: String = FileSizeFormatter.getOcrMode()
                    // tessdataDir is not reassigned on this path, so the file removed lies under
                    // whatever directory the sheet last held.
                    if (sheet.isLanguageDataExists(trainingDataType, languageCode.ocrCode!!)) {
                        // Removes the stored trained data of this language in the background
                        GlobalScope.launch(Dispatchers.IO) {
                            var langCode = languageCode.code
                            var langName = languageCode.name
                            // The file name is the OCR code plus the extension; for example, an
                            // ocrCode of "eng" gives "eng.traineddata".
                            val destf = File(
                                sheet.tessdataDir,
                                String.format("%s.traineddata", languageCode.ocrCode)
                            )
                            if (destf.exists()) {
                                destf.delete()
                                // Sheet views and dismissal are touched only on the UI thread, not
                                // from the IO dispatcher.
                                sheet.activity.runOnUiThread {
                                    sheet.inputUpdater.update(
                                        languageCode, sheet.key, langCode, langName
                                    )
                                    sheet.dismiss()
                                }
                            } else {
                                // When the file is missing, this path only logs, and the sheet
                                // stays open.
                                Log.d(
                                    sheet.tag,
                                    "Language data not found for $languageCode destf: $destf"
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            sheet.activity,
                            "data dose not exist",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    sheet.pendingText = FileSizeFormatter.getOcrMode()
                    // ResponseHolder's second value is cast to SharedPreferences, and the stored
                    // mode string, default "1", is parsed; a non-numeric value makes parseInt
                    // throw NumberFormatException.
                    sheet.ocrEngineMode = Integer.parseInt(
                        (ResponseHolder.getInstance().second as SharedPreferences)
                            .getString("key_ocr_psm_mode", "1")
                    )
                    val isBest = sheet.pendingText == "best"
                    // "best" maps to bestDir, "standard" to standardDir, and anything else to
                    // fastDir; destDir2 is the tier directory itself, while tessdataDir is its
                    // tessdata child. For example, "standard" gives destDir2 = standardDir and
                    // tessdataDir = standardDir/tessdata.
                    val destDir2 = if (isBest) {
                        val f = File(
                            sheet.bestDir,
                            "tessdata"
                        )
                        sheet.tessdataDir = f
                        sheet.bestDir!!
                    } else if (sheet.pendingText == "standard") {
                        val dir = sheet.standardDir!!
                        sheet.tessdataDir = File(
                            sheet.standardDir,
                            "tessdata"
                        )
                        dir
                    } else {
                        val dir = sheet.fastDir!!
                        sheet.tessdataDir = File(
                            sheet.fastDir,
                            "tessdata"
                        )
                        dir
                    }
                    // Existence is checked for the tier just recorded in pendingText.
                    if (sheet.isLanguageDataExists(sheet.pendingText!!, languageCode.ocrCode!!)) {
                        val dataTask = OcrTrainedDataThread(
                            sheet,
                            destDir2,
                            languageCode, 1
                        )
                        dataTask.start()
                    } else {
                        // Download the language data when a connection is available
                        val dataType = sheet.pendingText!!
                        val ocrCode = languageCode.ocrCode!!
                        if (sheet.activity.isInternetConnected()) {
                            val downloadTask = LanguageDownloadTask(
                                sheet, 1
                            )
                            // The task receives the data type and the OCR code as its two
                            // arguments.
                            downloadTask.execute(dataType, ocrCode)
                        } else {
                            Toast.makeText(
                                sheet.activity,
                                sheet.getString(R.string.no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            else -> {
                Toast.makeText(
                    sheet.activity,
                    languageCode.name.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
