/*
 * An AlertDialog that inflates the custom_progress_dialog layout when it is created. It shows the
 * message given to its constructor in that layout's text_message view.
 */
package com.obrelia.mplframework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.obrelia.mplframework.R;

public class CustomProgressDialog extends AlertDialog {

    private TextView mMessageTextView;
    private String mMessage;

    public CustomProgressDialog(Context context, String message) {
        super(context);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_progress_dialog);

        mMessageTextView = (TextView)findViewById(R.id.text_message);

        // A null or empty message leaves whatever text the layout defines.
        if (null != mMessage && !TextUtils.isEmpty(mMessage)) {
            mMessageTextView.setText(mMessage);
        }
    }
}
