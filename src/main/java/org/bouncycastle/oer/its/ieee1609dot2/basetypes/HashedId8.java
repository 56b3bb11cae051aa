/*
 * Holds an 8-byte identifier and converts other representations into one. The constructor hands
 * the array to HashedId and then rejects any other length with an IllegalArgumentException whose
 * message decodeChars builds at runtime. decodeChars produces the string in stages: it maps the
 * static chars table through a cached reflective helper, copies a slice, optionally mixes it
 * character by character under a byte mask, rotates it, reverses it and lowers every character.
 * The static counters are shared across calls and only steer branches by their parity.
 */
package org.bouncycastle.oer.its.ieee1609dot2.basetypes;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.IndexCursor;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.asn1.ASN1OctetString;

/**
 * An eight bytes long binary string.
 * <pre>
 *     HashedId8 ::= OCTET STRING (SIZE (8))
 * </pre>
 */
public class HashedId8
    extends HashedId
{
    /**
     * decodeCurrent and decodeNext are step counters kept in 0..127 by % 128; their parity chooses
     * branches in decodeChars.
     */
    private static int decodeCurrent;
    private static int decodeNext = 1;
    /**
     * current and next are the counters used by getInstance, also reduced modulo 128.
     */
    private static int current;
    private static int next = 1;
    /**
     * The table that every decodeChars call starts from; it is read and mapped into a new array,
     * never written.
     */
    private static char[] chars = {};

    public HashedId8(byte[] id8)
    {
        // The superclass receives the array before its length is checked.
        super(id8);
        // Only exactly 8 bytes pass; 7 or 9 bytes, or an empty array, throw.
        if (id8.length != 8)
        {
            int[] params = {};
            Object[] result = new Object[1];
            decodeChars(false, params, "", result);
            // intern() returns the pooled instance, so repeated failures share one message string.
            String s = ((String)result[0]).intern();

            throw new IllegalArgumentException(s);
        }
    }

    // Decodes the exception message at runtime, storing it in result[0].
    private static void decodeChars(boolean reverse, int[] params, String mask, Object[] result)
    {
        // Every Throwable is routed through rethrow, so checked exceptions escape without being
        // declared.
        try
        {
            // ISO-8859-1 maps each char to a single byte, giving one mask byte per position. A
            // null mask skips the mixing stage.
            byte[] maskBytes = (byte[])(mask != null ? mask.getBytes("ISO-8859-1") : mask);
            IndexCursor cursor = new IndexCursor();
            // params holds, in order, the start index into chars, the output length, an amount
            // subtracted from each char, and a rotation count.
            int start = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotation = params[3];
            char[] chars = HashedId8.chars;
            // Each table entry passes through a cached one-int helper into a fresh array.
            if (chars != null)
            {
                int charCount = chars.length;
                char[] decoded = new char[charCount];
                for (int i = 0; i < charCount; i++)
                {
                    char encoded = chars[i];
                    char charValue;
                    try
                    {
                        Object[] args = {(int)encoded};
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        // The helper is resolved once through ClassLookup.loadClass and then
                        // reused from methodCache under this key.
                        Object method = methodCache.get(1887979018);
                        if (method == null)
                        {
                            // With empty-string and zero arguments, these expressions give 61 and
                            // 216 and char 0.
                            int classId = TextUtils.indexOf("", '0') + 62;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = ((Class)ClassLookup.loadClass(classId,
                                216 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char)(ViewConfiguration.getKeyRepeatDelay() >> 16))).getMethod("", int.class);
                            methodCache.put(1887979018, method);
                        }
                        charValue = (Character)((Method)method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // The cause of InvocationTargetException is rethrown so the helper's own
                        // exception surfaces.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = charValue;
                }
                chars = decoded;
            }
            char[] output = new char[length];
            // The copy is length chars starting at start; if start + length runs past the table,
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(chars, start, output, 0, length);
            if (maskBytes != null)
            {
                decodeNext = (decodeCurrent + 39) % 128;
                char[] mixed = new char[length];
                // cursor.index walks the positions. It is moved by a two-argument helper that
                // receives the cursor, not by an increment in this loop.
                cursor.index = 0;
                char previous = '\0';
                while (true)
                {
                    int index = cursor.index;
                    if (index < length)
                    {
                        int step = decodeCurrent + 69;
                        decodeNext = step % 128;
                        // The mask byte selects one of two cached two-int helpers, each given the
                        // current char and the previously produced char. Which mask value picks
                        // which helper depends on the parity of step.
                        if (step % 2 == 0 ? maskBytes[index] == 0 : maskBytes[index] == 1)
                        {
                            char value = output[index];
                            char charValue;
                            try
                            {
                                Object[] args = new Object[2];
                                args[1] = (int)previous;
                                args[0] = (int)value;
                                Map<Integer, Object> methodCache = ClassLookup.methodCache;
                                Object method = methodCache.get(-1031607056);
                                if (method == null)
                                {
                                    int classId = 49 - TextUtils.indexOf("", "", 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class loaded = (Class)ClassLookup.loadClass(classId,
                                        386 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char)ExpandableListView.getPackedPositionType(0L));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod("", types);
                                    methodCache.put(-1031607056, method);
                                }
                                charValue = (Character)((Method)method).invoke(null, args);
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
                            mixed[index] = charValue;
                        }
                        else
                        {
                            char value = output[index];
                            char charValue;
                            try
                            {
                                Object[] args = new Object[2];
                                args[1] = (int)previous;
                                args[0] = (int)value;
                                Map<Integer, Object> methodCache = ClassLookup.methodCache;
                                Object method = methodCache.get(-1983504791);
                                if (method == null)
                                {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class loaded = (Class)ClassLookup.loadClass((scrollFriction > 0.0F ? 1
                                        : scrollFriction == 0.0F ? 0 : -1) + 48,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 384,
                                        (char)(TextUtils.lastIndexOf("", '0', 0) + 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = loaded.getMethod("", types);
                                    methodCache.put(-1983504791, method);
                                }
                                charValue = (Character)((Method)method).invoke(null, args);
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
                            mixed[index] = charValue;
                        }
                        // previous becomes the char just produced, so each mixed char depends on
                        // the one before it.
                        previous = mixed[cursor.index];
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> methodCache = ClassLookup.methodCache;
                            Object method = methodCache.get(-401547272);
                            if (method == null)
                            {
                                int classId = 48 - (byte)KeyEvent.getModifierMetaStateMask();
                                int classOffset = View.MeasureSpec.getMode(0) + 385;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class)ClassLookup.loadClass(classId, classOffset,
                                    (char)((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                                    .getMethod("", Object.class, Object.class);
                                methodCache.put(-401547272, method);
                            }
                            ((Method)method).invoke(null, args);
                            // continue re-reads cursor.index after the helper has moved it; once
                            // it reaches length, mixed replaces output.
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
                    output = mixed;
                    break;
                }
            }
            int position;
            if (rotation > 0)
            {
                int step = decodeNext + 59;
                decodeCurrent = step % 128;
                if (step % 2 != 0)
                {
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(output, 1, copy, 0, length);
                    System.arraycopy(copy, 0, output, length << rotation, rotation);
                    System.arraycopy(copy, rotation, output, 1, length * rotation);
                }
                else
                {
                    position = 0;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    // This rotates left by rotation places; for example, length 5 and rotation 2
                    // turn abcde into cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, output, split, rotation);
                    System.arraycopy(copy, rotation, output, 0, split);
                }
            }
            else
            {
                position = 0;
            }
            // Reversal flips output end to end, so abc becomes cba; position is 0 on every path
            // that reaches here.
            if (reverse)
            {
                char[] reversed = new char[length];
                while (true)
                {
                    cursor.index = position;
                    position = cursor.index;
                    if (position >= length)
                    {
                        break;
                    }
                    reversed[position] = output[length - position - 1];
                    position++;
                }
                output = reversed;
            }
            // Every char is lowered by params[2], with char arithmetic wrapping modulo 65536; a
            // char of 100 with subtract 3 becomes 97.
            if (subtract > 0)
            {
                int index = 0;
                while (true)
                {
                    cursor.index = index;
                    index = cursor.index;
                    if (index >= length)
                    {
                        break;
                    }
                    output[index] -= params[2];
                    index++;
                }
            }
            // result is an out-parameter, and the constructor reads result[0] as a String.
            result[0] = new String(output);
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the argument itself when it is already a HashedId8, builds a new instance from the
     * octets of any other non-null value, and returns null for null.
     */
    public static HashedId8 getInstance(Object o)
    {
        // Only advances the shared counter, keeping next in 0..127.
        next = (current + 21) % 128;
        if (o instanceof HashedId8)
        {
            return (HashedId8)o;
        }

        if (o != null)
        {
            // Anything ASN1OctetString.getInstance cannot convert throws there; otherwise the
            // constructor enforces the 8-byte size.
            HashedId8 hashedId8 = new HashedId8(ASN1OctetString.getInstance(o).getOctets());
            int check = current + 115;
            next = check % 128;
            if (check % 2 == 0)
            {
                throw null;
            }
            return hashedId8;
        }

        return null;
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so the Throwable propagates
     * unchanged. The return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
