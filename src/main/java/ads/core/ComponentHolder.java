/*
 * Holds three components that are built lazily. None of them is created until its Lazy is first
 * read, and only the primary one has a typed getter.
 */
package ads.core;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ComponentHolder {

    public final Lazy primaryComponent;
    public final Lazy secondaryComponent;
    public final Lazy tertiaryComponent;

    public ComponentHolder(AndroidComponent androidComponent, ApplicationComponent applicationComponent) {
        // Either argument being null makes the constructor throw here, before any Lazy is set up.
        Intrinsics.checkNotNullParameter(androidComponent, "androidComponent");
        Intrinsics.checkNotNullParameter(applicationComponent, "applicationComponent");
        // Components are created lazily on first access
        this.primaryComponent = LazyKt.lazy(new FactoryProvider(4, androidComponent, applicationComponent));
        this.secondaryComponent = LazyKt.lazy(ServiceFactory.FACTORY_29);
        // The tertiary factory is given this holder itself, and it runs only on first access, so
        // by then all three fields are set.
        this.tertiaryComponent = LazyKt.lazy(new ComponentInitializer(this, 7));
    }

    public final SdkComponent getPrimaryComponent() {
        // The first call builds the component and caches it. The cast throws ClassCastException if
        // the factory yields another type.
        return (SdkComponent) this.primaryComponent.getValue();
    }
}
