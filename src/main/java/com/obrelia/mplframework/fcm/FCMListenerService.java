/*
 * Receives Firebase Cloud Messaging callbacks and turns them into local notifications or
 * push-token uploads. onMessageReceived collects a subject and body from the message. It reads the
 * data keys first, then lets the notification block override them, or, when there is no
 * notification block, parses a JSON string from the data map. Only when both values are non-empty
 * does it call sendNotification, which creates the channel and posts a tappable notification that
 * opens the base activity. onNewToken stores the token and uploads it when a network is present
 * and a user id and auth token are stored.
 */
package com.obrelia.mplframework.fcm;

import android.app.ActivityOptions;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.model.fcm.FCMResponse;
import com.obrelia.mplframework.model.fcm.Gcm;
import com.obrelia.mplframework.model.pushtoken.UpdatePushTokenRequest;
import com.obrelia.mplframework.network.manager.session.SessionTokenNetworkManager;
import com.obrelia.mplframework.network.manager.session.UpdatePushTokenResponseListener;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

/**
 * <h1>FCMListenerService</h1>
 * <p>This is an instance of FirebaseMessagingService which handles the FCM service of the app</>
 *
 */
public class FCMListenerService extends FirebaseMessagingService implements UpdatePushTokenResponseListener {

    /**
     * Posts one notification per call: the subject is used as the title and also picks the icon,
     * and messageBody fills both the short text and the expanded text.
     */
    private void sendNotification(String messageBody, String subject) {
        Intent intent = new Intent(this,MplBaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The current time cast to int (its low 32 bits) is both the PendingIntent request code
        // and the notification id, so each call gets a new id instead of replacing the previous
        // notification.
        int requestCode = (int)System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android targets;
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with the same request code
        // already exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ActivityOptions options = ActivityOptions.makeBasic();
        // From Android 14 on, these options explicitly allow background activity start; the
        // intent itself is sent only when the user taps the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        // A null or empty subject leaves the title empty, and the builder then sets no content
        // title.
        String title = "";
        if(!TextUtils.isEmpty(subject)){
            title = subject;
        }
        int iconId = R.drawable.ic_launcher;
        // Only a subject equal to "Vat Receipt", ignoring case, swaps the small icon; the large
        // icon stays the launcher bitmap.
        if(!TextUtils.isEmpty(subject) && subject.equalsIgnoreCase("Vat Receipt")){
            iconId = R.drawable.email_icon;
        }
        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // The channel and the builder must use this same id, or the notification is not attached
        // to the channel created below.
        final String CHANNEL_ID = $InternalALPlugin.getStringNoDefaultValue(this, R.string.notification_channel_id);
        final int importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, $InternalALPlugin.getStringNoDefaultValue(this, R.string.notification_name), importance);
        mChannel.setDescription("MY_NOTIFICATION_CHANNEL_DISCRIPTION");
        // This runs on every notification; creating a channel whose id already exists does not
        // reset the user's settings for that channel.
        mNotificationManager.createNotificationChannel(mChannel);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(iconId)
                .setLargeIcon(bitMap)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if(!TextUtils.isEmpty(title)){
            notificationBuilder.setContentTitle(title);
        }
        notificationBuilder.setFullScreenIntent(null, false);
        // The expanded style shows the whole messageBody, because the single-line content text may
        // be cut short.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle(notificationBuilder);
        bigText.bigText(messageBody);
        notificationBuilder.setStyle(bigText);
        mNotificationManager.notify(requestCode, notificationBuilder.build());
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        AppLog.printLog("fcm", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "onMessageReceived");
        // Check if message contains a data payload.

        String subject = "";
        String messageBody = "";
        // A null message, or one with neither data nor notification, skips parsing; both values
        // stay empty and nothing is posted.
        if ((remoteMessage != null) && ((remoteMessage.getData() != null) || (remoteMessage.getNotification() != null))) {
            if (!TextUtils.isEmpty(remoteMessage.getFrom())) {
                AppLog.printLog("NOTIFICATION_FROM", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), remoteMessage.getFrom());
            }
            if (!TextUtils.isEmpty(remoteMessage.getCollapseKey())) {
                AppLog.printLog("NOTIFICATION_CollapseKey", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), remoteMessage.getCollapseKey());
            }
            if (!TextUtils.isEmpty(remoteMessage.getMessageType())) {
                AppLog.printLog("NOTIFICATION_MessageType", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), remoteMessage.getMessageType());
            }
            //{"subject": "Password Changed Successfully.", "message":"Dear Customer, Your Password changed successfully."}
            Map<String, String> data = remoteMessage.getData();
            // String.valueOf turns a null value stored under "subject" into the text "null", which
            // is non-empty and so counts as a subject later.
            if ((data != null) && (data.size() > 0) && data.containsKey("subject")) {
                String subtitle = data.get("subject");
                subject = String.valueOf(subtitle);
                AppLog.printLog("NOTIFICATION_SUBJECT", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), subject);
            }
            // The message value is not wrapped, so a null here stays null and TextUtils.isEmpty
            // treats it as empty.
            if ((data != null) && (data.size() > 0) && data.containsKey("message")) {
                String message = data.get("message");
                messageBody = message;
                AppLog.printLog("NOTIFICATION_Message", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), messageBody);
            }
            if(remoteMessage.getNotification() != null) {
                // The notification block replaces the data values only when both title and body
                // are non-null; if either is null, the data values stand.
                if ((remoteMessage.getNotification().getBody() != null) && (remoteMessage.getNotification().getTitle() != null)) {
                    messageBody = remoteMessage.getNotification().getBody();
                    subject = remoteMessage.getNotification().getTitle();
                }
            }else{
                try{
                    // Takes whichever value the data map yields first as JSON; an empty map throws
                    // an index exception that the catch below swallows.
                    String json = String.valueOf(Objects.requireNonNull(remoteMessage.getData()).values().toArray()[0]);
                    if(!TextUtils.isEmpty(json)){
                        FCMResponse pushResponse = GsonUtil.fromJson(json, FCMResponse.class);
                        // At least two Gcm entries are required and the second (index 1) is used;
                        // a list of one entry leaves subject and body unchanged.
                        if((pushResponse != null) && (pushResponse.getGcm() != null) &&(pushResponse.getGcm().size() > 1)){
                            Gcm gcm = pushResponse.getGcm().get(1);
                            if(gcm != null){
                                // A Gcm without a notification throws here and lands in the catch,
                                // keeping the earlier values.
                                messageBody = gcm.getNotification().getBody();
                                subject = gcm.getNotification().getTitle();
                            }
                        }
                    }
                }catch (Exception e){
                    // Payloads that cannot be parsed are ignored
                }
            }
        }

        // Both values must be non-empty; for example, a data payload with only "message" and no
        // "subject" posts nothing.
        if(!TextUtils.isEmpty(messageBody)&& !TextUtils.isEmpty(subject)) {
            // The first Vat Receipt push sets the application flag; later ones skip this block but
            // still post a notification.
            if (subject.equalsIgnoreCase("Vat Receipt") && !FirstFuelApplication.getInstance().isVatReceiptAvailable()) {
                AppLog.printLog("pushSubject", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), subject);
                AppLog.printLog("pushMessage", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), messageBody);
                FirstFuelApplication.getInstance().setVatReceiptAvailable(true);
            }
            sendNotification(messageBody, subject);
        }
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // A null or empty token is ignored. Otherwise the token is saved under FCM_TOKEN before
        // the network check, so it is kept even when the upload is skipped.
        if((token != null) && !token.isEmpty()) {
            String userId = PreferenceUtil.instance().getStringParam("USER_ID");
            String token_id = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
            UpdatePushTokenRequest request = new UpdatePushTokenRequest();
            request.setDeviceToken(token);
            PreferenceUtil.instance().saveStringParam("FCM_TOKEN", token);

            if (Utility.isNetworkAvailable(FirstFuelApplication.getInstance())) {
                // The stored user id and auth token are compared with the literal text "null",
                // ignoring case, and the upload runs only when neither matches.
                if (!userId.equalsIgnoreCase("null") && !token_id.equalsIgnoreCase("null")) {
                    SessionTokenNetworkManager.updatePushToken(FirstFuelApplication.getInstance(), userId, token_id, request, FCMListenerService.this);
                }
            } else {
                // With no network, only an alert is shown; no upload is attempted and nothing here
                // retries it.
                Utility.showAlertMessage(FirstFuelApplication.getInstance(), $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.network_error_prompt2));
            }
            AppLog.printLog("fcm_Refreshed_token:", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), token);
        }

    }

    /**
     * Both upload callbacks are empty, so neither a success nor a failure of the token upload
     * leads to any further action.
     */
    @Override
    public void onUpdatePushTokenResponse() {

    }

    @Override
    public void onUpdatePushTokenFailure() {

    }

}
