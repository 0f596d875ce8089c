package ads.core;

/**
 * Holds three component fields; only the primary one has a typed getter.
 */
public final class ComponentHolder {

    public final y7.l_2 primaryComponent;
    public final y7.l_2 secondaryComponent;
    public final y7.l_2 tertiaryComponent;

    public ComponentHolder(AndroidComponent androidComponent, ApplicationComponent applicationComponent) {
        r5.a_2.j(androidComponent, "androidComponent");
        r5.a_2.j(applicationComponent, "applicationComponent");
        // Components are created lazily on first access
        this.primaryComponent = r5.a_2.H(new FactoryProvider(4, androidComponent, applicationComponent));
        this.secondaryComponent = r5.a_2.H(ServiceFactory.FACTORY_29);
        this.tertiaryComponent = r5.a_2.H(new ComponentInitializer(this, 7));
    }

    /**
     * Casts the held value to SdkComponent. A value of any other type fails here with
     * ClassCastException.
     */
    public final SdkComponent getPrimaryComponent() {
        return (SdkComponent) this.primaryComponent.getValue();
    }
}
