/*
 * Builds and checks the schema for a challenge response whose UI type is 5 by running small
 * programs through a SchemaInterpreter. createSchema and shouldValidate work the same way: they
 * build strings from the shared byte table with decodeString, split one of them by reflection into
 * parts, turn each part into an int opcode, then step the interpreter over those opcodes. Negative
 * results from interpreter.step are handled here as jumps, pushes or calls, and any other result
 * moves to the next opcode. The static mode and flag fields are read and written by both methods,
 * so their values carry over between calls and across instances.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONObject;

public class UIType5ChallengeSchemaSource extends BaseSchemaSource  implements SubSchemaSource 
{
	/**
	 * Shared table read by decodeString and by fixed indexes in both interpreter methods; the
	 * static initializer fills it through initTable.
	 */
	public static byte[] data = null;
	/**
	 * Set to 65 by initTable and OR-ed or added to small numbers to form decodeString offsets,
	 * starts and seeds.
	 */
	public static int key;
	/**
	 * Starts at 0 and is written only by shouldValidate's -41 case; both methods push it to the
	 * interpreter through step(11), so createSchema sees whatever value the last shouldValidate
	 * run left.
	 */
	private static int mode;
	/**
	 * Starts at 1 and is written by createSchema's -11 case and shouldValidate's -25 case;
	 * shouldValidate pushes it in its -40 case.
	 */
	private static int flag;

	static{
	     key = 0;
	     // The table must be filled before mode and flag get their start values, because every
	     // later method reads data and key.
	     initTable();
	     mode = 0;
	     flag = 1;
	}

	/**
	 * Copies 1162 bytes from an ISO-8859-1 literal into a new array, then publishes it as data and
	 * sets key to 65; any failure is rethrown unchecked through sneakyThrow.
	 */
	static void initTable() {
    	try {
	        byte[] s = new byte[1162];
	        System.arraycopy(""
	                .getBytes("ISO-8859-1"), 0, s, 0, 1162);
	        data = s;
	        key = 65;
    	} catch (Throwable t) {
	        throw sneakyThrow(t);
	   	}
	}

    // Decodes a string from the shared byte table into res[0]
    private static void decodeString(int offset, int start, int seed, Object[] res) {
        //init
        byte[] data = UIType5ChallengeSchemaSource.data;
        // Builds res[0] from a running sum. The first output byte is seed + 44, and each later
        // byte adds the next table byte to the previous sum, starting from table index 1147 -
        // start.
        int current = seed + 44;
        // For example, a start of 1122 gives 24, so the second output byte adds data[25].
        int dataIndex = 1146 - start;
        // The output length is 853 - offset; 852 gives 1 byte and 689 gives 164 bytes, so offset
        // must stay below 853.
        int len = 853 - offset;
        byte[] value = new byte[len];
        int index;
        if (data == null) {
            index = 0;
            current = dataIndex + current;
        } else {
            index = 0;
        }
        
        //loop
        while (true) {
            // The sum is kept as an int and only truncated to a byte when it is stored, so
            // overflow past 255 simply wraps.
            value[index] = (byte) current;
            index++;
            dataIndex++;
            if (index == len) {
                //result
                res[0] = new String(value, 0);
                return;
            }
            current = data[dataIndex] + current;
        }
    }

	@Override
	public Schema createSchema() throws IOException {
		try {
			// The interpreter is bound to this source, so the -5 and -6 cases can read source
			// objects back out of it.
			SchemaInterpreter interpreter = new SchemaInterpreter(this);
			byte[] data = UIType5ChallengeSchemaSource.data;
			byte seed = (byte) data[29];
			Object[] decoded = new Object[1];
			// With offset 689 this builds a 164-character string, which is later split into the
			// opcode parts.
			decodeString((short) 689, (short) 1122, seed, decoded);
			String encoded = (String) decoded[0];
			int key = UIType5ChallengeSchemaSource.key;
			byte parameterSeed = (byte) data[102];
			Object[] decodedParameter = new Object[1];
			decodeString((short) 852, (short) (key | 8), parameterSeed, decodedParameter);
			String parameter = (String) decodedParameter[0];
			Object[] parts;
			try {
				Object[] arguments = {parameter};
				short classStart = (short) data[102];
				byte classSeed = (byte) data[8];
				Object[] decodedClass = new Object[1];
				decodeString((short) (key | 0x304), classStart, classSeed, decodedClass);
				Class<?> type = Class.forName((String) decodedClass[0]);
				short nameStart = (short) -data[12];
				Object[] decodedName = new Object[1];
				decodeString((short) 848, nameStart, (byte) (key | 6), decodedName);
				String methodName = (String) decodedName[0];
				short parameterStart = (short) data[102];
				byte parameterClassSeed = (byte) data[8];
				Class[] parameterTypes = new Class[1];
				Object[] decodedParameterClass = new Object[1];
				decodeString((short) (key | 0x304), parameterStart, parameterClassSeed, decodedParameterClass);
				parameterTypes[0] = Class.forName((String) decodedParameterClass[0]);
				// The reflective call runs on the built string with the built parameter, and its
				// result must be an Object[] of parts, one per opcode.
				parts = (Object[]) type.getMethod(methodName, parameterTypes).invoke(encoded, arguments);
			} catch (Throwable caught) {
				// Reflective calls wrap thrown exceptions, so a non-null cause is rethrown to
				// surface the original error instead of the wrapper.
				Throwable cause = caught.getCause();
				if (cause != null) {
					throw cause;
				}
				throw caught;
			}
			// Each part goes through two reflective calls: a static one-argument method converts
			// it, then a no-argument method on the result must return an Integer, which becomes
			// the opcode at the same index.
			int[] opcodes = new int[parts.length];
			for (int index = 0; index < parts.length; index++) {
				Object part = parts[index];
				short classOffset;
				int currentKey;
				byte[] table;
				Object converted;
				short classStart;
				try {
					Object[] arguments = {part};
					classOffset = (short) 836;
					currentKey = UIType5ChallengeSchemaSource.key;
					table = UIType5ChallengeSchemaSource.data;
					byte classSeed = (byte) table[8];
					Object[] decodedClass = new Object[1];
					decodeString(classOffset, (short) (currentKey | 8), classSeed, decodedClass);
					Class<?> type = Class.forName((String) decodedClass[0]);
					Object[] decodedName = new Object[1];
					decodeString((short) 846, (short) 959, (byte) 74, decodedName);
					String methodName = (String) decodedName[0];
					short parameterStart = (short) table[102];
					byte parameterClassSeed = (byte) table[8];
					Class[] parameterTypes = new Class[1];
					Object[] decodedParameterClass = new Object[1];
					decodeString((short) (currentKey | 0x304), parameterStart, parameterClassSeed, decodedParameterClass);
					parameterTypes[0] = Class.forName((String) decodedParameterClass[0]);
					converted = type.getMethod(methodName, parameterTypes).invoke(null, arguments);
					// The same class start is reused in the second call below, so both calls
					// resolve their class from identical decodeString arguments.
					classStart = (short) (currentKey | 8);
				} catch (Throwable caught) {
					Throwable cause = caught.getCause();
					if (cause != null) {
						throw cause;
					}
					throw caught;
				}
				int intValue;
				try {
					byte classSeed = (byte) table[8];
					Object[] decodedClass = new Object[1];
					decodeString(classOffset, classStart, classSeed, decodedClass);
					Class<?> type = Class.forName((String) decodedClass[0]);
					Object[] decodedName = new Object[1];
					// The method name uses offset key | 0x30c, which is 845 when key is 65, so the
					// name is 8 characters long.
					decodeString((short) (currentKey | 0x30c), (short) 953, (byte) (currentKey - 4), decodedName);
					intValue = (Integer) type.getMethod((String) decodedName[0], null).invoke(converted, null);
				} catch (Throwable caught) {
					Throwable cause = caught.getCause();
					if (cause != null) {
						throw cause;
					}
					throw caught;
				}
				opcodes[index] = intValue;
			}
			// Runs the opcodes through the interpreter until one of them returns
			int pc = 0;
			// pc indexes opcodes. next defaults to pc + 1, and each case either sets pc and
			// continues, or breaks so that pc becomes next.
			while (true) {
				int next = pc + 1;
				Object schema;
				// Only negative results get special handling; every other value falls to default
				// and simply moves on by one.
				switch (interpreter.step(opcodes[pc])) {
				case -16:
					pc = 51;
					continue;
				case -15:
					{
						// next is set to 42 before the test, so a 0 or any value other than 1
						// moves to opcode 42, while exactly 1 jumps back to opcode 1.
						interpreter.step(32);
						int intResult = interpreter.intResult;
						next = 42;
						if (intResult != 0 && intResult == 1) {
							pc = 1;
							continue;
						}
						break;
					}
				case -14:
					pc = 52;
					continue;
				case -13:
					pc = 54;
					continue;
				case -12:
					{
						interpreter.step(31);
						if (interpreter.intResult == 0) {
							pc = 41;
							continue;
						}
						break;
					}
				case -11:
					{
						// Reads one int result through steps 3 and 5 and stores it in the static
						// flag, which shouldValidate later pushes in its -40 case.
						interpreter.intOperand = 1;
						interpreter.step(3);
						interpreter.step(5);
						flag = interpreter.intResult;
						break;
					}
				case -10:
					{
						// Pushes the current static mode, which shouldValidate's -41 case sets.
						interpreter.intOperand = mode;
						interpreter.step(11);
						break;
					}
				case -9:
					{
						// The only exit from the loop: step 9 leaves the finished schema in
						// interpreter.value, and it is returned as a Schema.
						interpreter.step(9);
						return (Schema) interpreter.value;
					}
				case -8:
					pc = 15;
					continue;
				case -7:
					pc = 13;
					continue;
				case -6:
					{
						interpreter.intOperand = 1;
						interpreter.step(3);
						interpreter.step(4);
						// Reads one value, which must be a BaseSchemaSource, and passes its schema
						// back as the result through step(1).
						schema = ((BaseSchemaSource) interpreter.value).getSchema();
						interpreter.result = schema;
						interpreter.step(1);
						break;
					}
				case -5:
					{
						// Reads four values in order: the target source, the field name, the field
						// schema and an int. A nonzero int is passed as true to addSchemaField.
						interpreter.intOperand = 4;
						interpreter.step(3);
						interpreter.step(4);
						BaseSchemaSource source = (BaseSchemaSource) interpreter.value;
						interpreter.step(4);
						String fieldName = (String) interpreter.value;
						interpreter.step(4);
						Object fieldSchema = interpreter.value;
						interpreter.step(5);
						source.addSchemaField(fieldName, fieldSchema,
								interpreter.intResult != 0);
						break;
					}
				case -4:
					{
						interpreter.intOperand = 1;
						interpreter.step(3);
						interpreter.step(4);
						// Wraps one string read from the interpreter into a string schema and
						// hands it back through step(1).
						schema = BaseSchemaSource.createString((String) interpreter.value);
						interpreter.result = schema;
						interpreter.step(1);
						break;
					}
				case -3:
					{
						// Both -3 and -2 hand back the same empty string through step(1).
						schema = "";
						interpreter.result = schema;
						interpreter.step(1);
						break;
					}
				case -2:
					{
						schema = "";
						interpreter.result = schema;
						interpreter.step(1);
						break;
					}
				case -1:
					pc = 10;
					continue;
				default:
					break;
				}
				pc = next;
			}
		} catch (Throwable t) {
			// Every Throwable, checked or not, leaves createSchema unchecked, so callers see the
			// original exception type.
			throw sneakyThrow(t);
		}
	}

	@Override
	public boolean shouldValidate(JSONObject messageJSONObject) {
		try {
			// The message JSON is given to the interpreter, so the program reads message fields
			// through it and not through this method.
			SchemaInterpreter interpreter = new SchemaInterpreter(this, messageJSONObject);
			byte[] data = UIType5ChallengeSchemaSource.data;
			short start = (short) data[102];
			byte seed = (byte) data[29];
			Object[] decoded = new Object[1];
			// The offset and start both come from data[102], and start is OR-ed with 0x39d, so
			// this program string differs from createSchema's.
			decodeString(start, (short) (start | 0x39d), seed, decoded);
			String encoded = (String) decoded[0];
			int key = UIType5ChallengeSchemaSource.key;
			byte parameterSeed = (byte) data[102];
			Object[] decodedParameter = new Object[1];
			decodeString((short) 852, (short) (key | 8), parameterSeed, decodedParameter);
			String parameter = (String) decodedParameter[0];
			Object[] parts;
			try {
				Object[] arguments = {parameter};
				short classStart = (short) data[102];
				byte classSeed = (byte) data[8];
				Object[] decodedClass = new Object[1];
				decodeString((short) (key | 0x304), classStart, classSeed, decodedClass);
				Class<?> type = Class.forName((String) decodedClass[0]);
				short nameStart = (short) -data[12];
				Object[] decodedName = new Object[1];
				decodeString((short) 848, nameStart, (byte) (key | 6), decodedName);
				String methodName = (String) decodedName[0];
				short parameterStart = (short) data[102];
				byte parameterClassSeed = (byte) data[8];
				Class[] parameterTypes = new Class[1];
				Object[] decodedParameterClass = new Object[1];
				decodeString((short) (key | 0x304), parameterStart, parameterClassSeed, decodedParameterClass);
				parameterTypes[0] = Class.forName((String) decodedParameterClass[0]);
				parts = (Object[]) type.getMethod(methodName, parameterTypes).invoke(encoded, arguments);
			} catch (Throwable caught) {
				Throwable cause = caught.getCause();
				if (cause != null) {
					throw cause;
				}
				throw caught;
			}
			int[] opcodes = new int[parts.length];
			for (int index = 0; index < parts.length; index++) {
				Object part = parts[index];
				short classOffset;
				int currentKey;
				byte[] table;
				Object converted;
				short classStart;
				try {
					Object[] arguments = {part};
					classOffset = (short) 836;
					currentKey = UIType5ChallengeSchemaSource.key;
					table = UIType5ChallengeSchemaSource.data;
					byte classSeed = (byte) table[8];
					Object[] decodedClass = new Object[1];
					decodeString(classOffset, (short) (currentKey | 8), classSeed, decodedClass);
					Class<?> type = Class.forName((String) decodedClass[0]);
					Object[] decodedName = new Object[1];
					decodeString((short) 846, (short) 959, (byte) 74, decodedName);
					String methodName = (String) decodedName[0];
					short parameterStart = (short) table[102];
					byte parameterClassSeed = (byte) table[8];
					Class[] parameterTypes = new Class[1];
					Object[] decodedParameterClass = new Object[1];
					decodeString((short) (currentKey | 0x304), parameterStart, parameterClassSeed, decodedParameterClass);
					parameterTypes[0] = Class.forName((String) decodedParameterClass[0]);
					converted = type.getMethod(methodName, parameterTypes).invoke(null, arguments);
					classStart = (short) (currentKey | 8);
				} catch (Throwable caught) {
					Throwable cause = caught.getCause();
					if (cause != null) {
						throw cause;
					}
					throw caught;
				}
				int intValue;
				try {
					byte classSeed = (byte) table[8];
					Object[] decodedClass = new Object[1];
					decodeString(classOffset, classStart, classSeed, decodedClass);
					Class<?> type = Class.forName((String) decodedClass[0]);
					Object[] decodedName = new Object[1];
					decodeString((short) (currentKey | 0x30c), (short) 953, (byte) (currentKey - 4), decodedName);
					intValue = (Integer) type.getMethod((String) decodedName[0], null).invoke(converted, null);
				} catch (Throwable caught) {
					Throwable cause = caught.getCause();
					if (cause != null) {
						throw cause;
					}
					throw caught;
				}
				opcodes[index] = intValue;
			}
			// Runs the opcodes through the interpreter; thrown errors jump to the matching handler opcode
			int pc = 0;
			// Nested labeled blocks act as shared tails. pushInt runs step(11) with intOperand;
			// callMethod makes a reflective call and hands back its result; pushResult runs
			// step(1); advance sets pc to next. failedStep and failed both fall into the error
			// handler below the loop body.
			while (true) {
				int next = pc + 1;
				Throwable failure;
				failed: {
					failedStep: {
						advance: {
							pushResult: {
								callMethod: {
									pushInt: {
										Object target;
										try {
											// Every step, and every reflective call that follows
											// from it, runs inside try blocks, so any Throwable is
											// caught as failure and sent to the handler lookup
											// instead of leaving the method at once.
											switch (interpreter.step(opcodes[pc])) {
											case -71:
												pc = 254;
												continue;
											case -70:
												{
													interpreter.step(32);
													int intResult = interpreter.intResult;
													// Exactly 1 jumps to 25; any other value jumps to
													// 27. The -58 case is the reverse.
													if (intResult != 0 && intResult == 1) {
														pc = 25;
														continue;
													}
													pc = 27;
													continue;
												}
											case -69:
												pc = 249;
												continue;
											case -68:
												{
													interpreter.step(32);
													// Cases -68, -66 and -64 compare one step(32) result
													// with a fixed code (86, 13, 47) and jump to one of
													// two targets.
													if (interpreter.intResult != 86) {
														pc = 107;
														continue;
													}
													pc = 29;
													continue;
												}
											case -67:
												pc = 244;
												continue;
											case -66:
												{
													interpreter.step(32);
													if (interpreter.intResult != 13) {
														pc = 1;
														continue;
													}
													pc = 203;
													continue;
												}
											case -65:
												pc = 239;
												continue;
											case -64:
												{
													interpreter.step(32);
													if (interpreter.intResult != 47) {
														pc = 153;
														continue;
													}
													pc = 34;
													continue;
												}
											case -63:
												pc = 234;
												continue;
											case -62:
												{
													interpreter.step(32);
													if (interpreter.intResult != 0) {
														pc = 17;
														continue;
													}
													pc = 61;
													continue;
												}
											case -61:
												pc = 229;
												continue;
											case -60:
												{
													interpreter.step(32);
													if (interpreter.intResult != 0) {
														pc = 107;
														continue;
													}
													pc = 29;
													continue;
												}
											case -59:
												pc = 224;
												continue;
											case -58:
												{
													interpreter.step(32);
													int intResult = interpreter.intResult;
													if (intResult != 0 && intResult == 1) {
														pc = 27;
														continue;
													}
													pc = 25;
													continue;
												}
											case -57:
												pc = 219;
												continue;
											case -56:
												{
													interpreter.step(32);
													int intResult = interpreter.intResult;
													if (intResult != 0 && intResult == 1) {
														pc = 27;
														continue;
													}
													pc = 40;
													continue;
												}
											case -55:
												pc = 214;
												continue;
											case -54:
												{
													interpreter.step(32);
													if (interpreter.intResult != 0) {
														pc = 38;
														continue;
													}
													pc = 102;
													continue;
												}
											case -53:
												pc = 230;
												continue;
											case -52:
												pc = 232;
												continue;
											case -51:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 213;
														continue;
													}
													// A nonzero step(35) result breaks out to advance,
													// so pc becomes next.
													break advance;
												}
											case -50:
												pc = 245;
												continue;
											case -49:
												pc = 247;
												continue;
											case -48:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 201;
														continue;
													}
													break advance;
												}
											case -47:
												pc = 36;
												continue;
											case -46:
												pc = 177;
												continue;
											case -45:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 176;
														continue;
													}
													break advance;
												}
											case -44:
												pc = 240;
												continue;
											case -43:
												pc = 242;
												continue;
											case -42:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 151;
														continue;
													}
													break advance;
												}
											case -41:
												{
													interpreter.intOperand = 1;
													interpreter.step(3);
													interpreter.step(5);
													// The only write to mode; later runs of either
													// method push this value.
													mode = interpreter.intResult;
													break advance;
												}
											case -40:
												// Pushes flag, last written by createSchema's -11
												// case or this method's -25 case.
												interpreter.intOperand = flag;
												break pushInt;
											case -39:
												pc = 9;
												continue;
											case -38:
												pc = 127;
												continue;
											case -37:
												{
													interpreter.step(31);
													if (interpreter.intResult == 0) {
														pc = 126;
														continue;
													}
													break advance;
												}
											case -36:
												{
													interpreter.intOperand = 1;
													interpreter.step(3);
													interpreter.step(4);
													// Reads one target object. After the switch, a
													// no-argument reflective method on it must return an
													// Integer, and that int is pushed through step(11).
													target = interpreter.value;
													break;
												}
											case -35:
												pc = 215;
												continue;
											case -34:
												pc = 217;
												continue;
											case -33:
												{
													interpreter.step(31);
													if (interpreter.intResult == 0) {
														pc = 100;
														continue;
													}
													break advance;
												}
											case -32:
												pc = 255;
												continue;
											case -31:
												pc = 257;
												continue;
											case -30:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 71;
														continue;
													}
													break advance;
												}
											case -29:
												{
													interpreter.step(9);
													// The value left by step 9 is thrown as is. It is
													// caught just below like any other failure, so it
													// can still reach a handler opcode.
													throw (Throwable) interpreter.value;
												}
											case -28:
												pc = 235;
												continue;
											case -27:
												pc = 237;
												continue;
											case -26:
												{
													interpreter.step(31);
													if (interpreter.intResult == 0) {
														pc = 59;
														continue;
													}
													break advance;
												}
											case -25:
												{
													interpreter.intOperand = 1;
													interpreter.step(3);
													interpreter.step(5);
													flag = interpreter.intResult;
													break advance;
												}
											case -24:
												{
													interpreter.intOperand = mode;
													interpreter.step(11);
													break advance;
												}
											case -23:
												{
													interpreter.step(36);
													// The only normal exit: step 36 leaves an int, and
													// any nonzero value means the message should be
													// validated.
													return interpreter.intResult != 0;
												}
											case -22:
												pc = 178;
												continue;
											case -21:
												pc = 157;
												continue;
											case -20:
												pc = 128;
												continue;
											case -19:
												pc = 72;
												continue;
											case -18:
												pc = 225;
												continue;
											case -17:
												pc = 227;
												continue;
											case -16:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 24;
														continue;
													}
													break advance;
												}
											case -15:
												// Cases -15, -14, -10, -9 and -4 set a constant
												// string as the result, then share the pushResult
												// tail that runs step(1).
												interpreter.result = "05";
												break pushResult;
											case -14:
												interpreter.result = "";
												break pushResult;
											case -13:
												pc = 220;
												continue;
											case -12:
												pc = 222;
												continue;
											case -11:
												{
													interpreter.step(31);
													if (interpreter.intResult == 0) {
														pc = 16;
														continue;
													}
													break advance;
												}
											case -10:
												interpreter.result = "";
												break pushResult;
											case -9:
												interpreter.result = "challengeCompletionInd";
												break pushResult;
											case -8:
												pc = 250;
												continue;
											case -7:
												pc = 252;
												continue;
											case -6:
												{
													interpreter.step(35);
													if (interpreter.intResult == 0) {
														pc = 8;
														continue;
													}
													break advance;
												}
											case -5:
												{
													// Reads two values and passes them in that order to
													// a static two-argument method; its Boolean return
													// is pushed as 1 for true and 0 for false.
													interpreter.intOperand = 2;
													interpreter.step(3);
													interpreter.step(4);
													Object first = interpreter.value;
													interpreter.step(4);
													Object second = interpreter.value;
													int booleanValue;
													try {
														Object[] arguments = new Object[2];
														arguments[1] = second;
														arguments[0] = first;
														short classOffset = (short) 831;
														byte[] table = UIType5ChallengeSchemaSource.data;
														byte classSeed = (byte) -table[2];
														Object[] decodedClass = new Object[1];
														decodeString(classOffset, (short) 946, classSeed, decodedClass);
														Class<?> type = Class.forName((String) decodedClass[0]);
														int currentKey = UIType5ChallengeSchemaSource.key;
														// The table is read at index 1102, close to its
														// 1162-byte end, so the table must keep at least
														// 1103 bytes.
														short nameStart = (short) table[1102];
														byte nameSeed = (byte) -table[12];
														Object[] decodedName = new Object[1];
														decodeString((short) (currentKey | 0x30e), nameStart, nameSeed, decodedName);
														String methodName = (String) decodedName[0];
														byte firstClassSeed = (byte) table[8];
														Class[] parameterTypes = new Class[2];
														Object[] decodedFirstClass = new Object[1];
														// Both parameter classes are built from the same
														// arguments, so the method takes two parameters of
														// the same type.
														decodeString(classOffset, (short) (currentKey | 0x436), firstClassSeed, decodedFirstClass);
														parameterTypes[0] = Class.forName((String) decodedFirstClass[0]);
														byte secondClassSeed = (byte) table[8];
														Object[] decodedSecondClass = new Object[1];
														decodeString(classOffset, (short) (currentKey | 0x436), secondClassSeed, decodedSecondClass);
														parameterTypes[1] = Class.forName((String) decodedSecondClass[0]);
														booleanValue = ((Boolean) type.getMethod(methodName, parameterTypes)
																.invoke(null, arguments)).booleanValue() ? 1 : 0;
													} catch (Throwable caught) {
														Throwable cause = caught.getCause();
														if (cause != null) {
															throw cause;
														}
														throw caught;
													}
													interpreter.intOperand = booleanValue;
													interpreter.step(11);
													break advance;
												}
											case -4:
												interpreter.result = "CRes";
												break pushResult;
											case -3:
												// Goes straight to the callMethod tail and skips the
												// pushInt steps.
												break callMethod;
											case -2:
												{
													interpreter.result = "messageType";
													// Unlike the other constant strings, this one runs
													// step(1) itself and then advances.
													interpreter.step(1);
													break advance;
												}
											case -1:
												pc = 31;
												continue;
											default:
												break advance;
											}
										} catch (Throwable caught) {
											// Failures from the switch go to the handler lookup,
											// with next still holding pc + 1.
											failure = caught;
											break failedStep;
										}
										int intValue;
										try {
											int currentKey = UIType5ChallengeSchemaSource.key;
											byte[] table = UIType5ChallengeSchemaSource.data;
											// The class start is the negated byte at index 209, so
											// the table must keep at least 210 bytes.
											short classStart = (short) -table[209];
											byte classSeed = (byte) table[8];
											Object[] decodedClass = new Object[1];
											decodeString((short) (currentKey | 0x304), classStart, classSeed, decodedClass);
											Class<?> type = Class.forName((String) decodedClass[0]);
											byte nameSeed = (byte) table[0];
											Object[] decodedName = new Object[1];
											decodeString((short) (currentKey | 0x30c), (short) 35, nameSeed, decodedName);
											intValue = (Integer) type.getMethod((String) decodedName[0], null)
													.invoke(target, null);
										} catch (Throwable caught) {
											try {
												Throwable cause = caught.getCause();
												if (cause != null) {
													throw cause;
												}
												throw caught;
											} catch (Throwable rethrown) {
												failure = rethrown;
												break failedStep;
											}
										}
										try {
											// Only reached from the -36 case; the int read from
											// the target becomes the operand for the step(11)
											// below.
											interpreter.intOperand = intValue;
										} catch (Throwable caught) {
											failure = caught;
											break failedStep;
										}
									}
									try {
										interpreter.step(11);
										break advance;
									} catch (Throwable caught) {
										failure = caught;
										break failedStep;
									}
								}
								Object receiver;
								Object argument;
								try {
									// Reads a receiver, then one argument, and calls a
									// one-argument method on the receiver by reflection; the
									// returned object becomes the result handed back through
									// step(1).
									interpreter.intOperand = 2;
									interpreter.step(3);
									interpreter.step(4);
									receiver = interpreter.value;
									interpreter.step(4);
									argument = interpreter.value;
								} catch (Throwable caught) {
									failure = caught;
									// This break lands at the same handler lookup as failedStep,
									// because the failed block closes right after it.
									break failed;
								}
								Object invoked;
								try {
									Object[] arguments = {argument};
									byte[] table = UIType5ChallengeSchemaSource.data;
									short classStart = (short) -table[2];
									int currentKey = UIType5ChallengeSchemaSource.key;
									Object[] decodedClass = new Object[1];
									decodeString((short) 834, classStart, (byte) (currentKey + 2), decodedClass);
									Class<?> type = Class.forName((String) decodedClass[0]);
									short nameStart = (short) table[193];
									Object[] decodedName = new Object[1];
									decodeString((short) 844, nameStart, (byte) (currentKey + 2), decodedName);
									String methodName = (String) decodedName[0];
									short parameterStart = (short) table[102];
									byte parameterClassSeed = (byte) table[8];
									Class[] parameterTypes = new Class[1];
									Object[] decodedParameterClass = new Object[1];
									decodeString((short) (currentKey | 0x304), parameterStart, parameterClassSeed, decodedParameterClass);
									parameterTypes[0] = Class.forName((String) decodedParameterClass[0]);
									// The method is looked up on the built class but called on the
									// receiver read above, so the receiver must be an instance of
									// that class.
									invoked = type.getMethod(methodName, parameterTypes).invoke(receiver, arguments);
								} catch (Throwable caught) {
									try {
										Throwable cause = caught.getCause();
										if (cause != null) {
											throw cause;
										}
										throw caught;
									} catch (Throwable rethrown) {
										failure = rethrown;
										break failedStep;
									}
								}
								try {
									interpreter.result = invoked;
								} catch (Throwable caught) {
									failure = caught;
									break failedStep;
								}
							}
							try {
								// The shared tail for pushResult and callMethod; it runs before pc
								// moves to next.
								interpreter.step(1);
							} catch (Throwable caught) {
								failure = caught;
								break failedStep;
							}
						}
						try {
							pc = next;
							continue;
						} catch (Throwable caught) {
							failure = caught;
						}
					}
				}
				// Maps the failing opcode, found through next = pc + 1, to a handler. For example,
				// a failure at pc 67 gives next 68, which falls in 66 to 72, so control resumes at
				// opcode 60.
				if (next >= 66 && next <= 72) {
					pc = 60;
				} else if (next >= 103 && next <= 107) {
					pc = 101;
				} else if (next >= 154 && next <= 157) {
					pc = 152;
				} else {
					// Failures outside the four covered ranges leave the loop and are rethrown
					// unchecked by the outer catch.
					if (next < 208 || next > 214) {
						throw failure;
					}
					pc = 202;
				}
				// The handler opcode gets the caught Throwable as its result through step(92)
				// before the loop resumes at the new pc.
				interpreter.result = failure;
				interpreter.step(92);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so checked exceptions pass without
		// being declared; the return type lets callers write throw sneakyThrow(t), though the
		// method never returns.
		throw (T) thrown;
	}
}
