/*
 * Registers the app distribution library with the component registrar: getComponents passes the
 * library name and version string to d_2.m and returns what f_2.C makes of that single component.
 */
package com.google.firebase.appdistribution.ktx;

import androidx.annotation.Keep;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;
import com.google.firebase.components.ComponentRegistrar;

import components.Component;

import java.util.List;

@Keep
public final class FirebaseAppdistributionApiLegacyRegistrar implements ComponentRegistrar {
    @Override
    public List<Component> getComponents() {
        Component component = d_2.m("fire-appdistribution-ktx", "16.0.0-beta11");
        return f_2.C(component);
    }
}
