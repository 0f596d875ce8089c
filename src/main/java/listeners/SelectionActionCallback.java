package listeners;

/**
 * A history page that the history screen's header acts on: deleting the selected items
 * (isDelete true) or selecting or clearing all of them.
 */
public interface SelectionActionCallback {
    void onSelectionAction(boolean isDelete, boolean selectAll);
}
