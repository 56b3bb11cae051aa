/*
 * Reads framework and payment settings from ConfigManager by section and key. It turns JSON string
 * arrays into lists and turns a pre-authorisation range string into display amounts.
 */
package com.obrelia.mplframework.utils;

import com.obrelia.mpl.common.config.ConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigUtils {

	public static int getFuelFinderRadius() {
		return ConfigManager.getInteger("framework", "fuelFinderRadius");
	}

	public static String getConfigManager(String section,String key){
		// The section name network is matched ignoring case and is read from the EM_network
		// section instead; all other sections pass through unchanged.
		if(section.equalsIgnoreCase("network"))
			return ConfigManager.get("EM_network",key);
		else
			return ConfigManager.get(section,key);
	}

	/**
	 * Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
	 */
	public static List<String> getCardListFromCofig(){

		return Arrays.asList(getCardsList());

	}
	public static String getCardTypes() {

		return ConfigManager.get("framework", "cardTypes");

	}

	public static String[] getCardsList(){
		return GsonUtil.fromJson(getCardTypes(), String[].class);
	}

	public static String getQuavavioMessageVersion() {

		return ConfigManager.get("framework", "quavavioMessageVersion");
	}

	public static String getPreAuthrange() {

		return ConfigManager.get("framework", "preAuthRange");
	}
	public static String split(String re, String spilterChar, int index){
		return re.split(spilterChar)[index];
	}

	public static int splitPreAuthRange(String re, String spilterChar, int index){
		return Integer.parseInt(re.split(spilterChar)[index]);

	}
	/**
	 * The setting is expected as min-max;step. For example, 0-30;10 yields 10, 20 and 30: every
	 * multiple of the step from min to max inclusive, with 0 left out. A non-numeric part throws
	 * NumberFormatException, and a step of 0 throws ArithmeticException at the modulo.
	 */
	public static List<String> preAuthAmountRange(String currencySymbol) throws NumberFormatException, NullPointerException {

		String dataRange = ConfigManager.get("framework", "preAuthAmountRange");

		int increament = splitPreAuthRange(dataRange,";",1);
		int minAmt = splitPreAuthRange(split(dataRange,";",0),"-",0);
		int maxAmt = splitPreAuthRange(split(dataRange,";",0),"-",1);

		List<String> preAuthList = new ArrayList<String>();

		for(int i = minAmt; i < maxAmt + 1; i++){
			if(i % increament == 0 && i != 0){
				// UK products put the currency symbol before the amount; all others put it after.
				if(Utility.isProductTypeUk()) {
					preAuthList.add(currencySymbol + i );
				}else{
					preAuthList.add(i + currencySymbol);
				}
			}
		}
		return preAuthList;
	}

	public static List<String> getGooglePaySupportedCards(){

		return Arrays.asList(GsonUtil.fromJson(ConfigManager.get("googlePay", "supportedCards"), String[].class));

	}
	public static List<String> getGooglePaySupportedNetworks(){

		return Arrays.asList(GsonUtil.fromJson(ConfigManager.get("googlePay", "supportedMethods"), String[].class));

	}

	public static List<String> getGooglePaySupportedCountries(){

		return Arrays.asList(GsonUtil.fromJson(ConfigManager.get("googlePay", "shippingSupportedCountries"), String[].class));

	}
}
