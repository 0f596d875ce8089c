/*
 * Checked exception, because it extends Throwable directly, carrying a fixed message that asks for
 * androidContext() in the Koin application setup.
 */
package app.exception;

public final class MissingApplicationException extends Throwable {
    public MissingApplicationException() {
        super("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.");
    }
}
