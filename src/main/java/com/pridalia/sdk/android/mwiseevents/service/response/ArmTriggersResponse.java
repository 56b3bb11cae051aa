/*
 * Response type for the arm-triggers GET, also usable as an ITaskResponse; it wraps the list of
 * ArmTriggers, which stays null until set, so callers must check it before iterating.
 */
package com.pridalia.sdk.android.mwiseevents.service.response;

import com.ab.framework.android.network.transaction.ITaskResponse;

import java.util.List;

public class ArmTriggersResponse implements ITaskResponse {

    private List<ArmTriggers> armTriggers = null;

    public List<ArmTriggers> getArmTriggers() {
        return armTriggers;
    }

    public void setArmTriggers(List<ArmTriggers> armTriggers) {
        this.armTriggers = armTriggers;
    }
}
