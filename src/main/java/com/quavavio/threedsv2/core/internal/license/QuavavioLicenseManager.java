/*
 * Answers three license queries by overriding getStrictMode, isValidFeature and
 * isValidPaymentSystem from LicenseManagerBase. Each override decodes a program text from the
 * shared static table encodedBytes, splits it into parts and turns each part into an int opcode
 * through reflectively resolved methods. It then steps a LicenseInterpreter through those opcodes.
 * A switch on the interpreter's negative return values turns them into jumps, conditional
 * branches, reads and writes of the two static saved values, calls back into the base-class
 * checks, and the final return. The static initializer fills the table before any method runs, and
 * every failure reaches the caller unchecked through sneakyThrow.
 */
package com.quavavio.threedsv2.core.internal.license;

import android.content.Context;

public final class QuavavioLicenseManager extends LicenseManagerBase {


    /**
     * Set to 41 by initEncodedBytes and mixed into decodeString keys; for example getStrictMode
     * uses 41 + 3 = 44, which makes its program text 208 - 44 = 164 characters long.
     */
    public static int baseValue;
    /**
     * Holds 540 bytes; decodeString reads per-character deltas from it, and single entries
     * (indices 7, 8, 29, 37 and 74) also serve directly as decode seeds or starts.
     */
    public static byte[] encodedBytes;
    static {
        // Runs in textual order before the initializers of savedValueA and savedValueB below;
        // initEncodedBytes touches neither, so the order does not matter for them.
        initEncodedBytes();
    }
    /**
     * Static, so it is shared by every instance and every call; it is written by the opcode cases
     * that run 25 then 26 and read back by the cases that load it into intOperand and run 5.
     */
    private static int savedValueA = 0;
    /**
     * Same sharing rule as savedValueA; its initial value 1 is what the load cases see until a
     * store case has run.
     */
    private static int savedValueB = 1;

    /**
     * Holds no state of its own; the context goes only to the base class.
     */
    public QuavavioLicenseManager(Context context) {
        super(context);
    }

    
    @Override
    public final int getStrictMode() {
        try {
            // The interpreter gets this manager, so the program's call-back cases can reach the
            // base implementation.
            LicenseInterpreter interpreter = new LicenseInterpreter(this);
            short programKey = (short) (QuavavioLicenseManager.baseValue + 3);
            Object[] programOut = new Object[1];
            // Seed 73 and key 44 give a 164-character program, decoded from the table at start
            // index 373.
            decodeString((short) 373, programKey, (byte) 73, programOut);
            int instructionIndex = 0;
            String programText = (String) programOut[0];
            short converterStart = (short) 357;
            short nameStart = (short) 207;
            Object[] argumentOut = new Object[1];
            // The key here is 207, so the decoded argument is 208 - 207 = 1 character long; the
            // seed is 207 & 0x17a = 74.
            decodeString(converterStart, nameStart, (byte) (nameStart & 0x17a), argumentOut);
            String programArgument = (String) argumentOut[0];
            short ownerClassStart;
            short ownerClassKey;
            Object[] programParts;
            // Splits the decoded program text via reflection
            try {
                Object[] invokeArgs = {programArgument};
                ownerClassStart = (short) 342;
                ownerClassKey = (short) 192;
                byte[] sourceData = QuavavioLicenseManager.encodedBytes;
                // The seed is the negation of table entry 29, so it changes if that entry changes;
                // the same seed is reused for the parameter type below.
                byte ownerSeed = (byte) -sourceData[29];
                Object[] ownerOut = new Object[1];
                // Key 192 gives a 16-character class name.
                decodeString(ownerClassStart, ownerClassKey, ownerSeed, ownerOut);
                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                byte nameSeed = (byte) sourceData[7];
                Object[] nameOut = new Object[1];
                // Key 207 - 4 = 203 gives a 5-character method name.
                decodeString(nameStart, (short) (nameStart - 4), nameSeed, nameOut);
                String methodName = (String) nameOut[0];
                byte parameterSeed = (byte) -sourceData[29];
                Class[] parameterTypes = new Class[1];
                Object[] parameterOut = new Object[1];
                // This repeats the owner-class decode exactly, so the method looked up takes one
                // parameter of its own owner's type.
                decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                parameterTypes[0] = Class.forName((String) parameterOut[0]);
                // The method is invoked on programText itself with the one-character argument, and
                // the result must be an Object[] of parts.
                programParts = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(programText, invokeArgs);
            } catch (Throwable e) {
                // When the throwable carries a cause, as the InvocationTargetException from invoke
                // does, the cause is thrown instead, so the caller sees the exception raised
                // inside the reflected method.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The program holds one opcode per part, in the same order, so part positions are the
            // jump targets used by the switch below.
            int[] bytecodeSequence = new int[programParts.length];
            int partIndex = 0;
            // Converts every part into an opcode via reflection
            while (partIndex < programParts.length) {
                Object part = programParts[partIndex];
                byte[] sourceData;
                Object converted;
                short converterKey;
                try {
                    Object[] invokeArgs = {part};
                    int base = QuavavioLicenseManager.baseValue;
                    sourceData = QuavavioLicenseManager.encodedBytes;
                    byte converterSeed = (byte) -sourceData[29];
                    Object[] converterOut = new Object[1];
                    // The key is 41 | 0x96 = 191, so the converter class name is 208 - 191 = 17
                    // characters long.
                    decodeString(converterStart, (short) (base | 0x96), converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    byte nameSeed = (byte) sourceData[74];
                    Object[] nameOut = new Object[1];
                    // Key 201 gives a 7-character method name, looked up as a static method taking
                    // one parameter of the split owner's type.
                    decodeString((short) 211, (short) 201, nameSeed, nameOut);
                    String methodName = (String) nameOut[0];
                    byte parameterSeed = (byte) -sourceData[29];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterOut = new Object[1];
                    decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                    parameterTypes[0] = Class.forName((String) parameterOut[0]);
                    // A null target is passed because the converter method is static; it returns a
                    // boxed object rather than an int.
                    converted = converterClass.getMethod(methodName, parameterTypes).invoke(null, invokeArgs);
                    // Keeps the same key so the second decode below resolves the same converter
                    // class.
                    converterKey = (short) (base | 0x96);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte converterSeed = (byte) -sourceData[29];
                    Object[] converterOut = new Object[1];
                    decodeString(converterStart, converterKey, converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    short valueStart = (short) 217;
                    byte valueSeed = (byte) -sourceData[37];
                    Object[] valueOut = new Object[1];
                    // The key is 217 & 0x3ee = 200, so the no-argument accessor name is 8
                    // characters long; its Integer result is unboxed into the opcode.
                    decodeString(valueStart, (short) (valueStart & 0x3ee), valueSeed, valueOut);
                    intValue = (Integer) converterClass.getMethod((String) valueOut[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                bytecodeSequence[partIndex] = intValue;
                partIndex++;
            }

            // This loop exits only through case -4 or an exception. The index is post-incremented
            // before the switch, so any result without a case simply moves on to the next opcode,
            // and jump cases overwrite the index with an absolute position.
            while (true) {
                switch (interpreter.execute(bytecodeSequence[instructionIndex++])) {
                    case -1:
                        instructionIndex = 3;
                        break;
                    case -2:
                        instructionIndex = 8;
                        break;
                    case -3:
                        instructionIndex = 41;
                        break;
                    // Runs opcode 3 to produce the final value and returns the interpreter's
                    // intResult as the strict mode.
                    case -4:
                        interpreter.execute(3);
                        return interpreter.intResult;
                    case -13:
                        instructionIndex = 56;
                        break;
                    case -14:
                        instructionIndex = 1;
                        break;
                    // This is a conditional branch: opcode 28 yields a flag. For example, a result
                    // of 0 jumps to position 39, and any other value continues at the already
                    // incremented index.
                    case -7:
                        interpreter.execute(28);
                        if (interpreter.intResult == 0) {
                            instructionIndex = 39;
                        }
                        break;
                    case -8:
                        instructionIndex = 40;
                        break;
                    // Same branch shape as case -7, with test opcode 36 and target 55.
                    case -12:
                        interpreter.execute(36);
                        if (interpreter.intResult == 0) {
                            instructionIndex = 55;
                        }
                        break;
                    // Sets operand 1, then runs 25 and 26 and saves the int result in the shared
                    // savedValueB; case -10 later feeds it back.
                    case -6:
                        interpreter.intOperand = 1;
                        interpreter.execute(25);
                        interpreter.execute(26);
                        savedValueB = interpreter.intResult;
                        break;
                    // Reloads the value saved by case -11 as the operand of opcode 5.
                    case -5:
                        interpreter.intOperand = savedValueA;
                        interpreter.execute(5);
                        break;
                    case -9:
                        instructionIndex = 6;
                        break;
                    // Mirror of case -6, storing into savedValueA instead.
                    case -11:
                        interpreter.intOperand = 1;
                        interpreter.execute(25);
                        interpreter.execute(26);
                        savedValueA = interpreter.intResult;
                        break;
                    case -10:
                        interpreter.intOperand = savedValueB;
                        interpreter.execute(5);
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it lets the compiler
            // accept the method without a return after the catch.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isValidFeature(String feature) {
        try {
            LicenseInterpreter interpreter = new LicenseInterpreter(this, feature);
            byte[] sourceData = QuavavioLicenseManager.encodedBytes;
            // Table entry 74 supplies both the start and the key, so the program length is 208
            // minus that entry and the seed is the entry with bits 0x49 set.
            short programStart = (short) sourceData[74];
            short programKey = (short) programStart;
            Object[] programOut = new Object[1];
            decodeString(programStart, programKey, (byte) (programKey | 0x49), programOut);
            String programText = (String) programOut[0];
            short converterStart = (short) 357;
            short nameStart = (short) 207;
            Object[] argumentOut = new Object[1];
            // Same one-character argument as in getStrictMode, decoded with identical inputs.
            decodeString(converterStart, nameStart, (byte) (nameStart & 0x17a), argumentOut);
            String programArgument = (String) argumentOut[0];
            short ownerClassStart;
            short ownerClassKey;
            Object[] programParts;
            // Splits the decoded program text via reflection
            try {
                Object[] invokeArgs = {programArgument};
                ownerClassStart = (short) 342;
                ownerClassKey = (short) 192;
                byte ownerSeed = (byte) -sourceData[29];
                Object[] ownerOut = new Object[1];
                decodeString(ownerClassStart, ownerClassKey, ownerSeed, ownerOut);
                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                byte nameSeed = (byte) sourceData[7];
                Object[] nameOut = new Object[1];
                decodeString(nameStart, (short) (nameStart - 4), nameSeed, nameOut);
                String methodName = (String) nameOut[0];
                byte parameterSeed = (byte) -sourceData[29];
                Class[] parameterTypes = new Class[1];
                Object[] parameterOut = new Object[1];
                decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                parameterTypes[0] = Class.forName((String) parameterOut[0]);
                programParts = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(programText, invokeArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Built exactly like the opcode sequence in getStrictMode: one int per split part,
            // through the same two reflective calls.
            int[] integerArray = new int[programParts.length];
            // Converts every part into an opcode via reflection
            for (int i = 0; i < programParts.length; i++) {
                Object part = programParts[i];
                byte[] currentData;
                Object converted;
                short converterKey;
                try {
                    Object[] invokeArgs = {part};
                    int base = QuavavioLicenseManager.baseValue;
                    currentData = QuavavioLicenseManager.encodedBytes;
                    byte converterSeed = (byte) -currentData[29];
                    Object[] converterOut = new Object[1];
                    decodeString(converterStart, (short) (base | 0x96), converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    byte nameSeed = (byte) currentData[74];
                    Object[] nameOut = new Object[1];
                    decodeString((short) 211, (short) 201, nameSeed, nameOut);
                    String methodName = (String) nameOut[0];
                    byte parameterSeed = (byte) -currentData[29];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterOut = new Object[1];
                    decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                    parameterTypes[0] = Class.forName((String) parameterOut[0]);
                    converted = converterClass.getMethod(methodName, parameterTypes).invoke(null, invokeArgs);
                    converterKey = (short) (base | 0x96);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte converterSeed = (byte) -currentData[29];
                    Object[] converterOut = new Object[1];
                    decodeString(converterStart, converterKey, converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    short valueStart = (short) 217;
                    byte valueSeed = (byte) -currentData[37];
                    Object[] valueOut = new Object[1];
                    decodeString(valueStart, (short) (valueStart & 0x3ee), valueSeed, valueOut);
                    intValue = (Integer) converterClass.getMethod((String) valueOut[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                integerArray[i] = intValue;
            }

            int index = 0;
            while (true) {
                // nextIndex is fixed before the opcode runs, so the catch block below still knows
                // which position failed even when a case has already changed index.
                int nextIndex = index + 1;
                try {
                    switch (interpreter.execute(integerArray[index])) {
                        case -19:
                            index = 65;
                            continue;
                        // This is a two-way branch after test opcode 56: a nonzero result goes to
                        // position 7, and zero goes to 60.
                        case -18:
                            interpreter.execute(56);
                            if (interpreter.intResult != 0) {
                                index = 7;
                                continue;
                            }
                            index = 60;
                            continue;
                        // Opcodes 25 and 37 with operand 1 produce an object. A no-argument int
                        // method on it is called reflectively (a 16-character class name from
                        // start 327, and an 8-character method name from key 200), and the result
                        // is handed back through opcode 5.
                        case -17: {
                            interpreter.intOperand = 1;
                            interpreter.execute(25);
                            interpreter.execute(37);
                            Object target = interpreter.objectResult;
                            short targetClassStart = (short) 327;
                            int intValue;
                            try {
                                byte[] currentData = QuavavioLicenseManager.encodedBytes;
                                byte classSeed = (byte) -currentData[29];
                                Object[] classOut = new Object[1];
                                decodeString(targetClassStart, ownerClassKey, classSeed, classOut);
                                Class<?> targetClass = Class.forName((String) classOut[0]);
                                byte nameSeed = (byte) -currentData[8];
                                Object[] nameOut = new Object[1];
                                decodeString((short) 224, (short) 200, nameSeed, nameOut);
                                intValue = (Integer) targetClass.getMethod((String) nameOut[0], null).invoke(target, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            interpreter.intOperand = intValue;
                            interpreter.execute(5);
                            break;
                        }
                        // Opcode 54 yields a throwable that is thrown here inside the try, so it
                        // can reach the protected-range handler like any other failure.
                        case -16:
                            interpreter.execute(54);
                            throw (Throwable) interpreter.objectResult;
                        case -15:
                            index = 66;
                            continue;
                        case -14:
                            index = 68;
                            continue;
                        // Conditional branch: a 0 result from opcode 28 goes to position 58, and
                        // otherwise execution continues at nextIndex.
                        case -13:
                            interpreter.execute(28);
                            if (interpreter.intResult == 0) {
                                index = 58;
                                continue;
                            }
                            break;
                        // Stores into the shared savedValueB, which case -6 later reloads; the
                        // pairing matches getStrictMode but under different opcode numbers.
                        case -12:
                            interpreter.intOperand = 1;
                            interpreter.execute(25);
                            interpreter.execute(26);
                            savedValueB = interpreter.intResult;
                            break;
                        case -11:
                            interpreter.intOperand = savedValueA;
                            interpreter.execute(5);
                            break;
                        case -10:
                            index = 1;
                            continue;
                        case -9:
                            index = 34;
                            continue;
                        // Conditional branch on opcode 36: 0 goes to position 33, and otherwise
                        // execution continues.
                        case -8:
                            interpreter.execute(36);
                            if (interpreter.intResult == 0) {
                                index = 33;
                                continue;
                            }
                            break;
                        case -7:
                            interpreter.intOperand = 1;
                            interpreter.execute(25);
                            interpreter.execute(26);
                            savedValueA = interpreter.intResult;
                            break;
                        case -6:
                            interpreter.intOperand = savedValueB;
                            interpreter.execute(5);
                            break;
                        // Opcode 3 yields the verdict; any nonzero int means the feature is valid.
                        case -5:
                            interpreter.execute(3);
                            return interpreter.intResult != 0;
                        case -4:
                            index = 9;
                            continue;
                        case -3:
                            index = 35;
                            continue;
                        // With operand 2, opcode 25 prepares two objects that successive runs of
                        // opcode 37 yield: the manager, then the feature. The base-class answer is
                        // turned into 1 or 0 and handed back through opcode 5.
                        case -2: {
                            interpreter.intOperand = 2;
                            interpreter.execute(25);
                            interpreter.execute(37);
                            LicenseManagerBase manager = (LicenseManagerBase) interpreter.objectResult;
                            interpreter.execute(37);
                            String checkedFeature = (String) interpreter.objectResult;
                            // Goes through superIsValidFeature, because calling isValidFeature
                            // would re-enter this override instead of the base check.
                            interpreter.intOperand = ((QuavavioLicenseManager) manager).superIsValidFeature(checkedFeature) ? 1 : 0;
                            interpreter.execute(5);
                            break;
                        }
                        case -1:
                            index = 4;
                            continue;
                        default:
                            break;
                    }
                    // Reached only by cases that break or by the default case; every jump uses
                    // continue and so skips this.
                    index = nextIndex;
                } catch (Throwable e) {
                    // Only the protected range of the program handles exceptions
                    if (nextIndex < 61 || nextIndex > 65) {
                        throw e;
                    }
                    interpreter.pendingThrowable = e;
                    index = 59;
                    interpreter.execute(59);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isValidPaymentSystem(String paymentSystem) {
        try {
            LicenseInterpreter interpreter = new LicenseInterpreter(this, paymentSystem);
            // The key is 41 | 0x46 = 111, so the program is 208 - 111 = 97 characters long; the
            // seed 111 & 0x1d9 = 73 matches the one getStrictMode passes.
            short programKey = (short) (QuavavioLicenseManager.baseValue | 0x46);
            Object[] programOut = new Object[1];
            decodeString((short) 231, programKey, (byte) (programKey & 0x1d9), programOut);
            String programText = (String) programOut[0];
            short converterStart = (short) 357;
            short nameStart = (short) 207;
            Object[] argumentOut = new Object[1];
            decodeString(converterStart, nameStart, (byte) (nameStart & 0x17a), argumentOut);
            String programArgument = (String) argumentOut[0];
            short ownerClassStart;
            short ownerClassKey;
            Object[] programParts;
            // Splits the decoded program text via reflection
            try {
                Object[] invokeArgs = {programArgument};
                ownerClassStart = (short) 342;
                ownerClassKey = (short) 192;
                byte[] sourceData = QuavavioLicenseManager.encodedBytes;
                byte ownerSeed = (byte) -sourceData[29];
                Object[] ownerOut = new Object[1];
                decodeString(ownerClassStart, ownerClassKey, ownerSeed, ownerOut);
                Class<?> ownerClass = Class.forName((String) ownerOut[0]);
                byte nameSeed = (byte) sourceData[7];
                Object[] nameOut = new Object[1];
                decodeString(nameStart, (short) (nameStart - 4), nameSeed, nameOut);
                String methodName = (String) nameOut[0];
                byte parameterSeed = (byte) -sourceData[29];
                Class[] parameterTypes = new Class[1];
                Object[] parameterOut = new Object[1];
                decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                parameterTypes[0] = Class.forName((String) parameterOut[0]);
                programParts = (Object[]) ownerClass.getMethod(methodName, parameterTypes).invoke(programText, invokeArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Filled by the same split-then-convert steps as the other two methods, so part
            // positions are the jump targets below.
            int[] integerArray = new int[programParts.length];
            int partIndex = 0;
            // Converts every part into an opcode via reflection
            while (partIndex < programParts.length) {
                Object part = programParts[partIndex];
                byte[] sourceData;
                Object converted;
                short converterKey;
                try {
                    Object[] invokeArgs = {part};
                    int base = QuavavioLicenseManager.baseValue;
                    sourceData = QuavavioLicenseManager.encodedBytes;
                    byte converterSeed = (byte) -sourceData[29];
                    Object[] converterOut = new Object[1];
                    decodeString(converterStart, (short) (base | 0x96), converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    byte nameSeed = (byte) sourceData[74];
                    Object[] nameOut = new Object[1];
                    decodeString((short) 211, (short) 201, nameSeed, nameOut);
                    String methodName = (String) nameOut[0];
                    byte parameterSeed = (byte) -sourceData[29];
                    Class[] parameterTypes = new Class[1];
                    Object[] parameterOut = new Object[1];
                    decodeString(ownerClassStart, ownerClassKey, parameterSeed, parameterOut);
                    parameterTypes[0] = Class.forName((String) parameterOut[0]);
                    converted = converterClass.getMethod(methodName, parameterTypes).invoke(null, invokeArgs);
                    converterKey = (short) (base | 0x96);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int intValue;
                try {
                    byte converterSeed = (byte) -sourceData[29];
                    Object[] converterOut = new Object[1];
                    decodeString(converterStart, converterKey, converterSeed, converterOut);
                    Class<?> converterClass = Class.forName((String) converterOut[0]);
                    short valueStart = (short) 217;
                    byte valueSeed = (byte) -sourceData[37];
                    Object[] valueOut = new Object[1];
                    decodeString(valueStart, (short) (valueStart & 0x3ee), valueSeed, valueOut);
                    intValue = (Integer) converterClass.getMethod((String) valueOut[0], null).invoke(converted, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                integerArray[partIndex] = intValue;
                partIndex++;
            }

            int index = 0;
            while (true) {
                // Computed before the opcode runs so the handler can locate the failing position.
                int nextIndex = index + 1;
                try {
                    switch (interpreter.execute(integerArray[index])) {
                        case -13:
                            index = 27;
                            continue;
                        // Two-way branch on opcode 56: a nonzero result goes to position 1, and
                        // zero goes to 21.
                        case -12:
                            interpreter.execute(56);
                            if (interpreter.intResult != 0) {
                                index = 1;
                                continue;
                            }
                            index = 21;
                            continue;
                        // The throwable from opcode 54 is thrown inside the try, so inside the
                        // protected range it is caught and handled below.
                        case -11:
                            interpreter.execute(54);
                            throw (Throwable) interpreter.objectResult;
                        case -10:
                            index = 28;
                            continue;
                        case -9:
                            index = 30;
                            continue;
                        // Conditional branch: a 0 result from opcode 28 jumps to position 19, and
                        // otherwise execution moves on.
                        case -8:
                            interpreter.execute(28);
                            if (interpreter.intResult == 0) {
                                index = 19;
                                continue;
                            }
                            break;
                        case -7:
                            interpreter.intOperand = 1;
                            interpreter.execute(25);
                            interpreter.execute(26);
                            savedValueB = interpreter.intResult;
                            break;
                        case -6:
                            interpreter.intOperand = savedValueA;
                            interpreter.execute(5);
                            break;
                        // The program's only normal exit; a nonzero result from opcode 3 means the
                        // payment system is accepted.
                        case -5:
                            interpreter.execute(3);
                            return interpreter.intResult != 0;
                        case -4:
                            index = 10;
                            continue;
                        case -3:
                            index = 8;
                            continue;
                        // Same two-object pattern as in isValidFeature, but the base
                        // payment-system check is consulted and its answer is handed back as 1 or
                        // 0.
                        case -2: {
                            interpreter.intOperand = 2;
                            interpreter.execute(25);
                            interpreter.execute(37);
                            LicenseManagerBase manager = (LicenseManagerBase) interpreter.objectResult;
                            interpreter.execute(37);
                            String checkedPaymentSystem = (String) interpreter.objectResult;
                            interpreter.intOperand = ((QuavavioLicenseManager) manager)
                                    .superIsValidPaymentSystem(checkedPaymentSystem) ? 1 : 0;
                            interpreter.execute(5);
                            break;
                        }
                        case -1:
                            index = 5;
                            continue;
                        default:
                            break;
                    }
                    index = nextIndex;
                } catch (Throwable e) {
                    // Only the protected range of the program handles exceptions
                    if (nextIndex < 23 || nextIndex > 27) {
                        throw e;
                    }
                    interpreter.pendingThrowable = e;
                    interpreter.execute(59);
                    index = 20;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 208 - adjustedKey bytes. The first byte is 118 - keyOffset, and each
     * later byte is the previous one plus the next table delta plus 2, with deltas read from
     * startIndex + 4 onward. For example, start 207 with key 203 gives 5 bytes using table entries
     * 211 to 214. The result goes into output[0].
     */
    private static void decodeString(short startIndex, int adjustedKey, int keyOffset, Object[] output) {
        int dataIndex = startIndex + 4;
        byte[] sourceData = encodedBytes;
        // Sums are kept as int, and the later casts to byte keep only the low 8 bits, so values
        // wrap modulo 256.
        int current = 118 - keyOffset;
        // adjustedKey must be below 208, because the first byte is stored before any length check.
        int length = 208 - adjustedKey;
        byte[] decodedString = new byte[length];
        decode: {
            int step;
            int decodedIndex;
            if (sourceData == null) {
                step = current;
                decodedIndex = 0;
                current = length;
            } else {
                decodedIndex = 0;
                // A length of 1 stops here, so a one-character result reads no table entry at all.
                decodedString[decodedIndex++] = (byte) current;
                if (decodedIndex == length) {
                    break decode;
                }
                step = sourceData[dataIndex];
            }
            while (true) {
                // The step was read from the table position before dataIndex advances, so the
                // table entry used for byte k (counting from 0) is startIndex + 3 + k.
                current = current + step + 2;
                dataIndex++;
                decodedString[decodedIndex++] = (byte) current;
                if (decodedIndex == length) {
                    break;
                }
                step = sourceData[dataIndex];
            }
        }
        // With a high byte of 0, this constructor maps each byte to the char of the same unsigned
        // value, from 0 to 255, like ISO-8859-1 decoding.
        output[0] = new String(decodedString, 0);
    }

    static void initEncodedBytes() {
        try {
            // Fills a 540-byte table from a string's ISO-8859-1 bytes, one byte per char, then
            // sets baseValue to 41. Any failure is rethrown unchecked from the static initializer
            // and so aborts class initialization.
            byte[] byteArr = new byte[540];
            System.arraycopy("".getBytes("ISO-8859-1"), 0, byteArr, 0, 540);
            QuavavioLicenseManager.encodedBytes = byteArr;
            QuavavioLicenseManager.baseValue = 41;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so even checked throwables pass through
        // unchanged; the RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    /**
     * Exposes the base check to the interpreter path, since calling isValidFeature on this object
     * would dispatch back to the override.
     */
    private boolean superIsValidFeature(String feature) {
        return super.isValidFeature(feature);
    }

    /**
     * Same purpose as superIsValidFeature, for the payment-system check used by case -2 of
     * isValidPaymentSystem.
     */
    private boolean superIsValidPaymentSystem(String paymentSystem) {
        return super.isValidPaymentSystem(paymentSystem);
    }

}
