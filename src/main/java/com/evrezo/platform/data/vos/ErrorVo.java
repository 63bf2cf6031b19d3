/*
 * Message plus a flag marking it as a warning rather than an error.
 */
package com.evrezo.platform.data.vos;

public class ErrorVo {
    String errorMsg;
    boolean isWarning;

    /**
     * The Boolean argument is unboxed into the primitive field, so it must not be null.
     */
    public ErrorVo(String errorMsg, Boolean isWarning) {
        this.errorMsg   = errorMsg;
        this.isWarning  = isWarning;
    }

    @Override
    public String toString() {
        return "ErrorVo\n" +
                "errorMsg: " + errorMsg + "\n" +
                "isWarning: " + isWarning;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean getIsWarning()   {
        return isWarning;
    }
}
