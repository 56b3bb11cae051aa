package com.quavavio.threedsv2.core.state;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.base.runtime.IndexHolder;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.io.MessageHandlerFactory;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.ReflectionCache;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Transaction;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.Warning;
import com.quavavio.threedsv2.core.crypto.ProtectedData;
import com.quavavio.threedsv2.core.internal.PaymentSystem;
import com.quavavio.threedsv2.core.internal.PaymentSystemList;
import com.quavavio.threedsv2.core.internal.UIController;
import com.quavavio.threedsv2.core.transaction.TransactionFactory;
import com.quavavio.threedsv2.core.util.Settings;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * SDKState for the initialized phase. Only the constructor checks its inputs in plain Java; each
 * public operation hands its logic to its own instruction program, run against an ExecutionFrame
 * that holds this instance and the call's arguments.
 */
public class InitializedState extends SDKState {
    /**
     * Two counters that decodeChars rewrites with mod-128 arithmetic, so both stay in 0..127.
     * Starting from cachedPut = 1, the first pass sets cachedGet to (1 + 29) % 128 = 30, and the
     * second loop then sets cachedPut to (30 + 11) % 128 = 41.
     */
    private static int cachedGet;
    private static int cachedPut = 1;
    /**
     * initTable sets this to 47. Case -11 of exit ORs it with 0x90 to form a decode position, so a
     * different value would move where that lookup reads in table.
     */
    public static int stateCode;
    /**
     * Shared byte table that every decode call reads. The operations also index it directly at 12,
     * 18, 20 and 211 to get keys and lengths. It holds the 1497 bytes that initTable copies, and
     * because it is public and static, a change to it affects every instance.
     */
    public static byte[] table;
    /**
     * Static ints that some instruction cases fill from frame.temp and other cases hand back as
     * int operands through state(15). Because they are static, a value stored while one instance
     * runs an operation is the value that any later operation on any instance sees.
     */
    private static int guardValue;
    private static int guardSeed;
    /**
     * Source characters for decodeChars, which reads them at offset + index for index 0 to length
     * - 1.
     */
    private static char[] charTable;
    /**
     * Fixed long passed as the third argument to the second per-character helper in decodeChars.
     * The same value is used for every character and every call.
     */
    private static long timeSeed;
    /**
     * Collaborators given to the constructor. None may be null when the object is built, but the
     * cases of exit's program can later replace each of them with whatever value the frame
     * supplies.
     */
    private UIController displayController;
    private UiCustomization customization;
    private MessageHandlerFactory handlerFactory;
    private List<Warning> warnings;
    private PaymentSystemList paymentSystems;
    private byte[] publicKey;

    static {
        // The order matters here. table is cleared, then initTable refills it and sets stateCode
        // to 47, so the assignments after the call must not touch table or stateCode.
        stateCode = 0;
        table = null;
        initTable();
        guardValue = 0;
        guardSeed = 1;
        charTable = new char[]{};
        timeSeed = 3524735918902623919L;
    }

    /**
     * Stores all six collaborators and then rejects the object with SDKRuntimeException if any of
     * them is null. Because the constructor throws in that case, the caller never receives an
     * object that failed the check.
     */
    public InitializedState(UIController displayController, UiCustomization customization, MessageHandlerFactory handlerFactory,
                            List<Warning> warnings, PaymentSystemList paymentSystems, byte[] publicKey) {
        this.displayController = displayController;
        this.customization = customization;
        this.handlerFactory = handlerFactory;
        this.warnings = warnings;
        this.paymentSystems = paymentSystems;
        this.publicKey = publicKey;

        // All six arguments are checked in one condition, so the exception does not say which
        // argument was null. Its detail and cause are passed as null.
        if (displayController == null || customization == null || handlerFactory == null ||
            warnings == null || paymentSystems == null || publicKey == null) {
            throw new SDKRuntimeException("Invalid state arguments", null, null);
        }
    }

    // Decodes a string from the shared byte table into out[0].
    private static void decode(int position, int base, short lengthCode, Object[] out) {
        // The output has 422 - lengthCode bytes, and reading starts at table[1492 - position]. For
        // example, position 1112 with lengthCode 242 starts the cursor at 380 and yields 180
        // characters.
        int cursor = 1492 - position;
        // The first output byte is base + 44 truncated to a byte. Each later byte is the running
        // value minus the next table byte minus 5.
        int current = base + 44;
        byte[] table = InitializedState.table;
        byte[] bytes = new byte[422 - lengthCode];
        // last is the index of the final output byte. The loop writes bytes[0] to bytes[last] and
        // returns as soon as bytes[last] is written, so it reads exactly last table bytes. In the
        // 180-character example, it reads 179 bytes, indices 380 to 558.
        int last = 421 - lengthCode;
        int written;
        if (table == null) {
            int advanced = cursor;
            advanced++;
            written = 0;
            current = current + -cursor - 5;
            cursor = advanced;
        } else {
            written = 0;
        }
        while (true) {
            bytes[written] = (byte) current;
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to the
                // char (b & 0xff), so each output byte becomes one character in the range 0 to
                // 255.
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            byte delta = table[cursor];
            cursor++;
            // The sum is computed as an int and truncated only when it is stored, so the output
            // values wrap modulo 256.
            current = current + -delta - 5;
        }
    }

    // Decodes a string from the char table into out[0], using reflectively resolved helpers.
    private static void decodeChars(int length, int offset, char key, Object[] out) {
        try {
            // counter is passed by reference to the helper cached under -2057904023, and both
            // loops rely on that call to move counter.index forward; neither loop increments the
            // index itself.
            IndexHolder counter = new IndexHolder();
            // The first pass fills values with one long per output character, and the second pass
            // narrows each long to a char. The two passes share the counter, which is reset
            // between them.
            long[] values = new long[length];
            counter.index = 0;
            while (true) {
                int index = counter.index;
                if (index < length) {
                    // Reads charTable[offset + index], so offset + length must stay within
                    // charTable. Otherwise an ArrayIndexOutOfBoundsException escapes through
                    // rethrow.
                    char ch = charTable[offset + index];
                    Map<Integer, Object> cache;
                    Long mixed;
                    try {
                        Object[] args = {(int) ch};
                        // Each helper Method is looked up once and stored in the shared
                        // ReflectionCache.methods map under a fixed int key, so later characters
                        // and later calls skip class resolution. Any other user of the map must
                        // not reuse these keys.
                        cache = ReflectionCache.methods;
                        Object method = cache.get(1889140867);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(61 - TextUtils.getTrimmedLength(""),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 216,
                                    (char) View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                            cache.put(1889140867, method);
                        }
                        // The first helper turns the character code into a Long. Unboxing it on
                        // the next line makes a null return fail at once with
                        // NullPointerException.
                        mixed = (Long) ((Method) method).invoke(null, args);
                        mixed.longValue();
                    } catch (Throwable e) {
                        // Reflective calls wrap the target's exception in
                        // InvocationTargetException. Throwing the cause when there is one surfaces
                        // the helper's own exception, and the same unwrapping follows every
                        // reflective call in this class.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long position = counter.index;
                    long seed = timeSeed;
                    long value;
                    try {
                        // The arguments are the first helper's value, the current index, timeSeed
                        // and the key. Their order matches the (long, long, long, int) signature
                        // looked up below.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = mixed;
                        Object method = cache.get(-8283615);
                        if (method == null) {
                            // Color.blue(0) and ExpandableListView.getPackedPositionGroup(0L) are
                            // both 0, so the resolver receives 49 and 385 here.
                            Class owner = (Class) ReflectionCache.resolveClass(49 - Color.blue(0),
                                    385 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            Class[] paramTypes = new Class[4];
                            Class<Long> longType = long.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = longType;
                            paramTypes[2] = longType;
                            paramTypes[3] = int.class;
                            method = owner.getMethod("", paramTypes);
                            cache.put(-8283615, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The store uses index, which was read before the counter helper runs, so each
                    // value lands in the slot of the character just processed.
                    values[index] = value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Object method = cache.get(-2057904023);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass(View.resolveSize(0, 0) + 62,
                                    TextUtils.indexOf("", '0') + 278, (char) Drawable.resolveOpacity(0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-2057904023, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cachedGet = (cachedPut + 29) % 128;
                    continue;
                }
                // counter is reset to 0 so the second pass walks the same positions from the
                // start. Its only exit is when counter.index reaches length.
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int pos = counter.index;
                    if (pos < length) {
                        cachedPut = (cachedGet + 11) % 128;
                        // Narrowing keeps only the low 16 bits of each long.
                        chars[pos] = (char) (int) values[pos];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> cache = ReflectionCache.methods;
                            Object method = cache.get(-2057904023);
                            if (method == null) {
                                int classOffset = ExpandableListView.getPackedPositionType(0L) + 62;
                                int classCode = Color.blue(0) + 277;
                                // For any thread time of 0 or more, the nested comparison yields
                                // 1, so the char passed to the resolver is 1 - 1 = 0. This is the
                                // same value the first loop's lookup of this key uses.
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(classOffset, classCode,
                                        (char) (1
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(-2057904023, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Builds the result from the narrowed chars. A length of 0 skips both loop
                    // bodies and gives a string with no characters.
                    out[0] = new String(chars);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Encodes a string literal as ISO-8859-1, copies exactly 1497 of its bytes into a new array,
     * stores that array as table and sets stateCode to 47. Any exception from getBytes or
     * arraycopy propagates unwrapped through rethrow.
     */
    static void initTable() {
        try {
            byte[] bytes = new byte[1497];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 1497);
            // table is assigned only after the copy completes, so on failure the field keeps its
            // previous value.
            table = bytes;
            stateCode = 47;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs its own program with only this instance on the frame and returns the String that case
     * -18 exposes; createTransaction reaches it through its case -17. Besides reading fields, the
     * program can decrypt bytes with ProtectedData, build strings with decodeChars, log a message
     * with a throwable, build an SDKRuntimeException from values it reads, and throw.
     */
    private String resolveHint() throws SDKRuntimeException {
        try {
            ExecutionFrame frame = new ExecutionFrame(this);
            byte[] table = InitializedState.table;
            // Every operation uses table[18] as the key for its program. Only the position and
            // length code differ, and that difference selects each method's own program. Here the
            // read starts at 1492 - 1112 = 380, for 422 - 242 = 180 characters.
            byte programKey = (byte) table[18];
            Object[] programOut = new Object[1];
            decode((short) 1112, programKey, (short) 242, programOut);
            String program = (String) programOut[0];
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            // Every operation decodes its separator from position 377 with key table[20] and
            // length code key | 0x1a5 (421), so all programs share one separator.
            decode((short) 377, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                // typeOffset, typeKey and typeLength are assigned inside the try. They stay
                // definitely assigned after it only because the catch always throws, and the later
                // lookups in this method reuse them.
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                // The same decoded type name serves both as the class whose method is called and
                // as that method's parameter type. The method is invoked on the program with the
                // separator as its argument, and its Object[] return becomes the list of
                // instruction parts.
                Class<?> type = Class.forName((String) typeOut[0]);
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, (short) 417, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // ops holds one int per part, in program order, so a jump target such as i = 33 is a
            // position in this array.
            int[] ops = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    // Each part goes through a static one-argument method of a second decoded
                    // type, and a no-argument method on its result yields the Integer stored in
                    // ops. An exception from either call stops the whole operation before any
                    // instruction runs.
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[i] = code;
            }
            // Runs the decoded instruction sequence on the execution frame.
            int i = 0;
            // Each pass sets next = i + 1 and asks frame.state which case ops[i] selects. A case
            // either jumps, by assigning i and continuing, or leaves through one of the labeled
            // blocks below, which decide whether frame.state(1) runs before i advances.
            while (true) {
                int next = i + 1;
                Throwable e;
                // Ways out of a case: a plain break from the switch calls frame.state(1) and then
                // advances. break advance advances without calling it. break push calls state(1)
                // and then advances. break convert first reads one object, calls a decoded
                // no-argument method on it and stores the return. break fail and break handle both
                // reach the error check at the bottom.
                handle: {
                    fail: {
                        advance: {
                            push: {
                                convert: {
                                    try {
                                        // Jump targets are absolute positions in ops, so adding or
                                        // removing a program part would shift every target that
                                        // follows it.
                                        switch (frame.state(ops[i])) {
                                            case -28:
                                                i = 33;
                                                continue;
                                            case -27:
                                                i = 53;
                                                continue;
                                            case -26:
                                                {
                                                    // -26 and -21 are conditional branches. They call
                                                    // state with 37 or 19 and jump only when frame.temp
                                                    // is 0; otherwise they fall through to the next
                                                    // position.
                                                    frame.state(37);
                                                    if (frame.temp == 0) {
                                                        i = 52;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -25:
                                                {
                                                    // frame.operand is set to the number of values the
                                                    // case will read, followed by state(2). Each
                                                    // state(18) call then leaves an int in frame.temp,
                                                    // and each state(3) call leaves an object in
                                                    // frame.var. This case reads one int into the shared
                                                    // guardValue.
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                    frame.state(18);
                                                    guardValue = frame.temp;
                                                    break advance;
                                                }
                                            case -24:
                                                {
                                                    // Hands guardSeed to the frame as an int operand
                                                    // through state(15). Case -19 does the same for
                                                    // guardValue, so both statics flow back into the
                                                    // program.
                                                    frame.operand = guardSeed;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -23:
                                                i = 1;
                                                continue;
                                            case -22:
                                                i = 43;
                                                continue;
                                            case -21:
                                                {
                                                    frame.state(19);
                                                    if (frame.temp == 0) {
                                                        i = 42;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -20:
                                                {
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                    frame.state(18);
                                                    guardSeed = frame.temp;
                                                    break advance;
                                                }
                                            case -19:
                                                {
                                                    frame.operand = guardValue;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -18:
                                                {
                                                    // This is the only return in the loop. After
                                                    // state(13), the frame's var is cast to String and
                                                    // becomes the method's result.
                                                    frame.state(13);
                                                    return (String) frame.var;
                                                }
                                            case -17:
                                                i = 35;
                                                continue;
                                            case -16:
                                                {
                                                    frame.state(13);
                                                    // Throws whatever object the frame exposes after
                                                    // state(13). If that object is not a Throwable, the
                                                    // cast fails with ClassCastException instead.
                                                    throw (Throwable) frame.var;
                                                }
                                            case -15:
                                                {
                                                    // Reads a message, a detail string and a cause, in
                                                    // that order, and builds an SDKRuntimeException as a
                                                    // value rather than throwing it. break push then
                                                    // calls state(1) with the exception stored in
                                                    // frame.result.
                                                    frame.operand = 3;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    String message = (String) frame.var;
                                                    frame.state(3);
                                                    String detail = (String) frame.var;
                                                    frame.state(3);
                                                    Throwable reason = (Throwable) frame.var;
                                                    frame.result = new SDKRuntimeException(message,
                                                            detail, reason);
                                                    break push;
                                                }
                                            case -14:
                                                break convert;
                                            case -13:
                                                {
                                                    // Reads a length, an offset and a key (the low 16
                                                    // bits of the third int) and passes them to
                                                    // decodeChars. The string it produces becomes
                                                    // frame.result, and the plain break then calls
                                                    // state(1).
                                                    frame.operand = 3;
                                                    frame.state(2);
                                                    frame.state(18);
                                                    int length = frame.temp;
                                                    frame.state(18);
                                                    int offset = frame.temp;
                                                    frame.state(18);
                                                    char key = (char) frame.temp;
                                                    Object[] charsOut = new Object[1];
                                                    decodeChars(length, offset, key, charsOut);
                                                    frame.result = (String) charsOut[0];
                                                    break;
                                                }
                                            case -12:
                                                {
                                                    // Calls a static int-to-int method of a decoded
                                                    // class on the value read, then hands the Integer
                                                    // result back as an int operand through state(15),
                                                    // skipping state(1).
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                    frame.state(18);
                                                    int argument = frame.temp;
                                                    int code;
                                                    try {
                                                        Object[] args = {argument};
                                                        // The key is table[211] + 1, computed as an int and
                                                        // then narrowed to a byte, so a table byte of 127
                                                        // wraps to -128.
                                                        byte nameKey = (byte) (InitializedState.table[211] + 1);
                                                        Object[] typeOut = new Object[1];
                                                        decode((short) 1273, nameKey, (short) 393, typeOut);
                                                        Class<?> type = Class.forName((String) typeOut[0]);
                                                        Object[] nameOut = new Object[1];
                                                        decode((short) 460, (byte) 59, (short) 415, nameOut);
                                                        code = (Integer) type.getMethod((String) nameOut[0], int.class)
                                                                .invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    frame.operand = code;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -11:
                                                {
                                                    // Pushes a fixed int operand instead of an object
                                                    // result, so the case leaves by break advance.
                                                    frame.operand = 50869;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -10:
                                                {
                                                    // Reads an object and two ints and calls a static
                                                    // (object, int, int) method of a decoded class whose
                                                    // first parameter type is also decoded. The int
                                                    // return is pushed through state(15). The argument
                                                    // array is filled from its last slot back.
                                                    frame.operand = 3;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    Object target = frame.var;
                                                    frame.state(18);
                                                    int first = frame.temp;
                                                    frame.state(18);
                                                    int second = frame.temp;
                                                    int code;
                                                    try {
                                                        Object[] args = new Object[3];
                                                        args[2] = second;
                                                        args[1] = first;
                                                        args[0] = target;
                                                        byte nameKey = (byte) (InitializedState.table[211] + 1);
                                                        short nameLength = (short) 400;
                                                        Object[] typeOut = new Object[1];
                                                        decode((short) 398, nameKey, nameLength, typeOut);
                                                        Class<?> type = Class.forName((String) typeOut[0]);
                                                        Object[] nameOut = new Object[1];
                                                        decode((short) 485, (byte) 59, (short) 411, nameOut);
                                                        String methodName = (String) nameOut[0];
                                                        Class[] paramTypes = new Class[3];
                                                        Object[] paramOut = new Object[1];
                                                        // The parameter type uses typeKey from the
                                                        // program-splitting step, while the class lookup
                                                        // above uses nameKey. Both use length code 400.
                                                        decode((short) 449, typeKey, nameLength, paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        paramTypes[2] = paramTypes[1] = int.class;
                                                        code = (Integer) type.getMethod(methodName, paramTypes).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    frame.operand = code;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -9:
                                                frame.result = "";
                                                break;
                                            case -8:
                                                {
                                                    // Reads two ints and calls a static (int, int)
                                                    // method of a decoded class. With typeCode 501, the
                                                    // key is 501 & 63 = 53 and reading starts at 1492 -
                                                    // 501 = 991.
                                                    frame.operand = 2;
                                                    frame.state(2);
                                                    frame.state(18);
                                                    int first = frame.temp;
                                                    frame.state(18);
                                                    int second = frame.temp;
                                                    int code;
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = second;
                                                        args[0] = first;
                                                        short typeCode = (short) 501;
                                                        Object[] typeOut = new Object[1];
                                                        decode(typeCode, (byte) (typeCode & 0x3f), (short) 405, typeOut);
                                                        Class<?> type = Class.forName((String) typeOut[0]);
                                                        Object[] nameOut = new Object[1];
                                                        decode((short) 415, (byte) 59, (short) 408, nameOut);
                                                        String methodName = (String) nameOut[0];
                                                        Class[] paramTypes = new Class[2];
                                                        paramTypes[1] = paramTypes[0] = int.class;
                                                        code = (Integer) type.getMethod(methodName, paramTypes).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    frame.operand = code;
                                                    frame.state(15);
                                                    break advance;
                                                }
                                            case -7:
                                                {
                                                    // Reads a Logger, a message and a throwable, then
                                                    // logs at debug level. The case produces no value,
                                                    // so it leaves by break advance and never calls
                                                    // state(1).
                                                    frame.operand = 3;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    Logger logger = (Logger) frame.var;
                                                    frame.state(3);
                                                    String message = (String) frame.var;
                                                    frame.state(3);
                                                    logger.debug(message,
                                                            (Throwable) frame.var);
                                                    break advance;
                                                }
                                            case -6:
                                                // -6 and -5 store a fixed failure message and the
                                                // shared SDKState.log as results for later cases to
                                                // read.
                                                frame.result = "SdkAppId failed";
                                                break;
                                            case -5:
                                                frame.result = SDKState.log;
                                                break;
                                            case -4:
                                                i = 44;
                                                continue;
                                            case -3:
                                                {
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    // Reads one byte array and stores the output of
                                                    // ProtectedData.decrypt on it as the result.
                                                    frame.result = ProtectedData.decrypt((byte[]) frame.var);
                                                    break;
                                                }
                                            case -2:
                                                {
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    // Reads publicKey from the InitializedState that the
                                                    // frame supplies, which is not necessarily this
                                                    // instance.
                                                    frame.result = ((InitializedState) frame.var).publicKey;
                                                    break;
                                                }
                                            case -1:
                                                i = 28;
                                                continue;
                                            default:
                                                // Codes without a case advance without calling
                                                // state(1).
                                                break advance;
                                        }
                                        frame.state(1);
                                        break advance;
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break fail;
                                    }
                                }
                                // Reached only through case -14. It reads one object, calls a
                                // decoded no-argument method on it, stores the return as the
                                // result, then falls through to state(1) and the advance.
                                Object target;
                                try {
                                    frame.operand = 1;
                                    frame.state(2);
                                    frame.state(3);
                                    target = frame.var;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break handle;
                                }
                                Object converted;
                                try {
                                    Object[] typeOut = new Object[1];
                                    decode(typeOffset, typeKey, typeLength, typeOut);
                                    Class<?> type = Class.forName((String) typeOut[0]);
                                    Object[] nameOut = new Object[1];
                                    decode((short) 454, (byte) 61, (short) 416, nameOut);
                                    converted = type.getMethod((String) nameOut[0], null).invoke(target, null);
                                } catch (Throwable e1) {
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break fail;
                                    }
                                }
                                try {
                                    frame.result = converted;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break fail;
                                }
                            }
                            try {
                                frame.state(1);
                            } catch (Throwable e1) {
                                e = e1;
                                break fail;
                            }
                        }
                        try {
                            i = next;
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Error check. Execution resumes only if the decoded error class accepts the
                // exception through isInstance and the failing position was 0 to 4 (next 1 to 5).
                // The frame then gets the exception as result, state(25) runs, and i becomes 5.
                // For example, a failure at i = 3 resumes at 5, while one at i = 7 is rethrown.
                short errorOffset = (short) 209;
                short errorLength = (short) 403;
                Object[] errorTypeOut = new Object[1];
                decode(errorOffset, typeKey, errorLength, errorTypeOut);
                if (!Class.forName((String) errorTypeOut[0]).isInstance(e) || next < 1 || next > 5) {
                    throw e;
                }
                frame.result = e;
                frame.state(25);
                i = 5;
            }
        } catch (Throwable thrown) {
            // Exceptions from decoding, reflection or the program leave unwrapped through rethrow,
            // whether checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * Puts the Context on the frame next to this instance and returns at case -13. The program can
     * log a fixed cleanup message, build an UninitializedState from this instance's display
     * controller, handler factory and payment systems, read the state controller, and pass a state
     * to StateController.changeState. Recovery is limited to a single position range.
     */
    @Override
    public void cleanup(Context context) throws SDKNotInitializedException {
        try {
            ExecutionFrame frame = new ExecutionFrame(this, context);
            byte[] table = InitializedState.table;
            byte programKey = (byte) table[18];
            Object[] programOut = new Object[1];
            // The length code is programKey | 0x11e (286), so the program length, 422 minus that
            // value, depends on table[18].
            decode((short) 134, programKey, (short) (programKey | 0x11e), programOut);
            // i is declared before the program is split and is reset to 0 in each parsing
            // iteration, so interpretation always starts at position 0.
            int i = 0;
            String program = (String) programOut[0];
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            decode((short) 377, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                Class<?> type = Class.forName((String) typeOut[0]);
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, (short) 417, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] ops = new int[parts.length];
            int index = 0;
            // This is the same part-to-int conversion the other operations use, written as a while
            // loop with an explicit index.
            while (index < parts.length) {
                Object part = parts[index];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[index] = code;
                index++;
                i = 0;
            }
            // Runs the decoded instruction sequence on the execution frame.
            while (true) {
                // next is fixed before dispatch. A case that breaks out of the switch moves to
                // next, and one that assigns i and continues jumps instead.
                int next = i + 1;
                try {
                    switch (frame.state(ops[i])) {
                        case -21:
                            i = 37;
                            continue;
                        case -20:
                            {
                                // -20 always jumps after state(22): to 19 when frame.temp is
                                // non-zero, otherwise to 32.
                                frame.state(22);
                                if (frame.temp != 0) {
                                    i = 19;
                                    continue;
                                }
                                i = 32;
                                continue;
                            }
                        case -19:
                            {
                                frame.state(13);
                                throw (Throwable) frame.var;
                            }
                        case -18:
                            i = 38;
                            continue;
                        case -17:
                            i = 40;
                            continue;
                        case -16:
                            {
                                // state(37) leaving frame.temp at 0 jumps to 30; any other value
                                // falls through to the next position.
                                frame.state(37);
                                if (frame.temp == 0) {
                                    i = 30;
                                    continue;
                                }
                                break;
                            }
                        case -15:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(18);
                                // Reads one int into the shared guardValue, which later cases or
                                // other operations can push back.
                                guardValue = frame.temp;
                                break;
                            }
                        case -14:
                            {
                                frame.operand = guardSeed;
                                frame.state(15);
                                break;
                            }
                        case -13:
                            // The only normal exit from cleanup. Nothing is returned to the
                            // caller.
                            return;
                        case -12:
                            i = 1;
                            continue;
                        case -11:
                            i = 21;
                            continue;
                        case -10:
                            {
                                // Reads a StateController and then an SDKState, in that order, and
                                // calls changeState with the second on the first.
                                frame.operand = 2;
                                frame.state(2);
                                frame.state(3);
                                StateController controller = (StateController) frame.var;
                                frame.state(3);
                                controller.changeState((SDKState) frame.var);
                                break;
                            }
                        case -9:
                            {
                                int marker = UninitializedState.initMarker;
                                // Reads the display controller, handler factory and payment system
                                // list in that order and wraps them in a new UninitializedState.
                                // state(1) then hands that object back to the program as a value.
                                frame.operand = 3;
                                frame.state(2);
                                frame.state(3);
                                UIController controller = (UIController) frame.var;
                                frame.state(3);
                                MessageHandlerFactory factory = (MessageHandlerFactory) frame.var;
                                frame.state(3);
                                PaymentSystemList paymentSystemList = (PaymentSystemList) frame.var;
                                frame.result = new UninitializedState(controller, factory,
                                        paymentSystemList);
                                frame.state(1);
                                break;
                            }
                        case -8:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(3);
                                // -8, -7 and -6 each read an InitializedState from the frame and
                                // expose its paymentSystems, handlerFactory or displayController.
                                // Each then calls state(1) before the break.
                                frame.result = ((InitializedState) frame.var).paymentSystems;
                                frame.state(1);
                                break;
                            }
                        case -7:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(3);
                                frame.result = ((InitializedState) frame.var).handlerFactory;
                                frame.state(1);
                                break;
                            }
                        case -6:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(3);
                                frame.result = ((InitializedState) frame.var).displayController;
                                frame.state(1);
                                break;
                            }
                        case -5:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(3);
                                // Exposes the state controller of the SDKState that the frame
                                // supplies.
                                frame.result = ((SDKState) frame.var).getStateController();
                                frame.state(1);
                                break;
                            }
                        case -4:
                            {
                                // Reads a Logger and a message and logs at debug level, with no
                                // throwable.
                                frame.operand = 2;
                                frame.state(2);
                                frame.state(3);
                                Logger logger = (Logger) frame.var;
                                frame.state(3);
                                logger.debug((String) frame.var);
                                break;
                            }
                        case -3:
                            {
                                frame.result = "cleanup";
                                frame.state(1);
                                break;
                            }
                        case -2:
                            {
                                frame.result = SDKState.log;
                                frame.state(1);
                                break;
                            }
                        case -1:
                            i = 15;
                            continue;
                        default:
                            break;
                    }
                    i = next;
                } catch (Throwable e) {
                    // Failures at positions 32 to 36 (next 33 to 37) resume at position 31, with
                    // the exception stored as result and state(25) called. Any other failure ends
                    // cleanup through rethrow. For example, a throw at i = 34 has next 35 and
                    // resumes at 31.
                    if (next < 33 || next > 37) {
                        throw e;
                    }
                    frame.result = e;
                    frame.state(25);
                    i = 31;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts this instance, paymentSystemId and messageVersion on the frame and returns the
     * Transaction that case -21 exposes. The program can look a payment system up by id, read the
     * SDK reference number from Settings, call resolveHint, log at debug level and call
     * TransactionFactory.createTransaction with seven values it reads. The order of these steps is
     * set by the program.
     */
    @Override
    public Transaction createTransaction(String paymentSystemId, String messageVersion) throws InvalidInputException, SDKNotInitializedException,
            SDKRuntimeException {
        try {
            ExecutionFrame frame = new ExecutionFrame(this, paymentSystemId, messageVersion);
            byte[] table = InitializedState.table;
            byte programKey = (byte) table[18];
            Object[] programOut = new Object[1];
            // The length code is programKey | 0xec (236).
            decode((short) 1473, programKey, (short) (programKey | 0xec), programOut);
            String program = (String) programOut[0];
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            decode((short) 377, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                Class<?> type = Class.forName((String) typeOut[0]);
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, (short) 417, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] ops = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[i] = code;
            }
            // Runs the decoded instruction sequence on the execution frame.
            int i = 0;
            while (true) {
                // Ways out of a case: a plain break from the switch calls state(1) and then
                // advances. break advance skips it. break count, used only by case -28, calls a
                // decoded no-argument int method on the object read and pushes the result with
                // state(15). break fail and break handle both reach the range check.
                int next = i + 1;
                Throwable e;
                handle: {
                    fail: {
                        advance: {
                            Object target;
                            short targetOffset;
                            count: {
                                try {
                                    switch (frame.state(ops[i])) {
                                        case -30:
                                            i = 53;
                                            continue;
                                        case -29:
                                            {
                                                // flag != 6 && flag == 25 is true only when flag is
                                                // 25. In that case the jump goes to 48, and any
                                                // other value goes to 37.
                                                frame.state(22);
                                                int flag = frame.temp;
                                                if (flag != 6 && flag == 25) {
                                                    i = 48;
                                                    continue;
                                                }
                                                i = 37;
                                                continue;
                                            }
                                        case -28:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // target and targetOffset are set only here, and
                                                // only this case reaches the count block, which
                                                // keeps both definitely assigned there.
                                                target = frame.var;
                                                targetOffset = (short) 156;
                                                break count;
                                            }
                                        case -27:
                                            {
                                                frame.state(13);
                                                throw (Throwable) frame.var;
                                            }
                                        case -26:
                                            i = 54;
                                            continue;
                                        case -25:
                                            i = 56;
                                            continue;
                                        case -24:
                                            {
                                                // state(19) leaving frame.temp at 0 jumps to 46;
                                                // otherwise the case advances without calling
                                                // state(1).
                                                frame.state(19);
                                                if (frame.temp == 0) {
                                                    i = 46;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -23:
                                            {
                                                // Unlike the other cases, a failure while preparing
                                                // the read in -23 routes through break handle. That
                                                // and break fail end at the same range check.
                                                try {
                                                    frame.operand = 1;
                                                    frame.state(2);
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    break handle;
                                                }
                                                frame.state(18);
                                                guardSeed = frame.temp;
                                                break advance;
                                            }
                                        case -22:
                                            {
                                                frame.operand = guardValue;
                                                frame.state(15);
                                                break advance;
                                            }
                                        case -21:
                                            {
                                                frame.state(13);
                                                return (Transaction) frame.var;
                                            }
                                        case -20:
                                            i = 1;
                                            continue;
                                        case -19:
                                            i = 39;
                                            continue;
                                        case -18:
                                            {
                                                // Reads seven values in order: the handler factory,
                                                // the UI controller, the UI customization, the
                                                // payment system and three strings. It passes them
                                                // to TransactionFactory.createTransaction in the
                                                // same order and stores the Transaction it returns.
                                                frame.operand = 7;
                                                frame.state(2);
                                                frame.state(3);
                                                MessageHandlerFactory factory = (MessageHandlerFactory) frame.var;
                                                frame.state(3);
                                                UIController controller = (UIController) frame.var;
                                                frame.state(3);
                                                UiCustomization uiCustomization = (UiCustomization) frame.var;
                                                frame.state(3);
                                                PaymentSystem paymentSystem = (PaymentSystem) frame.var;
                                                frame.state(3);
                                                String firstString = (String) frame.var;
                                                frame.state(3);
                                                String secondString = (String) frame.var;
                                                frame.state(3);
                                                frame.result = TransactionFactory.createTransaction(factory,
                                                        controller, uiCustomization, paymentSystem,
                                                        firstString, secondString,
                                                        (String) frame.var);
                                                break;
                                            }
                                        case -17:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // Runs resolveHint on the InitializedState the frame
                                                // supplies and stores its String. An exception from
                                                // it reaches the range check like any other failure
                                                // here.
                                                frame.result = ((InitializedState) frame.var)
                                                        .resolveHint();
                                                break;
                                            }
                                        case -16:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // Reads a Settings object and stores its SDK
                                                // reference number.
                                                frame.result = ((Settings) frame.var).getSdkReferenceNumber();
                                                break;
                                            }
                                        case -15:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // -15, -14 and -13 expose the customization,
                                                // displayController and handlerFactory of the
                                                // InitializedState read from the frame.
                                                frame.result = ((InitializedState) frame.var).customization;
                                                break;
                                            }
                                        case -14:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                frame.result = ((InitializedState) frame.var).displayController;
                                                break;
                                            }
                                        case -13:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                frame.result = ((InitializedState) frame.var).handlerFactory;
                                                break;
                                            }
                                        case -12:
                                            // Stores the Settings singleton for later cases to
                                            // read.
                                            frame.result = Settings.getInstance();
                                            break;
                                        case -11:
                                            {
                                                frame.operand = 2;
                                                frame.state(2);
                                                frame.state(3);
                                                PaymentSystemList list = (PaymentSystemList) frame.var;
                                                frame.state(3);
                                                // Looks the string read second up in the
                                                // PaymentSystemList read first. What comes back for
                                                // an unknown id depends on PaymentSystemList.
                                                frame.result = list.getPaymentSystem((String) frame.var);
                                                break;
                                            }
                                        case -10:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                frame.result = ((InitializedState) frame.var).paymentSystems;
                                                break;
                                            }
                                        case -9:
                                            {
                                                frame.operand = 2;
                                                frame.state(2);
                                                frame.state(3);
                                                // Reads a Logger and a message, logs at debug level
                                                // and advances without calling state(1).
                                                Logger logger = (Logger) frame.var;
                                                frame.state(3);
                                                logger.debug((String) frame.var);
                                                break advance;
                                            }
                                        case -8:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // Calls a decoded no-argument method on the object
                                                // read, through the type decoded at position 156,
                                                // whose read starts at 1492 - 156 = 1336, and stores
                                                // the return.
                                                Object source = frame.var;
                                                short ownerOffset = (short) 156;
                                                Object converted;
                                                try {
                                                    Object[] typeOut = new Object[1];
                                                    decode(ownerOffset, typeKey, typeLength, typeOut);
                                                    Class<?> type = Class.forName((String) typeOut[0]);
                                                    Object[] nameOut = new Object[1];
                                                    decode((short) 141, (byte) 72, (short) 414, nameOut);
                                                    converted = type.getMethod((String) nameOut[0], null)
                                                            .invoke(source, null);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                frame.result = converted;
                                                break;
                                            }
                                        case -7:
                                            // -7, -6 and -3 store fixed text fragments as results
                                            // for other cases to combine or log.
                                            frame.result = "]";
                                            break;
                                        case -6:
                                            frame.result = "] messageVersion [";
                                            break;
                                        case -5:
                                            {
                                                // Reads a receiver and one argument and invokes a
                                                // one-argument method of the type decoded at 178.
                                                // Both the name's position and its key come from
                                                // table[20], the key being position | 0x35, and the
                                                // parameter type reuses the shared type name. The
                                                // return becomes the result.
                                                Object receiver;
                                                Object argument;
                                                try {
                                                    frame.operand = 2;
                                                    frame.state(2);
                                                    frame.state(3);
                                                    receiver = frame.var;
                                                    frame.state(3);
                                                    argument = frame.var;
                                                } catch (Throwable e1) {
                                                    e = e1;
                                                    break handle;
                                                }
                                                Object appended;
                                                try {
                                                    Object[] args = {argument};
                                                    Object[] typeOut = new Object[1];
                                                    decode((short) 178, typeKey, (short) 399, typeOut);
                                                    Class<?> type = Class.forName((String) typeOut[0]);
                                                    short nameOffset = (short) InitializedState.table[20];
                                                    Object[] nameOut = new Object[1];
                                                    decode(nameOffset, (byte) (nameOffset | 0x35), (short) 416, nameOut);
                                                    String methodName = (String) nameOut[0];
                                                    Class[] paramTypes = new Class[1];
                                                    Object[] paramOut = new Object[1];
                                                    decode(typeOffset, typeKey, typeLength, paramOut);
                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                    appended = type.getMethod(methodName, paramTypes).invoke(receiver, args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                frame.result = appended;
                                                break;
                                            }
                                        case -4:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                Object argument = frame.var;
                                                Object created;
                                                try {
                                                    Object[] args = {argument};
                                                    Object[] typeOut = new Object[1];
                                                    // Creates an instance of the type decoded at 178
                                                    // through its declared one-argument constructor,
                                                    // whose parameter type is the shared decoded type,
                                                    // and stores the new object.
                                                    decode((short) 178, typeKey, (short) 399, typeOut);
                                                    Class<?> type = Class.forName((String) typeOut[0]);
                                                    Class[] paramTypes = new Class[1];
                                                    Object[] paramOut = new Object[1];
                                                    decode(typeOffset, typeKey, typeLength, paramOut);
                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                    created = type.getDeclaredConstructor(paramTypes).newInstance(args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                frame.result = created;
                                                break;
                                            }
                                        case -3:
                                            frame.result = "createTransaction paymentSystemId [";
                                            break;
                                        case -2:
                                            frame.result = SDKState.log;
                                            break;
                                        case -1:
                                            i = 34;
                                            continue;
                                        default:
                                            break advance;
                                    }
                                    frame.state(1);
                                    break advance;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break fail;
                                }
                            }
                            int code;
                            try {
                                Object[] typeOut = new Object[1];
                                decode(targetOffset, typeKey, typeLength, typeOut);
                                Class<?> type = Class.forName((String) typeOut[0]);
                                Object[] nameOut = new Object[1];
                                decode((short) 929, (byte) 60, (short) 414, nameOut);
                                code = (Integer) type.getMethod((String) nameOut[0], null).invoke(target, null);
                            } catch (Throwable e1) {
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (Throwable e2) {
                                    e = e2;
                                    break fail;
                                }
                            }
                            try {
                                frame.operand = code;
                                frame.state(15);
                            } catch (Throwable e1) {
                                e = e1;
                                break fail;
                            }
                        }
                        try {
                            i = next;
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Only failures at positions 48 to 52 (next 49 to 53) resume, at position 47, with
                // the exception as result and state(25) called. For example, next 50 resumes and
                // next 54 is rethrown.
                if (next < 49 || next > 53) {
                    throw e;
                }
                frame.result = e;
                frame.state(25);
                i = 47;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs a program over this instance alone and returns at case -23. The loop has no exception
     * recovery, so any failure escapes through rethrow. Cases can replace each of the six instance
     * fields with a value from the frame, call a static (byte[], byte) method of a decoded class,
     * call a decoded no-argument method on an object, and run SDKState.exit through superExit.
     */
    @Override
    public void exit() {
        try {
            ExecutionFrame frame = new ExecutionFrame(this);
            byte[] table = InitializedState.table;
            byte programKey = (byte) table[18];
            // Unlike the other operations, this one takes the program's length code from table[20]
            // itself rather than from a fixed number.
            short programLength = (short) table[20];
            Object[] programOut = new Object[1];
            decode((short) 922, programKey, programLength, programOut);
            String program = (String) programOut[0];
            // separatorOffset is kept in a local because case -18 reuses 377 as the position of a
            // method name.
            short separatorOffset = (short) 377;
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            decode(separatorOffset, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            short nameLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                Class<?> type = Class.forName((String) typeOut[0]);
                // nameLength is assigned inside the try and reused by case -11. It stays
                // definitely assigned only because the catch always throws.
                nameLength = (short) 417;
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, nameLength, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] ops = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[i] = code;
            }
            // Runs the decoded instruction sequence on the execution frame.
            int i = 0;
            while (true) {
                int next = i + 1;
                Object value;
                int operand;
                // A case that sets next and breaks reaches the i = next at the loop bottom, which
                // is the same as a jump. The conditional cases -41, -38, -35 and -32 replace next
                // only when frame.temp is 0.
                switch (frame.state(ops[i])) {
                    case -47:
                        i = 121;
                        continue;
                    case -46:
                        {
                            frame.state(22);
                            // -46 and -44 always jump. After state(22) they choose between their
                            // two targets by whether frame.temp is non-zero.
                            i = frame.temp != 0 ? 53 : 35;
                            continue;
                        }
                    case -45:
                        i = 116;
                        continue;
                    case -44:
                        {
                            frame.state(22);
                            i = frame.temp != 0 ? 42 : 91;
                            continue;
                        }
                    case -43:
                        next = 46;
                        break;
                    case -42:
                        next = 115;
                        break;
                    case -41:
                        {
                            frame.state(37);
                            if (frame.temp == 0) {
                                next = 114;
                            }
                            i = next;
                            continue;
                        }
                    case -40:
                        i = 18;
                        continue;
                    case -39:
                        next = 103;
                        break;
                    case -38:
                        {
                            frame.state(19);
                            if (frame.temp == 0) {
                                next = 102;
                            }
                            i = next;
                            continue;
                        }
                    case -37:
                        next = 117;
                        break;
                    case -36:
                        next = 119;
                        break;
                    case -35:
                        {
                            frame.state(37);
                            if (frame.temp == 0) {
                                next = 90;
                            }
                            i = next;
                            continue;
                        }
                    case -34:
                        i = 1;
                        continue;
                    case -33:
                        next = 80;
                        break;
                    case -32:
                        {
                            frame.state(19);
                            if (frame.temp == 0) {
                                next = 79;
                            }
                            i = next;
                            continue;
                        }
                    case -31:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(18);
                            guardSeed = frame.temp;
                            i = next;
                            continue;
                        }
                    case -30:
                        {
                            operand = guardValue;
                            frame.operand = operand;
                            frame.state(15);
                            i = next;
                            continue;
                        }
                    case -29:
                        i = 30;
                        continue;
                    case -28:
                        i = 64;
                        continue;
                    case -27:
                        {
                            frame.state(37);
                            if (frame.temp == 0) {
                                i = 63;
                                continue;
                            }
                            i = next;
                            continue;
                        }
                    case -26:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(18);
                            guardValue = frame.temp;
                            i = next;
                            continue;
                        }
                    case -25:
                        {
                            operand = guardSeed;
                            frame.operand = operand;
                            frame.state(15);
                            i = next;
                            continue;
                        }
                    case -24:
                        i = 35;
                        continue;
                    case -23:
                        return;
                    case -22:
                        i = 69;
                        continue;
                    case -21:
                        i = 104;
                        continue;
                    case -20:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            // Reads the target InitializedState first and then the byte array that
                            // replaces its publicKey. Each field setter in this switch uses the
                            // same two-read order, target first.
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.publicKey = (byte[]) frame.var;
                            i = next;
                            continue;
                        }
                    case -19:
                        i = 48;
                        continue;
                    case -18:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            // Reads a byte array and an int narrowed to a byte, then calls a
                            // static (byte[], byte) method of a decoded class. The name key is
                            // table[12] + 1 narrowed to a byte, and the name position reuses 377.
                            byte[] bytes = (byte[]) frame.var;
                            frame.state(18);
                            byte byteValue = (byte) frame.temp;
                            try {
                                Object[] args = new Object[2];
                                args[1] = byteValue;
                                args[0] = bytes;
                                Object[] typeOut = new Object[1];
                                decode((short) 1488, typeKey, typeLength, typeOut);
                                Class<?> type = Class.forName((String) typeOut[0]);
                                byte nameKey = (byte) (InitializedState.table[12] + 1);
                                Object[] nameOut = new Object[1];
                                decode(separatorOffset, nameKey, (short) 418, nameOut);
                                type.getMethod((String) nameOut[0], byte[].class, byte.class).invoke(null, args);
                                i = next;
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    case -17:
                        i = 122;
                        continue;
                    case -16:
                        i = 124;
                        continue;
                    case -15:
                        {
                            // -15 and -8 jump, to 29 and 17, when state(27) leaves frame.temp at
                            // 0; otherwise the break leads to i = next.
                            frame.state(27);
                            if (frame.temp == 0) {
                                i = 29;
                                continue;
                            }
                            break;
                        }
                    case -14:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(3);
                            // -14 and -7 expose the publicKey or the warnings of the instance
                            // read, and then call state(1).
                            value = ((InitializedState) frame.var).publicKey;
                            frame.result = value;
                            frame.state(1);
                            i = next;
                            continue;
                        }
                    case -13:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.warnings = (List) frame.var;
                            i = next;
                            continue;
                        }
                    case -12:
                        i = 81;
                        continue;
                    case -11:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(3);
                            Object target = frame.var;
                            try {
                                // With stateCode at 47 from initTable, typeCode is 47 | 144 = 191
                                // and the key is 191 & 126 = 62, so the class name is read from
                                // 1492 - 191 = 1301 onward. The decoded no-argument method is
                                // called on the object read, and its return is ignored.
                                short typeCode = (short) (stateCode | 0x90);
                                Object[] typeOut = new Object[1];
                                decode(typeCode, (byte) (typeCode & 0x7e), (short) 408, typeOut);
                                Class<?> type = Class.forName((String) typeOut[0]);
                                Object[] nameOut = new Object[1];
                                decode((short) 402, (byte) 55, nameLength, nameOut);
                                type.getMethod((String) nameOut[0], null).invoke(target, null);
                                i = next;
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                    case -10:
                        i = 22;
                        continue;
                    case -9:
                        i = 94;
                        continue;
                    case -8:
                        {
                            frame.state(27);
                            if (frame.temp == 0) {
                                i = 17;
                                continue;
                            }
                            break;
                        }
                    case -7:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(3);
                            value = ((InitializedState) frame.var).warnings;
                            frame.result = value;
                            frame.state(1);
                            i = next;
                            continue;
                        }
                    case -6:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.customization = (UiCustomization) frame.var;
                            i = next;
                            continue;
                        }
                    case -5:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.paymentSystems = (PaymentSystemList) frame.var;
                            i = next;
                            continue;
                        }
                    case -4:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.handlerFactory = (MessageHandlerFactory) frame.var;
                            i = next;
                            continue;
                        }
                    case -3:
                        {
                            frame.operand = 2;
                            frame.state(2);
                            frame.state(3);
                            InitializedState target = (InitializedState) frame.var;
                            frame.state(3);
                            target.displayController = (UIController) frame.var;
                            i = next;
                            continue;
                        }
                    case -2:
                        {
                            frame.operand = 1;
                            frame.state(2);
                            frame.state(3);
                            ((InitializedState) frame.var).superExit();
                            i = next;
                            continue;
                        }
                    case -1:
                        i = 39;
                        continue;
                    default:
                        // Codes without a case advance.
                        i = next;
                        continue;
                }
                i = next;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts only this instance on the frame. The program can fetch the Settings singleton and ask
     * it for the SDK version, passing true for any non-zero int it reads, and it returns the
     * String exposed at case -6.
     */
    @Override
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException {
        try {
            ExecutionFrame frame = new ExecutionFrame(this);
            byte[] table = InitializedState.table;
            byte programKey = (byte) table[18];
            Object[] programOut = new Object[1];
            decode((short) 1245, programKey, (short) 288, programOut);
            String program = (String) programOut[0];
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            decode((short) 377, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                Class<?> type = Class.forName((String) typeOut[0]);
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, (short) 417, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] ops = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[i] = code;
            }
            // Runs the decoded instruction sequence on the execution frame.
            int i = 0;
            while (true) {
                int next = i + 1;
                try {
                    int op = frame.state(ops[i]);
                    // i is set to 37 before the switch, so case -11, which only continues, jumps
                    // to 37. Every other case either assigns i again before continuing or breaks
                    // to i = next.
                    i = 37;
                    switch (op) {
                        case -19:
                            i = 36;
                            continue;
                        case -18:
                            {
                                frame.state(22);
                                // flag != 0 && flag == 1 holds only for 1. In that case next
                                // becomes 23, and any other value makes it 10; the break then
                                // applies it.
                                int flag = frame.temp;
                                next = 10;
                                if (flag != 0 && flag == 1) {
                                    next = 23;
                                }
                                break;
                            }
                        case -17:
                            i = 1;
                            continue;
                        case -16:
                            i = 35;
                            continue;
                        case -15:
                            {
                                frame.state(19);
                                // state(19) leaving frame.temp at 0 jumps to 34; any other value
                                // goes to next.
                                i = frame.temp == 0 ? 34 : next;
                                continue;
                            }
                        case -14:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(18);
                                guardSeed = frame.temp;
                                break;
                            }
                        case -13:
                            {
                                frame.operand = guardValue;
                                frame.state(15);
                                break;
                            }
                        case -12:
                            {
                                frame.state(13);
                                throw (Throwable) frame.var;
                            }
                        case -11:
                            continue;
                        case -10:
                            i = 39;
                            continue;
                        case -9:
                            {
                                frame.state(37);
                                if (frame.temp == 0) {
                                    i = 21;
                                    continue;
                                }
                                break;
                            }
                        case -8:
                            {
                                frame.operand = 1;
                                frame.state(2);
                                frame.state(18);
                                guardValue = frame.temp;
                                break;
                            }
                        case -7:
                            {
                                frame.operand = guardSeed;
                                frame.state(15);
                                break;
                            }
                        case -6:
                            {
                                frame.state(13);
                                return (String) frame.var;
                            }
                        case -5:
                            i = 27;
                            continue;
                        case -4:
                            i = 12;
                            continue;
                        case -3:
                            {
                                frame.operand = 2;
                                frame.state(2);
                                frame.state(3);
                                Settings settings = (Settings) frame.var;
                                frame.state(18);
                                // getSdkVersion receives true for any non-zero int, for example 2
                                // as well as 1, and false only for 0.
                                frame.result = settings.getSdkVersion(frame.temp != 0);
                                frame.state(1);
                                break;
                            }
                        case -2:
                            {
                                frame.result = Settings.getInstance();
                                frame.state(1);
                                break;
                            }
                        case -1:
                            i = 5;
                            continue;
                        default:
                            break;
                    }
                    i = next;
                } catch (Throwable e) {
                    // Failures with next 24 to 27 (positions 23 to 26) resume at 22, with the
                    // exception as result and state(25) called. For example, a throw at i = 25
                    // resumes, and one at i = 30 is rethrown.
                    if (next < 24 || next > 27) {
                        throw e;
                    }
                    frame.result = e;
                    frame.state(25);
                    i = 22;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Puts only this instance on the frame and returns the List exposed at case -5. Case -2 reads
     * warnings from the InitializedState on the frame, and the program decides the checks around
     * it. This method returns the object as the program leaves it and makes no copy.
     */
    @Override
    public List<Warning> getWarnings() {
        try {
            ExecutionFrame frame = new ExecutionFrame(this);
            byte[] table = InitializedState.table;
            byte programKey = (byte) table[18];
            Object[] programOut = new Object[1];
            decode((short) 374, programKey, (short) 256, programOut);
            String program = (String) programOut[0];
            byte separatorKey = (byte) table[20];
            Object[] separatorOut = new Object[1];
            decode((short) 377, separatorKey, (short) (separatorKey | 0x1a5), separatorOut);
            String separator = (String) separatorOut[0];
            short typeOffset;
            byte typeKey;
            short typeLength;
            Object[] parts;
            try {
                Object[] args = {separator};
                typeOffset = (short) 475;
                typeKey = (byte) 62;
                typeLength = (short) 406;
                Object[] typeOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, typeOut);
                Class<?> type = Class.forName((String) typeOut[0]);
                Object[] nameOut = new Object[1];
                decode((short) 933, (byte) 71, (short) 417, nameOut);
                String methodName = (String) nameOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(typeOffset, typeKey, typeLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) type.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] ops = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parseOffset;
                short parseLength;
                Object parsed;
                try {
                    Object[] args = {part};
                    parseOffset = (short) 1289;
                    parseLength = (short) 405;
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 428, (byte) 74, (short) 415, nameOut);
                    String methodName = (String) nameOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(typeOffset, typeKey, typeLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = type.getMethod(methodName, paramTypes).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int code;
                try {
                    Object[] typeOut = new Object[1];
                    decode(parseOffset, typeKey, parseLength, typeOut);
                    Class<?> type = Class.forName((String) typeOut[0]);
                    Object[] nameOut = new Object[1];
                    decode((short) 422, (byte) 61, (short) 414, nameOut);
                    code = (Integer) type.getMethod((String) nameOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ops[i] = code;
            }
            // Runs the decoded instruction sequence on the execution frame.
            int i = 0;
            while (true) {
                int next = i + 1;
                // Ways out of a case: break advance moves to next. break guard, used only by case
                // -7, reads one int into guardValue. The plain break, used only by case -15, calls
                // a decoded no-argument int method on the object read and pushes the result. break
                // fail and break failLate both reach the recovery block.
                advance: {
                    Throwable e;
                    failLate: {
                        fail: {
                            guard: {
                                Object target;
                                short targetOffset;
                                try {
                                    switch (frame.state(ops[i])) {
                                        case -19:
                                            i = 47;
                                            continue;
                                        case -18:
                                            {
                                                frame.state(22);
                                                // The condition holds only when flag is 1, which
                                                // jumps to 9; every other value jumps to 22.
                                                int flag = frame.temp;
                                                if (flag != 0 && flag == 1) {
                                                    i = 9;
                                                    continue;
                                                }
                                                i = 22;
                                                continue;
                                            }
                                        case -17:
                                            i = 42;
                                            continue;
                                        case -16:
                                            {
                                                frame.state(22);
                                                // Any frame.temp other than 22 jumps to 1, and
                                                // exactly 22 jumps to 36.
                                                if (frame.temp != 22) {
                                                    i = 1;
                                                    continue;
                                                }
                                                i = 36;
                                                continue;
                                            }
                                        case -15:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // target and targetOffset are set only in this case,
                                                // and it is the only case that leaves the switch by
                                                // a plain break, so the call below always has them.
                                                target = frame.var;
                                                targetOffset = (short) 156;
                                                break;
                                            }
                                        case -14:
                                            i = 43;
                                            continue;
                                        case -13:
                                            i = 45;
                                            continue;
                                        case -12:
                                            {
                                                frame.state(37);
                                                // -12 and -8 jump, to 34 and 20, when state(37)
                                                // leaves frame.temp at 0; otherwise they advance
                                                // without calling state(1).
                                                if (frame.temp == 0) {
                                                    i = 34;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -11:
                                            {
                                                frame.state(13);
                                                throw (Throwable) frame.var;
                                            }
                                        case -10:
                                            i = 48;
                                            continue;
                                        case -9:
                                            i = 50;
                                            continue;
                                        case -8:
                                            {
                                                frame.state(37);
                                                if (frame.temp == 0) {
                                                    i = 20;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -7:
                                            break guard;
                                        case -6:
                                            {
                                                frame.operand = guardSeed;
                                                frame.state(15);
                                                break advance;
                                            }
                                        case -5:
                                            {
                                                frame.state(13);
                                                return (List) frame.var;
                                            }
                                        case -4:
                                            i = 26;
                                            continue;
                                        case -3:
                                            i = 11;
                                            continue;
                                        case -2:
                                            {
                                                frame.operand = 1;
                                                frame.state(2);
                                                frame.state(3);
                                                // Exposes the warnings field of the instance read
                                                // and calls state(1). No copy is made, so the
                                                // program works with the same list object.
                                                frame.result = ((InitializedState) frame.var).warnings;
                                                frame.state(1);
                                                break advance;
                                            }
                                        case -1:
                                            i = 4;
                                            continue;
                                        default:
                                            break advance;
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break fail;
                                }
                                int code;
                                try {
                                    Object[] typeOut = new Object[1];
                                    decode(targetOffset, typeKey, typeLength, typeOut);
                                    Class<?> type = Class.forName((String) typeOut[0]);
                                    Object[] nameOut = new Object[1];
                                    decode((short) 929, (byte) 60, (short) 414, nameOut);
                                    code = (Integer) type.getMethod((String) nameOut[0], null)
                                            .invoke(target, null);
                                } catch (Throwable e1) {
                                    try {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break fail;
                                    }
                                }
                                try {
                                    frame.operand = code;
                                    frame.state(15);
                                    break advance;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break fail;
                                }
                            }
                            try {
                                frame.operand = 1;
                                frame.state(2);
                            } catch (Throwable e1) {
                                e = e1;
                                break failLate;
                            }
                            try {
                                frame.state(18);
                                guardValue = frame.temp;
                                break advance;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                    }
                    // There are two recovery ranges. Next 23 to 26 resumes at 21, and next 38 to
                    // 42 resumes at 35; any other failure is rethrown. Recovery stores the
                    // exception as result and calls state(25) before the shared i = next. For
                    // example, next 40 becomes 35.
                    if (next >= 23 && next <= 26) {
                        next = 21;
                    } else {
                        if (next < 38 || next > 42) {
                            throw e;
                        }
                        next = 35;
                    }
                    frame.result = e;
                    frame.state(25);
                }
                i = next;
            }
        } catch (Throwable thrown) {
            // Whatever escapes setup or the program leaves unwrapped, whether checked or not.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked exception type, and the cast is erased,
        // so the throwable leaves unchanged whether checked or not. Callers write throw rethrow(x)
        // so that the compiler sees a throw, although this method never returns normally.
        throw (T) thrown;
    }

    /**
     * A super call can only target this, so case -2 of exit's program calls this wrapper on the
     * instance it reads to run SDKState.exit without re-entering the overriding exit.
     */
    private void superExit() {
        super.exit();
    }
}
