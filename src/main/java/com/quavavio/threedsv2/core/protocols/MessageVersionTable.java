/*
 * Holds the two message protocol version strings and answers two queries about them by running a
 * short instruction stream through a ProtocolInterpreter. Each query decodes its instruction text
 * and every class and method name it needs from the shared byte table with decodeString, and
 * resolves them by reflection. It then turns the text into an int array of opcodes and loops over
 * it. For each opcode, the interpreter's return value selects a jump, a reflective call, or a
 * value handed back to the interpreter. The static initializer must fill encodedTable and maskSeed
 * before either query runs, and exceptions from reflective targets leave unchecked through
 * sneakyThrow.
 */
package com.quavavio.threedsv2.core.protocols;

import java.util.Arrays;
import java.util.List;

/**
 * All members are static, so lastState is process-wide and both query methods overwrite it
 * whenever they reach their mode-1 setup case.
 */
public class MessageVersionTable {

    public static final String PROTOCOL_210 = "2.1.0";
    public static final String PROTOCOL_220 = "2.2.0";
    public static final String DEFAULT_PROTOCOL = PROTOCOL_220;
    /**
     * buildEncodedTable sets this to 250, and it is only read through bit masks: 250 & 0x14f = 74
     * serves as a decode base, and 250 & 0x27 = 34 serves as a decode offset.
     */
    public static int maskSeed;
    /**
     * Supplies every decoded string and several offsets and lengths. decodeString and both queries
     * read this public field fresh on each use, so replacing or editing the array changes every
     * name they resolve.
     */
    public static byte[] encodedTable;
    /**
     * Starts at 108 from the static initializer. After that it holds the interpreter flag recorded
     * by the most recent mode-1 setup case in either query.
     */
    private static int lastState;
    /**
     * Copied into protocol.mode by the mode-reset case of both queries, and read once by the
     * arithmetic at the end of the static block.
     */
    private static int initialMode;
    /**
     * A fixed-size list from Arrays.asList holding 2.1.0 then 2.2.0. Both queries hand this same
     * instance to the interpreter through protocol.result.
     */
    private static final List<String> supportedVersions;

    static {
        // These defaults are replaced by buildEncodedTable two lines later, so they only describe
        // the state before that call returns.
        maskSeed = 0;
        encodedTable = null;
        // Must run before anything decodes; both query methods assume the table and the seed are
        // already in place.
        buildEncodedTable();
        lastState = 0;
        // initialMode must be assigned before the arithmetic below reads it; if that block ran
        // first, k would be 0 and lastState would end up 107.
        initialMode = 1;
        supportedVersions = Arrays.asList(PROTOCOL_210, PROTOCOL_220);
        // bitwise form of an addition
        int k = initialMode;
        // Worked with k = 1: common = 1 & 107 = 1, diff = (1 | 107) & ~1 = 106, and carry = 1 << 1
        // = 2.
        int common = k & 0x6b;
        int diff = (k | 0x6b) & ~common;
        // Negating twice leaves the value unchanged, so carry is just common shifted left by one.
        int carry = -(-(common << 1));
        // 106 ^ 2 = 104 and (106 & 2) << 1 = 4, so the sum is 108, the same as 1 + 107; % 128
        // leaves 108 unchanged.
        lastState = ((diff ^ carry) + ((diff & carry) << 1)) % 128;
    }

    // Rebuilds a string from the delta-encoded table and stores it in out[0].
    private static void decodeString(int offset, byte base, short length, Object[] out) {
        // The output has length + 1 bytes. The first is 118 - base, and each later one adds the
        // next table byte, starting at table[offset + 4], to the running value. For example, base
        // 18 gives a first byte of 100, and deltas 5 and -3 then give 105 and 102.
        byte[] table = MessageVersionTable.encodedTable;
        // A length of 173 yields 174 characters; a length below -1 makes the array allocation
        // throw NegativeArraySizeException.
        int size = length + 1;
        // The four bytes right after offset are skipped, so reading deltas begins at offset + 4.
        int index = offset + 4;
        int value = 118 - base;
        byte[] chars = new byte[size];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = index + size;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            // Each pass stores first and checks for completion before reading a delta, so exactly
            // size - 1 table bytes are consumed and none beyond the last one needed.
            int count = pos + 1;
            chars[pos] = (byte) value;
            if (count == size) {
                // With hibyte 0, the String(byte[], int) constructor maps each byte to the char
                // with its unsigned value, so negative bytes become chars 128 to 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[index];
            index++;
            pos = count;
            // value stays an int, so sums outside the byte range only wrap at the byte cast when
            // stored.
            value = delta + value;
        }
    }

    /**
     * Package-visible, so it can run again; a second run replaces the array and resets maskSeed to
     * 250, discarding any outside change to either field.
     */
    static void buildEncodedTable() {
        encodedTable = new byte[]{67, 99, -77, -37, -9, 21, -21, -51, 62, -11, 13, -7, -57, 21, 37, -7, 17, -31, 18,
                12, 4, -16, 9, -11, 2, -21, 11, 9, -16, -22, 23, 5, 6, -30, 11, 11, 9, -16, 13, -10, 14, -3, -6, -5,
                -54, 70, -15, 19, -4, -70, 38, 17, 19, -4, -31, 31, -11, 3, 7, -9, 21, -21, -51, 62, -11, 13, -7, -57,
                27, 37, 6, -15, 2, -2, 13, 4, -5, 1, 5, -6, 1, 6, -7, 1, 7, -8, 1, 8, -9, 10, -10, 7, 0, -7, 1, 9, -10,
                13, -13, 1, 10, -11, 1, 11, -12, 7, 1, -8, 7, 2, -9, 7, 2, -9, 6, 0, -6, 7, 3, -10, 7, 4, -11, 7, 5,
                -12, 7, 2, -9, 7, 6, -13, 6, 0, -6, 8, -4, -4, 8, -3, -5, 5, 2, -7, 8, -2, -6, 8, -1, -7, 8, 0, -8, 8,
                1, -9, 8, 2, -10, 5, 6, -11, 1, 12, -13, 11, -11, 1, 4, -1, -4, 1, 4, 0, -5, 1, 4, 1, -6, 1, 4, 1, -6,
                1, 11, -12, 8, 3, -11, 7, 2, -9, 5, 1, -6, 7, 2, -9, 8, 4, -12, 8, 5, -13, 9, -5, -4, 9, -4, -5, 7, 2,
                -9, 9, -3, -6, 8, -4, -4, 9, -2, -7, 9, -1, -8, 5, 6, -11, 1, 12, -13, 11, -11, 1, 4, 2, -7, 1, 4, 3,
                -8, 1, 4, 4, -9, 1, 4, 4, -9, 21, -21, -51, 62, -11, 13, -7, -57, 27, 43, -15, 13, -17, 1, 10, -7, -9,
                21, -21, -51, 71, -1, -11, 3, -62, 30, 29, 10, 1, 12, -1, 6, -19, 8, 5, 5, -3, -4, -3, 11, 4, -5, 1, 5,
                -6, 9, -9, 1, 6, -7, 1, 7, -8, 10, -10, 11, -11, 12, -12, 1, 8, -9, 13, -13, 1, 9, -10, 1, 10, -11, 5,
                0, -5, 5, 1, -6, 5, 2, -7, 5, 3, -8, 5, 4, -9, 5, 5, -10, 5, 6, -11, 1, 11, -12, 10, -10, 5, 6, -11, 1,
                12, -13, 1, 4, -1, -4, 1, 4, 0, -5, 1, 4, 0, -5, 1, 10, -11, 6, -2, -4, 6, -1, -5, 6, 0, -6, 6, 1, -7,
                6, 2, -8, 6, 3, -9, 6, 4, -10, 1, 11, -12, 10, -10, 5, 6, -11, 1, 4, 1, -6, 1, 4, 2, -7, 1, 4, 3, -8, 1,
                4, 4, -9, 13, -13, 6, 6, -12, 6, 7, -13, 1, 9, -10, 1, 4, 5, -10, 7, -2, -5, 1, 4, 6, -11, 6, 2, -8, 1,
                4, 6, -9, 21, -21, -51, 62, -11, 13, -7, -57, 33, 19, 8, -5, -2, 17, -9, 21, -21, -51, 62, -11, 13, -7,
                -57, 37, 33, -2, -9, 5, -7, 5, -6, 5};
        maskSeed = 250;
    }

    /**
     * The result comes only from the interpreter: the method returns when a step answers -7, and
     * it returns whatever step(27) left in protocol.stored. Any failure escapes unchecked,
     * including a jump that sends pc outside the opcode array.
     */
    public static String getSupportedProtocols() {
        try {
            // A fresh interpreter is made on each call, so no interpreter state carries over
            // between calls; only the static lastState does.
            ProtocolInterpreter protocol = new ProtocolInterpreter();
            byte[] table = MessageVersionTable.encodedTable;
            // The offset of the instruction text is itself read from the table, and the base is
            // that offset plus 2, narrowed to a byte.
            short instructionOffset = (short) table[269];
            Object[] decodedInstructions = new Object[1];
            decodeString(instructionOffset, (byte) (instructionOffset + 2), (short) 173, decodedInstructions);
            String instructions = (String) decodedInstructions[0];
            short argumentOffset = (short) 55;
            // 250 & 0x14f = 74 is the base for the argument string; the case that answers -2
            // decodes the same string again with identical inputs.
            byte argumentBase = (byte) (maskSeed & 0x14f);
            short argumentLength = (short) table[92];
            Object[] decodedArgument = new Object[1];
            decodeString(argumentOffset, argumentBase, argumentLength, decodedArgument);
            String argument = (String) decodedArgument[0];
            short paramTypeOffset;
            Object[] parts;
            try {
                Object[] callArgs = {argument};
                // Assigned here but declared outside the try because the per-part conversion loop
                // below reuses it.
                paramTypeOffset = (short) 450;
                byte ownerBase = (byte) table[19];
                short ownerLength = (short) -table[46];
                Object[] decodedOwner = new Object[1];
                // The owner class and the single parameter type are decoded from identical inputs,
                // so they name the same class.
                decodeString(paramTypeOffset, ownerBase, ownerLength, decodedOwner);
                Class<?> owner = Class.forName((String) decodedOwner[0]);
                byte methodBase = (byte) table[57];
                short methodLength = (short) table[20];
                Object[] decodedMethod = new Object[1];
                decodeString((short) 281, methodBase, methodLength, decodedMethod);
                String methodName = (String) decodedMethod[0];
                byte paramBase = (byte) table[19];
                short paramLength = (short) -table[46];
                Class[] paramTypes = new Class[1];
                Object[] decodedParam = new Object[1];
                decodeString(paramTypeOffset, paramBase, paramLength, decodedParam);
                paramTypes[0] = Class.forName((String) decodedParam[0]);
                // The decoded instruction text is the receiver, so it must be an instance of the
                // resolved class, and the returned value must be an Object[] or the cast throws
                // ClassCastException.
                parts = (Object[]) owner.getMethod(methodName, paramTypes).invoke(instructions, callArgs);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception in InvocationTargetException;
                // rethrowing the cause surfaces the target's own exception, while lookup failures
                // that have no cause are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // There is one opcode per part, kept in order; an empty parts array leaves nothing to
            // run, and the first opcodes[0] read throws.
            int[] opcodes = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                byte[] loopTable;
                Object parsed;
                // Each part becomes an int in two reflective steps: a static one-argument method
                // turns it into an object, then a no-argument method on that object must return an
                // Integer, which is unboxed.
                try {
                    Object[] callArgs = {part};
                    loopTable = MessageVersionTable.encodedTable;
                    byte ownerBase = (byte) loopTable[19];
                    short ownerLength = (short) -loopTable[21];
                    Object[] decodedOwner = new Object[1];
                    decodeString(argumentOffset, ownerBase, ownerLength, decodedOwner);
                    Class<?> owner = Class.forName((String) decodedOwner[0]);
                    short methodOffset = (short) loopTable[5];
                    byte methodBase = (byte) loopTable[92];
                    short methodLength = (short) loopTable[32];
                    Object[] decodedMethod = new Object[1];
                    decodeString(methodOffset, methodBase, methodLength, decodedMethod);
                    String methodName = (String) decodedMethod[0];
                    byte paramBase = (byte) loopTable[19];
                    short paramLength = (short) -loopTable[46];
                    Class[] paramTypes = new Class[1];
                    Object[] decodedParam = new Object[1];
                    decodeString(paramTypeOffset, paramBase, paramLength, decodedParam);
                    paramTypes[0] = Class.forName((String) decodedParam[0]);
                    // The null receiver only works if the resolved method is static; for an
                    // instance method, invoke throws NullPointerException.
                    parsed = owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte ownerBase = (byte) loopTable[19];
                    short ownerLength = (short) -loopTable[21];
                    Object[] decodedOwner = new Object[1];
                    decodeString(argumentOffset, ownerBase, ownerLength, decodedOwner);
                    Class<?> owner = Class.forName((String) decodedOwner[0]);
                    short methodOffset = (short) loopTable[68];
                    byte methodBase = (byte) loopTable[10];
                    short methodLength = (short) loopTable[58];
                    Object[] decodedMethod = new Object[1];
                    decodeString(methodOffset, methodBase, methodLength, decodedMethod);
                    // Passing null for both the parameter types and the arguments means a
                    // no-argument lookup and call. A null or non-Integer return fails at the cast
                    // or the unboxing.
                    intValue = (Integer) owner.getMethod((String) decodedMethod[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[i] = intValue;
            }
            // runs the decoded instruction stream
            int pc = 0;
            while (true) {
                // next is the fall-through target used by every case ending in break. Jump cases
                // set pc and continue, which skips the pc = next at the bottom of the loop.
                int next = pc + 1;
                Object value;
                // The branch is chosen by what step returns, not by the opcode itself; any return
                // value without a case goes to default and simply advances.
                switch (protocol.step(opcodes[pc])) {
                    case -15:
                        pc = 1;
                        continue;
                    case -14:
                        pc = 56;
                        continue;
                    case -13:
                        {
                            // This is a conditional jump: after step(19), a flag of 0 jumps to 55
                            // and any other flag advances by one. The case answering -10 does the
                            // same with target 34.
                            protocol.step(19);
                            if (protocol.flag == 0) {
                                pc = 55;
                                continue;
                            }
                            break;
                        }
                    case -12:
                        pc = 8;
                        continue;
                    case -11:
                        pc = 35;
                        continue;
                    case -10:
                        {
                            protocol.step(19);
                            if (protocol.flag == 0) {
                                pc = 34;
                                continue;
                            }
                            break;
                        }
                    case -9:
                        {
                            // Sets mode 1 and runs steps 2 and 18, then records the resulting flag
                            // in the shared lastState.
                            protocol.mode = 1;
                            protocol.step(2);
                            protocol.step(18);
                            lastState = protocol.flag;
                            break;
                        }
                    case -8:
                        {
                            // Resets the mode to initialMode, which is 1, before step(4).
                            protocol.mode = initialMode;
                            protocol.step(4);
                            break;
                        }
                    case -7:
                        {
                            protocol.step(27);
                            // This is the only normal exit. stored must hold a String or null
                            // here, otherwise the cast throws ClassCastException.
                            return (String) protocol.stored;
                        }
                    case -6:
                        pc = 36;
                        continue;
                    case -5:
                        pc = 10;
                        continue;
                    case -4:
                        {
                            // Reads two operands, each from stored after a step(3). It combines
                            // them with a static two-argument reflective call and hands the result
                            // back through result and step(1).
                            protocol.mode = 2;
                            protocol.step(2);
                            protocol.step(3);
                            Object first = protocol.stored;
                            protocol.step(3);
                            Object second = protocol.stored;
                            Object combined;
                            try {
                                // The argument order matches the parameter types: the first
                                // operand goes at index 0 and the second at index 1.
                                Object[] callArgs = new Object[2];
                                callArgs[1] = second;
                                callArgs[0] = first;
                                // 250 & 0x27 = 34 is the owner-class offset, and the same table
                                // byte serves as both its base and its length.
                                short ownerOffset = (short) (maskSeed & 0x27);
                                byte[] stepTable = MessageVersionTable.encodedTable;
                                byte ownerBase = (byte) stepTable[5];
                                Object[] decodedOwner = new Object[1];
                                decodeString(ownerOffset, ownerBase, (short) ownerBase, decodedOwner);
                                Class<?> owner = Class.forName((String) decodedOwner[0]);
                                byte methodBase = (byte) stepTable[19];
                                short methodLength = (short) stepTable[57];
                                Object[] decodedMethod = new Object[1];
                                decodeString((short) 465, methodBase, methodLength, decodedMethod);
                                String methodName = (String) decodedMethod[0];
                                short firstParamOffset = (short) stepTable[92];
                                byte firstParamBase = (byte) stepTable[19];
                                short firstParamLength = (short) stepTable[5];
                                Class[] paramTypes = new Class[2];
                                Object[] decodedFirstParam = new Object[1];
                                decodeString(firstParamOffset, firstParamBase, firstParamLength, decodedFirstParam);
                                paramTypes[0] = Class.forName((String) decodedFirstParam[0]);
                                byte secondParamBase = (byte) stepTable[19];
                                short secondParamLength = (short) stepTable[16];
                                Object[] decodedSecondParam = new Object[1];
                                decodeString((short) 244, secondParamBase, secondParamLength, decodedSecondParam);
                                paramTypes[1] = Class.forName((String) decodedSecondParam[0]);
                                // The null receiver requires the resolved two-argument method to
                                // be static.
                                combined = owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            protocol.result = combined;
                            protocol.step(1);
                            break;
                        }
                    case -3:
                        {
                            value = MessageVersionTable.supportedVersions;
                            // Assigning protocol.result and then running step(1) is how cases -4,
                            // -3 and -2 all hand a value to the interpreter.
                            protocol.result = value;
                            protocol.step(1);
                            break;
                        }
                    case -2:
                        {
                            // Decodes the same string as argument above (offset 55, base 74,
                            // length table[92]) rather than reusing that local.
                            byte base = (byte) (maskSeed & 0x14f);
                            short length = (short) MessageVersionTable.encodedTable[92];
                            Object[] out = new Object[1];
                            decodeString(argumentOffset, base, length, out);
                            value = (String) out[0];
                            protocol.result = value;
                            protocol.step(1);
                            break;
                        }
                    case -1:
                        pc = 5;
                        continue;
                    default:
                        break;
                }
                pc = next;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that control
            // ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns only when a step answers -6, giving true for any nonzero flag left by step(10). The
     * version string goes to the interpreter's constructor, and this method does not read it
     * otherwise.
     */
    public static boolean isProtocolActive(String version) {
        try {
            ProtocolInterpreter protocol = new ProtocolInterpreter(version);
            Object[] decodedInstructions = new Object[1];
            // Fixed offset 285, base 73 and length 150 decode 151 characters of instruction text.
            decodeString((short) 285, (byte) 73, (short) 150, decodedInstructions);
            String instructions = (String) decodedInstructions[0];
            short argumentOffset = (short) 55;
            byte argumentBase = (byte) (maskSeed & 0x14f);
            byte[] table = MessageVersionTable.encodedTable;
            short argumentLength = (short) table[92];
            Object[] decodedArgument = new Object[1];
            decodeString(argumentOffset, argumentBase, argumentLength, decodedArgument);
            String argument = (String) decodedArgument[0];
            short paramTypeOffset;
            Object[] parts;
            // This preamble matches getSupportedProtocols: the same argument string and the same
            // reflective lookups, applied to different instruction text.
            try {
                Object[] callArgs = {argument};
                paramTypeOffset = (short) 450;
                byte ownerBase = (byte) table[19];
                short ownerLength = (short) -table[46];
                Object[] decodedOwner = new Object[1];
                decodeString(paramTypeOffset, ownerBase, ownerLength, decodedOwner);
                Class<?> owner = Class.forName((String) decodedOwner[0]);
                byte methodBase = (byte) table[57];
                short methodLength = (short) table[20];
                Object[] decodedMethod = new Object[1];
                decodeString((short) 281, methodBase, methodLength, decodedMethod);
                String methodName = (String) decodedMethod[0];
                byte paramBase = (byte) table[19];
                short paramLength = (short) -table[46];
                Class[] paramTypes = new Class[1];
                Object[] decodedParam = new Object[1];
                decodeString(paramTypeOffset, paramBase, paramLength, decodedParam);
                paramTypes[0] = Class.forName((String) decodedParam[0]);
                parts = (Object[]) owner.getMethod(methodName, paramTypes).invoke(instructions, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // As above, each part becomes one unboxed int, and an empty parts array makes the
            // first opcode read throw.
            int[] opcodes = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                byte[] loopTable;
                Object parsed;
                try {
                    Object[] callArgs = {part};
                    loopTable = MessageVersionTable.encodedTable;
                    byte ownerBase = (byte) loopTable[19];
                    short ownerLength = (short) -loopTable[21];
                    Object[] decodedOwner = new Object[1];
                    decodeString(argumentOffset, ownerBase, ownerLength, decodedOwner);
                    Class<?> owner = Class.forName((String) decodedOwner[0]);
                    short methodOffset = (short) loopTable[5];
                    byte methodBase = (byte) loopTable[92];
                    short methodLength = (short) loopTable[32];
                    Object[] decodedMethod = new Object[1];
                    decodeString(methodOffset, methodBase, methodLength, decodedMethod);
                    String methodName = (String) decodedMethod[0];
                    byte paramBase = (byte) loopTable[19];
                    short paramLength = (short) -loopTable[46];
                    Class[] paramTypes = new Class[1];
                    Object[] decodedParam = new Object[1];
                    decodeString(paramTypeOffset, paramBase, paramLength, decodedParam);
                    paramTypes[0] = Class.forName((String) decodedParam[0]);
                    parsed = owner.getMethod(methodName, paramTypes).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte ownerBase = (byte) loopTable[19];
                    short ownerLength = (short) -loopTable[21];
                    Object[] decodedOwner = new Object[1];
                    decodeString(argumentOffset, ownerBase, ownerLength, decodedOwner);
                    Class<?> owner = Class.forName((String) decodedOwner[0]);
                    short methodOffset = (short) loopTable[68];
                    byte methodBase = (byte) loopTable[10];
                    short methodLength = (short) loopTable[58];
                    Object[] decodedMethod = new Object[1];
                    decodeString(methodOffset, methodBase, methodLength, decodedMethod);
                    intValue = (Integer) owner.getMethod((String) decodedMethod[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[i] = intValue;
            }
            // runs the decoded instruction stream; errors raised at steps 42..45 are handed back to it
            int pc = 0;
            while (true) {
                int next = pc + 1;
                try {
                    switch (protocol.step(opcodes[pc])) {
                        case -17:
                            pc = 45;
                            continue;
                        case -16:
                            {
                                // Only a flag of exactly 1 jumps to 41. Any other value, including
                                // 0, resumes at 9 because next was overwritten first.
                                protocol.step(30);
                                int flag = protocol.flag;
                                next = 9;
                                if (flag != 0 && flag == 1) {
                                    pc = 41;
                                    continue;
                                }
                                break;
                            }
                        case -15:
                            {
                                // Throws whatever step(27) left in stored. A non-Throwable fails
                                // with ClassCastException, and a null value makes the throw raise
                                // NullPointerException; whether the exception escapes depends on
                                // next, checked in the catch below.
                                protocol.step(27);
                                throw (Throwable) protocol.stored;
                            }
                        case -14:
                            pc = 46;
                            continue;
                        case -13:
                            pc = 48;
                            continue;
                        case -12:
                            {
                                // A conditional jump to 39 when the flag is 0, otherwise the loop
                                // advances; the case answering -9 does the same with target 24.
                                protocol.step(19);
                                if (protocol.flag == 0) {
                                    pc = 39;
                                    continue;
                                }
                                break;
                            }
                        case -11:
                            pc = 1;
                            continue;
                        case -10:
                            pc = 25;
                            continue;
                        case -9:
                            {
                                protocol.step(19);
                                if (protocol.flag == 0) {
                                    pc = 24;
                                    continue;
                                }
                                break;
                            }
                        case -8:
                            {
                                // Same mode-1 setup as in getSupportedProtocols, again overwriting
                                // the shared lastState.
                                protocol.mode = 1;
                                protocol.step(2);
                                protocol.step(18);
                                lastState = protocol.flag;
                                break;
                            }
                        case -7:
                            {
                                protocol.mode = initialMode;
                                protocol.step(4);
                                break;
                            }
                        case -6:
                            {
                                // The only normal exit: any nonzero flag counts as active.
                                protocol.step(10);
                                return protocol.flag != 0;
                            }
                        case -5:
                            pc = 11;
                            continue;
                        case -4:
                            pc = 26;
                            continue;
                        case -3:
                            {
                                // Calls a one-argument instance method on the first operand, with
                                // the second operand as its argument. The Boolean result becomes
                                // mode 1 or 0 before step(4).
                                protocol.mode = 2;
                                protocol.step(2);
                                protocol.step(3);
                                Object first = protocol.stored;
                                protocol.step(3);
                                Object second = protocol.stored;
                                int booleanValue;
                                try {
                                    Object[] callArgs = {second};
                                    byte[] stepTable = MessageVersionTable.encodedTable;
                                    byte ownerBase = (byte) stepTable[19];
                                    short ownerLength = (short) stepTable[10];
                                    Object[] decodedOwner = new Object[1];
                                    decodeString((short) 261, ownerBase, ownerLength, decodedOwner);
                                    Class<?> owner = Class.forName((String) decodedOwner[0]);
                                    byte methodBase = (byte) stepTable[47];
                                    short methodLength = (short) stepTable[58];
                                    Object[] decodedMethod = new Object[1];
                                    decodeString((short) 274, methodBase, methodLength, decodedMethod);
                                    String methodName = (String) decodedMethod[0];
                                    byte paramBase = (byte) stepTable[19];
                                    short paramLength = (short) -stepTable[46];
                                    Class[] paramTypes = new Class[1];
                                    Object[] decodedParam = new Object[1];
                                    decodeString((short) 435, paramBase, paramLength, decodedParam);
                                    paramTypes[0] = Class.forName((String) decodedParam[0]);
                                    // first must be an instance of the resolved class, and a null
                                    // Boolean return would throw NullPointerException on unboxing.
                                    booleanValue = ((Boolean) owner.getMethod(methodName, paramTypes).invoke(first, callArgs)).booleanValue() ? 1 : 0;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                protocol.mode = booleanValue;
                                protocol.step(4);
                                break;
                            }
                        case -2:
                            {
                                // Hands the shared version list to the interpreter the same way as
                                // in getSupportedProtocols.
                                protocol.result = MessageVersionTable.supportedVersions;
                                protocol.step(1);
                                break;
                            }
                        case -1:
                            pc = 5;
                            continue;
                        default:
                            break;
                    }
                    pc = next;
                } catch (Throwable e) {
                    // The check uses next, the failing step's successor. For example, a throw at
                    // pc 43 has next 44 and is handled, while a throw at pc 45 has next 46 and
                    // escapes to the outer handler.
                    if (next < 42 || next > 45) {
                        throw e;
                    }
                    // The Throwable goes to the interpreter through result, step(32) runs, and
                    // execution resumes at 40; an exception from step(32) itself is not caught
                    // here.
                    protocol.result = e;
                    protocol.step(32);
                    pc = 40;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so this erased cast lets any Throwable,
     * checked or not, be thrown without a throws clause, and the original object is thrown
     * unchanged. The declared return never happens; it exists so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
