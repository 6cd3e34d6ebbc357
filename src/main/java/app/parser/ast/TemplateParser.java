package app.parser.ast;

/**
 * The parser of templates; headNode is the token at the head of the statement being parsed, null
 * before the first one.
 */
public class TemplateParser extends SymbolParser {
    public TokenNode headNode;
}
