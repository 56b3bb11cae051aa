/*
 * Collects device, app and locale facts and works out which language codes to ask translations
 * for, next to static helpers for screenshots, hashing, framework probes and test-environment
 * checks. The five-argument constructor fills the device fields, runs the framework and test
 * probes, initialises the shared static localStore, restores any stored language and then derives
 * currentLocale, longLanguage and shortLanguage through updateCurrentLanguage. setLanguageInternal
 * and restoreStoredLocale change the locale through setDeviceLocale followed by
 * updateCurrentLanguage. overrideLocale decides whether candidate lists start from the device
 * locales or from the override merged with the system locales. resolveLanguages builds candidates
 * through collectLanguageCandidates and addLocaleCandidates, then filters them by support or by
 * per-resource resolved state. The screenshot helpers read window views and their layout params
 * from platform internals by reflection and composite them into one PNG.
 */
package com.sydalio.android;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Debug;
import android.os.LocaleList;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.core.os.LocaleListCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Much of the state is static and so shared by every instance: localStore, the three
 * test-detection caches and deprecatedLanguageTag.
 */
class ALDeviceUtil {
	/**
	 * True when assertions are off for this class, so each `!assertionsDisabled && ...` check
	 * below only runs when assertions are enabled.
	 */
	private static final boolean assertionsDisabled = !ALDeviceUtil.class.desiredAssertionStatus();
	/**
	 * Shared by every instance and by all the static helpers; the constructor calls its init with
	 * the locale data resolved for that instance.
	 */
	public static final LocalStore localStore = new LocalStore();

	// dependencies
	public final AppContextHolder context;
	public final LanguageConfig config;
	@NonNull
	public final UserSettingsStore userSettings;
	public final EnvironmentDetector environmentDetector;
	/**
	 * Set only by the five-argument constructor and read only through isFixedLocaleMode.
	 */
	public final boolean fixedLocaleMode;

	public String description;

	/**
	 * Set only by updateCurrentLanguage; updateLocaleFromResources compares its toString with
	 * overrideLocale and with the resource locale to decide whether to recompute.
	 */
	public Locale currentLocale;
	/**
	 * Refreshed from the resources configuration in updateLocaleFromResources and wrapped by
	 * getLocaleListCompat when no override is active. It stays unassigned if the constructor's
	 * refresh returns early because a stored override is already current.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public LocaleList deviceLocales;
	/**
	 * Default locale captured at construction, before any stored language is applied, so
	 * setLanguageInternal(null) can return to it.
	 */
	public final Locale systemLocale;
	/**
	 * Read once at construction from the app resources; getLocaleListCompat appends it after
	 * overrideLocale.
	 */
	public final LocaleList systemLocales;
	/**
	 * Non-null while a chosen language is active; set by setLanguageInternal and loadStoredLocale,
	 * and cleared on reset.
	 */
	public Locale overrideLocale = null;

	public String deviceModel;
	public String operatingSystem;
	public String platform;
	/**
	 * Ends as "NO" when the constructor finds test-keys or Superuser.apk, otherwise "YES".
	 */
	public String securityStatus;
	/**
	 * shortLanguage is the bare language code and longLanguage its most specific harmonised form;
	 * updateCurrentLanguage sets both after applying the language mappings.
	 */
	public String shortLanguage;
	public String longLanguage;
	/**
	 * Cached by getDeviceId; an empty value is treated like null there.
	 */
	@Nullable
	public String deviceId;

	public String bundleIdentifier;
	/**
	 * Empty until the constructor reads the package versionName, and stays empty if that lookup
	 * fails.
	 */
	public String bundleVersion;

	/**
	 * Filled once in the constructor with the stored resource package names that
	 * findResourcePackage could resolve.
	 */
	@NonNull
	public final Set<String> supportedLanguages = new HashSet<>();

	/**
	 * Static, so every instance's updateCurrentLanguage overwrites it with the Locale.toString
	 * form, such as "en_US".
	 */
	@Deprecated
	public static String deprecatedLanguageTag;

	/**
	 * Tri-state caches where null means not probed yet; the constructor probes all four once, and
	 * later calls return the cached answer.
	 */
	public Boolean flutterInUse = null;
	public Boolean reactNativeInUse = null;
	public Boolean flutterPluginInUse = null;
	public Boolean reactNativeModuleInUse = null;

	/**
	 * Static test-detection caches where null means not computed yet; resetTestFlags sets all
	 * three back to null.
	 */
	public static AtomicBoolean junitTestDetected = null;
	public static AtomicBoolean espressoTestDetected = null;
	public static Boolean robolectricCache = null;

	/**
	 * Constructs the devices util object.
	 * Detects if not overridden setLanguage method was applied to the app
	 *
	 * @param context android application app context
	 * @param config  configuration of all stuff related with locale and translation resolving, such as user
	 */
	public ALDeviceUtil(@NonNull final AppContextHolder context, @NonNull LanguageConfig config) {
		// Delegates with a preference-backed settings store built from the context, a new
		// EnvironmentDetector and fixed-locale mode off.
		this(context, config, null, null);
	}

	/**
	 * Reads the platform's ActivityThread by reflection: currentActivityThread() returns the
	 * running instance, its private mActivities map holds one record per activity, and each
	 * record's private activity and paused fields are read. Every reflection failure propagates to
	 * the caller; findCurrentActivity turns them into null. Returns null when every record is
	 * paused.
	 */
	public static Activity findResumedActivity() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
		Class activityThreadClass = Class.forName("android.app.ActivityThread");

		Object activityThread;
		activityThread = activityThreadClass.getMethod("currentActivityThread").invoke((Object[]) null);

		Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
		activitiesField.setAccessible(true);
		Map activities;
		activities = (Map) activitiesField.get(activityThread);
		Activity activity = null;

		// the last record that is not paused wins
		for (Object activityRecord : activities.values()) {
			// The winner follows the map's own iteration order, so with several unpaused records
			// that order decides which activity is returned.
			Class activityRecordClass = activityRecord.getClass();
			Field activityField = activityRecordClass.getDeclaredField("activity");
			activityField.setAccessible(true);

			Activity recordActivity = (Activity) activityField.get(activityRecord);
			Field pausedField = activityRecordClass.getDeclaredField("paused");
			pausedField.setAccessible(true);

			if (!pausedField.getBoolean(activityRecord)) {
				activity = recordActivity;
			}
		}

		return activity;
	}

	/**
	 * Wraps findResumedActivity so that any reflection error is only logged and the result is
	 * null.
	 */
	@Nullable
	public static Activity findCurrentActivity() {
		Activity activity = null;
		try {
			// Code used to take the current active Activity
			activity = findResumedActivity();
		} catch (Exception e) {
			Logger2.debug("Error in getCurrentActivity %s", e);
		}

		return activity;
	}

	/**
	 * First entry of the configuration's locale list, i.e. the highest-priority locale of those
	 * resources.
	 */
	public Locale getPrimaryLocale(Resources resources) {
		return resources.getConfiguration().getLocales().get(0);
	}

	/**
	 * A build whose Build.TAGS contains "test-keys" is one of the two conditions that set
	 * securityStatus to "NO".
	 */
	public boolean hasTestKeys() {
		String tags = Build.TAGS;
		return tags != null && tags.contains("test-keys");
	}

	/**
	 * Checks one fixed system path; any exception from the file check is reported as false.
	 */
	public boolean hasSuperuserApk() {
		try {
			return new File("/system/app/Superuser.apk").exists();
		} catch (Exception e) {
			return false;
		}
	}

	public String getBundleIdentifier() {
		return this.bundleIdentifier;
	}

	public String getBundleVersion() {
		return this.bundleVersion;
	}

	/**
	 * Not cached, so every call repeats the reflection walk over the activity records.
	 */
	public Activity getActiveActivity() {
		return findCurrentActivity();
	}

	public Locale getCurrentLocale() {
		return this.currentLocale;
	}

	@VisibleForTesting
	public ALDeviceUtil(@NonNull final AppContextHolder context, @NonNull LanguageConfig config, @Nullable PreferenceSource settingsSource, @Nullable EnvironmentDetector detector) {
		this(context, config, settingsSource, detector, false);
	}

	/**
	 * Configuration.setLocale also replaces the locale list with this single locale, unlike
	 * assignLocale, which writes only the deprecated field.
	 */
	public static void applyLocale(Configuration config, Locale locale) {
		config.setLocale(locale);
	}

	/**
	 * A view's context may be a wrapper around the activity, so the ContextWrapper chain is
	 * followed through getBaseContext until an Activity appears. Returns null for a null view, or
	 * when the chain ends at a non-wrapper context without passing an Activity.
	 */
	public static Activity getActivityFromView(View view) {
		if (view == null) {
			Logger2.debug("getActivityFromView view is null!");
			return null;
		}
		Context context = view.getContext();
		if (context instanceof Activity) {
			return (Activity) context;
		}
		//in case of context being a subclass of ContextWrapper, we have to type cast context until we get a valid Activity.
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			} else {
				context = ((ContextWrapper) context).getBaseContext();
			}
		}
		return null;
	}

	/**
	 * Resolves the Sydalio resource package by searching for nested resource classes.
	 *
	 * @param packageName base package name
	 * @return found resource package or null if not found.
	 */

	public static @Nullable String findResourcePackage(String packageName) {
		// Tries packageName + ".R$string" and, on ClassNotFoundException, drops the last dotted
		// segment and retries. Example: "com.example.app.ui" tries com.example.app.ui.R$string,
		// then com.example.app.R$string, and so on. When no dot is left and the class is still
		// missing, it warns and returns null. An empty input also ends with null.
		if (packageName == null) {
			return null;
		}
		boolean found = true;
		String resourceClass = null;
		while (found) {
			try {
				Class.forName(packageName + ".R$string");
				resourceClass = packageName;
				found = false;
			} catch (ClassNotFoundException e1) {
				if (packageName.isEmpty()) { found = false; continue; }
				int dotIndex = packageName.lastIndexOf(".");
				if (dotIndex != -1) {
					packageName = packageName.substring(0, dotIndex);
				} else {
					Logger2.warn("Could not determine package name for android resource class! Please check proguard settings regarding to the Sydalio documentation.");
					found = false;
				}
			}
		}
		return resourceClass;
	}

	/**
	 * Get Md5 hashed value of given String
	 *
	 * @param string - String to be hashed
	 * @return String's hashed value
	 */
	public static String md5Hex(String string) {
		// Hashes the string's bytes in the platform default charset and writes each digest byte as
		// two lowercase hex digits, high nibble first, so the 16-byte MD5 digest gives 32
		// characters; byte 0x3A appends '3' then 'a'. Returns null if MD5 is unavailable; a null
		// input throws NullPointerException.
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(string.getBytes());
			byte[] digest = md5.digest();
			int length = digest.length;
			// length << 1 reserves two characters per digest byte.
			StringBuilder stringBuilder = new StringBuilder(length << 1);
			for (int i = 0; i < length; i++) {
				stringBuilder.append(Character.forDigit((digest[i] & 0xf0) >> 4, 16));
				stringBuilder.append(Character.forDigit(digest[i] & 0xf, 16));
			}
			return stringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}


	/**
	 * Split given language code string to subcodes
	 *
	 * @param language language code as string
	 * @return string array of three possible subcodes
	 */
	public static String[] splitLocaleTag(String language) {
		// Splits on '-' or '_' and returns {language, full tag, last subtag}. Example
		// "zh_hant_tw": the second part upper-cases to "HANT" and, being longer than two letters,
		// becomes "Hant"; the tag grows to "zh-Hant", then "zh-Hant-TW"; the result is {"zh",
		// "zh-Hant-TW", "TW"}. "iw-il" gives {"he", "he-IL", "IL"} and "de" gives {"de", "de",
		// null}. Parts after the third are ignored.
		if (language == null) {
			return null;
		}
		String[] split = language.split("-|_");
		String language_code = mapLegacyLanguageCode(split[0].toLowerCase());
		String language_code_with_region = language_code;
		String region_code = null;
		if (split.length > 1) {
			region_code = split[1].toUpperCase();
			if (region_code.length() > 2) {
				region_code = region_code.substring(0, 1).toUpperCase() + region_code.substring(1).toLowerCase();
			}
			language_code_with_region += "-" + region_code;
			if (split.length > 2) {
				region_code = split[2].toUpperCase();
				language_code_with_region += "-" + region_code;
			}
		}
		String[] languages = {language_code, language_code_with_region, region_code};
		return languages;
	}

	/**
	 * Normalizes the given language code to its language-region form.
	 */
	@Deprecated
	public static String normalizeLanguageTag(@Nullable String language) {
		// Returns the middle element of splitLocaleTag, so "en_us" becomes "en-US".
		if (language == null) {
			return null;
		}
		return splitLocaleTag(language)[1];
	}

	/**
	 * Get possible language code candidates for given language code string
	 *
	 * @param language language code as string
	 * @return string list of possible language code candidates
	 */
	public List<String> getLanguageCandidates(String language) {
		// No support check is made; the given language is appended last if it is not already in
		// the list.
		return collectLanguageCandidates(language, null, false);
	}

	/**
	 * Checks if given language is included in Local Storage saved languages
	 *
	 * @param lang language code as string
	 * @return true if the language is one of the stored languages
	 */
	public boolean isSupportedLanguage(String lang) {
		// Compares exactly and case-sensitively against each stored language after trimming it;
		// blank stored entries never match, and a null or empty lang gives false.
		if ((lang != null) && !lang.isEmpty() && (localStore != null) && (localStore.getLanguages() != null)) {
			for (String aSupportedLang : localStore.getLanguages()) {
				aSupportedLang = aSupportedLang.trim();
				if ((aSupportedLang.length() > 0) && lang.contentEquals(aSupportedLang)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Constructs the devices util object.
	 * Detects if not overridden setLanguage method was applied to the app
	 *
	 * @param context        android application app context
	 * @param config         configuration of all stuff related with locale and translation resolving, such as user
	 * @param settingsSource optional source for the user settings store
	 * @param detector       system-state detector for test detection
	 * @param useFixedLocale whether the fixed locale mode is active
	 */

	@SuppressWarnings("ConstantConditions")
	@VisibleForTesting
	public ALDeviceUtil(@NonNull final AppContextHolder context, @NonNull LanguageConfig config, @Nullable PreferenceSource settingsSource, @Nullable EnvironmentDetector detector, boolean useFixedLocale) {
		// These fields are assigned first because later steps read them: hasLanguageOverride and
		// getDeviceId use userSettings, and isReactNativeInUse uses environmentDetector.
		this.context = context;
		this.config = config;
		this.userSettings = settingsSource != null ? new UserSettingsStore(settingsSource) : new UserSettingsStore(context.getContext());
		if (detector == null) detector = new EnvironmentDetector();
		this.environmentDetector = detector;
		this.fixedLocaleMode = useFixedLocale;

		// Captured before restoreStoredLocale can change the JVM default, so this keeps the locale
		// to revert to.
		systemLocale = Locale.getDefault();
		systemLocales = context.getContext().getResources().getConfiguration().getLocales();
		deviceModel = Build.DEVICE + "/" + Build.MODEL;
		operatingSystem = "Android " + Build.VERSION.RELEASE + " " + Build.VERSION.INCREMENTAL;
		platform = "android";
		// Provisional value; it is replaced below from isTestOrRootedDevice.
		securityStatus = "YES";
		String package_name = context.getContext().getPackageName();
		this.bundleIdentifier = package_name;
		// Stays empty if the package lookup below fails.
		this.bundleVersion = ""; //initially empty
		Logger2.debug("DeviceModel : %s, OperatingSystem : %s, Platform : %s, bundleIdentifier : %s", deviceModel, operatingSystem, platform, package_name);


		if (hasLanguageOverride())
			Logger2.info("Sydalio.setLanguage is active with the following language: %s. To turn it off use Sydalio.setLanguage(null).", userSettings.getPreferences().getLanguage());

		try {
			PackageInfo pInfo = context.getContext().getPackageManager().getPackageInfo(context.getContext().getPackageName(), 0);
			this.bundleVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.error(LogMessages._158, e, "Could not read packageInfo. " + e.getLocalizedMessage());
		}
		Logger2.debug("BundleVersion: %s", bundleVersion);
		Logger2.debug("SdkVersion: %s", "4.0.217");

		// Besides logging, this call creates and persists a device ID if none is stored yet.
		Logger2.trace("did: %s", this.getDeviceId());

		//Check if the app could be tampered
		if (this.isTestOrRootedDevice()) this.securityStatus = "NO";
		else securityStatus = "YES";

		// Each probe caches its answer in its field, so later calls skip the class or asset
		// lookup; the return values are not used here.
		isFlutterAssetsPresent();

		isReactNativeInUse(); //Call to ensure reactNative is tracked.

		isFlutterPluginPresent();

		isReactNativeModulePresent();
		isRobolectric();

		// The local store is initialised before the stored locale is restored. If
		// restoreStoredLocale applied a stored locale, currentLocale equals overrideLocale and
		// refreshLocale returns without reading the resources. Otherwise refreshLocale sets
		// deviceLocales and the language fields from the resources configuration.
		LocaleResolver localeResolver = new LocaleResolver();
		localStore.init(context.getContext(), localeResolver.resolve(this));
		this.restoreStoredLocale();
		refreshLocale(context.getContext().getResources()); //Load shortLanguage and longLanguage
		// preprocess & store them
		for (String languageEntry : localStore.getResourcePackages()) {
			// Each stored resource package name is walked up by findResourcePackage; names with no
			// R$string class are skipped, and duplicates collapse in the set.
			String languageResource = findResourcePackage(languageEntry);
			if (languageResource != null) {
				supportedLanguages.add(languageResource);
			}
		}
	}

	/**
	 * Depth-first walk that appends SurfaceViews in child order; a null or plain view adds
	 * nothing.
	 */
	public static void collectSurfaceViews(View v, List<SurfaceView> out) {
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {
				collectSurfaceViews(vg.getChildAt(i), out);
			}
		} else if (v instanceof SurfaceView) {
			out.add((SurfaceView) v);
		}
	}

	/**
	 * Underscores become hyphens so Locale.forLanguageTag accepts codes like "en_US", which gives
	 * en-US. Only a null input returns null; an ill-formed tag can give a locale with an empty
	 * language.
	 */
	public static Locale toLocale(String s) {
		if (s == null) {
			return null;
		}
		s = s.replaceAll("_", "-");
		return Locale.forLanguageTag(s);
	}

	/**
	 * Finds the window params of v's root view in WindowManagerGlobal's private mViews and mParams
	 * lists, which are read at the same index. Scanning from the end checks the most recently
	 * added windows first. Returns null if the root is not listed or reflection fails.
	 */
	public static WindowManager.LayoutParams findLayoutParams(View v) {
		View rootView = v.getRootView();
		try {
			Class windowMgrGlobal = Class.forName("android.view.WindowManagerGlobal");
			Method mGetInstanceMethod = windowMgrGlobal.getMethod("getInstance");
			WeakReference<?> mWindowMgrInstanceRef = new WeakReference<>(mGetInstanceMethod.invoke(null));
			Field fViews = windowMgrGlobal.getDeclaredField("mViews");
			fViews.setAccessible(true);
			Field fParams = windowMgrGlobal.getDeclaredField("mParams");
			fParams.setAccessible(true);
			for (int i = ((ArrayList) fViews.get(mWindowMgrInstanceRef.get())).size() - 1; i >= 0; i--) {
				if (((ArrayList) fViews.get(mWindowMgrInstanceRef.get())).get(i).equals(rootView))
					return (WindowManager.LayoutParams) ((ArrayList) fParams.get(mWindowMgrInstanceRef.get())).get(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * While the current locale is the user override, nothing is done, so a configuration still
	 * carrying the old locale cannot undo the override. Otherwise the configuration's locale list
	 * goes into deviceLocales, and the language fields are recomputed only when its first entry
	 * differs by toString from currentLocale. On the first call currentLocale is null, so they are
	 * always computed.
	 */
	@RequiresApi(api = Build.VERSION_CODES.N)
	public final void updateLocaleFromResources(Resources resources) {
		if (currentLocale != null && overrideLocale != null && currentLocale.toString().equals(overrideLocale.toString())) {
			return;
		}
		deviceLocales = resources.getConfiguration().getLocales();
		Locale primaryLocale = deviceLocales.get(0);
		if (!(currentLocale != null && currentLocale.toString().equals(primaryLocale.toString())))
		{
			Logger2.debug("language has changed from %s to %s", currentLocale, primaryLocale.toString());
			updateCurrentLanguage(primaryLocale);
		}
	}

	/**
	 * The linear contains check keeps insertion order and drops nulls and duplicates.
	 */
	public static void addIfAbsent(String code, List<String> out) {
		if (code != null && !out.contains(code)) {
			out.add(code);
		}
	}

	/**
	 * Reads the deprecated Configuration.locale field rather than the locale list.
	 */
	public static Locale getResourcesLocale(Resources resources) {
		return resources.getConfiguration().locale;
	}

	/**
	 * Derives the language fields in two passes. First it builds language[-Script][-Country] from
	 * the locale, with legacy codes mapped, and applies the configured mapping. Then it reparses
	 * that tag and reshapes it: Serbian Latin keeps only the script, Hong Kong traditional Chinese
	 * keeps all three parts, other Hant or Hans tags drop the country, and anything else becomes
	 * language-country or the bare language.
	 */
	public final void updateCurrentLanguage(Locale locale) {

		deprecatedLanguageTag = locale.toString();
		currentLocale = locale;

		String languageCode = mapLegacyLanguageCode(locale.getLanguage());
		if (!locale.getScript().isEmpty())
			languageCode = String.format("%s-%s", languageCode, locale.getScript());
		if (!locale.getCountry().isEmpty())
			languageCode = String.format("%s-%s", languageCode, locale.getCountry());

		// store all resolved language code candidates
		longLanguage = languageCode;
		longLanguage = applyLanguageOverride(longLanguage, config.getLanguageMappings());
		// extract region specific language with using new Locale API
		Locale normalizedLanguage = Locale.forLanguageTag(longLanguage);
		//update candidates for new locale
		String languageScript = normalizedLanguage.getScript();
		String languageCountry = normalizedLanguage.getCountry();
		languageCode = normalizedLanguage.getLanguage();
		// Examples without mappings: sr-Latn-RS gives long "sr-Latn", zh-Hant-HK stays
		// "zh-Hant-HK", zh-Hans-CN gives "zh-Hans" and en-US stays "en-US"; the short codes are
		// "sr", "zh", "zh" and "en".
		languageCode = mapLegacyLanguageCode(languageCode);

		// harmonize language codes
		if (languageCode.equals("sr") && languageScript.equals("Latn")) {
			longLanguage = languageCode + "-" + languageScript;
		} else if (languageCode.equals("zh") && languageCountry.equals("HK") && languageScript.equals("Hant")) {
			longLanguage = String.format("%s-%s-%s", languageCode, languageScript, languageCountry);
		} else if (languageScript.equals("Hant") || languageScript.equals("Hans")) {
			longLanguage = String.format("%s-%s", languageCode, languageScript);
		} else if (!languageCountry.isEmpty()) {
			longLanguage = String.format("%s-%s", languageCode, languageCountry);
		} else {
			longLanguage = languageCode;
		}
		// The short code gets its own mapping lookup, separate from the one applied to the long
		// tag above.
		shortLanguage = applyLanguageOverride(languageCode, config.getLanguageMappings());
		Logger2.debug("updateCurrentLanguage called with locale: %s ; short: %s ; long:%s", deprecatedLanguageTag, shortLanguage, longLanguage);
		Logger2.debug("updateCurrentLanguage locale toString %s", locale.toString());
		Logger2.debug("updateCurrentLanguage locale toLanguageTag %s", locale.toLanguageTag());
	}

	/**
	 * The checker is consulted only for non-null codes, and accepted codes still go through the
	 * duplicate check.
	 */
	public static void addIfSupported(String lang, List<String> output, LanguageSupportChecker languageChecker) {
		if (lang != null && languageChecker.isSupported(lang)) {
			addIfAbsent(lang, output);
		}
	}

	/**
	 * Key and message are encoded as UTF-8. Each MAC byte is masked to 0..255 and written as two
	 * hex digits, padding single digits, so byte 0x0a becomes "0a" rather than "a". Returns null
	 * for an unknown algorithm or a rejected key; null inputs throw.
	 */
	public static String hmacHex(String secret, String message, String algorithmName) {
		try {
			SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes("UTF-8"), algorithmName);
			Mac mac = Mac.getInstance(algorithmName);
			mac.init(signingKey);
			byte[] signingBytes = mac.doFinal(message.getBytes("UTF-8"));
			StringBuilder stringBuilder = new StringBuilder();
			for (byte b : signingBytes) {
				String result = Integer.toHexString(b & 0xff);
				if (result.length() == 1) {
					stringBuilder.append('0');
				}
				stringBuilder.append(result);
			}
			return stringBuilder.toString();
		} catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException e) {
			return null;
		}
	}

	/**
	 * Refresh the language resolving based on current locale of the app
	 */
	public void refreshLocale(Resources resources) {
		// The constructor and the reset path of setLanguageInternal both reach the resource-driven
		// update through this method.
		updateLocaleFromResources(resources);
	}

	@NonNull
	public static String toLanguageTag(@NonNull Locale locale) {
		return locale.toLanguageTag();
	}

	/**
	 * Computed once and cached in junitTestDetected, so the detector passed on later calls is
	 * ignored until resetTestFlags. True only when org.junit.Test is loadable and either the
	 * fingerprint marks Robolectric or Build.FINGERPRINT is null. The lock is the class monitor,
	 * shared with the other synchronized detectors.
	 */
	public static synchronized boolean isUnitTestEnvironment(EnvironmentDetector detector) {
		if (junitTestDetected != null) return junitTestDetected.get();
		boolean junitAvailable = detector.isClassAvailable("org.junit.Test");
		boolean fingerprintUnset = Build.FINGERPRINT == null;
		boolean result = junitAvailable && (isRobolectric() || fingerprintUnset);
		junitTestDetected = new AtomicBoolean(result);
		return result;
	}

	/**
	 * Wraps the single view in a list so it goes through the same compositing as window captures.
	 */
	public static ScreenshotResult captureViewScreenshot(View v) {
		List<View> views = new ArrayList<>(Arrays.asList(v));
		return ALDeviceUtil.captureViewsScreenshot(views);
	}

	/**
	 * Without a context it logs and changes nothing. Otherwise it sets the JVM default locale,
	 * builds a copy of the app configuration carrying the locale and replaces the holder's app
	 * context with a context made from it. If a resumed activity is found, the holder's activity
	 * context is created from that activity's configuration, and the same Configuration object is
	 * then changed in place to the locale.
	 */
	public final void setDeviceLocale(Locale mLocale) {
		if (context == null || !context.hasContext()) {
			Logger2.error(LogMessages._184, null, "Could not find a Context: Set device locale failed.");
			return;
		}
		Locale.setDefault(mLocale);
		// Copying leaves the configuration held by the current resources untouched by applyLocale.
		Configuration newConfig = new Configuration(context.getContext().getResources().getConfiguration());
		applyLocale(newConfig, mLocale);
		context.setContext(ALDeviceUtil.createConfigContext(context.getContext(), newConfig), true);

		Activity currentActivity = this.getActiveActivity();
		Resources activityResources = null;
		Configuration activityConfig = null;
		if (currentActivity != null) {
			activityResources = currentActivity.getBaseContext().getResources();
			activityConfig = activityResources.getConfiguration();
			context.setActivityContext(createLocalizedContext(currentActivity, activityResources, activityConfig));
			applyLocale(activityConfig, mLocale);
		}

		Logger2.debug("setDeviceLocale :  defLocale " + Locale.getDefault() + " activity locale " + (activityResources != null ? getPrimaryLocale(activityResources) : " failed to access ") + " appCxt locale " + getPrimaryLocale(context.getContext().getResources()));
	}

	/**
	 * Lists every shown window root view except ALOverlayView instances, ordered by ascending
	 * window type, so later entries are drawn on top by captureScreenshot. Reads
	 * WindowManagerGlobal's private mViews and mParams at matching indices. On any failure it logs
	 * and returns the list built so far, which is empty if the failure happened while reading
	 * windows.
	 */
	public static List<View> getVisibleWindowViews() {
		Map<View, Integer> viewsMap = new HashMap<>();
		List<View> viewsList = new ArrayList<>();
		try {
			Class windowMgrGlobal = Class.forName("android.view.WindowManagerGlobal");
			Method mGetInstanceMethod = windowMgrGlobal.getMethod("getInstance");
			WeakReference<?> mWindowMgrInstanceRef = new WeakReference<>(mGetInstanceMethod.invoke(null));
			Field fViews = windowMgrGlobal.getDeclaredField("mViews");
			fViews.setAccessible(true);
			Field fParams = windowMgrGlobal.getDeclaredField("mParams");
			fParams.setAccessible(true);
			Field mRoots = windowMgrGlobal.getDeclaredField("mRoots");
			mRoots.setAccessible(true);
			int appCount = 0;

			for (int i = ((ArrayList) fViews.get(mWindowMgrInstanceRef.get())).size() - 1; i >= 0; i--) {
				View view = (View) ((ArrayList) fViews.get(mWindowMgrInstanceRef.get())).get(i);
				WindowManager.LayoutParams param = (WindowManager.LayoutParams) ((ArrayList) fParams.get(mWindowMgrInstanceRef.get())).get(i);
				boolean canDrawView = view.isShown();
				//calculate the number of android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION windows
				//those are windows that are the base window for an application and resides in application bounds

				if (canDrawView && !(view instanceof ALOverlayView)) {
					if (param.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) appCount++;
					viewsMap.put(view, param.type);
				}
				int[] pos = new int[2];
				view.getLocationOnScreen(pos);
				Logger2.debug("View found %s, type : %s, activity %s, pos x: %s, pos y: %s, isShown %s", view, param.type, getActivityFromView(view), pos[0], pos[1], view.isShown());

			}
			// More than one visible base-application window is logged as an error, but the views
			// are still returned.
			if (appCount > 1)
				Logger2.error(LogMessages._186, new Exception("ScreenshotException"), "More than one active visible Application window found!! Count : %s", appCount);

			// create a list of views which are bound by their window layers
			for (View view : viewsMap.keySet()) {
				int k = viewsMap.get(view);
				// Insertion sort by window type: each view goes before the first entry with a
				// strictly greater type, so equal types stay in arrival order. Example: types 2, 1
				// and 1000 arriving in that order end up as 1, 2, 1000. Arrival order comes from
				// HashMap iteration, which is not defined.
				int insertAt = -1;
				for (int y = 0; y < viewsList.size(); y++) { // the list of objects is already sorted at this point
					if (viewsMap.get(viewsList.get(y)) > k) {
						insertAt = y;
						break;
					}
				}
				if (insertAt < 0) viewsList.add(view);
				else viewsList.add(insertAt, view);
			}
		} catch (Exception e) {
			Logger2.error(LogMessages._187, e, "Getting views for screenshot went wrong.");
		}
		return viewsList;
	}

	/**
	 * Captures the screenshot of a specific view by temporary transforming the view
	 * into bitmap and cleaning the temporary bitmap after conversion.
	 *
	 * @param views view to get screenshot from
	 * @return screenshot byte array
	 */
	public static ScreenshotResult captureViewsScreenshot(List<View> views) {
		return captureScreenshot(views, Bitmap.CompressFormat.PNG, 100);
	}

	/**
	 * Composites the views onto one bitmap whose size is the largest width and the largest height
	 * among them. Each view is placed at its on-screen position in list order, so later views
	 * cover earlier ones. Returns null for a null or empty list, or when every view has zero width
	 * or zero height.
	 */
	public static ScreenshotResult captureScreenshot(List<View> views, Bitmap.CompressFormat bmFormat, int quality) {
		if (views == null || views.size() == 0) {
			Logger2.warn("CaptureScreenshot failed : views is null or empty!");
			return null;
		}
		ScreenshotResult screenshotResult = null;
		Canvas canvas;
		int screenWidth = 0;
		int screenHeight = 0;
		for (int x = 0; x < views.size(); x++) {
			if (views.get(x).getWidth() > screenWidth) screenWidth = views.get(x).getWidth();
			if (views.get(x).getHeight() > screenHeight) screenHeight = views.get(x).getHeight();
		}
		if (screenWidth == 0 || screenHeight == 0) {
			Logger2.warn("captureScreenshot failed : could not get view's height and width!");
			return null;
		}
		Bitmap canvasBitmap = null;
		ByteArrayOutputStream outputStream = null;
		try {
			int[] pos = new int[2];
			canvas = null;

			for (int j = 0; j < views.size(); j++) {
				View view = views.get(j);
				final WindowManager.LayoutParams lp = findLayoutParams(view);
				Logger2.debug("drawing view type : %s, alpha :%s, view %s, context : %s", lp.type, lp.alpha, view, unwrapContext(view.getContext()));
				// Each view is first drawn into its own bitmap. SurfaceView content is not
				// produced by View.draw, so it is captured separately and painted onto this bitmap
				// at each surface's left and top.
				Bitmap tempBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas tempBitmapCanvas = new Canvas(tempBitmap);
				view.draw(tempBitmapCanvas);

				//get surface Views and draw them onto canvas
				ArrayList<SurfaceView> surfaceViews = new ArrayList<>();
				collectSurfaceViews(view, surfaceViews);
				SurfaceCapturer capturer = new SurfaceCapturer();
				for (int i = 0; i < surfaceViews.size(); i++) {
					SurfaceView surfaceView = surfaceViews.get(i);
					Bitmap surfaceBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
					capturer.capture(surfaceView, surfaceBitmap);
					Canvas surfaceCanvas = new Canvas(tempBitmap);
					surfaceCanvas.drawBitmap(surfaceBitmap, surfaceView.getLeft(), surfaceView.getTop(), null);
				}

				view.getLocationOnScreen(pos);
				// The target bitmap is created on the first view, at the size computed above.
				if (canvasBitmap == null) {
					canvasBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(canvasBitmap);
				}


				/*
				 * if there is pixel background dimming by a window then we need to cover our canvas with appropriate color
				 * as the dimming is on native level, the function calculates the appropriate ARGB color.
				 */
				boolean dimDrawn = false;
				// A dim-behind window darkens everything beneath it on screen, so black is painted
				// over the canvas before this view is drawn. The alpha is round(255 * dimAmount),
				// so a dimAmount of 0.6 gives 153.
				if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
					Logger2.debug("Dimmed Background detected! Drawing!! Amount %s", lp.dimAmount);
					canvas.drawARGB(Math.round(255 * lp.dimAmount), 0, 0, 0);
					dimDrawn = true;
				}

				Logger2.debug("screen w: %s, h: %s", canvasBitmap.getWidth(), canvasBitmap.getHeight());
				Logger2.debug("drawing view - img w %s view w %s, img h %s view %s", tempBitmap.getWidth(), view.getWidth(), tempBitmap.getHeight(), view.getHeight());
				Logger2.debug("view elevation : %s", view.getElevation());

				canvas.drawBitmap(tempBitmap, pos[0], pos[1], null);

				/*
				 * if no dimming was drawn and the window does not cover the whole screen,
				 * draw a thin border around it
				 */
				if (!dimDrawn && ((tempBitmap.getWidth() != canvasBitmap.getWidth()) || (tempBitmap.getHeight() != canvasBitmap.getHeight()))) {
					Logger2.debug("drawing borders!");
					// A faint black outline (alpha 36 of 255), inset by the view's padding, marks
					// a window that is smaller than the canvas in either dimension, unless a dim
					// already sets it apart.
					final Paint blackPaint = new Paint();
					blackPaint.setColor(Color.BLACK);
					blackPaint.setStrokeWidth(1);
					blackPaint.setStyle(Paint.Style.STROKE);
					blackPaint.setAlpha(36);
					canvas.drawRect(pos[0] + view.getPaddingLeft(),
							pos[1] + view.getPaddingTop(),
							pos[0] + tempBitmap.getWidth() - view.getPaddingRight(),
							pos[1] + tempBitmap.getHeight() - view.getPaddingBottom(), blackPaint);
				}
			}
			// After every view is drawn, the composite is encoded as PNG at quality 100 and
			// returned together with the bitmap itself.
			outputStream = new ByteArrayOutputStream();
			canvasBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			screenshotResult = new ScreenshotResult(screenWidth, screenHeight, canvasBitmap, outputStream.toByteArray());
		} catch (Exception e) {
			Logger2.debug("Exception capturing screenshot! %s", e);
			if (outputStream != null)
				screenshotResult = new ScreenshotResult(screenWidth, screenHeight, canvasBitmap, outputStream.toByteArray());
		}
		return screenshotResult;
	}

	/**
	 * Writes only the deprecated public locale field, unlike applyLocale.
	 */
	public static void assignLocale(Configuration config, Locale locale) {
		config.locale = locale;
	}

	/**
	 * Java's Locale can report the old ISO codes iw, in and ji for Hebrew, Indonesian and Yiddish,
	 * so they are mapped to he, id and yi to match modern tags. Null and all other codes pass
	 * through unchanged.
	 */
	public static String mapLegacyLanguageCode(String languageCode) {
		if (languageCode != null) {
			switch (languageCode) {
				case "iw": languageCode = "he"; break;
				case "in": languageCode = "id"; break;
				case "ji": languageCode = "yi"; break;
			}
		}

		return languageCode;
	}

	/**
	 * Returns the innermost base context, not the first Activity on the chain; getActivityFromView
	 * stops earlier, at the Activity.
	 */
	public static Context unwrapContext(Context context) {
		if (context == null) {
			Logger2.debug("getActivityFromView view is null!");
			return null;
		}
		// unwrap the ContextWrapper chain down to the innermost base context
		while (context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		return context;
	}

	@NonNull
	@RequiresApi(api = Build.VERSION_CODES.N)
	public static Locale[] mergeLocales(@NonNull Locale firstLocale, @NonNull LocaleList otherLocales) {
		List<Locale> merged = new ArrayList<>();
		merged.add(firstLocale);
		for (int i = 0; i < otherLocales.size(); i++) {
			if (!merged.contains(otherLocales.get(i))) {
				merged.add(otherLocales.get(i));
			}
		}
		Locale[] result = new Locale[merged.size()];
		merged.toArray(result);
		return result;
	}

	/**
	 * Collects the language candidates and removes those that are unsupported or already resolved
	 */
	public final Set<String> resolveLanguages(@Nullable LanguageSupportChecker languageChecker, @NonNull String resourceId, String language, boolean includeSystem, @Nullable Set<String> keepSetting) throws LanguageException {
		// With a checker, the candidates are already filtered by support; without one they come
		// unfiltered from getLanguageCandidates.
		List<String> languageCandidates = new ArrayList<>();
		if (languageChecker == null) {
			languageCandidates.addAll(getLanguageCandidates(language));
		} else {
			languageCandidates.addAll(collectCandidates(languageChecker));
		}
		// Each kept code is normalised, mapped and added. Its bare language, also mapped, is added
		// when it differs ignoring case. Example without mappings: "pt_br" adds "pt-BR" and then
		// "pt".
		if (keepSetting != null && keepSetting.size() > 0) {
			// if keepLanguageCodes is provided, add all available language code to service queue
			for (String language_code : keepSetting) {
				String normalizedLanguageCode = normalizeLanguageTag(language_code);
				String overridden = applyLanguageOverride(normalizedLanguageCode, config.getLanguageMappings());
				addIfAbsent(overridden, languageCandidates);
				String midLang = toLocale(overridden).getLanguage();
				if (!midLang.isEmpty()) {
					// add short language code to more broad search
					String shortOverridden = applyLanguageOverride(midLang, config.getLanguageMappings());
					if(!shortOverridden.equalsIgnoreCase(overridden))
						addIfAbsent(shortOverridden, languageCandidates);
				}
			}
		}
		// There are two filters. With includeSystem, only codes the checker supports are kept, and
		// a non-null checker is required. Otherwise, codes that the stored resource state marks as
		// resolved for resourceId are dropped. The result is a HashSet, so candidate order is
		// lost.
		Set<String> languageQueue = new HashSet<>();
		for (String languageCandidate : languageCandidates) {
			// only 100% match
			if (includeSystem) {
				if (!assertionsDisabled && languageChecker == null) {
					throw new AssertionError();
				}
				if (!languageChecker.isSupported(languageCandidate)) {
					languageCandidate = null;
				}
			} else if (userSettings.getResourceState().isResolved(resourceId, languageCandidate)) {
				languageCandidate = null;
			}
			if (languageCandidate != null) {
				languageQueue.add(languageCandidate);
			}
		}

		return languageQueue;
	}

	/**
	 * provides resolved languages
	 *
	 * @param languageChecker to check if languages are supported
	 * @param keepLanguage    optional keep the language
	 * @return languagequeue
	 */
	public Set<String> resolveSupportedLanguages(@NonNull LanguageSupportChecker languageChecker, @Nullable List<String> keepLanguage) throws LanguageException {
		// Uses the checker's own resource ID and base language with the support filter; the keep
		// list is copied into a set, so its duplicates collapse.
		return resolveLanguages(languageChecker, languageChecker.getResourceId(), languageChecker.getBaseLanguage(), true, (keepLanguage != null) ? new HashSet<>(keepLanguage) : null);
	}

	public Set<String> resolveLanguagesFor(String language, String resourceId, Set<String> keepLanguage) throws LanguageException {
		// Uses no checker and drops languages already resolved for the resource.
		return resolveLanguages(null, resourceId, language, false, keepLanguage);
	}

	/**
	 * Returns the mapped value when the map holds a non-empty entry for the code; otherwise the
	 * code is returned unchanged, and a null map changes nothing.
	 */
	public static String applyLanguageOverride(String language, @Nullable Map<String, String> overrides) {
		if (overrides != null) {
			String override = overrides.get(language);
			if (override != null && !override.isEmpty()) {
				return override;
			}
		}
		return language;
	}

	/**
	 * For the SYSTEM source, every locale from getLocaleListCompat is expanded by
	 * addLocaleCandidates. Otherwise the configured fallbacks for longLanguage are used; if there
	 * are none, longLanguage comes first, then "zh-Hant" for Hong Kong, then shortLanguage. The
	 * systemLanguage argument is appended last without any support check.
	 */
	public final List<String> collectLanguageCandidates(String systemLanguage, @Nullable LanguageSupportChecker supportChecker, boolean checkSupported) {
		if (!assertionsDisabled && supportChecker == null && checkSupported) {
			throw new AssertionError();
		}
		ArrayList<String> languageCandidates = new ArrayList<>();
		// The list reflects overrideLocale when one is set; with assertions enabled, an empty list
		// fails the check below.
		LocaleListCompat locales = getLocaleListCompat();
		if (!assertionsDisabled && locales.isEmpty()) {
			throw new AssertionError();
		}
		// Example with the SYSTEM source, locales [de-AT, en-US] and no mappings, fallbacks or
		// checks: de-AT adds "de-AT" and "de", and en-US adds "en-US" and "en", giving [de-AT, de,
		// en-US, en] before systemLanguage.
		if (config.getLanguageSource() == LanguageSource.SYSTEM && !locales.isEmpty()) {
			for (int i = 0; i < locales.size(); i++) {
				addLocaleCandidates(locales.get(i), languageCandidates, supportChecker, config.getLanguageMappings(), true, config.getFallbackProvider(), checkSupported);
			}
		} else {
			// expand current language with fallbacks
			List<String> fallbacks;
			if (config.getFallbackProvider() != null && (fallbacks = config.getFallbackProvider().getFallbacks(longLanguage)) != null) {
				for (String lang : fallbacks) {
					if (checkSupported) addIfSupported(lang, languageCandidates, supportChecker);
					else addIfAbsent(lang, languageCandidates);
				}
			} else {
				String resolvedLongLanguage = longLanguage;
				if (checkSupported) addIfSupported(resolvedLongLanguage, languageCandidates, supportChecker);
				else addIfAbsent(resolvedLongLanguage, languageCandidates);
				// special case for Hong Kong
				if (longLanguage.equals("zh-Hant-HK")) {
					String traditionalChinese = "zh-Hant";
					traditionalChinese = applyLanguageOverride(traditionalChinese, config.getLanguageMappings());
					if (checkSupported) addIfSupported(traditionalChinese, languageCandidates, supportChecker);
					else addIfAbsent(traditionalChinese, languageCandidates);
				}
				String resolvedShortLanguage = shortLanguage;
				if (checkSupported) addIfSupported(resolvedShortLanguage, languageCandidates, supportChecker);
				else addIfAbsent(resolvedShortLanguage, languageCandidates);
			}
		}
		addIfAbsent(systemLanguage, languageCandidates);
		return languageCandidates;
	}

	/**
	 * Delegates the three-part lookup to the shared static store.
	 */
	public static String lookupStoredValue(String first, String second, String third) {
		return localStore.lookup(first, second, third);
	}

	/**
	 * Turns hmacHex's null on failure into an empty string.
	 */
	public static String hmacSha256Hex(String secret, String message) {
		String result = hmacHex(secret, message, "HmacSHA256");
		return result == null ? "" : result;
	}

	public List<String> collectCandidates(LanguageSupportChecker supportChecker) {
		return collectLanguageCandidates(supportChecker.getBaseLanguage(), supportChecker, true);
	}

	/**
	 * Formats in UTC, where the X pattern prints "Z", giving the form yyyy-MM-ddTHH:mm:ssZ. A new
	 * formatter is made per call, so no SimpleDateFormat, which is not thread-safe, is shared.
	 */
	public static String formatIsoDate(Date date) {
		SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.UK);
		dtFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return dtFormat.format(date);
	}

	/**
	 * A second set is rejected by the store, and the rejection is only logged.
	 */
	public void setUserSettings(@NonNull UserSettings settings) {
		try {
			userSettings.setUserSettings(settings);
		} catch (UserSettingsException e) {
			Logger2.error(LogMessages._192, e, "UserSettings already set. " + e.getLocalizedMessage());
		}
	}

	/**
	 * Compares simple names only, so same-named classes from different packages also match; it
	 * walks up the superclass chain as far as Object.
	 */
	public static boolean hasSuperclassNamed(Class<?> clazz, String name) {
		if (clazz.getSimpleName().equals(name)) {
			return true;
		} else if (clazz.getSuperclass() != null) {
			if (clazz.getSuperclass().getSimpleName().equals(name)) {
				return true;
			}
			return hasSuperclassNamed(clazz.getSuperclass(), name);
		}
		return false;
	}

	public static boolean isNullOrEmpty(CharSequence s) {
		if (s == null) {
			return true;
		} else {
			return s.length() == 0;
		}
	}

	/**
	 * Cached like isUnitTestEnvironment. It is false whenever the unit-test check is true;
	 * otherwise it is true if any listed Espresso, runner or UiAutomator name can be loaded
	 * through the detector.
	 */
	public static synchronized boolean isInstrumentationTest(EnvironmentDetector detector) {
		if (espressoTestDetected != null) return espressoTestDetected.get();
		boolean unitTestEnvironment = isUnitTestEnvironment(detector);
		boolean result = !unitTestEnvironment && (detector.isClassAvailable("androidx.test.espresso.Espresso.onView") ||
				detector.isClassAvailable("androidx.test.espresso.Espresso") ||
				detector.isClassAvailable("android.support.test.runner.AndroidJUnitRunner") ||
				detector.isClassAvailable("android.support.test.uiautomator.UiObject") ||
				detector.isClassAvailable("androidx.test.internal.runner.junit4.AndroidJUnit4ClassRunner"));
		espressoTestDetected = new AtomicBoolean(result);
		return result;
	}

	/**
	 * True in two cases: JUnit is detected outside Robolectric, or Robolectric is detected and the
	 * argument is false. The parameter shadows the name of the static isRobolectric(), which is
	 * what the calls inside invoke.
	 */
	public static boolean isLanguageOverrideAllowed(boolean isRobolectric) {
		return (isJUnitRunning() && !isRobolectric()) ||
				(isRobolectric() && (!isRobolectric));
	}

	/**
	 * Adds candidates from most to least specific, each after mapping: the full language tag,
	 * language-script, language-country when countryAvailable, then the bare language. If the
	 * fallback provider has a list for the mapped full tag, only that list is used. Example
	 * zh-Hant-TW without mappings gives "zh-Hant-TW", "zh-Hant", "zh-TW", "zh".
	 */
	public static void addLocaleCandidates(Locale locale, ArrayList<String> candidates, LanguageSupportChecker supportChecker, Map<String, String> excludeOverride, boolean countryAvailable, LanguageOverrideProvider fallbackLanguages, boolean checkSupported) {
		String tagName = applyLanguageOverride(toLanguageTag(locale), excludeOverride);
		if (fallbackLanguages != null) {
			List<String> fallbackLanguageCodes = fallbackLanguages.getFallbacks(tagName);
			if (fallbackLanguageCodes != null) {
				for (String fallbackLanguageCode : fallbackLanguageCodes) {
					if (checkSupported) addIfSupported(fallbackLanguageCode, candidates, supportChecker);
					else addIfAbsent(fallbackLanguageCode, candidates);
				}
				return;
			}
		}
		if (checkSupported) addIfSupported(tagName, candidates, supportChecker);
		else addIfAbsent(tagName, candidates);
		// extract all available data (if any)
		String lang = mapLegacyLanguageCode(locale.getLanguage());
		// Script and country are read from the original locale, not from the mapped tag.
		String script = locale.getScript();
		String country = locale.getCountry();
		// populate from most specific to least specific
		if (!script.isEmpty()) {
			tagName = applyLanguageOverride(lang + "-" + script, excludeOverride);
			if (checkSupported) addIfSupported(tagName, candidates, supportChecker);
			else addIfAbsent(tagName, candidates);
		}
		if (countryAvailable && !country.isEmpty()) {
			tagName = applyLanguageOverride(lang + "-" + country, excludeOverride);
			if (checkSupported) addIfSupported(tagName, candidates, supportChecker);
			else addIfAbsent(tagName, candidates);
		}
		tagName = applyLanguageOverride(lang, excludeOverride);
		if (checkSupported) addIfSupported(tagName, candidates, supportChecker);
		else addIfAbsent(applyLanguageOverride(tagName, excludeOverride), candidates);
	}

	public boolean setLanguage(@Nullable String languageCode, AppContextHolder contextHolder, LanguageSupportChecker languageSupportChecker) {
		// keep is true here, so an accepted language is persisted in the preferences.
		return setLanguageInternal(languageCode, true, contextHolder, languageSupportChecker);
	}

	public boolean setLanguageInternal(@Nullable String language, boolean keep, AppContextHolder contextHolder, LanguageSupportChecker languageSupportChecker) {
		// A null language resets everything: the stored language and the override are cleared, the
		// locale captured at construction is restored and the language fields are rederived from
		// the resources.
		if (language == null) {
			// reset language
			userSettings.getPreferences().clearLanguage();
			overrideLocale = null;
			Logger2.debug("Language has been reset and will revert to system language on restart.");
			setDeviceLocale(systemLocale);
			refreshLocale(contextHolder.getContext().getResources());
			return true;
		}

		// normalize language code
		String languageCode = normalizeLanguageTag(language);

		// Example: "en_us" is normalised to "en-US" before the mapping lookup and the support
		// check.
		if (config.getLanguageMappings() != null
			&& config.getLanguageMappings().get(languageCode) != null
			&& !config.getLanguageMappings().get(languageCode).isEmpty()) {
			languageCode = config.getLanguageMappings().get(languageCode);
		}

		Logger2.debug("Language change requested with %s, was parsed to %s", language, languageCode);

		// check support
		if (!languageSupportChecker.isSupported(languageCode)) {
			Logger2.warn("Language %s not supported! Please make sure the language has been added in the Sydalio dashboard!", languageCode);
			return false;
		}

		String currentLanguage = userSettings.getPreferences().getLanguage();
		Locale locale = toLocale(languageCode);
		Logger2.debug("Language change requested to locale %s", locale);

		// do change
		boolean languageMatch = languageCode.equals(currentLanguage);
		boolean localeMatch = Locale.getDefault().equals(locale);
		if (languageMatch && localeMatch) {
			Logger2.debug("Current language already is %s", languageCode);
			return true;
		} else {
			if (keep)
				userSettings.getPreferences().setLanguage(languageCode);
			else
				userSettings.getPreferences().clearLanguage();
			overrideLocale = locale;
			setDeviceLocale(locale);
			updateCurrentLanguage(locale);
			Logger2.info("Language changed to %s from %s", languageCode, currentLanguage);
			return true;
		}
	}

	/**
	 * Uses the context's own resources path with the given configuration.
	 */
	public static Context createConfigContext(Context context, Configuration config) {
		return createLocalizedContext(context, null, config);
	}

	/**
	 * The result comes from Context.createConfigurationContext with the given configuration.
	 */
	public static Context createLocalizedContext(Context context, Resources resources, Configuration configuration) {
		if (resources == null) {
			resources = context.getResources();
		}
		return context.createConfigurationContext(configuration);
	}

	/**
	 * A missing entry set gives false and an empty set gives true; otherwise every entry's version
	 * is checked against one reference version taken from the entries.
	 */
	public static boolean allSdkVersionsMatch() {
		if (localStore.getSdkVersionEntries() == null) return false;
		String firstVersion = "";
		for (SdkVersionEntry record : localStore.getSdkVersionEntries()) {
			if (firstVersion.equals("")) firstVersion = record.version;
			if (!record.version.equals(firstVersion)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Requires at least one stored entry, and every entry's version must equal the current
	 * sdkVersion().
	 */
	public static boolean allSdkVersionsCurrent() {
		return localStore.getSdkVersionEntries() != null
			&& localStore.getSdkVersionEntries().size() >= 1
			&& !localStore.getSdkVersionEntries().stream().anyMatch(r -> !r.version.equals(Sydalio.sdkVersion()));
	}

	/**
	 * Robolectric reports the fingerprint "robolectric"; the answer is cached in robolectricCache
	 * until resetTestFlags.
	 */
	public static boolean isRobolectric() {
		if (robolectricCache != null) return robolectricCache;
		boolean result = "robolectric".equals(Build.FINGERPRINT);
		robolectricCache = result;
		return result;
	}

	/**
	 * Returns {@code true} if this build is running on an emulator.
	 */
	public static boolean isEmulator() {
		// Not cached. It matches current Google SDK images when several Build fields agree, or any
		// one of the older patterns on fingerprint, model, manufacturer, brand and device, or
		// product.
		if ((Build.FINGERPRINT.startsWith("google/sdk_gphone_")
			&& Build.FINGERPRINT.endsWith(":user/release-keys")
			&& Build.MANUFACTURER.equals("Google") && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND.equals("google")
			&& Build.MODEL.startsWith("sdk_gphone_"))
			//
			// Legacy check
			|| Build.FINGERPRINT.startsWith("generic")
			// rest of this method can be considered legacy

			|| Build.MODEL.contains("google_sdk")
			|| Build.MODEL.contains("Emulator")
			|| Build.MODEL.contains("Android SDK built for x86")
			|| Build.MANUFACTURER.contains("Genymotion")
			|| Build.FINGERPRINT.contains("sdk_google_atv")
			|| Build.FINGERPRINT.contains("sdk_gphone_arm64")
			|| Build.FINGERPRINT.contains("sdk_gphone_x86_arm")
			|| Build.FINGERPRINT.contains("sdk_gphone64_arm64/emu")
			|| Build.FINGERPRINT.contains("sdk_gphone64_x86_64/emulator64")
			|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
			|| "google_sdk".equals(Build.PRODUCT)) {
			return true;
		}
		return false;
	}

	/**
	 * The new default detector has an effect only when the result is not cached yet.
	 */
	public static synchronized boolean isEspressoRunning() {
		return isInstrumentationTest(new EnvironmentDetector());
	}

	public static synchronized boolean isJUnitRunning() {
		return isUnitTestEnvironment(new EnvironmentDetector());
	}

	/**
	 * Clears all three test caches so the next detector call recomputes, for example between
	 * tests.
	 */
	public static synchronized void resetTestFlags() {
		espressoTestDetected = null;
		junitTestDetected = null;
		robolectricCache = null;
	}

	static public Set<SdkVersionEntry> getStoredEntries() {
		return localStore.getSdkVersionEntries();
	}

	public static String getStoredLanguageTag() {
		return localStore.getStoredLanguageTag();
	}

	public static String currentDateString() {
		return formatIsoDate(new Date());
	}

	/**
	 * True whenever any language code is stored in the preferences.
	 */
	public final boolean hasLanguageOverride() {
		return userSettings.getPreferences().getLanguage() != null;
	}

	/**
	 * Cached in flutterPluginInUse; presence is decided by loading the plugin class.
	 */
	public boolean isFlutterPluginPresent() {
		if (flutterPluginInUse != null) return flutterPluginInUse;

		try {
			Class<?> c = Class.forName("com.sydalio.sydalio_flutter.SydalioFlutterPlugin");
			flutterPluginInUse = true;
		} catch (ClassNotFoundException e) {
			flutterPluginInUse = false;
		}
		if (flutterPluginInUse) Logger2.info("Sydalio Flutter SDK in use.");

		return flutterPluginInUse;
	}

	public boolean isReactNativeModulePresent() {
		if (reactNativeModuleInUse != null) return reactNativeModuleInUse;

		try {
			Class<?> c = Class.forName("com.sydalio.android.react.SydalioModule");
			reactNativeModuleInUse = true;
		} catch (ClassNotFoundException e) {
			reactNativeModuleInUse = false;
		}
		if (reactNativeModuleInUse) Logger2.info("Sydalio React-Native SDK in use.");

		return reactNativeModuleInUse;
	}

	public boolean isDebuggerConnected() {
		return Debug.isDebuggerConnected();
	}

	public boolean isTestOrRootedDevice(){
		return (this.hasTestKeys() || this.hasSuperuserApk());
	}

	/**
	 * Looks for a flutter_assets entry at the root of the app's assets; an IOException counts as
	 * absent and is cached as false.
	 */
	public boolean isFlutterAssetsPresent() {
		if (flutterInUse != null) return flutterInUse;

		try {
			flutterInUse = Arrays.asList(context.getContext().getAssets().list("")).contains("flutter_assets");
		} catch (IOException e) {
			flutterInUse = false;
			e.printStackTrace();
		}
		if (flutterInUse) Logger2.info("Flutter in use.");
		return flutterInUse;
	}

	public boolean isFixedLocaleMode() {
		return fixedLocaleMode;
	}


	public boolean hasStoredLanguage() {
		return userSettings.hasStoredLanguage();
	}

	/***
	 * Checks if React-Native is present in the project.
	 *
	 * @return true if React-native is present
	 */
	public boolean isReactNativeInUse() {
		// Cached after the first call; a loadable SoLoader class, checked through the injected
		// detector, is taken to mean React Native is present.
		if (reactNativeInUse != null) {
			return reactNativeInUse;
		}

		reactNativeInUse = environmentDetector.isClassAvailable("com.facebook.soloader.SoLoader");
		if (reactNativeInUse) Logger2.info("React-Native in use.");
		return reactNativeInUse;
	}

	/**
	 * Ends the whole process with exit status 0.
	 */
	public void exitApp() {
		System.exit(0);
	}

	/**
	 * loadStoredLocale sets overrideLocale as a side effect, even to null; the device locale is
	 * changed only when the stored locale differs from the JVM default.
	 */
	public void restoreStoredLocale() {
		Locale storedLocale = this.loadStoredLocale();
		if (storedLocale != null && !storedLocale.equals(Locale.getDefault())) {
			Logger2.debug("Sydalio stored language preference found, setting locale to %s from %s.", storedLocale, Locale.getDefault());
			this.setDeviceLocale(storedLocale);
			this.updateCurrentLanguage(storedLocale);
		}
	}

	public String getShortLanguage() {
		return shortLanguage;
	}

	public String getLongLanguage() {
		return longLanguage;
	}

	@NonNull
	public LocaleListCompat getLocaleListCompat() {
		// Without an override, deviceLocales from the last resource refresh is used; with one, the
		// override comes first, followed by the system locales captured at construction.
		if (overrideLocale == null) return LocaleListCompat.wrap(deviceLocales);
		return LocaleListCompat.wrap(new LocaleList(mergeLocales(overrideLocale, systemLocales)));
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	@NonNull
	public String getDeviceId() {
		// The fast path returns the cached ID without locking. Otherwise, under the class lock,
		// the stored ID is read, and if there is none a random UUID is generated and stored, so
		// later instances reuse it. If UUID generation throws, seven random bytes decoded as UTF-8
		// are used instead.
		if (deviceId != null && !deviceId.isEmpty()) return deviceId;
		synchronized (ALDeviceUtil.class) {
			deviceId = userSettings.getPreferences().getDeviceId();
			if (deviceId == null || deviceId.isEmpty()) {
				try {
					deviceId = UUID.randomUUID().toString();
				} catch (Exception e) {
					byte[] bytes = new byte[7];
					Random random = new Random();
					random.nextBytes(bytes);
					deviceId = new String(bytes, Charset.forName("UTF-8"));
					Logger2.error(LogMessages._191, e, "UUID generation failed. New DID: " + deviceId);
				}
				userSettings.getPreferences().setDeviceId(deviceId);
			}
			return deviceId;
		}
	}

	public String getSecurityStatus() {
		return securityStatus;
	}

	@Nullable
	public final Locale loadStoredLocale() {
		// The stored code goes through normalizeLanguageTag, then toLocale, so "en_us" gives
		// en-US.
		final String language = userSettings.getPreferences().getLanguage();
		overrideLocale = language != null ? toLocale(normalizeLanguageTag(language)) : null;
		return overrideLocale;
	}

	public String getOperatingSystem() {
		return operatingSystem;
	}


	public String getStoredLanguageTagInstance() {
		return localStore.getStoredLanguageTag();
	}

	@NonNull
	public Set<String> getSupportedLanguages() {
		return supportedLanguages;
	}

	/**
	 * @return null if there is no stored locale
	 */
	public Locale getStoredLocale() {
		// Unlike loadStoredLocale, this does not normalise the code and does not touch
		// overrideLocale.
		return toLocale(userSettings.getPreferences().getLanguage());
	}

	public String getPlatform() {
		return platform;
	}

	@Nullable
	public String getStoredLanguageSetting() {
		return userSettings.getPreferences().getLanguage();
	}

	public boolean hasStoredEntries() {
		return localStore.hasStoredEntries();
	}
}
