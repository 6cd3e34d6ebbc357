/*
 * Syntax node that holds a SymbolTable and builds Bindings from that table's names.
 */
package app.parser.ast;

import app.parser.scope.Bindings;
import app.parser.scope.SymbolTable;

public class BindNode extends AbstractNode {

    public SymbolTable scope = null;

    /**
     * Returns null when there is no scope or no names. Otherwise it makes one slot per name and
     * copies initValues into them in order: extra values are dropped and missing ones stay null.
     * For example, three names and two values give v0, v1, null.
     */
    public Bindings bind(Object... initValues) {
        Bindings bindings = null;
        if (scope != null && scope.names != null) {
            Object[] values = new Object[scope.names.size()];
            if (initValues != null) {
                System.arraycopy(initValues, 0, values, 0, Math.min(values.length, initValues.length));
            }
            bindings = new Bindings(values, scope.names.keySet().toArray(new String[0]));
        }
        return bindings;
    }

    public BindNode(int i) {
        super(i);
    }

    @Override
    public Object accept(NodeVisitor visitor, Object parser) {
        return visitor.visitBind(this, parser);
    }
}
