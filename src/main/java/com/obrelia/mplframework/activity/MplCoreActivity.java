/*
 * Base activity for the framework screens. onCreate can install a restarting crash handler and, on
 * API 35 and above, sets up edge-to-edge layout with system-bar padding. onResume checks for a
 * forced upgrade or maintenance mode and then refreshes config. It also builds strong-biometric
 * prompts for an activity or a fragment and keeps a fingerprintPromptShown flag, which the
 * FingerprintHelper receiver can set on whichever MplCoreActivity is current. The fingerprint
 * callbacks are empty defaults for subclasses.
 */
package com.obrelia.mplframework.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.UpDateConfigValues;
import com.obrelia.mplframework.exception.MplUncaughtExceptionHandler;
import com.obrelia.mplframework.utils.BioMetricUtils;
import com.obrelia.mplframework.utils.FingerPrintUtil;

import java.util.concurrent.Executor;

public abstract class MplCoreActivity extends AppCompatActivity implements FingerPrintUtil.BiometricCallback {

	private final String TAG = MplCoreActivity.class.getSimpleName();
	/**
	 * Reset to false before each biometric prompt, and written by FingerprintHelper through
	 * setPromptShown.
	 */
	private boolean fingerprintPromptShown;
	/**
	 * executor, biometricPrompt and promptInfo are rebuilt on every show call, so each prompt uses
	 * fresh instances.
	 */
	private Executor executor;
	BiometricPrompt biometricPrompt;
	BiometricPrompt.PromptInfo promptInfo;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs only when an SDK config exists and enables auto-restart. The process-wide default
		// handler is replaced each time any subclass is created.
		if (FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isEnableAutoRestart()) {
			Thread.setDefaultUncaughtExceptionHandler(new MplUncaughtExceptionHandler(this));
		}
		// VANILLA_ICE_CREAM is API 35.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			enableEdgeToEdge();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The upgrade check runs before the config refresh, so it reads the config values held
		// before this refresh call.
		forceUpgrade();
		updateAppConfigData();
	}

	public void updateAppConfigData() {
		UpDateConfigValues.updateConfigResponse();
	}

	public boolean isFingerprintPromptShown() {
		return fingerprintPromptShown;
	}

	public void setFingerprintPromptShown(boolean fingerprintPromptShown) {
		this.fingerprintPromptShown = fingerprintPromptShown;
	}

	protected boolean getLocationConsent() {
		int fineLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		int coarseLocationGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);

		return (fineLocationGranted == PackageManager.PERMISSION_GRANTED) || (coarseLocationGranted == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * An upgrade need takes priority over the splash/maintenance flag. Boolean.parseBoolean yields
	 * false for null or any text other than "true", ignoring case. Any exception is logged and
	 * swallowed, so onResume continues.
	 */
	public void forceUpgrade() {
		try {
			if (isAppUpgradeNeeded()) {
				String updateTitle = $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_upgrade_desc_text);
				FirstFuelApplication.getInstance().showForceUpgdradeDialog(updateTitle);
			} else {
				boolean isSplashed = Boolean.parseBoolean(ConfigManager.get("splashAndForceUpgrade", "isSplashed"));
				if (isSplashed) {
					callIntent();

				}
			}
		} catch (Exception e) {
			AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
		}
	}

	public void callIntent() {
		Intent intent = new Intent(this, MplServerDownActivity.class);
		// NEW_TASK with CLEAR_TASK removes the existing back stack, leaving the maintenance screen
		// as the task's only activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Sydalio.getString receives "" as the default value for both extras.
		intent.putExtra("App Maintenance Desc", Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_desc_text), ""));
		intent.putExtra("App Maintenance Title", Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_maintenance_title_text), ""));
		startActivity(intent);
	}

	/**
	 * Compares dotted versions part by part and only as far as the shorter one. Config 2.5.0
	 * against app 2.4.9 gives 2=2, then 5>4, so true. Config 2.5.1 against app 2.5 has its parts
	 * equal up to length 2, so false. A blank minimum, or any non-numeric part that throws, also
	 * gives false.
	 */
	private boolean isAppUpgradeNeeded() {
		String minappVersion = ConfigManager.get("splashAndForceUpgrade", "minimumAppVersion");
		final String appversionNumber = $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_version_number);
		String[] AppVersion = appversionNumber.split("\\.");
		String[] configAppVersion = null;
		if (!TextUtils.isEmpty(minappVersion)) {
			configAppVersion = minappVersion.split("\\.");
		}
		if (configAppVersion == null) {
			return false;
		}
		int len1 = AppVersion.length;
		int len2 = configAppVersion.length;
		int min = Math.min(len1, len2);
		try {
			for (int i = 0; i < min; i++) {
				int v1 = Integer.parseInt(configAppVersion[i]);
				int v2 = Integer.parseInt(AppVersion[i]);
				if (v1 > v2) {
					return true;
				} else if (v1 < v2) {
					return false;
				}
			}
			return false;
		} catch (Exception e) {
			AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
			return false;
		}
	}


	public void showFingerprintPopup() {
		FingerPrintUtil.Companion.getInstance().biometricAuthentication(this, true);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext($InternalALPlugin.wrap(newBase));
	}

	@Override
	public View onCreateView(@Nullable String name, @Nullable Context context, @Nullable AttributeSet attrs) {
		$InternalALPlugin.onCreateView(name, context, attrs);
		return super.onCreateView(name, context, attrs);
	}

	/**
	 * Reacts only to the action FINGERPRINT_ERROR_CANCELLED (any case) when it carries
	 * FINGERPRINT_PROMPT_SHOWN. The value goes to the current activity only if it is an
	 * MplCoreActivity, and is otherwise dropped.
	 */
	public static class FingerprintHelper extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase("FINGERPRINT_ERROR_CANCELLED")) {
				Bundle b = intent.getExtras();
				if (b != null && b.containsKey("FINGERPRINT_PROMPT_SHOWN")) {
					if(FirstFuelApplication.getInstance().getmCurrentActivity() instanceof MplCoreActivity){
						MplCoreActivity activity = (MplCoreActivity) FirstFuelApplication.getInstance().getmCurrentActivity();
						MplCoreActivity.setPromptShown(activity,b.getBoolean("FINGERPRINT_PROMPT_SHOWN"));
					}
				}
			}
		}
	}

	/**
	 * Static setter used by the receiver, which holds only the activity instance it fetched.
	 */
	static void setPromptShown(MplCoreActivity activity, boolean promptShown) {
		activity.fingerprintPromptShown = promptShown;
	}

	/**
	 * BioMetricUtils is the prompt's callback and forwards to this activity only if the activity
	 * implements BioMetricUtils.BiometricCallback. The main executor delivers results on the UI
	 * thread. With only BIOMETRIC_STRONG allowed, the builder requires the negative-button text,
	 * which is why the cancel label is set.
	 */
	public void showBiometricPopupForActivity() {
		setFingerprintPromptShown(false);
		BioMetricUtils biometricUtils = new BioMetricUtils(this);
		if (this instanceof BioMetricUtils.BiometricCallback) {
			biometricUtils.setBiometricCallback((BioMetricUtils.BiometricCallback) this);
		}
		FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(true);

		executor = ContextCompat.getMainExecutor(this);
		biometricPrompt = new BiometricPrompt(this,
		executor, biometricUtils);
		promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.fingerprint_text))
				.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
				.setNegativeButtonText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt))
				.build();

		biometricPrompt.authenticate(promptInfo);

	}

	/**
	 * Same steps as the activity variant, but the prompt is bound to the given fragment's
	 * lifecycle.
	 */
	public void showBiometricPopupForFragment(Fragment fragment) {
		setFingerprintPromptShown(false);
		BioMetricUtils biometricUtils = new BioMetricUtils(this);
		if (this instanceof BioMetricUtils.BiometricCallback) {
			biometricUtils.setBiometricCallback((BioMetricUtils.BiometricCallback) this);
		}
		FirstFuelApplication.getInstance().setmIsFingerprintPromptShown(true);

		executor = ContextCompat.getMainExecutor(this);
		biometricPrompt = new BiometricPrompt(fragment,
		executor, biometricUtils);
		promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle($InternalALPlugin.getStringNoDefaultValue(this, R.string.fingerprint_text))
				.setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
				.setNegativeButtonText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt))
				.build();

		biometricPrompt.authenticate(promptInfo);
	}

	/**
	 * The four fingerprint callbacks do nothing here; subclasses override the ones they need.
	 */
	@Override
	public void onFingerPrintSuccess() {
	}

	@Override
	public void onFingerPrintFailed() {
	}

	@Override
	public void onFingerPrintError() {
	}

	@Override
	public void onPasswordAuthentication() {
	}

	/**
	 * Pads the first content child by the system-bar insets. Left and right are added to the
	 * original padding, but top and bottom replace it. Returning CONSUMED stops the insets from
	 * reaching child views.
	 */
	private void applyInsetsToRoot() {
		ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
		// Returns silently if the content frame has no child yet, leaving the insets unhandled.
		if (root == null || root.getChildCount() == 0) return;
		View rootChild = root.getChildAt(0);
		if (rootChild == null) return;
		// Left and right padding are captured once, so repeated inset dispatches do not add up.
		// For example, with 16 of padding and a 24 inset, left stays at 40 and never grows to 64.
		final int initialPaddingLeft = rootChild.getPaddingLeft();
		final int initialPaddingRight = rootChild.getPaddingRight();

		ViewCompat.setOnApplyWindowInsetsListener(
				rootChild,
				(v, insets) -> {
					Insets systemBarInsets =
							insets.getInsets(WindowInsetsCompat.Type.systemBars());
					v.setPadding(
							systemBarInsets.left + initialPaddingLeft,
							systemBarInsets.top,
							systemBarInsets.right + initialPaddingRight,
							systemBarInsets.bottom
					);
					return WindowInsetsCompat.CONSUMED;
				});
		// Forces a dispatch now, because insets may already have been delivered before the
		// listener was attached.
		ViewCompat.requestApplyInsets(rootChild);
	}

	/**
	 * Subclasses call setContentView after super.onCreate, so posting to the decor view defers the
	 * insets setup until their layout child exists.
	 */
	private void enableEdgeToEdge() {
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		getWindow().getDecorView().post(() -> applyInsetsToRoot());
	}
}
