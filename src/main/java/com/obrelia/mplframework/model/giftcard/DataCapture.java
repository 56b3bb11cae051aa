/*
 * Holds one captured data event as three strings: capture time, event id and raw data, stored and
 * returned unchanged.
 */
package com.obrelia.mplframework.model.giftcard;

public class DataCapture {
    public String getCaptureTime() {
        return captureTime;
    }

    public String getDataEventId() {
        return dataEventId;
    }

    public String getRawData() {
        return rawData;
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

    /**
     * The fields sit after the accessors. The time is kept as text, so its format is not checked
     * or parsed here.
     */
    private String captureTime;
    private String dataEventId;
    private String rawData;

}
