/*
 * Builds instances and transforms a JSONObject by running small integer-opcode programs against a
 * LocaleResolver, with no direct logic of its own for either task. Each public entry point
 * rebuilds its program text and several class and method names from the static byte table through
 * decodeString, splits the program reflectively into parts, turns each part into an int, then
 * steps a program counter through the opcodes. Each opcode goes to resolver.execute, and the
 * negative codes it returns steer jumps, extra resolver calls and the final return. The static
 * table must be filled before decodeString runs, and the two static ints state and savedState
 * carry values between the factory and formatDeviceData.
 */
package com.quavavio.threedsv2.core.protocols;

import com.quavavio.threedsv2.common.Logger;

import org.json.JSONObject;

/**
 * Helper class that formats device data into a JSON device data object.
 */
public class DeviceDataFormatter {

    /**
     * Seed source for decodeString: callers use key >>> 1, which is 73 for the value 147 that
     * initTable also writes back.
     */
    public static int key = 147;
    /**
     * Delta table read by decodeString. It is null only until the static initializer runs
     * initTable, and the decode offsets below index it directly, so its length and order must stay
     * as they are.
     */
    public static byte[] table = null;
    /**
     * Both are shared by all callers and written by the opcode loops: the factory stores a
     * resolver result in savedState and passes state in, while formatDeviceData does the reverse.
     */
    private static int state = 0, savedState = 1;

    static {
        // Runs after the field initializers, so table is filled before any static method here can
        // decode.
        initTable();
        Logger.getLogger(DeviceDataFormatter.class);
        state = savedState;
        // The bit expression equals state + 35 (the OR term is state | 35 and the negated term is
        // state ^ 35), so from savedState = 1 it gives 70 - 34 = 36.
        state = ((state ^ 35 | state & 35) << 1) + (-(~state & 35 | state & -36));
        // With 36 the value is even, so this branch is not taken during class initialization.
        if (state % 2 != 0) {
            throw null;
        }
        // Keeps state in 0..127 for a non-negative start; 36 stays 36.
        state = state % 128;
    }

    /**
     * Set only by the constructor, which only the factory's case -2 calls, using the string the
     * resolver produced.
     */
    private String value;

    private DeviceDataFormatter(String data) {
        this.value = data;
        return;
    }

    /**
     * Rebuilds an obfuscated string from the lookup table and stores it in out[0].
     */
    private static void decodeString(byte seed, short offset, short length, Object[] out) {
        byte[] table = DeviceDataFormatter.table;
        // The offset and seed are inverted from fixed bases: the table read starts at 231 -
        // offset, the first byte is 118 - seed, and the result has 119 - length bytes. For
        // example, seed 73, offset 110 and length 40 give start index 121, first byte 45, and 79
        // bytes.
        int index = 231 - offset;
        int current = 118 - seed;
        byte[] chars = new byte[119 - length];
        int last = 118 - length;
        int position;
        if (table == null) {
            current = current + index + 2;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte after the first is the previous byte plus the next table entry plus 2, so
            // every output character depends on all earlier deltas in its run.
            chars[position] = (byte) current;
            int nextPosition = position + 1;
            if (position == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char in 0..255 without a charset, so the decoded text is Latin-1-range only.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            // Reads the entry after the current index, so a run needs 118 - length entries past
            // the start index to stay within the table.
            current = current + table[index] + 2;
            position = nextPosition;
        }
    }

    /**
     * Returns a new instance built from data by running the program decoded from offset 110
     * against a LocaleResolver. It exits only through case -5 or by an exception, which rethrow
     * passes on unchanged and undeclared.
     */
    public static DeviceDataFormatter createDeviceDataFormatter(String data) {
        try {
            LocaleResolver resolver = new LocaleResolver(data);
            byte programSeed = (byte) (key >>> 1);
            short programOffset = (short) 110;
            Object[] programOut = new Object[1];
            // (byte)(110 & 0xb8) is 40, so the program text is 79 bytes long.
            decodeString(programSeed, programOffset, (byte) (programOffset & 0xb8), programOut);
            int pc = 0;
            String encodedProgram = (String) programOut[0];
            byte[] table = DeviceDataFormatter.table;
            short argumentOffset = (short) table[37];
            Object[] argumentOut = new Object[1];
            decodeString((byte) 74, argumentOffset, (byte) (argumentOffset | 0x76), argumentOut);
            String argument = (String) argumentOut[0];
            byte typeNameLength;
            Object[] parts;
            try {
                Object[] arguments = {argument};
                byte classSeed = (byte) -table[19];
                short classOffset = (short) -table[26];
                typeNameLength = (byte) 103;
                Object[] classOut = new Object[1];
                // The class and the parameter type below are decoded with the same seed, offset
                // and length, so they are the same class. The method is looked up as taking one
                // argument of the type it is called on.
                decodeString(classSeed, classOffset, typeNameLength, classOut);
                Class<?> targetClass = Class.forName((String) classOut[0]);
                byte nameSeed = (byte) table[10];
                short nameOffset = (short) -table[212];
                Object[] nameOut = new Object[1];
                decodeString(nameSeed, nameOffset, (byte) (nameOffset | 0x52), nameOut);
                String methodName = (String) nameOut[0];
                byte typeSeed = (byte) -table[19];
                short typeOffset = (short) -table[26];
                Class[] parameterTypes = new Class[1];
                Object[] typeOut = new Object[1];
                decodeString(typeSeed, typeOffset, typeNameLength, typeOut);
                parameterTypes[0] = Class.forName((String) typeOut[0]);
                // The decoded method runs on the program string with the decoded argument and must
                // return an Object[], which holds the program's parts in order.
                parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encodedProgram, arguments);
            } catch (Throwable e) {
                // Reflection wraps failures of the called method, so the wrapped cause is thrown
                // in place of the wrapper. A throwable with no cause is thrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Convert each decoded part into an opcode
            int[] opcodes = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] currentTable;
                Object boxed;
                try {
                    Object[] arguments = {part};
                    currentTable = DeviceDataFormatter.table;
                    byte classSeed = (byte) -currentTable[19];
                    short classOffset = (short) currentTable[37];
                    Object[] classOut = new Object[1];
                    // For each part, a static one-argument method on the class decoded here turns
                    // the part into an object. The parameter type reuses typeNameLength, which is
                    // definitely assigned because the earlier catch always throws.
                    decodeString(classSeed, classOffset, (byte) (classOffset | 0x66), classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    byte nameSeed = (byte) currentTable[37];
                    short nameOffset = (short) (nameSeed | 0x1c);
                    Object[] nameOut = new Object[1];
                    decodeString(nameSeed, nameOffset, (byte) (nameOffset << 2), nameOut);
                    String methodName = (String) nameOut[0];
                    byte typeSeed = (byte) -currentTable[19];
                    short typeOffset = (short) -currentTable[26];
                    Class[] parameterTypes = new Class[1];
                    Object[] typeOut = new Object[1];
                    decodeString(typeSeed, typeOffset, typeNameLength, typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    boxed = targetClass.getMethod(methodName, parameterTypes).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte classSeed = (byte) -currentTable[19];
                    short classOffset = (short) currentTable[37];
                    Object[] classOut = new Object[1];
                    decodeString(classSeed, classOffset, (byte) (classOffset | 0x66), classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    byte nameSeed = (byte) -currentTable[21];
                    short nameOffset = (short) (currentTable[209] + 1);
                    Object[] nameOut = new Object[1];
                    decodeString(nameSeed, nameOffset, (byte) 111, nameOut);
                    // A no-argument method on that result must return an Integer, which is unboxed
                    // into the opcode. A null return fails here with a NullPointerException.
                    intValue = (Integer) targetClass.getMethod((String) nameOut[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[index] = intValue;
            }
            // Run the opcode sequence on the resolver
            while (true) {
                // next defaults to the following opcode. Cases that end in continue set pc
                // directly and skip the pc = next at the end of the loop.
                int next = pc + 1;
                // Negative return codes act as control signals. Any other value falls to default
                // and simply moves on to the next opcode.
                switch (resolver.execute(opcodes[pc])) {
                    case -10:
                        pc = 8;
                        continue;
                    case -9:
                        next = 27;
                        break;
                    case -8:
                        // execute(22) is a test: a zero intResult jumps to opcode 26 instead of pc
                        // + 1.
                        resolver.execute(22);
                        if (resolver.intResult == 0) {
                            next = 26;
                        }
                        break;
                    case -7:
                        resolver.intArgument = 1;
                        resolver.execute(1);
                        resolver.execute(20);
                        // Publishes a resolver result in the shared savedState, which
                        // formatDeviceData later hands back to its own resolver.
                        savedState = resolver.intResult;
                        break;
                    case -6:
                        // Passes the value the static initializer or formatDeviceData left in
                        // state.
                        resolver.intArgument = state;
                        resolver.execute(10);
                        break;
                    case -5:
                        resolver.execute(8);
                        // The resolver's objectResult after execute(8) is the instance this
                        // factory returns. A value of another type fails the cast.
                        return (DeviceDataFormatter) resolver.objectResult;
                    case -4:
                        pc = 1;
                        continue;
                    case -3:
                        pc = 10;
                        continue;
                    case -2:
                        resolver.intArgument = 1;
                        resolver.execute(1);
                        resolver.execute(2);
                        resolver.objectArgument = new DeviceDataFormatter((String) resolver.objectResult);
                        resolver.execute(3);
                        break;
                    case -1:
                        pc = 4;
                        continue;
                    default:
                        break;
                }
                pc = next;
            }
        } catch (Throwable throwable) {
            // Checked exceptions from reflection or the resolver leave this method without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Fills table and resets key, and runs once from the static initializer.
     */
    static void initTable() {
        table = new byte[]{27,(byte)14,(byte)124,(byte)205,2,(byte)249,4,(byte)255,(byte)247,(byte)255,3,(byte)248,4,(byte)253,(byte)249,4,(byte)253,(byte)249,8,(byte)244,9,(byte)243,(byte)255,4,(byte)247,11,(byte)241,(byte)255,5,(byte)246,(byte)255,6,(byte)245,3,(byte)254,(byte)249,4,0,(byte)246,4,1,(byte)245,4,2,(byte)244,4,3,(byte)243,4,4,(byte)242,3,5,(byte)242,3,(byte)255,(byte)248,4,5,(byte)241,5,(byte)251,(byte)250,5,(byte)252,(byte)249,5,(byte)253,(byte)248,3,6,(byte)241,(byte)255,7,(byte)244,5,(byte)254,(byte)247,(byte)255,8,(byte)243,(byte)255,9,(byte)242,(byte)255,10,(byte)241,(byte)255,2,(byte)253,(byte)250,4,(byte)255,(byte)247,5,0,(byte)245,5,1,(byte)244,9,(byte)243,(byte)255,3,(byte)248,(byte)255,2,(byte)254,(byte)249,5,3,(byte)242,(byte)255,2,(byte)255,(byte)248,5,4,(byte)241,(byte)255,2,(byte)255,2,(byte)249,6,(byte)246,(byte)255,3,(byte)248,(byte)255,4,(byte)247,7,(byte)245,8,(byte)244,9,(byte)243,(byte)255,5,(byte)246,11,(byte)241,(byte)255,6,(byte)245,(byte)255,7,(byte)244,3,(byte)254,(byte)249,3,(byte)255,(byte)248,3,0,(byte)247,3,(byte)255,(byte)248,3,1,(byte)246,3,2,(byte)245,3,3,(byte)244,3,4,(byte)243,3,5,(byte)242,3,6,(byte)241,(byte)255,8,(byte)243,4,(byte)253,(byte)249,8,(byte)244,(byte)255,9,(byte)242,(byte)255,10,(byte)241,(byte)255,2,(byte)253,(byte)250,(byte)255,2,(byte)253,(byte)251,(byte)250,(byte)251,9,(byte)233,9,7,(byte)238,(byte)232,21,3,4,(byte)224,9,9,7,(byte)238,(byte)245,19,(byte)233,(byte)203,60,(byte)243,11,(byte)247,(byte)197,35,31,(byte)252,(byte)245,3,(byte)247,(byte)245,19,(byte)233,(byte)203,60,(byte)243,11,(byte)247,(byte)197,25,35,4,(byte)239,0,(byte)252,11};
        key = 147;
        return;
    }

    /**
     * Returns the JSONObject the resolver produces from jsonData and this instance, running the
     * program decoded from offset 228. Unlike the factory, it lets the program handle some of its
     * own errors.
     */
    public JSONObject formatDeviceData(JSONObject jsonData) {
        try {
            LocaleResolver resolver = new LocaleResolver(this, jsonData);
            byte programSeed = (byte) (DeviceDataFormatter.key >>> 1);
            byte[] table = DeviceDataFormatter.table;
            byte programLength = (byte) table[37];
            Object[] programOut = new Object[1];
            // Offset 228 starts the table walk at index 3, so this program's text comes from the
            // head of the table, unlike the factory's.
            decodeString(programSeed, (short) 228, programLength, programOut);
            int pc = 0;
            String encodedProgram = (String) programOut[0];
            short argumentOffset = (short) table[37];
            Object[] argumentOut = new Object[1];
            decodeString((byte) 74, argumentOffset, (byte) (argumentOffset | 0x76), argumentOut);
            String argument = (String) argumentOut[0];
            byte typeNameLength;
            Object[] parts;
            try {
                Object[] arguments = {argument};
                byte classSeed = (byte) -table[19];
                short classOffset = (short) -table[26];
                typeNameLength = (byte) 103;
                Object[] classOut = new Object[1];
                decodeString(classSeed, classOffset, typeNameLength, classOut);
                Class<?> targetClass = Class.forName((String) classOut[0]);
                byte nameSeed = (byte) table[10];
                short nameOffset = (short) -table[212];
                Object[] nameOut = new Object[1];
                decodeString(nameSeed, nameOffset, (byte) (nameOffset | 0x52), nameOut);
                String methodName = (String) nameOut[0];
                byte typeSeed = (byte) -table[19];
                short typeOffset = (short) -table[26];
                Class[] parameterTypes = new Class[1];
                Object[] typeOut = new Object[1];
                decodeString(typeSeed, typeOffset, typeNameLength, typeOut);
                parameterTypes[0] = Class.forName((String) typeOut[0]);
                // Same reflective split as in the factory: the program string is the receiver, and
                // the result must be an Object[].
                parts = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(encodedProgram, arguments);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Convert each decoded part into an opcode
            int[] opcodes = new int[parts.length];
            for (int index = 0; index < parts.length; index++) {
                Object part = parts[index];
                byte[] currentTable;
                Object boxed;
                try {
                    Object[] arguments = {part};
                    currentTable = DeviceDataFormatter.table;
                    byte classSeed = (byte) -currentTable[19];
                    short classOffset = (short) currentTable[37];
                    Object[] classOut = new Object[1];
                    decodeString(classSeed, classOffset, (byte) (classOffset | 0x66), classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    byte nameSeed = (byte) currentTable[37];
                    short nameOffset = (short) (nameSeed | 0x1c);
                    Object[] nameOut = new Object[1];
                    decodeString(nameSeed, nameOffset, (byte) (nameOffset << 2), nameOut);
                    String methodName = (String) nameOut[0];
                    byte typeSeed = (byte) -currentTable[19];
                    short typeOffset = (short) -currentTable[26];
                    Class[] parameterTypes = new Class[1];
                    Object[] typeOut = new Object[1];
                    decodeString(typeSeed, typeOffset, typeNameLength, typeOut);
                    parameterTypes[0] = Class.forName((String) typeOut[0]);
                    boxed = targetClass.getMethod(methodName, parameterTypes).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte classSeed = (byte) -currentTable[19];
                    short classOffset = (short) currentTable[37];
                    Object[] classOut = new Object[1];
                    decodeString(classSeed, classOffset, (byte) (classOffset | 0x66), classOut);
                    Class<?> targetClass = Class.forName((String) classOut[0]);
                    byte nameSeed = (byte) -currentTable[21];
                    short nameOffset = (short) (currentTable[209] + 1);
                    Object[] nameOut = new Object[1];
                    decodeString(nameSeed, nameOffset, (byte) 111, nameOut);
                    // Each part becomes one int opcode, in the same way as in the factory.
                    intValue = (Integer) targetClass.getMethod((String) nameOut[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[index] = intValue;
            }
            // Run the opcode sequence on the resolver; errors raised while next is 31..35 are handed back to it
            while (true) {
                // next holds pc + 1 when an opcode fails. The error check after the labeled blocks
                // uses it to decide whether the error is recoverable.
                int next = pc + 1;
                Throwable error;
                handler: {
                    caught: {
                        advance: {
                            loadState: {
                                int status;
                                try {
                                    // The labeled blocks route each case: break advance moves to
                                    // next, break loadState passes savedState to execute(10) and
                                    // then advances, and break caught or break handler leads to
                                    // the error check.
                                    switch (resolver.execute(opcodes[pc])) {
                                        case -12:
                                            pc = 35;
                                            continue;
                                        case -11:
                                            {
                                                resolver.execute(37);
                                                // intResult after execute(37) is read as a status. 1
                                                // jumps to opcode 1, and any other value goes to
                                                // opcode 30.
                                                status = resolver.intResult;
                                                break;
                                            }
                                        case -10:
                                            {
                                                // Deliberately throws the resolver's object, so it
                                                // passes through the same error routing as a failing
                                                // opcode.
                                                resolver.execute(8);
                                                throw (Throwable) resolver.objectResult;
                                            }
                                        case -9:
                                            pc = 36;
                                            continue;
                                        case -8:
                                            pc = 38;
                                            continue;
                                        case -7:
                                            {
                                                resolver.execute(34);
                                                // A zero intResult after execute(34) jumps to opcode
                                                // 28. Anything else advances normally.
                                                if (resolver.intResult == 0) {
                                                    pc = 28;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        case -6:
                                            {
                                                resolver.intArgument = 1;
                                                resolver.execute(1);
                                                resolver.execute(20);
                                                // Stores a resolver result in the shared state
                                                // field, which the static initializer first set and
                                                // the factory reads.
                                                state = resolver.intResult;
                                                break advance;
                                            }
                                        case -5:
                                            break loadState;
                                        case -4:
                                            {
                                                resolver.execute(8);
                                                // The JSONObject returned to the caller. A value of
                                                // another type fails the cast and goes through the
                                                // error check below.
                                                return (JSONObject) resolver.objectResult;
                                            }
                                        case -3:
                                            pc = 10;
                                            continue;
                                        case -2:
                                            pc = 8;
                                            continue;
                                        case -1:
                                            pc = 3;
                                            continue;
                                        default:
                                            break advance;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break caught;
                                }
                                next = 30;
                                // The first test adds nothing to status == 1, so only status 1
                                // loops back to opcode 1.
                                if (status != 0 && status == 1) {
                                    pc = 1;
                                    continue;
                                }
                                break advance;
                            }
                            try {
                                // Hands the value the factory last stored in savedState to the
                                // resolver before execute(10).
                                resolver.intArgument = savedState;
                            } catch (Throwable e) {
                                error = e;
                                break handler;
                            }
                            try {
                                resolver.execute(10);
                            } catch (Throwable e) {
                                error = e;
                                break caught;
                            }
                        }
                        try {
                            pc = next;
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                }
                // Only errors raised while next is 31..35, that is by opcodes at pc 30 through 34,
                // are recovered. For example, a failure at pc 32 gives next 33, so the error goes
                // to the resolver. A failure at pc 5 gives next 6 and is rethrown.
                if (next < 31 || next > 35) {
                    throw error;
                }
                // The recovered error goes to the resolver through objectArgument and execute(40),
                // and the run resumes at opcode 29.
                resolver.objectArgument = error;
                resolver.execute(40);
                pc = 29;
            }
        } catch (Throwable throwable) {
            // Like the factory, this passes any throwable through without wrapping or declaring
            // it.
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...) so the
        // compiler sees the branch ends.
        throw (T) thrown;
    }
}
