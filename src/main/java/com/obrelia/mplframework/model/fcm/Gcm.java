package com.obrelia.mplframework.model.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One GCM entry of a push payload; its notification holds the title and body to show.
 */
public class Gcm {

    /**
     * This is null when the payload has no notification object, so check it before reading the
     * title or body.
     */
    @SerializedName("notification")
    @Expose
    private Notification notification;

    public Notification getNotification() {
        return notification;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Title and body of a pushed notification.
     */
    public static class Notification {

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Title and body are kept as sent; either is null when its key is absent.
         */
        @SerializedName("body")
        @Expose
        private String body;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }
}
