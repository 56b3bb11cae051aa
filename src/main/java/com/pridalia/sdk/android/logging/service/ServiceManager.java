/*
 * Posts one prepared log body to a remote endpoint over HTTP and turns the outcome into a Result.
 * postData calls sendPost, which returns the status code as text, or an empty string on any error.
 * postData turns that empty string into an IOException, so a network error and a missing response
 * both end as a failed Result that carries the log type.
 */
package com.pridalia.sdk.android.logging.service;

import android.text.TextUtils;

import com.obrelia.mpl.common.IOUtils;
import com.pridalia.sdk.android.logging.enums.LOG_TYPE;
import com.pridalia.sdk.android.logging.model.LogPostData;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServiceManager {
    private final static String POST = "POST";
    private final static String APPLICATION_JSON = "application/json";
    private final static String AUTHENTICATION = "x-api-key";
    private final static String CONTENT_TYPE = "Content-Type";

    /**
     * Private so the class is used only through its static methods.
     */
    private ServiceManager() {

    }

    /**
     * Returns null when postData is null. A status of 200 gives a successful Result, and any other
     * code, such as 500, gives a failed one without an exception.
     */
    public static Result postData(LOG_TYPE type, LogPostData postData) {
        Result result = null;
        if (postData != null) {
            try {
                String data = sendPost(postData);
                if (TextUtils.isEmpty(data)) {
                    throw new IOException("No response received.");
                } else {
                    result = new Result(data);
                }
            } catch (Exception ex) {
                result = new Result(ex, type);
            }
        }
        return result;
    }

    /**
     * Sends the body as UTF-8 JSON, with the key in the x-api-key header and the connect timeout
     * taken from postData.
     */
    private static String sendPost(LogPostData postData) {
        OutputStream os = null;
        BufferedWriter writer = null;
        String response = "";
        try {
            URL url = new URL(postData.getUrl());
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(POST);
            conn.setDoOutput(true);
            conn.setRequestProperty(CONTENT_TYPE, APPLICATION_JSON);
            conn.setRequestProperty(AUTHENTICATION, postData.getAuthenticate());
            conn.setConnectTimeout(postData.getConnectionTimeout());
            conn.connect();
            os = conn.getOutputStream();
            writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            writer.write(postData.getPostData());
            writer.flush();
            // Reading the response code completes the request, and the code comes back as text, so
            // 404 becomes "404".
            int responseCode = conn.getResponseCode();
            response = ""+ responseCode;
            conn.disconnect();
        } catch (Exception e) {
            response = "";
        }finally {
            IOUtils.closeBufferedWriter(writer);
            IOUtils.closeOutputStreams(os);
        }
        return response;
    }

}
