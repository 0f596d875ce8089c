/*
 * Koin factory whose get calls create on every request, so each lookup yields a new instance and
 * nothing is cached.
 */
package app.inject;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;

public final class FactoryProvider extends InstanceFactory {
    protected FactoryProvider() {
        super(null);
    }

    @Override
    public final Object get(InstanceContext context) {
        return create(context);
    }
}
