/*
 * Syntax node for quotients that dispatches visits to NodeVisitor.visitQuotient.
 */
package app.parser.ast;

public class QuotientNode extends AbstractNode {
    public QuotientNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitQuotient(this, obj);
    }
}
