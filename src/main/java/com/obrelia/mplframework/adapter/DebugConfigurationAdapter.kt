/*
 * Feeds a RecyclerView of debug settings rows from a list of DebugConfigurationViews, picking one
 * of three row layouts by the item's model type and binding a matching view holder.
 * getItemViewType returns a layout resource id, and onCreateViewHolder uses that id both to choose
 * the holder and as the layout to inflate. Rows report user actions through three nullable
 * callback properties that the host assigns. The location row also gets the saved debug site
 * passed to the constructor, so it can preselect it. One generic SpinnerAdapter renders both
 * spinners, whose items are either strings or DebugSiteModel names.
 */
package com.obrelia.mplframework.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.obrelia.mplframework.R
import com.obrelia.mplframework.adapter.viewholders.BaseDebugScreenViewHolder
import com.obrelia.mplframework.model.DebugConfigurationViews
import com.obrelia.mplframework.model.DebugSiteModel

class DebugConfigurationAdapter(
    private val debugConfigurationList: ArrayList<DebugConfigurationViews>,
    private val savedDebugSite: DebugSiteModel?
): RecyclerView.Adapter<BaseDebugScreenViewHolder>() {
    /**
     * Invoked when the location switch is turned off; nothing happens if it is unset.
     */
    var onClearDebugSiteListener: (() -> Unit)? = null
    /**
     * Receives every environment string the environment spinner reports as selected.
     */
    var onDebugEnvSelectionListener: ((String) -> Unit)? = null
    /**
     * Receives the DebugSiteModel chosen in the location spinner when the save button is pressed.
     */
    var onSaveDebugSiteListener: ((DebugSiteModel) -> Unit)? = null
    /**
     * Only the location row uses savedDebugSite; the other two holders ignore their model, so they
     * are bound with null.
     */
    override fun onBindViewHolder(holder: BaseDebugScreenViewHolder, position: Int) {
        when (holder) {
            is DebugConfigUrlViewHolder -> {
                holder.bind(debugConfigurationList[position], null)
            }
            is DebugConfigEnvironmentViewHolder -> {
                holder.bind(debugConfigurationList[position], null)
            }
            is DebugConfigLocationViewHolder -> {
                holder.bind(debugConfigurationList[position], savedDebugSite)
            }
        }
    }

    /**
     * The first two branches inflate viewType directly because it is a layout id. Any other value
     * falls back to the location layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDebugScreenViewHolder {
        return when (viewType) {
            R.layout.item_layout_debug_configuration -> {
                DebugConfigUrlViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

            }
            R.layout.item_layout_debug_environment -> {
                DebugConfigEnvironmentViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

            }
            else -> {
                DebugConfigLocationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_debug_location, parent, false))

            }
        }
    }

    override fun getItemCount(): Int = debugConfigurationList.size

    /**
     * Any item that is neither a configuration nor an environment model maps to the location
     * layout, for example a DebugLocationModel.
     */
    override fun getItemViewType(position: Int): Int {
        return when(debugConfigurationList[position]) {
            is DebugConfigurationViews.DebugConfigurationModel -> {
                R.layout.item_layout_debug_configuration
            }
            is DebugConfigurationViews.DebugEnvironmentModel -> {
                R.layout.item_layout_debug_environment
            }
            else -> {
                R.layout.item_layout_debug_location
            }
        }
    }

    /**
     * Looks up its two text views on each bind and fills them only when the item is a
     * DebugConfigurationModel.
     */
    inner class DebugConfigUrlViewHolder(itemView: View) : BaseDebugScreenViewHolder(itemView) {
        override fun bind(item: DebugConfigurationViews, model: DebugSiteModel?) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
            if(item is DebugConfigurationViews.DebugConfigurationModel) {
                tvTitle.text = item.title
                tvDescription.text = item.description
            }
        }
    }

    inner class DebugConfigEnvironmentViewHolder(itemView: View) : BaseDebugScreenViewHolder(itemView) {
        private val spEnvironment = itemView.findViewById<Spinner>(R.id.spEnvironment)
        /**
         * Last environment picked in the spinner; null until the first selection callback.
         */
        var selectedEnvironment :String? = null

        /**
         * A new adapter is built on every bind, so rebinding replaces the list. Preselection
         * matches by string equality: with list ["a", "b"] and currentEnv "b" the index is 1. A
         * null or absent currentEnv leaves the spinner at its default position.
         */
        private fun setUpSpinner(list: ArrayList<String>, currentEnv: String?) {
            val dataAdapter =
                SpinnerAdapter(itemView.context, R.layout.item_layout_debug_site, list)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
            spEnvironment.adapter = dataAdapter

            var savedDebugIndex = list.indexOfFirst {
                it == currentEnv
            }
            if(savedDebugIndex != -1) {
                // Any exception from setSelection is caught and ignored, so the selection listener
                // below is still attached.
                try {
                    spEnvironment.setSelection(savedDebugIndex)
                } catch (ex: Exception) { }
            }

            // position indexes the same list given to the adapter. The chosen string is stored and
            // forwarded to onDebugEnvSelectionListener.
            spEnvironment.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedEnvironment = list[position]
                    onDebugEnvSelectionListener?.invoke(list[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // nothing
                }

            }
        }
        /**
         * Only a DebugEnvironmentModel sets up the spinner; other items leave it as it was.
         */
        override fun bind(item: DebugConfigurationViews, model: DebugSiteModel?) {
            if(item is DebugConfigurationViews.DebugEnvironmentModel) {
                setUpSpinner(item.envList, item.currentEnv)
            }
        }
    }
    /**
     * Location row: a switch shows or hides a container holding a site spinner, latitude and
     * longitude fields and a save button.
     */
    inner class DebugConfigLocationViewHolder(itemView: View) : BaseDebugScreenViewHolder(itemView) {
        private val swDebugLocation = itemView.findViewById<SwitchCompat>(R.id.swDebugLocation)
        private val clDbLocationContainer = itemView.findViewById<ConstraintLayout>(R.id.clDbLocationContainer)
        private val tlDebugSites = itemView.findViewById<Spinner>(R.id.tlDebugSites)
        val etLatitude = itemView.findViewById<EditText>(R.id.etLatitude)
        val etLongitude = itemView.findViewById<EditText>(R.id.etLongitude)
        val btnSave = itemView.findViewById<Button>(R.id.btnSave)

        /**
         * Site last chosen in the spinner; the save button does nothing while this is null.
         */
        var selectedSite: DebugSiteModel? = null

        /**
         * A site counts as the saved one only when name, latitude and longitude are all equal.
         * Returns -1 when no site matches.
         */
        private fun getSavedDebugSiteIndex(list: ArrayList<DebugSiteModel>, savedDebugSite: DebugSiteModel?): Int {
            return list.indexOfFirst {
                it.siteName == savedDebugSite?.siteName
                        && it.latitude == savedDebugSite?.latitude
                        && it.longitude == savedDebugSite?.longitude
            }
        }

        /**
         * Follows the same steps as the environment spinner, but matches the saved site on three
         * fields instead of one string.
         */
        private fun setUpSpinner(list: ArrayList<DebugSiteModel>, savedDebugSite: DebugSiteModel?) {
            val dataAdapter =
                SpinnerAdapter(itemView.context, R.layout.item_layout_debug_site, list)
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item)
            tlDebugSites.adapter = dataAdapter

            var savedDebugIndex = getSavedDebugSiteIndex(list, savedDebugSite)
            if(savedDebugIndex != -1) {
                try {
                    tlDebugSites.setSelection(savedDebugIndex)
                } catch (ex: Exception) { }
            }

            tlDebugSites.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // Fills the coordinate fields from the chosen site, showing 0.0 as an empty field.
                // For example, latitude 0.0 gives "" and latitude 51.5 gives "51.5". Choosing a
                // site also enables save.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    selectedSite = list[position]
                    list[position].apply {
                        etLatitude.setText(if(latitude == 0.0) "" else latitude.toString())
                        etLongitude.setText(if(longitude == 0.0) "" else longitude.toString())
                    }
                    btnSave.isEnabled = true
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // nothing
                }

            }
        }
        /**
         * A non-null model turns the switch on and shows the container before the change listener
         * below is attached. As a result, this preset does not reach onClearDebugSiteListener.
         */
        override fun bind(item: DebugConfigurationViews, model: DebugSiteModel?) {
            model?.let {
                swDebugLocation.isChecked = true
                clDbLocationContainer.visibility = View.VISIBLE
            }
            // Turning the switch on only shows the container. Turning it off hides the container
            // and fires the clear callback.
            swDebugLocation.setOnCheckedChangeListener { buttonView, isChecked ->
                if(isChecked) {
                    clDbLocationContainer.visibility = View.VISIBLE
                } else {
                    clDbLocationContainer.visibility = View.GONE
                    onClearDebugSiteListener?.invoke()
                }
            }

            // Only a DebugLocationModel sets up the site spinner.
            if(item is DebugConfigurationViews.DebugLocationModel) {
                setUpSpinner(item.debugSites, model)
            }
            // Passes on the site object selected in the spinner as it is; this handler does not
            // read the latitude and longitude fields.
            btnSave.setOnClickListener {
                selectedSite?.let {
                    onSaveDebugSiteListener?.invoke(it)
                }
            }
        }
    }

    /**
     * Used with String and DebugSiteModel lists. The layout passed as view must contain
     * tvDebugSiteName. Items of any other type keep whatever text ArrayAdapter itself set.
     */
    class SpinnerAdapter<T>(context: Context, view: Int, val list: ArrayList<T>) : ArrayAdapter<T>(context, view, list) {
        /**
         * Builds drop-down rows through super.getView, so they use the layout passed to the
         * constructor rather than the resource set by setDropDownViewResource. The label is the
         * site name or the string itself.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val item = list[position]
            val tvDebugSiteName = view.findViewById<TextView>(R.id.tvDebugSiteName)
            if(item is DebugSiteModel) {
                tvDebugSiteName.text = item.siteName
            } else if(item is String) {
                tvDebugSiteName.text = item
            }
            return view
        }

        /**
         * Labels the closed spinner the same way as the drop-down rows, so the current choice
         * shows the same text.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            val item = list[position]
            val tvDebugSiteName = view.findViewById<TextView>(R.id.tvDebugSiteName)
            if(item is DebugSiteModel) {
                tvDebugSiteName.text = item.siteName
            } else if(item is String) {
                tvDebugSiteName.text = item
            }
            return view
        }
    }

}
