/*
 * Loads SDK configuration once from a properties file and exposes the parsed values through
 * getters on a lazily created single instance. loadSettings must run first: it stores the Context
 * that read and getResourceString use later, and sets the fields the getters return, which keep
 * their defaults until then. Most property keys carry a "-" plus the PROFILE value as suffix, so
 * one file can hold several profiles. A private static routine builds log text from int arrays,
 * using an 18-entry key table filled in the static initializer and methods found at run time and
 * cached by integer key.
 */
package com.quavavio.threedsv2.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.block.CipherState;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.util.AbstractSettings;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.internal.PaymentSystem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Properties;

/**
 * Instances come only from getInstance, since the constructor is protected and the class is final.
 */
public final class Settings extends AbstractSettings {
    private boolean screenshotsAllowed = false;

    /**
     * Stays null until loadSettings runs, and also when the profile has no SDK_REFERENCE_NUMBER
     * entry.
     */
    private String sdkReferenceNumber = null;

    private boolean forceHttps = false;

    /**
     * Defaults to true, and loadSettings keeps it true when the property is empty or absent.
     */
    private boolean verifyServerCertificate = true;

    private boolean allowSelfSignedCertificate = false;

    /**
     * Set by the first successful loadSettings, after which further calls do nothing, even with a
     * different Context.
     */
    private boolean loaded = false;

    /**
     * Set only by loadSettings, so read and getResourceString depend on it having run first.
     */
    private Context context;

    private static Settings instance;

    /**
     * Comes from SDK_COMMIT_HASH without the profile suffix; if absent it stays null, and
     * getSdkVersion(true) then appends the text "+null".
     */
    private String sdkCommitHash;
    // Counters that only feed the opaque branch conditions below
    private static int lastState, stateIndex, currentState;
    private static int stateCounter = 1;

    /**
     * Singleton pattern
     */
    protected Settings() {
    }

    /**
     * A static synchronized method already holds the Settings.class monitor, so the inner block
     * re-enters the same lock, and checking and creating the instance under it means concurrent
     * callers share one object.
     */
    public static synchronized Settings getInstance() {
        synchronized (Settings.class) {
            int i = currentState + 47;
            lastState = i % 128;
            if (i % 2 == 0) {
                if (instance == null) {
                    instance = new Settings();
                    lastState = (currentState + 49) % 128;
                }
                return instance;
            }
            throw null;
        }
    }

    /**
     * Assigned in the static initializer, which runs before any static method, so getSdkVersion
     * and loadSettings can log safely.
     */
    private static final Logger LOG;

    /**
     * Returns whatever loadSettings read for the active profile, or null before loading.
     */
    public final String getSdkReferenceNumber() {
        int i = lastState;
        String str = sdkReferenceNumber;
        currentState = i + 47;
        currentState %= 128;
        return str;
    }

    /**
     * Builds "1.1.0", or with the flag "1.1.0+" plus the commit hash, e.g. a hash of abc gives
     * "1.1.0+abc"; the log line also records the flag.
     */
    public final String getSdkVersion(boolean includeCommitHash) {
        String v = "1.1.0";
        if (includeCommitHash) {
            v += "+" + sdkCommitHash;
            currentState = lastState + 11;
            currentState %= 128;
        }
        Object[] decoded = new Object[1];
        // MeasureSpec.getMode(0) is 0, so the length is 20, which uses all 20 chars produced from
        // the ten ints.
        decodeStrings(View.MeasureSpec.getMode(0) + 20, new int[]{540471692, 771799527, 93128638, -115312428,
                203303198, -329472171, 42371189, 576989289, -996256545, -419030750}, decoded);
        // The decoded text sits between the version and the flag value; intern returns the pooled
        // copy of the decoded string.
        LOG.debug("SDK Version = " + v + ((String) decoded[0]).intern() + includeCommitHash + ")");
        currentState = lastState + 39;
        currentState %= 128;
        return v;
    }

    /**
     * This and the next three getters return flags set by loadSettings; before loading they give
     * false, true, false and false.
     */
    public final boolean isACSForceHttps() {
        currentState = lastState + 83;
        currentState %= 128;
        boolean z = forceHttps;
        int next = currentState + 119;
        lastState = next % 128;
        if (next % 2 != 0) {
            int i = 3 / 0;
        }
        return z;
    }

    public final boolean isACSVerifyServerCertificate() {
        int i = lastState;
        boolean z = verifyServerCertificate;
        currentState = i + 1;
        currentState %= 128;
        return z;
    }

    public final boolean isAcsAllowSelfSignedCertificate() {
        int currentState2 = currentState;
        boolean z = allowSelfSignedCertificate;
        int next = currentState2 + 83;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return z;
    }

    public final boolean isScreenshotsAllowed() {
        currentState = lastState + 87;
        currentState %= 128;
        boolean z = screenshotsAllowed;
        int next = currentState + 79;
        lastState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return z;
    }

    /**
     * Synchronized together with the loaded flag, so the file is parsed once per instance. An
     * IOException from reading or parsing propagates and leaves loaded false, so a later call
     * retries.
     */
    public final synchronized void loadSettings(Context context) throws IOException {
        if (!loaded) {
            this.context = context;
            Properties p = new Properties();
            LOG.debug("Reading configuration file [Settings.properties]");

            // The inherited read loads the whole file into memory, and Properties parses it from
            // that byte array.
            InputStream in = new ByteArrayInputStream(read(context, "Settings.properties"));
            p.load(in);

            // If PROFILE is missing, config is null and the keys become e.g.
            // "SDK_REFERENCE_NUMBER-null", so every profile value is then unset.
            String config = p.getProperty("PROFILE");
            LOG.info("Using configuration profile [" + config + "]");
            sdkReferenceNumber = p.getProperty("SDK_REFERENCE_NUMBER" + "-" + config);
            // Boolean.parseBoolean is true only for "true" in any case, so a missing or misspelled
            // value yields false.
            forceHttps = Boolean.parseBoolean(p.getProperty("ACS_FORCE_HTTPS" + "-" + config));
            String s = p.getProperty("ACS_VERIFY_SERVER_CERTIFICATE" + "-" + config);
            // The two branches differ only in verifyServerCertificate: an empty or missing value
            // keeps it true, while any text other than "true" turns it off.
            boolean z = !TextUtils.isEmpty(s);
            if (!z) {
                verifyServerCertificate = true;
                allowSelfSignedCertificate = Boolean.parseBoolean(p.getProperty("ACS_ALLOW_SELF_SIGNED_CERTIFICATE" + "-" + config));
                LOG.debug("Using ACS configuration forceHttps [" + forceHttps + "] verifyServerCertificate [" + verifyServerCertificate + "] allowSelfSignedCertificate [" + allowSelfSignedCertificate + "]");
                screenshotsAllowed = Boolean.parseBoolean(p.getProperty("SCREENSHOTS_ALLOWED" + "-" + config));
                if (screenshotsAllowed) {
                    LOG.warn("Note: screenshots are allowed");
                } else {
                    LOG.debug("Screenshots denied");
                    lastState = (currentState + 25) % 128;
                }
                // The build version and commit hash are read without the profile suffix, so they
                // are shared by all profiles.
                String version = p.getProperty("SDK_BUILD_VERSION");
                sdkCommitHash = p.getProperty("SDK_COMMIT_HASH");
                LOG.info("SDK Build Version [" + version + "]");
                // Set last, after every field has been assigned, so the flag never marks a
                // half-filled state.
                loaded = true;
            } else {
                currentState = lastState + 45;
                currentState %= 128;
                verifyServerCertificate = Boolean.parseBoolean(s);
                allowSelfSignedCertificate = Boolean.parseBoolean(p.getProperty("ACS_ALLOW_SELF_SIGNED_CERTIFICATE" + "-" + config));
                LOG.debug("Using ACS configuration forceHttps [" + forceHttps + "] verifyServerCertificate [" + verifyServerCertificate + "] allowSelfSignedCertificate [" + allowSelfSignedCertificate + "]");
                screenshotsAllowed = Boolean.parseBoolean(p.getProperty("SCREENSHOTS_ALLOWED" + "-" + config));
                if (screenshotsAllowed) {
                    LOG.warn("Note: screenshots are allowed");
                } else {
                    LOG.debug("Screenshots denied");
                    lastState = (currentState + 25) % 128;
                }
                String version2 = p.getProperty("SDK_BUILD_VERSION");
                sdkCommitHash = p.getProperty("SDK_COMMIT_HASH");
                LOG.info("SDK Build Version [" + version2 + "]");
                loaded = true;
            }
        }
    }

    /**
     * Uses the Context stored by loadSettings, so it depends on that call having run.
     */
    public final byte[] read(String location) throws IOException {
        currentState = lastState + 35;
        currentState %= 128;
        byte[] read = read(this.context, location);
        currentState = lastState + 17;
        currentState %= 128;
        return read;
    }

    /**
     * A null paymentSystem fails at the first log call, before the try, and that exception reaches
     * the caller.
     */
    public final byte[] getPaymentSystemImage(PaymentSystem paymentSystem) {
        LOG.debug("Reading paymentSystem image for paymentSystemId [" + paymentSystem.getId() + "]");

        String name = paymentSystem.getLogo();
        LOG.debug("Using paymentSystem [" + paymentSystem + "] image name [" + name + "]");

        try {
            // The logo name is used directly as the location for read.
            byte[] bs = read(name);
            currentState = (lastState + 5) % 128;
            return bs;
        } catch (Exception e) {
            LOG.warn("Could not read paymentSystem image for paymentSystemId [" + paymentSystem + "]");
        }
        return null;
    }

    /**
     * Resolves the name as a string resource in the app's own package. getIdentifier returns 0 for
     * an unknown name and getString(0) then throws; that, or a null context before loading, is
     * caught and returns null.
     */
    public final String getResourceString(String resource) {
        currentState = lastState + 29;
        currentState %= 128;
        try {
            Resources resources = this.context.getResources();
            String string = resources.getString(resources.getIdentifier(resource, "string", this.context.getPackageName()));
            lastState = currentState + 17;
            lastState %= 128;
            return string;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills the 18-entry key table that decodeStrings reads, so it must run before any decoding;
     * the static initializer calls it.
     */
    static void initEncodedData() {
        encodedData = new int[]{ -1019017713, -168769972, -637524480, 569995625, -1672855269, -1531161334, -2127238822, 1897997036, -1967862149, 1568551233, 1900770693, -1382277057, -1537568023, 931554340, -382372717, -1487343863, -464352357, -780256505};
    }

    private static int[] encodedData;

    static {
        // The key table and logger are set up here, before any method of the class can run.
        currentState = 1;
        initEncodedData();
        LOG = Logger.getLogger(Settings.class);
        currentState = lastState + 93;
        currentState %= 128;
    }

    /**
     * Decodes an encrypted string block by block; the result is stored in {@code result[0]}.
     */
    private static void decodeStrings(int length, int[] data, Object[] result) {
        // The data array is consumed two ints at a time, and the result buffer holds two chars per
        // int.
        try {
            CipherState keyResult = new CipherState();
            char[] charData = new char[4];
            char[] resultBuilder = new char[data.length * 2];
            int[] numArr = encodedData;
            // Each key entry goes through method n, found through ClassLookup and cached in
            // methodCache, so the lookup happens only on the first miss.
            if (numArr != null) {
                int length2 = numArr.length;
                int[] keyResult2 = new int[length2];
                for (int i = 0; i < length2; i++) {
                    int decodedChar2 = numArr[i];
                    int decodedChar;
                    try {
                        Object[] objArr = {decodedChar2};
                        Map<Integer, Object> interactiveMap = ClassLookup.methodCache;
                        Object obj = interactiveMap.get(24195105);
                        if (obj == null) {
                            obj = ((Class) ClassLookup.resolveClass(62 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 277,
                                    (char) KeyEvent.getDeadChar(0, 0))).getMethod("n", int.class);
                            interactiveMap.put(24195105, obj);
                        }
                        decodedChar = (Integer) ((Method) obj).invoke(null, objArr);
                    } catch (Throwable th) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause gives callers the original exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    keyResult2[i] = decodedChar;
                }
                stateIndex = (stateCounter + 15) % 128;
                numArr = keyResult2;
            }
            int length3 = numArr.length;
            int[] keyResult3 = new int[length3];
            // The key table is transformed again in a separate pass, and keyResult3 receives a
            // copy of that result, with 18 entries.
            int[] numArr2 = encodedData;
            if (numArr2 != null) {
                int index = stateIndex;
                stateCounter = (index + 69) % 128;
                int length4 = numArr2.length;
                int[] result2 = new int[length4];
                stateCounter = (index + 29) % 128;
                for (int i2 = 0; i2 < length4; i2++) {
                    int decodedChar4 = numArr2[i2];
                    int decodedChar3;
                    try {
                        Object[] objArr2 = {decodedChar4};
                        Map<Integer, Object> interactiveMap2 = ClassLookup.methodCache;
                        Object obj2 = interactiveMap2.get(24195105);
                        if (obj2 == null) {
                            obj2 = ((Class) ClassLookup.resolveClass(61 - MotionEvent.axisFromString(""),
                                    KeyEvent.keyCodeFromString("") + 277, (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("n", int.class);
                            interactiveMap2.put(24195105, obj2);
                        }
                        decodedChar3 = (Integer) ((Method) obj2).invoke(null, objArr2);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    result2[i2] = decodedChar3;
                }
                numArr2 = result2;
            }
            System.arraycopy(numArr2, 0, keyResult3, 0, length3);
            keyResult.index = 0;
            while (keyResult.index < data.length) {
                stateCounter = (stateIndex + 55) % 128;
                int i3 = data[keyResult.index];
                // Splits each int into its high and low 16-bit halves; because char is unsigned,
                // the sums at 325 and 326 rebuild the same bit pattern.
                charData[0] = (char) (i3 >> 16);
                charData[1] = (char) (i3);
                charData[2] = (char) (data[keyResult.index + 1] >> 16);
                charData[3] = (char) (data[keyResult.index + 1]);

                keyResult.left = (charData[0] << 16) + charData[1];
                keyResult.right = (charData[2] << 16) + charData[3];

                // Paired with the call at 368, so these two calls bracket the sixteen rounds of
                // every block.
                CipherState.reverseKeyOrder(keyResult3);

                // Each of 16 rounds XORs the left half with key entries 0 to 15, mixes it through
                // method l, then moves the right half to the left and the mixed value to the
                // right.
                for (int i4 = 0; i4 < 16; i4++) {
                    int roundValue = CipherState.roundFunction(keyResult.left ^= keyResult3[i4]);
                    int mixed;
                    try {
                        Object[] objArr3 = {keyResult, roundValue, keyResult, keyResult};
                        Map<Integer, Object> interactiveMap3 = ClassLookup.methodCache;
                        Object obj3 = interactiveMap3.get(296820946);
                        if (obj3 == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            obj3 = ((Class) ClassLookup.resolveClass(61 - ExpandableListView.getPackedPositionType(0L),
                                    215 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))))
                                    .getMethod("l", Object.class, int.class, Object.class, Object.class);
                            interactiveMap3.put(296820946, obj3);
                        }
                        mixed = (Integer) ((Method) obj3).invoke(null, objArr3);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw th3;
                    }
                    keyResult.left = keyResult.right;
                    keyResult.right = mixed;
                }
                int left = keyResult.left;
                int right = keyResult.right;
                // The last two key entries, 16 and 17, are applied after the rounds while the
                // halves trade places, which is why the table must hold 18 entries.
                int newRight = left ^ keyResult3[16];
                keyResult.right = newRight;
                int newLeft = right ^ keyResult3[17];
                keyResult.left = newLeft;

                // The unsigned shift and char casts split each 32-bit half back into two 16-bit
                // chars.
                charData[0] = (char) (newLeft >>> 16);
                charData[1] = (char) (newLeft);
                charData[2] = (char) (newRight >>> 16);
                charData[3] = (char) (newRight);

                CipherState.reverseKeyOrder(keyResult3);

                // Output for a pair starts at twice its index in data; e.g. the pair at index 8
                // fills positions 16 to 19 of the 20 chars allocated for ten ints.
                int i5 = keyResult.index * 2;
                resultBuilder[i5] = charData[0];
                resultBuilder[i5 + 1] = charData[1];
                resultBuilder[i5 + 2] = charData[2];
                resultBuilder[i5 + 3] = charData[3];

                try {
                    Object[] objArr4 = {keyResult, keyResult};
                    Map<Integer, Object> interactiveMap4 = ClassLookup.methodCache;
                    Object obj4 = interactiveMap4.get(-1016079802);
                    if (obj4 == null) {
                        obj4 = ((Class) ClassLookup.resolveClass(Color.alpha(0) + 61,
                                (android.os.Process.myPid() >> 22) + 216, (char) Color.alpha(0)))
                                .getMethod("o", Object.class, Object.class);
                        interactiveMap4.put(-1016079802, obj4);
                    }
                    ((Method) obj4).invoke(null, objArr4);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
            }

            // Only the first length chars form the result, dropping any extra chars from the last
            // block; a length above twice data.length makes the String constructor throw, and that
            // exception is rethrown.
            String string = new String(resultBuilder, 0, length);
            stateCounter = (stateIndex + 101) % 128;
            result[0] = string;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones unwrapped from the reflected calls, leaves
            // this method unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown without being
        // wrapped. The RuntimeException return type lets callers write throw rethrow(t), though
        // this method never returns normally.
        throw (T) thrown;
    }
}
