package ads.core;

public final class AdComponentRegistry {
    public final y7.l_2 adRepository;

    public final y7.l_2 openMeasurementSession;

    public final y7.l_2 analyticsTracker;

    public final y7.l_2 eventTracker;

    public final y7.l_2 androidServices;

    public final y7.l_2 measurementService;

    public AdComponentRegistry(AndroidComponent androidComponent, ExecutorHolder executorHolder, ApplicationComponent applicationComponent, ComponentHolder componentHolder, TrackerComponent trackerComponent) {
        r5.a_2.j(androidComponent, "androidComponent");
        r5.a_2.j(executorHolder, "executorComponent");
        r5.a_2.j(applicationComponent, "applicationComponent");
        r5.a_2.j(componentHolder, "openMeasurementComponent");
        r5.a_2.j(trackerComponent, "trackerComponent");
        this.adRepository = r5.a_2.H(new LazyComponentFactory(androidComponent, executorHolder, this, applicationComponent, 1));
        r5.a_2.H(new ProviderFactory(this, 7, applicationComponent, trackerComponent));
        this.openMeasurementSession = r5.a_2.H(new LazyComponentFactory(androidComponent, applicationComponent, this, componentHolder, 2));
        // analyticsTracker and eventTracker come from the same factory class and inputs. Only the
        // last argument differs: 1 here and 0 for eventTracker. Both openMeasurementSession and
        // measurementService take componentHolder, so that component feeds two fields.
        this.analyticsTracker = r5.a_2.H(new RepositoryFactory(applicationComponent, trackerComponent, 1));
        this.eventTracker = r5.a_2.H(new RepositoryFactory(applicationComponent, trackerComponent, 0));
        this.androidServices = r5.a_2.H(new AndroidServiceFactory(androidComponent, 5));
        this.measurementService = r5.a_2.H(new ProviderFactory(androidComponent, 1, applicationComponent, componentHolder));
    }
}
