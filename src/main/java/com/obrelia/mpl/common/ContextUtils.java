package com.obrelia.mpl.common;

import android.app.Application;

/**
 * Process-wide holder for the Application, so code without a Context can reach one.
 */
public final class ContextUtils {
    // hide constructor and won't instantiate the class from outside. 
    private ContextUtils() {
    } 
 
    private static Application applicationContext; 
 
    /**
     * Returns null until setApplicationContext has been called.
     */
    public static Application getApplicationContext() { 
        return applicationContext; 
    } 
 
    // set the application context.
    public static void setApplicationContext(Application _applicationContext) { 
        applicationContext = _applicationContext;
    } 
}
