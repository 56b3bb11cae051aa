package com.obrelia.mpl.common.config;

import androidx.collection.ArrayMap;

/**
 * Live configuration store, replaced wholesale by AppConfigMap.init().
 */
public class ConfigMap {


    public static ArrayMap<String, Object> ROOT_MAP = new ArrayMap<String, Object>();

    private ConfigMap() {
    }
}
