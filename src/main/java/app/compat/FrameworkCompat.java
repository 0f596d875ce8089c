/*
 * Static wrappers that each make one Android framework call: typed parcelable reads from a Bundle,
 * resolve flags, line-break and boring-text layout, and back-callback registration. Each wrapped
 * signature first exists in API level 33, and no method checks the running version, so callers
 * must gate every call on the SDK level.
 */
package app.compat;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


import java.util.ArrayList;

import translate.all.language.translator.cameratranslator.model.Conversation;
import translate.all.language.translator.cameratranslator.db.entities.transHistory.TranslationHistory;

public abstract class FrameworkCompat {
    public static ArrayList getConversations(Bundle bundle) {
        // Reads key "list" as Conversation items. getTranslationHistoryList reads the same key, so
        // one Bundle cannot carry both lists. A missing key gives null.
        return bundle.getParcelableArrayList("list", Conversation.class);
    }

    public static PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint,
            TextDirectionHeuristic textDirectionHeuristic) {
        // A null result means the text cannot be laid out as a BoringLayout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true,
                null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint,
            int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics,
            boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        // Arguments pass through in constructor order: i is the outer width, f and f2 are the
        // spacing multiplier and addition, i2 is the ellipsized width, and z2 is the fallback line
        // spacing flag.
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z,
                truncateAt, i2, z2);
    }

    public static OnBackInvokedCallback asOnBackInvokedCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getTranslationHistory(Bundle bundle) {
        return bundle.getParcelable("data", TranslationHistory.class);
    }

    public static ArrayList getTranslationHistoryList(Bundle bundle) {
        return bundle.getParcelableArrayList("list", TranslationHistory.class);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        builder.setLineBreakConfig(lineBreakConfig);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Overlay priority puts this callback ahead of default-priority ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
