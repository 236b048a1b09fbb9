/*
 * Shares web pages, images and videos to WeChat: each public method fills a media object, message
 * wraps it with title, description and thumbnail, and send registers the app ID and hands the
 * request to the WeChat app.
 */
package com.fenbenix.com.third.wx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenbenix.com.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares to WeChat through its OpenSDK: scene 0 is a chat, 1 the moments. */
public final class YSWXApi {
    private YSWXApi() {}

    public static void shareWeb(Activity activity, int scene, String url, String title, String desc, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        send(activity, scene, "webpage", message(page, title, desc, thumb));
    }

    public static void shareImg(Activity activity, int scene, String path, Bitmap thumb) {
        Bitmap image = BitmapFactory.decodeFile(path);
        WXImageObject object = new WXImageObject(image);
        // With no thumbnail given, one is made from the decoded image itself.
        send(activity, scene, "img", message(object, null, null, thumb != null ? thumb : thumbOf(image)));
    }

    public static void shareVideo(Activity activity, int scene, String url, String title, String desc, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        send(activity, scene, "video", message(video, title, desc, thumb));
    }

    private static WXMediaMessage message(WXMediaMessage.IMediaObject object, String title, String desc, Bitmap thumb) {
        WXMediaMessage message = new WXMediaMessage(object);
        message.title = title;
        message.description = desc;
        // A null thumb leaves the message without a thumbnail.
        if (thumb != null) message.setThumbImage(thumb);
        return message;
    }

    private static Bitmap thumbOf(Bitmap image) {
        // Scales to 150 pixels wide keeping the aspect ratio by integer division: 600x400 gives
        // 150x100, while 3000x10 would give height 0, so max raises it to 1.
        return image == null ? null : Bitmap.createScaledBitmap(image, 150, Math.max(1, 150 * image.getHeight() / image.getWidth()), true);
    }

    private static void send(Activity activity, int scene, String type, WXMediaMessage message) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wx_app_id), true);
        api.registerApp(activity.getString(R.string.wx_app_id));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type plus the current milliseconds, so requests of the same type are told apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 0 goes to the moments, not only 1.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
