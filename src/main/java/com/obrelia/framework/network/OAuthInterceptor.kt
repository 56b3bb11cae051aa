/*
 * Adds an OAuth 1.0 authorization header to each outgoing request, choosing one of four header
 * sets from the constructor values. intercept builds the value with
 * OAuthAuthorizationHeaderBuilder from the consumer key and secret, the token, a fresh nonce and a
 * fixed version. It then copies the request's headers with that value added and passes the rebuilt
 * request down the chain. The constructor values fix the branch, so one instance always signs the
 * same kind of call, and ServiceGenerator creates a new one for each API instance.
 */
package com.obrelia.framework.network

import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * The verifier selects the access-token branch whenever it is anything but the empty string. The
 * two booleans are only checked when it is empty, and isGetMailID is checked before isFromShare.
 */
class OAuthInterceptor(private val oauth_callback: String?, private val oauth_consumer_key: String?, private val oauth_consumer_secret_key: String?,
                       private val oauthToken: String?, private val oauthTokenSecret: String?, private val oauthVerifier: String?,
                       private val isGetMailID: Boolean, private val isFromShare: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // A new random UUID on every call to intercept gives each intercepted request its own
        // nonce.
        val nonce = UUID.randomUUID().toString()
        // Whole seconds since the epoch: for example, 1700000000123 ms becomes the string
        // "1700000000".
        val oauthSignatureMethod = (System.currentTimeMillis() / 1000).toString()
        var request: Request = chain.request()
        var response: Response

        // A null verifier also differs from "" and takes this branch. Because this check runs
        // first, a non-empty verifier wins over both flags.
        if (oauthVerifier != ""){  //get ACCESS_TOKEN
            // No token secret is given here or in the request-token branch, unlike the email and
            // share branches.
            val authorization = OAuthAuthorizationHeaderBuilder()
                    .withMethod("POST")
                    .withURL("https://api.twitter.com/oauth/access_token")
                    .withConsumerSecret(oauth_consumer_secret_key)
                    .withParameter("oauth_token", oauthToken)
                    .withParameter("oauth_verifier", oauthVerifier)
                    .withParameter("oauth_consumer_key", oauth_consumer_key)
                    .withParameter("oauth_nonce", nonce)
                    .withParameter("oauth_version", "1.0").build()

            // Headers.Builder.add appends rather than replaces, so any authorization header
            // already on the request stays next to this one. headers(...) then puts the rebuilt
            // set on a copy of the request.
            val requestBuilder = request.headers.newBuilder().add("authorization", authorization).build()
            response = chain.proceed(request.newBuilder().headers(requestBuilder).build())
        }
        else{
            if (this.isGetMailID){  //get EMAIL_ID
                val authorization = OAuthAuthorizationHeaderBuilder()
                        .withMethod("GET")
                        .withURL("https://api.twitter.com/1.1/account/verify_credentials.json?include_email=true")
                        .withTokenSecret(oauthTokenSecret)
                        .withConsumerSecret(oauth_consumer_secret_key)
                        .withParameter("oauth_token", oauthToken)
                        .withParameter("oauth_consumer_key", oauth_consumer_key)
                        .withParameter("oauth_nonce", nonce)
                        .withParameter("oauth_version", "1.0").build()

                // The value goes under its own header name, so in the email client built by
                // ServiceGenerator it sits beside the Authorization header that the signing
                // interceptor added earlier in the chain.
                val requestBuilder = request.headers.newBuilder().add("x-verify-credentials-authorization", authorization).build()
                response = chain.proceed(request.newBuilder().headers(requestBuilder).build())
            }else if (this.isFromShare){    //share to twitter
                // The URL passed to the builder ends in an empty status parameter, whatever URL
                // the request is actually sent to.
                val authorization = OAuthAuthorizationHeaderBuilder()
                        .withMethod("POST")
                        .withURL("https://api.twitter.com/1.1/statuses/update.json?status=")
                        .withTokenSecret(oauthTokenSecret)
                        .withConsumerSecret(oauth_consumer_secret_key)
                        .withParameter("oauth_token", oauthToken)
                        .withParameter("oauth_consumer_key", oauth_consumer_key)
                        .withParameter("oauth_nonce", nonce)
                        .withParameter("oauth_version", "1.0").build()

                val requestBuilder = request.headers.newBuilder().add("authorization", authorization).build()
                response = chain.proceed(request.newBuilder().headers(requestBuilder).build())
            }
            else{   //get REQUEST_TOKEN
                // Only this branch includes the callback. The token parameter is still passed at
                // this step, carrying whatever oauthToken the constructor received.
                val authorization = OAuthAuthorizationHeaderBuilder()
                        .withMethod("POST")
                        .withURL("https://api.twitter.com/oauth/request_token")
                        .withConsumerSecret(oauth_consumer_secret_key)
                        .withParameter("oauth_callback", this.oauth_callback)
                        .withParameter("oauth_token", oauthToken)
                        .withParameter("oauth_consumer_key", oauth_consumer_key)
                        .withParameter("oauth_nonce", nonce)
                        .withParameter("oauth_version", "1.0").build()

                val requestBuilder = request.headers.newBuilder().add("authorization", authorization).build()
                response = chain.proceed(request.newBuilder().headers(requestBuilder).build())
            }
        }
        // Exactly one of the four branches assigns response, so this is always the chain's result
        // for the rebuilt request.
        return response
    }
}
