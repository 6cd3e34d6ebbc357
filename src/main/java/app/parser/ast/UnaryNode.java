/*
 * Syntax node for unary operations that dispatches visits to NodeVisitor.visitUnary.
 */
package app.parser.ast;

public class UnaryNode extends AbstractNode {
    public UnaryNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitUnary(this, obj);
    }
}
