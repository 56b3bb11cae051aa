/*
 * Shows the user's full name and a card number from the arguments in a fixed-size dialog.
 * onCreateView inflates the layout, wires up the close icon and fills the views from the
 * arguments. onStart sizes the window to 80% of the screen and stops taps outside the dialog from
 * cancelling it. The card number is shown masked, with only its last four characters passed
 * through Utility.maskLastDigit, while the full number is encoded as a CODE_128 barcode image.
 */
package com.obrelia.mplframework.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * Shows the user's digitized card with its masked number and barcode.
 * <p>
 * Use the {@link DigitizedCardDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class DigitizedCardDialogFragment extends DialogFragment implements View.OnClickListener {
    private TextView mCouponNumber;
    private Dialog mPopUpDialog;
    /**
     * Arguments captured in onCreateView. When they are null, getDataFromBundle leaves every view
     * untouched, including the user name.
     */
    private Bundle mBundle;
    private TextView mUserName;
    private ImageView mCouponBarCodeIv;

    public DigitizedCardDialogFragment() {
        // Required empty public constructor
    }


    public static DigitizedCardDialogFragment newInstance(Bundle bundle) {
        DigitizedCardDialogFragment fragment = new DigitizedCardDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View view) {
        // Dismisses only a dialog that exists and is showing. Clicks on any other view are
        // ignored.
        if (view.getId() == R.id.close_image) {
            if (mPopUpDialog != null && mPopUpDialog.isShowing()) {
                mPopUpDialog.dismiss();
            }

        }
    }

    private void getDataFromBundle() {
        if (mBundle != null) {
            if (!TextUtils.isEmpty(FirstFuelApplication.getInstance().getFullName())) {
                mUserName.setText(FirstFuelApplication.getInstance().getFullName());
            }
            if (!TextUtils.isEmpty(mBundle.getString("COUPON_NUMBER"))) {
                String couponNumber = mBundle.getString("COUPON_NUMBER");
                // Requires at least four characters. For example, 6301234567 yields 4567, which
                // goes through maskLastDigit and is then prefixed with four asterisks.
                String couponNumberSubstring = couponNumber.substring(couponNumber.length() - 4);
                mCouponNumber.setText(String.format("****%s", Utility.maskLastDigit(couponNumberSubstring)));/*showing only last 4 digit of Card number*/
                try {
                    // Encodes the full, unmasked number into a 1100 by 200 pixel barcode. A
                    // WriterException is logged and leaves the image view without a barcode.
                    Bitmap bitmap = Utility.generateBarcodeAsBitmap(couponNumber, BarcodeFormat.CODE_128, 1100, 200);
                    mCouponBarCodeIv.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }

            }

        }

    }

    private void initUI(View mainView) {
        mCouponNumber = mainView.findViewById(R.id.coupon_number_tv);
        mUserName = mainView.findViewById(R.id.user_name);
        ImageView closeIV = mainView.findViewById(R.id.close_image);
        closeIV.setOnClickListener(this);
        mCouponBarCodeIv = mainView.findViewById(R.id.coupon_barcode_iv);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPopUpDialog = (Dialog) getDialog();

        if (mPopUpDialog != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Uses 80% of the display in each direction. For example, 1080x2340 gives 864x1872,
            // with the int cast truncating any fraction.
            int height = (int) (displayMetrics.heightPixels * .8);
            int width = (int) (displayMetrics.widthPixels * .8);
            mPopUpDialog.getWindow().setLayout(width, height);
            mPopUpDialog.getWindow().setGravity(Gravity.CENTER);
            mPopUpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Applied on every start, so taps outside the dialog never cancel it; only the close
            // icon or other dismiss paths remove it.
            mPopUpDialog.setCanceledOnTouchOutside(false);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.digitized_card_layout, container, false);
        // initUI must run before getDataFromBundle, because getDataFromBundle writes to the views
        // that initUI binds.
        mBundle = this.getArguments();
        initUI(mainView);
        getDataFromBundle();
        return mainView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
