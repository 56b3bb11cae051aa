/*
 * Builds and sends GiroPay provision requests asynchronously. One call posts a new provision with
 * the return deep links and the device id. The other patches an existing provision. Both get a
 * service from UrlUtility with a session header and enqueue the call to a response manager that
 * wraps the caller's listener.
 */
package com.obrelia.mplframework.network.manager.giropay

import android.content.Context
import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest
import com.obrelia.mplframework.model.giroPay.provisionRequest.AddProvisionRequest
import com.obrelia.mplframework.model.giroPay.provisionRequest.DeviceInfo
import com.obrelia.mplframework.model.giroPay.provisionRequest.GiroPayReturnUrl
import com.obrelia.mplframework.utils.AppConstants
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility

object AddProvisionDetailsNetworkManager {
    @JvmStatic
    fun addProvisionApi(
        context: Context, id: String?, sessionId: String?,
        addProvisionResponseListener: AddProvisionResponseListener?
    ) {
        // Posts the request body to the onboarding URL built from id. The call only runs once it
        // is enqueued below.
        val addProvision = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .addProvisionApiCall(UrlUtility.getOnBoardGiroPayUrl(id),addProvisionRequest(context))
        // The listener is forced non-null with !!, so passing null throws before anything is
        // enqueued.
        addProvision.enqueue(AddProvisionResponseManager(addProvisionResponseListener!!))
    }
    private fun addProvisionRequest(context: Context): AddProvisionRequest {
        // Deep links the app is reopened with after the GiroPay flow
        val giroPayReturnUrl = GiroPayReturnUrl("exampleapp://opengiropaysuccess","exampleapp://opengiropaycancel" ,
            "exampleapp://opengiropayerror")
        val deviceInfo = DeviceInfo(Utility.getDeviceId(context))
        return AddProvisionRequest(giroPayReturnUrl, deviceInfo,"GIROPAY")
    }

    private fun giroPayPatchRequest():GiroPayPatchRequest{
        return GiroPayPatchRequest("GIROPAY")
    }

    @JvmStatic
    fun performPatchCall(context: Context,
                         id: String?,
                         sessionId: String?,
                         provisionId: String?,
                         addProvisionResponseListener: ProvisionStatusResponseListener?){
        val patchProvision = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
            .patchApiCall(UrlUtility.giroPayPatchUrl(id,provisionId),giroPayPatchRequest())
        // The same null rule as above applies, and the patch body always carries the GIROPAY type.
        patchProvision.enqueue(ProvisionStatusResponseManager(addProvisionResponseListener!!))
    }
}
