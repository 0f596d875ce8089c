package translate.all.language.translator.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import ads2.StartupGate;

import com.google.firebase.messaging.RemoteMessage;
import com.google.sdk_bmik.NotificationIconHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import translate.all.language.translator.cameratranslator.notifications.FcmService;
import translate.all.language.translator.cameratranslator.notifications.RandomAlarm;
import translate.all.language.translator.cameratranslator.ui.activities.CameraActivity;
import translate.all.language.translator.cameratranslator.ui.activities.ConversationActivity;
import translate.all.language.translator.cameratranslator.ui.activities.MainActivity;
import translate.all.language.translator.cameratranslator.ui.activities.PremiumActivity;
import translate.all.language.translator.cameratranslator.ui.activities.SplashActivity;

/** Notifications: the reminder alarm, the screens that notifications and shortcuts open, push messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The screens that the splash opens for the intent, in start order. */
    private static List<String> opened(Intent intent) throws Exception {
        AppStart start = new AppStart();
        start.open(intent);
        List<String> names = new ArrayList<>();
        for (ActivityController<?> screen : start.screens.subList(1, start.screens.size())) {
            names.add(screen.get().getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void homeSchedulesTheReminderWhoseNotificationOpensTheApp() throws Exception {
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity home = HomeTest.home(AppStart.launch());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(4 * 60 * 60 * 1000L, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(RandomAlarm.class.getName(), fired.getComponent().getClassName());

        // The alarm goes off: the receiver posts one of the reminder texts.
        new RandomAlarm().onReceive(context, fired);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Translator", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.random_notification_messages))
                .contains(reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));

        // A tap opens the splash, which starts the app as usual: home, with premium on top while unpaid.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Arrays.asList("MainActivity", "PremiumActivity"), opened(tap));
    }

    /** Notifications not allowed yet: home asks for them, and the reminder is scheduled once the user allows them. */
    @Test
    public void homeSchedulesTheReminderOnceNotificationsAreAllowed() throws Exception {
        MainActivity home = HomeTest.home(AppStart.launch());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.requestedPermissions));

        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(4 * 60 * 60 * 1000L, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
    }

    /** The ongoing notification's buttons and the launcher shortcuts open the splash with extras that it routes. */
    @Test
    public void splashRoutesNotificationButtonsAndShortcuts() throws Exception {
        MainActivity home = HomeTest.home(AppStart.launch());
        Intent camera = shadowOf(home.createTranslatePendingIntent("translate_camera")).getSavedIntent();
        assertEquals(Arrays.asList("MainActivity", "CameraActivity", "PremiumActivity"), opened(camera));
        Intent conversation = shadowOf(home.createTranslatePendingIntent("translate_conversation")).getSavedIntent();
        assertEquals(Arrays.asList("MainActivity", "ConversationActivity", "PremiumActivity"), opened(conversation));

        // The shortcuts that the first start published open their screen over home, with no offer.
        List<ShortcutInfo> shortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(2, shortcuts.size());
        for (ShortcutInfo shortcut : shortcuts) {
            String screen = shortcut.getId().equals("shortcut_camera") ? "CameraActivity" : "ConversationActivity";
            assertEquals(Arrays.asList("MainActivity", screen), opened(shortcut.getIntent()));
        }
    }

    /**
     * Notifications refused for good: home's sheet sends the user to the app's system settings,
     * outside the app. Coming back, the app hears that it came to the front with the "isOutside"
     * mark stored, and tells the ad SDK that it is back from outside.
     */
    @Test
    public void comingBackFromTheSettingsThatTheSheetOpenedCountsAsFromOutside() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean("denyAndDontAskAgain", true).apply();
        StartupGate.openedFromOutside = false;
        AppStart start = AppStart.launch();
        MainActivity home = HomeTest.home(start);
        assertTrue(home.getNotificationPermissionDialog().isShowing());
        Intent settings = HomeTest.tap(home, home.notificationPermissionDialogBinding.closeView);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());

        start.leave();
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertFalse(StartupGate.openedFromOutside);
        start.comeBack();
        assertTrue(StartupGate.openedFromOutside);
        assertFalse(preferences.getBoolean("isOutside", true));
    }

    /** The push service, declared for Firebase's messaging events, names the splash as the screen that its notifications open. */
    @Test
    public void pushServiceHandsTheSplashToTheSdk() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertEquals(FcmService.class.getName(), context.getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        assertEquals(SplashActivity.class, NotificationIconHelper.activityClass);
        service.onNewToken("token");
        service.onMessageReceived(new RemoteMessage());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
