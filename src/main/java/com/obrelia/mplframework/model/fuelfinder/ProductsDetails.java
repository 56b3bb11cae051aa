/*
 * Describes one product with string fields that Gson fills from JSON keys of the same names.
 * Implementing Serializable lets instances travel through Java serialization, for example between
 * components that pass serialized objects.
 */
package com.obrelia.mplframework.model.fuelfinder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class ProductsDetails implements Serializable{
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    /**
     * Kept as text exactly as received, so any price arithmetic needs parsing by the caller. A
     * missing JSON key leaves this field null.
     */
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;
    @SerializedName("productInfo")
    @Expose
    private String productInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

}
