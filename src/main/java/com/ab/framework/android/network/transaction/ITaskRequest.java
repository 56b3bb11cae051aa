package com.ab.framework.android.network.transaction;

import java.io.Serializable;

/**
 * Base class for all request object's used to raise requests to framework.
 * This class implements  {@link Serializable} which will help to save the state of app using its request object
 */
public interface ITaskRequest extends Serializable {
}
