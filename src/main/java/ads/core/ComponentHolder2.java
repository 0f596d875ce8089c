/*
 * Holds a component built on demand: the constructor rejects null components, then wraps all three
 * with the constant 2 in a ProviderFactory given to LazyKt.lazy, so nothing is built until the
 * Lazy is first read.
 */
package ads.core;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ComponentHolder2{

    public final Lazy component$delegate;

    public ComponentHolder2(AndroidComponent androidComponent, ApplicationComponent applicationComponent, TrackerComponent trackerComponent) {
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        Intrinsics.checkNotNullParameter(trackerComponent, "trackerComponent");
        this.component$delegate = LazyKt.lazy(new ProviderFactory(androidComponent, 2, applicationComponent, trackerComponent));
    }

}
