/*
 * Syntax node for arrays that dispatches visits to NodeVisitor.visitArray.
 */
package app.parser.ast;

public class ArrayNode extends AbstractNode {
    public ArrayNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitArray(this, obj);
    }
}
