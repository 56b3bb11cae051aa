/*
 * Shows a looping video or GIF while fueling runs and drives two timers around it. When pay-inside
 * is off, onCreate binds the views and reads the intent, which may schedule a single send of the
 * authorised request for the global transaction id after the fuel_time_out delay. A CountDownTimer
 * of the authorization duration then closes the web socket. With pay-inside on, it shows a timeout
 * dialog that closes the screen. Otherwise it shows the polling text, starts polling and, after
 * the fueling timer plus 20 seconds, clears the application's handlers and opens the sorry screen.
 * onStop drops the pending send and onDestroy cancels the countdown.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.FuellingStatus;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplCustomVideoView;

import org.json.JSONObject;

/**
 * Activity to display fuelpump visuals
 */
public class MplNowFuelingActivity extends MplCoreActivity implements MediaPlayer.OnPreparedListener,
        View.OnTouchListener, View.OnScrollChangeListener {

    /**
     * False unless the intent says otherwise; while false, the pump number is taken from
     * preferences.
     */
    private boolean mIsFromPayInside;
    private TextView mPumpNumber;
    private TextView mHeaderText;
    private MplCustomVideoView mVideoView;
    private WebView mGifWebView;
    private LinearLayout llDummy;
    private RelativeLayout mVideoViewLyt;
    private CountDownTimer mCountDownTimer;
    private String siteName;
    private String globalTxId;

    //Polling status
    private TextView pollingMsg;

    /**
     * Created on the thread that constructs the activity, so the runnable runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    /**
     * Reads globalTxId when it runs, not when it is posted, and passes the JSON text of the
     * authorised request to transmitData; with no id it does nothing.
     */
    private final Runnable runnable = () -> {
        if(!TextUtils.isEmpty(globalTxId)) {
            JSONObject jsonObject = FirstFuelApplication.getInstance().getAuthorisedRequest(globalTxId);
            FirstFuelApplication.getInstance().transmitData(jsonObject.toString());
        }
    };

    private void getDataFromIntent() {

        Bundle bundle = getIntent().getExtras();
        // With no extras, no field is set and no send is scheduled.
        if (bundle != null) {
            if (bundle.containsKey("IS_FROM_PAYINSIDE")) {
                mIsFromPayInside = bundle.getBoolean("IS_FROM_PAYINSIDE");
            }

            if(bundle.containsKey("PUMP_NUMBER")) {
                mPumpNumber.setText(bundle.getString("PUMP_NUMBER"));
            }

            if (bundle.containsKey("station_name")) {
                siteName = bundle.getString("station_name");
                mHeaderText.setText(siteName);
            }

            if (bundle.containsKey("fuel_time_out")) {
                //Start polling once timer is finished
                String fuelTimeOut = bundle.getString("fuel_time_out");
                try {
                    // fuel_time_out is in seconds, so "30" schedules the send 30000 ms later; a
                    // value that is not a number is logged and nothing is scheduled.
                    int time = Integer.parseInt(fuelTimeOut);
                    initializeTimer(time * 1000);
                }catch (NumberFormatException ex){
                    AppLog.printLog("Exception", AppLog.getClassName(),
                            AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                }
            }

            // Read after the send is posted, which still works because the runnable only runs on a
            // later turn of the message loop, even with a zero delay.
            if (bundle.containsKey("globalTransactionId")) {
               globalTxId = bundle.getString("globalTransactionId");
            }

            // Outside pay-inside, the stored pump number replaces any PUMP_NUMBER extra set above.
            if (!mIsFromPayInside) {
                mPumpNumber.setText(PreferenceUtil.getInstance(this)
                    .getStringParam("PUMP_NUMBER"));
            }

        }
    }

    private int getScale() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Scales the page so that 1200 px fills the screen width, truncated to a whole percent; a
        // 1080 px wide display gives 90.
        return (int) (point.x / 1200.0 * 100.0);
    }

    private void initView() {


        mHeaderText = findViewById(R.id.header_text);
        pollingMsg = findViewById(R.id.first_pop_up);

        Utility.darkenStatusBar(this,R.color.notification_status_bar);
        // Product type 0 also makes the header_lyt background fully transparent when that view
        // exists in the layout.
        if (Utility.isProductType0()) {
            Utility.darkenStatusBar(this,R.color.notification_status_bar);
            RelativeLayout headerLyt = findViewById( R.id.header_lyt );
            if(null != headerLyt) {
                headerLyt.setBackgroundColor(0);
            }
        }

        ViewGroup headerLyt = findViewById(R.id.common_header);
        mPumpNumber = findViewById(R.id.fueling_pump_number);
        llDummy = findViewById(R.id.llDummy);
        mVideoViewLyt = findViewById(R.id.videoViewLyt);
        mVideoView = findViewById(R.id.video_view);
        mGifWebView = findViewById(R.id.gifWebView);

        // These product types and SDK product type 1 show the GIF; all others play the bundled
        // video.
        if ( Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeBene() || Utility.isProductTypeNorway() || FirstFuelApplication.getInstance().getSdkConfig().getProductType() == 1) {
            mGifWebView.setVisibility(View.VISIBLE);
            loadWeView(mGifWebView);
        } else {
            mVideoView.setVisibility(View.VISIBLE);
            playVideo();
        }
        if(null != headerLyt) {
            headerLyt.setBackground(ContextCompat.getDrawable(headerLyt.getContext(), R.drawable.transparent_bg));
        }
    }


    /*
    * Sends the authorised request once after the given delay*/
    private void initializeTimer(int time) {
        // Posts the send once; removeCallback cancels it if the screen stops first.
        handler.postDelayed(runnable, time);
    }

    private void showTimeOutErrorMessageWithZeroAmount(String message, String title){
        // The OK button closes the screen; no other button is supplied.
        DialogInterface.OnClickListener signOutListener = (dialogInterface, i) ->finish();
        DialogUtils.showAlert(this, title, message, $InternalALPlugin.getStringNoDefaultValue(this,
                R.string.global_ok_btn_txt), signOutListener, null, null,
                R.style.alertDialogThemeCustom);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void loadWeView(WebView webView) {
        // The WebView is made inert: not clickable, disabled, with no scrollbars or over-scroll,
        // and onScrollChange keeps it at the origin.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.app_bkg_color));
        webView.setPadding(0, 0, 0, 0);
        webView.setInitialScale(getScale());
        webView.setClickable(false);
        webView.setEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.setOnTouchListener(this);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setOnScrollChangeListener(this);

        // Night mode in the current configuration selects the night GIF asset; otherwise the day
        // asset loads.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES) {
            webView.loadUrl("file:///android_asset/gif_speed_100_3_night.gif");
        } else {
            webView.loadUrl("file:///android_asset/gif_speed_100_3_day.gif");
        }

        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // This listener replaces the one set above, so every touch is consumed, not only moves.
        webView.setOnTouchListener((v, event) -> true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    public void displayPollingText(){
        // Records the timer event for analytics and reveals the polling message.
        AnalyticsTracker.get().nowFuellingScreenTimer();
        pollingMsg.setVisibility(View.VISIBLE);
    }

    private void playVideo() {
        try {
            // Points at the raw now_fuelling resource inside this package.
            Uri uri = Uri.parse("android.resource://" + getPackageName()
                    + "/" + R.raw.now_fuelling);
            mVideoView.setMediaController(null);
            mVideoView.setVideoURI(uri);
            mVideoView.requestFocus();
            mVideoView.start();
            // Listeners are attached after start; onPrepared sets looping and hides llDummy 200 ms
            // later.
            mVideoView.setOnPreparedListener(this);
            // Returning true marks the error as handled, so MediaPlayer does not go on to the
            // completion callback; only llDummy is hidden.
            mVideoView.setOnErrorListener((mp, what, extra) -> {
                llDummy.setVisibility(View.GONE);
                return true;
            });

        } catch (Exception ex) {
            // Any exception while setting up playback switches to the GIF instead.
            showWebViewOnException(ex);
        }
    }

    /**
     * Left empty so the back key cannot leave the screen while fueling runs.
     */
    @Override
    public void onBackPressed() {
        // disabled back buttons
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pay-inside uses its own layout and skips initView and getDataFromIntent, so in that mode
        // the view fields stay unbound and no send is scheduled.
        if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
            setContentView(R.layout.activity_payinside_fuelling);
            if (Utility.isProductType0()) {
                Utility.darkenStatusBar(this,R.color.notification_status_bar);
            }
        } else {
            setContentView(R.layout.activity_now_fueling_lyt);
        }

        if (!AppFlagHolder.getInstance().isPayInsideEnabled()) {
            // initView must run first, because getDataFromIntent writes into mPumpNumber and
            // mHeaderText, which initView binds.
            initView();
            getDataFromIntent();
        }
        AnalyticsTracker.get().nowFuellingScreen();
        CommonUtils.updateMWise(this, "FuellingEvent", null);


       // Ticks every second but acts only on finish, after Config.getAuthorizationTimer() ms.
       mCountDownTimer =  new CountDownTimer(Config.getAuthorizationTimer(), 1000) {
           @Override
           public void onTick(long millisUntilFinished) {

           }

           @Override
           public void onFinish() {
                FirstFuelApplication.getInstance().closeWebSocketConnection(true);

                if(AppFlagHolder.getInstance().isPayInsideEnabled()) {
                    showTimeOutErrorMessageWithZeroAmount($InternalALPlugin.getStringNoDefaultValue(MplNowFuelingActivity.this, R.string.pay_inside_timeout),
                                     $InternalALPlugin.getStringNoDefaultValue(MplNowFuelingActivity.this, R.string.request_timeout));
                }else {
                    displayPollingText();
                    // Records POLLING_STARTED under FUEL_STATUS, then marks the first poll before
                    // starting the polling call.
                    PreferenceUtil.getInstance(MplNowFuelingActivity.this).saveStringParam("FUEL_STATUS", FuellingStatus.POLLING_STARTED.toString());
                    FirstFuelApplication.getInstance().setFirstTimePoll(true);
                    FirstFuelApplication.getInstance().callingPoolingApi();
                    // Unless it is removed from the application's fueling handler first, this runs
                    // Config.getFuelingTimer() plus 20000 ms after the countdown ends (for example
                    // 80000 ms with a 60000 ms fueling timer), clears the application and
                    // polling-check handlers and replaces this screen with the sorry screen.
                    FirstFuelApplication.getInstance().getmFuelingTimeHandler().postDelayed(() -> {
                        FirstFuelApplication.getInstance().removeAllHandlers();
                        if(FirstFuelApplication.getInstance().getCheckPollingTimerHandler() !=null) {
                            FirstFuelApplication.getInstance().getCheckPollingTimerHandler().removeCallbacksAndMessages(null);
                        }
                        Intent noStationsFoundIntent = new Intent(MplNowFuelingActivity.this, MplSorryScreenActivity.class);
                        noStationsFoundIntent.putExtra("station_name", siteName);
                        // Passes the AUTHORIZE_GCO_WEBSOCKET preference along as a boolean.
                        noStationsFoundIntent.putExtra("From Guest Checkout Flow",
                                PreferenceUtil.getInstance(MplNowFuelingActivity.this).getBooleanParam("AUTHORIZE_GCO_WEBSOCKET"));
                        startActivity(noStationsFoundIntent);
                        finish();
                    }, Config.getFuelingTimer() + 20000);
                }

           }
       };
       // Started in both modes; onDestroy cancels it so onFinish cannot fire after the screen is
       // gone.
       mCountDownTimer.start();

    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        if(null != mCountDownTimer) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Acts only outside pay-inside, which is the mode where initView can start the video.
        if (!AppFlagHolder.getInstance().isPayInsideEnabled()) {
            mediaPlayer.setLooping(true);
            llDummy.postDelayed(() -> llDummy.setVisibility(View.GONE), 200);
        }
    }

    /**
     * Logs the exception and replaces the video area with the GIF WebView.
     */
    private void showWebViewOnException(Exception ex) {
        AppLog.printLog("Exception", AppLog.getClassName(),
                AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        llDummy.setVisibility(View.GONE);
        mVideoViewLyt.setVisibility(View.GONE);
        mGifWebView.setVisibility(View.VISIBLE);
        loadWeView(mGifWebView);
    }

    @Override /*Called when webView is scrolled*/
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Jumps back to the origin on any scroll so the GIF never moves.
        mGifWebView.scrollTo(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Drops a pending authorised-request send; if the screen stops before the delay ends,
            // that send does not happen.
            removeCallback();
        } catch (Exception e) {
            AppLog.printLog("Exception", AppLog.getClassName(),
                    AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes only move events; it applies only until loadWeView installs a listener that
        // consumes every touch.
        return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
    }

    public void removeCallback(){
        if(null != handler)
            handler.removeCallbacks(runnable);
    }
}
