/*
 * Syntax node for calls that dispatches visits to NodeVisitor.visitCall.
 */
package app.parser.ast;

public class CallNode extends AbstractNode {
    public CallNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object parser) {
        return visitor.visitCall(this, parser);
    }
}
