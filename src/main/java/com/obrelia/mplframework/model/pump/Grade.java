/*
 * The constructor sets all four strings, the price included as text; no method in this class reads
 * or changes them afterwards.
 */
package com.obrelia.mplframework.model.pump;

public class Grade {

    private String id;
    private String description;
    private String unitOfMeasurement;
    private String price;

    public Grade(String id, String description, String unitOfMeasurement, String price) {
        super();
        this.id = id;
        this.description = description;
        this.unitOfMeasurement = unitOfMeasurement;
        this.price = price;
    }

}
