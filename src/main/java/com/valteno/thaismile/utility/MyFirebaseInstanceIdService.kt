/*
 * Turns incoming push messages into system notifications and registers new push tokens with the
 * app's server. onMessageReceived ignores messages whose source contains "Insider", picks a
 * channel and a target screen from the content type, and wraps that screen's intent in a
 * back-stack PendingIntent. It then either posts a text notification at once or hands the
 * PendingIntent to NotificationImageListener through a Glide image load. onNewToken saves the
 * token in Prefs before reading it back for the registration call, and the shared ResponseHandler
 * handles the server's reply.
 */
package com.valteno.thaismile.utility

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.sort.SuccessCodes
import app.model.response.InsertTokenModelResponse
import app.api.ApiClient
import app.core.Language
import app.core.ModelTypeToken
import app.core.NotificationChannelType
import app.core.NotificationImageListener
import app.core.Prefs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.valteno.thaismile.R
import com.valteno.thaismile.modules.main.MainActivity
import com.valteno.thaismile.modules.notification.SpecificNotificationActivity
import com.valteno.thaismile.modules.promotion.campaign.CampaignDetailActivity
import com.valteno.thaismile.modules.promotion.privilege.detail.PrivilegeDetailActivity
import com.valteno.thaismile.modules.promotion.privilege.list.PrivilegeListActivity
import com.valteno.thaismile.repository.model.NotificationModel
import me.leolin.shortcutbadger.ShortcutBadger

class MyFirebaseInstanceIdService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val notiModel  = NotificationModel(data)
        // The match is case-sensitive, so "insider" would not be skipped; such messages get no
        // notification and no badge update.
        if(remoteMessage.data.containsKey("source") && remoteMessage.data["source"]!!.contains("Insider", false)){
            return
        }
        val model = notiModel.modelWithLangV2
        // If the badge field is absent, the safe call returns null; if it is not numeric, the
        // assignment is skipped and the value stays 1. Both later uses fall back to 1 on null.
        var badgeNum: Int? = 1
        try {
            badgeNum = notiModel.badge?.toInt()
        } catch (e: NumberFormatException) {
            // DO NOT THING !!!
        }
        val channelType = when(model.content_type){
            "campaign" -> NotificationChannelType.CAMPAIGN_CHANNEL
            "booking" -> NotificationChannelType.BOOKING_CHANNEL
            "privilege" -> NotificationChannelType.PRIVILEGE_CHANNEL
            "info" -> NotificationChannelType.INFORMATION_CHANNEL
            else -> NotificationChannelType.OTHERS_CHANNEL
        }

        // Channels exist only from Android O. Creating a channel that already exists does not
        // reset the user's settings for it, so running this on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel id also serves as the user-visible channel name.
            val mChannel = NotificationChannel(channelType.channelId, channelType.channelId, importance)
            mChannel.lightColor = Color.RED
            mChannel.setShowBadge(true)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
        }

        // Each content type carries its own extras under keys the target activity reads; "booking"
        // and unknown types carry no notification id.
        val intent = when(model.content_type){

            "campaign" -> {
                val campaignId = model.content_id
                val notiId = model.notification_id
                Intent(this, CampaignDetailActivity::class.java).apply {
                    putExtra("CAMPAIGN_ID", campaignId)
                    putExtra("NOTI_ID", notiId)
                    putExtra("IS_FROM_NOTI", true)
                }
            }
            "privilege" -> {

                val privilegeId = model.content_id
                val notiId = model.notification_id

                Intent(this, PrivilegeDetailActivity::class.java).apply {
                    putExtra("privilege_id", privilegeId)
                    putExtra("NOTI_ID", notiId)
                    putExtra("IS_FROM_NOTI", true)

                }
            }
            "info" -> {
                val notiId = model.notification_id
                val notiTitle = model.title
                val notiDateStr = model.datetimeSend
                val notiImageUrl = model.thumb_file
                val notiContent = model.content
                val notiLink  = model.link_url

                Intent(this, SpecificNotificationActivity::class.java).apply{
                    putExtra("Specific.Noti.ID", notiId)
                    putExtra("Specific.Noti.TITLE", notiTitle)
                    putExtra("Specific.Noti.DATE_STR", notiDateStr)
                    putExtra("Specific.Noti.IMAGE_URL", notiImageUrl)
                    putExtra("Specific.Noti.CONTENT", notiContent)
                    putExtra("Specific.Noti.LINK", notiLink)
                    putExtra("Specific.Noti.IS_FROM_NOTI", true)

                }
            }
            "booking" -> {
                Intent(this, PrivilegeListActivity::class.java)
            }
            else -> {
                 Intent(this, MainActivity::class.java)
                     .putExtra("TAB_POSITION_EXTRA", 0)
            }
        }

        // FLAG_ACTIVITY_NEW_TASK is needed because a service, not an activity, starts this intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The time-based action makes each intent differ under Intent.filterEquals. Without it,
        // every notification would share request code 1, and FLAG_UPDATE_CURRENT would overwrite
        // the extras of earlier pending notifications.
        intent.action = System.currentTimeMillis().toString()



        // The stack holds the target activity and any parent activities declared for it in the
        // manifest, so Back returns through them.
        val resultPendingIntent: PendingIntent = TaskStackBuilder.create(this).run {
            // Add the intent, which inflates the back stack
            addNextIntentWithParentStack(intent)
            // Get the PendingIntent containing the entire back stack
            getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        }

        val notificationManager = NotificationManagerCompat.from(this)

        // Only messages without a thumbnail are posted here; with a thumbnail, posting waits for
        // the asynchronous image load.
        if(model.thumb_file.isNullOrBlank()){
            val mBuilder = NotificationCompat.Builder(this, channelType.channelId)
                .setContentTitle(model.title)
                .setContentText(model.description)
                .setContentIntent(resultPendingIntent)
                .setVisibility(VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.icon_noti)
                .setNumber(badgeNum ?: 1)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setOngoing(false)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)

            val bigTextStyle = NotificationCompat.BigTextStyle()
                .setBigContentTitle(model.title)
                .setSummaryText(model.description)

            mBuilder.setStyle(bigTextStyle)
            mBuilder.setAutoCancel(true)
            // Grouping by channel id lets the system bundle notifications of one content type.
            mBuilder.setGroup(channelType.channelId)


            // Using the current time in milliseconds, truncated to 32 bits, gives each
            // notification a different id, so new ones do not replace older ones.
            val channelId = System.currentTimeMillis().toInt()


            notificationManager.notify(channelId, mBuilder.build())

        }
        else {
            Glide
                    .with(this)
                    .asBitmap()
                    .apply(RequestOptions().skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565))
                    .load(model.thumb_file)
                    .listener(NotificationImageListener(notificationManager, model, this, channelType, resultPendingIntent, badgeNum))
                    .submit()
        }

        // This runs for both paths and does nothing when the launcher has no badge support.
        ShortcutBadger.applyCount(this, badgeNum ?: 1)

    }

    override fun onNewToken(token: String) {
        var language = Language.English
        // The token is stored before registration so it survives a failed call, and so
        // registerDevice can read it back from Prefs.
        Prefs.setFirebaseToken(token)
        try {
            // A null stored language throws here, and the catch then skips registration entirely
            // rather than falling back to English.
            language = when (Prefs.getLanguage()!!) {
                "zh_TW" -> Language.TraditionalChinese
                "zh_CN" -> Language.SimplifiedChinese
                "th" -> Language.Thai
                else -> Language.English
            }
            ApiClient.INSTANCE.registerDevice(Prefs.getToken()
                    ?: "", Prefs.getFirebaseToken()!!, language, ResponseHandler.instance)
        } catch (e: Exception) {
            // DO NOTHING
        }
    }

    /**
     * A single shared instance serves as the callback for registerDevice; it keeps no state of its
     * own.
     */
    class ResponseHandler: (Boolean, Int, String) -> Unit {

        companion object{
            val instance = ResponseHandler()
        }

        override fun invoke(isError: Boolean, statusCode: Int, result: String) {
            if(!isError && statusCode in SuccessCodes.SUCCESS_CODES){
                    // Gson returns null for an empty body, which this turns into an exception;
                    // Prefs.setFirebaseTokenReference(0) then runs only after a parsable success
                    // response.
                    val model: InsertTokenModelResponse? = Gson().fromJson(result, ModelTypeToken().type)
                    if (model == null) throw NullPointerException()
                    Prefs.setFirebaseTokenReference(0)
                }
            }
    }
}
