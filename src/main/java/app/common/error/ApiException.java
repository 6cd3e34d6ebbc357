package app.common.error;

/**
 * A reply carried an error code instead of the expected data; the code is that reply's.
 */
public final class ApiException extends RuntimeException {
    public final String code;

    public ApiException(String code, String message) {
        super("Error[" + code + "]: " + message);
        this.code = code;
    }
}
