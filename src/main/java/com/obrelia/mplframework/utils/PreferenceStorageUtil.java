/*
 * Keeps a consumer id in a static field reached through the single INSTANCE. setConsumerId only
 * changes that in-memory value, while updateConsumerId also passes the id to the SDK's
 * ConsumerIdStorageUtil.
 */
package com.obrelia.mplframework.utils;

import com.pridalia.sdk.android.mwiseevents.utils.ConsumerIdStorageUtil;

/**
 * Preference storage that syncs consumer id storage with the pridalia SDK
 *
 */
public final class PreferenceStorageUtil {

    private static String consumerId;

    public static final PreferenceStorageUtil INSTANCE = new PreferenceStorageUtil();

    private PreferenceStorageUtil() {
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final void setConsumerId(String consumerId) {
        PreferenceStorageUtil.consumerId = consumerId;
    }

    public final void updateConsumerId(String consumerId) {
        PreferenceStorageUtil.consumerId = consumerId;
        new ConsumerIdStorageUtil().setConsumerID(consumerId);
    }
}
