/*
 * Task request passed to TaskManagerV2 by MWiseSDKManager; it declares no fields, so toJson
 * produces an empty JSON object.
 */
package com.pridalia.sdk.android.mwiseevents.service.request;

import com.ab.framework.android.network.transaction.ITaskRequest;
import com.google.gson.Gson;

public class MWiseRequest implements ITaskRequest {
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
