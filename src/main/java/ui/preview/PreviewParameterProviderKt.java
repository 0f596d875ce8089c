/*
 * Counts a preview parameter provider's values by walking the whole sequence, so an infinite
 * sequence never returns.
 */
package ui.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public abstract class PreviewParameterProviderKt {
    public static int count(PreviewParameterProvider previewParameterProvider) {
        Sequence values = previewParameterProvider.getValues();
        Intrinsics.checkNotNullParameter(values, "<this>");
        int count = 0;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            iterator.next();
            // Counter overflow
            if (++count < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    public static int getCount(PreviewParameterProvider previewParameterProvider) {
        return count(previewParameterProvider);
    }
}
