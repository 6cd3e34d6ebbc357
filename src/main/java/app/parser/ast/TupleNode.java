/*
 * Syntax node for tuples that dispatches visits to NodeVisitor.visitTuple.
 */
package app.parser.ast;

public class TupleNode extends AbstractNode {
    public TupleNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitTuple(this, obj);
    }
}
