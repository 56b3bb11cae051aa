/*
 * Holds one challenge's state: the response as received and as translated, the completion handler,
 * the current activity, issuer and payment-system images, locale and UI customization. Each new
 * session registers itself in a static map under a random id, so other code can look it up with
 * getSession. removeSession clears the session's fields and drops it from the map.
 */
package com.quavavio.threedsv2.core.internal;

import android.graphics.Bitmap;

import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.protocols.Translator;
import com.quavavio.threedsv2.core.ui.internal.BaseActivity;
import com.quavavio.threedsv2.core.util.UUID;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Tracks the state of a challenge and its interaction with the UI; sessions are registered by id.
 */
public class ChallengeSession {

    /**
     * Shared by every session; an entry stays until removeSession is called, keeping its activity
     * and bitmaps reachable.
     */
    private static HashMap<String, ChallengeSession> sessions = new HashMap<String, ChallengeSession>();

    private String id;
    private JSONObject origRes;
    private JSONObject res;
    private ChallengeCompletionHandler completionHandler;
    private BaseActivity activity;
    private Bitmap issuerImage;
    private Bitmap paymentSystemImage;
    private String locale;
    private UiCustomization uiCustomization;

    public ChallengeSession(UiCustomization customization, String locale) {
        super();
        id = com.quavavio.threedsv2.core.util.UUID.randomUUID().toString();
        uiCustomization = customization;
        this.locale = locale;
        // A session is reachable by id as soon as it is constructed; a repeated id would replace
        // the earlier entry.
        sessions.put(id, this);
    }

    /**
     * Returns null for an unknown or already removed id.
     */
    public static ChallengeSession getSession(String id) {
        return sessions.get(id);
    }

    public static void removeSession(String id) {
        ChallengeSession cs = sessions.get(id);

        // An unknown id skips the clearing. Code still holding a removed session sees null in
        // every field except uiCustomization, and getID returns null.
        if (null != cs) {
            cs.id = null;
            cs.res = null;
            cs.origRes = null;
            cs.completionHandler = null;
            cs.activity = null;
            cs.issuerImage = null;
            cs.paymentSystemImage = null;
            cs.locale = null;
        }

        sessions.remove(id);
    }

    public ChallengeCompletionHandler getCompletionHandler() {
        return completionHandler;
    }

    public BaseActivity getCurrentMISDKActivity() {
        return activity;
    }

    public String getID() {
        return id;
    }

    public Bitmap getIssuerImage() {
        return issuerImage;
    }

    public JSONObject getOrigRes() {
        return origRes;
    }

    public Bitmap getPaymentSystemImage() {
        return paymentSystemImage;
    }

    public JSONObject getRes() {
        return res;
    }

    public UiCustomization getUiCustomization() {
        return uiCustomization;
    }

    public void setCompletionHandler(ChallengeCompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    public void setCurrentMISDKActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setIssuerImage(Bitmap issuerImage) {
        this.issuerImage = issuerImage;
    }

    public void setPaymentSystemImage(Bitmap paymentSystemImage) {
        this.paymentSystemImage = paymentSystemImage;
    }

    public void setRes(JSONObject jsonObject) {
        // Serialising and reparsing gives origRes its own copy, taken before translation, so later
        // changes to the caller's object do not reach it; if copying fails, origRes shares the
        // caller's object.
        try {
            origRes = new JSONObject(jsonObject.toString());
        } catch (Exception e) {
            origRes = jsonObject;
        }
        res = Translator.translateCRes(jsonObject, locale);
    }

    @Override
    public String toString() {
        return "CRes " + res;
    }
}
