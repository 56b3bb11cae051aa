/*
 * Record of one data capture event: when it happened, its event id and the raw captured data. All
 * three are held as plain strings with no parsing.
 */
package com.obrelia.mplframework.model.card.cardAuth;

public class DataCapture {

  /**
   * Data capture time
   */
  private String captureTime;

  /**
   * Data event id
   */
  private String dataEventId;

  /**
   * Raw captured data
   */
  private String rawData;

  /**
   * Returns the time as stored text, so any parsing into a date is up to the caller.
   */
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
