/*
 * Static entry points for user-profile requests. Each method builds a service instance through
 * UrlUtility with headers from AppConstants, gets one call for a URL built from the given user,
 * and enqueues it with a response manager that wraps the caller's listener. Nothing is returned
 * and no state is kept, so results arrive later, only through the listener, and never before the
 * method returns. Every method except forgotPassword sends the session header made from the
 * session id. forgotPassword uses the common request headers instead.
 */
package com.obrelia.mplframework.network.manager.profile;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.AuthoriseUserRequest;
import com.obrelia.mplframework.model.customerdetails.requests.ChangePasswordRequest;
import com.obrelia.mplframework.model.customerdetails.requests.ForgotPasswordReq;
import com.obrelia.mplframework.model.customerdetails.requests.UpdatePinRequest;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.model.paypal.UpdateNickNameRequest;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class ProfileNetworkManager {

    /**
     * get profile completion status
     *
     * @param context
     * @param userId
     * @param sessionId
     * @param responseListener
     */
    public static void profileCompletionStatus(Context context, String userId
            , String sessionId, ProfileCompletionResponseListener responseListener) {
        // The status call takes only the user-specific URL.
        // ProfileCompletionCommonResponseListener hands the Response over untyped, so the caller
        // casts its body.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .getProfileStatusCall(UrlUtility.getProfileStatus(userId))
                .enqueue(new ProfileCompletionCommonResponseListener<>(responseListener));
    }

    /**
     * Update profile completion status
     *
     * @param context
     * @param userId
     * @param sessionId
     * @param profileCompletionRequest
     * @param responseListener
     */
    public static void saveProfileStatus(Context context, String userId, String sessionId, ProfileCompletionRequest profileCompletionRequest, ProfileStatusResponseListener responseListener) {
        // The completion request goes as the body to the user's save URL.
        // ProfileStatusResponseManager reports a non-2xx reply with no details, so the listener
        // cannot tell one error status from another.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .saveProfileStatus(UrlUtility.saveProfileCompletion(userId), profileCompletionRequest)
                .enqueue(new ProfileStatusResponseManager<>(responseListener));
    }

    /**
     * Update User Name
     *
     * @param context
     * @param userId
     * @param sessionId
     * @param userNameUpdateRequest
     * @param updateUserNameResponseListener
     */
    public static void updateUserName(Context context, String userId, String sessionId, UserNameUpdateRequest userNameUpdateRequest,
                                      UpdateUserNameResponseListener updateUserNameResponseListener) {

        // In this service method the request body comes first and the URL second, the reverse of
        // saveProfileStatus, so keep that order when editing these calls.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .updateUserNameServiceCall(userNameUpdateRequest, UrlUtility.getNameUpdateUrl(userId))
                .enqueue(new UpdateUserNameResponseManager<>(updateUserNameResponseListener));
    }


    /**
     * Forgot password
     *
     * @param context
     * @param forgotPasswordReq
     * @param updateUserNameResponseListener
     */
    public static void forgotPassword(Context context, ForgotPasswordReq forgotPasswordReq,
                                      ForgotPasswordResponseListener updateUserNameResponseListener) {
        // The common request headers replace the session header, and the URL carries no user id,
        // so this method needs neither a user id nor a session id.
        UrlUtility.getServiceInstance(context, AppConstants.getCommonRequestHeaders())
                .forgetPasswordServiceCall(forgotPasswordReq, UrlUtility.getForgotPasswordUrl())
                .enqueue(new ForgotPasswordResponseManager<>(updateUserNameResponseListener));
    }


    /**
     * Change Password
     *
     * @param context
     * @param changePasswordRequest
     * @param updateUserNameResponseListener
     */
    public static void changePassword(Context context, String userId, String sesssionId, ChangePasswordRequest changePasswordRequest,
                                      ChangePasswordResponseListener updateUserNameResponseListener) {
        // The request goes to the user's change-password URL with the session header.
        // ChangePasswordResponseManager counts a reply as success only if it is 2xx and has a
        // body.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sesssionId))
                .changePasswordServiceCall(changePasswordRequest, UrlUtility.getChangePasswordUrl(userId))
                .enqueue(new ChangePasswordResponseManager<>(updateUserNameResponseListener));
    }


    /**
     * Change Pin
     *
     * @param context
     * @param changePinRequest
     * @param updateUserNameResponseListener
     */
    public static void changePin(Context context, String userId, String sesssionId, UpdatePinRequest changePinRequest,
                                 ChangePinResponseListener updateUserNameResponseListener) {
        // The PIN change replies with BaseResponse rather than CommonResponse.
        // ChangePinResponseManager sends a 2xx reply without a body to the error callback.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sesssionId))
                .changePinServiceCall(changePinRequest, UrlUtility.getNameUpdateUrl(userId))
                .enqueue(new ChangePinResponseManager<>(updateUserNameResponseListener));
    }

    /**
     * Authorise User
     *
     * @param context
     * @param authoriseUserRequest
     * @param responseListener
     */
    public static void authoriseUser(Context context, String userId, String sesssionId, AuthoriseUserRequest authoriseUserRequest,
                                     AuthoriseUserResponseListener responseListener) {
        // The request goes to the user's password-validation URL. AuthoriseUserResponseManager
        // treats any 2xx as success, even without a body, unlike the password and PIN managers.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sesssionId))
                .authorizeUserServiceCall(authoriseUserRequest, UrlUtility.getValidatePasswordUrl(userId))
                .enqueue(new AuthoriseUserResponseManager<>(responseListener));
    }

    /**
     * Forgot Pin
     *
     * @param context
     * @param userId
     * @param sesssionId
     * @param updateUserNameResponseListener
     */
    public static void forgotPin(Context context, String userId, String sesssionId,
                                 ForgotPinResponseListener updateUserNameResponseListener) {
        // No request body is sent. The user id in the URL and the session header are the only
        // inputs.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sesssionId))
                .forgetPinServiceCall(UrlUtility.getForgetPinUrl(userId))
                .enqueue(new ForgotPinResponseManager<>(updateUserNameResponseListener));
    }

    /**
     * Update User Nick Name
     *
     * @param context
     * @param userId
     * @param sessionId
     * @param nickName
     * @param updateNickNameRequest
     * @param updateNickNameResponseListener
     */
    public static void updateUserNickName(Context context, String userId, String sessionId, final String nickName, UpdateNickNameRequest updateNickNameRequest,
                                          UpdateNickNameResponseListener updateNickNameResponseListener) {

        // The nickname is put into the URL built from userId and nickName, while
        // updateNickNameRequest goes as the body.
        UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(sessionId))
                .getUpdateNickNameCall(updateNickNameRequest, UrlUtility.getUpdateNicknameUrl(userId, nickName))
                .enqueue(new UpdateNickNameResponseManager<>(updateNickNameResponseListener));
    }
}
