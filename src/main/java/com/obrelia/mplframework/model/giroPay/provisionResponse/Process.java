/*
 * Holds a process's timestamps and status as plain strings, each stored and returned unchanged.
 */
package com.obrelia.mplframework.model.giroPay.provisionResponse;

public class Process {

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * The times are not parsed, so comparing the created time against the expiry time needs
     * parsing by the caller. Declaring the fields after the accessors is legal Java.
     */
    private String createdTime;
    private String expiryTime;
    private String status;
    private String lastUpdatedTime;

}
