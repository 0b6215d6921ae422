// Stand-in for the outside service Firebase (its component registry): the interface a Firebase
// library implements to list its components. The stand-ins register nothing.
package com.google.firebase.components;

import java.util.List;

/** Lists the components a library adds. */
public interface ComponentRegistrar {
    List getComponents();
}
