/*
 * Checks a JSON object's message extension by running a small encoded program through an
 * Interpreter instead of fixed Java logic. Both shouldValidate and validate rebuild a program
 * string from the static data table with decode, turn it reflectively into an array of parts,
 * convert each part into an int opcode, then feed the opcodes one at a time to Interpreter.step.
 * The negative codes that step returns are handled here: they jump the program counter, hand
 * constants or reflective call results to the interpreter, or end the run by returning or
 * throwing. The static fields data, state, savedStatus and lastStatus are shared by both methods,
 * and initData must have filled data before any decode runs.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.CustomSchemaValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;
import com.quavavio.threedsv2.common.util.Util;

import org.json.JSONObject;

/**
 * Implements CustomSchemaValidator with two entry points: shouldValidate returns a boolean and
 * validate either returns or throws. Each call builds its own Interpreter, but both methods can
 * overwrite savedStatus and lastStatus, which are static and so shared by every instance and every
 * thread that uses this class.
 */
public class MessageExtensionValidator implements CustomSchemaValidator {
    /**
     * initData sets this to 18 once the table is loaded. Many decode keys, seeds and indexes are
     * made by OR-ing this value with a constant: with 18, state | 0x2c is 62, state | 0x189 is
     * 411, state | 0x688 is 1690, state | 0x684 is 1686, state | 0x689 is 1691, state | 0x128 is
     * 314 and state | 0x29 is 59. Because the field is public and mutable, a different value can
     * change every one of these derived keys.
     */
    public static int state;
    /**
     * Table of 2174 bytes. decode walks it as a list of per-character deltas, and several seeds
     * and indexes are read straight from single entries (0, 10, 37, 46, 49, 306, 328 and 354). It
     * stays null until initData assigns it.
     */
    public static byte[] data;
    /**
     * Set to 98 in the static block. It is later replaced by the interpreter's status in the -8
     * handler of shouldValidate and the -76 handler of validate, and the -14 and -70 handlers hand
     * it back to the interpreter as an operand.
     */
    private static int savedStatus;
    /**
     * Starts at 1 and is the input to the savedStatus calculation in the static block. The -15 and
     * -71 handlers overwrite it with interpreter status, and the -7 and -75 handlers hand it back
     * to the interpreter.
     */
    private static int lastStatus;
    /**
     * Logger for this class. validate's -30 handler hands it to the interpreter, and the -38
     * handler later takes it back to write debug output.
     */
    private static final Logger LOG;

    static {
        // The order of these steps matters. data has to be loaded before anything calls decode,
        // and lastStatus has to be set before the arithmetic below reads it.
        state = 0;
        data = null;
        // Fills data and sets state. If it fails, the Throwable passes through sneakyThrow and
        // class initialization fails with it.
        initData();
        savedStatus = 0;
        MessageExtensionValidator.lastStatus = 1;
        LOG = Logger.getLogger(MessageExtensionValidator.class);
        // The xor-and-carry steps below add 0x61 to status without using + on the two values
        // directly. With status 1: mixed is 1 ^ 97 = 96, carry is (1 & 97) << 1 = 2, and sum is
        // (96 ^ 2) + ((2 & 96) << 1) = 98 + 0 = 98, the same as 1 + 97.
        int status = MessageExtensionValidator.lastStatus;
        int mixed = status ^ 0x61;
        // Negating twice leaves the value unchanged, so carry is just the shifted AND of the two
        // operands.
        int carry = -(-((status & 0x61) << 1));
        int sum = (mixed ^ carry) + ((carry & mixed) << 1);
        // 98 % 128 is 98, so savedStatus starts at 98.
        savedStatus = sum % 128;
        // With lastStatus at 1 the sum is 98, which is even, so this branch is not taken. If it
        // were taken, throw null would raise a NullPointerException, and class initialization
        // would fail with ExceptionInInitializerError.
        if (sum % 2 != 0) {
            throw null;
        }
    }

    /**
     * Copies 2174 bytes out of a Latin-1 string into a new array, publishes the array as data, and
     * only then sets state to 18. Any Throwable from the copy is rethrown unchecked through
     * sneakyThrow, before either field is assigned.
     */
    static void initData() {
        try {
            byte[] bytes = new byte[2174];
            // ISO-8859-1 maps each char from 0 to 255 to one byte of the same value, so the
            // characters of the string become the table bytes one for one.
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, bytes, 0, 2174);
            data = bytes;
            // state is written after data, so state reads 18 only once the table is in place.
            state = 18;
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }

    // Rebuilds an encoded string from the data table
    private static void decode(int lengthKey, byte seed, int index, Object[] out) {
        // The output holds 1709 - lengthKey bytes: 1436 gives 273, 1693 gives 16, 1692 gives 17
        // and 1708 gives 1. Reading starts four entries past index. The result is returned through
        // out[0] because the method is void.
        int pos = index + 4;
        byte[] table = MessageExtensionValidator.data;
        // The first output byte is seed + 44, cut to a byte. Each later byte is the previous one
        // plus (table byte - 1), so the table holds deltas: a table byte of 1 repeats the previous
        // character and 2 moves it up by one.
        int value = seed + 44;
        byte[] chars = new byte[1709 - lengthKey];
        int last = 1708 - lengthKey;
        int n;
        // When data is null, the read position moves one step further and the first value is
        // raised by last - 1. The loop still indexes table for every byte after the first, so
        // without a table only a one-byte result (lengthKey 1708) can be produced.
        if (table == null) {
            n = -1;
            pos++;
            value = last + value - 1;
        } else {
            n = -1;
        }
        // Example with lengthKey 1708: last is 0, so the first pass stores seed + 44 as the only
        // byte and returns before any table byte is read. With lengthKey 1706, three bytes are
        // written and two table entries are read.
        while (true) {
            n++;
            chars[n] = (byte) value;
            if (n == last) {
                // String(byte[], int hibyte) builds each char as (hibyte << 8) | (b & 0xff). With
                // hibyte 0 no charset is used, and a negative byte such as -1 becomes char 255.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[pos];
            pos++;
            value = value + delta - 1;
        }
    }

    /**
     * Runs the program until its -6 handler returns. The answer is true when the interpreter
     * status after step(9) is non-zero. Any failure, whether from reflection, from a bad cast or
     * from a throw raised by the program and not resumed by the exception table, leaves unchecked
     * through sneakyThrow.
     */
    @Override
    public boolean shouldValidate(JSONObject object) {
        try {
            // A fresh Interpreter for each call carries this validator and the object. The
            // handlers below exchange values with it only through its operand, result, stack and
            // status fields and the step calls.
            Interpreter ip = new Interpreter(this, object);
            byte[] table = MessageExtensionValidator.data;
            // The program's seed and start index come from data[49] and data[37]. With lengthKey
            // 1436 the program text is 273 characters long.
            byte seed = (byte) table[49];
            short index = (short) table[37];
            Object[] out = new Object[1];
            decode((short) 1436, seed, index, out);
            String program = (String) out[0];
            byte argSeed = (byte) table[46];
            Object[] argOut = new Object[1];
            // lengthKey 1708 gives a single character whose value is data[46] + 44, cut to a byte.
            // It is passed as the one argument to the method that turns the program text into
            // parts.
            decode((short) 1708, argSeed, (short) (argSeed | 0x12a), argOut);
            String programArg = (String) argOut[0];
            short paramTypeKey;
            Object[] parts;
            // With state 18, this resolves a 16-character class name (key 1693, seed 62, index
            // 411), a 5-character method name (seed 71, index 343) and one parameter type decoded
            // with the same key, seed and index as the class. It then calls that method on the
            // program string with the one-character argument, and the result must be an Object[].
            try {
                Object[] args = {programArg};
                paramTypeKey = (short) 1693;
                int stateKey = state;
                Object[] classOut = new Object[1];
                decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), classOut);
                Class<?> c = Class.forName((String) classOut[0]);
                byte methodSeed = (byte) 71;
                Object[] methodOut = new Object[1];
                decode((short) 1704, methodSeed, (short) (methodSeed | 0x110), methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) c.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the called method in
                // InvocationTargetException, so rethrowing getCause() brings out the method's own
                // exception. A throwable with no cause, such as one from Class.forName or
                // getMethod, is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Turn the decoded program into opcodes
            int[] opcodes = new int[parts.length];
            // Each part goes through two reflective calls. First, a static method (7-character
            // name seeded 74 from index data[46]) of a 17-character class (key 1692, index 298)
            // takes the part and returns an object. Then a no-argument method with an 8-character
            // name on that object returns the Integer stored as the opcode.
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                short parserKey;
                short parserIndex;
                byte[] tableRef;
                Object parsed;
                byte parserSeed;
                try {
                    Object[] args = {part};
                    parserKey = (short) 1692;
                    int stateKey = state;
                    parserIndex = (short) 298;
                    Object[] classOut = new Object[1];
                    decode(parserKey, (byte) (stateKey | 0x2c), parserIndex, classOut);
                    Class<?> c = Class.forName((String) classOut[0]);
                    tableRef = MessageExtensionValidator.data;
                    short methodIndex = (short) tableRef[46];
                    Object[] methodOut = new Object[1];
                    decode((short) 1702, (byte) 74, methodIndex, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    // A null target in invoke is allowed only because the looked-up method is
                    // static. An instance method would fail here with NullPointerException.
                    parsed = c.getMethod(methodName, paramTypes).invoke(null, args);
                    // The class seed is kept so that the second call can decode the same
                    // 17-character class name with the same key, seed and index.
                    parserSeed = (byte) (stateKey | 0x2c);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    Object[] classOut = new Object[1];
                    // Decodes the same class again instead of reusing c from the block above,
                    // because c is scoped to that try block.
                    decode(parserKey, parserSeed, parserIndex, classOut);
                    Class<?> c = Class.forName((String) classOut[0]);
                    byte methodSeed = (byte) tableRef[354];
                    short methodIndex = (short) tableRef[10];
                    Object[] methodOut = new Object[1];
                    decode((short) 1701, methodSeed, methodIndex, methodOut);
                    // Passing null for both the parameter types and the arguments is read by
                    // reflection as an empty list. Unboxing fails with NullPointerException if the
                    // method returns null.
                    intValue = (Integer) c.getMethod((String) methodOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[i] = intValue;
            }
            // Run the opcodes
            int pc = 0;
            // pc indexes opcodes. next = pc + 1 is fixed before the step for two reasons: it is
            // where a normal fall-through goes, and it is what the catch below uses to tell which
            // range the failing instruction belongs to. Cases that set pc and continue jump to
            // absolute positions, so adding or removing a program part shifts every target.
            while (true) {
                int next = pc + 1;
                try {
                    // step runs one opcode and returns a code. Only the negative codes listed here
                    // need work on the Java side; any other value takes the default and moves on
                    // to next.
                    switch (ip.step(opcodes[pc])) {
                        // Unconditional jumps (-22, -20, -18, -17, -11, -10, -5, -4, -1): each one
                        // sets pc to a fixed position, for example 84, and skips next.
                        case -22:
                            pc = 84;
                            continue;
                        // Conditional jump. step(42) sets status. The test reduces to status ==
                        // 28, so 28 goes to 72 and any other value, 18 included, goes to 1.
                        case -21:
                            {
                                ip.step(42);
                                int status = ip.status;
                                if (status != 18 && status == 28) {
                                    pc = 72;
                                    continue;
                                }
                                pc = 1;
                                continue;
                            }
                        case -20:
                            pc = 79;
                            continue;
                        // After step(42), a status of 48 goes to 8 and any other value goes to 39.
                        case -19:
                            {
                                ip.step(42);
                                if (ip.status != 48) {
                                    pc = 39;
                                    continue;
                                }
                                pc = 8;
                                continue;
                            }
                        case -18:
                            pc = 85;
                            continue;
                        case -17:
                            pc = 87;
                            continue;
                        // After step(41), a zero status jumps to 70. Any other status leaves the
                        // switch and continues at next.
                        case -16:
                            {
                                ip.step(41);
                                if (ip.status == 0) {
                                    pc = 70;
                                    continue;
                                }
                                break;
                            }
                        // Takes one value through operand 1 and step(3), then runs step(26). The
                        // resulting status becomes the new lastStatus, which is static and so
                        // visible to later calls and to validate.
                        case -15:
                            {
                                ip.operand = 1;
                                ip.step(3);
                                ip.step(26);
                                MessageExtensionValidator.lastStatus = ip.status;
                                break;
                            }
                        case -14:
                            {
                                // Hands savedStatus to the interpreter as an operand through
                                // step(5).
                                ip.operand = savedStatus;
                                ip.step(5);
                                break;
                            }
                        // Reads one value with step(3) and step(4), then hands its hashCode back
                        // through step(5). A null value would raise NullPointerException here,
                        // which then goes to the catch below.
                        case -13:
                            {
                                ip.operand = 1;
                                ip.step(3);
                                ip.step(4);
                                ip.operand = ip.stack.hashCode();
                                ip.step(5);
                                break;
                            }
                        case -12:
                            {
                                // step(30) leaves a Throwable on stack, and it is thrown from
                                // inside the try. The catch below can therefore resume the program
                                // when next falls in 40–44 or 75–79.
                                ip.step(30);
                                throw (Throwable) ip.stack;
                            }
                        case -11:
                            pc = 80;
                            continue;
                        case -10:
                            pc = 82;
                            continue;
                        case -9:
                            {
                                // After step(29), a zero status jumps to 37. Otherwise execution
                                // continues at next.
                                ip.step(29);
                                if (ip.status == 0) {
                                    pc = 37;
                                    continue;
                                }
                                break;
                            }
                        case -8:
                            {
                                // Same pattern as -15, but the status is stored in savedStatus
                                // instead.
                                ip.operand = 1;
                                ip.step(3);
                                ip.step(26);
                                savedStatus = ip.status;
                                break;
                            }
                        case -7:
                            {
                                // Hands lastStatus to the interpreter as an operand through
                                // step(5).
                                ip.operand = MessageExtensionValidator.lastStatus;
                                ip.step(5);
                                break;
                            }
                        case -6:
                            {
                                // The only return in shouldValidate. step(9) sets status, and any
                                // non-zero value means true: status 1 returns true, 0 returns
                                // false, and -3 also returns true.
                                ip.step(9);
                                return ip.status != 0;
                            }
                        case -5:
                            pc = 44;
                            continue;
                        case -4:
                            pc = 10;
                            continue;
                        case -3:
                            {
                                // Takes two values in order, a target and then an argument. It
                                // calls a one-argument method returning Boolean (3-character name,
                                // key 1706, seeded from data[0], index 426) of a 19-character
                                // class (key 1690, seed 67, index 347) on the target, and hands
                                // back 1 for true or 0 for false.
                                ip.operand = 2;
                                ip.step(3);
                                ip.step(4);
                                Object target = ip.stack;
                                ip.step(4);
                                Object argument = ip.stack;
                                int booleanValue;
                                try {
                                    Object[] args = {argument};
                                    int stateKey = state;
                                    byte classSeed = (byte) 67;
                                    Object[] classOut = new Object[1];
                                    decode((short) (stateKey | 0x688), classSeed, (short) (classSeed | 0x118), classOut);
                                    Class<?> c = Class.forName((String) classOut[0]);
                                    byte methodSeed = (byte) MessageExtensionValidator.data[0];
                                    Object[] methodOut = new Object[1];
                                    decode((short) 1706, methodSeed, (short) 426, methodOut);
                                    String methodName = (String) methodOut[0];
                                    Class[] paramTypes = new Class[1];
                                    Object[] paramOut = new Object[1];
                                    decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                    // Unboxing throws NullPointerException if the method returns
                                    // null, and ClassCastException if it returns something other
                                    // than a Boolean.
                                    booleanValue = ((Boolean) c.getMethod(methodName, paramTypes).invoke(target, args))
                                            .booleanValue() ? 1 : 0;
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                ip.operand = booleanValue;
                                ip.step(5);
                                break;
                            }
                        case -2:
                            {
                                // Hands the string messageExtension to the interpreter through
                                // result and step(1).
                                ip.result = "messageExtension";
                                ip.step(1);
                                break;
                            }
                        case -1:
                            pc = 5;
                            continue;
                        // Any code not listed, including non-negative ones, leaves the switch and
                        // advances to next.
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Exception table for this program. A throw with next 40–44 resumes at 38, one
                    // with next 75–79 resumes at 71, and anything else is rethrown and ends the
                    // call. For example, a failure at pc 42 has next 43 and resumes at 38, while a
                    // failure at pc 10 is rethrown.
                    if (next >= 40 && next <= 44) {
                        next = 38;
                    } else {
                        if (next < 75 || next > 79) {
                            throw e;
                        }
                        next = 71;
                    }
                    // Before resuming, the throwable is handed to the interpreter through result
                    // and step(47), so the handler instructions receive it.
                    ip.result = e;
                    ip.step(47);
                }
                pc = next;
            }
        } catch (Throwable ex) {
            // Every throwable, checked or not, leaves this method unwrapped.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Runs a second encoded program over the object. It returns normally only through the -66
     * handler; every other way out is a throw. Along the way, the handlers can build and throw a
     * SchemaValidationException from a JSONError (-63, -64), log debug text through LOG, and
     * record field names with Util.appendUniqueField.
     */
    @Override
    public void validate(JSONObject object) throws SchemaValidationException {
        try {
            Interpreter ip = new Interpreter(this, object);
            byte[] table = MessageExtensionValidator.data;
            // Unlike shouldValidate, the program's length key comes from data[46] and the start
            // index is a fixed 428, so the two programs are read from different places in the
            // table and can differ in length.
            short lengthKey = (short) table[46];
            byte seed = (byte) table[49];
            Object[] out = new Object[1];
            decode(lengthKey, seed, (short) 428, out);
            String program = (String) out[0];
            // argKey is kept in scope because the pushArgument path below decodes the same
            // one-character string a second time to hand it to the interpreter.
            short argKey = (short) 1708;
            byte argSeed = (byte) table[46];
            Object[] argOut = new Object[1];
            decode(argKey, argSeed, (short) (argSeed | 0x12a), argOut);
            String programArg = (String) argOut[0];
            short paramTypeKey;
            Object[] parts;
            // Same reflective call as in shouldValidate: the 16-character class from key 1693 with
            // a 5-character method, called on the program string with the one-character argument,
            // returning Object[].
            try {
                Object[] args = {programArg};
                paramTypeKey = (short) 1693;
                int stateKey = state;
                Object[] classOut = new Object[1];
                decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), classOut);
                Class<?> c = Class.forName((String) classOut[0]);
                byte methodSeed = (byte) 71;
                Object[] methodOut = new Object[1];
                decode((short) 1704, methodSeed, (short) (methodSeed | 0x110), methodOut);
                String methodName = (String) methodOut[0];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                parts = (Object[]) c.getMethod(methodName, paramTypes).invoke(program, args);
            } catch (Throwable e) {
                Throwable thrown = e;
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Turn the decoded program into opcodes
            int[] opcodes = new int[parts.length];
            Object[] partsRef;
            // The update clause assigns partsRef back to parts, and the try block has set partsRef
            // to parts, so the array being walked stays the same. Apart from this, building the
            // opcodes matches shouldValidate.
            for (int i = 0; i < parts.length; i++, parts = partsRef) {
                Object part = parts[i];
                short parserKey;
                short parserIndex;
                byte[] tableRef;
                Object parsed;
                byte parserSeed;
                try {
                    Object[] args = {part};
                    parserKey = (short) 1692;
                    int stateKey = state;
                    parserIndex = (short) 298;
                    Object[] classOut = new Object[1];
                    decode(parserKey, (byte) (stateKey | 0x2c), parserIndex, classOut);
                    Class<?> c = Class.forName((String) classOut[0]);
                    tableRef = MessageExtensionValidator.data;
                    short methodIndex = (short) tableRef[46];
                    partsRef = parts;
                    Object[] methodOut = new Object[1];
                    decode((short) 1702, (byte) 74, methodIndex, methodOut);
                    String methodName = (String) methodOut[0];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    parsed = c.getMethod(methodName, paramTypes).invoke(null, args);
                    parserSeed = (byte) (stateKey | 0x2c);
                } catch (Throwable e) {
                    Throwable thrown = e;
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int intValue;
                try {
                    Object[] classOut = new Object[1];
                    decode(parserKey, parserSeed, parserIndex, classOut);
                    Class<?> c = Class.forName((String) classOut[0]);
                    byte methodSeed = (byte) tableRef[354];
                    short methodIndex = (short) tableRef[10];
                    Object[] methodOut = new Object[1];
                    decode((short) 1701, methodSeed, methodIndex, methodOut);
                    intValue = (Integer) c.getMethod((String) methodOut[0], null).invoke(parsed, null);
                } catch (Throwable e) {
                    Throwable thrown = e;
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                opcodes[i] = intValue;
            }
            // Run the opcodes
            int pc = 0;
            // The nested labels route each outcome. break advance moves on to next. break
            // pushResult hands ip.result over with step(1) and then advances. break pushArgument
            // hands over the decoded argKey string and advances. break failed and break failedLate
            // store the throwable in e and fall through to the handler selection after the blocks.
            while (true) {
                int next = pc + 1;
                Throwable e;
                failed: {
                    failedLate: {
                        advance: {
                            pushArgument: {
                                pushResult: {
                                    try {
                                        int op;
                                        try {
                                            // A throw from step itself goes through failed; a
                                            // throw from the handlers in the switch goes to
                                            // failedLate. Both reach the same handler selection.
                                            op = ip.step(opcodes[pc]);
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break failed;
                                        }
                                        switch (op) {
                                            // Unconditional jumps, here and in the other cases
                                            // that only set pc: each goes to a fixed position, for
                                            // example 474, and skips next.
                                            case -123:
                                                pc = 474;
                                                continue;
                                            case -122:
                                                {
                                                    // Conditional jump pattern shared by -122, -120,
                                                    // -118, -116, -114 and -108. step(42) sets status,
                                                    // and the jump taken depends on whether status
                                                    // equals a given value, here 0: non-zero goes to 162
                                                    // and zero goes to 310.
                                                    ip.step(42);
                                                    if (ip.status != 0) {
                                                        pc = 162;
                                                        continue;
                                                    }
                                                    pc = 310;
                                                    continue;
                                                }
                                            case -121:
                                                pc = 469;
                                                continue;
                                            case -120:
                                                {
                                                    // A status of 36 goes to 374; any other value goes
                                                    // to 63.
                                                    ip.step(42);
                                                    if (ip.status != 36) {
                                                        pc = 63;
                                                        continue;
                                                    }
                                                    pc = 374;
                                                    continue;
                                                }
                                            case -119:
                                                pc = 464;
                                                continue;
                                            case -118:
                                                {
                                                    ip.step(42);
                                                    if (ip.status != 0) {
                                                        pc = 89;
                                                        continue;
                                                    }
                                                    pc = 329;
                                                    continue;
                                                }
                                            case -117:
                                                pc = 459;
                                                continue;
                                            case -116:
                                                {
                                                    // A status of 13 goes to 419; any other value goes
                                                    // to 166.
                                                    ip.step(42);
                                                    if (ip.status != 13) {
                                                        pc = 166;
                                                        continue;
                                                    }
                                                    pc = 419;
                                                    continue;
                                                }
                                            case -115:
                                                pc = 454;
                                                continue;
                                            case -114:
                                                {
                                                    // A status of 51 goes to 83; any other value goes to
                                                    // 260.
                                                    ip.step(42);
                                                    if (ip.status != 51) {
                                                        pc = 260;
                                                        continue;
                                                    }
                                                    pc = 83;
                                                    continue;
                                                }
                                            case -113:
                                                pc = 449;
                                                continue;
                                            case -112:
                                                {
                                                    ip.step(42);
                                                    int status = ip.status;
                                                    // status != 0 && status == 1 reduces to status == 1.
                                                    // So only 1 reaches 208, and 0 or any other value
                                                    // goes to 174.
                                                    if (status != 0 && status == 1) {
                                                        pc = 208;
                                                        continue;
                                                    }
                                                    pc = 174;
                                                    continue;
                                                }
                                            case -111:
                                                pc = 444;
                                                continue;
                                            case -110:
                                                {
                                                    ip.step(42);
                                                    int status = ip.status;
                                                    // Same test as -112: only a status of 1 goes to 142,
                                                    // and every other value goes to 338.
                                                    if (status != 0 && status == 1) {
                                                        pc = 142;
                                                        continue;
                                                    }
                                                    pc = 338;
                                                    continue;
                                                }
                                            case -109:
                                                pc = 439;
                                                continue;
                                            case -108:
                                                {
                                                    ip.step(42);
                                                    if (ip.status != 0) {
                                                        pc = 315;
                                                        continue;
                                                    }
                                                    pc = 111;
                                                    continue;
                                                }
                                            case -107:
                                                pc = 183;
                                                continue;
                                            case -106:
                                                pc = 438;
                                                continue;
                                            case -105:
                                                {
                                                    // Pattern shared by -105, -99, -93, -92, -80, -77,
                                                    // -49, -45, -27, -23 and -18: run step(29), jump to
                                                    // a fixed position when status is zero, otherwise
                                                    // advance to next.
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 437;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -104:
                                                pc = 460;
                                                continue;
                                            case -103:
                                                pc = 462;
                                                continue;
                                            case -102:
                                                {
                                                    // Same shape, using step(41), for -102, -96, -89,
                                                    // -86, -83 and -72: a zero status jumps, any other
                                                    // value advances.
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 418;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -101:
                                                pc = 41;
                                                continue;
                                            case -100:
                                                pc = 391;
                                                continue;
                                            case -99:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 390;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -98:
                                                pc = 177;
                                                continue;
                                            case -97:
                                                pc = 373;
                                                continue;
                                            case -96:
                                                {
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 372;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -95:
                                                pc = 14;
                                                continue;
                                            case -94:
                                                pc = 351;
                                                continue;
                                            case -93:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 350;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -92:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 337;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -91:
                                                pc = 465;
                                                continue;
                                            case -90:
                                                pc = 467;
                                                continue;
                                            case -89:
                                                {
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 327;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -88:
                                                pc = 475;
                                                continue;
                                            case -87:
                                                pc = 477;
                                                continue;
                                            case -86:
                                                {
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 309;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -85:
                                                pc = 35;
                                                continue;
                                            case -84:
                                                pc = 285;
                                                continue;
                                            case -83:
                                                {
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 284;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -82:
                                                pc = 171;
                                                continue;
                                            case -81:
                                                pc = 259;
                                                continue;
                                            case -80:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 258;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -79:
                                                pc = 180;
                                                continue;
                                            case -78:
                                                pc = 234;
                                                continue;
                                            case -77:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 233;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -76:
                                                {
                                                    // With operand 1, step(3) and then step(26), the
                                                    // resulting status is stored in the static
                                                    // savedStatus, as the -8 handler does in
                                                    // shouldValidate.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(26);
                                                    savedStatus = ip.status;
                                                    break advance;
                                                }
                                            case -75:
                                                {
                                                    // Hands lastStatus to the interpreter as an operand
                                                    // through step(5).
                                                    ip.operand = MessageExtensionValidator.lastStatus;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -74:
                                                pc = 450;
                                                continue;
                                            case -73:
                                                pc = 452;
                                                continue;
                                            case -72:
                                                {
                                                    ip.step(41);
                                                    if (ip.status == 0) {
                                                        pc = 207;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -71:
                                                {
                                                    // Stores the status from step(26) into the static
                                                    // lastStatus, as the -15 handler does in
                                                    // shouldValidate.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(26);
                                                    MessageExtensionValidator.lastStatus = ip.status;
                                                    break advance;
                                                }
                                            case -70:
                                                {
                                                    // Hands savedStatus to the interpreter as an operand
                                                    // through step(5).
                                                    ip.operand = savedStatus;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -69:
                                                pc = 9;
                                                continue;
                                            case -68:
                                                pc = 127;
                                                continue;
                                            case -67:
                                                pc = 1;
                                                continue;
                                            case -66:
                                                // The only normal return from validate; every other
                                                // way out throws.
                                                return;
                                            case -65:
                                                pc = 424;
                                                continue;
                                            case -64:
                                                {
                                                    // step(30) leaves a Throwable on stack, and it is
                                                    // thrown inside the try. It therefore goes through
                                                    // the handler table at the end of the loop first,
                                                    // which can resume the program instead of ending the
                                                    // call.
                                                    ip.step(30);
                                                    throw (Throwable) ip.stack;
                                                }
                                            case -63:
                                                {
                                                    // Takes one JSONError and hands back a new
                                                    // SchemaValidationException wrapping it. The cast
                                                    // throws ClassCastException if the value has another
                                                    // type, and that exception then goes to the handler
                                                    // table.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    JSONError error = (JSONError) ip.stack;
                                                    ip.result = new SchemaValidationException(error);
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -62:
                                                {
                                                    // Takes a JSONError and then a String, and sets the
                                                    // string as that error's details. Nothing is handed
                                                    // back to the interpreter.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    JSONError error = (JSONError) ip.stack;
                                                    ip.step(4);
                                                    error.setDetails((String) ip.stack);
                                                    break advance;
                                                }
                                            case -61:
                                                {
                                                    // Hands over the shared JSONError constant for an
                                                    // unrecognized critical data element. -62 can later
                                                    // set details on that same object.
                                                    ip.result = JSONError.CRITICAL_DATA_ELEMENT_NOT_RECOGNIZED;
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -60:
                                                pc = 155;
                                                continue;
                                            case -59:
                                                pc = 147;
                                                continue;
                                            case -58:
                                                {
                                                    // Branches on step(74): a zero status jumps to 146,
                                                    // and any other value advances.
                                                    ip.step(74);
                                                    if (ip.status == 0) {
                                                        pc = 146;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -57:
                                                {
                                                    // Taking the value is in its own try so that a
                                                    // failure there goes to failed, while a failure in
                                                    // the reflective call below is unwrapped and goes to
                                                    // failedLate.
                                                    Object target;
                                                    try {
                                                        ip.operand = 1;
                                                        ip.step(3);
                                                        ip.step(4);
                                                        target = ip.stack;
                                                    } catch (Throwable e1) {
                                                        e = e1;
                                                        break failed;
                                                    }
                                                    int intValue;
                                                    try {
                                                        // Calls a no-argument method that returns Integer
                                                        // (6-character name, key 1703, seeded from data[306]
                                                        // + 1, index 285) of a 23-character class (key 1686,
                                                        // seed 62, index 365), and hands the int back
                                                        // through step(5).
                                                        int stateKey = state;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x684), (byte) (stateKey | 0x2c), (short) 365, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        byte methodSeed = (byte) (MessageExtensionValidator.data[306]
                                                                + 1);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1703, methodSeed, (short) 285, methodOut);
                                                        intValue = (Integer) c.getMethod((String) methodOut[0], null)
                                                                .invoke(target, null);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.operand = intValue;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -56:
                                                pc = 235;
                                                continue;
                                            case -55:
                                                pc = 352;
                                                continue;
                                            case -54:
                                                {
                                                    // One of four log prefixes (-54, -52, -40, -31),
                                                    // covering critical and non-critical elements,
                                                    // recognized or not. Each is handed over like any
                                                    // other string constant.
                                                    ip.result = "[Quavavio] non-critical element not recognized: [";
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -53:
                                                pc = 392;
                                                continue;
                                            case -52:
                                                {
                                                    ip.result = "[Quavavio] non-critical element recognized: [";
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -51:
                                                pc = 111;
                                                continue;
                                            case -50:
                                                pc = 95;
                                                continue;
                                            case -49:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 94;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -48:
                                                {
                                                    ip.result = "";
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -47:
                                                pc = 440;
                                                continue;
                                            case -46:
                                                pc = 442;
                                                continue;
                                            case -45:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 88;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -44:
                                                {
                                                    // Hands over the name of the non-critical test field
                                                    // as a plain string.
                                                    ip.result = "testExtensionNonCriticalField";
                                                    ip.step(1);
                                                    break advance;
                                                }
                                            case -43:
                                                pc = 212;
                                                continue;
                                            case -42:
                                                {
                                                    // Takes a StringBuilder, a field name and a third
                                                    // String, in that order, and passes them to
                                                    // Util.appendUniqueField. Nothing is handed back.
                                                    ip.operand = 3;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    StringBuilder builder = (StringBuilder) ip.stack;
                                                    ip.step(4);
                                                    String fieldName = (String) ip.stack;
                                                    ip.step(4);
                                                    Util.appendUniqueField(builder, fieldName,
                                                            (String) ip.stack);
                                                    break advance;
                                                }
                                            case -41:
                                                // Leaves through pushArgument, which decodes the
                                                // argKey string again and hands it to the
                                                // interpreter before advancing.
                                                break pushArgument;
                                            case -40:
                                                ip.result = "[Quavavio] critical element not recognized: [";
                                                break pushResult;
                                            case -39:
                                                pc = 286;
                                                continue;
                                            case -38:
                                                {
                                                    // Takes a Logger and then a String, and writes the
                                                    // string at debug level. Whether it appears depends
                                                    // on how the logger is configured.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Logger logger = (Logger) ip.stack;
                                                    ip.step(4);
                                                    logger.debug((String) ip.stack);
                                                    break advance;
                                                }
                                            case -37:
                                                {
                                                    // Hands back the toString of one value. A null value
                                                    // raises NullPointerException, which goes to the
                                                    // handler table.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    ip.result = ip.stack.toString();
                                                    break pushResult;
                                                }
                                            case -36:
                                                {
                                                    // Like -33 it calls a 6-character method (key 1703,
                                                    // seeded from data[328] + 1, index 2153) of the
                                                    // key-1686 class on a target with one argument. Here
                                                    // the parameter type is decoded from index 396
                                                    // instead of state | 0x189 (411), so the method is
                                                    // looked up with a different parameter type.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x684), (byte) (stateKey | 0x2c), (short) 365, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        byte methodSeed = (byte) (MessageExtensionValidator.data[328]
                                                                + 1);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1703, methodSeed, (short) 2153, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) 396, paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        value = c.getMethod(methodName, paramTypes).invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -35:
                                                // Fixed text fragments such as this one and -34 are
                                                // handed over as results through the pushResult
                                                // tail.
                                                ip.result = " with data: ";
                                                break pushResult;
                                            case -34:
                                                ip.result = "] ";
                                                break pushResult;
                                            case -33:
                                                {
                                                    // Same call as -36, except that the parameter type
                                                    // comes from the key-1693 class decoded at index
                                                    // 411.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x684), (byte) (stateKey | 0x2c), (short) 365, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        byte methodSeed = (byte) (MessageExtensionValidator.data[328]
                                                                + 1);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1703, methodSeed, (short) 2153, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        value = c.getMethod(methodName, paramTypes).invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -32:
                                                {
                                                    // Takes one value and hands back a new instance
                                                    // built by a one-argument constructor of the
                                                    // key-1686 class. The parameter type is the same
                                                    // key-1693 class used when parsing the program.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x684), (byte) (stateKey | 0x2c), (short) 365, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        // getDeclaredConstructor also finds non-public
                                                        // constructors, but newInstance still applies access
                                                        // checks, so a non-public constructor fails here and
                                                        // the failure goes to the handler table.
                                                        value = c.getDeclaredConstructor(paramTypes).newInstance(args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -31:
                                                ip.result = "[Quavavio] critical element recognized: [";
                                                break pushResult;
                                            case -30:
                                                // Hands the class logger to the interpreter so that
                                                // -38 can take it back later.
                                                ip.result = LOG;
                                                break pushResult;
                                            case -29:
                                                pc = 63;
                                                continue;
                                            case -28:
                                                pc = 47;
                                                continue;
                                            case -27:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 46;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -26:
                                                ip.result = "";
                                                break pushResult;
                                            case -25:
                                                pc = 470;
                                                continue;
                                            case -24:
                                                pc = 472;
                                                continue;
                                            case -23:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 40;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -22:
                                                {
                                                    // Takes two values and hands back 1 if the first
                                                    // equals the second, else 0. A null first value
                                                    // raises NullPointerException, which goes to the
                                                    // handler table.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    ip.operand = target.equals(ip.stack) ? 1 : 0;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -21:
                                                ip.result = "testExtensionField";
                                                break pushResult;
                                            case -20:
                                                pc = 455;
                                                continue;
                                            case -19:
                                                pc = 457;
                                                continue;
                                            case -18:
                                                {
                                                    ip.step(29);
                                                    if (ip.status == 0) {
                                                        pc = 34;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -17:
                                                {
                                                    // Calls a 13-character method (key 1696, seed 59,
                                                    // index 2158) of the key-1690 class on the first
                                                    // value, with the second value as its argument. -10
                                                    // uses the same method name, but looks it up on the
                                                    // key-1691 class with an int parameter.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        byte classSeed = (byte) 67;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x688), classSeed, (short) (classSeed | 0x118), classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1696, (byte) (stateKey | 0x29), (short) 2158, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        value = c.getMethod(methodName, paramTypes).invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -16:
                                                ip.result = "data";
                                                break pushResult;
                                            case -15:
                                                ip.result = "";
                                                break pushResult;
                                            case -14:
                                                {
                                                    // Same shape as -17, but the method name has 9
                                                    // characters (key 1700, index 290).
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        byte classSeed = (byte) 67;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x688), classSeed, (short) (classSeed | 0x118), classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1700, (byte) (stateKey | 0x29), (short) 290, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        value = c.getMethod(methodName, paramTypes).invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -13:
                                                ip.result = "name";
                                                break pushResult;
                                            case -12:
                                                {
                                                    // Calls a 10-character method returning Boolean (key
                                                    // 1699, index 387) on the key-1690 class, and hands
                                                    // back 1 or 0 as an operand instead of as a result.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    int booleanValue;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        byte classSeed = (byte) 67;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x688), classSeed, (short) (classSeed | 0x118), classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1699, (byte) (stateKey | 0x29), (short) 387, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        booleanValue = ((Boolean) c.getMethod(methodName, paramTypes)
                                                                .invoke(target, args)).booleanValue() ? 1 : 0;
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.operand = booleanValue;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -11:
                                                ip.result = "criticalityIndicator";
                                                break pushResult;
                                            case -10:
                                                {
                                                    // The second input is not a stack value but the
                                                    // status after step(26). It is boxed as an Integer
                                                    // in args and unboxed by reflection for the
                                                    // int.class parameter. The value from step(4) is the
                                                    // target.
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(26);
                                                    int status = ip.status;
                                                    Object value;
                                                    try {
                                                        Object[] args = {status};
                                                        int stateKey = state;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x689), (byte) 67, (short) 2136, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1696, (byte) (stateKey | 0x29), (short) 2158, methodOut);
                                                        value = c.getMethod((String) methodOut[0], int.class)
                                                                .invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -9:
                                                pc = 445;
                                                continue;
                                            case -8:
                                                pc = 447;
                                                continue;
                                            case -7:
                                                {
                                                    // Branches on step(52): a zero status jumps to 13,
                                                    // and any other value advances.
                                                    ip.step(52);
                                                    if (ip.status == 0) {
                                                        pc = 13;
                                                        continue;
                                                    }
                                                    break advance;
                                                }
                                            case -6:
                                                {
                                                    // Same call as -57, except that the class comes from
                                                    // key 1691 (18 characters, seed 67, index 2136)
                                                    // instead of key 1686.
                                                    ip.operand = 1;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    int intValue;
                                                    try {
                                                        short classKey = (short) (state | 0x689);
                                                        Object[] classOut = new Object[1];
                                                        decode(classKey, (byte) 67, (short) 2136, classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        byte methodSeed = (byte) (MessageExtensionValidator.data[306]
                                                                + 1);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1703, methodSeed, (short) 285, methodOut);
                                                        intValue = (Integer) c.getMethod((String) methodOut[0], null)
                                                                .invoke(target, null);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.operand = intValue;
                                                    ip.step(5);
                                                    break advance;
                                                }
                                            case -5:
                                                pc = 185;
                                                continue;
                                            case -4:
                                                // This plain break ends only the switch. Control
                                                // therefore reaches the code after the switch, which
                                                // builds and hands over a new key-1686 instance; no
                                                // other case gets there.
                                                break;
                                            case -3:
                                                {
                                                    // Same shape as -17, but the method name has 12
                                                    // characters (key 1697, index 332).
                                                    ip.operand = 2;
                                                    ip.step(3);
                                                    ip.step(4);
                                                    Object target = ip.stack;
                                                    ip.step(4);
                                                    Object argument = ip.stack;
                                                    Object value;
                                                    try {
                                                        Object[] args = {argument};
                                                        int stateKey = state;
                                                        byte classSeed = (byte) 67;
                                                        Object[] classOut = new Object[1];
                                                        decode((short) (stateKey | 0x688), classSeed, (short) (classSeed | 0x118), classOut);
                                                        Class<?> c = Class.forName((String) classOut[0]);
                                                        Object[] methodOut = new Object[1];
                                                        decode((short) 1697, (byte) (stateKey | 0x29), (short) 332, methodOut);
                                                        String methodName = (String) methodOut[0];
                                                        Class[] paramTypes = new Class[1];
                                                        Object[] paramOut = new Object[1];
                                                        decode(paramTypeKey, (byte) (stateKey | 0x2c), (short) (stateKey | 0x189), paramOut);
                                                        paramTypes[0] = Class.forName((String) paramOut[0]);
                                                        value = c.getMethod(methodName, paramTypes).invoke(target, args);
                                                    } catch (Throwable e1) {
                                                        Throwable thrown = e1;
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    ip.result = value;
                                                    break pushResult;
                                                }
                                            case -2:
                                                // Hands the string messageExtension to the
                                                // interpreter, as the -2 handler does in
                                                // shouldValidate.
                                                ip.result = "messageExtension";
                                                break pushResult;
                                            case -1:
                                                pc = 159;
                                                continue;
                                            default:
                                                break advance;
                                        }
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break failedLate;
                                    }
                                    // Reached only from -4. It creates an instance of the
                                    // 23-character key-1686 class with its no-argument constructor
                                    // and stores it in result for the step(1) tail below.
                                    Object instance;
                                    try {
                                        int stateKey = state;
                                        Object[] classOut = new Object[1];
                                        decode((short) (stateKey | 0x684), (byte) (stateKey | 0x2c), (short) 365, classOut);
                                        instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                .newInstance(null);
                                    } catch (Throwable e1) {
                                        try {
                                            Throwable thrown = e1;
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Throwable rethrown) {
                                            e = rethrown;
                                            break failedLate;
                                        }
                                    }
                                    try {
                                        ip.result = instance;
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break failedLate;
                                    }
                                }
                                try {
                                    // Shared tail for every break pushResult and for -4: hands
                                    // ip.result to the interpreter with step(1), then advances to
                                    // next.
                                    ip.step(1);
                                    break advance;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failedLate;
                                }
                            }
                            byte[] tableRef;
                            try {
                                // Reached only from -41 through pushArgument.
                                tableRef = MessageExtensionValidator.data;
                            } catch (Throwable e1) {
                                e = e1;
                                try {
                                    break failed;
                                } catch (Throwable rethrown) {
                                    e = rethrown;
                                    break failedLate;
                                }
                            }
                            try {
                                // Decodes again, with argKey 1708 and seed data[46], the same
                                // one-character string that was passed when the program was turned
                                // into parts, and hands it over with step(1).
                                byte pushSeed = (byte) tableRef[46];
                                Object[] pushOut = new Object[1];
                                decode(argKey, pushSeed, (short) (pushSeed | 0x12a), pushOut);
                                ip.result = (String) pushOut[0];
                                ip.step(1);
                            } catch (Throwable e1) {
                                e = e1;
                                break failedLate;
                            }
                        }
                        try {
                            // Normal advance to the instruction after the one just run.
                            pc = next;
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Pick the handler for the failed instruction range
                boolean isSchemaError = e instanceof SchemaValidationException;
                // Ranges of next, checked in order: 1–9, 9–14, 14–35, 35–41, 41–47, 47–63, 63–83,
                // 83–89, 89–95, 95–111, 111–127, 127–142, 142–147, 147–155 and 329–338. In the
                // first range that contains next, a SchemaValidationException resumes at 156;
                // otherwise an instance of the class decoded from key 1690, index 314 resumes at
                // 157. If nothing matches, next 332–338 resumes at 328 and anything else is
                // rethrown.
                int handlerPc;
                handled: {
                    // When this test is false (a schema error with next 1–9), the whole chain is
                    // skipped and handlerPc becomes 156. The same holds at every nested level for
                    // its own range.
                    if (!isSchemaError || next < 1 || next > 9) {
                        int stateKey = state;
                        Object[] typeOut = new Object[1];
                        // With state 18 this uses key 1690, seed 62 and index 314. Every level
                        // decodes this same 19-character class name again, so all levels test
                        // against one class.
                        decode((short) (stateKey | 0x688), (byte) (stateKey | 0x2c), (short) (stateKey | 0x128), typeOut);
                        boolean matches = Class.forName((String) typeOut[0]).isInstance(e);
                        // handlerPc is set to 157 before the first test, so every break handled
                        // inside the chain resumes at 157, apart from the final 328 case.
                        handlerPc = 157;
                        if (matches && next >= 1 && next <= 9) {
                            break handled;
                        }
                        // Second level: the same two tests for next 9–14. Each deeper level
                        // repeats them for the next range in the list.
                        if (!isSchemaError || next < 9 || next > 14) {
                            short key9 = (short) (stateKey | 0x688);
                            byte seed9 = (byte) (stateKey | 0x2c);
                            short index9 = (short) (stateKey | 0x128);
                            Object[] out9 = new Object[1];
                            decode(key9, seed9, index9, out9);
                            if (Class.forName((String) out9[0]).isInstance(e) && next >= 9 && next <= 14) {
                                break handled;
                            }
                            if (!isSchemaError || next < 14 || next > 35) {
                                short key14 = (short) (stateKey | 0x688);
                                byte seed14 = (byte) (stateKey | 0x2c);
                                short index14 = (short) (stateKey | 0x128);
                                Object[] out14 = new Object[1];
                                decode(key14, seed14, index14, out14);
                                if (Class.forName((String) out14[0]).isInstance(e) && next >= 14 && next <= 35) {
                                    break handled;
                                }
                                if (!isSchemaError || next < 35 || next > 41) {
                                    short key35 = (short) (stateKey | 0x688);
                                    byte seed35 = (byte) (stateKey | 0x2c);
                                    short index35 = (short) (stateKey | 0x128);
                                    Object[] out35 = new Object[1];
                                    decode(key35, seed35, index35, out35);
                                    if (Class.forName((String) out35[0]).isInstance(e) && next >= 35 && next <= 41) {
                                        break handled;
                                    }
                                    if (!isSchemaError || next < 41 || next > 47) {
                                        short key41 = (short) (stateKey | 0x688);
                                        byte seed41 = (byte) (stateKey | 0x2c);
                                        short index41 = (short) (stateKey | 0x128);
                                        Object[] out41 = new Object[1];
                                        decode(key41, seed41, index41, out41);
                                        if (Class.forName((String) out41[0]).isInstance(e) && next >= 41 && next <= 47) {
                                            break handled;
                                        }
                                        if (!isSchemaError || next < 47 || next > 63) {
                                            short key47 = (short) (stateKey | 0x688);
                                            byte seed47 = (byte) (stateKey | 0x2c);
                                            short index47 = (short) (stateKey | 0x128);
                                            Object[] out47 = new Object[1];
                                            decode(key47, seed47, index47, out47);
                                            if (Class.forName((String) out47[0]).isInstance(e) && next >= 47 && next <= 63) {
                                                break handled;
                                            }
                                            if (!isSchemaError || next < 63 || next > 83) {
                                                short key63 = (short) (stateKey | 0x688);
                                                byte seed63 = (byte) (stateKey | 0x2c);
                                                short index63 = (short) (stateKey | 0x128);
                                                Object[] out63 = new Object[1];
                                                decode(key63, seed63, index63, out63);
                                                if (Class.forName((String) out63[0]).isInstance(e) && next >= 63
                                                        && next <= 83) {
                                                    break handled;
                                                }
                                                if (!isSchemaError || next < 83 || next > 89) {
                                                    short key83 = (short) (stateKey | 0x688);
                                                    byte seed83 = (byte) (stateKey | 0x2c);
                                                    short index83 = (short) (stateKey | 0x128);
                                                    Object[] out83 = new Object[1];
                                                    decode(key83, seed83, index83, out83);
                                                    if (Class.forName((String) out83[0]).isInstance(e) && next >= 83
                                                            && next <= 89) {
                                                        break handled;
                                                    }
                                                    if (!isSchemaError || next < 89 || next > 95) {
                                                        short key89 = (short) (stateKey | 0x688);
                                                        byte seed89 = (byte) (stateKey | 0x2c);
                                                        short index89 = (short) (stateKey | 0x128);
                                                        Object[] out89 = new Object[1];
                                                        decode(key89, seed89, index89, out89);
                                                        if (Class.forName((String) out89[0]).isInstance(e) && next >= 89
                                                                && next <= 95) {
                                                            break handled;
                                                        }
                                                        if (!isSchemaError || next < 95 || next > 111) {
                                                            short key95 = (short) (stateKey | 0x688);
                                                            byte seed95 = (byte) (stateKey | 0x2c);
                                                            short index95 = (short) (stateKey | 0x128);
                                                            Object[] out95 = new Object[1];
                                                            decode(key95, seed95, index95, out95);
                                                            if (Class.forName((String) out95[0]).isInstance(e)
                                                                    && next >= 95 && next <= 111) {
                                                                break handled;
                                                            }
                                                            if (!isSchemaError || next < 111 || next > 127) {
                                                                short key111 = (short) (stateKey | 0x688);
                                                                byte seed111 = (byte) (stateKey | 0x2c);
                                                                short index111 = (short) (stateKey | 0x128);
                                                                Object[] out111 = new Object[1];
                                                                decode(key111, seed111, index111, out111);
                                                                if (Class.forName((String) out111[0]).isInstance(e)
                                                                        && next >= 111 && next <= 127) {
                                                                    break handled;
                                                                }
                                                                if (!isSchemaError || next < 127 || next > 142) {
                                                                    short key127 = (short) (stateKey | 0x688);
                                                                    byte seed127 = (byte) (stateKey | 0x2c);
                                                                    short index127 = (short) (stateKey | 0x128);
                                                                    Object[] out127 = new Object[1];
                                                                    decode(key127, seed127, index127, out127);
                                                                    if (Class.forName((String) out127[0]).isInstance(e)
                                                                            && next >= 127 && next <= 142) {
                                                                        break handled;
                                                                    }
                                                                    if (!isSchemaError || next < 142 || next > 147) {
                                                                        short key142 = (short) (stateKey | 0x688);
                                                                        byte seed142 = (byte) (stateKey | 0x2c);
                                                                        short index142 = (short) (stateKey | 0x128);
                                                                        Object[] out142 = new Object[1];
                                                                        decode(key142, seed142, index142, out142);
                                                                        if (Class.forName((String) out142[0])
                                                                                .isInstance(e) && next >= 142 && next <= 147) {
                                                                            break handled;
                                                                        }
                                                                        if (!isSchemaError || next < 147 || next > 155) {
                                                                            short key147 = (short) (stateKey | 0x688);
                                                                            byte seed147 = (byte) (stateKey | 0x2c);
                                                                            short index147 = (short) (stateKey | 0x128);
                                                                            Object[] out147 = new Object[1];
                                                                            decode(key147, seed147, index147, out147);
                                                                            if (Class.forName((String) out147[0])
                                                                                    .isInstance(e) && next >= 147 && next <= 155) {
                                                                                break handled;
                                                                            }
                                                                            // The last range skips 156–328. A throw with next in
                                                                            // that gap, for example pc 200 with next 201,
                                                                            // matches no range and is rethrown, ending validate
                                                                            // through sneakyThrow.
                                                                            if (!isSchemaError || next < 329 || next > 338) {
                                                                                short key329 = (short) (stateKey | 0x688);
                                                                                byte seed329 = (byte) (stateKey | 0x2c);
                                                                                short index329 = (short) (stateKey | 0x128);
                                                                                Object[] out329 = new Object[1];
                                                                                decode(key329, seed329, index329, out329);
                                                                                if (Class.forName((String) out329[0])
                                                                                        .isInstance(e) && next >= 329 && next <= 338) {
                                                                                    break handled;
                                                                                }
                                                                                // Fallback for throwables that match neither test:
                                                                                // next 332–338, for example pc 333 with next 334,
                                                                                // resumes at 328, and anything else ends the call.
                                                                                if (next < 332 || next > 338) {
                                                                                    throw e;
                                                                                }
                                                                                handlerPc = 328;
                                                                                break handled;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a SchemaValidationException falls inside one of the listed
                    // ranges, because the failing if test skips straight here. For example, a
                    // throw at pc 20 has next 21 and resumes at 156.
                    handlerPc = 156;
                }
                // As in shouldValidate, the throwable is handed to the interpreter through result
                // and step(47) before pc moves to the handler position.
                ip.result = e;
                ip.step(47);
                pc = handlerPc;
            }
        } catch (Throwable ex) {
            // Rethrows without wrapping, so a SchemaValidationException from the program reaches
            // the caller as itself, and so does any other checked or unchecked throwable.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Rethrows any Throwable without declaring it. T is erased, so the cast does nothing at
     * runtime and the original object is thrown. The RuntimeException return type only lets
     * callers write throw sneakyThrow(ex), so the compiler sees that path end; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
