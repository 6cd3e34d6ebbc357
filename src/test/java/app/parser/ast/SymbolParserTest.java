/*
 * Builds a bind node with four leaf children on a NodeStack, assigns symbols through
 * TemplateParser and checks the resulting tree, its constancy, the symbol indices and the values
 * bound to those symbols.
 */
package app.parser.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.parser.Source;
import app.parser.scope.Bindings;
import org.junit.Test;

/** A tree built on the node stack: children in source order, constancy, symbol indices and their bindings. */
public class SymbolParserTest {
    @Test
    public void treeKeepsSourceOrderAndSymbolsTakeIndicesByFirstAppearance() {
        NodeStack stack = new NodeStack();
        TemplateParser parser = new TemplateParser();
        BindNode bind = new BindNode(1);
        bind.value = new Source("x + 'a' + y + x", 3, 7);
        stack.pushMark(bind);
        // leaf pushes a mark and then closes it with zero nodes, so each leaf stays on the stack
        // until the bind node gathers it.
        NamedReferenceNode x = leaf(stack, new NamedReferenceNode(2));
        StringNode a = leaf(stack, new StringNode(3));
        NamedReferenceNode y = leaf(stack, new NamedReferenceNode(2));
        NamedReferenceNode x2 = leaf(stack, new NamedReferenceNode(2));
        // addOptional gathers the nodes pushed since the bind's mark as its children, in push
        // order, leaving a single entry on the stack.
        stack.addOptional(bind, true);
        // Indices follow first assignment: x gets 0, y gets 1, and the second x reuses 0.
        parser.assignSymbol(x, "x");
        parser.assignSymbol(y, "y");
        parser.assignSymbol(x2, "x");

        assertArrayEquals(new AbstractNode[] {x, a, y, x2}, bind.children);
        assertEquals(1, stack.size);
        assertEquals("line 3, column 7: 'x + 'a' + y + x'", x2.describe());
        assertTrue(a.isConstant());
        // A string literal is constant; a node whose children include references is not.
        assertFalse(bind.isConstant());
        assertEquals(0, x.index);
        assertEquals(1, y.index);
        assertEquals(0, x2.index);

        bind.scope = parser.symbolTable;
        // bind takes values by symbol index, so x gets 5 and y gets 6; the third value, 7, has no
        // symbol and is dropped.
        Bindings bindings = bind.bind(5, 6, 7);
        assertArrayEquals(new String[] {"x", "y"}, bindings.names);
        assertArrayEquals(new Object[] {5, 6}, bindings.values);
    }

    private static <T extends AbstractNode> T leaf(NodeStack stack, T node) {
        stack.pushMark(node);
        stack.pushNodes(node, 0);
        return node;
    }
}
