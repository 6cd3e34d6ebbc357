/*
 * Syntax node for modulo that dispatches visits to NodeVisitor.visitModulo.
 */
package app.parser.ast;

public class ModuloNode extends AbstractNode {
    public ModuloNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitModulo(this, obj);
    }
}
