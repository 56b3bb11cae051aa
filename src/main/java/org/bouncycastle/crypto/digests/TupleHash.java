/*
 * Computes TupleHash, as defined in NIST SP 800-185, on top of a cSHAKE digest. Each update call
 * is wrapped by XofUtils.encode into a length-prefixed string before it reaches cSHAKE, so the
 * digest covers a sequence of separately framed inputs rather than their concatenation. The dirty
 * flag marks that the closing right-encoded output length is still pending; encodeBitLength
 * appends it once and clears the flag. doFinal appends the getDigestSize length when it is
 * pending, squeezes and resets, while doOutput appends its suffix once and then keeps squeezing
 * without a reset. The cSHAKE function name is built by the static initializer through decode,
 * after initSeed has set the seed that decode's helper needs.
 */
package org.bouncycastle.crypto.digests;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decode.UserSettings;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;
import org.bouncycastle.util.Strings;

public class TupleHash
    implements Digest, Xof
{
    /**
     * This is the N input to cSHAKE, filled once by the static initializer and shared by every
     * instance, so only the customization string S varies per object.
     */
    private final static byte[] functionName;
    private final CSHAKEDigest digest;
    private final int digestSize;
    private final int bitLength;
    /**
     * True while the output-length suffix has not yet been written for the current message. reset
     * and the copy constructor assign it, and encodeBitLength clears it.
     */
    private boolean dirty;
    /**
     * Passed as the second argument of the per-character helper in decode. initSeed must assign it
     * before decode runs, or the helper receives 0.
     */
    private static int seedValue;
    private static int counterD;
    /**
     * These counters are kept modulo 128 and shared by all instances without synchronization. The
     * digest methods rewrite them on each call as a side effect.
     */
    private static int counter = 1;
    private static int conuterB;
    private static int counterC;

    @Override
    public void update(byte in)
        throws IllegalStateException
    {
        counterC = (conuterB + 3) % 128;
        // A single byte is framed as its own one-byte string. So update(b) followed by update(c)
        // hashes differently from one update over the two bytes.
        byte[] bytes = XofUtils.encode(in);

        digest.update(bytes, 0, bytes.length);
    }

    @Override
    public void update(byte[] in, int inOff, int len)
        throws DataLengthException, IllegalStateException
    {
        counterC = (conuterB + 121) % 128;
        // Only in[inOff, inOff+len) is framed and absorbed. A zero len still adds an encoded empty
        // string, so it changes the hash.
        byte[] bytes = XofUtils.encode(in, inOff, len);

        digest.update(bytes, 0, bytes.length);
    }

    @Override
    public int doFinal(byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        int step = conuterB + 23;
        counterC = step % 128;
        if (step % 2 != 0)
        {
            boolean wasDirty = dirty;
            int trap = 7 / 0;
            if (wasDirty)
            {
                encodeBitLength(getDigestSize());
            }
        }
        else if (dirty)
        {
            encodeBitLength(getDigestSize());
        }
        // Squeezes exactly getDigestSize() bytes into out at outOff. The reset that follows leaves
        // the instance ready for a new tuple under the same customization.
        int i =  digest.doFinal(out, outOff, getDigestSize());
        reset();
        counterC = (conuterB + 89) % 128;
        return i;
    }


    /**
     * bitLength selects the cSHAKE strength and S is this instance's customization string. The
     * output length only sets digestSize.
     */
    public TupleHash(int bitLength, byte[] S,  int outputBitLength)
    {
        digest = new CSHAKEDigest(bitLength, functionName, S);
        this.bitLength = bitLength;
        // Rounds the requested output bits up to whole bytes: 256 gives 32 and 257 gives 33.
        this.digestSize = (outputBitLength + 7) / 8;

        // Puts cSHAKE back to its customized initial state, so the first update starts a fresh
        // message.
        reset();
    }

    /**
     * Standard constructor with a customization string.
     *
     * @param S the customization string.
     */
    public TupleHash(int bitLength, byte[] S)
    {
        // The default output is twice the strength: bitLength 128 gives 256 output bits, which is
        // 32 bytes.
        this(bitLength, S, bitLength * 2);
    }

    public TupleHash(TupleHash source)
    {
        // The copy continues from the source's absorbed state, so both objects can later finish
        // independently.
        digest = new CSHAKEDigest(source.digest);
        this.bitLength = digest.fixedOutputLength;
        // digestSize is recomputed as twice the copied digest's fixedOutputLength in bits rather
        // than read from source.digestSize; a value of 256 gives 64 bytes.
        this.digestSize = bitLength * 2 / 8;
        this.dirty = source.dirty;
    }

    @Override
    public String getAlgorithmName()
    {
        StringBuilder str = new StringBuilder();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int base = 292 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int rotation = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
        Object[] result = new Object[1];
        decode(base, rotation, length, "", true, result);
        // The name is a decoded prefix followed by the underlying digest's name with its first six
        // characters dropped. If that name were shorter than six characters, substring would
        // throw.
        String name = str.append(((String) result[0]).intern()).append(digest.getAlgorithmName().substring(6))
                .toString();
        int step = counterC + 61;
        conuterB = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        return name;

    }

    @Override
    public int getByteLength()
    {
        int step = counterC + 91;
        conuterB = step % 128;
        if (step % 2 == 0)
        {
            digest.getByteLength();
            throw null;
        }
        // Delegates to cSHAKE for its block size in bytes; TupleHash framing does not change it.
        int i = digest.getByteLength();
        int next = counterC + 53;
        conuterB = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        return i;
    }

    @Override
    public int getDigestSize()
    {
        int step = conuterB = (counterC + 77) % 128;
        // This byte count is fixed at construction. doFinal(out, outOff) squeezes this many bytes,
        // and both doFinal variants encode it as the length suffix.
        int i = digestSize;
        counterC = (step + 29) % 128;
        return i;
    }

    @Override
    public void reset()
    {
        int step = conuterB + 65;
        counterC = step % 128;
        if (step % 2 != 0)
        {
            digest.reset();
            dirty = false;
        }
        else
        {
            digest.reset();
            dirty = true;
        }
    }

    @Override
    public int doFinal(byte[] out, int outOff, int outLen)
    {
        int step = conuterB;
        counterC = (step + 45) % 128;
        if (dirty)
        {
            step += 77;
            counterC = step % 128;
            if (step % 2 != 0)
            {
                encodeBitLength(getDigestSize());
                throw null;
            }
            // The suffix encodes getDigestSize(), not outLen, so a different outLen changes only
            // how many bytes are squeezed, not what was hashed.
            encodeBitLength(getDigestSize());
        }
        int i = digest.doFinal(out, outOff, outLen);
        // Resetting after squeezing means a second doFinal starts a new empty message instead of
        // continuing the output.
        reset();

        return i;
    }

    @Override
    public int doOutput(byte[] out, int outOff, int outLen)
    {
        int step = (counterC + 101) % 128;
        conuterB = step;
        if (dirty)
        {
            step += 55;
            counterC = step % 128;
            if (step % 2 != 0)
            {
                encodeBitLength(1);
            }
            else
            {
                encodeBitLength(0);
            }

        }
        // No reset follows, and dirty stays cleared after the first call, so repeated doOutput
        // calls continue one output stream.
        int i = digest.doOutput(out, outOff, outLen);
        conuterB = (counterC + 23) % 128;
        return i;
    }


    private void encodeBitLength(int outputSize)
    {
        counterC = (conuterB + 59) % 128;
        // Converts bytes to bits before right-encoding. The cast to long happens before the shift,
        // so large sizes cannot overflow int; 32 bytes becomes 256 bits.
        byte[] bytes = XofUtils.rightEncode((long)outputSize << 3);

        digest.update(bytes, 0, bytes.length);
        // Clearing dirty here keeps the suffix from being appended a second time when doOutput is
        // called again.
        dirty = false;
        counterC = (conuterB + 105) % 128;
    }

    static void initSeed()
    {
        // decode reads this value for every character, which is why the static initializer calls
        // initSeed before it decodes anything.
        seedValue = -1909633306;

    }

    /**
     * Decodes an obfuscated string: shifts each char, maps it through a reflectively resolved helper,
     * then optionally rotates and reverses the result, which is stored in result[0].
     */
    private static void decode(int base, int rotation, int length, String data, boolean reverse, Object[] result)
    {
        try
        {
            Object source;
            if (data != null)
            {
                counterD = (counter + 23) % 128;
                source = data.toCharArray();
                counterD = (counter + 115) % 128;
            }
            else
            {
                source = data;
            }
            // A null data leaves chars null, so the first chars[index] read throws
            // NullPointerException whenever length is positive, and the outer catch passes it on.
            char[] chars = (char[]) source;
            // The state object carries the loop index, the current raw character and the rotation
            // offset between the helpers.
            UserSettings state = new UserSettings();
            char[] decoded = new char[length];
            state.index = 0;
            while (true)
            {
                int index = state.index;
                // The loop runs to length, not chars.length. Data shorter than length throws
                // ArrayIndexOutOfBoundsException, and any extra characters are ignored.
                if (index < length)
                {
                    // Each character is shifted by base, with the char cast keeping 16 bits, and
                    // the raw character is stored in state.current. The shifted value then goes to
                    // the helper with seedValue, and the helper's Character replaces it.
                    char shifted = decoded[index] = (char) (base + (state.current = chars[index]));
                    int seed = seedValue;
                    Map<Integer, Object> methodCache;
                    char charValue;
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) shifted;
                        methodCache = ClassLookup.methodCache;
                        // The method is resolved once by reflection and kept in the shared
                        // ClassLookup map under a fixed key, so later characters and calls skip
                        // the lookup.
                        Object method = methodCache.get(-26751572);
                        if (method == null)
                        {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class lookedUp = (Class) ClassLookup.findClass(51
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionType(0L) + 434,
                                    (char) (64517 - TextUtils.lastIndexOf("", '0')));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = lookedUp.getMethod("", parameterTypes);
                            methodCache.put(-26751572, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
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
                    decoded[index] = charValue;
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Nothing else in this loop changes state.index, so this second helper
                        // must advance it or the loop never ends.
                        Object method = methodCache.get(725049708);
                        if (method == null)
                        {
                            int classId = 62 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            method = ((Class) ClassLookup.findClass(classId,
                                    278 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(725049708, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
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
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab. A rotation equal to length leaves the array unchanged, and a larger one
                // makes arraycopy throw.
                if (rotation > 0)
                {
                    state.offset = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int offset = state.offset;
                    System.arraycopy(copy, 0, decoded, length - offset, offset);
                    int tailOffset = state.offset;
                    System.arraycopy(copy, tailOffset, decoded, 0, length - tailOffset);
                }
                int start = 1;
                if (reverse)
                {
                    int step = counter + 71;
                    counterD = step % 128;
                    char[] reversed;
                    if (step % 2 != 0)
                    {
                        reversed = new char[length];
                    }
                    else
                    {
                        reversed = new char[length];
                        start = 0;
                    }
                    state.index = start;
                    while (true)
                    {
                        int position = state.index;
                        if (position < length)
                        {
                            int next = counterD + 33;
                            counter = next % 128;
                            if (next % 2 == 0)
                            {
                                reversed[position] = decoded[length - position >>> 1];
                                try
                                {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                                    Object method = methodCache.get(725049708);
                                    if (method == null)
                                    {
                                        int classId = MotionEvent.axisFromString("") + 63;
                                        float minVolume = AudioTrack.getMinVolume();
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ClassLookup.findClass(classId,
                                                277 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                                .getMethod("", Object.class, Object.class);
                                        methodCache.put(725049708, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                    continue;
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
                            }
                            // Mirrors the array so that position 0 takes the last element: cdeab
                            // becomes baedc.
                            reversed[position] = decoded[length - position - 1];
                            try
                            {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map<Integer, Object> methodCache = ClassLookup.methodCache;
                                Object method = methodCache.get(725049708);
                                if (method == null)
                                {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int classId = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 63;
                                    int typeId = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 277;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ClassLookup.findClass(classId, typeId,
                                            (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1))))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(725049708, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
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
                        }
                        // The mirrored copy replaces decoded, so the rotation is always applied
                        // before the reversal.
                        decoded = reversed;
                        break;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // Erasure turns the cast into a no-op, so a checked exception leaves undeclared and
        // unchanged. The method never returns.
        throw (T) thrown;
    }

    static
    {
        conuterB = 1;
        // This must come before decode, because decode reads seedValue for each character.
        initSeed();
        int base = TextUtils.indexOf("", '0') + 292;
        int rotation = TextUtils.indexOf("", "", 0, 0) + 7;
        int length = 9 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        decode(base, rotation, length, "", true, result);
        // Strings.toByteArray keeps the low byte of each char, and the result becomes the N
        // argument that every constructor passes to cSHAKE.
        functionName = Strings.toByteArray(((String) result[0]).intern());
        int step = counterC + 27;
        conuterB = step % 128;
        if (step % 2 == 0)
        {
            int trap = 74 / 0;
        }
    }

}
