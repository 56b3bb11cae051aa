/*
 * Holds a card number string alongside a Content object; each accessor stores or returns its field
 * unchanged, with no validation.
 */
package com.obrelia.mplframework.model.essoextras;

public class Payload {


    private Content content;

    private String cardnumber;


    public String getCardnumber() {
        return cardnumber;
    }

    public void setCardnumber(String cardnumber) {
        this.cardnumber = cardnumber;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }




}
