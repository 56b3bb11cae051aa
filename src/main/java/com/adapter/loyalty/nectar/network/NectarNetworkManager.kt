/*
 * Starts each loyalty network operation without waiting for its result. Each function wraps its
 * arguments in a request object and pairs it with the matching task and a no-cache workflow. It
 * then submits all three to the shared TaskManagerV2 instance, and the task's fetchFromService
 * later turns the request into an HTTP call. Every function returns Unit, so no outcome comes back
 * through these calls, and the companion holds no state of its own.
 */
package com.adapter.loyalty.nectar.network

import com.ab.framework.android.network.transaction.TaskFlowEngine
import com.ab.framework.android.network.transaction.TaskManagerV2
import com.adapter.loyalty.model.api.request.AddLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.request.ConsentCouponAPIRequest
import com.adapter.loyalty.model.api.request.DeleteLoyaltyCardAPIRequest
import com.adapter.loyalty.model.api.request.EarnOffersAPIRequest
import com.adapter.loyalty.model.api.request.OffersAPIRequest
import com.adapter.loyalty.model.api.request.OptinOffersAPIRequest
import com.adapter.loyalty.model.api.request.RedeemOffersAPIRequest
import com.adapter.loyalty.model.api.request.VerifyLoyaltyCardAPIRequest
import com.adapter.loyalty.model.request.AddCardRequest
import com.adapter.loyalty.model.request.card.CardAuthRequest
import com.adapter.loyalty.nectar.network.task.AddNectarCardAPITask
import com.adapter.loyalty.nectar.network.task.DeleteNectarCardAPITask
import com.adapter.loyalty.nectar.network.task.NectarConsentCouponAPITask
import com.adapter.loyalty.nectar.network.task.NectarEarnOffersAPITask
import com.adapter.loyalty.nectar.network.task.NectarOffersAPITask
import com.adapter.loyalty.nectar.network.task.NectarOptinOffersAPITask
import com.adapter.loyalty.nectar.network.task.NectarRedeemOffersAPITask
import com.adapter.loyalty.nectar.network.task.NectarVerifyLoyaltyCardAPITask

class NectarNetworkManager {
    companion object {
        /**
         * The consumer id later becomes the consumers/{id}/cards path and addCardRequest becomes
         * the POST body. Whatever type argument a task is given must meet the task's Serializable
         * bound.
         */
        fun invokeAddLoyaltyCardAPI(consumerId: String, addCardRequest: AddCardRequest, requstHeadersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(AddNectarCardAPITask<AddCardRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    AddLoyaltyCardAPIRequest(consumerId, addCardRequest, requstHeadersMap))
        }

        /**
         * The card id becomes the last path segment of the DELETE. For example, consumerId "42"
         * and cardId "7" give consumers/42/cards/7/.
         */
        fun invokeDeleteLoyaltyCardAPI(consumerId: String, cardId: String, requstHeadersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(DeleteNectarCardAPITask<AddCardRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    DeleteLoyaltyCardAPIRequest(consumerId, cardId, requstHeadersMap))
        }

        fun invokeVerifyLoyaltyCardAPI(consumerId: String, cardAuthRequest: CardAuthRequest, requstHeadersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarVerifyLoyaltyCardAPITask<CardAuthRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    VerifyLoyaltyCardAPIRequest(consumerId, cardAuthRequest, requstHeadersMap))
        }

        /**
         * No parameters beyond the consumer id and headers. The task sends a GET to
         * consumers/{id}/earnoffers.
         */
        fun invokeEarnOffersAPI(consumerId: String, requstHeadersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarEarnOffersAPITask<EarnOffersAPIRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    EarnOffersAPIRequest(consumerId, requstHeadersMap))
        }

        /**
         * The location id and amount are strings that each become a path segment. For example,
         * consumerId "42", location "L1" and amount "10.00" give
         * consumers/42/offers/L1/redeem/10.00.
         */
        fun invokeRedeemOffersAPI(consumerId: String, mLocationId: String, mAuthAmount: String, requstHeadersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarRedeemOffersAPITask<RedeemOffersAPIRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    RedeemOffersAPIRequest(consumerId, mLocationId, mAuthAmount, requstHeadersMap))
        }

        fun invokeOffersAPI(consumerId: String, headersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarOffersAPITask<OffersAPIRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    OffersAPIRequest(consumerId, headersMap))
        }

        /**
         * mIsActivated is written as true or false into the isOfferActivated query parameter by
         * NectarOptinOffersAPITask.
         */
        fun invokeOptinOffersAPI(consumerId: String, mIsActivated: Boolean, offerReferenceId: String, headersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarOptinOffersAPITask<OptinOffersAPIRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    OptinOffersAPIRequest(consumerId, mIsActivated, offerReferenceId, headersMap))
        }

        /**
         * Uses the same optin path and query parameters as invokeOptinOffersAPI, with
         * consentStatus appended as one more query parameter.
         */
        fun invokeConsentCouponAPI(consumerId: String, mIsActivated: Boolean, offerReferenceId: String, consentStatus: String, headersMap: Map<String, String>?) {
            TaskManagerV2.getInstance().execute(NectarConsentCouponAPITask<ConsentCouponAPIRequest>(), TaskFlowEngine.Builder.buildNoCacheWorkFlow(),
                    ConsentCouponAPIRequest(consumerId, mIsActivated, offerReferenceId, consentStatus, headersMap))
        }
    }
}
