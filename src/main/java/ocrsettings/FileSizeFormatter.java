package ocrsettings;

import android.content.SharedPreferences;

import java.text.DecimalFormat;

import app.core.ResponseHolder;

/**
 * OCR settings and the size text of the trained-data download. The mode ("best", "standard" or
 * "fast") picks the trained-data tier; it is read from the OCR settings held by ResponseHolder.
 */
public final class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private FileSizeFormatter() {
    }

    public static String getOcrMode() {
        Object preferences = ResponseHolder.getInstance().second;
        if (preferences instanceof SharedPreferences) {
            return ((SharedPreferences) preferences).getString("key_ocr_data_type", "best");
        }
        return "best";
    }

    /** E.g. 4404019 gives "4.2 MB"; an unknown length (-1) gives "0 B". */
    public static String formatFileSize(int size) {
        if (size <= 0) {
            return "0 B";
        }
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), UNITS.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + UNITS[group];
    }
}
