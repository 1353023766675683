// Stand-in for the app's backend (the service behind di/impl/api/ApiService.kt), which cannot be had
// here: a small in-memory HTTP server (JDK HttpServer + Gson) that answers the calls the app makes, in
// the JSON shapes its model classes and NetworkModule's Gson adapters read. One port serves both the
// main API and the purchases API. No real service: nothing is persisted, no e-mail is sent, Google ID
// tokens cannot be checked (Bearer answers 401) and no purchase is ever valid.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every request reads its body and then runs route() while holding one lock, so calls are handled
 * one at a time against shared in-memory maps. route() answers the calls that need no sign-in
 * first and requires Basic credentials for the rest. Stored items are JSON objects in eight tables
 * indexed by kind: owners and members decide what an account may see, phones and phoneIndex swap
 * device-local ids out and back in, and changed and deletions feed the since-date exports. All
 * state lives only as long as the object, so a new BackendServer starts empty.
 */
public final class BackendServer {

    /** Index = ModelType.typeId, as DeletedModels.objectType carries it. */
    static final int PV_USER = 0, PV_CATEGORY = 1, P_TRANSACTION = 2, GROUP = 3, GV_USER = 4,
            G_TRANSACTION = 5, EXPENSE = 6, EXPENSE_TRANSACTION = 7, G_TRANSFER = 8;

    /** Device-local ids: kept per user, so each user gets back only the ids their own device sent. */
    static final String[] PHONE_FIELDS = {"phoneId", "categoryPhoneId", "pvirtualUserPhoneId", "groupPhoneId",
            "creatorGVUserPhoneId", "boundPTransactionPhoneId", "guserPhoneId", "expensePhoneFk"};

    /** Rates per 1 USD: fixed data this server holds, one for each Currency the app knows. */
    static final Object[][] RATES = {{"USD", 1.0}, {"BYN", 3.27}, {"EUR", 0.92}, {"RUB", 92.5}, {"PLN", 3.98},
            {"BRL", 5.05}, {"CAD", 1.36}, {"NOK", 10.6}, {"TRY", 32.2}, {"UAH", 39.4}, {"GBP", 0.79},
            {"CZK", 23.1}, {"CNY", 7.24}};

    static final class Account {
        String uuid, email, password, name, currency, fcm, created, premiumTill, me;
    }

    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new Gson();
    private final Gson gson = GSON;
    private final Object lock = new Object();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> emails = new HashMap<>();
    private final List<Map<String, JsonObject>> tables = new ArrayList<>();
    private final Map<String, String> owners = new HashMap<>();        // uuid -> account (personal, expense) or group
    private final Map<String, Set<String>> members = new HashMap<>();  // group -> accounts
    private final Map<String, JsonObject> phones = new HashMap<>();    // account|uuid -> device ids
    private final Map<String, String> phoneIndex = new HashMap<>();    // account|kind|phoneId -> uuid
    private final Map<String, String> links = new HashMap<>();         // bound persons and mirrored transactions, both ways
    private final Map<String, Long> changed = new HashMap<>();
    private final Map<String, List<Object[]>> deletions = new HashMap<>(); // account -> {kind, uuid, time}
    private final Map<String, Set<String>> viewedBy = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileOwners = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        // Only kinds 0 to 7 get a table; G_TRANSFER (8) gets none and serves only as part of
        // phoneIndex keys.
        for (int i = 0; i < 8; i++) tables.add(new LinkedHashMap<>());
    }

    /** Port 8989 unless given as the first argument or -Dsettlements.backendPort. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("settlements.backendPort", "8989"));
        int bound = new BackendServer().start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + bound + "/");
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        // Binds the loopback address only, so only clients on this machine can connect.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** "http://127.0.0.1:PORT/", the value for settlements.baseUrl and settlements.purchasesBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- HTTP ----

    final class Req {
        final String method;
        final List<String> path = new ArrayList<>();
        final Map<String, List<String>> query = new HashMap<>();
        final List<String> args = new ArrayList<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.body = body;
            method = ex.getRequestMethod();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                if (!s.isEmpty()) path.add(decode(s.replace("+", "%2B")));
            }
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    String k = decode(i < 0 ? pair : pair.substring(0, i));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }

        boolean at(String m, String pattern) {
            String[] p = pattern.substring(1).split("/");
            if (!method.equals(m) || p.length != path.size()) return false;
            args.clear();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) args.add(path.get(i));
                else if (!p[i].equals(path.get(i))) return false;
            }
            return true;
        }

        String arg() {
            return args.get(0);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        JsonObject json() {
            JsonElement e = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Object result;
            synchronized (lock) {
                result = route(new Req(ex, body));
            }
            if (result instanceof byte[]) {
                send(ex, 200, (byte[]) result, "application/octet-stream");
            } else if (result == null) {
                send(ex, 200, null, null);
            } else {
                send(ex, 200, gson.toJson(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result))
                        .getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            int code = e instanceof HttpError ? ((HttpError) e).code : 500;
            // ErrorBundleFactoryImpl reads every error body as model.Error, so each one is such a JSON.
            JsonObject err = new JsonObject();
            err.addProperty("code", code);
            err.addProperty("dateTime", now());
            err.addProperty("details", ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            err.addProperty("message", String.valueOf(e.getMessage()));
            send(ex, code, err.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Object route(Req r) {
        // Calls the app makes without credentials (see Authenticator) or before signing in.
        if (r.at("GET", "/currency/list")) return currencyRates(r.q("date"));
        if (r.at("GET", "/link/parameters")) return linkParameters();
        if (r.at("GET", "/subscription/purchase/*")) throw new HttpError(404, "No valid purchase for this token");
        if (r.at("POST", "/user")) return createUser(r.json());
        if (r.at("POST", "/user/full")) return createFullUser(r.json());
        if (r.at("GET", "/user/login/*")) return login(r.arg(), null);
        if (r.at("POST", "/user/login/merge/*")) return login(r.arg(), r.json());
        if (r.at("POST", "/user/*/resetPassword")) {
            if (!emails.containsKey(lower(r.arg()))) throw new HttpError(404, "User not found");
            return null; // no mail can be sent here; the password stays as it is
        }
        if (r.at("POST", "/oauth/user/login/merge")) throw new HttpError(401, "Google ID tokens cannot be checked here");

        Account a = auth(r);
        // users
        if (r.at("GET", "/user/full")) return fullUser(a);
        if (r.at("PUT", "/user/info")) return applySync(a, r.json());
        if (r.at("GET", "/user/data/export")) return exportUserData(a, since(r.q("lastExportDate")));
        // Fixed answer: the F_FIVE_DAYS flag is false for every account.
        if (r.at("GET", "/user/settings")) {
            JsonObject s = new JsonObject();
            s.addProperty("F_FIVE_DAYS", false);
            return s;
        }
        if (r.at("PUT", "/user")) {
            JsonObject u = r.json();
            if (str(u, "name") != null) a.name = str(u, "name");
            if (str(u, "defaultCurrency") != null) a.currency = str(u, "defaultCurrency");
            if (str(u, "firebaseNotificationId") != null) a.fcm = str(u, "firebaseNotificationId");
            return null;
        }
        if (r.at("PUT", "/user/fbNotificationId")) {
            a.fcm = r.q("fbNotificationId");
            return null;
        }
        if (r.at("PUT", "/user/premiumDate")) {
            a.premiumTill = r.q("localDateTime");
            return remoteUser(a);
        }
        if (r.at("POST", "/user/*/changePassword")) {
            JsonObject b = r.json();
            if (!a.email.equalsIgnoreCase(r.arg())) throw new HttpError(403, "Not your account");
            if (!a.password.equals(str(b, "currentPassword"))) throw new HttpError(403, "Current password is wrong");
            String next = str(b, "newPassword");
            if (next == null || next.isEmpty()) throw new HttpError(422, "New password is empty");
            a.password = next;
            return null;
        }
        // personal persons
        if (r.at("GET", "/personal/virtualUser/sync/info")) return syncInfo(r.q("synchronizationCode"));
        if (r.at("POST", "/personal/virtualUser/syncPrivateUser")) {
            return linkPerson(a, r.q("synchronizationCode"), "true".equals(r.q("isTransactionsConfirm")));
        }
        if (r.at("PUT", "/personal/virtualUser/unarchived")) {
            for (String id : r.query.getOrDefault("pVUserIds", new ArrayList<>())) {
                if (visible(a, PV_USER, id)) set(PV_USER, id, "archived", false);
            }
            return null;
        }
        if (r.at("POST", "/personal/virtualUser") || r.at("PUT", "/personal/virtualUser")) {
            return out(a, PV_USER, put(a, PV_USER, r.json()));
        }
        if (r.at("GET", "/personal/virtualUser/*")) return out(a, PV_USER, seen(a, PV_USER, r.arg()));
        if (r.at("DELETE", "/personal/virtualUser/*")) return delete(a, PV_USER, r.arg());
        if (r.at("PUT", "/personal/virtualUser/*/trsConfirmation")) {
            set(PV_USER, seen(a, PV_USER, r.arg()), "transactionsConfirmed", "true".equals(r.q("isTrsConfirmed")));
            return out(a, PV_USER, r.arg());
        }
        if (r.at("DELETE", "/personal/virtualUser/*/removeSync")) return unlinkPerson(seen(a, PV_USER, r.arg()));
        // categories
        if (r.at("POST", "/personal/category")) return out(a, PV_CATEGORY, put(a, PV_CATEGORY, r.json()));
        if (r.at("PUT", "/personal/category")) {
            put(a, PV_CATEGORY, r.json());
            return null;
        }
        if (r.at("PUT", "/personal/category/*/archive")) {
            set(PV_CATEGORY, seen(a, PV_CATEGORY, r.arg()), "achieved", true);
            return null;
        }
        if (r.at("DELETE", "/personal/category/*")) return delete(a, PV_CATEGORY, r.arg());
        // personal transactions
        if (r.at("POST", "/personal/transaction") || r.at("PUT", "/personal/transaction")) {
            return out(a, P_TRANSACTION, put(a, P_TRANSACTION, r.json()));
        }
        if (r.at("GET", "/personal/transaction/*")) return out(a, P_TRANSACTION, seen(a, P_TRANSACTION, r.arg()));
        if (r.at("DELETE", "/personal/transaction/*")) return delete(a, P_TRANSACTION, r.arg());
        if (r.at("PUT", "/personal/transaction/*/view")) {
            String id = seen(a, P_TRANSACTION, r.arg());
            // direction is the other party's role, so the caller has the opposite one
            String key = "0".equals(str(tables.get(P_TRANSACTION).get(id), "direction")) ? "viewedByReceiver" : "viewedBySender";
            boolean viewed = !"false".equals(r.q("isViewed"));
            set(P_TRANSACTION, id, key, viewed);
            if (links.containsKey(id)) set(P_TRANSACTION, links.get(id), key, viewed);
            return out(a, P_TRANSACTION, id);
        }
        if (r.at("PUT", "/personal/transaction/*/actionApproval")) {
            String id = seen(a, P_TRANSACTION, r.arg());
            String status = "true".equals(r.q("isApproved")) ? "APPROVED" : "REJECTED";
            set(P_TRANSACTION, id, "approvalStatus", status);
            if (links.containsKey(id)) set(P_TRANSACTION, links.get(id), "approvalStatus", status);
            return null;
        }
        // groups
        if (r.at("GET", "/group/list")) {
            JsonArray list = new JsonArray();
            for (String g : visibleIds(a, GROUP)) list.add(groupOut(a, g, true));
            return list;
        }
        if (r.at("POST", "/group") || r.at("PUT", "/group")) return groupOut(a, putGroupTree(a, r.json()), true);
        if (r.at("POST", "/group/sync/*")) {
            String g = find(GROUP, "synchronizationCode", r.arg());
            if (g == null) throw new HttpError(404, "No group with this synchronization code");
            members.get(g).add(a.uuid);
            return groupOut(a, g, true);
        }
        if (r.at("POST", "/group/transaction")) return out(a, G_TRANSACTION, put(a, G_TRANSACTION, r.json()));
        if (r.at("GET", "/group/transaction/*")) return out(a, G_TRANSACTION, seen(a, G_TRANSACTION, r.arg()));
        if (r.at("DELETE", "/group/transaction/*")) return delete(a, G_TRANSACTION, r.arg());
        if (r.at("PUT", "/group/transaction/*/view")) {
            String id = seen(a, G_TRANSACTION, r.arg());
            Set<String> v = viewedBy.computeIfAbsent(id, x -> new HashSet<>());
            if ("false".equals(r.q("isViewed"))) v.remove(a.uuid);
            else v.add(a.uuid);
            return out(a, G_TRANSACTION, id);
        }
        if (r.at("POST", "/group/virtualUser")) return out(a, GV_USER, put(a, GV_USER, r.json()));
        if (r.at("PUT", "/group/virtualUser")) {
            put(a, GV_USER, r.json());
            return null;
        }
        if (r.at("GET", "/group/virtualUser/*")) return out(a, GV_USER, seen(a, GV_USER, r.arg()));
        if (r.at("DELETE", "/group/virtualUser/*")) return delete(a, GV_USER, r.arg());
        if (r.at("GET", "/group/*")) return groupOut(a, seen(a, GROUP, r.arg()), true);
        if (r.at("DELETE", "/group/*/removeSync")) {
            leaveGroup(a, seen(a, GROUP, r.arg()));
            return true;
        }
        // expenses
        if (r.at("PUT", "/expense/import")) return importExpenses(a, r.json());
        if (r.at("GET", "/expense/export")) return exportExpenses(a, since(r.q("lastExportDate")));
        if (r.at("POST", "/expense/transaction") || r.at("PUT", "/expense/transaction")) {
            return out(a, EXPENSE_TRANSACTION, put(a, EXPENSE_TRANSACTION, r.json()));
        }
        if (r.at("GET", "/expense/transaction/*")) return out(a, EXPENSE_TRANSACTION, seen(a, EXPENSE_TRANSACTION, r.arg()));
        if (r.at("DELETE", "/expense/transaction/*")) return delete(a, EXPENSE_TRANSACTION, r.arg());
        if (r.at("POST", "/expense") || r.at("PUT", "/expense")) return expenseOut(a, putExpenseTree(a, r.json()));
        if (r.at("GET", "/expense/*")) return expenseOut(a, seen(a, EXPENSE, r.arg()));
        if (r.at("DELETE", "/expense/*")) return delete(a, EXPENSE, r.arg());
        // attachments, stored by file name (the app sends and asks for bare names)
        if (r.at("POST", "/attachment")) {
            Object[] part = filePart(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
            if (part == null) throw new HttpError(400, "No file part");
            files.put(name((String) part[0]), (byte[]) part[1]);
            fileOwners.put(name((String) part[0]), a.uuid);
            return null;
        }
        if (r.at("GET", "/attachment/list")) {
            JsonArray list = new JsonArray();
            fileOwners.forEach((f, o) -> { if (o.equals(a.uuid)) list.add(f); });
            return list;
        }
        if (r.at("GET", "/attachment")) {
            byte[] f = files.get(name(r.q("path")));
            if (f == null) throw new HttpError(404, "No such attachment");
            return f;
        }
        if (r.at("DELETE", "/attachment")) {
            files.remove(name(r.q("path")));
            fileOwners.remove(name(r.q("path")));
            return null;
        }
        throw new HttpError(404, "No such call: " + r.method + " /" + String.join("/", r.path));
    }

    // ---- users and sign-in ----

    /** Basic credentials, as Authenticator sends them; Bearer (Google) cannot be checked here. */
    private Account auth(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        Account a = h != null && h.startsWith("Basic ") ? check(h.substring(6).trim()) : null;
        if (a == null) throw new HttpError(401, "Not authorized");
        return a;
    }

    private Account check(String encoded) {
        String[] c = credentials(encoded);
        Account a = c == null ? null : accounts.get(emails.get(lower(c[0])));
        return a != null && a.password.equals(c[1]) ? a : null;
    }

    private static String[] credentials(String encoded) {
        try {
            String s = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            int i = s.indexOf(':');
            return i < 0 ? null : new String[]{s.substring(0, i), s.substring(i + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Account newAccount(String email, String password, String name, String currency, String fcm) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new HttpError(422, "E-mail and password are required");
        }
        if (emails.containsKey(lower(email))) throw new HttpError(400, "User already exists");
        Account a = new Account();
        a.uuid = UUID.randomUUID().toString();
        a.email = email.trim();
        a.password = password;
        a.name = name;
        a.currency = currency;
        a.fcm = fcm;
        a.created = now();
        accounts.put(a.uuid, a);
        emails.put(lower(email), a.uuid);
        return a;
    }

    /** POST /user: UserPairDTO in, UserPairDTO out. */
    private JsonObject createUser(JsonObject body) {
        JsonObject u = obj(body, "user");
        Account a = newAccount(str(u, "loginEmailAddress"), str(u, "password"), str(u, "name"),
                str(u, "defaultCurrency"), str(u, "firebaseNotificationId"));
        myself(a, obj(body, "pvirtualUser"));
        JsonObject pair = new JsonObject();
        pair.add("pvirtualUser", out(a, PV_USER, a.me));
        pair.add("user", remoteUser(a));
        return pair;
    }

    /** POST /user/full (sign-up): the whole local data set comes along; FullUserDTO of what is stored goes back. */
    private JsonObject createFullUser(JsonObject body) {
        Account a = newAccount(str(body, "loginEmailAddress"), str(body, "password"), str(body, "name"),
                str(body, "defaultCurrency"), str(body, "firebaseNotificationId"));
        a.premiumTill = str(body, "premiumActiveTill");
        myself(a, obj(body, "myVirtualUser"));
        for (JsonElement c : arr(body, "pvirtualCategories")) {
            String category = put(a, PV_CATEGORY, c.getAsJsonObject());
            for (JsonElement u : arr(c.getAsJsonObject(), "pvirtualUsers")) {
                JsonObject user = u.getAsJsonObject();
                user.addProperty("categoryFk", category);
                String person = put(a, PV_USER, user);
                for (JsonElement t : arr(user, "transactions")) {
                    t.getAsJsonObject().addProperty("pvirtualUserFk", person);
                    put(a, P_TRANSACTION, t.getAsJsonObject());
                }
            }
        }
        for (JsonElement g : arr(body, "groups")) putGroupTree(a, g.getAsJsonObject());
        return fullUser(a);
    }

    private void myself(Account a, JsonObject me) {
        if (me == null) {
            me = new JsonObject();
            me.addProperty("name", a.name);
            me.addProperty("currency", a.currency != null ? a.currency : "USD");
            me.addProperty("archived", false);
            me.addProperty("bound", false);
        }
        me.addProperty("itsMe", true);
        a.me = put(a, PV_USER, me);
    }

    /**
     * GET user/login/{encoded} and POST /user/login/merge/{encoded}: the credentials travel in the path
     * (Base64 of "email:password"). A failed login is still 200, with USER_NOT_FOUND or WRONG_PASSWORD,
     * which is what the sign-in use cases read. With a body (merge), the device's local data is stored
     * first and its stored form comes back as updateInfo.
     */
    private JsonObject login(String encoded, JsonObject merge) {
        JsonObject res = new JsonObject();
        String[] c = credentials(encoded);
        Account a = c == null ? null : accounts.get(emails.get(lower(c[0])));
        if (a == null || !a.password.equals(c[1])) {
            res.addProperty("loginStatus", a == null ? "USER_NOT_FOUND" : "WRONG_PASSWORD");
            return res;
        }
        JsonObject info = merge != null ? applySync(a, merge) : new JsonObject();
        res.addProperty("loginStatus", "OK");
        res.add("user", remoteUser(a));
        res.add("myPVirtualUser", a.me != null ? out(a, PV_USER, a.me) : null);
        res.add("userFull", fullUser(a));
        res.add("updateInfo", info);
        return res;
    }

    private JsonObject remoteUser(Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("createdTimestamp", a.created);
        u.addProperty("name", a.name);
        u.addProperty("loginEmailAddress", a.email);
        u.addProperty("uuid", a.uuid);
        u.addProperty("defaultCurrency", a.currency);
        u.addProperty("firebaseNotificationId", a.fcm);
        return u;
    }

    /** FullUserDTO: myself, categories with their persons and those persons' transactions, groups as trees. */
    private JsonObject fullUser(Account a) {
        JsonObject f = remoteUser(a);
        // The time of this request, not of any stored change.
        f.addProperty("updatedTimestamp", now());
        f.add("myVirtualUser", a.me != null ? out(a, PV_USER, a.me) : null);
        List<String> categories = visibleIds(a, PV_CATEGORY);
        String fallback = categories.isEmpty() ? null : categories.get(0);
        for (String c : categories) {
            if (bool(tables.get(PV_CATEGORY).get(c), "default")) fallback = c;
        }
        JsonArray cats = new JsonArray();
        for (String c : categories) {
            JsonObject cat = out(a, PV_CATEGORY, c);
            JsonArray users = new JsonArray();
            for (String p : visibleIds(a, PV_USER)) {
                String fk = str(tables.get(PV_USER).get(p), "categoryFk");
                boolean orphan = fk == null || !tables.get(PV_CATEGORY).containsKey(fk);
                if (!p.equals(a.me) && (c.equals(fk) || orphan && c.equals(fallback))) users.add(personOut(a, p));
            }
            cat.add("pvirtualUsers", users);
            cats.add(cat);
        }
        f.add("pvirtualCategories", cats);
        JsonArray groups = new JsonArray();
        for (String g : visibleIds(a, GROUP)) groups.add(groupOut(a, g, true));
        f.add("groups", groups);
        f.addProperty("premiumActive", premiumActive(a));
        f.addProperty("premiumActiveTill", a.premiumTill);
        return f;
    }

    private boolean premiumActive(Account a) {
        // Premium comes only from the date the client last sent at sign-up or to
        // /user/premiumDate; no purchase is checked.
        return a.premiumTill != null && parseDate(a.premiumTill) > System.currentTimeMillis();
    }

    // ---- sync (PUT /user/info, login merge) and data export ----

    /** Stores what the device sends and answers with the stored form of each item (matched by phoneId there). */
    private JsonObject applySync(Account a, JsonObject in) {
        JsonObject res = new JsonObject();
        String[] keys = {"pvirtualCategoryList", "pvirtualUserList", "ptransactionList", "groupList", "gvirtualUserList", "gtransactions"};
        int[] kinds = {PV_CATEGORY, PV_USER, P_TRANSACTION, GROUP, GV_USER, G_TRANSACTION};
        Set<String> missing = new HashSet<>();
        for (int i = 0; i < keys.length; i++) {
            JsonArray stored = new JsonArray();
            for (JsonElement e : arr(in, keys[i])) {
                try {
                    String id = kinds[i] == GROUP ? putGroupTree(a, e.getAsJsonObject()) : put(a, kinds[i], e.getAsJsonObject());
                    JsonObject o = kinds[i] == GROUP ? groupOut(a, id, false) : out(a, kinds[i], id);
                    missing(o, missing);
                    stored.add(o);
                } catch (HttpError skipped) {
                    // an item this user may not change is left out of the answer
                }
            }
            res.add(keys[i], stored);
        }
        res.add("removeObjects", removeAll(a, arr(in, "removeObjects")));
        res.add("missingPictures", gson.toJsonTree(missing));
        return res;
    }

    /** GET /user/data/export: everything the user sees that changed since the date, and what was deleted. */
    private JsonObject exportUserData(Account a, long since) {
        JsonObject res = new JsonObject();
        res.add("pvirtualCategoryList", changedOut(a, PV_CATEGORY, since));
        res.add("pvirtualUserList", changedOut(a, PV_USER, since));
        res.add("ptransactionList", changedOut(a, P_TRANSACTION, since));
        JsonArray groups = new JsonArray();
        for (String g : visibleIds(a, GROUP)) {
            boolean any = changed.getOrDefault(g, 0L) >= since;
            for (int k : new int[]{GV_USER, G_TRANSACTION}) {
                for (Map.Entry<String, JsonObject> e : tables.get(k).entrySet()) {
                    any |= g.equals(owners.get(e.getKey())) && changed.getOrDefault(e.getKey(), 0L) >= since;
                }
            }
            if (any) groups.add(groupOut(a, g, false));
        }
        res.add("groupList", groups);
        res.add("gvirtualUserList", changedOut(a, GV_USER, since));
        res.add("gtransactions", changedOut(a, G_TRANSACTION, since));
        res.add("removeObjects", deletedSince(a, since, PV_USER, PV_CATEGORY, P_TRANSACTION, GROUP, GV_USER, G_TRANSACTION));
        JsonObject settings = new JsonObject();
        // Fixed to false here, as in the /user/settings answer.
        settings.addProperty("f5dActive", false);
        settings.addProperty("premiumActive", premiumActive(a));
        settings.addProperty("premiumActiveTill", a.premiumTill);
        res.add("userSettings", settings);
        return res;
    }

    /** PUT /expense/import (the app's export): same rules as applySync, for expenses. */
    private JsonObject importExpenses(Account a, JsonObject in) {
        JsonObject res = new JsonObject();
        Set<String> missing = new HashSet<>();
        JsonArray expenses = new JsonArray();
        for (JsonElement e : arr(in, "expenseList")) expenses.add(expenseOut(a, putExpenseTree(a, e.getAsJsonObject())));
        JsonArray transactions = new JsonArray();
        for (JsonElement e : arr(in, "transactionList")) {
            try {
                JsonObject o = out(a, EXPENSE_TRANSACTION, put(a, EXPENSE_TRANSACTION, e.getAsJsonObject()));
                missing(o, missing);
                transactions.add(o);
            } catch (HttpError skipped) {
                // not this user's
            }
        }
        res.add("expenseList", expenses);
        res.add("transactionList", transactions);
        res.add("removeObjects", removeAll(a, arr(in, "removeObjects")));
        res.add("missingPictures", gson.toJsonTree(missing));
        return res;
    }

    /** GET /expense/export (the app's import). */
    private JsonObject exportExpenses(Account a, long since) {
        JsonObject res = new JsonObject();
        JsonArray expenses = new JsonArray();
        for (String id : visibleIds(a, EXPENSE)) {
            if (changed.getOrDefault(id, 0L) >= since) expenses.add(out(a, EXPENSE, id));
        }
        res.add("expenseList", expenses);
        res.add("transactionList", changedOut(a, EXPENSE_TRANSACTION, since));
        res.add("removeObjects", deletedSince(a, since, EXPENSE, EXPENSE_TRANSACTION));
        return res;
    }

    private JsonArray removeAll(Account a, JsonArray removeObjects) {
        for (JsonElement e : removeObjects) {
            int kind = e.getAsJsonObject().get("objectType").getAsInt();
            for (JsonElement id : arr(e.getAsJsonObject(), "uuidList")) {
                try {
                    if (kind == GROUP) {
                        if (visible(a, GROUP, id.getAsString())) leaveGroup(a, id.getAsString());
                    } else if (kind >= 0 && kind < 8) {
                        delete(a, kind, id.getAsString());
                    }
                } catch (HttpError skipped) {
                    // not this user's
                }
            }
        }
        return removeObjects;
    }

    private JsonArray deletedSince(Account a, long since, int... kinds) {
        JsonArray res = new JsonArray();
        for (int kind : kinds) {
            JsonArray ids = new JsonArray();
            for (Object[] d : deletions.getOrDefault(a.uuid, new ArrayList<>())) {
                if ((int) d[0] == kind && (long) d[2] >= since) ids.add((String) d[1]);
            }
            if (ids.size() > 0) {
                JsonObject m = new JsonObject();
                m.addProperty("objectType", kind);
                m.add("uuidList", ids);
                res.add(m);
            }
        }
        return res;
    }

    private JsonArray changedOut(Account a, int kind, long since) {
        JsonArray res = new JsonArray();
        for (String id : visibleIds(a, kind)) {
            if (changed.getOrDefault(id, 0L) >= since) res.add(out(a, kind, id));
        }
        return res;
    }

    private void missing(JsonObject o, Set<String> missing) {
        for (String k : new String[]{"avatar", "receipt"}) {
            String f = name(str(o, k));
            if (f != null && !f.isEmpty() && !files.containsKey(f)) missing.add(f);
        }
    }

    // ---- storage ----

    /**
     * Stores one item the way the app sends it and returns its uuid (assigned here when absent). References
     * the app could only give by its local ids (categoryPhoneId, groupPhoneId...) are turned into uuids;
     * server-side values (sync codes, topics, link state) are kept.
     */
    private String put(Account a, int kind, JsonObject in) {
        JsonObject o = in.deepCopy();
        for (String nested : new String[]{"pvirtualUsers", "transactions", "gvirtualUsers", "gtransactions", "expenseTransactions"}) {
            o.remove(nested);
        }
        switch (kind) {
            case PV_USER:
                ref(a, o, "categoryFk", PV_CATEGORY, "categoryPhoneId");
                break;
            case P_TRANSACTION:
                ref(a, o, "pvirtualUserFk", PV_USER, "pvirtualUserPhoneId");
                break;
            case GV_USER:
                ref(a, o, "groupFk", GROUP, "groupPhoneId");
                ref(a, o, "pvirtualUserFk", PV_USER, "pvirtualUserPhoneId");
                break;
            case G_TRANSACTION:
                ref(a, o, "groupFk", GROUP, "groupPhoneId");
                ref(a, o, "creatorGVUserId", GV_USER, "creatorGVUserPhoneId");
                ref(a, o, "boundPTransactionId", P_TRANSACTION, "boundPTransactionPhoneId");
                for (JsonElement t : arr(o, "gtransfers")) {
                    JsonObject transfer = t.getAsJsonObject();
                    ref(a, transfer, "groupVirtualUserFk", GV_USER, "guserPhoneId");
                    if (str(transfer, "uuid") == null) transfer.addProperty("uuid", UUID.randomUUID().toString());
                }
                break;
            case EXPENSE_TRANSACTION:
                ref(a, o, "expenseFk", EXPENSE, "expensePhoneFk");
                break;
            default:
                break;
        }
        String id = str(o, "uuid");
        if (id == null && kind == PV_USER && bool(o, "itsMe") && a.me != null) id = a.me;
        if (id == null && kind == PV_CATEGORY && bool(o, "default")) {
            for (String c : visibleIds(a, PV_CATEGORY)) {
                if (bool(tables.get(PV_CATEGORY).get(c), "default")) id = c;
            }
        }
        JsonObject old = id == null ? null : tables.get(kind).get(id);
        if (old != null && !visible(a, kind, id)) throw new HttpError(404, "Not found");
        String owner = a.uuid;
        if (kind == GV_USER || kind == G_TRANSACTION) {
            owner = str(o, "groupFk");
            if (owner == null || !visible(a, GROUP, owner)) throw new HttpError(404, "Unknown group");
        }
        if (id == null) id = UUID.randomUUID().toString();
        o.addProperty("uuid", id);
        if (kind == PV_USER || kind == GROUP) {
            keep(o, old, "synchronizationCode", code());
            keep(o, old, "firebaseTopicId", (kind == GROUP ? "group-" : "person-") + id);
        }
        if (kind == PV_USER) {
            keep(o, old, "bound", false);
            keep(o, old, "realBoundPVUserId", null);
            if (!o.has("transactionsConfirmed") && old != null && old.has("transactionsConfirmed")) {
                o.add("transactionsConfirmed", old.get("transactionsConfirmed"));
            }
            if (a.me == null && bool(o, "itsMe")) a.me = id;
        }
        if (kind == GV_USER) {
            String p = str(o, "pvirtualUserFk");
            o.addProperty("occupied", p != null && !p.isEmpty());
            o.remove("itsMe");
        }
        if (kind == G_TRANSACTION) {
            o.remove("viewed");
            if (str(o, "creatorGVUserId") == null && old != null) o.add("creatorGVUserId", old.get("creatorGVUserId"));
            if (str(o, "creatorGVUserId") == null) {
                // toBundle on a joining member's device needs a creator
                for (Map.Entry<String, JsonObject> e : tables.get(GV_USER).entrySet()) {
                    if (owner.equals(owners.get(e.getKey()))) {
                        o.addProperty("creatorGVUserId", e.getKey());
                        break;
                    }
                }
            }
            if (old == null) viewedBy.computeIfAbsent(id, x -> new HashSet<>()).add(a.uuid);
        }
        keepPhones(a, kind, o);
        tables.get(kind).put(id, o);
        if (kind != GROUP) owners.put(id, owner);
        else members.computeIfAbsent(id, x -> new HashSet<>()).add(a.uuid);
        changed.put(id, System.currentTimeMillis());
        if (kind == P_TRANSACTION) mirror(id);
        return id;
    }

    private String putGroupTree(Account a, JsonObject g) {
        String id = put(a, GROUP, g);
        for (JsonElement u : arr(g, "gvirtualUsers")) {
            u.getAsJsonObject().addProperty("groupFk", id);
            put(a, GV_USER, u.getAsJsonObject());
        }
        for (JsonElement t : arr(g, "gtransactions")) {
            t.getAsJsonObject().addProperty("groupFk", id);
            put(a, G_TRANSACTION, t.getAsJsonObject());
        }
        return id;
    }

    private String putExpenseTree(Account a, JsonObject e) {
        String id = put(a, EXPENSE, e);
        for (JsonElement t : arr(e, "expenseTransactions")) {
            t.getAsJsonObject().addProperty("expenseFk", id);
            put(a, EXPENSE_TRANSACTION, t.getAsJsonObject());
        }
        return id;
    }

    /** Fills a missing uuid reference from the sender's local id of the referenced item. */
    private void ref(Account a, JsonObject o, String key, int kind, String phoneKey) {
        String phoneId = str(o, phoneKey);
        if (str(o, key) == null && phoneId != null) {
            String id = phoneIndex.get(a.uuid + "|" + kind + "|" + phoneId);
            if (id != null) o.addProperty(key, id);
        }
    }

    private static void keep(JsonObject o, JsonObject old, String key, Object fresh) {
        if (old != null && old.has(key) && !old.get(key).isJsonNull()) o.add(key, old.get(key));
        else if (!o.has(key) || o.get(key).isJsonNull()) o.add(key, fresh == null ? JsonNull.INSTANCE : GSON.toJsonTree(fresh));
    }

    private void keepPhones(Account a, int kind, JsonObject o) {
        JsonObject p = new JsonObject();
        for (String k : PHONE_FIELDS) {
            if (o.has(k)) p.add(k, o.remove(k));
        }
        String id = str(o, "uuid");
        if (p.size() > 0) phones.put(a.uuid + "|" + id, p);
        if (str(p, "phoneId") != null) phoneIndex.put(a.uuid + "|" + kind + "|" + str(p, "phoneId"), id);
        for (JsonElement t : arr(o, "gtransfers")) keepPhones(a, G_TRANSFER, t.getAsJsonObject());
    }

    private void overlayPhones(Account a, JsonObject o) {
        JsonObject p = phones.get(a.uuid + "|" + str(o, "uuid"));
        if (p != null) {
            for (Map.Entry<String, JsonElement> e : p.entrySet()) o.add(e.getKey(), e.getValue());
        }
        for (JsonElement t : arr(o, "gtransfers")) overlayPhones(a, t.getAsJsonObject());
    }

    /** The stored item as this user reads it: their own local ids, itsMe and viewed from their side. */
    private JsonObject out(Account a, int kind, String id) {
        JsonObject o = tables.get(kind).get(id).deepCopy();
        overlayPhones(a, o);
        if (kind == GV_USER) o.addProperty("itsMe", a.me != null && a.me.equals(str(o, "pvirtualUserFk")));
        if (kind == G_TRANSACTION) o.addProperty("viewed", viewedBy.getOrDefault(id, new HashSet<>()).contains(a.uuid));
        return o;
    }

    private JsonObject personOut(Account a, String id) {
        JsonObject p = out(a, PV_USER, id);
        JsonArray transactions = new JsonArray();
        for (String t : visibleIds(a, P_TRANSACTION)) {
            if (id.equals(str(tables.get(P_TRANSACTION).get(t), "pvirtualUserFk"))) transactions.add(out(a, P_TRANSACTION, t));
        }
        p.add("transactions", transactions);
        return p;
    }

    private JsonObject groupOut(Account a, String id, boolean deep) {
        JsonObject g = out(a, GROUP, id);
        JsonArray users = new JsonArray();
        JsonArray transactions = new JsonArray();
        if (deep) {
            for (String u : visibleIds(a, GV_USER)) if (id.equals(owners.get(u))) users.add(out(a, GV_USER, u));
            for (String t : visibleIds(a, G_TRANSACTION)) if (id.equals(owners.get(t))) transactions.add(out(a, G_TRANSACTION, t));
        }
        g.add("gvirtualUsers", users);
        g.add("gtransactions", transactions);
        return g;
    }

    private JsonObject expenseOut(Account a, String id) {
        JsonObject e = out(a, EXPENSE, id);
        JsonArray transactions = new JsonArray();
        for (String t : visibleIds(a, EXPENSE_TRANSACTION)) {
            if (id.equals(str(tables.get(EXPENSE_TRANSACTION).get(t), "expenseFk"))) transactions.add(out(a, EXPENSE_TRANSACTION, t));
        }
        e.add("expenseTransactions", transactions);
        return e;
    }

    private boolean visible(Account a, int kind, String id) {
        if (id == null || !tables.get(kind).containsKey(id)) return false;
        if (kind == GROUP) return members.getOrDefault(id, new HashSet<>()).contains(a.uuid);
        if (kind == GV_USER || kind == G_TRANSACTION) return members.getOrDefault(owners.get(id), new HashSet<>()).contains(a.uuid);
        return a.uuid.equals(owners.get(id));
    }

    /** The id if this user may see the item, else 404. */
    private String seen(Account a, int kind, String id) {
        if (!visible(a, kind, id)) throw new HttpError(404, "Not found");
        return id;
    }

    private List<String> visibleIds(Account a, int kind) {
        List<String> ids = new ArrayList<>();
        for (String id : tables.get(kind).keySet()) if (visible(a, kind, id)) ids.add(id);
        return ids;
    }

    private String find(int kind, String key, String value) {
        for (Map.Entry<String, JsonObject> e : tables.get(kind).entrySet()) {
            if (value != null && value.equals(str(e.getValue(), key))) return e.getKey();
        }
        return null;
    }

    private void set(int kind, String id, String key, Object value) {
        tables.get(kind).get(id).add(key, gson.toJsonTree(value));
        changed.put(id, System.currentTimeMillis());
    }

    /** Deletes (idempotently) with what hangs on the item; every user who saw it gets it in removeObjects. */
    private Object delete(Account a, int kind, String id) {
        if (!tables.get(kind).containsKey(id)) return null;
        seen(a, kind, id);
        if (kind == PV_USER) {
            unlinkPerson(id);
            for (String t : visibleIds(a, P_TRANSACTION)) {
                if (id.equals(str(tables.get(P_TRANSACTION).get(t), "pvirtualUserFk"))) delete(a, P_TRANSACTION, t);
            }
        }
        if (kind == EXPENSE) {
            for (String t : visibleIds(a, EXPENSE_TRANSACTION)) {
                if (id.equals(str(tables.get(EXPENSE_TRANSACTION).get(t), "expenseFk"))) delete(a, EXPENSE_TRANSACTION, t);
            }
        }
        if (kind == P_TRANSACTION && links.containsKey(id)) {
            String mirror = links.remove(id);
            links.remove(mirror);
            if (tables.get(P_TRANSACTION).containsKey(mirror)) remove(P_TRANSACTION, mirror);
        }
        remove(kind, id);
        return null;
    }

    private void remove(int kind, String id) {
        Set<String> audience = new HashSet<>();
        if (kind == GROUP) audience.addAll(members.getOrDefault(id, new HashSet<>()));
        else if (kind == GV_USER || kind == G_TRANSACTION) audience.addAll(members.getOrDefault(owners.get(id), new HashSet<>()));
        else audience.add(owners.get(id));
        for (String acc : audience) deletions.computeIfAbsent(acc, x -> new ArrayList<>()).add(new Object[]{kind, id, System.currentTimeMillis()});
        tables.get(kind).remove(id);
        owners.remove(id);
        changed.remove(id);
        viewedBy.remove(id);
    }

    /** Leaving a group (removeSync, or deleting it on the device); the last member's leave deletes it. */
    private void leaveGroup(Account a, String group) {
        Set<String> m = members.get(group);
        m.remove(a.uuid);
        deletions.computeIfAbsent(a.uuid, x -> new ArrayList<>()).add(new Object[]{GROUP, group, System.currentTimeMillis()});
        if (!m.isEmpty()) return;
        for (int k : new int[]{G_TRANSACTION, GV_USER}) {
            for (String id : new ArrayList<>(tables.get(k).keySet())) if (group.equals(owners.get(id))) remove(k, id);
        }
        tables.get(GROUP).remove(group);
        members.remove(group);
        changed.remove(group);
    }

    // ---- linking a person to a real user (share code) ----

    /** SyncInfo: who shared the code (the owner's "myself"). */
    private JsonObject syncInfo(String code) {
        String p = find(PV_USER, "synchronizationCode", code);
        if (p == null) throw new HttpError(404, "Unknown synchronization code");
        Account owner = accounts.get(owners.get(p));
        JsonObject me = owner.me == null ? null : tables.get(PV_USER).get(owner.me);
        JsonObject info = new JsonObject();
        info.addProperty("name", me != null && str(me, "name") != null ? str(me, "name") : owner.name);
        info.addProperty("avatar", str(me, "avatar"));
        return info;
    }

    /**
     * The caller accepts a person another user shared: the caller gets a person standing for that user,
     * both persons become bound, their transactions are mirrored from then on, and the caller joins the
     * groups where the shared person is a member. Answers SyncUserDTO.
     */
    private JsonObject linkPerson(Account a, String code, boolean confirm) {
        String p = find(PV_USER, "synchronizationCode", code);
        if (p == null) throw new HttpError(404, "Unknown synchronization code");
        Account owner = accounts.get(owners.get(p));
        if (owner == a) throw new HttpError(409, "This is your own person");
        String q = links.get(p);
        if (q != null && !a.uuid.equals(owners.get(q))) throw new HttpError(409, "Already linked to another user");
        if (q == null) {
            JsonObject shared = tables.get(PV_USER).get(p);
            JsonObject ownerMe = owner.me == null ? null : tables.get(PV_USER).get(owner.me);
            JsonObject mine = new JsonObject();
            mine.addProperty("name", ownerMe != null && str(ownerMe, "name") != null ? str(ownerMe, "name") : owner.name);
            mine.addProperty("avatar", str(ownerMe, "avatar"));
            mine.add("currency", shared.get("currency"));
            mine.addProperty("archived", false);
            mine.addProperty("bound", true);
            mine.addProperty("itsMe", false);
            mine.addProperty("realBoundPVUserId", owner.me);
            mine.addProperty("transactionsConfirmed", confirm);
            q = put(a, PV_USER, mine);
            links.put(p, q);
            links.put(q, p);
            set(PV_USER, p, "bound", true);
            set(PV_USER, p, "realBoundPVUserId", a.me);
            for (String t : new ArrayList<>(tables.get(P_TRANSACTION).keySet())) {
                if (p.equals(str(tables.get(P_TRANSACTION).get(t), "pvirtualUserFk"))) mirror(t);
            }
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonObject> e : tables.get(GV_USER).entrySet()) {
            String g = owners.get(e.getKey());
            if (p.equals(str(e.getValue(), "pvirtualUserFk")) && members.containsKey(g)) {
                members.get(g).add(a.uuid);
                groups.add(groupOut(a, g, true));
            }
        }
        JsonObject res = new JsonObject();
        res.add("groupList", groups);
        res.add("pvirtualUser", personOut(a, q));
        return res;
    }

    private Object unlinkPerson(String p) {
        String q = links.remove(p);
        if (q != null) {
            links.remove(q);
            for (String id : new String[]{p, q}) {
                if (tables.get(PV_USER).containsKey(id)) {
                    set(PV_USER, id, "bound", false);
                    tables.get(PV_USER).get(id).add("realBoundPVUserId", JsonNull.INSTANCE);
                }
            }
        }
        return true;
    }

    /** Keeps the partner's copy of a transaction with a bound person: same money, roles seen from the other side. */
    private void mirror(String id) {
        JsonObject t = tables.get(P_TRANSACTION).get(id);
        String partner = links.get(str(t, "pvirtualUserFk"));
        if (partner == null || !tables.get(PV_USER).containsKey(partner)) return;
        String m = links.get(id);
        if (m == null) {
            m = UUID.randomUUID().toString();
            links.put(id, m);
            links.put(m, id);
        }
        JsonObject c = t.deepCopy();
        c.addProperty("uuid", m);
        c.addProperty("pvirtualUserFk", partner);
        if (str(t, "direction") != null) c.addProperty("direction", 1 - t.get("direction").getAsInt());
        c.addProperty("creatorMe", !bool(t, "creatorMe"));
        tables.get(P_TRANSACTION).put(m, c);
        owners.put(m, owners.get(partner));
        changed.put(m, System.currentTimeMillis());
    }

    // ---- fixed data ----

    /** CurrencyRates: base USD (CurrencyRatioJsonParser takes Currency.valueOf(base)). */
    private JsonObject currencyRates(String date) {
        JsonObject rates = new JsonObject();
        // The same fixed rates come back for any date; the date parameter is only echoed, and
        // today's date stands in when it is absent.
        for (Object[] r : RATES) rates.addProperty((String) r[0], (Double) r[1]);
        JsonObject res = new JsonObject();
        res.addProperty("base", "USD");
        res.addProperty("date", date != null ? date : new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        res.add("rates", rates);
        res.addProperty("success", true);
        res.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return res;
    }

    /** Keys DynamicLinkRepositoryImpl reads to build and match share links. */
    private static Map<String, String> linkParameters() {
        Map<String, String> p = new LinkedHashMap<>();
        // Fixed values, the same on every call.
        p.put("prodDomainUriPrefix", "https://service.example/link");
        p.put("prodLink", "https://service.example/");
        p.put("userSegment", "user");
        p.put("groupSegment", "group");
        p.put("androidMinimumVersion", "1");
        p.put("forcedRedirectEnabled", "false");
        return p;
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /**
     * Each pattern uses the default time zone. A value that fits no pattern is tried as epoch
     * milliseconds, and anything else gives 0.
     */
    private static long parseDate(String s) {
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(s).getTime();
            } catch (Exception ignored) {
                // next pattern
            }
        }
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0L;
        }
    }

    /** A second's slack: the app's dates carry no milliseconds. */
    private static long since(String date) {
        // A date that parses to T ms gives T - 1000. An unparseable date gives max(0, 0 - 1000) =
        // 0, so the export then holds everything.
        return date == null ? 0L : Math.max(0L, parseDate(date) - 1000L);
    }

    private static String code() {
        // Ten upper-case hexadecimal characters taken from a random UUID.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
    }

    private static String lower(String s) {
        return s == null ? null : s.trim().toLowerCase();
    }

    private static String name(String path) {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** {file name, bytes} of the multipart part named "file" (MultipartBody.Part.createFormData("file", ...)). */
    static Object[] filePart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (pos >= 0) {
            int start = pos + boundary.length() + 4; // "--" boundary CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) return null;
            int end = indexOf(body, delimiter, headersEnd + 4);
            if (end < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            if (headers.contains("name=\"file\"") && f >= 0) {
                String fileName = headers.substring(f + 10, headers.indexOf('"', f + 10));
                return new Object[]{fileName, Arrays.copyOfRange(body, headersEnd + 4, end)};
            }
            pos = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
