/*
 * Keeps every part of MplFAQCategoryActivity except the rows. Its showCategories splits each
 * category into a title and its category sequence, held in two parallel lists in the same order,
 * and gives both lists to FAQCategoryFromAssets.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.adapter.FAQCategoryFromAssets;
import com.obrelia.mplframework.model.FaqNew.ResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ categories as plain titles with their numbers (the FAQCategoryFromAssets rows), for
 * the hosts that list them that way; choosing one works as on MplFAQCategoryActivity.
 */
public class MplFAQFromAssetsActivity extends MplFAQCategoryActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void showCategories(List<ResponseData> categories) {
        List<String> titles = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        // Index i of both lists belongs to the same category; for categories A with sequence "1"
        // and B with sequence "2", the lists become [A, B] and ["1", "2"].
        for (ResponseData category : categories) {
            titles.add(category.getTitle());
            numbers.add(category.getCategorysequence());
        }
        // Registers this activity, so a chosen row reaches the inherited onFaqCategorySelected.
        FAQCategoryFromAssets.setmItemClickListener(this);
        mCategoryList.setAdapter(new FAQCategoryFromAssets(this, titles, numbers));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
