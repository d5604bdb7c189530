// Stand-in for the app's backend server: a small working replacement over HTTP, data from stubs/server/seed.json.
package stubserver;

import com.dravofen.common.ErrorCode;
import com.dravofen.common.Resp;
import com.dravofen.common.model.Comment;
import com.dravofen.common.model.ConsumeScheme;
import com.dravofen.common.model.DiscountScheme;
import com.dravofen.common.model.Env;
import com.dravofen.common.model.FavoriteShop;
import com.dravofen.common.model.GiftMoney;
import com.dravofen.common.model.GiftMoneyExchange;
import com.dravofen.common.model.IndexAd;
import com.dravofen.common.model.IntegralRecord;
import com.dravofen.common.model.Message;
import com.dravofen.common.model.Order;
import com.dravofen.common.model.Party;
import com.dravofen.common.model.PartyFeedback;
import com.dravofen.common.model.RoomScheme;
import com.dravofen.common.model.Shop;
import com.dravofen.common.model.SoftUpdate;
import com.dravofen.common.model.TbPay;
import com.dravofen.common.model.User;
import com.dravofen.common.model.WxPay;
import com.dravofen.common.model.vo.DiscountVo;
import com.dravofen.common.model.vo.OrderVo;
import com.dravofen.common.model.vo.PartyVo;
import com.dravofen.common.model.vo.PayVo;
import com.dravofen.common.model.vo.ShopCustomVo;
import com.dravofen.common.model.vo.SoftUpdateVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Answers the app's API from the seed file and keeps every account, session, order and coupon only
 * in memory, so a restart begins again from the seed. It reaches no SMS, WeChat Pay or Alipay
 * service, and its pay fields only have to satisfy the SDK stubs.
 */
public class StubServer {
	public static final String COOKIE = "SESSION";
	private static final String DATE = "yyyy-MM-dd HH:mm:ss";
	private static StubServer running;

	public final String base;
	private final HttpServer http;
	private final Gson gson = new GsonBuilder().setDateFormat(DATE).disableHtmlEscaping().create();
	private final Random random = new Random();
	private final Seed seed;
	private final Map<String, List<String>> received = new HashMap<String, List<String>>();
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Account> sessions = new HashMap<String, Account>();
	private final Map<Integer, Party> parties = new HashMap<Integer, Party>();
	private final Map<Integer, List<PartyFeedback>> feedbacks = new HashMap<Integer, List<PartyFeedback>>();
	private final Map<String, GiftMoney> lockedCoupons = new HashMap<String, GiftMoney>();
	private final Map<String, byte[]> icons = new HashMap<String, byte[]>();
	private int seq = 1000;

	static class Seed {
		List<SeedShop> shops;
		List<IndexAd> ads;
		Update softUpdate;
		Map<String, GiftMoney> giftCodes;
		List<String> inviteCodes;
		GiftMoney inviteGift;
		String wxAppId, partner;
		List<SeedParty> parties = new ArrayList<SeedParty>();
		/** Static pages by path: title, then a line of text. */
		Map<String, List<String>> pages;
		/** Coupons that the account of each phone holds from its first login. */
		Map<String, List<GiftMoney>> coupons;
	}

	/** A party that the account of this phone holds from its first login, with the replies it has. */
	static class SeedParty {
		String phonenum;
		Party party;
		List<PartyFeedback> feedback = new ArrayList<PartyFeedback>();
	}

	static class SeedShop {
		String city, area;
		int likes;
		Shop shop;
		List<ConsumeScheme> packages = new ArrayList<ConsumeScheme>();
		List<RoomScheme> rooms = new ArrayList<RoomScheme>();
		List<DiscountScheme> discounts = new ArrayList<DiscountScheme>();
		List<Comment> comments = new ArrayList<Comment>();
	}

	static class Update {
		String packageName, versionName, url;
		int versionCode;
	}

	static class Account {
		User user;
		Map<Integer, Integer> favourites = new LinkedHashMap<Integer, Integer>();
		List<OrderVo> orders = new ArrayList<OrderVo>();
		List<Party> parties = new ArrayList<Party>();
		List<Message> messages = new ArrayList<Message>();
		List<IntegralRecord> points = new ArrayList<IntegralRecord>();
		List<GiftMoney> coupons = new ArrayList<GiftMoney>();
		Set<String> codes = new HashSet<String>();
		boolean invited;
	}

	static class Raw {
		final String type;
		final byte[] data;

		Raw(String type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080"));
		System.out.println("Stub server running at " + new StubServer(port).base);
	}

	/** Starts the server once on a free port and points api.base.url at it; call before ApiUrls loads. */
	public static synchronized StubServer start() {
		if (running == null) {
			try {
				running = new StubServer(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("api.base.url", running.base);
		}
		return running;
	}

	public StubServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/v1/";
		String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), StandardCharsets.UTF_8);
		seed = gson.fromJson(text.replace("{base}", base), Seed.class);
		for (SeedShop s : seed.shops) {
			for (ConsumeScheme c : s.packages) c.shopId = s.shop.id;
			for (RoomScheme r : s.rooms) r.shopId = s.shop.id;
			for (DiscountScheme d : s.discounts) d.shopId = s.shop.id;
			rate(s);
		}
		http.createContext("/", ex -> {
			try {
				serve(ex);
			} catch (Exception e) {
				e.printStackTrace();
				ex.sendResponseHeaders(500, -1);
			} finally {
				ex.close();
			}
		});
		http.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	/** What arrived at a report endpoint: "env", "click", "exception" or "feedback". */
	public synchronized List<String> received(String kind) {
		return new ArrayList<String>(list(received, kind));
	}

	/** The SMS code last sent to a phone (also printed on the console). */
	public synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	private void serve(HttpExchange ex) throws IOException {
		ByteArrayOutputStream in = new ByteArrayOutputStream();
		InputStream is = ex.getRequestBody();
		byte[] buf = new byte[8192];
		for (int n; (n = is.read(buf)) > 0; ) in.write(buf, 0, n);
		String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
		path = path.startsWith("/api/v1/") ? path.substring(8) : path.substring(1);
		Object out;
		synchronized (this) {
			out = route(ex, path, query(ex.getRequestURI().getRawQuery()), in.toByteArray());
		}
		if (out == null) {
			ex.sendResponseHeaders(404, -1);
			return;
		}
		Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json;charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
		ex.getResponseHeaders().set("Content-Type", raw.type);
		ex.sendResponseHeaders(200, raw.data.length);
		OutputStream os = ex.getResponseBody();
		os.write(raw.data);
		os.close();
	}

	private Object route(HttpExchange ex, String path, Map<String, String> q, byte[] body) throws IOException {
		String[] p = path.split("/");
		int last = num(p[p.length - 1], -1);
		String text = new String(body, StandardCharsets.UTF_8);
		switch (path) {
		case "auth/getSmscode": return sendSmsCode(q.get("phonenum"));
		case "auth/smscodeLogin": return login(ex, q);
		case "auth/logout":
			sessions.remove(token(ex));
			return r(0, null);
		case "shop/list/get": return r(0, page(shops(q.get("city"), q.get("area"), 0), q));
		case "shop/sort": return r(0, page(sort(q), q));
		case "shop/custom":
			List<ShopCustomVo> match = page(custom(q), q);
			return r(0, match.isEmpty() && num(q.get("pageNo"), 0) == 0 ? null : match);
		case "shop/search": return r(0, page(search(q.get("keyword"), q), q));
		case "shop/consumeScheme/list/get": return schemes(q);
		case "shop/roomScheme/list/get": return rooms(q);
		case "shop/discount/list/get": return r(0, page(discounts(q), q));
		case "ad/indexAd": return r(0, seed.ads);
		case "assist/feedback/item/set": return keep("feedback", q.get("content"), q.get("phonenum") + "|" + q.get("qq") + "|" + q.get("content"));
		case "assist/softUpdate": return softUpdate(q);
		case "assist/env": return keep("env", env(text), text);
		case "assist/click": return keep("click", "-", text);
		case "assist/exception": return keep("exception", text, text);
		}
		if (path.startsWith("comment/list/get/")) {
			SeedShop s = shop(last);
			return s == null ? r(ErrorCode.ERR, null) : r(0, page(s.comments, q));
		}
		// Pictures are generated, not stored. Any pic/ or static/image/ path gets a plain 32x32
		// PNG whose colour comes from the path's hashCode, so a path keeps the same colour between
		// requests.
		if (path.startsWith("pic/") || path.startsWith("static/image/")) return new Raw("image/png", png(path.hashCode()));
		if (seed.pages.containsKey(path)) return html("<h1>" + seed.pages.get(path).get(0) + "</h1><p>" + seed.pages.get(path).get(1) + "</p>");
		if (path.startsWith("icon/")) return new Raw("image/png", icons.containsKey(path) ? icons.get(path) : png(path.hashCode()));
		// Android installs only a signed APK that holds a manifest and code. This sends a zip with
		// just version.txt under the APK content type, so it cannot be installed.
		if (path.startsWith("update/")) return new Raw("application/vnd.android.package-archive", apk());
		if (path.startsWith("ad/") && last > 0 && last <= seed.ads.size()) return html("<img src=\"" + seed.ads.get(last - 1).picturePath + "\">");
		if (path.startsWith("party/")) return partyPage(parties.get(last));
		boolean member = path.startsWith("favorite/") || path.startsWith("order/") || path.startsWith("user/")
				|| path.startsWith("award/") || path.startsWith("social/party/") || path.startsWith("comment/item/set/");
		if (!member) return null;
		Account a = session(ex);
		if (a == null) return r(ErrorCode.INVALID_SESSION, null);
		switch (path) {
		case "favorite/shop/list/get": return r(0, page(favourites(a), q));
		case "order/list/get": return r(0, page(a.orders, q));
		case "order/prepay": return prepay(a, q);
		case "order/updateStatus": return updateStatus(a, q);
		case "social/party/set": return partySet(a, q);
		case "social/party/list/get": return r(0, page(a.parties, q));
		case "social/party/feedback/list/get":
			Party party = parties.get(num(q.get("partyId"), -1));
			return party == null ? r(ErrorCode.ERR, null) : r(0, page(list(feedbacks, party.id), q));
		case "user/item/update": return updateUser(a, q);
		case "user/uploadIcon": return uploadIcon(a, q, body);
		case "user/message/list/get": return r(0, page(messages(a, num(q.get("status"), 0)), q));
		case "award/integral/list/get": return r(0, page(a.points, q));
		case "award/giftMoney/list/get": return r(0, page(coupons(a, num(q.get("status"), 0)), q));
		case "award/giftMoney/exchange": return exchange(a, q.get("code"), num(q.get("type"), 0));
		}
		if (path.startsWith("favorite/shop/item/")) return favourite(a, p[3], last, num(q.get("type"), 0));
		if (path.startsWith("comment/item/set/")) return comment(a, shop(last), num(q.get("level"), 0), q.get("content"));
		if (path.startsWith("social/party/del/")) {
			if (a.parties.remove(parties.get(last))) parties.remove(last);
			return r(0, a.parties);
		}
		if (path.startsWith("user/message/item/get/")) {
			for (Message m : a.messages) {
				if (m.id == last) {
					m.status = 2;
					return r(0, m);
				}
			}
			return r(ErrorCode.ERR, null);
		}
		return null;
	}

	// ---- auth

	private Object sendSmsCode(String phone) {
		if (phone == null || !phone.matches("1\\d{10}")) return r(ErrorCode.INVALID_PHONENUM, null);
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[stub server] SMS code for " + phone + ": " + code);
		return r(0, null);
	}

	private Object login(HttpExchange ex, Map<String, String> q) {
		String phone = q.get("phonenum"), code = q.get("smscode");
		if (phone == null || !phone.matches("1\\d{10}")) return r(ErrorCode.INVALID_PHONENUM, null);
		if (code == null || code.isEmpty() || !code.equals(smsCodes.get(phone))) return r(ErrorCode.INVALID_SMSCODE, null);
		smsCodes.remove(phone);
		Account a = accounts.get(phone);
		if (a == null) {
			a = new Account();
			User u = a.user = new User();
			u.id = ++seq;
			u.name = phone;
			u.nickName = "用户" + phone.substring(7);
			u.phonenum = phone;
			u.password = "";
			u.email = "";
			u.iconPath = base + "icon/" + u.id + "_0.png";
			u.inviteCode = Integer.toString(60466176 + random.nextInt(2000000000), 36).toUpperCase();
			accounts.put(phone, a);
			for (SeedParty s : seed.parties) {
				if (!phone.equals(s.phonenum)) continue;
				Party party = copy(s.party);
				party.id = ++seq;
				parties.put(party.id, party);
				a.parties.add(party);
				feedbacks.put(party.id, new ArrayList<PartyFeedback>(s.feedback));
			}
			for (GiftMoney gift : seed.coupons.getOrDefault(phone, new ArrayList<GiftMoney>())) a.coupons.add(coupon(gift));
			message(a, "欢迎加入", "欢迎，" + u.nickName + "！你的邀请码是 " + u.inviteCode + "。");
			String invite = q.get("invitecode");
			if (invite != null && !invite.isEmpty()) exchange(a, invite, 1);
		}
		String token = UUID.randomUUID().toString().replace("-", "");
		sessions.put(token, a);
		ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/");
		return r(0, a.user);
	}

	private Account session(HttpExchange ex) {
		String token = token(ex);
		return token == null ? null : sessions.get(token);
	}

	private static String token(HttpExchange ex) {
		String cookie = ex.getRequestHeaders().getFirst("Cookie");
		for (String pair : cookie == null ? new String[0] : cookie.split(";")) {
			String[] kv = pair.trim().split("=", 2);
			if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
		}
		return null;
	}

	// ---- shops

	private List<SeedShop> inCity(String city, String area) {
		List<SeedShop> out = new ArrayList<SeedShop>();
		for (SeedShop s : seed.shops) {
			if (s.city.equals(city) && (area == null || area.isEmpty() || s.area.replace("区", "").equals(area.replace("区", "")))) out.add(s);
		}
		return out;
	}

	private List<Shop> shops(String city, String area, int schemeType) {
		List<Shop> out = new ArrayList<Shop>();
		for (SeedShop s : inCity(city, area)) {
			if (schemeType == 0 || (schemeType == 1 ? s.packages : schemeType == 2 ? s.rooms : s.discounts).size() > 0) out.add(s.shop);
		}
		return out;
	}

	private List<Shop> sort(final Map<String, String> q) {
		List<Shop> out = shops(q.get("city"), "", num(q.get("schemeType"), 0));
		Comparator<Shop> c;
		switch (num(q.get("category"), 4)) {
		case 1: c = Comparator.comparingDouble(s -> s.avgPrice); break;
		case 2: c = Comparator.comparingDouble(s -> s.avgCommentLevel); break;
		case 3: c = Comparator.comparingInt(s -> likes(s.id)); break;
		default: c = Comparator.comparingDouble(s -> distance(s, q));
		}
		Collections.sort(out, num(q.get("method"), 0) == 1 ? c.reversed() : c);
		return out;
	}

	private int likes(int shopId) {
		int n = shop(shopId).likes;
		for (Account a : accounts.values()) {
			if (a.favourites.containsKey(shopId)) n++;
		}
		return n;
	}

	private static double distance(Shop s, Map<String, String> q) {
		double lat = dbl(q.get("lat"), 0), dx = (s.lng - dbl(q.get("lng"), 0)) * Math.cos(Math.toRadians(lat)), dy = s.lat - lat;
		return dx * dx + dy * dy;
	}

	private List<Shop> search(String keyword, Map<String, String> q) {
		List<Shop> out = new ArrayList<Shop>();
		String k = keyword == null ? "" : keyword.trim().toLowerCase();
		for (SeedShop s : seed.shops) {
			if (!k.isEmpty() && (s.shop.name + " " + s.shop.address + " " + s.shop.description).toLowerCase().contains(k)) out.add(s.shop);
		}
		out.sort(Comparator.comparingDouble(s -> distance(s, q)));
		return out;
	}

	private List<ShopCustomVo> custom(Map<String, String> q) {
		List<ShopCustomVo> out = new ArrayList<ShopCustomVo>();
		Date when = date(q.get("beginTime"));
		int hours = num(q.get("hours"), 0), people = Math.max(1, num(q.get("consumeCount"), 1));
		double budget = dbl(q.get("avgPrice"), 0);
		for (SeedShop s : inCity(q.get("city"), "")) {
			ConsumeScheme best = null;
			for (ConsumeScheme c : s.packages) {
				boolean fits = when == null || fits(new int[] {c.mon, c.tue, c.wed, c.thu, c.fri, c.sat, c.sun}, c.beginTime, c.endTime, when);
				if (fits && (c.hours == 0 || c.hours >= hours) && (budget <= 0 || c.price / people <= budget)
						&& (best == null || c.price < best.price)) best = c;
			}
			if (best != null) {
				ShopCustomVo vo = new ShopCustomVo();
				vo.shop = s.shop;
				vo.consumeScheme = best;
				out.add(vo);
			}
		}
		out.sort(Comparator.comparingDouble(vo -> vo.consumeScheme.price));
		return out;
	}

	private Object schemes(Map<String, String> q) {
		SeedShop s = shop(num(q.get("shopId"), -1));
		return s == null ? r(ErrorCode.ERR, null) : r(0, s.packages);
	}

	private Object rooms(Map<String, String> q) {
		SeedShop s = shop(num(q.get("shopId"), -1));
		if (s == null) return r(ErrorCode.ERR, null);
		Date when = date(q.get("beginTime"));
		int hours = Math.max(1, num(q.get("hours"), 1));
		List<RoomScheme> out = new ArrayList<RoomScheme>();
		for (RoomScheme room : s.rooms) {
			if (when != null && !fits(days(room), room.beginTime, room.endTime, when)) continue;
			RoomScheme copy = copy(room);
			copy.totalPrice = room.price * hours;
			out.add(copy);
		}
		return r(0, out);
	}

	private List<DiscountVo> discounts(Map<String, String> q) {
		List<DiscountVo> out = new ArrayList<DiscountVo>();
		Calendar now = Calendar.getInstance();
		for (SeedShop s : inCity(q.get("city"), q.get("area"))) {
			for (DiscountScheme d : s.discounts) {
				if (d.leftCount <= 0) continue;
				d.leftHours = Math.max(0, (minutes(d.endTime) - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE) + 59) / 60);
				DiscountVo vo = new DiscountVo();
				vo.shop = s.shop;
				vo.discountScheme = d;
				out.add(vo);
			}
		}
		return out;
	}

	private SeedShop shop(int id) {
		for (SeedShop s : seed.shops) {
			if (s.shop.id == id) return s;
		}
		return null;
	}

	private void rate(SeedShop s) {
		float sum = 0;
		for (Comment c : s.comments) sum += c.level;
		s.shop.avgCommentLevel = s.comments.isEmpty() ? 0 : Math.round(sum * 10 / s.comments.size()) / 10f;
	}

	private Object comment(Account a, SeedShop s, int level, String content) {
		if (s == null || level < 1 || level > 5 || content == null || content.trim().isEmpty()) return r(ErrorCode.ERR, null);
		Comment c = new Comment();
		c.userName = a.user.nickName;
		c.content = content.trim();
		c.level = level;
		c.createTime = new Date();
		s.comments.add(0, c);
		rate(s);
		return r(0, null);
	}

	// ---- favourites

	private List<Shop> favourites(Account a) {
		List<Shop> out = new ArrayList<Shop>();
		for (Map.Entry<Integer, Integer> e : a.favourites.entrySet()) {
			Shop copy = copy(shop(e.getKey()).shop);
			copy.collectType = e.getValue();
			out.add(copy);
		}
		return out;
	}

	private Object favourite(Account a, String action, int shopId, int type) {
		if (shop(shopId) == null) return r(ErrorCode.ERR, null);
		if ("get".equals(action)) {
			FavoriteShop f = new FavoriteShop();
			f.status = a.favourites.containsKey(shopId) ? 1 : 0;
			return r(0, f);
		}
		if ("set".equals(action)) a.favourites.put(shopId, type);
		else if ("del".equals(action)) a.favourites.remove(shopId);
		else return null;
		return r(0, favourites(a));
	}

	// ---- orders

	private Object prepay(Account a, Map<String, String> q) {
		SeedShop s = shop(num(q.get("shopId"), -1));
		int type = num(q.get("schemeType"), 0), id = num(q.get("schemeId"), -1), payType = num(q.get("payType"), -1);
		int count = num(q.get("consumeCount"), 1), hours = num(q.get("hours"), 0);
		double price = dbl(q.get("totalPrice"), -1);
		if (count < 1 || payType < 0 || payType > 2 || price < 0) return r(ErrorCode.ERR, null);
		OrderVo vo = new OrderVo();
		Order o = vo.order = new Order();
		Date begin = new Date();
		for (ConsumeScheme c : s == null || type != 1 ? new ArrayList<ConsumeScheme>() : s.packages) {
			if (c.id == id) {
				vo.consumeScheme = c;
				hours = c.hours;
			}
		}
		for (RoomScheme room : s == null || type != 2 ? new ArrayList<RoomScheme>() : s.rooms) {
			if (room.id == id) {
				vo.roomScheme = room;
				begin = date(q.get("beginTime"));
				if (begin == null || hours < 1 || !fits(days(room), room.beginTime, room.endTime, begin)) return r(ErrorCode.INVALID_ORDER_TIME, null);
				count = 1;
			}
		}
		for (DiscountScheme d : s == null || type != 3 ? new ArrayList<DiscountScheme>() : s.discounts) {
			if (d.id == id && d.leftCount >= count) {
				vo.discountScheme = d;
				hours = 0;
			}
		}
		if (vo.consumeScheme == null && vo.roomScheme == null && vo.discountScheme == null) return r(ErrorCode.INVALID_CONSUME_SCHEME, null);
		int couponId = num(q.get("giftMoneys"), 0);
		GiftMoney coupon = null;
		if (couponId != 0) {
			// A coupon locked by an order that was never paid is free again for its owner's next order.
			for (GiftMoney g : coupons(a, 0)) {
				if (g.id == couponId && (g.status == 1 || lockedCoupons.values().remove(g))) coupon = g;
			}
			if (coupon == null) return r(ErrorCode.ERR, null);
			coupon.status = 3;
		}
		if (vo.discountScheme != null) vo.discountScheme.leftCount -= count;
		vo.shop = s.shop;
		o.consumeSchemeType = type;
		o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
		o.payNo = String.format("%013d", Math.abs(random.nextLong()) % 10000000000000L);
		o.consumeBeginTime = begin;
		o.hours = hours;
		o.consumeCount = count;
		o.totalPrice = Math.round(price * 100) / 100.0;
		o.payType = payType;
		o.constomer = q.get("constomer");
		o.phonenum = q.get("phonenum") == null || q.get("phonenum").isEmpty() ? a.user.phonenum : q.get("phonenum");
		if (coupon != null) lockedCoupons.put(o.orderNo, coupon);
		a.orders.add(0, vo);
		message(a, "订单已提交", s.shop.name + " 订单 " + o.orderNo + "，金额 " + o.totalPrice + " 元，接头暗号 " + o.payNo + "。");
		PayVo pay = new PayVo();
		pay.orderVo = vo;
		if (payType == 2) {
			// WeChat Pay gets its prepay id from a unified-order call and checks an MD5 or
			// HMAC-SHA256 sign. Here the id is "wx" plus the order number and sign() is a
			// hashCode. The SDK stub's sendReq never reads either, since it keeps only extData.
			WxPay wx = pay.wxPay = new WxPay();
			wx.appId = seed.wxAppId;
			wx.partnerId = seed.partner;
			wx.prepayId = "wx" + o.orderNo;
			wx.nonceStr = Long.toHexString(random.nextLong());
			wx.timestamp = "" + new Date().getTime() / 1000;
			wx.packageValue = "Sign=WXPay";
			wx.sign = sign(wx.appId + wx.partnerId + wx.prepayId + wx.nonceStr + wx.timestamp);
		} else if (payType == 1) {
			// Alipay expects an RSA signature on this order string. This sign is the same hashCode
			// hex that sign() gives.
			String info = "partner=\"" + seed.partner + "\"&out_trade_no=\"" + o.orderNo + "\"&subject=\"" + s.shop.name
					+ "\"&total_fee=\"" + o.totalPrice + "\"";
			pay.tbPay = new TbPay();
			pay.tbPay.payInfo = info + "&sign=\"" + sign(info) + "\"";
		}
		return r(0, pay);
	}

	private Object updateStatus(Account a, Map<String, String> q) {
		int status = num(q.get("payStatus"), -1);
		for (OrderVo vo : a.orders) {
			Order o = vo.order;
			if (!o.orderNo.equals(q.get("orderNo"))) continue;
			if (status != 1) return r(ErrorCode.INVALID_PAY_STATUS, null);
			if (o.payStatus != 0) return r(ErrorCode.INVALID_PAY_CHANGE, null);
			o.payStatus = 1;
			GiftMoney coupon = lockedCoupons.remove(o.orderNo);
			if (coupon != null) coupon.status = 2;
			IntegralRecord rec = new IntegralRecord();
			rec.count = o.totalPrice.intValue();
			rec.content = "订单 " + o.orderNo + " 消费";
			rec.createTime = new Date();
			a.points.add(0, rec);
			a.user.jifen += rec.count;
			message(a, "支付成功", "订单 " + o.orderNo + " 已支付，获得 " + rec.count + " 积分。");
			return r(0, o.payStatus);
		}
		return r(ErrorCode.INVALID_PAY_STATUS, null);
	}

	// ---- parties

	private Object partySet(Account a, Map<String, String> q) {
		String topic = q.get("topic"), content = q.get("content");
		if (topic == null || topic.trim().isEmpty() || content == null || content.trim().isEmpty()) return r(ErrorCode.ERR, null);
		Date begin = date(q.get("beginTime")), end = date(q.get("lastTime"));
		if (begin == null || end == null || end.before(begin)) return r(ErrorCode.INVALID_ORDER_TIME, null);
		Party party = new Party();
		party.id = ++seq;
		party.topic = topic;
		party.content = content;
		party.beginTime = begin;
		party.memCounts = 1;
		parties.put(party.id, party);
		a.parties.add(0, party);
		PartyVo vo = new PartyVo();
		vo.shareUrl = base + "party/" + party.id;
		return r(0, vo);
	}

	private Object partyPage(Party party) {
		return party == null ? null : html("<h1>" + party.topic + "</h1><p>" + party.content + "</p><p>" + party.memCounts + "</p>");
	}

	// ---- user

	private Object updateUser(Account a, Map<String, String> q) {
		String nick = q.get("nickName") == null ? "" : q.get("nickName").trim();
		if (nick.length() < 2 || nick.length() > 16) return r(ErrorCode.INVALID_USERNAME, null);
		a.user.nickName = nick;
		return r(0, a.user);
	}

	private Object uploadIcon(Account a, Map<String, String> q, byte[] body) {
		if (body.length == 0) return r(ErrorCode.ERR, null);
		String suffix = q.get("suffix") == null ? "png" : q.get("suffix").toLowerCase();
		String name = "icon/" + a.user.id + "_" + (++seq) + "." + suffix;
		icons.put(name, body);
		a.user.iconPath = base + name;
		return r(0, a.user.iconPath);
	}

	private void message(Account a, String title, String content) {
		Message m = new Message();
		m.id = ++seq;
		m.title = title;
		m.content = content;
		m.createTime = new Date();
		m.status = 1;
		a.messages.add(0, m);
	}

	private List<Message> messages(Account a, int status) {
		List<Message> out = new ArrayList<Message>();
		for (Message m : a.messages) {
			if (status == 0 || m.status == status) out.add(m);
		}
		return out;
	}

	private List<GiftMoney> coupons(Account a, int status) {
		List<GiftMoney> out = new ArrayList<GiftMoney>();
		long now = new Date().getTime();
		for (GiftMoney g : a.coupons) {
			if (g.status == 1 && g.createTime.getTime() + g.validDays * 86400000L < now) g.status = 4;
			if (status == 0 || g.status == status) out.add(g);
		}
		return out;
	}

	private Object exchange(Account a, String code, int type) {
		GiftMoneyExchange ex = new GiftMoneyExchange();
		ex.result = 1;
		ex.price = 0.0;
		GiftMoney gift = null;
		if (type == 1 && !a.invited && code != null && !code.equals(a.user.inviteCode)) {
			boolean known = seed.inviteCodes.contains(code);
			for (Account other : accounts.values()) known |= code.equals(other.user.inviteCode);
			if (known) {
				a.invited = true;
				gift = seed.inviteGift;
			}
		} else if (type == 2 && code != null && seed.giftCodes.containsKey(code) && a.codes.add(code)) {
			gift = seed.giftCodes.get(code);
		} else if (type != 1 && type != 2) {
			return r(ErrorCode.ERR, null);
		}
		if (gift != null) {
			// A promo code (type 2) counts only for the order it is typed on, not as a coupon to keep.
			if (type == 1) a.coupons.add(0, coupon(gift));
			ex.result = 0;
			ex.price = gift.price;
		}
		return r(0, ex);
	}

	/** A new usable coupon of the gift's value and validity. */
	private GiftMoney coupon(GiftMoney gift) {
		GiftMoney g = new GiftMoney();
		g.id = ++seq;
		g.price = gift.price;
		g.validDays = gift.validDays;
		g.createTime = new Date();
		g.status = 1;
		return g;
	}

	// ---- assist

	private Object keep(String kind, String required, String what) {
		if (required == null || required.trim().isEmpty()) return r(ErrorCode.ERR, null);
		if ("click".equals(kind)) {
			for (String line : what.split("\n")) {
				if (line.matches("\\d+\\|\\d+")) list(received, kind).add(line);
			}
		} else {
			list(received, kind).add(what);
		}
		return r(0, null);
	}

	private String env(String text) {
		try {
			return gson.fromJson(text, Env.class) == null ? null : text;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private Object softUpdate(Map<String, String> q) {
		Update u = seed.softUpdate;
		SoftUpdateVo vo = new SoftUpdateVo();
		vo.isUpdate = u.packageName.equals(q.get("packageName")) && num(q.get("versionCode"), Integer.MAX_VALUE) < u.versionCode;
		if (vo.isUpdate) {
			vo.softUpdate = new SoftUpdate();
			vo.softUpdate.url = u.url;
		}
		return r(0, vo);
	}

	private byte[] apk() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("version.txt"));
		zip.write((seed.softUpdate.packageName + " " + seed.softUpdate.versionName).getBytes(StandardCharsets.UTF_8));
		zip.close();
		return out.toByteArray();
	}

	// ---- helpers

	private static Resp<Object> r(int rc, Object body) {
		Resp<Object> resp = new Resp<Object>();
		resp.rc = rc;
		resp.body = body;
		return resp;
	}

	private static <T> List<T> page(List<T> all, Map<String, String> q) {
		int size = Math.max(0, num(q.get("pageCount"), 10)), from = Math.min(all.size(), Math.max(0, num(q.get("pageNo"), 0)) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private static <K, T> List<T> list(Map<K, List<T>> map, K key) {
		if (!map.containsKey(key)) map.put(key, new ArrayList<T>());
		return map.get(key);
	}

	@SuppressWarnings("unchecked")
	private <T> T copy(T o) {
		return (T) gson.fromJson(gson.toJson(o), o.getClass());
	}

	private static int[] days(RoomScheme r) {
		return new int[] {r.mon, r.tue, r.wed, r.thu, r.fri, r.sat, r.sun};
	}

	/** Whether a time falls on a flagged weekday (Monday first) inside the daily window, which may pass midnight. */
	private static boolean fits(int[] days, Date from, Date to, Date when) {
		Calendar c = Calendar.getInstance();
		c.setTime(when);
		int m = minutes(when), b = minutes(from), e = minutes(to);
		return days[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7] == 1 && (b == e || (b < e ? m >= b && m < e : m >= b || m < e));
	}

	private static int minutes(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
	}

	private static Date date(String s) {
		try {
			return s == null ? null : new SimpleDateFormat(DATE).parse(s.trim());
		} catch (Exception e) {
			return null;
		}
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static double dbl(String s, double def) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	/**
	 * Gives eight uppercase hex digits of String.hashCode, not a pay-service digest. A negative
	 * hash prints as its 32-bit two's complement, so -1 gives FFFFFFFF.
	 */
	private static String sign(String s) {
		return String.format("%08X", s.hashCode());
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
		}
		return q;
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static Raw html(String body) {
		return new Raw("text/html;charset=UTF-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	/** A 32x32 PNG of one colour picked from the seed value. */
	private static byte[] png(int seed) throws IOException {
		int w = 32, rgb = (seed & 0x7f7f7f) | 0x404040;
		byte[] rows = new byte[w * (1 + w * 3)];
		for (int i = 0; i < rows.length; i++) {
			int x = i % (1 + w * 3);
			rows[i] = x == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((x - 1) % 3)));
		}
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		DeflaterOutputStream d = new DeflaterOutputStream(z);
		d.write(rows);
		d.close();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(data, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
		chunk(data, "IDAT", z.toByteArray());
		chunk(data, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
		crc.update(data);
		out.writeInt(data.length);
		out.writeBytes(type);
		out.write(data);
		out.writeInt((int) crc.getValue());
	}
}
