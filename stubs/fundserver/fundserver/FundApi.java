/*
 * Stand-in for the app's fund API server, for local runs and tests; not the real server.
 * This file answers the calls under api/UserInfo/ from the data file and the request, and keeps
 * the server's state (tokens, SMS codes, users, uploads, feedback) in memory.
 *
 * One-key login: the one-key-login stand-in (stubs/oauth/com/rich/oauth) hands the app the token
 * "onekey:" + phone number, and OneKeyLogin logs that phone in.
 */
package fundserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToDoubleFunction;
import java.util.regex.Pattern;

final class FundApi {
    static final String ONE_KEY_PREFIX = "onekey:";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** What one call brought: its query, body and the server's base URL as the client sees it. */
    static final class Call {
        String query;
        String contentType;
        byte[] body;
        JsonObject json;
        /** "http://" + Host header + "/FundSystemAPI/". */
        String base;
    }

    private final FundData data;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** Phone to the code that can still log it in. */
    private final Map<String, String> pendingCodes = new ConcurrentHashMap<>();
    /** Phone to the last code sent, kept after use. */
    private final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final AtomicInteger userSeq = new AtomicInteger(100000);
    /** Uploaded file name (under image/upload/) to its bytes. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    private final AtomicInteger feedbackSeq = new AtomicInteger();

    FundApi(FundData data) {
        this.data = data;
    }

    boolean isToken(String token) {
        return token != null && tokens.contains(token);
    }

    String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    List<Map<String, Object>> feedbacks() {
        return feedbacks;
    }

    FundData data() {
        return data;
    }

    /** Answers one call by its name; null when there is no such call. */
    Object handle(String name, Call c) {
        switch (name) {
            case "LoginToken": return loginToken(c);
            case "SendMsgCode": return sendMsgCode(c);
            case "UserCodeLogin": return userCodeLogin(c);
            case "OneKeyLogin": return oneKeyLogin(c);
            case "GetFundListInfo": return fundList(c);
            case "GetFundDetailInfo": return fundDetail(c);
            case "GetFundPhbInfo": return rankByType(c);
            case "GetFundPhbPages": return homeRank(c);
            case "GetAdvInfoList": return homeIndexes(c);
            case "GetAdvertInfoList": return adverts(c);
            case "GetDefaultCode": return defaults();
            case "GetHyTypeInfo": return industryLevel(c);
            case "GetHyIndexInfo": return closes(data.industries, str(c.json, "code"), "行业");
            case "GetHyFundInfoPage": return industryFunds(c);
            case "GetGnInfo": return conceptGroups();
            case "GetGnIndexInfo": return closes(data.concepts, str(c.json, "code"), "概念");
            case "GetGnFundInfoPage": return conceptFunds(c);
            case "UploadImg": return uploadImg(c);
            case "AddFeedbackInfo": return addFeedback(c);
            case "GetNewVersion": return newVersion(c);
            default: return null;
        }
    }

    // ---- account ----

    private Object loginToken(Call c) {
        Map<String, String> q = parseQuery(c.query);
        if (!data.account.username.equals(q.get("username")) || !data.account.password.equals(q.get("password")))
            return fail("用户名或密码错误");
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b)
            token.append(String.format("%02x", x));
        tokens.add(token.toString());
        return ok("获取成功", obj("access_token", token.toString()));
    }

    private Object sendMsgCode(Call c) {
        String phone = str(c.json, "phone");
        if (!PHONE.matcher(phone).matches())
            return fail("请输入正确的11位手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        pendingCodes.put(phone, code);
        sentCodes.put(phone, code);
        System.out.println("[fundserver] SMS code for " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    private Object userCodeLogin(Call c) {
        String phone = str(c.json, "phone");
        String code = str(c.json, "code");
        if (!PHONE.matcher(phone).matches())
            return fail("请输入正确的11位手机号码");
        if (code.isEmpty() || !pendingCodes.remove(phone, code))
            return fail("验证码错误或已失效");
        return ok("登录成功", login(phone, str(c.json, "platform"), c.base));
    }

    private Object oneKeyLogin(Call c) {
        String token = str(c.json, "token");
        String phone = token.startsWith(ONE_KEY_PREFIX) ? token.substring(ONE_KEY_PREFIX.length()) : "";
        if (!PHONE.matcher(phone).matches())
            return fail("一键登录校验失败，请使用验证码登录");
        return ok("登录成功", login(phone, str(c.json, "platform"), c.base));
    }

    /** The phone's user, made on its first login, with this login's time. */
    private Map<String, Object> login(String phone, String platform, String base) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        Map<String, Object> user = users.computeIfAbsent(phone, p -> {
            int id = userSeq.incrementAndGet();
            return obj("id", String.valueOf(id), "userId", "NC" + id, "phone", p,
                    "nickname", "用户" + p.substring(p.length() - 4), "date", now, "status", 1, "active", true);
        });
        synchronized (user) {
            user.put("Platform", platform);
            user.put("lastLoginTime", now);
            user.put("headImg", base + "image/ph/avatar.png");
            return new LinkedHashMap<>(user);
        }
    }

    // ---- funds ----

    private Object fundList(Call c) {
        String text = str(c.json, "fundcode").toLowerCase(Locale.ROOT);
        if (text.isEmpty())
            return fail("请输入基金代码或名称");
        List<Object> list = new ArrayList<>();
        for (FundData.Fund f : data.funds)
            if (f.code.toLowerCase(Locale.ROOT).contains(text) || f.name.toLowerCase(Locale.ROOT).contains(text))
                list.add(obj("FundInfo", f.code + " " + f.name));
        if (list.isEmpty())
            return fail("没有找到相关基金");
        return ok("查询成功", list);
    }

    private Object fundDetail(Call c) {
        FundData.Fund f = fund(str(c.json, "fundcode"));
        if (f == null)
            return fail("没有找到该基金");
        List<Object> stocks = new ArrayList<>();
        for (com.google.gson.JsonArray h : f.holdings) {
            String code = h.get(0).getAsString();
            stocks.add(obj("stockname", data.stocks.getOrDefault(code, code), "stockcode", code,
                    "holdRate", String.format(Locale.ROOT, "%.2f%%", h.get(1).getAsDouble())));
        }
        Map<String, Object> m = obj("Name", f.name, "FCode", f.code, "ParentType", f.type, "Date", f.date,
                "UnitNet", net(f.unitNet));
        putRates(m, f);
        m.put("ListStock", stocks);
        return ok("查询成功", m);
    }

    /** GetFundPhbInfo: all funds by the score of rank type 1 to 8. */
    private Object rankByType(Call c) {
        int type = num(c.json, "type", 0);
        if (type < 1 || type > 8)
            return fail("排行类型错误");
        List<FundData.Fund> list = sorted(data.funds, f -> f.scores.get(type - 1), true);
        return paged(list, num(c.json, "currentpage", 1), num(c.json, "pagesize", 10), this::rankRow);
    }

    /**
     * GetFundPhbPages: adid is an index (ranked by its score) or a sort code 9 to 15 (day, week,
     * month, 3 months, 6 months, year, scale; sort 1 highest first, 0 lowest first); tid is the
     * tab, whose fund type filters the list either way.
     */
    private Object homeRank(Call c) {
        int adid = num(c.json, "adid", 0);
        FundData.Tab tab = tab(num(c.json, "tid", 0));
        if (tab == null)
            return fail("没有该分类");
        List<FundData.Fund> list = new ArrayList<>();
        for (FundData.Fund f : data.funds)
            if (tab.type == null || tab.type.isEmpty() || tab.type.equals(f.type))
                list.add(f);
        ToDoubleFunction<FundData.Fund> key;
        boolean desc = true;
        switch (adid) {
            case 9: key = f -> f.rates.day; break;
            case 10: key = f -> f.rates.week; break;
            case 11: key = f -> f.rates.month; break;
            case 12: key = f -> f.rates.month3; break;
            case 13: key = f -> f.rates.month6; break;
            case 14: key = f -> f.rates.year; break;
            case 15: key = f -> f.scale; break;
            default:
                FundData.Index index = index(adid);
                if (index == null)
                    return fail("没有该指数");
                key = f -> f.scores.get(index.rankType - 1);
        }
        if (adid >= 9 && adid <= 15)
            desc = num(c.json, "sort", 1) != 0;
        return paged(sorted(list, key, desc), num(c.json, "currentpage", 1), num(c.json, "pagesize", 10), this::rankRow);
    }

    private Object industryFunds(Call c) {
        String code = str(c.json, "code");
        if (code.isEmpty() || find(data.industries, code) == null)
            return fail("没有该行业");
        List<FundData.Fund> list = new ArrayList<>();
        for (FundData.Fund f : data.funds)
            for (String i : f.industries)
                if (i.startsWith(code)) {
                    list.add(f);
                    break;
                }
        return paged(sorted(list, f -> f.scores.get(0), true), num(c.json, "currentpage", 1),
                num(c.json, "pagesize", 10), this::businessRow);
    }

    private Object conceptFunds(Call c) {
        String code = str(c.json, "code");
        if (code.isEmpty() || find(data.concepts, code) == null)
            return fail("没有该概念");
        List<FundData.Fund> list = new ArrayList<>();
        for (FundData.Fund f : data.funds)
            if (f.concepts.contains(code))
                list.add(f);
        return paged(sorted(list, f -> f.scores.get(0), true), num(c.json, "currentpage", 1),
                num(c.json, "pagesize", 10), this::businessRow);
    }

    private interface Row {
        Map<String, Object> of(FundData.Fund f, int rank);
    }

    /** A row of the rank lists (ResRankInfo / ResHomeRankInfo); NetValue is the scale in 亿元. */
    private Map<String, Object> rankRow(FundData.Fund f, int rank) {
        Map<String, Object> m = obj("SortInfo", String.valueOf(rank), "Name", f.name, "FCode", f.code);
        putRates(m, f);
        m.put("NetValue", String.format(Locale.ROOT, "%.2f", f.scale));
        m.put("Date", f.date);
        return m;
    }

    /**
     * A row of the industry and concept lists (ResBusinessRankInfo): DayRate only for funds whose
     * value is of the latest date in the data, Rate always (the day rate of the fund's own date).
     */
    private Map<String, Object> businessRow(FundData.Fund f, int rank) {
        String latest = "";
        for (FundData.Fund x : data.funds)
            if (x.date.compareTo(latest) > 0)
                latest = x.date;
        return obj("Name", f.name, "FCode", f.code,
                "DayRate", f.date.equals(latest) ? rate(f.rates.day) : "",
                "Rate", rate(f.rates.day),
                "FinalScore", String.format(Locale.ROOT, "%.1f", f.scores.get(0)),
                "UnitNet", net(f.unitNet),
                "MonthRate", rate(f.rates.month), "MonthRate3", rate(f.rates.month3),
                "MonthRate6", rate(f.rates.month6), "YearRate", rate(f.rates.year));
    }

    /**
     * One page of the list: PageCount (at least 1, so an empty list ends loading at once),
     * CurrentPage and PageInfo; a page past the last one fails with a message.
     */
    private Object paged(List<FundData.Fund> list, int page, int size, Row row) {
        if (size < 1)
            size = 10;
        if (page < 1)
            page = 1;
        int count = Math.max(1, (list.size() + size - 1) / size);
        if (page > count)
            return fail("没有更多数据了");
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++)
            rows.add(row.of(list.get(i), i + 1));
        return ok("查询成功", obj("PageCount", count, "CurrentPage", page, "PageInfo", rows));
    }

    // ---- home, adverts, version ----

    private Object homeIndexes(Call c) {
        List<Object> list = new ArrayList<>();
        for (FundData.Index i : data.indexes) {
            List<Object> tabs = new ArrayList<>();
            for (FundData.Tab t : i.tabs)
                tabs.add(obj("TId", t.tid, "TypeName", t.name));
            list.add(obj("AdId", i.adId, "Title", i.title, "Img", image(c.base, i.img), "Remark", i.remark, "TList", tabs));
        }
        return ok("查询成功", list);
    }

    private Object adverts(Call c) {
        List<FundData.Advert> slot = data.adverts.get(String.valueOf(num(c.json, "Id", 0)));
        if (slot == null)
            return fail("没有该广告位");
        List<Object> list = new ArrayList<>();
        for (FundData.Advert a : slot)
            list.add(obj("Title", a.title, "Img", image(c.base, a.img), "AppUrl", link(c.base, a.url), "IsLogin", a.login));
        return ok("查询成功", list);
    }

    private Object newVersion(Call c) {
        FundData.Version v = data.versions.get(str(c.json, "plateform"));
        if (v == null)
            return fail("暂无该平台的版本信息");
        return ok("查询成功", obj("VersionNum", v.versionNum, "Url", link(c.base, v.url), "Desc", v.desc));
    }

    // ---- industries and concepts ----

    private Object defaults() {
        List<FundData.Node> path = path(data.industries, data.defaults.industry);
        if (path == null || path.size() != 3 || find(data.concepts, data.defaults.concept) == null)
            return fail("暂无默认参数");
        return ok("查询成功", obj("CategoryOne", path.get(0).code, "CategoryTwo", path.get(1).code,
                "CategoryThree", path.get(2).code, "OneName", path.get(0).name, "TwoName", path.get(1).name,
                "ThreeName", path.get(2).name, "GnCode", data.defaults.concept));
    }

    /** GetHyTypeInfo: the industries of one level (1 to 3) under the parent code (empty for level 1). */
    private Object industryLevel(Call c) {
        int level = num(c.json, "level", 0);
        String parent = str(c.json, "parent");
        List<FundData.Node> nodes;
        if (level == 1) {
            nodes = data.industries;
        } else if (level == 2 || level == 3) {
            List<FundData.Node> p = path(data.industries, parent);
            if (p == null || p.size() != level - 1)
                return fail("没有该上级分类");
            nodes = p.get(p.size() - 1).children;
        } else {
            return fail("分类级别错误");
        }
        List<Object> list = new ArrayList<>();
        for (FundData.Node n : nodes)
            list.add(obj("Code", n.code, "Name", n.name));
        return ok("查询成功", list);
    }

    private Object conceptGroups() {
        Map<String, List<Object>> groups = new TreeMap<>();
        for (FundData.Node n : data.concepts)
            groups.computeIfAbsent(n.initial, k -> new ArrayList<>()).add(obj("Name", n.name, "Code", n.code));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : groups.entrySet())
            list.add(obj("Initial", e.getKey(), "ListInfo", e.getValue()));
        return ok("查询成功", list);
    }

    /** GetHyIndexInfo / GetGnIndexInfo: the close series of one industry or concept. */
    private Object closes(List<FundData.Node> tree, String code, String what) {
        FundData.Node n = find(tree, code);
        if (n == null)
            return fail("没有该" + what);
        if (n.closes == null || n.closes.isEmpty())
            return fail("该" + what + "暂无指数数据");
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < n.closes.size() && i < data.chartDates.size(); i++)
            list.add(obj("Name", n.name, "Close", n.closes.get(i), "PublishDate", data.chartDates.get(i)));
        return ok("查询成功", list);
    }

    // ---- uploads and feedback ----

    private Object uploadImg(Call c) {
        Multipart.Part part = Multipart.firstFile(c.contentType, c.body);
        if (part == null || part.data.length == 0)
            return fail("没有收到图片");
        String ext = ".png";
        int dot = part.filename.lastIndexOf('.');
        if (dot >= 0 && part.filename.substring(dot).matches("\\.[A-Za-z0-9]{1,5}"))
            ext = part.filename.substring(dot).toLowerCase(Locale.ROOT);
        byte[] b = new byte[8];
        random.nextBytes(b);
        StringBuilder name = new StringBuilder();
        for (byte x : b)
            name.append(String.format("%02x", x));
        name.append(ext);
        uploads.put(name.toString(), part.data);
        return ok("上传成功", c.base + "image/upload/" + name);
    }

    private Object addFeedback(Call c) {
        String content = str(c.json, "content");
        if (content.trim().isEmpty())
            return fail("反馈内容不能为空");
        String img = str(c.json, "img");
        List<String> images = img.isEmpty() ? Collections.emptyList() : Arrays.asList(img.split(","));
        String id = String.valueOf(feedbackSeq.incrementAndGet());
        feedbacks.add(obj("id", id, "content", content, "phone", str(c.json, "phone"), "images", images));
        System.out.println("[fundserver] feedback " + id + " from " + str(c.json, "phone") + ", " + images.size() + " image(s)");
        return ok("提交成功，感谢您的反馈", id);
    }

    // ---- data look-ups ----

    FundData.Fund fund(String code) {
        for (FundData.Fund f : data.funds)
            if (f.code.equals(code))
                return f;
        return null;
    }

    private FundData.Index index(int adId) {
        for (FundData.Index i : data.indexes)
            if (i.adId == adId)
                return i;
        return null;
    }

    private FundData.Tab tab(int tid) {
        for (FundData.Index i : data.indexes)
            for (FundData.Tab t : i.tabs)
                if (t.tid == tid)
                    return t;
        return null;
    }

    private static FundData.Node find(List<FundData.Node> tree, String code) {
        List<FundData.Node> p = path(tree, code);
        return p == null ? null : p.get(p.size() - 1);
    }

    /** The nodes from the top of the tree down to the node with the code, or null. */
    private static List<FundData.Node> path(List<FundData.Node> tree, String code) {
        if (tree == null || code == null)
            return null;
        for (FundData.Node n : tree) {
            if (n.code.equals(code))
                return new ArrayList<>(Collections.singletonList(n));
            List<FundData.Node> sub = path(n.children, code);
            if (sub != null) {
                sub.add(0, n);
                return sub;
            }
        }
        return null;
    }

    private static List<FundData.Fund> sorted(List<FundData.Fund> list, ToDoubleFunction<FundData.Fund> key, boolean desc) {
        Comparator<FundData.Fund> byKey = Comparator.comparingDouble(key);
        if (desc)
            byKey = byKey.reversed();
        List<FundData.Fund> out = new ArrayList<>(list);
        out.sort(byKey.thenComparing(f -> f.code));
        return out;
    }

    // ---- formatting ----

    private static void putRates(Map<String, Object> m, FundData.Fund f) {
        m.put("ProfitRate", rate(f.rates.day));
        m.put("WeekRate", rate(f.rates.week));
        m.put("MonthRate", rate(f.rates.month));
        m.put("MonthRate3", rate(f.rates.month3));
        m.put("MonthRate6", rate(f.rates.month6));
        m.put("YearRate", rate(f.rates.year));
    }

    /** "1.25%", "-0.40%"; a value that rounds to zero is "0.00%", never "-0.00%". */
    static String rate(double v) {
        if (Math.abs(v) < 0.005)
            v = 0;
        return String.format(Locale.ROOT, "%.2f%%", v);
    }

    private static String net(double v) {
        return String.format(Locale.ROOT, "%.4f", v);
    }

    static String image(String base, String name) {
        return base + "image/ph/" + name + ".png";
    }

    /** A data link starting with "/" is made absolute on the base URL; others are kept as they are. */
    static String link(String base, String url) {
        if (url != null && url.startsWith("/"))
            return base + url.substring(1);
        return url;
    }

    // ---- JSON helpers ----

    static Map<String, Object> ok(String message, Object result) {
        Map<String, Object> m = obj("IsSuccess", true, "Message", message);
        if (result != null)
            m.put("ResultObj", result);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return obj("IsSuccess", false, "Message", message);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A string field of the request body, "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull())
            return def;
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static Map<String, String> parseQuery(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null || query.isEmpty())
            return m;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
