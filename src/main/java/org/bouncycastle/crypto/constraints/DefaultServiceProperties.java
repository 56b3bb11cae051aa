/*
 * Holds what a crypto service reports about itself: a display name, a security strength in bits,
 * an optional parameters object and a purpose. The shorter constructors fill in ANY as the purpose
 * and null as the parameters. The four-argument constructor refuses a CryptoServicePurpose given
 * in the parameters slot and builds its exception message through decode. decode turns its input
 * into characters by handing each one, together with a shared DecodeState, to static methods
 * looked up by reflection and cached in ClassLookup.methodCache. The static counters are shared by
 * all instances and rewritten modulo 128 as a side effect of the accessors.
 */
package org.bouncycastle.crypto.constraints;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.runtime.decode.DecodeState;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.CryptoServicePurpose;

public class DefaultServiceProperties implements CryptoServiceProperties
{
    /**
     * These counters are kept modulo 128 and shared by every instance without synchronization.
     * Each accessor call rewrites some of them, so their values depend on call history across all
     * threads.
     */
    private static int counterD;
    private static int counterA = 1;
    private static int counterB = 0;
    /**
     * decode combines this value with a fixed constant to unmask each helper result. Changing it
     * alters every decoded character.
     */
    private static long keyMask = 8709812931699842839L;
    private static int counterC = 1;
    private final String displayHint;
    private final int bits;
    /**
     * Opaque parameters object returned by getParams. It is null when the two-argument constructor
     * is used.
     */
    private final Object value;
    private final CryptoServicePurpose purpose;

    public DefaultServiceProperties(String displayHint, int bits)
    {
        this(displayHint, bits, null, CryptoServicePurpose.ANY);
    }

    public DefaultServiceProperties(String displayHint, int bits, Object params)
    {
        this(displayHint, bits, params, CryptoServicePurpose.ANY);
    }

    public DefaultServiceProperties(String displayHint, int bits, Object value, CryptoServicePurpose purpose)
    {
        this.displayHint = displayHint;
        this.bits = bits;
        this.value = value;
        // This check runs after the other fields are assigned but before purpose. Every
        // constructor delegates here, so the thrown exception keeps any instance from holding a
        // purpose in the parameters slot.
        if (value instanceof CryptoServicePurpose)
        {
            Object[] result = new Object[1];
            // The key is computed from a platform call at run time. decode leaves the message in
            // result[0], which is then interned.
            decode(15349 - Color.argb(0, 0, 0, 0), "", result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }

        this.purpose = purpose;
    }

    /**
     * Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
     */
    private static void decode(int key, String data, Object[] result)
    {
        try
        {
            // When data is null, toCharArray is skipped, so chars.length below throws
            // NullPointerException and the outer catch passes it on through rethrow.
            Object source;
            if (data != null)
            {
                counterA = (counterD + 57) % 128;
                source = data.toCharArray();
            }
            else
            {
                source = data;
            }
            char[] chars = (char[]) source;
            // The state carries the key and the loop index between helper calls. The helpers are
            // the only code here that can move index forward, so both loops end only if they do.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = chars.length;
            long[] values = new long[length];
            state.index = 0;
            while (true)
            {
                int index = state.index;
                if (index < chars.length)
                {
                    char current = chars[index];
                    Map<Integer, Object> methodCache;
                    long longValue;
                    try
                    {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        methodCache = ClassLookup.methodCache;
                        // The method is resolved once by reflection and cached under a fixed
                        // integer key in the shared map, so later characters and later decode
                        // calls skip the lookup.
                        Object method = methodCache.get(-1854181174);
                        if (method == null)
                        {
                            int classId = 60 - MotionEvent.axisFromString("");
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ClassLookup.findClass(classId,
                                    216 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("", int.class, Object.class, Object.class);
                            methodCache.put(-1854181174, method);
                        }
                        // The helper receives the character code and the state twice and returns a
                        // boxed Long. An InvocationTargetException is unwrapped below so that the
                        // helper's own exception propagates.
                        longValue = (Long) ((Method) method).invoke(null, args);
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
                    // Unmasks the helper's value by xoring it with keyMask combined with a
                    // constant. The result stays a long until the second pass.
                    values[index] = longValue ^ (keyMask ^ 0x28b154f311aac43eL);
                    try
                    {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = methodCache.get(-1152110503);
                        if (method == null)
                        {
                            method = ((Class) ClassLookup.findClass(TextUtils.indexOf("", "", 0, 0) + 62,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 277, (char) Color.green(0)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(-1152110503, method);
                        }
                        ((Method) method).invoke(null, args);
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
                    counterA = (counterD + 103) % 128;
                    continue;
                }
                char[] decoded = new char[length];
                state.index = 0;
                while (true)
                {
                    int position = state.index;
                    if (position < chars.length)
                    {
                        // The narrowing cast keeps only the low 16 bits of each unmasked value, so
                        // higher bits never reach the string.
                        decoded[position] = (char) (int) values[position];
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map<Integer, Object> methodCache = ClassLookup.methodCache;
                            Object method = methodCache.get(-1152110503);
                            if (method == null)
                            {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ClassLookup.findClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                        + 61, (ViewConfiguration.getScrollBarSize() >> 8) + 277,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(-1152110503, method);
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
                    // The result goes out through the one-element array because decode itself
                    // returns nothing.
                    result[0] = new String(decoded);
                    return;
                }
            }
        }
        catch (Throwable thrown)
        {
            // rethrow lets checked exceptions from reflection leave this method unchanged without
            // a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the strength given at construction with no range check, so zero or negative values
     * pass straight through.
     */
    @Override
    public int bitsOfSecurity()
    {
        counterC = (counterB + 79) % 128;
        int i = bits;
        return i;
    }

    @Override
    public Object getParams()
    {
        int step = counterB = (counterC + 101) % 128;
        Object obj = value;
        step += 113;
        counterC = step % 128;
        if (step % 2 == 0)
        {
            throw null;
        }
        return obj;
    }

    @Override
    public CryptoServicePurpose getPurpose()
    {
        int step = counterC + 9;
        counterB = step % 128;
        if (step % 2 != 0)
        {
            throw null;
        }
        return purpose;
    }

    /**
     * Returns the display hint unchanged; it may be null, since no constructor checks it.
     */
    @Override
    public String getServiceName()
    {
        int step = counterB + 69;
        counterC = step % 128;
        if (step % 2 == 0)
        {
            int trap = 70 / 0;
        }
        return displayHint;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...), and nothing is
        // ever returned.
        throw (T) thrown;
    }
}
