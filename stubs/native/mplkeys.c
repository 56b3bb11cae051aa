/*
 * Stand-in for the app's native key library (libmplkeys.so), which
 * com.obrelia.esso_germany.EssoGermanyApplication loads in onCreate (the library name is the
 * string resource keys_text) and whose private static native getters hand the app its keys.
 *
 * The real keys can't be had, so each getter returns a stand-in of the right form:
 * API keys and secrets are plain tokens, client ids are ids, the reCAPTCHA site keys have the
 * site-key shape, and the enrollment keys are 32 hex digits, which the app's encryption takes
 * as an AES key whether it reads the text as bytes (32), hex (16) or Base64 (24).
 *
 * Built during the Maven build with gcc and the JDK's JNI headers into target/native, which is
 * on java.library.path for the tests (see pom.xml).
 */
#include <jni.h>

#define KEY(name, value) \
    JNIEXPORT jstring JNICALL Java_com_obrelia_esso_1germany_EssoGermanyApplication_##name( \
            JNIEnv *env, jclass cls) { \
        (void) cls; \
        return (*env)->NewStringUTF(env, value); \
    }

/* backend API keys, one per environment */
KEY(getApiKey, "standin-api-key")
KEY(getDLCatApiKey, "standin-api-key-dl-cat")
KEY(getDLDevApiKey, "standin-api-key-dl-dev")
KEY(getDLQAApiKey, "standin-api-key-dl-qa")
KEY(getDLPreProdApiKey, "standin-api-key-dl-preprod")
KEY(getDLProdApiKey, "standin-api-key-dl-prod")
KEY(getProdApiKey, "standin-api-key-prod")

/* log service (AWS) API keys */
KEY(getAWSApiKey, "standin-aws-key")
KEY(getDLDevAWSApiKey, "standin-aws-key-dl-dev")
KEY(getDLQAAWSApiKey, "standin-aws-key-dl-qa")
KEY(getDLPreProdAWSApiKey, "standin-aws-key-dl-preprod")
KEY(getDLProdAWSApiKey, "standin-aws-key-dl-prod")
KEY(getProdAWSApiKey, "standin-aws-key-prod")
KEY(getDLCatAWSApiKey, "standin-aws-key-dl-cat")

KEY(getAddressLookupApiKey, "standin-address-lookup-key")

/* reCAPTCHA site keys: 40 characters beginning with "6L" */
KEY(getRecaptcha, "6LstandinRecaptchaSiteKeyDev000000000000")
KEY(getRecaptchaStage, "6LstandinRecaptchaSiteKeyStage0000000000")
KEY(getRecaptchaProd, "6LstandinRecaptchaSiteKeyProd00000000000")

/* client ids and secrets of the sign-in services */
KEY(getGoogleClientId, "100000000001-standindev.apps.googleusercontent.com")
KEY(getGoogleClientIdStage, "100000000002-standinstage.apps.googleusercontent.com")
KEY(getGoogleClientIdProd, "100000000003-standinprod.apps.googleusercontent.com")
KEY(getLinkedInClientId, "standinlinkedinclient")
KEY(getLinkedInClientSecret, "standinlinkedinsecret")
KEY(getTwitterKey, "standintwitterconsumerkey")
KEY(getTwitterSecret, "standintwitterconsumersecret")
KEY(getAppleClientId, "com.obrelia.esso_germany.standin.signin.dev")
KEY(getProdAppleClientId, "com.obrelia.esso_germany.standin.signin")

/* enrollment keys: 32 hex digits */
KEY(getEnrollmentKey, "0f1e2d3c4b5a69788796a5b4c3d2e1f0")
KEY(getEnrollmentProdKey, "1e2d3c4b5a69788796a5b4c3d2e1f00f")
KEY(getDLEnrollmentKey, "2d3c4b5a69788796a5b4c3d2e1f00f1e")
KEY(getDLProdEnrollmentKey, "3c4b5a69788796a5b4c3d2e1f00f1e2d")

KEY(getMedaliaSdkToken, "standin-feedback-sdk-token")
KEY(getPaypalAuthToken, "standin-paypal-auth-token-dev")
KEY(getProdPaypalAuthToken, "standin-paypal-auth-token-prod")
