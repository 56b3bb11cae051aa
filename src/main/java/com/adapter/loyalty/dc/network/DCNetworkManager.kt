/*
 * Dispatches DC loyalty API calls through the shared TaskManagerV2 instance. Each helper packs its
 * arguments and the session header map into a request object and creates a new instance of the
 * task type that calls that endpoint. It hands both to execute together with a work flow from
 * buildNoCacheWorkFlow. The helpers return Unit, so callers get no response value from them
 * directly. They keep no state and live in the companion object so they can be called without an
 * instance.
 */
package com.adapter.loyalty.dc.network

import com.ab.framework.android.network.transaction.TaskFlowEngine
import com.ab.framework.android.network.transaction.TaskManagerV2
import com.adapter.loyalty.dc.network.task.AddLoyaltyCardAPITask
import com.adapter.loyalty.dc.network.task.DCConsentCouponAPITask
import com.adapter.loyalty.dc.network.task.DCEarnOffersAPITask
import com.adapter.loyalty.dc.network.task.DCOffersAPITask
import com.adapter.loyalty.dc.network.task.DCOptinOffersAPITask
import com.adapter.loyalty.dc.network.task.DCRedeemOffersAPITask
import com.adapter.loyalty.dc.network.task.DeleteDCCardAPITask
import com.adapter.loyalty.model.api.request.AddLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.request.ConsentCouponAPIRequest
import com.adapter.loyalty.model.api.request.DeleteLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.request.EarnOffersAPIRequest
import com.adapter.loyalty.model.api.request.OffersAPIRequest
import com.adapter.loyalty.model.api.request.OptinOffersAPIRequest
import com.adapter.loyalty.model.api.request.RedeemOffersAPIRequest
import com.adapter.loyalty.model.request.AddCardRequest

import java.io.Serializable

class DCNetworkManager {
    /**
     * The companion holds only functions and no fields, so concurrent calls share no state at this
     * level.
     */
    companion object {
        /**
         * Calling Network api for Add Loayalty Card
         *
         * @add AddLoyaltyCardAPITask()
         */
        fun invokeAddLoyaltyCardAPI(
            consumerId: String,
            addCardRequest: AddCardRequest,
            sessionHeader: Map<String, String>?
        ) {
            // The explicit type argument binds execute to AddLoyaltyCardAPIRequest while the
            // second type is inferred, and each call gets a fresh task typed with Serializable.
            TaskManagerV2.getInstance().execute<AddLoyaltyCardAPIRequest, _>(
                AddLoyaltyCardAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                AddLoyaltyCardAPIRequest(consumerId, addCardRequest, sessionHeader)
            )
        }

        /**
         * Calling Network api for Add Optin request of an offer
         *
         * @add DCConsentCouponAPITask()
         */
        fun invokeConsentCouponAPI(
            consumerId: String,
            isOfferActivated: Boolean,
            offerReferenceId: String,
            consentStatus: String,
            sessionHeader: Map<String, String>?
        ) {
            // consumerId goes into the path and the other three values into the query string built
            // by DCConsentCouponAPITask, where the Boolean appears as true or false.
            TaskManagerV2.getInstance().execute<ConsentCouponAPIRequest, _>(
                DCConsentCouponAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                ConsentCouponAPIRequest(
                    consumerId,
                    isOfferActivated,
                    offerReferenceId,
                    consentStatus,
                    sessionHeader
                )
            )
        }

        /**
         * Calling Network api for Delete Loyalty Card
         *
         * @add DeleteDCCardAPITask()
         */
        fun invokeDeleteLoyaltyCardAPI(
            consumerId: String,
            cardId: String,
            sessionHeader: Map<String, String>?
        ) {
            // Same pattern as the other helpers: a fresh task, a no-cache flow and a request
            // carrying consumerId, cardId and the header map.
            TaskManagerV2.getInstance().execute<DeleteLoyaltyCardAPIRequest, _>(
                DeleteDCCardAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                DeleteLoyaltyCardAPIRequest(consumerId, cardId, sessionHeader)
            )
        }

        /**
         * Calling Network api for Get Earn Offers
         *
         * @add DCEarnOffersAPITask()
         */
        fun invokeEarnOffersAPI(
            consumerId: String, sessionHeader: Map<String, String>?
        ) {
            // Earn offers need only the consumer id, which the task places in the path
            // consumers/<id>/earnoffers.
            TaskManagerV2.getInstance().execute<EarnOffersAPIRequest, _>(
                DCEarnOffersAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                EarnOffersAPIRequest(consumerId, sessionHeader)
            )
        }

        /**
         * Calling Network api for Get Offers
         *
         * @add DCOffersAPITask()
         */
        fun invokeOffersAPI(consumerId: String, sessionHeader: Map<String, String>?) {
            // For consumerId 42 the task requests consumers/42/offers, and no other parameters are
            // sent.
            TaskManagerV2.getInstance().execute<OffersAPIRequest, _>(
                DCOffersAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                OffersAPIRequest(consumerId, sessionHeader)
            )
        }

        /**
         * Calling Network api for Get Optin Offers
         *
         * @add DCOptinOffersAPITask()
         */
        fun invokeOptinOffersAPI(
            consumerId: String,
            isOfferActivated: Boolean,
            offerReferenceId: String,
            sessionHeader: Map<String, String>?
        ) {
            // Same optin path as the consent helper but without consentStatus, e.g.
            // consumers/42/offers/optin?isOfferActivated=false&offerReferenceId=R7.
            TaskManagerV2.getInstance().execute<OptinOffersAPIRequest, _>(
                DCOptinOffersAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                OptinOffersAPIRequest(
                    consumerId,
                    isOfferActivated,
                    offerReferenceId,
                    sessionHeader
                )
            )
        }

        /**
         * Calling Network api for Redeem Offers
         *
         * @add DCRedeemOffersAPITask()
         */
        fun invokeRedeemOffersAPI(
            consumerId: String,
            mLocationId: String,
            mAuthAmount: String,
            sessionHeader: Map<String, String>?
        ) {
            // Location and amount are placed in path order; for 42, L1 and 10.00 the task requests
            // consumers/42/offers/L1/redeem/10.00.
            TaskManagerV2.getInstance().execute<RedeemOffersAPIRequest, _>(
                DCRedeemOffersAPITask<Serializable>(),
                TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                RedeemOffersAPIRequest(consumerId, mLocationId, mAuthAmount, sessionHeader)
            )
        }
    }
}
