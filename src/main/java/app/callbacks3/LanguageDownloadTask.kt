/*
 * Downloads Tesseract traineddata files for one or more languages while a progress dialog is
 * shown. The owner is either a CropperActivity (mode 0) or a LanguageSelectionSheetForOCR (any
 * other mode). onPreExecute creates and shows the owner's AdLinkHandler dialog. doInBackground
 * splits the language string on '+' and fetches each file, following redirects by hand.
 * onProgressUpdate writes the size text and percentage into the dialog, and onPostExecute
 * dismisses it and reports the result back to the owner. sizeText is set on the worker thread
 * before the first progress update and read on the main thread.
 */
package app.callbacks3

import android.app.Dialog
import android.os.AsyncTask
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ads.AdLinkHandler
import app.language.utils.createRecentStore
import com.bumptech.glide.c_2
import ocrsettings.FileSizeFormatter
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import translate.all.language.translator.cameratranslator.ui.activities.CropperActivity
import translate.all.language.translator.cameratranslator.ui.fragments.LanguageSelectionSheetForOCR

/**
 * owner is cast to the type chosen by mode each time it is used, so a mismatched pair fails with a
 * ClassCastException. execute takes the tier first and the language string second.
 */
class LanguageDownloadTask(
    private val owner: Any,
    private val mode: Int // 0: CropperActivity, otherwise LanguageSelectionSheetForOCR
) : AsyncTask<String, Int, Boolean>() {

    /**
     * Readable content length of the file now being fetched. When several languages are fetched it
     * holds the latest one.
     */
    private var sizeText: String? = null

    override fun onPreExecute() {
        super.onPreExecute()
        when (mode) {
            0 -> {
                val activity = owner as CropperActivity
                // Each run replaces the owner's previous dialog with a fresh one and makes its
                // progress bar, the payload, visible.
                activity.downloadingDialog = AdLinkHandler(activity)
                activity.downloadingDialog.showDownloadDialog()
                (activity.downloadingDialog.payload as ProgressBar).visibility = View.VISIBLE
            }
            else -> {
                val sheet = owner as LanguageSelectionSheetForOCR
                val activity = sheet.activity
                sheet.downloadingDialog = AdLinkHandler(activity)
                sheet.downloadingDialog.showDownloadDialog()
                (sheet.downloadingDialog.payload as ProgressBar).visibility = View.VISIBLE
            }
        }
    }

    override fun doInBackground(vararg languages: String?): Boolean {
        return when (mode) {
            // languages[0] is the tier and may be null, while languages[1] must be non-null. Both
            // branches do the same work.
            0 -> downloadLanguages(languages[0], languages[1]!!)
            else -> downloadLanguages(languages[0], languages[1]!!)
        }
    }

    protected override fun onProgressUpdate(vararg values: Int?) {
        when (mode) {
            0 -> updateProgress(*values)
            else -> updateProgress(*values)
        }
    }

    override fun onPostExecute(result: Boolean?) {
        when (mode) {
            0 -> onDownloadFinished(result)
            else -> onDownloadFinished(result)
        }
    }

    /**
     * A single code is fetched without checking whether it is already present. For a list such as
     * "eng+fra", each code is checked through the owner and only the missing ones are downloaded.
     * The tier must then be non-null. success is combined with the non-short-circuit and, so one
     * failure makes the whole result false while later languages are still fetched.
     */
    private fun downloadLanguages(tier: String?, languages: String): Boolean {
        val languageCodes = if (languages.contains("+")) {
            languages.split("\\+".toRegex()).toTypedArray()
        } else {
            return downloadFile(tier, languages)
        }

        return when (mode) {
            0 -> {
                val activity = owner as CropperActivity
                var success = true
                for (lang in languageCodes) {
                    if (!activity.checkLanguageDataExists(tier!!, lang)) {
                        success = success and downloadFile(tier, lang)
                    }
                }
                success
            }
            else -> {
                val sheet = owner as LanguageSelectionSheetForOCR
                var success = true
                for (lang in languageCodes) {
                    if (!sheet.isLanguageDataExists(tier!!, lang)) {
                        success = success and downloadFile(tier, lang)
                    }
                }
                success
            }
        }
    }


    private fun downloadFile(tier: String?, language: String): Boolean {

        // The system property tessdata.url points the downloads at another server (a local one in tests).
        val server = System.getProperty("tessdata.url", "https://github.com/tesseract-ocr/")
        // The tier picks the path: "best" and "standard" each have their own, and any other value,
        // including null, uses tessdata_fast. For tier "best" and language eng the URL is the
        // server followed by tessdata_best/raw/4.0.0/eng.traineddata. Both modes build the same
        // URL.
        val untrustedFileUrl: String = when (mode) {
            0 -> {
                if (tier == "best") {
                    String.format("%stessdata_best/raw/4.0.0/%s.traineddata", server, language)
                } else if (tier == "standard") {
                    String.format("%stessdata/raw/4.0.0/%s.traineddata", server, language)
                } else {
                    String.format("%stessdata_fast/raw/4.0.0/%s.traineddata", server, language)
                }
            }
            else -> {
                if (tier == "best") {
                    String.format("%stessdata_best/raw/4.0.0/%s.traineddata", server, language)
                } else if (tier == "standard") {
                    String.format("%stessdata/raw/4.0.0/%s.traineddata", server, language)
                } else {
                    String.format("%stessdata_fast/raw/4.0.0/%s.traineddata", server, language)
                }
            }
        }

        var partFile: File? = null
        val success = try {
            var currentUrl = untrustedFileUrl
            // follow redirects by hand, then download from the final location
            while (true) {
                val untrustedUrl = URL(currentUrl)
                val conn = untrustedUrl.openConnection() as HttpURLConnection
                // Automatic redirects are turned off, so 301 and 302 come back as response codes.
                // Any other code goes on to the download attempt.
                conn.instanceFollowRedirects = false

                val responseCode = conn.responseCode
                if (responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != HttpURLConnection.HTTP_MOVED_TEMP) {
                    conn.connect()

                    val fileLength = conn.contentLength
                    sizeText = FileSizeFormatter.formatFileSize(fileLength)

                    // The body is read from a second stream opened on the same URL, not from conn.
                    val input = BufferedInputStream(untrustedUrl.openStream())
                    input.use {

                    val tessdataDir = when (mode) {
                        0 -> (owner as CropperActivity).tessDataDir
                        else -> (owner as LanguageSelectionSheetForOCR).tessdataDir
                    }

                    // The file is named after the language in the owner's tessdata directory, and
                    // an existing file is overwritten. partFile is recorded before any bytes are
                    // written so the catch block can delete a partial file.
                    val file = File(tessdataDir, String.format("%s.traineddata", language))
                    partFile = file
                    file.createNewFile()

                    val output = FileOutputStream(file)
                    output.use {

                    // Data is copied in 6 KB chunks, and a percentage is published after each
                    // chunk.
                    val data = ByteArray(6 * 1024)
                    var total: Long = 0
                    var count: Int

                    while (true) {
                        count = input.read(data)
                        if (count == -1) break
                        total += count
                        output.write(data, 0, count)
                        // With a fileLength of 12,000,000 and 6,000,000 bytes read so far, the
                        // published progress is 50.
                        publishProgress(((total * 100) / fileLength).toInt())
                    }

                    output.flush()
                    output.close()
                    input.close()
                    }
                    }
                    break
                }

                // The Location header is resolved against the current URL, so relative redirects
                // work. The loop then requests the new address.
                val newLocation = conn.getHeaderField("Location")
                currentUrl = URL(untrustedUrl, newLocation).toExternalForm()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // A download that broke off leaves a partial file; it is removed so it is not taken
            // for the language's data later.
            partFile?.delete()
            false
        }

        // For the sheet, success also needs the sheet to report the language data as present after
        // the write.
        return when (mode) {
            0 -> success
            else -> success && (owner as LanguageSelectionSheetForOCR).isLanguageDataExists(tier!!, language)
        }
    }

    /**
     * In both modes the dialog is taken from the handler's packageName field and is dismissed only
     * if it exists and is showing.
     */
    private fun onDownloadFinished(result: Boolean?) {
        when (mode) {
            0 -> {
                val activity = owner as CropperActivity
                val dialog = activity.downloadingDialog.packageName as Dialog?
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                // This runs only when the download succeeded.
                if (result == true) {
                    // The OCR language is marked as downloaded in the recent store, and the engine
                    // is started with it. A failure in this mode does nothing besides dismissing
                    // the dialog.
                    activity.createRecentStore().putBoolean2(activity.ocrLanguage, true)
                    activity.initializeOcr(activity.ocrLanguage)
                }
            }

            else -> {
                val sheet = owner as LanguageSelectionSheetForOCR
                val dialog = sheet.downloadingDialog.packageName as Dialog?
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                // On success the sheet gets c_2.q with a success message and a true status. On
                // failure it gets a false status, any leftover file for the selected code is
                // removed, and c_2.q is called with a failure message.
                if (result == true) {
                    c_2.q(sheet.activity, "Downloaded successfully!", 1)
                    sheet.updateDownloadStatus(true)
                } else {
                    sheet.updateDownloadStatus(false)
                    // pendingText must be non-null here. It is passed as the tier to the existence
                    // check below.
                    val downloadingLang = sheet.pendingText!!
                    val language = sheet.selectedLangOcrCode

                    // delete the language data file if it is present
                    val file = File(
                        sheet.tessdataDir,
                        String.format("%s.traineddata", language)
                    )
                    // The file is deleted only when the sheet still reports the data as present
                    // and the file exists on disk.
                    if (sheet.isLanguageDataExists(downloadingLang, language) && file.exists()) {
                        file.delete()
                    }
                    c_2.q(sheet.activity, "Download failed!", 3)
                }

            }
        }
    }

    /**
     * Runs on the main thread. sizeText is set in downloadFile before its first publishProgress,
     * so it is non-null here, and values[0] must be non-null too.
     */
    private fun updateProgress(vararg values: Int?) {
        when (mode) {
            0 -> {
                super.onProgressUpdate(*values)
                val progress = values[0]
                val activity = owner as CropperActivity
                val dialog = activity.downloadingDialog
                (dialog.totalSizeText as TextView).text = sizeText!!
                dialog.updateProgress(progress!!)
            }

            else -> {
                super.onProgressUpdate(*values)
                val progress = values[0]
                val sheet = owner as LanguageSelectionSheetForOCR
                val dialog = sheet.downloadingDialog
                (dialog.totalSizeText as TextView).text = sizeText!!
                dialog.updateProgress(progress!!)
            }
        }
    }
}
