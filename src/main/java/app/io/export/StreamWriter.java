/*
 * Single-method contract that writes content to a caller-supplied OutputStream.
 */
package app.io.export;

import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream outputStream);
}
