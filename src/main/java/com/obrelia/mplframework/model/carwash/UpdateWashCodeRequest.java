/*
 * Pairs a voucher id with a used flag, which stays false until setUsed is called.
 */
package com.obrelia.mplframework.model.carwash;

public class UpdateWashCodeRequest {
    private String voucherId;
    private boolean used;


    public String getVoucherId() {
        return voucherId;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }
}
