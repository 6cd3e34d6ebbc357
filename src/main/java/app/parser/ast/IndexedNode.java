/*
 * Syntax node carrying a slot index, which is -1 until a slot is assigned.
 */
package app.parser.ast;

public class IndexedNode extends AbstractNode {
    public int index = -1;

    public IndexedNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object parser) {
        return visitor.visitIndexed(this, parser);
    }
}
