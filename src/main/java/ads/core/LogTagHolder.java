package ads.core;

public abstract class LogTagHolder {
    /**
     * Taken from AdComponent's simple name, so renaming that class changes this tag.
     */
    public static final String TAG = AdComponent.class.getSimpleName();
}
