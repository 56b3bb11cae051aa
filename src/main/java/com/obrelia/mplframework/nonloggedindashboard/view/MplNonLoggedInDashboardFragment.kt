/*
 * Builds the dashboard a signed-out user sees and runs the sign-in routes it offers: guest
 * fuelling, the login and registration screens, and single sign-on through Google, Facebook,
 * Apple, Twitter and LinkedIn. Each social route gets an email and a name, either from a screen
 * started through an activity-result launcher or from view-model calls whose LiveData answers are
 * observed here. It packs them into a SocialUserInfo and passes that to socialLoginApiCal. The
 * backend reply stores the session, fetches preference details and compares accepted terms
 * versions to pick the re-consent screen, the terms screen or the logged-in dashboard. Most
 * response observers are attached on the first request of a view and skipped after that, so later
 * requests are answered through the same observers, which read the latest tokens from fields.
 */
package com.obrelia.mplframework.nonloggedindashboard.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.helper.widget.Layer
import androidx.lifecycle.ViewModelProvider
import com.sydalio.android.`$InternalALPlugin`.getStringNoDefaultValue
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.analytics.AnalyticsTracker
import com.obrelia.mpl.common.SharedPreferenceManager
import com.obrelia.mpl.common.config.ConfigManager
import com.obrelia.mplframework.FirstFuelApplication
import com.obrelia.mplframework.R
import com.obrelia.mplframework.activity.MplAppleSignInActivity
import com.obrelia.mplframework.activity.MplBaseActivity
import com.obrelia.mplframework.activity.MplGCOTermsConditionsActivity
import com.obrelia.mplframework.activity.MplLoginActivity
import com.obrelia.mplframework.activity.MplReConsentTermsAndConditionActivity
import com.obrelia.mplframework.activity.MplRegistrationActivity
import com.obrelia.mplframework.activity.MplTermsAndConditionActivity
import com.obrelia.mplframework.activity.MplTwitterWebViewActivity
import com.obrelia.mplframework.activity.MplWebViewActivity
import com.obrelia.mplframework.config.Config
import com.obrelia.mplframework.enums.FuellingStatus
import com.obrelia.mplframework.fragments.BaseFragment
import com.obrelia.mplframework.fragments.MplDashboardFragment
import com.obrelia.mplframework.model.customerdetails.CommonResponse
import com.obrelia.mplframework.model.customerdetails.requests.Acceptances
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel
import com.obrelia.mplframework.model.userdata.SocialUserInfo
import com.obrelia.mplframework.nonloggedindashboard.viewmodel.MplNonLoggedInViewModel
import com.obrelia.mplframework.utils.AppFlagHolder
import com.obrelia.mplframework.utils.CommonUtils
import com.obrelia.mplframework.utils.DialogUtils
import com.obrelia.mplframework.utils.GsonUtil
import com.obrelia.mplframework.utils.PreferenceUtil
import com.obrelia.mplframework.utils.UrlUtility
import com.obrelia.mplframework.utils.Utility
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.gson.JsonObject
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Non-logged-in dashboard screen fragment,
 * where the guest fuelling button, login/signup options,
 * and single sign-on options are available.
 */
class MplNonLoggedInDashboardFragment : BaseFragment() {

    /**
     * Host activity, cast from the attach context in onAttach. Most screens are started against
     * it, and its many `!!` uses assume onAttach has already run.
     */
    private var mMplBaseActivity: MplBaseActivity? = null
    /**
     * One launcher shared by the LinkedIn web, Twitter web and Apple screens. initActivityResult
     * routes each result by a REQUEST_CODE extra read from the result data, not by which launcher
     * was used.
     */
    private var nonLoggedInDashboardFragmentActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The more-options dialog built by ssoLoginOptionClick. Every social click handler and
     * onDestroyView dismiss it if it is showing, so at most one is open at a time.
     */
    private var signInDialog: AlertDialog? = null
    /**
     * Created together with loginManager in facebookLogin during onCreateView.
     * onFacebookLoginClick dereferences both with `!!`, so the click only works after the view has
     * been created.
     */
    private var callbackManager: CallbackManager? = null
    private var loginManager: LoginManager? = null
    /**
     * Twitter access-token pair parsed in getAccessTokenUsingAuthCodeResponse. The email observers
     * read it later, and the failure observer uses it to invalidate the token.
     */
    private var oauthSecretToken: String? = null
    private var oauthToken: String? = null
    /**
     * The stored user id as it was when the view was created. handleSocialLoginResponse passes it
     * to Utility.clearKeyFlags together with the new consumer id.
     */
    private var userId: String? = null
    // The values of the latest login, read by the observers that each view adds once.
    private var fbAccessToken: String? = null
    private var linkedInAccessToken: String? = null
    private var linkedInSocialUserInfo: SocialUserInfo? = null
    /**
     * Obtained with ViewModelProvider(this), so it is scoped to the fragment and outlives each
     * view. That is why the observer guards check hasObservers before attaching again.
     */
    private var nonLoggedInViewModel: MplNonLoggedInViewModel? = null

    /**
     * Reset to false on every Google click. The first account result clears the cached token and
     * sets it to true, so the relaunched sign-in result goes to the backend instead of looping
     * through another clear.
     */
    private var isGoogleTokenRefreshed = false

    /**
     * Registered in onCreateView and launched only by signInGoogle. Its callback decides between a
     * token refresh and the social login.
     */
    var activityResultLauncherGoogle: ActivityResultLauncher<Intent>? = null

    /**
     * The lateinit buttons are assigned in initUI. Click handlers animate them, so they must not
     * be used before the view is built.
     */
    private lateinit var mGoogleSignIn: ImageButton
    private lateinit var mMoreOption: ImageView
    private lateinit var mFacebookLogin: ImageView
    private lateinit var mAppleSignIn: ImageView

    /**
     * Request codes travel as REQUEST_CODE extras on launched intents, and handleActivityResult
     * compares the returned code against them.
     */
    companion object {
        private const val TAG = "MplNonLoggedInDashboardFragment"
        private const val LINKED_IN_REQUEST_CODE = 121
        private const val TWITTER_REQUEST_CODE = 127
        private const val APPLE_LOGIN_REQUEST_CODE = 138
        private const val GOOGLE_LOGIN_REQUEST_CODE = 122
    }


    /**
     * Fetches the accepted-terms details that decide where a fresh social login lands. It is
     * skipped when the config flag isSplashed reads true.
     */
    private fun callPreferenceApi() {
        if(!ConfigManager.getBoolean("splashAndForceUpgrade", "isSplashed", false)) {
            val userId = PreferenceUtil.instance().getStringParam("USER_ID")
            val sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")
            // Both stored values must differ from the text "null", which this code also writes to
            // mark preferences as unset (for example default_fuel_grade, and the PROFILE_LIST
            // check).
            if (userId != "null" && sessionToken != "null") {
                Utility.showProgressDialog(mMplBaseActivity)
                if (Utility.isNetworkAvailable(mMplBaseActivity)) {
                    nonLoggedInViewModel?.fetchUserPreferenceDetails(userId, sessionToken)
                    // The observers are attached after the request is sent. LiveData still hands
                    // the latest value to an observer that joins late, so an early answer is not
                    // lost.
                    getUserPreferenceDetailsResponse()
                } else {
                    Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
                }
            }
        }
    }

    /**
     * GoogleAuthUtil.clearToken is a blocking call that must not run on the main thread, so it
     * runs on a plain background thread. The sign-in is then relaunched on the UI thread, and only
     * while the fragment is still added.
     */
    private fun callRefreshToken(idToken: String) {
        Thread {
            if (!isGoogleTokenRefreshed) {
                // A failed clear (no Play services, network or auth error) or a fragment detached
                // meanwhile ends the attempt, only logged, as a failed Google sign-in is.
                try {
                    GoogleAuthUtil.clearToken(requireContext(), idToken)
                    // Setting the flag before the relaunch makes the next Google result go to
                    // getGoogleDetails instead of clearing the token again.
                    isGoogleTokenRefreshed = true
                    requireActivity().runOnUiThread { if (isAdded) signInGoogle() }
                } catch (e: Exception) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e)
                }
            }
        }.start()
    }

    private fun extractLinkedInEmailAddressFromJson(emailAddressObj: JSONObject?, linkedInUserInfo: SocialUserInfo) {
        if (emailAddressObj != null && emailAddressObj.has("elements")) {
            try {
                val elementsArray = emailAddressObj.getJSONArray("elements")
                if (elementsArray.length() > 0) {
                    val jsonObject = elementsArray.getJSONObject(0)
                    if (jsonObject != null && jsonObject.has("handle~")) {
                        val emailObject1 = jsonObject.getJSONObject("handle~")
                        if (emailObject1.has("emailAddress")) {
                            val emailAddress = emailObject1.getString("emailAddress")
                            if (!TextUtils.isEmpty(emailAddress)) {
                                linkedInUserInfo.setmEmail(emailAddress)
                                // On success the progress dialog closes, the SSO type is recorded
                                // again as LinkedIn, and the user, with the name and token already
                                // set by getLinkedInUserLiteProfile, goes to the backend login.
                                Utility.hideProgressDialog()
                                PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "LinkedIn")
                                socialLoginApiCal(linkedInUserInfo)
                                AppLog.printLog(
                                    "emailAddress",
                                    AppLog.getClassName(),
                                    AppLog.getMethodName(),
                                    AppLog.getLineNumber(),
                                    emailAddress
                                )
                            } else {
                                showLinkedInNoEmailError()
                            }
                        } else {
                            showLinkedInNoEmailError()
                        }
                    } else {
                        showLinkedInNoEmailError()
                    }
                } else {
                    showLinkedInNoEmailError()
                }
            } catch (exception: JSONException) {
                Utility.hideProgressDialog()
                showErrorDialog()
                AppLog.printLog(
                    "Exception",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    exception
                )
            }
        } else {
            Utility.hideProgressDialog()
            showErrorDialog()
        }
    }

    /**
     * Registers the single Facebook callback for this view. A success passes the access token
     * string to getEmailIdUsingFB, a cancel is only logged, and an error shows the SDK message
     * with an empty title.
     */
    private fun facebookLogin() {
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()


        loginManager!!.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                getEmailIdUsingFB(loginResult.accessToken.token)
            }

            override fun onCancel() {
                AppLog.printLog(
                    TAG,
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    "Facebook Login Cancelled"
                )
            }

            override fun onError(exception: FacebookException) {
                AppLog.printLog(
                    TAG,
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    "Facebook Login Error " + exception.message
                )
                Utility.showAlertMessage(mMplBaseActivity, exception.message, "")
            }
        })
    }

    /**
     * Runs after the Google request code returns. It asks for a new session using the stored user
     * id and auth token. When USER_ID reads "null", nothing happens and no message is shown.
     */
    private fun generateSessionToken() {
        val userId = PreferenceUtil.instance().getStringParam("USER_ID")
        val sessionToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")

        if (userId != "null") {
            if (Utility.isNetworkAvailable(mMplBaseActivity)) {
                Utility.showProgressDialog(activity)
                // The progress dialog opened just above is closed by each of the three session
                // observers attached in invokeSessionTokenResponse.
                nonLoggedInViewModel?.invokeSession(userId, sessionToken)
                invokeSessionTokenResponse()
            } else {
                Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
            }
        }

    }

    /**
     * Reads the token the LinkedIn web screen put in its result. A non-empty token starts the
     * profile fetch. The expiry time is only logged and is not stored.
     */
    private fun getAccessTokenFromLinkedInWeb(data: Intent?) {
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (bundle.containsKey("LINKED_IN_ACCESS_TOKEN")) {
                    val liAccessToken = bundle.getString("LINKED_IN_ACCESS_TOKEN")
                    if (!TextUtils.isEmpty(liAccessToken)) {
                        getUserDataUsingLinkedinAPI(liAccessToken!!)
                    }
                    // Only whether a token arrived is logged, never the token itself
                    AppLog.printLog(
                        "liAccessToken",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        if (TextUtils.isEmpty(liAccessToken)) "empty" else "received"
                    )
                }
                if (bundle.containsKey("LINKED_IN_EXPIRY_TIME")) {
                    val liExpiryTime = bundle.getLong("LINKED_IN_EXPIRY_TIME")
                    AppLog.printLog(
                        "liExpiryTime",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        liExpiryTime.toString()
                    )
                }
            }
        }

    }

    /**
     * If the web screen returned TWITTER_OAUTH_TOKEN, that token and its verifier are exchanged
     * for an access token. Without that key, the flow starts over with a new request token. A null
     * intent does nothing further here.
     */
    private fun getAccessTokenFromTwitterWeb(data: Intent?) {
        Utility.showProgressDialog(activity)
        if (data != null) {
            val bundle = data.extras
            if (bundle != null && bundle.containsKey("TWITTER_OAUTH_TOKEN")) {
                getAccessTokenUsingAuthCode(
                    bundle.getString("TWITTER_OAUTH_TOKEN"),
                    bundle.getString("TWITTER_OAUTH_VERIFIER")
                )
            } else {
                loginViaTwitterAPI()
            }
        }
    }

    private fun getAccessTokenUsingAuthCode(oauthToken: String?, oauthVerifier: String?) {
        Utility.showProgressDialog(activity)
        if (Utility.isNetworkAvailable(activity)) {
            // The second argument is passed as an empty string. Only the token and the verifier
            // from the web screen are sent.
            nonLoggedInViewModel?.getAccessTokenUsingAuthCode(oauthToken, "", oauthVerifier)
            getAccessTokenUsingAuthCodeResponse()
        } else {
            Utility.hideProgressDialog()
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun getAccessTokenUsingAuthCodeResponse() {
        // Observed once per view: a later request is answered through the same observers, as a new
        // observer would take the last answer again at once.
        if (nonLoggedInViewModel?.getAccessTokenResponseLiveData()?.hasObservers() == true) return
        nonLoggedInViewModel?.getAccessTokenResponseLiveData()?.observe(viewLifecycleOwner) { response ->
            Utility.hideProgressDialog()
            // The body is form-encoded text. For example, "oauth_token=abc&oauth_token_secret=def"
            // splits on "&" into two pairs, and the part after "=" of the first and second pairs
            // gives oauthToken "abc" and oauthSecretToken "def". dropLastWhile drops empty pieces
            // left by a trailing separator.
            if (response.body() != null) {
                val tokensResponse = response.body() as CharSequence
                val tokens = tokensResponse.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                oauthToken = tokens[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
                oauthSecretToken = tokens[1].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1]
                // The pair is saved to preferences here and again after the email arrives. Then it
                // is handed to the email request.
                PreferenceUtil.instance().saveStringParam("TWITTER_OAUTH_TOKEN", oauthToken)
                PreferenceUtil.instance()
                    .saveStringParam("TWITTER_OAUTH_TOKEN_SECRET", oauthSecretToken)
                getEmailIdFromTwitter(oauthToken.toString(), oauthSecretToken.toString())
            }
        }

        nonLoggedInViewModel?.getAccessTokenFailureResponseLiveData()?.observe(viewLifecycleOwner) {
            Utility.hideProgressDialog()
        }
    }

    /**
     * The user info already carries the name and token. The email request's answer completes it
     * through getLinkedInUserEmailAddressResponse. When offline, the alert is shown only while the
     * fragment is added and the host activity is set.
     */
    private fun getEmailAddress(liAccessToken: String?, linkedInUserInfo: SocialUserInfo) {
        if (Utility.isNetworkAvailable(activity)) {
            nonLoggedInViewModel?.getLinkedInUserEmailAddress(liAccessToken)
            getLinkedInUserEmailAddressResponse(linkedInUserInfo)
        } else if (mMplBaseActivity != null && isAdded) {
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun getEmailIdFromTwitter(oauthToken: String?, oauthSecretToken: String?) {
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity)
            // Both tokens are dereferenced with `!!`, so this relies on the access-token observer
            // having filled them.
            nonLoggedInViewModel?.getEmailIdFromTwitter(oauthToken!!, oauthSecretToken!!)
            getEmailIdFromTwitterResponse()
        } else {
            Utility.hideProgressDialog()
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun getEmailIdFromTwitterResponse() {
        // Observed once per view; the observers read the token pair of the latest login.
        if (nonLoggedInViewModel?.getTwitterEmailResponseLiveData()?.hasObservers() == true) return
        nonLoggedInViewModel?.getTwitterEmailResponseLiveData()?.observe(viewLifecycleOwner) { response ->
            Utility.hideProgressDialog()
            // Only an HTTP 200 with a body is handled. A JSON body without "email" or "name"
            // throws in getString and ends in the catch, which only closes the progress dialog.
            if (response.code() == 200 && response.body() != null) {
                try {
                    val twitterObject = JSONObject(response.body().toString())
                    PreferenceUtil.instance().saveStringParam("TWITTER_OAUTH_TOKEN", oauthToken)
                    PreferenceUtil.instance()
                        .saveStringParam("TWITTER_OAUTH_TOKEN_SECRET", oauthSecretToken)

                    val twitterUserInfo = SocialUserInfo()
                    twitterUserInfo.setmEmail(twitterObject.getString("email"))
                    twitterUserInfo.setmFirstName(twitterObject.getString("name"))
                    // The last name is set to a single space, because only the "name" field is
                    // read for the first name. The consumer key and secret come from the
                    // application object and travel with the tokens to the backend.
                    twitterUserInfo.setmLastName(" ")
                    twitterUserInfo.consumerKey = FirstFuelApplication.getInstance().mplTwitterKey
                    twitterUserInfo.consumerSecret =
                        FirstFuelApplication.getInstance().mplTwitterSecretKey
                    twitterUserInfo.accessToken = oauthToken
                    twitterUserInfo.tokenSecret = oauthSecretToken
                    if (!TextUtils.isEmpty(twitterUserInfo.getmEmail())) {
                        if (!TextUtils.isEmpty(twitterUserInfo.getmFirstName())) {
                            socialLoginApiCal(twitterUserInfo)
                        } else {
                            showErrorDialog()
                        }
                    } else {
                        // An empty email clears stored Twitter cookies and shows the not-found
                        // message. The message is skipped while the force-upgrade screen is up or
                        // the fragment is detached.
                        Utility.clearTwitterCookies()
                        if (isAdded && !FirstFuelApplication.getInstance().ismForceUpgradeUiShown()) {
                            Utility.showAlertMessage(
                                mMplBaseActivity,
                                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.twitter_email_not_found_err_msg),
                                ""
                            )
                        }
                    }
                } catch (e: JSONException) {
                    Utility.hideProgressDialog()
                    e.printStackTrace()
                }
            }
        }

        // A failed email read invalidates the current token pair. The invalidate observer then
        // restarts the whole Twitter login when the answer carries an access_token.
        nonLoggedInViewModel?.getTwitterEmailFailureResponseLiveData()?.observe(viewLifecycleOwner) {
            invalidateTwitterAccessToken(oauthToken, oauthSecretToken)
            Utility.hideProgressDialog()
        }
    }

    /**
     * The Facebook token is sent to the view model to read the profile. getFacebookLoginResponse
     * stores the token in fbAccessToken for its single observer.
     */
    private fun getEmailIdUsingFB(loginResultToken: String?) {
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity)
            nonLoggedInViewModel?.getEmailIdUsingFB(loginResultToken!!)
            getFacebookLoginResponse(loginResultToken)
        } else {
            Utility.hideProgressDialog()
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun getFacebookLoginResponse(loginResultToken: String?) {
        // Observed once per view; the observer takes the token of the latest login.
        fbAccessToken = loginResultToken
        if (nonLoggedInViewModel?.getFBEmailResponseLiveData()?.hasObservers() == true) return
        nonLoggedInViewModel?.getFBEmailResponseLiveData()?.observe(viewLifecycleOwner) { resFacebook ->
            try {
                // The body is read as text, so a null body becomes "null". That fails to parse and
                // lands in the catch, which shows the generic social failure.
                val twitterObject = JSONObject(resFacebook.body().toString())
                // Without an "email" key, the Facebook email-not-found message is shown. With it,
                // "first_name" and "last_name" must also exist, or getString throws and the catch
                // shows the generic social failure.
                if (twitterObject.has("email")) {
                    val userInfo = SocialUserInfo()
                    userInfo.setmEmail(twitterObject.getString("email"))
                    userInfo.setmFirstName(twitterObject.getString("first_name"))
                    userInfo.setmLastName(twitterObject.getString("last_name"))
                    userInfo.accessToken = fbAccessToken
                    userInfo.tokenSecret = ""
                    // An empty email clears cookies and shows the not-found message. A present
                    // email with an empty first or last name shows the generic failure. Only when
                    // all three are non-empty does the backend login run.
                    if (!TextUtils.isEmpty(userInfo.getmEmail())) {
                        if (!TextUtils.isEmpty(userInfo.getmFirstName()) && !TextUtils.isEmpty(userInfo.getmLastName())) {
                            socialLoginApiCal(userInfo)
                        } else {
                            showErrorDialog()
                            Utility.hideProgressDialog()
                        }
                    } else {
                        Utility.clearTwitterCookies()
                        if (isAdded && !FirstFuelApplication.getInstance().ismForceUpgradeUiShown()) {
                            Utility.showAlertMessage(
                                mMplBaseActivity,
                                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.facebook_email_not_found_msg),
                                ""
                            )
                        }
                        Utility.hideProgressDialog()
                    }
                } else {
                    Utility.showAlertMessage(
                        mMplBaseActivity,
                        getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.facebook_email_not_found_msg),
                        ""
                    )
                    Utility.hideProgressDialog()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                showErrorDialog()
                Utility.hideProgressDialog()
            }
        }

        // A failed profile read closes the dialog and shows the common network-failure alert
        // instead of the social failure message.
        nonLoggedInViewModel?.getFBEmailFailureResponseLiveData()?.observe(viewLifecycleOwner) {
            Utility.hideProgressDialog()
            Utility.showNetworkFailureAlertMessage(mMplBaseActivity)
        }
    }

    /**
     * Records "google" as the SSO type and uses the Google id token as the access token. An empty
     * email sends nothing and shows nothing, and the progress state is left as it was.
     */
    private fun getGoogleDetails(email: String?, firstName: String?, lastName: String?, idToken: String?) {
        PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "google")
        val google = SocialUserInfo()
        google.setmEmail(email)
        google.setmFirstName(firstName)
        google.setmLastName(lastName)
        google.accessToken = idToken
        if (!TextUtils.isEmpty(email)) {
            socialLoginApiCal(google)
        }
    }

    private fun getLinkedInUserEmailAddressResponse(linkedInUserInfo: SocialUserInfo) {
        // Observed once per view; the observer takes the user of the latest login.
        linkedInSocialUserInfo = linkedInUserInfo
        if (nonLoggedInViewModel?.getLinkedInUserEmailAddressResponseLiveData()?.hasObservers() == true) return
        // Parses the email response and passes it to extractLinkedInEmailAddressFromJson with the
        // user stored in linkedInSocialUserInfo. A non-successful response with a body does
        // nothing here.
        nonLoggedInViewModel?.getLinkedInUserEmailAddressResponseLiveData()?.observe(viewLifecycleOwner) { response ->

            if (response.isSuccessful && response.body() != null) {
                try {
                    val emailAddressObj = JSONObject(response.body().toString())
                    extractLinkedInEmailAddressFromJson(emailAddressObj, linkedInSocialUserInfo!!)
                } catch (exception: JSONException) {
                    AppLog.printLog(
                        "Exception",
                        AppLog.getClassName(),
                        AppLog.getMethodName(),
                        AppLog.getLineNumber(),
                        exception
                    )
                }
                // The raw response body is logged after every successful answer, including one
                // that failed to parse.
                AppLog.printLog(
                    TAG,
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    response.body().toString()
                )
            }
        }

        // A failed email request closes the dialog and shows the generic social failure message.
        nonLoggedInViewModel?.getLinkedInUserEmailAddressFailureResponseLiveData()?.observe(
            viewLifecycleOwner
        ) {
            Utility.hideProgressDialog()
            showErrorDialog()
        }
    }

    /**
     * Reads "firstName" and "lastName" as nested objects, or uses null when a key is absent, and
     * lets CommonUtils.extractDataFromJsonResponse turn each into text. The "id" is saved as
     * LINKED_IN_URN. Malformed JSON is only logged and stops the flow before the email request.
     */
    private fun getLinkedInUserLiteProfile(response: Response<JsonObject>, liAccessToken: String?) {
        val linkedInUserInfo = SocialUserInfo()
        try {
            if (response.body() != null) {
                val linkedInUserLiteProfileObj = JSONObject(response.body().toString())
                val linkedInUserFirstName =
                    if (linkedInUserLiteProfileObj.has("firstName")) linkedInUserLiteProfileObj.getJSONObject(
                        "firstName"
                    ) else null
                val linkedInUserLastName =
                    if (linkedInUserLiteProfileObj.has("lastName")) linkedInUserLiteProfileObj.getJSONObject(
                        "lastName"
                    ) else null
                if (linkedInUserLiteProfileObj.has("id")) {
                    val urn = linkedInUserLiteProfileObj.getString("id")
                    PreferenceUtil.instance().saveStringParam("LINKED_IN_URN", urn)
                }

                val linkedInUserFirstNameExtracted =
                    CommonUtils.extractDataFromJsonResponse(linkedInUserFirstName)
                val linkedInUserLastNameExtracted =
                    CommonUtils.extractDataFromJsonResponse(linkedInUserLastName)

                linkedInUserInfo.setmFirstName(linkedInUserFirstNameExtracted)
                linkedInUserInfo.setmLastName(linkedInUserLastNameExtracted)
                linkedInUserInfo.accessToken = liAccessToken

                getEmailAddress(liAccessToken, linkedInUserInfo)
            }
        } catch (exception: JSONException) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                exception
            )
        }

    }

    private fun getLinkedInUserResponse(liAccessToken: String?) {
        // Observed once per view; the observer takes the token of the latest login.
        linkedInAccessToken = liAccessToken
        // Unlike the other Twitter and LinkedIn steps, the view model is dereferenced with `!!`
        // here, so this step needs onCreateView to have run.
        if (nonLoggedInViewModel!!.getLinkedInUserResponseLiveData().hasObservers()) return
        nonLoggedInViewModel!!.getLinkedInUserResponseLiveData().observe(viewLifecycleOwner) {
            if (it.isSuccessful && it.body() != null) {
                // Only a successful response with a body moves on to the lite-profile parse. Other
                // answers end silently here.
                getLinkedInUserLiteProfile(it, linkedInAccessToken)
            }
        }
        // The failure observer closes the dialog, shows the generic social failure and logs
        // "response null".
        nonLoggedInViewModel!!.getLinkedInUserFailureResponseLiveData().observe(viewLifecycleOwner) {
            Utility.hideProgressDialog()
            showErrorDialog()
            AppLog.printLog(
                TAG,
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                "response null"
            )
        }
    }

    private fun getRequestTokenResponse() {
        // Observed once per view: a later request is answered through the same observers, as a new
        // observer would take the last (stale) token again at once.
        if (nonLoggedInViewModel?.getRequestTokenResponseLiveData()?.hasObservers() == true) return
        // The request-token body must split into exactly three "&" pairs. For example,
        // "k1=t&k2=s&k3=v" gives requestToken "t" and secret "s" for the web page. A body with two
        // or four pairs only closes the progress dialog.
        nonLoggedInViewModel?.getRequestTokenResponseLiveData()?.observe(viewLifecycleOwner) { response ->
            Utility.hideProgressDialog()
            if (response.body() != null) {
                val tokensResponse = response.body() as CharSequence
                val tokens =
                    tokensResponse.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (tokens.size == 3) {
                    val requestToken = tokens[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    val requestTokenSecret = tokens[1].split("=".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()[1]
                    goToTwitterWP(requestToken, requestTokenSecret)
                }
            }
        }

        nonLoggedInViewModel?.getRequestTokenFailureResponseLiveData()?.observe(viewLifecycleOwner) {
            Utility.hideProgressDialog()
            showErrorDialog()
        }
    }

    private fun getSocialLoginResponse() {
        // The observers are attached only while the fragment is visible, and once per view, so a
        // later login is answered through the same observers. When it is not visible, a social
        // login result is never handled here.
        if (isVisible && !nonLoggedInViewModel!!.getSocialLoginResponseLiveData().hasObservers()) {
            // A success clears the application's session-expired flag before the body, cast to
            // CommonResponse, is checked for its status code.
            nonLoggedInViewModel!!.getSocialLoginResponseLiveData().observe(viewLifecycleOwner) {
                Utility.hideProgressDialog()
                FirstFuelApplication.getInstance().setSessionExpired(false)
                val response = it.body() as CommonResponse?
                handleSocialLoginSuccessResponse(response)
            }

            // A failure resets IS_PRE_AUTH_SCREEN_SHOWN and lets
            // Utility.handleErrorForBaseResponseType show the backend error. KEY_SSO_TYPE is kept.
            nonLoggedInViewModel!!.getSocialLoginFailureResponseLiveData().observe(viewLifecycleOwner) {
                PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false)
                Utility.hideProgressDialog()
                Utility.handleErrorForBaseResponseType(mMplBaseActivity, it)
            }

            // The error path also clears KEY_SSO_TYPE, so a failed attempt does not leave the
            // chosen provider recorded, and it shows the common network alert.
            nonLoggedInViewModel!!.getSocialLoginErrorResponseLiveData().observe(viewLifecycleOwner) {
                PreferenceUtil.instance().clearPrefWithKeyList(listOf("KEY_SSO_TYPE"))
                PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", false)
                Utility.hideProgressDialog()
                Utility.showNetworkFailureAlertMessage(mMplBaseActivity)
            }
        }

    }

    /**
     * Starts LinkedIn step two: the token fetches the lite profile, which then leads to the email
     * request and finally the backend login.
     */
    private fun getUserDataUsingLinkedinAPI(liAccessToken: String) {
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity)
            nonLoggedInViewModel?.getLinkedInUserData(liAccessToken)
            getLinkedInUserResponse(liAccessToken)
        } else {
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun getUserPreferenceDetailsResponse() {
        // The same visibility and once-per-view rule applies to the preference response.
        if (isVisible && !nonLoggedInViewModel!!.getPreferenceDetailsResponseLiveData().hasObservers()) {
            nonLoggedInViewModel!!.getPreferenceDetailsResponseLiveData().observe(viewLifecycleOwner) {
                Utility.hideProgressDialog()
                if (it != null) {
                    val response = it.body() as CommonResponse?
                    if (response != null && response.responseData != null) {
                        // The app's current terms version comes from a string resource.
                        // setCurrentTncVersion compares it with the version the user last
                        // accepted.
                        val tnCVersionKey = getStringNoDefaultValue(this,R.string.tnc_version_key)
                        if (response.responseData.acceptances != null) {
                            val acceptances: List<Acceptances> = response.responseData.acceptances
                            // Only the first acceptance is read. An empty list, a null version or
                            // a missing list passes empty strings. Empty strings become saved
                            // version "0" with acceptance type "", which opens the terms screen. A
                            // null response or null responseData navigates nowhere.
                            if (!acceptances.isEmpty() && acceptances[0].acceptanceVersion != null) {
                                val acceptanceVersion = response.responseData.acceptances[0]?.acceptanceVersion
                                val acceptanceType = response.responseData.acceptances[0]?.acceptanceType
                                setCurrentTncVersion(tnCVersionKey, acceptanceVersion, acceptanceType)
                            } else {
                                setCurrentTncVersion(tnCVersionKey,"","")
                            }
                        } else {
                            setCurrentTncVersion(tnCVersionKey,"","")
                        }
                    }
                }
            }
            nonLoggedInViewModel!!.getPreferenceDetailsFailureResponseLiveData().observe(
                viewLifecycleOwner
            ) {
                Utility.hideProgressDialog()
            }
        }
    }

    /**
     * Opens the Twitter authorization page with the request token pair. The result comes back
     * through the shared launcher under TWITTER_REQUEST_CODE.
     */
    private fun goToTwitterWP(oauthToken: String?, oauthSecretToken: String?) {
        val intent = Intent(mMplBaseActivity, MplTwitterWebViewActivity::class.java)
        intent.putExtra("OAUTH_TOKEN", oauthToken)
        intent.putExtra("OAUTH_TOKEN_SECRET", oauthSecretToken)
        intent.putExtra("REQUEST_CODE", TWITTER_REQUEST_CODE)
        nonLoggedInDashboardFragmentActivityResultLauncher!!.launch(intent)
    }

    /**
     * Each code is checked with its own if, and the request codes differ, so at most one branch
     * runs. Code 101 triggers the profile-completion call and then the dashboard.
     */
    private fun handleActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode == 101) {
            mMplBaseActivity!!.callProfileCompletionApi()
            navigateToDashBoardScreen()
        }

        if (requestCode == LINKED_IN_REQUEST_CODE) {
            Utility.hideProgressDialog()
            getAccessTokenFromLinkedInWeb(data)
        }
        if (requestCode == TWITTER_REQUEST_CODE) {
            Utility.hideProgressDialog()
            getAccessTokenFromTwitterWeb(data)
        }
        if (requestCode == APPLE_LOGIN_REQUEST_CODE) {
            Utility.hideProgressDialog()
            handleAppleLoginIntentData()
        }
        // The Google request code leads to a session refresh with stored credentials, not to the
        // social login.
        if(requestCode == GOOGLE_LOGIN_REQUEST_CODE) {
            generateSessionToken()
        }
    }

    /**
     * The Apple screen's outcome is read from the "Apple Sign In UID" preference, not from the
     * result intent. Only a non-empty UID builds CommonUtils' verify request and sends it to the
     * backend login.
     */
    private fun handleAppleLoginIntentData() {
        val appleUid = PreferenceUtil.instance().getStringParam("Apple Sign In UID",null)
        if (!TextUtils.isEmpty(appleUid)) {
            Utility.showProgressDialog(requireActivity())
            val socialLoginRequest = CommonUtils.getAppleSignInVerifyUserRequest()
            socialLoginApiCal(socialLoginRequest)
        }
    }

    /**
     * Decides the screen after a social login. For example, current "3.1" and saved "3.0" with
     * type "TNC" give 3.1 > 3.0, which opens re-consent. Type "" opens the terms screen. Any other
     * type, including null, or a version that is not newer goes to the dashboard.
     */
    private fun handleCurrentTncVersionNavigation(
        currentTncVersion: String?,
        savedTncVersion: String,
        acceptanceType: String?
    ) {
        var currentTncVersion = currentTncVersion
        try {
            // A null or empty current version is treated as "0". It is then never greater than a
            // saved version, so that case cannot trigger re-consent.
            if (currentTncVersion == null || TextUtils.isEmpty(currentTncVersion)) {
                currentTncVersion = "0"
            }
            if (("TNC" == acceptanceType) && currentTncVersion.toFloat() > savedTncVersion.toFloat()) {
                PreferenceUtil.instance().saveBooleanParam("reconsent_screen", true)
                val intent =
                    Intent(mMplBaseActivity, MplReConsentTermsAndConditionActivity::class.java)
                intent.putExtra("IS_TNC_VERSION_UPDATED", true)
                intent.putExtra("from_login_screen", true)
                startActivity(intent)
            } else if ("" == acceptanceType) {
                PreferenceUtil.instance().saveBooleanParam("reconsent_screen", true)
                val intent = Intent(activity, MplTermsAndConditionActivity::class.java)
                intent.putExtra("isFromNLID", true)
                startActivity(intent)
            } else navigateToDashBoardScreen()
        } catch (ex: NumberFormatException) {
            AppLog.printLog(
                "Exception",
                AppLog.getClassName(),
                AppLog.getMethodName(),
                AppLog.getLineNumber(),
                ex
            )
        }
    }

    /**
     * Utility.clearKeyFlags receives the new consumer id and the user id read in onCreateView,
     * before USER_ID is overwritten below. The id is written both to PreferenceUtil and to
     * SharedPreferenceManager.
     */
    private fun handleSocialLoginResponse(response: CommonResponse) {
        Utility.clearKeyFlags(response.responseData.consumerId, userId)
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false)
        PreferenceUtil.instance().saveBooleanParam("IS_SOCIAL_LOGGED_IN", true)
        PreferenceUtil.instance().saveStringParam("USER_ID", response.responseData.consumerId)
        SharedPreferenceManager.setStringValue(
            mMplBaseActivity,
            "USER_ID",
            response.responseData.consumerId
        )
        PreferenceUtil.instance()
            .saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", response.responseData.sessionToken)
        PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true)
        PreferenceUtil.instance().saveBooleanParam("MFA_SAVE_NEXT_TIME", false)
        // The default fuel grade is reset to the "null" marker for the newly signed-in account.
        PreferenceUtil.instance().saveStringParam("default_fuel_grade", "null")
        FirstFuelApplication.getInstance().setmLoginViaSocialFlow(true)
        FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false)
        mMplBaseActivity!!.callProfileCompletionApi()
        // PROFILE_LIST is seeded from the configured profile-completion list only while it still
        // reads "null", so an existing list is kept.
        if ("null".equals(
                PreferenceUtil.instance().getStringParam("PROFILE_LIST"),
                ignoreCase = true
            )
        ) {
            val profileCompletionModelList: ArrayList<ProfileCompletionModel> =
                FirstFuelApplication.getInstance()
                    .getmConfigurations().profileCompletionConfigDetailsList
            PreferenceUtil.instance()
                .saveStringParam("PROFILE_LIST", GsonUtil.toJson(profileCompletionModelList))
        }
        // Navigation is left to the preference response. It calls setCurrentTncVersion, which
        // picks the re-consent screen, the terms screen or the dashboard.
        callPreferenceApi()
    }

    /**
     * Only status code "201", compared case-insensitively, completes the login. Any other code, an
     * empty code or a null body does nothing visible, and the progress dialog was already closed
     * by the observer.
     */
    private fun handleSocialLoginSuccessResponse(response: CommonResponse?) {
        if (response != null) {
            if (!TextUtils.isEmpty(response.statusCode)) {
                if (response.statusCode.equals(
                        "201",
                        ignoreCase = true
                    )
                ) {
                    // A non-null message is shown in a dialog titled with the login notification,
                    // and the session is stored only after that dialog's button is pressed.
                    if (response.message == null) {
                        handleSocialLoginResponse(response)
                    } else {
                        Utility.showAlertMessage(
                            activity, response.message,
                            getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.login_notification)
                        ) { dialog, which ->
                            dialog.dismiss()
                            handleSocialLoginResponse(response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered from onAttach, before the fragment is started, which registerForActivityResult
     * requires. A result is used only if it has data, carries REQUEST_CODE and is RESULT_OK.
     * Otherwise it is dropped, and a missing code reads as 0, which matches no branch.
     */
    private fun initActivityResult() {
        nonLoggedInDashboardFragmentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            if (result.data != null) {
                val data = result.data
                if (data!!.hasExtra("REQUEST_CODE")) {
                    val requestCode = data.getIntExtra("REQUEST_CODE", 0)
                    if (resultCode == Activity.RESULT_OK) {
                        handleActivityResult(requestCode, data)
                    }
                }
            }
        }
    }

    /**
     * Hides the shared header. Each single sign-on button shows only when its Config flag is on.
     * Twitter and LinkedIn have no button here and are reached only through the more-options
     * dialog.
     */
    private fun initUI(view: View) {
        mMplBaseActivity!!.setHeaderViewVisibility(false)

        // Guest fuelling btn
        val mStartOptionButton =
            view.findViewById<ImageView>(R.id.dashboard_start_option_inner_img)
        mStartOptionButton.setOnClickListener { onGCOButtonClicked() }

        // Register btn
        val mRegisterBtn = view.findViewById<Button>(R.id.dashboard_register_btn)

        // Login btn
        val mLoginBtn = view.findViewById<Button>(R.id.dashboard_login)

        // apple login btn
        mAppleSignIn = view.findViewById(R.id.dashboard_register_apple)
        mAppleSignIn.visibility =
            if (Config.isAppleSignInEnabled()) View.VISIBLE else View.GONE

        // facebook login btn
        mFacebookLogin = view.findViewById(R.id.dashboard_register_facbook)
        mFacebookLogin.visibility =
            if (Config.isFacebookEnabled()) View.VISIBLE else View.GONE

        // more sign-in options btn
        mMoreOption = view.findViewById(R.id.dashboard_more)
        mMoreOption.setOnClickListener { ssoLoginOptionClick() }

        // google login btn
        mGoogleSignIn = view.findViewById(R.id.dashboard_register_google)

        // For the UK product, the "or login with" label is lowercased using the device's default
        // locale.
        if (Utility.isProductTypeUk()) {
            val orWith = view.findViewById<TextView>(R.id.or_login_with_text_view)
            orWith.text =
                getStringNoDefaultValue(this,R.string.or_login_with)
                    .lowercase(Locale.getDefault())
        }

        mGoogleSignIn.visibility =
            if (Config.isGoogleSignInEnabled()) View.VISIBLE else View.GONE

        mRegisterBtn.setOnClickListener { onRegisterBtnClick() }
        mGoogleSignIn.setOnClickListener { onGoogleLoginClick() }
        mLoginBtn.setOnClickListener { view2: View ->
            onLoginBtnClick(
                view2
            )
        }
        mAppleSignIn.setOnClickListener { onAppleSignInClick() }
        mFacebookLogin.setOnClickListener { onFacebookLoginClick() }

        val greetingText = view.findViewById<TextView>(R.id.dashboard_greeting_msg)
        greetingText.text = Utility.getGreetingMsg(isAdded, context, false)
        // Each time the view is built, the stored state is marked as logged out, and the websocket
        // authorization and app-timeout flags are cleared.
        PreferenceUtil.instance().saveBooleanParam("AUTHORIZE_GCO_WEBSOCKET", false)
        PreferenceUtil.instance().saveBooleanParam("IS_APP_TIMEDOUT", false)
        PreferenceUtil.instance().saveBooleanParam("LOG_OUT", true)
    }

    /**
     * Invalidates the token pair whose email read failed. Its observer restarts the Twitter login
     * when the answer holds an access_token.
     */
    private fun invalidateTwitterAccessToken(oauthToken: String?, oauthSecretToken: String?) {
        if (Utility.isNetworkAvailable(activity)) {
            Utility.showProgressDialog(activity)
            nonLoggedInViewModel?.invalidateTwitterAccessToken(oauthToken!!, oauthSecretToken!!)
            invalidateTwitterAccessTokenResponse()
        } else {
            Utility.hideProgressDialog()
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    private fun invalidateTwitterAccessTokenResponse() {
        // Observed once per view, as the other Twitter steps are.
        if (nonLoggedInViewModel?.invalidateTwitterAccessTokenResponseLiveData()?.hasObservers() == true) return
        nonLoggedInViewModel?.invalidateTwitterAccessTokenResponseLiveData()?.observe(viewLifecycleOwner) { response ->
            Utility.hideProgressDialog()
            if (response.body() != null) {
                var tokens: JSONObject? = null
                try {
                    tokens = JSONObject(response.body().toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // A body that fails to parse leaves tokens null, so the restart is skipped. Only
                // the progress dialog, closed above, shows that the step ended.
                if (tokens != null && tokens.has("access_token")) {
                    loginViaTwitterAPI()
                }
            }
        }

        nonLoggedInViewModel?.invalidateTwitterAccessTokenFailureResponseLiveData()?.observe(viewLifecycleOwner) { Utility.hideProgressDialog() }
    }

    /**
     * Unlike the other responses, these three observers are attached without a hasObservers check.
     * Each session request therefore adds observers to the same view model LiveData for this view.
     */
    private fun invokeSessionTokenResponse() {
        nonLoggedInViewModel?.invokeSessionTokenResponseLiveData()?.observe(viewLifecycleOwner) { response ->
            Utility.hideProgressDialog()
            if (response != null) {
                val commonResponse = response.body() as CommonResponse?
                if (commonResponse != null && commonResponse.responseData != null) {
                    // A null session token is stored as an empty string rather than skipped, which
                    // replaces whatever token was stored before.
                    PreferenceUtil.instance().saveStringParam(
                        "LOGGED_IN_USER_AUTH_TOKEN",
                        if (commonResponse.responseData.sessionToken != null) commonResponse.responseData.sessionToken else ""
                    )
                    FirstFuelApplication.getInstance().setDashboardRefresh(true)
                    PreferenceUtil.instance().saveBooleanParam("LOG_OUT", false)
                    // Unlike the social login path, this path marks the pre-auth screen as shown
                    // and flags the dashboard for refresh. It then goes straight to the dashboard
                    // without a terms check.
                    PreferenceUtil.instance().saveBooleanParam("IS_PRE_AUTH_SCREEN_SHOWN", true)
                    PreferenceUtil.instance().saveBooleanParam("LOGGED_IN_SESSION", true)
                    if ("null".equals(
                            PreferenceUtil.instance().getStringParam("PROFILE_LIST"),
                            ignoreCase = true
                        )
                    ) {
                        val profileCompletionModelList: ArrayList<ProfileCompletionModel> =
                            FirstFuelApplication.getInstance()
                                .getmConfigurations().profileCompletionConfigDetailsList
                        PreferenceUtil.instance()
                            .saveStringParam(
                                "PROFILE_LIST",
                                GsonUtil.toJson(profileCompletionModelList)
                            )
                    }
                    FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(false)
                    mMplBaseActivity!!.callProfileCompletionApi()
                    navigateToDashBoardScreen()
                }
            }
        }

        nonLoggedInViewModel?.invokeSessionTokenFailureResponseLiveData()?.observe(viewLifecycleOwner) {response ->
            Utility.hideProgressDialog()
            Utility.handleErrorResponse(mMplBaseActivity, response)
        }

        nonLoggedInViewModel?.invokeSessionTokenErrorResponseLiveData()?.observe(viewLifecycleOwner) {
            Utility.hideProgressDialog()
            Utility.showNetworkFailureAlertMessage(mMplBaseActivity)
        }
    }

    /**
     * Records the register analytics event and opens registration with a slide-in-from-right
     * transition.
     */
    private fun launchRegisterActivity() {
        AnalyticsTracker.get().nonLoggedInRegisterBtn()
        startActivity(Intent(mMplBaseActivity, MplRegistrationActivity::class.java))
        mMplBaseActivity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


    /**
     * Opens a web view on the LinkedIn authorization URL built from the application's client id
     * and the redirect and scope strings. LINKED_IN_LOGIN_FLOW tells the web view which flow it
     * serves, and the result returns under LINKED_IN_REQUEST_CODE.
     */
    private fun loginUsingLinkedInWebAPI() {
        if (Utility.isNetworkAvailable(activity)) {
            val intent = Intent(mMplBaseActivity, MplWebViewActivity::class.java)
            intent.putExtra("LINKED_IN_LOGIN_FLOW", true)
            intent.putExtra(
                "URL",
                UrlUtility.getLinkedInAuthCodeURl(
                    FirstFuelApplication.getInstance().mplLinkedInClientId,
                    getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.linked_in_redirect_uri),
                    getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.LINKED_IN_SCOPE)
                )
            )
            intent.putExtra("REQUEST_CODE", LINKED_IN_REQUEST_CODE)
            nonLoggedInDashboardFragmentActivityResultLauncher!!.launch(intent)
        } else {
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    /**
     * Starts the Apple sign-in screen through the shared launcher. Its outcome is read later from
     * preferences by handleAppleLoginIntentData.
     */
    private fun loginViaAppleAPI() {
        if (Utility.isNetworkAvailable(mMplBaseActivity)) {
            val intent = Intent(mMplBaseActivity, MplAppleSignInActivity::class.java)
            intent.putExtra("REQUEST_CODE", APPLE_LOGIN_REQUEST_CODE)
            nonLoggedInDashboardFragmentActivityResultLauncher!!.launch(intent)
        } else {
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    /**
     * First of the Twitter steps: request token, authorization page, access token, email, then
     * backend login. It also serves as the restart point after a missing verifier token or a token
     * invalidation.
     */
    private fun loginViaTwitterAPI() {
        Utility.showProgressDialog(activity)
        if (Utility.isNetworkAvailable(activity)) {
            nonLoggedInViewModel?.getRequestToken()
            getRequestTokenResponse()
        } else {
            Utility.hideProgressDialog()
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.network_error_prompt2))
        }
    }

    /**
     * Sets the activity's current fragment before the transaction, and for a social login adds
     * from_menu "loadDashboard". commitAllowingStateLoss lets this run from LiveData callbacks
     * after state has been saved, though such a commit can be lost if the activity is later
     * restored.
     */
    private fun navigateToDashBoardScreen() {
        val fragment = MplDashboardFragment()
        mMplBaseActivity!!.currentFrament = fragment
        if (FirstFuelApplication.getInstance().ismLoginViaSocialFlow()) {
            val mBundle = Bundle()
            mBundle.putString("from_menu", "loadDashboard")
            fragment.arguments = mBundle
        }
        val ft = mMplBaseActivity!!.supportFragmentManager.beginTransaction()
        ft.replace(R.id.content_frame, fragment, MplDashboardFragment::class.java.simpleName)
        ft.commitAllowingStateLoss()
    }

    /**
     * Like the other single sign-on clicks, it closes the options dialog first, then animates the
     * tapped button, records the provider as KEY_SSO_TYPE and starts that provider's flow.
     */
    private fun onAppleSignInClick() {
        signInDialogDismiss()
        Utility.applyImageViewAnimationForSSOButtons(mAppleSignIn)
        PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "apple")
        AnalyticsTracker.get().appleSignIn()
        loginViaAppleAPI()
    }

    private fun onFacebookLoginClick() {
        signInDialogDismiss()
        Utility.applyImageViewAnimationForSSOButtons(mFacebookLogin)
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false)
        AppFlagHolder.getInstance().setAppStateForFingerprint(false)
        AnalyticsTracker.get().fbSignIn()
        PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "Facebook")
        FirstFuelApplication.getInstance().setSocialLoginFlow(true)
        // Facebook login is started for the application's current fragment and asks only for the
        // "email" read permission. The result reaches the callback registered in facebookLogin.
        loginManager!!.logInWithReadPermissions(
            FirstFuelApplication.getInstance().currentFragment,
            callbackManager!!,
            listOf("email")
        )
    }

    /**
     * The gcoEnabled feature flag defaults to false, so guest fuelling shows a disabled alert
     * unless the config turns it on. When enabled, it selects CREDIT as the card type, clears
     * PREAUTH and sets the fuel status to INIT before the terms screen.
     */
    private fun onGCOButtonClicked() {
        if (!ConfigManager.getBoolean("featureFlags", "gcoEnabled", false)) {
            DialogUtils.showAlert(
                mMplBaseActivity,
                "",
                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.text_disable_gco_alert),
                        getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.ok_btn), null, "", null, R.style.alertDialogThemeCustom
            )
        } else {
            AnalyticsTracker.get().guestFuelling()
            FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling("CREDIT")
            PreferenceUtil.instance().saveStringParam("PREAUTH", null)
            PreferenceUtil.instance().saveStringParam("FUEL_STATUS", FuellingStatus.INIT.toString())
            startActivity(Intent(mMplBaseActivity, MplGCOTermsConditionsActivity::class.java))
        }
    }

    /**
     * KEY_SSO_TYPE is not stored here. getGoogleDetails stores it once an account arrives.
     * Resetting the flag makes every click begin with a token clear.
     */
    private fun onGoogleLoginClick() {
        signInDialogDismiss()
        Utility.applyImageViewAnimationForSSOButtons(mGoogleSignIn)
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false)
        AppFlagHolder.getInstance().setAppStateForFingerprint(false)
        FirstFuelApplication.getInstance().setSocialLoginFlow(true)
        isGoogleTokenRefreshed = false
        signInGoogle()
    }

    /**
     * LinkedIn and Twitter animate the more-options button, because they are started from its
     * dialog and have no button of their own.
     */
    private fun onLinkedInLoginClick() {
        signInDialogDismiss()
        Utility.applyImageViewAnimationForSSOButtons(mMoreOption)
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false)
        AppFlagHolder.getInstance().setAppStateForFingerprint(false)
        PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "LinkedIn")
        AnalyticsTracker.get().linkedinSignIn()
        FirstFuelApplication.getInstance().setSocialLoginFlow(true)
        loginUsingLinkedInWebAPI()
    }

    /**
     * Opens the email login screen with a pull-up transition.
     */
    private fun onLoginBtnClick(view: View) {
        AnalyticsTracker.get().NLIDLogin()
        Utility.applyBtnAnimation(view)
        startActivity(Intent(mMplBaseActivity, MplLoginActivity::class.java))
        mMplBaseActivity!!.overridePendingTransition(
            R.anim.pull_up,
            R.anim.tutorial_push_up_unvisible
        )
    }

    /**
     * launchRegisterActivity records the same analytics event again, so one tap logs
     * nonLoggedInRegisterBtn twice.
     */
    private fun onRegisterBtnClick() {
        AnalyticsTracker.get().nonLoggedInRegisterBtn()
        launchRegisterActivity()
    }

    private fun onTwitterLoginClick() {
        signInDialogDismiss()
        Utility.applyImageViewAnimationForSSOButtons(mMoreOption)
        FirstFuelApplication.getInstance().setmShowBiometricToBeShown(false)
        AppFlagHolder.getInstance().setAppStateForFingerprint(false)
        PreferenceUtil.instance().saveStringParam("KEY_SSO_TYPE", "Twitter")
        AnalyticsTracker.get().twitterSignIn()
        FirstFuelApplication.getInstance().setSocialLoginFlow(true)
        loginViaTwitterAPI()
    }

    /**
     * Drops the first character of each non-empty version string before comparing. For example,
     * "x3.1" becomes "3.1". A saved version that is null, empty, or a single character that
     * becomes empty is replaced by "0".
     */
    private fun setCurrentTncVersion(
        tncVersionKey: String?,
        acceptanceVersion: String?,
        acceptanceType: String?
    ) {
        var currentTncVersion = tncVersionKey
        if (currentTncVersion != null && !TextUtils.isEmpty(currentTncVersion)) {
            currentTncVersion = currentTncVersion.substring(1)
        }
        var savedTncVersion = acceptanceVersion
        if (savedTncVersion != null && !TextUtils.isEmpty(savedTncVersion)) {
            savedTncVersion = savedTncVersion.substring(1)
        }
        savedTncVersion =
            if (savedTncVersion == null || TextUtils.isEmpty(savedTncVersion)) "0" else savedTncVersion
        handleCurrentTncVersionNavigation(currentTncVersion, savedTncVersion, acceptanceType)
    }

    /**
     * Shown only while the fragment is added, since the strings are read through the fragment.
     * Detached calls are silently skipped.
     */
    private fun showErrorDialog() {
        if (isAdded) {
            Utility.showAlertMessage(
                mMplBaseActivity,
                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.social_failure_message),
                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.social_failure_title)
            )
        }
    }

    /**
     * The site-available popup appears once: when enabled by config and not yet marked shown, it
     * sets IS_FIRST_TIME_APP_LAUNCH and shows the message. In every other case the maintenance
     * popup helper is called instead.
     */
    private fun showInAppMessageIfAny() {
        if (Utility.isActivityNotFinishing(mMplBaseActivity)
            && !PreferenceUtil.instance().getBooleanParam("IS_FIRST_TIME_APP_LAUNCH")
            && Config.isSiteAvailablePopupEnabled()
        ) {
            PreferenceUtil.instance()
                .saveBooleanParam("IS_FIRST_TIME_APP_LAUNCH", true)
            Utility.showAlertMessage(
                mMplBaseActivity,
                        getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.in_app_msg_for_first_time_launch_r3)
            )
        } else {
            CommonUtils.showMaintenancePopup(mMplBaseActivity)
        }
    }

    /**
     * Used for LinkedIn too. It clears stored Twitter cookies and nulls the stored LinkedIn token,
     * and skips the message while the force-upgrade screen is up.
     */
    private fun showLinkedInNoEmailError() {
        Utility.hideProgressDialog()
        Utility.clearTwitterCookies()
        PreferenceUtil.instance()
            .saveStringParam("LINKED_IN_ACCESS_TOKEN", null)
        if (!FirstFuelApplication.getInstance().ismForceUpgradeUiShown()) {
            Utility.showAlertMessage(
                mMplBaseActivity,
                getStringNoDefaultValue(this@MplNonLoggedInDashboardFragment,R.string.linkedin_email_not_found_err_msg),
                ""
            )
        }
    }

    /**
     * Sends the user's social account to the backend login; the answer comes back through the
     * social-login observers of getSocialLoginResponse.
     */
    private fun socialLoginApiCal(userInfo: SocialUserInfo) {
        // The request is built before the network check, so an offline attempt still builds it but
        // only shows the network alert. The progress dialog opened by the caller is not closed
        // here.
        val socialLoginRequest = CommonUtils.getSocialLoginRequest(mMplBaseActivity, userInfo)
        if (Utility.isNetworkAvailable(mMplBaseActivity)) {
            nonLoggedInViewModel?.socialLogin(socialLoginRequest)
            getSocialLoginResponse()
        } else {
            Utility.showAlertMessage(mMplBaseActivity, getStringNoDefaultValue(this, R.string.network_error_prompt2))
        }
    }

    private fun signInDialogDismiss() {
        // Safe to call any time: it only dismisses a dialog that exists and is showing.
        if (signInDialog != null && signInDialog!!.isShowing) signInDialog!!.dismiss()
    }

    /**
     * Builds a fresh client on every call that requests an id token for the application's Google
     * client id, plus profile and email. The result arrives at activityResultLauncherGoogle's
     * callback in onCreateView.
     */
    private fun signInGoogle() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(FirstFuelApplication.getInstance().mplGoogleClientId)
            .requestProfile()
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        activityResultLauncherGoogle!!.launch(signInIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The shared launcher is registered before the context is cast. A host that is not an
        // MplBaseActivity makes the cast throw ClassCastException.
        initActivityResult()
        mMplBaseActivity = context as MplBaseActivity
        // The app assistant is hidden while attaching and shown again in onStart.
        mMplBaseActivity!!.setAppAssistantVisibility(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Utility.darkenStatusBar(
            activity,
            R.color.notification_status_bar
        )
        // Scoped to this fragment, so the same view model and its LiveData survive view
        // recreation. That is why observers guard with hasObservers.
        nonLoggedInViewModel =
            ViewModelProvider(this)[MplNonLoggedInViewModel::class.java]
        val view = if (Utility.isProductTypeUk()) {
            inflater.inflate(R.layout.gco_nlid_dashboard_lyt, container, false)
        } else {
            inflater.inflate(R.layout.nlid_dashboard_lyt, container, false)
        }
        initUI(view)
        // The Facebook callback is set up after the views exist and before any click can reach
        // onFacebookLoginClick.
        facebookLogin()
        showInAppMessageIfAny()
        FirstFuelApplication.getInstance().setInitialLaunch(false)
        if (ConfigManager.getBoolean("featureFlags", "broadcastBannerNLIDEnabled", false)) {
            Utility.showBannerPopup(activity)
        }

        activityResultLauncherGoogle = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val task =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // Google Sign In was successful, continue with the social login
                @Suppress("DEPRECATION") val account =
                    task.getResult(ApiException::class.java)
                // With an id token and no refresh yet, the cached token is cleared and sign-in
                // relaunched. The relaunched result, with the flag now true, goes to the backend.
                // An account without an id token skips the refresh and sends its details with a
                // null token.
                if (account != null && account.idToken != null) {
                    if (isGoogleTokenRefreshed) {
                        getGoogleDetails(account.email, account.givenName, account.familyName, account.idToken)
                    } else {
                        callRefreshToken(account.idToken!!)
                    }
                } else {
                    if (account != null) {
                        getGoogleDetails(account.email, account.givenName, account.familyName, account.idToken)
                    }
                }
            } catch (e: ApiException) {
                // Google Sign In failed, only logged
                AppLog.printLog(
                    "Google Sign In Failed",
                    AppLog.getClassName(),
                    AppLog.getMethodName(),
                    AppLog.getLineNumber(),
                    e.message
                )
            }
        }

        // Captured on every view creation. It is the user id that handleSocialLoginResponse passes
        // to clearKeyFlags.
        userId = PreferenceUtil.instance().getStringParam("USER_ID",)
        return view
    }


    override fun onDestroyView() {
        // Dismissing the options dialog before the view goes avoids leaking its window past the
        // fragment's view.
        signInDialogDismiss()
        super.onDestroyView()
    }

    override fun onPause() {
        // The broadcast banner shown in onCreateView is hidden whenever the fragment pauses.
        Utility.hideBannerPopUp()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        if (mMplBaseActivity != null) mMplBaseActivity!!.setAppAssistantVisibility(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirstFuelApplication.getInstance().setInitialLaunch(false)
        // Clears the review_accepted flag each time this dashboard's view is created.
        PreferenceUtil.instance().saveBooleanParam("review_accepted", false)
    }

    /**
     * Replaces any open options dialog with a new one that touches outside cannot close. Each
     * provider row shows only when its Config flag is on. Every row handler dismisses the dialog
     * before starting its flow, and the cancel image only dismisses it.
     */
    private fun ssoLoginOptionClick() {
        signInDialogDismiss()
        val li = LayoutInflater.from(activity)
        val promptsView = li.inflate(R.layout.sso_options_alert_dialog, null)
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        signInDialog = alertDialogBuilder.create()
        signInDialog!!.setView(promptsView)
        signInDialog!!.setCanceledOnTouchOutside(false)

        val layerApple = promptsView.findViewById<Layer>(R.id.layer_apple)
        val layerGoogle = promptsView.findViewById<Layer>(R.id.layer_google)
        val layerFacebook = promptsView.findViewById<Layer>(R.id.layer_facebook)
        val layerTwitter = promptsView.findViewById<Layer>(R.id.layer_twitter)
        val layerLinkedIn = promptsView.findViewById<Layer>(R.id.layer_linkedIn)
        val cancelAlertDialog = promptsView.findViewById<ImageView>(R.id.cancel_alert_dialog)

        layerApple.visibility = if (Config.isAppleSignInEnabled()) View.VISIBLE else View.GONE
        layerGoogle.visibility =
            if (Config.isGoogleSignInEnabled()) View.VISIBLE else View.GONE
        layerFacebook.visibility =
            if (Config.isFacebookEnabled()) View.VISIBLE else View.GONE
        layerTwitter.visibility =
            if (Config.isTwitterEnabled()) View.VISIBLE else View.GONE
        layerLinkedIn.visibility =
            if (Config.isLinkedInEnabled()) View.VISIBLE else View.GONE


        layerApple.setOnClickListener { onAppleSignInClick() }
        layerGoogle.setOnClickListener { onGoogleLoginClick() }
        layerFacebook.setOnClickListener { onFacebookLoginClick() }
        layerTwitter.setOnClickListener { onTwitterLoginClick() }
        layerLinkedIn.setOnClickListener { onLinkedInLoginClick() }
        cancelAlertDialog.setOnClickListener { signInDialogDismiss() }

        // show it
        signInDialog!!.show()
    }
}
