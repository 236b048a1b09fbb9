/*
 * Tests the Milink request classes offline and against XiaomiServer. Offline, each request's built
 * form is decrypted and checked, and each parser is fed a crafted JSON or protobuf reply. Online,
 * the tests send real requests and follow the bind check and login flows. These share token state
 * through TokenUtils and ServiceToken, so within a test the order of saves, binds and checks
 * decides each outcome.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.net.Uri;

import com.xiaomi.gamecenter.sdk.GeneralStatInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.milink.AccountIsBindCheck;
import com.xiaomi.gamecenter.sdk.milink.MilinkAppLoginReq;
import com.xiaomi.gamecenter.sdk.milink.MilinkInitReq;
import com.xiaomi.gamecenter.sdk.milink.MilinkOpenIdBindMidReq;
import com.xiaomi.gamecenter.sdk.milink.MilinkOpenIdIsBindMidReq;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;
import com.xiaomi.gamecenter.sdk.protocol.ServiceToken;
import com.xiaomi.gamecenter.sdk.protocol.encipher.MilinkLoginEncipher;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.TokenUtils;

import crypto.CipherUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xiaomi.gamecenter.milink.msg.AccountProto;
import org.xiaomi.gamecenter.milink.msg.InitProto;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

import xiaomi.XiaomiServer;

@RunWith(RobolectricTestRunner.class)
public class MilinkRequestsTest {
    /**
     * Used as the entry's app id and as the prefix of deviceNo.
     */
    private static final String APP_ID = "2882303761";
    private final Context context = RuntimeEnvironment.getApplication();
    private final MiAppEntry entry = new MiAppEntry(APP_ID, "app-key");

    /**
     * A dummy scheme and host make Uri.parse read the built parameter string as a query, so fields
     * come out through getQueryParameter.
     */
    private static Uri form(String params) {
        return Uri.parse("form://x?" + params);
    }

    /**
     * Decrypts the "p" field of a built form with the given key and parses the result as the
     * request's JSON body.
     */
    private static JSONObject payload(String params, String key) throws Exception {
        return new JSONObject(CipherUtils.decrypt(form(params).getQueryParameter("p"), key));
    }

    /**
     * Encrypts a JSON reply with CIPHER_KEY and returns the UTF-8 bytes of the encrypted string,
     * the form parseJsonResponse is fed in these tests.
     */
    private static byte[] reply(String json) throws Exception {
        return CipherUtils.encrypt(json.getBytes("UTF-8"), ProDefine.CIPHER_KEY).getBytes("UTF-8");
    }

    @Test
    public void requestsCarryTheirInputAndParseTheirReplies() throws Exception {
        MilinkAppLoginReq login = new MilinkAppLoginReq(context, "device-9", entry);
        JSONObject p = payload(login.buildRequestParams(), ProDefine.CIPHER_KEY);
        // deviceNo is the app id followed by the given device id, here "2882303761device-9", while
        // devAppId is the same app id as a number.
        assertEquals(APP_ID + "device-9", p.getString("deviceNo"));
        assertEquals(Long.parseLong(APP_ID), p.getLong("devAppId"));
        LoginProto.AnonymousLoginV2Rsp loginRsp = (LoginProto.AnonymousLoginV2Rsp) login.parseJsonResponse(
                reply("{\"retCode\":200,\"openId\":77,\"session\":\"s1\",\"fuid\":88,\"unionId\":\"u1\"}"));
        assertEquals(88, loginRsp.getFuid());
        assertEquals("s1", loginRsp.getSession());
        // parseJsonResponse also stores the reply's retCode on the request itself.
        assertEquals(200, login.retCode);

        MilinkOpenIdBindMidReq bind = new MilinkOpenIdBindMidReq(context, 11, 22, 33, "ticket", entry);
        p = payload(bind.buildRequestParams(), ProDefine.CIPHER_KEY);
        // The third id, 33, is sent as toBindFuid, and the ticket is sent under the key
        // bindMidToke.
        assertEquals(33, p.getLong("toBindFuid"));
        assertEquals("ticket", p.getString("bindMidToke"));
        // A protobuf reply also sets retCode on the request (403); the later JSON reply's 409 is
        // read from the returned message.
        bind.parseProtoResponse(AccountProto.OpenIdBindMidRsp.newBuilder().setRetCode(403).build().toByteArray());
        assertEquals(403, bind.retCode);
        AccountProto.OpenIdBindMidRsp bindRsp = (AccountProto.OpenIdBindMidRsp) bind.parseJsonResponse(
                reply("{\"retCode\":409}"));
        assertEquals(409, bindRsp.getRetCode());

        MilinkOpenIdIsBindMidReq isBind = new MilinkOpenIdIsBindMidReq(context, 11, 22, entry);
        p = payload(isBind.buildRequestParams(), ProDefine.CIPHER_KEY);
        // The is-bind request sends its second id, 22, as openId and has no toBindFuid field.
        assertEquals(22, p.getLong("openId"));
        assertFalse(p.has("toBindFuid"));
        AccountProto.OpenIdIsBindMidRsp isBindRsp = (AccountProto.OpenIdIsBindMidRsp) isBind.parseJsonResponse(
                reply("{\"retCode\":201,\"alreadyBind\":true,\"alreadyBindFuid\":9001}"));
        assertEquals(true, isBindRsp.getAlreadyBind());
        assertEquals(9001, isBindRsp.getAlreadyBindFuid());
        assertEquals(201, isBind.retCode);

        MilinkInitReq init = new MilinkInitReq(context, entry);
        // Unlike the requests above, init encrypts p with INIT_KEY and adds devAppId and sign as
        // plain form fields.
        init.initEncipher();
        Uri initForm = form(init.buildRequestParams());
        String initP = initForm.getQueryParameter("p");
        p = new JSONObject(CipherUtils.decrypt(initP, ProDefine.INIT_KEY));
        assertEquals(context.getPackageName(), p.getString("packageName"));
        assertEquals("app-key", p.getString("appKey"));
        assertEquals(APP_ID, initForm.getQueryParameter("devAppId"));
        // The sign is taken over the encrypted p string's bytes with the app key, so a fresh
        // MilinkLoginEncipher must produce the same value.
        assertEquals(new MilinkLoginEncipher().sign(initP.getBytes(), "app-key"), initForm.getQueryParameter("sign"));
        InitProto.AppUnionSdkInitRsp initRsp = (InitProto.AppUnionSdkInitRsp) init.parseProtoResponse(
                InitProto.AppUnionSdkInitRsp.newBuilder().setRetCode(200).setValidateResult(true).build().toByteArray());
        assertEquals(true, initRsp.getValidateResult());
    }

    @Test
    public void initIsRefusedByTheLicenceServer() throws Exception {
        XiaomiServer.start();
        MilinkInitReq init = new MilinkInitReq(context, entry);
        // send does the whole round trip and returns the parsed reply; retCode 200 with
        // validateResult false is the refusal this test expects.
        InitProto.AppUnionSdkInitRsp rsp = (InitProto.AppUnionSdkInitRsp) init.send();
        assertEquals(200, rsp.getRetCode());
        assertFalse(rsp.getValidateResult());
    }

    @Test
    public void bindCheckReachesEachListenerOutcome() throws Exception {
        XiaomiServer.start();
        Recorder listener = new Recorder();
        // Without a saved token the check fails at once with "AccountType Null".
        TokenUtils.clearToken(context);
        new AccountIsBindCheck(context, listener, entry);
        assertEquals("error AccountType Null", listener.next());

        String token = "appId=" + APP_ID + "&uid=501&session=s";
        // The same token is saved three times and only the openId changes: "0" ends in the 400
        // error, and "777" with no bind yet ends in needBind.
        TokenUtils.saveToken(context, ServiceToken.parse(token, AccountType.AccountType_App), "0");
        new AccountIsBindCheck(context, listener, entry);
        assertEquals("error bind异常400", listener.next());

        TokenUtils.saveToken(context, ServiceToken.parse(token, AccountType.AccountType_App), "777");
        new AccountIsBindCheck(context, listener, entry);
        assertEquals("needBind", listener.next());

        // Binding fuid 9001 to uid 501 and openId 777 on the server turns the next check into
        // bound. That check also rewrites the stored uid to 9001, keeps openId 777 and sets
        // GeneralStatInfo's fuid.
        AccountProto.OpenIdBindMidRsp bound = (AccountProto.OpenIdBindMidRsp)
                new MilinkOpenIdBindMidReq(context, 501, 777, 9001, "ticket", entry).send();
        assertEquals(200, bound.getRetCode());
        new AccountIsBindCheck(context, listener, entry);
        assertEquals("bound", listener.next());
        assertEquals("9001", ServiceToken.getByAppId(APP_ID).getUid());
        assertEquals("777", TokenUtils.getServiceToken().getOpenId());
        assertEquals(9001, GeneralStatInfo.getFuid());
    }

    @Test
    public void rebindingKeepsTheAppIdThatContainsTheUid() throws Exception {
        XiaomiServer.start();
        // This app id ends in 612, the same digits as the uid; after the bind, the new uid 9002
        // must still be found under this app id.
        MiAppEntry other = new MiAppEntry("2882300612", "app-key");
        TokenUtils.saveToken(context, ServiceToken.parse("appId=2882300612&uid=612&session=s",
                AccountType.AccountType_App), "778");
        new MilinkOpenIdBindMidReq(context, 612, 778, 9002, "ticket", other).send();
        Recorder listener = new Recorder();
        new AccountIsBindCheck(context, listener, other);
        assertEquals("bound", listener.next());
        assertEquals("9002", ServiceToken.getByAppId("2882300612").getUid());
    }

    @Test
    public void anonymousLoginKeepsTheDevicesUserWithANewSessionOverMilinkAndHttp() throws Exception {
        XiaomiServer.start();
        LoginProto.AnonymousLoginV2Rsp first = (LoginProto.AnonymousLoginV2Rsp)
                new MilinkAppLoginReq(context, "device-1", entry).send();
        assertEquals(200, first.getRetCode());
        // The second login runs with the xiaomi.milink.host system property cleared;
        // XiaomiServer.start() in finally sets the server up again for the rest of the test, even
        // if an assertion fails.
        System.clearProperty("xiaomi.milink.host");
        try {
            LoginProto.AnonymousLoginV2Rsp again = (LoginProto.AnonymousLoginV2Rsp)
                    new MilinkAppLoginReq(context, "device-1", entry).send();
            assertEquals(200, again.getRetCode());
            // The same device keeps its fuid but gets a new session on each login.
            assertEquals(first.getFuid(), again.getFuid());
            assertFalse(first.getSession().equals(again.getSession()));
        } finally {
            XiaomiServer.start();
        }
        LoginProto.AnonymousLoginV2Rsp other = (LoginProto.AnonymousLoginV2Rsp)
                new MilinkAppLoginReq(context, "device-2", entry).send();
        assertFalse(other.getFuid() == first.getFuid());
    }
}
