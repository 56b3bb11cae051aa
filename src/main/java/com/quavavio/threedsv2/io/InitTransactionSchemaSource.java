/*
 * Describes how an init-transaction response is validated. The constructor registers a top-level
 * messageType check and a pre-validator bound to the request's message version. createSchema then
 * adds a nested "ARes" object with its field patterns and returns the combined schema from the
 * base class. createSchema must run after the constructor, because the schema it returns includes
 * the messageType field.
 */
package com.quavavio.threedsv2.io;

import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SchemaObject;
import com.quavavio.threedsv2.core.io.BaseSchemaSource;
import com.quavavio.threedsv2.core.io.MessageVersionValidator;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class InitTransactionSchemaSource extends BaseSchemaSource {

    private static final Logger logger =Logger.getLogger(InitTransactionSchemaSource.class);

    public InitTransactionSchemaSource(String messageVersion)
    {
        super();

        // messageType must be exactly "Erro" or "InitTxRes". Any other value, such as "ARes", is
        // reported with JSONError.INVALID_MESSAGE_TYPE.
        addSchemaField("messageType",createString("^(Erro|InitTxRes)$", JSONError.INVALID_MESSAGE_TYPE),true);
        // Compares the response's version with the version written into the request.
        // InitTransactionRequest passes its own messageVersion here.
        addPreValidator(new MessageVersionValidator(messageVersion));
    }

    @Override
    public Schema createSchema() throws IOException
    {
        SchemaObject schema = new SchemaObject();
        schema.setName("ARes");
        schema.addSchemaField("threeDSServerTransID", createUuid(),true);
        schema.addSchemaField("sdkTransID", createUuid(),true);
        // The value may be empty or a single letter from the set. "Y" passes, while "YY" and "Z"
        // fail.
        schema.addSchemaField("transStatus", createString("^$|^[YNUACDRI]$"),true);
        schema.addSchemaField("acsDecConInd", createString("^$|^[YN]$"),false);
        schema.addSchemaField("acsTransID", createUuid(),false);
        schema.addSchemaField("acsReferenceNumber", createString("^.{0,32}$"),false);
        schema.addSchemaField("authenticationValue", createString("^.{0,28}$"),false);
        schema.addSchemaField("acsSignedContent", createString(".*"),false);
        schema.addSchemaField("whiteListStatus", createString("^$|^[YN]$"),false);
        // The length patterns cap acsReferenceNumber at 32 characters and authenticationValue at
        // 28. whiteListStatusSource accepts only an empty string or "01" to "03".
        schema.addSchemaField("whiteListStatusSource", createString("^$|^0[1-3]$"),false);

        AbstractMap<String, Object> schemaField = new LinkedHashMap<String, Object>();
        schemaField.put("acsInterface", createString("^$|^0[1-2]$"));
        schemaField.put("acsUiTemplate", createString("^0[1-5]$"));

        // Nested object: acsInterface may be empty, "01" or "02". acsUiTemplate must be "01" to
        // "05" and may not be empty.
        schema.addSchemaField("acsRenderingType", createObject(new JSONObject(schemaField),null), false);

        // The whole ARes object is registered at top level under the key "ARes" with the flag
        // true, the same flag used for messageType.
        addSchemaField(schema.getName(),schema.getSchemaObject(), true);

        return getSchema();
    }


}
