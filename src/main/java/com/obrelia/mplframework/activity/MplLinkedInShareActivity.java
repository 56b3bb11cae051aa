/*
 * Lets the user edit a text and post it to LinkedIn as an article share, then closes and hands the
 * caller a result code. initUI puts the cursor after the prefilled text and sends clicks on the
 * post button and the back button to onClick. Posting builds a JSON body from the stored
 * LINKED_IN_URN, the escaped edit text and string resources. The request goes out only when
 * LINKED_IN_ACCESS_TOKEN is stored, and the activity finishes with RESULT_OK from onResponse and
 * RESULT_CANCELED on failure or a missing token.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MplLinkedInShareActivity extends MplCoreActivity implements View.OnClickListener {
    private EditText mLinkedShareEditText;
    private static final String TAG = "MplLinkedInShareActivity";

    @Override
    protected void attachBaseContext(Context baseContext) {
        // The base context is replaced by the result of $InternalALPlugin.wrap before the
        // superclass attaches it.
        super.attachBaseContext($InternalALPlugin.wrap(baseContext));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.linkedin_share_lyt);
        initUI();
    }
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    private void initUI(){
        mLinkedShareEditText = findViewById(R.id.linkedin_share_header_tv);
        // Selecting at the text length places the cursor after any prefilled text.
        mLinkedShareEditText.setSelection(mLinkedShareEditText.getText().length());
        Button mPostToLinkedInButton = findViewById(R.id.likedin_post_btn);
        mPostToLinkedInButton.setOnClickListener(this);
        ImageButton shareBackBtn = findViewById(R.id.share_header_back_btn);
        shareBackBtn.setOnClickListener(this);
        shareBackBtn.setVisibility(View.VISIBLE);
        RelativeLayout headerlayout = findViewById(R.id.header_lyt);
        headerlayout.setBackgroundColor(ContextCompat.getColor(this, R.color.linked_in_post_btn_color));
    }

    @NonNull
    private String getLinkedInShareRequest() {
        // The stored URN is placed after "urn:li:person:" to form the author field.
        String mLinkedInUrn = PreferenceUtil.instance().getStringParam("LINKED_IN_URN");
        // the entered text is written as an escaped, quoted JSON string
        String shareText = new JsonPrimitive(mLinkedShareEditText.getText().toString()).toString();
        // shareText already carries its own quotes, so the "text": key has no quote after the
        // colon, unlike the description and title fields that wrap linkedin_share_first_txt in
        // literal quotes; for example input He said "hi" appears as "He said \"hi\"" in the body.
        String linkedInShareRequest = "{     \"author\": \"urn:li:person:" + mLinkedInUrn
                + "\",     \"lifecycleState\": \"PUBLISHED\",     \"specificContent\": {         \"com.linkedin.ugc.ShareContent\": {             \"shareCommentary\": {                 \"text\":"
                + shareText
                + "            },             \"shareMediaCategory\": \"ARTICLE\" ,          \"media\":[           {             \"status\":\"READY\",             \"description\":{             \"text\":\""
                + $InternalALPlugin.getStringNoDefaultValue(this, R.string.linkedin_share_first_txt)
                + "\"             },             \"originalUrl\":\""
                + $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_play_store_url)
                + "\",              \"title\":{                       \"text\":\""
                + $InternalALPlugin.getStringNoDefaultValue(this, R.string.linkedin_share_first_txt)
                + "\"                  }        }        ]      }    },     \"visibility\": {         \"com.linkedin.ugc.MemberNetworkVisibility\": \"CONNECTIONS\"     } }";
        return linkedInShareRequest;
    }
    /**
     * Method is used to share the entered text as a post on LinkedIn
     */
    private void shareViaLinkedIn() {
        // The full request is logged before the token check, even when nothing is then sent.
        String jsonRequest = getLinkedInShareRequest();
        AppLog.printLog("jsonRequest",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),jsonRequest);
        // The service is built with the LinkedIn-specific headers rather than the common ones.
        IServiceAPI shareService = UrlUtility.getServiceInstance(this, AppConstants.getLinkedInShareRequestHeaders());
        String accessToken = PreferenceUtil.instance().getStringParam("LINKED_IN_ACCESS_TOKEN");
        // With no stored token nothing is sent and the activity closes with RESULT_CANCELED.
        if(!TextUtils.isEmpty(accessToken)){
            // The token goes into the URL built by getLinkedInShareURl, and the JSON string is
            // parsed back into a JsonObject for the body; Gson throws JsonSyntaxException if the
            // string is not valid JSON.
            Call<JsonObject> sharePostObj = shareService.sharePostInLinkedIn(UrlUtility.getLinkedInShareURl(accessToken),
                    new JsonParser().parse(jsonRequest).getAsJsonObject());
            sharePostObj.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    if (response != null) {
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "sharePostCallsuccess");
                        // setResult must precede finish so the calling activity receives the code.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        setResult(RESULT_CANCELED);
                        finish();
                        AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "sharePostCallfailure");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    // Reached on transport or conversion failure; the caller gets RESULT_CANCELED
                    // and the error is logged.
                    setResult(RESULT_CANCELED);
                    finish();
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), t);
                    AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(),
                            AppLog.getLineNumber(), t.getLocalizedMessage());
                }
            });
        }else{
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent ifs; since the ids differ, one click runs at most one
        // branch.
        if(view.getId() == R.id.likedin_post_btn) {
            shareViaLinkedIn();
        }
        if(view.getId() == R.id.share_header_back_btn) {
            finish();
        }
    }
}
