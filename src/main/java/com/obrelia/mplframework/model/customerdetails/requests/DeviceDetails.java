/*
 * Describes a device: an id and kind, a list of DeviceData entries and a list of AdditionalInfo
 * entries. Everything is plain getters and setters.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import java.util.List;

public class DeviceDetails {
    private List<AdditionalInfo> additionalInfo;
    /**
     * Both lists start as null and are stored as given, not copied. Callers must handle a missing
     * list as well as an empty one.
     */
    private List<DeviceData> data;
    private String id;
    private String kind;

    public List<AdditionalInfo> getAdditionalInfo() {
        return this.additionalInfo;
    }

    public List<DeviceData> getData() {
        return this.data;
    }

    public String getId() {
        return this.id;
    }

    public String getKind() {
        return this.kind;
    }

    public void setAdditionalInfo(List<AdditionalInfo> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setData(List<DeviceData> data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
