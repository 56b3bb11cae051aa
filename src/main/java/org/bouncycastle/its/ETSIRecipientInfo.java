/*
 * Holds one IEEE 1609.2 recipient entry, optionally paired with the encrypted data it unlocks, and
 * recovers the plaintext through getContent. getContent takes the ECIES P-256 encrypted key from
 * the recipient entry and the AES-CCM ciphertext and nonce from the encrypted data, and hands them
 * to an ETSIDataDecryptor. The static counters are shared by all instances and are rewritten by
 * every public method, so one call can change which branch a later call takes. decryptString
 * builds the exception message when getContent rejects the ciphertext choice. It decodes pairs of
 * characters through a grid-shaped table, using helper methods that are looked up by reflection
 * and cached.
 */
package org.bouncycastle.its;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.LanguageOverrideProvider;
import com.quavavio.threedsv2.core.ClassLookup;

import java.lang.reflect.Method;
import java.util.Map;

import org.bouncycastle.its.operator.ETSIDataDecryptor;
import org.bouncycastle.oer.its.ieee1609dot2.AesCcmCiphertext;
import org.bouncycastle.oer.its.ieee1609dot2.EncryptedData;
import org.bouncycastle.oer.its.ieee1609dot2.PKRecipientInfo;
import org.bouncycastle.oer.its.ieee1609dot2.RecipientInfo;
import org.bouncycastle.oer.its.ieee1609dot2.basetypes.EccP256CurvePoint;
import org.bouncycastle.oer.its.ieee1609dot2.basetypes.EciesP256EncryptedKey;
import org.bouncycastle.util.Arrays;

public class ETSIRecipientInfo
{
    // Substitution table used when decoding strings
    private static char[] encoded = {};

    // Counters driven by the generated control flow
    private static int stateMarker;
    private static int stateValue = 1;
    /**
     * Recipient entry whose public-key encrypted data-encryption key getContent unwraps.
     */
    private final RecipientInfo recipientInfo;
    /**
     * Null when the single-argument constructor is used; getContent dereferences it without a
     * check.
     */
    private final EncryptedData encryptedData;
    private static int stateBase = 1;
    private static int stateCounter;
    private static char keyChar = '\u6977';

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves decryptString without a
     * throws clause; the method never returns, and the caller's throw only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T)t;
    }

    // Decodes the given characters and stores the resulting string in objectArray[0]
    private static void decryptString(final byte million, String key, final int i, final Object[] objectArray)
    {
        try
        {
            // stateBase starts at 1 and no shown code changes it, so check is 6, which is even,
            // and decoding goes on with stateCounter set to 6.
            final int check = stateBase + 5;
            stateCounter = check % 128;
            if (check % 2 != 0)
            {
                throw null;
            }
            // The key must hold at least i characters; a null key fails as soon as a character is
            // read while i is above zero.
            char[] sneakyThrow = key != null ? key.toCharArray() : null;
            final LanguageOverrideProvider state = new LanguageOverrideProvider();
            // Work on a decoded local copy of the substitution table
            char[] alphabet = encoded;
            // Each table entry is mapped through a reflected single-int method; once resolved,
            // that method is stored in ClassLookup.methodCache under a fixed key so later lookups
            // reuse it.
            if (alphabet != null)
            {
                final char[] character = new char[alphabet.length];
                for (int oneByOne = 0; oneByOne < character.length; ++oneByOne)
                {
                    final char value;
                    try
                    {
                        final Object[] args = {(int) alphabet[oneByOne]};
                        final Map<Integer, Object> cache = ClassLookup.methodCache;
                        Object method = cache.get(1803336599);
                        if (method == null)
                        {
                            method = ((Class) ClassLookup.loadClass(49 - TextUtils.indexOf("", '0', 0),
                                    -16776782 - Color.rgb(0, 0, 0),
                                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 64518)))
                                    .getMethod("", int.class);
                            cache.put(1803336599, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    }
                    catch (final Throwable exception)
                    {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the helper's own exception instead of the wrapper.
                        final Throwable cause = exception.getCause();
                        throw (cause != null) ? cause : exception;
                    }
                    character[oneByOne] = value;
                }
                alphabet = character;
            }
            final char gridSize;
            try
            {
                // gridSize comes from keyChar through the same cached method and is the row width
                // used to turn a row and column into an index into alphabet.
                final Object[] args = {(int) keyChar};
                final Map<Integer, Object> cache = ClassLookup.methodCache;
                Object method = cache.get(1803336599);
                if (method == null)
                {
                    final long elapsed = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ClassLookup.loadClass((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 49,
                            TextUtils.getTrimmedLength("") + 434, (char) (64518 - Color.green(0))))
                            .getMethod("", int.class);
                    cache.put(1803336599, method);
                }
                gridSize = (Character) ((Method) method).invoke(null, args);
            }
            catch (final Throwable exception)
            {
                final Throwable cause = exception.getCause();
                throw (cause != null) ? cause : exception;
            }
            char[] sneakyThrow2 = new char[i];
            int n;
            // With an odd length, the last character has no partner, so it is only shifted down by
            // million, and pairing covers the first n characters; for i = 5, n is 4 and index 4
            // becomes key[4] - million.
            if (i % 2 != 0)
            {
                n = i - 1;
                sneakyThrow2[n] = (char)(sneakyThrow[n] - million);
            }
            else
            {
                n = i;
            }
            if (n > 1)
            {
                int next = 0;
                while (true)
                {
                    // state carries the position and both characters into the reflected helpers,
                    // which write row and column fields back into it for the branches below.
                    state.position = next;
                    final int position = state.position;
                    if (position >= n)
                    {
                        break;
                    }
                    final char first = sneakyThrow[position];
                    state.firstChar = first;
                    final char second = sneakyThrow[position + 1];
                    state.secondChar = second;
                    // An identical pair skips the table entirely, and each character is just
                    // reduced by million.
                    if (first == second)
                    {
                        sneakyThrow2[position] = (char)(first - million);
                        sneakyThrow2[position + 1] = (char)(second - million);
                    }
                    else
                    {
                        Map<Integer, Object> cache;
                        int highest;
                        try
                        {
                            final Object[] args = {state, state, (int) gridSize, state, state, (int) gridSize,
                                    state, state, (int) gridSize, state, state, (int) gridSize, state};
                            cache = ClassLookup.methodCache;
                            Object method = cache.get(534853310);
                            if (method == null)
                            {
                                final Class owner = (Class) ClassLookup.loadClass(Color.rgb(0, 0, 0) + 16777278,
                                        277 - View.combineMeasuredStates(0, 0),
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                method = owner.getMethod("", Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class);
                                cache.put(534853310, method);
                            }
                            // The helper's int result is compared with the second column to choose
                            // between the index helper and the row-and-column rules.
                            highest = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (final Throwable exception)
                        {
                            final Throwable cause = exception.getCause();
                            throw (cause != null) ? cause : exception;
                        }
                        final int secondColumn = state.secondColumn;
                        if (highest == secondColumn)
                        {
                            int firstIndex;
                            try
                            {
                                final Object[] args = {state, state, (int) gridSize, (int) gridSize, state, state,
                                        (int) gridSize, (int) gridSize, state, (int) gridSize, state};
                                Object method = cache.get(-2041501855);
                                if (method == null)
                                {
                                    final Class owner = (Class) ClassLookup.loadClass(Drawable.resolveOpacity(0, 0) + 49,
                                            385 - TextUtils.getCapsMode("", 0, 0),
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    method = owner.getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    cache.put(-2041501855, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (final Throwable exception)
                            {
                                final Throwable cause = exception.getCause();
                                throw (cause != null) ? cause : exception;
                            }
                            // Row-major index: with gridSize 5, row 2 and column 3 give 2 * 5 + 3
                            // = 13.
                            final int secondIndex = state.secondRow * gridSize + state.secondColumn;
                            final int current = state.position;
                            sneakyThrow2[current] = alphabet[firstIndex];
                            sneakyThrow2[current + 1] = alphabet[secondIndex];
                        }
                        else
                        {
                            final int firstRow = state.firstRow;
                            final int secondRow = state.secondRow;
                            if (firstRow == secondRow)
                            {
                                // In the same row, both columns move one step left with
                                // wraparound; adding gridSize - 1 instead of subtracting 1 keeps
                                // the value non-negative, so with gridSize 5, column 0 becomes 4.
                                // The shifted columns are also written back into state.
                                final int firstColumn = state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                final int shiftedColumn = state.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                final int current = state.position;
                                sneakyThrow2[current] = alphabet[firstRow * gridSize + firstColumn];
                                sneakyThrow2[current + 1] = alphabet[secondRow * gridSize + shiftedColumn];
                            }
                            else
                            {
                                // In different rows, each character keeps its own row and takes
                                // the other character's column.
                                final int secondIndex = secondRow * gridSize + state.firstColumn;
                                final int current = state.position;
                                sneakyThrow2[current] = alphabet[firstRow * gridSize + secondColumn];
                                sneakyThrow2[current + 1] = alphabet[secondIndex];
                            }
                        }
                    }
                    // Pairs are consumed two at a time, and the loop stops once position reaches
                    // n.
                    next = state.position + 2;
                }
            }
            // Every output character, including an odd trailing one, is XORed with 0x359A as the
            // last step.
            for (int index = 0; index < i; ++index)
            {
                stateCounter = (stateBase + 49) % 128;
                sneakyThrow2[index] = (char)(sneakyThrow2[index] ^ 0x359A);
            }
            // The result goes back through the caller's one-element array.
            objectArray[0] = new String(sneakyThrow2);
        }
        catch (final Throwable exception3) {
            throw sneakyThrow(exception3);
        }
    }

    /**
     * Both parts are stored as given; getContent needs this constructor with a non-null
     * encryptedData.
     */
    public ETSIRecipientInfo(EncryptedData encryptedData, RecipientInfo recipientInfo)
    {
        this.recipientInfo = recipientInfo;
        this.encryptedData = encryptedData;
    }

    /**
     * Only the recipient entry is kept, so getEncryptedData returns null and getContent would fail
     * on the null field.
     */
    public ETSIRecipientInfo(RecipientInfo recipientInfo)
    {
        this.recipientInfo = recipientInfo;
        encryptedData = null;
    }

    public byte[] getContent(final ETSIDataDecryptor etsiDataDecryptor)
    {
        // The parity of stateValue decides which ciphertext choice is accepted: with stateMarker
        // 0, stateValue is 71, which is odd, so only choice 0 goes on; with stateMarker 1 it is
        // 72, so only choice 1 does.
        stateValue = (stateMarker + 71) % 128;
        checkChoice:
        {
            if (stateValue % 2 == 0)
            {
                if (1 == this.encryptedData.getCiphertext().getChoice())
                {
                    break checkChoice;
                }
            }
            else if (this.encryptedData.getCiphertext().getChoice() == 0)
            {
                break checkChoice;
            }
            // Any other choice is rejected: a message is decoded from a derived shift and length,
            // interned, and thrown as IllegalArgumentException.
            final byte minus = (byte)(56 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            final int minus2 = 32 - ExpandableListView.getPackedPositionType(0L);
            final Object[] array = new Object[1];
            decryptString(minus, "", minus2, array);
            final String message = ((String)array[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // The accepted symmetric ciphertext is read as AES-CCM, which supplies both the ciphertext
        // bytes and the nonce.
        final AesCcmCiphertext instance = AesCcmCiphertext.getInstance(this.encryptedData.getCiphertext().getSymmetricCiphertext());
        final PKRecipientInfo instance2 = PKRecipientInfo.getInstance(this.recipientInfo.getRecipientInfo());
        final EciesP256EncryptedKey instance3 = EciesP256EncryptedKey.getInstance(instance2.getEncKey().getEncryptedDataEncryptionKey());
        // The wrapped key is passed as one array in the order encoded V point, then C, then T,
        // alongside the CCM ciphertext and nonce; the decryptor's output is returned directly.
        final byte[] bytes = etsiDataDecryptor.decrypt(Arrays.concatenate(EccP256CurvePoint.getInstance(instance3.getV()).getEncodedPoint(), instance3.getC().getOctets(), instance3.getT().getOctets()), instance.getCcmCiphertext().getContent(), instance.getNonce().getOctets());
        // stateMarker only moves after a successful decryption, since any exception above skips
        // this line.
        stateMarker = (stateValue + 93) % 128;
        return bytes;
    }

    public EncryptedData getEncryptedData()
    {
        // Besides returning the stored field, which may be null, this call advances both shared
        // counters.
        stateMarker = (stateValue + 57) % 128;
        final EncryptedData encryptedData = this.encryptedData;
        final int next = stateMarker + 73;
        stateValue = next % 128;
        if (next % 2 == 0)
        {
            final int value = 94 / 0;
        }
        return encryptedData;
    }

    public RecipientInfo getRecipientInfo()
    {
        // Starts from the shared stateMarker, so the counter values seen here depend on which
        // methods ran earlier, on any instance.
        int counter = stateMarker;
        final int next = counter + 37;
        stateValue = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
        final RecipientInfo recipientInfo = this.recipientInfo;
        counter += 61;
        stateValue = counter % 128;
        if (counter % 2 == 0)
        {
            throw null;
        }
        return recipientInfo;
    }
}
