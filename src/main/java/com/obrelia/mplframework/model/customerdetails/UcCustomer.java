/*
 * Bundles an AuthInfo, a correlation id, a UcAddCardRequest and a UcAddCardReply in one object.
 * Nothing here links the request to the reply: each setter stores its value on its own, so a
 * caller must keep them consistent.
 */
package com.obrelia.mplframework.model.customerdetails;

import com.obrelia.mplframework.model.customerdetails.requests.UcAddCardRequest;

public class UcCustomer {

    private AuthInfo authInfo;
    /**
     * A plain string with no generation or format check; whatever id the caller sets is returned
     * unchanged.
     */
    private String correlationId;
    private UcAddCardReply  ucAddCardReply;
    private UcAddCardRequest ucAddCardRequest;

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public UcAddCardReply getUcAddCardReply() {
        return ucAddCardReply;
    }

    public UcAddCardRequest getUcAddCardRequest() {
        return ucAddCardRequest;
    }

    public void setAuthInfo(AuthInfo authInfo) {

        this.authInfo = authInfo;
    }

    public void setCorrelationId(String correlationId) {

        this.correlationId = correlationId;
    }

    public void setUcAddCardReply(UcAddCardReply ucAddCardReply) {

        this.ucAddCardReply = ucAddCardReply;
    }

    public void setUcAddCardRequest(UcAddCardRequest ucAddCardRequest) {

        this.ucAddCardRequest = ucAddCardRequest;
    }
}
