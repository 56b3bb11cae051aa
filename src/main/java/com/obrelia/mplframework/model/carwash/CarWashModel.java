/*
 * Plain mutable holder for a car wash entry's category, number, title and subtitle, all stored as
 * strings with no validation.
 */
package com.obrelia.mplframework.model.carwash;

public class CarWashModel {

    private String carwashCategory;
    /**
     * Kept as a String, so formatting and leading zeros are preserved exactly as set.
     */
    private String number;
    private String subTitle;
    private String title;

    public String getCarwashCategory() {
        return carwashCategory;
    }

    public String getNumber() {
        return number;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setCarwashCategory(String carwashCategory) {
        this.carwashCategory = carwashCategory;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
