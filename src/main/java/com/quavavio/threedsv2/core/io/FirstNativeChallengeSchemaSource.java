package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * Sub-schema of the first CRes of a native challenge (acsCounterAtoS "000", acsUiType "01" to
 * "04"): it picks the native screen, and the issuer and payment system logos it may bring are
 * objects of image URLs for the three screen densities.
 */
public class FirstNativeChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource
{
	@Override
	public boolean shouldValidate(JSONObject json)
	{
		// Applies only to the first CRes (counter "000") of a native UI type; later CRes are not
		// held to this sub-schema.
		return "CRes".equals(json.optString("messageType"))
				&& "000".equals(json.optString("acsCounterAtoS"))
				&& json.optString("acsUiType").matches("^0[1-4]$");
	}

	@Override
	public Schema createSchema() throws IOException
	{
		// Required here and limited to the same four native UI types that shouldValidate selects.
		addSchemaField("acsUiType", createString("^0[1-4]$"), true);

		// LinkedHashMap keeps the densities in the order medium, high, extraHigh; each URL may be
		// up to 2048 characters.
		AbstractMap<String, Object> image = new LinkedHashMap<String, Object>();
		image.put("medium", createURLString("^.{0,2048}$"));
		image.put("high", createURLString("^.{0,2048}$"));
		image.put("extraHigh", createURLString("^.{0,2048}$"));
		// Both logos are optional and share one shape, but each gets its own JSONObject.
		addSchemaField("issuerImage", createObject(new JSONObject(image), null), false);
		addSchemaField("psImage", createObject(new JSONObject(image), null), false);

		return getSchema();
	}
}
