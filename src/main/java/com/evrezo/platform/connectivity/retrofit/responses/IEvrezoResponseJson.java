/*
 * Read-only view of the envelope fields that EvrezoResponseBase supplies to both response types.
 */
package com.evrezo.platform.connectivity.retrofit.responses;

public interface IEvrezoResponseJson<T> {

	public MetaData getMetaData();

	public String getSuccessFlag();

	public String getMinimumValidVersion();

	public String getMessage();

	public ErrorInResponseBean[] getErrors();

}
