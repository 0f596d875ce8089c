/*
 * Holds lazily created ad components built from five injected component holders. Each Lazy wraps a
 * factory object plus an integer selector, so nothing is constructed until that field's value is
 * first read. Some factories receive this registry itself, letting what they build reach its other
 * fields.
 */
package ads.core;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AdComponentRegistry {
    public final Lazy adRepository;

    public final Lazy openMeasurementSession;

    public final Lazy analyticsTracker;

    public final Lazy eventTracker;

    public final Lazy androidServices;

    public final Lazy measurementService;

    /**
     * Every holder is null-checked before any Lazy is created, so a missing holder fails
     * construction outright.
     */
    public AdComponentRegistry(AndroidComponent androidComponent, ExecutorHolder executorHolder, ApplicationComponent applicationComponent, ComponentHolder componentHolder, TrackerComponent trackerComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(executorHolder, "executorComponent");
        Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        Intrinsics.checkNotNullParameter(componentHolder, "openMeasurementComponent");
        Intrinsics.checkNotNullParameter(trackerComponent, "trackerComponent");
        // Handing over this before the other fields are assigned works because lazy runs the
        // factory only on first access, normally after the constructor has returned.
        this.adRepository = LazyKt.lazy(new LazyComponentFactory(androidComponent, executorHolder, this, applicationComponent, 1));
        LazyKt.lazy(new ProviderFactory(this, 7, applicationComponent, trackerComponent));
        this.openMeasurementSession = LazyKt.lazy(new LazyComponentFactory(androidComponent, applicationComponent, this, componentHolder, 2));
        this.analyticsTracker = LazyKt.lazy(new RepositoryFactory(applicationComponent, trackerComponent, 1));
        this.eventTracker = LazyKt.lazy(new RepositoryFactory(applicationComponent, trackerComponent, 0));
        this.androidServices = LazyKt.lazy(new AndroidServiceFactory(androidComponent, 5));
        this.measurementService = LazyKt.lazy(new ProviderFactory(androidComponent, 1, applicationComponent, componentHolder));
    }
}
