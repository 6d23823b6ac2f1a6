// Backend stand-in: accounts, company profile, wallet and pay, messages, content and uploads (endpoints of net/MineModelService).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;

import static backend.BackendServer.m;

/**
 * Registers the account, profile, wallet and pay, message, content and upload handlers on the
 * server's route table; each handler reads its request through Req and reads or changes the shared
 * Store. A handler's return value becomes the reply's data, and a thrown Refuse becomes a refusal
 * carrying its message. Accounts are looked up in Store by phone or account together with the user
 * type, and every login path ends in Store.login. A withdrawal only lowers the stored balance and
 * is recorded in Store.withdrawals, with no transfer made. A company profile update sets
 * auditStatus to 2 and prints the console's approve and reject commands, and the platform answers
 * through those commands.
 */
final class AccountApi {
    private AccountApi() { }

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- login and account
        s.on("login/sendVerifyCode", r -> {
            if (r.s("phone").isEmpty()) throw new BackendServer.Refuse("请输入手机号");
            if (r.i("codeType") == 3 && st.findAccount(r.s("phone"), r.i("type")) != null) throw new BackendServer.Refuse("该手机号已注册");
            st.sendCode(r.s("phone"), r.i("codeType"));
            return "";
        });
        s.on("login/phone", r -> {
            st.checkCode(r.s("phone"), r.s("code"));
            Store.User u = st.findAccount(r.s("phone"), r.i("type"));
            return st.login(u != null ? u : st.createAccount(r.s("phone"), r.i("type"), "", 0));
        });
        s.on("login/account", r -> {
            Store.User u = st.findAccount(r.s("account"), r.i("type"));
            if (u == null) throw new BackendServer.Refuse("账号不存在");
            if (u.password.isEmpty() || !u.password.equals(Store.hash(r.s("password")))) throw new BackendServer.Refuse("密码错误");
            return st.login(u);
        });
        s.on("login/register", r -> {
            if (r.s("password").isEmpty()) throw new BackendServer.Refuse("请输入密码");
            if (st.findAccount(r.s("phone"), r.i("type")) != null) throw new BackendServer.Refuse("该手机号已注册");
            Store.User inviter = r.s("invitCode").isEmpty() ? null : st.findByInvitCode(r.s("invitCode"));
            if (!r.s("invitCode").isEmpty() && inviter == null) throw new BackendServer.Refuse("邀请码不存在");
            st.checkCode(r.s("phone"), r.s("code"));
            st.createAccount(r.s("phone"), r.i("type"), r.s("password"), inviter == null ? 0 : inviter.userId);
            return "";
        });
        s.on("login/forget", r -> {
            Store.User u = st.findAccount(r.s("phone"), r.i("type"));
            if (u == null) throw new BackendServer.Refuse("账号不存在");
            if (r.s("password").isEmpty()) throw new BackendServer.Refuse("请输入密码");
            st.checkCode(r.s("phone"), r.s("code"));
            u.password = Store.hash(r.s("password"));
            return "";
        });
        s.on("pay/auth", r -> {
            if (r.s("authCode").isEmpty()) throw new BackendServer.Refuse("授权失败");
            return "2088" + String.format("%012d", Math.abs((long) Store.hash(r.s("authCode")).hashCode()));
        });
        s.on("login/thirdParty", r -> {
            Store.User u = st.users.get(st.bindings.get(r.s("type") + ":" + r.s("openId")));
            if (r.s("openId").isEmpty()) throw new BackendServer.Refuse("授权失败");
            if (u == null || u.cancelled) return m("isNeedBind", 1, "userId", 0, "type", r.i("type"), "companyId", 0, "token", "");
            return st.login(u);
        });
        s.on("login/bindPhone", r -> {
            if (r.s("openId").isEmpty()) throw new BackendServer.Refuse("授权失败");
            st.checkCode(r.s("phone"), r.s("code"));
            Store.User u = st.findAccount(r.s("phone"), r.i("type"));
            if (u == null) u = st.createAccount(r.s("phone"), r.i("type"), "", 0);
            st.bindings.put(u.type + ":" + r.s("openId"), u.userId);
            return st.login(u);
        });
        s.on("login/updateAccount", r -> {
            Store.User u = owner(st, r);
            if (st.findAccount(r.s("phone"), u.type) != null) throw new BackendServer.Refuse("该手机号已注册");
            st.checkCode(r.s("phone"), r.s("code"));
            u.account = r.s("phone");
            return "";
        });
        s.on("login/updatePassword", r -> {
            Store.User u = owner(st, r);
            if (r.s("password").isEmpty()) throw new BackendServer.Refuse("请输入密码");
            st.checkCode(r.s("phone").isEmpty() ? u.account : r.s("phone"), r.s("code"));
            u.password = Store.hash(r.s("password"));
            return "";
        });
        s.on("together/cancelAccount", r -> {
            owner(st, r).cancelled = true;
            return "";
        });

        // ---- profile
        s.on("user/detail", r -> {
            Store.User u = r.user();
            Map<String, Object> v = m("userId", u.userId, "type", u.type, "account", u.account, "realName", u.realName,
                    "nickName", u.nickName, "headImage", u.headImage, "invitCode", u.invitCode, "passQuestion", u.passQuestion);
            v.putAll(st.wallet(u.available, u.occupy));
            return v;
        });
        s.on("user/update", r -> {
            Store.User u = r.user();
            if (r.body.has("nickName")) u.nickName = r.s("nickName");
            if (r.body.has("realName")) u.realName = r.s("realName");
            return "";
        });
        s.on("user/updateName", r -> {
            if (r.s("name").isEmpty()) throw new BackendServer.Refuse("请输入昵称");
            r.user().nickName = r.s("name");
            return "";
        });
        s.on("together/updateHeadImage", r -> {
            if (r.id("cid") > 0) r.company().headImage = r.s("headImage");
            else r.user().headImage = r.s("headImage");
            return "";
        });
        s.on("company/auditDetail", r -> st.companyView(r.company()));
        s.on("company/companyUpdate", r -> {
            Store.Company c = r.company();
            for (String k : List.of("name", "idImage", "headImage", "introduce", "address", "city", "images", "videos", "welfare"))
                if (r.body.has(k)) c.getClass().getDeclaredField(k).set(c, r.s(k));
            if (r.body.has("latitude")) c.latitude = r.d("latitude");
            if (r.body.has("longitude")) c.longitude = r.d("longitude");
            if (c.name.isEmpty()) throw new BackendServer.Refuse("请输入企业名称");
            c.auditStatus = 2;
            System.out.println("[audit] company " + c.companyId + " (" + c.name + ") waits for review: approve " + c.companyId + " | reject " + c.companyId);
            return "";
        });

        // ---- wallet and pay
        s.on("company/wallet", r -> { Store.Company c = r.company(); return st.wallet(c.available, c.occupy); });
        s.on("user/userWallet", r -> { Store.User u = r.user(); return st.wallet(u.available, u.occupy); });
        s.on("together/pays", r -> {
            Store.Party p = r.party();
            List<Object> l = new ArrayList<>();
            for (Store.Pay x : st.pays)
                if (x.uid == p.uid() && x.cid == p.cid())
                    l.add(0, m("payId", x.payId, "title", x.title, "type", x.type, "money", x.money, "createTime", x.createTime));
            return l;
        });
        s.on("together/transfer", r -> {
            Store.Party p = r.party();
            double money = r.d("money");
            if (r.s("account").isEmpty() || r.s("name").isEmpty()) throw new BackendServer.Refuse("请填写支付宝账号和姓名");
            if (money <= 0) throw new BackendServer.Refuse("请输入提现金额");
            double available = p.company() != null ? p.company().available : p.user().available;
            if (money > available + 1e-9) throw new BackendServer.Refuse("余额不足");
            if (p.company() != null) p.company().available -= money; else p.user().available -= money;
            st.ledger(p, 4, "提现", -money);
            JsonObject w = r.body.deepCopy();
            w.addProperty("uid", p.uid()); w.addProperty("cid", p.cid()); w.addProperty("createTime", Store.now());
            st.withdrawals.add(w);
            return "";
        });
        s.on("pay/aliPay", r -> {
            Store.Order o = order(st, r, "alipay");
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.orderId + "&total_amount=" + Store.money(o.money);
        });
        s.on("pay/wxPay", r -> {
            Store.Order o = order(st, r, "wxpay");
            String nonce = Long.toString(st.random.nextLong() & Long.MAX_VALUE, 36);
            String time = Long.toString(Store.now() / 1000);
            return m("mch_id", "1900000000", "prepay_id", o.orderId, "nonce_str", nonce, "timestamp", time,
                    "sign", Store.hash(o.orderId + nonce + time).substring(0, 32).toUpperCase(Locale.ROOT));
        });
        s.on("pay/paySet", r -> st.seeds("paySet"));
        s.on("company/taskConfig", r -> st.seed.get("taskConfig"));

        // ---- messages and pushes
        s.on("together/messageCount", r -> m("count", unread(st, r.party())));
        s.on("user/unRead", r -> m("count", unread(st, new Store.Party(r.user(), null))));
        s.on("company/unRead1", r -> m("count", unread(st, new Store.Party(null, r.company()))));
        s.on("together/notices", r -> {
            Store.Party p = r.party();
            List<Object> l = new ArrayList<>();
            for (Store.Notice n : st.notices.values())
                if (st.owns(p, n)) {
                    l.add(0, m("msgId", n.msgId, "title", n.title, "content", n.content, "type", n.type, "taskId", n.taskId,
                            "interviewId", n.interviewId, "isRead", n.isRead, "createTime", n.createTime));
                    n.isRead = 1;
                }
            return l;
        });
        s.on("together/noticesDelete", r -> {
            if (st.notices.remove(r.argInt()) == null) throw new BackendServer.Refuse("消息不存在");
            return "";
        });
        s.on("together/batNoticesDelete", r -> {
            Store.Party p = r.party();
            st.notices.values().removeIf(n -> st.owns(p, n) && (r.argInt() == 0 || n.taskId == r.argInt()));
            return "";
        });
        s.on("user/pushList", r -> {
            Store.User u = r.user();
            for (Store.Push p : st.pushes)
                if (p.userId == u.userId && !p.delivered) {          // one offer per poll, each delivered once
                    p.delivered = true;
                    Store.Task t = st.tasks.get(p.taskId);
                    Map<String, Object> v = st.taskRow(t);
                    v.putAll(m("pushId", p.pushId, "title", "为你推荐：" + t.capName, "content", t.tcContent, "type", 1, "interviewId", 0, "createTime", p.createTime));
                    return List.of(v);
                }
            return List.of();
        });
        s.on("together/homeNotices", r -> {
            List<Object> l = new ArrayList<>();
            for (String[] n : st.homeNotices)
                if (n[0].equals("0") || n[0].equals(r.s("type"))) l.add(0, m("content", n[1]));
            return l;
        });

        // ---- content, reference data, feedback, uploads
        s.on("public/indexSetList", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : st.seeds("indexSets")) {
                if (!e.getAsJsonObject().get("type").getAsString().equals(r.arg)) continue;
                JsonObject o = e.getAsJsonObject().deepCopy();      // a seed image is a path under the stand-in's images/
                if (!o.get("image").getAsString().isEmpty()) o.addProperty("image", s.baseUrl() + o.get("image").getAsString());
                l.add(o);
            }
            return l;
        });
        s.on("together/citys", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : st.seeds("citys"))
                if (e.getAsJsonObject().get("parentId").getAsString().equals(r.arg == null ? "0" : r.arg)) l.add(e);
            return l;
        });
        s.on("together/capacitys", r -> st.seeds("capacitys"));
        s.on("together/feedback", r -> {
            Store.Party p = r.party();
            if (r.s("content").isEmpty()) throw new BackendServer.Refuse("请输入反馈内容");
            JsonObject f = r.body.deepCopy();
            f.addProperty("uid", p.uid()); f.addProperty("cid", p.cid()); f.addProperty("createTime", Store.now());
            st.feedbacks.add(f);
            return "";
        });
        s.on("public/uploadImage", s::saveUploads);
    }

    /** The account behind uid, or behind the company of cid when no uid is sent. */
    private static Store.User owner(Store st, BackendServer.Req r) {
        if (r.id("uid") > 0) return r.user();
        return st.users.get(r.company().ownerUid);
    }

    private static int unread(Store st, Store.Party p) {
        int n = 0;
        for (Store.Notice x : st.notices.values()) if (st.owns(p, x) && x.isRead == 0) n++;
        return n;
    }

    /** A pending pay order; no payment service reaches this machine, so it stays unpaid. */
    private static Store.Order order(Store st, BackendServer.Req r, String channel) {
        Store.Company c = r.company();
        Store.Order o = new Store.Order();
        o.type = r.i("type"); o.extra = r.s("extra"); o.setId = r.i("setId"); o.companyId = c.companyId; o.channel = channel;
        o.money = r.d("money");
        if (o.type == 2) {
            JsonObject plan = st.plan(o.setId);
            if (plan == null) throw new BackendServer.Refuse("会员套餐不存在");
            o.money = plan.get("vipMoney").getAsDouble();
        } else if (o.type != 1) throw new BackendServer.Refuse("支付类型错误");
        if (o.money <= 0) throw new BackendServer.Refuse("请输入充值金额");
        o.orderId = "P" + Store.now() + st.next("order");
        st.orders.put(o.orderId, o);
        System.out.println("[pay] order " + o.orderId + " (" + channel + ", type " + o.type + ", " + Store.money(o.money) + ") unpaid");
        return o;
    }
}
