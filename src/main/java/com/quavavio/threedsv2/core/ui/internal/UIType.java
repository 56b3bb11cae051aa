/*
 * Resolves a numeric UI type string to a Class whose fully qualified name is rebuilt at run time
 * from encodedBytes. getActivity picks an offset, seed and length for the parsed type.
 * decodeString writes the rebuilt name into a one-element array, and Class.forName loads it, so a
 * name that does not resolve surfaces as ClassNotFoundException.
 */
package com.quavavio.threedsv2.core.ui.internal;

public class UIType {


    public final static int NATIVE = 1;
    public final static int SINGLE_SELECT = 2;
    public final static int MULTI_SELECT = 3;
    public final static int OOB = 4;
    public final static int HTML = 5;

    /**
     * ORed into the start offsets of the SINGLE_SELECT and OOB cases.
     */
    public static final int decodeKey = 6;
    /**
     * Source read by decodeString; its entries at 5, 19 and 20 also supply the seeds and lengths
     * chosen in getActivity.
     */
    public static final byte[] encodedBytes = {};

    // This method specifically finds UI class based off UI Type
    public static Class getActivity(String aresUIType) throws ClassNotFoundException {
        // Integer.parseInt throws NumberFormatException for text that is not a decimal integer,
        // before any case runs.
        switch(Integer.parseInt(aresUIType)) {
        case NATIVE: {
            short offset = (short)(encodedBytes[19] - 1);
            byte seed = (byte)offset;
            Object result[] = new Object[1];
            decodeString(offset, seed, seed, result);
            String className = (String)result[0];
            return Class.forName(className);
        }
        case SINGLE_SELECT: {
            // 0x28 | 6 is 0x2E, so with index = offset + 4 decoding starts reading encodedBytes at
            // 50.
            short offset = (short)(0x28 | decodeKey);
            byte seed = (byte)(encodedBytes[19] - 1);
            byte length = (byte)encodedBytes[5];
            Object result[] = new Object[1];
            decodeString(offset, seed, length, result);
            String className = (String)result[0];
            return Class.forName(className);
        }
        case MULTI_SELECT: {
            byte seed = (byte)(encodedBytes[19] - 1);
            byte length = (byte)encodedBytes[20];
            Object result[] = new Object[1];
            decodeString((short)141, seed, length, result);
            String className = (String)result[0];
            return Class.forName(className);
        }
        case HTML: {
            byte seed = (byte)(encodedBytes[19] - 1);
            byte length = (byte)encodedBytes[5];
            Object result[] = new Object[1];
            decodeString((short)189, seed, length, result);
            String className = (String)result[0];
            return Class.forName(className);
        }
        case OOB: {
            // 89 | 6 is 95, so decodeString starts reading encodedBytes at 99.
            short offset = (short)(89 | decodeKey);
            byte seed = (byte)(encodedBytes[19] - 1);
            byte length = seed;
            Object result[] = new Object[1];
            decodeString(offset, seed, length, result);
            String className = (String)result[0];
            return Class.forName(className);
        }
        }

        // Any number other than the five constants yields null rather than an exception.
        return null;
    }

    // Decodes a class name from encodedBytes into result[0]
    private static void decodeString(short offset, short seed, short length, Object result[]) {
        // The first output byte is 99 - seed * 3, and each later byte is the previous one minus
        // the next source byte plus one, with source read forward from offset + 4.
        int current = 99 - seed * 3;
        int index = offset + 4;
        byte source[] = encodedBytes;
        // The output always holds length + 47 bytes, filled at indexes 0 through last.
        byte decoded[] = new byte[length + 47];
        int last = length + 46;
        int position;
        int delta;
        if (source == null) {
            delta = last;
            position = 0;
        } else {
            position = 0;
            decoded[position] = (byte)current;
            if (position == last) {
                // String(byte[], int) with hibyte 0 maps each byte to the char with the same
                // unsigned value, using no charset.
                result[0] = new String(decoded, 0);
                return;
            }
            position++;
            delta = source[index];
        }
        do {
            index++;
            current = current - delta + 1;
            decoded[position] = (byte)current;
            if (position == last) {
                break;
            }
            position++;
            delta = source[index];
        } while(true);
        result[0] = new String(decoded, 0);
    }
}
