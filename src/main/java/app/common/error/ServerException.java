package app.common.error;

/**
 * A server answered with a status other than the one expected; the code is that status.
 */
public final class ServerException extends RuntimeException {
    public final String code;

    public ServerException(String code, String message) {
        super("Error[" + code + "]: " + message);
        this.code = code;
    }
}
