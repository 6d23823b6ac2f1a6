// Backend stand-in: tasks, applications and interviews, favourites, referrals, resume and questionnaire.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.*;

import static backend.BackendServer.m;

final class TaskApi {
    private TaskApi() { }

    static final String[] STATUS = {"简历投递中", "面试中", "合适", "不合适", "已入职", "未面试"};
    /** Status changes a company may make: from -> allowed targets (the screens' bottom sheet). */
    static final Map<Integer, Set<Integer>> NEXT = Map.of(0, Set.of(1, 3), 1, Set.of(2, 3, 5), 2, Set.of(3, 4));

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- search
        s.on("together/condition", r -> search(st, r, false));
        s.on("user/moneyTasks", r -> { r.user(); return search(st, r, true); });
        s.on("company/tasks", r -> {
            Store.Company c = r.company();
            List<Object> l = new ArrayList<>();
            for (Store.Task t : st.tasks.values())
                if (t.companyId == c.companyId && (r.i("status") == 0 || t.taskStatus == r.i("status"))) {
                    Map<String, Object> v = st.taskRow(t);
                    v.put("isShowNew", st.interviewsOf(t).stream().anyMatch(i -> !i.seenByCompany) ? 1 : 0);
                    l.add(0, v);
                }
            return l;
        });

        // ---- post and end a task
        s.on("company/pushTask", r -> {
            Store.Company c = r.company();
            if (c.status == 1) throw new BackendServer.Refuse("您的账号已被拉黑，无法发布任务");
            if (c.auditStatus != 3) throw new BackendServer.Refuse("企业认证通过后才能发布任务");
            Store.Task t = new Store.Task();
            t.capId = r.i("capId"); t.capName = st.capName(t.capId);
            if (t.capName == null) throw new BackendServer.Refuse("请选择职位");
            t.capCount = r.i("capCount");
            if (t.capCount <= 0) throw new BackendServer.Refuse("请输入招聘人数");
            t.taskType = r.i("taskType") == 2 ? 2 : 1;
            t.tcContent = r.s("tcContent"); t.tcNote = r.s("tcNote"); t.gander = r.i("gander");
            t.age = r.s("age"); t.experience = r.s("experience"); t.qualification = r.s("qualification"); t.welfare = r.s("welfare");
            t.payStartPoint = r.d("payStartPoint"); t.payEndPoint = r.d("payEndPoint"); t.payPoint = r.d("payPoint");
            t.workplace = r.s("workplace"); t.city = r.s("city"); t.latitude = r.d("latitude"); t.longitude = r.d("longitude");
            t.contactName = r.s("contactName"); t.contactPhone = r.s("contactPhone");
            t.isAddMoney = r.i("isAddMoney") == 1 ? 1 : 0;
            if (t.isAddMoney == 1) {
                t.money = r.d("money");
                if (t.money <= 0) throw new BackendServer.Refuse("请输入佣金金额");
                double total = t.money * t.capCount;
                if (c.available + 1e-9 < total) throw new BackendServer.Refuse("余额不足，请先充值");
                c.available -= total; c.occupy += total; t.frozen = total;
                st.ledger(new Store.Party(null, c), 5, "发布任务冻结佣金", -total);
            }
            t.taskId = st.next("task"); t.companyId = c.companyId; t.createTime = Store.now();
            st.tasks.put(t.taskId, t);
            st.homeNotices.add(new String[]{"1", c.name + " 正在招聘" + t.capName + " " + t.capCount + "人"});
            return "";
        });
        s.on("company/taskFinish", r -> {
            Store.Task t = ownTask(st, r, r.argInt());
            if (t.taskStatus == 2) throw new BackendServer.Refuse("任务已结束");
            t.taskStatus = 2;
            if (t.frozen > 0) {
                Store.Company c = st.companies.get(t.companyId);
                c.occupy -= t.frozen; c.available += t.frozen;
                st.ledger(new Store.Party(null, c), 6, "结束任务退还佣金", t.frozen);
                t.frozen = 0;
            }
            return "";
        });

        // ---- detail views
        s.on("company/taskDetail", r -> {
            Store.Task t = ownTask(st, r, r.argInt());
            Map<String, Object> v = st.taskRow(t);
            List<Object> l = new ArrayList<>();
            for (Store.Interview i : st.interviewsOf(t)) { l.add(st.interviewRow(i)); i.seenByCompany = true; }
            v.put("interviews", l);
            return v;
        });
        s.on("together/taskDetail", r -> {
            Store.Task t = task(st, r.argInt());
            int uid = r.id("uid");
            Map<String, Object> v = st.taskRow(t);
            v.putAll(m("gander", t.gander, "tcContent", t.tcContent, "tcNote", t.tcNote, "contactName", t.contactName,
                    "contactPhone", t.contactPhone, "age", t.age, "experience", t.experience, "welfare", t.welfare,
                    "qualification", t.qualification, "money", t.isAddMoney == 1 ? t.money : ""));
            Store.Fav fav = st.favs.values().stream().filter(f -> f.userId == uid && f.taskId == t.taskId).findFirst().orElse(null);
            v.putAll(m("isCollect", fav == null ? 0 : 1, "ucId", fav == null ? 0 : fav.ucId,
                    "isApplication", st.interviewsOf(t).stream().anyMatch(i -> i.userId == uid) ? 1 : 0));
            List<Object> l = new ArrayList<>();
            for (Store.Interview i : st.interviewsOf(t)) l.add(st.interviewRow(i));
            v.put("interviews", l);
            return v;
        });
        s.on("user/taskDetail", r -> {
            Store.User u = r.user();
            Store.Task t = task(st, r.argInt());
            Store.Interview i = st.interviewsOf(t).stream().filter(x -> x.userId == u.userId).findFirst()
                    .orElse(st.interviewsOf(t).stream().filter(x -> x.introUid == u.userId).findFirst().orElse(null));
            if (i == null) throw new BackendServer.Refuse("没有找到面试记录");
            if (i.userId == u.userId) i.seenByUser = true;
            Map<String, Object> v = st.taskRow(t);
            v.putAll(m("money", t.isAddMoney == 1 ? t.money : "", "interviewId", i.interviewId, "interStatus", i.interStatus,
                    "interviewTime", i.interviewTime, "place", i.place, "interviewLatitude", i.latitude, "interviewLongitude", i.longitude));
            return v;
        });

        // ---- favourites
        s.on("user/addCollection", r -> {
            Store.User u = r.user();
            Store.Task t = task(st, r.argInt());
            if (st.favs.values().stream().noneMatch(f -> f.userId == u.userId && f.taskId == t.taskId)) {
                Store.Fav f = new Store.Fav();
                f.ucId = st.next("fav"); f.userId = u.userId; f.taskId = t.taskId;
                st.favs.put(f.ucId, f);
            }
            return "";
        });
        s.on("user/delCollection", r -> {
            Store.User u = r.user();
            Store.Fav f = st.favs.get(r.argInt());
            if (f == null || f.userId != u.userId) throw new BackendServer.Refuse("收藏不存在");
            st.favs.remove(f.ucId);
            return "";
        });
        s.on("user/collectList", r -> {
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.Fav f : st.favs.values())
                if (f.userId == u.userId) {
                    Map<String, Object> v = st.taskRow(st.tasks.get(f.taskId));
                    v.put("ucId", f.ucId);
                    l.add(0, v);
                }
            return l;
        });

        // ---- applications, referrals, interviews
        s.on("user/taskInterview", r -> {
            Store.User u = r.user();
            Store.Task t = openTask(st, r.argInt());
            if (st.resumeField(u.userId, "userName").isEmpty()) throw new BackendServer.Refuse("请先完善简历");
            apply(st, t, u.userId, 0);
            return "";
        });
        s.on("user/introduce", r -> {
            Store.User u = r.user();
            Store.Task t = openTask(st, r.i("taskId"));
            Store.User friend = st.users.get(r.i("userId"));
            if (friend == null || friend.cancelled || friend.type != 1) throw new BackendServer.Refuse("无此用户");
            if (friend.userId == u.userId) throw new BackendServer.Refuse("不能推荐自己");
            Store.Interview i = apply(st, t, friend.userId, u.userId);
            st.notice(friend.userId, 0, 2, "好友推荐", st.userName(u.userId) + " 向" + st.companies.get(t.companyId).name + "推荐了你：" + t.capName, t.taskId, i.interviewId);
            return "";
        });
        s.on("company/interviewStatus", r -> {
            Store.Company c = r.company();
            Store.Interview i = st.interviews.get(r.argInt());
            Store.Task t = i == null ? null : st.tasks.get(i.taskId);
            if (t == null || t.companyId != c.companyId) throw new BackendServer.Refuse("面试记录不存在");
            if (t.taskStatus == 2) throw new BackendServer.Refuse("任务已结束");
            int to = r.i("interStatus");
            if (!NEXT.getOrDefault(i.interStatus, Set.of()).contains(to)) throw new BackendServer.Refuse("当前状态不能改为" + (to >= 0 && to < STATUS.length ? STATUS[to] : to));
            String text = t.capName + "：" + STATUS[to];
            if (to == 1) {
                if (r.s("place").isEmpty() || r.body.get("interviewTime") == null) throw new BackendServer.Refuse("请填写面试时间和地点");
                i.interviewTime = (long) r.d("interviewTime"); i.place = r.s("place");
                i.latitude = r.d("latitude") == 0 ? "" : r.s("latitude"); i.longitude = r.d("longitude") == 0 ? "" : r.s("longitude");
                text = c.name + " 邀请您于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(i.interviewTime)) + " 在 " + i.place + " 面试 " + t.capName;
            }
            i.interStatus = to; i.seenByUser = false;
            st.notice(i.userId, 0, to == 1 ? 3 : 4, to == 1 ? "面试邀请" : "面试进度", text, t.taskId, i.interviewId);
            if (i.introUid > 0) st.notice(i.introUid, 0, 4, "好友面试进度", st.userName(i.userId) + " " + t.capName + "：" + STATUS[to], t.taskId, i.interviewId);
            if (to == 4) {
                st.homeNotices.add(new String[]{"0", st.userName(i.userId) + " 已入职 " + c.name + " " + t.capName});
                if (t.isAddMoney == 1 && i.introUid > 0 && !i.paid && t.frozen + 1e-9 >= t.money) {
                    Store.User intro = st.users.get(i.introUid);
                    i.paid = true; t.frozen -= t.money; c.occupy -= t.money; intro.available += t.money;
                    st.ledger(new Store.Party(null, c), 7, "支付推荐佣金", -t.money);
                    st.ledger(new Store.Party(intro, null), 8, "推荐佣金", t.money);
                    st.notice(intro.userId, 0, 5, "佣金到账", "您推荐的 " + st.userName(i.userId) + " 已入职，佣金 " + Store.money(t.money) + " 元已到账", t.taskId, i.interviewId);
                }
            }
            return "";
        });
        s.on("user/remind", r -> {
            Store.User u = r.user();
            Store.Interview i = st.interviews.get(r.i("interviewId"));
            if (i == null || (i.userId != u.userId && i.introUid != u.userId)) throw new BackendServer.Refuse("面试记录不存在");
            Store.Task t = st.tasks.get(i.taskId);
            st.notice(0, t.companyId, 7, "提醒", st.userName(u.userId) + " 提醒您查看 " + st.userName(i.userId) + " 的简历（" + t.capName + "）", t.taskId, i.interviewId);
            return "";
        });
        s.on("company/taskUsers", r -> {
            Store.Task t = ownTask(st, r, r.i("taskId"));
            List<Object> l = new ArrayList<>();
            for (Store.Interview i : st.interviewsOf(t)) l.add(st.interviewRow(i));
            return l;
        });
        s.on("user/tasks", r -> {
            Store.User u = r.user();
            Store.Notice n = st.notices.get(r.i("msgId"));
            if (n != null && n.uid == u.userId) n.isRead = 1;
            boolean friends = r.i("status") == 2;
            List<Object> l = new ArrayList<>();
            for (Store.Interview i : st.interviews.values())
                if (friends ? i.introUid == u.userId : i.userId == u.userId) {
                    Store.Task t = st.tasks.get(i.taskId);
                    Map<String, Object> v = st.taskRow(t);
                    v.putAll(m("money", t.isAddMoney == 1 ? t.money : "", "interviewId", i.interviewId, "interStatus", i.interStatus,
                            "userId", i.userId, "userName", st.userName(i.userId), "isShowNew", friends || i.seenByUser ? 0 : 1));
                    l.add(0, v);
                }
            return l;
        });
        s.on("user/findUser", r -> {
            r.user();
            Store.User f = r.arg == null || r.arg.isEmpty() ? null : st.findByInvitCode(r.arg);
            if (f == null || f.type != 1) throw new BackendServer.Refuse("无此用户");
            return m("userId", f.userId, "userName", st.userName(f.userId), "invitCode", f.invitCode);
        });
        s.on("user/myPush", r -> {
            Store.User u = r.user();
            List<Object> l = new ArrayList<>();
            for (Store.User f : st.users.values())
                if (f.inviter == u.userId && !f.cancelled) l.add(0, m("userId", f.userId, "userName", st.userName(f.userId), "invitCode", f.invitCode));
            return l;
        });

        // ---- resume and questionnaire
        s.on("user/resumeDetail", r -> {
            Store.User u = r.user();
            JsonObject res = st.resumes.get(u.userId);
            if (res == null) return m("userId", u.userId, "userName", "");
            JsonObject v = res.deepCopy();
            v.addProperty("userId", u.userId);
            String cap = st.capName((int) parse(res, "capId"));
            v.addProperty("capName", cap == null ? "" : cap);
            JsonArray exp = res.has("userExperiences") && res.get("userExperiences").isJsonArray() ? res.getAsJsonArray("userExperiences") : new JsonArray();
            long months = 0;
            for (JsonElement e : exp) months += Math.max(0, (long) (parse(e.getAsJsonObject(), "workEndTime") - parse(e.getAsJsonObject(), "workStartTime")) / 2_592_000_000L);
            v.addProperty("workMonth", months);
            v.add("experiences", exp);
            v.add("educationals", res.has("userEducationals") && res.get("userEducationals").isJsonArray() ? res.get("userEducationals") : new JsonArray());
            return v;
        });
        s.on("user/updateResume", r -> {
            Store.User u = r.user();
            if (r.s("userName").isEmpty()) throw new BackendServer.Refuse("请输入姓名");
            JsonObject res = st.resumes.computeIfAbsent(u.userId, k -> new JsonObject());
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) if (!e.getValue().isJsonNull()) res.add(e.getKey(), e.getValue());
            return "";
        });
        s.on("user/questionnaire", r -> st.seeds("questionnaire"));
        s.on("user/saveQuestion", r -> { st.answers.put(r.user().userId, r.body); return ""; });
        s.on("user/passQuestion", r -> { r.user().passQuestion = 1; return ""; });
    }

    private static double parse(JsonObject o, String key) {
        try { return o.has(key) && !o.get(key).isJsonNull() ? Double.parseDouble(o.get(key).getAsString()) : 0; }
        catch (NumberFormatException e) { return 0; }
    }

    private static List<Object> search(Store st, BackendServer.Req r, boolean moneyOnly) {
        String key = r.s("key");
        List<Object> l = new ArrayList<>();
        for (Store.Task t : st.tasks.values()) {
            Store.Company c = st.companies.get(t.companyId);
            if (moneyOnly && t.isAddMoney != 1) continue;
            if (r.i("taskType") != 0 && t.taskType != r.i("taskType")) continue;
            if (r.i("capId") != 0 && t.capId != r.i("capId")) continue;
            if (r.i("taskStatus") != 0 && t.taskStatus != r.i("taskStatus")) continue;
            if (!key.isEmpty() && !(t.capName + " " + c.name + " " + t.workplace + " " + t.city + " " + t.tcContent).contains(key)) continue;
            l.add(0, st.taskRow(t));
        }
        return l;
    }

    private static Store.Task task(Store st, int taskId) {
        Store.Task t = st.tasks.get(taskId);
        if (t == null) throw new BackendServer.Refuse("任务不存在");
        return t;
    }

    private static Store.Task openTask(Store st, int taskId) {
        Store.Task t = task(st, taskId);
        if (t.taskStatus != 1) throw new BackendServer.Refuse("任务已结束");
        return t;
    }

    private static Store.Task ownTask(Store st, BackendServer.Req r, int taskId) {
        Store.Company c = r.company();
        Store.Task t = st.tasks.get(taskId);
        if (t == null || t.companyId != c.companyId) throw new BackendServer.Refuse("任务不存在");
        return t;
    }

    /** A new application (introUid 0) or referral to an open task; tells the company. */
    private static Store.Interview apply(Store st, Store.Task t, int userId, int introUid) {
        if (st.interviewsOf(t).stream().anyMatch(i -> i.userId == userId))
            throw new BackendServer.Refuse(introUid == 0 ? "您已应聘过该任务" : "该好友已在此任务中");
        Store.Interview i = new Store.Interview();
        i.interviewId = st.next("interview"); i.taskId = t.taskId; i.userId = userId; i.introUid = introUid;
        i.interType = introUid == 0 ? 1 : 2; i.createTime = Store.now();
        st.interviews.put(i.interviewId, i);
        st.notice(0, t.companyId, 1, "新的简历", st.userName(userId) + (introUid == 0 ? " 应聘了 " : " 经 " + st.userName(introUid) + " 推荐应聘 ") + t.capName, t.taskId, i.interviewId);
        return i;
    }
}
