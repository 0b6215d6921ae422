/*
 * Contract for creating an object of a given reflected type.
 */
package app.json.model;

import java.lang.reflect.Type;

public interface InstanceFactory {
    public Object createInstance(Type type);
}
