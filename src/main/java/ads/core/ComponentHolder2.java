package ads.core;

/**
 * Holds only the delegate built from the three required components and the constant 2.
 */
public final class ComponentHolder2{

    public final y7.l_2 component$delegate;

    public ComponentHolder2(AndroidComponent androidComponent, ApplicationComponent applicationComponent, TrackerComponent trackerComponent) {
        r5.a_2.j(androidComponent, "androidComponent");
        r5.a_2.j(applicationComponent, "applicationComponent");
        r5.a_2.j(trackerComponent, "trackerComponent");
        // The three components and the constant 2 go, in this order, to the ProviderFactory that
        // is wrapped here.
        this.component$delegate = r5.a_2.H(new ProviderFactory(androidComponent, 2, applicationComponent, trackerComponent));
    }

}
