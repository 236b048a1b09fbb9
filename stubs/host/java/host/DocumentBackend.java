// Stand-in for the document app's backend (app_base_url, paths doc/...) and for WeChat's OAuth API
// (wx_base_url, paths wx/sns/...): users, feedback and orders in memory, answers worked out from the
// request. Orders stay unpaid; membership changes only through setMember, which only tests call.
// The pages the app links to (agreement, privacy policy, customer service) and WeChat's avatars are plain.
// wxAuthReply plays WeChat's answer to the app's WXEntryActivity.
package host;

import android.content.Intent;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class DocumentBackend {
  private static final Gson GSON = new Gson();
  /** Users by soleMark, each one the backend's UserInfo fields. */
  public static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
  public static final List<Map<String, String>> FEEDBACK = new ArrayList<>();
  public static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
  private static final Map<String, String[]> WX_ACCOUNTS = new ConcurrentHashMap<>();
  private static final Map<String, String> WX_CODES = new ConcurrentHashMap<>();
  private static final Map<String, String> WX_TOKENS = new ConcurrentHashMap<>();
  private static final Object[][] PRODUCTS = {
      {"p1", "月度会员", "18", "30", 30}, {"p2", "年度会员", "98", "360", 360}, {"p3", "永久会员", "198", "998", 0}};

  private static final Map<String, String> PAGES = Map.of("/user_agreement.html", "用户协议",
      "/privacy_policy.html", "隐私政策", "/call_center.html", "联系客服");

  private DocumentBackend() {}

  public static void start() throws IOException {
    BackendServer.route("/doc/", DocumentBackend::doc);
    BackendServer.route("/wx/", DocumentBackend::wx);
    for (String page : PAGES.keySet()) {
      BackendServer.route(page, DocumentBackend::page);
    }
  }

  /** For tests only: grants or ends membership, as a paid order would. */
  public static void setMember(String soleMark, boolean member) {
    Map<String, Object> user = USERS.get(soleMark);
    user.put("memberStatus", member ? 1 : 0);
    user.put("expireTime", member ? LocalDate.now().plusDays(30).toString() : "");
  }

  public static Map<String, Object> userByName(String nickname) {
    return USERS.values().stream().filter(u -> nickname.equals(u.get("nickname"))).findFirst().orElse(null);
  }

  /** WeChat's answer to the app after its user agreed: a new authorization code for that WeChat user. */
  public static Intent wxAuthReply(String openid, String nickname) {
    WX_ACCOUNTS.put(openid, new String[] {nickname, "http://127.0.0.1:8089/wx/head/" + openid, "1"});
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.errCode = BaseResp.ErrCode.ERR_OK;
    resp.code = UUID.randomUUID().toString();
    WX_CODES.put(resp.code, openid);
    android.os.Bundle bundle = new android.os.Bundle();
    resp.toBundle(bundle);
    String content = "weixin://oauth?code=" + resp.code;
    return new Intent().putExtras(bundle)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", 0x28000000)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"))
        .putExtra("_wxapi_command_type", resp.getType());
  }

  private static void wx(HttpExchange exchange) throws IOException {
    Map<String, String> p = BackendServer.params(exchange);
    Map<String, Object> reply = new LinkedHashMap<>();
    String path = exchange.getRequestURI().getPath();
    if (path.endsWith("/sns/oauth2/access_token")) {
      // Only grant_type and code are checked; the appid and secret that WeChat's access_token
      // endpoint requires are ignored here.
      String openid = "authorization_code".equals(p.get("grant_type")) ? WX_CODES.remove(p.getOrDefault("code", "")) : null;
      if (openid == null) {
        reply.put("errcode", 40029);
        reply.put("errmsg", "invalid code");
      } else {
        String token = UUID.randomUUID().toString();
        WX_TOKENS.put(token, openid);
        // Unlike WeChat, whose reply also carries a refresh_token, this reply has none.
        reply.put("access_token", token);
        reply.put("expires_in", 7200);
        reply.put("openid", openid);
        reply.put("scope", "snsapi_userinfo");
      }
    } else if (path.endsWith("/sns/userinfo")) {
      String openid = WX_TOKENS.get(p.getOrDefault("access_token", ""));
      if (openid == null || !openid.equals(p.get("openid"))) {
        reply.put("errcode", 40001);
        reply.put("errmsg", "invalid access_token");
      } else {
        String[] account = WX_ACCOUNTS.get(openid);
        // WeChat's userinfo also returns province, city, country and privilege; here only openid,
        // nickname, headimgurl and sex are sent.
        reply.put("openid", openid);
        reply.put("nickname", account[0]);
        reply.put("headimgurl", account[1]);
        reply.put("sex", Integer.parseInt(account[2]));
      }
    } else if (path.startsWith("/wx/head/") && WX_ACCOUNTS.containsKey(path.substring("/wx/head/".length()))) {
      BackendServer.reply(exchange, 200, "image/png", PhotoBackend.png(0xFF4CAF50));
      return;
    } else {
      BackendServer.reply(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    BackendServer.json(exchange, GSON.toJson(reply));
  }

  private static void page(HttpExchange exchange) throws IOException {
    String title = PAGES.get(exchange.getRequestURI().getPath());
    if (title == null) {
      BackendServer.reply(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
        + "</h1></body></html>";
    BackendServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
  }

  private static void doc(HttpExchange exchange) throws IOException {
    Map<String, String> p = BackendServer.params(exchange);
    String path = exchange.getRequestURI().getPath().substring("/doc/".length());
    Map<String, Object> user = USERS.get(p.getOrDefault("soleMark", ""));
    Object data = null;
    String error = null;
    switch (path) {
      case "wxLogin":
        data = login("wx:" + p.get("wxId"), p.get("wxId"), null, p.get("nickname"), p.get("headImg"), p.get("sex"));
        break;
      case "otherLogin":
        data = login("mi:" + p.get("uid"), null, p.get("uid"), p.get("nickname"), p.get("headImg"), "0");
        break;
      case "getUserInfo":
        data = user;
        error = user == null ? "用户不存在" : null;
        break;
      case "delAccount":
        error = user == null ? "用户不存在" : null;
        if (user != null) {
          USERS.remove(user.get("soleMark"));
          data = "ok";
        }
        break;
      case "feedback":
        error = user == null ? "用户不存在" : null;
        if (user != null) {
          synchronized (FEEDBACK) {
            FEEDBACK.add(Map.of("soleMark", p.get("soleMark"), "qq", p.get("qq"), "wechat", p.get("wechat"), "msg", p.get("msg")));
            data = String.valueOf(FEEDBACK.size());
          }
        }
        break;
      case "getProductList":
        List<Map<String, Object>> products = new ArrayList<>();
        for (Object[] row : PRODUCTS) {
          products.add(product(row));
        }
        data = products;
        break;
      case "placeOrder":
        data = order(user, p);
        error = data == null ? "下单失败" : null;
        break;
      default:
        BackendServer.reply(exchange, 404, "text/plain", new byte[0]);
        return;
    }
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("code", error == null ? "0" : "1");
    reply.put("message", error == null ? "成功" : error);
    reply.put("data", data);
    reply.put("success", error == null);
    BackendServer.json(exchange, GSON.toJson(reply));
  }

  /** The account's user, made on its first login. */
  private static Map<String, Object> login(String soleMark, String wxId, String uid, String nickname, String headImg,
      String sex) {
    return USERS.computeIfAbsent(soleMark, key -> {
      Map<String, Object> user = new LinkedHashMap<>();
      user.put("id", String.valueOf(USERS.size() + 1));
      user.put("sid", "doc");
      user.put("spId", "");
      user.put("scId", "");
      user.put("appType", 1);
      user.put("phone", "");
      user.put("wxId", wxId);
      user.put("nickname", nickname);
      user.put("portrait", headImg);
      user.put("sex", Integer.parseInt(sex));
      user.put("status", 1);
      user.put("soleMark", key);
      user.put("memberStatus", 0);
      user.put("expireTime", "");
      user.put("uid", uid);
      user.put("usession", null);
      return user;
    });
  }

  private static Map<String, Object> product(Object[] row) {
    Map<String, Object> product = new LinkedHashMap<>();
    product.put("id", row[0]);
    product.put("pName", row[1]);
    product.put("pprice", row[2]);
    product.put("lpPrice", row[3]);
    product.put("subPrice", row[2]);
    product.put("pday", row[4]);
    return product;
  }

  /** A new unpaid order: WeChat Pay's prepay fields (payType 2) or an Alipay order string (1). */
  private static Map<String, Object> order(Map<String, Object> user, Map<String, String> p) {
    Object[] row = null;
    for (Object[] r : PRODUCTS) {
      if (r[0].equals(p.get("productId"))) {
        row = r;
      }
    }
    if (user == null || row == null) {
      return null;
    }
    String outTradeNo = UUID.randomUUID().toString().replace("-", "");
    ORDERS.put(outTradeNo, new LinkedHashMap<>(Map.of("soleMark", user.get("soleMark"), "productId", row[0],
        "payType", p.get("payType"), "paid", false)));
    Map<String, Object> trade = new LinkedHashMap<>();
    trade.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
    trade.put("outTradeNo", outTradeNo);
    trade.put("appId", "wx_test_app");
    trade.put("partnerId", "doc");
    trade.put("prepayId", "2".equals(p.get("payType")) ? "wx" + outTradeNo : "");
    trade.put("nonceStr", UUID.randomUUID().toString());
    trade.put("package", "2".equals(p.get("payType")) ? "Sign=WXPay"
        : "out_trade_no=" + outTradeNo + "&total_amount=" + row[2] + "&subject=" + row[1]);
    trade.put("sign", Integer.toHexString((outTradeNo + trade.get("package")).hashCode()));
    return trade;
  }
}
