/*
 * Shows fuel-grade filter rows, each with a label, a remote icon and a check mark, and records
 * taps into a map the caller passes in. onBindViewHolder draws each row from its model, and
 * isSelected picks the check icon and the bold or light font. A tap goes first to the listener
 * held in the companion object, which every adapter instance shares, and then adds or removes the
 * row's category in mLocalFilterPreference. The adapter never changes isSelected itself.
 */
package com.obrelia.mplframework.fuelfinder.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.framework.logger.AppLog
import com.obrelia.mplframework.R
import com.obrelia.mplframework.model.fuelfinder.ServicesFacilitiesFilterModel
import com.squareup.picasso.Picasso

class FuelGradeAdapter(private val mContext: Context, private val items: List<ServicesFacilitiesFilterModel>?, private val mLocalFilterPreference: HashMap<String, Boolean>) : RecyclerView.Adapter<FuelGradeAdapter.ServicesFilterItemHolder>() {
    override fun onBindViewHolder(holder: ServicesFilterItemHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this !! only runs when items is non-null.
        val item = items!![position]
        // The key is trimmed of leading and trailing spaces and control characters and then parsed
        // as compact HTML. A null or empty key falls back to the empty_string resource.
        holder.mServiceFilterCatText.text = if (!TextUtils.isEmpty(item.servicesFilterKey)) Html.fromHtml(item.servicesFilterKey.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT) else `$InternalALPlugin`.getStringNoDefaultValue(mContext, R.string.empty_string)

        Picasso.get().load(item.servicesFilterIcon).into(holder.mServiceFilterImage)

        // Selected items show the check icon and a bold label
        if (item.isSelected) {
            holder.mFilterIcon.visibility = View.VISIBLE
            holder.mServiceFilterCatText.typeface = Typeface.createFromAsset(mContext.assets, `$InternalALPlugin`.getStringNoDefaultValue(mContext, R.string.FONT_BOLD))
        } else {
            // The else branch is needed because holders are recycled. INVISIBLE keeps the icon's
            // space, so the labels stay aligned.
            holder.mFilterIcon.visibility = View.INVISIBLE
            holder.mServiceFilterCatText.typeface = Typeface.createFromAsset(mContext.assets, `$InternalALPlugin`.getStringNoDefaultValue(mContext, R.string.FONT_LIGHT))
        }
    }

    inner class ServicesFilterItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var mFilterIcon: ImageView = itemView.findViewById(R.id.services_filter_selected)
        var mServiceFilterCatText: TextView = itemView.findViewById(R.id.services_filter_categories_tv)
        private val mChildLayout: RelativeLayout
        var mServiceFilterImage: ImageView = itemView.findViewById(R.id.services_filter_image)


        init {
            mChildLayout = itemView.findViewById(R.id.childItemLayout)
            mChildLayout.setOnClickListener(this)
            // The row and the check icon share this handler, so a tap on either does the same
            // toggle.
            mFilterIcon.setOnClickListener(this)

        }

        // Notifies the listener, then toggles the item's category in the local filter preferences
        override fun onClick(v: View) {
            // setOnItemClickListener must have been called before any tap, because a null listener
            // throws here, outside the try.
            mItemClickListener!!.onServicesFilterItemClick(layoutPosition)


            try {
                // The category becomes a String key by concatenation, so category 7 is stored as
                // "7". Two taps on the same row leave the map as it was.
                if (mLocalFilterPreference.containsKey("" + items!![bindingAdapterPosition].servicesFilterCategory)) {
                    mLocalFilterPreference.remove("" + items[bindingAdapterPosition].servicesFilterCategory)
                } else {
                    mLocalFilterPreference["" + items!![bindingAdapterPosition].servicesFilterCategory
                    ] = true

                }

            } catch (e: Exception) {
                // Failures such as a -1 bindingAdapterPosition on an unbound holder are logged,
                // and the map is left unchanged.
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)

            }
        }
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServicesFilterItemHolder {
        // Inflate the layout.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fuel_grade_filter_row, parent, false)
        return ServicesFilterItemHolder(view)
    }

    companion object {
        /**
         * Static, so the last listener set applies to every FuelGradeAdapter.
         */
        private var mItemClickListener: OnItemClickListener? = null
        fun setOnItemClickListener(listener: OnItemClickListener?) {
            mItemClickListener = listener
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }


    interface OnItemClickListener {
        fun onServicesFilterItemClick(pos: Int)
    }

}
