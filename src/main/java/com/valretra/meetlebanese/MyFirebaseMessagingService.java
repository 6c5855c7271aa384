/*
 * Turns incoming FCM data messages into system notifications. onMessageReceived reads
 * ChatPrivateActivity's static chat state to decide whether a chat is open, pulls nine string
 * fields from the payload, and passes them to sendNotification. sendNotification picks the target
 * screen from inp and the id, downloads the thumbnail, and posts on a channel named by the sound
 * flag. When the id is positive, scheduleJob queues MyJobService, but only if the chat is open and
 * the id matches the open partner. myid, hisid and ischaton are set in onMessageReceived before
 * scheduleJob reads them.
 */
package com.valretra.meetlebanese;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import library.UserFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String APP_PNAME = "com.valretra.meetlebanese";
    private static final String TAG = "MyFirebaseMsgService";
    public String myid = "0";
    public String hisid = "0";
    public boolean ischaton = true;
    ChatPrivateActivity chatact;
    UserFunctions userFunctions;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            try {
                Map<String, String> params = remoteMessage.getData();
                // Wrapping the map lets getString throw JSONException for any missing key, which
                // drops the whole message. A non-integer NotifID, inp, sound or badge throws
                // NumberFormatException, which this catch does not handle.
                JSONObject json = new JSONObject(params);
                myid = ChatPrivateActivity.iduser;
                hisid = ChatPrivateActivity.hisid;
                ischaton = true;
                // The chat counts as open only when ChatPrivateActivity has a user id and is not
                // marked stopped.
                if (myid == null || ChatPrivateActivity.activityStopped) {
                    ischaton = false;
                }

                String message = json.getString("message");
                String username = json.getString("title");
                String thumb = json.getString("thumb");
                String sound = json.getString("sound");
                String badge = json.getString("badge");
                String NotifID = json.getString("NotifID");
                String inp = json.getString("inp");
                String app = json.getString("app");
                String website = json.getString("w");
                sendNotification(message, username, sound, badge, thumb, NotifID, inp, app, website);
                // For example, NotifID "17" while the open chat's hisid is "17" schedules a job;
                // "0" or a negative id never reaches scheduleJob.
                if(Integer.parseInt(NotifID)>0) {
                    MyFirebaseMessagingService.this.scheduleJob(NotifID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        remoteMessage.getNotification();
    }

    /**
     * Called when a new FCM registration token is generated.
     */
    @Override
    public void onNewToken(String token) {
        sendRegistrationToServer(token);
    }

    /**
     * Schedules a reload job when the notification comes from the user whose chat is open.
     */
    private void scheduleJob(String NotifID) {
        if(ischaton){
            if (hisid != null) {
                if (NotifID.equals(hisid)) {
                    FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
                    // Jobs are uniquely identified by the service and the job tag.
                    Job myJob = dispatcher.newJobBuilder()
                            .setService(MyJobService.class)
                            .setTag(NotifID)
                            .build();
                    dispatcher.schedule(myJob);
                }
            }
        }
    }

    private void handleNow() {
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody, String username, String sound, String badge, String thumb, String idi, String inp, String app, String website) {

        // idi, inp, sound and badge must all be integer text, or parseInt throws.
        int notifID = Integer.parseInt(idi);
        int inputExtra = Integer.parseInt(inp);
        // The cast to int happens before the mask, and masking with 0xfffffff keeps the low 28
        // bits. The result is therefore non-negative, at most 268435455, and usually differs
        // between calls.
        int requestID = (int) System.currentTimeMillis() & 0xfffffff;
        Intent intent = new Intent(this, DashboardActivity.class);

        // With inp 1 the target is NewPic with the sender's extras, and with inp 2 it is
        // Assistance. Otherwise a NotifID of 0 or below opens the store page of APP_PNAME, and
        // anything else stays on DashboardActivity, e.g. inp 0 with NotifID 5.
        if (inputExtra == 1) {
            intent = new Intent(this, NewPic.class);
            intent.putExtra("ilotr", idi);
            intent.putExtra("thumb", thumb);
            intent.putExtra("ulotr", username);
            intent.putExtra("website", website);
            intent.putExtra("app", app);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
        } else if (inputExtra != 1 && inputExtra == 2) {
            intent = new Intent(this, Assistance.class);
            intent.putExtra("website", website);
            intent.putExtra("app", app);
        } else if (notifID <= 0) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME));
        }
        // Added for every target, so an instance already at the top of the task receives the
        // intent instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


        PendingIntent pendingIntent = null;
        // NewPic notifications get a fresh request code with FLAG_CANCEL_CURRENT, so each carries
        // its own extras. Every other target shares request code 0 with FLAG_ONE_SHOT, so the
        // pending intent can be sent only once.
        if (inputExtra == 1) {
            pendingIntent = PendingIntent.getActivity(this, requestID, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }


        // A sound value of "0" selects channel "chwithoutsound"; any other integer selects
        // "chwithsound".
        String soundType = "chwithsound";
        int soundTypeInt = Integer.parseInt(sound);
        if (soundTypeInt == 0) {
            soundType = "chwithoutsound";
        }

        // A positive badge is used as the count; "0" or "-2" gives 1.
        int count = 1;
        if (Integer.parseInt(badge) > 0) {
            count = Integer.parseInt(badge);
        }
        // The download runs synchronously; a null result leaves out the large icon and skips the
        // big picture style.
        Bitmap bitmap = getBitmapFromURL(thumb);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, soundType)
                        .setSmallIcon(R.drawable.ic_home)
                        .setLargeIcon(bitmap)
                        .setContentTitle(username)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setNumber(count)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        if (bitmap != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        }

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling the same id first makes a new message under that id replace the earlier
        // notification.
        notificationManager.cancel(notifID);

        // Channels exist from API 26, and the channel id matches the builder's soundType. The
        // message body becomes the channel name. A sound of "-1" gives channel "chwithsound" but
        // low importance, and a channel that already exists keeps its first importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel;
            if(Integer.parseInt(sound) > 0){
                channel = new NotificationChannel(soundType,messageBody,NotificationManager.IMPORTANCE_HIGH);
            }else{
                channel = new NotificationChannel(soundType,messageBody,NotificationManager.IMPORTANCE_LOW);
            }
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notifID, notificationBuilder.build());
    }

    /**
     * Returns null on any IOException, including a malformed URL. BitmapFactory.decodeStream also
     * returns null when the response is not a decodable image.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
