/*
 * Keeps the app's translation store on disk and in memory. loadSettings unpacks the bundled
 * settings archive into a private directory, reads app.sydalio, and fills the id, secret, base
 * language, flags and per-language tables (files named <language>.sqlite). parseResponse streams a
 * server response into the same tables by group version, then drops table files for languages the
 * server no longer lists. Lookups go through languageTable, which caches open tables in
 * languageTables; a missing entry triggers recoverFromCorruptCache, which clears everything and
 * reloads, at most three times per instance. The settings version and deleted-language marks are
 * kept in SharedPreferences under keys built from the branch or settings id.
 */
package com.sydalio.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydalio.android.util.JsonReader;
import com.sydalio.android.util.JsonToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide
 * Internal database of the app settings and the translations of each language
 */
class ALDatabase implements LanguageDatabase {
	/**
	 * Filled by storeSettingsVersion and getStoredSettingsVersion with the branch id when
	 * hasBranch is true, otherwise the settings id; for id "abc" the key is
	 * "settingsFileVersionabc".
	 */
	public static String settingsVersionKeyFormat = "settingsFileVersion%s";
	//format string for 'deleted language' key in shared prefs - language not available on the server
	public static String deletedLanguagesPrefix = "deletedLanguages";

	/**
	 * Private "Sydalio" directory from Context.getDir; every table directory and settingsDbPath is
	 * built under it.
	 */
	public File settingsDir;
	public String settingsId;
	/**
	 * Read from app.sydalio; getBranchId returns branchOverrideId in preference to this field.
	 */
	@Nullable
	public String branchId;
	public String apiSecret;
	public String baseLanguage;
	/**
	 * Reset to -1 at the start of each loadSettings; parseResponse applies server flags only when
	 * the response "__v" is higher than this.
	 */
	public int settingsVersion;
	public boolean collectMissingEnabled;
	public boolean draftModeEnabled;
	@NonNull
	public final List<Branch> branches = new ArrayList<>();
	/**
	 * Set only by loadSettings, and only once app.sydalio exists, so parse failures after that
	 * point still leave it true.
	 */
	public boolean loaded = false;
	/**
	 * Language codes taken from table file names; hasLanguage reads only this set. It is created
	 * in the constructor, so it stays null when the context is null.
	 */
	public HashSet<String> availableLanguages;
	/**
	 * Cache of open tables keyed by language code only; openLanguageTable locks on this map while
	 * reading or filling it.
	 */
	public final HashMap<String,LanguageTable> languageTables = new HashMap<String,LanguageTable>();
	/**
	 * Counts recoveries; recoverFromCorruptCache refuses once this exceeds 2, so it reloads at
	 * most three times for this object.
	 */
	public int retryCount = 0;
	/**
	 * When set, getBranchId returns it, so it decides hasBranch, databaseDirPath and the
	 * preference keys.
	 */
	@Nullable
	public String branchOverrideId;
	/**
	 * Set in the constructor before loadSettings, which needs it to read and store the settings
	 * version.
	 */
	public SharedPreferences preferences;


	/**
	 * Loads bundled settings in this order: the manifest-named raw resource, then <name>.sydalio
	 * in assets, then the Flutter asset path. The archive is then unpacked into the private
	 * "Sydalio" directory and app.sydalio is parsed. Flags are reset first so that an early
	 * return leaves version -1 and the features off.
	 */
	public final void loadSettings(boolean allowForceLoad) {
		this.settingsVersion = -1;
		this.collectMissingEnabled = false;
		this.draftModeEnabled = false;

		// getDir creates the directory when needed; mkdirs is a second guard before anything is
		// unpacked into it.
		settingsDir = context.getDir("Sydalio", Context.MODE_PRIVATE);
		if (!settingsDir.exists()) {
			settingsDir.mkdirs();
		}

		String resName = null;
		try {
			// Manifest meta-data may name the settings resource; any failure here only logs and
			// falls back to "sydalio_settings".
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = ai.metaData;
			if(bundle != null) {
				resName = bundle.getString("SydalioSettingsFilename");

				if(resName != null) {
					Logger2.info("Sydalio Setting found : %s value : %s", "SydalioSettingsFilename", resName);
				}
			}
		} catch (Exception e) {
			Logger2.debug("Error getting SettingsFile name. %s", e.getMessage());
		}

		if(resName == null) {
			resName = "sydalio_settings";
		}

		InputStream stream = null;
		// getIdentifier returns 0 when there is no raw resource with that name, which sends
		// control to the two asset fallbacks.
		int resId = context.getResources().getIdentifier(resName, "raw", context.getPackageName());
		
		if (resId == 0) {
			Logger2.debug("Error 107 - Could not find %s file in raw folder!", resName);

			try {
				stream = context.getAssets().open(resName + ".sydalio");
			} catch (IOException e) {
				// fall back to the settings file bundled with the Flutter assets
				try {
					// This last fallback uses a fixed file name, whatever resName holds.
					stream = context.getAssets().open("flutter_assets" + File.separator + "assets" + File.separator +"sydalio_settings.sydalio");
				} catch (IOException ex) {
					Logger2.error("Error 108 - Could not find %s file!", resName);
					// Returning here keeps settingsVersion at -1 and leaves loaded as it was.
					return;
				}
			}
		} else {
			stream = context.getResources().openRawResource(resId);
		}
		// A failed unpack clears the settings directory. Only a no-memory result stops here; for
		// other results the code still goes on to look for app.sydalio.
		if (!SettingsArchive.unpack(settingsDir.getPath(), stream, context, allowForceLoad)) {
			SettingsArchive.clear(settingsDir.getPath(), true);
			// lastResult is the static outcome of the unpack call just made; this switch only
			// reads it.
			switch (SettingsArchive.lastResult) {
				case NO_MEMORY_LEFT:
					Logger2.error("Error 103a - Settingsfile could not be successfully unpacked, no memory left.");
					return;
				case PARSING_ERROR:
					Logger2.error("Error 103p - Archive Error");
					break;
				default:
					break;
			}
		}

		// The unpacked archive must contain app.sydalio at the top of the settings directory.
		File appFile = new File(settingsDir.getAbsolutePath() + File.separator + "app.sydalio");
		if (!appFile.exists()) {
			Logger2.error("Error 109 - Sydalio settings file missing or outdated! Please download the settings file for your app from the dashboard.");
			return;
		}

		// loaded is set once app.sydalio exists, even if reading or parsing it fails below.
		loaded = true;

		FileInputStream fileStream = null;
		try {
			// File exists.
			fileStream = new FileInputStream(appFile);

			// Reads the whole file in 1024-character chunks; read returns -1 at the end, which
			// ends the loop.
			BufferedReader br = new BufferedReader(new InputStreamReader(fileStream));
			StringBuffer str = new StringBuffer();
			char[] buf = new char[1024];
			int l = 0;
			try {
				while ((l = br.read(buf)) > 0) {
					str.append(buf, 0, l);
				}
			} catch (IOException ioe) {
				// On a read error the stream is closed and nothing from the file is applied.
				Logger2.error("Error 110 - Error reading Settings File. %s", ioe.getLocalizedMessage(), ioe);

				//close file
				try {
					fileStream.close();
				} catch (IOException e) {

				}
				return;
			}

			//close file
			try {
				// The finally block closes the stream again, which FileInputStream tolerates.
				fileStream.close();
			} catch (IOException e) {

			}

			String content = str.toString();
			String branchName = null;
			try {
				JSONObject settings = new JSONObject(content);
				// A missing "_id" throws into the Error 112 handler and skips apiSecret and
				// applySettingsJson, but the placeholder and branch steps after that handler still
				// run.
				settingsId = settings.getString("_id");
				
				// branches
				if(settings.has("branchId")) {
					// branchId must be set before the version check below, because the preference
					// key switches to the branch id once hasBranch is true.
					branchId = settings.getString("branchId");
					branchName = settings.getString("branchName");
				}
				// version check
				int storedSettingsFileVersion = getStoredSettingsVersion();
				// The stored version is compared with "__v" to decide between first run, reload or
				// continue.
				int newSettingsFileVersion = settings.getInt("__v");
				Logger2.debug(String.format("storedSettingsFileVersion = %s, newSettingsFileVersion = %s", storedSettingsFileVersion, newSettingsFileVersion));

				// -1 is the default from getStoredSettingsVersion, so it means no version was
				// stored for this id.
				if (storedSettingsFileVersion == -1){
					// First run
					storeSettingsVersion(newSettingsFileVersion);
				} else if (storedSettingsFileVersion < newSettingsFileVersion){
					// The settings file has been updated, so store the new one and load it again.
					storeSettingsVersion(newSettingsFileVersion);

					// Example: stored 3, file 5 stores 5 and reloads with allowForceLoad false; on
					// that pass stored and new are both 5, so it falls through to parsing. A
					// stored version above the file's also falls through.
					loadSettings(false);
					return;
				}

				apiSecret = settings.getString("apiSecret");
				
				// The boolean result is not checked; a failure there leaves whatever fields it
				// assigned before failing.
				applySettingsJson(settings);
			} catch (JSONException e) {
				Logger2.error("Error 112 - Could not parse Settings File. %s", e.getLocalizedMessage(), e);
			}

			try {
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
				// Defaults to false when the meta-data key is missing; when false, the initial
				// conversion mode is written as false before the enabled state is set.
				boolean sydalio_convert_placeholders = false;
				if(applicationInfo.metaData != null && applicationInfo.metaData.containsKey("SydalioConvertPlaceholders")) {
					sydalio_convert_placeholders = applicationInfo.metaData.getBoolean("SydalioConvertPlaceholders");
					Logger2.info("Sydalio Setting found: %s value: %s", "SydalioConvertPlaceholders", sydalio_convert_placeholders);
				}

				if (!sydalio_convert_placeholders){
					ALInternal.getInstance().writeInitialPlaceholderConversionMode(false);
				}

				//set conversion preference
				ALInternal.getInstance().setConvertPlaceholdersEnabled(sydalio_convert_placeholders);
			}
			catch (Exception e) {
			}

			// Example: the constructor pass (allowForceLoad true) skips conversion once
			// readInitialConvert returns true, while every reload with false runs it whenever
			// conversion is enabled.
			if (ALInternal.getInstance().getConvertPlaceholdersEnabled() && (!allowForceLoad || !ALInternal.getInstance().readInitialConvert()))
			{
				// runPlaceholderConversion closes and evicts every cached table, so later lookups
				// reopen them.
				if (runPlaceholderConversion()){
					Logger2.debug("Placeholder conversion runs successfully in all databases.");
					ALInternal.getInstance().writeInitialPlaceholderConversionMode(true);
				} else {
					Logger2.debug("Placeholder conversion runs failed.");
				}
			}

			// delete settings file if branch is set
			deleteSettingsFile();
			
			// hasBranch also counts the override, so this logs the override id instead of the
			// branch name whenever one was passed to the constructor.
			if(hasBranch()) {
				Logger2.info("Branching is enabled.");
				if(branchOverrideId == null) {
					Logger2.info(String.format("Current branch name is %s, id: %s", branchName, branchId));
				} else {
					Logger2.info("Current branch override id is: " + branchOverrideId);
				}
			}
			
		} catch (FileNotFoundException fne) {
			// Thrown only by the FileInputStream constructor, in which case nothing from the file
			// was read.
			Logger2.error("Error 111 - Error reading Settings File. %s", fne.getLocalizedMessage(), fne);
		} finally {
			if (fileStream != null) {
				try {
					fileStream.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public Context context;

	/**
	 * With a null context it returns before any field is set, leaving preferences and
	 * availableLanguages null.
	 */
	public ALDatabase(Context context, boolean isBranchEnabled, @Nullable String branchName) {
		if (context == null) {
			return;
		}
		this.context = context;

		// The value passed as branchName becomes the override id only when branching is enabled.
		this.branchOverrideId = isBranchEnabled ? branchName : null;

		this.preferences = new PreferenceHelper(context).getPreferences();

		// Must exist before loadSettings, because applySettingsJson adds file names to it.
		availableLanguages = new HashSet<>();

		loadSettings(true);
		
		// Recovery is only tried after an error-free unpack with at least one table still cached,
		// and only if one of those tables is not ready.
		if(SettingsArchive.lastResult != SettingsArchive.ArchiveResult.NO_ERROR ||
				languageTables.isEmpty()) {
			return;
		}

		boolean needsRecovery = false;
		for (LanguageTable table: languageTables.values()) {
			if(!table.isReady()) {
				needsRecovery = true;
				break;
			}
		}
		if(needsRecovery) {
			recoverFromCorruptCache();
		}
	}

	/**
	 * Streams a server JSON object into the tables. Flag fields are applied only when "__v" comes
	 * first and is newer than settingsVersion, and group entries only when the server group
	 * version beats the stored one. Any parse error logs and returns false after the reader is
	 * closed. On success it removes table files for languages missing from "data" and adds the
	 * remaining file names to availableLanguages.
	 */
	@Override
	public boolean parseResponse(JsonReader reader) throws IOException {
		// One converter per call, used on "v" and "d" values only while placeholder conversion is
		// enabled.
		PlaceholderConverter placeholderConverter = new PlaceholderConverter();

		Logger2.verbose("parsing Server response...");

		// Shadows the field; it gathers the language codes under "data" for removeStaleLanguages.
		// With no "data" object it stays empty, so every table file in the directory is deleted.
		ArrayList<String> availableLanguages = new ArrayList<String>();

		// This return comes before the try, so the finally block that closes the reader does not
		// run for null.
		if (reader == null) {
			Logger2.verbose("Empty Response");
			return false;
		}

		long entryCount = 0;
		try {
			reader.expect(JsonToken.BEGIN_OBJECT);
			boolean baseLanguageExists = false;
			boolean containsVersion = false;
			boolean isNewFlagValid = false;
			while (reader.hasNext()) {
				String name = reader.nextName();
				if (name.equals("__v")) {
					try {
						int version = reader.nextInt();
						// Example: settingsVersion 4 and "__v" 5 sets 5 and lets the flags below
						// be applied; "__v" 4 keeps them skipped with skipValue.
						if (settingsVersion < version) {
							settingsVersion = version;
							isNewFlagValid = true;
						}
					} catch (IOException ex) {
						Logger2.error("Error 113 - Missing Version Info.", ex);
						return false;
					}
					containsVersion = true;
				} else {
					if (name.equals("baseLanguage")) {
						if (containsVersion) {
							if (isNewFlagValid) {
								try {
									baseLanguage = reader.nextString();
								} catch (IOException ex2) {
									Logger2.error("Error 114 - Missing Baselanguage.", ex2);
									return false;
								}
								baseLanguageExists = true;
							} else {
								reader.skipValue();
							}
						} else {
							// Handled fields met before "__v" throw here, ending in Error 122;
							// unhandled names are skipped whether or not a version was read.
							throw new IOException("Trying to parse app data/fields without reading version!");
						}
					} else {
						if(name.equals("masterLanguage")) {
							// fallback for baseLanguage
							if (containsVersion) {
								// Used only when baseLanguage was not read yet; a "baseLanguage"
								// arriving after "masterLanguage" still overwrites it, because
								// that branch does not check baseLanguageExists.
								if (isNewFlagValid && !baseLanguageExists) {
									try {
										baseLanguage = reader.nextString();
									} catch (IOException ex2) {
										Logger2.error("Error 115 - Missing Baselanguage.", ex2);
										return false;
									}
									baseLanguageExists = true;
								} else {
									reader.skipValue();
								}
							} else {
								throw new IOException("Trying to parse app data/fields without reading version!");
							}
						} else {
							if (name.equals("collectMissingEnabled")) {
								if (containsVersion) {
									if (isNewFlagValid) {
										try {
											collectMissingEnabled = reader.nextBoolean();
										} catch (IOException ex2) {
											Logger2.error("Error 116 - Missing collectMissingEnabled.", ex2);
											return false;
										}
									} else {
										reader.skipValue();
									}
								} else {
									throw new IOException("Trying to parse app data/fields without reading version!");
								}
							} else {
								if (name.equals("draftModeEnabled")) {
									if (containsVersion) {
										if (isNewFlagValid) {
											try {
												draftModeEnabled = reader.nextBoolean();
											} catch (IOException ex2) {
												Logger2.error("Error 117 - Missing draftModeEnabled.", ex2);
												return false;
											}
										} else {
											reader.skipValue();
										}
									} else {
										throw new IOException("Trying to parse app data/fields without reading version!");
									}
								} else if (name.equals("branches")) {
									if (containsVersion) {
										try {
											// Branches are replaced regardless of whether the
											// version is newer; objects lacking either "_id" or
											// "name" are dropped. The list lock is held while it
											// is cleared and refilled.
											synchronized (branches)
											{
												branches.clear();
												reader.expect(JsonToken.BEGIN_ARRAY);
												while (reader.hasNext()) {
													reader.expect(JsonToken.BEGIN_OBJECT);

													String id = null, branchName = null;

													while (reader.hasNext()) {
														String bName = reader.nextName();

														if (bName.equals("_id")) {
															id = reader.nextString();
														}

														else if (bName.equals("name")) {
															branchName = reader.nextString();
														}
														else {
															reader.skipValue();
														}
													}

													if (id != null && branchName != null) {
														branches.add(new Branch(id, branchName));
													}
													reader.expect(JsonToken.END_OBJECT);
												}
											}
											reader.expect(JsonToken.END_ARRAY);
										} catch (IOException ex2) {
											Logger2.error("Error 117 - Missing branches.", ex2);
											return false;
										}
									} else {
										throw new IOException("Trying to parse app data/fields without reading version!");
									}
								} else {
									// Expected shape: data → language → group → {"version",
									// "entries"}, with each entry {"v", "d"}.
									if (name.equals("data")) {
										if (containsVersion) {
											Logger2.verbose("Parsing entry data...");
											try {
												reader.expect(JsonToken.BEGIN_OBJECT);
												while (reader.hasNext()) {
													String language = reader.nextName();
													Logger2.verbose("Parsing language: '%s'", language);

													availableLanguages.add(language);
													// Opens or creates the table for every language in
													// the response, even if none of its groups end up
													// rewritten.
													LanguageTable languageTable = languageTable(language, true);

													reader.expect(JsonToken.BEGIN_OBJECT);
													while (reader.hasNext()) {
														String group = reader.nextName();
														Logger2.verbose("Parsing group: '%s'", group);
														try {
															
															
															reader.expect(JsonToken.BEGIN_OBJECT);
															// -1 forces a rewrite; it stays -1 when all groups
															// are to be overwritten.
															int regVersion = -1;
															
															boolean hasVersion = false;
															int groupVersion = -1;
															while (reader.hasNext()) {
																String currentName = reader.nextName();
																if (currentName.equals("version")) {
																	groupVersion = reader.nextInt();
																	if (ALInternal.getInstance().shouldOverwriteAllGroups()) {
																		regVersion = -1; // overwrite all
																	} else {
																		regVersion = groupVersion(group, language);
																	}
																	
																	hasVersion = true;
																} else if (currentName.equals("entries")) {
																	if (hasVersion) {
																		// Example: stored group version 2 and server 3
																		// rewrites the group; server 2 or lower skips its
																		// entries. "entries" before "version" throws at
																		// Error 120.
																		if (regVersion < groupVersion) 
																		{
																			try {
	
																				synchronized (languageTable) {
	
																					// beginUpdate, addGroup, the addEntry calls and
																					// endUpdate run under the table's own lock, the same
																					// lock the lookup methods take.
																					languageTable.beginUpdate();
																					languageTable.addGroup(group, groupVersion);
	
																					reader.expect(JsonToken.BEGIN_OBJECT);
	
																					while (reader.hasNext()) {
																						String key = reader.nextName();
																						try {
																							reader.expect(JsonToken.BEGIN_OBJECT);
																							// v is the value and d the draft as the code uses
																							// them; cv and cd stay null unless conversion is
																							// enabled.
																							String v = null, d = null, cv = null, cd = null;
																							while (reader.hasNext()) {
																								String token = reader.nextName();
																								if (token.equals("v")) {
																									v = reader.nextString();
																									if (ALInternal.getInstance().getConvertPlaceholdersEnabled()) {
																										cv = placeholderConverter.convert(v);
																									}
																								} else if (token.equals("d")) {
																									d = reader.nextString();
																									if (ALInternal.getInstance().getConvertPlaceholdersEnabled()) {
																										cd = placeholderConverter.convert(d);
																									}
																								} else {
																									reader.skipValue();
																								}
																							}
																							reader.expect(JsonToken.END_OBJECT);
	
																							// Entries are added even when "v" or "d" was
																							// missing, with null in that slot.
																							languageTable.addEntry(key, v, d,  cv, cd);
	
																							entryCount++;
																						} catch (IOException exInner) {
																							Logger2.error("Error 118 - Error parsing entry content. Error: %s", exInner, exInner);
																							return false;
																						} 
																					}
	
																					reader.expect(JsonToken.END_OBJECT);
																					languageTable.endUpdate();
	
																				} // end lock
	
																			} catch (IOException exInner) {
																				Logger2.error("Error 119 - Error parsing entries. Error: %s", exInner, exInner);
																				return false;
																			} 
																			catch (Exception e) {
																				Logger2.error("Error 119a - Error parsing entries. Error: %s", e, e);
																				return false;
																			}
	
																			Logger2.verbose("Entries parsed so far: %s", entryCount);
																		} else {
																			reader.skipValue();
																		}
																	} else {
																		throw new IOException("Trying to parse entries without reading groupVersion!");
																	}
																} else {
																	reader.skipValue();
																}
															}
	
															reader.expect(JsonToken.END_OBJECT);
														} catch (IOException exInner2) {
															Logger2.error("Error 120 - Error parsing groups. Error: %s", exInner2, exInner2);
															return false;
														} 
													}
													reader.expect(JsonToken.END_OBJECT);
												}
												reader.expect(JsonToken.END_OBJECT);
											} catch (IOException exInner3) {
												Logger2.error("Error 121 - Error parsing languages. Error: %s", exInner3, exInner3);
												return false;
											}
										} else {
											throw new IOException("Trying to parse app data/fields without reading version!");
										}
									} else {
										reader.skipValue();
									}
								}
							}
						}
					}
				}

			}
			reader.expect(JsonToken.END_OBJECT);

			if (baseLanguageExists) {
				// Makes sure a table object exists for the base language even when "data" did not
				// mention it.
				languageTable(baseLanguage, true);
			}
		} catch (IOException e1) {
			Logger2.error("Error 122 - Error parsing response. Error: %s", e1, e1);
			return false;
		} finally {
			Logger2.verbose("Entries parsed in total: %s", entryCount);
			// Runs on every exit from the try, including the returns inside it.
			reader.close();
		}
		removeStaleLanguages(availableLanguages);

		File dbDirFile = new File(databaseDirPath());
		if (!dbDirFile.exists()) {
			dbDirFile.mkdirs();
		}

		// Rebuilds availableLanguages from the files left after stale ones were removed.
		File[] files = dbDirFile.listFiles();
		assert files != null;
		
		for(File inFile : files)
		{
			String fileName = inFile.getName();
			// The language is the name up to the first dot, e.g. "en-US.sqlite" gives "en-US".
			String newFileName = fileName.substring(0, fileName.indexOf('.'));
			this.availableLanguages.add(newFileName);
		}
		
		return true;
	}
	
	public static String deletedLanguageKey(String languageCode){
		return String.format("%s_%s", deletedLanguagesPrefix, languageCode);
	}


	/**
	 * Uses databaseDirPath, so with a branch (including an override) the tables come from the
	 * branch directory.
	 */
	public LanguageTable languageTable(String language, boolean createIfNotExists) {
		return openLanguageTable(language, createIfNotExists, databaseDirPath());
	}

	/**
	 * Returns the cached table, or creates one when createIfNotExists is set or its file exists;
	 * otherwise null. Example: ("fr", false, dir) with no fr.sqlite returns null and caches
	 * nothing. Because the key is the language only, a table first opened for one dir is returned
	 * for later calls with another.
	 */
	public LanguageTable openLanguageTable(String language, boolean createIfNotExists, String dir) {
		synchronized(languageTables){
			LanguageTable languageTable = languageTables.get(language);
			if(languageTable == null){
				String formattedDirName = databaseFilePattern(dir);

				File file = new File(String.format(formattedDirName, language));

				if(createIfNotExists || file.exists())
				{
					File dirFile = new File(dir);
					if(!dirFile.exists()) {
						if(!dirFile.mkdirs()) {
							// Returns null if the directory cannot be created, which callers treat
							// as no table.
							return null;
						}
					}

					// The table is told whether a branch is active when it is created.
					languageTable = new LanguageTableFactory().create(String.format(formattedDirName, language), hasBranch());
					languageTables.put(language, languageTable);
				}
				else
				{
					return null;
				}
			}
			return languageTable;
		}
	}

	/**
	 * Reads an entry without creating a table and returns null when the language has none. On
	 * EntryNotFoundException it runs recovery and retries itself; once recovery refuses, the
	 * result stays null.
	 */
	@Override
	public TranslationEntry entryWithKey(String keyPath, String language) {
		if (keyPath == "mealSwap.error.chatText") {
			Logger2.verbose("SydalioHF, entryWithKey ALDatabase 742 lang: " + language);
		}
		TranslationEntry result = null;
		LanguageTable languageTable = languageTable(language, false);
		if (languageTable != null) {
			synchronized (languageTable) {
				try {
					result = languageTable.getEntry(keyPath);
				} catch (EntryNotFoundException e) {
					if(recoverFromCorruptCache()) {
						result = entryWithKey(keyPath, language);
					}
				}
			}
		}
		
		if (keyPath == "mealSwap.error.chatText") {
			Logger2.verbose("SydalioHF, entryWithKey ALDatabase returning: " + result);
		}

		return result;
	}

	/**
	 * Same lookup and recovery pattern as entryWithKey, returning only the value string.
	 */
	@Override
	public String valueWithKey(String key, String language) {
		String result = null;
		LanguageTable languageTable = languageTable(language, false);
		if (languageTable != null) {
			synchronized (languageTable) {
				try {
					result = languageTable.getValue(key);
				} catch (EntryNotFoundException e) {
					if (recoverFromCorruptCache()) {
						result = valueWithKey(key, language);
					}
				}
			}
		}
		if (key == "mealSwap.error.chatText") {
			Logger2.verbose("SydalioHF valueWithKey final value: " + result);
		}
		return result;
	}

	/**
	 * Returns -1 when there is no table or recovery is exhausted; parseResponse then treats any
	 * server group version above -1 as newer and rewrites the group.
	 */
	@Override
	public int groupVersion(String group, String language) {
		int result = -1;
		LanguageTable languageTable = languageTable(language, false);
		if (languageTable != null) {
			synchronized (languageTable) {
				try {
					result = languageTable.getGroupVersion(group);
				} catch (EntryNotFoundException e) {
					if(recoverFromCorruptCache()) {
						return groupVersion(group, language);
					}
				}
			}
		}
		return result;
	}


	/**
	 * Returns null when the language has no table; otherwise the map comes from the table.
	 */
	@Override
	public HashMap<String, String> entriesForLanguage(String language) {
		HashMap<String,String> results = null;
		LanguageTable languageTable = languageTable(language, false);
		if (languageTable != null) {
			synchronized (languageTable) {
				try {
					results = languageTable.getEntries();
				} catch (EntryNotFoundException e) {
					if(recoverFromCorruptCache()) {
						return entriesForLanguage(language);
					}
				}
			}
		}
		return results;
	}
	
	@Override
	public boolean hasLanguage(String language) {
		// Reflects only file names collected after parsing, not the tables cached in memory.
		return this.availableLanguages.contains(language);
	}

	@Override
	public String getSettingsId() {
		return settingsId;
	}

	@Override
	public int getSettingsVersion() {
		return settingsVersion;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	public final String databaseDirPath() {
		// Uses getBranchId, so an override wins; with no branch this is the settings id directory,
		// the same as settingsDbPath.
		return settingsDir.getAbsolutePath() + "/" + (hasBranch() ? getBranchId() : settingsId);
	}

	public final String settingsDbPath() {
		// Always the settings id directory, even when a branch is active; deleteSettingsFile
		// removes it in that case.
		return settingsDir.getAbsolutePath() + "/" + settingsId;
	}
	
	public final String databaseFilePattern(String dir) {
		// %s is replaced by the language code, e.g. dir + "/de.sqlite".
		return dir + "/%s.sqlite";
	}
	
	public final String branchDirPath() {
		// Reads the branchId field and ignores branchOverrideId, so applySettingsJson writes here
		// while lookups follow databaseDirPath.
		return settingsDir.getAbsolutePath() + "/" + (branchId == null ?settingsId : branchId);
	}	
	public final void storeSettingsVersion(int version) {
		SharedPreferences.Editor prefsEditor = preferences.edit();
		// The key uses branchId whenever hasBranch is true, and commit writes synchronously before
		// loadSettings reloads.
		prefsEditor.putInt(String.format(ALDatabase.settingsVersionKeyFormat, hasBranch() ? branchId : settingsId), version);
		prefsEditor.commit();
	}

	public final void removeStaleLanguages(ArrayList<String> availableLanguages) {
		File dbDirFile = new File(databaseDirPath());
		File[] files = dbDirFile.listFiles();
		if (files == null) {
			return;
		}

		for (File inFile : files) {
			String fileName = inFile.getName();
			// Takes the name up to the first dot as the language code.
			String language = fileName.substring(0, fileName.indexOf('.'));


			if (!availableLanguages.contains(language)) {
				//mark the language as deleted so we do not test if the file is corrupted, and clear the cache forever
				markLanguageDeleted(language);

				// The file is deleted and the code removed from the field set, while the local
				// list passed in is left unchanged.
				inFile.delete();
				this.availableLanguages.remove(language);
			} else {
				//if we find the language on the server we undo the deleted mark
				markLanguageAvailable(language);
			}
		}
	}

	/*
	 *
	 * @param language to be checked
	 */
	public static boolean isLanguageDeleted(Context context, String language){
		// A stored 1 means marked deleted; a missing key reads as 0, which counts as available.
		SharedPreferences preferences = new PreferenceHelper(context).preferences;
		int isDeleted = preferences.getInt(deletedLanguageKey(language), 0);
		boolean languageDoesNotExistOnServer = isDeleted == 1;

		return languageDoesNotExistOnServer;
	}

	public final void markLanguageAvailable(String language) {
		SharedPreferences.Editor prefsEditor = preferences.edit();
		// Writing 0 clears a deleted mark left by an earlier response.
		prefsEditor.putInt(deletedLanguageKey(language), 0);
		prefsEditor.commit();
	}

	public final void markLanguageDeleted(String language) {
		Logger2.verbose("Marking language as deleted as it does not exist on the dash: " + language);
		SharedPreferences.Editor prefsEditor = preferences.edit();
		prefsEditor.putInt(deletedLanguageKey(language), 1);
		prefsEditor.commit();
	}
	
	
	/**
	 * Drops cached tables and language codes, clears the settings directory and reloads with
	 * allowForceLoad false, which also reruns placeholder conversion when enabled. It returns true
	 * whenever a reload was attempted, whatever its outcome, and false once retryCount passes 2.
	 */
	public final boolean recoverFromCorruptCache() {
		if(this.retryCount > 2) {
			return false;
		}
		
		Logger2.warning("There was an error with the cached database! Clearing cache and trying again...");
		
		languageTables.clear();
		
		this.availableLanguages.clear();

		SettingsArchive.clear(settingsDir.getPath(), true);
		loadSettings(false);
		
		this.retryCount++;
		
		return true;
	}
	
	public final int getStoredSettingsVersion(){
		// Must be read after branchId is set so the same key as storeSettingsVersion is used; -1
		// means nothing stored.
		String settingsIdOrBranchId = hasBranch() ? branchId : settingsId;
		String preferenceKey = String.format(settingsVersionKeyFormat, settingsIdOrBranchId);
		return preferences.getInt(preferenceKey, -1);
	}

	public final boolean runPlaceholderConversion() {
		boolean success = true;
		// Each available language with an openable table is checked with isUsable, then closed and
		// evicted, so the result is false if any table was unusable while all of them still end up
		// closed.
		for (String language : availableLanguages) {
			LanguageTable languageTable = languageTable(language, false);
			if(languageTable == null){
				continue;
			}
			if(!languageTable.isUsable()){
				success = false;
			}
			languageTable.close();
			languageTables.remove(language);
		}
		return success;
	}

	public final boolean deleteSettingsFile() {
		// Only with a branch: clears the settings id directory and then deletes it if it still
		// exists, returning that delete result; otherwise false.
		if (hasBranch()) {
			File settingsDbFile = new File(settingsDbPath());
			if (settingsDbFile.exists()) {
				SettingsArchive.clear(settingsDbPath(), true);
				if (settingsDbFile.exists()) {
					return settingsDbFile.delete();
				}
			}
		}
		return false;
	}


	@Override
	public boolean isCollectMissingEnabled() {
		return this.collectMissingEnabled;
	}


	@Override
	public boolean isDraftModeEnabled() {
		return this.draftModeEnabled;
	}


	@Override
	public String getBaseLanguage() {
		return baseLanguage;
	}

	@Override
	public boolean hasBranch() {
		// True when either the override or the branchId from the settings file is set.
		return getBranchId() != null;
	}

	@Override
	public @NonNull List<Branch> getBranches() {
		// Returns the same list that parseResponse clears and refills while holding its lock.
		return branches;
	}
	
	@Override
	@Nullable
	public String getBranchId() {
		// The override id, when present, replaces the branch id from the settings file.
		return branchOverrideId != null ? branchOverrideId : branchId;
	}

	@Override
	public String getApiSecret() {
		return apiSecret;
	}
	
	/**
	 * Applies a settings object from app.sydalio. An empty object means nothing changed and
	 * counts as success. Any missing required field fails before languages are written, although
	 * fields assigned earlier keep their new values.
	 */
	public boolean applySettingsJson(org.json.JSONObject json)
	{
		// A null object counts as failure and changes nothing.
		if (json == null)
			return false;
		
		if (json.length() == 0) {
			Logger2.verbose("App Info up to date.");
			return true;
		}
		
		
		try {
			// Overwrites settingsVersion with the file's "__v", which is also the version given to
			// the "main" group below.
			settingsVersion = json.getInt("__v");
		} catch (JSONException e) {
			Logger2.error("Error 123 - Missing Version Info.", e);
			return false;
		}
		
		// baseLanguage fallback to masterLanguage
		try {
			// Falls back to "masterLanguage"; with neither present the method fails before any
			// flags are read.
			baseLanguage = json.getString("baseLanguage");
		} catch (JSONException e) {
			try {
				baseLanguage = json.getString("masterLanguage");
			} catch (JSONException e1) {
				Logger2.error("Error 124 - Missing Baselanguage.", e);
				return false;
			}
		}
		
		try {
			collectMissingEnabled = json.getBoolean("collectMissingEnabled");
		} catch (JSONException e) { 
			Logger2.error("Error 125 - Missing collectMissingEnabled.", e);
			return false;
		}
		

		try {
			draftModeEnabled = json.getBoolean("draftModeEnabled");
		} catch (JSONException e) {
			Logger2.error("Error 126 - Missing draftModeEnabled.", e);
			return false;
		}

		// Example: with an override set but no "branchId" in the JSON, getString throws and the
		// method fails with Error 126a before any languages are written.
		if(json.has("branchId") || hasBranch()) {
			try {
				branchId = json.getString("branchId");
			} catch (JSONException e) {
				Logger2.error("Error 126a - Missing currentBranch.", e);
				return false;
			}
		}		
		
		// Each language is {"name", "entrys": [{"key", "value", "draft"}]}; all its entries go
		// into one group "main". Languages with a missing or empty "entrys" array are skipped.
		if(json.has("languages"))
		{
			try {
				PlaceholderConverter placeholderConverter = new PlaceholderConverter();
				JSONArray languages = json.getJSONArray("languages");
				for(int i = 0; i < languages.length(); i++)
				{
					JSONObject language = languages.getJSONObject(i);
					String langCode = language.getString("name");
					JSONArray entries = language.optJSONArray("entrys");

					if(entries != null && entries.length() > 0)
					{
						// Opens the table in branchDirPath, creating it, and fills it under the
						// table's lock.
						LanguageTable languageTable = openLanguageTable(langCode, true, branchDirPath());
						synchronized (languageTable) {
							languageTable.beginUpdate();
							languageTable.addGroup("main", settingsVersion);
							
							for (int j = 0; j < entries.length(); j++) {
								JSONObject entry = entries.getJSONObject(j);

								String key,v,d,cv,cd;
								
								// Any field that is missing or not a string becomes null instead
								// of failing the whole language.
								try {
									key = entry.getString("key");
								} catch (JSONException e) {
									key = null;
								}

								try {
									v = entry.getString("value");
								} catch (JSONException e) {
									v = null;
								}

								try {
									d = entry.getString("draft");
								} catch (JSONException e) {
									d = null;
								}

								try {
									// The converter runs only while conversion is enabled;
									// otherwise cv and cd stay null.
									cv = ALInternal.getInstance().getConvertPlaceholdersEnabled() ? placeholderConverter.convert(entry.getString("value")) : null;
								} catch (JSONException e) {
									cv = null;
								}

								try {
									cd = ALInternal.getInstance().getConvertPlaceholdersEnabled() ? placeholderConverter.convert(entry.getString("draft")) : null;
								} catch (JSONException e) {
									cd = null;
								}

								languageTable.addEntry(key, v, d, cv, cd);
							}
							
							languageTable.endUpdate();
						}
					}
				}
			} catch (JSONException e) {
				Logger2.error("Error 127 - Error parsing languages. Error: %s", e.getLocalizedMessage(), e);
				return false;
			}
		}

		// Records each table file in branchDirPath as an available language, using the name up to
		// its first dot.
		File branchDirFile = new File(branchDirPath());
		File[] files = branchDirFile.listFiles();
		
		assert files != null;
		
		for(File inFile : files)
		{
			String fileName = inFile.getName();
			String newFileName = fileName.substring(0, fileName.indexOf('.'));
			Logger2.verbose("setting up available languages : " + newFileName);
			availableLanguages.add(newFileName);
		}
		
		
		return true;
	}

}
