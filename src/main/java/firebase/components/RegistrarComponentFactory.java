/*
 * A ComponentFactory whose create call hands the container to one of ten static registrar methods,
 * picked by an int fixed at construction. One class thus covers ten different component builders.
 * Because classId is final, a given instance always calls the same method.
 */
package firebase.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Ids 0 to 8 have their own cases. Any other value, such as 9, -1 or 42, takes the default
     * branch to DefaultUserAgentPublisher.
     */
    public final int classId;

    public RegistrarComponentFactory(int i) {
        this.classId = i;
    }

    // The id selects which registrar builds the component.
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.classId) {
            case 0:
                return AbtRegistrar.a(componentContainer);
            case 1:
                // Ids 1 to 4 all reach ExecutorsRegistrar, each through a different method.
                return ExecutorsRegistrar.h(componentContainer);
            case 2:
                return ExecutorsRegistrar.a(componentContainer);
            case 3:
                return ExecutorsRegistrar.f(componentContainer);
            case 4:
                return ExecutorsRegistrar.e(componentContainer);
            case 5:
                return TransportRegistrar.a(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 7:
                return FirebaseMessagingRegistrar.a(componentContainer);
            case 8:
                return FirebasePerfRegistrar.a(componentContainer);
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
