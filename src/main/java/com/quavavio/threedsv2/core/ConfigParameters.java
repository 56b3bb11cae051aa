package com.quavavio.threedsv2.core;

import java.util.HashMap;

/**
 * Configuration parameters for the SDK.
 * <p>
 * Parameters are grouped in sections; a null section name refers to the default section "mi_sdk_default". Section
 * and parameter names are case-insensitive.
 */
public class ConfigParameters {

	/**
	 * Section names map to parameter maps; both levels are stored in lower case so lookups are
	 * case-insensitive.
	 */
	private HashMap<String, HashMap<String, String>> sections;

	//--------------------------------------------------------------------------
	/**
	 * Returns a copy of the configuration parameters.
	 *
	 * @param source
	 *            to be copied.
	 * @return copy of the configuration parameters, or null if source is null.
	 */
	public static ConfigParameters createCopy(ConfigParameters source) {
		ConfigParameters newParameters = null;
		if (source != null) {
			newParameters = new ConfigParameters();
			// Copies every section map, so later changes to the copy do not affect the source.
			for (String sectionName : source.sections.keySet()) {
				HashMap<String, String> fromParams = source.sections.get(sectionName);
				HashMap<String, String> toParams = new HashMap<String, String>();
				for (String key : fromParams.keySet()) {
					toParams.put(key, fromParams.get(key));
				}
				newParameters.sections.put(sectionName, toParams);
			}
		}
		return newParameters;
	}

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance of this object.
	 */
	public ConfigParameters() {
		sections = new HashMap<String, HashMap<String, String>>();
	}

	//--------------------------------------------------------------------------
	/**
	 * Adds parameter.
	 *
	 * @param sectionName
	 * 					section name.
	 * @param paramName
	 *            name of the parameter to add.
	 * @param paramValue
	 * 					value of the parameter.
	 * @throws InvalidInputException
	 * 					if input is invalid.
	 */
	public void addParam(String sectionName, String paramName, String paramValue) throws InvalidInputException {
		if (paramName == null) {
			throw new InvalidInputException("Invalid ConfigParameters parameter name", null);
		}
		if (paramValue == null) {
			throw new InvalidInputException("Invalid ConfigParameters parameter value", null);
		}
		String section = "mi_sdk_default";
		if (sectionName != null) {
			section = sectionName;
		}
		// Lower-casing uses the default locale, so the stored key can vary with the device locale.
		section = section.toLowerCase();
		HashMap<String, String> sectionParams = sections.get(section);
		if (sectionParams == null) {
			sectionParams = new HashMap<String, String>();
			sections.put(section, sectionParams);
		}

		// A parameter already present in the section is rejected, not overwritten; remove it first
		// to change its value.
		if (sectionParams.containsKey(paramName.toLowerCase())) {
			throw new InvalidInputException("ConfigParameters already contains parameter name " + paramName, null);
		}

		sectionParams.put(paramName.toLowerCase(), paramValue);
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the value of the specified parameter.
	 *
	 * @param sectionName
	 * 					section name.
	 * @param paramName
	 *            name of the parameter to retrieve.
	 * @return the value of the specified parameter.
	 * @throws InvalidInputException
	 *             if input is invalid.
	 */
	public String getParamValue(String sectionName, String paramName) throws InvalidInputException {
		if (paramName == null) {
			throw new InvalidInputException("Invalid ConfigParameters parameter name", null);
		}

		String section = "mi_sdk_default";
		if (sectionName != null) {
			section = sectionName;
		}
		section = section.toLowerCase();
		HashMap<String, String> sectionParams = sections.get(section);
		// Gives null both for an unknown section and for an unknown parameter.
		return sectionParams == null ? null : sectionParams.get(paramName.toLowerCase());
	}

	//--------------------------------------------------------------------------
	/**
	 * Removes the value of the specified parameter.
	 *
	 * @param sectionName
	 * 					section name.
	 * @param paramName
	 *            name of the parameter to be removed.
	 * @return the value of the removed parameter.
	 * @throws InvalidInputException
	 *             if input is invalid.
	 */
	public String removeParam(String sectionName, String paramName) throws InvalidInputException {
		if (paramName == null) {
			throw new InvalidInputException("Invalid ConfigParameters parameter name", null);
		}
		String section = "mi_sdk_default";
		if (sectionName != null) {
			section = sectionName;
		}
		section = section.toLowerCase();
		HashMap<String, String> sectionParams = sections.get(section);
		// An emptied section map is left in place after the removal.
		return sectionParams == null ? null : sectionParams.remove(paramName.toLowerCase());
	}
}
