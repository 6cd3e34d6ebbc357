package app.parser.ast;

/**
 * A token read from the text: its text and where it starts.
 */
public class TokenNode {
    public String text;
    public int line;
    public int column;
}
