/*
 * Abstract RecyclerView holder; each subclass fills its item view from debug configuration views
 * and an optional site model.
 */
package com.obrelia.mplframework.adapter.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obrelia.mplframework.model.DebugConfigurationViews
import com.obrelia.mplframework.model.DebugSiteModel

abstract class BaseDebugScreenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * siteModel may be null, so every implementation must handle a missing site.
     */
    abstract fun bind(configurationViews: DebugConfigurationViews, siteModel: DebugSiteModel?)
}
