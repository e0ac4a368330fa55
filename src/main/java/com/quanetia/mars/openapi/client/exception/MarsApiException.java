/*
 * Unchecked error with a numeric code, which Utils.execute sets to an HTTP status or to the API's
 * nonzero code.
 */
package com.quanetia.mars.openapi.client.exception;

import lombok.Getter;

@Getter
public class MarsApiException extends RuntimeException {

    private final int code;

    public MarsApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
