package instance;

import definition.Definition;

import org.koin.core.instance.FactoryInstanceFactory;

/** A factory: every request builds a new instance. */
public final class FactoryRegistration extends Registration {
    public FactoryRegistration(Definition definition) {
        super(definition, new FactoryInstanceFactory<Object>(definition.toBeanDefinition()));
    }
}
