/*
 * Syntax node for products that dispatches visits to NodeVisitor.visitProduct.
 */
package app.parser.ast;

public class ProductNode extends AbstractNode {
    public ProductNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor nodeVisitor, Object obj) {
        return nodeVisitor.visitProduct(this, obj);
    }
}
