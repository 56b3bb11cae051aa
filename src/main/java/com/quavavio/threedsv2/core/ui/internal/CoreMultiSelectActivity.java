/*
 * Shows a multi-select challenge with one checkbox per option in the response's
 * challengeSelectInfo array. The Next button sends the checked option keys, joined by commas, to
 * challengeSelect. Each checkbox carries its option key as its tag and its display text as its
 * label. The selection survives recreation as that same comma-joined string under
 * "challenge_selected": onSaveInstanceState writes it, and onCreate reads it into savedSelection
 * before populateCheckBoxes rebuilds the boxes and re-checks any matching key. updateView rebuilds
 * the list on the UI thread for each new response.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.UiCustomization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreMultiSelectActivity extends BaseChallengeActivity {
    private static final Logger log = Logger.getLogger(CoreMultiSelectActivity.class);

    /**
     * Holds comma-joined option keys restored from saved state, and stays null when the activity
     * started fresh. It is only assigned in onCreate, so later rebuilds through updateView also
     * re-check keys found in it.
     */
    private String savedSelection = null;

    /**
     * Only populateCheckBoxes adds children here, and it adds only CheckBoxes; the casts in
     * getSelectedValues and getCheckBoxes depend on that.
     */
    private LinearLayout checkboxLayout;

    /**
     * Joins the tags of the checked boxes in layout order, separated by commas with no spaces. For
     * example, options a, b and c with a and c checked give "a,c", and none checked gives an empty
     * string.
     */
    private String getSelectedValues() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < checkboxLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkboxLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(checkBox.getTag().toString());
            }
        }

        return sb.toString();
    }

    /**
     * Rebuilds the option list from the current response. If getting the array throws, the old
     * boxes stay because removeAllViews has not run yet. A JSON error inside the loop leaves only
     * the boxes added before it. Either way the error is only logged.
     */
    private void populateCheckBoxes() {
        try {
            updateCommonChallengeViews();

            Button resendButton = findViewById(R.id.resendCodeButton);
            resendButton.setVisibility(View.GONE);

            String submitButtonLabel = getFromRes("submitAuthenticationLabel");

            Button nextButton = findViewById(R.id.nextButton);
            if (TextUtils.isEmpty(submitButtonLabel)) {
                nextButton.setText(R.string.misdk_next_button);
            } else {
                nextButton.setText(submitButtonLabel);
            }

            JSONObject challengeResponse = this.challengeSession.getRes();

            JSONArray challengeSelectInfo = challengeResponse.getJSONArray("challengeSelectInfo");
            log.debug(challengeSelectInfo.toString());

            List checkedValues;
            if (TextUtils.isEmpty(savedSelection)) {
                checkedValues = new ArrayList();
            } else {
                // Splits on commas, so a saved "a,c" becomes the list [a, c], which is matched
                // against option keys below.
                String[] vals = TextUtils.split(savedSelection, ",");
                checkedValues = new ArrayList(Arrays.asList(vals));
            }

            UiCustomization customization = this.challengeSession.getUiCustomization();

            checkboxLayout.removeAllViews();

            // Every key of every array element becomes one checkbox. An element holding keys x and
            // y yields two boxes, tagged x and y, in the object's key iteration order.
            for (int i = 0; i < challengeSelectInfo.length(); i++) {
                JSONObject obj = challengeSelectInfo.getJSONObject(i);
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    CheckBox ch = new CheckBox(this);
                    customize(ch, customization.getLabelCustomization());
                    ch.setText(obj.getString(key));
                    ch.setTag(key);

                    // Matching is by key, not by label, because the saved string holds tags.
                    if (checkedValues.contains(key)) {
                        ch.setChecked(true);
                    }

                    checkboxLayout.addView(ch);
                }
            }
        } catch (JSONException e) {
            log.debug("Update view failed", e);
        }
    }


    protected void clickNextButton() {
        Button nextButton = findViewById(R.id.nextButton);
        nextButton.callOnClick();
    }

    /**
     * Returns the current checkboxes in layout order, typed as Object[].
     */
    protected Object[] getCheckBoxes() {
        List<CheckBox> checkBoxes = new ArrayList<>();
        for (int i = 0; i < checkboxLayout.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) checkboxLayout.getChildAt(i);
            checkBoxes.add(checkBox);
        }
        return checkBoxes.toArray();
    }

    @Override
    public int getUIType() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the layout is built because populateCheckBoxes, called at the end of
        // onCreate, consumes savedSelection.
        if (null != savedInstanceState) {
            try {
                savedSelection = savedInstanceState.getString("challenge_selected");
            } catch (Exception e) {
                log.debug("Restore selected failed", e);
            }
        }

        setContentView(R.layout.misdk_activity_challenge);

        setupToolbar();

        applyUiCustomization();

        checkboxLayout = findViewById(R.id.checkboxLayout);
        checkboxLayout.setVisibility(View.VISIBLE);

        Button nextButton = findViewById(R.id.nextButton);
        nextButton.setVisibility(View.VISIBLE);

        final CoreMultiSelectActivity activity = this;

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.debug("next");
                // Any exception from building or submitting the selection is logged and swallowed,
                // so a failed tap leaves the screen unchanged.
                try {
                    String sb = getSelectedValues();
                    activity.challengeSelect(sb);
                } catch (Exception e) {
                    log.debug("Challenge failed", e);
                }
            }
        });

        populateCheckBoxes();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            String sb = getSelectedValues();
            outState.putString("challenge_selected", sb);
        } catch (Exception e) {
            log.debug("Save selected failed", e);
        }
    }

    @Override
    public void updateView() {
        final CoreMultiSelectActivity activity = this;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.populateCheckBoxes();
            }
        });

        this.enableUIInteraction();
    }
}
