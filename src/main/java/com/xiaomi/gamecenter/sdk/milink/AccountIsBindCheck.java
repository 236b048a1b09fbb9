/*
 * Checks, off the calling thread, whether the app account's openId is already bound to another
 * account id, and reports one outcome to the listener. Construction submits the check to the
 * shared executor, so run executes later on a worker thread and every listener callback comes from
 * there. run passes a chain of guards (entry, app id, account type, stored token) and then sends
 * the is-bound query. On a bound reply it rewrites and saves the stored token with the bound fuid
 * before calling onBound; an unbound reply calls onNeedBind, and any failed guard calls
 * onBindError.
 */
package com.xiaomi.gamecenter.sdk.milink;

import logging.Logger;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.protocol.MessageFactory;
import com.xiaomi.gamecenter.sdk.ui.OnBindCheckListener;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.PackgeInfoHelper;
import com.xiaomi.gamecenter.sdk.utils.TokenUtils;
import com.xiaomi.hy.dj.model.ServiceToken;

import org.xiaomi.gamecenter.milink.msg.AccountProto;

public class AccountIsBindCheck implements Runnable {
    private static String TAG = "MiAppJointSDK.AccountIsBindCheck";
    private Context context;
    private MiAppEntry appEntry;
    private OnBindCheckListener listener;
    private String appId;
    private AccountType accountType;

    /**
     * Fields are assigned before submit, so the worker thread sees them; the caller needs no
     * further call to start the check.
     */
    public AccountIsBindCheck(Context context, OnBindCheckListener listener, MiAppEntry entry) {
        this.appEntry = entry;
        this.context = context;
        this.listener = listener;
        HyUtils.getExecutor().submit(this);
    }


    @Override
    public void run() {
        if (appEntry == null) {
            listener.onBindError("appInfo为空");
            return;
        }
        appId = appEntry.getNewAppId();
        if (TextUtils.isEmpty(appId)) {
            listener.onBindError("appId为空");
            return;
        }
        PackgeInfoHelper.getInstance();
        accountType = PackgeInfoHelper.getAccountType(appId);
        if (accountType == null) {
            listener.onBindError("AccountType Null");
            return;
        }
        // Only app-type accounts are checked; any other type is reported as an error rather than
        // as unbound.
        if (AccountType.AccountType_App != accountType) {
            listener.onBindError("AccountType is NOT APP");
            return;
        }
        ServiceToken serviceToken = TokenUtils.getServiceToken();
        if (serviceToken == null) {
            listener.onBindError("serviceToken Null");
            return;
        }
        // uid and openId must be decimal strings: Long.parseLong throws NumberFormatException
        // otherwise, and nothing in run catches it.
        AccountProto.OpenIdIsBindMidRsp openIdIsBindMidRsp = MessageFactory.requestOpenIdIsBindMid(context, Long.parseLong(serviceToken.getUid()), Long.parseLong(serviceToken.getOpenId()), appEntry);
        Logger.log(TAG, "openIdIsBindMidRsp " + openIdIsBindMidRsp);
        if (openIdIsBindMidRsp == null) {
            listener.onBindError("openIdIsBindMidRsp信息为空");
            return;
        } else if (openIdIsBindMidRsp.getRetCode() != 200) {
            // Any retCode other than 200 wipes the saved token before the error is reported, so
            // the next attempt starts without it.
            TokenUtils.clearToken(context);
            listener.onBindError("bind异常" + openIdIsBindMidRsp.getRetCode());
            return;
        }
        if (openIdIsBindMidRsp.getAlreadyBind()) {
            long fuid = openIdIsBindMidRsp.getAlreadyBindFuid();
            String alreadyBindFUid = String.valueOf(fuid);
            // Rebuild the stored token so that it carries the already bound fuid
            com.xiaomi.gamecenter.sdk.protocol.ServiceToken storedToken = com.xiaomi.gamecenter.sdk.protocol.ServiceToken.getByAppId(appEntry.getNewAppId());
            // String.replace swaps every "uid=<stored uid>" occurrence; for example, with stored
            // uid 123 and fuid 456, "uid=123&..." becomes "uid=456&...", which is reparsed with
            // the same account type.
            com.xiaomi.gamecenter.sdk.protocol.ServiceToken boundToken = com.xiaomi.gamecenter.sdk.protocol.ServiceToken.parse(storedToken.getTokenString().replace("uid=" + storedToken.getUid(), "uid=" + alreadyBindFUid), accountType);
            GeneralStatInfo.setFuid(fuid);
            // The old token is cleared before the rebuilt one is saved under the original token's
            // openId.
            TokenUtils.clearToken(context);
            TokenUtils.saveToken(context, boundToken, String.valueOf(serviceToken.getOpenId()));
            listener.onBound();
        } else {
            listener.onNeedBind();
        }
    }
}
