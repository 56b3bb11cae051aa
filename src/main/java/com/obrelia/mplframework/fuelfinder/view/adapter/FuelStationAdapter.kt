/*
 * Fills a list that mixes section titles and fuel stations, choosing each row's layout from the
 * element's runtime type. getItemViewType maps StationSectionTitle to TITLE and StationList to
 * STATIONS. onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the holder
 * to fillData or fileData. Station rows report their position through FuelStationItemClickListener
 * for direction and station taps, and updateDivider sets the flag read while binding.
 */
package com.obrelia.mplframework.fuelfinder.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mplframework.R
import com.obrelia.mplframework.adapter.viewholders.ViewHolderStation
import com.obrelia.mplframework.adapter.viewholders.ViewHolderTitle
import com.obrelia.mplframework.fuelfinder.model.StationList
import com.obrelia.mplframework.model.fuelfinder.StationSectionTitle
import com.obrelia.mplframework.utils.Utility
import java.text.DecimalFormat

class FuelStationAdapter(private val context: Context?, private val list: ArrayList<Any>, private val listener: FuelStationItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var isDividerRequired = false
    private fun fileData(station: ViewHolderStation, position: Int) {

        // Only reached for STATIONS rows, so the cast matches the type getItemViewType checked.
        val objectList = list[position] as StationList

        if (!TextUtils.isEmpty(objectList.siteName)) {
            station.txtStationName.text = objectList.siteName
        }

        // address itself must be non-null for every station. When addressLine1 is null, the
        // recycled view keeps its previous text.
        if (objectList.address!!.addressLine1 != null) {
            station.txtStationAddress.text = objectList.address!!.addressLine1!!.trim { it <= ' ' }
        }
        val city: String = if (!TextUtils.isEmpty(objectList.city)) objectList.city!! else ""
        val f = DecimalFormat("#.##")
        //formats distance according to user's device and current locale
        station.txtMileAndLoc.text = String.format("%s%s", if (objectList.distance > 0) f.format(objectList.distance) + `$InternalALPlugin`.getStringNoDefaultValue(context!!, R.string.distance_metric) + "., " else "", city)
        // The lambda captures the position at bind time, so the listener gets the index this row
        // had when it was last bound.
        station.relativeLayout.setOnClickListener {
            Utility.applyBtnAnimation(context, station.relativeLayout)
            listener.onDirectionClick(position)
        }

        // Reset first because a recycled holder that was hidden at position 1 may be reused at
        // another position.
        station.viewHorizontal.visibility = View.VISIBLE

        // Only the row at position 1 loses its divider, and only while isDividerRequired is false.
        if ((isDividerRequired).not() && position == 1) {
            station.viewHorizontal.visibility = View.INVISIBLE
        }


        station.stationInfoLyt.setOnClickListener {
            Utility.applyBtnAnimation(context, station.txtStationName)
            listener.onStationClick(position)

        }

        if (objectList.hasMobilePay) {
            station.ivWifi.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_mobile_pay_enabled))
        } else {
            station.ivWifi.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_no_mobile_pay))
        }


    }

    private fun fillData(title: ViewHolderTitle, position: Int) {
        title.txtSectionTitle.text = (list[position] as StationSectionTitle).sectionTitle
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any other element gives -1, which onCreateViewHolder rejects with
        // IllegalArgumentException.
        return when (list[position]) {
            is StationSectionTitle -> TITLE
            is StationList -> STATIONS
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            STATIONS -> fileData(holder as ViewHolderStation, position)
            TITLE -> fillData(holder as ViewHolderTitle, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            STATIONS -> ViewHolderStation(layoutInflater.inflate(R.layout.list_layout_firstfuel_statin, parent, false))
            TITLE -> ViewHolderTitle(layoutInflater.inflate(R.layout.list_layout_title, parent, false))
            else -> throw IllegalArgumentException("Invalid View type: $viewType")
        }
        return viewHolder
    }

    /**
     * Does not notify the adapter, so the new value shows only on rows bound afterwards.
     */
    fun updateDivider(isDividerRequired: Boolean) {
        this.isDividerRequired = isDividerRequired
    }

    interface FuelStationItemClickListener {
        fun onDirectionClick(position: Int)
        fun onStationClick(position: Int)
    }

    companion object {
        private const val TITLE = 0
        private const val STATIONS = 1
    }
}
