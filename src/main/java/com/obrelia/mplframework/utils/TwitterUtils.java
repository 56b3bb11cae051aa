/*
 * Endpoint URLs, key names and OAuth parameters for Twitter, Facebook and Sign in with Apple.
 */
package com.obrelia.mplframework.utils;

public class TwitterUtils {
    public static final String TWITTER_BASE_URL = "https://api.twitter.com/";
    /**
     * Ends in "status=", so the status text is appended directly after it.
     */
    public static final String TWITTER_SHARE_API = TWITTER_BASE_URL + "1.1/statuses/update.json?status=";

    /**
     * Relative path, resolved against TWITTER_BASE_URL.
     */
    public static final String TWITTER_INVALIDATE_TOKEN_URL = "1.1/oauth/invalidate_token";

    public static final String TWITTER_OAUTH_TOKEN = "TWITTER_OAUTH_TOKEN";
    public static final String TWITTER_OAUTH_TOKEN_SECRET = "TWITTER_OAUTH_TOKEN_SECRET";
    public static final String TWITTER_OAUTH_VERIFIER = "TWITTER_OAUTH_VERIFIER";

    public static final String FB_BASE_URL = "https://graph.facebook.com/v6.0/";
    public static final String FB_LOGIN_URL = "https://www.facebook.com/v6.0/dialog/";
    public static final String FB_REDIRECT_URI = "https://oauth.example/app-qa/oauth";
    public static final String FB_AUTH_CODE = "FB_AUTH_CODE";
    /**
     * Relative to FB_BASE_URL; this path and the user data path end in "?" or "&", so further
     * query parameters are appended.
     */
    public static final String FB_ACCESS_TOKEN_API = "oauth/access_token?";
    public static final String FB_GET_USER_DATA_API = "me?fields=id,first_name, last_name, email&";

    public static final String APPLE_AUTHURL = "https://appleid.apple.com/auth/authorize";
    /**
     * Asks for both an authorization code and an ID token in one response.
     */
    public static final String AUTH_RESPONSE_TYPE_CODE = "code id_token";
    public static final String APPLE_SCOPE =  "name email";
}
