/*
 * A single-method callback that receives progress as an int.
 */
package app.common;

public interface ProgressListener {
    void onProgress(int progress);
}
