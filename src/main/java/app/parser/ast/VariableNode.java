/*
 * Syntax node for variables that dispatches visits to NodeVisitor.visitVariable.
 */
package app.parser.ast;

public class VariableNode extends AbstractNode {
    public VariableNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitVariable(this, obj);
    }
}
