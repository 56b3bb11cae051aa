/*
 * Shows a debug settings screen that lists the build variant, four network URLs from
 * ConfigManager, an environment picker and a test-site location picker in a RecyclerView.
 * onViewCreated calls setUpUi, which builds the rows, passes them and the saved site to
 * DebugConfigurationAdapter, and wires three adapter callbacks back to this fragment. Those
 * callbacks persist choices through PreferenceUtil under DEBUG_ENVIRONMENT and the three
 * DEBUG_SITE_* keys. Each write they make is followed by a non-cancelable dialog whose confirm
 * button ends the app, so the new values are read on the next launch.
 */
package com.obrelia.mplframework.fragments

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydalio.android.`$InternalALPlugin`
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.adapter.DebugConfigurationAdapter
import com.obrelia.mplframework.model.DebugConfigurationViews
import com.obrelia.mplframework.model.DebugSiteModel
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.PreferenceUtil

class DebugConfigurationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_debug_configuration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi(view)
    }

    /**
     * The rows are added in a fixed order: five label/value rows, then the environment row, then
     * the location row. The environment row offers four fixed names, with the stored environment
     * (or the app default) preselected.
     */
    private fun getDebugSettingsList(): ArrayList<DebugConfigurationViews> {
        val debugSettings = ArrayList<DebugConfigurationViews>()
        val configType = DebugConfigurationViews.DebugConfigurationModel(
            "Build Type",
            getBuildVariant()
        )
        debugSettings.add(configType)
        val appConfigUrl = DebugConfigurationViews.DebugConfigurationModel(
            "App Config Url",
            ConfigManager.get("network", "appConfigUrl")
        )
        debugSettings.add(appConfigUrl)
        val appBaseUrl = DebugConfigurationViews.DebugConfigurationModel(
            "App Base Url",
            ConfigManager.get("network", "appBaseUrl")
        )
        debugSettings.add(appBaseUrl)
        val webSocketUrl = DebugConfigurationViews.DebugConfigurationModel(
            "WebSocket Url",
            ConfigManager.get("network", "webSocketUrl")
        )
        debugSettings.add(webSocketUrl)
        val vatUrl = DebugConfigurationViews.DebugConfigurationModel(
            "Vat Receipt Url",
            ConfigManager.get("network", "vatReceiptUrl")
        )
        debugSettings.add(vatUrl)
        val envSettings = DebugConfigurationViews.DebugEnvironmentModel(
            arrayListOf("DEV", "QA", "CAT", "PRE-PROD"),
            getDebugEnv()
        )
        debugSettings.add(envSettings)
        val location = DebugConfigurationViews.DebugLocationModel(debugSites = getDebugSiteLocations())
        debugSettings.add(location)
        return debugSettings
    }

    /**
     * The first entry, "Select" at 0.0/0.0, is a placeholder that onSaveDebugSiteSelected rejects
     * by its name, so it can be shown but never saved.
     */
    private fun getDebugSiteLocations(): java.util.ArrayList<DebugSiteModel> {
        return arrayListOf(
            DebugSiteModel("Select", 0.0, 0.0),
            DebugSiteModel("UK - Test Station North", 52.6077485, -1.18863842),
            DebugSiteModel("UK - Test Station South", 51.43534694, -0.39210141),
            DebugSiteModel("GER - IFSF Site", 40.741895, -73.989308),
            DebugSiteModel("GER - IFSF Site-2", 51.49361298, 9.38317854),
            DebugSiteModel("BeNe(BE) - IFSF Site-1", 50.81707561, 4.28114220),
            DebugSiteModel("BeNe(BE) - IFSF Site-2", 50.82117385, 4.30787444),
            DebugSiteModel("BeNe(NE) - IFSF Site-1", 51.98449029, 5.9546864),
            DebugSiteModel("BeNe(NE) - IFSF Site-2", 51.33193870, 6.08566121)
        )
    }

    /**
     * Both casts need the host activity to be a MplBaseActivity, otherwise they throw
     * ClassCastException. The listeners are method references bound to this fragment instance.
     */
    private fun setUpUi(view: View) {
        (requireActivity() as MplBaseActivity).setTitle(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.debug_configurations))
        (requireActivity() as MplBaseActivity).setHeaderViewVisibility(true)
        val debugSettingsRecyclerView: RecyclerView = view.findViewById(R.id.rvDebugConfiguration)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = RecyclerView.VERTICAL
        debugSettingsRecyclerView.layoutManager = layoutManager
        // getSavedDebugSite returns null when no complete site is stored, so the adapter receives
        // null in that case.
        val adapter = DebugConfigurationAdapter(getDebugSettingsList() ,getSavedDebugSite())
        adapter.onSaveDebugSiteListener = ::onSaveDebugSiteSelected
        adapter.onClearDebugSiteListener = ::onClearDebugSiteSelected
        adapter.onDebugEnvSelectionListener = ::onEnvironmentSelected
        debugSettingsRecyclerView.adapter = adapter
    }

    internal fun onEnvironmentSelected(environment: String) {
        // Choosing the environment that is already stored writes nothing and opens no dialog.
        if(getDebugEnv() != environment) {
            PreferenceUtil.instance().saveStringParam("DEBUG_ENVIRONMENT", environment)
            showAlertMessage()
        }
    }

    /**
     * Falls back to AppConstants.getAppDefaultEnvironment() when DEBUG_ENVIRONMENT has never been
     * stored.
     */
    private fun getDebugEnv(): String {
        return PreferenceUtil.instance()
            .getStringParam("DEBUG_ENVIRONMENT", AppConstants.getAppDefaultEnvironment())
    }

    /**
     * The checks run in order: placeholder first, then a repeat of the saved site, then the save.
     * For example, picking "UK - Test Station North" when it is already saved with the same
     * coordinates shows the "different location" toast and writes nothing.
     */
    internal fun onSaveDebugSiteSelected(debugSiteModel: DebugSiteModel) {
        if(debugSiteModel.siteName == "Select") {
            Toast.makeText(requireContext(),"Please select a valid location", Toast.LENGTH_SHORT).show()
        } else if(isSameLocationSelected(debugSiteModel)) {
            Toast.makeText(requireContext(),"Please select a different location", Toast.LENGTH_SHORT).show()
        } else {
            saveDebugSite(debugSiteModel)
        }
    }

    internal fun onClearDebugSiteSelected() {
        clearDebugSite()
    }

    private fun saveDebugSite(debugSiteModel: DebugSiteModel) {
        with(PreferenceUtil.instance()) {
            saveStringParam("DEBUG_SITE_NAME", debugSiteModel.siteName)
            saveStringParam("DEBUG_SITE_LATITUDE", debugSiteModel.latitude.toString())
            saveStringParam("DEBUG_SITE_LONGITUDE", debugSiteModel.longitude.toString())
        }
        showAlertMessage()
    }

    private fun getSavedDebugSite(): DebugSiteModel? {
        val localSiteName =  PreferenceUtil.instance().getStringParam("DEBUG_SITE_NAME", "")
        val localSiteLatitude = PreferenceUtil.instance().getStringParam("DEBUG_SITE_LATITUDE", "")
        val localSiteLongitude = PreferenceUtil.instance().getStringParam("DEBUG_SITE_LONGITUDE", "")
       return if(localSiteName.isNotEmpty() && localSiteLatitude.isNotEmpty() && localSiteLongitude.isNotEmpty()) {
            DebugSiteModel(localSiteName, localSiteLatitude.toDouble(), localSiteLongitude.toDouble())
        } else {
            null
        }
    }

    /**
     * Clearing writes empty strings instead of removing the keys, which getSavedDebugSite then
     * reads as no site. With nothing saved, no write happens and no dialog appears.
     */
    private fun clearDebugSite() {
        if(getSavedDebugSite() != null) {
            with(PreferenceUtil.instance()) {
                saveStringParam("DEBUG_SITE_NAME", "")
                saveStringParam("DEBUG_SITE_LATITUDE", "")
                saveStringParam("DEBUG_SITE_LONGITUDE", "")
            }
            showAlertMessage()
        }
    }

    private fun isSameLocationSelected(debugSiteModel: DebugSiteModel) : Boolean {
        // The name and both doubles must match exactly. The return inside run exits the whole
        // function with false when no site is saved.
        return getSavedDebugSite()?.let {
            it.latitude == debugSiteModel.latitude && it.longitude == debugSiteModel.longitude && it.siteName == debugSiteModel.siteName
        } ?: kotlin.run {
            return false
        }
    }

    /**
     * Title and message default to resource strings, and every call in this fragment uses those
     * defaults.
     */
    private fun showAlertMessage(
        title: String? = `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.debug_config_change_alert_title),
        message: String? = `$InternalALPlugin`.getStringNoDefaultValue(requireContext(), R.string.debug_config_change_alert_description)
    ) {

        val titleTextView = TextView(requireContext())
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(),R.style.alertDialogThemeCustom)

        // With an empty title the TextView keeps its default look and no text, but it is still
        // installed as the custom title below.
        if(!TextUtils.isEmpty(title)){
            titleTextView.text = title
            titleTextView.setPadding(60, 60, 10, 10)
            titleTextView.setTypeface(null, Typeface.BOLD)
            titleTextView.textSize = 18f
            titleTextView.setTextColor(Color.BLACK);
        }

        // On API 35 and above the title is wrapped in a FrameLayout with its own padding, which
        // adds to the padding already set on the TextView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val pageTitle = titleTextView

            val layout = FrameLayout(requireContext())
            layout.setPadding(60, 60, 10, 10)
            layout.addView(pageTitle)

            builder.setCustomTitle(layout)

        } else {
            builder.setCustomTitle(titleTextView)
        }

        builder?.setMessage(message)?.setCancelable(false)
        // Confirming closes every app task and ends the process so the new settings apply on relaunch
        builder?.setPositiveButton(`$InternalALPlugin`.getStringNoDefaultValue(this, R.string.global_ok_btn_txt)){ dialog, _ ->

            try {
                // Any exception here shows the relaunch toast, cancels the dialog and leaves the
                // process running. That includes the RuntimeException below, which is reached only
                // if System.exit returns.
                val am = requireContext().getSystemService(ACTIVITY_SERVICE) as ActivityManager
                val tasks = am.appTasks
                for (task in tasks) {
                    task.finishAndRemoveTask()
                }
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            } catch (e: Exception) {
                Toast.makeText(requireContext(),`$InternalALPlugin`.getStringNoDefaultValue(requireContext(),
                    R.string.debug_config_relaunch_exception_message),
                    Toast.LENGTH_SHORT).show()
                dialog.cancel()
            }

        }

        builder?.show()
    }


    /**
     * The checks run in order, so a package containing ".stag" gives "Stage" even when the flavor
     * is QA. Flavor names match case-insensitively: "esso_qa" with no ".stag" in the package gives
     * "QA". "Preprod" depends on the flavor alone, and anything else gives an empty string.
     */
    private fun getBuildVariant(): String  {
        val applicationId = FirstFuelApplication.getInstance().packageName
        val buildFlavor = FirstFuelApplication.getInstance().buildFlavorForDebugSettings
        val buildVariant = if(buildFlavor.equals("Esso_Stage", true) || applicationId.contains(".stag")) {
                            "Stage"
                        } else if(buildFlavor.equals("Esso_QA", true) || applicationId.contains(".qa")) {
                                "QA"
                        } else if(buildFlavor.equals("Esso_Preprod", true)) {
                              "Preprod"
                        } else {
                            ""
                        }
        return buildVariant
    }


}
