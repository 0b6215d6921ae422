package od

/** kotlin.reflect.KClass under its R8 name. */
typealias b_2 = kotlin.reflect.KClass<*>
