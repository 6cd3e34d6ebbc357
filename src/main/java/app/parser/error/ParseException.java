package app.parser.error;

import app.parser.Source;

/**
 * A fault in the parsed text; the message starts with its place when known.
 */
public class ParseException extends RuntimeException {
    public final Source source;

    public ParseException(Source source, String message, Throwable cause) {
        super(source == null ? message : source + ": " + message, cause);
        this.source = source;
    }
}
