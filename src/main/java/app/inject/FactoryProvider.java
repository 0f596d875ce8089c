package app.inject;

import app.ui.ActivityAction;

public final class FactoryProvider extends Provider {
    protected FactoryProvider() {
        super(null);
    }

    /**
     * Holds no instance of its own; every call is answered by resolve.
     */
    @Override
    public final Object create(ActivityAction context) {
        return resolve(context);
    }
}
