/*
 * Maps a gift card response body from JSON: merge, reload and redeem result strings and a list of
 * prepaid transaction entries.
 */
package com.obrelia.mplframework.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseData {

    @SerializedName("merge")
    @Expose
    private String merge;
    @SerializedName("reload")
    @Expose
    private String reload;
    /**
     * The JSON key is "redem" while the field is redeem. Changing the annotation changes the wire
     * key; renaming the field does not.
     */
    @SerializedName("redem")
    @Expose
    private String redeem;
    /**
     * The list starts as null and stays null unless set, so callers must check it before
     * iterating.
     */
    @SerializedName("listPrepaidTransResponse")
    @Expose
    private List<ListPrepaidTransResponse> listPrepaidTransResponse = null;

    public List<ListPrepaidTransResponse> getListPrepaidTransResponse() {
        return listPrepaidTransResponse;
    }

    public String getMerge() {
        return merge;
    }

    public String getRedeem() {
        return redeem;
    }

    public String getReload() {
        return reload;
    }

    public void setListPrepaidTransResponse(List<ListPrepaidTransResponse> listPrepaidTransResponse) {
        this.listPrepaidTransResponse = listPrepaidTransResponse;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public void setRedeem(String redeem) {
        this.redeem = redeem;
    }

    public void setReload(String reload) {
        this.reload = reload;
    }


}
