/*
 * Robolectric tests of a 3-D Secure SDK. The first test calls ThreeDSecurev2Service in the order
 * an app would and checks where each call stops. The others build InitTxRes JSON by hand and
 * validate it with a JSONValidator against an InitTransactionSchemaSource for a given version,
 * reading the JSONError carried by SchemaValidationException. The refusal helper turns an accepted
 * message into a failure, so each call site gets an error to inspect. The last test reuses one
 * validator across two messages to check that an earlier error's details survive a later
 * validation.
 */
package com.quavavio.threedsv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.io.JSONValidator;
import com.quavavio.threedsv2.common.schema.SchemaValidationException;
import com.quavavio.threedsv2.core.ConfigParameters;
import com.quavavio.threedsv2.core.SDKNotInitializedException;
import com.quavavio.threedsv2.core.ThreeDS2Service;
import com.quavavio.threedsv2.core.ThreeDSecurev2Service;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.io.InitTransactionSchemaSource;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThreeDSecureSdkTest {

    /**
     * The app's first calls: the service is created; a transaction before initialize is refused;
     * initialize stops at the licence manager, whose hidden table is not in this tree.
     */
    @Test
    public void serviceStopsAtTheLicenceManager() {
        Context context = RuntimeEnvironment.getApplication();
        ThreeDS2Service service = new ThreeDSecurev2Service(context);
        try {
            // The service was never initialized, so only SDKNotInitializedException is accepted;
            // any other exception fails the test.
            service.createTransaction("A000000004", "2.1.0");
            fail("createTransaction before initialize");
        } catch (SDKNotInitializedException expected) {
        }
        try {
            service.initialize(context, new ConfigParameters(), "de_DE", new UiCustomization());
            // The AssertionError from fail is itself caught below, but its trace lacks the licence
            // manager name, so the assertTrue still fails.
            fail("initialize went past the licence check");
        } catch (Throwable stop) {
            StringWriter trace = new StringWriter();
            // The full printed trace, causes included, is searched, so the class name is found
            // even when the failure is wrapped.
            stop.printStackTrace(new PrintWriter(trace));
            assertTrue(trace.toString(), trace.toString().contains("QuavavioLicenseManager"));
        }
    }

    /** An InitTxRes is checked against its schema and the version of the request it answers. */
    @Test
    public void initTransactionResponseIsValidated() throws Exception {
        // aRes is kept as a reference inside response, so the later edits to it change what each
        // following validation sees.
        JSONObject aRes = new JSONObject()
                .put("threeDSServerTransID", "8a880dc0-d2d2-4067-bcb1-b08d1690b26e")
                .put("sdkTransID", "b2385523-a66c-4907-ac3c-91848e8c0067")
                .put("transStatus", "C");
        JSONObject response = new JSONObject()
                .put("messageType", "InitTxRes").put("messageVersion", "2.1.0").put("ARes", aRes);
        JSONValidator validator = new JSONValidator();

        // Baseline: a well-formed 2.1.0 message must pass, and any SchemaValidationException here
        // fails the test.
        validator.validate(new InitTransactionSchemaSource("2.1.0"), response);

        // The message says 2.1.0 but is checked against the 2.2.0 schema, which gives
        // INVALID_MESSAGE_VERSION.
        assertEquals(JSONError.INVALID_MESSAGE_VERSION.getErrorCode(),
                refusal(validator, new InitTransactionSchemaSource("2.2.0"), response).getErrorCode());
        // X is outside the accepted statuses; the details name the dotted path ARes.transStatus.
        aRes.put("transStatus", "X");
        JSONError invalid = refusal(validator, new InitTransactionSchemaSource("2.1.0"), response);
        assertEquals(JSONError.INVALID_FORMAT.getErrorCode(), invalid.getErrorCode());
        assertEquals("ARes.transStatus", invalid.getDetails());
        // transStatus is still X, so both faults are present, yet the missing element is the one
        // reported, by its bare name.
        aRes.remove("sdkTransID");
        JSONError missing = refusal(validator, new InitTransactionSchemaSource("2.1.0"), response);
        assertEquals(JSONError.REQUIRED_ELEMENT_MISSING.getErrorCode(), missing.getErrorCode());
        assertEquals("sdkTransID", missing.getDetails());
    }

    /** A refusal keeps its own field list while another response is validated before it is handled. */
    @Test
    public void refusalKeepsItsFieldsWhenAnotherResponseIsValidated() throws Exception {
        // Each message lacks a different required ID: first lacks sdkTransID, second lacks
        // threeDSServerTransID.
        JSONObject first = new JSONObject().put("messageType", "InitTxRes").put("messageVersion", "2.1.0")
                .put("ARes", new JSONObject().put("threeDSServerTransID", "8a880dc0-d2d2-4067-bcb1-b08d1690b26e")
                        .put("transStatus", "C"));
        JSONObject second = new JSONObject().put("messageType", "InitTxRes").put("messageVersion", "2.1.0")
                .put("ARes", new JSONObject().put("sdkTransID", "b2385523-a66c-4907-ac3c-91848e8c0067")
                        .put("transStatus", "C"));
        JSONValidator validator = new JSONValidator();

        JSONError firstError = refusal(validator, new InitTransactionSchemaSource("2.1.0"), first);
        JSONError secondError = refusal(validator, new InitTransactionSchemaSource("2.1.0"), second);

        // Both errors are read only after both validations, so details held in the shared
        // validator would make firstError show the second field.
        assertEquals("sdkTransID", firstError.getDetails());
        assertEquals("threeDSServerTransID", secondError.getDetails());
    }

    /**
     * Returns the error of a refused message; other exceptions propagate through throws Exception.
     */
    private static JSONError refusal(JSONValidator validator, InitTransactionSchemaSource source, JSONObject message)
            throws Exception {
        try {
            validator.validate(source, message);
        } catch (SchemaValidationException e) {
            return e.getError();
        }
        throw new AssertionError("accepted " + message);
    }
}
