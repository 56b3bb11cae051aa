/*
 * An abstract SDK state runs each of its nine public operations the same way. It builds a
 * StateContext around its arguments and decodes strings from a static byte table with
 * decodeString. Through reflection it turns one decoded text into an int array, then feeds those
 * ints one by one to StateContext.execute. Negative codes returned by execute are handled here,
 * exchanging values through the context's intInput, intOutput, objectInput and objectOutput
 * fields. The static table, offsetBase, savedState and defaultState are shared by every instance.
 * Every throwable leaves through rethrow, undeclared and unwrapped.
 */
package com.quavavio.threedsv2.core.state;

import android.content.Context;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.SDKAlreadyInitializedException;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Transaction;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.Warning;

import java.util.List;

/**
 * Every public method here follows the same pattern: build a context, decode names, build an int
 * array, then loop on execute's return code. A subclass inherits that flow and the per-instance
 * stateController, while the remaining fields are static and shared by all subclasses and
 * instances.
 */
public abstract class SDKState {
    /**
     * The byte table that decodeString reads. Every public method also reads entries 43 and 46
     * directly, and some paths read 498 and 499, so the table must hold at least 500 bytes;
     * initEncodedBytes allocates 797.
     */
    static public byte[] encodedBytes = null;
    /**
     * Zero until initEncodedBytes succeeds, then 235. Every method copies it into base or base1
     * and mixes it into decodeString seeds, so a different value changes which bytes every name is
     * decoded from.
     */
    static public int offsetBase;
    /**
     * Static, so one value is shared by all instances and calls. The static block sets it to 2. It
     * is overwritten with intOutput by one case each in enter, exit, getStateController and
     * setStateController.
     */
    private static int savedState;
    /**
     * Starts at 1 and is handed to the context as intInput before execute(8) in enter, exit,
     * getStateController and setStateController. Among the methods here, only getStateController
     * overwrites it.
     */
    private static int defaultState;
    /**
     * Handed to the instruction stream as objectInput by the -2 case of enter and exit. The -9
     * case later casts an objectOutput back to Logger and calls debug on it.
     */
    protected static final Logger log;

    /**
     * Set on whichever SDKState the context returns, which need not be this instance, by exit's
     * -10 case and setStateController's -2 case. It is read back by getStateController's -2 case.
     */
    private StateController stateController;

    static {
        // Reset before the table is built; initEncodedBytes replaces it only after the copy has
        // succeeded.
        offsetBase = 0;
        // This must run before anything reads encodedBytes or offsetBase. A throwable escaping
        // from it fails initialization of the whole class, and log is then never set.
        initEncodedBytes();
        savedState = 0;
        defaultState = 1;
        log = Logger.getLogger(SDKState.class);
        // Worked trace with defaultState 1: low = 1, rest = (1 | 1) & ~1 = 0, carry = 1 << 1 = 2,
        // and sum = (0 ^ 2) + ((0 & 2) << 1) = 2.
        int current = defaultState;
        int low = current & 1;
        int rest = (current | 1) & ~low;
        int carry = low << 1;
        int sum = (rest ^ carry) + ((rest & carry) << 1);
        // With sum 2 this stores 2 % 128 = 2 in savedState. Because 2 is even, the branch below is
        // not taken.
        savedState = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
    }

    /**
     * Package-private, so it can be called from within the package as well as from the static
     * block. It replaces the static table and offsetBase for all instances at once.
     */
    static void initEncodedBytes() {
        try {
            byte[] bytes = new byte[797];
            // ISO-8859-1 encodes each char from 0 to 255 as exactly one byte of the same value, so
            // table bytes map one-to-one onto the literal's characters.
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 797);
            // Both fields are assigned only after arraycopy returns. If the copy fails,
            // encodedBytes keeps its previous value and offsetBase keeps its previous value.
            encodedBytes = bytes;
            offsetBase = 235;
        } catch (Throwable t) {
            // Any failure, checked or not, propagates from here unchanged; rethrow's return type
            // only lets the throw statement compile.
            throw rethrow(t);
        }
    }

    // Decodes a string from encodedBytes and stores it in result[0].
    private static void decodeString(short lengthSeed, int valueSeed, int indexSeed, Object[] result) {
        // Output length is 241 - lengthSeed, so lengthSeed must be at most 240; 241 yields an
        // empty array and the first write below throws. Bytes are read from inputBytes[indexSeed +
        // 4] onward, lastIndex of them, and all of those reads must fall inside the table.
        int position = indexSeed + 4;
        // The first output byte is valueSeed + 44. Each later byte adds the next table byte plus
        // 2. For example, valueSeed 10 gives 54 first, and a following table byte of 3 gives 59.
        int value = valueSeed + 44;
        byte[] inputBytes = SDKState.encodedBytes;
        // Worked example: lengthSeed 238 gives a 3-byte buffer with lastIndex 2. That means three
        // bytes are written and two table bytes consumed.
        byte[] outputBytes = new byte[241 - lengthSeed];
        int lastIndex = 240 - lengthSeed;
        int index;
        if (inputBytes == null) {
            int sum = value + position;
            position++;
            value = sum + 2;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The int is truncated to its low 8 bits, so values past 127 become negative bytes.
            // For example, 200 is stored as -56.
            outputBytes[index] = (byte) value;
            int next = index + 1;
            // The check follows the write, so the byte at lastIndex is stored before the method
            // stops. It never reads a table byte past the one used for that last position.
            if (index == lastIndex) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte b into char (b & 0xff).
                // A stored -56 therefore becomes char 200, not a negative code. The result goes
                // into result[0] because the method returns nothing.
                result[0] = new String(outputBytes, 0);
                return;
            }
            byte delta = inputBytes[position];
            position++;
            // The sum is int arithmetic on a sign-extended delta. A table byte of -3 lowers the
            // running value by 1, since -3 + 2 = -1.
            value = value + delta + 2;
            index = next;
        }
    }

    /**
     * Builds the context from this and the application context, then runs the instruction list
     * selected by the target string decoded below. Unlike enter or exit, this loop only reacts to
     * codes -1 through -5.
     */
    public void cleanup(Context applicationContext) throws SDKNotInitializedException {
        try {
            // The caller's argument reaches the instruction stream only through this context.
            // Nothing below reads applicationContext directly.
            StateContext stateContext = new StateContext(this, applicationContext);
            byte[] data = SDKState.encodedBytes;
            // Table bytes are used as seeds, so the decoded text depends on table contents and not
            // on constants alone. strkey0 is also ORed into the start index.
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The index seed strkey0 | 0x1d4 is unique to cleanup among these methods, so cleanup
            // decodes its own target string and runs its own instruction list.
            decodeString((short) 218, strkey0, (short) (strkey0 | 0x1d4), decoded);
            // Index into vals0 for the loop below; it starts at the first instruction.
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            // Every public method decodes arg0 with these same seeds, so all nine pass the same
            // single argument to the first reflective call.
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            // These are declared outside the try so values assigned inside stay usable afterwards.
            // The catch always throws, so the compiler treats them as assigned. typeSeed and
            // typeIndexSeed are reused in the conversion loop.
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                // The class and the parameter type further down are decoded with identical seeds.
                // The method looked up therefore takes one parameter of the same class that
                // declares it.
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                // target0 is the receiver (ignored if the method is static) and arg0 is the only
                // argument. The result must be an Object[], or the cast throws ClassCastException.
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException, and this unwraps it so the real exception propagates.
                // Any other throwable that carries a cause is also replaced by that cause.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // One int per element of parts. An empty result leaves vals0 empty, so the first
            // vals0[i] in the loop throws ArrayIndexOutOfBoundsException, which leaves through
            // rethrow.
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    // The same seeds appear again for the class in the second step, so both
                    // reflective steps on each part use one class.
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    // The length seed and the value seed both come from base1 - 1. The value seed
                    // is masked with 0x15f before the cast to byte.
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    // The parameter type is decoded exactly as in the first call. The static
                    // method here takes the first step's class as its one parameter.
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    // The receiver is null, so the method found must be static; a matching
                    // instance method would throw NullPointerException.
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    // The addition happens in int before the cast. A table byte of 127 gives 128,
                    // which the cast turns into -128.
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    // A null parameter-type array is treated by getMethod as empty, and a null
                    // argument array is accepted by invoke for a no-argument method. The result is
                    // cast to Integer and unboxed, so a null return throws NullPointerException.
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            // Runs the decoded instructions through the state context.
            while (true) {
                // next is computed before execute, so codes that do not jump resume at the
                // instruction after the one just run.
                int next = i + 1;
                // execute takes the stored int and returns a code. Codes other than -1 to -5 do
                // nothing here and the loop moves on to next.
                int opcode = stateContext.execute(vals0[i]);
                // -5 is handled after this block and restarts at index 1, not at next.
                if (opcode != -5) {
                    if (opcode == -4) {
                        // The objectOutput present after execute(34) is cast to Throwable and
                        // thrown. A non-Throwable value would fail with ClassCastException
                        // instead.
                        stateContext.execute(34);
                        throw (Throwable) stateContext.objectOutput;
                    }
                    Object value;
                    if (opcode != -3) {
                        if (opcode != -2) {
                            if (opcode == -1) {
                                // -1 resumes at index 5; continue skips the i = next assignment at
                                // the bottom.
                                i = 5;
                                continue;
                            }
                        } else {
                            // -2 hands the message string to the stream through objectInput and
                            // execute(33), then advances normally.
                            value = "SDK not initialized";
                            stateContext.objectInput = value;
                            stateContext.execute(33);
                        }
                    } else {
                        // The two execute(3) reads are taken in order as message, then cause.
                        // Swapping them would make the String and Throwable casts fail.
                        stateContext.intInput = 2;
                        stateContext.execute(2);
                        stateContext.execute(3);
                        String message = (String) stateContext.objectOutput;
                        stateContext.execute(3);
                        Throwable errorCause = (Throwable) stateContext.objectOutput;
                        // The exception is built here but not thrown. It goes back into the stream
                        // through execute(33) and leaves the method only if the stream later
                        // returns -4 with it.
                        value = new SDKNotInitializedException(message, errorCause);
                        stateContext.objectInput = value;
                        stateContext.execute(33);
                    }
                    i = next;
                    continue;
                }
                // Reached only for -5. It sets the next instruction to index 1.
                i = 1;
            }
        } catch (Throwable t) {
            // rethrow lets the declared SDKNotInitializedException, and any undeclared checked
            // exception, leave unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * Decodes its target with the same seeds that initialize uses, so both run the same
     * instruction list. They differ only in what the context holds and in the message and
     * exception type built for codes -2 and -3.
     */
    public Transaction createTransaction(String directoryServerID, String messageVersion) throws InvalidInputException, SDKNotInitializedException,
            SDKRuntimeException {
        try {
            // The directory server ID and message version reach the instruction stream only
            // through this context.
            StateContext stateContext = new StateContext(this, directoryServerID, messageVersion);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The index seed strkey0 | 0x98 matches the one in initialize, so target0 is the same
            // string there and here.
            decodeString((short) 218, strkey0, (short) (strkey0 | 0x98), decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                // Same reflective call as in cleanup. Failures inside the called method surface
                // through the unwrapping catch below.
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The instruction array is rebuilt on every call; nothing caches it between calls or
            // across methods.
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    // Each part is converted independently. The first part that fails aborts the
                    // whole call before any instruction runs.
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    // Reflection is repeated for every part, so the lookup cost grows with the
                    // number of instructions.
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                // The loop is identical to cleanup's. Any return value of the operation would have
                // to come through the stream, since this loop has no return statement.
                int opcode = stateContext.execute(vals0[i]);
                if (opcode != -5) {
                    if (opcode == -4) {
                        stateContext.execute(34);
                        // A throwable handed over by the stream, including an exception built by
                        // the -3 case, leaves the method here.
                        throw (Throwable) stateContext.objectOutput;
                    }
                    Object value;
                    if (opcode != -3) {
                        if (opcode != -2) {
                            if (opcode == -1) {
                                i = 5;
                                continue;
                            }
                        } else {
                            value = "SDK not initialized";
                            stateContext.objectInput = value;
                            stateContext.execute(33);
                        }
                    } else {
                        stateContext.intInput = 2;
                        stateContext.execute(2);
                        stateContext.execute(3);
                        String message = (String) stateContext.objectOutput;
                        stateContext.execute(3);
                        Throwable errorCause = (Throwable) stateContext.objectOutput;
                        // Even when this SDKNotInitializedException is later thrown, its message
                        // and cause are whatever the stream supplied through execute(3).
                        value = new SDKNotInitializedException(message, errorCause);
                        stateContext.objectInput = value;
                        stateContext.execute(33);
                    }
                    i = next;
                    continue;
                }
                // As in cleanup, only -5 sends control back to index 1.
                i = 1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The flow differs from the five simple methods. A switch handles codes -1 through -17. Cases
     * that produce a value fall out of the switch and push it with execute(33), while labelled
     * breaks skip that push. The method returns normally only on code -12.
     */
    public void enter() {
        try {
            StateContext stateContext = new StateContext(this);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The index seed is the fixed 378, not derived from strkey0, so enter's target string
            // starts at a fixed table position.
            decodeString((short) 149, strkey0, (short) 378, decoded);
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            // Declared here, after conversion, unlike the simpler methods; it still starts at the
            // first instruction.
            int i = 0;
            while (true) {
                int next = i + 1;
                // A plain break from the switch reaches the push below; break handled jumps past
                // it straight to i = next.
                handled: {
                    Object value;
                    switch (stateContext.execute(vals0[i])) {
                        // Codes -17, -16, -11, -10 and -1 jump to the fixed indices 14, 28, 1, 16
                        // and 11 without advancing.
                        case -17:
                            i = 14;
                            continue;
                        case -16:
                            i = 28;
                            continue;
                        case -15:
                            {
                                // After execute(26), a zero intOutput sends the loop to index 27.
                                // Any other value continues with the next instruction.
                                stateContext.execute(26);
                                if (stateContext.intOutput == 0) {
                                    i = 27;
                                    continue;
                                }
                                break handled;
                            }
                        case -14:
                            {
                                // The sequence is intInput 1, execute(2), then execute(25). The
                                // resulting intOutput replaces the static savedState, so other
                                // instances see the new value.
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(25);
                                savedState = stateContext.intOutput;
                                break handled;
                            }
                        case -13:
                            {
                                // Hands the shared defaultState to the stream;
                                // getStateController's -13 case is the only code here that changes
                                // what is handed over.
                                stateContext.intInput = defaultState;
                                stateContext.execute(8);
                                break handled;
                            }
                        case -12:
                            // The only normal exit. Every other path either loops or throws.
                            return;
                        case -11:
                            i = 1;
                            continue;
                        case -10:
                            i = 16;
                            continue;
                        case -9:
                            {
                                // Two objectOutput values are read in order: first the Logger,
                                // then the message. This matches what cases -2 and -3 push earlier
                                // in the stream.
                                stateContext.intInput = 2;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                Logger logger = (Logger) stateContext.objectOutput;
                                stateContext.execute(3);
                                logger.debug((String) stateContext.objectOutput);
                                break handled;
                            }
                        case -8:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // Calls toString on the fetched object; a null objectOutput throws
                                // NullPointerException here.
                                value = stateContext.objectOutput.toString();
                                break;
                            }
                        case -7:
                            {
                                stateContext.intInput = 2;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // Receiver and argument arrive in that order from two execute(3)
                                // calls after intInput 2 and execute(2).
                                Object receiver = stateContext.objectOutput;
                                stateContext.execute(3);
                                Object argument = stateContext.objectOutput;
                                try {
                                    Object[] args = {argument};
                                    int base1 = SDKState.offsetBase;
                                    Object[] className = new Object[1];
                                    // The length seed 218 and index seed base1 | 0x204 pick the
                                    // class. The method name comes from the negated table byte
                                    // 498.
                                    decodeString((short) 218, typeSeed, (short) (base1 | 0x204), className);
                                    Class<?> type = Class.forName((String) className[0]);
                                    // Negation happens in int before the cast. A table byte of
                                    // -128 becomes 128, which the cast turns back into -128.
                                    byte nameKey = (byte) -SDKState.encodedBytes[498];
                                    Object[] methodName = new Object[1];
                                    decodeString((short) base1, nameKey, (short) 788, methodName);
                                    String name = (String) methodName[0];
                                    Class[] paramTypes = new Class[1];
                                    Object[] paramName = new Object[1];
                                    // The parameter type is again the one decoded with base &
                                    // 0x3f5 and typeIndexSeed, the same as in the conversion
                                    // steps.
                                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                                    paramTypes[0] = Class.forName((String) paramName[0]);
                                    // The returned value is pushed to the stream after the switch,
                                    // like the values of cases -8, -6, -5, -4, -3 and -2.
                                    value = type.getMethod(name, paramTypes).invoke(receiver, args);
                                    break;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        case -6:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // objectOutput must be a Class here, or the cast throws
                                // ClassCastException.
                                value = ((Class) stateContext.objectOutput).getSimpleName();
                                break;
                            }
                        case -5:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // Pushes the runtime class of the fetched object. A later -6 can
                                // turn that Class into its simple name.
                                value = stateContext.objectOutput.getClass();
                                break;
                            }
                        case -4:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                Object argument = stateContext.objectOutput;
                                try {
                                    Object[] args = {argument};
                                    int base1 = SDKState.offsetBase;
                                    Object[] className = new Object[1];
                                    // This is the same class as in the -7 case. -7 calls a method
                                    // on an existing object, while this case builds a new one from
                                    // a single argument.
                                    decodeString((short) 218, typeSeed, (short) (base1 | 0x204), className);
                                    Class<?> type = Class.forName((String) className[0]);
                                    Class[] paramTypes = new Class[1];
                                    Object[] paramName = new Object[1];
                                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                                    paramTypes[0] = Class.forName((String) paramName[0]);
                                    // getDeclaredConstructor finds a constructor of any
                                    // visibility, but newInstance still applies Java access
                                    // checks. Its exceptions are unwrapped like invoke's.
                                    value = type.getDeclaredConstructor(paramTypes).newInstance(args);
                                    break;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        case -3:
                            // The literal keeps its trailing space. It is pushed unchanged and the
                            // stream decides what it is combined with.
                            value = "enter ";
                            break;
                        case -2:
                            value = log;
                            break;
                        case -1:
                            i = 11;
                            continue;
                        // Codes that are not listed push nothing and just advance.
                        default:
                            break handled;
                    }
                    stateContext.objectInput = value;
                    stateContext.execute(33);
                }
                // Reached after a push or a break handled; jumps use continue and skip it.
                i = next;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Uses two labels. break pushInt runs execute(8) on an intInput set just before, a plain break
     * pushes objectInput with execute(33), and break handled does neither. Failures are caught per
     * instruction, and only those raised while next is between 44 and 48 are handed back to the
     * stream; the rest propagate.
     */
    public void exit() {
        try {
            StateContext stateContext = new StateContext(this);
            int base = SDKState.offsetBase;
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The length seed is base & 0x15d and the index seed is strkey0 | 0xd2, so exit's
            // target string differs from every other method's.
            decodeString((short) (base & 0x15d), strkey0, (short) (strkey0 | 0xd2), decoded);
            String target0 = (String) decoded[0];
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            int i = 0;
            while (true) {
                int next = i + 1;
                // The try covers one instruction, so a recovered failure loses only that step
                // before the loop resumes.
                try {
                    handled: {
                        pushInt: {
                            switch (stateContext.execute(vals0[i])) {
                                // Codes -22, -18, -17, -12, -11 and -1 jump to 48, 49, 51, 1, 20
                                // and 14.
                                case -22:
                                    i = 48;
                                    continue;
                                case -21:
                                    {
                                        // After execute(56), only intOutput 59 leads to index 43;
                                        // every other value leads to 18.
                                        stateContext.execute(56);
                                        if (stateContext.intOutput != 59) {
                                            i = 18;
                                            continue;
                                        }
                                        i = 43;
                                        continue;
                                    }
                                case -20:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        // Pushes the fetched object's hashCode as an int through
                                        // pushInt. A null object throws NullPointerException,
                                        // which the catch may recover.
                                        stateContext.intInput = stateContext.objectOutput.hashCode();
                                        break pushInt;
                                    }
                                case -19:
                                    {
                                        // This throw happens inside the per-instruction try. When
                                        // next is between 44 and 48 it goes back to the stream
                                        // instead of leaving the method.
                                        stateContext.execute(34);
                                        throw (Throwable) stateContext.objectOutput;
                                    }
                                case -18:
                                    i = 49;
                                    continue;
                                case -17:
                                    i = 51;
                                    continue;
                                case -16:
                                    {
                                        // After execute(26), zero jumps to 41 and any other value
                                        // advances.
                                        stateContext.execute(26);
                                        if (stateContext.intOutput == 0) {
                                            i = 41;
                                            continue;
                                        }
                                        break handled;
                                    }
                                case -15:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(25);
                                        // The same savedState update as enter's -14, here under
                                        // code -15.
                                        savedState = stateContext.intOutput;
                                        break handled;
                                    }
                                case -14:
                                    // break pushInt sends defaultState through execute(8), giving
                                    // the same effect as enter's -13.
                                    stateContext.intInput = defaultState;
                                    break pushInt;
                                case -13:
                                    // The only normal exit from exit.
                                    return;
                                case -12:
                                    i = 1;
                                    continue;
                                case -11:
                                    i = 20;
                                    continue;
                                case -10:
                                    {
                                        stateContext.intInput = 2;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        // The SDKState comes first and the controller second. The
                                        // field is written on that fetched object, which may be a
                                        // different instance from this one.
                                        SDKState state = (SDKState) stateContext.objectOutput;
                                        stateContext.execute(3);
                                        state.stateController = (StateController) stateContext.objectOutput;
                                        break handled;
                                    }
                                case -9:
                                    {
                                        stateContext.intInput = 2;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        Logger logger = (Logger) stateContext.objectOutput;
                                        stateContext.execute(3);
                                        logger.debug((String) stateContext.objectOutput);
                                        break handled;
                                    }
                                case -8:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        // Values meant for the stream are stored straight into
                                        // objectInput here, instead of through a local as in
                                        // enter.
                                        stateContext.objectInput = stateContext.objectOutput.toString();
                                        break;
                                    }
                                case -7:
                                    {
                                        stateContext.intInput = 2;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        Object receiver = stateContext.objectOutput;
                                        stateContext.execute(3);
                                        Object argument = stateContext.objectOutput;
                                        Object value;
                                        try {
                                            Object[] args = {argument};
                                            // Same class and method lookup as enter's -7 case,
                                            // with the same table reads and the same shared
                                            // parameter type.
                                            int base1 = SDKState.offsetBase;
                                            Object[] className = new Object[1];
                                            decodeString((short) 218, typeSeed, (short) (base1 | 0x204),
                                                    className);
                                            Class<?> type = Class.forName((String) className[0]);
                                            byte nameKey = (byte) -SDKState.encodedBytes[498];
                                            Object[] methodName = new Object[1];
                                            decodeString((short) base1, nameKey, (short) 788, methodName);
                                            String name = (String) methodName[0];
                                            Class[] paramTypes = new Class[1];
                                            Object[] paramName = new Object[1];
                                            decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                                            paramTypes[0] = Class.forName((String) paramName[0]);
                                            value = type.getMethod(name, paramTypes).invoke(receiver, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        stateContext.objectInput = value;
                                        break;
                                    }
                                case -6:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        stateContext.objectInput = ((Class) stateContext.objectOutput).getSimpleName();
                                        break;
                                    }
                                case -5:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        stateContext.objectInput = stateContext.objectOutput.getClass();
                                        break;
                                    }
                                case -4:
                                    {
                                        stateContext.intInput = 1;
                                        stateContext.execute(2);
                                        stateContext.execute(3);
                                        Object argument = stateContext.objectOutput;
                                        Object value;
                                        try {
                                            Object[] args = {argument};
                                            int base1 = SDKState.offsetBase;
                                            Object[] className = new Object[1];
                                            decodeString((short) 218, typeSeed, (short) (base1 | 0x204),
                                                    className);
                                            Class<?> type = Class.forName((String) className[0]);
                                            Class[] paramTypes = new Class[1];
                                            Object[] paramName = new Object[1];
                                            decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                                            paramTypes[0] = Class.forName((String) paramName[0]);
                                            // The new object is built from the fetched argument
                                            // and then pushed with execute(33).
                                            value = type.getDeclaredConstructor(paramTypes).newInstance(args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                        stateContext.objectInput = value;
                                        break;
                                    }
                                case -3:
                                    // Pushes the literal, with its trailing space kept, as the
                                    // text counterpart of enter's -3.
                                    stateContext.objectInput = "exit ";
                                    break;
                                case -2:
                                    stateContext.objectInput = log;
                                    break;
                                case -1:
                                    i = 14;
                                    continue;
                                default:
                                    break handled;
                            }
                            // Every plain break lands here. After the push, break handled skips
                            // the execute(8) that belongs to pushInt.
                            stateContext.execute(33);
                            break handled;
                        }
                        // Reached only through break pushInt, so intInput has just been set by
                        // case -20 or -14.
                        stateContext.execute(8);
                    }
                    i = next;
                } catch (Throwable e) {
                    // next is i + 1, so failures in instructions 43 to 47 are recovered. For
                    // example, a failure at i = 43 gives next 44, hands the throwable over with
                    // execute(60), and resumes at 42; a failure at i = 48 gives next 49 and is
                    // rethrown.
                    if (next < 44 || next > 48) {
                        throw e;
                    }
                    stateContext.objectInput = e;
                    stateContext.execute(60);
                    i = 42;
                }
            }
        } catch (Throwable t) {
            // Both exceptions that escape the per-instruction catch and failures from the setup
            // code leave through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Decodes its target with the same seeds as getWarnings, so both run one instruction list with
     * the same five-code loop as cleanup.
     */
    public String getSDKVersion() throws SDKNotInitializedException, SDKRuntimeException {
        try {
            // The context holds only this instance; the caller supplies no other input.
            StateContext stateContext = new StateContext(this);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The length seed 217 and index seed strkey0 | 0xae are shared only with getWarnings.
            decodeString((short) 217, strkey0, (short) (strkey0 | 0xae), decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    // Each call repeats the full reflective conversion. The array is not kept
                    // between calls to getSDKVersion.
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                // The codes mean the same as in cleanup: -5 restarts at 1, -4 throws, -3 and -2
                // push values, and -1 jumps to 5.
                int opcode = stateContext.execute(vals0[i]);
                if (opcode != -5) {
                    if (opcode == -4) {
                        stateContext.execute(34);
                        throw (Throwable) stateContext.objectOutput;
                    }
                    Object value;
                    if (opcode != -3) {
                        if (opcode != -2) {
                            if (opcode == -1) {
                                i = 5;
                                continue;
                            }
                        } else {
                            // The message text matches the one in cleanup and createTransaction.
                            value = "SDK not initialized";
                            stateContext.objectInput = value;
                            stateContext.execute(33);
                        }
                    } else {
                        stateContext.intInput = 2;
                        stateContext.execute(2);
                        stateContext.execute(3);
                        String message = (String) stateContext.objectOutput;
                        stateContext.execute(3);
                        Throwable errorCause = (Throwable) stateContext.objectOutput;
                        // Built from the stream's message and cause, then handed back rather than
                        // thrown directly.
                        value = new SDKNotInitializedException(message, errorCause);
                        stateContext.objectInput = value;
                        stateContext.execute(33);
                    }
                    i = next;
                    continue;
                }
                i = 1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The loop covers codes -1 through -21, and a plain break always advances, because each case
     * does its own pushing. Code -5 returns the controller. Failures are caught per instruction
     * and recovered in two index ranges; all others propagate.
     */
    public StateController getStateController() {
        try {
            StateContext stateContext = new StateContext(this);
            byte[] data = SDKState.encodedBytes;
            // The table byte is sign-extended to short and used as the length seed. For example,
            // -5 would give a buffer of 241 + 5 = 246 bytes.
            short lengthKey = (short) data[43];
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // The index seed is strkey0 | 0x1fe, unique to this method.
            decodeString(lengthKey, strkey0, (short) (strkey0 | 0x1fe), decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                try {
                    switch (stateContext.execute(vals0[i])) {
                        // Codes -21, -19, -16, -15, -10, -9, -4, -3 and -1 jump to 73, 68, 74, 76,
                        // 69, 71, 43, 11 and 4.
                        case -21:
                            i = 73;
                            continue;
                        case -20:
                            {
                                // After execute(56), a nonzero intOutput jumps to 62 and zero
                                // jumps back to 1.
                                stateContext.execute(56);
                                if (stateContext.intOutput != 0) {
                                    i = 62;
                                    continue;
                                }
                                i = 1;
                                continue;
                            }
                        case -19:
                            i = 68;
                            continue;
                        case -18:
                            {
                                stateContext.execute(56);
                                int result = stateContext.intOutput;
                                i = 9;
                                // Only 90 selects index 38; every other value, 8 included, resumes
                                // at 9.
                                if (result != 8 && result == 90) {
                                    i = 38;
                                }
                                continue;
                            }
                        case -17:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // Pushes the fetched object's hashCode and sends it with
                                // execute(8) directly, because this switch has no pushInt label.
                                stateContext.intInput = stateContext.objectOutput.hashCode();
                                stateContext.execute(8);
                                break;
                            }
                        case -16:
                            i = 74;
                            continue;
                        case -15:
                            i = 76;
                            continue;
                        case -14:
                            {
                                // After execute(54), zero jumps to 60; any other value advances.
                                stateContext.execute(54);
                                if (stateContext.intOutput == 0) {
                                    i = 60;
                                    continue;
                                }
                                break;
                            }
                        case -13:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(25);
                                // The only write to the static defaultState. Afterwards enter,
                                // exit and setStateController hand the new value over in their
                                // defaultState cases.
                                defaultState = stateContext.intOutput;
                                break;
                            }
                        case -12:
                            {
                                // Feeds the shared savedState, which other methods may have just
                                // replaced, back into the stream.
                                stateContext.intInput = savedState;
                                stateContext.execute(8);
                                break;
                            }
                        case -11:
                            {
                                // Inside the per-instruction try, so this throw can be recovered
                                // when next falls in one of the two ranges below.
                                stateContext.execute(34);
                                throw (Throwable) stateContext.objectOutput;
                            }
                        case -10:
                            i = 69;
                            continue;
                        case -9:
                            i = 71;
                            continue;
                        case -8:
                            {
                                stateContext.execute(26);
                                if (stateContext.intOutput == 0) {
                                    i = 36;
                                    continue;
                                }
                                break;
                            }
                        case -7:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(25);
                                // The same savedState update as in enter and exit, under code -7
                                // here.
                                savedState = stateContext.intOutput;
                                break;
                            }
                        case -6:
                            {
                                stateContext.intInput = defaultState;
                                stateContext.execute(8);
                                break;
                            }
                        case -5:
                            {
                                stateContext.execute(34);
                                // The only normal exit. objectOutput must be null or a
                                // StateController, or the cast throws ClassCastException.
                                return (StateController) stateContext.objectOutput;
                            }
                        case -4:
                            i = 43;
                            continue;
                        case -3:
                            i = 11;
                            continue;
                        case -2:
                            {
                                stateContext.intInput = 1;
                                stateContext.execute(2);
                                stateContext.execute(3);
                                // Reads the field from the fetched SDKState, which may be a
                                // different instance from this one, and pushes it back to the
                                // stream.
                                stateContext.objectInput = ((SDKState) stateContext.objectOutput).stateController;
                                stateContext.execute(33);
                                break;
                            }
                        case -1:
                            i = 4;
                            continue;
                        default:
                            break;
                    }
                    i = next;
                } catch (Throwable e) {
                    // next 39 to 43 means failures in instructions 38 to 42, which resume at 37.
                    // Next 64 to 68 means instructions 63 to 67, which resume at 61. For example,
                    // a failure at i = 40 sets i to 37 and then hands the throwable over with
                    // execute(60).
                    if (next >= 39 && next <= 43) {
                        i = 37;
                    } else {
                        if (next < 64 || next > 68) {
                            throw e;
                        }
                        i = 61;
                    }
                    stateContext.objectInput = e;
                    stateContext.execute(60);
                }
            }
        } catch (Throwable t) {
            // Failures outside both ranges, and those from setup, leave unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Decodes the same target as getSDKVersion, so the two run one instruction list. They differ
     * only in which method was called.
     */
    public List<Warning> getWarnings() {
        try {
            StateContext stateContext = new StateContext(this);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // These are the same seeds as at the start of getSDKVersion, giving the same target
            // string.
            decodeString((short) 217, strkey0, (short) (strkey0 | 0xae), decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                // The return value of execute drives the loop exactly as in getSDKVersion.
                int opcode = stateContext.execute(vals0[i]);
                if (opcode != -5) {
                    if (opcode == -4) {
                        stateContext.execute(34);
                        throw (Throwable) stateContext.objectOutput;
                    }
                    Object value;
                    if (opcode != -3) {
                        if (opcode != -2) {
                            if (opcode == -1) {
                                i = 5;
                                continue;
                            }
                        } else {
                            // The same not-initialized message appears in cleanup,
                            // createTransaction and getSDKVersion.
                            value = "SDK not initialized";
                            stateContext.objectInput = value;
                            stateContext.execute(33);
                        }
                    } else {
                        stateContext.intInput = 2;
                        stateContext.execute(2);
                        stateContext.execute(3);
                        String message = (String) stateContext.objectOutput;
                        stateContext.execute(3);
                        Throwable errorCause = (Throwable) stateContext.objectOutput;
                        // Passed to the stream, not thrown here; only a later -4 makes it leave
                        // the method.
                        value = new SDKNotInitializedException(message, errorCause);
                        stateContext.objectInput = value;
                        stateContext.execute(33);
                    }
                    i = next;
                    continue;
                }
                i = 1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Passes all four arguments into the context and runs the same instruction list as
     * createTransaction. Here codes -2 and -3 produce the already-initialized message and
     * exception.
     */
    public void initialize(Context applicationContext, ConfigParameters configParameters, String locale, UiCustomization uiCustomizationMap)
            throws InvalidInputException, SDKAlreadyInitializedException, SDKRuntimeException {
        try {
            // None of the four arguments is checked here; any checks happen through the context
            // and the stream.
            StateContext stateContext = new StateContext(this, applicationContext, configParameters, locale, uiCustomizationMap);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            Object[] decoded = new Object[1];
            // These are the same seeds as createTransaction's target decode.
            decodeString((short) 218, strkey0, (short) (strkey0 | 0x98), decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                // Same five-code loop as createTransaction; only the values built in the -2 and -3
                // branches differ.
                int opcode = stateContext.execute(vals0[i]);
                if (opcode != -5) {
                    if (opcode == -4) {
                        stateContext.execute(34);
                        throw (Throwable) stateContext.objectOutput;
                    }
                    Object value;
                    if (opcode != -3) {
                        if (opcode != -2) {
                            if (opcode == -1) {
                                i = 5;
                                continue;
                            }
                        } else {
                            // This message replaces the not-initialized text used by the other
                            // methods with the same loop shape.
                            value = "SDK is already initialized";
                            stateContext.objectInput = value;
                            stateContext.execute(33);
                        }
                    } else {
                        stateContext.intInput = 2;
                        stateContext.execute(2);
                        stateContext.execute(3);
                        String message = (String) stateContext.objectOutput;
                        stateContext.execute(3);
                        Throwable errorCause = (Throwable) stateContext.objectOutput;
                        // Built from the stream's message and cause and handed back through
                        // execute(33). It reaches the caller only through a -4 thrown under the
                        // declared SDKAlreadyInitializedException.
                        value = new SDKAlreadyInitializedException(message, errorCause);
                        stateContext.objectInput = value;
                        stateContext.execute(33);
                    }
                    i = next;
                    continue;
                }
                i = 1;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Puts the new controller into the context. A plain switch handles codes -1 through -13, and
     * the assignment itself happens in case -2 on the SDKState the stream returns. Code -5 is the
     * only normal exit, and no failure is caught inside the loop.
     */
    public void setStateController(StateController stateController) {
        try {
            StateContext stateContext = new StateContext(this, stateController);
            byte[] data = SDKState.encodedBytes;
            byte strkey0 = (byte) data[46];
            // The index seed is the sign-extended table byte 43. The start position is that value
            // plus 4, which must not be negative.
            short indexKey = (short) data[43];
            Object[] decoded = new Object[1];
            // The fixed length seed 87 gives a 154-byte buffer, so 153 table bytes are read after
            // the start position.
            decodeString((short) 87, strkey0, indexKey, decoded);
            int i = 0;
            String target0 = (String) decoded[0];
            int base = SDKState.offsetBase;
            byte strkey1 = (byte) data[43];
            Object[] decodedArg = new Object[1];
            decodeString((short) (base + 5), strkey1, (short) (strkey1 | 0x17a), decodedArg);
            String arg0 = (String) decodedArg[0];
            byte typeSeed;
            short typeIndexSeed;
            Object[] parts;
            try {
                Object[] args = {arg0};
                typeSeed = (byte) 62;
                typeIndexSeed = (short) 773;
                Object[] className = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, className);
                Class<?> type = Class.forName((String) className[0]);
                Object[] methodName = new Object[1];
                decodeString((short) (base + 1), (byte) 71, (short) (base | 0x110), methodName);
                String name = (String) methodName[0];
                Class[] paramTypes = new Class[1];
                Object[] paramName = new Object[1];
                decodeString((short) (base & 0x3f5), typeSeed, typeIndexSeed, paramName);
                paramTypes[0] = Class.forName((String) paramName[0]);
                parts = (Object[]) type.getMethod(name, paramTypes).invoke(target0, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] vals0 = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                int base1;
                Object boxed;
                short boxedTypeSeed;
                short boxedTypeIndexSeed;
                try {
                    Object[] args = {part};
                    base1 = SDKState.offsetBase;
                    Object[] className = new Object[1];
                    decodeString((short) (base1 & 0x3f0), typeSeed, (short) (base1 | 0x100), className);
                    Class<?> type = Class.forName((String) className[0]);
                    short nameSeed = (short) (base1 - 1);
                    Object[] methodName = new Object[1];
                    decodeString(nameSeed, (byte) (nameSeed & 0x15f), (short) 198, methodName);
                    String name = (String) methodName[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramName = new Object[1];
                    decodeString((short) (base1 & 0x3f5), typeSeed, typeIndexSeed, paramName);
                    paramTypes[0] = Class.forName((String) paramName[0]);
                    boxed = type.getMethod(name, paramTypes).invoke(null, args);
                    boxedTypeSeed = (short) (base1 & 0x3f0);
                    boxedTypeIndexSeed = (short) (base1 | 0x100);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] className = new Object[1];
                    decodeString(boxedTypeSeed, typeSeed, boxedTypeIndexSeed, className);
                    Class<?> type = Class.forName((String) className[0]);
                    byte nameKey = (byte) (SDKState.encodedBytes[499] + 1);
                    Object[] methodName = new Object[1];
                    decodeString((short) (base1 - 2), nameKey, (short) 204, methodName);
                    intValue = (Integer) type.getMethod((String) methodName[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                vals0[index] = intValue;
            }
            while (true) {
                int next = i + 1;
                switch (stateContext.execute(vals0[i])) {
                    // Codes -13, -12, -10, -9, -4, -3 and -1 jump to 8, 51, 1, 37, 10, 38 and 5.
                    case -13:
                        i = 8;
                        continue;
                    case -12:
                        i = 51;
                        continue;
                    case -11:
                        {
                            // Cases -11 and -8 both call execute(26). On zero, -11 jumps to 50 and
                            // -8 jumps to 36; otherwise both advance.
                            stateContext.execute(26);
                            if (stateContext.intOutput == 0) {
                                i = 50;
                                continue;
                            }
                            break;
                        }
                    case -10:
                        i = 1;
                        continue;
                    case -9:
                        i = 37;
                        continue;
                    case -8:
                        {
                            stateContext.execute(26);
                            if (stateContext.intOutput == 0) {
                                i = 36;
                                continue;
                            }
                            break;
                        }
                    case -7:
                        {
                            stateContext.intInput = 1;
                            stateContext.execute(2);
                            stateContext.execute(25);
                            // The same savedState update as the -7 case of getStateController.
                            savedState = stateContext.intOutput;
                            break;
                        }
                    case -6:
                        {
                            // Hands the shared defaultState to the stream before execute(8).
                            stateContext.intInput = defaultState;
                            stateContext.execute(8);
                            break;
                        }
                    case -5:
                        // The only normal exit from setStateController.
                        return;
                    case -4:
                        i = 10;
                        continue;
                    case -3:
                        i = 38;
                        continue;
                    case -2:
                        {
                            stateContext.intInput = 2;
                            stateContext.execute(2);
                            stateContext.execute(3);
                            // The SDKState is fetched first and the controller second. The field
                            // is written on that fetched instance, which may differ from this one,
                            // and the argument given to the context is what the stream can hand
                            // back.
                            SDKState state = (SDKState) stateContext.objectOutput;
                            stateContext.execute(3);
                            state.stateController = (StateController) stateContext.objectOutput;
                            break;
                        }
                    case -1:
                        i = 5;
                        continue;
                    default:
                        break;
                }
                i = next;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any throwable, checked ones included, is thrown as
        // it is. At call sites T is inferred as RuntimeException, so nothing needs declaring. The
        // method never returns, and its declared return type only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
