/*
 * Marker interface; AbstractNode.isConstant only lets implementers pass its test.
 */
package app.parser.ast;

public interface Typed<T> {
}
