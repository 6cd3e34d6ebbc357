/*
 * Syntax node for ternaries that dispatches visits to NodeVisitor.visitTernary.
 */
package app.parser.ast;

public class TernaryNode extends AbstractNode {
    public TernaryNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitTernary(this, obj);
    }
}
