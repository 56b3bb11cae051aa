package com.quavavio.threedsv2.core.io;

import com.quavavio.threedsv2.common.schema.Schema;
import com.quavavio.threedsv2.common.schema.SubSchemaSource;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sub-schema of a CRes that shows the multi-select screen (acsUiType "03") and is not the last
 * one: the options come as challengeSelectInfo, an array of objects each holding one option key
 * and its text, and the screen needs its submit label.
 */
public class UIType3ChallengeSchemaSource extends BaseSchemaSource implements SubSchemaSource
{
	@Override
	public boolean shouldValidate(JSONObject json)
	{
		// Only a multi-select CRes that is not final; a CRes with completion "Y" is not held to
		// this sub-schema.
		return "CRes".equals(json.optString("messageType"))
				&& "03".equals(json.optString("acsUiType"))
				&& "N".equals(json.optString("challengeCompletionInd"));
	}

	@Override
	public Schema createSchema() throws IOException
	{
		// Header and label may be absent or empty, up to 45 characters each; the text of 1 to 350
		// characters is required.
		addSchemaField("challengeInfoHeader", anyString(0, 45), false);
		addSchemaField("challengeInfoLabel", anyString(0, 45), false);
		addSchemaField("challengeInfoText", anyString(1, 350), true);
		// each option: one field whose name is the option key (up to 256 characters) and whose value is its text
		JSONObject option = createObject(new JSONObject(), new JSONArray(),
				createGenericString("challengeSelectInfo", "^.{1,256}$", "^.{1,256}$"));
		// Required, and every element must have the option shape above.
		addSchemaField("challengeSelectInfo", createArray(option), true);
		// The submit button needs a label of 1 to 45 characters.
		addSchemaField("submitAuthenticationLabel", anyString(1, 45), true);

		return getSchema();
	}
}
