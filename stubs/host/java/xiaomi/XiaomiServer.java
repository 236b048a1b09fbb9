// Stand-in for the Xiaomi account (bind check, anonymous app login), licence, activity and pay
// servers, test side, under "/xiaomi/" of the shared host.BackendServer on 127.0.0.1. Every answer
// is worked out from the request: the licence (init) answer always refuses, and an order is always
// left unpaid.
package xiaomi;

import com.sun.net.httpserver.HttpExchange;
import com.xiaomi.gamecenter.sdk.protocol.ProDefine;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xiaomi.gamecenter.milink.msg.AccountProto;
import org.xiaomi.gamecenter.milink.msg.InitProto;
import org.xiaomi.gamecenter.milink.msg.LoginProto;

public final class XiaomiServer {
    private static final String PREFIX = "/xiaomi";
    /** Bound fuid by "devAppId:openId". */
    private static final Map<String, Long> BINDS = new ConcurrentHashMap<>();
    /** Anonymous app users by "devAppId:deviceNo": {fuid, openId}, made on the device's first login. */
    private static final Map<String, long[]> APP_USERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_FUID = new AtomicLong(1_000_001L);
    /** "appid:uid:actId" of each coupon handed out. */
    private static final Set<String> RECEIVED = ConcurrentHashMap.newKeySet();
    private static String base;

    private XiaomiServer() {
    }

    /**
     * Starts the shared server, routes "/xiaomi/" here and points the SDK's HTTP and MiLink settings
     * (xiaomi.api.host, xiaomi.milink.host) at it; returns the base URL.
     */
    public static synchronized String start() throws IOException {
        // Routed on every start: Robolectric loads this class once per sandbox, and the one server must
        // answer from the records of the sandbox that runs now.
        int port = host.BackendServer.start();
        host.BackendServer.route(PREFIX + "/", XiaomiServer::handle);
        base = "http://127.0.0.1:" + port + PREFIX;
        System.setProperty("xiaomi.api.host", base);
        System.setProperty("xiaomi.milink.host", base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        byte[] body = host.BackendServer.body(exchange);
        byte[] reply;
        int status = 200;
        try {
            if (path.startsWith("/milink/")) {
                reply = milink(path.substring("/milink/".length()), body);
            } else {
                Map<String, String> params = host.BackendServer.form(exchange.getRequestURI().getRawQuery());
                params.putAll(host.BackendServer.form(new String(body, StandardCharsets.UTF_8)));
                reply = http(path, params);
            }
        } catch (Exception e) {
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 400;
        }
        if (reply == null) {
            reply = new byte[0];
            status = 404;
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] http(String path, Map<String, String> q) throws Exception {
        JSONObject json = new JSONObject();
        switch (path) {
            case "/storesdk/activity/window":
                json.put("code", q.containsKey("appId") ? 200 : 400);
                json.put("data", new JSONArray().put(new JSONObject()
                        .put("id", crc(q.get("appId") + q.get("channel")))
                        .put("title", "Window of app " + q.get("appId") + " for " + q.get("uaType"))
                        .put("jumpUrl", PREFIX + "/activity/page?appId=" + q.get("appId") + "&fuid=" + q.get("fuid"))));
                break;
            case "/storesdk/activity/anon/info":
                boolean account = q.containsKey("openId");
                long begin = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
                json.put("code", q.containsKey("appid") ? 200 : 400);
                json.put("data", new JSONArray().put(new JSONObject()
                        .put("id", crc(q.get("appid") + q.get("bid")))
                        .put("type", account ? 2 : 1)
                        .put("name", (account ? "Account coupon " : "Guest coupon ") + q.get("appid"))
                        .put("begin_time", begin)
                        .put("end_time", begin + 7 * 86_400_000L)
                        .put("rule", "for uid " + q.get("uid") + " from " + q.get("from"))
                        .put("prizes_info", new JSONArray().put(new JSONObject()
                                .put("prize_type", account ? 2 : 1)
                                .put("prize_name", "Voucher")
                                .put("prize_value", (int) (crc(q.get("uid")) % 50 + 1) * 100)
                                .put("prize_pic", "")
                                .put("prize_content", "channel " + q.get("cid"))))));
                break;
            case "/storesdk/activity/anon/recv":
                if (!q.containsKey("actId") || !q.containsKey("appid")) {
                    json.put("code", 400).put("msg", "missing actId or appid");
                } else if (RECEIVED.add(q.get("appid") + ":" + q.get("uid") + ":" + q.get("actId"))) {
                    json.put("code", 200).put("msg", "coupon " + q.get("actId") + " received by " + q.get("uid"));
                } else {
                    json.put("code", 409).put("msg", "coupon " + q.get("actId") + " already received");
                }
                break;
            case ProDefine.INIT_PATH:
                JSONObject init = new JSONObject(aes(Cipher.DECRYPT_MODE, ProDefine.INIT_KEY, q.get("p")));
                boolean signed = q.get("sign").equals(hmac(init.getString("appKey"), q.get("p")))
                        && init.getString("devAppId").equals(q.get("devAppId"));
                json.put("retCode", signed ? 200 : 401).put("validateResult", false);
                return aes(Cipher.ENCRYPT_MODE, ProDefine.CIPHER_KEY, json.toString()).getBytes(StandardCharsets.UTF_8);
            case ProDefine.APP_LOGIN_PATH:
                JSONObject login = new JSONObject(aes(Cipher.DECRYPT_MODE, ProDefine.CIPHER_KEY, q.get("p")));
                LoginProto.AnonymousLoginV2Rsp user = appLogin(login.optLong("devAppId"), login.optString("deviceNo"));
                json.put("retCode", user.getRetCode()).put("openId", user.getOpenId()).put("fuid", user.getFuid())
                        .put("session", user.getSession()).put("unionId", user.getUnionId());
                return aes(Cipher.ENCRYPT_MODE, ProDefine.CIPHER_KEY, json.toString()).getBytes(StandardCharsets.UTF_8);
            case "/pay/order":
                Map<String, String> token = host.BackendServer.form(q.get("serviceToken"));
                int amount = Integer.parseInt(q.get("amount"));
                if (token.get("uid") == null || !q.get("appId").equals(token.get("appId"))) {
                    json.put("code", 401).put("msg", "invalid service token");
                } else if (amount <= 0 || !q.get("payType").matches("WXWAP|ALIPAY")) {
                    json.put("code", 400).put("msg", "invalid order");
                } else {
                    json.put("code", 402).put("msg", "unpaid").put("miOrderId", q.get("appId") + "-" + q.get("cpOrderId"));
                }
                break;
            default:
                return null;
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] milink(String command, byte[] body) throws Exception {
        switch (command) {
            case "appunion.sdk.account.init":
                InitProto.AppUnionSdkInitReq init = InitProto.AppUnionSdkInitReq.parseFrom(body);
                return InitProto.AppUnionSdkInitRsp.newBuilder()
                        .setRetCode(init.getAppKey().isEmpty() ? 401 : 200).setValidateResult(false).build().toByteArray();
            case "gamesdk.account.anonymouslogin.v2":
                LoginProto.AnonymousLoginV2Req login = LoginProto.AnonymousLoginV2Req.parseFrom(body);
                return appLogin(login.getDevAppId(), login.getDeviceNo()).toByteArray();
            case "bsgsdk.account.bindmid":
                AccountProto.OpenIdBindMidReq bind = AccountProto.OpenIdBindMidReq.parseFrom(body);
                boolean valid = !bind.getBindMidToke().isEmpty() && bind.getToBindFuid() != 0;
                if (valid) {
                    BINDS.put(bind.getDevAppId() + ":" + bind.getOpenId(), bind.getToBindFuid());
                }
                return AccountProto.OpenIdBindMidRsp.newBuilder().setRetCode(valid ? 200 : 400).build().toByteArray();
            case "bsgsdk.account.isbindmid":
                AccountProto.OpenIdIsBindMidReq isBind = AccountProto.OpenIdIsBindMidReq.parseFrom(body);
                Long bound = BINDS.get(isBind.getDevAppId() + ":" + isBind.getOpenId());
                return AccountProto.OpenIdIsBindMidRsp.newBuilder()
                        .setRetCode(isBind.getOpenId() == 0 ? 400 : 200)
                        .setAlreadyBind(bound != null)
                        .setAlreadyBindFuid(bound == null ? 0 : bound)
                        .build().toByteArray();
            default:
                return null;
        }
    }

    /** Anonymous login of a device for an app: its user, made on the first login, with a new session. */
    private static LoginProto.AnonymousLoginV2Rsp appLogin(long devAppId, String deviceNo) {
        if (devAppId == 0 || deviceNo.isEmpty()) {
            return LoginProto.AnonymousLoginV2Rsp.newBuilder().setRetCode(400).build();
        }
        long[] user = APP_USERS.computeIfAbsent(devAppId + ":" + deviceNo,
                key -> new long[] {NEXT_FUID.getAndIncrement(), crc(key)});
        return LoginProto.AnonymousLoginV2Rsp.newBuilder().setRetCode(200).setFuid(user[0]).setOpenId(user[1])
                .setSession(UUID.randomUUID().toString()).setUnionId(devAppId + "-" + user[0]).build();
    }

    private static long crc(String text) {
        CRC32 crc = new CRC32();
        crc.update(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    private static String aes(int mode, String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static String hmac(String key, String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
