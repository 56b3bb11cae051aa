package com.pridalia.sdk.android.logging.model;

/**
 * One un-synced row read by DBHandler.getAllLogs: the stored JSON payload and the row id.
 * unSyncLogs and removeItem take that id to update or delete the row.
 */
public class UnSyncData {

    private String postData;

    private int id;

    public int getId() {
        return id;
    }

    public String getPostData() {
        return postData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }
}
