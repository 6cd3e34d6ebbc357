/*
 * Typed string node whose checkChildren always returns true, so isConstant is true whatever
 * children it has.
 */
package app.parser.ast;

public final class StringNode extends AbstractNode implements Typed<String> {
    public StringNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitString(this, obj);
    }

    @Override
    public boolean checkChildren(boolean z) {
        return true;
    }
}
