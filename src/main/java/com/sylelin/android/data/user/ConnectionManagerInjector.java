/*
 * Supplies the ConnectionManager to a Kotlin lazy delegate: each invoke resolves it from the root
 * scope of the Koin instance returned by the stored component, passing along the optional
 * qualifier and parameters.
 */
package com.sylelin.android.data.user;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.connection.ConnectionManager;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

// Resolves the ConnectionManager instance from Koin for lazy injection.
public final class ConnectionManagerInjector extends Lambda implements Function0 {

    /* Constructors */

    public ConnectionManagerInjector(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        // Arity zero matches Function0, so the lazy holder calls invoke with no arguments.
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /* Methods - Implements Function0 */

    @Override
    public final Object invoke() {
        Koin koin = koinComponent.getKoin();
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;

        // The lookup goes through the root scope, so the result is whatever the loaded definition
        // yields there; a null qualifier selects the unqualified definition.
        return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ConnectionManager.class), qualifier, parameters);
    }

    /* Fields */

    final KoinComponent koinComponent;
    final Qualifier     qualifier;
    final Function0     parameters;
}
