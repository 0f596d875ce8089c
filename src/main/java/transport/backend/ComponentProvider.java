/*
 * Dagger factory whose get builds a new object on every call from three providers, with kind
 * choosing what is built. Kind 0 builds an AdLoadListener from a Context and two Clocks; any other
 * kind builds an ActivityAction from a Context, a String and an int.
 */
package transport.backend;

import android.content.Context;

import action.ActivityAction;

import ads.core.Factory;

import javax.inject.Provider;

import com.google.android.datatransport.runtime.time.Clock;

public final class ComponentProvider implements com.google.android.datatransport.runtime.dagger.internal.Factory {
    public final int kind;
    public final Provider contextProvider;
    public final Provider firstProvider;
    public final Provider secondProvider;


    /**
     * Each provider must yield the type its kind expects: the casts in get are checked only at
     * runtime, so a wrong type throws ClassCastException, and a null Integer from secondProvider
     * throws NullPointerException on unboxing.
     */
    public ComponentProvider(Provider contextProvider, Factory firstProvider, Factory secondProvider, int kind) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Provider contextProvider = this.contextProvider;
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
