/*
 * File names of product information HTML pages, one for each language and region suffix in the
 * name.
 */
package com.obrelia.mplframework.utils;

public class ProductInfoConstants {

    public static final String PRODUCT_INFO_FR_BEL = "products_and_information_fr_bel.html";
    public static final String PRODUCT_INFO_NL_BEL =  "products_and_information_nl-nl_bel.html";
    public static final String PRODUCT_INFO_NL_NLD =  "products_and_information_nl-nl_nld.html";
}
