package app.parser;

/**
 * A place in the parsed text: the text found there, its line and its column.
 */
public class Source {
    public final String text;
    public final int line;
    public final int column;

    public Source(String text, int line, int column) {
        this.text = text;
        this.line = line;
        this.column = column;
    }

    @Override
    public String toString() {
        return "line " + line + ", column " + column + (text == null ? "" : ": '" + text + "'");
    }
}
