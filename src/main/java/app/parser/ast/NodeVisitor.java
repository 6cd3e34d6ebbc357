/*
 * Declares twenty visit methods, one per node kind, each taking the node with its concrete type
 * plus the caller's context object and returning its result as Object. A class implementing it
 * must handle every kind, so a new node kind means a new method here that each implementer then
 * has to supply.
 */
package app.parser.ast;

/**
 * Work done per node kind; each node's accept calls the method for its kind with the context object.
 */
public interface NodeVisitor {
    /**
     * Results and context are untyped, so callers cast whatever a visit returns.
     */
    Object visitArray(ArrayNode node, Object data);

    Object visitBind(BindNode node, Object data);

    Object visitCall(CallNode node, Object data);

    Object visitExpr(ExprNode node, Object data);

    Object visitIndexed(IndexedNode node, Object data);

    Object visitModulo(ModuloNode node, Object data);

    Object visitNamedReference(NamedReferenceNode node, Object data);

    Object visitPower(PowerNode node, Object data);

    Object visitProduct(ProductNode node, Object data);

    Object visitQuotient(QuotientNode node, Object data);

    Object visitRange(RangeNode node, Object data);

    Object visitSlice(SliceNode node, Object data);

    Object visitString(StringNode node, Object data);

    Object visitSubtract(SubtractNode node, Object data);

    Object visitTernary(TernaryNode node, Object data);

    Object visitTuple(TupleNode node, Object data);

    Object visitUnary(UnaryNode node, Object data);

    Object visitUnion(UnionNode node, Object data);

    Object visitVariable(VariableNode node, Object data);

    Object visitZero(ZeroNode node, Object data);
}
