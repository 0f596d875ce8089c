/*
 * Static helpers that each forward one call to a platform or video-player object, so callers reach
 * these newer Android APIs through one place; the class keeps no state and its calls need no set
 * order.
 */
package com.google.android.gms.internal.base;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebSettings;

import com.unity3d.services.ads.video.VideoPlayerView;

public abstract class AdsEventListener {
    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
    public static void disableAudioFocusRequest(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(0);
    }
    public static NotificationChannel createFallbackNotificationChannel(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; getFallbackNotificationChannel
        // looks up this same id, so the two strings must stay equal.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }
    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }

    public static void enableAudioFocusRequest(VideoPlayerView videoPlayerView) {
        videoPlayerView.setAudioFocusRequest(2);
    }
    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        // Returns null if no channel with this id has been created yet, such as before the one
        // from createFallbackNotificationChannel is registered.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void markImportantForAutofill(View view) {
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }

}
