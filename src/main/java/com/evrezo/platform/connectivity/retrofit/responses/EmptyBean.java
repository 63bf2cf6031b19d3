package com.evrezo.platform.connectivity.retrofit.responses;

/**
 * Response bean used when the response must be transformed into an object even when the response is empty.
 */
public class EmptyBean extends JsonBean {

}
