/*
 * Builds Retrofit service proxies over newly configured OkHttp clients. Both createService
 * overloads target a caller-given base URL with Gson conversion. The second also takes a timeout
 * and fixed headers, and pins certificates for the stored host, so NetworkContextUtils and
 * NetworkSessionHeaders must be set up first. The Twitter factories point at the API host with
 * scalar then Gson conversion, optionally adding signing and OAuthInterceptor. Every call builds a
 * new client, so services share no connection pool or interceptor.
 */
package com.obrelia.framework.network

import com.obrelia.framework.logger.AppLog
import com.obrelia.mpl.common.utils.CommonUtils
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer as OAuthSigningConsumer
import se.akerfeldt.okhttp.signpost.SigningInterceptor as OAuthSigningInterceptor

object ServiceGenerator {

    @JvmStatic
    fun <S> createService(c: Class<S>?, s: String?): S {
        val builder = Retrofit.Builder()
        return builder.baseUrl(s!!).addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient()).build().create(c!!)
    }

    @JvmStatic
    fun <S> createService(c: Class<S>?, s: String?, l: Long, map: Map<String, String>?): S {
        val builder = CertificatePinner.Builder()
        // Needs setHostUrl and setApplicationContextVal to have run first. A null context throws
        // here, before any request is made.
        val hostUrl = NetworkSessionHeaders.getInstance().getHostUrl()
        val applicationContext = NetworkContextUtils.getApplicationContext()!!
        // All six pins attach to the same host pattern. A TLS handshake to that host passes if any
        // one pin matches a certificate in the chain, and other hosts are not pinned.
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_dev))
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_qa))
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_cat))
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_pre_prod))
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_prod_one))
        builder.add(hostUrl, applicationContext.getString(R.string.ssl_pin_prod_two))

        val certificatePinner = builder.build()
        val okHttpClient = getOkHttpClient(l, map, certificatePinner)
        return Retrofit.Builder().baseUrl(s!!)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()).build().create(c!!)
    }

    /**
     * As a getter, this builds a new interceptor and rereads the environment on every access.
     * Bodies are logged only when getNetworkEnvironment() equals NetworkConstants.ENVIRONMENT;
     * otherwise nothing is logged.
     */
    private val logging: HttpLoggingInterceptor
        get() {
            try {
                val loggingInterceptor = HttpLoggingInterceptor { message -> AppLog.printLog(NetworkConstants.LOGS, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), message) }
                loggingInterceptor.level = if (CommonUtils.getNetworkEnvironment().equals(NetworkConstants.ENVIRONMENT))
                    HttpLoggingInterceptor.Level.BODY
                else
                    HttpLoggingInterceptor.Level.NONE
                return loggingInterceptor
            } catch (e: Exception) {
                // The failure is logged and rethrown, so client creation fails instead of
                // continuing without a logger.
                AppLog.printLog("RetrofitService HttpLoggingInterceptor Error", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Error adding headers to request:$e")
                throw e
            }

        }

    /**
     * The defaults give the plain createService client: 30 seconds each for read, write and
     * connect, no headers and no pinner.
     */
    private fun getOkHttpClient(timeout: Long = 30L, headerParams: Map<String, String>? = null,
                                certificatePinner: CertificatePinner? = null): OkHttpClient {
        // Logging is added first, so it records each request before the header interceptor below
        // replaces its headers.
        val client = OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(logging)

        // A null or empty map adds no interceptor, which leaves request headers as Retrofit set
        // them.
        if (headerParams != null && !headerParams.isEmpty()) {
            // The builder is filled once here and reused, and each build() gives a request its own
            // immutable copy.
            val headersBuilder = Headers.Builder()
            for ((key, value) in headerParams) {
                headersBuilder.add(key, value)
            }
            client.addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // headers(...) replaces the whole header set, so the map's entries take the
                    // place of any headers the request already carried.
                    val request = chain.request().newBuilder().headers(headersBuilder.build()).build()
                    try {
                        return chain.proceed(request)
                    } catch (e: Exception) {
                        // The error is only logged here, so callers still receive the original
                        // exception.
                        AppLog.printLog("RetrofitService HeadersInterceptor Error", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "Error adding headers to request:$e")
                        throw e
                    }
                }
            })
        }
        // Each client gets its own pool, which keeps up to 5 idle connections and evicts any
        // connection idle for more than 1 minute.
        client.connectionPool(ConnectionPool(5, 1, TimeUnit.MINUTES))
        client.retryOnConnectionFailure(true)
        // Only the pinned createService overload passes a pinner; otherwise no pins are enforced.
        if (certificatePinner != null) {
            client.certificatePinner(certificatePinner)
        }
        return client.build()
    }

    @JvmStatic
    fun getTwitterAPIInstance(oauthToken: String?, oauthTokenSecret: String?, oauthVerifier: String?, isGetMailID: Boolean,
                              isFromShare: Boolean, oauthConsumerKey: String?, oauthConsumerSecretKey: String?, oauthCallback: String?): TwitterApi {
        // Lenient mode lets Gson accept slightly malformed JSON in responses it converts.
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // This consumer is only attached to the email client below.
        val consumer: OAuthSigningConsumer = OAuthSigningConsumer(oauthConsumerKey, oauthConsumerSecretKey)
        consumer.setTokenWithSecret(oauthToken, oauthTokenSecret)

        val okHttpClient: OkHttpClient
        // Interceptors run in the order added: logging, then signing, then OAuthInterceptor. The
        // logger therefore sees the request before either authorization header is added.
        if (isGetMailID) {
            okHttpClient = OkHttpClient().newBuilder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(OAuthSigningInterceptor(consumer))
                    .addInterceptor(OAuthInterceptor(oauthCallback, oauthConsumerKey, oauthConsumerSecretKey, oauthToken, oauthTokenSecret, oauthVerifier, isGetMailID, isFromShare))
                    .build()
        }else{
            okHttpClient = OkHttpClient().newBuilder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .addInterceptor(OAuthInterceptor(oauthCallback, oauthConsumerKey, oauthConsumerSecretKey, oauthToken, oauthTokenSecret, oauthVerifier, isGetMailID, isFromShare))
                    .build()
        }

        // Scalars is registered first, so String bodies and responses go through it, and only
        // other types such as JsonObject reach Gson.
        val builder = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.twitter.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))

        val retrofit = builder.build()

        return retrofit.create(TwitterApi::class.java)
    }

    @JvmStatic
    fun getTwitterInstance(): TwitterApi {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()

        val builder = Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://api.twitter.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))

        val retrofit = builder.build()

        return retrofit.create(TwitterApi::class.java)
    }
}
