package app.parser.ast;

/**
 * A node as NodeStack builds the tree: it learns its parent, then is closed once its children are in.
 */
public interface ParseNode {
    void setParent(ParseNode parent);

    void close();
}
