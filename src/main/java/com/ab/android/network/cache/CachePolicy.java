package com.ab.android.network.cache;

/**
 * The cache policy
 */
public enum CachePolicy {
    /**
     * request the service always
     */
    NEVER,
    /**
     * use cache if not connected
     */
    LOAD_IF_OFFLINE,
    /**
     * use cache if error hitting
     */
    LOAD_ON_ERROR,
    /**
     * use cache until etag got changed
     */
    ETAG,
    /**
     * use cache
     */
    ENABLED,
    /**
     * use cache if timeout has not been reach
     */
    LOAD_IF_TIMEOUT,
    /**
     * request the network
     */
    NETWORK_ENABLED,
    /**
     * use cache if timeout has not been reach
     */
    CACHE_HOURS_24,
    /**
     * use cache if timeout has not been reach
     */
    CACHE_MINS,

    /**
     * Return cache and hit service
     */
    RETURN_CACHE_AND_HIT_SERVICE
}
