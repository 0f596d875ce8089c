package listeners;

/** The history screen, as its pages see it: shows or hides the select-all box. */
public interface LoadingView {
    void updateSelectAll(boolean visible);
}
