package com.ab.framework.android.network.transaction;

/**
 * Description:
 * Interface implemented by various responses objects.
 * Response objects can be flexible too.(Data type of the response object s dynamic)
 */
public interface ITaskResponse {
}
