/*
 * Validation rules for an init-transaction response under message version 2.1.0. The setup matches
 * InitTransactionSchemaSource: a messageType check and a version pre-validator run in the
 * constructor. createSchema then nests an "ARes" object. This schema has fewer ARes fields and a
 * narrower transStatus set.
 */
package com.quavavio.threedsv2.io.protocol210;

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

public class InitTransactionSchemaSource210 extends BaseSchemaSource {

    private static final Logger logger =Logger.getLogger(InitTransactionSchemaSource210.class);

    public InitTransactionSchemaSource210(String messageVersion)
    {
        super();

        // Only "Erro" or "InitTxRes" is accepted. The version pre-validator compares against the
        // version taken from InitTransactionRequest210's message.
        addSchemaField("messageType",createString("^(Erro|InitTxRes)$", JSONError.INVALID_MESSAGE_TYPE),true);
        addPreValidator(new MessageVersionValidator(messageVersion));
    }

    @Override
    public Schema createSchema() throws IOException
    {
        SchemaObject schema = new SchemaObject();
        schema.setName("ARes");
        schema.addSchemaField("threeDSServerTransID", createUuid(),true);
        schema.addSchemaField("sdkTransID", createUuid(),true);
        // Accepts an empty value or one of Y, N, U, A, C, R. "D" and "I", which the general schema
        // allows, fail here.
        schema.addSchemaField("transStatus", createString("^$|^[YNUACR]$"),true);
        schema.addSchemaField("acsTransID", createUuid(),false);
        schema.addSchemaField("acsReferenceNumber", createString("^.{0,32}$"),false);
        schema.addSchemaField("authenticationValue", createString("^.{0,28}$"),false);
        schema.addSchemaField("acsSignedContent", createString(".*"),false);

        AbstractMap<String, Object> schemaField = new LinkedHashMap<String, Object>();
        schemaField.put("acsInterface", createString("^$|^0[1-2]$"));
        schemaField.put("acsUiTemplate", createString("^0[1-5]$"));

        // acsRenderingType is a nested object. acsInterface may be empty, "01" or "02", and
        // acsUiTemplate must be "01" to "05".
        schema.addSchemaField("acsRenderingType", createObject(new JSONObject(schemaField),null), false);

        // Registers the ARes object under "ARes" at top level. getSchema then returns it together
        // with the messageType field.
        addSchemaField(schema.getName(),schema.getSchemaObject(), true);

        return getSchema();
    }


}
