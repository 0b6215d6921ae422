package instance;

import definition.Definition;

import org.koin.core.instance.SingleInstanceFactory;

/** A single: the first request builds the instance, every later one gets the same. */
public final class DefinitionRegistration extends Registration {
    public final SingleInstanceFactory<Object> single;

    public DefinitionRegistration(Definition definition) {
        this(definition, new SingleInstanceFactory<Object>(definition.toBeanDefinition()));
    }

    private DefinitionRegistration(Definition definition, SingleInstanceFactory<Object> single) {
        super(definition, single);
        this.single = single;
    }
}
