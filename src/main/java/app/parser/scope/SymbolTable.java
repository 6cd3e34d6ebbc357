package app.parser.scope;

import java.util.Map;

/**
 * The names of a scope with their slot indices; parent is the enclosing scope, null at the top.
 */
public class SymbolTable {
    public final SymbolTable parent;
    public Map<String, Integer> names;

    public SymbolTable(SymbolTable parent) {
        this.parent = parent;
    }
}
