/*
 * Holds one captured data event: its id, capture time and raw payload, all as Strings. DeviceData
 * refers to one of these.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

public class DataCapture {
    /**
     * Stored as text with no format enforced. Any date parsing or ordering is left to the caller.
     */
    private String captureTime;
    private String dataEventId;
    private String rawData;

    public String getCaptureTime() {
        return this.captureTime;
    }

    public String getDataEventId() {
        return this.dataEventId;
    }

    public String getRawData() {
        return this.rawData;
    }

    public void setCaptureTime(String captureTime) {
        this.captureTime = captureTime;
    }

    public void setDataEventId(String dataEventId) {
        this.dataEventId = dataEventId;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }
}
