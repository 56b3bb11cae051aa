/*
 * Builds a validation schema and decides whether a payload needs validating, both by running a
 * small instruction program. createSchema and shouldValidate each start the same way. They rebuild
 * text from the static byte table with decodeString, use reflection to fetch an array of entries
 * and turn each entry into an int code. They then step a cursor through those codes, passing each
 * one to a SchemaContext whose advance result picks the action: a jump, a register move, a literal
 * string, a field addition or a reflective call. The table, offset and both register fields are
 * static, so the static initializer must finish before either method runs, and register values
 * carry over between calls and between instances.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Implements SubSchemaSource through two interpreted programs; any throwable escaping either one,
 * checked or not, is passed up unchanged through rethrow.
 */
public class UIType1ChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource
{
	/**
	 * Byte table read by decodeString and by direct index in both public methods; initStaticFields
	 * fills it with 1369 bytes, and every index used below must fall inside that range.
	 */
	public static byte[] table = null;

	/**
	 * Read at call time and OR-ed with constants to form decodeString arguments; initStaticFields
	 * sets it to 20, so for example 20 | 0x3a9 gives 957.
	 */
	public static int offset;

	/**
	 * Static slot written by the store opcodes and copied into schemaContext.state by the load
	 * opcodes; being static, it is shared by every instance and keeps its value between calls of
	 * createSchema and shouldValidate.
	 */
	private static int firstRegister;

	/**
	 * Second slot of the same kind, which starts at 1 once the static initializer ends.
	 */
	private static int secondRegister;

	/**
	 * Order matters: offset is zeroed, then initStaticFields fills table and sets offset to 20,
	 * and only after that do the registers get their starting values 0 and 1.
	 */
	static
	{
		offset = 0;
		initStaticFields();
		firstRegister = 0;
		secondRegister = 1;
	}

	// Decodes length + 1 characters from the table into out[0]
	private static void decodeString(byte code, short start, short length, Object[] out)
	{
		// Reading starts one past tableIndex, so start picks the first table byte used: a start of
		// 1350 gives tableIndex 3 and a first read at table[4].
		int tableIndex = 1353 - start;
		byte[] localTable = table;
		// cryptLength is one more than length, so a length of 0 still yields a one-character
		// string.
		int cryptLength = length + 1;
		// The first byte is code + 44; each later byte is the previous running value minus the
		// next table byte, truncated to 8 bits when stored. For code 10 the first character is 54,
		// and if table[4] were 3 the second would be 51.
		int byCryptCode = code + 0x2c;
		byte cryptBuf[] = new byte[cryptLength];
		int dwDecryptSubscript;

		// When table is null, the first byte comes from tableIndex and cryptLength instead of from
		// code.
		if (localTable == null)
		{
			byCryptCode = tableIndex + -cryptLength;
			dwDecryptSubscript = 0;
		}
		else
		{
			dwDecryptSubscript = 0;
		}

		// The current byte is stored before the end test, so the loop runs cryptLength times but
		// reads only cryptLength - 1 table bytes.
		do
		{
			int nextSubscript = dwDecryptSubscript + 1;
			cryptBuf[dwDecryptSubscript] = (byte) byCryptCode;
			if (nextSubscript == cryptLength)
			{
				// The String(byte[], int) constructor with high byte 0 maps each byte to a char
				// from 0 to 255 without using any charset.
				out[0] = new String(cryptBuf, 0);
				return; // return a string
			}

			tableIndex++;
			byCryptCode += -localTable[tableIndex];
			dwDecryptSubscript = nextSubscript;
		}
		while (true);
	}

	/**
	 * Copies 1369 Latin-1 bytes into a new buffer, then publishes the buffer to table and sets
	 * offset to 20; any failure goes through rethrow and so escapes the static initializer.
	 */
	static void initStaticFields()
	{
		try
		{
			byte[] buffer = new byte[1369];
			System.arraycopy(("").getBytes("ISO-8859-1"), 0, buffer, 0, 1369);
			// table is assigned only after the copy succeeds, so a failed copy leaves it null.
			table = buffer;
			offset = 20;
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * Returns only through opcode -12; every other way out of the program is an exception, which
	 * reaches the caller unchanged.
	 */
	@Override
	public Schema createSchema() throws IOException
	{
		try
		{
			// The context wraps this source; after each advance call the steps below read its last
			// and value fields and write its state and result fields.
			SchemaContext schemaContext = new SchemaContext(this);
			byte[] instructions = table;
			byte inst0 = (byte) instructions[68];
			Object[] decodedText = new Object[1];
			// Two strings are rebuilt first: _cookedClassName becomes the receiver and _symName
			// the single argument of the reflective call below.
			decodeString(inst0, (short) 1350, (short) 338, decodedText);
			String _cookedClassName = (String) decodedText[0];
			byte inst1 = instructions[91];
			byte inst2 = (byte) inst1;
			Object[] decodedArgument = new Object[1];
			decodeString(inst2, (short) (inst2 | 0x03bd), (short) inst1, decodedArgument);
			String _symName = (String) decodedArgument[0];
			Object[] tmp;
			try
			{
				// The class, method and parameter type names are all rebuilt from table on every
				// call; the method is invoked on _cookedClassName with _symName, and its result is
				// cast to Object[].
				Object[] args = { _symName };
				byte inst3 = (byte) -instructions[346];
				short classStart = (short) instructions[91];
				short classLength = (short) instructions[384];
				Object[] decodedClass = new Object[1];
				decodeString(inst3, classStart, classLength, decodedClass);
				Class<?> c = Class.forName((String) decodedClass[0]);
				byte inst4 = (byte) (instructions[387] + 1);
				short methodLength = (short) instructions[69];
				Object[] decodedMethod = new Object[1];
				decodeString(inst4, (short) 941, methodLength, decodedMethod);
				String _cookedMethodName = (String) decodedMethod[0];
				byte inst5 = (byte) -instructions[346];
				short paramStart = (short) instructions[91];
				short paramLength = (short) instructions[384];
				Class<?>[] paramTypes = new Class[1];
				Object[] decodedParam = new Object[1];
				decodeString(inst5, paramStart, paramLength, decodedParam);
				paramTypes[0] = Class.forName((String) decodedParam[0]);
				tmp = (Object[]) c.getMethod(_cookedMethodName, paramTypes).invoke(_cookedClassName, args);
			}
			catch (Throwable e)
			{
				// Rethrows the cause when there is one, so an exception raised inside the invoked
				// method surfaces instead of its InvocationTargetException wrapper; a throwable
				// without a cause is rethrown as is.
				Throwable _invocException = e.getCause();
				if (_invocException != null)
				{
					throw _invocException;
				}
				throw e;
			}

			// Each entry of tmp becomes one int in two reflective steps: a static one-argument
			// call on the entry, then a no-argument call on that result whose Integer is unboxed
			// into charCodes[i].
			int[] charCodes = new int[tmp.length];
			for (int i = 0; i < tmp.length; i++)
			{
				Object _codedSchemaNodeName = tmp[i];
				byte[] instructions2;
				int localOffset;
				Object _cooked;
				try
				{
					Object[] args = { _codedSchemaNodeName };
					instructions2 = table;
					byte inst3 = (byte) -instructions2[346];
					localOffset = offset;
					short classLength = (short) instructions2[359];
					Object[] decodedClass = new Object[1];
					// With offset at 20 the start is 20 | 0x3a9 = 957, so decodeString begins
					// reading at table[397].
					decodeString(inst3, (short) (localOffset | 0x3a9), classLength, decodedClass);
					Class<?> c = Class.forName((String) decodedClass[0]);
					byte inst4 = (byte) 74;
					short methodLength = (short) instructions2[7];
					Object[] decodedMethod = new Object[1];
					// The start here is 74 | 0x395 = 991.
					decodeString(inst4, (short) (inst4 | 0x395), methodLength, decodedMethod);
					String _cookedMethodName = (String) decodedMethod[0];
					byte inst5 = (byte) -instructions2[346];
					short paramStart = (short) instructions2[91];
					short paramLength = (short) instructions2[384];
					Class<?>[] paramTypes = new Class[1];
					Object[] decodedParam = new Object[1];
					decodeString(inst5, paramStart, paramLength, decodedParam);
					paramTypes[0] = Class.forName((String) decodedParam[0]);
					_cooked = c.getMethod(_cookedMethodName, paramTypes).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable _invocException = e.getCause();
					if (_invocException != null)
					{
						throw _invocException;
					}
					throw e;
				}

				int intValue;
				try
				{
					byte inst3 = (byte) -instructions2[346];
					short classLength = (short) instructions2[359];
					Object[] decodedClass = new Object[1];
					decodeString(inst3, (short) (localOffset | 0x3a9), classLength, decodedClass);
					Class<?> c = Class.forName((String) decodedClass[0]);
					short methodLength = (short) instructions2[12];
					Object[] decodedMethod = new Object[1];
					// The code byte is offset | 0x29, which is 61 when offset is 20.
					decodeString((byte) (localOffset | 0x29), (short) 985, methodLength, decodedMethod);
					intValue = (Integer) c.getMethod((String) decodedMethod[0], (Class<?>[]) null)
						.invoke(_cooked, (Object[]) null);
				}
				catch (Throwable e)
				{
					Throwable _invocException = e.getCause();
					if (_invocException != null)
					{
						throw _invocException;
					}
					throw e;
				}
				charCodes[i] = intValue;
			}

			// Runs the decoded instructions
			int cursor = 0;
			// Each pass hands charCodes[cursor] to advance and switches on the int it returns; a
			// case that sets cursor and continues jumps straight there and skips cursor = next.
			while (true)
			{
				// next is fixed before the step runs, so the catch below can tell from its value
				// which step threw.
				int next = cursor + 1;
				try
				{
					// There are three ways out of the switch. A plain break runs advance(1) after
					// a result is set, break stateLoaded runs advance(15) after state is set, and
					// break instruction skips both. All three then move the cursor on by one.
					instruction:
					{
						stateLoaded:
						{
							// A cursor past the end of charCodes raises
							// ArrayIndexOutOfBoundsException, which the catch handles like any
							// other throwable.
							switch (schemaContext.advance(charCodes[cursor]))
							{
								case -25:
									cursor = 107;
									continue;
								// A conditional jump: after advance(49), a last of 48 goes to step
								// 36 and any other value goes to step 104.
								case -24:
									schemaContext.advance(49);
									if (schemaContext.last != 48)
									{
										cursor = 104;
										continue;
									}
									cursor = 36;
									continue;
								// Throws the object the context holds after advance(14); the catch
								// below may turn it back into a jump.
								case -23:
									schemaContext.advance(14);
									throw (Throwable) schemaContext.value;
								case -22:
									cursor = 108;
									continue;
								case -21:
									cursor = 110;
									continue;
								// Jumps to 102 when advance(47) leaves last at 0; otherwise goes
								// on to the next step.
								case -20:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 102;
										continue;
									}
									break instruction;
								// -19 and -14 store a value into a register: state is set to 1,
								// and after advance(4) and advance(5) the context's last is saved
								// in firstRegister or secondRegister.
								case -19:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(5);
									firstRegister = schemaContext.last;
									break instruction;
								// -18 and -13 copy a register into state and leave through
								// stateLoaded, so advance(15) runs next.
								case -18:
									schemaContext.state = secondRegister;
									break stateLoaded;
								case -17:
									cursor = 1;
									continue;
								case -16:
									cursor = 67;
									continue;
								case -15:
									schemaContext.advance(34);
									if (schemaContext.last == 0)
									{
										cursor = 66;
										continue;
									}
									break instruction;
								case -14:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(5);
									secondRegister = schemaContext.last;
									break instruction;
								case -13:
									schemaContext.state = firstRegister;
									break stateLoaded;
								// The only normal exit: the value after advance(14) is cast to
								// Schema, so a value of any other type throws ClassCastException.
								case -12:
									schemaContext.advance(14);
									return (Schema) schemaContext.value;
								case -11:
									cursor = 38;
									continue;
								case -10:
									cursor = 68;
									continue;
								// Sets result to the schema of the source object read after
								// advance(7).
								case -9:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(7);
									schemaContext.result = ((BaseSchemaSource) schemaContext.value).getSchema();
									break;
								// -8, -7, -6 and -2 put a literal name in result, after which the
								// shared advance(1) runs.
								case -8:
									schemaContext.result = "challengeInfoText";
									break;
								case -7:
									schemaContext.result = "challengeInfoLabel";
									break;
								case -6:
									schemaContext.result = "challengeInfoHeader";
									break;
								// Reads four operands in order: the target source, the field name
								// and the field value from three advance(7) calls, then a flag
								// from advance(5) that is true for any non-zero last.
								// addSchemaField receives them in that order.
								case -5:
								{
									schemaContext.state = 4;
									schemaContext.advance(4);
									schemaContext.advance(7);
									BaseSchemaSource source = (BaseSchemaSource) schemaContext.value;
									schemaContext.advance(7);
									String fieldName = (String) schemaContext.value;
									schemaContext.advance(7);
									Object fieldValue = schemaContext.value;
									schemaContext.advance(5);
									source.addSchemaField(fieldName, fieldValue, schemaContext.last != 0);
									break instruction;
								}
								// Wraps the string read after advance(7) with
								// BaseSchemaSource.createString.
								case -4:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(7);
									schemaContext.result = BaseSchemaSource.createString((String) schemaContext.value);
									break;
								// Reads two ints with advance(5), saving the first before the
								// second overwrites last, and passes them to anyString in that
								// order.
								case -3:
								{
									schemaContext.state = 2;
									schemaContext.advance(4);
									schemaContext.advance(5);
									int first = schemaContext.last;
									schemaContext.advance(5);
									schemaContext.result = BaseSchemaSource.anyString(first, schemaContext.last);
									break;
								}
								case -2:
									schemaContext.result = "submitAuthenticationLabel";
									break;
								case -1:
									cursor = 33;
									continue;
								// Codes not listed do nothing except move to the next step.
								default:
									break instruction;
							}
							schemaContext.advance(1);
							break instruction;
						}
						schemaContext.advance(15);
					}
					cursor = next;
				}
				catch (Throwable ex)
				{
					// Only a throwable raised while next is 105 to 107 (cursor 104 to 106) is
					// handled: it is stored in result, advance(52) runs, and execution resumes at
					// step 103. Any other throwable leaves the method.
					if (next < 105 || next > 107)
					{
						throw ex;
					}
					schemaContext.result = ex;
					schemaContext.advance(52);
					cursor = 103;
				}
			}
		}
		catch (Throwable e)
		{
			// rethrow lets a checked throwable pass up unchanged even though only IOException is
			// declared.
			throw rethrow(e);
		}
	}

	/**
	 * Uses the same preamble and interpreter scheme as createSchema but a larger opcode set, and
	 * returns only through opcode -23.
	 */
	@Override
	public boolean shouldValidate(JSONObject payload)
	{
		try
		{
			// Unlike in createSchema, the context is built with the payload as well as this
			// source.
			SchemaContext schemaContext = new SchemaContext(this, payload);
			byte[] instructions = table;
			byte inst0 = (byte) instructions[68];
			// With offset 20 the length is 20 | 0x360 = 884, so 885 characters are rebuilt; the
			// start is the code byte OR 0x3a8.
			short textLength = (short) (offset | 0x360);
			Object[] decodedText = new Object[1];
			decodeString(inst0, (short) (inst0 | 0x3a8), textLength, decodedText);
			String _cookedClassName = (String) decodedText[0];
			byte inst1 = instructions[91];
			byte inst2 = (byte) inst1;
			Object[] decodedArgument = new Object[1];
			decodeString(inst2, (short) (inst2 | 0x03bd), (short) inst1, decodedArgument);
			String _symName = (String) decodedArgument[0];
			Object[] tmp;
			try
			{
				Object[] args = { _symName };
				byte inst3 = (byte) -instructions[346];
				short classStart = (short) instructions[91];
				short classLength = (short) instructions[384];
				Object[] decodedClass = new Object[1];
				decodeString(inst3, classStart, classLength, decodedClass);
				Class<?> c = Class.forName((String) decodedClass[0]);
				byte inst4 = (byte) (instructions[387] + 1);
				short methodLength = (short) instructions[69];
				Object[] decodedMethod = new Object[1];
				decodeString(inst4, (short) 941, methodLength, decodedMethod);
				String _cookedMethodName = (String) decodedMethod[0];
				byte inst5 = (byte) -instructions[346];
				short paramStart = (short) instructions[91];
				short paramLength = (short) instructions[384];
				Class<?>[] paramTypes = new Class[1];
				Object[] decodedParam = new Object[1];
				decodeString(inst5, paramStart, paramLength, decodedParam);
				paramTypes[0] = Class.forName((String) decodedParam[0]);
				tmp = (Object[]) c.getMethod(_cookedMethodName, paramTypes).invoke(_cookedClassName, args);
			}
			catch (Throwable e)
			{
				Throwable _invocException = e.getCause();
				if (_invocException != null)
				{
					throw _invocException;
				}
				throw e;
			}

			// Entries are converted to int codes exactly as in createSchema.
			int[] charCodes = new int[tmp.length];
			for (int i = 0; i < tmp.length; i++)
			{
				Object _codedSchemaNodeName = tmp[i];
				byte[] instructions2;
				int localOffset;
				Object _cooked;
				try
				{
					Object[] args = { _codedSchemaNodeName };
					instructions2 = table;
					byte inst3 = (byte) -instructions2[346];
					localOffset = offset;
					short classLength = (short) instructions2[359];
					Object[] decodedClass = new Object[1];
					decodeString(inst3, (short) (localOffset | 0x3a9), classLength, decodedClass);
					Class<?> c = Class.forName((String) decodedClass[0]);
					byte inst4 = (byte) 74;
					short methodLength = (short) instructions2[7];
					Object[] decodedMethod = new Object[1];
					decodeString(inst4, (short) (inst4 | 0x395), methodLength, decodedMethod);
					String _cookedMethodName = (String) decodedMethod[0];
					byte inst5 = (byte) -instructions2[346];
					short paramStart = (short) instructions2[91];
					short paramLength = (short) instructions2[384];
					Class<?>[] paramTypes = new Class[1];
					Object[] decodedParam = new Object[1];
					decodeString(inst5, paramStart, paramLength, decodedParam);
					paramTypes[0] = Class.forName((String) decodedParam[0]);
					_cooked = c.getMethod(_cookedMethodName, paramTypes).invoke(null, args);
				}
				catch (Throwable e)
				{
					Throwable _invocException = e.getCause();
					if (_invocException != null)
					{
						throw _invocException;
					}
					throw e;
				}

				int intValue;
				try
				{
					byte inst3 = (byte) -instructions2[346];
					short classLength = (short) instructions2[359];
					Object[] decodedClass = new Object[1];
					decodeString(inst3, (short) (localOffset | 0x3a9), classLength, decodedClass);
					Class<?> c = Class.forName((String) decodedClass[0]);
					short methodLength = (short) instructions2[12];
					Object[] decodedMethod = new Object[1];
					decodeString((byte) (localOffset | 0x29), (short) 985, methodLength, decodedMethod);
					intValue = (Integer) c.getMethod((String) decodedMethod[0], (Class<?>[]) null)
						.invoke(_cooked, (Object[]) null);
				}
				catch (Throwable e)
				{
					Throwable _invocException = e.getCause();
					if (_invocException != null)
					{
						throw _invocException;
					}
					throw e;
				}
				charCodes[i] = intValue;
			}

			// Runs the decoded instructions
			int cursor = 0;
			// Follows the same three exits and cursor rules as createSchema's loop, but the catch
			// has three recovery ranges.
			while (true)
			{
				int next = cursor + 1;
				try
				{
					instruction:
					{
						stateLoaded:
						{
							switch (schemaContext.advance(charCodes[cursor]))
							{
								case -71:
									cursor = 263;
									continue;
								case -70:
									cursor = 258;
									continue;
								// Branches to step 1 only when last is 54, because last == 54
								// already implies last != 49; every other value, 49 included, goes
								// to step 195.
								case -69:
								{
									schemaContext.advance(49);
									int last = schemaContext.last;
									if (last != 49 && last == 54)
									{
										cursor = 1;
										continue;
									}
									cursor = 195;
									continue;
								}
								case -68:
									cursor = 253;
									continue;
								// Goes to 17 only when last is 1, otherwise to 137.
								case -67:
								{
									schemaContext.advance(49);
									int last = schemaContext.last;
									if (last != 0 && last == 1)
									{
										cursor = 17;
										continue;
									}
									cursor = 137;
									continue;
								}
								case -66:
									cursor = 248;
									continue;
								// Goes to 112 only when last is 93, otherwise to 27.
								case -65:
								{
									schemaContext.advance(49);
									int last = schemaContext.last;
									if (last != 91 && last == 93)
									{
										cursor = 112;
										continue;
									}
									cursor = 27;
									continue;
								}
								case -64:
									cursor = 243;
									continue;
								// Unlike the equality tests above, any non-zero last goes to 165
								// and zero goes to 37.
								case -63:
									schemaContext.advance(49);
									if (schemaContext.last != 0)
									{
										cursor = 165;
										continue;
									}
									cursor = 37;
									continue;
								case -62:
									cursor = 238;
									continue;
								// Goes to 29 only when last is 44; 24 and every other value go to
								// 92.
								case -61:
								{
									schemaContext.advance(49);
									int last = schemaContext.last;
									if (last != 24 && last == 44)
									{
										cursor = 29;
										continue;
									}
									cursor = 92;
									continue;
								}
								case -60:
									cursor = 233;
									continue;
								// The reverse of -61's outcome: non-zero goes to 92, zero to 29.
								case -59:
									schemaContext.advance(49);
									if (schemaContext.last != 0)
									{
										cursor = 92;
										continue;
									}
									cursor = 29;
									continue;
								case -58:
									cursor = 228;
									continue;
								case -57:
									schemaContext.advance(49);
									if (schemaContext.last != 0)
									{
										cursor = 41;
										continue;
									}
									cursor = 27;
									continue;
								case -56:
									cursor = 35;
									continue;
								case -55:
									cursor = 227;
									continue;
								// -54, -51, -48, -42, -29, -26, -16 and -6 jump when advance(47)
								// leaves last at 0, and -45, -37, -34 and -11 do the same after
								// advance(34); a non-zero last just moves on.
								case -54:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 226;
										continue;
									}
									break instruction;
								case -53:
									cursor = 239;
									continue;
								case -52:
									cursor = 241;
									continue;
								case -51:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 205;
										continue;
									}
									break instruction;
								case -50:
									cursor = 259;
									continue;
								case -49:
									cursor = 261;
									continue;
								case -48:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 193;
										continue;
									}
									break instruction;
								case -47:
									cursor = 244;
									continue;
								case -46:
									cursor = 246;
									continue;
								case -45:
									schemaContext.advance(34);
									if (schemaContext.last == 0)
									{
										cursor = 163;
										continue;
									}
									break instruction;
								case -44:
									cursor = 229;
									continue;
								case -43:
									cursor = 231;
									continue;
								case -42:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 147;
										continue;
									}
									break instruction;
								// Reads one object after advance(7), calls a no-argument method on
								// it that returns Integer, and stores the unboxed int in state
								// before advance(15).
								case -41:
								{
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(7);
									Object target = schemaContext.value;
									int intValue;
									try
									{
										byte[] instructions1 = table;
										byte inst3 = (byte) -instructions1[346];
										short classLength = (short) instructions1[384];
										Object[] decodedClass = new Object[1];
										// The start and the length are the same table byte here.
										decodeString(inst3, classLength, (short) classLength, decodedClass);
										Class<?> c = Class.forName((String) decodedClass[0]);
										byte inst4 = (byte) -instructions1[1304];
										short methodLength = (short) instructions1[12];
										Object[] decodedMethod = new Object[1];
										decodeString(inst4, (short) 35, methodLength, decodedMethod);
										intValue = (Integer) c.getMethod((String) decodedMethod[0], (Class<?>[]) null)
											.invoke(target, (Object[]) null);
									}
									catch (Throwable e)
									{
										Throwable _invocException = e.getCause();
										if (_invocException != null)
										{
											throw _invocException;
										}
										throw e;
									}
									schemaContext.state = intValue;
									schemaContext.advance(15);
									break instruction;
								}
								// Throws the context's value as in createSchema; only steps inside
								// the catch's ranges recover from it.
								case -40:
									schemaContext.advance(14);
									throw (Throwable) schemaContext.value;
								case -39:
									cursor = 254;
									continue;
								case -38:
									cursor = 256;
									continue;
								case -37:
									schemaContext.advance(34);
									if (schemaContext.last == 0)
									{
										cursor = 135;
										continue;
									}
									break instruction;
								case -36:
									cursor = 9;
									continue;
								case -35:
									cursor = 111;
									continue;
								case -34:
									schemaContext.advance(34);
									if (schemaContext.last == 0)
									{
										cursor = 110;
										continue;
									}
									break instruction;
								// -33 and -25 store into secondRegister and firstRegister, and -32
								// and -24 load them back into state; these are the same static
								// fields createSchema uses.
								case -33:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(5);
									secondRegister = schemaContext.last;
									break instruction;
								case -32:
									schemaContext.state = firstRegister;
									break stateLoaded;
								case -31:
									cursor = 39;
									continue;
								case -30:
									cursor = 91;
									continue;
								case -29:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 90;
										continue;
									}
									break instruction;
								case -28:
									cursor = 25;
									continue;
								case -27:
									cursor = 66;
									continue;
								case -26:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 65;
										continue;
									}
									break instruction;
								case -25:
									schemaContext.state = 1;
									schemaContext.advance(4);
									schemaContext.advance(5);
									firstRegister = schemaContext.last;
									break instruction;
								case -24:
									schemaContext.state = secondRegister;
									break stateLoaded;
								// The only normal exit: after advance(55), any non-zero last gives
								// true.
								case -23:
									schemaContext.advance(55);
									return schemaContext.last != 0;
								case -22:
									cursor = 170;
									continue;
								case -21:
									cursor = 206;
									continue;
								case -20:
									cursor = 67;
									continue;
								case -19:
									cursor = 148;
									continue;
								case -18:
									cursor = 264;
									continue;
								case -17:
									cursor = 266;
									continue;
								case -16:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 24;
										continue;
									}
									break instruction;
								// -15, -14, -10 and -9 set literal results for the shared
								// advance(1); -4 and -2 run advance(1) themselves and skip the
								// shared one.
								case -15:
									schemaContext.result = "01";
									break;
								case -14:
									schemaContext.result = "";
									break;
								case -13:
									cursor = 249;
									continue;
								case -12:
									cursor = 251;
									continue;
								case -11:
									schemaContext.advance(34);
									if (schemaContext.last == 0)
									{
										cursor = 16;
										continue;
									}
									break instruction;
								case -10:
									schemaContext.result = "";
									break;
								case -9:
									schemaContext.result = "challengeCompletionInd";
									break;
								case -8:
									cursor = 234;
									continue;
								case -7:
									cursor = 236;
									continue;
								case -6:
									schemaContext.advance(47);
									if (schemaContext.last == 0)
									{
										cursor = 8;
										continue;
									}
									break instruction;
								// Reads two objects, passes them to a static two-argument method
								// that returns Boolean, and puts 1 or 0 in state; args keeps the
								// reading order even though args[1] is filled first.
								case -5:
								{
									schemaContext.state = 2;
									schemaContext.advance(4);
									schemaContext.advance(7);
									Object first = schemaContext.value;
									schemaContext.advance(7);
									Object second = schemaContext.value;
									int booleanValue;
									try
									{
										Object[] args = new Object[2];
										args[1] = second;
										args[0] = first;
										int localOffset = offset;
										byte[] instructions1 = table;
										short classLength = (short) instructions1[3];
										Object[] decodedClass = new Object[1];
										// The code byte is offset | 0x21, which is 53 when offset
										// is 20, and a start of 978 makes reading begin at
										// table[376].
										decodeString((byte) (localOffset | 0x21), (short) 978, classLength, decodedClass);
										Class<?> c = Class.forName((String) decodedClass[0]);
										byte inst3 = (byte) instructions1[350];
										short methodStart = (short) -instructions1[1309];
										short methodLength = (short) instructions1[5];
										Object[] decodedMethod = new Object[1];
										decodeString(inst3, methodStart, methodLength, decodedMethod);
										String _cookedMethodName = (String) decodedMethod[0];
										byte inst4 = (byte) -instructions1[346];
										short firstParamLength = (short) instructions1[3];
										Class<?>[] paramTypes = new Class[2];
										Object[] decodedFirstParam = new Object[1];
										// Both parameter types are rebuilt with the same
										// arguments, using a start of 20 | 0x3e0 = 1012.
										decodeString(inst4, (short) (localOffset | 0x3e0), firstParamLength, decodedFirstParam);
										paramTypes[0] = Class.forName((String) decodedFirstParam[0]);
										byte inst5 = (byte) -instructions1[346];
										short secondParamLength = (short) instructions1[3];
										Object[] decodedSecondParam = new Object[1];
										decodeString(inst5, (short) (localOffset | 0x3e0), secondParamLength, decodedSecondParam);
										paramTypes[1] = Class.forName((String) decodedSecondParam[0]);
										booleanValue = ((Boolean) c.getMethod(_cookedMethodName, paramTypes)
											.invoke(null, args)).booleanValue() ? 1 : 0;
									}
									catch (Throwable e)
									{
										Throwable _invocException = e.getCause();
										if (_invocException != null)
										{
											throw _invocException;
										}
										throw e;
									}
									schemaContext.state = booleanValue;
									break stateLoaded;
								}
								case -4:
									schemaContext.result = "CRes";
									schemaContext.advance(1);
									break instruction;
								// Reads a target and one argument, invokes a one-parameter method
								// on the target, stores the return value in result and runs
								// advance(1) before moving on.
								case -3:
								{
									schemaContext.state = 2;
									schemaContext.advance(4);
									schemaContext.advance(7);
									Object target = schemaContext.value;
									schemaContext.advance(7);
									Object argument = schemaContext.value;
									Object invocationResult;
									try
									{
										Object[] args = { argument };
										byte inst3 = (byte) 67;
										// classStart is offset | 0x21, which is 53 when offset is
										// 20; the same code byte 67 also serves the method name
										// below.
										short classStart = (short) (offset | 0x21);
										byte[] instructions1 = table;
										short classLength = (short) -instructions1[356];
										Object[] decodedClass = new Object[1];
										decodeString(inst3, classStart, classLength, decodedClass);
										Class<?> c = Class.forName((String) decodedClass[0]);
										short methodStart = (short) -instructions1[368];
										short methodLength = (short) instructions1[20];
										Object[] decodedMethod = new Object[1];
										decodeString(inst3, methodStart, methodLength, decodedMethod);
										String _cookedMethodName = (String) decodedMethod[0];
										byte inst4 = (byte) -instructions1[346];
										short paramStart = (short) instructions1[91];
										short paramLength = (short) instructions1[384];
										Class<?>[] paramTypes = new Class[1];
										Object[] decodedParam = new Object[1];
										decodeString(inst4, paramStart, paramLength, decodedParam);
										paramTypes[0] = Class.forName((String) decodedParam[0]);
										invocationResult = c.getMethod(_cookedMethodName, paramTypes).invoke(target, args);
									}
									catch (Throwable e)
									{
										Throwable _invocException = e.getCause();
										if (_invocException != null)
										{
											throw _invocException;
										}
										throw e;
									}
									schemaContext.result = invocationResult;
									schemaContext.advance(1);
									break instruction;
								}
								case -2:
									schemaContext.result = "messageType";
									schemaContext.advance(1);
									break instruction;
								case -1:
									cursor = 31;
									continue;
								default:
									break instruction;
							} // switch
							schemaContext.advance(1);
							break instruction;
						}
						schemaContext.advance(15);
					}
					cursor = next;
				}
				catch (Throwable ex)
				{
					// Maps the failing step to a recovery point by next: 142 to 148 resume at 136,
					// 166 to 170 at 164, and 200 to 206 at 194. In each case the throwable goes
					// into result and advance(52) runs first; outside these ranges it leaves the
					// method.
					if (next >= 142 && next <= 148)
					{
						next = 136;
					}
					else if (next >= 166 && next <= 170)
					{
						next = 164;
					}
					else
					{
						if (next < 200 || next > 206)
						{
							throw ex;
						}
						next = 194;
					}
					schemaContext.result = ex;
					schemaContext.advance(52);
					cursor = next;
				}
			}
		}
		catch (Throwable e)
		{
			throw rethrow(e);
		}
	}

	/**
	 * The cast to the type variable T is unchecked and erased, so any throwable is thrown as is
	 * without being declared; the RuntimeException return type only lets callers write throw
	 * rethrow(e), and the method never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
