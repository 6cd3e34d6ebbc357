/*
 * Indexed node whose index and text SymbolParser.assignSymbol fills from a symbol name.
 */
package app.parser.ast;

public class NamedReferenceNode extends IndexedNode {
    public NamedReferenceNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitNamedReference(this, obj);
    }
}
