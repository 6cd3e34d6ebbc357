/*
 * Contract that pairs a StreamWriter with a Descriptor, each returned by its own getter.
 */
package app.io.export;

public interface Exporter {
    StreamWriter getWriter();

    Descriptor getInfo();
}
