package app.load;

/** How a loaded page meets the list shown: REPLACE starts the list anew, APPEND adds to its end. */
public enum LoadMode {
    REPLACE,
    APPEND
}
