package logger;

import java.util.logging.Level;

/**
 * A log sink that takes java.util.logging levels, with or without the error that caused the
 * message.
 */
public interface LevelLogger {
    void log(Level level, String message);

    void log(Level level, String message, Throwable error);
}
