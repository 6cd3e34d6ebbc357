/*
 * Syntax node that dispatches visits to NodeVisitor.visitZero.
 */
package app.parser.ast;

public class ZeroNode extends AbstractNode {
    public ZeroNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitZero(this, obj);
    }
}
