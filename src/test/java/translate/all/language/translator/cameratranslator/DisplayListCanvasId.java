package translate.all.language.translator.cameratranslator;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric's legacy graphics give each display-list canvas the native id 1 without registering
 * it, so a view drawn in a frame that asks its canvas's state (an ImageView with a matrix asks its
 * save count) fails unless a plain canvas holds that id. Before each test, while the registry is
 * empty, this makes that canvas.
 */
public final class DisplayListCanvasId implements TestEnvironmentLifecyclePlugin {
    private static final List<Object> HELD = new ArrayList<>();

    @Override
    public void onSetupApplicationState() {
        try {
            HELD.add(Class.forName("android.graphics.Canvas", true, Thread.currentThread().getContextClassLoader()).getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
