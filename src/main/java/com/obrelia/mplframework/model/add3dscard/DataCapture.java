/*
 * Holds one captured data event as three strings: the raw data, an event id and the capture time.
 */
package com.obrelia.mplframework.model.add3dscard;

public class DataCapture {

    private String rawData;

    private String dataEventId;

    /**
     * The time is a String, so its format is whatever the producer wrote; nothing here parses or
     * checks it.
     */
    private String captureTime;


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
}
