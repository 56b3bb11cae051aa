/*
 * Shows the loyalty card for scanning. Card number and points balance come from the extras and are
 * shown as text, three views this screen does not use are hidden, and the card number without
 * whitespace is drawn as a square QR code half the screen width wide. The close icon finishes the
 * screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * Shows the loyalty card of the offers screen as a QR code for the cashier to scan, with the card
 * number ("loyaltyCard") and the points balance ("pointBalance") the offers screen showed.
 */
public class MplLoyaltyQRcodeActivity extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_qr_code);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        String cardNumber = getIntent().getStringExtra("loyaltyCard");
        // Either extra may be missing; TextView.setText(null) then shows empty text.
        String pointBalance = getIntent().getStringExtra("pointBalance");
        ((TextView) findViewById(R.id.qr_card_number_tv)).setText(cardNumber);
        ((TextView) findViewById(R.id.points_balance_tv)).setText(pointBalance);
        $InternalALPlugin.setText(findViewById(R.id.point_balance_tv), R.string.points_txt);
        $InternalALPlugin.setText(findViewById(R.id.use_qr_code_desc_tv), R.string.loyalty_qr_use_txt);
        // These three views of the layout are hidden here.
        for (int id : new int[]{R.id.balance_updated_tv, R.id.how_to_use_tv, R.id.points_tv}) {
            findViewById(id).setVisibility(View.GONE);
        }
        findViewById(R.id.close_iv).setOnClickListener(this);
        ImageView qrCode = findViewById(R.id.qr_code_iv);
        // Without a card number no code is drawn; the text views are still filled.
        if (!TextUtils.isEmpty(cardNumber)) {
            // On a screen 1080 pixels wide the code is 540 by 540 pixels.
            int size = getResources().getDisplayMetrics().widthPixels / 2;
            try {
                // Whitespace is removed only for the code, so "1234 5678" is encoded as "12345678"
                // while the text shows the number as given.
                Bitmap bitmap = CommonUtils.encodeAsBitmap(cardNumber.replaceAll("\\s", ""), BarcodeFormat.QR_CODE, size, size);
                qrCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                // A failed encoding is logged and leaves the image empty; the screen stays open.
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_iv) {
            finish();
            // push_down animates the closing screen, and no_anim leaves the screen below it still.
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
