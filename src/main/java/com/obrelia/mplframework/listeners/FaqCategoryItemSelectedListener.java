/*
 * Callback for a chosen FAQ category, giving its list position and name.
 */
package com.obrelia.mplframework.listeners;

public interface FaqCategoryItemSelectedListener {
    void onFaqCategorySelected(int position, String categoryName);

}
