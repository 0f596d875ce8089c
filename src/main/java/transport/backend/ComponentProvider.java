package transport.backend;

import android.content.Context;

import action.ActivityAction;

import ads.core.Factory;

import factory.InstanceFactory;

import provider.ValueProvider;

import timing.Clock;

/**
 * The kind value decides what get() builds and what the two providers must yield.
 */
public final class ComponentProvider implements InstanceFactory {
    public final int kind;
    public final ValueProvider contextProvider;
    public final ValueProvider firstProvider;
    public final ValueProvider secondProvider;


    public ComponentProvider(ValueProvider contextProvider, Factory firstProvider, Factory secondProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueProvider secondProvider = this.secondProvider;
        ValueProvider firstProvider = this.firstProvider;
        ValueProvider contextProvider = this.contextProvider;
        // Kind 0 needs two Clock providers and builds an AdLoadListener. Any other kind needs a
        // String and an Integer and builds an ActivityAction. A null Integer fails on unboxing.
        switch (kind) {
            case 0:
                Context context = (Context) contextProvider.get();
                return new AdLoadListener(
                        context,
                        (Clock) firstProvider.get(),
                        (Clock) secondProvider.get());
            default:
                Context context2 = (Context) contextProvider.get();
                return new ActivityAction(
                        context2,
                        (String) firstProvider.get(),
                        ((Integer) secondProvider.get()).intValue());
        }
    }
}
