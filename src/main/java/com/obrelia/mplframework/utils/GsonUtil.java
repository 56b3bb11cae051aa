package com.obrelia.mplframework.utils;

import com.obrelia.framework.logger.AppLog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * The Class <code>GsonUtil</code> provides the functionality
 * of converting the JSON string to corresponding POJO Object.
 *
 */
public final class GsonUtil {
    /**
     * function used for conversion using class
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String jsonString, Class<T> classOfT) {
        // Every overload swallows any exception, logs it, and returns null, so malformed or
        // mismatched JSON never throws to the caller; a null result can mean either bad input or a
        // JSON null.
        Gson gson=new Gson();
        try {
            return gson.fromJson(jsonString, classOfT);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }
    /**
     * function used for conversion using type
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String jsonString, Type typeOfT) {
        Gson gson=new Gson();
        try {
            return gson.fromJson(jsonString, typeOfT);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }

    /**
     * function used for conversion using reader
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(Reader json, Type typeOfT) {
        // The reader is not closed here; the caller owns it.
        Gson gson=new Gson();
        try {
            return gson.fromJson(json, typeOfT);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }
    /**
     * function used for conversion using class
     */
    public static <T> T fromJson(Reader reader, Class<T> classOfT) {
        Gson gson=new Gson();
        try {
            return gson.fromJson(reader, classOfT);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }
    /**
     * function used to get the string from the reader
     */
    private static String getStringFromReader(Reader reader) {
        StringBuilder sb = new StringBuilder("");
        String line;
        try {
            BufferedReader br = new BufferedReader(reader);
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return sb.toString();
    }

    /**
     * Method to convert the POJO to Json value pairs.
     */
    public static String toJson(Object src) {
        // Returns null only when serialisation throws; it is also logged.
        Gson gson = new Gson();
        try {
            return gson.toJson(src);
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
        return null;
    }

    /**
     * Constructors made private since utility class
     */
    private GsonUtil(){

    }
}
