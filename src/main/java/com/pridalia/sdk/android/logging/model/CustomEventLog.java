/*
 * Custom event entry with a source class, function, line and message. It is serialized through
 * EventLogBase.toJson under the keys class, function, line and message.
 */
package com.pridalia.sdk.android.logging.model;

import com.google.gson.annotations.SerializedName;

public class CustomEventLog extends EventLogBase {
    @SerializedName("class")
    protected String clazz;
    @SerializedName("function")
    protected String function;
    /**
     * Boxed so the line can be null, in which case a default Gson omits it from the JSON.
     */
    @SerializedName("line")
    protected Integer line;
    @SerializedName("message")
    protected String message;

    public CustomEventLog(String clazz, String function, Integer line, String  message){
       super();
       this.clazz = clazz;
       this.function = function;
       this.line = line;
       this.message = message;
    }
}
