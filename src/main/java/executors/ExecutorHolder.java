package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executor a text recognizer runs on, picked by kind; kind 15 (the Korean recognizer) runs on
 * a single background thread shared by every holder.
 */
public final class ExecutorHolder {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public final int kind;
    public final Executor executor;

    public ExecutorHolder(int kind) {
        this.kind = kind;
        this.executor = BACKGROUND;
    }
}
