// Stand-in for the photo app's AI endpoints under capi/ (the server's face and image AI, which no served
// package does), registered into PhotoBackend's table: template categories and templates kept in memory,
// face detection (a face is a patch of skin-coloured pixels), face comparison (grey thumbnails compared),
// image processing per operation code, photo face merge (the sent face drawn into the template's face
// oval) and video face swap (a task that answers "处理中" for two polls, then serves a video that ffmpeg
// makes from the merged picture). Every answer is computed from what is sent. Also serves /aimedia/.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import host.PhotoBackend.Refusal;

public final class PhotoAiBackend {
  public static final String MEDIA = "http://127.0.0.1:" + BackendServer.PORT + "/aimedia/";
  public static final int PAGE_SIZE = 10;
  /** Polls that a video task answers "处理中" before its result. */
  public static final int PROCESSING_POLLS = 2;
  public static final List<Map<String, Object>> CATEGORIES = new CopyOnWriteArrayList<>();
  public static final List<Map<String, Object>> TEMPLATES = new CopyOnWriteArrayList<>();
  public static final Map<String, Map<String, Object>> TASKS = new ConcurrentHashMap<>();
  private static final AtomicInteger TASK_IDS = new AtomicInteger();
  private static final Gson GSON = new Gson();
  private static File mediaDir;
  private static boolean routed;

  private PhotoAiBackend() {}

  /** Fresh records and this part's endpoints in PhotoBackend's table (called by PhotoBackend.reset). */
  public static synchronized void register() {
    CATEGORIES.clear();
    TEMPLATES.clear();
    TASKS.clear();
    String[][] categories = {{"video", "视频换脸"}, {"video_qipaoshipin", "趣味视频"},
        {"recommendation", "热门推荐"}, {"photo_portrait", "人像写真"}, {"photo_cartoon", "卡通形象"}};
    for (String[] c : categories) {
      Map<String, Object> category = new LinkedHashMap<>();
      category.put("key", c[0]);
      category.put("desc", c[1]);
      CATEGORIES.add(category);
      for (int i = 0; i < 12; i++) {
        addTemplate(c[0], c[1] + (i + 1), c[0].startsWith("video") || (c[0].equals("recommendation") && i % 2 == 0));
      }
    }
    PhotoBackend.endpoint("getTeTypeList", form -> Map.of("categoryList", new ArrayList<>(CATEGORIES)));
    PhotoBackend.endpoint("getTeTemplateList", PhotoAiBackend::templates);
    PhotoBackend.endpoint("imageProcessing", PhotoAiBackend::imageProcessing);
    PhotoBackend.endpoint("faceIdentify", form -> {
      PhotoBackend.user(form.get("openId"));
      face(image(form.get("image")));
      return "检测到人脸";
    });
    PhotoBackend.endpoint("compareFace", form -> {
      PhotoBackend.user(form.get("ssgin"));
      JsonObject body = body(form);
      return String.format("%.1f", similarity(image(text(body, "image1")), image(text(body, "image2"))));
    });
    PhotoBackend.endpoint("BdFaceMerge", form -> {
      PhotoBackend.user(form.get("soleMark"));
      Map<String, Object> template = template(form.get("templateId"));
      Map<String, Object> data = new LinkedHashMap<>();
      data.put("image", base64(merge(template, image(form.get("image"))), "jpg"));
      data.put("cache", false);
      return data;
    });
    PhotoBackend.endpoint("videoInTheFace", PhotoAiBackend::videoInTheFace);
    PhotoBackend.endpoint("videoInTheFaceResult", PhotoAiBackend::videoResult);
    try {
      if (!routed) {
        mediaDir = Files.createTempDirectory("aimedia").toFile();
        BackendServer.route("/aimedia/", PhotoAiBackend::media);
        routed = true;
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A template of a category; video templates carry a video that the server makes and serves. */
  public static Map<String, Object> addTemplate(String categoryId, String desc, boolean video) {
    int id = TEMPLATES.size() + 1;
    long inCategory = TEMPLATES.stream().filter(t -> categoryId.equals(t.get("categoryId"))).count();
    Map<String, Object> t = new LinkedHashMap<>();
    t.put("id", id);
    t.put("categoryId", categoryId);
    t.put("desc", desc);
    t.put("templateId", "t" + id);
    t.put("modelId", "m" + id);
    t.put("projectId", "p-" + categoryId);
    t.put("rspImgType", video ? "mp4" : "jpg");
    t.put("iconUrl", MEDIA + "icon/" + id + ".png");
    t.put("gifUrl", "");
    t.put("videoUrl", video ? MEDIA + "template/" + id + ".mp4" : "");
    t.put("width", 360);
    t.put("height", 480);
    t.put("vipLevel", inCategory == 0 ? 0 : 1);
    t.put("date", inCategory < 2 ? LocalDate.now().toString() : LocalDate.now().minusDays(7).toString());
    TEMPLATES.add(t);
    return t;
  }

  // ---- endpoints

  /** A category's page (cid, currentPage from 1), or the templates after an id (id, sort). */
  private static Object templates(Map<String, String> form) throws Refusal {
    List<Map<String, Object>> found = new ArrayList<>();
    if (form.containsKey("cid")) {
      int page = number(form.get("currentPage"));
      if (page < 1) throw new Refusal("页码错误");
      List<Map<String, Object>> all = new ArrayList<>();
      for (Map<String, Object> t : TEMPLATES) if (t.get("categoryId").equals(form.get("cid"))) all.add(t);
      found.addAll(all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
    } else {
      int after = number(form.get("id"));
      for (Map<String, Object> t : TEMPLATES) {
        if ((Integer) t.get("id") > after && found.size() < PAGE_SIZE) found.add(t);
      }
    }
    return Map.of("templateList", found);
  }

  private static Object imageProcessing(Map<String, String> form) throws Refusal {
    Map<String, Object> user = PhotoBackend.user(form.get("myMark"));
    if (!Integer.valueOf(1).equals(user.get("memberStatus"))) throw new Refusal("请先开通会员");
    BufferedImage in = image(form.get("image"));
    BufferedImage out;
    switch (form.getOrDefault("operation", "")) {
      case "100": out = map(in, (r, g, b) -> { int l = (r + g + b) / 3; return rgb(l, l * 85 / 100, l * 60 / 100); }); break;
      case "200": out = levels(in); break;
      case "250": out = scale(in, in.getWidth() * 2, in.getHeight() * 2); break;
      case "251": out = map(in, (r, g, b) -> rgb(bright(r), bright(g), bright(b))); break;
      case "253": out = unstretch(in); break;
      case "101": out = map(in, (r, g, b) -> rgb(r / 64 * 64 + 32, g / 64 * 64 + 32, b / 64 * 64 + 32)); break;
      default: throw new Refusal("不支持的操作");
    }
    return base64(out, "jpg");
  }

  private static Object videoInTheFace(Map<String, String> form) throws Refusal {
    JsonObject body = body(form);
    Map<String, Object> template = template(text(body, "templateId"));
    BufferedImage merged = merge(template, image(text(body, "image")));
    String taskId = "task" + TASK_IDS.incrementAndGet();
    Map<String, Object> task = new ConcurrentHashMap<>();
    task.put("polls", 0);
    task.put("templateId", template.get("templateId"));
    TASKS.put(taskId, task);
    new Thread(() -> {
      try {
        video(merged, new File(mediaDir, "result-" + taskId + ".mp4"));
        task.put("done", true);
      } catch (Exception e) {
        task.put("failed", String.valueOf(e.getMessage()));
      }
    }).start();
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("taskId", taskId);
    data.put("jobStatus", 1);
    data.put("msg", "任务已提交");
    return data;
  }

  private static Object videoResult(Map<String, String> form) throws Refusal {
    Map<String, Object> task = TASKS.get(form.getOrDefault("taskId", ""));
    if (task == null) throw new Refusal("任务不存在");
    int polls = (Integer) task.get("polls") + 1;
    task.put("polls", polls);
    if (task.containsKey("failed")) throw new Refusal("生成失败");
    if (polls <= PROCESSING_POLLS || !task.containsKey("done")) throw new Refusal("处理中");
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("taskId", form.get("taskId"));
    data.put("jobStatus", 2);
    data.put("msg", "完成");
    data.put("videoUrl", MEDIA + "result/" + form.get("taskId") + ".mp4");
    return data;
  }

  // ---- /aimedia/icon/N.png, /aimedia/template/N.mp4, /aimedia/result/TASK.mp4

  private static void media(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().substring("/aimedia/".length()).split("/");
    try {
      String name = path[1].substring(0, path[1].lastIndexOf('.'));
      if (path[0].equals("icon")) {
        BackendServer.reply(exchange, 200, "image/png", bytes(picture(template("t" + name)), "png"));
        return;
      }
      File file = new File(mediaDir, path[0] + "-" + name + ".mp4");
      if (path[0].equals("template") && !file.exists()) video(picture(template("t" + name)), file);
      if (file.isFile()) {
        BackendServer.reply(exchange, 200, "video/mp4", Files.readAllBytes(file.toPath()));
        return;
      }
    } catch (Exception notThere) {
      // answered below
    }
    BackendServer.reply(exchange, 404, "text/plain", "not found".getBytes());
  }

  // ---- pictures

  private static Map<String, Object> template(String templateId) throws Refusal {
    for (Map<String, Object> t : TEMPLATES) if (t.get("templateId").equals(templateId)) return t;
    throw new Refusal("模板不存在");
  }

  /** A template's picture: a background in the template's own colour and a face oval. */
  static BufferedImage picture(Map<String, Object> template) {
    int id = (Integer) template.get("id");
    BufferedImage image = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.getHSBColor((id * 0.137f) % 1f, 0.5f, 0.8f));
    g.fillRect(0, 0, 360, 480);
    g.setColor(new Color(240, 200, 180));
    g.fill(faceOval(360, 480));
    g.dispose();
    return image;
  }

  private static Ellipse2D faceOval(int width, int height) {
    return new Ellipse2D.Float(width * 0.3f, height * 0.2f, width * 0.4f, height * 0.45f);
  }

  /** The sent face (its skin-coloured box) drawn into the template picture's face oval. */
  static BufferedImage merge(Map<String, Object> template, BufferedImage photo) throws Refusal {
    int[] box = face(photo);
    BufferedImage out = picture(template);
    Ellipse2D oval = faceOval(out.getWidth(), out.getHeight());
    Graphics2D g = out.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
    g.setClip(oval);
    g.setComposite(AlphaComposite.SrcOver);
    g.drawImage(photo, (int) oval.getX(), (int) oval.getY(), (int) oval.getMaxX(), (int) oval.getMaxY(),
        box[0], box[1], box[2], box[3], null);
    g.dispose();
    return out;
  }

  /** The bounding box {x0, y0, x1, y1} of the skin-coloured pixels; no face when under 3 % are. */
  static int[] face(BufferedImage image) throws Refusal {
    int x0 = image.getWidth(), y0 = image.getHeight(), x1 = -1, y1 = -1, count = 0;
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        int p = image.getRGB(x, y), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
        if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && r - g > 15) {
          count++;
          x0 = Math.min(x0, x);
          y0 = Math.min(y0, y);
          x1 = Math.max(x1, x + 1);
          y1 = Math.max(y1, y + 1);
        }
      }
    }
    if (count * 100L < 3L * image.getWidth() * image.getHeight()) throw new Refusal("未检测到人脸，请换一张正脸照片");
    return new int[] {x0, y0, x1, y1};
  }

  /** 100 for the same grey 16x16 thumbnail, less by the mean difference of their pixels. */
  static double similarity(BufferedImage a, BufferedImage b) {
    BufferedImage ta = scale(a, 16, 16), tb = scale(b, 16, 16);
    double diff = 0;
    for (int y = 0; y < 16; y++) {
      for (int x = 0; x < 16; x++) diff += Math.abs(grey(ta.getRGB(x, y)) - grey(tb.getRGB(x, y)));
    }
    return Math.max(0, 100 - diff / 256 * 100 / 64);
  }

  private static int grey(int p) {
    return ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) / 3;
  }

  private interface PixelMap {
    int map(int r, int g, int b);
  }

  private static BufferedImage map(BufferedImage in, PixelMap f) {
    BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < in.getHeight(); y++) {
      for (int x = 0; x < in.getWidth(); x++) {
        int p = in.getRGB(x, y);
        out.setRGB(x, y, f.map(p >> 16 & 255, p >> 8 & 255, p & 255));
      }
    }
    return out;
  }

  private static int rgb(int r, int g, int b) {
    return Math.min(255, r) << 16 | Math.min(255, g) << 8 | Math.min(255, b);
  }

  private static int bright(int c) {
    return (int) Math.round(255 * Math.pow(c / 255.0, 0.6));
  }

  /** Each channel stretched so that its darkest value becomes 0 and its brightest 255. */
  private static BufferedImage levels(BufferedImage in) {
    int[] min = {255, 255, 255}, max = {0, 0, 0};
    for (int y = 0; y < in.getHeight(); y++) {
      for (int x = 0; x < in.getWidth(); x++) {
        int p = in.getRGB(x, y);
        for (int c = 0; c < 3; c++) {
          int v = p >> (16 - 8 * c) & 255;
          min[c] = Math.min(min[c], v);
          max[c] = Math.max(max[c], v);
        }
      }
    }
    return map(in, (r, g, b) -> rgb(stretch(r, min[0], max[0]), stretch(g, min[1], max[1]), stretch(b, min[2], max[2])));
  }

  private static int stretch(int v, int min, int max) {
    return max <= min ? v : (v - min) * 255 / (max - min);
  }

  /** The picture brought back to the nearest usual shape (1:1, 3:4, 4:3, 9:16, 16:9), area kept. */
  private static BufferedImage unstretch(BufferedImage in) {
    double ratio = in.getWidth() / (double) in.getHeight(), best = 1;
    for (double r : new double[] {1, 3 / 4.0, 4 / 3.0, 9 / 16.0, 16 / 9.0}) {
      if (Math.abs(Math.log(r / ratio)) < Math.abs(Math.log(best / ratio))) best = r;
    }
    double area = in.getWidth() * (double) in.getHeight();
    return scale(in, (int) Math.round(Math.sqrt(area * best)), (int) Math.round(Math.sqrt(area / best)));
  }

  private static BufferedImage scale(BufferedImage in, int width, int height) {
    BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = out.createGraphics();
    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
    g.drawImage(in, 0, 0, width, height, null);
    g.dispose();
    return out;
  }

  /** A two-second video of the picture, made by ffmpeg. */
  private static void video(BufferedImage picture, File out) throws IOException, InterruptedException {
    File frame = File.createTempFile("frame", ".png", mediaDir);
    ImageIO.write(picture, "png", frame);
    Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-loop", "1", "-i", frame.getPath(),
        "-t", "2", "-r", "10", "-pix_fmt", "yuv420p", "-c:v", "libx264", out.getPath())
        .redirectErrorStream(true).start();
    ffmpeg.getInputStream().readAllBytes();
    if (ffmpeg.waitFor() != 0 || !out.isFile()) throw new IOException("ffmpeg failed");
    frame.delete();
  }

  // ---- form values

  private static BufferedImage image(String base64) throws Refusal {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
      if (image != null) return image;
    } catch (IOException | IllegalArgumentException | NullPointerException e) {
      // refused below
    }
    throw new Refusal("图片无法识别");
  }

  private static JsonObject body(Map<String, String> form) throws Refusal {
    try {
      return GSON.fromJson(form.get("body"), JsonObject.class);
    } catch (RuntimeException e) {
      throw new Refusal("参数错误");
    }
  }

  private static String text(JsonObject body, String key) throws Refusal {
    if (body == null || !body.has(key) || body.get(key).isJsonNull()) throw new Refusal("参数错误: " + key);
    return body.get(key).getAsString();
  }

  private static int number(String value) throws Refusal {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      throw new Refusal("参数错误");
    }
  }

  private static byte[] bytes(BufferedImage image, String format) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, format, out);
    return out.toByteArray();
  }

  private static String base64(BufferedImage image, String format) throws Refusal {
    try {
      return Base64.getEncoder().encodeToString(bytes(image, format));
    } catch (IOException e) {
      throw new Refusal("图片无法生成");
    }
  }
}
