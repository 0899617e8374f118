/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads the
 * payload's notification_for value and routes it: "3" gives a title-only match notice, "4" gives a
 * dashboard notice, and any other value gives a match notice with a subtitle. Each route copies
 * its payload strings into fields before calling its display method. Both match routes open
 * ActivityMatchDetail with the title and match id as extras, and the dashboard route opens
 * MainActivity with no extras. On Android 8 and later each display method creates its channel on
 * first use and posts with id 0; older versions post with id 1251 and no channel.
 */
package com.calviLio.perfect11.FirebaseDetails;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calviLio.perfect11.Activity.ActivityMatchDetail;
import com.calviLio.perfect11.Activity.MainActivity;
import com.calviLio.perfect11.R;

import java.util.Map;

public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private LocalBroadcastManager broadcaster;

    /**
     * Title, subtitle and match id of the latest message on the default route. They stay on the
     * service instance until the next such message overwrites them.
     */
    private String titleMatch,messageMatch,match_idMatch,MatchImageMatch;
    /**
     * titleDash and descDash take the latest "4" payload. DashTitle and DashDescri are copies made
     * by displayCustomNotificationForOrdersDash, whose builders read them.
     */
    private String titleDash,descDash,DashTitle,DashDescri;


    /**
     * notification_for holds the latest routing value, and the other three fields hold the title
     * and match id of the latest "3" message.
     */
    private String titleMatchBuzz,messageMatchBuzz,match_idMatchBuzz,notification_for;


    /**
     * Fetched the first time any display method runs and reused after that; the pre-Android 8
     * branches get their own manager instead.
     */
    private NotificationManager notifManager;
    /**
     * Holds the channel object created most recently. It is written only when the system has no
     * channel with that id yet.
     */
    private NotificationChannel mChannel;

    /**
     * Payload of the most recent message, replaced on every call to onMessageReceived.
     */
    Map<String, String> data;

    @Override
    public void onCreate() {
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    /**
     * Routes one data message by its notification_for key. Example: a payload with
     * notification_for "4", notification_title "Update" and notification_desc "New tips" posts a
     * dashboard notice titled "Update" with the text "New tips", and tapping it opens
     * MainActivity.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {


        data = message.getData();
        Log.d("data12===>",""+data.size());

        // A message with an empty data map posts nothing.
        if (data != null && data.size() > 0) {

            notification_for = data.get("notification_for");

            // The comparison is exact, so a value such as " 3" or "03" falls through to the
            // default route.
            if (notification_for.equals("3")) {

                titleMatchBuzz = data.get("notification_title");
                match_idMatchBuzz = data.get("match_id");


                Log.d("notification_title===>",""+data.get("notification_title"));

                if (message.getData().size() > 0) {
                    // Exceptions while building the notification are printed, and a malformed
                    // payload drops just that notification.
                    try {
                        displayCustomNotificationForOrdersMatch(titleMatchBuzz, match_idMatchBuzz);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }

            else if (notification_for.equals("4")) {

                titleDash = data.get("notification_title");
                descDash = data.get("notification_desc");

                if (message.getData().size() > 0) {
                    try {
                        displayCustomNotificationForOrdersDash(titleDash, descDash);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {

                // Any value other than "3" or "4" lands here, and notification_sub_title becomes
                // the body text.
                titleMatch = data.get("notification_title");
                messageMatch = data.get("notification_sub_title");
                match_idMatch = data.get("match_id");

                if (message.getData().size() > 0) {
                    try {
                        displayCustomNotificationForOrders(titleMatch, messageMatch, match_idMatch);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }


    /**
     * Posts the default-route notice. Tapping it opens ActivityMatchDetail with title, description
     * and match_id, plus two fixed marker extras: ComesFromNotiDetail "Noti" and clickFrom "NOTI".
     */
    private void displayCustomNotificationForOrders(String title, String description, String match_id) {
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // 1251 is the PendingIntent request code in every branch and the notification id below
        // Android 8; all three display methods use it.
        int notify_id = 1251;
        // Android 8 (API 26) needs a channel for every notification, so this branch sets one up;
        // older versions have no channels.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Intent intent = new Intent(this, ActivityMatchDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Each display method creates its channel the first time it posts to it, and the first
            // notification's description becomes the channel description.
            if (notifManager.getNotificationChannel(getString(R.string.default_notification_channel_id)) == null) {
                mChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.channel_match), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(description);
                // High importance and vibration take effect only when the channel is first
                // created. The system keeps a channel's settings after that, so changing these
                // lines does not alter a channel that already exists on a device.
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
            intent.putExtra("title", title);
            intent.putExtra("description", description);
            intent.putExtra("match_id", match_id);
            intent.putExtra("ComesFromNotiDetail", "Noti");
            intent.putExtra("clickFrom", "NOTI");
            // setFlags replaces the CLEAR_TOP flag added earlier with CLEAR_TOP plus SINGLE_TOP.
            // An ActivityMatchDetail already on top then receives the intent instead of a new copy
            // being started.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once. FLAG_UPDATE_CURRENT puts this
            // match's extras into a PendingIntent that an earlier notification left unsent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText(description) // message for notification
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true) // clear notification after click
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification mNotification = builder.build();
            // Every notice on Android 8 and later is posted with id 0, so each new notice from any
            // of the three routes replaces the one still showing.
            notifManager.notify(0, mNotification);
        } else {
            Intent intent = new Intent(this, ActivityMatchDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("title", title);
            intent.putExtra("description", description);
            intent.putExtra("match_id", match_id);
            intent.putExtra("clickFrom", "NOTI");
            intent.putExtra("ComesFromNotiDetail", "Noti");

            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // The builder without a channel id is the pre-Android 8 form. Here the title and text
            // are also repeated in an expanded big-text style.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(description));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Below Android 8 every route uses id 1251, so again the newest notice replaces the
            // one before it.
            notificationManager.notify(notify_id, notificationBuilder.build());
        }
    }

    /**
     * Posts the notice for notification_for "3". It has a title but no body text, and the tap
     * extras carry an empty description next to the match id.
     */
    private void displayCustomNotificationForOrdersMatch(String title, String match_id) {

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        int notify_id = 1251;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Intent intent = new Intent(this, ActivityMatchDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Uses the same channel id as displayCustomNotificationForOrders; if this method
            // creates the channel first, the channel has no description.
            if (notifManager.getNotificationChannel(getString(R.string.default_notification_channel_id)) == null) {
                mChannel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.channel_match), NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
            intent.putExtra("title", title);
            intent.putExtra("description", "");
            intent.putExtra("match_id", match_id);
            intent.putExtra("ComesFromNotiDetail", "Noti");
            intent.putExtra("clickFrom", "NOTI");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Notices from this method and from displayCustomNotificationForOrders target the same
            // activity with request code 1251. They therefore resolve to one PendingIntent, and
            // FLAG_UPDATE_CURRENT overwrites its extras with the newest ones.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon())
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true) // clear notification after click
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification mNotification = builder.build();

            notifManager.notify(0, mNotification);

        } else {
            Intent intent = new Intent(this, ActivityMatchDetail.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra("title", title);
            intent.putExtra("description", "");
            intent.putExtra("match_id", match_id);
            intent.putExtra("ComesFromNotiDetail", "Noti");
            intent.putExtra("clickFrom", "NOTI");

            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(messageMatchBuzz));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notify_id, notificationBuilder.build());
        }
    }

    /**
     * Posts the notice for notification_for "4" on the news channel. Tapping it opens MainActivity
     * without extras, so the message text appears only in the notification itself.
     */
    private void displayCustomNotificationForOrdersDash(String title, String description) {

        // The builders read these field copies, except the pre-Android 8 big-text style, which
        // reads the parameters; both hold the same values.
        DashTitle = title;
        DashDescri = description;

        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        int notify_id = 1251;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The news channel is created here the first time a dashboard notice is posted.
            if (notifManager.getNotificationChannel(getString(R.string.default_notification_channel_id_news)) == null) {
                mChannel = new NotificationChannel(getString(R.string.default_notification_channel_id_news), getString(R.string.channel_name), NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(DashDescri);
                mChannel.enableVibration(true);
                notifManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id_news));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Only FLAG_ONE_SHOT is passed. Because the intent has no extras, a PendingIntent
            // still unsent from an earlier dashboard notice is returned and reused as it is.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentTitle(DashTitle)                            // required
                    .setSmallIcon(getNotificationIcon())   // required
                    .setContentText(DashDescri) // message for notification
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true) // clear notification after click
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(pendingIntent)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            Notification mNotification = builder.build();

            notifManager.notify(0, mNotification);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(this, notify_id, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(DashTitle)
                    .setContentText(DashDescri)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(defaultSoundUri)
                    .setSmallIcon(getNotificationIcon())
                    .setContentIntent(pendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(description));

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notify_id, notificationBuilder.build());
        }
    }


    /**
     * Returns R.mipmap.ic_launcher as the small icon at every SDK level, since both outcomes of
     * the Lollipop test name the same resource.
     */
    private int getNotificationIcon() {

        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.mipmap.ic_launcher;
    }


}
