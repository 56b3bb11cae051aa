/*
 * Wraps an IEEE 1609.2 EncryptedData value carried inside an ETSI TS 103 097 encrypted-data
 * structure. It parses from bytes or a stream with the OER decoder and encodes back through the
 * same element definition. Parsing reads the DATA_ELEMENT layout and keeps the inner content only
 * when its choice is encryptedData. Any other choice raises IllegalStateException with a message
 * built by decodeString. getRecipients pairs each recipient entry with the shared EncryptedData
 * and returns them as ETSIRecipientInfo objects in a Store, and initDecoder sets the decoder's
 * static state before DATA_ELEMENT is built.
 */
package org.bouncycastle.its;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.text.ReadCursor;
import com.quavavio.threedsv2.core.ClassLookup;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.oer.Element;
import org.bouncycastle.oer.OEREncoder;
import org.bouncycastle.oer.OERInputStream;
import org.bouncycastle.oer.its.etsi103097.EtsiTs103097DataEncrypted;
import org.bouncycastle.oer.its.ieee1609dot2.EncryptedData;
import org.bouncycastle.oer.its.ieee1609dot2.Ieee1609Dot2Content;
import org.bouncycastle.oer.its.ieee1609dot2.RecipientInfo;
import org.bouncycastle.oer.its.template.etsi103097.EtsiTs103097Module;
import org.bouncycastle.util.CollectionStore;
import org.bouncycastle.util.Store;

public class ETSIEncryptedData
{
    /**
     * Updated only as a value taken modulo 128 from non-negative sums, so after any update it
     * stays in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    private static int stateBase = 1;
    /**
     * Seed passed to a reflectively resolved int method; that method's result is subtracted from
     * every decoded character.
     */
    private static int decodeKey;
    /**
     * Selects the char-input branch of decodeString, but it is tested only after useByteInput, so
     * the byte branch runs whenever both flags are set.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Lookup table indexed by each input value shifted by offset; when non-null, decodeString
     * first translates it entry by entry through a reflected method.
     */
    private static char[] stringTable;
    /**
     * OER element definition for the encrypted ETSI data, shared by parsing and encoding so both
     * sides use one layout.
     */
    private static final Element DATA_ELEMENT;
    private static int stateCounter;

    /**
     * Inner encrypted payload, set once by a constructor and handed to every ETSIRecipientInfo
     * built from this wrapper.
     */
    private final EncryptedData encryptedData;

    static
    {
        // Runs first so the decoder fields hold their values before the rest of static
        // initialization.
        initDecoder();
        DATA_ELEMENT = EtsiTs103097Module.EtsiTs103097Data_Encrypted.build();
        int next = stateBase + 79;
        stateCounter = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Wraps an already-built EncryptedData directly, with no parsing and no choice check.
     */
    ETSIEncryptedData(EncryptedData encryptedData)
    {
        this.encryptedData = encryptedData;
    }

    public ETSIEncryptedData(byte[] enc)
        throws IOException
    {
        // Delegates to the stream constructor, so byte input gets the same parse and choice check.
        this(new ByteArrayInputStream(enc));
    }

    public ETSIEncryptedData(InputStream in)
        throws IOException
    {
        // Reuses the stream when it is already an OERInputStream, so it is not wrapped twice;
        // otherwise it is wrapped, then parsed against DATA_ELEMENT.
        EtsiTs103097DataEncrypted dataEncrypted = EtsiTs103097DataEncrypted.getInstance(((in instanceof OERInputStream) ? (OERInputStream)in : new OERInputStream(in)).parse(DATA_ELEMENT));
        Ieee1609Dot2Content content = dataEncrypted.getContent();
        // Only the encryptedData choice is accepted; content of any other choice goes to the else
        // branch and is rejected.
        if (content.getChoice() == Ieee1609Dot2Content.encryptedData)
        {
            encryptedData = EncryptedData.getInstance(content.getIeee1609Dot2Content());
        }
        else
        {
            int offset = TextUtils.indexOf("", "", 0) + 127;
            Object[] out = new Object[1];
            // decodeString returns nothing and writes its result into out[0], which is read on the
            // next line as the message.
            decodeString("", null, offset, null, out);
            throw new IllegalStateException(((String)out[0]).intern());
        }
    }

    /**
     * Decodes an obfuscated string from one of the byte, char or int inputs and stores it in out[0].
     */
    private static void decodeString(String byteInput, int[] intInput, int offset, String charInput, Object[] out)
    {
        try
        {
            // Each non-null text input is turned into an array; ISO-8859-1 maps chars 0..255 to
            // single bytes, which Java stores signed as -128..127.
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            byte[] bytes = byteInput != null ? byteInput.getBytes("ISO-8859-1") : null;
            // The cursor holds the index and length that the loops read and that the reflected
            // advance helper receives.
            ReadCursor cursor = new ReadCursor();
            char[] table = stringTable;
            if (table != null)
            {
                // translate the lookup table through a reflectively resolved mapping
                int length = table.length;
                char[] translatedTable = new char[length];
                for (int i = 0; i < length; i++)
                {
                    char tableChar = table[i];
                    char translated;
                    try
                    {
                        Object[] args = {(int)tableChar};
                        Map<Integer, Object> cache = ClassLookup.methodCache;
                        // Resolved Method objects are cached in ClassLookup.methodCache under a
                        // fixed integer key, so later calls skip the class lookup.
                        Object method = cache.get(2118764802);
                        if (method == null)
                        {
                            int classId = 49 - View.getDefaultSize(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class)ClassLookup.lookupClass(classId,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 385, (char)Color.green(0))).getMethod("", int.class);
                            cache.put(2118764802, method);
                        }
                        translated = (Character)((Method)method).invoke(null, args);
                    }
                    catch (Throwable e)
                    {
                        // Reflection wraps the target's own exception as the cause; rethrowing the
                        // cause surfaces that error, otherwise the reflection failure itself is
                        // thrown.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }
                    translatedTable[i] = translated;
                }
                counterA = (counterB + 73) % 128;
                table = translatedTable;
            }
            // The key comes from invoking a reflected int method on decodeKey.
            int keySeed = decodeKey;
            int key;
            try
            {
                Object[] args = {keySeed};
                Map<Integer, Object> cache = ClassLookup.methodCache;
                Object method = cache.get(1889289822);
                if (method == null)
                {
                    method = ((Class)ClassLookup.lookupClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 61,
                        215 - TextUtils.indexOf("", '0', 0, 0), (char)(android.os.Process.myPid() >> 22)))
                        .getMethod("", int.class);
                    cache.put(1889289822, method);
                }
                key = (Integer)((Method)method).invoke(null, args);
            }
            catch (Throwable e)
            {
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw cause;
                }
                throw e;
            }
            // The byte branch fills the result back to front, reading each input value plus offset
            // from the table.
            if (useByteInput)
            {
                char[] result = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (true)
                {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index < last)
                    {
                        last--;
                        // For length 3, index 0 reads bytes[2], index 1 reads bytes[1] and index 2
                        // reads bytes[0]; each becomes table[b + offset] minus key.
                        result[index] = (char)(table[bytes[last - index] + offset] - key);
                        // advance the cursor through the reflectively resolved helper
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ClassLookup.methodCache;
                            Object method = cache.get(-122243736);
                            if (method == null)
                            {
                                int classId = (ViewConfiguration.getJumpTapTimeout() >> 16) + 62;
                                int memberId = 277 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class)ClassLookup.lookupClass(classId, memberId,
                                    (char)(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)))
                                    .getMethod("", Object.class, Object.class);
                                cache.put(-122243736, method);
                            }
                            ((Method)method).invoke(null, args);
                            // The loop re-reads cursor.index each pass, so it ends only once the
                            // invoked helper has moved the index up to the length.
                            continue;
                        }
                        catch (Throwable e)
                        {
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
            }
            // The char branch mirrors the byte branch but subtracts offset from each char before
            // the table lookup.
            if (useCharInput)
            {
                int next = counterB + 105;
                counterA = next % 128;
                int parity = next % 2;
                char[] result = new char[cursor.length = chars.length];
                cursor.index = 0;
                while (true)
                {
                    int index = cursor.index;
                    int last = cursor.length;
                    if (index < last)
                    {
                        last--;
                        // With chars of length 2, index 0 maps chars[1] and index 1 maps chars[0],
                        // each as table[c - offset] minus key.
                        result[index] = (char)(table[chars[last - index] - offset] - key);
                        // advance the cursor through the reflectively resolved helper
                        try
                        {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map<Integer, Object> cache = ClassLookup.methodCache;
                            Object method = cache.get(-122243736);
                            if (method == null)
                            {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class)ClassLookup.lookupClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 62,
                                    277 - View.combineMeasuredStates(0, 0), (char)TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                                cache.put(-122243736, method);
                            }
                            ((Method)method).invoke(null, args);
                            continue;
                        }
                        catch (Throwable e)
                        {
                            Throwable cause = e.getCause();
                            if (cause != null)
                            {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    String decoded = new String(result);
                    int counter = counterA + 43;
                    counterB = counter % 128;
                    if (counter % 2 == 0)
                    {
                        int trap = 28 / 0;
                        out[0] = decoded;
                        return;
                    }
                    out[0] = decoded;
                    return;
                }
            }
            // This branch is reached only when neither flag is set; it reads an int array and
            // advances the cursor inline instead of through reflection.
            char[] result = new char[cursor.length = intInput.length];
            cursor.index = 0;
            while (true)
            {
                int index = cursor.index;
                int last = cursor.length;
                if (index >= last)
                {
                    break;
                }
                last--;
                // Same reversed order as the other branches: index i reads intInput[length - 1 -
                // i].
                result[index] = (char)(table[intInput[last - index] - offset] - key);
                index++;
                cursor.index = index;
                counterA = (counterB + 77) % 128;
            }
            out[0] = new String(result);
        }
        catch (Throwable thrown)
        {
            // rethrow lets checked exceptions, such as a failed charset lookup or a reflection
            // error, escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the decoder state; the static initializer calls it before DATA_ELEMENT is built.
     */
    static void initDecoder()
    {
        useByteInput = true;
        stringTable = new char[]{};
        decodeKey = -1346469190;
        useCharInput = true;
    }

    public byte[] getEncoded()
    {
        // Re-wraps the payload as the encryptedData choice of the content, so the bytes parse
        // again through the InputStream constructor.
        byte[] res = OEREncoder.toByteArray(new EtsiTs103097DataEncrypted(Ieee1609Dot2Content.encryptedData(encryptedData)), DATA_ELEMENT);
        stateBase = (stateCounter + 15) % 128;
        return res;
    }

    public EncryptedData getEncryptedData()
    {
        // Returns the stored instance itself, so callers share it with this wrapper and with any
        // recipients built from it.
        int result = stateBase;
        EncryptedData data = encryptedData;
        stateCounter = (result + 125) % 128;
        return data;
    }

    public Store<ETSIRecipientInfo> getRecipients()
    {
        List<ETSIRecipientInfo> recipientInfos = new ArrayList<ETSIRecipientInfo>();

        // One ETSIRecipientInfo is built per recipient entry, each paired with the same
        // EncryptedData; an empty recipient sequence yields an empty store.
        for (RecipientInfo recipientInfo : encryptedData.getRecipients().getRecipientInfos())
        {
            recipientInfos.add(new ETSIRecipientInfo(encryptedData, recipientInfo));
            stateCounter = (stateBase + 59) % 128;
        }
        // The store holds the list built above, in the order the recipient entries were read.
        CollectionStore recipients = new CollectionStore(recipientInfos);
        int magicNumber = stateCounter + 95;
        stateBase = magicNumber % 128;
        if (magicNumber % 2 == 0)
        {
            throw null;
        }
        return recipients;
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable be thrown unchanged; the
     * declared RuntimeException return type lets callers write throw rethrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }
}
