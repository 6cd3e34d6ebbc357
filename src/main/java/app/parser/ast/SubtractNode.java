/*
 * Syntax node for subtraction that dispatches visits to NodeVisitor.visitSubtract.
 */
package app.parser.ast;

public class SubtractNode extends AbstractNode {
    public SubtractNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitSubtract(this, obj);
    }
}
