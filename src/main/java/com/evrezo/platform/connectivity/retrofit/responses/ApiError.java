/*
 * Holds one failed call's HTTP status, message, gateway error code and gateway error arguments.
 * The is* methods classify the status by exact equality against four fixed codes, so a status
 * matches at most one of them.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

import java.util.HashMap;

public class ApiError {
    public static int HTTP_CODE_NOT_FOUND = 404;
    public static int HTTP_CODE_REQUEST_TIMEOUT = 408;
    public static int HTTP_CODE_UNAUTHORIZED = 401;
    public static final int HTTP_CODE_SERVER_ERROR = 500;

    /**
     * Read by all four is* checks; it stays 0 until setStatus is called, so every check returns
     * false on a fresh instance.
     */
    private int status;

    private String message;

    private String gwErrorCode;

    /**
     * Gateway error arguments stored by reference as given; the getter returns the same map.
     */
    private HashMap<String,String> gwErrorArgs;

    public int getStatus() {
        return status;
    }

    public void setStatus(int statusCode) {
        this.status = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return gwErrorCode;
    }

    public HashMap<String, String> getErrorArgs() {
        return gwErrorArgs;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setGwError(String errorCode) {
        this.gwErrorCode = errorCode;
    }

    public void setErrorArgs(HashMap<String, String> errorArgs) {
        this.gwErrorArgs = errorArgs;
    }

    public boolean isNetworkTimeout() {
        return this.status == HTTP_CODE_REQUEST_TIMEOUT;
    }

    public boolean isUnauthorized() {
        return this.status == HTTP_CODE_UNAUTHORIZED;
    }

    /**
     * Matches 500 only, so 502 or 503 return false here and from every other check.
     */
    public boolean isServerError() {
        return this.status == HTTP_CODE_SERVER_ERROR;
    }

    public boolean isNotFound() {
        return this.status == HTTP_CODE_NOT_FOUND;
    }
}
