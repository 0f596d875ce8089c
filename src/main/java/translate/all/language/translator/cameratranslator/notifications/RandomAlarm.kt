/*
 * Posts a notification each time this receiver gets a broadcast. It picks a random message from a
 * string array, shows it under a fixed title on the "RANDOM" channel, and makes a tap open
 * SplashActivity with the extra "noti" set to "RANDOM".
 */
package translate.all.language.translator.cameratranslator.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity
import com.google.sdk_bmik.AppLogger
import translate.all.language.translator.cameratranslator.R

class RandomAlarm : BroadcastReceiver() {
    /**
     * This is shown to users as the channel's name in the system notification settings.
     */
    val alertChannelName: String = "Alerts"

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = ContextCompat.getSystemService(
            context, NotificationManager::class.java
        ) as NotificationManager
        // The range is inclusive, so the index is 0 through 6, which is one of the array's first
        // seven entries.
        val randomIndex: Int = (0..6).random()
        val randomMessage = context.resources.getStringArray(R.array.random_notification_messages)[randomIndex]
        AppLogger.log()
        val intent1 = Intent(context, SplashActivity::class.java)
        intent1.putExtra("noti", "RANDOM")
        // NEW_TASK is required to start an activity from a receiver's context, and CLEAR_TASK
        // leaves the splash screen as the only activity in that task.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Android 12 (S) and later require a mutability flag. FLAG_UPDATE_CURRENT lets an existing
        // pending intent with request code 1 take the new extras.
        val pendingIntent = PendingIntent.getActivity(
            context, 1, intent1,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Channels exist only from Android 8 (O). Re-creating a channel with the same id on each
        // broadcast does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("RANDOM", alertChannelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(context, "RANDOM")
            .setContentTitle(context.getString(2131951715))
            .setContentText(randomMessage)
            .setSmallIcon(2131230905)
            .setStyle(NotificationCompat.BigTextStyle().bigText(randomMessage))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        // The id is fixed, so each broadcast replaces the previous random notification instead of
        // stacking a new one.
        notificationManager.notify(-1630919961, builder.build())
    }
}
