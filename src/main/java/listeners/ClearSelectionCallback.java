package listeners;

/** A history page whose selection the history screen can clear. */
public interface ClearSelectionCallback {
    void clearSelection();
}
