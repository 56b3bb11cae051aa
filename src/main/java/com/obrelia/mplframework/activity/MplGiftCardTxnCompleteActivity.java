/*
 * Shows a transaction-complete screen whose Done text in the header closes it with RESULT_OK and a
 * "GiftCard" extra set to true. On creation it sets the application's cardMerged flag, which
 * MplGiftCardFundUpdateActivity checks in onResume to reload its cards.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;

public class MplGiftCardTxnCompleteActivity extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_gift_card_txn_complete);
        initView();
        // Set as soon as the screen is created, before the user taps Done.
        FirstFuelApplication.getInstance().setCardMerged(true);
    }

    /**
     * Initialize all the UI components
     */
    private void initView() {
        TextView headerText = findViewById(R.id.header_text);
        headerText.setText($InternalALPlugin.
                getStringNoDefaultValue(getResources(), R.string.Transaction_Complete_txt));

        TextView mDoneButton = findViewById(R.id.header_right_txt);
        mDoneButton.setText($InternalALPlugin.
                getStringNoDefaultValue(this, R.string.payment_done_btn));

        mDoneButton.setVisibility(View.VISIBLE);
        mDoneButton.setOnClickListener(this);

    }

    /**
     * handle the click events
     *
     * @param v view
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // This true "GiftCard" extra with RESULT_OK is what MplGiftCardFundUpdateActivity checks
        // for request code 120 before reloading.
        intent.putExtra("GiftCard", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) { super.attachBaseContext($InternalALPlugin.wrap(newBase)); }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
