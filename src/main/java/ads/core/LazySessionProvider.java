/*
 * Holds six lazily created services built from three supplied lazies and this provider itself. No
 * factory runs until its value is first requested, and getSession returns the EventTracker made by
 * the session factory.
 */
package ads.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazySessionProvider implements TrackerComponent {
    public final Lazy eventLazy;
    public final Lazy infoLazy;
    public final Lazy settingsLazy;
    public final Lazy partnerLazy;

    public final Lazy sessionLazy;
    public final Lazy versionLazy;

    public LazySessionProvider(final Lazy info, final Lazy events, final Lazy settings) {
        // Passing this before every field is assigned is workable because LazyKt.lazy runs the
        // factory only on the first getValue, after construction has finished.
        this.sessionLazy = LazyKt.lazy(new ProviderFactory(settings, 4, this, events));
        this.infoLazy = LazyKt.lazy(new ServiceProviderFactory(events, 1));
        this.partnerLazy = LazyKt.lazy(new TrackingServiceFactory(info, this, 0));
        this.versionLazy = LazyKt.lazy(ServiceFactory.FACTORY_17);
        this.settingsLazy = LazyKt.lazy(new ServiceProviderFactory(info, 0));
        this.eventLazy = LazyKt.lazy(new TrackingServiceFactory(events, this, 1));
    }

    public final EventTracker getSession() {
        return (EventTracker)this.sessionLazy.getValue();
    }
}
