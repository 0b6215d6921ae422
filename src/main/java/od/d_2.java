package od;

import kotlin.reflect.KProperty;

/** kotlin.reflect.KProperty under its R8 name: the property a delegate is asked for. */
public interface d_2<V> extends KProperty<V> {
}
