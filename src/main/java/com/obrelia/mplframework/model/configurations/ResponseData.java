/*
 * Holds the loaded configuration: a public key, a pre-auth amount with its allowed range as
 * strings, a geofencing radius, the FeatureFlags and the profile-completion entries. Values are
 * stored as given, and nothing checks that preAuthAmount lies within preAuthAmountRange.
 */
package com.obrelia.mplframework.model.configurations;

import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;

import java.util.ArrayList;
import java.util.List;

public class ResponseData {

    private String pubKey;
    private String preAuthAmount;
    private int geoFencingRadius;
    private FeatureFlags featureFlags;
    private List<String> preAuthAmountRange;
    private ArrayList<ProfileCompletionModel> profileCompletionConfigDetailsList;

    /**
     * Starting with an empty list means the getter returns an empty list, not null, as long as no
     * setter passes null.
     */
    public ResponseData() {
        profileCompletionConfigDetailsList = new ArrayList<>();
    }

    public String getPreAuthAmount() {
        return preAuthAmount;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPreAuthAmount(String preAuthAmount) {
        this.preAuthAmount = preAuthAmount;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    /**
     * This defaults to 0 when never set. No unit or bounds are enforced here.
     */
    public int getGeoFencingRadius() {
        return geoFencingRadius;
    }

    public void setGeoFencingRadius(int geoFencingRadius) {
        this.geoFencingRadius = geoFencingRadius;
    }

    /**
     * This returns null until setFeatureFlags is called, so callers must check for null before
     * reading any flag.
     */
    public FeatureFlags getFeatureFlags() {
        return featureFlags;
    }

    public void setFeatureFlags(FeatureFlags fearureFlags) {
        this.featureFlags = fearureFlags;
    }

    public List<String> getPreAuthAmountRange() {
        return preAuthAmountRange;
    }

    public void setPreAuthAmountRange(List<String> preAuthAmountRange) {
        this.preAuthAmountRange = preAuthAmountRange;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's adds or removes change this
     * object's list.
     */
    public ArrayList<ProfileCompletionModel> getProfileCompletionConfigDetailsList() {
        return profileCompletionConfigDetailsList;
    }

    public void setProfileCompletionConfigDetailsList(ArrayList<ProfileCompletionModel> profileCompletionConfigDetailsList) {
        this.profileCompletionConfigDetailsList = profileCompletionConfigDetailsList;
    }


}
