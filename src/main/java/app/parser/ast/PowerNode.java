/*
 * Syntax node for powers that dispatches visits to NodeVisitor.visitPower.
 */
package app.parser.ast;

public class PowerNode extends AbstractNode {
    public PowerNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitPower(this, obj);
    }
}
