package com.evrezo.platform.connectivity.retrofit.responses;

/**
 * Element type for the "errors" array that EvrezoResponseBase.getErrors() parses.
 */
public class ErrorInResponseBean extends JsonBean {
}
