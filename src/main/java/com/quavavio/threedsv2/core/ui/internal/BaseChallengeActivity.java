/*
 * Runs the shared part of every challenge screen. In onCreate it finds the challenge session named
 * by the intent's "challengeSessionId" extra and registers itself with it.
 * updateCommonChallengeViews fills the header, images, texts, whitelisting checkbox and an
 * expandable "why"/"expand" list from the session's response JSON, and applyUiCustomization styles
 * those views. The cancel action, the back-press dialog and the user actions all reach the
 * session's completion handler, and the user actions first disable UI interaction. Progress,
 * refresh and orientation flags are kept across recreation through the saved-instance bundle.
 * challengeSession is set in onCreate and the other methods use it without a null check, so they
 * depend on onCreate finding a session.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ButtonCustomization;
import com.quavavio.threedsv2.core.ToolbarCustomization;
import com.quavavio.threedsv2.core.UiCustomization;
import com.quavavio.threedsv2.core.internal.ChallengeCompletionHandler;
import com.quavavio.threedsv2.core.internal.ChallengeSession;
import com.quavavio.threedsv2.core.util.Settings;
import com.quavavio.threedsv2.core.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseChallengeActivity extends BaseActivity {

	/**
	 * One logger shared by the activity, its dialog listener and its inner adapter classes.
	 */
	final static Logger		logger			= Logger.getLogger(BaseChallengeActivity.class);

	/**
	 * Looked up once in onCreate. It stays null when no session matches the id, and the methods
	 * below dereference it anyway.
	 */
	protected ChallengeSession challengeSession;

	/**
	 * Assigned in updateCommonChallengeViews, so it stays null until that method first runs.
	 */
	protected ExpandableListView informationExpandableListView = null;

	/**
	 * Body rows for each group header. A header that has a title but no text gets no entry at all,
	 * and getChildrenCount treats that as zero children. Keys match by identity, because
	 * InformationItem does not override equals.
	 */
	private HashMap<InformationItem, List<InformationItem>> childrenByGroup;
	/**
	 * Group headers in display order: the "why" group first, then the "expandable" group, each
	 * only when its label is non-empty.
	 */
	private List<InformationItem> groups;
	/**
	 * Set to true in onPause, and also restored as true after any recreation, because
	 * onSaveInstanceState always stores true.
	 */
	protected boolean refreshUI = false;

	/**
	 * True only after recreation with a saved, non-zero orientation that differs from the current
	 * one. onPause clears it again.
	 */
	protected boolean orientationChanged = false;

	public abstract void updateView();

	public abstract int getUIType();

	/**
	 * Returns the string under name in the session's response JSON. It returns "" when the key is
	 * missing or when any exception occurs, for example a null response. Callers therefore treat
	 * an empty result as "absent".
	 */
	protected String getFromRes(String name) {
		String ret = "";
		try {
			JSONObject jo = challengeSession.getRes();
			if (jo.has(name)) {
				ret = jo.getString(name);
			}
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger.debug("onCreate");
		// The bundle is only present when the activity is being recreated, so these flags keep
		// their field defaults on a first launch.
		if (savedInstanceState != null) {
			showProgress = savedInstanceState.getBoolean("show_progress", false);
			refreshUI = savedInstanceState.getBoolean("refresh_ui", false);
			try {

				int ornow = getResources().getConfiguration().orientation;
				int orsaved = savedInstanceState.getInt("last_orientation", 0);

				// A saved 0 means the orientation was unknown and never counts as a change.
				// Example: saved 1 (portrait) and now 2 (landscape) gives true; saved 0 and now 2
				// gives false.
				orientationChanged = (orsaved != 0) && ornow != orsaved;
			} catch (Exception e) {
				logger.debug("orientation query failed. defaulting to not set.", e);
				orientationChanged = false;
			}
		}

		Intent startingIntent = getIntent();

		challengeSession = ChallengeSession.getSession(startingIntent.getStringExtra("challengeSessionId"));

		if (challengeSession != null) {
			// Lets the session reach the activity that is showing now. A recreated activity
			// registers itself again here.
			challengeSession.setCurrentMISDKActivity(this);
		}

	}

	/**
	 * Replaces the cancel menu item's view with an inflated layout that holds a real Button, so
	 * the button can be styled with the CANCEL customization. A tap on it goes through
	 * challengeCanceled, the same path as selecting the item.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.misdk_menu_challenge, menu);

		MenuItem cancelMenuItem = menu.findItem(R.id.cancel);

		ButtonCustomization buttonCustomization = challengeSession.getUiCustomization().getButtonCustomization(
				UiCustomization.ButtonType.CANCEL);

		LinearLayout cancelMenuItemView = (LinearLayout) View.inflate(getBaseContext(), R.layout.misdk_item_cancel,
				null);

		Button cancelButton = (Button) cancelMenuItemView.findViewById(R.id.button_cancel);

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseChallengeActivity.this.challengeCanceled();
			}
		});

		customize(cancelButton, buttonCustomization);

		ToolbarCustomization toolbarCustomization = challengeSession.getUiCustomization().getToolbarCustomization();

		// Runs after customize, so the toolbar's button text overrides whatever text the layout or
		// the button customization set.
		if (toolbarCustomization != null && toolbarCustomization.getButtonText() != null) {
			cancelButton.setText(toolbarCustomization.getButtonText());
		}

		cancelMenuItem.setActionView(cancelMenuItemView);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Handles selection of the cancel item when it shows without its action view, for example
		// from an overflow menu.
		if (id == R.id.cancel) {
			challengeCanceled();
			return true;
		}

		else {

			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * super is not called, so back never closes the screen directly. It only asks for
	 * confirmation. "Yes" calls the completion handler's challengeCanceled right here, without
	 * disabling UI interaction and without going through ChallengeHandlerTask, and it logs any
	 * failure. "No" only dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {

		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case DialogInterface.BUTTON_POSITIVE:

					try {
						challengeSession.getCompletionHandler().challengeCanceled();

					} catch (Exception e) {
						logger.debug("Challenge failed", e);
					}
					break;

				case DialogInterface.BUTTON_NEGATIVE:

					break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		Settings.getInstance().getResourceString("misdk_challenge_areyousure");
		// The message comes from the Settings resource strings, while the button labels are fixed
		// English text.
		builder.setMessage(Settings.getInstance().getResourceString("misdk_challenge_areyousure"))
				.setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
	}

	/**
	 * Must run after the content view holding R.id.toolbar has been set. The toolbar is styled
	 * before it becomes the support action bar, which then calls onCreateOptionsMenu.
	 */
	protected void setupToolbar() {
		final Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);

		customize(myToolbar, challengeSession.getUiCustomization().getToolbarCustomization());

		setSupportActionBar(myToolbar);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Marks that the screen has been paused, so later code can tell a resume from a first
		// display. Any pending orientation change is treated as already handled.
		refreshUI = true;
		orientationChanged = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores the progress view after a pause or after recreation, when a request was still
		// in progress.
		if (showProgress) {
			showProgressView();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("show_progress", this.showProgress);
		// Always true, so a recreated activity starts with refreshUI set.
		outState.putBoolean("refresh_ui", true);

		try {
			outState.putInt("last_orientation", getResources().getConfiguration().orientation);
		} catch (Exception e) {
			logger.debug("orientation query failed. defaulting to not set.", e);
			// Writes 0 when the query fails, which onCreate reads as "unknown, no change".
			outState.putInt("last_orientation", 0);
		}
	}

	/**
	 * Only changes the checkbox while it is visible. updateCommonChallengeViews hides it when the
	 * response has no whitelisting text. Failures are logged and ignored.
	 */
	protected void setWhitelistChecked(boolean checked) {
		try {
			CheckBox checkwhdf = (CheckBox) findViewById(R.id.whitelistingInfoText);
			if (checkwhdf != null && checkwhdf.getVisibility() == View.VISIBLE) {
				checkwhdf.setChecked(checked);
			}
		} catch (Exception e) {
			logger.debug("setWhitelistChecked(" + checked + ") failed", e);
		}
	}

	/**
	 * Unlike applyUiCustomization, this does not null-check views, so the layout must contain
	 * every id used here. The scroll to top is posted so that it runs after the new content has
	 * been laid out.
	 */
	protected void updateCommonChallengeViews() {
		ScrollView scrollView = (ScrollView) findViewById(R.id.challengeScrollView);
		scrollView.post(new Runnable() {
			public void run() {
				scrollView.scrollTo(0, 0);
			}
		});

		Bitmap issuerImageBitmap = challengeSession.getIssuerImage();
		Bitmap paymentSystemImageBitmap = challengeSession.getPaymentSystemImage();
		ImageView issuerImageImageView = (ImageView) findViewById(R.id.challengeIssuerImageImageView);
		if (issuerImageBitmap != null) {
			issuerImageImageView.setVisibility(View.VISIBLE);
			issuerImageImageView.setImageBitmap(issuerImageBitmap);
		} else {
			issuerImageImageView.setVisibility(View.GONE);
		}

		ImageView paymentSystemImageImageView = (ImageView) findViewById(R.id.challengePaymentSystemImageImageView);
		if (paymentSystemImageBitmap != null) {
			paymentSystemImageImageView.setVisibility(View.VISIBLE);
			paymentSystemImageImageView.setImageBitmap(paymentSystemImageBitmap);
		} else {
			paymentSystemImageImageView.setVisibility(View.GONE);
		}

		String challengeInformationHeader = getFromRes("challengeInfoHeader");
		TextView challengeInformationHeaderTextView = (TextView) findViewById(R.id.challengeInformationHeaderTextView);
		// Each text view is shown only when its response field is non-empty, and otherwise removed
		// from layout with GONE. The same pattern repeats for the fields below.
		if (TextUtils.isEmpty(challengeInformationHeader)) {
			challengeInformationHeaderTextView.setVisibility(View.GONE);
		} else {
			challengeInformationHeaderTextView.setVisibility(View.VISIBLE);
			challengeInformationHeaderTextView.setText(Util.replaceNewline(challengeInformationHeader));
		}
		String indicator = getFromRes("challengeInfoTextIndicator");

		ImageView challengeInformationTextImageView = (ImageView) findViewById(R.id.challengeInfoTextIndicator);
		// The indicator image is shown only for the exact value "Y"; anything else, including a
		// missing key (""), hides it.
		if (TextUtils.equals(indicator, "Y")) {
			challengeInformationTextImageView.setVisibility(View.VISIBLE);
		} else {
			challengeInformationTextImageView.setVisibility(View.GONE);
		}

		String challengeInformationText = getFromRes("challengeInfoText");
		TextView challengeInformationTextView = (TextView) findViewById(R.id.challengeInformationTextView);
		if (TextUtils.isEmpty(challengeInformationText)) {
			challengeInformationTextView.setVisibility(View.GONE);
		} else {
			challengeInformationTextView.setVisibility(View.VISIBLE);
			challengeInformationTextView.setText(Util.replaceNewline(challengeInformationText));
		}

		String challengeAdditionalInformationText = getFromRes("challengeAddInfo");
		TextView challengeAdditionalInformationTextView = (TextView) findViewById(R.id.challengeAdditionalInformationTextView);
		if (TextUtils.isEmpty(challengeAdditionalInformationText)) {
			challengeAdditionalInformationTextView.setVisibility(View.GONE);
		} else {
			challengeAdditionalInformationTextView.setVisibility(View.VISIBLE);
			challengeAdditionalInformationTextView.setText(Util.replaceNewline(challengeAdditionalInformationText));
		}

		String informationLabel = getFromRes("challengeInfoLabel");
		TextView informationLabelTextView = (TextView) findViewById(R.id.challengeInformationLabelTextView);
		if (TextUtils.isEmpty(informationLabel)) {
			informationLabelTextView.setVisibility(View.GONE);
		} else {
			informationLabelTextView.setVisibility(View.VISIBLE);
			informationLabelTextView.setText(Util.replaceNewline(informationLabel));
		}

		// The whitelisting text is the checkbox's own label. The same key decides whether
		// getWhitelistingDataEntry reports a value.
		String whitelistingInfoText = getFromRes("whitelistingInfoText");
		CheckBox textView = (CheckBox) findViewById(R.id.whitelistingInfoText);
		if (TextUtils.isEmpty(whitelistingInfoText)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(Util.replaceNewline(whitelistingInfoText));
		}

		informationExpandableListView = (ExpandableListView) findViewById(R.id.informationExpandableListView);

		String whyTitleString = getFromRes("whyInfoLabel");
		String whyText = getFromRes("whyInfoText");

		String expandableTtileString = getFromRes("expandInfoLabel");
		String expandableText = getFromRes("expandInfoText");

		// Both collections are rebuilt on every call. The adapter reads these fields directly at
		// render time, so they must be replaced before the new adapter is set.
		groups = new ArrayList<InformationItem>();
		childrenByGroup = new HashMap<InformationItem, List<InformationItem>>();

		// A group is added whenever its label exists, even without body text. In that case it has
		// no map entry and expands to nothing.
		if (!TextUtils.isEmpty(whyTitleString)) {
			InformationItem titleItem = new InformationItem(whyTitleString, "whyInformation");
			groups.add(titleItem);
			if (!TextUtils.isEmpty(whyText)) {
				List<InformationItem> whyTextList = new ArrayList<InformationItem>();
				whyTextList.add(new InformationItem(whyText, null));
				childrenByGroup.put(titleItem, whyTextList);
			}
		}

		if (!TextUtils.isEmpty(expandableTtileString)) {
			InformationItem titleItem = new InformationItem(expandableTtileString, "expandable");
			groups.add(titleItem);
			if (!TextUtils.isEmpty(expandableText)) {
				List<InformationItem> expandableTextList = new ArrayList<InformationItem>();
				expandableTextList.add(new InformationItem(expandableText, null));
				childrenByGroup.put(titleItem, expandableTextList);
			}
		}

		// Example: whyInfoLabel = "Why?" with whyInfoText present, and expandInfoLabel empty. That
		// gives one group with one child, and the list is shown.
		if (groups.size() > 0) {
			informationExpandableListView.setVisibility(View.VISIBLE);
			ExpandableListAdapterImpl informationExpandableListAdapter = new ExpandableListAdapterImpl();
			informationExpandableListView.setAdapter(informationExpandableListAdapter);
			informationExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, // if true, disable default action
						long id) {
					logger.debug("Group [" + groupPosition + "] selected");
					parent.getExpandableListAdapter().getGroup(groupPosition);

					// Returning false keeps the list's default expand/collapse behaviour.
					return false;
				}
			});

			informationExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
						long id) {

					logger.debug("Item group [" + groupPosition + "] [" + childPosition + "] selected");
					return false;
				}
			});
		} else {
			// The cast picks the ExpandableListView overload of setAdapter over the one inherited
			// for plain ListAdapter. With no groups, the listeners and adapter are cleared and the
			// list is removed from layout.
			informationExpandableListView.setAdapter((ExpandableListAdapter) null);
			informationExpandableListView.setOnGroupClickListener(null);
			informationExpandableListView.setOnChildClickListener(null);
			informationExpandableListView.setVisibility(View.GONE);
		}
	}

	/**
	 * One header or body row of the information list. text is what gets rendered. tag is
	 * "whyInformation" or "expandable" for headers and null for body rows.
	 */
	final class InformationItem {
		private String text;
		private String tag;
		@SuppressWarnings("unused")
		private boolean expanded;
		@SuppressWarnings("unused")
		private BaseChallengeActivity activity;

		public InformationItem(String text, String tag) {
			this.expanded = false;
			this.activity = BaseChallengeActivity.this;
			this.text = text;
			this.tag = tag;
		}

		public final String getText() {
			return this.text;
		}
	}

	/**
	 * Serves the outer activity's groups and childrenByGroup as they are at call time. It holds no
	 * copy of them.
	 */
	public class ExpandableListAdapterImpl extends BaseExpandableListAdapter {
		@SuppressWarnings("unused")
		private BaseChallengeActivity activity;

		public ExpandableListAdapterImpl() {
			this.activity = BaseChallengeActivity.this;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// Only called for positions below getChildrenCount, which is 0 for headers without a
			// map entry. Because of that, the null map value is never dereferenced here.
			return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids are just positions, which is consistent with hasStableIds returning false.
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {

			InformationItem listItem = (InformationItem) getChild(groupPosition, childPosition);

			// Inflates only when there is no recycled row. A reused row is restyled and gets new
			// text below.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(R.layout.misdk_challenge_information_list_item_layout, parent, false);
			}

			TextView textView = (TextView) convertView.findViewById(R.id.challengeInformationListItem);

			// Body rows use the label customization in its non-header form, and their text has
			// newlines converted by Util.replaceNewline.
			customize(textView, false, challengeSession.getUiCustomization().getLabelCustomization());

			textView.setText(Util.replaceNewline(listItem.getText()));

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			List<InformationItem> children = childrenByGroup.get(groups.get(groupPosition));
			if (children != null) {
				return children.size();
			} else {
				return 0;
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

			InformationItem listItem = (InformationItem) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(R.layout.misdk_challenge_information_list_group_layout, parent, false);
			}

			TextView textView = (TextView) convertView.findViewById(R.id.challengeInformationListHeader);
			customize(textView, false, challengeSession.getUiCustomization().getLabelCustomization());
			// Set after customize, so group headers always show in bold in the default family,
			// whatever typeface the customization set.
			textView.setTypeface(null, Typeface.BOLD);
			textView.setText(Util.replaceNewline(listItem.getText()));

			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Body rows are display-only and cannot be selected.
			return false;
		}

		@Override
		public void onGroupCollapsed(int groupPosition) {
			// Expand and collapse only log the position and defer to the base adapter.
			logger.debug("onGroupCollapsed [" + groupPosition + "]");
			super.onGroupCollapsed(groupPosition);
			InformationItem listItem = (InformationItem) groups.get(groupPosition);

		}

		@Override
		public void onGroupExpanded(int groupPosition) {
			logger.debug("onGroupExpanded [" + groupPosition + "]");
			super.onGroupExpanded(groupPosition);
			InformationItem listItem = (InformationItem) groups.get(groupPosition);

		}
	}

	/**
	 * Stays true while the session registry still returns a session for this id. It becomes false
	 * once the session has been removed from the registry.
	 */
	protected boolean isChallengeSessionActive() {
		return ChallengeSession.getSession(challengeSession.getID()) != null;
	}

	/**
	 * Returns "Y" or "N" from the checkbox only when the response has whitelisting text and the
	 * checkbox exists. It returns null otherwise, including after an exception.
	 */
	protected String getWhitelistingDataEntry() {
		try {
			String text = getFromRes("whitelistingInfoText");

			CheckBox checkwhdf = (CheckBox) findViewById(R.id.whitelistingInfoText);

			if (!TextUtils.isEmpty(text) && checkwhdf != null) {
				return checkwhdf.isChecked() ? "Y" : "N";
			}
		} catch (Exception e) {
			logger.debug("Error in getWhitelistingDataEntry", e);
		}
		return null;
	}

	/**
	 * Interaction is disabled before dispatch so that a second tap cannot submit twice. The
	 * array's first element is the entry and its second the whitelisting value. The array is built
	 * on the calling thread, so the checkbox is read at the moment of the tap.
	 */
	protected void challengeSelect(String selectedResponseInfo) {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeSelect(data, whitelisting);
			}
		}.execute(new String[]{selectedResponseInfo, getWhitelistingDataEntry()});
	}

	protected void challengeCodeEntered(String challengeDataEntry) {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeCodeEntered(data, whitelisting);
			}
		}.execute(new String[]{challengeDataEntry, getWhitelistingDataEntry()});
	}

	/**
	 * Cancel and resend carry no data, so both array elements are empty strings.
	 */
	protected void challengeCanceled() {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeCanceled();
			}
		}.execute(new String[]{"", ""});
	}

	protected void challengeResendCode() {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeResendCode();
			}
		}.execute(new String[]{"", ""});
	}

	/**
	 * Here the whitelisting value sits in the first slot, so dispatch's data argument is that
	 * value, which may be null, and it is what gets passed to challengeContinue.
	 */
	protected void challengeOobContinue() {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeContinue(data);
			}
		}.execute(new String[]{getWhitelistingDataEntry(), ""});
	}

	/**
	 * HTML challenges pass their form data as the only value and send no whitelisting entry.
	 */
	protected void challengeHtmlDataEntered(String htmlData) {
		disableUIInteraction();
		new ChallengeHandlerTask(challengeSession.getCompletionHandler()) {
			@Override
			final void dispatch(final ChallengeCompletionHandler base, final String data, final String whitelisting) {
				base.challengeHtmlDataEntered(data);
			}
		}.execute(new String[]{htmlData, ""});
	}

	/**
	 * Every lookup is null-checked, so subclasses whose layouts lack some of these views can still
	 * call this method.
	 */
	protected void applyUiCustomization() {
		UiCustomization uiCustomization = challengeSession.getUiCustomization();

		Button submit = (Button) findViewById(R.id.submitButton);

		if (submit != null) {
			customize(submit, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.SUBMIT));
		}

		Button continueButton = (Button) findViewById(R.id.continueButton);

		if (continueButton != null) {
			customize(continueButton, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.CONTINUE));
		}

		Button nextbutton = (Button) findViewById(R.id.nextButton);

		if (nextbutton != null) {
			customize(nextbutton, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.NEXT));
		}

		Button resendCodeButton = (Button) findViewById(R.id.resendCodeButton);

		if (resendCodeButton != null) {
			customize(resendCodeButton, uiCustomization.getButtonCustomization(UiCustomization.ButtonType.RESEND));
		}

		TextView challengeInformationHeaderTextView = (TextView) findViewById(R.id.challengeInformationHeaderTextView);

		if (challengeInformationHeaderTextView != null) {
			// Only the information header uses the header form of the label customization.
			customize(challengeInformationHeaderTextView, true, uiCustomization.getLabelCustomization());
		}

		TextView challengeInformationTextView = (TextView) findViewById(R.id.challengeInformationTextView);

		if (challengeInformationTextView != null) {
			customize(challengeInformationTextView, false, uiCustomization.getLabelCustomization());
		}

		TextView challengeAdditionalInformationTextView = (TextView) findViewById(R.id.challengeAdditionalInformationTextView);

		if (challengeAdditionalInformationTextView != null) {
			customize(challengeAdditionalInformationTextView, false, uiCustomization.getLabelCustomization());
		}

		TextView challengeInformationLabelTextView = (TextView) findViewById(R.id.challengeInformationLabelTextView);

		if (challengeInformationLabelTextView != null) {
			customize(challengeInformationLabelTextView, false, uiCustomization.getLabelCustomization());
	
			// Keeps the typeface from customize and adds bold, unlike the list headers, which
			// switch to the default family.
			challengeInformationLabelTextView.setTypeface(challengeInformationLabelTextView.getTypeface(), Typeface.BOLD);
		}

		CheckBox whitelistingInfoText = (CheckBox) findViewById(R.id.whitelistingInfoText);

		if (whitelistingInfoText != null) {
			// The checkbox goes through the two-argument customize overload with the label
			// customization.
			customize(whitelistingInfoText, uiCustomization.getLabelCustomization());
		}

	}
}
