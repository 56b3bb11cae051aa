/*
 * Runs one challenge transaction from key setup to cleanup. Construction makes an ephemeral EC key
 * pair, builds the authentication request parameters with the public key as a JWK, creates a
 * ChallengeSession, and attaches a first state object through changeState. doChallenge checks the
 * caller's parameters and verifies the signed ACS content against the directory-server CA keys. It
 * also checks that the ephemeral key echoed back matches its own, derives the secret key, and
 * starts both timers before passing the activity to the current state object. encrypt and decrypt
 * then wrap and unwrap JWE messages with that secret, each with its own one-byte counter, while
 * the notify methods report an outcome to the ChallengeStatusReceiver and then clear it, and close
 * releases timers, session, keys and counters.
 */
package com.quavavio.threedsv2.core.transaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import com.runtime.decoder.Cursor;
import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.ChallengeStatusReceiver;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.ErrorMessage;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.QuavavioCompletionEvent;
import com.quavavio.threedsv2.core.Probe;
import com.quavavio.threedsv2.core.ProtocolErrorEvent;
import com.quavavio.threedsv2.core.RuntimeErrorEvent;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Transaction;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.crypto.Crypto;
import com.quavavio.threedsv2.core.crypto.QuavavioSecretKeySpec;
import com.quavavio.threedsv2.core.internal.ChallengeSession;
import com.quavavio.threedsv2.core.internal.PaymentSystem;
import com.quavavio.threedsv2.core.internal.UIController;
import com.quavavio.threedsv2.core.internal.license.QuavavioLicenseManager;
import com.quavavio.threedsv2.core.io.ChallengeRequest;
import com.quavavio.threedsv2.core.ui.internal.SDKProgressDialog;
import com.quavavio.threedsv2.core.util.Settings;
import com.quavavio.threedsv2.core.util.UUID;
import com.quavavio.threedsv2.core.util.Util;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectDecrypter;
import com.nimbusds.jose.crypto.TransactionEncrypter;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.KeyPair;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the public Transaction and the TransactionCrypto that wraps and unwraps challenge
 * messages; createChallengeRequest passes this instance to ChallengeRequest in that second role.
 */
public class TransactionImpl implements Transaction, TransactionCrypto {

    private static int sequenceA;

    private static int sequenceB = 1;
    /**
     * These static counters are shared by every instance and are moved modulo 128 by most methods;
     * several methods branch on whether a sum built from them is odd or even.
     */
    private static int stateCounter = 1;
    private static final Logger log;
    private static int stateIndex;
    /**
     * This table and the three fields after it are set only by initStatics and read only by
     * decodeString.
     */
    private static char[] charTable;
    private static int seed;
    private static boolean useBlockCipher;
    private static boolean reverse;
    /**
     * Taken from the verified ACS content in doChallenge, checked with URLUtil.isValidUrl before
     * use, read by createChallengeRequest and cleared by close.
     */
    String acsUrl;
    /**
     * Built once in initSession, and set to null by every notify method, so
     * getAuthenticationRequestParameters returns null after an outcome has been reported.
     */
    AuthenticationRequestParameters authenticationRequestParameters;
    ChallengeParameters challengeParameters;
    /**
     * Derived in doChallenge; encrypt uses its first 16 encoded bytes and decrypt uses its last 16
     * for A128GCM, so the two directions use different key material.
     */
    private SecretKey secretKey;
    /**
     * Created in initSession; doChallenge's finally block destroys the private key and nulls the
     * field, so only one doChallenge call can use it.
     */
    private KeyPair ephemeralKeyPair;
    /**
     * Set in doChallenge and cleared in the finally block of every notify method, so a second
     * notification after an outcome finds no receiver.
     */
    private ChallengeStatusReceiver challengeStatusReceiver;
    /**
     * A one-shot timer for the challenge timeout; the security timer below repeats instead.
     */
    private Timer challengeTimer;
    /**
     * Comes from the constructor and is reused both as the transaction ID argument when building
     * the request parameters and as an input to secret derivation in doChallenge.
     */
    private final String sdkReferenceNumber;
    /**
     * One-byte message counters, SDK-to-ACS and ACS-to-SDK; each grows by one per message and
     * throws once it wraps to zero. Example: after 256 increments from 0 the byte goes 127, -128,
     * ..., -1, 0 and the check fires.
     */
    private byte counterStoA = 0;
    private byte counterAtoS = 0;
    /**
     * The current state object, swapped only through changeState and read reflectively by
     * doChallenge.
     */
    private Object wrapper;
    private Context context;
    /**
     * A null session marks a closed transaction; doChallenge, getProgressView,
     * getAuthenticationRequestParameters and isSessionActive all test it.
     */
    private ChallengeSession challengeSession;
    private Timer securityCheckTimer;
    private PaymentSystem paymentSystem;
    private UIController uiController;

    static {
        // initStatics runs first so that the table and flags are set before anything in the class
        // can use decodeString.
        initStatics();
        log = Logger.getLogger(TransactionImpl.class);

        int i = stateCounter + 79;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }

    }

    /**
     * Package-private constructor. paymentSystem and sdkReferenceNumber must be set before
     * initSession, because initSession reads both to build the request parameters and the first
     * state object.
     */
    TransactionImpl(MessageHandlerFactory iMessageHandlerFactory, UIController iUiController,
                    UiCustomization iUiCustomization, PaymentSystem iPaymentSystem, String iMdRandom,
                    String iContainer, String iDeviceInfoEncrypted) {

        this.paymentSystem = iPaymentSystem;
        this.uiController = iUiController;
        this.sdkReferenceNumber = iMdRandom;
        // initSession may throw SDKRuntimeException, which aborts construction, so no instance
        // exists without a key pair and request parameters.
        initSession(iMessageHandlerFactory, iUiCustomization, iContainer, iDeviceInfoEncrypted);

    }

    /**
     * Sets the fields read by decodeString; with useBlockCipher true, decodeString takes its
     * byte-array path.
     */
    static void initStatics() {
        useBlockCipher = true;
        charTable = new char[]{};
        seed = -1346469164;
        reverse = true;

    }

    /**
     * Returns the class-wide logger.
     */
    public static Logger getLog() {
        int i = stateCounter + 5;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return log;
    }

    /**
     * Writes a rebuilt string into paramArray[0]. It first maps every table character through a
     * cached reflective method, then gets an int from seed the same way. It then walks the chosen
     * input from its last element to its first, turning each element into table[element ± i] -
     * command. The input is the key's bytes when useBlockCipher is set, the tagName characters
     * when only reverse is set, and id otherwise.
     */
    private static void decodeString(String key, int[] id, int i, String tagName, Object[] paramArray) {
        try {
            Object keyb = key;
            char[] tagN = tagName != null ? tagName.toCharArray() : null;

            // ISO-8859-1 maps each char to exactly one byte, so the byte array has the same length
            // as the key string.
            if (key != null) {
                keyb = key.getBytes("ISO-8859-1");
                sequenceA = (sequenceB + 77) % 128;

            }
            byte[] array = (byte[]) keyb;
            Cursor cursor = new Cursor();

            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] charTableDecoded = new char[length];
                int index = 0;

                while (index < length) {
                    int s = sequenceA + 115;
                    sequenceB = s % 128;
                    if (s % 2 == 0) {
                        int cint = table[index];
                        char value;
                        try {
                            // Reflective members are cached in ClassLookup.cache under an integer
                            // key so each class lookup and getMethod call runs only once per
                            // process; the same pattern repeats throughout this class.
                            Map<Integer, Object> cache = ClassLookup.cache;
                            Object method = cache.get(2118764802);
                            if (method == null) {
                                int i3 = 49 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = ((Class<?>) ClassLookup.findClass(i3,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 384,
                                        (char) View.MeasureSpec.getSize(0))).getMethod("", int.class);
                                cache.put(2118764802, method);
                            }
                            value = (Character) ((Method) method).invoke(null, cint);
                        } catch (Throwable ta) {
                            // Throws the cause rather than the reflective wrapper, so callers see
                            // the exception the invoked method raised.
                            Throwable tt = ta.getCause();
                            if (tt != null) {
                                throw tt;
                            } else {
                                throw ta;
                            }
                        }
                        charTableDecoded[index] = value;
                        continue;
                    }
                    int cint = table[index];
                    char value;
                    try {
                        Map<Integer, Object> cache = ClassLookup.cache;
                        Object method = cache.get(2118764802);
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.findClass(49 - Drawable.resolveOpacity(0, 0),
                                    384 - ImageFormat.getBitsPerPixel(0),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", int.class);
                            cache.put(2118764802, method);
                        }
                        value = (Character) ((Method) method).invoke(null, cint);
                    } catch (Throwable ta) {
                        Throwable tt = ta.getCause();
                        if (tt != null) {
                            throw tt;
                        } else {
                            throw ta;
                        }
                    }
                    charTableDecoded[index] = value;
                    index += 1;
                }
                table = charTableDecoded;
            }

            int command;

            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object method = cache.get(1889289822);
                if (method == null) {
                    method = ((Class<?>) ClassLookup.findClass((ViewConfiguration.getTouchSlop() >> 8) + 61,
                            View.MeasureSpec.getMode(0) + 216, (char) (ViewConfiguration.getTapTimeout() >> 16)))
                            .getMethod("", int.class);
                    cache.put(1889289822, method);
                }
                // The value subtracted from every table entry below is computed once per call from
                // seed.
                command = (Integer) ((Method) method).invoke(null, seed);
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw tt;
                } else {
                    throw ta;
                }
            }

            if (!useBlockCipher) {
                if (reverse) {
                    char[] decoded = new char[cursor.length = tagN.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        // Reads the input backwards: for a length of 3, position 0 takes tagN[2]
                        // and position 2 takes tagN[0], each shifted down by i before indexing the
                        // table.
                        decoded[cursor.position] = (char)
                                (table[tagN[cursor.length - 1 - cursor.position] - i] - command);

                        // After each character the cursor is passed to a cached reflective method;
                        // this branch has no local position increment, unlike the id branch below.
                        try {
                            Map<Integer, Object> cache = ClassLookup.cache;
                            Object method = cache.get(-122243736);
                            if (method == null) {
                                method = ((Class<?>) ClassLookup.findClass(62 - (ViewConfiguration.getTapTimeout() >> 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 278,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-122243736, method);
                            }
                            ((Method) method).invoke(null, cursor, cursor);
                        } catch (Throwable ta) {
                            Throwable tt = ta.getCause();
                            if (tt != null) {
                                throw tt;
                            } else {
                                throw ta;
                            }
                        }

                    }
                    paramArray[0] = new String(decoded);
                    return;
                }
                char[] decoded = new char[cursor.length = id.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    // Same backwards mapping over id, with the position moved forward locally.
                    decoded[cursor.position] = (char)
                            (table[id[cursor.length - 1 - cursor.position] - i] - command);
                    cursor.position++;
                }
                paramArray[0] = new String(decoded);
                return;
            }

            char[] decoded = new char[cursor.length = array.length];
            cursor.position = 0;

            while (cursor.position < cursor.length) {
                // The byte path adds i to the element instead of subtracting it before the table
                // lookup.
                decoded[cursor.position] = (char)
                        (table[array[cursor.length - 1 - cursor.position] + i] - command);

                try {
                    Map<Integer, Object> cache = ClassLookup.cache;
                    Object method = cache.get(-122243736);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class<?>) ClassLookup.findClass(
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 62,
                                276 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-122243736, method);
                    }
                    ((Method) method).invoke(null, cursor, cursor);
                } catch (Throwable ta) {
                    Throwable tt = ta.getCause();
                    if (tt != null) {
                        throw tt;
                    } else {
                        throw ta;
                    }
                }

            }
            paramArray[0] = new String(decoded);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves this method unwrapped through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * Cancels both timers before clearing any other field, so a timer task that has not yet fired
     * cannot run later; the same instance cannot be used for a new challenge afterwards.
     */
    @Override
    public void close() {

        log.info("Transaction close");
        Timer timer = this.challengeTimer;
        if (timer != null) {
            timer.cancel();
            this.challengeTimer = null;
            stateCounter = (stateIndex + 9) % 128;
        }
        Timer securityTimer = this.securityCheckTimer;
        if (securityTimer != null) {
            stateIndex = (stateCounter + 53) % 128;
            securityTimer.cancel();
            this.securityCheckTimer = null;

        }
        this.context = null;
        this.uiController = null;
        this.wrapper = null;
        ChallengeSession session = this.challengeSession;
        if (session != null) {
            // Removes the session from ChallengeSession's registry by its ID before dropping the
            // local reference.
            ChallengeSession.removeSession(session.getID());
        }
        this.challengeSession = null;
        this.paymentSystem = null;
        this.counterStoA = (byte) 0;
        this.counterAtoS = (byte) 0;
        this.acsUrl = null;
        // After a doChallenge call ephemeralKeyPair is already null, so getPrivate throws here and
        // the empty catch lets close carry on.
        try {
            this.ephemeralKeyPair.getPrivate().destroy();
        } catch (Throwable th) {
        }
        // The secret key is destroyed through the QuavavioSecretKeySpec cast; if no key was ever
        // derived, or destroy fails, the catch path still nulls secretKey and challengeParameters
        // before returning.
        this.ephemeralKeyPair = null;
        try {
            ((QuavavioSecretKeySpec) this.secretKey).destroy();
        } catch (Throwable th2) {
            this.secretKey = null;
            this.challengeParameters = null;

            return;
        }
        this.secretKey = null;
        stateIndex = (stateCounter + 85) % 128;
        this.challengeParameters = null;
    }

    /**
     * Static accessor that reads a given instance's challenge timer.
     */
    public static Timer getChallengeTimer(TransactionImpl iThis) {
        int i = stateIndex = (stateCounter + 85) % 128;
        Timer result = iThis.challengeTimer;
        stateCounter = (i + 1) % 128;

        return result;
    }

    /**
     * Static accessor that reads a given instance's security-check timer.
     */
    public static Timer getSecurityTimer(TransactionImpl iThis) {
        int i = stateIndex = (stateCounter + 25) % 128;
        Timer result = iThis.securityCheckTimer;
        stateCounter = (i + 83) % 128;

        return result;
    }


    /**
     * Reports a timeout to the receiver if one is still set. An exception from the callback is
     * logged and not passed on, and the finally block clears the receiver and request parameters
     * either way.
     */
    public void notifyTimedOut() {

        int i = (stateIndex + 125) % 128;
        stateCounter = i;
        try {
            if (this.challengeStatusReceiver != null) {
                stateIndex = (i + 15) % 128;
                log.error("SDK --> timedout");

                this.challengeStatusReceiver.timedout();
            }
        } catch (Exception e) {
            log.error("Exception encountered for ChallengeStatusReceiver.timedout", e);
            return;
        } finally {
            this.challengeStatusReceiver = null;
            this.authenticationRequestParameters = null;

        }
        stateIndex = (stateCounter + 35) % 128;
    }

    /**
     * Before reporting, builds a new state object through a cached no-argument constructor and
     * switches to it with changeState, so the active state is cancelled first. The event carries
     * code "404" and e's message, which is null if e has no message.
     */
    public void notifyRuntimeError(Exception e) {

        try {
            Object state;
            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object constructor = cache.get(-1057620252);
                if (constructor == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    constructor = ((Class<?>) ClassLookup.findClass(
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 45,
                            124 - KeyEvent.getDeadChar(0, 0), (char) (4415 - TextUtils.indexOf("", '0'))))
                            .getDeclaredConstructor();
                    cache.put(-1057620252, constructor);
                }
                state = ((Constructor<?>) constructor).newInstance();
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw sneakyThrow(tt);
                }
                throw sneakyThrow(ta);
            }
            changeState(state);

            RuntimeErrorEvent error = new RuntimeErrorEvent("404", e.getMessage());
            if (this.challengeStatusReceiver != null) {
                log.error("SDK --> runtimeError(" + error + ")");
                this.challengeStatusReceiver.runtimeError(error);
                stateIndex = (stateCounter + 47) % 128;
            }
        } catch (Exception e2) {
            // Failures from the state switch or the callback end here and are only logged; the
            // finally block still clears the receiver.
            log.error("Exception encountered for ChallengeStatusReceiver.runtimeError", e2);
            return;
        } finally {
            this.challengeStatusReceiver = null;
            this.authenticationRequestParameters = null;
        }

        int i = stateIndex + 29;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int i10 = 64 / 0;
        }
    }


    /**
     * Unlike the other notify methods this one does not switch state; it only calls cancelled on
     * the receiver and clears the receiver and parameters.
     */
    public void notifyCancelled() {

        int i = stateCounter;
        stateIndex = (i + 111) % 128;
        try {
            if (this.challengeStatusReceiver != null) {
                i += 91;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                    log.info("SDK --> cancelled");
                    this.challengeStatusReceiver.cancelled();
                    int i6 = 43 / 0;
                } else {
                    log.info("SDK --> cancelled");
                    this.challengeStatusReceiver.cancelled();
                }
            }
        } catch (Exception e) {
            log.error("Exception encountered for ChallengeStatusReceiver.cancelled", e);
        } finally {

            this.challengeStatusReceiver = null;
            this.authenticationRequestParameters = null;

        }
    }

    /**
     * Creates a TimerTask through a cached reflective constructor that takes this transaction, the
     * context and the strict mode, then schedules it to run 30 s after start and every 30 s after
     * that.
     */
    void startSecurityCheckTimer(Context c, int mode) {

        log.debug("start sdkSecurityCheckTimer");

        // The field is set before the task is built, so if construction throws, close still finds
        // and cancels this timer.
        Timer timer = this.securityCheckTimer = new Timer();
        TimerTask task;

        try {
            Map<Integer, Object> cache = ClassLookup.cache;
            Object constructor = cache.get(1342555143);
            if (constructor == null) {
                constructor = ((Class<?>) ClassLookup.findClass(TextUtils.getOffsetBefore("", 0) + 62,
                        View.MeasureSpec.getMode(0) + 277, (char) TextUtils.getTrimmedLength("")))
                        .getDeclaredConstructor(TransactionImpl.class, Context.class, int.class);
                cache.put(1342555143, constructor);
            }
            task = (TimerTask) ((Constructor<?>) constructor).newInstance(this, c, mode);
        } catch (Throwable ta) {
            Throwable tt = ta.getCause();
            if (tt != null) {
                throw sneakyThrow(tt);
            }
            throw sneakyThrow(ta);
        }

        timer.schedule(task, 30000L, 30000L);

        stateIndex = (stateCounter + 67) % 128;
    }

    /**
     * Schedules a single task, built reflectively with this transaction as its only argument,
     * after the given number of minutes.
     */
    void startChallengeTimer(int i0) {

        log.debug("start sdkChallengeTimer: " + i0 + " mins");
        // Minutes become milliseconds in int arithmetic; doChallenge limits the value to 5..99, so
        // the largest delay is 99 × 60000 = 5,940,000 ms, well inside int range. Example: 5 gives
        // 300,000 ms.
        long delay = i0 * 60000;
        Timer timer = this.challengeTimer = new Timer();
        TimerTask task;
        try {
            Map<Integer, Object> cache = ClassLookup.cache;
            Object constructor = cache.get(629600545);
            if (constructor == null) {
                int i1 = 61 - (ViewConfiguration.getPressedStateDuration() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                constructor = ((Class<?>) ClassLookup.findClass(i1,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 216,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                        .getDeclaredConstructor(TransactionImpl.class);
                cache.put(629600545, constructor);
            }
            task = (TimerTask) ((Constructor<?>) constructor).newInstance(this);
        } catch (Throwable ta) {
            Throwable tt = ta.getCause();
            if (tt != null) {
                throw sneakyThrow(tt);
            }
            throw sneakyThrow(ta);
        }
        timer.schedule(task, delay);
        int i38 = stateIndex + 57;
        stateCounter = i38 % 128;
        if (i38 % 2 == 0) {
            throw null;
        }

    }

    /**
     * Builds the next request from the ACS URL, the stored challenge parameters and the request
     * parameters, with this instance supplying the message encryption.
     */
    public ChallengeRequest createChallengeRequest() throws JSONException {
        ChallengeRequest request = new ChallengeRequest(this.acsUrl, this.challengeParameters,
                this.authenticationRequestParameters, this);
        stateIndex = (stateCounter + 3) % 128;
        return request;
    }

    /**
     * Unwraps an ACS response JWE. For A128GCM it uses the last 16 bytes of the secret key and
     * requires the header IV to equal the IV derived from counterAtoS; any other method uses the
     * whole key. It then checks the payload's counter field against counterAtoS and increments it.
     * Every failure, including the SDKRuntimeExceptions thrown inside the try, is unchecked, so it
     * reaches the common path at the end, which logs it and throws a new SDKRuntimeException with
     * the original message.
     */
    @Override
    public String decrypt(String iCResJWEData) {

        int i = stateCounter + 95;
        stateIndex = i % 128;
        Exception failure;

        try {

            byte[] x509CertBytes = this.secretKey.getEncoded();
            JWEObject jwe = JWEObject.parse(iCResJWEData);

            EncryptionMethod encryptionMethod = jwe.getHeader().getEncryptionMethod();
            if (i % 2 != 0) {
                int i2 = 5 / 0;
            }

            if (encryptionMethod == EncryptionMethod.A128GCM) {

                // Example: a 32-byte key yields bytes 16..31 here, while encrypt takes bytes 0..15
                // of the same key.
                x509CertBytes = Arrays.copyOfRange(x509CertBytes, x509CertBytes.length - 16, x509CertBytes.length);

                boolean ivMatches;
                try {
                    Base64 headerIv = jwe.getIV();
                    // The expected IV is computed from the current receive counter, so a replayed
                    // or reordered message gets a different IV and is rejected before decryption.
                    Base64 computedIV = Base64URL.encode(Crypto.getGcmIvAtoS(this.counterAtoS));
                    if (log.isEnabled()) {
                        log.debug("CRes JWE: headerIV = " + Util.toHexString(headerIv.decode()) + "; computedIV = " + Util.toHexString(computedIV.decode()));
                        stateIndex = (stateCounter + 113) % 128;
                    }

                    ivMatches = headerIv.equals(computedIV);
                } catch (Exception ivEx) {
                    log.debug("Error in CRes JWE IV verification", ivEx);
                    // An error while reading or comparing the IV counts as a mismatch rather than
                    // escaping on its own.
                    ivMatches = false;
                }
                if (!ivMatches) {
                    log.debug("Unexpected IV received!");
                    throw new SDKRuntimeException("Unexpected IV received", null, null);
                }
            }

            jwe.decrypt(new DirectDecrypter(x509CertBytes));
            Payload payload = jwe.getPayload();
            String jsonStr = payload.toString();
            JSONObject json = new JSONObject(jsonStr);
            // Formatting with Locale.US keeps the digits ASCII whatever the device locale, so the
            // text comparison with the payload field is stable.
            String expectedCounter = String.format(Locale.US, "", this.counterAtoS);
            if (!TextUtils.equals(expectedCounter, json.optString(""))) {
                throw new SDKRuntimeException("counters not equal", null, null);
            }
            // The counter moves only after the IV, decryption and counter checks pass, so a
            // rejected message does not use up a counter value.
            ++this.counterAtoS;
            if (this.counterAtoS == 0) {
                throw new SDKRuntimeException("SDKCounterAtoS zero", null, null);
            }
            return jsonStr;
        } catch (Exception e) {
            failure = e;
        }

        // The debug log text for the failure is produced by decodeString; the exception thrown
        // afterwards carries only the failure's message.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
        Object[] decoded = new Object[1];
        decodeString("", null, offset, null, decoded);
        log.debug(((String) decoded[0]).intern(), failure);
        throw new SDKRuntimeException(failure.getMessage(), null, null);
    }

    /**
     * Rejects calls after close and a null activity, then builds an SDKProgressDialog showing the
     * payment system's image from Settings.
     */
    @Override
    public ProgressDialog getProgressView(Activity iCurrentActivity) throws InvalidInputException, SDKRuntimeException {

        int i = stateCounter + 95;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            log.info("Transaction getProgressView");
            throw null;
        }

        log.info("Transaction getProgressView");
        if (this.challengeSession == null) {
            log.error("Transaction has already been cleaned up");
            throw new SDKRuntimeException("Transaction has already been cleaned up", null, null);
        }
        log.debug("Creating a new progress view for activity [" + iCurrentActivity + "]");
        if (iCurrentActivity == null) {
            throw new InvalidInputException("currentActivity is null", null);
        }
        byte[] imageBytes = Settings.getInstance().getPaymentSystemImage(this.paymentSystem);
        SDKProgressDialog pbar = new SDKProgressDialog(iCurrentActivity, imageBytes);
        log.debug("Progress view [" + pbar + "] imageBytes created");

        int i20 = stateIndex + 115;
        stateCounter = i20 % 128;
        if (i20 % 2 == 0) {
            int i21 = 15 / 0;
        }

        return pbar;
    }

    /**
     * Fails once the transaction is closed; otherwise returns the stored parameters, which are
     * null after any notify method has run.
     */
    @Override
    public AuthenticationRequestParameters getAuthenticationRequestParameters() throws SDKRuntimeException {
        stateIndex = (stateCounter + 103) % 128;
        log.info("Transaction getAuthenticationRequestParameters");
        if (this.challengeSession == null) {
            log.error("Transaction has already been cleaned up");
            throw new SDKRuntimeException("Transaction has already been cleaned up", null, null);
        }
        AuthenticationRequestParameters result = this.authenticationRequestParameters;

        int i6 = stateIndex + 11;
        stateCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Reports completion with the SDK transaction ID and the given message type. If the request
     * parameters were already cleared by an earlier notification, the NullPointerException at the
     * first line is caught and logged, and the receiver is not called.
     */
    public void notifyComplete(String iMessageType) {
        try {
            QuavavioCompletionEvent mce = new QuavavioCompletionEvent(this.authenticationRequestParameters.getSDKTransactionID(), iMessageType);
            // The last CRes is optional: any failure reading it from the session records null
            // instead of stopping the completion report.
            try {
                mce.setLastCres(this.challengeSession.getOrigRes().toString());
            } catch (Exception cresEx) {
                log.debug("Exception in getting last CRes from session", cresEx);
                mce.setLastCres(null);
            }
            Object state;
            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object constructor = cache.get(-1057620252);
                if (constructor == null) {
                    constructor = ((Class<?>) ClassLookup.findClass(android.os.Process.getGidForName("") + 47,
                            Color.red(0) + 124, (char) (4416 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                            .getDeclaredConstructor();
                    cache.put(-1057620252, constructor);
                }
                state = ((Constructor<?>) constructor).newInstance();
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw sneakyThrow(tt);
                }
                throw sneakyThrow(ta);
            }
            // Switches to a freshly built state object, through the same cached constructor used
            // by the other error paths, before the callback runs.
            changeState(state);

            if (this.challengeStatusReceiver != null) {
                log.info("SDK --> complete(" + mce + ")");
                this.challengeStatusReceiver.completed(mce);
            }

        } catch (Exception e) {
            log.error("Exception encountered for ChallengeStatusReceiver.completed", e);
            return;
        } finally {
            this.challengeStatusReceiver = null;
            this.authenticationRequestParameters = null;

        }
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Switches state first, then copies the JSONError's code, description, details, component,
     * message type and version into an ErrorMessage. It wraps that with the SDK transaction ID in
     * a ProtocolErrorEvent for the receiver.
     */
    public void notifyProtocolError(JSONError e) {
        try {
            Object state;
            try {
                Map<Integer, Object> cache = ClassLookup.cache;
                Object constructor = cache.get(-1057620252);
                if (constructor == null) {
                    constructor = ((Class<?>) ClassLookup.findClass(45 - TextUtils.lastIndexOf("", '0'),
                            124 - TextUtils.indexOf("", "", 0),
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 4416)))
                            .getDeclaredConstructor();
                    cache.put(-1057620252, constructor);
                }
                state = ((Constructor<?>) constructor).newInstance();
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw sneakyThrow(tt);
                }
                throw sneakyThrow(ta);
            }
            changeState(state);

            ErrorMessage error = new ErrorMessage(this.authenticationRequestParameters.getSDKTransactionID(), e.getErrorCode(),
                    e.getDescription(), e.getDetails(), e.getErrorComponent(), e.getErrorMessageType(),
                    e.getErrorMessageVersion());
            ProtocolErrorEvent errorEvent = new ProtocolErrorEvent(this.authenticationRequestParameters.getSDKTransactionID(),
                    error);
            if (this.challengeStatusReceiver != null) {
                log.error("SDK --> protocolError(" + errorEvent + ")");
                this.challengeStatusReceiver.protocolError(errorEvent);
                stateIndex = (stateCounter + 93) % 128;
            }
        } catch (Exception e2) {
            log.error("Exception encountered for ChallengeStatusReceiver.protocolError", e2);
        } finally {
            this.challengeStatusReceiver = null;
            this.authenticationRequestParameters = null;
        }
	}

    /**
     * Static accessor that reads a given instance's current state object.
     */
    public static Object getWrapper(TransactionImpl iThis) {

        int i = stateIndex + 91;
        stateCounter = i % 128;
        int i4 = i % 2;

        Object result = iThis.wrapper;
        if (i4 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Wraps an outgoing JSON message as a compact JWE using direct encryption with A128GCM and the
     * first 16 bytes of the secret key. The keyID comes from the JSON itself. sdkCounterStoA is
     * added to the payload and also passed to the encrypter, and the counter moves only after
     * serialization succeeds, so a failed call reuses the same value next time.
     */
    @Override
    public byte[] encrypt(JSONObject json) {
        // copyOfRange always returns a new array, so zeroing it in the finally block leaves the
        // stored key untouched.
        byte[] x509CertBytes = Arrays.copyOfRange(this.secretKey.getEncoded(), 0, 16);
        byte[] result;

        try {
            byte counter = this.counterStoA;
            JWEHeader jweHeader = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128GCM)
                    .keyID((String) json.get("")).build();
            json.put("sdkCounterStoA", String.format(Locale.US, "", counter));
            Payload payload = new Payload(json.toString());
            JWEObject jweObject = new JWEObject(jweHeader, payload);

            jweObject.encrypt(new TransactionEncrypter(x509CertBytes, counter));
            result = jweObject.serialize().getBytes();
            ++this.counterStoA;

            // Example: after the 256th message the byte counter is back at 0, so the call throws
            // and every later encrypt call fails the same way.
            if (this.counterStoA == (byte) 0) {
                throw new SDKRuntimeException("SdkCounterStoA zero", null, null);
            }
        } catch (Exception e) {
            log.debug("JWE failed", e);
            // Any failure, including the counter-wrap exception above, is logged and replaced by a
            // generic "JWE failed" exception.
            throw new SDKRuntimeException("JWE failed", null, null);
        } finally {
            Arrays.fill(x509CertBytes, (byte) 0);

        }
        stateCounter = (stateIndex + 117) % 128;
        return result;
    }

    /**
     * Checks every argument before touching any state. Activity and receiver must be non-null, an
     * app URL must be valid if one is given, both transaction IDs must be UUIDs, and acsRefNumber
     * must be non-empty and at most 32 characters. Signed content must be present and the timeout
     * must lie in 5..99 minutes. It then verifies the signed ACS content, derives the secret key,
     * starts both timers and hands the activity to the current state.
     */
    @Override
    public void doChallenge(Activity iCurrentActivity, ChallengeParameters iChallengeParameters, ChallengeStatusReceiver iChallengeStatusReceiver, int timeOutMinutes) throws InvalidInputException, SDKRuntimeException
    {

        log.info("Transaction doChallenge");
        if (this.challengeSession == null) {
            log.error("Transaction has already been cleaned up");
            throw new SDKRuntimeException("Transaction has already been cleaned up", null, null);
        }
        if (iCurrentActivity == null) {
            throw new InvalidInputException("currentActivity is null", null);
        }
        if (iChallengeParameters == null) {
            throw new InvalidInputException("challengeParameters is null", null);
        }
        if (!TextUtils.isEmpty(iChallengeParameters.getThreeDSRequestorAppURL())) {
            stateIndex = (stateCounter + 39) % 128;
            if (!com.quavavio.threedsv2.common.util.Util.isValidAppURL(iChallengeParameters.getThreeDSRequestorAppURL())) {
                throw new InvalidInputException("challengeParameters.threeDSRequestorAppURL is invalid", null);
            }
        }
        if (!com.quavavio.threedsv2.common.util.Util.isValidUUID(iChallengeParameters.get3DSServerTransactionID())) {
            throw new InvalidInputException("challengeParameters.threeDSServerTransactionID is empty or not a valid uuid", null);
        }
        if (!com.quavavio.threedsv2.common.util.Util.isValidUUID(iChallengeParameters.getAcsTransactionID())) {
            throw new InvalidInputException("challengeParameters.acsTransactionID is empty or not a valid uuid", null);
        }
        if (TextUtils.isEmpty(iChallengeParameters.getAcsRefNumber())) {
            throw new InvalidInputException("challengeParameters.acsRefNumber is empty", null);
        }
        if (iChallengeParameters.getAcsRefNumber().length() > 32) {
            throw new InvalidInputException("challengeParameters.acsRefNumber is too long", null);
        }
        if (TextUtils.isEmpty(iChallengeParameters.getACSSignedContent())) {
            throw new InvalidInputException("challengeParameters.acsSignedContent is empty", null);
        }
        if (iChallengeStatusReceiver == null) {
            throw new InvalidInputException("challengeStatusReceiver is null", null);
        }
        if (timeOutMinutes < 5) {
            throw new InvalidInputException("timeOut cannot be less than 5 mins", null);
        }
        if (timeOutMinutes > 99) {
            throw new InvalidInputException("timeOut cannot be greater than 99 mins", null);
        }
        this.context = iCurrentActivity;
        // Keeps a copy so later changes to the caller's object cannot change the stored challenge.
        ChallengeParameters parameters = this.challengeParameters = ChallengeParameters.createCopy(iChallengeParameters);
        this.challengeStatusReceiver = iChallengeStatusReceiver;
        String acsSignedContentJWS = parameters.getACSSignedContent();
        // Reads the copy rather than the already checked argument; a null here is reported through
        // notifyRuntimeError instead of an exception.
        if (acsSignedContentJWS == null) {
            notifyRuntimeError(new Exception("No JWS Signed ACS Data"));
            int i1 = stateIndex + 43;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return;
        }
        // The strict mode read from the license manager is used twice: in the environment check
        // below and by the security-check timer task.
        int securityStrict = new QuavavioLicenseManager(iCurrentActivity.getApplicationContext()).getStrictMode();

        try {
            try {
                Probe.getInstance().doProbe(iCurrentActivity.getApplicationContext());
                Util.checkEnvironmentSecurity(Probe.getInstance().getProbeWarnings(), securityStrict);
            }
            catch (NoClassDefFoundError nex) {
                log.debug("error on Probe.getInstance()", nex);
            }

            // The JWS signature is checked against the payment system's directory-server CA keys
            // and only the verified body is parsed.
            String acsContentStr = Crypto.jwsValidateSignatureAndReturnBody(acsSignedContentJWS, this.paymentSystem.getDirectoryServerCAPublicKeys());
            JSONObject acsContent = new JSONObject(acsContentStr);
            String sdkTransID = acsContent.get("").toString();
            String sdkEphemeralPubKeyJWK = acsContent.get("sdkEphemPubKey").toString();

            // A URL that fails the check stops the flow with a runtime error and leaves no timers
            // running.
            this.acsUrl = (String) acsContent.get("");

            if (!URLUtil.isValidUrl(this.acsUrl)) {
                notifyRuntimeError(new Exception("JWS ACS URL validation failed"));
                return;
            }
            // Both keys are rebuilt as P-256 ECKey objects so that equals compares key values; a
            // mismatch means the signed content does not belong to this transaction's key pair.
            ECKey receivedKey = new ECKey.Builder(Curve.P_256, Crypto.convertJWKKeyToECPublicKey(sdkEphemeralPubKeyJWK)).build();
            if (!new ECKey.Builder(Curve.P_256, (ECPublicKey) this.ephemeralKeyPair.getPublic()).build().equals(receivedKey)) {
                notifyRuntimeError(new Exception("JWS SDK Ephemeral Public Key validation failed"));
                return;
            }
            // The secret comes from the ACS public key parsed from the signed content, the
            // ephemeral private key and the SDK reference number.
            this.secretKey = Crypto.generateECDHSecret(Crypto.convertJWKKeyToECPublicKey(sdkTransID), (ECPrivateKey) this.ephemeralKeyPair.getPrivate(), this.sdkReferenceNumber);
        } catch (JSONException e1) {
            log.debug(e1.getLocalizedMessage(), e1);
            notifyRuntimeError(new Exception("Invalid jws payload"));
            return;
        } catch (Exception jwse) {
            log.debug(jwse.getLocalizedMessage(), jwse);
            notifyRuntimeError(jwse);
            return;
        } finally {
            // the ephemeral key pair is only needed until the shared secret is derived
            this.counterStoA = 0;
            // Both counters restart at zero whatever the outcome. Because the private key is
            // destroyed here, a second doChallenge call meets a null key pair, and the resulting
            // exception is reported as a runtime error.
            this.counterAtoS = (byte) 0;
            try {
                this.ephemeralKeyPair.getPrivate().destroy();
            } catch (Throwable th9) {
            }
            this.ephemeralKeyPair = null;
        }

        // Timers start only on the success path; each error branch above returns before this line.
        startSecurityCheckTimer(iCurrentActivity.getApplicationContext(), securityStrict);

        startChallengeTimer(timeOutMinutes);

        // The last step hands the activity to the current state object through its cached "cancel"
        // method that takes an Activity.
        Object state = this.wrapper;
        try {
            Map<Integer, Object> cache = ClassLookup.cache;
            Object method = cache.get(-1720551406);
            if (method == null) {
                int i1 = 46 - KeyEvent.normalizeMetaState(0);
                int i2 = TextUtils.indexOf("", '0', 0, 0) + 340;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                method = ((Class<?>) ClassLookup.findClass(i1, i2,
                        (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 22368)))
                        .getMethod("cancel", Activity.class);
                cache.put(-1720551406, method);
            }
            ((Method) method).invoke(state, iCurrentActivity);
        } catch (Throwable ta) {
            Throwable tt = ta.getCause();
            if (tt != null) {
                throw sneakyThrow(tt);
            }
            throw sneakyThrow(ta);
        }
    }

    /**
     * Forwards to the UI controller with the stored context and session; after close the
     * controller is null, so this must be called before close.
     */
    public void beginChallenge() {

        stateIndex = (stateCounter + 17) % 128;
        this.uiController.beginChallengeProcess(this.context, this.challengeSession);

        stateIndex = (stateCounter + 89) % 128;
    }

    /**
     * Forwards to the UI controller's beginCommunicating with the stored context and session.
     */
    public void beginCommunicating() {
        int i = stateCounter + 73;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.uiController.beginCommunicating(this.context, this.challengeSession);
            int i1 = 41 / 0;
        } else {
            this.uiController.beginCommunicating(this.context, this.challengeSession);
        }

        int i7 = stateCounter + 95;
        stateIndex = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Swaps the current state. If cancelling the old state fails, the method logs and returns
     * without installing the new one. Otherwise it stores the new state, calls its declared
     * "cancel" method with this transaction, then its "getCheckAfter" method, and any failure
     * there is only logged.
     */
    public void changeState(Object iState) {

        // the state objects are loaded reflectively; the previous state is cancelled before the new one is attached
        try {
            Object current = this.wrapper;
            if (current != null) {
                stateCounter = (stateIndex + 113) % 128;
                try {
                    Map<Integer, Object> cache = ClassLookup.cache;
                    Object method = cache.get(-666410716);
                    if (method == null) {
                        method = ((Class<?>) ClassLookup.findClass(Color.green(0) + 46,
                                TextUtils.indexOf("", "", 0, 0) + 339,
                                (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 22368)))
                                .getMethod("cancel");
                        cache.put(-666410716, method);
                    }
                    ((Method) method).invoke(current);
                } catch (Throwable ta) {
                    Throwable tt = ta.getCause();
                    if (tt != null) {
                        throw sneakyThrow(tt);
                    }
                    throw sneakyThrow(ta);
                }
                stateIndex = (stateCounter + 105) % 128;
            }
        } catch (Exception e) {
            log.debug("Error changing transaction state", e);
            return;
        }

        try {
            // The field is set before the new state's methods run, so if those calls fail, the
            // transaction still refers to the new state.
            this.wrapper = iState;
            Map<Integer, Object> cache = ClassLookup.cache;
            try {
                Object method = cache.get(-1478751374);
                if (method == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    method = ((Class<?>) ClassLookup.findClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46,
                            339 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (View.combineMeasuredStates(0, 0) + 22368)))
                            .getDeclaredMethod("cancel", TransactionImpl.class);
                    cache.put(-1478751374, method);
                }
                ((Method) method).invoke(iState, this);
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw sneakyThrow(tt);
                }
                throw sneakyThrow(ta);
            }

            Object state = this.wrapper;
            try {
                Object method = cache.get(-1686394940);
                if (method == null) {
                    method = ((Class<?>) ClassLookup.findClass(MotionEvent.axisFromString("") + 47,
                            339 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (22368 - KeyEvent.keyCodeFromString(""))))
                            .getMethod("getCheckAfter");
                    cache.put(-1686394940, method);
                }
                ((Method) method).invoke(state);
            } catch (Throwable ta) {
                Throwable tt = ta.getCause();
                if (tt != null) {
                    throw sneakyThrow(tt);
                }
                throw sneakyThrow(ta);
            }
        } catch (Exception e1)
        {
            log.debug("Error changing transaction state", e1);
        }
    }

    /**
     * Ends the UI challenge process, then closes the transaction, so the controller still gets the
     * context and session before close nulls them.
     */
    public void endChallenge() {
        int i = stateIndex + 107;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            this.uiController.endChallengeProcess(this.context, this.challengeSession);
            close();
            throw null;
        }
        this.uiController.endChallengeProcess(this.context, this.challengeSession);
        close();
    }

    /**
     * Forwards to the UI controller's endCommunicating with the stored context and session.
     */
    public void endCommunicating() {

        stateCounter = (stateIndex + 77) % 128;
        this.uiController.endCommunicating(this.context, this.challengeSession);
        int i6 = stateIndex + 15;
        stateCounter = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Forwards to the UI controller's handleChallenge with the stored context and session.
     */
    public void handleChallenge() {
        stateIndex = (stateCounter + 87) % 128;
        this.uiController.handleChallenge(this.context, this.challengeSession);
        int i = stateIndex + 63;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true from construction until close nulls the session.
     */
    public boolean isSessionActive() {
        if (this.challengeSession != null) {
            int i = stateCounter + 39;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return true;
        }

        int i = stateIndex + 29;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * Runs the setup steps in the order they depend on each other: key pair first, then request
     * parameters built from its public key, then the session, then a first state built from
     * session, message handler factory and payment system. A failure in the first two steps
     * becomes an SDKRuntimeException, so construction fails.
     */
    private void initSession(MessageHandlerFactory iMessageHandlerFactory, UiCustomization iUiCustomization,
                             String iContainer, String iDeviceInfoEncrypted) throws SDKRuntimeException {

        try {
            this.ephemeralKeyPair = Crypto.generateEphemeralKeyPair();
            stateIndex = (stateCounter + 109) % 128;
        } catch (Exception e) {
            log.debug("Couldn't create ephemeralKeyPair", e);
        }
        // generateEphemeralKeyPair failures are only logged above; this null check is what turns
        // them into a failed construction.
        KeyPair keyPair = this.ephemeralKeyPair;
        if (keyPair == null) {
            log.error("No ephemeral keypair!");
            throw new SDKRuntimeException("No ephemeral keypair. Transaction creation failed.", null, null);
        }
        stateIndex = (stateCounter + 7) % 128;

        try {

            this.authenticationRequestParameters = createAuthenticationRequestParameters(this.sdkReferenceNumber, iContainer,

                    iDeviceInfoEncrypted, this.paymentSystem, (ECPublicKey) keyPair.getPublic());


        } catch (Exception e2) {
            log.error("createAuthenticationRequestParameters failed", e2);
            throw new SDKRuntimeException("createAuthenticationRequestParameters failed", null, null);
        }
        // The session gets the UI customization and the encrypted device info, and close later
        // removes it from the ChallengeSession registry.
        ChallengeSession session = this.challengeSession = new ChallengeSession(iUiCustomization, iDeviceInfoEncrypted);
        Object state;
        try {
            Map<Integer, Object> cache = ClassLookup.cache;
            Object constructor = cache.get(974743479);
            if (constructor == null) {
                float length = PointF.length(0.0F, 0.0F);
                constructor = ((Class<?>) ClassLookup.findClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 46,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 170,
                        (char) (23561 - TextUtils.lastIndexOf("", '0', 0, 0))))
                        .getDeclaredConstructor(ChallengeSession.class, MessageHandlerFactory.class,
                        PaymentSystem.class);
                cache.put(974743479, constructor);
            }
            // The first state object is built through a cached reflective constructor and attached
            // with changeState; there is no previous state to cancel at this point.
            state = ((Constructor<?>) constructor).newInstance(session, iMessageHandlerFactory, this.paymentSystem);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
        changeState(state);
    }

    /**
     * Builds the request parameters from a fresh random UUID, the payment system's device data for
     * the given device information, the ephemeral public key as a P-256 JWK JSON string, the
     * container string, the transaction ID and the device information.
     */
    AuthenticationRequestParameters createAuthenticationRequestParameters(String iTransactionID,
                                                                          String cAppId,
                                                                          String iDeviceInformation,
                                                                          PaymentSystem iPaymentSystem,
                                                                          ECPublicKey sdkEphemeralPubKey) {

        String pubkexKey = new ECKey.Builder(Curve.P_256, sdkEphemeralPubKey).build().toJSONString();

        AuthenticationRequestParameters parameters = new AuthenticationRequestParameters(
                UUID.randomUUID().toString(),
                iPaymentSystem.getDeviceData(iDeviceInformation),
                pubkexKey,
                cAppId,
                iTransactionID,
                iDeviceInformation);

        int i10 = stateCounter + 13;
        stateIndex = i10 % 128;
        if (i10 % 2 != 0) {
            throw null;
        }
        return parameters;
    }

    /**
     * Because of erasure the cast to T is never checked, so any throwable, checked or not, leaves
     * through this method undeclared. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)" so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
