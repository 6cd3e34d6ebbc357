/*
 * Wraps a single value whose equality, hash and string form depend only on data; value mirrors
 * data and takes no part in them.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class Box<T> {
    public final T data;
    /** The same as data, for the callers that read it as value. */
    public final T value;

    public Box(T data) {
        this.data = data;
        this.value = data;
    }

    public final T getData() {
        return data;
    }

    /**
     * Two boxes are equal when their data are equal by equals, with two null data counting as
     * equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Box) {
                Box otherBox = (Box)other;
                if (Intrinsics.areEqual(this.data, otherBox.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Null data hashes to 0, which agrees with equals treating two null-data boxes as equal.
        return this.data != null ? this.data.hashCode() : 0;
    }

    public String toString() {
        return "Box(data=" + this.data + ")";
    }

}
