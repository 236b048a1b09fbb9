package com.fenbenix.com.third.wx;

import android.app.Activity;
import android.graphics.Bitmap;

import com.fenbenix.com.R;
import com.fenbenix.com.model.YSWxOrder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import utils.ToastUtils;

/**
 * Sharing to WeChat (scene 0 = a friend, 1 = moments) and WeChat Pay through the WeChat OpenSDK,
 * under the app id R.string.wx_app_id. A request that WeChat does not take (not installed) is
 * reported with a toast.
 */
public class YSWXApi {

    public static void shareWeb(Activity activity, int scene, String url, String title, String desc, Bitmap thumb) {
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = url;
        share(activity, scene, new WXMediaMessage(web), title, desc, thumb);
    }

    public static void shareImg(Activity activity, int scene, String path, Bitmap thumb) {
        WXImageObject image = new WXImageObject();
        image.imagePath = path;
        share(activity, scene, new WXMediaMessage(image), null, null, thumb);
    }

    public static void shareVideo(Activity activity, int scene, String url, String title, String desc, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        share(activity, scene, new WXMediaMessage(video), title, desc, thumb);
    }

    /** Hands the order placed by capi/wxPlaceAnOrder to WeChat Pay. */
    public static void pay(Activity activity, YSWxOrder order) {
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.packageValue = order.getPackageValue();
        req.sign = order.getSign();
        send(activity, req);
    }

    private static void share(Activity activity, int scene, WXMediaMessage message, String title, String desc, Bitmap thumb) {
        message.title = title;
        message.description = desc;
        if (thumb != null)
            message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        send(activity, req);
    }

    private static void send(Activity activity, BaseReq req) {
        String appId = activity.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        if (!api.sendReq(req))
            ToastUtils.showToast(activity.getString(R.string.ys_wx_unavailable));
    }
}
