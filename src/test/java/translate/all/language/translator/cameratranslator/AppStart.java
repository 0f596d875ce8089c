package translate.all.language.translator.cameratranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would: resolves the manifest's MAIN/LAUNCHER activity, creates it
 * (after TranslateApp's own start), lets its timers run and follows every activity it starts.
 */
public final class AppStart {
    public final List<ActivityController<?>> screens = new ArrayList<>();

    public static AppStart launch() throws ClassNotFoundException {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        Intent intent = new Intent(launcher).setClassName(context, found.get(0).activityInfo.name);
        AppStart start = new AppStart();
        start.open(intent);
        return start;
    }

    /** Creates the screen, then follows the screens that it and its followers start. */
    public void open(Intent intent) throws ClassNotFoundException {
        // Frames come at the display's pace, as on a device: a spinning view draws once per frame
        // of clock time instead of at once, forever.
        ShadowChoreographer.setPaused(true);
        // The app's outside services, its reachability check included, answer on this machine.
        try {
            localservices.LocalServices.useForApp();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // The process starts the manifest's content providers (androidx.startup's among them)
        // before its first screen, as a device does; Robolectric makes each only when it is asked.
        Context context = ApplicationProvider.getApplicationContext();
        try {
            for (ProviderInfo provider : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                context.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(type, intent));
        follow();
    }

    /** Lets 20 seconds pass, opening each screen that an open one starts. */
    public void follow() throws ClassNotFoundException {
        for (int step = 0; step < 20; step++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            for (ActivityController<?> controller : new ArrayList<>(screens)) {
                // Robolectric hands back the started intents newest first: open them in start order
                List<Intent> started = new ArrayList<>();
                Intent next;
                while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                    started.add(0, next);
                }
                for (Intent intent2 : started) {
                    if (intent2.getComponent() != null && intent2.getComponent().getPackageName().equals(controller.get().getPackageName())) {
                        show(Robolectric.buildActivity(Class.forName(intent2.getComponent().getClassName()).asSubclass(Activity.class), intent2));
                    }
                }
            }
        }
    }

    /**
     * Creates, starts and resumes the screen, then tells its window that it is visible, as a
     * device's window manager does (Robolectric leaves app windows marked hidden, so views that
     * wait for a visible window, such as Lottie's auto-play, would never start).
     */
    private void show(ActivityController<? extends Activity> controller) {
        screens.add(controller.setup());
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        ((ViewRootImpl) controller.get().getWindow().getDecorView().getViewRootImpl()).dispatchAppVisibility(true);
    }

    /**
     * The user leaves the app (another app comes in front): every screen that is still on is
     * paused and stopped, and the process hears that it went to the background.
     */
    public void leave() {
        for (ActivityController<?> controller : screens) {
            Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                controller.pause();
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                controller.stop();
            }
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The user comes back to the screen on top. */
    public void comeBack() {
        Activity top = top();
        for (ActivityController<?> controller : screens) {
            if (controller.get() == top) {
                controller.restart().resume();
            }
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The screen on top: the last started one that hasn't finished. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) {
                return screens.get(i).get();
            }
        }
        return screens.get(screens.size() - 1).get();
    }

    /** The texts that the screen shows: every visible TextView's text, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts that the view and its children show, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Robolectric makes each test's app in the same JVM, where a device starts a new process: the
     * process-wide state of androidx.startup and ProcessLifecycleOwner is started anew before each
     * test's app, so that the manifest's InitializationProvider attaches ProcessLifecycleOwner to it.
     */
    public static final class NewProcess implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                set(Class.forName("androidx.startup.AppInitializer", true, loader), null, "sInstance", null);
                Class<?> ownerType = Class.forName("androidx.lifecycle.ProcessLifecycleOwner", true, loader);
                Object owner = ownerType.getMethod("get").invoke(null);
                set(ownerType, owner, "startedCounter", 0);
                set(ownerType, owner, "resumedCounter", 0);
                set(ownerType, owner, "pauseSent", true);
                set(ownerType, owner, "stopSent", true);
                Class<?> registryType = Class.forName("androidx.lifecycle.LifecycleRegistry", true, loader);
                Class<?> ownerInterface = Class.forName("androidx.lifecycle.LifecycleOwner", true, loader);
                set(ownerType, owner, "registry", registryType.getConstructor(ownerInterface).newInstance(owner));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
