// Stand-in for the 3D engine SDK's ApiException, which no registry serves: the error of an engine
// call. Unchecked, since the wrappers' methods raise it through TEErrorHelper without declaring it.
package com.lorravel.teapi;

public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
