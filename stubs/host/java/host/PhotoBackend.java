// Stand-in for the photo app's capi/ backend (a server the project lacks), on BackendServer: a
// dispatch table from endpoint name (the path after /capi/) to a handler that answers from the
// form fields and the records kept here in memory. Each answer is the envelope the app reads,
// {"code": 200, "message": "success", "data": ...}; a refusal is {"code": 400, "message": why}.
// Other parts add their endpoints with endpoint(name, handler). Membership is never granted here
// except through setMember, which only tests call. Also serves /pages/ (banner pages and images).
package host;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowLooper;

public final class PhotoBackend {

  /** One endpoint: the answer's data from the request's form fields, or a Refusal. */
  public interface Endpoint {
    Object answer(Map<String, String> form) throws Refusal;
  }

  /** A request the server turns down; its message goes to the app. */
  public static final class Refusal extends Exception {
    public Refusal(String message) {
      super(message);
    }
  }

  public static final String PAGES = "http://127.0.0.1:" + BackendServer.PORT + "/pages/";
  private static final Gson GSON = new Gson();
  private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();

  // records
  public static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
  public static final List<Map<String, Object>> PRODUCTS = new CopyOnWriteArrayList<>();
  public static final List<Map<String, Object>> BANNERS = new CopyOnWriteArrayList<>();
  public static final List<Map<String, String>> REPORTS = new CopyOnWriteArrayList<>();
  public static final Map<String, Object> VERSION = new ConcurrentHashMap<>();
  public static final Map<String, Object> SWITCHES = new ConcurrentHashMap<>();
  /** Client config per apsType: appId, appKey, appSecret. */
  public static final Map<String, Map<String, String>> CONFIG = new ConcurrentHashMap<>();
  private static final AtomicInteger ANSWERED = new AtomicInteger();

  private PhotoBackend() {}

  public static void endpoint(String name, Endpoint handler) {
    ENDPOINTS.put(name, handler);
  }

  /**
   * Starts the server with the capi/ table and fresh records. The routes are set each time: the
   * server outlives Robolectric's sandboxes, and each sandbox has its own copy of this class.
   */
  public static synchronized void start() throws IOException {
    reset();
    BackendServer.route("/capi/", PhotoBackend::handle);
    BackendServer.route("/pages/", PhotoBackend::page);
  }

  /** The records a new server holds: four products, the app's current version, two banners. */
  public static void reset() {
    USERS.clear();
    PRODUCTS.clear();
    BANNERS.clear();
    REPORTS.clear();
    String[][] products = {{"1", "月度会员", "30", "18"}, {"2", "季度会员", "90", "45"},
        {"3", "年度会员", "365", "128"}, {"4", "永久会员", "36500", "198"}};
    for (String[] p : products) {
      Map<String, Object> product = new LinkedHashMap<>();
      product.put("id", Integer.parseInt(p[0]));
      product.put("pname", p[1]);
      product.put("pday", Integer.parseInt(p[2]));
      product.put("pprice", p[3]);
      product.put("status", 1);
      PRODUCTS.add(product);
    }
    setVersion("3.6.1", 0, "");
    addBanner("新功能上线", 0xFF3F51B5);
    addBanner("会员特惠", 0xFFE91E63);
    SWITCHES.clear();
    SWITCHES.put("torSwitch", 1);
    SWITCHES.put("checkSwitch", 1);
    CONFIG.clear();
    Map<String, String> config = new LinkedHashMap<>();
    config.put("appId", "3");
    config.put("appKey", "5");
    config.put("appSecret", "2");
    CONFIG.put("6", config);
    registerOwn();
  }

  private static void registerOwn() {
    endpoint("getUserInfo", form -> user(form.get("soleMark")));
    endpoint("detection", form -> {
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("versionInfo", new LinkedHashMap<>(VERSION));
      return data;
    });
    endpoint("getProductList", form -> new ArrayList<>(PRODUCTS));
    endpoint("dataReport", form -> {
      if (!form.containsKey("operation")) {
        throw new Refusal("operation missing");
      }
      REPORTS.add(new LinkedHashMap<>(form));
      String device = form.getOrDefault("androidId", "");
      return (int) REPORTS.stream().filter(r -> device.equals(r.getOrDefault("androidId", ""))).count();
    });
    endpoint("getClientConfig", form -> {
      Map<String, String> config = CONFIG.get(form.getOrDefault("apsType", ""));
      if (config == null || form.getOrDefault("openId", "").isEmpty()) {
        throw new Refusal("no config for this client");
      }
      return config;
    });
    endpoint("advertiseInfo", form -> {
      List<Map<String, Object>> found = new ArrayList<>();
      for (Map<String, Object> banner : BANNERS) {
        if (String.valueOf(banner.get("aloca")).equals(form.getOrDefault("aLoca", "0"))) {
          found.add(banner);
        }
      }
      return found;
    });
    endpoint("queryChannelSwitch", form -> {
      Map<String, Object> data = new LinkedHashMap<>(SWITCHES);
      data.put("cname", form.getOrDefault("cname", ""));
      return data;
    });
    PhotoMeBackend.install();
    PhotoAiBackend.register();
  }

  // ---- records, for the parts' handlers and for tests

  /** A new user; returns its soleMark. Not a member. */
  public static String addUser(String nickname) {
    String soleMark = UUID.randomUUID().toString().replace("-", "");
    Map<String, Object> user = new LinkedHashMap<>();
    user.put("soleMark", soleMark);
    user.put("nickname", nickname);
    user.put("portrait", PAGES + "avatar.png");
    user.put("status", 1);
    user.put("memberStatus", 0);
    user.put("expireTime", "");
    user.put("pname", "");
    user.put("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    USERS.put(soleMark, user);
    return soleMark;
  }

  /** The user with this soleMark, or a Refusal. */
  public static Map<String, Object> user(String soleMark) throws Refusal {
    Map<String, Object> user = soleMark == null ? null : USERS.get(soleMark);
    if (user == null) {
      throw new Refusal("用户不存在");
    }
    return user;
  }

  /** Only tests call this: makes the user a member for a year (or ends the membership). */
  public static void setMember(String soleMark, boolean member) throws Refusal {
    Map<String, Object> user = user(soleMark);
    user.put("memberStatus", member ? 1 : 0);
    user.put("pname", member ? String.valueOf(PRODUCTS.get(2).get("pname")) : "");
    user.put("expireTime", member ? LocalDateTime.now().plusYears(1)
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : "");
  }

  /** The version the server offers: vcode "x.y.z", cif 1 to prompt for the update. */
  public static void setVersion(String vcode, int cif, String introduction) {
    VERSION.clear();
    VERSION.put("vcode", vcode);
    VERSION.put("cif", cif);
    VERSION.put("vintroduce", introduction);
    VERSION.put("wxs", "kefu_wx");
    VERSION.put("qqs", "10001");
  }

  /** A home banner (aLoca 0) whose page and picture the server serves. */
  public static Map<String, Object> addBanner(String title, int argb) {
    int id = BANNERS.size() + 1;
    Map<String, Object> banner = new LinkedHashMap<>();
    banner.put("id", id);
    banner.put("aloca", 0);
    banner.put("atitle", title);
    banner.put("awebUrl", PAGES + "banner" + id + ".html");
    banner.put("apic", PAGES + "banner" + id + ".png");
    banner.put("color", argb);
    banner.put("status", 1);
    BANNERS.add(banner);
    return banner;
  }

  // ---- HTTP

  private static void handle(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/capi/".length());
    Map<String, String> form = BackendServer.params(exchange);
    Map<String, Object> envelope = new LinkedHashMap<>();
    Endpoint endpoint = ENDPOINTS.get(name);
    try {
      if (endpoint == null) {
        throw new Refusal("unknown endpoint " + name);
      }
      Object data = endpoint.answer(form);
      envelope.put("code", 200);
      envelope.put("message", "success");
      envelope.put("data", data);
    } catch (Refusal refusal) {
      envelope.put("code", 400);
      envelope.put("message", refusal.getMessage());
    }
    BackendServer.json(exchange, GSON.toJson(envelope));
    ANSWERED.incrementAndGet();
  }

  /**
   * For the start command and tests: runs the app's main looper until its requests have been
   * answered and their answers handled (no answer for 400 ms; at most 10 s), the app's clock
   * going on with the wait.
   */
  public static void awaitAnswers() throws InterruptedException {
    int seen = ANSWERED.get();
    long quietSince = System.currentTimeMillis();
    long deadline = quietSince + 10_000;
    while (System.currentTimeMillis() < deadline) {
      ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
      Thread.sleep(30);
      int now = ANSWERED.get();
      if (now != seen) {
        seen = now;
        quietSince = System.currentTimeMillis();
      } else if (System.currentTimeMillis() - quietSince > 400) {
        break;
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /** /pages/bannerN.html and /pages/bannerN.png: the banner's page, and a picture in its colour. */
  private static void page(HttpExchange exchange) throws IOException {
    ANSWERED.incrementAndGet();
    String file = exchange.getRequestURI().getPath().substring("/pages/".length());
    for (Map<String, Object> banner : BANNERS) {
      String base = "banner" + banner.get("id");
      if (file.equals(base + ".html")) {
        String html = "<html><head><title>" + banner.get("atitle") + "</title></head><body><h1>"
            + banner.get("atitle") + "</h1></body></html>";
        BackendServer.reply(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return;
      }
      if (file.equals(base + ".png")) {
        BackendServer.reply(exchange, 200, "image/png", png((Integer) banner.get("color")));
        return;
      }
    }
    if (file.equals("avatar.png")) {
      BackendServer.reply(exchange, 200, "image/png", png(0xFF9E9E9E));
      return;
    }
    BackendServer.reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
  }

  static byte[] png(int argb) throws IOException {
    BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D g = image.createGraphics();
    g.setColor(new Color(argb, true));
    g.fillRect(0, 0, 64, 32);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }
}
