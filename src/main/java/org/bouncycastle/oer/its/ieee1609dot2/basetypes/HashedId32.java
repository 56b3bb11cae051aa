/*
 * Holds a 32-byte identifier and turns other representations into one. The constructor hands the
 * array to HashedId and then requires exactly 32 bytes; any other length throws an
 * IllegalArgumentException whose message decodeChars builds at runtime. decodeChars works out a
 * length and a start position, then emits characters one at a time, each computed from the one
 * before, using helper methods it loads by reflection and caches in ClassLookup.methodCache.
 * getInstance returns an existing HashedId32 as is, wraps the octets of any other non-null value,
 * and returns null for null.
 */
package org.bouncycastle.oer.its.ieee1609dot2.basetypes;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.decoding.state.CharDecodeState;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.asn1.ASN1OctetString;

/**
 * The constructor is the only place the 32-byte size is enforced, so every route to an instance,
 * including getInstance, passes through that check.
 */
public class HashedId32
    extends HashedId
{
    /**
     * decodeCurrent and decodeNext are step counters that the % 128 updates keep in 0..127; the
     * parity of each step picks the branch that produces a character, and the values carry over
     * from one call to the next.
     */
    private static int decodeCurrent;
    private static int decodeNext = 1;
    /**
     * current and next are the matching counters for getInstance, also reduced modulo 128.
     */
    private static int current;
    private static int next = 1;
    /**
     * Encoded values read backwards from state.position when decodeChars has no byte array to work
     * from.
     */
    private static short[] values;
    /**
     * appendKey, lengthKey and offsetKey are either passed as arguments to the reflective helpers
     * or XORed with the 64-bit constant before use, so the stored numbers are not the values that
     * take effect.
     */
    private static int appendKey = -2043914030;
    /**
     * Tested for null in decodeChars to choose between the byte-array path and the values array.
     */
    private static byte[] encodedBytes = {};
    private static int lengthKey = 332875796;
    private static int offsetKey = 1652761781;

    public HashedId32(byte[] id)
    {
        // The superclass receives the array before its length is checked, so the check only
        // decides whether construction completes.
        super(id);
        // Only a length of exactly 32 passes; an empty array, 31 bytes or 33 bytes all throw.
        if (id.length != 32)
        {
            // These five values are the seeds that decodeChars combines with the static keys to
            // find the message length, its start position and each character.
            int lengthSeed = Color.green(0) - 72;
            byte xorKey = (byte)((byte)KeyEvent.getModifierMetaStateMask() + 116);
            short addKey = (short)(TextUtils.indexOf("", "", 0) + 93);
            int offset = -1901358310 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int builderSeed = 1778708455 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decodeChars(lengthSeed, xorKey, addKey, offset, builderSeed, result);
            // intern() returns the pooled instance for this text, so every failure reuses one
            // identical message string.
            String str = ((String)result[0]).intern();

            throw new IllegalArgumentException(str);
        }
    }

    // Decodes the exception message at runtime, storing it in result[0].
    private static void decodeChars(int lengthSeed, byte xorKey, short addKey, int offset, int builderSeed, Object[] result)
    {
        // The whole body is wrapped so that any Throwable, checked or not, leaves through rethrow
        // unchanged, which is why the method declares no exceptions.
        try
        {
            // state carries position, current and previous characters and the count between the
            // loop below and the append helper, which takes it as an argument.
            CharDecodeState state = new CharDecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKey = HashedId32.lengthKey;
            int length;
            try
            {
                // The helper takes two ints, (lengthSeed, lengthKey), and returns the message
                // length; a result of -1 switches to the fallback computation below.
                Object[] args = new Object[2];
                args[1] = lengthKey;
                args[0] = lengthSeed;
                Map<Integer, Object> methodCache = ClassLookup.methodCache;
                // Helpers are cached under fixed integer keys. The first call loads the class
                // through ClassLookup.loadClass and resolves the method, and later calls reuse the
                // stored Method. The offset lookup below uses the same key, 1178051354, so both
                // calls share one entry.
                Object method = methodCache.get(1178051354);
                if (method == null)
                {
                    // With a zero argument the sign test yields 0, so classId is 50, and
                    // Color.argb of all zeros makes classOffset 434. elapsedRealtime is positive
                    // on a running device, which gives the char 64518.
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int classId = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 50;
                    int classOffset = Color.argb(0, 0, 0, 0) + 434;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class loaded = (Class)ClassLookup.loadClass(classId, classOffset,
                        (char)(64519 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    method = loaded.getMethod("", types);
                    methodCache.put(1178051354, method);
                }
                length = (Integer)((Method)method).invoke(null, args);
            }
            catch (Throwable e)
            {
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the cause is rethrown to surface the helper's own
                // exception. A Throwable with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            int fallback;
            // fallback is 1 only when the length is -1, and it is later added to the start
            // position.
            if (length == -1)
            {
                fallback = 1;
            }
            else
            {
                fallback = 0;
            }
            if (fallback != 0)
            {
                // Each byte is mapped through a cached one-int helper into a new array.
                // encodedBytes itself is not changed, and it is read again below.
                byte[] data = encodedBytes;
                if (data != null)
                {
                    decodeNext = (decodeCurrent + 9) % 128;
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int i = 0; i < dataLength; i++)
                    {
                        byte value = data[i];
                        byte byteValue;
                        try
                        {
                            Object[] args = {(int)value};
                            Map<Integer, Object> methodCache = ClassLookup.methodCache;
                            Object method = methodCache.get(1888842957);
                            if (method == null)
                            {
                                method = ((Class)ClassLookup.loadClass((ViewConfiguration.getLongPressTimeout() >> 16) + 61,
                                    TextUtils.lastIndexOf("", '0') + 217,
                                    (char)(ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("", int.class);
                                methodCache.put(1888842957, method);
                            }
                            byteValue = (Byte)((Method)method).invoke(null, args);
                        }
                        catch (Throwable e)
                        {
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = byteValue;
                    }
                    data = decoded;
                }
                if (data != null)
                {
                    // The start index comes from the same two-int helper, now given (offset,
                    // offsetKey). The length is then read from encodedBytes at that index, XORed,
                    // and added to the XORed lengthKey with the sum truncated to a byte.
                    decodeNext = (decodeCurrent + 109) % 128;
                    byte[] source = encodedBytes;
                    int offsetKey = HashedId32.offsetKey;
                    int index;
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = offsetKey;
                        args[0] = offset;
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        Object method = methodCache.get(1178051354);
                        if (method == null)
                        {
                            // With zero inputs these expressions again give 50, 434 and char
                            // 64518, matching the earlier lookup, so whichever call fills key
                            // 1178051354 resolves the same method.
                            int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 50;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class loaded = (Class)ClassLookup.loadClass(classId,
                                434 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (char)(TextUtils.getCapsMode("", 0, 0) + 64518));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("", types);
                            methodCache.put(1178051354, method);
                        }
                        index = (Integer)((Method)method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    length = (byte)((byte)(int)(source[index] ^ 0x51b4b7f013d74853L)
                        + (int)(HashedId32.lengthKey ^ 0x51b4b7f013d74853L));
                }
                else
                {
                    // Without a byte array, the length comes from values at offset plus the XORed
                    // offsetKey, and the sum is truncated to a short.
                    length = (short)((short)(int)(values[offset
                        + (int)(HashedId32.offsetKey ^ 0x51b4b7f013d74853L)] ^ 0x51b4b7f013d74853L)
                        + (int)(HashedId32.lengthKey ^ 0x51b4b7f013d74853L));
                }
            }
            // A length of zero or less skips all decoding, and result[0] becomes an empty string.
            if (length > 0)
            {
                // The start is offset + length - 2 plus the XORed offsetKey and the fallback bit;
                // characters are then read from there downwards.
                state.position = offset + length - 2 + (int)(HashedId32.offsetKey ^ 0x51b4b7f013d74853L) + fallback;
                int appendKey = HashedId32.appendKey;
                Object appended;
                try
                {
                    // The four-argument helper takes the state, builderSeed, appendKey and the
                    // builder. Its result is treated as a StringBuilder, and state.current is
                    // appended to it as the first character.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = appendKey;
                    args[1] = builderSeed;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                    Object method = methodCache.get(1235818545);
                    if (method == null)
                    {
                        Class loaded = (Class)ClassLookup.loadClass((ViewConfiguration.getMinimumFlingVelocity() >> 16)
                            + 49, 385 - TextUtils.getCapsMode("", 0, 0),
                            (char)(-1 - TextUtils.indexOf("", '0', 0)));
                        Class[] types = new Class[4];
                        types[0] = Object.class;
                        types[2] = types[1] = int.class;
                        types[3] = Object.class;
                        method = loaded.getMethod("", types);
                        methodCache.put(1235818545, method);
                    }
                    appended = ((Method)method).invoke(null, args);
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder)appended).append(state.current);
                // previous always holds the last emitted character; each new character is computed
                // relative to it, so the output is a running chain.
                state.previous = state.current;
                byte[] data = encodedBytes;
                if (data != null)
                {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int i = 0; i < dataLength; i++)
                    {
                        // This copy is XORed directly with the constant and is only used to set
                        // hasBytes.
                        decoded[i] = (byte)(int)(data[i] ^ 0x51b4b7f013d74853L);
                    }
                    data = decoded;
                }
                int hasBytes;
                if (data != null)
                {
                    hasBytes = 1;
                }
                else
                {
                    hasBytes = 0;
                }
                // count starts at 1 because one character has already been emitted, so the loop
                // produces the remaining length - 1.
                state.count = 1;
                while (state.count < length)
                {
                    // Each pass advances the shared counter; decodeCurrent keeps step modulo 128,
                    // and the parity of step picks the branch.
                    int step = decodeNext + 27;
                    int parity = step % 128;
                    decodeCurrent = parity;
                    decoded:
                    {
                        short encoded;
                        if (step % 2 != 0)
                        {
                            int trap = 18 / 0;
                            if (hasBytes == 0)
                            {
                                encoded = (short)(int)(values[state.position--] ^ 0x51b4b7f013d74853L);
                                state.current = (char)(state.previous + ((short)(encoded + addKey) ^ xorKey));
                                break decoded;
                            }
                        }
                        else if (hasBytes == 0)
                        {
                            // The element at position is XORed with the constant, added to addKey,
                            // XORed with xorKey and added to the previous character. The position
                            // then moves down by one, and the break skips the byte path.
                            encoded = (short)(int)(values[state.position--] ^ 0x51b4b7f013d74853L);
                            state.current = (char)(state.previous + ((short)(encoded + addKey) ^ xorKey));
                            break decoded;
                        }
                        parity += 47;
                        decodeNext = parity % 128;
                        int decodedChar;
                        if (parity % 2 == 0)
                        {
                            byte encodedByte = (byte)(int)(encodedBytes[state.position = state.position] / 5887532854632990803L);
                            decodedChar = state.previous - ((byte)(encodedByte % addKey) | xorKey);
                        }
                        else
                        {
                            // Same arithmetic on encodedBytes, except that the sum is truncated to
                            // 8 bits before the XOR.
                            byte encodedByte = (byte)(int)(encodedBytes[state.position--] ^ 0x51b4b7f013d74853L);
                            decodedChar = state.previous + ((byte)(encodedByte + addKey) ^ xorKey);
                        }
                        state.current = (char)decodedChar;
                    }
                    // Each pass appends one character and makes it the previous character for the
                    // next pass.
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // result is an out-parameter, and callers read result[0] as a String.
            result[0] = builder.toString();
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the argument itself when it is already a HashedId32, builds a new instance from the
     * octets of any other non-null value, and returns null for null.
     */
    public static HashedId32 getInstance(Object o)
    {
        // These updates only move the shared counters, keeping them in 0..127.
        int counter = next;
        current = (counter + 91) % 128;
        if (o instanceof HashedId32)
        {
            counter += 27;
            int state = current = counter % 128;
            HashedId32 id = (HashedId32)o;
            int check = state + 69;
            next = check % 128;
            if (check % 2 == 0)
            {
                throw null;
            }
            return id;
        }

        if (o != null)
        {
            // A value that ASN1OctetString.getInstance cannot convert throws there; otherwise the
            // constructor still rejects any length other than 32.
            HashedId32 hi = new HashedId32(ASN1OctetString.getInstance(o).getOctets());
            return hi;
        }
        return null;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * checked ones included, propagates unchanged. The return type lets callers write throw
     * rethrow(e), so the compiler sees that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
