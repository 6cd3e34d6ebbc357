/*
 * Syntax node for unions that dispatches visits to NodeVisitor.visitUnion.
 */
package app.parser.ast;

public class UnionNode extends AbstractNode {
    public UnionNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitUnion(this, obj);
    }
}
