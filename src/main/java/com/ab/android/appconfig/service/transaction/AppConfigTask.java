/*
 * Downloads a JSON config, stores it and loads the stored copy into ConfigManager. The task
 * framework runs fetchFromService and then storeServiceResponse, in the network-then-store
 * workflow that AppConfigServiceManager builds. The store step can turn a good download into a
 * failure by setting the Response's error text. Failures in either step are logged and returned as
 * error text, not thrown. updateAppConfigValues is separate: it reads whatever the DAO holds and
 * is called only after a successful store.
 */
package com.ab.android.appconfig.service.transaction;

import com.ab.android.appconfig.db.AppConfigDAO;
import com.ab.android.retrofit.AppConfigService;
import com.ab.framework.android.network.transaction.AbstractTask;
import com.ab.framework.android.network.transaction.ITaskRequest;
import com.ab.framework.android.network.transaction.ITaskResponse;
import com.ab.framework.android.utility.Common;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrelia.mpl.common.config.ConfigManager;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Downloads the app config JSON, stores it through AppConfigDAO and loads the stored config into
 * ConfigManager.
 */
public class AppConfigTask extends AbstractTask<AppConfigTask.Request, AppConfigTask.Response> {

    /**
     * Transaction ID of this task in TaskManager.
     */
    public static final int TRANSACTION_ID = 1001;

    /**
     * Log tag that Common.printStackTrace uses for both caught failures.
     */
    private static final String TAG = "AppConfigTask";

    @Override
    public Response fetchFromService(Request request) {
        try {
            // HttpUrl.get throws on a malformed or null URL; the catch below turns that into an
            // error Response.
            HttpUrl url = HttpUrl.get(request.getUrl());
            // The base URL is only the root of the config URL's host, because Retrofit needs a
            // base ending in a slash; the full URL is passed to getAppConfig on the next call.
            AppConfigService service = new Retrofit.Builder().baseUrl(url.resolve("/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(AppConfigService.class);
            // execute() is blocking, so the download runs on whatever thread the framework calls
            // fetchFromService on.
            retrofit2.Response<JsonObject> response = service.getAppConfig(url.toString()).execute();
            // A non-2xx status or an empty body becomes an error carrying the status code, for
            // example 404 gives "App config request failed: 404".
            if (response.isSuccessful() && response.body() != null) {
                return new Response(response.body(), null);
            }
            return new Response(null, "App config request failed: " + response.code());
        } catch (Exception e) {
            Common.printStackTrace(e, TAG);
            // String.valueOf turns a null message into "null", so the error stays non-null and
            // isSuccess stays false.
            return new Response(null, String.valueOf(e.getMessage()));
        }
    }

    @Override
    public Response storeServiceResponse(Response response) {
        // A failed download is passed on unchanged, and nothing is written.
        if (response != null && response.isSuccess()) {
            try {
                AppConfigDAO.getInstance().saveAppConfigParams(response.getConfig());
            } catch (Exception e) {
                Common.printStackTrace(e, TAG);
                // Setting the error makes isSuccess false even though mConfig is set, so the
                // callback reports onError. An exception inside the DAO's transaction leaves the
                // earlier rows in place.
                response.mErrorMessage = String.valueOf(e.getMessage());
            }
        }
        return response;
    }

    /**
     * Loads the stored config into ConfigManager: a group holding an object sets each of its keys
     * (nested values as JSON text), a group holding a list is set as a list of strings.
     */
    public static void updateAppConfigValues() {
        // Groups arrive in the order they were saved, because the DAO sorts by rowid.
        for (Map.Entry<String, String> group : AppConfigDAO.getInstance().getAllConfigValues().entrySet()) {
            // The stored text came from JsonElement.toString, so it parses back. A parse exception
            // here is not caught and reaches the caller.
            JsonElement value = JsonParser.parseString(group.getValue());
            // A group holding a bare primitive or null matches neither branch and is skipped.
            if (value.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                    // Example: group "ui" holding {"color":"red","limits":{"max":3}} sets
                    // ("ui","color","red") and ("ui","limits","{\"max\":3}").
                    ConfigManager.set(group.getKey(), entry.getKey(), asString(entry.getValue()));
                }
            } else if (value.isJsonArray()) {
                ArrayList<String> list = new ArrayList<>();
                for (JsonElement item : value.getAsJsonArray()) {
                    list.add(asString(item));
                }
                // Example: ["a",1,null] is set as the list "a", "1", null.
                ConfigManager.set(group.getKey(), list);
            }
        }
    }

    private static String asString(JsonElement element) {
        if (element.isJsonNull()) {
            return null;
        }
        // Primitives lose their JSON quoting, so 1 becomes "1" and true becomes "true". Arrays and
        // objects stay JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    /**
     * The config URL to download.
     */
    public static class Request implements ITaskRequest {
        private final String mUrl;

        public Request(String url) {
            mUrl = url;
        }

        public String getUrl() {
            return mUrl;
        }
    }

    /**
     * The downloaded config, or the reason the download or store failed.
     */
    public static class Response implements ITaskResponse {
        private final JsonObject mConfig;
        /**
         * Not final, because storeServiceResponse writes it after construction.
         */
        private String mErrorMessage;

        Response(JsonObject config, String errorMessage) {
            mConfig = config;
            mErrorMessage = errorMessage;
        }

        public JsonObject getConfig() {
            return mConfig;
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public boolean isSuccess() {
            // Success needs both a config and no error text.
            return mConfig != null && mErrorMessage == null;
        }
    }
}
