package instance;

import definition.Definition;

import org.koin.core.instance.InstanceContext;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.scope.Scope;

/**
 * A definition registered in a Koin module: Koin asks it for instances, and it hands them out
 * through the factory of its kind (one instance for a single, a new one each time for a factory).
 * definition is the app's view of what was registered.
 */
public abstract class Registration extends InstanceFactory<Object> {
    public final Definition definition;
    protected final InstanceFactory<Object> factory;

    protected Registration(Definition definition, InstanceFactory<Object> factory) {
        super(factory.getBeanDefinition());
        this.definition = definition;
        this.factory = factory;
    }

    @Override
    public Object get(InstanceContext context) {
        return factory.get(context);
    }

    @Override
    public boolean isCreated(InstanceContext context) {
        return factory.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        factory.drop(scope);
    }

    @Override
    public void dropAll() {
        factory.dropAll();
    }
}
