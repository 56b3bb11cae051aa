/*
 * Puts linked HTML text from string resources into MplTextView instances and makes the links
 * clickable. Each method sets LinkMovementMethod, sets the text, and then removes link underlines
 * through CommonUtils.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplTextView;

public class HyperlinksUtils {

    public static void marketingTextHyperlink(Context context, MplTextView textView){
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Bene builds render the HTML resource directly with Html.fromHtml mode 1. Other builds
        // pass the privacy-policy variant through Utility.setHeaderText instead.
        if(Utility.isProductTypeBene()){
            textView.setText(Html.fromHtml($InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.acc_email_settings_cb_subtitle17),1));
        }else{
            Utility.setHeaderText(textView,context,$InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.acc_email_settings_cb_subtitle17_privacy_policy));
        }
        CommonUtils.removeUnderlineOfHyperlink(textView);
    }

    public static void termsConditionsHyperlink(Context context, MplTextView textView){
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml($InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.reg_form_terms_and_privacy_policy), 1));
        CommonUtils.removeUnderlineOfHyperlink(textView);
    }
}
