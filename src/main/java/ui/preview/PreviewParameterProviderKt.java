package ui.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import checks.ParameterChecks;

import com.bumptech.glide.d_2;

import java.util.Iterator;

import sequences.SequenceOwner;

public abstract class PreviewParameterProviderKt {
    /**
     * Counts by walking the whole sequence, so an endless sequence never returns.
     */
    public static int count(PreviewParameterProvider previewParameterProvider) {
        SequenceOwner values = previewParameterProvider.getValues();
        ParameterChecks.checkNotNull(values, "<this>");
        int count = 0;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            iterator.next();
            // Counter overflow
            if (++count < 0) {
                // Stops once the count wraps past Int.MAX_VALUE; the throw null after it raises
                // NullPointerException if this call returns.
                d_2.U();
                throw null;
            }
        }
        return count;
    }

    public static int getCount(PreviewParameterProvider previewParameterProvider) {
        return count(previewParameterProvider);
    }
}
