package app.parser.ast;

/**
 * Base of the parsers that build node trees.
 */
public abstract class ParserBase {
}
