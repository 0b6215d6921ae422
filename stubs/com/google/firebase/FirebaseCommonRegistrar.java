// Stand-in for the outside service Firebase (its common library): the clean-up of values it
// reports about the app, which stay in this process.
package com.google.firebase;

/** Makes values safe to report: spaces and slashes become underscores. */
public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
