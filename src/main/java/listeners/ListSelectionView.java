package listeners;

/** The history screen, as its pages see it: enters selection mode with the selected count. */
public interface ListSelectionView {
    void enterSelectionMode(int count, boolean isAllSelected);
}
