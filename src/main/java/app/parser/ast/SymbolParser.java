/*
 * Parser layer that gives each distinct symbol name a stable slot in a lazily created SymbolTable
 * and rejects error nodes that show two expressions with no separator between them.
 */
package app.parser.ast;

import app.parser.Source;
import app.parser.scope.SymbolTable;
import app.parser.error.ParseException;

import java.util.LinkedHashMap;

public class SymbolParser extends ParserBase {

    public SymbolTable symbolTable;

    /**
     * Creates the table and its insertion-ordered name map on first use. The first occurrence of a
     * name gets the current map size as its index, and repeats reuse that index: "a", "b", "a"
     * give 0, 1, 0.
     */
    public void assignSymbol(NamedReferenceNode node, String name) {
        Integer integer;
        SymbolTable symbolTable = this.symbolTable;
        if (symbolTable == null)
            symbolTable = this.symbolTable = new SymbolTable(null);
        if (symbolTable.names == null)
            symbolTable.names = new LinkedHashMap<>();
        if ((integer = symbolTable.names.get(name)) == null) {
            integer = symbolTable.names.size();
            symbolTable.names.put(name, integer);
        }
        node.index = integer;
        node.text = name;
    }

    // An error node that already has children means two expressions ran together
    public void checkAmbiguity(AbstractNode node) {
        if (!(node instanceof ParseError) || node.childCount() <= 0)
            return;
        // This parser must be a TemplateParser, since the cast throws otherwise. The error points
        // at the head token's text, line and column when there is one, else at the node's own
        // Source.
        TokenNode head = ((TemplateParser) this).headNode;
        Source source = head != null ? new Source(head.text, head.line, head.column) : node.findSource();
        throw new ParseException(source, "Ambiguous statement, missing ';' between expressions", null);
    }

}
