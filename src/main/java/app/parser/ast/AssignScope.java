package app.parser.ast;

/**
 * Marks a node that opens a scope for an assignment; isConstant checks its children as if it were
 * Typed.
 */
public interface AssignScope {
}
