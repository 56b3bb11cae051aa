/*
 * Implements an abstract request whose public methods each run through a small interpreter. Each
 * method builds a StateMachine around the receiver and its argument, and rebuilds a program string
 * and some class and method names from the shared static byte table. Three reflective calls turn
 * that program into an int array of opcodes, which are then fed one at a time to
 * StateMachine.step. Negative codes returned by step are handled locally as jumps, conditional
 * jumps, field reads and writes, calls to getJSON or Util.jsonMask, returns and throws, and every
 * other code advances to the next opcode. The static table and seed must be loaded first, which
 * the static initializer ensures, and savedRegister and savedState carry values from one method's
 * run to another across all instances.
 */
package com.quavavio.threedsv2.common.io;

import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.common.util.Util;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply getJSON, getResponseType and isSessionActive. Every other public method here
 * is carried out by the opcode loop, so its behaviour is fixed by the decoded program text, not by
 * Java control flow, and any throwable leaves through rethrow unchanged.
 */
public abstract class MessageRequest {
   /**
    * Shared decode table, exactly 969 bytes once loadTable has run. A decodeString call with
    * offset o and length n reads table[850 - o] through table[849 - o + n], so every offset and
    * length used below must keep that range inside the array. Because the field is public and
    * static, replacing it changes what every method of every instance decodes.
    */
   public static byte[] table = null;
   /**
    * Key material, set to 123 by loadTable and mixed into keys, offsets and lengths. For example,
    * seed & 0x1ce gives 74, the key of the shared argument string, and seed & 0x1ee gives 106, the
    * length of the toString program.
    */
   public static int seed = 0;
   /**
    * Static slot that starts at 0. getContentType, getReadTimeout and toString write a machine
    * flag into it, and decrypt, getSchemaSource, setReadTimeout and toByteArray load it back into
    * the machine's register. Since it is static, a run on one instance sees whatever another
    * instance's run left here.
    */
   private static int savedRegister = 0;
   /**
    * Static counterpart of savedRegister that starts at 1. decrypt, getSchemaSource,
    * setReadTimeout and toByteArray write it from a machine flag, and getContentType,
    * getReadTimeout and toString load it into the register.
    */
   private static int savedState = 1;
   /**
    * Per-instance value, 10000 until changed. It is read only in getReadTimeout's opcode -2 and
    * written only in setReadTimeout's opcode -2, and both reach it by casting the machine's
    * fetched value back to MessageRequest.
    */
   private int readTimeout = 10000;

   static {
      // Loads table and seed before any method can call decodeString. If loading throws, the
      // throwable escapes the initializer, so the class fails to initialise and is unusable
      // afterwards.
      loadTable();
   }

   // Builds a string from a slice of the shared table.
   private static void decodeString(int key, int offset, short length, Object[] out) {
      // Kept as an int so the running sum may leave byte range. Each store keeps only the low
      // eight bits, so the sums wrap modulo 256.
      int value = 118 - key;
      // Starts one below the first entry read, because the loop increments index before each table
      // lookup.
      int index = 849 - offset;
      byte[] table = MessageRequest.table;
      // One character more than length: the first comes from the key alone and each of the
      // remaining length characters consumes one table entry. Length 0 therefore yields a single
      // character and no table read.
      int size = length + 1;
      byte[] bytes = new byte[size];
      int pos;
      // With no table loaded the starting byte is shifted by index minus 3. With length 0 that
      // byte is the whole result, while any longer length reaches table[index] and throws
      // NullPointerException.
      if (table == null) {
         value = index + value - 3;
         pos = 0;
      } else {
         pos = 0;
      }
      // The body writes before it reads, so the final pass stores the last byte and returns
      // without touching the table again.
      while (true) {
         bytes[pos] = (byte)value;
         index++;
         if (++pos == size) {
            // String(byte[], int) with high byte 0 maps each byte directly to a char from 0 to
            // 255, so the result does not depend on the platform charset.
            out[0] = new String(bytes, 0);
            return;
         }
         // Table entries are signed bytes, so entries above 127 lower the running value rather
         // than raising it.
         value = value + table[index] - 3;
      }
   }

   /**
    * Copies 969 bytes from an ISO-8859-1 encoded constant into a fresh array. That charset gives
    * exactly one byte per character. The array is published as table, and seed is set to 123, only
    * after the copy finishes, so table is never seen half filled. Calling this again replaces both
    * fields for every instance, and any throwable is passed through rethrow unchanged.
    */
   static void loadTable() {
      try {
         byte[] bytes = new byte[969];
         System.arraycopy(""
               .getBytes("ISO-8859-1"), 0, bytes, 0, 969);
         table = bytes;
         seed = 123;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Interprets one program with the input string in the machine. The result is the String the
    * machine holds when opcode -4 runs, while opcode -13 instead throws the Throwable it holds.
    * Faults raised at pc 31 to 33 go to the program's handler at pc 30, and any other fault leaves
    * the method.
    */
   public String decrypt(String str) throws JSONException {
      try {
         // The machine receives this and str here, and opcodes fetch them back later through its
         // register and value fields.
         StateMachine sm = new StateMachine(this, str);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         short programOffset = (short)table[264];
         Object[] decoded = new Object[1];
         // Program text uses key table[1], start offset table[264], and a length equal to that
         // offset ORed with 0x77, so both the start and the length depend on one table entry.
         decodeString(programKey, programOffset, (short)(programOffset | 0x77), decoded);
         int pc = 0;
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         // Shared argument for the first reflective call, decoded with key seed & 0x1ce (74 for
         // seed 123), offset 452 and length table[264]. Every method decodes this same string in
         // the same way.
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            // The class name and the parameter type name use an identical key, offset and length,
            // so the decoded method takes one parameter of the very class it is looked up on.
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            // Instance call on program with the decoded argument. The result must be an Object[],
            // and each entry in order becomes one opcode.
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            // Reflection wraps an exception thrown by the target in InvocationTargetException, so
            // its cause is rethrown to surface the real failure. Lookup failures that carry no
            // cause are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Exactly one slot per piece. pc indexes this array, so an empty program or a jump past
         // its end throws ArrayIndexOutOfBoundsException at the next fetch.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               // Each piece passes through two calls on a class decoded with key table[42], offset
               // 452 and length table[404]. A static one-argument method turns the piece into an
               // object, and a no-argument method on that object then yields an Integer.
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               // The name offset is the key ORed with 0x29e (670). OR only adds bits, so for a
               // non-negative table[264] the offset is at least 670 and the read starts at
               // table[179] or lower.
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               // invoke with a null receiver, so the decoded method must be static, and its return
               // value is the receiver of the next call.
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               // A null parameter-type array and null arguments mean a method with no parameters.
               // The Integer result is auto-unboxed, so a null return would throw
               // NullPointerException.
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         // Runs the decoded opcodes.
         while (true) {
            // next is fixed before step runs, so plain codes continue from it and the catch below
            // can tell which region a fault came from.
            int next = pc + 1;
            try {
               // step runs the opcode and returns a code. Only the negative codes listed get
               // special treatment, and any other value breaks out and sets pc to next.
               switch (sm.step(ops[pc])) {
                  case -15:
                     pc = 34;
                     continue;
                  case -14:
                     {
                        // A second step supplies the branch flag: non-zero resumes at pc 31, zero
                        // at pc 6.
                        sm.step(33);
                        if (sm.flag != 0) {
                           pc = 31;
                           continue;
                        }
                        pc = 6;
                        continue;
                     }
                  case -13:
                     {
                        sm.step(27);
                        // The program raises its own exception. The thrown value is caught by the
                        // catch below like any other fault, so it is recovered only inside the
                        // handled region.
                        throw (Throwable)sm.value;
                     }
                  case -12:
                     pc = 35;
                     continue;
                  case -11:
                     pc = 37;
                     continue;
                  case -10:
                     {
                        sm.step(12);
                        // A zero flag from step 12 jumps to pc 29; any other flag falls out and
                        // advances normally.
                        if (sm.flag == 0) {
                           pc = 29;
                           continue;
                        }
                        break;
                     }
                  case -9:
                     pc = 1;
                     continue;
                  case -8:
                     pc = 19;
                     continue;
                  case -7:
                     {
                        sm.step(12);
                        if (sm.flag == 0) {
                           pc = 18;
                           continue;
                        }
                        break;
                     }
                  case -6:
                     {
                        // With register set to 1, steps 2 and 4 run and the resulting flag is kept
                        // in savedState, where getContentType, getReadTimeout and toString pick it
                        // up.
                        sm.register = 1;
                        sm.step(2);
                        sm.step(4);
                        savedState = sm.flag;
                        break;
                     }
                  case -5:
                     {
                        // Loads savedRegister, as last left by getContentType, getReadTimeout or
                        // toString on any instance, before step 8.
                        sm.register = savedRegister;
                        sm.step(8);
                        break;
                     }
                  case -4:
                     {
                        sm.step(27);
                        // Normal exit: the value left by step 27 is the result, and anything other
                        // than a String fails the cast.
                        return (String)sm.value;
                     }
                  case -3:
                     pc = 8;
                     continue;
                  case -2:
                     pc = 20;
                     continue;
                  case -1:
                     pc = 3;
                     continue;
                  default:
                     break;
               }
               pc = next;
            } catch (Throwable e) {
               // Only faults raised while next is 32 to 34, meaning opcodes at pc 31 to 33, are
               // recovered. The throwable goes into result, step 36 runs, and execution resumes at
               // pc 30. For example, a fault at pc 32 gives next 33 and continues at 30, while one
               // at pc 5 propagates.
               if (next < 32 || next > 34) {
                  throw e;
               }
               sm.result = e;
               sm.step(36);
               pc = 30;
            }
         }
      } catch (Throwable undeclared) {
         // Checked exceptions from reflection or from the program leave unwrapped, although this
         // method declares only JSONException.
         throw rethrow(undeclared);
      }
   }

   /**
    * Runs its own program with only the receiver in the machine, and returns the String held at
    * opcode -5. Opcode -2 is the only place the content type text appears. Faults raised at pc 30
    * to 34 resume at the handler at pc 29.
    */
   public String getContentType() {
      try {
         StateMachine sm = new StateMachine(this);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         int pc = 0;
         // The program length comes from table[0] and the offset is 147, so its text is read from
         // table[703] onward.
         short programLength = (short)table[0];
         Object[] decoded = new Object[1];
         decodeString(programKey, (short)147, programLength, decoded);
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Built the same way as in decrypt, with one opcode per piece and each one produced by
         // the same pair of reflective calls.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         // Runs the decoded opcodes.
         while (true) {
            // Codes here are numbered differently from decrypt (-17 to -1), so the same number
            // means a different action in each method.
            int next = pc + 1;
            try {
               switch (sm.step(ops[pc])) {
                  case -17:
                     pc = 35;
                     continue;
                  case -16:
                     {
                        // A non-zero flag continues at pc 30, zero at pc 1.
                        sm.step(33);
                        if (sm.flag != 0) {
                           pc = 30;
                           continue;
                        }
                        pc = 1;
                        continue;
                     }
                  case -15:
                     {
                        // Fetches a value with register 1, then replaces the register with that
                        // value's hashCode before step 8. A null value throws NullPointerException
                        // here.
                        sm.register = 1;
                        sm.step(2);
                        sm.step(3);
                        sm.register = sm.value.hashCode();
                        sm.step(8);
                        break;
                     }
                  case -14:
                     {
                        sm.step(27);
                        // The held Throwable is thrown, then caught below and recovered only if it
                        // arose at pc 30 to 34.
                        throw (Throwable)sm.value;
                     }
                  case -13:
                     pc = 36;
                     continue;
                  case -12:
                     pc = 38;
                     continue;
                  case -11:
                     {
                        // A zero flag after step 23 jumps to pc 28; otherwise execution advances
                        // to next.
                        sm.step(23);
                        if (sm.flag == 0) {
                           pc = 28;
                           continue;
                        }
                        break;
                     }
                  case -10:
                     pc = 6;
                     continue;
                  case -9:
                     pc = 18;
                     continue;
                  case -8:
                     {
                        sm.step(23);
                        if (sm.flag == 0) {
                           pc = 17;
                           continue;
                        }
                        break;
                     }
                  case -7:
                     {
                        // The flag from steps 2 and 4 goes into savedRegister, which decrypt,
                        // getSchemaSource, setReadTimeout and toByteArray load later.
                        sm.register = 1;
                        sm.step(2);
                        sm.step(4);
                        savedRegister = sm.flag;
                        break;
                     }
                  case -6:
                     {
                        // Uses savedState, initially 1, so the value fed to step 8 depends on
                        // which methods ran before on any instance.
                        sm.register = savedState;
                        sm.step(8);
                        break;
                     }
                  case -5:
                     {
                        sm.step(27);
                        // Normal exit: the machine's value must be a String at this point.
                        return (String)sm.value;
                     }
                  case -4:
                     pc = 19;
                     continue;
                  case -3:
                     pc = 8;
                     continue;
                  case -2:
                     {
                        // The literal is placed in result and committed by step 25, so whether it
                        // reaches the return at -5 is up to the program.
                        sm.result = "application/json;charset=UTF-8";
                        sm.step(25);
                        break;
                     }
                  case -1:
                     pc = 3;
                     continue;
                  default:
                     break;
               }
               pc = next;
            } catch (Throwable e) {
               // Faults while next is 31 to 35 (pc 30 to 34) resume at pc 29 with the throwable in
               // result. All others propagate.
               if (next < 31 || next > 35) {
                  throw e;
               }
               sm.result = e;
               sm.step(36);
               pc = 29;
            }
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Supplied by subclasses. toByteArray and toString call it on the receiver fetched from the
    * machine and pass the JSONObject back through result and step 25.
    */
   public abstract JSONObject getJSON();

   /**
    * Returns an int: opcode -5 runs step 19 and returns its flag. The field enters the machine at
    * opcode -2, where readTimeout is read off the fetched receiver into the register. This loop
    * has no fault handler, so every throwable propagates through rethrow.
    */
   public int getReadTimeout() {
      try {
         StateMachine sm = new StateMachine(this);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         // The length is the negation of table[3], and offset 759 makes the text start at
         // table[91].
         short programLength = (short)-table[3];
         Object[] decoded = new Object[1];
         decodeString(programKey, (short)759, programLength, decoded);
         int pc = 0;
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // One opcode per piece, built exactly as in the methods above.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         // Runs the decoded opcodes.
         while (true) {
            // Most jumps here assign next and break instead of setting pc and continuing. Both
            // forms leave pc at the target.
            int next = pc + 1;
            int loaded;
            switch (sm.step(ops[pc])) {
               case -13:
                  pc = 1;
                  continue;
               case -12:
                  next = 28;
                  break;
               case -11:
                  {
                     sm.step(23);
                     // A zero flag after step 23 sends execution to pc 27 instead of the ordinary
                     // next.
                     if (sm.flag == 0) {
                        next = 27;
                     }
                     break;
                  }
               case -10:
                  next = 7;
                  break;
               case -9:
                  next = 18;
                  break;
               case -8:
                  {
                     sm.step(23);
                     if (sm.flag == 0) {
                        // Same test as opcode -11, but with target pc 17.
                        next = 17;
                     }
                     break;
                  }
               case -7:
                  {
                     sm.register = 1;
                     sm.step(2);
                     sm.step(4);
                     // With register 1, steps 2 and 4 produce the flag that is kept in
                     // savedRegister.
                     savedRegister = sm.flag;
                     break;
                  }
               case -6:
                  {
                     // Copies savedState through loaded into the register before step 8.
                     loaded = savedState;
                     sm.register = loaded;
                     sm.step(8);
                     break;
                  }
               case -5:
                  {
                     sm.step(19);
                     // The flag after step 19 is the timeout returned to the caller.
                     return sm.flag;
                  }
               case -4:
                  pc = 19;
                  continue;
               case -3:
                  pc = 9;
                  continue;
               case -2:
                  {
                     sm.register = 1;
                     sm.step(2);
                     sm.step(3);
                     // The fetched value must be a MessageRequest. Its readTimeout, 10000 unless
                     // setReadTimeout changed it, becomes the register for step 8.
                     loaded = ((MessageRequest)sm.value).readTimeout;
                     sm.register = loaded;
                     sm.step(8);
                     break;
                  }
               case -1:
                  pc = 4;
                  continue;
               default:
                  break;
            }
            pc = next;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public abstract String getResponseType();

   /**
    * Interprets the response string together with the receiver and returns the SchemaSource held
    * in the machine's value at opcode -4, failing the cast for any other type. The loop has no
    * fault handler.
    */
   public SchemaSource getSchemaSource(String response) {
      try {
         StateMachine sm = new StateMachine(this, response);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         Object[] decoded = new Object[1];
         // Fixed offset 846 and length 87 give an 88-character program: its first byte comes from
         // the key, and the rest are read from table[4] through table[90].
         decodeString(programKey, (short)846, (short)87, decoded);
         int pc = 0;
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // Opcode array built with the same three reflective calls as every other method.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         // Runs the decoded opcodes.
         while (true) {
            int next = pc + 1;
            switch (sm.step(ops[pc])) {
               case -12:
                  pc = 1;
                  continue;
               case -11:
                  next = 28;
                  break;
               case -10:
                  {
                     sm.step(12);
                     // A zero flag after step 12 moves execution to pc 27.
                     if (sm.flag == 0) {
                        next = 27;
                     }
                     break;
                  }
               case -9:
                  next = 7;
                  break;
               case -8:
                  next = 19;
                  break;
               case -7:
                  {
                     sm.step(12);
                     if (sm.flag == 0) {
                        // Same check as opcode -10, but with target pc 18.
                        next = 18;
                     }
                     break;
                  }
               case -6:
                  {
                     sm.register = 1;
                     sm.step(2);
                     sm.step(4);
                     // Stores the flag from steps 2 and 4 into savedState for the reading methods.
                     savedState = sm.flag;
                     break;
                  }
               case -5:
                  {
                     // Loads savedRegister into the machine before step 8.
                     sm.register = savedRegister;
                     sm.step(8);
                     break;
                  }
               case -4:
                  {
                     sm.step(27);
                     // Normal exit: the value after step 27 must be a SchemaSource.
                     return (SchemaSource)sm.value;
                  }
               case -3:
                  pc = 20;
                  continue;
               case -2:
                  pc = 9;
                  continue;
               case -1:
                  pc = 3;
                  continue;
               default:
                  break;
            }
            pc = next;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public abstract boolean isSessionActive();

   /**
    * Stores the argument through the machine. Opcode -2 fetches the target request and the new
    * value, then assigns readTimeout on that request. The assignment itself applies no range
    * check, so zero or negative values are stored as given. Opcode -5 is the only normal exit.
    */
   public void setReadTimeout(int readTimeout) {
      try {
         StateMachine sm = new StateMachine(this, readTimeout);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         Object[] decoded = new Object[1];
         // Offset 242 and length 95 give a 96-character program read from table[608] through
         // table[702].
         decodeString(programKey, (short)242, (short)95, decoded);
         int pc = 0;
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // One opcode per piece, produced by the same conversion pair as above.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         // Runs the decoded opcodes.
         while (true) {
            int next = pc + 1;
            switch (sm.step(ops[pc])) {
               case -13:
                  pc = 1;
                  continue;
               case -12:
                  // Jumps are expressed by assigning next, as in getReadTimeout.
                  next = 32;
                  break;
               case -11:
                  {
                     sm.step(12);
                     if (sm.flag == 0) {
                        // A zero flag after step 12 targets pc 31; otherwise execution continues
                        // to next.
                        next = 31;
                     }
                     break;
                  }
               case -10:
                  pc = 8;
                  continue;
               case -9:
                  next = 20;
                  break;
               case -8:
                  {
                     sm.step(12);
                     if (sm.flag == 0) {
                        next = 19;
                     }
                     break;
                  }
               case -7:
                  {
                     sm.register = 1;
                     sm.step(2);
                     sm.step(4);
                     // Saves the step-4 flag into savedState.
                     savedState = sm.flag;
                     break;
                  }
               case -6:
                  {
                     // Feeds savedRegister to step 8.
                     sm.register = savedRegister;
                     sm.step(8);
                     break;
                  }
               case -5:
                  // A void method, so it ends only through this opcode or an exception.
                  return;
               case -4:
                  pc = 21;
                  continue;
               case -3:
                  pc = 10;
                  continue;
               case -2:
                  {
                     // Register 2 here, against 1 in the read paths. Step 3 yields the target
                     // request and step 4 leaves the int to be written in flag, in that order.
                     sm.register = 2;
                     sm.step(2);
                     sm.step(3);
                     MessageRequest request = (MessageRequest)sm.value;
                     sm.step(4);
                     request.readTimeout = sm.flag;
                     break;
                  }
               case -1:
                  pc = 4;
                  continue;
               default:
                  break;
            }
            pc = next;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The largest program, with labelled blocks routing control. break done advances to next, and
    * case -8 leaves the switch for an inline two-value reflective call. break error and break
    * fault both reach the shared recovery code at the end of the loop. Opcode -9 returns the
    * byte[] in the machine's value, and faults resume at pc 30 or pc 44 depending on where they
    * arose.
    */
   public byte[] toByteArray() throws IOException {
      try {
         StateMachine sm = new StateMachine(this);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         Object[] decoded = new Object[1];
         // Offset 657 and length 205 give a 206-character program read from table[193] through
         // table[397].
         decodeString(programKey, (short)657, (short)205, decoded);
         String program = (String)decoded[0];
         byte argKey = (byte)(seed & 0x1ce);
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         decodeString(argKey, sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // One opcode per piece, as in the other methods.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         int pc = 0;
         // Runs the decoded opcodes.
         while (true) {
            int next = pc + 1;
            // Holds whatever throwable leaves an opcode, whether it comes from step, a decoded
            // call or an explicit throw. Every path out of the error or fault block assigns it.
            Throwable e;
            fault: {
               error: {
                  done: {
                     try {
                        switch (sm.step(ops[pc])) {
                           case -25:
                              pc = 58;
                              continue;
                           case -24:
                              {
                                 sm.step(33);
                                 int state = sm.flag;
                                 // Only a flag of exactly 1 goes to pc 31. Zero and every other
                                 // value go to pc 19, since the non-zero test adds nothing beyond
                                 // the equality.
                                 if (state != 0 && state == 1) {
                                    pc = 31;
                                    continue;
                                 }
                                 pc = 19;
                                 continue;
                              }
                           case -23:
                              pc = 53;
                              continue;
                           case -22:
                              {
                                 sm.step(33);
                                 // A non-zero flag continues at pc 35, zero at pc 12.
                                 if (sm.flag != 0) {
                                    pc = 35;
                                    continue;
                                 }
                                 pc = 12;
                                 continue;
                              }
                           case -21:
                              {
                                 sm.register = 1;
                                 sm.step(2);
                                 sm.step(3);
                                 // Replaces the register with the fetched value's hashCode, so a
                                 // null value throws here.
                                 sm.register = sm.value.hashCode();
                                 sm.step(8);
                                 break done;
                              }
                           case -20:
                              pc = 7;
                              continue;
                           case -19:
                              pc = 45;
                              continue;
                           case -18:
                              {
                                 sm.step(12);
                                 // A zero flag after step 12 jumps to pc 43; otherwise execution
                                 // advances.
                                 if (sm.flag == 0) {
                                    pc = 43;
                                    continue;
                                 }
                                 break done;
                              }
                           case -17:
                              {
                                 sm.step(27);
                                 // The thrown value is caught by the outer catch, which routes it
                                 // to the same recovery check as every other fault.
                                 throw (Throwable)sm.value;
                              }
                           case -16:
                              pc = 59;
                              continue;
                           case -15:
                              pc = 61;
                              continue;
                           case -14:
                              {
                                 sm.step(12);
                                 // A zero flag after step 12 jumps to pc 29; otherwise execution
                                 // advances.
                                 if (sm.flag == 0) {
                                    pc = 29;
                                    continue;
                                 }
                                 break done;
                              }
                           case -13:
                              {
                                 sm.register = 1;
                                 sm.step(2);
                                 // Only step 4 and the savedState write sit in this nested try.
                                 // Its failures leave through the fault label but end in the same
                                 // recovery check.
                                 try {
                                    sm.step(4);
                                    savedState = sm.flag;
                                    break done;
                                 } catch (Throwable e1) {
                                    e = e1;
                                    break fault;
                                 }
                              }
                           case -12:
                              {
                                 sm.register = savedRegister;
                                 sm.step(8);
                                 break done;
                              }
                           case -11:
                              pc = 1;
                              continue;
                           case -10:
                              pc = 21;
                              continue;
                           case -9:
                              {
                                 sm.step(27);
                                 // Normal exit: the value after step 27 must be a byte[].
                                 return (byte[])sm.value;
                              }
                           case -8:
                              // An unlabelled break leaves the switch and is the only route to the
                              // two-value call that follows it.
                              break;
                           case -7:
                              {
                                 byte[] tableRef = MessageRequest.table;
                                 byte classKey = (byte)tableRef[42];
                                 short classOffset = (short)436;
                                 Object[] className = new Object[1];
                                 // Class name at offset 436 with length 436 & 0x68, which is 32,
                                 // so 33 characters come from the key and table[414] through
                                 // table[445].
                                 decodeString(classKey, classOffset, (short)(classOffset & 0x68), className);
                                 Class<?> type = Class.forName((String)className[0]);
                                 int currentSeed = seed;
                                 short fieldLength = (short)tableRef[9];
                                 Object[] fieldName = new Object[1];
                                 // The field name's key and offset come from seed: 123 & 0xa5 is
                                 // 33 and 123 << 1 is 246, so reading starts at table[604] with
                                 // length table[9].
                                 decodeString((byte)(currentSeed & 0xa5), (short)(currentSeed << 1), fieldLength, fieldName);
                                 // getField and get(null) read a public static field. Its value
                                 // becomes result, and step 25 commits it.
                                 sm.result = type.getField((String)fieldName[0]).get(null);
                                 sm.step(25);
                                 break done;
                              }
                           case -6:
                              {
                                 sm.register = 1;
                                 sm.step(2);
                                 sm.step(3);
                                 Object target = sm.value;
                                 Object converted;
                                 try {
                                    byte[] tableRef = MessageRequest.table;
                                    byte classKey = (byte)tableRef[4];
                                    short classLength = (short)tableRef[428];
                                    Object[] className = new Object[1];
                                    // The class is decoded at offset 393 with key table[4] and
                                    // length table[428]. The no-argument method whose name starts
                                    // at offset table[470] is then invoked on the fetched value.
                                    decodeString(classKey, (short)393, classLength, className);
                                    Class<?> type = Class.forName((String)className[0]);
                                    byte nameKey = (byte)tableRef[19];
                                    short nameOffset = (short)tableRef[470];
                                    short nameLength = (short)tableRef[4];
                                    Object[] nameOut = new Object[1];
                                    decodeString(nameKey, nameOffset, nameLength, nameOut);
                                    converted = type.getMethod((String)nameOut[0], null).invoke(target, null);
                                 } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                       throw cause;
                                    }
                                    throw e1;
                                 }
                                 sm.result = converted;
                                 sm.step(25);
                                 break done;
                              }
                           case -5:
                              pc = 54;
                              continue;
                           case -4:
                              pc = 56;
                              continue;
                           case -3:
                              {
                                 // A zero flag from step 49 jumps to pc 6. Otherwise pc moves to
                                 // next directly, with the same effect as the done path.
                                 sm.step(49);
                                 if (sm.flag == 0) {
                                    pc = 6;
                                    continue;
                                 }
                                 pc = next;
                                 continue;
                              }
                           case -2:
                              {
                                 sm.register = 1;
                                 sm.step(2);
                                 sm.step(3);
                                 // Calls the subclass's getJSON on the fetched receiver and
                                 // commits the JSONObject with step 25. A value that is not a
                                 // MessageRequest fails the cast.
                                 sm.result = ((MessageRequest)sm.value).getJSON();
                                 sm.step(25);
                                 break done;
                              }
                           case -1:
                              pc = 15;
                              continue;
                           default:
                              // Unlisted codes advance to next.
                              break done;
                        }
                     } catch (Throwable e1) {
                        e = e1;
                        break error;
                     }
                     Object target;
                     Object operand;
                     try {
                        // Reached only from case -8. With register 2, two successive step 3 calls
                        // fetch first the call target and then its single argument.
                        sm.register = 2;
                        sm.step(2);
                        sm.step(3);
                        target = sm.value;
                        sm.step(3);
                        operand = sm.value;
                     } catch (Throwable e1) {
                        e = e1;
                        break fault;
                     }
                     Object converted;
                     try {
                        Object[] args = {operand};
                        byte[] tableRef = MessageRequest.table;
                        byte classKey = (byte)tableRef[42];
                        short classIndex = (short)tableRef[56];
                        Object[] className = new Object[1];
                        decodeString(classKey, classIndex, (short)classIndex, className);
                        Class<?> type = Class.forName((String)className[0]);
                        byte nameKey = (byte)tableRef[56];
                        short nameLength = (short)tableRef[4];
                        Object[] nameOut = new Object[1];
                        decodeString(nameKey, (short)404, nameLength, nameOut);
                        String methodName = (String)nameOut[0];
                        byte paramKey = (byte)tableRef[42];
                        short paramOffset = (short)375;
                        Class[] paramTypes = new Class[1];
                        Object[] paramName = new Object[1];
                        // The parameter type name at offset 375 has length 375 & 0x1f, which is
                        // 23, so it is read from table[475] through table[497]. The class name
                        // reuses key table[42], with offset and length table[56] as in the opcode
                        // setup.
                        decodeString(paramKey, paramOffset, (short)(paramOffset & 0x1f), paramName);
                        paramTypes[0] = Class.forName((String)paramName[0]);
                        // Instance call on the target with the operand as its only argument. An
                        // exception from it is unwrapped and sent to the error path.
                        converted = type.getMethod(methodName, paramTypes).invoke(target, args);
                     } catch (Throwable e1) {
                        try {
                           Throwable cause = e1.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw e1;
                        } catch (Throwable e2) {
                           e = e2;
                           break error;
                        }
                     }
                     try {
                        sm.result = converted;
                        sm.step(25);
                     } catch (Throwable e1) {
                        e = e1;
                        break error;
                     }
                  }
                  // Setting pc cannot fail, so code after the labelled blocks runs only when a
                  // throwable has been captured in e.
                  try {
                     pc = next;
                     continue;
                  } catch (Throwable e1) {
                     e = e1;
                  }
               }
            }
            // There are two recovery regions. Next 32 to 35 (pc 31 to 34) resumes at pc 30, and
            // next 49 to 53 (pc 48 to 52) resumes at pc 44; all others rethrow. For example, a
            // fault at pc 50 gives next 51 and continues at 44 after step 36 has received the
            // throwable in result.
            if (next >= 32 && next <= 35) {
               next = 30;
            } else {
               if (next < 49 || next > 53) {
                  throw e;
               }
               next = 44;
            }
            sm.result = e;
            sm.step(36);
            pc = next;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Produces the text through the interpreter: opcode -7 returns the String in value. Opcode -4
    * passes a fetched String through Util.jsonMask, -2 gets getJSON from the receiver, and -3
    * calls the same decoded no-argument method as toByteArray's opcode -6. Faults raised at pc 25
    * to 29 resume at pc 21.
    */
   @Override
   public String toString() {
      try {
         StateMachine sm = new StateMachine(this);
         byte[] table = MessageRequest.table;
         byte programKey = (byte)table[1];
         int currentSeed = seed;
         Object[] decoded = new Object[1];
         // The length comes from seed: 123 & 0x1ee is 106, so 107 characters are built from the
         // key and table[498] through table[603].
         decodeString(programKey, (short)352, (short)(currentSeed & 0x1ee), decoded);
         String program = (String)decoded[0];
         short sharedOffset = (short)452;
         short argLength = (short)table[264];
         Object[] decodedArg = new Object[1];
         // The same shared argument as elsewhere, with its key computed inline from the local copy
         // of seed.
         decodeString((byte)(currentSeed & 0x1ce), sharedOffset, argLength, decodedArg);
         String argument = (String)decodedArg[0];
         Object[] pieces;
         try {
            Object[] args = {argument};
            byte classKey = (byte)table[42];
            short classIndex = (short)table[56];
            Object[] className = new Object[1];
            decodeString(classKey, classIndex, (short)classIndex, className);
            Class<?> type = Class.forName((String)className[0]);
            byte nameKey = (byte)table[16];
            short nameLength = (short)table[9];
            Object[] nameOut = new Object[1];
            decodeString(nameKey, (short)397, nameLength, nameOut);
            String methodName = (String)nameOut[0];
            byte paramKey = (byte)table[42];
            short paramIndex = (short)table[56];
            Class[] paramTypes = new Class[1];
            Object[] paramName = new Object[1];
            decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
            paramTypes[0] = Class.forName((String)paramName[0]);
            pieces = (Object[])type.getMethod(methodName, paramTypes).invoke(program, args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
         // One opcode per piece, produced by the same conversion pair.
         int[] ops = new int[pieces.length];
         for (int k = 0; k < pieces.length; k++) {
            Object piece = pieces[k];
            byte[] tableRef;
            Object boxed;
            try {
               Object[] args = {piece};
               tableRef = MessageRequest.table;
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[264];
               short nameLength = (short)tableRef[36];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)(nameKey | 0x29e), nameLength, nameOut);
               String methodName = (String)nameOut[0];
               byte paramKey = (byte)tableRef[42];
               short paramIndex = (short)tableRef[56];
               Class[] paramTypes = new Class[1];
               Object[] paramName = new Object[1];
               decodeString(paramKey, paramIndex, (short)paramIndex, paramName);
               paramTypes[0] = Class.forName((String)paramName[0]);
               boxed = type.getMethod(methodName, paramTypes).invoke(null, args);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            int opcode;
            try {
               byte classKey = (byte)tableRef[42];
               short classLength = (short)tableRef[404];
               Object[] className = new Object[1];
               decodeString(classKey, sharedOffset, classLength, className);
               Class<?> type = Class.forName((String)className[0]);
               byte nameKey = (byte)tableRef[50];
               short nameLength = (short)tableRef[4];
               Object[] nameOut = new Object[1];
               decodeString(nameKey, (short)664, nameLength, nameOut);
               opcode = (Integer)type.getMethod((String)nameOut[0], null).invoke(boxed, null);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            ops[k] = opcode;
         }
         int pc = 0;
         // Runs the decoded opcodes.
         while (true) {
            int next = pc + 1;
            Throwable e;
            fault: {
               error: {
                  done: {
                     // The publish block lets opcodes -4 and -3 fall through to the common step 25
                     // below it, while break done skips that step.
                     publish: {
                        try {
                           switch (sm.step(ops[pc])) {
                              case -15:
                                 pc = 30;
                                 continue;
                              case -14:
                                 {
                                    sm.step(33);
                                    int state = sm.flag;
                                    // Only a flag of exactly 1 goes to pc 22; any other value goes
                                    // to pc 1.
                                    if (state != 0 && state == 1) {
                                       pc = 22;
                                       continue;
                                    }
                                    pc = 1;
                                    continue;
                                 }
                              case -13:
                                 {
                                    sm.step(27);
                                    // The held Throwable is thrown and then either recovered by
                                    // the handler at pc 21 or propagated.
                                    throw (Throwable)sm.value;
                                 }
                              case -12:
                                 pc = 31;
                                 continue;
                              case -11:
                                 pc = 33;
                                 continue;
                              case -10:
                                 {
                                    sm.step(23);
                                    // A zero flag after step 23 jumps to pc 20; otherwise
                                    // execution advances.
                                    if (sm.flag == 0) {
                                       pc = 20;
                                       continue;
                                    }
                                    break done;
                                 }
                              case -9:
                                 {
                                    sm.register = 1;
                                    sm.step(2);
                                    sm.step(4);
                                    // Keeps the flag from steps 2 and 4 in savedRegister.
                                    savedRegister = sm.flag;
                                    break done;
                                 }
                              case -8:
                                 {
                                    // Loads savedState before step 8.
                                    sm.register = savedState;
                                    sm.step(8);
                                    break done;
                                 }
                              case -7:
                                 {
                                    sm.step(27);
                                    return (String)sm.value;
                                 }
                              case -6:
                                 pc = 12;
                                 continue;
                              case -5:
                                 pc = 10;
                                 continue;
                              case -4:
                                 {
                                    sm.register = 1;
                                    sm.step(2);
                                    sm.step(3);
                                    // Masks the fetched String with Util.jsonMask and leaves the
                                    // result for the step 25 after the publish block. A non-String
                                    // value fails the cast.
                                    sm.result = Util.jsonMask((String)sm.value);
                                    break publish;
                                 }
                              case -3:
                                 break;
                              case -2:
                                 {
                                    sm.register = 1;
                                    sm.step(2);
                                    sm.step(3);
                                    sm.result = ((MessageRequest)sm.value).getJSON();
                                    sm.step(25);
                                    break done;
                                 }
                              case -1:
                                 pc = 6;
                                 continue;
                              default:
                                 break done;
                           }
                        } catch (Throwable e1) {
                           e = e1;
                           break error;
                        }
                        // Fetches the call target with register 1 and step 3. Failures here go to
                        // fault, failures from the call below go to error, and both end in the
                        // same recovery check.
                        Object target;
                        try {
                           sm.register = 1;
                           sm.step(2);
                           sm.step(3);
                           target = sm.value;
                        } catch (Throwable e1) {
                           e = e1;
                           break fault;
                        }
                        Object converted;
                        try {
                           byte[] tableRef = MessageRequest.table;
                           byte classKey = (byte)tableRef[4];
                           short classLength = (short)tableRef[428];
                           Object[] className = new Object[1];
                           decodeString(classKey, (short)393, classLength, className);
                           Class<?> type = Class.forName((String)className[0]);
                           byte nameKey = (byte)tableRef[19];
                           short nameOffset = (short)tableRef[470];
                           short nameLength = (short)tableRef[4];
                           Object[] nameOut = new Object[1];
                           decodeString(nameKey, nameOffset, nameLength, nameOut);
                           // Uses the same decode arguments as toByteArray's opcode -6, so the
                           // same no-argument method is invoked on the target.
                           converted = type.getMethod((String)nameOut[0], null).invoke(target, null);
                        } catch (Throwable e1) {
                           try {
                              Throwable cause = e1.getCause();
                              if (cause != null) {
                                 throw cause;
                              }
                              throw e1;
                           } catch (Throwable e2) {
                              e = e2;
                              break error;
                           }
                        }
                        try {
                           sm.result = converted;
                        } catch (Throwable e1) {
                           e = e1;
                           break error;
                        }
                     }
                     try {
                        sm.step(25);
                     } catch (Throwable e1) {
                        e = e1;
                        break error;
                     }
                  }
                  try {
                     pc = next;
                     continue;
                  } catch (Throwable e1) {
                     e = e1;
                  }
               }
            }
            // Only faults while next is 26 to 30 (pc 25 to 29) are recovered, with the throwable
            // in result after step 36 and execution resuming at pc 21.
            if (next < 26 || next > 30) {
               throw e;
            }
            sm.result = e;
            sm.step(36);
            pc = 21;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown unchanged. Because
      // T is inferred as RuntimeException at each call site, callers need not declare checked
      // exceptions. The return type exists only so callers can write throw rethrow(x); the method
      // never returns normally.
      throw (T)thrown;
   }
}
