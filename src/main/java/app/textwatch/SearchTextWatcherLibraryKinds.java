package app.textwatch;

/**
 * The kind of the merged SearchTextWatcher that only the copy of autofittextview's AutofitHelper
 * (AutoSizeTextHelper, left out) constructs: kind 0 refits the text on every change. Left out of
 * the build with it (see README); the members stand here as they stood in SearchTextWatcher,
 * with the helper's names as its copy has them.
 */
final class SearchTextWatcherLibraryKinds {
    // The members below stood in SearchTextWatcher; they keep its name for their constructor.
    static final class SearchTextWatcher {
    public final Object target;
    public int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 is used here. The listener is notified from onTextChanged, and afterTextChanged does
     * nothing for it.
     */
    public SearchTextWatcher(AdLoadListener listener) {
        this(listener, 0);
    }

    final public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {

            case 0:
                var adding = (AdLoadListener) (this.target);
                adding.onInputChanged();
                return;
        }
    }
    }
}
