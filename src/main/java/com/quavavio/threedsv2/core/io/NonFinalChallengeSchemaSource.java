/*
 * Builds a Schema and decides whether a JSON object should be validated by running two instruction
 * programs, stored as encoded text, on a SchemaExecutor. Each public method decodes its program
 * and a separator from the static byte table and splits the program into tokens. It then turns
 * each token into an int code through reflective calls and loops, passing each code to the
 * executor's step method. A negative result from step selects work done here: a jump, a branch on
 * executor.checkAfter, taking items from the executor, adding a schema field, or the final return.
 * The static initializer fills the table and decodeKey once, and savedA and savedB are static
 * slots shared by both methods and by every instance.
 */
package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Schema source whose two entry points are small interpreters: this class keeps the program
 * counter and performs the actions the executor reports back as negative codes, while the executor
 * holds the operand, result, stack and checkAfter values.
 */
public class NonFinalChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource{

   
	/**
	 * Runs the creation program on an executor bound to this source and returns the Schema the
	 * program leaves on executor.stack when it reaches code -9. Failures go out through
	 * sneakyThrow, so callers may receive checked exceptions beyond the declared IOException.
	 */
	@Override
	public Schema createSchema() throws IOException {  
    try {
      // A new executor is built on each call and bound to this instance, so program steps can act
      // on this source.
      SchemaExecutor executor = new SchemaExecutor(this);
      // decodeKey feeds the length and offset arguments below; with its initialized value 18, key
      // | 192 is 210, so the program decoded next has 211 characters.
      int key = decodeKey;
      Object[] programOut = new Object[1];
      decodeString((short)(key | 192), (byte)73, (short)353, programOut);
      String encodedProgram = (String)programOut[0];
      // Local reference to the static table; every index read below comes from this same array.
      byte[] table = encodedStrings;
      short start = (short)table[66];
      // Offset 88 is used for the separator here and again for the class names decoded in the
      // token loop.
      short sharedOffset = 88;
      Object[] separatorOut = new Object[1];
      // The separator's base is start | 74, so both its length and base come from the table byte
      // at index 66.
      decodeString(start, (byte)(start | 74), sharedOffset, separatorOut);
      String separator = (String)separatorOut[0];

      Object[] tokens;
      // The split is done reflectively: the owner class, the method name and its one parameter
      // type are all decoded from the table, and the method is invoked on the program string with
      // the separator as its only argument, giving the token array.
      try {
         Object[] splitArgs = new Object[1];
         splitArgs[0] = separator;
         // Index 256 and the base at index 33 are the same pair used for the parameter type below,
         // so both decodes produce the same text.
         byte classIndex = table[256];
         byte classBase = (byte)table[33];
         Object[] classOut = new Object[1];
         decodeString((short)classIndex, classBase, (short)classIndex, classOut);
         // Class.forName loads the decoded class by name; a name that does not resolve throws
         // ClassNotFoundException, which the catch below rethrows.
         Class<?> ownerClass = Class.forName((String)classOut[0]);
         short nameIndex = (short)table[39];
         byte nameBase = (byte)table[125];
         Object[] nameOut = new Object[1];
         // key << 2 is 72 while decodeKey holds 18.
         decodeString(nameIndex, nameBase, (short)(key << 2), nameOut);
         String methodName = (String)nameOut[0];
         byte paramIndex = table[256];
         byte paramBase = (byte)table[33];
         Class[] paramTypes = new Class[1];
         Object[] paramOut = new Object[1];
         decodeString((short)paramIndex, paramBase, (short)paramIndex, paramOut);
         paramTypes[0] = Class.forName((String)paramOut[0]);
         // The result is cast to Object[], so the invoked method must return an object array or a
         // ClassCastException follows.
         tokens = (Object[])ownerClass.getMethod(methodName, paramTypes).invoke(encodedProgram, splitArgs);
      } catch (Throwable e) {
         Throwable cause = e.getCause();
         if (cause != null) {
            throw cause;
         }

         throw e;
      }

      // Turn every token of the encoded program into an instruction code.
      int[] instructions = new int[tokens.length];

      // Each token goes through two reflective calls: a static one-argument method turns it into
      // an object, then a no-argument method on that object returns an Integer that is unboxed
      // into the instruction array; a null return fails on unboxing.
      for(int index = 0; index < tokens.length; ++index) {
         Object token = tokens[index];
         byte[] currentTable;
         Object converted;
         try {
            Object[] convertArgs = new Object[1];
            convertArgs[0] = token;
            // currentTable is assigned inside this try but read by the second try below, which
            // runs only if this block finished.
            currentTable = encodedStrings;
            short classIndex = (short)currentTable[231];
            byte classBase = (byte)currentTable[33];
            Object[] classOut = new Object[1];
            decodeString(classIndex, classBase, sharedOffset, classOut);
            // Same class name as the one decoded for the no-argument call below, since both use
            // index 231, base index 33 and offset 88.
            Class<?> ownerClass = Class.forName((String)classOut[0]);
            short nameIndex = (short)currentTable[7];
            byte nameBase = (byte)currentTable[66];
            Object[] nameOut = new Object[1];
            decodeString(nameIndex, nameBase, (short)(nameBase | 122), nameOut);
            String methodName = (String)nameOut[0];
            byte paramIndex = currentTable[256];
            byte paramBase = (byte)currentTable[33];
            Class[] paramTypes = new Class[1];
            Object[] paramOut = new Object[1];
            decodeString((short)paramIndex, paramBase, (short)paramIndex, paramOut);
            paramTypes[0] = Class.forName((String)paramOut[0]);
            // Static call, so null is passed as the receiver.
            converted = ownerClass.getMethod(methodName, paramTypes).invoke((Object)null, convertArgs);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         int intValue;
         try {
            short classIndex = (short)currentTable[231];
            byte classBase = (byte)currentTable[33];
            Object[] classOut = new Object[1];
            decodeString(classIndex, classBase, sharedOffset, classOut);
            Class<?> ownerClass = Class.forName((String)classOut[0]);
            short nameIndex = (short)currentTable[0];
            byte nameBase = (byte)currentTable[42];
            Object[] nameOut = new Object[1];
            decodeString(nameIndex, nameBase, (short)116, nameOut);
            // The return is cast to Integer; any other type raises ClassCastException, which
            // leaves through sneakyThrow.
            intValue = (Integer)ownerClass.getMethod((String)nameOut[0]).invoke(converted);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         // Instructions keep token order, so a jump target n names the instruction built from the
         // n-th token.
         instructions[index] = intValue;
      }

      // Run the instruction program on the executor.
      int pc = 0;

      // Each pass runs instructions[pc]; jump cases set pc and continue, skipping the pc = next at
      // the bottom, while every other case leaves the done block and moves forward by one. The
      // loop ends only on code -9 or an exception.
      while(true) {
         // next is taken before step runs, so a case that falls through moves on from the
         // instruction just run.
         int next = pc + 1;

         // done ends every non-jump case; loadSaved is an inner exit used only by the two cases
         // that copy a saved flag into the operand for step(11).
         done: {
            int savedValue;
            loadSaved: {
               Object value;
               // The value step returns picks the case; any code not listed hits default and just
               // moves forward.
               switch (executor.step(instructions[pc])) {
               case -21:
                  pc = 64;
                  continue;
               // Two-way branch: step(38) sets checkAfter, and only a value of exactly 1 jumps to
               // 55; anything else, 0 included, jumps to 1.
               case -20: {
                  executor.step(38);
                  int flag = executor.checkAfter;
                  if (flag != 0 && flag == 1) {
                     pc = 55;
                     continue;
                  }

                  pc = 1;
                  continue;
               }
               case -19:
                  pc = 65;
                  continue;
               case -18:
                  pc = 67;
                  continue;
               // step(36) then a checkAfter of 0 jumps to 54; any nonzero value falls through to
               // the next instruction.
               case -17:
                  executor.step(36);
                  if (executor.checkAfter == 0) {
                     pc = 54;
                     continue;
                  }
                  break done;
               // Sets operand to 1, runs step(3) then step(5), and keeps the resulting checkAfter
               // in the static savedB, read back later by code -10.
               case -16:
                  executor.operand = 1;
                  executor.step(3);
                  executor.step(5);
                  savedB = executor.checkAfter;
                  break done;
               // Copies savedA into savedValue so the loadSaved tail hands it to step(11).
               case -15:
                  savedValue = savedA;
                  break loadSaved;
               case -14:
                  pc = 13;
                  continue;
               case -13:
                  pc = 27;
                  continue;
               // step(18) with a checkAfter of 0 jumps to 26; otherwise the program moves forward.
               case -12:
                  executor.step(18);
                  if (executor.checkAfter == 0) {
                     pc = 26;
                     continue;
                  }
                  break done;
               // Same as -16 but stores into savedA, which -15 reads; because the slot is static,
               // the value persists across calls and instances.
               case -11:
                  executor.operand = 1;
                  executor.step(3);
                  executor.step(5);
                  savedA = executor.checkAfter;
                  break done;
               case -10:
                  savedValue = savedB;
                  break loadSaved;
               // Normal end: step(9) leaves the finished schema on executor.stack, which is cast
               // and returned; a value that is not a Schema fails with ClassCastException.
               case -9:
                  executor.step(9);
                  return (Schema)executor.stack;
               case -8:
                  pc = 28;
                  continue;
               case -7:
                  pc = 15;
                  continue;
               // Reads one item from the executor as a BaseSchemaSource and passes its getSchema
               // result to step(1) through executor.result.
               case -6:
                  executor.operand = 1;
                  executor.step(3);
                  executor.step(4);
                  value = ((BaseSchemaSource)executor.stack).getSchema();
                  break;
               // Four-item sequence: operand 4 with step(3), then three step(4) calls give target,
               // field name and value in that order, and step(5) supplies the flag as a nonzero
               // checkAfter.
               case -5: {
                  executor.operand = 4;
                  executor.step(3);
                  executor.step(4);
                  BaseSchemaSource target = (BaseSchemaSource)executor.stack;
                  executor.step(4);
                  String fieldName = (String)executor.stack;
                  executor.step(4);
                  Object fieldValue = executor.stack;
                  executor.step(5);
                  target.addSchemaField(fieldName, fieldValue, executor.checkAfter != 0);
                  break done;
               }
               // Reads one string from the executor and wraps it with createString; the result is
               // stored through step(1).
               case -4:
                  executor.operand = 1;
                  executor.step(3);
                  executor.step(4);
                  value = createString((String)executor.stack);
                  break;
               // Codes -3 and -2 both store an empty string as the result.
               case -3:
                  value = "";
                  break;
               case -2:
                  value = "";
                  break;
               case -1:
                  pc = 10;
                  continue;
               default:
                  break done;
               }

               // Shared tail of the cases that produce a value: the value goes into
               // executor.result and step(1) runs on it.
               executor.result = value;
               executor.step(1);
               break done;
            }

            // Reached only through loadSaved: savedValue becomes the operand for step(11).
            executor.operand = savedValue;
            executor.step(11);
         }

         // Moves forward for every case that did not set pc itself.
         pc = next;
      }
   } catch (Throwable e) {
      // Every failure, including causes unwrapped from reflection, is rethrown without a wrapper.
      throw sneakyThrow(e);
   }
   }

   /**
    * Runs the validation program on an executor that holds this source and the given JSON object,
    * and returns true when the program's step(41) leaves a nonzero checkAfter. Unlike
    * createSchema, its loop sends failures thrown in certain instruction ranges back into the
    * program as handler jumps.
    */
   @Override
   public boolean shouldValidate(JSONObject object) {
	      try {
	         // Unlike createSchema, the executor also receives the object under test.
	         SchemaExecutor executor = new SchemaExecutor(this, object);
	         int key = decodeKey;
	         byte[] table = encodedStrings;
	         // The program offset comes from table[66], the same byte used as the separator start
	         // below; key | 557 is 575 with decodeKey 18, so this program has 576 characters
	         // against the creation program's 211.
	         short programOffset = (short)table[66];
	         Object[] programOut = new Object[1];
	         decodeString((short)(key | 557), (byte)73, programOffset, programOut);
	         String encodedProgram = (String)programOut[0];
	         short start = (short)table[66];
	         short sharedOffset = 88;
	         Object[] separatorOut = new Object[1];
	         decodeString(start, (byte)(start | 74), sharedOffset, separatorOut);
	         String separator = (String)separatorOut[0];

	         Object[] tokens;
	         // Same reflective split as in createSchema, with the same decoded class, method name
	         // and parameter type.
	         try {
	            Object[] splitArgs = new Object[1];
	            splitArgs[0] = separator;
	            byte classIndex = table[256];
	            byte classBase = (byte)table[33];
	            Object[] classOut = new Object[1];
	            decodeString((short)classIndex, classBase, (short)classIndex, classOut);
	            Class<?> ownerClass = Class.forName((String)classOut[0]);
	            short nameIndex = (short)table[39];
	            byte nameBase = (byte)table[125];
	            Object[] nameOut = new Object[1];
	            decodeString(nameIndex, nameBase, (short)(key << 2), nameOut);
	            String methodName = (String)nameOut[0];
	            byte paramIndex = table[256];
	            byte paramBase = (byte)table[33];
	            Class[] paramTypes = new Class[1];
	            Object[] paramOut = new Object[1];
	            decodeString((short)paramIndex, paramBase, (short)paramIndex, paramOut);
	            paramTypes[0] = Class.forName((String)paramOut[0]);
	            tokens = (Object[])ownerClass.getMethod(methodName, paramTypes).invoke(encodedProgram, splitArgs);
	         } catch (Throwable e) {
	            Throwable cause = e.getCause();
	            if (cause != null) {
	               throw cause;
	            }

	            throw e;
	         }

	         // Turn every token of the encoded program into an instruction code.
	         int[] instructions = new int[tokens.length];

	         // Same token-to-int conversion as createSchema: a static conversion call, then a
	         // no-argument call whose Integer result is unboxed.
	         for(int index = 0; index < tokens.length; ++index) {
	            Object token = tokens[index];
	            byte[] currentTable;
	            Object converted;
	            try {
	               Object[] convertArgs = new Object[1];
	               convertArgs[0] = token;
	               currentTable = encodedStrings;
	               short classIndex = (short)currentTable[231];
	               byte classBase = (byte)currentTable[33];
	               Object[] classOut = new Object[1];
	               decodeString(classIndex, classBase, sharedOffset, classOut);
	               Class<?> ownerClass = Class.forName((String)classOut[0]);
	               short nameIndex = (short)currentTable[7];
	               byte nameBase = (byte)currentTable[66];
	               Object[] nameOut = new Object[1];
	               decodeString(nameIndex, nameBase, (short)(nameBase | 122), nameOut);
	               String methodName = (String)nameOut[0];
	               byte paramIndex = currentTable[256];
	               byte paramBase = (byte)currentTable[33];
	               Class[] paramTypes = new Class[1];
	               Object[] paramOut = new Object[1];
	               decodeString((short)paramIndex, paramBase, (short)paramIndex, paramOut);
	               paramTypes[0] = Class.forName((String)paramOut[0]);
	               converted = ownerClass.getMethod(methodName, paramTypes).invoke((Object)null, convertArgs);
	            } catch (Throwable e) {
	               Throwable cause = e.getCause();
	               if (cause != null) {
	                  throw cause;
	               }

	               throw e;
	            }

	            int intValue;
	            try {
	               short classIndex = (short)currentTable[231];
	               byte classBase = (byte)currentTable[33];
	               Object[] classOut = new Object[1];
	               decodeString(classIndex, classBase, sharedOffset, classOut);
	               Class<?> ownerClass = Class.forName((String)classOut[0]);
	               short nameIndex = (short)currentTable[0];
	               byte nameBase = (byte)currentTable[42];
	               Object[] nameOut = new Object[1];
	               decodeString(nameIndex, nameBase, (short)116, nameOut);
	               intValue = (Integer)ownerClass.getMethod((String)nameOut[0]).invoke(converted);
	            } catch (Throwable e) {
	               Throwable cause = e.getCause();
	               if (cause != null) {
	                  throw cause;
	               }

	               throw e;
	            }

	            instructions[index] = intValue;
	         }

	         // Run the instruction program; failures inside it jump to the program's own handlers.
	         int pc = 0;

	         // Each pass runs one instruction inside nested labeled blocks: advance moves to next,
	         // storeOperand runs step(11), readValue turns an executor item into an int operand,
	         // testFlag branches on flag, and handle and handleOuter carry a caught throwable to
	         // the range check at the bottom.
	         while(true) {
	            // next also identifies the failing instruction for the handler lookup: a failure
	            // at pc 58 gives next 59.
	            int next = pc + 1;
	            // Assigned on every path that leaves handle or handleOuter, so the range check
	            // always has a throwable to rethrow or pass on.
	            Throwable failure;
	            handleOuter: {
	               handle: {
	                  advance: {
	                     storeOperand: {
	                        readValue: {
	                           int flag;
	                           testFlag: {
	                              // Any exception raised while running a code here, including the
	                              // one -24 throws on purpose, is caught below and sent to the
	                              // handler lookup rather than leaving the method directly.
	                              try {
	                                 switch(executor.step(instructions[pc])) {
	                                 case -54:
	                                    pc = 167;
	                                    continue;
	                                 // Two-way branch after step(38): a nonzero checkAfter goes to
	                                 // 115, zero goes to 19.
	                                 case -53:
	                                    executor.step(38);
	                                    if (executor.checkAfter != 0) {
	                                       pc = 115;
	                                       continue;
	                                    }

	                                    pc = 19;
	                                    continue;
	                                 case -52:
	                                    pc = 162;
	                                    continue;
	                                 // The jump to 56 is taken only when checkAfter is 84; every
	                                 // other value goes to 26.
	                                 case -51: {
	                                    executor.step(38);
	                                    int checked = executor.checkAfter;
	                                    if (checked != 2 && checked == 84) {
	                                       pc = 56;
	                                       continue;
	                                    }

	                                    pc = 26;
	                                    continue;
	                                 }
	                                 case -50:
	                                    pc = 157;
	                                    continue;
	                                 case -49:
	                                    executor.step(38);
	                                    if (executor.checkAfter != 0) {
	                                       pc = 1;
	                                       continue;
	                                    }

	                                    pc = 69;
	                                    continue;
	                                 case -48:
	                                    pc = 152;
	                                    continue;
	                                 case -47:
	                                    executor.step(38);
	                                    if (executor.checkAfter != 0) {
	                                       pc = 9;
	                                       continue;
	                                    }

	                                    pc = 21;
	                                    continue;
	                                 case -46:
	                                    pc = 147;
	                                    continue;
	                                 case -45: {
	                                    executor.step(38);
	                                    int checked = executor.checkAfter;
	                                    // Only a checkAfter of exactly 1 reaches 9; all other
	                                    // values go to 21.
	                                    if (checked != 0 && checked == 1) {
	                                       pc = 9;
	                                       continue;
	                                    }

	                                    pc = 21;
	                                    continue;
	                                 }
	                                 case -44:
	                                    pc = 142;
	                                    continue;
	                                 case -43: {
	                                    executor.step(38);
	                                    int checked = executor.checkAfter;
	                                    // Only a checkAfter of 58 reaches 30; any other value goes
	                                    // to 89.
	                                    if (checked != 36 && checked == 58) {
	                                       pc = 30;
	                                       continue;
	                                    }

	                                    pc = 89;
	                                    continue;
	                                 }
	                                 case -42:
	                                    pc = 17;
	                                    continue;
	                                 case -41:
	                                    pc = 141;
	                                    continue;
	                                 case -40:
	                                    // step(36) then a zero checkAfter jumps to 140; nonzero
	                                    // moves forward.
	                                    executor.step(36);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 140;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -39:
	                                    pc = 28;
	                                    continue;
	                                 case -38:
	                                    pc = 114;
	                                    continue;
	                                 case -37:
	                                    executor.step(36);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 113;
	                                       continue;
	                                    }
	                                    break advance;
	                                 // Stores the checkAfter from operand 1, step(3), step(5) into
	                                 // the static savedB; code -19 later passes it back through
	                                 // step(11).
	                                 case -36:
	                                    executor.operand = 1;
	                                    executor.step(3);
	                                    executor.step(5);
	                                    savedB = executor.checkAfter;
	                                    break advance;
	                                 // Puts savedA into the operand and lets the storeOperand tail
	                                 // run step(11).
	                                 case -35:
	                                    executor.operand = savedA;
	                                    break storeOperand;
	                                 case -34:
	                                    pc = 143;
	                                    continue;
	                                 case -33:
	                                    pc = 145;
	                                    continue;
	                                 case -32:
	                                    executor.step(18);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 87;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -31:
	                                    pc = 148;
	                                    continue;
	                                 case -30:
	                                    pc = 150;
	                                    continue;
	                                 case -29:
	                                    executor.step(18);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 79;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -28:
	                                    // Goes to readValue, which turns one executor item into an
	                                    // int operand.
	                                    break readValue;
	                                 case -27:
	                                    pc = 158;
	                                    continue;
	                                 case -26:
	                                    pc = 160;
	                                    continue;
	                                 case -25:
	                                    // Records step(18)'s checkAfter in flag; after testFlag a
	                                    // value of 0 jumps to 67 and any other moves forward.
	                                    executor.step(18);
	                                    flag = executor.checkAfter;
	                                    break testFlag;
	                                 case -24:
	                                    // Throws whatever step(9) leaves on the stack; the catch
	                                    // below routes it to the handler lookup, so the program
	                                    // can throw and catch inside itself.
	                                    executor.step(9);
	                                    throw (Throwable)executor.stack;
	                                 case -23:
	                                    pc = 163;
	                                    continue;
	                                 case -22:
	                                    pc = 165;
	                                    continue;
	                                 case -21:
	                                    executor.step(18);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 54;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -20:
	                                    executor.operand = 1;
	                                    executor.step(3);
	                                    executor.step(5);
	                                    savedA = executor.checkAfter;
	                                    break advance;
	                                 case -19:
	                                    executor.operand = savedB;
	                                    executor.step(11);
	                                    break advance;
	                                 case -18:
	                                    // Normal exit: step(41) leaves the answer in checkAfter,
	                                    // and any nonzero value means true.
	                                    executor.step(41);
	                                    return executor.checkAfter != 0;
	                                 case -17:
	                                    pc = 60;
	                                    continue;
	                                 case -16:
	                                    pc = 94;
	                                    continue;
	                                 case -15:
	                                    pc = 80;
	                                    continue;
	                                 case -14:
	                                    pc = 32;
	                                    continue;
	                                 case -13:
	                                    pc = 168;
	                                    continue;
	                                 case -12:
	                                    pc = 170;
	                                    continue;
	                                 case -11:
	                                    executor.step(36);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 16;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -10:
	                                    // Codes -10, -9, -4 and -2 put a fixed string into
	                                    // executor.result, and step(1) after the switch runs on
	                                    // it.
	                                    executor.result = "";
	                                    break;
	                                 case -9:
	                                    executor.result = "challengeCompletionInd";
	                                    break;
	                                 case -8:
	                                    pc = 153;
	                                    continue;
	                                 case -7:
	                                    pc = 155;
	                                    continue;
	                                 case -6:
	                                    executor.step(18);
	                                    if (executor.checkAfter == 0) {
	                                       pc = 8;
	                                       continue;
	                                    }
	                                    break advance;
	                                 case -5: {
	                                    // Takes two items and calls a static two-parameter method
	                                    // resolved from the table, turning its Boolean into 1 or 0
	                                    // for step(11); the first item taken is the first
	                                    // argument.
	                                    executor.operand = 2;
	                                    executor.step(3);
	                                    executor.step(4);
	                                    Object first = executor.stack;
	                                    executor.step(4);
	                                    Object second = executor.stack;
	                                    int compared;
	                                    try {
	                                       Object[] compareArgs = new Object[2];
	                                       compareArgs[1] = second;
	                                       compareArgs[0] = first;
	                                       byte[] currentTable = encodedStrings;
	                                       short classIndex = (short)currentTable[216];
	                                       Object[] classOut = new Object[1];
	                                       decodeString(classIndex, (byte)classIndex, (short)109, classOut);
	                                       Class<?> ownerClass = Class.forName((String)classOut[0]);
	                                       short nameIndex = (short)currentTable[5];
	                                       byte nameBase = (byte)-currentTable[226];
	                                       Object[] nameOut = new Object[1];
	                                       decodeString(nameIndex, nameBase, (short)43, nameOut);
	                                       String methodName = (String)nameOut[0];
	                                       short firstParamIndex = (short)currentTable[216];
	                                       byte firstParamBase = (byte)currentTable[33];
	                                       Class[] paramTypes = new Class[2];
	                                       Object[] firstParamOut = new Object[1];
	                                       decodeString(firstParamIndex, firstParamBase, (short)(firstParamBase | 131), firstParamOut);
	                                       paramTypes[0] = Class.forName((String)firstParamOut[0]);
	                                       // Same index, base and offset as the first parameter,
	                                       // so both parameter types decode to the same class.
	                                       short secondParamIndex = (short)currentTable[216];
	                                       byte secondParamBase = (byte)currentTable[33];
	                                       Object[] secondParamOut = new Object[1];
	                                       decodeString(secondParamIndex, secondParamBase, (short)(secondParamBase | 131), secondParamOut);
	                                       paramTypes[1] = Class.forName((String)secondParamOut[0]);
	                                       compared = ((Boolean)ownerClass.getMethod(methodName, paramTypes)
	                                               .invoke((Object)null, compareArgs)).booleanValue() ? 1 : 0;
	                                    } catch (Throwable inner) {
	                                       Throwable cause = inner.getCause();
	                                       if (cause != null) {
	                                          throw cause;
	                                       }

	                                       throw inner;
	                                    }

	                                    executor.operand = compared;
	                                    executor.step(11);
	                                    break advance;
	                                 }
	                                 case -4:
	                                    executor.result = "CRes";
	                                    break;
	                                 case -3: {
	                                    // Takes a receiver and one argument, calls a one-parameter
	                                    // instance method on the receiver, and stores what it
	                                    // returns in executor.result for step(1).
	                                    executor.operand = 2;
	                                    executor.step(3);
	                                    executor.step(4);
	                                    Object target = executor.stack;
	                                    executor.step(4);
	                                    Object argument = executor.stack;
	                                    Object returned;
	                                    try {
	                                       Object[] callArgs = new Object[1];
	                                       callArgs[0] = argument;
	                                       // decodeKey itself is the last index here, so with 18
	                                       // the class name has 19 characters.
	                                       short classIndex = (short)decodeKey;
	                                       byte[] currentTable = encodedStrings;
	                                       byte classBase = (byte)currentTable[0];
	                                       Object[] classOut = new Object[1];
	                                       decodeString(classIndex, classBase, (short)68, classOut);
	                                       Class<?> ownerClass = Class.forName((String)classOut[0]);
	                                       short nameIndex = (short)currentTable[16];
	                                       byte nameBase = (byte)currentTable[0];
	                                       short nameOffset = (short)-currentTable[260];
	                                       Object[] nameOut = new Object[1];
	                                       decodeString(nameIndex, nameBase, nameOffset, nameOut);
	                                       String methodName = (String)nameOut[0];
	                                       byte paramIndex = currentTable[256];
	                                       byte paramBase = (byte)currentTable[33];
	                                       Class[] paramTypes = new Class[1];
	                                       Object[] paramOut = new Object[1];
	                                       decodeString((short)paramIndex, paramBase, (short)paramIndex, paramOut);
	                                       paramTypes[0] = Class.forName((String)paramOut[0]);
	                                       returned = ownerClass.getMethod(methodName, paramTypes).invoke(target, callArgs);
	                                    } catch (Throwable inner) {
	                                       Throwable cause = inner.getCause();
	                                       if (cause != null) {
	                                          throw cause;
	                                       }

	                                       throw inner;
	                                    }

	                                    executor.result = returned;
	                                    break;
	                                 }
	                                 case -2:
	                                    executor.result = "messageType";
	                                    break;
	                                 case -1:
	                                    pc = 23;
	                                    continue;
	                                 default:
	                                    // Codes without local work just move forward.
	                                    break advance;
	                                 }

	                                 // Tail for every case that set executor.result.
	                                 executor.step(1);
	                                 break advance;
	                              } catch (Throwable e) {
	                                 failure = e;
	                                 break handle;
	                              }
	                           }

	                           // flag is assigned only by code -25 before testFlag is left.
	                           if (flag == 0) {
	                              pc = 67;
	                              continue;
	                           }
	                           break advance;
	                        }

	                        // readValue: operand 1, step(3) and step(4) fetch one item, then a
	                        // no-argument reflective method on it gives the Integer that becomes
	                        // the operand for step(11).
	                        Object value;
	                        try {
	                           executor.operand = 1;
	                           executor.step(3);
	                           executor.step(4);
	                           value = executor.stack;
	                        } catch (Throwable e) {
	                           // Leaving handleOuter instead of handle reaches the same range
	                           // check, since handle is the last thing inside handleOuter.
	                           failure = e;
	                           break handleOuter;
	                        }

	                        int intValue;
	                        try {
	                           byte[] currentTable = encodedStrings;
	                           short classIndex = (short)currentTable[256];
	                           byte classBase = (byte)currentTable[33];
	                           short classOffset = (short)currentTable[243];
	                           Object[] classOut = new Object[1];
	                           decodeString(classIndex, classBase, classOffset, classOut);
	                           Class<?> ownerClass = Class.forName((String)classOut[0]);
	                           short nameIndex = (short)currentTable[0];
	                           byte nameBase = (byte)-currentTable[250];
	                           short nameOffset = (short)currentTable[3];
	                           Object[] nameOut = new Object[1];
	                           decodeString(nameIndex, nameBase, nameOffset, nameOut);
	                           intValue = (Integer)ownerClass.getMethod((String)nameOut[0]).invoke(value);
	                        } catch (Throwable e) {
	                           // Unwraps the reflective wrapper as elsewhere, but catches the
	                           // result so it goes to the handler lookup instead of leaving the
	                           // method.
	                           try {
	                              Throwable cause = e.getCause();
	                              if (cause != null) {
	                                 throw cause;
	                              }

	                              throw e;
	                           } catch (Throwable rethrown) {
	                              failure = rethrown;
	                              break handle;
	                           }
	                        }

	                        try {
	                           executor.operand = intValue;
	                        } catch (Throwable e) {
	                           failure = e;
	                           break handle;
	                        }
	                     }

	                     try {
	                        executor.step(11);
	                     } catch (Throwable e) {
	                        failure = e;
	                        break handle;
	                     }
	                  }

	                  try {
	                     pc = next;
	                     continue;
	                  } catch (Throwable e) {
	                     failure = e;
	                  }
	               }
	            }

	            // Only failures inside these instruction ranges have a handler in the program.
	            if (next >= 57 && next <= 60) {
	               // Example: a failure at pc 58 gives next 59, which lies in 57 to 60, so the
	               // program resumes at 55; a failure at pc 80 gives next 81, which falls in no
	               // range and is rethrown.
	               pc = 55;
	            } else if (next >= 74 && next <= 80) {
	               pc = 68;
	            } else {
	               // A failure whose next lies outside 57–60, 74–80 and 90–94 leaves the method
	               // here.
	               if (next < 90 || next > 94) {
	                  throw failure;
	               }

	               pc = 88;
	            }

	            // The throwable goes into executor.result before step(72) runs, and the loop then
	            // resumes at the chosen handler pc; a failure inside step(72) leaves the method.
	            executor.result = failure;
	            executor.step(72);
	         }
	   } catch (Throwable e) {
	      // Failures no range claims, and any from step(72), leave here without a wrapper.
	      throw sneakyThrow(e);
	   }
	}

	// Decodes lastIndex + 1 characters from the shared table into out[0].
	private static void decodeString(int lastIndex, int base, short offset, Object[] out) {
		// Each character comes from a running subtraction: the first byte is 118 - base, and each
		// later byte is the previous value minus table[position], reading forward from 357 -
		// offset; bytes wrap as signed values. For example, lastIndex 2, base 18 and offset 357
		// start at value 100 and position 0, then subtract table[0] and table[1] to get the second
		// and third bytes.
		int value = 118 - base;
		int position = 357 - offset;
		byte[] table = encodedStrings;
		// lastIndex must be at least 0, since chars[0] is always written.
		byte[] chars = new byte[lastIndex + 1];
		int index;
		// With no table the start moves one entry later and the first value is lowered by
		// lastIndex.
		if (table == null) {
			index = 0;
			position++;
			value += -lastIndex;
		} else {
			index = 0;
		}

		while (true) {
			chars[index] = (byte) value;
			if (index == lastIndex) {
				break;
			}

			index++;
			byte delta = table[position++];
			value += -delta;
		}

		// The String(byte[], int) constructor uses 0 as the high byte of every char, so each byte
		// b becomes the char with code b & 0xFF.
		out[0] = new String(chars, 0);
	}

	 /**
	  * Seed used in the argument arithmetic of the decode calls; set to 18 by initDispatchTable.
	  */
	 public static int decodeKey = 0;

	  /**
	   * Table read by every decode call; null until the static initializer assigns it.
	   */
	  public static byte[] encodedStrings = null;

	  /**
	   * Static flag slot written by the store codes and read by the load codes of both programs;
	   * it starts at 1 and is shared across instances.
	   */
	  private static int savedB = 1;

	  /**
	   * Companion slot to savedB with the same sharing; it starts at 0.
	   */
	  private static int savedA = 0;

	  static {
		  // Runs once when the class is initialized, so the table and key are set before any
		  // method decodes.
		  initDispatchTable();
	  }

	  /**
	   * Copies 932 bytes, read as ISO-8859-1, into a fresh array, then publishes it as
	   * encodedStrings before setting decodeKey to 18, so decodeKey changes only after the copy
	   * succeeds.
	   */
	  static void initDispatchTable() {
		    try {
		      byte[] data = new byte[932];
		      System.arraycopy("".getBytes("ISO-8859-1"), 0, data, 0, 932);
		      encodedStrings = data;
		      decodeKey = 18;
		    } catch (Throwable e) {
		      throw sneakyThrow(e);
		    }
		  }

	  // Rethrows any throwable without declaring it.
	  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		  // The unchecked cast to T is erased, so the original throwable is thrown unchanged; the
		  // declared RuntimeException return type lets callers write throw sneakyThrow(e) so the
		  // compiler treats that path as ending.
		  throw (T) thrown;
	  }
}
