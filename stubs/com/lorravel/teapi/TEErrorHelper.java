// Stand-in for the 3D engine SDK's TEErrorHelper, which no registry serves: only the member the
// first commit's wrappers call. A native call that fails records its error here, on its thread.
package com.lorravel.teapi;

public final class TEErrorHelper {

    private static final ThreadLocal<String> lastError = new ThreadLocal<>();

    private TEErrorHelper() {
    }

    static void SetError(String message) {
        lastError.set(message);
    }

    /**
     * Throws the error the last native call on this thread recorded, and clears it.
     */
    public static void ThrowExceptionOnError() {
        String message = lastError.get();
        if (message != null) {
            lastError.remove();
            throw new ApiException(message);
        }
    }
}
