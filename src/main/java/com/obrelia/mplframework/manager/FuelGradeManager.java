/*
 * Turns three parallel lists held by the application object into fuel grade filter options, flags
 * the option whose name matches a chosen category, and styles the filter label while hiding its
 * dropdown. Every lookup rebuilds the options, so callers keep their own list for selection and
 * reset.
 */
package com.obrelia.mplframework.manager;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel;

import java.util.ArrayList;
import java.util.List;

public class FuelGradeManager {


    /**
     * Matches the display name case-insensitively, not the key, and returns null when nothing
     * matches. The returned model is flagged selected, but it comes from a freshly built list.
     */
    public static ServicesFacilitiesFilterModel getFuelGrade(String currentFilter) {

        if (getFuelGradeList() != null && getFuelGradeList().size() > 0) {
            for (ServicesFacilitiesFilterModel model : getFuelGradeList()) {
                if (model.getServicesFilterCategory().equalsIgnoreCase(currentFilter)) {
                    model.setIsSelected(true);
                    return model;
                }
            }
        }

        return null;
    }

    public static List<ServicesFacilitiesFilterModel> getFuelGradeList() {

        List<ServicesFacilitiesFilterModel> premiumCategoryList = new ArrayList<>();
        ArrayList<String> premiumCategoryNames = FirstFuelApplication.getInstance().getPremiumFilterList();
        ArrayList<String> premiumCategoryKeys = FirstFuelApplication.getInstance().getPremiumFilterValueList();
        ArrayList<String> premiumCategoryIcon = FirstFuelApplication.getInstance().getPremiumFilterIconList();

        // Names, keys and icons are read at the same index, so keys and icons need at least as
        // many entries as names. If names or keys are null or empty, an empty list is returned,
        // never null.
        if (premiumCategoryNames !=null && premiumCategoryNames.size() > 0 && premiumCategoryKeys != null && premiumCategoryKeys.size() > 0) {

            for (int count = 0; count < premiumCategoryNames.size(); count++) {
                ServicesFacilitiesFilterModel modelObj = new ServicesFacilitiesFilterModel();
                modelObj.setServicesFilterCategory(premiumCategoryNames.get(count));
                modelObj.setServicesFilterKey(premiumCategoryKeys.get(count));
                modelObj.setServicesFilterIcon(premiumCategoryIcon.get(count));
                premiumCategoryList.add(modelObj);
            }
        }



        return premiumCategoryList;
    }


    /**
     * Works by position: the index whose name matches in a rebuilt list gets flagged in
     * fuelGradeList, so that list must share the same order. Example: with names Regular and
     * Premium, a value of premium flags index 1. Other flags stay as they were.
     */
    public static List<ServicesFacilitiesFilterModel> getSelectedFuelGradeList(String servicesSelectedCategoryKey, List<ServicesFacilitiesFilterModel> fuelGradeList) {

        if (getFuelGradeList() != null && getFuelGradeList().size() > 0) {
            for (int j = 0; j < getFuelGradeList().size(); j++) {
                if (getFuelGradeList().get(j).getServicesFilterCategory().equalsIgnoreCase(servicesSelectedCategoryKey)) {
                    fuelGradeList.get(j).setIsSelected(true);
                }
            }
        }

        return fuelGradeList;
    }

    /**
     * Clears every flag in place; a null list throws NullPointerException.
     */
    public static void resetFuelGrade(List<ServicesFacilitiesFilterModel> fuelGradeList) {
        for (ServicesFacilitiesFilterModel mMilesFilterModel : fuelGradeList) {
            mMilesFilterModel.setIsSelected(false);
        }
    }


    /**
     * A normal-style span covers the whole text, which must be non-null. Unlike setFuelGradeText,
     * this leaves the view's typeface and colour as they are.
     */
    public static void setFuelGradeDefaultText(String text, TextView txtViewThrough, RecyclerView list, ViewGroup listContainer) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
        builder.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtViewThrough.setText(builder);
        listContainer.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    public static void setFuelGradeText(String text, TextView txtViewThrough, RecyclerView list, ViewGroup listContainer) {

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtViewThrough.setText(builder);
        // The asset font is loaded on every call and applied with bold style alongside the span.
        txtViewThrough.setTypeface(Typeface.createFromAsset(FirstFuelApplication.getInstance().getAssets(), "fonts/EMprint-Semibold.ttf"), Typeface.BOLD);
        txtViewThrough.setTextColor(Color.BLACK);
        listContainer.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }
}
