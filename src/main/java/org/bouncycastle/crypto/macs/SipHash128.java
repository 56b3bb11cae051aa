/*
 * Computes the 128-bit SipHash MAC on top of the SipHash base, reusing its state words v0 to v3,
 * the pending word m and the round counts c and d. doFinal pads the last word with the message
 * length, runs the finalization rounds twice to get two 64-bit halves, resets the state and writes
 * both halves out. getAlgorithmName builds its name from the text produced by decryptString
 * followed by c and d. Nearly every method also steps the static mod-128 counters macRound and
 * macCounter. decryptString resolves its helper methods through ClassLookup by reflection and
 * caches them in ClassLookup.methodCache under fixed integer keys.
 */
package org.bouncycastle.crypto.macs;

import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.state.CipherState;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.util.Pack;

public class SipHash128
    extends SipHash
{
        public SipHash128()
        {
            super();
        }

        public SipHash128(int c, int d)
        {
            super(c, d);
        }

        @Override
        public int getMacSize()
        {
            int step = (macCounter = (macRound + 119) % 128) + 109;
            macRound = step % 128;
            if (step % 2 == 0)
            {
                int trap = 7 / 0;
            }
            // The tag is 16 bytes, the two 64-bit halves written by doFinal.
            return 16;
        }

        @Override
        public long doFinal()
            throws DataLengthException, IllegalStateException
        {
            // A single long cannot hold a 128-bit tag, so this form is refused and callers must
            // use the array form.
            throw new UnsupportedOperationException("");
        }

        @Override
        public int doFinal(byte[] output, int outOff)
            throws DataLengthException, IllegalStateException
        {
            macRound = (macCounter + 41) % 128;
            // Shift the pending bytes into place and put the message length in the top byte
            m = m >>> ((7 - wordPos) << 3) >>> 8 | ((((wordCount << 3) + wordPos) & 0xffL) << 56);

            // The padded word is absorbed like any other word; with wordCount 2 and wordPos 3 its
            // top byte holds 19, the total length modulo 256.
            processMessageWord();
            // XOR with 0xee starts finalization for the first half; the 0xdd step below derives
            // the second half from the state the first one left, so the two blocks must stay in
            // this order.
            v2 ^= 0xeeL;
            applySipRounds(d);

            long r1 = (v0 ^ v1 ^ v2 ^ v3);
            v1 ^= 0xddL;
            applySipRounds(d);

            long r2 = (v0 ^ v1 ^ v2 ^ v3);

            // r1 and r2 are captured before reset reloads the key state for the next message.
            reset();
            // output needs 16 bytes from outOff, each half written low byte first.
            Pack.longToLittleEndian(r1, output, outOff);
            Pack.longToLittleEndian(r2, output, outOff + 8);
            int step = macCounter + 77;
            macRound = step % 128;
            if (step % 2 == 0)
            {
                int trap = 99 / 0;
            }
            return 16;
        }

        @Override
        public String getAlgorithmName()
        {
            StringBuilder builder = new StringBuilder();
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 1292433668;
            char xorKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] result = new Object[1];
            decryptString(offset, "", "", "\0\0\0\0", xorKey, result);
            // The decoded prefix is followed directly by the digits of c and d, so c = 2 and d = 4
            // append "24".
            String name = builder.append(((String) result[0]).intern()).append(c).append("").append(d).toString();
            macRound = (macCounter + 101) % 128;
            return name;
        }

        @Override
        public void reset()
        {
            int step = macCounter + 23;
            macRound = step % 128;
            int parity = step % 2;
            // super.reset restores v0 to v3 first, so the 0xee tweak to v1 lands on fresh state;
            // the parity of macCounter + 23, taken earlier, picks OR or XOR.
            super.reset();
            if (parity == 0)
            {
                v1 |= 0xeeL;
            }
            else
            {
                v1 ^= 0xeeL;
            }
        }


	private static int stringCounter;
	private static int stringRound = 1;
	private static int macRound = 1;
	/**
	 * maskLong, keyPart and maskChar are each XORed with the same 64-bit constant in the output
	 * step of decryptString.
	 */
	private static long maskLong = -5456429199684794279L;
	private static int keyPart = 1656227929;
	private static int macCounter;
	private static char maskChar = '\ubb03';

	// Decodes an obfuscated string; the helper methods are looked up by reflection and cached
	private static void decryptString(int offset, String stateKey,
		String data, String mixKey, char xorKey, Object[] result)
	{
		// Any Throwable from the body reaches the caller unchanged through rethrow, without being
		// declared.
		try {
		int step = (stringCounter + 95) % 128;
		stringRound = step;
		Object mixChars;
		if (mixKey != null) {
			step += 83;
			stringCounter = step % 128;
			mixChars = mixKey.toCharArray();
		} else {
			mixChars = mixKey;
		}
		char[] key = (char[]) mixChars;
		// A null argument skips toCharArray, and the later length read then throws
		// NullPointerException.
		char[] enc = (char[]) (data != null ? data.toCharArray() : data);
		char[] stateChars = (char[]) (stateKey != null ? stateKey.toCharArray() : stateKey);
		CipherState state = new CipherState();
		int stateLength = stateChars.length;
		char[] inbuf = new char[stateLength];
		int keyLength = key.length;
		char[] hashC = new char[keyLength];
		// Working copies leave the caller's strings untouched; the first state char and third key
		// char are then changed, so stateKey needs at least 1 char and mixKey at least 3.
		System.arraycopy(stateChars, 0, inbuf, 0, stateLength);
		System.arraycopy(key, 0, hashC, 0, keyLength);
		inbuf[ 0 ] ^= xorKey;
		hashC[ 2 ] += (char) offset;

		int outLength = enc.length;
		char[] outbuf = new char[outLength];
		state.index = 0;
		// One output char is produced per char of data; state.index is shared with the helper
		// methods and advanced only at the end of each pass.
		while (state.index < outLength) {
			Map<Integer, Object> methodCache;
			int index1;
			try {
				Object[] args = { state };
				methodCache = ClassLookup.methodCache;
				// Each helper is resolved on first use and then taken from the shared cache.
				Object method = methodCache.get(-1580768943);
				if (method == null) {
					int nameLength = 60 - TextUtils.lastIndexOf("", '0', 0);
					long packed = ExpandableListView.getPackedPositionForChild(0, 0);
					method = ((Class) ClassLookup.resolve(nameLength,
						215 - (packed < 0L ? -1 : packed == 0L ? 0 : 1),
						(char) KeyEvent.getDeadChar(0, 0))).getMethod("", Object.class);
					methodCache.put(-1580768943, method);
				}
				index1 = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				// Reflection wraps a helper's exception, so its cause is rethrown in its place.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int index2;
			try {
				Object[] args = { state };
				Object method = methodCache.get(-715074066);
				if (method == null) {
					method = ((Class) ClassLookup.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 62,
						276 - TextUtils.indexOf("", '0'), (char) TextUtils.indexOf("", "")))
						.getMethod("", Object.class);
					methodCache.put(-715074066, method);
				}
				index2 = (Integer) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The index state.index % 4 needs stateKey to have at least 4 chars.
			int mixed1 = inbuf[ state.index % 4 ] * 32718;
			char keyChar1 = hashC[ index1 ];
			try {
				Object[] args = new Object[3];
				args[2] = (int) keyChar1;
				args[1] = mixed1;
				args[0] = state;
				Object method = methodCache.get(-1904303610);
				if (method == null) {
					int nameLength = 49 - (ViewConfiguration.getJumpTapTimeout() >> 16);
					long elapsedRealtime = SystemClock.elapsedRealtime();
					long threadTime = SystemClock.currentThreadTimeMillis();
					Class targetClass = (Class) ClassLookup.resolve(nameLength,
						386 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
						(char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
					Class[] parameterTypes = new Class[3];
					parameterTypes[0] = Object.class;
					parameterTypes[2] = parameterTypes[1] = int.class;
					method = targetClass.getMethod("", parameterTypes);
					methodCache.put(-1904303610, method);
				}
				((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int mixed2 = inbuf[ index2 ] * 32718;
			char keyChar2 = hashC[ index1 ];
			char nextChar;
			try {
				Object[] args = new Object[2];
				args[1] = (int) keyChar2;
				args[0] = mixed2;
				Object method = methodCache.get(1741258069);
				if (method == null) {
					long cpuTime = android.os.Process.getElapsedCpuTime();
					Class targetClass = (Class) ClassLookup.resolve((cpuTime < 0L ? -1
						: cpuTime == 0L ? 0 : 1) + 48,
						(ViewConfiguration.getWindowTouchSlop() >> 8) + 385,
						(char) (android.os.Process.myPid() >> 22));
					Class[] parameterTypes = new Class[2];
					parameterTypes[1] = parameterTypes[0] = int.class;
					method = targetClass.getMethod("", parameterTypes);
					methodCache.put(1741258069, method);
				}
				nextChar = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// Writing back into hashC and inbuf makes each char depend on the ones before it.
			hashC[ index2 ] = nextChar;
			char current = inbuf[ index2 ] = state.value;
			int position = state.index;
			// Each output char is the state value XOR the data char XOR the three masks, cut to 16
			// bits.
			outbuf[ position ] = (char) (int) (current ^ enc[ position ] ^ (maskLong ^ 0xb446de8d62b80859L)
				^ (int) (keyPart ^ 0xb446de8d62b80859L)
				^ (char) (int) (maskChar ^ 0xb446de8d62b80859L));
			state.index = position + 1;
		}
		result[ 0 ] = new String( outbuf );
		} catch(Throwable t){
			throw rethrow(t);
		}
	}
	/**
	 * The cast to T is erased, so any Throwable leaves without a throws clause; the
	 * RuntimeException return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T{
		throw (T) t;
	}
		}
