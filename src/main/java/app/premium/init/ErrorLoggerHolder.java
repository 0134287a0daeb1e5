/*
 * Wraps a single ErrorLogger reference that is fixed at construction.
 */
package app.premium.init;

/**
 * Holds an {@link ErrorLogger}.
 */
public final class ErrorLoggerHolder {

    public final ErrorLogger logger;

    public ErrorLoggerHolder(ErrorLogger logger) {
        this.logger = logger;
    }
}
