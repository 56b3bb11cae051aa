/*
 * Sends a request through a Poster, turns the reply into a JSON object and checks it, and reports
 * each failure back over the same Poster before throwing. sendAndReceive drives the flow. It posts
 * the request bytes, retrying once after a plain socket timeout, and returns null when the request
 * expects no response. It then decrypts the reply through the request, parses it, rejects replies
 * whose messageType is the error type, and validates the result against the schema the request
 * supplies. postError is called on the failure paths and swallows its own failures, so the caller
 * sees the original exception. decodeString rebuilds log text from static tables set up when the
 * class loads.
 */
package com.quavavio.threedsv2.common.io;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.stringdecoder.runtime.DecoderState;
import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;
import com.quavavio.threedsv2.common.util.Util;
import com.quavavio.threedsv2.core.SDKProtocolException;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.io.ErrorRequest;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client Protocol Implementation.
 */
public class MessageHandler {

    /**
     * Keys and tables used by decodeString; initDecoderData fills them when the class loads,
     * before any decode can run.
     */
    private static int seedKey;
    private static int baseKey;
    private static int indexKey;
    private static short[] encodedShorts;
    private static byte[] encodedBytes;

    static {
        // Runs ahead of the logger field initializer, so the tables are in place before any
        // instance can log through decodeString.
        initDecoderData();
    }

    private static final Logger logger = Logger.getLogger(MessageHandler.class);

    /**
     * Used for sending and receiving messages.
     */
    public final Poster poster;

    /**
     * Checks each decrypted response against the schema the request chooses; each handler owns one
     * validator.
     */
    private final JSONValidator validator;

    /**
     * Instantiates a new message handler.
     *
     * @param poster the poster
     */
    public MessageHandler(Poster poster) {
        this.poster = poster;
        validator = new JSONValidator();
    }

    /**
     * Sets the fixed keys and byte table; called only from the static initializer.
     */
    static void initDecoderData() {
        seedKey = -2049239329;
        encodedBytes = new byte[]{-56, -8, -47, -33, 42, -39, 41, 33, -48, 15, 16, 22, -20, -25, 20, -87, 67, -21, 24, -24,
                -32, 17, -18, 83, 83};
        baseKey = 332875834;
        indexKey = -1480735790;
    }

    // Decodes an encoded log string into out[0]
    private static void decodeString(int lengthKey, byte xorKey, short addKey, int offset, int seed, Object[] out) {
        // Every failure, including causes unwrapped from reflective calls, leaves through rethrow
        // as the same throwable without being declared.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int baseKey = MessageHandler.baseKey;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = baseKey;
                args[0] = lengthKey;
                Map<Integer, Object> methodCache = ClassLookup.methodCache;
                // Helper methods are looked up reflectively only on a cache miss and stored in
                // ClassLookup.methodCache under a fixed integer id; the table-index lookup below
                // uses the same id, so whichever lookup runs first serves both.
                Object method = methodCache.get(1178051354);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Class decoderClass = (Class) ClassLookup.loadClass((elapsedRealtimeNanos < 0L ? -1
                            : elapsedRealtimeNanos == 0L ? 0 : 1) + 49, 434 - TextUtils.indexOf("", "", 0),
                            (char) (64518 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = decoderClass.getMethod("e", parameterTypes);
                    methodCache.put(1178051354, method);
                }
                // The helper maps lengthKey and baseKey to the string length; a result of -1 means
                // the length must be read from the tables instead.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            // True only when fromTable is 1, that is when the helper returned -1; otherwise the
            // helper's value is used as the length directly.
            if ((fromTable ^ 1) == 0) {
                byte[] data = MessageHandler.encodedBytes;
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    // Each table byte is passed through helper a to build a transformed copy; here
                    // the copy only decides which source the length is read from next.
                    for (int k = 0; k < dataLength; k++) {
                        byte encoded = data[k];
                        byte value;
                        try {
                            Object[] args = {(int) encoded};
                            Map<Integer, Object> methodCache = ClassLookup.methodCache;
                            Object method = methodCache.get(1888842957);
                            if (method == null) {
                                int first = 61 - (ViewConfiguration.getTapTimeout() >> 16);
                                int second = 216 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ClassLookup.loadClass(first, second,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("a", int.class);
                                methodCache.put(1888842957, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[k] = value;
                    }
                    data = decoded;
                }
                // With the byte table present, the length comes from encodedBytes at an index the
                // helper derives from offset and indexKey; otherwise it comes from encodedShorts.
                if (data != null) {
                    byte[] table = MessageHandler.encodedBytes;
                    int indexKey = MessageHandler.indexKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = offset;
                        Map<Integer, Object> methodCache = ClassLookup.methodCache;
                        Object method = methodCache.get(1178051354);
                        if (method == null) {
                            Class decoderClass = (Class) ClassLookup.loadClass(KeyEvent.getDeadChar(0, 0) + 50,
                                    434 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 64518));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = decoderClass.getMethod("e", parameterTypes);
                            methodCache.put(1178051354, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The long XOR is cast back to byte or int, so only the low bits of the
                    // constant take part.
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x51b4b7f013d74853L)
                            + (int) (MessageHandler.baseKey ^ 0x51b4b7f013d74853L));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offset
                            + (int) (MessageHandler.indexKey ^ 0x51b4b7f013d74853L)] ^ 0x51b4b7f013d74853L)
                            + (int) (MessageHandler.baseKey ^ 0x51b4b7f013d74853L));
                }
            }
            // A length of zero or less skips decoding and leaves an empty string in out[0].
            if (length > 0) {
                // Entries are read backwards from position; on the table path the start moves one
                // entry further along.
                int position = offset + length - 2 + (int) (MessageHandler.indexKey ^ 0x51b4b7f013d74853L);
                int extra;
                if (fromTable != 0) {
                    extra = 1;
                } else {
                    extra = 0;
                }
                state.position = position + extra;
                int seedKey = MessageHandler.seedKey;
                Object result;
                try {
                    // Helper b receives state, seed, seedKey and the builder; its result is used
                    // as a StringBuilder and receives the first character held in state.current.
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seedKey;
                    args[1] = seed;
                    args[0] = state;
                    Map<Integer, Object> methodCache = ClassLookup.methodCache;
                    Object method = methodCache.get(1235818545);
                    if (method == null) {
                        Class decoderClass = (Class) ClassLookup.loadClass(49 - (ViewConfiguration.getEdgeSlop() >> 16),
                                384 - TextUtils.lastIndexOf("", '0', 0), (char) Color.blue(0));
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = decoderClass.getMethod("b", parameterTypes);
                        methodCache.put(1235818545, method);
                    }
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                // Each later character is an offset from the one before it, so previous must be
                // set before the loop starts.
                state.previous = state.current;
                byte[] data = MessageHandler.encodedBytes;
                if (data != null) {
                    int dataLength = data.length;
                    byte[] decoded = new byte[dataLength];
                    for (int k = 0; k < dataLength; k++) {
                        decoded[k] = (byte) (int) (data[k] ^ 0x51b4b7f013d74853L);
                    }
                    data = decoded;
                }
                int charIndex;
                int useBytes;
                // useBytes is 1 whenever encodedBytes is non-null, which selects it over
                // encodedShorts; charIndex starts at 1 because the first character is already
                // appended.
                if (data != null) {
                    charIndex = 1;
                    useBytes = 1;
                } else {
                    charIndex = 1;
                    useBytes = 0;
                }
                // The loop runs length - 1 times. For example, with length 3 it reads the entries
                // at position and position - 1, giving three characters in all.
                while (true) {
                    state.index = charIndex;
                    if (state.index >= length) {
                        break;
                    }
                    if (useBytes != 0) {
                        byte value = (byte) (int) (MessageHandler.encodedBytes[state.position--] ^ 0x51b4b7f013d74853L);
                        // Each entry is unmasked, shifted by addKey, XORed with xorKey and added
                        // to the previous character.
                        state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                    } else {
                        short value = (short) (int) (encodedShorts[state.position--] ^ 0x51b4b7f013d74853L);
                        state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    charIndex = state.index + 1;
                }
            }
            // The result is returned through the array because the method itself returns void.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the message described by the request object, reads the reply and
     * de-serializes it.
     *
     * @param request the request to send
     * @return the response, or null when no response is expected or the session is no longer active
     * @throws com.quavavio.threedsv2.core.SDKRuntimeException
     * @throws IOException
     */
    public JSONObject sendAndReceive(MessageRequest request) throws SDKRuntimeException, IOException {
        // Stays null when the session is inactive, so a stale request returns null without posting
        // anything.
        JSONObject response = null;

        // The same read timeout is used for the retry and for every error post.
        int readTimeout = request.getReadTimeout();

        if (logger.isEnabled()) {
            logger.debug("(" + new Date() + ") Send: " + request.toString());
        }

        try {
            byte[] requestBytes = request.toByteArray();
            String msg;
              // Checked before any posting; a stale session skips the whole exchange.
              if (request.isSessionActive()) {
                poster.setContentType(request.getContentType());

                try {
                    // Reply bytes are decoded as UTF-8 text before decryption.
                    byte[] respData = poster.post(requestBytes, readTimeout);
                    msg = new String(respData, StandardCharsets.UTF_8);
                }
                catch (ReadSocketTimeoutException e) {
                    logger.debug("read timeout occurred (1)");
                    JSONError jsonError = JSONError.TRANSACTION_TIMED_OUT;
                    jsonError.setTransactionDetails(request.getJSON());
                    postError(request, jsonError, readTimeout);

                    throw new SDKRuntimeException(jsonError.getDescription(), jsonError.getErrorCode(), e);
                }
                catch (SocketTimeoutException e) {
                    logger.debug("timeout occurred");

                    try {
                        byte[] respData = poster.post(requestBytes, readTimeout);
                        msg = new String(respData, StandardCharsets.UTF_8);
                    }
                    catch (ReadSocketTimeoutException e2) {
                        logger.debug("read timeout occurred (2)");
                        JSONError jsonError = JSONError.TRANSACTION_TIMED_OUT;
                        jsonError.setTransactionDetails(request.getJSON());
                        postError(request, jsonError, readTimeout);

                        throw new SDKRuntimeException(jsonError.getDescription(), jsonError.getErrorCode(), e2);
                    }
                    catch (SocketTimeoutException e2) {
                        logger.debug("second timeout occurred");
                        JSONError jsonError = JSONError.SYSTEM_CONNECTION_FAILURE;
                        jsonError.setTransactionDetails(request.getJSON());
                        postError(request, jsonError, readTimeout);

                        throw new SDKRuntimeException(jsonError.getDescription(), jsonError.getErrorCode(), e2);
                    }
                }
                catch (IOException e) {
                    logger.debug("IOException occurred");

                    if (null != request.getResponseType()) {
                        JSONError jsonError = JSONError.SYSTEM_CONNECTION_FAILURE;
                        jsonError.setTransactionDetails(request.getJSON());
                        postError(request, jsonError, readTimeout);

                         throw new SDKRuntimeException(jsonError.getDescription(),
                                 jsonError.getErrorCode(), e);
                    }

                    logger.debug("returning null for no-response request");
                    return null;
                }

                String rawMessage = msg;
                if (logger.isEnabled()) {
                    logger.debug("rawMessage received: " + rawMessage);
                }

                // Checked after the post, so requests without a response type still send their
                // bytes.
                if (null == request.getResponseType()) {
                    logger.debug("returning null for no-response request");
                    return null;
                }


                String plainTextMessage;
                try {

                    // The request owns decryption. A RuntimeException goes to the handler below,
                    // while a JSONException from parsing goes to the outer handler as an invalid
                    // message format.
                    plainTextMessage = request.decrypt(rawMessage);
                    response = new JSONObject(plainTextMessage);

                    if (logger.isEnabled()) {
                        logger.debug("(" + new Date() + ") Received: "
                                + Util.jsonMask(plainTextMessage));
                        // Only when logging is enabled, the masked response is logged again after
                        // a prefix built by decodeString.
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Object[] decoded = new Object[1];
                        decodeString(-94 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (byte) (124 - TextUtils.indexOf("", '0', 0)),
                                (short) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1268085886,
                                1777574328 - TextUtils.getOffsetAfter("", 0), decoded);
                        logger.debug(((String) decoded[0]).intern() + Util.jsonMask(response.toString()));
                    }

                }
                catch (RuntimeException re) {
                    // Before the decryption failure is reported, the raw text is passed to
                    // checkErrorMessage; if it fails with JSONException or IOException, that is
                    // only logged and reporting continues.
                    try {
                        logger.debug("Check if message is in ErrorMessage format");
                        checkErrorMessage(rawMessage);
                    }
                    catch (JSONException | IOException e) {
                        logger.debug("message not an error message");
                    }

                    // Logs text built by decodeString before the decryption failure is posted.
                    Object[] decoded = new Object[1];
                    decodeString(Drawable.resolveOpacity(0, 0) - 91,
                            (byte) (-68 - (ViewConfiguration.getEdgeSlop() >> 16)),
                            (short) (android.os.Process.getGidForName("") + 1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1268085897,
                            1777574360 - View.MeasureSpec.getSize(0), decoded);
                    logger.debug(((String) decoded[0]).intern());
                    JSONError jsonError = JSONError.DATA_DECRYPTION_FAILED;
                    jsonError.setTransactionDetails(request.getJSON());
                    // The exception message becomes the error details sent to the server.
                    jsonError.setDetails(re.getMessage());
                    postError(request, jsonError, readTimeout);

                    throw new SDKRuntimeException(jsonError
                            .getDescription(), jsonError.getErrorCode(), re);
                }

                // Runs before schema validation, so a decrypted message whose messageType is the
                // error type becomes an SDKProtocolException instead of a schema check; a reply
                // without messageType ends in the outer JSONException handler.
                checkErrorMessage(plainTextMessage);

                try {
                    // The request picks the schema from the plain text, so the schema can depend
                    // on the reply's content.
                    this.validator.validate(
                            request.getSchemaSource(plainTextMessage), response);
                }
                catch (SchemaValidationException sce) {
                    JSONError jsonError = sce.getError();
                    jsonError.setTransactionDetails(request.getJSON());
                    // messageType is copied onto the error only when present, since getString
                    // would throw otherwise.
                    if (response.has("messageType"))
                        jsonError.setErrorMessageType(response
                                .getString("messageType"));
                    postError (request, jsonError, readTimeout) ;

                    // Error code 101 is raised as a protocol exception; any other validation code
                    // becomes a runtime exception.
                    if ("101".equalsIgnoreCase(jsonError.getErrorCode()))
                        throw new SDKProtocolException(jsonError);

                    throw new SDKRuntimeException("Validation failed "
                            + jsonError, sce.getError().getErrorCode(), sce);
                }
            }
            else {
                logger.debug("stale request");
            }
            return response;
        }
        catch (JSONException e) {
            logger.debug("JSON parser error", e);
            JSONError jsonError = JSONError.INVALID_MESSAGE_FORMAT;
            jsonError.setTransactionDetails(request.getJSON());
            postError (request, jsonError, readTimeout) ;

            throw new SDKProtocolException(jsonError);
        }
        catch (IOException e) {
            logger.debug("IOException error", e);
            JSONError jsonError = JSONError.SYSTEM_CONNECTION_FAILURE;
            jsonError.setTransactionDetails(request.getJSON());
            postError (request, jsonError, readTimeout) ;

            throw e;
        }
    }

    /**
     * Sends an ErrorRequest only while the session is active and switches the poster's content
     * type to the ErrorRequest's; sendAndReceive sets it again before each request post. Any
     * exception is logged and dropped so the caller's own exception is not replaced.
     */
    private void postError(MessageRequest request, JSONError jsonError, int readTimeout) {
        try {
            logger.debug("postError: " + jsonError.toString());

            if (request.isSessionActive()) {
                MessageRequest erreq = new ErrorRequest(jsonError);

                this.poster.setContentType(erreq.getContentType());
                // The body is the error's own JSON bytes; erreq supplies only the content type.
                this.poster.post(jsonError.asJSONByteArray(), readTimeout);
            } else {
                logger.debug("stale request");
            }
        } catch (Exception e) {
            logger.debug("exception during postError", e);
        }
    }

    /**
     * Throws SDKProtocolException built from the body when messageType equals "Erro"; text that is
     * not JSON, or that has no messageType, throws JSONException instead.
     */
    private static void checkErrorMessage(String msg) throws JSONException,
            IOException {
        JSONObject jsonBody = new JSONObject(msg);

        if (jsonBody.getString("messageType").contentEquals(
                "Erro")) {
            logger.debug("error received: " + msg);
            throw new SDKProtocolException(JSONError.fromJSON(jsonBody));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged whether
        // checked or not; the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
