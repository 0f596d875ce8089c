package com.google.sdk_bmik;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Helpers shared by the reload listeners and the event trackers.
 *
 * The reload listeners pass the context, a "pause" action (remove the pending reload) and a
 * "resume" action (remove it and post it again). When the context has a lifecycle, the pause
 * action runs on ON_PAUSE and the resume action on ON_RESUME; on ON_DESTROY the pause action runs
 * once more and the observer is removed. A context without a lifecycle gets nothing.
 *
 * The split helpers cut a message into pieces of at most {@link #MAX_PART} characters, so each
 * piece fits in one analytics parameter.
 */
public final class AdsLoadingUtil {
    public static final int MAX_PART = 100;

    private AdsLoadingUtil() {
    }

    public static void observeLifecycle(Context context, Function0<Unit> onPause, Function0<Unit> onResume) {
        if (!(context instanceof LifecycleOwner)) {
            return;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                try {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        onPause.invoke();
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        onResume.invoke();
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        onPause.invoke();
                        lifecycle.removeObserver(this);
                    }
                } catch (Throwable ignored) {
                }
            }
        });
    }

    // The callers use different names for the same thing.
    public static void scheduleReload(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void scheduleCleanup(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void setupReload(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void onLoading(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void bindCallbacks(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void load(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void waitForLoad(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void register(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    public static void bindLifecycle(Context c, Function0<Unit> a, Function0<Unit> b) { observeLifecycle(c, a, b); }

    /** Cuts text into pieces of at most MAX_PART characters; empty or null text gives one empty piece. */
    public static List<String> splitMessage(String text) {
        List<String> parts = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            parts.add(text == null ? "" : text);
            return parts;
        }
        for (int i = 0; i < text.length(); i += MAX_PART) {
            parts.add(text.substring(i, Math.min(text.length(), i + MAX_PART)));
        }
        return parts;
    }

    public static List<String> split(String text) {
        return splitMessage(text);
    }
}
