/*
 * Builds a schema and decides whether a set of JSON values needs validating, by running a command
 * loop over a LanguageOverrideProvider. Both methods first decode a method name and its arguments
 * from the shared byte table and call that method reflectively to get an array. They turn each
 * element of the array into an int, then pass those ints one at a time to the provider's step
 * method, whose return code picks a jump, a reflective call or a field operation. Values move
 * between the loop and the provider through its slot, intSlot, objSlot and result fields. The
 * static table, seedA, flagA and flagB are shared by both methods and by every instance.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Each public method builds its own LanguageOverrideProvider, so provider state lasts only for one
 * call. The static fields are not reset between calls, so state carried in flagA and flagB stays
 * behind after each run.
 */
public class UIType4ChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource {
    /**
     * Key that some decode calls combine with a constant. loadData sets it, and changing it
     * afterwards changes the names those decodes produce.
     */
    public static int seedA = 0;
    /**
     * Byte table that every decodeString call and every table-indexed key reads. It stays null
     * until loadData assigns it.
     */
    public static byte[] data = null;
    /**
     * Integer shared across runs. Some commands hand it to the provider, and in shouldValidate
     * another command overwrites it with a value read back from the provider.
     */
    private static int flagA;
    /**
     * Companion to flagA. Its start value is 1, and createSchema and shouldValidate can each
     * overwrite it with a value read back from the provider.
     */
    private static int flagB;

    static {
        // The table must be filled before flagA and flagB get their start values and before any
        // method can decode a name, so this call comes first in the initializer.
        loadData();
        flagA = 0;
        flagB = 1;
    }

    // Decodes a string from the data table and stores it in sink[0].
    private static void decodeString(int seed, short keyA, short keyB, Object[] sink) {
        // Starting read position in the table. It is incremented before each read, so the first
        // payload byte used is the one at 410 - keyB.
        int idx = 409 - keyB;
        byte[] payload = data;
        // The first output byte is this value itself. Each later byte subtracts the next table
        // byte from the running total, so every character depends on all the bytes read before it.
        int acc = 118 - keyA;
        // Output length. The seed must be below 782: a seed of 782 gives a zero-length array that
        // fails on the first store, and a larger seed gives a negative array size. For example, a
        // seed of 779 yields three characters and reads two table bytes.
        int count = 782 - seed;
        byte[] decoded = new byte[count];
        int i = 0;
        // This adjustment changes only the first output value. With a null table the loop can
        // finish only when count is 1, because any later step reads payload.
        if (payload == null) {
            acc += -idx;
        }
        // The length test comes after the store and before the next read, so decoding n characters
        // reads n - 1 table bytes.
        while (true) {
            int next = i + 1;
            decoded[i] = (byte) acc;
            idx++;
            if (next == count) {
                // The hibyte constructor maps each byte to a char with a zero high byte. Any byte
                // value therefore gives one char in the range 0 to 255, with no charset decoding.
                sink[0] = new String(decoded, 0);
                return;
            }
            // Subtraction runs in int and the result is cast to a byte when stored, so overflow
            // wraps modulo 256 rather than failing.
            acc += -payload[idx];
            i = next;
        }
    }

    /**
     * Package-private and callable again. A second call replaces the table and resets seedA, and
     * this affects every later decode in both methods.
     */
    static void loadData() {
        try {
            byte[] data2 = new byte[1191];
            // Copies exactly 1191 bytes from the ISO-8859-1 encoding of a string literal. That
            // encoding maps each char up to 255 to one byte, so the byte count equals the char
            // count.
            System.arraycopy("".getBytes("ISO-8859-1"), 0, data2, 0, 1191);
            data = data2;
            // seedA is set only after data is assigned, so a failure in the copy leaves both
            // fields as they were.
            seedA = 83;
        } catch (Throwable t) {
            // Any failure here escapes the static initializer unchecked, so the class fails to
            // initialize.
            throw sneakyThrow(t);
        }
    }

    @Override
    public Schema createSchema() throws IOException {
        try {
            // The provider receives this instance, and commands later read it back through
            // objSlot, for example to call getSchema or addSchemaField on it.
            LanguageOverrideProvider lop = new LanguageOverrideProvider(this);
            byte targetKey = (byte) 73;
            Object[] targetOut = new Object[1];
            // The second key widens the byte to a short before the OR, so the low bits of the
            // constant combine with the byte's bits.
            decodeString((short) 518, targetKey, (short) (targetKey | 0x106), targetOut);
            String target = (String) targetOut[0];
            byte argumentKey = (byte) 74;
            Object[] argumentOut = new Object[1];
            // The same seed and keys appear in shouldValidate, so both methods pass the same
            // argument string to the reflective call below.
            decodeString((short) 781, argumentKey, (short) (argumentKey | 0x115), argumentOut);
            String argument = (String) argumentOut[0];
            short typeSeed;
            Object[] result;
            try {
                Object[] in = {argument};
                // typeSeed is set inside the try but is read by later lookups in the loop and in
                // the command cases. The compiler accepts this because the catch always rethrows.
                typeSeed = (short) 766;
                byte[] table = data;
                byte classKeyA = (byte) table[93];
                short classKeyB = (short) table[46];
                Object[] classOut = new Object[1];
                decodeString(typeSeed, classKeyA, classKeyB, classOut);
                Class<?> type = Class.forName((String) classOut[0]);
                byte nameKey = (byte) table[41];
                Object[] nameOut = new Object[1];
                decodeString((short) 777, nameKey, (short) 72, nameOut);
                String methodName = (String) nameOut[0];
                byte paramKeyA = (byte) table[93];
                short paramKeyB = (short) table[46];
                Class<?>[] params = new Class<?>[1];
                Object[] paramOut = new Object[1];
                decodeString(typeSeed, paramKeyA, paramKeyB, paramOut);
                params[0] = Class.forName((String) paramOut[0]);
                // Calls a one-parameter instance method on the decoded target string, passing the
                // decoded argument. The result is cast to Object[], so a method returning any
                // other type fails here with ClassCastException.
                result = (Object[]) type.getMethod(methodName, params).invoke(target, in);
            } catch (Throwable e) {
                // Replaces a reflection wrapper with the exception the invoked method threw. A
                // throwable that has no cause, such as a lookup failure, propagates as it is.
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // One int per array element. If the array is empty, the first read of cmds in the loop
            // throws, and because that index falls outside the handled range the exception leaves
            // the method.
            int[] cmds = new int[result.length];
            for (int i = 0; i < result.length; i++) {
                Object element = result[i];
                short wrapperSeed;
                byte[] loopTable;
                Object wrapped;
                try {
                    Object[] in = {element};
                    // Passes each element to a static one-argument method of a second decoded
                    // class, then reads an Integer from the returned object with a no-argument
                    // method on that same class.
                    wrapperSeed = (short) 765;
                    loopTable = data;
                    byte classKeyA = (byte) loopTable[93];
                    Object[] classOut = new Object[1];
                    // Both parts of the key come from the same table byte at index 93, with a
                    // constant ORed into the short form.
                    decodeString(wrapperSeed, classKeyA, (short) (classKeyA | 0x153), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    byte nameKey = (byte) loopTable[149];
                    Object[] nameOut = new Object[1];
                    decodeString((short) 775, nameKey, (short) (nameKey | 0x181), nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKeyA = (byte) loopTable[93];
                    short paramKeyB = (short) loopTable[46];
                    Class<?>[] params = new Class<?>[1];
                    Object[] paramOut = new Object[1];
                    // Reuses typeSeed and the same keys as the first lookup, so the parameter type
                    // here is the same class that received the earlier call.
                    decodeString(typeSeed, paramKeyA, paramKeyB, paramOut);
                    params[0] = Class.forName((String) paramOut[0]);
                    // A null receiver is passed, so this lookup works only if the resolved method
                    // is static.
                    wrapped = type.getMethod(methodName, params).invoke(null, in);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                int value;
                try {
                    byte classKeyA = (byte) loopTable[93];
                    Object[] classOut = new Object[1];
                    decodeString(wrapperSeed, classKeyA, (short) (classKeyA | 0x153), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    byte nameKeyA = (byte) loopTable[125];
                    // This key depends on seedA, so the name decoded here changes if seedA is
                    // changed after loadData runs.
                    short nameKeyB = (short) (seedA | 0x128);
                    Object[] nameOut = new Object[1];
                    decodeString((short) 774, nameKeyA, nameKeyB, nameOut);
                    // Passing null as the parameter types selects a no-argument method, and
                    // passing null as the arguments invokes it with none. A null return fails
                    // during unboxing.
                    value = (Integer) type.getMethod((String) nameOut[0], null).invoke(wrapped, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                cmds[i] = value;
            }

            // Runs the decoded instruction stream.
            int ic = 0;
            // A continue inside this do-while jumps to the always-true condition, so every jump
            // skips the increment at the bottom and the loop resumes at the index just assigned.
            do {
                // The fallthrough index is computed before the step so that the exception handler
                // can see which command was running.
                int oc = ic + 1;
                try {
                    // The provider receives the current command and returns a code. Only the
                    // negative codes below are handled here, and any other value moves on to the
                    // next command.
                    switch (lop.step(cmds[ic])) {
                        case -23:
                            ic = 82;
                            continue;
                        case -22:
                            lop.step(43);
                            // step(43) reports a result that chooses between two jump targets. A
                            // nonzero result goes to 32 and zero goes to 54.
                            if (lop.result != 0) {
                                ic = 32;
                                continue;
                            }
                            ic = 54;
                            continue;
                        case -21:
                            ic = 1;
                            continue;
                        case -20:
                            ic = 81;
                            continue;
                        case -19:
                            lop.step(27);
                            // A zero result from step(27) jumps, and a nonzero result runs the
                            // next command in order.
                            if (lop.result == 0) {
                                ic = 80;
                                continue;
                            }
                            break;
                        case -18: {
                            // Each case that reads operands first stores a count in intSlot and
                            // calls step(4). The count always matches the number of step(5) and
                            // step(7) reads that follow it in the case.
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(7);
                            // step(7) leaves an object in objSlot, and step(5) leaves an int in
                            // result. Each value must be copied out before the next such call
                            // overwrites it.
                            Object so = lop.objSlot;
                            int retval;
                            try {
                                byte[] table = data;
                                byte classKeyA = (byte) table[93];
                                short classKeyB = (short) table[3];
                                Object[] classOut = new Object[1];
                                decodeString(typeSeed, classKeyA, classKeyB, classOut);
                                Class<?> type = Class.forName((String) classOut[0]);
                                byte nameKeyA = (byte) -table[40];
                                short nameKeyB = (short) (table[7] - 1);
                                Object[] nameOut = new Object[1];
                                decodeString((short) 774, nameKeyA, nameKeyB, nameOut);
                                // Reads an Integer through a no-argument method on the object
                                // taken from the provider. The value is handed back by setting
                                // intSlot and calling step(15).
                                retval = (Integer) type.getMethod((String) nameOut[0], null).invoke(so, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) throw cause;
                                throw e;
                            }
                            lop.intSlot = retval;
                            lop.step(15);
                            break;
                        }
                        case -17:
                            lop.step(13);
                            // Throws the object the provider returns after step(13). Unless the
                            // command's index lies in the handled range, this leaves the method
                            // through sneakyThrow.
                            throw (Throwable) lop.objSlot;
                        case -16:
                            ic = 83;
                            continue;
                        case -15:
                            ic = 85;
                            continue;
                        case -14:
                            lop.step(27);
                            if (lop.result == 0) {
                                ic = 52;
                                continue;
                            }
                            break;
                        case -13:
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(5);
                            // Stores the provider's int result in the static flag, so a later run
                            // can see it, including a run on another instance.
                            flagB = lop.result;
                            break;
                        case -12:
                            // Hands the shared flag back to the provider as an integer operand.
                            lop.intSlot = flagA;
                            lop.step(15);
                            break;
                        case -11:
                            lop.step(13);
                            // The only normal exit from createSchema. The schema is whatever
                            // object the provider exposes after step(13), cast to Schema.
                            return (Schema) lop.objSlot;
                        case -10:
                            ic = 59;
                            continue;
                        case -9:
                            ic = 34;
                            continue;
                        case -8:
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(7);
                            // Results are handed back by assigning slot and calling step(1). The
                            // same pattern hands in the string literals in the cases below.
                            lop.slot = ((BaseSchemaSource) lop.objSlot).getSchema();
                            lop.step(1);
                            break;
                        case -7:
                            lop.slot = "challengeInfoText";
                            lop.step(1);
                            break;
                        case -6:
                            lop.slot = "challengeInfoHeader";
                            lop.step(1);
                            break;
                        case -5: {
                            lop.intSlot = 4;
                            lop.step(4);
                            lop.step(7);
                            // The operands come back in a fixed order: the schema source, then the
                            // field name, then the value, then an int that becomes the boolean
                            // flag.
                            BaseSchemaSource s = (BaseSchemaSource) lop.objSlot;
                            lop.step(7);
                            String name = (String) lop.objSlot;
                            lop.step(7);
                            Object value = lop.objSlot;
                            lop.step(5);
                            // Any nonzero int counts as true for the flag passed to
                            // addSchemaField.
                            s.addSchemaField(name, value, lop.result != 0);
                            break;
                        }
                        case -4:
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(7);
                            // Wraps the string operand with createString and hands the result back
                            // through slot.
                            lop.slot = BaseSchemaSource.createString((String) lop.objSlot);
                            lop.step(1);
                            break;
                        case -3: {
                            lop.intSlot = 2;
                            lop.step(4);
                            lop.step(5);
                            // The first int read becomes the first argument to anyString, so the
                            // order of the two step(5) calls must not change.
                            int ecode = lop.result;
                            lop.step(5);
                            lop.slot = BaseSchemaSource.anyString(ecode, lop.result);
                            lop.step(1);
                            break;
                        }
                        case -2:
                            lop.slot = "oobContinueLabel";
                            lop.step(1);
                            break;
                        case -1:
                            ic = 28;
                            continue;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // On failure the loop moves past the failing command, unless a handler takes
                    // over.
                    ic = oc;
                    // Failures of the commands at indexes 54 to 58 (next index 55 to 59) are
                    // handled. For example, a throw while running cmds[56] gives 57, so the
                    // throwable is handed to the provider through step(44) and execution resumes
                    // at 53. A throw at cmds[59] gives 60 and is rethrown.
                    if (ic >= 55 && ic <= 59) {
                        lop.slot = e;
                        lop.step(44);
                        ic = 53;
                    } else {
                        throw e;
                    }
                    continue;
                }
                ic = oc;
            } while (true);
        } catch (Throwable t) {
            // Every failure, including checked ones from reflection, leaves through sneakyThrow,
            // so callers can receive exceptions other than IOException.
            throw sneakyThrow(t);
        }
    }

    @Override
    public boolean shouldValidate(JSONObject values) {
        try {
            // This provider also receives the JSON values being checked. Otherwise it is set up
            // and used as in createSchema.
            LanguageOverrideProvider lop = new LanguageOverrideProvider(this, values);
            byte[] array = data;
            byte targetKey = array[149];
            short targetSeed = (short) targetKey;
            Object[] targetOut = new Object[1];
            // Both the seed and the keys come from one table byte, so the length of this target
            // string depends on the table contents.
            decodeString(targetSeed, (byte) (targetSeed | 0x49), (short) targetKey, targetOut);
            String target = (String) targetOut[0];
            byte argumentKey = (byte) 74;
            Object[] argumentOut = new Object[1];
            decodeString((short) 781, argumentKey, (short) (argumentKey | 0x115), argumentOut);
            String argument = (String) argumentOut[0];
            short typeSeed;
            Object[] result;
            try {
                Object[] in = {argument};
                typeSeed = (short) 766;
                byte classKeyA = (byte) array[93];
                short classKeyB = (short) array[46];
                Object[] classOut = new Object[1];
                decodeString(typeSeed, classKeyA, classKeyB, classOut);
                Class<?> type = Class.forName((String) classOut[0]);
                byte nameKey = (byte) array[41];
                Object[] nameOut = new Object[1];
                decodeString((short) 777, nameKey, (short) 72, nameOut);
                String methodName = (String) nameOut[0];
                byte paramKeyA = (byte) array[93];
                short paramKeyB = (short) array[46];
                Class<?>[] params = new Class<?>[1];
                Object[] paramOut = new Object[1];
                decodeString(typeSeed, paramKeyA, paramKeyB, paramOut);
                params[0] = Class.forName((String) paramOut[0]);
                // Same lookup as in createSchema. Only the decoded target string differs, so the
                // command array can differ too.
                result = (Object[]) type.getMethod(methodName, params).invoke(target, in);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) throw cause;
                throw e;
            }
            // Built exactly as in createSchema. An empty result array makes the first command read
            // throw, and because index 0 lies outside every handled range, that exception is
            // rethrown.
            int[] cmds = new int[result.length];
            for (int i = 0; i < result.length; i++) {
                Object element = result[i];
                short wrapperSeed;
                byte[] loopTable;
                Object wrapped;
                try {
                    Object[] in = {element};
                    wrapperSeed = (short) 765;
                    loopTable = data;
                    byte classKeyA = (byte) loopTable[93];
                    Object[] classOut = new Object[1];
                    decodeString(wrapperSeed, classKeyA, (short) (classKeyA | 0x153), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    byte nameKey = (byte) loopTable[149];
                    Object[] nameOut = new Object[1];
                    decodeString((short) 775, nameKey, (short) (nameKey | 0x181), nameOut);
                    String methodName = (String) nameOut[0];
                    byte paramKeyA = (byte) loopTable[93];
                    short paramKeyB = (short) loopTable[46];
                    Class<?>[] params = new Class<?>[1];
                    Object[] paramOut = new Object[1];
                    decodeString(typeSeed, paramKeyA, paramKeyB, paramOut);
                    params[0] = Class.forName((String) paramOut[0]);
                    wrapped = type.getMethod(methodName, params).invoke(null, in);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                int value;
                try {
                    byte classKeyA = (byte) loopTable[93];
                    Object[] classOut = new Object[1];
                    decodeString(wrapperSeed, classKeyA, (short) (classKeyA | 0x153), classOut);
                    Class<?> type = Class.forName((String) classOut[0]);
                    byte nameKeyA = (byte) loopTable[125];
                    short nameKeyB = (short) (seedA | 0x128);
                    Object[] nameOut = new Object[1];
                    decodeString((short) 774, nameKeyA, nameKeyB, nameOut);
                    value = (Integer) type.getMethod((String) nameOut[0], null).invoke(wrapped, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) throw cause;
                    throw e;
                }
                cmds[i] = value;
            }

            // Runs the decoded instruction stream.
            int ic = 0;
            // Here the loop is a plain while, so a continue goes straight to the next pass. Jumps
            // still bypass the update at the bottom.
            while (true) {
                // Next index by default. The exception handler may rewrite it to a recovery
                // target.
                int oc2 = ic + 1;
                try {
                    switch (lop.step(cmds[ic])) {
                        case -66:
                            ic = 233;
                            continue;
                        case -65: {
                            lop.step(43);
                            int code = lop.result;
                            // The test reduces to code equal to 1. A result of 1 jumps to 40 and
                            // any other value jumps to 124.
                            if (code != 0 && code == 1) {
                                ic = 40;
                                continue;
                            }
                            ic = 124;
                            continue;
                        }
                        case -64:
                            ic = 228;
                            continue;
                        case -63: {
                            lop.step(43);
                            int code = lop.result;
                            // Reduces to code equal to 63, which jumps to 25. Every other result,
                            // including 6, jumps to 196.
                            if (code != 6 && code == 63) {
                                ic = 25;
                                continue;
                            }
                            ic = 196;
                            continue;
                        }
                        case -62:
                            ic = 223;
                            continue;
                        case -61: {
                            // ic is set to 27 before the step, so it stays the target when the
                            // test below passes and the continue keeps it.
                            ic = 27;
                            lop.step(43);
                            int code = lop.result;
                            // Reduces to code equal to 54, which keeps 27. Any other result jumps
                            // to 17.
                            if (code != 20 && code == 54) {
                                continue;
                            }
                            ic = 17;
                            continue;
                        }
                        case -60:
                            ic = 218;
                            continue;
                        case -59: {
                            lop.step(43);
                            int code = lop.result;
                            if (code != 0 && code == 1) {
                                ic = 36;
                                continue;
                            }
                            ic = 151;
                            continue;
                        }
                        case -58:
                            ic = 213;
                            continue;
                        case -57:
                            // The default target 27 is set first. A nonzero result from step(43)
                            // replaces it with 172.
                            ic = 27;
                            lop.step(43);
                            if (lop.result != 0) {
                                ic = 172;
                            }
                            continue;
                        case -56:
                            ic = 208;
                            continue;
                        case -55:
                            lop.step(43);
                            // Only a result of exactly 49 goes to 29. Every other value goes to
                            // 42.
                            if (lop.result != 49) {
                                ic = 42;
                                continue;
                            }
                            ic = 29;
                            continue;
                        case -54:
                            ic = 203;
                            continue;
                        case -53:
                            lop.step(43);
                            if (lop.result != 50) {
                                ic = 59;
                                continue;
                            }
                            ic = 9;
                            continue;
                        case -52:
                            ic = 198;
                            continue;
                        case -51:
                            ic = 27;
                            lop.step(43);
                            if (lop.result != 0) {
                                ic = 17;
                            }
                            continue;
                        case -50:
                            ic = 229;
                            continue;
                        case -49:
                            ic = 231;
                            continue;
                        case -48:
                            // A zero result from step(46) jumps to 195, and a nonzero result runs
                            // the next command in order.
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 195;
                                continue;
                            }
                            break;
                        case -47:
                            ic = 38;
                            continue;
                        case -46:
                            ic = 171;
                            continue;
                        case -45:
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 170;
                                continue;
                            }
                            break;
                        case -44:
                            ic = 219;
                            continue;
                        case -43:
                            ic = 221;
                            continue;
                        case -42:
                            lop.step(27);
                            if (lop.result == 0) {
                                ic = 149;
                                continue;
                            }
                            break;
                        case -41:
                            ic = 234;
                            continue;
                        case -40:
                            ic = 236;
                            continue;
                        case -39:
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 122;
                                continue;
                            }
                            break;
                        case -38:
                            ic = 1;
                            continue;
                        case -37:
                            ic = 93;
                            continue;
                        case -36:
                            lop.step(27);
                            if (lop.result == 0) {
                                ic = 92;
                                continue;
                            }
                            break;
                        case -35:
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(5);
                            // Writes flagB from a provider result. createSchema writes this same
                            // static field, so the two methods affect each other.
                            flagB = lop.result;
                            break;
                        case -34:
                            // Reads the flagA value that this method or an earlier run left
                            // behind.
                            lop.intSlot = flagA;
                            lop.step(15);
                            break;
                        case -33:
                            ic = 224;
                            continue;
                        case -32:
                            ic = 226;
                            continue;
                        case -31:
                            lop.step(27);
                            if (lop.result == 0) {
                                ic = 69;
                                continue;
                            }
                            break;
                        case -30: {
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(7);
                            Object so = lop.objSlot;
                            int retval2;
                            try {
                                byte[] caseTable = data;
                                byte classKeyA = (byte) caseTable[93];
                                short classKeyB = (short) caseTable[3];
                                Object[] classOut = new Object[1];
                                decodeString(typeSeed, classKeyA, classKeyB, classOut);
                                Class<?> type = Class.forName((String) classOut[0]);
                                byte nameKeyA = (byte) -caseTable[40];
                                short nameKeyB = (short) (caseTable[7] - 1);
                                Object[] nameOut = new Object[1];
                                decodeString((short) 774, nameKeyA, nameKeyB, nameOut);
                                retval2 = (Integer) type.getMethod((String) nameOut[0], null).invoke(so, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) throw cause;
                                throw e;
                            }
                            lop.intSlot = retval2;
                            lop.step(15);
                            break;
                        }
                        case -29:
                            lop.step(13);
                            throw (Throwable) lop.objSlot;
                        case -28:
                            ic = 204;
                            continue;
                        case -27:
                            ic = 206;
                            continue;
                        case -26:
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 57;
                                continue;
                            }
                            break;
                        case -25:
                            lop.intSlot = 1;
                            lop.step(4);
                            lop.step(5);
                            // The only write to flagA in this class. After the static initializer,
                            // flagA changes only when this command runs.
                            flagA = lop.result;
                            break;
                        case -24:
                            // Hands the current flagB to the provider. Its value depends on
                            // whichever command last wrote it, in this method or in createSchema.
                            lop.intSlot = flagB;
                            lop.step(15);
                            break;
                        case -23:
                            lop.step(47);
                            // The only normal exit from shouldValidate. Any nonzero provider
                            // result after step(47) means true.
                            return lop.result != 0;
                        case -22:
                            ic = 70;
                            continue;
                        case -21:
                            ic = 155;
                            continue;
                        case -20:
                            ic = 94;
                            continue;
                        case -19:
                            ic = 129;
                            continue;
                        case -18:
                            ic = 214;
                            continue;
                        case -17:
                            ic = 216;
                            continue;
                        case -16:
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 24;
                                continue;
                            }
                            break;
                        case -15:
                            // Hands these string literals to the provider as field names and
                            // values to compare against.
                            lop.slot = "04";
                            lop.step(1);
                            break;
                        case -14:
                            lop.slot = "";
                            lop.step(1);
                            break;
                        case -13:
                            ic = 199;
                            continue;
                        case -12:
                            ic = 201;
                            continue;
                        case -11:
                            lop.step(27);
                            if (lop.result == 0) {
                                ic = 16;
                                continue;
                            }
                            break;
                        case -10:
                            lop.slot = "";
                            lop.step(1);
                            break;
                        case -9:
                            lop.slot = "challengeCompletionInd";
                            lop.step(1);
                            break;
                        case -8:
                            ic = 209;
                            continue;
                        case -7:
                            ic = 211;
                            continue;
                        case -6:
                            lop.step(46);
                            if (lop.result == 0) {
                                ic = 8;
                                continue;
                            }
                            break;
                        case -5: {
                            lop.intSlot = 2;
                            lop.step(4);
                            lop.step(7);
                            Object obj = lop.objSlot;
                            lop.step(7);
                            Object result5 = lop.objSlot;
                            int retval2;
                            try {
                                // The arguments must stay in the order in which the operands were
                                // read: the first object goes in slot 0 and the second in slot 1.
                                Object[] in = new Object[2];
                                in[1] = result5;
                                in[0] = obj;
                                short caseSeed = (short) 760;
                                byte[] caseTable = data;
                                byte classKeyA = (byte) caseTable[0];
                                Object[] classOut = new Object[1];
                                // The seed here does not depend on seedA, while the class key
                                // comes from the first table byte.
                                decodeString(caseSeed, classKeyA, (short) 372, classOut);
                                Class<?> type = Class.forName((String) classOut[0]);
                                byte nameKey = (byte) -caseTable[16];
                                Object[] nameOut = new Object[1];
                                decodeString((short) 776, nameKey, (short) 43, nameOut);
                                String methodName = (String) nameOut[0];
                                byte paramKeyA = (byte) caseTable[93];
                                short paramKeyB = (short) 406;
                                Class<?>[] params = new Class<?>[2];
                                Object[] firstParamOut = new Object[1];
                                // Both parameter types decode from the same seed and keys, so the
                                // static method takes two parameters of one type.
                                decodeString(caseSeed, paramKeyA, paramKeyB, firstParamOut);
                                params[0] = Class.forName((String) firstParamOut[0]);
                                byte secondParamKeyA = (byte) caseTable[93];
                                Object[] secondParamOut = new Object[1];
                                decodeString(caseSeed, secondParamKeyA, paramKeyB, secondParamOut);
                                params[1] = Class.forName((String) secondParamOut[0]);
                                // A Boolean result becomes 1 or 0 in intSlot. A null return fails
                                // during unboxing.
                                retval2 = ((Boolean) type.getMethod(methodName, params)
                                        .invoke(null, in)).booleanValue() ? 1 : 0;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) throw cause;
                                throw e;
                            }
                            lop.intSlot = retval2;
                            lop.step(15);
                            break;
                        }
                        case -4:
                            lop.slot = "CRes";
                            lop.step(1);
                            break;
                        case -3: {
                            lop.intSlot = 2;
                            lop.step(4);
                            lop.step(7);
                            Object so = lop.objSlot;
                            lop.step(7);
                            Object poi = lop.objSlot;
                            Object found;
                            try {
                                Object[] in = {poi};
                                // The seed is built from seedA, so this decoded class name also
                                // depends on loadData having set seedA.
                                short caseSeed = (short) (seedA | 0x2a8);
                                byte[] caseTable = data;
                                byte classKeyA = (byte) caseTable[11];
                                Object[] classOut = new Object[1];
                                decodeString(caseSeed, classKeyA, (short) 68, classOut);
                                Class<?> type = Class.forName((String) classOut[0]);
                                byte nameKeyA = (byte) caseTable[11];
                                short nameKeyB = (short) -caseTable[50];
                                Object[] nameOut = new Object[1];
                                decodeString((short) 773, nameKeyA, nameKeyB, nameOut);
                                String methodName = (String) nameOut[0];
                                byte paramKeyA = (byte) caseTable[93];
                                short paramKeyB = (short) caseTable[46];
                                Class<?>[] params = new Class<?>[1];
                                Object[] paramOut = new Object[1];
                                decodeString(typeSeed, paramKeyA, paramKeyB, paramOut);
                                params[0] = Class.forName((String) paramOut[0]);
                                // Calls a one-parameter instance method on the first operand,
                                // passing the second. The returned object, which may be null, is
                                // handed back through slot.
                                found = type.getMethod(methodName, params).invoke(so, in);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) throw cause;
                                throw e;
                            }
                            lop.slot = found;
                            lop.step(1);
                            break;
                        }
                        case -2:
                            lop.slot = "messageType";
                            lop.step(1);
                            break;
                        case -1:
                            ic = 31;
                            continue;
                        default:
                            break;
                    }
                } catch (Throwable e) {
                    // Recovery covers three index ranges. A failure at cmds[65] gives 66, which is
                    // in 64 to 70, and resumes at 58. A failure at cmds[126] resumes at 123, and a
                    // failure at cmds[152] resumes at 150. Anything else is rethrown.
                    if (oc2 >= 64 && oc2 <= 70) {
                        oc2 = 58;
                    } else if (oc2 >= 125 && oc2 <= 129) {
                        oc2 = 123;
                    } else {
                        if (oc2 < 152 || oc2 > 155) {
                            throw e;
                        }
                        oc2 = 150;
                    }
                    // The caught throwable goes to the provider before the jump, so the commands
                    // at the recovery target can inspect it.
                    lop.slot = e;
                    lop.step(44);
                }
                // Also runs after a handled exception, so the recovery target chosen above takes
                // effect.
                ic = oc2;
            }
        } catch (Throwable t) {
            // Checked failures leave shouldValidate unchecked through sneakyThrow, so callers
            // cannot rely on a false return for errors.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass without
        // a throws clause. The declared return type lets callers write throw before the call so
        // the compiler treats that path as ending, although the method never returns.
        throw (T) thrown;
    }
}
