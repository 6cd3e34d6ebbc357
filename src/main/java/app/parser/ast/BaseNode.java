package app.parser.ast;

import java.util.Arrays;

/**
 * A tree node: its kind id, parent, children in source order and an attached value (a Source for the
 * node that starts a place in the text).
 */
public abstract class BaseNode implements ParseNode {
    public final int id;
    public BaseNode parent;
    public AbstractNode[] children;
    public Object value;

    public BaseNode(int id) {
        this.id = id;
    }

    @Override
    public void setParent(ParseNode parent) {
        this.parent = (BaseNode) parent;
    }

    /**
     * Called once all children are in; a plain node has nothing left to do.
     */
    @Override
    public void close() {
    }

    /**
     * Puts child at index, growing children when needed.
     */
    public void addChild(ParseNode child, int index) {
        if (children == null)
            children = new AbstractNode[index + 1];
        else if (index >= children.length)
            children = Arrays.copyOf(children, index + 1);
        children[index] = (AbstractNode) child;
    }

    public int childCount() {
        return children == null ? 0 : children.length;
    }

    public abstract Object accept(NodeVisitor visitor, Object data);
}
