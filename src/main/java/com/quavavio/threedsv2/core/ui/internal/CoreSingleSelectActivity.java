/*
 * Shows a single-select challenge as a radio group built from the response's challengeSelectInfo
 * array, with one button per key across all its objects. Buttons get sequential ids from zero, the
 * option key as tag and the option value as text, and the first button is checked by default. Next
 * reads the checked button's tag and passes it to challengeSelect. No selection is saved across
 * recreation, so every rebuild resets the choice to the first option, including the rebuild
 * updateView posts to the UI thread.
 */
package com.quavavio.threedsv2.core.ui.internal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.UiCustomization;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreSingleSelectActivity extends BaseChallengeActivity {
    private static final Logger log = Logger.getLogger(CoreSingleSelectActivity.class);

    /**
     * Found in onCreate; populateRadioButtons, the Next listener and selectRadioButton all use it.
     */
    private RadioGroup radioGroup;

    /**
     * If getting the array throws, the old buttons stay because removeAllViews has not run yet. A
     * JSON error inside the loop leaves only the buttons added before it. Either way the error is
     * only logged.
     */
    private void populateRadioButtons() {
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

            UiCustomization customization = this.challengeSession.getUiCustomization();

            radioGroup.removeAllViews();

            // Counts buttons across all objects, so ids stay distinct when one object holds
            // several keys. For example, objects {a} and {b, c} give ids 0, 1 and 2.
            int counter = 0;
            for (int i = 0; i < challengeSelectInfo.length(); i++) {
                JSONObject obj = challengeSelectInfo.getJSONObject(i);
                Iterator it = obj.keys();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    RadioButton rb = new RadioButton(this);
                    customize(rb, customization.getLabelCustomization());
                    // Only the button with counter 0 starts checked, which gives a default choice.
                    rb.setChecked(counter == 0);
                    rb.setTag(key);
                    // These small sequential ids are what selectRadioButton and the Next listener
                    // use to find a button.
                    rb.setId(counter);
                    rb.setText(obj.getString(key));
                    radioGroup.addView(rb);
                    counter++;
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

    @Override
    public int getUIType() {
        return 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.misdk_activity_challenge);

        setupToolbar();

        applyUiCustomization();

        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.setVisibility(View.VISIBLE);

        Button nextButton = findViewById(R.id.nextButton);
        nextButton.setVisibility(View.VISIBLE);

        final CoreSingleSelectActivity activity = this;

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                log.debug("next");
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // With nothing checked, the group reports -1, which finds no view, so an empty
                // string is submitted.
                RadioButton checked = findViewById(selectedId);
                String selected = "";
                if (null != checked) {
                    selected = (String) checked.getTag();
                }
                activity.challengeSelect(selected);
            }
        });

        populateRadioButtons();
    }

    /**
     * The argument is a button id as assigned in populateRadioButtons, 0 for the first option.
     * RadioButton.toggle only checks an unchecked button. An unknown id yields null, and the
     * resulting exception is only logged.
     */
    protected void selectRadioButton(int text) {
        try {
            ((RadioButton) radioGroup.findViewById(text)).toggle();
        } catch (Exception ex) {
            log.debug("selectRadioButton failed");
        }
    }

    @Override
    public void updateView() {
        final CoreSingleSelectActivity activity = this;

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.populateRadioButtons();
            }
        });

        this.enableUIInteraction();
    }
}
