/*
 * Builds the validation schema for challenge response messages at this protocol level. The
 * constructor registers pre-validators, sub-schemas and post-validators on the inherited base
 * source, and hands the transaction ids it receives to the validators that compare against them.
 * createSchema uses decodeString to read class names, method names and a program text from the
 * static encodedData table. It reflectively turns that text into an int array of opcodes and
 * drives a SchemaInterpreter bound to this source through them. Opcode handlers hand over field
 * names and field schemas, call addSchemaField, and one of them returns the finished Schema. The
 * table is filled once by the static initializer before any of this runs, and every failure leaves
 * through rethrow unchanged.
 */
package com.quavavio.threedsv2.core.io.protocol210;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.core.io.BaseSchemaSource;
import com.quavavio.threedsv2.core.io.ChallengeOptionalFieldsValidator;
import com.quavavio.threedsv2.core.io.DuplicateDataValidator;
import com.quavavio.threedsv2.core.io.FirstNativeChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.MessageExtensionValidator;
import com.quavavio.threedsv2.core.io.MessageTypeValidator;
import com.quavavio.threedsv2.core.io.MessageVersionValidator;
import com.quavavio.threedsv2.core.io.NonFinalChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.TransactionIDValidator;
import com.quavavio.threedsv2.core.io.UIType1ChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.UIType2ChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.UIType3ChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.UIType4ChallengeSchemaSource;
import com.quavavio.threedsv2.core.io.UIType5ChallengeSchemaSource;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseSchemaSource, whose validator lists, sub-schemas and field registry this class
 * fills; the static fields below are shared by every instance and by every createSchema call.
 */
public class ChallengeSchemaSource210 extends BaseSchemaSource {
    /**
     * Set to 102 once loadEncodedData finishes; case -50 ORs it with 0x318 to get a decodeString
     * length, 102 | 792 = 894, which yields a 19-character class name.
     */
    public static int decodeMask;
    /**
     * Must hold the loaded table before any decodeString or createSchema call; besides the ranges
     * decodeString reads, createSchema reads single bytes at indices 0, 55, 114, 937, 951, 966,
     * 986 and 1000 as seeds, offsets and lengths.
     */
    public static byte[] encodedData;
    public static Object classState;
    /**
     * Written by opcode -65 with the int it reads from the interpreter; being static, the value
     * outlives the createSchema call that set it.
     */
    private static int savedInt;
    /**
     * Operand that opcode -64 hands to execute(8); fixed at 1 by the static initializer.
     */
    private static int defaultOperand;

    static {
        // Runs once per class load in textual order: the defaults set here are then overwritten by
        // loadEncodedData, so decodeMask ends as 102 and encodedData as the loaded table.
        decodeMask = 0;
        encodedData = null;
        loadEncodedData();
        // Set after loading, so these values do not depend on loadEncodedData; defaultOperand must
        // hold 1 before any createSchema call reaches opcode -64.
        savedInt = 0;
        defaultOperand = 1;
    }

    /**
     * Only wires validators and sub-schemas; no schema is built here, that happens in
     * createSchema. The version, the SDK id and the three server, DS and ACS ids go straight into
     * the validators that compare incoming messages against them, so each instance is tied to the
     * ids it was built with.
     */
    public ChallengeSchemaSource210(String messageVersion,
                                    String serverId,
                                    String dsTransId,
                                    String acsTransId,
                                    String sdkTransID) {
        // Pre-validators are added before any sub-schema: message type is checked first, then the
        // expected message version.
        this.addPreValidator(new MessageTypeValidator());
        this.addPreValidator( new MessageVersionValidator(messageVersion));

        // Sub-schemas for the non-final, first native and final challenge variants and for each of
        // the five UI types, registered on the base source in this order.
        this.addSubSchema(new NonFinalChallengeSchemaSource());

        this.addSubSchema(new FirstNativeChallengeSchemaSource());

        this.addSubSchema(new FinalChallengeSchemaSource210());

        this.addSubSchema(new UIType1ChallengeSchemaSource());
        this.addSubSchema(new UIType2ChallengeSchemaSource());
        this.addSubSchema(new UIType3ChallengeSchemaSource());
        this.addSubSchema(new UIType4ChallengeSchemaSource());
        this.addSubSchema(new UIType5ChallengeSchemaSource());

        // Post-validators in order: optional challenge fields, duplicate data against the SDK
        // transaction id, the three transaction ids, then message extensions.
        this.addPostValidator(new ChallengeOptionalFieldsValidator());
        this.addPostValidator(new DuplicateDataValidator(sdkTransID));
        this.addPostValidator(new TransactionIDValidator(serverId, dsTransId, acsTransId));
        this.addPostValidator(new MessageExtensionValidator());
    }

    // Decodes a string from encodedData and stores it in out[0].
    private static void decodeString(short seed, short offset, int length, Object[] out) {
        // index starts one before the first table byte read, since it is incremented before each
        // read; offset 131 starts it at 928, so the first read is data[929].
        int index = 1059 - offset;
        // The first output byte comes straight from the seed; seed 62 gives 106 (62 + 44).
        int value = seed + 44;
        byte[] data = ChallengeSchemaSource210.encodedData;
        // The output holds 913 - length bytes, so length must be at most 912 because chars[0] is
        // always written; length 912 gives one byte and reads no table byte, length 897 gives 16
        // bytes.
        byte[] chars = new byte[913 - length];
        int last = 912 - length;
        int position = -1;
        // With no table loaded, the first value is derived from index instead of from the seed.
        if (data == null) {
            value = index + -value + 3;
            position = -1;
        }
        while (true) {
            position++;
            // The running value is an int that is never reduced; the byte cast keeps only its low
            // 8 bits, which matches doing the arithmetic modulo 256.
            chars[position] = (byte) value;
            index++;
            if (position == last) {
                // The String constructor with high byte 0 maps each byte to the char with the same
                // unsigned value 0 to 255, so no charset is involved.
                out[0] = new String(chars, 0);
                return;
            }
            // Each step subtracts the next table byte and adds 3; n output bytes read n - 1 table
            // bytes from data[1060 - offset] on, so offset 131 and length 896 give 17 bytes from
            // data[929] through data[944], and 1059 - offset + 912 - length must stay below 1077.
            value = value + -data[index] + 3;
        }
    }

    /**
     * Fills encodedData from the embedded text encoded as ISO-8859-1, which maps each char 0 to
     * 255 to one byte, then sets decodeMask; any Throwable leaves unchanged through rethrow, which
     * makes class initialization fail.
     */
    static void loadEncodedData() {
        try {
            // Table size 1077; every decodeString range and every direct index read in
            // createSchema must stay inside it.
            byte[] data = new byte[1077];
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, data, 0, 1077);
            // encodedData is assigned before decodeMask.
            encodedData = data;
            decodeMask = 102;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each call builds a fresh interpreter and opcode array from the shared table, so repeated
     * calls redo the decoding and reflective parsing; IOException is declared, but any Throwable,
     * checked or not, reaches the caller unchanged through the outer catch.
     */
    @Override
    public Schema createSchema() throws IOException {
        try {
            // The interpreter is bound to this source and exchanges values with the handlers below
            // through operand, intResult, objectResult and objectValue: a handler sets operand to
            // the number of values it needs, calls execute(4), then reads each value with
            // execute(5) for an object or execute(6) for an int.
            SchemaInterpreter interpreter = new SchemaInterpreter(this);
            byte[] data = ChallengeSchemaSource210.encodedData;
            // data[0] seeds the program text, and data[114], a signed byte widened to short, is
            // its decodeString length; the offset is the seed ORed with 0x412 (1042).
            byte textSeed = (byte) data[0];
            short textLength = (short) data[114];
            Object[] textOut = new Object[1];
            decodeString(textSeed, (short) (textSeed | 0x412), textLength, textOut);
            String programText = (String) textOut[0];
            // The same byte data[114] now serves as a seed, and length 912 makes decodeString
            // return a single character whose code is the low byte of data[114] + 44.
            byte argumentSeed = (byte) data[114];
            Object[] argumentOut = new Object[1];
            decodeString(argumentSeed, (short) (argumentSeed | 0x83), (short) 912, argumentOut);
            String splitArgument = (String) argumentOut[0];
            byte commonSeed;
            short commonLength;
            Object[] tokens;
            // Every catch in this method rethrows, which is what lets the code after these try
            // blocks use commonSeed, commonLength, tokens and the other variables assigned inside
            // them.
            try {
                Object[] splitArgs = {splitArgument};
                // commonSeed 62 and commonLength 897 (a 16-character output) are reused for most
                // class-name lookups below, so both must keep these values.
                commonSeed = (byte) 62;
                short typeOffset = (short) data[55];
                commonLength = (short) 897;
                Object[] typeOut = new Object[1];
                decodeString(commonSeed, typeOffset, commonLength, typeOut);
                // Class.forName loads the class named by the decoded string; the parameter type
                // below is decoded from the same seed, offset and length, so it names this same
                // class.
                Class<?> textClass = Class.forName((String) typeOut[0]);
                byte methodSeed = (byte) 71;
                Object[] methodOut = new Object[1];
                // Seed 71 doubles as the offset; length 908 gives a five-character method name
                // built from data[989] through data[992].
                decodeString(methodSeed, (short) methodSeed, (short) 908, methodOut);
                String methodName = (String) methodOut[0];
                short paramOffset = (short) data[55];
                Class[] paramTypes = new Class[1];
                Object[] paramOut = new Object[1];
                decodeString(commonSeed, paramOffset, commonLength, paramOut);
                paramTypes[0] = Class.forName((String) paramOut[0]);
                // Calls the named public one-parameter method on programText with the
                // one-character string as its argument; the result must be an Object array, and
                // each element becomes one opcode.
                tokens = (Object[]) textClass.getMethod(methodName, paramTypes).invoke(programText, splitArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // One opcode per token, in token order; pc below indexes this array, so every jump
            // target must be less than tokens.length.
            int[] opcodes = new int[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                Object token = tokens[i];
                short wrapperOffset;
                short wrapperLength;
                byte[] dataCopy;
                Object boxed;
                try {
                    // Each token goes through two reflective calls on one class: a static
                    // one-parameter method, invoked with a null target, turns the token into a
                    // boxed object, then a no-argument method on that object returns the Integer
                    // that becomes the opcode.
                    Object[] parseArgs = {token};
                    wrapperOffset = (short) 131;
                    wrapperLength = (short) 896;
                    Object[] classOut = new Object[1];
                    // Offset 131 and length 896 give a 17-character class name from data[929]
                    // through data[944]; the second step re-decodes it from the same inputs, so
                    // both steps use the same class.
                    decodeString(commonSeed, wrapperOffset, wrapperLength, classOut);
                    Class<?> wrapperClass = Class.forName((String) classOut[0]);
                    Object[] methodOut = new Object[1];
                    // Offset 1056 and length 906 give a seven-character method name from data[4]
                    // through data[9].
                    decodeString((byte) 74, (short) 1056, (short) 906, methodOut);
                    String methodName = (String) methodOut[0];
                    dataCopy = ChallengeSchemaSource210.encodedData;
                    // Same seed, offset and length as the parameter-type lookup for the program
                    // text, so this method takes the same type that programText was looked up as.
                    short paramOffset = (short) dataCopy[55];
                    Class[] paramTypes = new Class[1];
                    Object[] paramOut = new Object[1];
                    decodeString(commonSeed, paramOffset, commonLength, paramOut);
                    paramTypes[0] = Class.forName((String) paramOut[0]);
                    boxed = wrapperClass.getMethod(methodName, paramTypes).invoke(null, parseArgs);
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
                    decodeString(commonSeed, wrapperOffset, wrapperLength, classOut);
                    Class<?> wrapperClass = Class.forName((String) classOut[0]);
                    // data[937] + 1 seeds an eight-character method name read from data[10]
                    // through data[16].
                    byte valueSeed = (byte) (dataCopy[937] + 1);
                    Object[] methodOut = new Object[1];
                    decodeString(valueSeed, (short) 1050, (short) 905, methodOut);
                    // Passing null to getMethod and invoke stands for empty parameter and argument
                    // lists; the Integer result is unboxed into the opcode, so a null result would
                    // throw NullPointerException.
                    intValue = (Integer) wrapperClass.getMethod((String) methodOut[0], null).invoke(boxed, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                opcodes[i] = intValue;
            }
            // Runs the opcodes on the interpreter until one returns the schema or throws.
            int pc = 0;
            // The loop ends only by the return in case -63 or by a Throwable leaving through the
            // failure check at the bottom; pc changes only through a case's jump or through
            // nextPc.
            while (true) {
                // nextPc defaults to the following opcode; case -71 overrides it with 268, and the
                // failure check below also reads it to decide whether a failure is handled.
                int nextPc = pc + 1;
                Throwable failure;
                // The nested labels choose where control goes: break advance moves to nextPc,
                // break readOperand first runs the operand-conversion block and then advances,
                // break onStepError or break onError record a failure and reach the handler check,
                // and continue jumps to the pc a case has just set.
                onError: {
                    onStepError: {
                        advance: {
                            readOperand: {
                                try {
                                    // execute runs the opcode and returns a code that selects a
                                    // handler here.
                                    switch (interpreter.execute(opcodes[pc])) {
                                        case -72:
                                            pc = 285;
                                            continue;
                                        // Jumps to 280 only when execute(43) yields 85; any other
                                        // value, 55 for example, advances to 268 instead of pc +
                                        // 1.
                                        case -71:
                                            {
                                                interpreter.execute(43);
                                                int top = interpreter.intResult;
                                                nextPc = 268;
                                                if (top != 55 && top == 85) {
                                                    pc = 280;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        // Goes to the block after the switch, which turns the next
                                        // object value into an int operand for execute(8).
                                        case -70:
                                            break readOperand;
                                        // Throws the object from execute(37); the step's catch
                                        // records it, so it is either handled by the range check
                                        // below or leaves createSchema.
                                        case -69:
                                            {
                                                interpreter.execute(37);
                                                throw (Throwable) interpreter.objectResult;
                                            }
                                        case -68:
                                            pc = 286;
                                            continue;
                                        case -67:
                                            pc = 288;
                                            continue;
                                        // Jumps to 278 when execute(42) yields 0, otherwise
                                        // advances to nextPc.
                                        case -66:
                                            {
                                                interpreter.execute(42);
                                                if (interpreter.intResult == 0) {
                                                    pc = 278;
                                                    continue;
                                                }
                                                break advance;
                                            }
                                        // Reads one int into the static savedInt; this produces no
                                        // value, so execute(2) is skipped.
                                        case -65:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(6);
                                                savedInt = interpreter.intResult;
                                                break advance;
                                            }
                                        // Cases -64 and -16 both call execute(8) with a fixed
                                        // operand, 1 and 100000 respectively, and produce no
                                        // value.
                                        case -64:
                                            {
                                                interpreter.operand = defaultOperand;
                                                interpreter.execute(8);
                                                break advance;
                                            }
                                        // The only normal exit: execute(37) supplies the finished
                                        // Schema, which is cast and returned.
                                        case -63:
                                            {
                                                interpreter.execute(37);
                                                return (Schema) interpreter.objectResult;
                                            }
                                        // Cases that only set pc and continue jump without calling
                                        // execute(2) and without using nextPc.
                                        case -62:
                                            pc = 1;
                                            continue;
                                        case -61:
                                            pc = 270;
                                            continue;
                                        // Reads one BaseSchemaSource and hands over its schema, so
                                        // a source built earlier in the run is nested into this
                                        // one.
                                        case -60:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                interpreter.objectValue = ((BaseSchemaSource) interpreter.objectResult).getSchema();
                                                break;
                                            }
                                        // Cases like this one put a fixed field-name string into
                                        // objectValue, which execute(2) after the switch then
                                        // receives.
                                        case -59:
                                            interpreter.objectValue = "psImage";
                                            break;
                                        case -58:
                                            interpreter.objectValue = "issuerImage";
                                            break;
                                        case -57:
                                            interpreter.objectValue = "extraHigh";
                                            break;
                                        case -56:
                                            interpreter.objectValue = "high";
                                            break;
                                        case -55:
                                            interpreter.objectValue = "";
                                            break;
                                        case -54:
                                            interpreter.objectValue = "medium";
                                            break;
                                        // Reads an object and then an int, in that order, for
                                        // createArray; the operand 2 must equal the number of
                                        // execute(5) and execute(6) reads that follow.
                                        case -53:
                                            {
                                                interpreter.operand = 2;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                JSONObject object = (JSONObject) interpreter.objectResult;
                                                interpreter.execute(6);
                                                interpreter.objectValue = BaseSchemaSource.createArray(object,
                                                        interpreter.intResult);
                                                break;
                                            }
                                        // Reads a JSONObject and then a JSONArray for the
                                        // two-argument createObject; cases -38 and -49 add a
                                        // second JSONObject and, for -49, a trailing int.
                                        case -52:
                                            {
                                                interpreter.operand = 2;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                JSONObject object = (JSONObject) interpreter.objectResult;
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createObject(object,
                                                        (JSONArray) interpreter.objectResult);
                                                break;
                                            }
                                        case -51:
                                            interpreter.objectValue = "messageExtension";
                                            break;
                                        // Creates an instance through the declared one-parameter
                                        // constructor of a decoded class, passing the single value
                                        // read from the interpreter.
                                        case -50:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                Object argument = interpreter.objectResult;
                                                Object instance;
                                                try {
                                                    Object[] constructorArgs = {argument};
                                                    byte[] bytes = ChallengeSchemaSource210.encodedData;
                                                    byte classSeed = (byte) bytes[1000];
                                                    // decodeMask 102 | 0x318 gives 894, so the class
                                                    // name has 19 characters; its seed data[1000] also
                                                    // serves as the offset.
                                                    short classLength = (short) (decodeMask | 0x318);
                                                    Object[] classOut = new Object[1];
                                                    decodeString(classSeed, (short) classSeed, classLength, classOut);
                                                    Class<?> type = Class.forName((String) classOut[0]);
                                                    // data[986] as the offset, with length 900 and
                                                    // commonSeed, gives a 13-character parameter-type
                                                    // name.
                                                    short paramOffset = (short) bytes[986];
                                                    Class[] paramTypes = new Class[1];
                                                    Object[] paramOut = new Object[1];
                                                    decodeString(commonSeed, paramOffset, (short) 900, paramOut);
                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                    // newInstance wraps constructor exceptions in
                                                    // InvocationTargetException, which the catch unwraps
                                                    // like the other reflective calls.
                                                    instance = type.getDeclaredConstructor(paramTypes).newInstance(constructorArgs);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                interpreter.objectValue = instance;
                                                break;
                                            }
                                        case -49:
                                            {
                                                interpreter.operand = 4;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                JSONObject object = (JSONObject) interpreter.objectResult;
                                                interpreter.execute(5);
                                                JSONArray array = (JSONArray) interpreter.objectResult;
                                                interpreter.execute(5);
                                                JSONObject secondObject = (JSONObject) interpreter.objectResult;
                                                interpreter.execute(6);
                                                interpreter.objectValue = BaseSchemaSource.createObject(object, array, secondObject,
                                                        interpreter.intResult);
                                                break;
                                            }
                                        case -48:
                                            interpreter.objectValue = "data";
                                            break;
                                        case -47:
                                            interpreter.objectValue = BaseSchemaSource.createBoolean();
                                            break;
                                        case -46:
                                            interpreter.objectValue = "criticalityIndicator";
                                            break;
                                        case -45:
                                            interpreter.objectValue = "";
                                            break;
                                        // Calls a decoded one-parameter public method on the first
                                        // value read, with the second value as its argument, and
                                        // hands over the result.
                                        case -44:
                                            {
                                                interpreter.operand = 2;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                Object target = interpreter.objectResult;
                                                interpreter.execute(5);
                                                Object argument = interpreter.objectResult;
                                                Object result;
                                                try {
                                                    Object[] callArgs = {argument};
                                                    byte[] bytes = ChallengeSchemaSource210.encodedData;
                                                    byte classSeed = (byte) bytes[1000];
                                                    short classOffset = (short) bytes[114];
                                                    Object[] classOut = new Object[1];
                                                    // The length is derived from the offset as
                                                    // classOffset | 0x37f; case -41 uses the same
                                                    // data[114] and data[1000] inputs, so both name the
                                                    // same class.
                                                    decodeString(classSeed, classOffset, (short) (classOffset | 0x37f), classOut);
                                                    Class<?> type = Class.forName((String) classOut[0]);
                                                    // Seed -data[951], offset 115 and length 910 give a
                                                    // three-character method name built from data[945]
                                                    // and data[946]; case -43 uses the same inputs and
                                                    // so calls a method of the same name.
                                                    byte methodSeed = (byte) -bytes[951];
                                                    Object[] methodOut = new Object[1];
                                                    decodeString(methodSeed, (short) 115, (short) 910, methodOut);
                                                    String methodName = (String) methodOut[0];
                                                    // Decoded from data[966] with commonSeed and
                                                    // commonLength, the same inputs the
                                                    // operand-conversion block uses for its class.
                                                    short paramOffset = (short) bytes[966];
                                                    Class[] paramTypes = new Class[1];
                                                    Object[] paramOut = new Object[1];
                                                    decodeString(commonSeed, paramOffset, commonLength, paramOut);
                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                    result = type.getMethod(methodName, paramTypes).invoke(target, callArgs);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                interpreter.objectValue = result;
                                                break;
                                            }
                                        // Two-argument version: reads the target, the first
                                        // argument and the second argument in that order; both
                                        // parameter types come from identical inputs, so they are
                                        // the same class.
                                        case -43:
                                            {
                                                interpreter.operand = 3;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                Object target = interpreter.objectResult;
                                                interpreter.execute(5);
                                                Object first = interpreter.objectResult;
                                                interpreter.execute(5);
                                                Object second = interpreter.objectResult;
                                                Object result;
                                                try {
                                                    Object[] callArgs = new Object[2];
                                                    callArgs[1] = second;
                                                    callArgs[0] = first;
                                                    Object[] classOut = new Object[1];
                                                    // Offset 91 and length 892 give a 21-character class
                                                    // name from data[969] through data[988], a different
                                                    // lookup from the one in case -44.
                                                    decodeString(commonSeed, (short) 91, (short) 892, classOut);
                                                    Class<?> type = Class.forName((String) classOut[0]);
                                                    byte[] bytes = ChallengeSchemaSource210.encodedData;
                                                    byte methodSeed = (byte) -bytes[951];
                                                    Object[] methodOut = new Object[1];
                                                    decodeString(methodSeed, (short) 115, (short) 910, methodOut);
                                                    String methodName = (String) methodOut[0];
                                                    short paramOffset = (short) bytes[966];
                                                    Class[] paramTypes = new Class[2];
                                                    Object[] paramOut = new Object[1];
                                                    decodeString(commonSeed, paramOffset, commonLength, paramOut);
                                                    paramTypes[0] = Class.forName((String) paramOut[0]);
                                                    short secondParamOffset = (short) bytes[966];
                                                    Object[] secondParamOut = new Object[1];
                                                    decodeString(commonSeed, secondParamOffset, commonLength, secondParamOut);
                                                    paramTypes[1] = Class.forName((String) secondParamOut[0]);
                                                    result = type.getMethod(methodName, paramTypes).invoke(target, callArgs);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                interpreter.objectValue = result;
                                                break;
                                            }
                                        case -42:
                                            interpreter.objectValue = "name";
                                            break;
                                        // Cases -41 and -40 each create a fresh instance with a
                                        // no-argument constructor and read no values; -41 uses the
                                        // class decoded as in case -44, and -40 a 23-character
                                        // name from offset 113 and length 890.
                                        case -41:
                                            {
                                                Object instance;
                                                try {
                                                    byte[] bytes = ChallengeSchemaSource210.encodedData;
                                                    byte classSeed = (byte) bytes[1000];
                                                    short classOffset = (short) bytes[114];
                                                    Object[] classOut = new Object[1];
                                                    decodeString(classSeed, classOffset, (short) (classOffset | 0x37f), classOut);
                                                    instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                            .newInstance(null);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                interpreter.objectValue = instance;
                                                break;
                                            }
                                        case -40:
                                            {
                                                short classOffset = (short) 113;
                                                short classLength = (short) 890;
                                                Object instance;
                                                try {
                                                    Object[] classOut = new Object[1];
                                                    decodeString(commonSeed, classOffset, classLength, classOut);
                                                    instance = Class.forName((String) classOut[0]).getDeclaredConstructor(null)
                                                            .newInstance(null);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                interpreter.objectValue = instance;
                                                break;
                                            }
                                        // Reads one JSONObject for createArray; cases -28 and -8
                                        // likewise read one String for createURLString and
                                        // createString.
                                        case -39:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createArray((JSONObject) interpreter.objectResult);
                                                break;
                                            }
                                        case -38:
                                            {
                                                interpreter.operand = 3;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                JSONObject object = (JSONObject) interpreter.objectResult;
                                                interpreter.execute(5);
                                                JSONArray array = (JSONArray) interpreter.objectResult;
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createObject(object, array,
                                                        (JSONObject) interpreter.objectResult);
                                                break;
                                            }
                                        // Reads three Strings in order for createGenericString; a
                                        // value of another type fails its cast and is treated like
                                        // any other step failure.
                                        case -37:
                                            {
                                                interpreter.operand = 3;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                String first = (String) interpreter.objectResult;
                                                interpreter.execute(5);
                                                String second = (String) interpreter.objectResult;
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createGenericString(first, second,
                                                        (String) interpreter.objectResult);
                                                break;
                                            }
                                        case -36:
                                            interpreter.objectValue = "challengeSelectInfo";
                                            break;
                                        case -35:
                                            interpreter.objectValue = "whyInfoText";
                                            break;
                                        case -34:
                                            interpreter.objectValue = "whyInfoLabel";
                                            break;
                                        case -33:
                                            interpreter.objectValue = "transStatus";
                                            break;
                                        case -32:
                                            interpreter.objectValue = "submitAuthenticationLabel";
                                            break;
                                        case -31:
                                            interpreter.objectValue = "resendInformationLabel";
                                            break;
                                        case -30:
                                            interpreter.objectValue = "oobContinueLabel";
                                            break;
                                        case -29:
                                            interpreter.objectValue = "oobAppLabel";
                                            break;
                                        case -28:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createURLString((String) interpreter.objectResult);
                                                break;
                                            }
                                        case -27:
                                            interpreter.objectValue = "oobAppURL";
                                            break;
                                        case -26:
                                            interpreter.objectValue = "expandInfoText";
                                            break;
                                        case -25:
                                            interpreter.objectValue = "expandInfoLabel";
                                            break;
                                        case -24:
                                            interpreter.objectValue = "challengeInfoTextIndicator";
                                            break;
                                        case -23:
                                            interpreter.objectValue = "challengeInfoText";
                                            break;
                                        case -22:
                                            interpreter.objectValue = "challengeInfoLabel";
                                            break;
                                        case -21:
                                            interpreter.objectValue = "challengeInfoHeader";
                                            break;
                                        // Reads two ints for anyString, passed in the order they
                                        // were read.
                                        case -20:
                                            {
                                                interpreter.operand = 2;
                                                interpreter.execute(4);
                                                interpreter.execute(6);
                                                int firstInt = interpreter.intResult;
                                                interpreter.execute(6);
                                                interpreter.objectValue = BaseSchemaSource.anyString(firstInt,
                                                        interpreter.intResult);
                                                break;
                                            }
                                        case -19:
                                            interpreter.objectValue = "challengeAddInfo";
                                            break;
                                        case -18:
                                            interpreter.objectValue = "";
                                            break;
                                        // Reads a name String and then two ints for the
                                        // three-argument createString.
                                        case -17:
                                            {
                                                interpreter.operand = 3;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                String name = (String) interpreter.objectResult;
                                                interpreter.execute(6);
                                                int firstInt = interpreter.intResult;
                                                interpreter.execute(6);
                                                interpreter.objectValue = BaseSchemaSource.createString(name,
                                                        firstInt, interpreter.intResult);
                                                break;
                                            }
                                        case -16:
                                            {
                                                interpreter.operand = 100000;
                                                interpreter.execute(8);
                                                break advance;
                                            }
                                        case -15:
                                            interpreter.objectValue = "";
                                            break;
                                        case -14:
                                            interpreter.objectValue = "";
                                            break;
                                        case -13:
                                            interpreter.objectValue = "";
                                            break;
                                        case -12:
                                            interpreter.objectValue = "challengeCompletionInd";
                                            break;
                                        case -11:
                                            interpreter.objectValue = "";
                                            break;
                                        case -10:
                                            interpreter.objectValue = "";
                                            break;
                                        case -9:
                                            interpreter.objectValue = "";
                                            break;
                                        case -8:
                                            {
                                                interpreter.operand = 1;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                interpreter.objectValue = BaseSchemaSource.createString((String) interpreter.objectResult);
                                                break;
                                            }
                                        case -7:
                                            interpreter.objectValue = "";
                                            break;
                                        case -6:
                                            interpreter.objectValue = "";
                                            break;
                                        case -5:
                                            interpreter.objectValue = "threeDSServerTransID";
                                            break;
                                        // Registers a field: reads the target source, the field
                                        // name, its schema and an int flag, where any nonzero int
                                        // passes true; nothing is produced, so it advances without
                                        // calling execute(2).
                                        case -4:
                                            {
                                                interpreter.operand = 4;
                                                interpreter.execute(4);
                                                interpreter.execute(5);
                                                BaseSchemaSource source = (BaseSchemaSource) interpreter.objectResult;
                                                interpreter.execute(5);
                                                String fieldName = (String) interpreter.objectResult;
                                                interpreter.execute(5);
                                                Object fieldSchema = interpreter.objectResult;
                                                interpreter.execute(6);
                                                source.addSchemaField(fieldName, fieldSchema, interpreter.intResult != 0);
                                                break advance;
                                            }
                                        // createUuid and createBoolean read no values from the
                                        // interpreter.
                                        case -3:
                                            interpreter.objectValue = BaseSchemaSource.createUuid();
                                            break;
                                        case -2:
                                            interpreter.objectValue = "sdkTransID";
                                            break;
                                        case -1:
                                            pc = 264;
                                            continue;
                                        // Codes with no case advance to nextPc without calling
                                        // execute(2).
                                        default:
                                            break advance;
                                    }
                                    // Reached only by cases that leave the switch with a plain
                                    // break, after each has placed its produced value in
                                    // objectValue.
                                    interpreter.execute(2);
                                    break advance;
                                } catch (Throwable e1) {
                                    failure = e1;
                                    break onStepError;
                                }
                            }
                            // Converts the next object value to an int: one value is read, then a
                            // no-argument method of the class decoded from data[966] returns an
                            // Integer, which becomes the operand for execute(8).
                            Object boxedOperand;
                            try {
                                interpreter.operand = 1;
                                interpreter.execute(4);
                                interpreter.execute(5);
                                boxedOperand = interpreter.objectResult;
                            } catch (Throwable e1) {
                                failure = e1;
                                break onError;
                            }
                            int intValue;
                            try {
                                byte[] bytes = ChallengeSchemaSource210.encodedData;
                                short classOffset = (short) bytes[966];
                                Object[] classOut = new Object[1];
                                decodeString(commonSeed, classOffset, commonLength, classOut);
                                Class<?> type = Class.forName((String) classOut[0]);
                                byte methodSeed = (byte) bytes[937];
                                Object[] methodOut = new Object[1];
                                // data[937] seeds an eight-character method name built from
                                // data[1011] through data[1017].
                                decodeString(methodSeed, (short) 49, (short) 905, methodOut);
                                intValue = (Integer) type.getMethod((String) methodOut[0], null).invoke(boxedOperand, null);
                            } catch (Throwable e1) {
                                // Unwraps the cause as elsewhere; the inner catch lets the
                                // unwrapped exception be recorded as the step's failure rather
                                // than escape the loop.
                                try {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break onStepError;
                                }
                            }
                            try {
                                interpreter.operand = intValue;
                                interpreter.execute(8);
                            } catch (Throwable e1) {
                                failure = e1;
                                break onStepError;
                            }
                        }
                        try {
                            pc = nextPc;
                            continue;
                        } catch (Throwable e1) {
                            failure = e1;
                        }
                    }
                }
                // A failure is handled only when nextPc is 281 to 285, that is, when it arose at
                // pc 280 to 284 with the default nextPc; all others leave createSchema. A failure
                // at pc 282 gives nextPc 283 and is handled, while one at pc 290 is rethrown.
                if (nextPc < 281 || nextPc > 285) {
                    throw failure;
                }
                // A handled failure is stored in objectValue for execute(46), and the run resumes
                // at pc 279.
                interpreter.objectValue = failure;
                interpreter.execute(46);
                pc = 279;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Relies on generic erasure: the cast to T does nothing at run time and T is inferred as
     * RuntimeException at the call sites, so checked exceptions leave without the compiler
     * requiring a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(x) so the statement ends there, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
