/*
 * Maps each Status ordinal to a case number: ordinal 2 gives 1, ordinal 1 gives 2, and every other
 * ordinal gives 0.
 */
package ads.core;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$core$Status;

    static {
        int[] is = new int[Status.values().length];
        try {
            is[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$core$Status = is;
    }
}
