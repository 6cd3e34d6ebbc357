/*
 * Syntax node for expressions that dispatches visits to NodeVisitor.visitExpr.
 */
package app.parser.ast;

public class ExprNode extends AbstractNode {
    public ExprNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object parser) {
        return visitor.visitExpr(this, parser);
    }
}
