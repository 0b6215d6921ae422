package app.log;

/**
 * Log levels, least severe first; a logger writes the messages at or above its threshold.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE
}
