package app.parser.scope;

/**
 * The values of a scope's slots; names[k] is the name of values[k].
 */
public class Bindings {
    public final Object[] values;
    public final String[] names;

    public Bindings(Object[] values, String[] names) {
        this.values = values;
        this.names = names;
    }
}
