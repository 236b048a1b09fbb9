// Stand-in for the photo app's capi/ backend, account and points part (a server the project lacks),
// on PhotoBackend's table: WeChat login (the code checked with the WeChat stand-in of DocumentBackend),
// account deletion, points (check-in, ad rewards, exchange), their records, invites, exchange rules,
// WeChat Pay orders (always unpaid) and uploaded face material. Membership is never granted here.
package host;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import host.PhotoBackend.Refusal;

public final class PhotoMeBackend {

  public static final String BASE = "http://127.0.0.1:" + BackendServer.PORT + "/";
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  /** Points a check-in (type 0) and a watched ad (type 2) earn. */
  public static final int CHECK_IN_POINTS = 10;
  public static final int AD_POINTS = 5;
  public static final int ADS_PER_DAY = 5;

  private static final Gson GSON = new Gson();
  /** WeChat openid -> soleMark of the app user made for it. */
  public static final Map<String, String> OPENIDS = new ConcurrentHashMap<>();
  public static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();
  /** soleMark -> points records, newest first: ctime, type (0 check-in, 1 exchange, 2 ad), sintegral. */
  public static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();
  public static final List<Map<String, Object>> RULES = new CopyOnWriteArrayList<>();
  public static final List<Map<String, Object>> ORDERS = new CopyOnWriteArrayList<>();
  public static final Map<String, List<byte[]>> MATERIALS = new ConcurrentHashMap<>();

  private PhotoMeBackend() {}

  /** Registers this part's endpoints with fresh records (PhotoBackend.start() calls it). */
  public static void install() {
    OPENIDS.clear();
    POINTS.clear();
    RECORDS.clear();
    ORDERS.clear();
    MATERIALS.clear();
    RULES.clear();
    int[][] rules = {{1, 100, 7}, {2, 300, 30}, {3, 1000, 365}};
    for (int[] r : rules) {
      Map<String, Object> rule = new LinkedHashMap<>();
      rule.put("id", r[0]);
      rule.put("title", r[2] + "天会员");
      rule.put("integral", r[1]);
      rule.put("day", r[2]);
      RULES.add(rule);
    }
    PhotoBackend.endpoint("wxRegisterLogin", PhotoMeBackend::wxRegisterLogin);
    PhotoBackend.endpoint("delAccount", form -> {
      String soleMark = String.valueOf(PhotoBackend.user(form.get("soleMark")).get("soleMark"));
      PhotoBackend.USERS.remove(soleMark);
      OPENIDS.values().remove(soleMark);
      POINTS.remove(soleMark);
      RECORDS.remove(soleMark);
      MATERIALS.remove(soleMark);
      return null;
    });
    PhotoBackend.endpoint("integral", PhotoMeBackend::integral);
    PhotoBackend.endpoint("getIntegralRecords", form -> streak(form.get("openId"), form.getOrDefault("noType", "")));
    PhotoBackend.endpoint("getPromoteUrl", form -> {
      String soleMark = String.valueOf(PhotoBackend.user(form.get("openId")).get("soleMark"));
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("inviteUrl", BASE + "invite/" + soleMark.substring(0, 8) + ".html");
      data.put("videoUrl", BASE + "invite/demo.mp4");
      return data;
    });
    PhotoBackend.endpoint("getConvertRule", form -> new ArrayList<>(RULES));
    PhotoBackend.endpoint("wxPalceAnOrder", PhotoMeBackend::placeOrder);
    PhotoBackend.endpoint("userUploadFaceMaterial", form -> {
      PhotoBackend.user(form.get("soleMark"));
      byte[] image;
      try {
        image = Base64.getDecoder().decode(form.getOrDefault("image", ""));
        if (ImageIO.read(new ByteArrayInputStream(image)) == null) {
          throw new Refusal("不是图片");
        }
      } catch (IllegalArgumentException | IOException e) {
        throw new Refusal("不是图片");
      }
      MATERIALS.computeIfAbsent(form.get("soleMark"), k -> new CopyOnWriteArrayList<>()).add(image);
      return MATERIALS.get(form.get("soleMark")).size();
    });
    try {
      BackendServer.route("/invite/", PhotoMeBackend::invite);
      DocumentBackend.start(); // WeChat's OAuth API, which wxRegisterLogin asks
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** /invite/CODE.html, the page an invite link opens, and /invite/demo.mp4, the demo video. */
  private static void invite(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
    String file = exchange.getRequestURI().getPath().substring("/invite/".length());
    if (file.equals("demo.mp4")) {
      BackendServer.reply(exchange, 200, "video/mp4", demoVideo());
    } else {
      String html = "<html><body><h1>邀请码 " + file.replace(".html", "") + "</h1></body></html>";
      BackendServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** A check-in record daysAgo days back, as if the user had checked in then. */
  public static void addCheckIn(String soleMark, int daysAgo) {
    record(soleMark, 0, CHECK_IN_POINTS, LocalDateTime.now().minusDays(daysAgo));
  }

  /**
   * Signs in with a WeChat authorization code: like the real server, it asks WeChat's OAuth API (the
   * stand-in under /wx/, DocumentBackend) for the account, then finds or makes its user.
   */
  private static Object wxRegisterLogin(Map<String, String> form) throws Refusal {
    Map<?, ?> token = wxApi("sns/oauth2/access_token?grant_type=authorization_code&appid=wx_test_app"
        + "&secret=wx_test_secret&code=" + enc(form.getOrDefault("code", "")));
    Map<?, ?> account = token.get("openid") == null ? token
        : wxApi("sns/userinfo?access_token=" + enc(token.get("access_token")) + "&openid=" + enc(token.get("openid")));
    if (account.get("nickname") == null) {
      throw new Refusal("微信授权失败：" + account.get("errmsg"));
    }
    String openid = String.valueOf(account.get("openid"));
    String soleMark = OPENIDS.get(openid);
    if (soleMark == null || !PhotoBackend.USERS.containsKey(soleMark)) {
      soleMark = PhotoBackend.addUser(String.valueOf(account.get("nickname")));
      OPENIDS.put(openid, soleMark);
    }
    return PhotoBackend.user(soleMark);
  }

  private static Map<?, ?> wxApi(String pathAndQuery) throws Refusal {
    try (InputStream in = new URL(BASE + "wx/" + pathAndQuery).openStream()) {
      return GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
    } catch (IOException e) {
      throw new Refusal("微信服务不可用");
    }
  }

  private static String enc(Object value) {
    return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
  }

  private static Object integral(Map<String, String> form) throws Refusal {
    String soleMark = String.valueOf(PhotoBackend.user(form.get("soleMark")).get("soleMark"));
    String today = LocalDate.now().toString();
    long todays = 0;
    String stype = form.getOrDefault("stype", "");
    for (Map<String, Object> r : RECORDS.getOrDefault(soleMark, List.of())) {
      if (String.valueOf(r.get("ctime")).startsWith(today) && String.valueOf(r.get("type")).equals(stype)) {
        todays++;
      }
    }
    switch (stype) {
      case "0":
        if (todays > 0) {
          throw new Refusal("今天已经签到过了");
        }
        record(soleMark, 0, CHECK_IN_POINTS, LocalDateTime.now());
        break;
      case "2":
        if (todays >= ADS_PER_DAY) {
          throw new Refusal("今天的广告奖励已领完");
        }
        record(soleMark, 2, AD_POINTS, LocalDateTime.now());
        break;
      case "1":
        Map<String, Object> rule = RULES.stream()
            .filter(r -> String.valueOf(r.get("id")).equals(form.get("ruleId"))).findFirst()
            .orElseThrow(() -> new Refusal("没有这个兑换方案"));
        int cost = (Integer) rule.get("integral");
        int have = POINTS.getOrDefault(soleMark, 0);
        if (have < cost) {
          throw new Refusal("积分不足，还差" + (cost - have) + "积分");
        }
        // A stand-in grants no membership, so it takes no points for one either.
        throw new Refusal("积分兑换会员暂不可用，积分未扣除");
      default:
        throw new Refusal("未知的积分类型 " + stype);
    }
    return String.valueOf(POINTS.get(soleMark));
  }

  private static void record(String soleMark, int type, int points, LocalDateTime when) {
    Map<String, Object> r = new LinkedHashMap<>();
    r.put("ctime", when.format(TIME));
    r.put("type", type);
    r.put("sintegral", points);
    List<Map<String, Object>> records = RECORDS.computeIfAbsent(soleMark, k -> new CopyOnWriteArrayList<>());
    records.add(r);
    records.sort((a, b) -> String.valueOf(b.get("ctime")).compareTo(String.valueOf(a.get("ctime"))));
    POINTS.merge(soleMark, points, Integer::sum);
  }

  /** The current run of daily records not of type noType: newest first, one a day, ending today or yesterday. */
  private static List<Map<String, Object>> streak(String soleMark, String noType) throws Refusal {
    PhotoBackend.user(soleMark);
    List<Map<String, Object>> run = new ArrayList<>();
    LocalDate expected = null;
    for (Map<String, Object> r : RECORDS.getOrDefault(soleMark, List.of())) {
      if (String.valueOf(r.get("type")).equals(noType) || !String.valueOf(r.get("type")).equals("0")) {
        continue;
      }
      LocalDate day = LocalDate.parse(String.valueOf(r.get("ctime")).substring(0, 10));
      if (expected == null) {
        if (day.isBefore(LocalDate.now().minusDays(1))) {
          break;
        }
      } else if (!day.equals(expected)) {
        break;
      }
      run.add(r);
      expected = day.minusDays(1);
    }
    return run;
  }

  private static Object placeOrder(Map<String, String> form) throws Refusal {
    PhotoBackend.user(form.get("soleMark"));
    Map<String, Object> product = PhotoBackend.PRODUCTS.stream()
        .filter(p -> String.valueOf(p.get("id")).equals(form.get("pid"))).findFirst()
        .orElseThrow(() -> new Refusal("没有这个会员方案"));
    Map<String, Object> order = new LinkedHashMap<>();
    order.put("appId", "wx_test_app");
    order.put("partnerId", "1900000109");
    order.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
    order.put("nonceStr", UUID.randomUUID().toString().substring(0, 16));
    order.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
    order.put("package", "Sign=WXPay");
    order.put("outTradeNo", "YS" + System.nanoTime());
    // The sign is the uppercase MD5 hex of the order map's toString(). WeChat Pay's own rule signs
    // the sorted key=value pairs joined with & plus the merchant key, so a client that checks the
    // sign that way will reject it.
    order.put("sign", md5(order.toString()));
    Map<String, Object> record = new LinkedHashMap<>(order);
    record.put("soleMark", form.get("soleMark"));
    record.put("pid", product.get("id"));
    record.put("paid", false);
    ORDERS.add(record);
    return order;
  }

  private static String md5(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static byte[] demoVideo;

  /** A one-second clip made once by the machine's ffmpeg. */
  private static synchronized byte[] demoVideo() throws IOException {
    if (demoVideo == null) {
      File out = File.createTempFile("invite-demo", ".mp4");
      try {
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
            "testsrc=duration=1:size=160x120:rate=10", "-pix_fmt", "yuv420p", out.getPath())
            .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
          throw new IOException("ffmpeg failed");
        }
      } catch (InterruptedException e) {
        throw new IOException(e);
      }
      demoVideo = Files.readAllBytes(out.toPath());
      out.delete();
    }
    return demoVideo;
  }
}
