// Stand-in for the outside service Firebase (firebase-common): the default app of the process,
// set up by FirebaseInitProvider when the process starts; it holds the application context.
package com.google.firebase;

import android.content.Context;

/** The default Firebase app. */
public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The application context the Firebase services use. */
    public final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Sets up the default app once; later calls return the one there is. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    /** The default app; FirebaseInitProvider must have set it up. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return defaultApp;
    }

    /** Checks that the app is still in use (the stand-in's apps are never deleted). */
    public void a() {
        if (defaultApp != this) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
