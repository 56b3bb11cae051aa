/*
 * Builds fuel grade filter models from the application's parallel premium filter lists, and
 * manages their selected flags and the header text for the grade filter. getFuelGradeList makes a
 * new list on every call, so getFuelGrade and getSelectedFuelGradeList match names against new
 * objects and only change the objects they return or are given. The two text helpers set the
 * header label in normal or bold type and hide the filter list and its container.
 */
package com.obrelia.mplframework.fuelfinder.view.manager

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel
import java.util.ArrayList

object FuelGradeManager {

    /**
     * Returns the first grade whose category equals the name, ignoring case, and marks it
     * selected. The flag is set on a newly built object, so no list held elsewhere changes. A null
     * or unmatched name gives null.
     */
    fun getFuelGrade(fuelGradeName: String?): ServicesFacilitiesFilterModel? {
        if (!getFuelGradeList().isNullOrEmpty()) {
            for (suprimeFuelGrades in getFuelGradeList()) {
                if (suprimeFuelGrades.servicesFilterCategory.equals(fuelGradeName, ignoreCase = true)) {
                    suprimeFuelGrades.setIsSelected(true)
                    return suprimeFuelGrades
                }
            }
        }

        return null
    }

    fun getFuelGradeList(): List<ServicesFacilitiesFilterModel> {
        val fuelList: MutableList<ServicesFacilitiesFilterModel> = ArrayList()
        val premiumFilterList = FirstFuelApplication.getInstance().premiumFilterList
        val premiumFilterValueList = FirstFuelApplication.getInstance().premiumFilterValueList
        val premiumFilterIconList = FirstFuelApplication.getInstance().premiumFilterIconList
        // The category list drives the loop, so the value and icon lists are read at the same
        // index. If the category list or the value list is null or empty, the result is empty.
        if (!premiumFilterList.isNullOrEmpty() && !premiumFilterValueList.isNullOrEmpty()) {
            (0 until premiumFilterList.size).forEach { index ->
                fuelList.add(
                    ServicesFacilitiesFilterModel().apply {
                        servicesFilterCategory = premiumFilterList.get(index)
                        servicesFilterKey = premiumFilterValueList.get(index)
                        servicesFilterIcon = premiumFilterIconList.get(index)
                    }
                )
            }
        }
        return fuelList
    }

    /**
     * Marks as selected each entry of fuelList whose position matches a grade with the given
     * category, ignoring case. fuelList must be in the same order as getFuelGradeList and at least
     * as long; for example, a match at index 2 selects fuelList[2].
     */
    fun getSelectedFuelGradeList(
        selectedFuelGradeName: String?,
        fuelList: List<ServicesFacilitiesFilterModel>
    ): List<ServicesFacilitiesFilterModel> {
        if (!getFuelGradeList().isNullOrEmpty()) {
            (0 until getFuelGradeList().size).forEach {
                if (getFuelGradeList().get(it).servicesFilterCategory.equals(selectedFuelGradeName, ignoreCase = true)) {
                    fuelList.get(it).setIsSelected(true)
                }
            }
        }
        return fuelList
    }

    fun resetFuelGrade(resetFuelGradeList: List<ServicesFacilitiesFilterModel>) =
        resetFuelGradeList.forEach { it.setIsSelected(false) }

    fun setFuelGradeDefaultText(servicesFacilities: String, supremeFilterTV: TextView, supremeFilterRV: RecyclerView, supremeFilterRVLayout: ViewGroup) {
        val myTitle = SpannableStringBuilder(servicesFacilities)
        myTitle.setSpan(
            StyleSpan(Typeface.NORMAL), 0,
            servicesFacilities.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        supremeFilterTV.text = myTitle
        supremeFilterRVLayout.visibility = View.GONE
        supremeFilterRV.visibility = View.GONE
    }

    /**
     * Unlike the default helper, this loads the semibold font from assets on each call, applies it
     * in bold and sets the text black.
     */
    fun setFuelGradeText(servicesFacilities: String, supremeFilterTV: TextView, supremeFilterRV: RecyclerView, supremeFilterRVLayout: ViewGroup) {
        val myTitle = SpannableStringBuilder(servicesFacilities)
        myTitle.setSpan(
            StyleSpan(Typeface.BOLD), 0,
            servicesFacilities.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        supremeFilterTV.text = myTitle
        supremeFilterTV.setTypeface(
            Typeface.createFromAsset(
                FirstFuelApplication.getInstance().assets,
                "fonts/EMprint-Semibold.ttf"
            ),
            Typeface.BOLD
        )
        supremeFilterTV.setTextColor(Color.BLACK)
        supremeFilterRVLayout.visibility = View.GONE
        supremeFilterRV.visibility = View.GONE
    }
}
