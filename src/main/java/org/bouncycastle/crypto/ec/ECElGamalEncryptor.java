/*
 * Implements EC ElGamal encryption of a curve point under a public key, plus a private helper that
 * builds exception messages from a character table. init must run first: it stores the public key
 * and a SecureRandom. encrypt then picks a random scalar below the group order and returns the
 * pair (k·G, k·Q + M). Each error message comes from decode, which passes every table character
 * through reflectively found static methods and then reorders and shifts a slice of the result.
 * The static counters and the method cache are shared by all instances.
 */
package org.bouncycastle.crypto.ec;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.strings.IndexCounter;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;
import org.bouncycastle.util.BigIntegers;

public class ECElGamalEncryptor
    implements ECEncryptor
{
    /**
     * Source table for decode. Each call converts a local copy and never writes back, so every
     * call converts the whole table again.
     */
    private static char[] encodedChars = {};

    /**
     * These four counters are static, so every instance and thread shares them. Each update takes
     * % 128, which keeps them in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    private static int flowToggle = 0;
    private static int flowCounter = 1;

    /**
     * Stays null until init succeeds. encrypt checks it and rejects use before init.
     */
    private ECPublicKeyParameters key;
    /**
     * Supplies the ephemeral scalar in encrypt. It is either the random wrapped in the init
     * parameters or the registrar's default.
     */
    private SecureRandom random;

    // Decodes a string from the encoded character table and stores it in result[0].
    private static void decode(boolean reverse, int[] params, String mask, Object[] result) {
        try {
            byte[] maskBytes = null;
            // A null mask leaves maskBytes null, which skips the whole per-position masked pass
            // below.
            if (mask != null) {
                int step = decodeToggle + 35;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    maskBytes = mask.getBytes("ISO-8859-1");
                    int trap = 66 / 0;
                } else {
                    maskBytes = mask.getBytes("ISO-8859-1");
                }
            }
            IndexCounter counter = new IndexCounter();
            // params holds offset, length, shift and rotation. The slice from offset to
            // offset+length must fit in the table, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    char current = table[position];
                    try
                    {
                        Object[] args = new Object[1];
                        args[0] = (int) current;
                        // Reflected methods are cached in a shared map under fixed integer keys.
                        // The class lookup and getMethod run only while a key is absent.
                        Map<Integer, Object> cache = ClassLookup.methodCache;
                        Integer cacheKey = 1887979018;
                        Method method = (Method) cache.get(cacheKey);
                        if (method == null) {
                            Class lookupClass = (Class) ClassLookup.
                                    resolveClass(61 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 215 - ExpandableListView.getPackedPositionChild(0L), (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            Class[] parameterTypes = new Class[1];
                            parameterTypes[0] = int.class;
                            method = lookupClass.getMethod("", parameterTypes);
                            cache.put(cacheKey, method);
                        }

                        // A null target means a static method is called. Its result is cast to
                        // Character, so any other return type would fail here with
                        // ClassCastException.
                        decodedTable[position] = (Character) method.invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // Rethrows the cause of the InvocationTargetException rather than the
                        // wrapper. The outer catch then passes it on unchanged through rethrow.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                }
                table = decodedTable;
            }
            // Only this slice of the converted table takes part in the later steps.
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                counter.index = 0;
                decodeCounter = (decodeToggle + 33) % 128;
                // previous starts at '\0' and then holds the last output character. Each output
                // therefore depends on the one before it, and a change at one position alters
                // every later one.
                char previous = '\0';
                while (counter.index < length) {
                    int position = counter.index;
                    // maskBytes is indexed by output position, so the mask must be at least length
                    // bytes long. A byte of 1 selects the method cached under -1031607056, and any
                    // other value selects the one under -1983504791.
                    if (maskBytes[position] == 1) {
                        int step = decodeCounter + 53;
                        decodeToggle = step % 128;
                        if (step % 2 == 0) {
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) chars[position];
                                Map<Integer, Object> cache = ClassLookup.methodCache;
                                Method method = (Method) cache.get(-1031607056);
                                if (method == null) {
                                    int classId = (ViewConfiguration.getFadingEdgeLength() >> 16) + 49;
                                    float originDistance = PointF.length(0.0F, 0.0F);
                                    Class lookupClass = (Class) ClassLookup.resolveClass(classId,
                                            (originDistance > 0.0F ? 1 : originDistance == 0.0F ? 0 : -1) + 385,
                                            (char) (-1 - MotionEvent.axisFromString("")));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = lookupClass.getMethod("", parameterTypes);
                                    cache.put(-1031607056, method);
                                }
                                decoded[position] = (Character) method.invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            throw null;
                        }
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) chars[position];
                            Map<Integer, Object> cache = ClassLookup.methodCache;
                            // This branch uses the same cache key as the branch above, so
                            // whichever runs first fills the entry and both reuse that Method.
                            Method method = (Method) cache.get(-1031607056);
                            if (method == null) {
                                Class lookupClass = (Class) ClassLookup.resolveClass(49
                                        - (ViewConfiguration.getKeyRepeatDelay() >> 16), 385 - Color.blue(0),
                                        (char) (TextUtils.indexOf("", '0') + 1));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = lookupClass.getMethod("", parameterTypes);
                                cache.put(-1031607056, method);
                            }
                            decoded[position] = (Character) method.invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) chars[position];
                            Map<Integer, Object> cache = ClassLookup.methodCache;
                            Method method = (Method) cache.get(-1983504791);
                            if (method == null) {
                                Class lookupClass = (Class) ClassLookup.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 49, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 385,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = lookupClass.getMethod("", parameterTypes);
                                cache.put(-1983504791, method);
                            }
                            decoded[position] = (Character) method.invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Reads the output at the current index before the call below moves the index
                    // on.
                    previous = decoded[counter.index];
                    // advances counter.index
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Map<Integer, Object> cache = ClassLookup.methodCache;
                        Method method = (Method) cache.get(-401547272);
                        if (method == null) {
                            method = ((Class) ClassLookup.resolveClass(AndroidCharacter.getMirror('0') + 1,
                                    Gravity.getAbsoluteGravity(0, 0) + 385,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-401547272, method);
                        }
                        // The loop has no other increment, so it ends only because this call moves
                        // counter.index forward.
                        method.invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation places, which must not exceed length. For length 5 holding
            // abcde and rotation 2, split is 3: ab goes to positions 3–4 and cde to 0–2, giving
            // cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal comes after the rotation. Swapping the two steps would change the result
            // whenever both apply.
            if (reverse) {
                char[] reversed = new char[length];
                counter.index = 0;
                while (counter.index < length) {
                    reversed[counter.index] = chars[(length - counter.index) - 1];
                    counter.index++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                counter.index = 0;
                while (counter.index < length) {
                    // Subtracts the shift from every character as the last step. For example, a
                    // shift of 4 turns 'e' (101) into 'a' (97).
                    chars[counter.index] -= params[2];
                    counter.index++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow's return type lets this line read as a throw, so the compiler sees the catch
            // always ends here. Checked exceptions pass through undeclared.
            throw rethrow(thrown);
        }
    }


    protected ECMultiplier createBasePointMultiplier()
    {
        flowToggle = (flowCounter + 67) % 128;

        // Comb multiplication precomputes for a fixed base point, which suits the generator G. The
        // method is protected, so a subclass may supply another multiplier.
        return new FixedPointCombMultiplier();
    }

    @Override
    public ECPair encrypt(ECPoint ECPointG)
    {

        ECDomainParameters parameters;
        // encrypt requires a prior init. Without one it throws IllegalStateException with a
        // message built by decode.
        if (key == null)
        {
            int[] ints = {};
            Object[] objects = new Object[1];
            decode(false, ints, "", objects);
            // intern returns the canonical pooled instance of the decoded message.
            String str = ((String)objects[0]).intern();
            throw new IllegalStateException(str);
        }

        parameters = key.getParameters();
        // n is the order of the base point. The ephemeral scalar must lie in 1..n-1.
        BigInteger k = parameters.getN();
        SecureRandom random = this.random;
        int i = k.bitLength();

        BigInteger ks;

        // draw until 0 < ks < n
        while (true)
        {
            // Rejection sampling draws bitLength(n) random bits until the value is non-zero and
            // below n. With n = 11 (4 bits), draws range over 0..15; 0 and 11..15 are redrawn, so
            // each of 1..10 is equally likely.
            ks = BigIntegers.createRandomBigInteger(i, random);
            if (!ks.equals(ECConstants.ZERO))
            {
                flowCounter = (flowToggle + 91) % 128;
                if (ks.compareTo(k) < 0)
                {
                    break;
                }
            }
        }

        // The first point is ks·G, which lets the holder of the private key d recover ks·Q as
        // d·(ks·G). The second is ks·Q plus the message point after cleanPoint maps it onto the
        // domain curve.
        ECPoint[] allPoint =
        {
            createBasePointMultiplier().multiply(parameters.getG(), ks),
            key.getQ().multiply(ks).add(ECAlgorithms.cleanPoint(parameters.getCurve(), ECPointG))
        };

        // Normalizes both points in one call, so the pair holds affine coordinates ready for
        // encoding.
        parameters.getCurve().normalizeAll(allPoint);

        ECPair ECPair = new ECPair(allPoint[0], allPoint[1]);
        int step = flowCounter + 17;
        flowToggle = step % 128;
        if (step % 2 != 0)
        {
            int trap = 84 / 0;
        }

        return ECPair;
    }

    @Override
    public void init(CipherParameters pCipherParameters)
    {

        // When the parameters come wrapped with a random source, the inner parameters must be a
        // public key. That key and the supplied random are both taken.
        if (pCipherParameters instanceof ParametersWithRandom)
        {

            int step = flowCounter + 49;
            flowToggle = step % 128;
            ParametersWithRandom withRandom = (ParametersWithRandom)pCipherParameters;
            if (step % 2 != 0) {
                boolean hasPublicKey = withRandom.getParameters() instanceof ECPublicKeyParameters;
                throw null;
            }
            if (withRandom.getParameters() instanceof ECPublicKeyParameters)
            {
                key = (ECPublicKeyParameters)withRandom.getParameters();
                // Storing the caller's random here means encrypt draws its scalar from it rather
                // than from the default.
                random = withRandom.getRandom();
            }
            else
            {
                // A wrapped object that is not an EC public key is rejected with
                // IllegalArgumentException. Any earlier key and random stay unchanged.
                int[] ints = {};
                Object[] objects = new Object[1];
                decode(true, ints, "", objects);
                String str = ((String)objects[0]).intern();
                throw new IllegalArgumentException(str);
            }

        }
        else if (pCipherParameters instanceof ECPublicKeyParameters)
        {
            key = (ECPublicKeyParameters)pCipherParameters;
            // A bare public key brings no random source, so the registrar's default SecureRandom
            // is used.
            random = CryptoServicesRegistrar.getSecureRandom();
            flowCounter = (flowToggle + 107) % 128;
        }
        else
        {
            // Any other parameter type is rejected the same way, leaving the previous state as it
            // was.
            int[] ints = {};
            Object[] objects = new Object[1];
            decode(true, ints, "", objects);
            String str = ((String)objects[0]).intern();
            throw new IllegalArgumentException(str);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable, checked or not,
        // leaves unchanged without a throws clause on the caller.
        throw (T) thrown;
    }
}
