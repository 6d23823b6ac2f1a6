// Backend stand-in: the in-memory state of the job platform (no database) and the helpers the endpoints share.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;

final class Store {
    static final class User { int userId, type, inviter, passQuestion, companyId; boolean cancelled;
        String account, password = "", nickName = "", realName = "", headImage = "", invitCode, token = "";
        double available, occupy; }
    static final class Company { int companyId, ownerUid, auditStatus = 1, status, isVip;
        String name = "", industry = "餐饮行业", headImage = "", idImage = "", images = "", videos = "", welfare = "",
                introduce = "", address = "", city = ""; double latitude, longitude, available, occupy; long vipEndTime; }
    static final class Task { int taskId, companyId, taskType, capId, capCount, gander, isAddMoney, taskStatus = 1;
        String capName, tcContent, tcNote, age, experience, qualification, welfare, city, workplace, contactName, contactPhone;
        double payStartPoint, payEndPoint, payPoint, money, frozen, latitude, longitude; long createTime; }
    static final class Interview { int interviewId, taskId, userId, introUid, interType, interStatus; long interviewTime, createTime;
        String place = "", latitude = "", longitude = ""; boolean seenByCompany, seenByUser = true, paid; }
    static final class Fav { int ucId, userId, taskId; }
    static final class Notice { int msgId, uid, cid, type, taskId, interviewId, isRead; String title, content; long createTime; }
    static final class Push { int pushId, userId, taskId; boolean delivered; long createTime; }
    static final class Pay { int payId, uid, cid, type; String title; double money; long createTime; }
    static final class Order { String orderId, channel, extra; int companyId, type, setId; double money; boolean paid; }
    /** Who a request speaks for: a talent (uid) or a company (cid). */
    record Party(User user, Company company) { int uid() { return company == null ? user.userId : 0; } int cid() { return company == null ? 0 : company.companyId; } }

    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Company> companies = new LinkedHashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, Interview> interviews = new LinkedHashMap<>();
    final Map<Integer, Fav> favs = new LinkedHashMap<>();
    final Map<Integer, Notice> notices = new LinkedHashMap<>();
    final List<Push> pushes = new ArrayList<>();
    final List<Pay> pays = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Integer> bindings = new HashMap<>();      // "<type>:<openId>" -> userId
    final Map<String, String> smsCodes = new HashMap<>();       // phone -> last code sent
    final Map<Integer, JsonObject> resumes = new HashMap<>(), answers = new HashMap<>();
    final List<JsonObject> withdrawals = new ArrayList<>(), feedbacks = new ArrayList<>();
    final List<String[]> homeNotices = new ArrayList<>();      // {audience type ("0" = all), content}
    private final Map<String, Integer> seq = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    Store(Path seedFile) throws Exception {
        seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("homeNotices")) {
            JsonObject o = e.getAsJsonObject();
            homeNotices.add(new String[]{o.get("type").getAsString(), o.get("content").getAsString()});
        }
    }

    int next(String kind) { return seq.merge(kind, 1, Integer::sum); }

    static long now() { return System.currentTimeMillis(); }

    static String hash(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    // ---- seeds
    JsonArray seeds(String name) { return seed.getAsJsonArray(name); }

    String capName(int capId) {
        for (JsonElement e : seeds("capacitys"))
            if (e.getAsJsonObject().get("capId").getAsInt() == capId) return e.getAsJsonObject().get("name").getAsString();
        return null;
    }

    JsonObject plan(int setId) {
        for (JsonElement e : seeds("paySet")) if (e.getAsJsonObject().get("setId").getAsInt() == setId) return e.getAsJsonObject();
        return null;
    }

    // ---- accounts
    String sendCode(String phone, int codeType) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[sms] phone=" + phone + " codeType=" + codeType + " code=" + code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new BackendServer.Refuse("验证码错误");
        smsCodes.remove(phone);
    }

    User findAccount(String phone, int type) {
        for (User u : users.values()) if (!u.cancelled && u.type == type && u.account.equals(phone)) return u;
        return null;
    }

    User findByInvitCode(String code) {
        for (User u : users.values()) if (!u.cancelled && u.invitCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    User createAccount(String phone, int type, String password, int inviter) {
        if (type != 1 && type != 2) throw new BackendServer.Refuse("请选择身份");
        if (findAccount(phone, type) != null) throw new BackendServer.Refuse("该手机号已注册");
        User u = new User();
        u.userId = next("user"); u.type = type; u.account = phone; u.inviter = inviter;
        u.password = password.isEmpty() ? "" : hash(password);
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        do u.invitCode = Integer.toString(100000 + random.nextInt(900000)); while (findByInvitCode(u.invitCode) != null);
        users.put(u.userId, u);
        if (type == 2) {
            Company c = new Company();
            c.companyId = next("company"); c.ownerUid = u.userId; u.companyId = c.companyId;
            companies.put(c.companyId, c);
        }
        return u;
    }

    Map<String, Object> login(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        return BackendServer.m("userId", u.userId, "type", u.type, "companyId", u.companyId, "token", u.token, "isNeedBind", 0);
    }

    // ---- money and messages
    void ledger(Party p, int type, String title, double money) {
        Pay pay = new Pay();
        pay.payId = next("pay"); pay.uid = p.uid(); pay.cid = p.cid(); pay.type = type; pay.title = title; pay.money = money; pay.createTime = now();
        pays.add(pay);
    }

    void notice(int uid, int cid, int type, String title, String content, int taskId, int interviewId) {
        Notice n = new Notice();
        n.msgId = next("notice"); n.uid = uid; n.cid = cid; n.type = type; n.title = title; n.content = content;
        n.taskId = taskId; n.interviewId = interviewId; n.createTime = now();
        notices.put(n.msgId, n);
    }

    boolean owns(Party p, Notice n) { return p.company() != null ? n.cid == p.cid() : n.uid == p.uid(); }

    String userName(int uid) {
        JsonObject r = resumes.get(uid);
        if (r != null && r.has("userName") && !r.get("userName").getAsString().isEmpty()) return r.get("userName").getAsString();
        User u = users.get(uid);
        return u == null ? "" : u.nickName;
    }

    String resumeField(int uid, String key) {
        JsonObject r = resumes.get(uid);
        return r != null && r.has(key) && !r.get(key).isJsonNull() ? r.get(key).getAsString() : "";
    }

    // ---- views (JSON names are the app's bean property names)
    Map<String, Object> companyView(Company c) {
        boolean vip = c.isVip == 1 && c.vipEndTime > now();
        return BackendServer.m("companyId", c.companyId, "name", c.name, "industry", c.industry, "headImage", c.headImage,
                "images", c.images, "videos", c.videos, "welfare", c.welfare, "introduce", c.introduce, "address", c.address,
                "city", c.city, "latitude", c.latitude, "longitude", c.longitude, "idImage", c.idImage, "isVip", vip ? 1 : 0,
                "vipEndTime", c.vipEndTime > 0 ? Long.toString(c.vipEndTime) : "", "auditStatus", c.auditStatus, "status", c.status,
                "isHaveVideo", c.videos.isEmpty() || c.videos.equals("[]") ? 0 : 1,
                "availableBalace", c.available, "availableBalance", c.available, "occupyBalance", c.occupy);
    }

    Map<String, Object> wallet(double available, double occupy) {
        return BackendServer.m("availableBalance", money(available), "occupyBalance", money(occupy), "totalBalance", money(available + occupy));
    }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    /** The fields every task row shows (list rows, details, collections, pushes). */
    Map<String, Object> taskRow(Task t) {
        Company c = companies.get(t.companyId);
        return BackendServer.m("taskId", t.taskId, "taskType", t.taskType, "taskStatus", t.taskStatus, "isAddMoney", t.isAddMoney,
                "money", t.isAddMoney == 1 ? t.money : 0.0, "payStartPoint", t.payStartPoint, "payEndPoint", t.payEndPoint,
                "payPoint", t.payPoint, "capId", t.capId, "capName", t.capName, "capCount", t.capCount, "city", t.city,
                "workplace", t.workplace, "latitude", t.latitude, "longitude", t.longitude, "companyId", t.companyId,
                "companyName", c.name, "name", c.name, "headImage", c.headImage,
                "isHaveVideo", companyView(c).get("isHaveVideo"), "createTime", t.createTime);
    }

    Map<String, Object> interviewRow(Interview i) {
        return BackendServer.m("interviewId", i.interviewId, "userId", i.userId, "userName", userName(i.userId),
                "interStatus", i.interStatus, "interType", i.interType, "introUid", i.introUid,
                "introName", i.introUid > 0 ? userName(i.introUid) : "", "resumeImage", resumeField(i.userId, "resumeImage"),
                "contact", resumeField(i.userId, "contact"), "createTime", i.createTime);
    }

    List<Interview> interviewsOf(Task t) {
        List<Interview> l = new ArrayList<>();
        for (Interview i : interviews.values()) if (i.taskId == t.taskId) l.add(i);
        Collections.reverse(l);
        return l;
    }
}
