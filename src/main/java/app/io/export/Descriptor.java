/*
 * Read-only contract exposing an integer code and a name.
 */
package app.io.export;

public interface Descriptor {
    int getCode();

    String getName();
}
