/*
 * Holds one shared Sink, built with the argument 2 when the class loads.
 */
package net.jalvovia;

import common.Sink;

public abstract class RequestDefaults {

    public static final Sink SMALL_POOL = new Sink(2);

}
