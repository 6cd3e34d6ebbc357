/*
 * Base for syntax-tree nodes. It adds a text field, finds the nearest Source by walking up the
 * parent chain, and runs a recursive test for constant subtrees that Typed nodes and scope
 * children take part in.
 */
package app.parser.ast;

import app.parser.Located;
import app.parser.Source;

public abstract class AbstractNode extends BaseNode implements Located {
    public String text;

    public AbstractNode(int i) {
        super(i);
    }

    @Override
    public String describe() {
        // Falls back to an empty string when no node up the chain carries a Source.
        Source source = findSource();
        return source == null ? "" : source.toString();
    }

    @Override
    public Source findSource() {
        // Starts at this node and follows each parent link, returning the first value that is a
        // Source, or null once the root is passed.
        for (BaseNode test = this; test != null; test = test.parent)
            if (test.value instanceof Source)
                return (Source) test.value;
        return null;
    }

    public final boolean isConstant() {
        // With this base checkChildren, a node that does not implement Typed is never constant.
        // Subclasses such as StringNode override checkChildren to change that.
        return checkChildren(this instanceof Typed<?>);
    }

    public boolean checkChildren(boolean typed) {
        if (typed) {
            if (children != null) {
                // A scope child is judged only by its own children, skipping its own Typed test.
                // Every other child must itself be constant. Null or empty children count as
                // constant.
                for (AbstractNode child : children) {
                    if (child instanceof ComplexScope) {
                        if (!child.checkChildren(true))
                            return false;
                    } else if (child instanceof AssignScope) {
                        if (!child.checkChildren(true))
                            return false;
                    } else if (!child.isConstant())
                        return false;
                }
            }
            return true;
        }
        return false;
    }
}
