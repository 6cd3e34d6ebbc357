package app.parser.ast;

/**
 * Marks a node that opens a scope of its own (a block); isConstant checks its children as if it were
 * Typed.
 */
public interface ComplexScope {
}
