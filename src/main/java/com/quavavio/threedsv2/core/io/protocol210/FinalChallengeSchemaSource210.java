/*
 * Runs integer programs on a SchemaStateMachine to decide whether a JSON message needs validation
 * and to build its Schema, with each program rebuilt at run time from a shared byte table. Each
 * public method uses decode to rebuild a program string and a separator, turns them into step
 * codes with parseProgram, and then loops. In the loop, sm.step returns an operation: negative
 * operations jump or do work the machine cannot do itself, and any other value moves on to the
 * next code. Class and method names used through reflection are also rebuilt by decode, so data
 * must be loaded before either method runs. The static fields are shared by all instances and are
 * rewritten while the programs run.
 */
package com.quavavio.threedsv2.core.io.protocol210;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;
import com.quavavio.threedsv2.core.io.BaseSchemaSource;

import java.io.IOException;

import org.json.JSONObject;

public class FinalChallengeSchemaSource210 extends BaseSchemaSource implements SubSchemaSource {
	/**
	 * Shared by every instance: one operation pushes it onto the machine and another overwrites it
	 * from the machine's result, so a call on any instance affects later calls.
	 */
	private static int wrapperType;
	private static int displayHint;
	/**
	 * Byte table read by decode; it is null until loadData replaces it.
	 */
	public static byte[] data = null;
	/**
	 * Added or ORed into decode arguments; loadData sets it to 151, so compatVector | 0x108 is 415
	 * and compatVector + 5 is 156.
	 */
	public static int compatVector;
	static {
		// Order matters here: compatVector is reset before loadData sets it, and the two hint
		// fields get their starting values only after the table is loaded.
		compatVector = 0;
		loadData();
		FinalChallengeSchemaSource210.displayHint = 0;
		FinalChallengeSchemaSource210.wrapperType = 1;
	}

	@Override
	public boolean shouldValidate(JSONObject value){
		try {
			SchemaStateMachine sm = new SchemaStateMachine(this, value);
			Object[] out = new Object[1];
			// Reading starts at table index 722 - 384 = 338, and the length depends on the byte at
			// data[78].
			decode((short) 384, (byte) data[0], (short) data[78], out);
			String program = (String) out[0];
			byte separatorOff = (byte) data[78];
			// The separator length is 385 - (separatorOff | 0x180), so it also depends on
			// data[78].
			decode((short) 435, separatorOff, (short) (separatorOff | 0x180), out);
			String separator = (String) out[0];
			int[] codes = parseProgram(program, separator);

			// runs the encoded program; each step returns the operation to perform
			int i0 = 0;
			while(true){
				// next is the fall-through target: a case that breaks out of the switch ends at i0
				// = next, while a case that continues has already set i0.
				int next = i0 + 1;
				try {
					switch(sm.step(codes[i0])){
						case -37:
							i0 = 113;
							continue;
						case -36:
							sm.step(41);
							// Conditional jumps run a comparison step (41, 43 or 31) and branch on
							// sm.result; after 43 or 31 a nonzero result falls through instead of
							// jumping.
							if (sm.result != 0) {
								i0 = 15;
								continue;
							}
							i0 = 9;
							continue;
						case -35:
							i0 = 108;
							continue;
						case -34: {
							sm.step(41);
							int result = sm.result;
							// Jumps to 9 only when the result is 60; any other value, 30 included,
							// goes to 15.
							if (result != 30 && result == 60) {
								i0 = 9;
								continue;
							}
							i0 = 15;
							continue;
						}
						case -33:
							i0 = 103;
							continue;
						case -32:
							sm.step(41);
							if (sm.result != 0) {
								i0 = 1;
								continue;
							}
							i0 = 93;
							continue;
						case -31:
							i0 = 109;
							continue;
						case -30:
							i0 = 111;
							continue;
						case -29:
							sm.step(43);
							if (sm.result == 0) {
								i0 = 102;
								continue;
							}
							break;
						case -28:
							sm.step(9);
							// Throws the machine's current value; if next is between 98 and 103 at
							// that point, the inner handler catches it.
							throw (Throwable)sm.value;
						case -27:
							i0 = 104;
							continue;
						case -26:
							i0 = 106;
							continue;
						case -25:
							sm.step(43);
							if (sm.result == 0) {
								i0 = 91;
								continue;
							}
							break;
						case -24:
							i0 = 20;
							continue;
						case -23:
							i0 = 66;
							continue;
						case -22:
							sm.step(31);
							if (sm.result == 0) {
								i0 = 65;
								continue;
							}
							break;
						case -21:
							// Pops one value and stores its integer result in wrapperType; case
							// -16 does the same for displayHint, and cases -15 and -20 push the
							// fields back with step 11.
							sm.state = 1;
							sm.step(3);
							sm.step(6);
							FinalChallengeSchemaSource210.wrapperType = sm.result;
							break;
						case -20:
							sm.state = displayHint;
							sm.step(11);
							break;
						case -19:
							i0 = 22;
							continue;
						case -18:
							i0 = 41;
							continue;
						case -17:
							sm.step(43);
							if (sm.result == 0) {
								i0 = 40;
								continue;
							}
							break;
						case -16:
							sm.state = 1;
							sm.step(3);
							sm.step(6);
							FinalChallengeSchemaSource210.displayHint = sm.result;
							break;
						case -15:
							sm.state = wrapperType;
							sm.step(11);
							break;
						case -14:
							sm.step(45);
							// The only return: true when the result of step 45 is nonzero.
							return sm.result != 0;
						case -13:
							i0 = 67;
							continue;
						case -12:
							i0 = 42;
							continue;
						case -11:
							i0 = 24;
							continue;
						case -10:
							sm.operand = "";
							sm.step(2);
							break;
						case -9:
							sm.operand = "challengeCompletionInd";
							sm.step(2);
							break;
						case -8:
							i0 = 114;
							continue;
						case -7:
							i0 = 116;
							continue;
						case -6:
							sm.step(43);
							if (sm.result == 0) {
								i0 = 8;
								continue;
							}
							break;
						case -5: {
							// Pops two values, calls a static two-argument method found by name
							// through reflection, and pushes its boolean as 1 or 0.
							sm.state = 2;
							sm.step(3);
							sm.step(4);
							Object first = sm.value;
							sm.step(4);
							Object second = sm.value;
							int matches;
							try {
								Object[] args = new Object[2];
								args[1] = second;
								args[0] = first;
								decode((short) 456, (byte) 53, (short) 363, out);
								Class<?> clazz = Class.forName((String) out[0]);
								// The name offset is the negated table byte at index 240.
								byte nameOff = (byte) -data[240];
								decode((short) 397, nameOff, (short) (nameOff | 0x142), out);
								String methodName = (String) out[0];
								decode((short) 490, (byte) data[236], (short) 363, out);
								Class<?> firstType = Class.forName((String) out[0]);
								decode((short) 490, (byte) data[236], (short) 363, out);
								matches = ((Boolean) clazz.getMethod(methodName, firstType, Class.forName((String) out[0]))
										.invoke(null, args)).booleanValue() ? 1 : 0;
							} catch(Throwable t) {
								// Reflection wraps exceptions thrown by the called method, so
								// throwing the cause passes that method's own exception to the
								// program's handler.
								Throwable cause = t.getCause();
								if(cause != null) throw cause;
								throw t;
							}
							sm.state = matches;
							sm.step(11);
							break;
						}
						case -4:
							sm.operand = "CRes";
							sm.step(2);
							break;
						case -3: {
							// Pops a target and a key, calls a one-argument instance method on the
							// target, and pushes whatever it returns.
							sm.state = 2;
							sm.step(3);
							sm.step(4);
							Object target = sm.value;
							sm.step(4);
							Object key = sm.value;
							Object fieldValue;
							try {
								Object[] args = {key};
								// With compatVector at 151 the first argument is 415, so reading
								// starts at 722 - 415 = 307.
								decode((short) (compatVector | 0x108), (byte) 67, (short) 366, out);
								Class<?> clazz = Class.forName((String) out[0]);
								decode((short) 392, (byte) 67, (short) 376, out);
								String methodName = (String) out[0];
								decode((short) data[78], (byte) data[236], (short) 369, out);
								Class<?>[] argTypes = {Class.forName((String) out[0])};
								fieldValue = clazz.getMethod(methodName, argTypes).invoke(target, args);
							} catch(Throwable t) {
								Throwable cause = t.getCause();
								if(cause != null) throw cause;
								throw t;
							}
							sm.operand = fieldValue;
							sm.step(2);
							break;
						}
						case -2:
							sm.operand = "messageType";
							sm.step(2);
							break;
						case -1:
							i0 = 17;
							continue;
						default:
							break;
					}
					i0 = next;
				} catch(Throwable t) {
					// only this range of the program handles its own errors
					if (next < 98 || next > 103) throw t;
					// The throwable becomes the operand for step 73 and the program resumes at
					// code 92; for example, a failure at code 100 (next 101) is handled here,
					// while one at code 97 is rethrown.
					sm.operand = t;
					sm.step(73);
					i0 = 92;
				}
			}
		} catch(Throwable t) {
			// rethrow lets checked throwables leave a method that declares none.
			throw rethrow(t);
		}
	}


	@Override
	public Schema createSchema() throws IOException {
		try {
			// Built without a JSON value, unlike the machine in shouldValidate.
			SchemaStateMachine sm = new SchemaStateMachine(this);
			Object[] out = new Object[1];
			// With compatVector at 151 the length is 385 - 156 = 229, and reading starts at 722 -
			// 718 = 4.
			decode((short) 718, (byte) data[0], (short) (compatVector + 5), out);
			String program = (String) out[0];
			byte separatorOff = (byte) data[78];
			decode((short) 435, separatorOff, (short) (separatorOff | 0x180), out);
			String separator = (String) out[0];
			int[] codes = parseProgram(program, separator);

			// runs the encoded program; each step returns the operation to perform
			int i0 = 0;
			while(true){
				int next = i0 + 1;
				switch(sm.step(codes[i0])){
					case -19:
						i0 = 70;
						continue;
					case -18:
						sm.step(41);
						if (sm.result != 0) {
							i0 = 61;
							continue;
						}
						i0 = 1;
						continue;
					case -17:
						i0 = 71;
						continue;
					case -16:
						i0 = 73;
						continue;
					case -15:
						sm.step(31);
						if (sm.result == 0) {
							i0 = 60;
							continue;
						}
						break;
					case -14:
						i0 = 13;
						continue;
					case -13:
						i0 = 46;
						continue;
					case -12:
						sm.step(31);
						if (sm.result == 0) {
							i0 = 45;
							continue;
						}
						break;
					case -11:
						sm.state = 1;
						sm.step(3);
						sm.step(6);
						FinalChallengeSchemaSource210.wrapperType = sm.result;
						break;
					case -10:
						sm.state = displayHint;
						sm.step(11);
						break;
					case -9:
						sm.step(9);
						// The normal exit, returning the machine's value cast to Schema.
						return (Schema)sm.value;
					case -8:
						i0 = 47;
						continue;
					case -7:
						i0 = 15;
						continue;
					case -6:
						sm.state = 1;
						sm.step(3);
						sm.step(4);
						// Replaces the popped source with its schema.
						sm.operand = ((BaseSchemaSource)sm.value).getSchema();
						sm.step(2);
						break;
					case -5: {
						// Pops a source, a field name and a field value, then reads a flag through
						// step 6 and passes it as true when nonzero.
						sm.state = 4;
						sm.step(3);
						sm.step(4);
						BaseSchemaSource source = (BaseSchemaSource)sm.value;
						sm.step(4);
						String name = (String)sm.value;
						sm.step(4);
						Object field = sm.value;
						sm.step(6);
						source.addSchemaField(name, field, sm.result != 0);
						break;
					}
					case -4:
						sm.state = 1;
						sm.step(3);
						sm.step(4);
						// Pops a string and pushes the value createString builds from it.
						sm.operand = BaseSchemaSource.createString((String)sm.value);
						sm.step(2);
						break;
					case -3:
						sm.operand = "";
						sm.step(2);
						break;
					case -2:
						sm.operand = "transStatus";
						sm.step(2);
						break;
					case -1:
						i0 = 10;
						continue;
					default:
						break;
				}
				i0 = next;
			}
		} catch(Throwable t) {
			throw rethrow(t);
		}
	}

	// splits the encoded program and converts every part to its step code
	private static int[] parseProgram(String program, String separator) throws Throwable
	{
		Object[] out = new Object[1];
		Object[] parts;
		try {
			Object[] args = {separator};
			// Invokes a method, found by name, on the program string with the separator as its
			// only argument, and treats the result as an array of parts.
			decode((short) data[78], (byte) data[236], (short) 369, out);
			Class<?> clazz = Class.forName((String) out[0]);
			decode((short) 419, (byte) (data[273] + 1), (short) 380, out);
			String methodName = (String) out[0];
			decode((short) data[78], (byte) data[236], (short) 369, out);
			Class<?>[] argTypes = {Class.forName((String) out[0])};
			parts = (Object[]) clazz.getMethod(methodName, argTypes).invoke(program, args);
		} catch(Throwable t) {
			Throwable cause = t.getCause();
			if(cause != null) throw cause;
			throw t;
		}
		int[] codes = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			Object converted;
			try {
				Object[] args = {parts[i]};
				// Each part goes through a static one-argument conversion; a no-argument method on
				// the converted object must then return an Integer, or the cast fails.
				decode((short) 435, (byte) data[236], (short) 368, out);
				Class<?> clazz = Class.forName((String) out[0]);
				decode((short) 469, (byte) 74, (short) (74 | 0x130), out);
				String methodName = (String) out[0];
				decode((short) data[78], (byte) data[236], (short) 369, out);
				Class<?>[] argTypes = {Class.forName((String) out[0])};
				converted = clazz.getMethod(methodName, argTypes).invoke(null, args);
			} catch(Throwable t) {
				Throwable cause = t.getCause();
				if(cause != null) throw cause;
				throw t;
			}
			int code;
			try {
				decode((short) 435, (byte) data[236], (short) 368, out);
				Class<?> clazz = Class.forName((String) out[0]);
				decode((short) 463, (byte) (data[236] - 1), (short) 377, out);
				code = (Integer) clazz.getMethod((String) out[0], (Class<?>[]) null).invoke(converted, (Object[]) null);
			} catch(Throwable t) {
				Throwable cause = t.getCause();
				if(cause != null) throw cause;
				throw t;
			}
			codes[i] = code;
		}
		return codes;
	}


	// rebuilds a string from the running sums of the data table
	private static void decode(int sIdx, byte off, int len, Object[] r)
	{
		byte[] src = data;
		// Reading starts at 722 - sIdx and builds 385 - len bytes; for example, sIdx 456 with len
		// 363 reads from index 266 and builds 22 bytes.
		int srcIdx = 722 - sIdx;
		int datLen = 385 - len;
		// The first byte is off + 44, and each later byte adds the next table byte to the previous
		// value, wrapping to 8 bits when stored.
		int v = off+44;
		
		byte[] dat = new byte[datLen];
		int idx = 0;
		if(src == null){
			v = srcIdx+datLen; // not initialized yet
			srcIdx++;
		}
		
		while (true)
		{
			dat[idx++] = (byte)v;
			if (idx == datLen)
				break;
			
			v += src[srcIdx];
			srcIdx++;
		}
		
		// With a high byte of 0, each byte becomes the char with the same unsigned value.
		r[0] = new String(dat, 0);
	}
	
	
	/**
	 * Fills the table with 737 bytes taken as ISO-8859-1, one byte per char, then sets
	 * compatVector to 151, which the decode arguments rely on.
	 */
	static void loadData()
	{
		try
		{
			byte[] tmpData = new byte[737];
			System.arraycopy(""
                .getBytes("ISO-8859-1"), 0, tmpData, 0, 737);
			data = tmpData;
			compatVector = 151;
		}catch(Throwable t)
		{
			// Any failure leaves the class initializer unchecked, so the class cannot initialize.
			throw rethrow(t);
		}
	}

	// throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
		// return type lets callers write throw rethrow(t) to end a path.
		throw (T) thrown;
	}
}
