/*
 * Syntax node for ranges that dispatches visits to NodeVisitor.visitRange.
 */
package app.parser.ast;

public class RangeNode extends AbstractNode {
    public RangeNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitRange(this, obj);
    }
}
