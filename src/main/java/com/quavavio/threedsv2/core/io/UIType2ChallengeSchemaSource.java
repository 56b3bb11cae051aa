/*
 * Runs the sub-schema checks and schema build for one challenge UI type. Both interface methods
 * rebuild a program text from the static byte table, split it into integer opcodes through
 * reflective calls, and run them one at a time on a fresh BytecodeInterpreter. Any negative value
 * the interpreter returns asks the host loop to do something: jump, branch, push a constant, call
 * a method reflectively, call a BaseSchemaSource builder, or return. The static table and the two
 * saved ints are shared by every instance and call. Exceptions are handed back to the interpreter
 * only inside fixed opcode ranges.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements SubSchemaSource, so callers first ask shouldValidate about a JSON object and call
 * createSchema to build the schema; each call builds its own interpreter, and only the static
 * fields persist between calls.
 */
public class UIType2ChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource
{
	/**
	 * Holds the 1212 bytes that decode reads from; it is filled once by initTable in the static
	 * initializer, so every decode call depends on that having finished.
	 */
	public static byte[] table = null;
	/**
	 * Set to 99 once initTable has stored the table; nothing else in this class reads it.
	 */
	public static int tableMarker = 0;
	/**
	 * Written by opcode result -38 and read back into the interpreter by -24 in shouldValidate and
	 * -17 in createSchema, so a value stored by one call is seen by later calls on any instance.
	 */
	private static int savedFlag;
	/**
	 * Written by -25 in shouldValidate and -18 in createSchema, and pushed back by -37; it starts
	 * at 1 and carries over between calls the same way savedFlag does.
	 */
	private static int savedResult;

	static
	{
		// The table must be in place before the saved values are reset and before any method calls
		// decode.
		initTable();
		savedFlag = 0;
		savedResult = 1;
	}

	/**
	 * Copies 1212 bytes of an ISO-8859-1 string literal into a new array, then publishes it
	 * through table and tableMarker.
	 */
	static void initTable()
	{
		try
		{
			byte[] bs = new byte[1212];
			System.arraycopy(""
					.getBytes("ISO-8859-1"), 0, bs, 0, 1212);
			table = bs;
			tableMarker = 99;
		}
		catch (Throwable thrown) {
			// Any failure, including an unsupported charset, leaves the static initializer as an
			// unchecked throw, so the class cannot be loaded.
			throw rethrow(thrown);
		}
	}

	// Rebuilds a string from the lookup table, starting at the given offset.
	private static void decode(short seed, short offset, short length, Object[] out)
	{
		// Reading runs forward from 1197 - offset; offset 794, for example, starts at index 403.
		int pos = 1197 - offset;
		// The output holds length + 1 bytes because the first byte is the starting key, before any
		// table byte is read.
		int end = length + 1;
		// The starting key is 118 - seed, so seed 73 gives 45 and seed 74 gives 44.
		int key = 118 - seed;
		byte[] table = UIType2ChallengeSchemaSource.table;
		byte[] buf = new byte[end];
		int idx;
		if (table == null) {
			key += -pos;
			pos++;
			idx = 0;
		} else {
			idx = 0;
		}
		// Each step writes the current key and then subtracts the next table byte, so every output
		// byte is the running difference; the loop ends once end bytes are written.
		while (true) {
			int next = idx + 1;
			buf[idx] = (byte) key;
			if (next == end) {
				// The String(byte[], int) constructor with a high byte of 0 maps each byte to the
				// char of the same value, from 0 to 255, with no charset lookup.
				out[0] = new String(buf, 0);
				return;
			}
			// The byte is signed, so a negative table entry increases the key; the value is cut to
			// a byte only when it is stored in buf.
			key += -table[pos];
			pos++;
			idx = next;
		}
	}

	/**
	 * Gets its answer only from opcode result -23: the program runs until that case returns, and
	 * any escaping exception is thrown unchecked by rethrow.
	 */
	@Override
	public boolean shouldValidate(final JSONObject jsonObject)
	{
		try {
			// The interpreter receives both this source and the JSON object being checked; the
			// opcode program reads them through the interpreter, not through this method.
			BytecodeInterpreter machine = new BytecodeInterpreter(this, jsonObject);
			Object[] programOut = new Object[1];
			// Builds the opcode program text: seed 73 and offset 794 give key 45 at index 403, and
			// length 771 yields 772 characters.
			decode((byte) 73, (short) 794, (short) 771, programOut);
			String program = (String) programOut[0];
			short classOffset = (short) 1138;
			byte[] table = UIType2ChallengeSchemaSource.table;
			short argumentLength = (short) table[160];
			Object[] argumentOut = new Object[1];
			// Decodes from offset 1138 (index 59), with its length read from table entry 160; the
			// later class lookups in the opcode loop reuse classOffset.
			decode((byte) 74, classOffset, argumentLength, argumentOut);
			String argument = (String) argumentOut[0];
			Object[] parts;
			// Looks up a class, a method name and one parameter type, each decoded from the table,
			// and invokes the method on the program text with the decoded argument to get the
			// array of opcode parts.
			try {
				Object[] args = {argument};
				byte seed = (byte) table[101];
				short offset = (short) table[160];
				short length = (short) table[46];
				Object[] classOut = new Object[1];
				decode(seed, offset, length, classOut);
				Class<?> cls = Class.forName((String) classOut[0]);
				byte methodSeed = (byte) table[41];
				short methodLength = (short) table[48];
				Object[] methodOut = new Object[1];
				decode(methodSeed, (short) 828, methodLength, methodOut);
				String methodName = (String) methodOut[0];
				byte paramSeed = (byte) table[101];
				short paramOffset = (short) table[160];
				short paramLength = (short) table[46];
				Class[] paramTypes = new Class[1];
				Object[] paramOut = new Object[1];
				decode(paramSeed, paramOffset, paramLength, paramOut);
				paramTypes[0] = Class.forName((String) paramOut[0]);
				parts = (Object[]) cls.getMethod(methodName, paramTypes).invoke(program, args);
			} catch (Throwable e) {
				// Method.invoke wraps exceptions thrown by the called method in
				// InvocationTargetException, so the cause is thrown instead when there is one;
				// this way callers see the original exception.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Each part is turned into an int in two reflective steps: a static call parses the
			// part into an object, then a no-argument method on that object returns the Integer
			// that is stored.
			int[] opcodes = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				Object part = parts[i];
				byte[] codeTable;
				Object parsed;
				try {
					Object[] args = {part};
					codeTable = UIType2ChallengeSchemaSource.table;
					byte seed = (byte) codeTable[101];
					short length = (short) codeTable[21];
					Object[] classOut = new Object[1];
					decode(seed, classOffset, length, classOut);
					Class<?> cls = Class.forName((String) classOut[0]);
					byte methodSeed = (byte) codeTable[160];
					short methodLength = (short) codeTable[42];
					Object[] methodOut = new Object[1];
					decode(methodSeed, (short) (methodSeed | 0x494), methodLength, methodOut);
					String methodName = (String) methodOut[0];
					byte paramSeed = (byte) codeTable[101];
					short paramOffset = (short) codeTable[160];
					short paramLength = (short) codeTable[46];
					Class[] paramTypes = new Class[1];
					Object[] paramOut = new Object[1];
					decode(paramSeed, paramOffset, paramLength, paramOut);
					paramTypes[0] = Class.forName((String) paramOut[0]);
					// Static invocation, so the receiver is null; the class, method and parameter
					// type names all come from decode.
					parsed = cls.getMethod(methodName, paramTypes).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int intValue;
				try {
					byte seed = (byte) codeTable[101];
					short length = (short) codeTable[21];
					Object[] classOut = new Object[1];
					decode(seed, classOffset, length, classOut);
					Class<?> cls = Class.forName((String) classOut[0]);
					byte methodSeed = (byte) codeTable[108];
					short methodLength = (short) codeTable[11];
					Object[] methodOut = new Object[1];
					decode(methodSeed, (short) 1166, methodLength, methodOut);
					// The unboxing assumes the method returns an Integer; any other result fails
					// the cast and is thrown through the enclosing rethrow.
					intValue = (Integer) cls.getMethod((String) methodOut[0], null).invoke(parsed, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				opcodes[i] = intValue;
			}
			// Runs the opcode program; negative results from the interpreter are handled here.
			int i = 0;
			// i is the program counter into opcodes, and next = i + 1 is where execution goes by
			// default; a case that sets i and continues jumps, while break advance falls through
			// to i = next.
			while (true) {
				int next = i + 1;
				// The nested labels select the post-switch step: pushObject runs execute(1),
				// unboxValue turns a value into an int and pushes it with execute(16), pushInt
				// runs only execute(16), caught and handler lead to the exception mapping, and
				// advance skips everything and moves to next.
				advance: {
					Throwable e;
					handler: {
						caught: {
							pushInt: {
								unboxValue: {
									pushObject: {
										try {
											// Non-negative results are handled inside the
											// interpreter and reach the default case, which only
											// advances; negative results are the requests listed
											// below.
											int result = machine.execute(opcodes[i]);
											i = 89;
											switch (result) {
												case -71:
													i = 228;
													continue;
												// The execute(36) cases are conditional jumps:
												// execute(36) leaves a value in intResult, and the
												// case picks one of two targets; here intResult 1
												// goes to 148 and anything else to 9.
												case -70:
													{
														i = 9;
														machine.execute(36);
														int check = machine.intResult;
														if (check != 0 && check == 1) {
															i = 148;
														}
														continue;
													}
												case -69:
													i = 223;
													continue;
												case -68:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 0 && check == 1) {
															continue;
														}
														i = 17;
														continue;
													}
												case -67:
													i = 218;
													continue;
												case -66:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 9 && check == 91) {
															i = 27;
															continue;
														}
														i = 25;
														continue;
													}
												case -65:
													i = 213;
													continue;
												case -64:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 0 && check == 1) {
															i = 53;
															continue;
														}
														i = 40;
														continue;
													}
												case -63:
													i = 208;
													continue;
												case -62:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 0 && check == 1) {
															i = 27;
															continue;
														}
														i = 58;
														continue;
													}
												case -61:
													i = 203;
													continue;
												case -60:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 0 && check == 1) {
															i = 36;
															continue;
														}
														i = 183;
														continue;
													}
												case -59:
													i = 198;
													continue;
												case -58:
													{
														machine.execute(36);
														if (machine.intResult != 49) {
															i = 124;
															continue;
														}
														i = 29;
														continue;
													}
												case -57:
													i = 193;
													continue;
												case -56:
													{
														machine.execute(36);
														int check = machine.intResult;
														if (check != 61 && check == 94) {
															i = 58;
															continue;
														}
														i = 27;
														continue;
													}
												case -55:
													i = 188;
													continue;
												case -54:
													{
														machine.execute(36);
														if (machine.intResult != 71) {
															i = 27;
															continue;
														}
														i = 25;
														continue;
													}
												case -53:
													i = 204;
													continue;
												case -52:
													i = 206;
													continue;
												case -51:
													{
														machine.execute(39);
														// The execute(39) and execute(23) cases branch only
														// when intResult is 0 (here to 181); otherwise they
														// advance to the next opcode.
														if (machine.intResult == 0) {
															i = 181;
															continue;
														}
														break advance;
													}
												case -50:
													i = 209;
													continue;
												case -49:
													i = 211;
													continue;
												case -48:
													{
														machine.execute(23);
														if (machine.intResult == 0) {
															i = 158;
															continue;
														}
														break advance;
													}
												case -47:
													i = 229;
													continue;
												case -46:
													i = 231;
													continue;
												case -45:
													{
														machine.execute(39);
														if (machine.intResult == 0) {
															i = 146;
															continue;
														}
														break advance;
													}
												case -44:
													i = 1;
													continue;
												case -43:
													i = 123;
													continue;
												case -42:
													{
														machine.execute(23);
														if (machine.intResult == 0) {
															i = 122;
															continue;
														}
														break advance;
													}
												case -41:
													i = 38;
													continue;
												case -40:
													i = 113;
													continue;
												case -39:
													{
														machine.execute(39);
														if (machine.intResult == 0) {
															i = 112;
															continue;
														}
														break advance;
													}
												case -38:
													{
														// Setting intArgument to n and calling execute(3)
														// prepares n values, and each later execute(4) or
														// execute(6) hands back one of them in intResult or
														// objectResult; this pattern is used in every case
														// that takes values from the program.
														machine.intArgument = 1;
														machine.execute(3);
														machine.execute(4);
														savedFlag = machine.intResult;
														break advance;
													}
												case -37:
													// Gives savedResult to execute(16) through the
													// pushInt path, so an earlier call's stored value
													// becomes visible to the program.
													machine.intArgument = savedResult;
													break pushInt;
												case -36:
													i = 189;
													continue;
												case -35:
													i = 191;
													continue;
												case -34:
													{
														machine.execute(39);
														if (machine.intResult == 0) {
															i = 99;
															continue;
														}
														break advance;
													}
												case -33:
													i = 224;
													continue;
												case -32:
													i = 226;
													continue;
												case -31:
													{
														machine.execute(23);
														if (machine.intResult == 0) {
															i = 87;
															continue;
														}
														break advance;
													}
												case -30:
													// Takes one object from the interpreter, calls a
													// no-argument reflective method on it that returns
													// an Integer, and hands the int back through
													// execute(16).
													break unboxValue;
												case -29:
													{
														// The program supplies the Throwable in
														// objectResult, and it leaves the loop. Unless it is
														// rethrown inside a handled range, the outer catch
														// rethrows it unchecked.
														machine.execute(14);
														throw (Throwable) machine.objectResult;
													}
												case -28:
													i = 214;
													continue;
												case -27:
													i = 216;
													continue;
												case -26:
													{
														machine.execute(23);
														if (machine.intResult == 0) {
															i = 51;
															continue;
														}
														break advance;
													}
												case -25:
													{
														machine.intArgument = 1;
														machine.execute(3);
														machine.execute(4);
														savedResult = machine.intResult;
														break advance;
													}
												case -24:
													{
														machine.intArgument = savedFlag;
														machine.execute(16);
														break advance;
													}
												case -23:
													{
														machine.execute(40);
														// Only exit that returns normally: execute(40)
														// leaves the answer in intResult, and any non-zero
														// value means true.
														return machine.intResult != 0;
													}
												case -22:
													i = 114;
													continue;
												case -21:
													i = 100;
													continue;
												case -20:
													i = 42;
													continue;
												case -19:
													i = 159;
													continue;
												case -18:
													i = 219;
													continue;
												case -17:
													i = 221;
													continue;
												case -16:
													{
														machine.execute(39);
														if (machine.intResult == 0) {
															i = 24;
															continue;
														}
														break advance;
													}
												case -15:
													// String constants go back to the program by storing
													// them in objectArgument and breaking to pushObject,
													// which runs execute(1).
													machine.objectArgument = "02";
													break pushObject;
												case -14:
													machine.objectArgument = "";
													break pushObject;
												case -13:
													i = 194;
													continue;
												case -12:
													i = 196;
													continue;
												case -11:
													{
														machine.execute(23);
														if (machine.intResult == 0) {
															i = 16;
															continue;
														}
														break advance;
													}
												case -10:
													machine.objectArgument = "";
													break pushObject;
												case -9:
													machine.objectArgument = "challengeCompletionInd";
													break pushObject;
												case -8:
													i = 199;
													continue;
												case -7:
													i = 201;
													continue;
												case -6:
													{
														machine.execute(39);
														if (machine.intResult == 0) {
															i = 8;
															continue;
														}
														break advance;
													}
												case -5:
													{
														// Takes two objects, calls a static two-argument
														// method whose class, name and parameter types are
														// decoded from the table, and hands its boolean
														// result back as 1 or 0 through execute(16).
														machine.intArgument = 2;
														machine.execute(3);
														machine.execute(6);
														Object left = machine.objectResult;
														machine.execute(6);
														Object right = machine.objectResult;
														int booleanValue;
														try {
															Object[] args = new Object[2];
															args[1] = right;
															args[0] = left;
															byte[] codeTable = UIType2ChallengeSchemaSource.table;
															byte seed = codeTable[6];
															Object[] classOut = new Object[1];
															// Here table entry 6 is both the seed and the
															// length, and offset 1159 starts reading at index
															// 38.
															decode((byte) seed, (short) 1159, (short) seed, classOut);
															Class<?> cls = Class.forName((String) classOut[0]);
															byte methodSeed = (byte) -codeTable[16];
															short methodLength = (short) codeTable[43];
															Object[] methodOut = new Object[1];
															decode(methodSeed, (short) (methodSeed | 0x30e), methodLength, methodOut);
															String methodName = (String) methodOut[0];
															byte paramSeed = (byte) codeTable[101];
															short paramOffset = (short) 1193;
															short paramLength = (short) codeTable[6];
															Class[] paramTypes = new Class[2];
															Object[] paramOut = new Object[1];
															decode(paramSeed, paramOffset, paramLength, paramOut);
															paramTypes[0] = Class.forName((String) paramOut[0]);
															byte secondSeed = (byte) codeTable[101];
															short secondLength = (short) codeTable[6];
															Object[] secondOut = new Object[1];
															decode(secondSeed, paramOffset, secondLength, secondOut);
															paramTypes[1] = Class.forName((String) secondOut[0]);
															// The boolean is turned into 1 or 0 so the program
															// can test it with the same int branches it uses
															// elsewhere.
															booleanValue = ((Boolean) cls.getMethod(methodName, paramTypes)
																	.invoke(null, args)).booleanValue() ? 1 : 0;
														} catch (Throwable e1) {
															Throwable cause = e1.getCause();
															if (cause != null) {
																throw cause;
															}
															throw e1;
														}
														machine.intArgument = booleanValue;
														machine.execute(16);
														break advance;
													}
												case -4:
													machine.objectArgument = "CRes";
													break pushObject;
												// Plain break leaves the switch but stays inside the
												// try, so control continues into the reflective call
												// below and then into pushObject.
												case -3:
													break;
												case -2:
													{
														machine.objectArgument = "messageType";
														// Unlike the other string constants, this one runs
														// execute(1) right here and advances, without
														// passing through pushObject.
														machine.execute(1);
														break advance;
													}
												case -1:
													i = 31;
													continue;
												default:
													break advance;
											}
										} catch (Throwable e1) {
											e = e1;
											break caught;
										}
										// The -3 path: takes two objects, the first as receiver
										// and the second as the only argument, for a reflective
										// instance call whose result is pushed.
										Object target;
										Object argumentValue;
										try {
											machine.intArgument = 2;
											machine.execute(3);
											machine.execute(6);
											target = machine.objectResult;
											machine.execute(6);
											argumentValue = machine.objectResult;
										} catch (Throwable e1) {
											e = e1;
											break handler;
										}
										Object invoked;
										try {
											Object[] args = {argumentValue};
											byte[] codeTable = UIType2ChallengeSchemaSource.table;
											byte seed = (byte) codeTable[11];
											short length = (short) -codeTable[18];
											Object[] classOut = new Object[1];
											decode(seed, (short) 824, length, classOut);
											Class<?> cls = Class.forName((String) classOut[0]);
											byte methodSeed = (byte) codeTable[11];
											short methodOffset = (short) -codeTable[30];
											short methodLength = (short) codeTable[89];
											Object[] methodOut = new Object[1];
											decode(methodSeed, methodOffset, methodLength, methodOut);
											String methodName = (String) methodOut[0];
											byte paramSeed = (byte) codeTable[101];
											short paramOffset = (short) codeTable[160];
											short paramLength = (short) codeTable[46];
											Class[] paramTypes = new Class[1];
											Object[] paramOut = new Object[1];
											decode(paramSeed, paramOffset, paramLength, paramOut);
											paramTypes[0] = Class.forName((String) paramOut[0]);
											// The class, method name and parameter type are again
											// decoded from the table; the method offset is the
											// negated table entry 30.
											invoked = cls.getMethod(methodName, paramTypes).invoke(target, args);
										} catch (Throwable e1) {
											try {
												Throwable cause = e1.getCause();
												if (cause != null) {
													throw cause;
												}
												throw e1;
											} catch (Throwable e2) {
												e = e2;
												break caught;
											}
										}
										try {
											// Storing the result in objectArgument falls out of
											// pushObject, so execute(1) hands it back to the
											// program.
											machine.objectArgument = invoked;
										} catch (Throwable e1) {
											e = e1;
											break caught;
										}
									}
									try {
										machine.execute(1);
										break advance;
									} catch (Throwable e1) {
										e = e1;
										break caught;
									}
								}
								Object value;
								try {
									// Reached by -30: takes one object, and the reflective
									// no-argument call below turns it into an int.
									machine.intArgument = 1;
									machine.execute(3);
									machine.execute(6);
									value = machine.objectResult;
								} catch (Throwable e1) {
									e = e1;
									break handler;
								}
								int intValue;
								try {
									byte[] codeTable = UIType2ChallengeSchemaSource.table;
									byte seed = (byte) codeTable[101];
									short offset = (short) codeTable[46];
									Object[] classOut = new Object[1];
									decode(seed, offset, (short) offset, classOut);
									Class<?> cls = Class.forName((String) classOut[0]);
									byte methodSeed = (byte) -codeTable[40];
									short methodLength = (short) codeTable[11];
									Object[] methodOut = new Object[1];
									decode(methodSeed, (short) 806, methodLength, methodOut);
									// The same class and method lookup is used again at the
									// unboxValue step in createSchema.
									intValue = (Integer) cls.getMethod((String) methodOut[0], null).invoke(value, null);
								} catch (Throwable e1) {
									try {
										Throwable cause = e1.getCause();
										if (cause != null) {
											throw cause;
										}
										throw e1;
									} catch (Throwable e2) {
										e = e2;
										break caught;
									}
								}
								try {
									machine.intArgument = intValue;
								} catch (Throwable e1) {
									e = e1;
									break caught;
								}
							}
							try {
								// Shared tail of pushInt and unboxValue; a failure here also goes
								// to the exception mapping below.
								machine.execute(16);
								break advance;
							} catch (Throwable e1) {
								e = e1;
							}
						}
					}
					// Maps the failing position to a handler. An exception with next in 54-58,
					// 94-100, 153-159 or 184-188 resumes at 52, 88, 147 or 182; for example, a
					// failure at i = 95 gives next = 96 and resumes at 88. Any other position
					// rethrows.
					if (next >= 54 && next <= 58) {
						next = 52;
					} else if (next >= 94 && next <= 100) {
						next = 88;
					} else if (next >= 153 && next <= 159) {
						next = 147;
					} else {
						if (next < 184 || next > 188) {
							throw e;
						}
						next = 182;
					}
					// The caught exception is handed to the program through execute(37) before
					// resuming, so the handler code can inspect it.
					machine.objectArgument = e;
					machine.execute(37);
				}
				i = next;
			}
		} catch (Throwable thrown) {
			// Lets checked exceptions from the reflective calls or the program escape a method
			// that declares none.
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds the schema by running a second opcode program; the only normal exit is -16, which
	 * returns the object the program leaves in objectResult as a Schema.
	 */
	@Override
	public Schema createSchema() throws IOException
	{
		try {
			// This interpreter is built without a JSON object, because the program works only with
			// this source and the builder methods called below.
			BytecodeInterpreter machine = new BytecodeInterpreter(this);
			Object[] programOut = new Object[1];
			// Offset 1122 starts at index 75 with key 45, and length 294 gives a 295-character
			// program; the split and parse steps match shouldValidate.
			decode((byte) 73, (short) 1122, (short) 294, programOut);
			String program = (String) programOut[0];
			short classOffset = (short) 1138;
			byte[] table = UIType2ChallengeSchemaSource.table;
			short argumentLength = (short) table[160];
			Object[] argumentOut = new Object[1];
			decode((byte) 74, classOffset, argumentLength, argumentOut);
			String argument = (String) argumentOut[0];
			Object[] parts;
			try {
				Object[] args = {argument};
				byte seed = (byte) table[101];
				short offset = (short) table[160];
				short length = (short) table[46];
				Object[] classOut = new Object[1];
				decode(seed, offset, length, classOut);
				Class<?> cls = Class.forName((String) classOut[0]);
				byte methodSeed = (byte) table[41];
				short methodLength = (short) table[48];
				Object[] methodOut = new Object[1];
				decode(methodSeed, (short) 828, methodLength, methodOut);
				String methodName = (String) methodOut[0];
				byte paramSeed = (byte) table[101];
				short paramOffset = (short) table[160];
				short paramLength = (short) table[46];
				Class[] paramTypes = new Class[1];
				Object[] paramOut = new Object[1];
				decode(paramSeed, paramOffset, paramLength, paramOut);
				paramTypes[0] = Class.forName((String) paramOut[0]);
				parts = (Object[]) cls.getMethod(methodName, paramTypes).invoke(program, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int[] opcodes = new int[parts.length];
			for (int i = 0; i < parts.length; i++) {
				Object part = parts[i];
				byte[] codeTable;
				Object parsed;
				try {
					Object[] args = {part};
					codeTable = UIType2ChallengeSchemaSource.table;
					byte seed = (byte) codeTable[101];
					short length = (short) codeTable[21];
					Object[] classOut = new Object[1];
					decode(seed, classOffset, length, classOut);
					Class<?> cls = Class.forName((String) classOut[0]);
					byte methodSeed = (byte) codeTable[160];
					short methodLength = (short) codeTable[42];
					Object[] methodOut = new Object[1];
					decode(methodSeed, (short) (methodSeed | 0x494), methodLength, methodOut);
					String methodName = (String) methodOut[0];
					byte paramSeed = (byte) codeTable[101];
					short paramOffset = (short) codeTable[160];
					short paramLength = (short) codeTable[46];
					Class[] paramTypes = new Class[1];
					Object[] paramOut = new Object[1];
					decode(paramSeed, paramOffset, paramLength, paramOut);
					paramTypes[0] = Class.forName((String) paramOut[0]);
					parsed = cls.getMethod(methodName, paramTypes).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int intValue;
				try {
					byte seed = (byte) codeTable[101];
					short length = (short) codeTable[21];
					Object[] classOut = new Object[1];
					decode(seed, classOffset, length, classOut);
					Class<?> cls = Class.forName((String) classOut[0]);
					byte methodSeed = (byte) codeTable[108];
					short methodLength = (short) codeTable[11];
					Object[] methodOut = new Object[1];
					decode(methodSeed, (short) 1166, methodLength, methodOut);
					intValue = (Integer) cls.getMethod((String) methodOut[0], null).invoke(parsed, null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				opcodes[i] = intValue;
			}
			// Runs the opcode program; negative results from the interpreter are handled here.
			int i = 0;
			// Same fetch-and-dispatch loop as in shouldValidate, with a different numbering of
			// requests: break leaves the switch to push objectArgument through execute(1), while
			// break advance moves on without pushing.
			while (true) {
				int next = i + 1;
				Throwable e;
				handler: {
					advance: {
						Object value;
						unboxValue: {
							try {
								// Only negative results are acted on; every other result takes the
								// default path and moves to next.
								switch (machine.execute(opcodes[i])) {
									case -28:
										i = 93;
										continue;
									case -27:
										{
											// Branches to 88 when intResult is non-zero and to 52
											// when it is zero.
											machine.execute(36);
											if (machine.intResult != 0) {
												i = 88;
												continue;
											}
											i = 52;
											continue;
										}
									case -26:
										{
											// Takes one object and breaks to unboxValue, which
											// turns it into an int through the same reflective
											// lookup used in shouldValidate.
											machine.intArgument = 1;
											machine.execute(3);
											machine.execute(6);
											value = machine.objectResult;
											break unboxValue;
										}
									case -25:
										{
											machine.execute(14);
											throw (Throwable) machine.objectResult;
										}
									case -24:
										i = 94;
										continue;
									case -23:
										i = 96;
										continue;
									case -22:
										{
											machine.execute(23);
											if (machine.intResult == 0) {
												i = 86;
												continue;
											}
											break advance;
										}
									case -21:
										i = 1;
										continue;
									case -20:
										i = 66;
										continue;
									case -19:
										{
											machine.execute(23);
											if (machine.intResult == 0) {
												i = 65;
												continue;
											}
											break advance;
										}
									case -18:
										{
											// Stores an int from the program into the static
											// savedResult, where later shouldValidate or
											// createSchema calls can read it.
											machine.intArgument = 1;
											machine.execute(3);
											machine.execute(4);
											savedResult = machine.intResult;
											break advance;
										}
									case -17:
										{
											machine.intArgument = savedFlag;
											machine.execute(16);
											break advance;
										}
									case -16:
										{
											machine.execute(14);
											// The cast fails with ClassCastException if the
											// program left anything but a Schema; that is thrown
											// unchecked through rethrow.
											return (Schema) machine.objectResult;
										}
									case -15:
										i = 54;
										continue;
									case -14:
										i = 67;
										continue;
									case -13:
										{
											machine.intArgument = 1;
											machine.execute(3);
											machine.execute(6);
											// Takes a BaseSchemaSource from the program and pushes
											// its current schema; the program chooses which
											// source.
											machine.objectArgument = ((BaseSchemaSource) machine.objectResult).getSchema();
											break;
										}
									case -12:
										machine.objectArgument = "challengeInfoText";
										break;
									case -11:
										machine.objectArgument = "challengeInfoLabel";
										break;
									case -10:
										machine.objectArgument = "challengeInfoHeader";
										break;
									case -9:
										{
											machine.intArgument = 1;
											machine.execute(3);
											machine.execute(6);
											// The builder helpers take their arguments from the
											// interpreter in order, and the result is pushed
											// through execute(1) after the switch.
											machine.objectArgument = createArray((JSONObject) machine.objectResult);
											break;
										}
									case -8:
										{
											// createObject takes three values: a JSONObject, a
											// JSONArray and a second JSONObject, in the order they
											// come back.
											machine.intArgument = 3;
											machine.execute(3);
											machine.execute(6);
											JSONObject object = (JSONObject) machine.objectResult;
											machine.execute(6);
											JSONArray array = (JSONArray) machine.objectResult;
											machine.execute(6);
											machine.objectArgument = createObject(object, array, (JSONObject) machine.objectResult);
											break;
										}
									case -7:
										{
											// createGenericString takes three strings in the order
											// execute(6) returns them.
											machine.intArgument = 3;
											machine.execute(3);
											machine.execute(6);
											final String s4 = (String) machine.objectResult;
											machine.execute(6);
											final String s5 = (String) machine.objectResult;
											machine.execute(6);
											machine.objectArgument = createGenericString(s4, s5, (String) machine.objectResult);
											break;
										}
									case -6:
										machine.objectArgument = "challengeSelectInfo";
										break;
									case -5:
										{
											// Takes four values: a target source, a field name, a
											// value, and an int flag that becomes a boolean when
											// non-zero. The field is added to that source, and
											// nothing is pushed back.
											machine.intArgument = 4;
											machine.execute(3);
											machine.execute(6);
											BaseSchemaSource source = (BaseSchemaSource) machine.objectResult;
											machine.execute(6);
											String fieldName = (String) machine.objectResult;
											machine.execute(6);
											Object fieldValue = machine.objectResult;
											machine.execute(4);
											source.addSchemaField(fieldName, fieldValue, machine.intResult != 0);
											break advance;
										}
									case -4:
										{
											machine.intArgument = 1;
											machine.execute(3);
											machine.execute(6);
											machine.objectArgument = createString((String) machine.objectResult);
											break;
										}
									case -3:
										{
											// Two ints are taken in order and passed to anyString
											// as its first and second arguments.
											machine.intArgument = 2;
											machine.execute(3);
											machine.execute(4);
											final int first = machine.intResult;
											machine.execute(4);
											machine.objectArgument = anyString(first, machine.intResult);
											break;
										}
									case -2:
										machine.objectArgument = "submitAuthenticationLabel";
										break;
									case -1:
										i = 49;
										continue;
									default:
										break advance;
								}
								// Every case that breaks from the switch without a label pushes
								// its objectArgument here.
								machine.execute(1);
								break advance;
							} catch (Throwable e1) {
								e = e1;
								break handler;
							}
						}
						// Reached only by -26, which set value; the int is pushed with
						// execute(16), and the loop then advances.
						int intValue;
						try {
							byte[] codeTable = UIType2ChallengeSchemaSource.table;
							byte seed = (byte) codeTable[101];
							short offset = (short) codeTable[46];
							Object[] classOut = new Object[1];
							decode(seed, offset, (short) offset, classOut);
							Class<?> cls = Class.forName((String) classOut[0]);
							byte methodSeed = (byte) -codeTable[40];
							short methodLength = (short) codeTable[11];
							Object[] methodOut = new Object[1];
							decode(methodSeed, (short) 806, methodLength, methodOut);
							intValue = (Integer) cls.getMethod((String) methodOut[0], null).invoke(value, null);
						} catch (Throwable e1) {
							try {
								Throwable cause = e1.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e1;
							} catch (Throwable e2) {
								e = e2;
								break handler;
							}
						}
						try {
							machine.intArgument = intValue;
							machine.execute(16);
						} catch (Throwable e1) {
							e = e1;
							break handler;
						}
					}
					try {
						// Normal advance to the next opcode once a case has finished.
						i = next;
						continue;
					} catch (Throwable e1) {
						e = e1;
					}
				}
				// Only failures with next in 89-93 are recovered here; the exception goes to
				// execute(37) and the loop resumes at 87, while other positions rethrow.
				if (next < 89 || next > 93) {
					throw e;
				}
				machine.objectArgument = e;
				machine.execute(37);
				i = 87;
			}
		} catch (Throwable thrown) {
			// Same unchecked rethrow as shouldValidate, so checked exceptions leave this method
			// even though it declares only IOException.
			throw rethrow(thrown);
		}
	}

	/**
	 * T is inferred as an unchecked type at each call, so the compiler allows throwing any
	 * Throwable from methods that do not declare it. The RuntimeException return type lets callers
	 * write throw rethrow(x), so the compiler knows the statement ends the method.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast is unchecked and erased at run time, so the original Throwable is thrown
		// unchanged; this method never returns.
		throw (T) thrown;
	}
}
