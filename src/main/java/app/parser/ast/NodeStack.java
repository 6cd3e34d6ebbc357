/*
 * Stack used while building the syntax tree. The marks list saves outer mark positions, and mark
 * is the stack size at which the innermost open group began. pushMark opens a group. pushNodes and
 * addOptional close it by popping nodes as children of a new node and restoring the outer mark,
 * and trimToMark discards the group's nodes instead. Every pushMark needs exactly one matching
 * close, or the marks list goes out of step.
 */
package app.parser.ast;

import java.util.ArrayList;
import java.util.List;

public class NodeStack {
    public List<ParseNode> nodes = new ArrayList<>();
    public List<Integer> marks = new ArrayList<>();
    public int size = 0;
    public int mark = 0;

    // Pops count nodes off the stack as children of node, then pushes node
    public void pushNodes(ParseNode node, int count) {
        // The outer mark is restored before popping. Each popped child gets the decremented count
        // as its index, so with count 3 the first child popped, which was pushed last, lands at
        // index 2 and source order is kept.
        for (mark = marks.remove(marks.size() - 1); count-- > 0; ) {
            ParseNode child = popNode();
            child.setParent(node);
            ((BaseNode) node).addChild(child, count);
        }
        node.close();
        this.nodes.add(node);
        size++;
    }

    // When mark is set, all nodes above the current mark become children of node
    public void addOptional(ParseNode node, boolean mark) {
        if (mark) {
            // Depth is taken before the mark is restored, because restoring the mark changes size
            // - mark. For example, with mark 5 and size 8, three nodes become children at indexes
            // 2, 1 and 0.
            int index = depth();
            this.mark = marks.remove(marks.size() - 1);
            while (index-- > 0) {
                ParseNode child = popNode();
                child.setParent(node);
                ((BaseNode) node).addChild(child, index);
            }
            node.close();
            this.nodes.add(node);
            size++;
            return;
        }
        // Without a mark the group is closed with no new node, and its nodes stay on the stack.
        this.mark = this.marks.remove(this.marks.size() - 1).intValue();
    }

    public void trimToMark() {
        // Pops until size equals mark, so popNode's mark restore never fires here; the single
        // restore below closes the group.
        while (size > mark) {
            popNode();
        }
        mark = marks.remove(marks.size() - 1);
    }

    public int depth() {
        return size - mark;
    }

    public void pushMark(ParseNode node) {
        this.marks.add(mark);
        this.mark = size;
    }

    public ParseNode popNode() {
        size--;
        // Popping below the current mark ends that group, so the outer mark is restored.
        if (size < mark)
            this.mark = this.marks.remove(this.marks.size() - 1).intValue();
        return this.nodes.remove(this.nodes.size() - 1);
    }
}
