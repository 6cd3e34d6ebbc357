package app.parser.ast;

/**
 * Marks the node the parser puts where the text could not be parsed.
 */
public interface ParseError {
}
