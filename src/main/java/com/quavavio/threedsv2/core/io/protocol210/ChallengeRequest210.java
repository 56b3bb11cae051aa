/*
 * Builds a challenge request message, returns it as JSON, and produces a schema source for it.
 * createChallengeRequest, getJSON and getSchemaSource all start the same way: they decode a string
 * from the static byte table, turn it into an array of parts through reflective calls, and convert
 * each part to an int opcode. They then run those opcodes on a ChallengeRequestStateMachine.
 * Control and operands pass through the machine's step codes and its argCount, stackValue,
 * returnValue and flag fields. The static table, emulatorKey and the two slot fields are shared by
 * every instance and every call, so the static initializer must fill them before any method runs.
 */
package com.quavavio.threedsv2.core.io.protocol210;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.io.ChallengeRequest;
import com.quavavio.threedsv2.core.transaction.TransactionCrypto;
import com.quavavio.threedsv2.core.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides three ChallengeRequest methods. Each one carries no fixed logic of its own but
 * interprets an opcode program whose text, and the class and method names it calls through
 * reflection, are all decoded from encodedBytes at call time.
 */
public class ChallengeRequest210 extends ChallengeRequest {
    /**
     * Byte table that every decodeString call reads, so changing any byte changes the program text
     * and class or method names the methods decode. It stays null until initEncodedBytes succeeds.
     */
    public static byte[] encodedBytes = null;
    /**
     * Holds 153 once initEncodedBytes succeeds. It is ORed into two decode offsets: 153 | 0x102 =
     * 411 for a method name, and 153 | 0x104 = 413 for the exception type checked in
     * getSchemaSource.
     */
    public static int emulatorKey;
    /**
     * Static value copied into argCount before step(12) by the interpreters, and overwritten with
     * sm.flag by some opcodes. A write in one call is seen by later calls on any instance.
     */
    private static int debuggableSlot;
    /**
     * Same role as debuggableSlot: fed to argCount before step(12) and replaced by sm.flag after
     * step(21). It starts at 1 and also feeds the arithmetic that seeds debuggableSlot.
     */
    private static int rootedSlot;
    private static final Logger LOG;

    static {
        // The table must be loaded before anything else in the class runs, because LOG and every
        // method depend on decodeString reading encodedBytes. emulatorKey is reset here and then
        // set again by initEncodedBytes.
        emulatorKey = 0;
        initEncodedBytes();
        debuggableSlot = 0;
        ChallengeRequest210.rootedSlot = 1;
        LOG = Logger.getLogger(ChallengeRequest210.class);
        int rooted = ChallengeRequest210.rootedSlot;
        // (x ^ y | x & y) equals x | y, so with rootedSlot 1 this gives (1 | 27) << 1 = 54.
        int doubled = (rooted ^ 0x1b | rooted & 0x1b) << 1;
        // (~x & y | x & ~y) equals x ^ y, so with rootedSlot 1 this gives -(1 ^ 27) = -26.
        int negated = -(~rooted & 0x1b | rooted & ~0x1b);
        // (a & b) + (a | b) equals a + b, so the sum is 54 + (-26) = 28.
        int sum = (doubled & negated) + (negated | doubled);
        // With the sum at 28, debuggableSlot starts as 28 % 128 = 28. The parity test below sees
        // an even sum, so its branch is not taken for rootedSlot 1.
        debuggableSlot = sum % 128;
        if ((sum % 2 == 0 ? 1 : 0) != 1) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from the shared byte table into out[0].
    private static void decodeString(int offset, short seed, short lengthKey, Object[] out) {
        // The result length is 216 minus lengthKey. Length keys of 197, 199, 200, 207, 208, 209
        // and 211 give 19, 17, 16, 9, 8, 7 and 5 bytes. A key above 216 gives a negative size, and
        // new byte[] then throws NegativeArraySizeException.
        int length = 216 - lengthKey;
        // The first output byte is seed + 44, truncated to a byte. For example, a seed of 20 makes
        // the first byte 64.
        int current = seed + 44;
        byte[] data = encodedBytes;
        // Table reads begin 4 bytes past the given offset. The loop reads length - 1 bytes from
        // there, so offset + 4 + length - 1 must stay within the 608-byte table.
        int pos = offset + 4;
        byte[] result = new byte[length];
        int last = length - 1;
        int index;
        if (data == null) {
            int advanced = pos;
            advanced++;
            current = pos + last - 1;
            index = -1;
            pos = advanced;
        } else {
            index = -1;
        }
        // Each later byte is the previous one plus the next table byte minus 1, wrapping within a
        // byte. With a first byte of 64 and a table byte of 3, the second byte is 64 + 3 - 1 = 66.
        while (true) {
            index++;
            result[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char (b & 0xff). The decoded text therefore uses the same one-byte-per-char
                // mapping as the ISO-8859-1 table.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[pos];
            pos++;
            current = current + delta - 1;
        }
    }

    /**
     * Passes all four arguments unchanged to the ChallengeRequest constructor. All behaviour
     * specific to this class lives in the overridden methods below.
     */
    public ChallengeRequest210(String threeDSSExt,
                               ChallengeParameters challengeParams,
                               AuthenticationRequestParameters authParamsChallenge,
                               TransactionCrypto transCrypto) throws JSONException {
        super(threeDSSExt, challengeParams, authParamsChallenge, transCrypto);
    }

    /**
     * Called once from the static initializer. It copies 608 bytes of a Latin-1 string literal
     * into a new table, then publishes it and sets emulatorKey to 153.
     */
    static void initEncodedBytes() {
        try {
            byte[] table = new byte[608];
            // ISO-8859-1 encodes each char as exactly one byte, so char positions in the literal
            // line up with table indices.
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, table, 0, 608);
            // encodedBytes is assigned only after the copy finishes, so a failed copy leaves it
            // null and skips the emulatorKey assignment.
            encodedBytes = table;
            emulatorKey = 153;
        } catch (Throwable thrown) {
            // Any failure, including checked encoding exceptions, is rethrown as is through
            // sneakyThrow. Because this runs from the static initializer, such a failure surfaces
            // as a class initialization error.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the message by interpreting an opcode program. Opcodes read the ACS and 3DS server
     * transaction IDs from the challenge parameters, and the SDK transaction ID and message
     * version from the authentication parameters. They push constants such as "CReq" and
     * "threeDSServerTransID", call Util.createMessage, and store a JSONObject into a request's
     * challengeRequest field. The method returns nothing; its effect is that stored field.
     */
    @Override
    public void createChallengeRequest(ChallengeParameters challengeParameters,
                                       AuthenticationRequestParameters authParamsChallenge) throws JSONException {
        try {
            // The machine receives this request and both parameter objects, and every operand the
            // opcodes read comes out of its stackValue.
            ChallengeRequestStateMachine sm = new ChallengeRequestStateMachine(this, challengeParameters, authParamsChallenge);
            byte[] bytes = encodedBytes;
            // The program text's offset, seed and length key are read from table bytes 49, 64 and
            // 58, so the program depends on those table bytes rather than on fixed numbers.
            short programOffset = (short) bytes[49];
            byte programSeed = (byte) bytes[64];
            short programLength = (short) bytes[58];
            Object[] decoded = new Object[1];
            decodeString(programOffset, programSeed, programLength, decoded);
            String encodedProgram = (String) decoded[0];
            // Offset 395 is decoded twice with different inputs. Here it uses seed bytes[58] and
            // length key bytes[58] | 0xd7 for the program argument. In the conversion loop it uses
            // seed bytes[403] - 1 and length key 199 for a class name.
            short sharedOffset = (short) 395;
            byte argumentSeed = (byte) bytes[58];
            Object[] decodedArgument = new Object[1];
            decodeString(sharedOffset, argumentSeed, (short) (argumentSeed | 0xd7), decodedArgument);
            String programArgument = (String) decodedArgument[0];
            short paramTypeOffset;
            short paramTypeLength;
            Object[] parts;
            // The reflective method is invoked on the decoded program string itself, with
            // programArgument as its one argument, and its result is cast to Object[].
            try {
                Object[] invokeArgs = {programArgument};
                // These two values stay assigned after the try block, which is legal because the
                // catch always rethrows. Later decodes reuse them for the same parameter-type
                // name.
                paramTypeOffset = (short) 589;
                byte classSeed = (byte) (bytes[403] - 1);
                paramTypeLength = (short) 200;
                Object[] decodedClass = new Object[1];
                decodeString(paramTypeOffset, classSeed, paramTypeLength, decodedClass);
                // The class name and the parameter type below are decoded with identical inputs
                // (offset 589, seed bytes[403] - 1, length key 200), so the invoked method takes
                // an argument of the same type as the string it is called on.
                Class<?> targetClass = Class.forName((String) decodedClass[0]);
                Object[] decodedMethod = new Object[1];
                // The method name uses fixed inputs (offset 552, seed 71, length key 211), which
                // gives a 5-byte name.
                decodeString((short) 552, (byte) 71, (short) 211, decodedMethod);
                String methodName = (String) decodedMethod[0];
                Class[] paramTypes = new Class[1];
                byte paramSeed = (byte) (bytes[403] - 1);
                Object[] decodedParamType = new Object[1];
                decodeString(paramTypeOffset, paramSeed, paramTypeLength, decodedParamType);
                paramTypes[0] = Class.forName((String) decodedParamType[0]);
                parts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(encodedProgram, invokeArgs);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException. Unwrapping the cause lets the target's own exception
                // escape instead. A throwable with no cause is rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The opcode array is exactly as long as the part array. Each part becomes an int in
            // two reflective steps: a static conversion call, then a no-argument call on its
            // result.
            int[] program = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                byte[] table;
                short boxLength;
                Object boxed;
                try {
                    Object[] convertArgs = {part};
                    table = encodedBytes;
                    byte boxSeed = (byte) (table[403] - 1);
                    boxLength = (short) 199;
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    // The conversion method's offset comes from table byte 58, and its seed is
                    // that same value ORed with 0x4a. Length key 209 gives a 7-byte name.
                    short convertOffset = (short) table[58];
                    Object[] decodedConvert = new Object[1];
                    decodeString(convertOffset, (byte) (convertOffset | 0x4a), (short) 209, decodedConvert);
                    String convertName = (String) decodedConvert[0];
                    Class[] convertTypes = new Class[1];
                    byte convertTypeSeed = (byte) (table[403] - 1);
                    Object[] decodedConvertType = new Object[1];
                    decodeString(paramTypeOffset, convertTypeSeed, paramTypeLength, decodedConvertType);
                    convertTypes[0] = Class.forName((String) decodedConvertType[0]);
                    // A null receiver in Method.invoke means the decoded conversion method is
                    // called as a static method on the decoded class.
                    boxed = boxClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int opcode;
                try {
                    byte boxSeed = (byte) (table[403] - 1);
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    // The read method's offset and seed come from table bytes 10 and 563. Length
                    // key 208 gives an 8-byte name.
                    short readOffset = (short) table[10];
                    byte readSeed = (byte) table[563];
                    Object[] decodedRead = new Object[1];
                    decodeString(readOffset, readSeed, (short) 208, decodedRead);
                    // Passing null for both parameter types and arguments calls a no-argument
                    // method. Its result is cast to Integer and unboxed into the opcode.
                    opcode = (Integer) boxClass.getMethod((String) decodedRead[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                program[i] = opcode;
            }
            // Runs the decoded opcode program on the state machine
            int i = 0;
            // Each pass runs one opcode. A continue jumps straight to a new index. Breaking out of
            // the switch hands the result to sm.returnValue and step(1). Breaking to pushValue
            // does the same with value. Breaking to pushCount puts count in argCount and calls
            // step(12). Breaking to instruction just advances to next.
            while (true) {
                // By default, control moves to the following opcode once the instruction
                // completes.
                int next = i + 1;
                instruction: {
                    int count;
                    pushCount: {
                        Object value;
                        pushValue: {
                            Object result;
                            // step executes the opcode and returns a code. Negative codes select
                            // the Java-side actions below; any other code takes the default branch
                            // and simply advances.
                            switch (sm.step(program[i])) {
                                case -26:
                                    i = 1;
                                    continue;
                                case -25:
                                    i = 69;
                                    continue;
                                case -24:
                                    {
                                        // This is a conditional jump: after step(34), a zero flag
                                        // moves to opcode 68, and a nonzero flag falls through to
                                        // the next opcode.
                                        sm.step(34);
                                        if (sm.flag == 0) {
                                            i = 68;
                                            continue;
                                        }
                                        break instruction;
                                    }
                                case -23:
                                    {
                                        // argCount 1 followed by step(3) and step(21) produces a
                                        // flag, which is stored in the static rootedSlot where
                                        // every later call will see it.
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(21);
                                        ChallengeRequest210.rootedSlot = sm.flag;
                                        break instruction;
                                    }
                                case -22:
                                    // Passes the current static debuggableSlot to step(12) as the
                                    // argument count. It is 28 after class initialization unless
                                    // an earlier opcode replaced it.
                                    count = ChallengeRequest210.debuggableSlot;
                                    break pushCount;
                                case -21:
                                    i = 31;
                                    continue;
                                case -20:
                                    i = 47;
                                    continue;
                                case -19:
                                    {
                                        sm.step(23);
                                        // Conditional jump after step(23): a zero flag moves to
                                        // opcode 46.
                                        if (sm.flag == 0) {
                                            i = 46;
                                            continue;
                                        }
                                        break instruction;
                                    }
                                case -18:
                                    {
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(21);
                                        // Same sequence as the rootedSlot case, but the resulting
                                        // flag replaces debuggableSlot.
                                        ChallengeRequest210.debuggableSlot = sm.flag;
                                        break instruction;
                                    }
                                case -17:
                                    count = ChallengeRequest210.rootedSlot;
                                    break pushCount;
                                case -16:
                                    // The only normal exit. By this point the message should have
                                    // been written to a request's challengeRequest field by the -5
                                    // opcode.
                                    return;
                                case -15:
                                    i = 48;
                                    continue;
                                case -14:
                                    i = 33;
                                    continue;
                                case -13:
                                    {
                                        // The pattern used by every operand-reading opcode: set
                                        // argCount, call step(3), then read stackValue after each
                                        // step(4), in order. The casts throw ClassCastException if
                                        // the stacked value has another type.
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(4);
                                        value = ((ChallengeParameters) sm.stackValue)
                                                .getAcsTransactionID();
                                        break pushValue;
                                    }
                                case -12:
                                    value = "";
                                    break pushValue;
                                case -11:
                                    {
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(4);
                                        value = ((ChallengeParameters) sm.stackValue)
                                                .get3DSServerTransactionID();
                                        break pushValue;
                                    }
                                case -10:
                                    value = "threeDSServerTransID";
                                    break pushValue;
                                case -9:
                                    {
                                        // Reads three stacked values in order: the call target,
                                        // then its first and second arguments. They feed a
                                        // two-argument reflective instance call whose result is
                                        // pushed.
                                        sm.argCount = 3;
                                        sm.step(3);
                                        sm.step(4);
                                        Object target = sm.stackValue;
                                        sm.step(4);
                                        Object first = sm.stackValue;
                                        sm.step(4);
                                        Object second = sm.stackValue;
                                        try {
                                            Object[] callArgs = new Object[2];
                                            callArgs[1] = second;
                                            callArgs[0] = first;
                                            Object[] decodedOwner = new Object[1];
                                            // The owner class name uses fixed inputs (offset 556,
                                            // seed 67, length key 197), giving 19 bytes. The same
                                            // owner is decoded in getSchemaSource.
                                            decodeString((short) 556, (byte) 67, (short) 197, decodedOwner);
                                            Class<?> ownerClass = Class.forName((String) decodedOwner[0]);
                                            // With emulatorKey at 153, the method name offset is
                                            // 153 | 0x102 = 411, and its length key 68 | 0x91 =
                                            // 213 gives a 3-byte name.
                                            short nameOffset = (short) (emulatorKey | 0x102);
                                            byte nameSeed = (byte) 68;
                                            Object[] decodedName = new Object[1];
                                            decodeString(nameOffset, nameSeed, (short) (nameSeed | 0x91), decodedName);
                                            String callName = (String) decodedName[0];
                                            Class[] callTypes = new Class[2];
                                            byte firstTypeSeed = (byte) (encodedBytes[403] - 1);
                                            Object[] decodedFirstType = new Object[1];
                                            // The first parameter type is decoded with the same
                                            // inputs as the type used for the program-splitting
                                            // call.
                                            decodeString(paramTypeOffset, firstTypeSeed, paramTypeLength, decodedFirstType);
                                            callTypes[0] = Class.forName((String) decodedFirstType[0]);
                                            short secondTypeOffset = (short) 574;
                                            Object[] decodedSecondType = new Object[1];
                                            // 574 & 0xff is 62, so the second parameter type is
                                            // decoded with seed 62 and length key 200.
                                            decodeString(secondTypeOffset, (byte) (secondTypeOffset & 0xff), paramTypeLength, decodedSecondType);
                                            callTypes[1] = Class.forName((String) decodedSecondType[0]);
                                            // getMethod matches the two parameter types exactly,
                                            // so a target whose method is declared with other
                                            // types throws NoSuchMethodException, which is
                                            // rethrown through sneakyThrow.
                                            value = ownerClass.getMethod(callName, callTypes).invoke(target, callArgs);
                                            break pushValue;
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    }
                                case -8:
                                    {
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(4);
                                        result = ((AuthenticationRequestParameters) sm.stackValue)
                                                .getSDKTransactionID();
                                        break;
                                    }
                                case -7:
                                    result = "sdkTransID";
                                    break;
                                case -6:
                                    {
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(4);
                                        // Pushes the challengeRequest field of whichever request
                                        // object sits on the machine's stack.
                                        result = ((ChallengeRequest) sm.stackValue).challengeRequest;
                                        break;
                                    }
                                case -5:
                                    {
                                        sm.argCount = 2;
                                        sm.step(3);
                                        sm.step(4);
                                        // The first stacked value is the request that receives the
                                        // JSON, and the second is the JSONObject stored into it.
                                        // This store is the method's lasting effect.
                                        ChallengeRequest request = (ChallengeRequest) sm.stackValue;
                                        sm.step(4);
                                        request.challengeRequest = (JSONObject) sm.stackValue;
                                        break instruction;
                                    }
                                case -4:
                                    {
                                        sm.argCount = 2;
                                        sm.step(3);
                                        sm.step(4);
                                        // Util.createMessage receives the two stacked strings in
                                        // the order they were read.
                                        String messageType = (String) sm.stackValue;
                                        sm.step(4);
                                        result = Util.createMessage(messageType,
                                                (String) sm.stackValue);
                                        break;
                                    }
                                case -3:
                                    {
                                        sm.argCount = 1;
                                        sm.step(3);
                                        sm.step(4);
                                        result = ((AuthenticationRequestParameters) sm.stackValue)
                                                .getMessageVersion();
                                        break;
                                    }
                                case -2:
                                    result = "CReq";
                                    break;
                                case -1:
                                    i = 28;
                                    continue;
                                default:
                                    break instruction;
                            }
                            // Values from the plain-break cases take this path and are handed back
                            // to the machine through step(1).
                            sm.returnValue = result;
                            sm.step(1);
                            break instruction;
                        }
                        // Values from cases that break to pushValue take this path, which is
                        // equivalent to the path above.
                        sm.returnValue = value;
                        sm.step(1);
                        break instruction;
                    }
                    // Counts from the slot cases are passed to step(12) through argCount rather
                    // than as a returned value.
                    sm.argCount = count;
                    sm.step(12);
                }
                i = next;
            }
        } catch (Throwable thrown) {
            // Every exception, checked or not, leaves the method unchanged through sneakyThrow, so
            // callers see the original type, not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a shorter opcode program that reads a request's challengeRequest field and, on opcode
     * -5, returns the JSONObject left in stackValue. It uses the same program-loading steps and
     * slot opcodes as createChallengeRequest, but with different case numbers and jump targets.
     */
    @Override
    public JSONObject getJSON() {
        try {
            // The machine is built from this request alone, because the program reads no
            // parameters.
            ChallengeRequestStateMachine sm = new ChallengeRequestStateMachine(this);
            byte[] bytes = encodedBytes;
            byte programSeed = (byte) bytes[64];
            int i = 0;
            // The program text sits at fixed offset 431. Its length key is table byte 0 minus 1,
            // and its seed is table byte 64, as in createChallengeRequest.
            short programLength = (short) (bytes[0] - 1);
            Object[] decoded = new Object[1];
            decodeString((short) 431, programSeed, programLength, decoded);
            String encodedProgram = (String) decoded[0];
            short sharedOffset = (short) 395;
            byte argumentSeed = (byte) bytes[58];
            Object[] decodedArgument = new Object[1];
            decodeString(sharedOffset, argumentSeed, (short) (argumentSeed | 0xd7), decodedArgument);
            String programArgument = (String) decodedArgument[0];
            short paramTypeOffset;
            short paramTypeLength;
            Object[] parts;
            try {
                Object[] invokeArgs = {programArgument};
                paramTypeOffset = (short) 589;
                byte classSeed = (byte) (bytes[403] - 1);
                paramTypeLength = (short) 200;
                Object[] decodedClass = new Object[1];
                decodeString(paramTypeOffset, classSeed, paramTypeLength, decodedClass);
                Class<?> targetClass = Class.forName((String) decodedClass[0]);
                Object[] decodedMethod = new Object[1];
                decodeString((short) 552, (byte) 71, (short) 211, decodedMethod);
                String methodName = (String) decodedMethod[0];
                Class[] paramTypes = new Class[1];
                byte paramSeed = (byte) (bytes[403] - 1);
                Object[] decodedParamType = new Object[1];
                decodeString(paramTypeOffset, paramSeed, paramTypeLength, decodedParamType);
                paramTypes[0] = Class.forName((String) decodedParamType[0]);
                parts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(encodedProgram, invokeArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] program = new int[parts.length];
            int partIndex = 0;
            // This is the same two-step conversion as in createChallengeRequest. Resetting i to 0
            // on each pass leaves the interpreter starting at opcode 0.
            while (partIndex < parts.length) {
                Object part = parts[partIndex];
                byte[] table;
                short boxLength;
                Object boxed;
                try {
                    Object[] convertArgs = {part};
                    table = encodedBytes;
                    byte boxSeed = (byte) (table[403] - 1);
                    boxLength = (short) 199;
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    short convertOffset = (short) table[58];
                    Object[] decodedConvert = new Object[1];
                    decodeString(convertOffset, (byte) (convertOffset | 0x4a), (short) 209, decodedConvert);
                    String convertName = (String) decodedConvert[0];
                    Class[] convertTypes = new Class[1];
                    byte convertTypeSeed = (byte) (table[403] - 1);
                    Object[] decodedConvertType = new Object[1];
                    decodeString(paramTypeOffset, convertTypeSeed, paramTypeLength, decodedConvertType);
                    convertTypes[0] = Class.forName((String) decodedConvertType[0]);
                    boxed = boxClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int opcode;
                try {
                    byte boxSeed = (byte) (table[403] - 1);
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    short readOffset = (short) table[10];
                    byte readSeed = (byte) table[563];
                    Object[] decodedRead = new Object[1];
                    decodeString(readOffset, readSeed, (short) 208, decodedRead);
                    opcode = (Integer) boxClass.getMethod((String) decodedRead[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                program[partIndex] = opcode;
                partIndex++;
                i = 0;
            }
            // Runs the decoded opcode program on the state machine
            while (true) {
                int next = i + 1;
                int count;
                // Here each case performs its action directly and breaks to the shared i = next at
                // the bottom, instead of using labeled blocks.
                switch (sm.step(program[i])) {
                    case -15:
                        i = 9;
                        continue;
                    case -14:
                        i = 38;
                        continue;
                    case -13:
                        {
                            sm.step(23);
                            if (sm.flag == 0) {
                                // Setting next instead of continuing reaches opcode 37 by the same
                                // route, because i takes next after the switch.
                                next = 37;
                            }
                            break;
                        }
                    case -12:
                        {
                            sm.argCount = 1;
                            sm.step(3);
                            sm.step(21);
                            debuggableSlot = sm.flag;
                            break;
                        }
                    case -11:
                        {
                            // Passes the static rootedSlot to step(12) as the argument count, as
                            // in createChallengeRequest.
                            count = ChallengeRequest210.rootedSlot;
                            sm.argCount = count;
                            sm.step(12);
                            break;
                        }
                    case -10:
                        i = 1;
                        continue;
                    case -9:
                        i = 28;
                        continue;
                    case -8:
                        {
                            sm.step(34);
                            if (sm.flag == 0) {
                                // Conditional jump after step(34): a zero flag moves to opcode 27.
                                next = 27;
                            }
                            break;
                        }
                    case -7:
                        {
                            sm.argCount = 1;
                            sm.step(3);
                            sm.step(21);
                            // Writes a new flag into the static rootedSlot, which later calls and
                            // other methods will read.
                            ChallengeRequest210.rootedSlot = sm.flag;
                            break;
                        }
                    case -6:
                        {
                            // Passes the static debuggableSlot to step(12) as the argument count.
                            count = debuggableSlot;
                            sm.argCount = count;
                            sm.step(12);
                            break;
                        }
                    case -5:
                        {
                            // The only normal exit. After step(36), stackValue must hold a
                            // JSONObject; anything else makes the cast throw ClassCastException.
                            sm.step(36);
                            return (JSONObject) sm.stackValue;
                        }
                    case -4:
                        i = 11;
                        continue;
                    case -3:
                        i = 29;
                        continue;
                    case -2:
                        {
                            sm.argCount = 1;
                            sm.step(3);
                            sm.step(4);
                            // Pushes the stacked request's challengeRequest field back to the
                            // machine through step(1).
                            sm.returnValue = ((ChallengeRequest) sm.stackValue).challengeRequest;
                            sm.step(1);
                            break;
                        }
                    case -1:
                        i = 4;
                        continue;
                    default:
                        break;
                }
                i = next;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs an opcode program that can build a ChallengeSchemaSource210 from five stacked strings
     * and return it on opcode -14. It can also log "Invalid challenge request" through LOG and
     * make reflective calls. Each opcode runs inside its own try, so a thrown exception can be
     * sent to a handler opcode instead of ending the method.
     */
    @Override
    public SchemaSource getSchemaSource(String sourceName) {
        try {
            // The machine receives this request and the requested source name.
            ChallengeRequestStateMachine sm = new ChallengeRequestStateMachine(this, sourceName);
            byte[] bytes = encodedBytes;
            byte programSeed = (byte) bytes[64];
            // The length key is the negation of table byte 407, and the program text sits at fixed
            // offset 228.
            short programLength = (short) -bytes[407];
            Object[] decoded = new Object[1];
            decodeString((short) 228, programSeed, programLength, decoded);
            String encodedProgram = (String) decoded[0];
            short sharedOffset = (short) 395;
            byte argumentSeed = (byte) bytes[58];
            Object[] decodedArgument = new Object[1];
            decodeString(sharedOffset, argumentSeed, (short) (argumentSeed | 0xd7), decodedArgument);
            String programArgument = (String) decodedArgument[0];
            short paramTypeOffset;
            short paramTypeLength;
            Object[] parts;
            try {
                Object[] invokeArgs = {programArgument};
                paramTypeOffset = (short) 589;
                byte classSeed = (byte) (bytes[403] - 1);
                paramTypeLength = (short) 200;
                Object[] decodedClass = new Object[1];
                decodeString(paramTypeOffset, classSeed, paramTypeLength, decodedClass);
                Class<?> targetClass = Class.forName((String) decodedClass[0]);
                Object[] decodedMethod = new Object[1];
                decodeString((short) 552, (byte) 71, (short) 211, decodedMethod);
                String methodName = (String) decodedMethod[0];
                Class[] paramTypes = new Class[1];
                byte paramSeed = (byte) (bytes[403] - 1);
                Object[] decodedParamType = new Object[1];
                decodeString(paramTypeOffset, paramSeed, paramTypeLength, decodedParamType);
                paramTypes[0] = Class.forName((String) decodedParamType[0]);
                parts = (Object[]) targetClass.getMethod(methodName, paramTypes).invoke(encodedProgram, invokeArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int[] program = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                Object part = parts[i];
                byte[] table;
                short boxLength;
                Object boxed;
                try {
                    Object[] convertArgs = {part};
                    table = encodedBytes;
                    byte boxSeed = (byte) (table[403] - 1);
                    boxLength = (short) 199;
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    short convertOffset = (short) table[58];
                    Object[] decodedConvert = new Object[1];
                    decodeString(convertOffset, (byte) (convertOffset | 0x4a), (short) 209, decodedConvert);
                    String convertName = (String) decodedConvert[0];
                    Class[] convertTypes = new Class[1];
                    byte convertTypeSeed = (byte) (table[403] - 1);
                    Object[] decodedConvertType = new Object[1];
                    decodeString(paramTypeOffset, convertTypeSeed, paramTypeLength, decodedConvertType);
                    convertTypes[0] = Class.forName((String) decodedConvertType[0]);
                    boxed = boxClass.getMethod(convertName, convertTypes).invoke(null, convertArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int opcode;
                try {
                    byte boxSeed = (byte) (table[403] - 1);
                    Object[] decodedBoxClass = new Object[1];
                    decodeString(sharedOffset, boxSeed, boxLength, decodedBoxClass);
                    Class<?> boxClass = Class.forName((String) decodedBoxClass[0]);
                    short readOffset = (short) table[10];
                    byte readSeed = (byte) table[563];
                    Object[] decodedRead = new Object[1];
                    decodeString(readOffset, readSeed, (short) 208, decodedRead);
                    opcode = (Integer) boxClass.getMethod((String) decodedRead[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                program[i] = opcode;
            }
            // Runs the decoded opcode program on the state machine
            int i = 0;
            while (true) {
                int next = i + 1;
                // Wrapping a single step means any exception, including one thrown on purpose by
                // opcode -21, reaches the handler mapping below with next still pointing past the
                // failing opcode.
                try {
                    switch (sm.step(program[i])) {
                        case -23:
                            i = 45;
                            continue;
                        case -22:
                            {
                                // This is a two-way jump: after step(50), a nonzero flag moves to
                                // opcode 29 and a zero flag moves to opcode 41.
                                sm.step(50);
                                if (sm.flag != 0) {
                                    i = 29;
                                    continue;
                                }
                                i = 41;
                                continue;
                            }
                        case -21:
                            {
                                sm.step(36);
                                // The throwable left in stackValue is thrown inside the try, so it
                                // goes through the same handler mapping as any other failure.
                                throw (Throwable) sm.stackValue;
                            }
                        case -20:
                            i = 46;
                            continue;
                        case -19:
                            i = 48;
                            continue;
                        case -18:
                            {
                                sm.step(23);
                                // Conditional jump after step(23): a zero flag moves to opcode 39.
                                if (sm.flag == 0) {
                                    i = 39;
                                    continue;
                                }
                                break;
                            }
                        case -17:
                            {
                                sm.argCount = 1;
                                sm.step(3);
                                sm.step(21);
                                debuggableSlot = sm.flag;
                                break;
                            }
                        case -16:
                            {
                                // Passes the static rootedSlot to step(12) as the argument count.
                                sm.argCount = ChallengeRequest210.rootedSlot;
                                sm.step(12);
                                break;
                            }
                        case -15:
                            i = 1;
                            continue;
                        case -14:
                            {
                                sm.step(36);
                                // Normal exit. After step(36), stackValue must hold a
                                // SchemaSource, or the cast throws ClassCastException.
                                return (SchemaSource) sm.stackValue;
                            }
                        case -13:
                            {
                                sm.argCount = 2;
                                sm.step(3);
                                sm.step(4);
                                // Reads a logger and then a message from the stack. Opcodes -11
                                // and -12 push LOG and "Invalid challenge request", so the program
                                // can log that error.
                                Logger logger = (Logger) sm.stackValue;
                                sm.step(4);
                                logger.error((String) sm.stackValue);
                                break;
                            }
                        case -12:
                            {
                                sm.returnValue = "Invalid challenge request";
                                sm.step(1);
                                break;
                            }
                        case -11:
                            {
                                sm.returnValue = LOG;
                                sm.step(1);
                                break;
                            }
                        case -10:
                            i = 31;
                            continue;
                        case -9:
                            {
                                Object schemaState = ChallengeSchemaSource210.classState;
                                // Reads five stacked strings in order and passes them unchanged as
                                // the constructor's five arguments.
                                sm.argCount = 5;
                                sm.step(3);
                                sm.step(4);
                                String first = (String) sm.stackValue;
                                sm.step(4);
                                String second = (String) sm.stackValue;
                                sm.step(4);
                                String third = (String) sm.stackValue;
                                sm.step(4);
                                String fourth = (String) sm.stackValue;
                                sm.step(4);
                                String fifth = (String) sm.stackValue;
                                // The new schema source is handed back through step(1), and opcode
                                // -14 can then return it.
                                sm.returnValue = new ChallengeSchemaSource210(first, second,
                                        third, fourth, fifth);
                                sm.step(1);
                                break;
                            }
                        case -8:
                            {
                                sm.returnValue = "threeDSServerTransID";
                                sm.step(1);
                                break;
                            }
                        case -7:
                            {
                                sm.argCount = 2;
                                sm.step(3);
                                sm.step(4);
                                // Reads a target and a single argument, then calls a one-parameter
                                // method found by reflection on the same owner class as opcode -9
                                // in createChallengeRequest.
                                Object target = sm.stackValue;
                                sm.step(4);
                                Object argument = sm.stackValue;
                                Object callResult;
                                try {
                                    Object[] callArgs = {argument};
                                    Object[] decodedOwner = new Object[1];
                                    decodeString((short) 556, (byte) 67, (short) 197, decodedOwner);
                                    Class<?> ownerClass = Class.forName((String) decodedOwner[0]);
                                    Object[] decodedName = new Object[1];
                                    // The method name uses fixed inputs (offset 387, seed 59,
                                    // length key 207), which gives a 9-byte name.
                                    decodeString((short) 387, (byte) 59, (short) 207, decodedName);
                                    String callName = (String) decodedName[0];
                                    Class[] callTypes = new Class[1];
                                    byte callTypeSeed = (byte) (encodedBytes[403] - 1);
                                    Object[] decodedCallType = new Object[1];
                                    decodeString(paramTypeOffset, callTypeSeed, paramTypeLength, decodedCallType);
                                    callTypes[0] = Class.forName((String) decodedCallType[0]);
                                    callResult = ownerClass.getMethod(callName, callTypes).invoke(target, callArgs);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                sm.returnValue = callResult;
                                sm.step(1);
                                break;
                            }
                        case -6:
                            {
                                sm.returnValue = "";
                                sm.step(1);
                                break;
                            }
                        case -5:
                            {
                                sm.argCount = 1;
                                sm.step(3);
                                sm.step(4);
                                sm.returnValue = ((ChallengeRequest) sm.stackValue).challengeRequest;
                                sm.step(1);
                                break;
                            }
                        case -4:
                            {
                                sm.argCount = 1;
                                sm.step(3);
                                sm.step(4);
                                sm.returnValue = ((AuthenticationRequestParameters) sm.stackValue)
                                        .getSDKTransactionID();
                                sm.step(1);
                                break;
                            }
                        case -3:
                            {
                                sm.argCount = 1;
                                sm.step(3);
                                sm.step(4);
                                sm.returnValue = ((AuthenticationRequestParameters) sm.stackValue)
                                        .getMessageVersion();
                                sm.step(1);
                                break;
                            }
                        case -2:
                            {
                                sm.argCount = 1;
                                sm.step(3);
                                sm.step(4);
                                // Pushes the authParams field of the stacked request.
                                sm.returnValue = ((ChallengeRequest) sm.stackValue).authParams;
                                sm.step(1);
                                break;
                            }
                        case -1:
                            i = 25;
                            continue;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Routes the exception to the program's handler range, otherwise rethrows it
                    short handlerTypeOffset = (short) (emulatorKey | 0x104);
                    // With emulatorKey at 153, the handler type is decoded at offset 153 | 0x104 =
                    // 413, with length key 197.
                    byte handlerTypeSeed = (byte) (encodedBytes[403] - 1);
                    Object[] decodedHandlerType = new Object[1];
                    decodeString(handlerTypeOffset, handlerTypeSeed, (short) 197, decodedHandlerType);
                    // An exception of the decoded type thrown while next is between 1 and 19
                    // resumes at opcode 19. For example, a failure at opcode 5 gives next 6, which
                    // sends it to 19.
                    if (Class.forName((String) decodedHandlerType[0]).isInstance(e) && next >= 1 && next <= 19) {
                        next = 19;
                    } else {
                        // Otherwise, only a failure with next between 42 and 45 is handled, and it
                        // resumes at opcode 40. For example, a failure at opcode 42 gives next 43,
                        // which sends it to 40. Every other exception is rethrown.
                        if (next < 42 || next > 45) {
                            throw e;
                        }
                        next = 40;
                    }
                    // The caught exception is handed to the program through returnValue and
                    // step(52) before the jump, so the handler opcodes can read it.
                    sm.returnValue = e;
                    sm.step(52);
                }
                i = next;
            }
        } catch (Throwable thrown) {
            // Exceptions the handler mapping does not absorb leave the method with their original
            // type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so checked exceptions propagate without being
     * declared. The method never returns; the RuntimeException return type only lets callers write
     * throw sneakyThrow(t) so the compiler treats that path as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
