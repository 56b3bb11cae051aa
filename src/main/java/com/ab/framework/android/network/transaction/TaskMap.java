package com.ab.framework.android.network.transaction;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Class represents a hash map of transaction id and task class
 * Different <code>ITask</code> classes can be registered and get used while executing
 */
public final class TaskMap extends ConcurrentHashMap<Integer, Class<? extends ITask>> {

    /**
     * Class cannot be instantiated from outside
     */
    TaskMap() {

    }
}
