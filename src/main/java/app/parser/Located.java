package app.parser;

/**
 * Something with a place in the parsed text.
 */
public interface Located {
    /**
     * The place as text for messages; empty when unknown.
     */
    String describe();

    /**
     * The place, or null when unknown.
     */
    Source findSource();
}
