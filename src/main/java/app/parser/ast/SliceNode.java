/*
 * Syntax node for slices that dispatches visits to NodeVisitor.visitSlice.
 */
package app.parser.ast;

public class SliceNode extends AbstractNode {
    public SliceNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitSlice(this, obj);
    }
}
