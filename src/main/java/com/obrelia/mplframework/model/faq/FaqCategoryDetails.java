package com.obrelia.mplframework.model.faq;

/**
 * FAQ category block of the customer details response. The app reads none of its fields, so it holds none.
 */
public class FaqCategoryDetails {
}
