/*
 * STAND-IN, not product code: a stand-in for the app's REST server (/api/sp/v1/...), for this machine only.
 * It binds 127.0.0.1 (loopback only), keeps all state in memory, and is seeded from stubs/server/seed.json.
 * Start (from the project root, after mvn -B -q -o compile): java -cp target/classes:<gson-2.11.0.jar> stubserver.StubServer [port] [seed]
 * (port defaults to 8080, seed to stubs/server/seed.json; the README has the full command). State is lost on restart.
 * Point the app at it through its own server setting: host "127.0.0.1:PORT", SSL off.
 *
 * Every answer is the app's envelope {"data": ...} (app.api.ApiResponse); errors are HTTP 4xx with the body
 * {"result":false,"reason":...,"errorCode":...,"message":...,"errors":[]} (BaseErrorResponse).
 * Sign-in (POST /authentication/token, /ssologin) checks accountId/password and hands out an API key (accessToken,
 * also in apiKey) and a refreshToken; every other call needs header x-pa-api-key (any of its values) or gets 401.
 * Keys expire after tenant.tokenTtlSeconds; the refresh path of api/TokenManager.kt (SessionRefreshRequest with
 * refreshToken or password) hands out new ones. Pages are 0-based (page, size); sort is "key" or "key,DESC".
 *
 * Paths chosen for AltApiService (api/ServiceFactory.kt; not given anywhere else), GET unless said, answers in {"data":...}:
 *   getServerVersion()                              GET /api/sp/v1/serverVersion                   -> {"version"}
 *   getDataAnalysisInfo()                           GET /api/sp/v1/dataAnalysisInfo                -> DataAnalysisInfoResponse
 *   getTalkList(page,size,sortKey,sortOrder)        GET /api/sp/v1/gotalk/room/list?page&size&sortKey&sortOrder -> FenneVanPage
 *   getFavoriteFenneVanList(page,size,sortKey,sortOrder) GET /api/sp/v1/gotalk/room/favorite?page&size&sortKey&sortOrder -> FenneVanPage
 *   getAnalysisPage(page,size)                      GET /api/sp/v1/information?page&size           -> InformationResponse
 *   getAnalysisById(id)                             GET /api/sp/v1/information/{id}  (marks it read) -> InformationReadResponse
 *   getAnalysisSummary() (mark all read)            PUT /api/sp/v1/information/allInformationReadStatus -> InformationReadResponse
 *   getDivision(id)                                 GET /api/sp/v1/divisions/{id}                  -> DivisionDetailResponse
 * Not in PhoneAppApi either: ssoLoginRx / loginSso(AccessTokenRequest) -> POST /api/sp/v1/ssologin/accessToken
 * (accepts an accessToken of the form "<accountId>:<password>" here, as no Azure AD exists on this machine).
 * Request bodies of classes not in the tree yet are read by these keys: CreateRoomRequest {contactIds|userIds,
 * fenneVanName|fenneVanTitle}, FenneVanTitleRequest {fenneVanTitle|title}, TalkTextRequest {message|text},
 * FcmTokenRequest {token, platform}, SamlCodeRequest {code, accountId}. SSO code flows (/ssologin, the processCode paths) have no
 * identity provider here: a code equal to the account's password is accepted.
 * Extra path for stored files and images (imageUrl / filePath values): GET /api/sp/v1/files/{key}.
 * The tenant's stamp and reaction icons (iconUrl / imageUrl values, SVG from the seed's "icons"): GET /api/sp/v1/icons/{name},
 * without x-pa-api-key, as the app loads them with a plain request (SvgIconAdapter, Glide).
 * Times the app reads as numbers (createdAt, registeredAt, lastExchanged) are unix seconds.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

public final class StubServer {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String API = "/api/sp/v1";
    static final Object EMPTY = new Object();

    // ---- generic in-memory store: named tables of JSON objects ----
    final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    JsonObject tenant;
    final Map<String, long[]> keys = new HashMap<>();      // api key -> {userId, expiresAtMillis}
    final Map<String, Long> refreshTokens = new HashMap<>(); // refresh token -> userId
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Map<String, String> icons = new HashMap<>();      // icon name -> SVG text
    final Map<String, JsonObject> uploads = new HashMap<>(); // deviceId -> BulkOperationResponse
    final List<Route> routes = new ArrayList<>();

    List<JsonObject> t(String name) { return db.computeIfAbsent(name, k -> new ArrayList<>()); }
    long nextId(String table, String key) { return t(table).stream().mapToLong(o -> l(o, key)).max().orElse(0) + 1; }
    /** Folders and groups share one id space: the app keys the phone's groups by this id alone. */
    long nextFolderId() { return Math.max(nextId("folders", "id"), nextId("groups", "groupId")); }
    static long nowSeconds() { return System.currentTimeMillis() / 1000; }
    Optional<JsonObject> find(String table, String key, long id) { return t(table).stream().filter(o -> l(o, key) == id).findFirst(); }
    JsonObject get(String table, String key, long id) { return find(table, key, id).orElseThrow(() -> new Err(404, "NOT_FOUND", table + " " + id + " not found")); }

    StubServer(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        tenant = seed.getAsJsonObject("tenant");
        for (String k : seed.keySet()) if (seed.get(k).isJsonArray())
            for (JsonElement e : seed.getAsJsonArray(k)) t(k).add(e.getAsJsonObject());
        // stored files a seed may carry (key -> base64 PNG), served by GET /files/{key}
        if (seed.has("files")) for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
            fileTypes.put(f.getKey(), "image/png");
        }
        if (seed.has("icons")) for (Map.Entry<String, JsonElement> i : seed.getAsJsonObject("icons").entrySet()) icons.put(i.getKey(), i.getValue().getAsString());
        for (JsonObject u : t("users")) t("contacts").add(internalContact(u));
        routes();
    }

    // ---- small JSON helpers ----
    static long l(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }
    /** A stored ISO date-time in the form the app shows as it is (folder rows' 更新日). */
    static String shownDate(String iso) { return iso.isEmpty() ? "" : java.time.LocalDateTime.parse(iso).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")); }
    static String s(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? "" : e.getAsString(); }
    static boolean b(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && !e.isJsonNull() && e.getAsBoolean(); }
    static JsonArray a(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray()); return o.getAsJsonArray(k); }
    static JsonObject obj(JsonObject o, String k) { if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject()); return o.getAsJsonObject(k); }
    static List<Long> longs(JsonArray arr) { List<Long> r = new ArrayList<>(); if (arr != null) arr.forEach(e -> r.add(e.getAsLong())); return r; }
    static JsonArray arr(Collection<?> c) { return G.toJsonTree(c).getAsJsonArray(); }
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : G.toJsonTree(kv[i + 1]));
        return r;
    }
    static JsonObject copy(JsonObject src, String... ks) { JsonObject r = new JsonObject(); for (String k : ks) r.add(k, src.has(k) ? src.get(k) : new JsonPrimitive("")); return r; }
    static JsonObject ok() { return o("result", true, "reason", "", "errorCode", "", "message", "", "errors", new JsonArray()); }

    // ---- requests, routes, errors ----
    static final class Err extends RuntimeException {
        final int status; final String code;
        Err(int status, String code, String reason) { super(reason); this.status = status; this.code = code; }
    }
    record Raw(byte[] bytes, String type) {}
    interface H { Object handle(Req r) throws Exception; }
    record Route(String method, Pattern pattern, List<String> names, boolean open, H h) {}

    static final class Req {
        String method, path; Headers headers; JsonObject user;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> q = new HashMap<>();
        final Map<String, byte[]> parts = new HashMap<>();
        final Map<String, String> partFile = new HashMap<>(), partType = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        String qs(String k) { List<String> v = q.get(k); if (v != null && !v.isEmpty()) return v.get(0); byte[] b = parts.get(k); return b == null ? null : new String(b, StandardCharsets.UTF_8); }
        int qi(String k, int d) { String v = qs(k); try { return v == null || v.isEmpty() ? d : Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return d; } }
        long ql(String k, long d) { String v = qs(k); try { return v == null || v.isEmpty() ? d : Long.parseLong(v.trim()); } catch (NumberFormatException e) { return d; } }
        List<String> all(String k) { return q.getOrDefault(k, List.of()).stream().flatMap(v -> Arrays.stream(v.split(","))).filter(v -> !v.isBlank()).collect(Collectors.toList()); }
        long pl(String k) { try { return Long.parseLong(p.get(k)); } catch (NumberFormatException e) { throw new Err(400, "INVALID_PARAMETER", k); } }
        JsonObject json() { return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        long uid() { return l(user, "userId"); }
    }

    void on(String method, String path, H h) { add(method, path, false, h); }
    void open(String method, String path, H h) { add(method, path, true, h); }
    void add(String method, String path, boolean open, H h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder(); int last = 0;
        while (m.find()) { re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)"); names.add(m.group(1)); last = m.end(); }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(Pattern.quote(API) + re + "/?"), names, open, h));
    }

    void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out; String type = "application/json; charset=utf-8";
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod(); r.path = ex.getRequestURI().getRawPath(); r.headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery(), r.q);
            parseBody(ex, r);
            Route route = null; Matcher m = null; boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mm = rt.pattern.matcher(r.path);
                if (mm.matches()) { pathKnown = true; if (rt.method.equals(r.method)) { route = rt; m = mm; break; } }
            }
            if (route == null) throw new Err(pathKnown ? 405 : 404, "NOT_FOUND", r.method + " " + r.path);
            for (int i = 0; i < route.names.size(); i++) r.p.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            synchronized (this) {
                if (!route.open) r.user = authenticate(r);
                Object res = route.h.handle(r);
                if (res instanceof Raw raw) { out = raw.bytes; type = raw.type; }
                else if (res == EMPTY) out = new byte[0];
                else out = G.toJson(o("data", res)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Err | IllegalStateException | ClassCastException | NumberFormatException | UnsupportedOperationException | JsonParseException e) {
            Err err = e instanceof Err x ? x : new Err(400, "INVALID_PARAMETER", String.valueOf(e));
            status = err.status;
            out = G.toJson(o("result", false, "reason", err.getMessage(), "errorCode", err.code, "message", err.getMessage(), "errors", new JsonArray())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace(); status = 500;
            out = G.toJson(o("result", false, "reason", String.valueOf(e), "errorCode", "ERROR_SERVER", "message", String.valueOf(e), "errors", new JsonArray())).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    static void parseQuery(String raw, Map<String, List<String>> q) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String ct = String.join(";", ex.getRequestHeaders().getOrDefault("Content-Type", List.of()));
        Matcher bm = Pattern.compile("multipart/[\\w-]+;\\s*boundary=\"?([^\";]+)").matcher(ct);
        if (bm.find()) { parseMultipart(body, bm.group(1), r); return; }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.contains("x-www-form-urlencoded") && !text.startsWith("{") && !text.startsWith("[")) { parseQuery(text, r.q); return; }
        try { r.body = JsonParser.parseString(text); } catch (JsonParseException e) { parseQuery(text, r.q); }
    }

    static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher nm = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (nm.find()) {
                String name = nm.group(1);
                r.parts.put(name, content);
                if (fm.find()) r.partFile.put(name, fm.group(1));
                if (tm.find()) r.partType.put(name, tm.group(1).trim());
            }
            pos = next;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- sign-in and API keys ----
    JsonObject authenticate(Req r) {
        for (String key : r.headers.getOrDefault("x-pa-api-key", List.of())) {
            long[] k = keys.get(key.trim());
            if (k != null && k[1] > System.currentTimeMillis()) return get("users", "userId", k[0]);
        }
        throw new Err(401, "UNAUTHORIZED_USER", "missing or expired x-pa-api-key");
    }

    JsonObject issue(JsonObject u) {
        String key = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        keys.put(key, new long[]{l(u, "userId"), System.currentTimeMillis() + 1000L * Math.max(1, l(tenant, "tokenTtlSeconds"))});
        refreshTokens.put(refresh, l(u, "userId"));
        return o("accountId", s(u, "accountId"), "accessToken", key, "refreshToken", refresh, "apiKey", key);
    }

    JsonObject userByAccount(String accountId) {
        return t("users").stream().filter(u -> s(u, "accountId").equalsIgnoreCase(accountId == null ? "" : accountId.trim())).findFirst()
                .orElseThrow(() -> new Err(401, "UNAUTHORIZED_USER", "unknown account or wrong password"));
    }

    /** LoginRequest / SessionRefreshRequest / NonceRequest / CodeRequest: the right password when one is sent, else a
     *  refresh token of the same account, or (SSO code flows, as no identity provider exists here) a code equal to the
     *  account's password. */
    Object signIn(Req r) {
        JsonObject j = r.json();
        JsonObject u = userByAccount(s(j, "accountId"));
        String refresh = s(j, "refreshToken");
        Long owner = refreshTokens.get(refresh);
        if (owner != null && owner == l(u, "userId") && s(j, "password").isEmpty()) { refreshTokens.remove(refresh); return issue(u); }
        if (s(u, "password").equals(unescape(s(j, "password"))) || s(u, "password").equals(s(j, "code"))) return issue(u);
        throw new Err(401, "UNAUTHORIZED_USER", "unknown account or wrong password");
    }

    /** TokenManager escapes backslashes and quotes of the stored password before sending it. */
    static String unescape(String p) { return p.replace("\\\"", "\"").replace("\\\\", "\\"); }

    // ---- views in the shapes of the app's response classes ----
    JsonObject internalContact(JsonObject u) {
        JsonObject c = o("id", l(u, "contactId"), "contactType", 0, "userId", l(u, "userId"));
        for (String k : List.of("fullname", "fullnameKana", "fullnameAlphabet", "position", "extensionNum", "phoneNum", "mobileNum", "email1", "email2", "accountId", "imageUrl", "createdAt", "divisionIds"))
            if (u.has(k)) c.add(k, u.get(k));
        c.addProperty("registeredAt", l(u, "createdAt"));
        return c;
    }
    JsonObject userOf(JsonObject contact) { return find("users", "userId", l(contact, "userId")).orElse(null); }
    JsonObject userByContact(long contactId) { return t("users").stream().filter(u -> l(u, "contactId") == contactId).findFirst().orElseThrow(() -> new Err(404, "INVALID_CONTACT", "no user " + contactId)); }
    String divName(long id) { return find("divisions", "divisionId", id).map(d -> s(d, "divisionName")).orElse(""); }
    List<String> divNames(JsonObject c) { return longs(a(c, "divisionIds")).stream().map(this::divName).collect(Collectors.toList()); }
    JsonArray divList(JsonObject c) { JsonArray r = new JsonArray(); for (long id : longs(a(c, "divisionIds"))) r.add(o("divisionId", id, "divisionName", divName(id))); return r; }
    String folderName(JsonObject c) { return c.has("folderId") ? find("folders", "id", l(c, "folderId")).map(f -> s(f, "folderName")).orElse("") : ""; }
    String divisionText(JsonObject c) { return l(c, "contactType") == 0 ? String.join(" / ", divNames(c)) : s(c, "divisionName"); }

    /** com.dalmenex.v2.data.model.Contact (list rows). */
    JsonObject row(JsonObject c, JsonObject me) {
        JsonObject u = userOf(c);
        JsonObject r = o("id", l(c, "id"), "fullname", s(c, "fullname"), "contactType", l(c, "contactType"), "registeredAt", l(c, "registeredAt"),
                "registeredUserName", find("users", "userId", l(c, "registeredUserId")).map(x -> s(x, "fullname")).orElse(""),
                "folderName", folderName(c), "fmcExtensionNum", "", "extensionNum", s(c, "extensionNum"), "imageUrl", s(c, "imageUrl"),
                "label1", l(c, "contactType") == 0 ? divisionText(c) : s(c, "companyName"), "label2", l(c, "contactType") == 0 ? s(c, "position") : s(c, "divisionName"),
                "label3", l(c, "contactType") == 0 ? "" : s(c, "position"), "presenceList", u != null && u.has("presenceList") ? u.get("presenceList") : new JsonArray(), "phoneNum", s(c, "phoneNum"),
                "email1", s(c, "email1"), "email2", s(c, "email2"), "accountId", s(c, "accountId"), "myself", me != null && u != null && l(u, "userId") == l(me, "userId"),
                "bizAnpiAnswer", "", "bizAnpiAnsweredAt", "", "moreDivisionsCount", Math.max(0, a(c, "divisionIds").size() - 1), "registerd", true);
        for (String k : List.of("calledAt", "fromNum", "toNum", "extraInfo", "missedCall", "mobileMacAddress", "mobileMacAddressFloor", "pcMacAddress",
                "pcMacAddressFloor", "exBeaconTagId", "exBeaconFloor", "ocrType", "ocrStatus")) r.addProperty(k, s(c, k));
        // a colleague's row has his place as his detail does (the user's location)
        JsonObject loc = u == null ? null : u.getAsJsonObject("location");
        if (loc != null) { r.addProperty("mobileMacAddressFloor", s(loc, "floorName")); r.addProperty("mobileMacAddress", String.format("02:00:00:00:00:%02x", l(u, "userId"))); }
        r.addProperty("duration", 0);
        r.add("voicemail", JsonNull.INSTANCE);
        r.add("destination", u != null && u.has("currentDestId") ? destOf(u, l(u, "currentDestId")) : JsonNull.INSTANCE);
        return r;
    }

    /** com.dalmenex.v2.data.model.Contact2 (detail). */
    JsonObject detail(JsonObject c, JsonObject me) {
        JsonObject r = new JsonObject();
        for (String k : List.of("fullname", "fullnameKana", "fullnameAlphabet", "phoneNum", "mobileNum", "companyMobileNum", "personalMobileNum", "faxNum", "email1", "email2",
                "position", "comment", "remarks", "skill", "webUrl", "employeeNum", "fmcExtensionNum", "extensionNum", "imageUrl", "divisionNameKana", "divisionZipcode",
                "divisionAddress1", "divisionAddress2", "divisionUrl", "divisionPhoneNum", "companyName", "companyNameKana", "companyZipcode", "companyAddress1",
                "companyAddress2", "companyUrl", "companyPhoneNum", "accountId"))
            r.addProperty(k, s(c, k));
        long type = l(c, "contactType");
        JsonObject u = userOf(c);
        List<Long> divs = longs(a(c, "divisionIds"));
        r.addProperty("id", l(c, "id")); r.addProperty("contactType", type); r.addProperty("sortScore", l(c, "sortScore"));
        r.addProperty("userId", u == null ? 0 : l(u, "userId"));
        r.add("divisions", divList(c));
        r.addProperty("divisionName", divisionText(c));
        for (int i = 0; i < 2; i++) {
            JsonObject d = i < divs.size() ? find("divisions", "divisionId", divs.get(i)).orElse(new JsonObject()) : new JsonObject();
            r.addProperty("divisionName" + (i + 1), s(d, "divisionName")); r.addProperty("divisionNameKana" + (i + 1), s(d, "divisionNameKana"));
            r.addProperty("divisionPhoneNum" + (i + 1), s(d, "divisionPhoneNum")); r.addProperty("divisionUrl" + (i + 1), s(d, "divisionUrl"));
        }
        // each registration names its colleague by his id in the directory (his contact), which opens his detail
        r.add("registeredInfoList", type == 0 ? new JsonArray() : arr(List.of(o("id", l(c, "id"), "fullname", s(c, "fullname"), "companyName", s(c, "companyName"),
                "contactType", type, "registeredUserId", find("users", "userId", l(c, "registeredUserId")).map(x -> l(x, "contactId")).orElse(0L), "registeredUserFullname",
                find("users", "userId", l(c, "registeredUserId")).map(x -> s(x, "fullname")).orElse(""), "registeredAt", String.format("%tY/%<tm/%<td %<tH:%<tM:%<tS", l(c, "registeredAt") * 1000),
                "registeredUserDivision", "", "registeredUserIsHidden", false))));
        r.add("chatAccounts", new JsonArray());
        r.addProperty("edit", type != 0 && (type == 1 || l(c, "registeredUserId") == l(me, "userId")));
        r.addProperty("myself", u != null && l(u, "userId") == l(me, "userId"));
        r.addProperty("gotalkAvailable", type == 0);
        JsonObject loc = u == null ? null : u.getAsJsonObject("location");
        r.addProperty("locationRegistered", loc != null);
        r.addProperty("mobileMacAddressFloor", loc == null ? "" : s(loc, "floorName"));
        r.addProperty("mobileMacAddress", loc == null ? "" : String.format("02:00:00:00:00:%02x", l(u, "userId")));
        for (String k : List.of("skypeAccount", "skypePresence", "anpiLoginId", "jabberAccount", "pcPresence", "ipPhonePresence", "post", "webExUrl", "ocrStatusUpdatedAt",
                "sansanUriScheme", "ocrResult", "mobileMacAddress", "pcMacAddress", "pcMacAddressFloor", "exBeaconTagId", "exBeaconFloor", "ocrType", "ocrStatus"))
            if (!r.has(k)) r.addProperty(k, "");
        r.addProperty("deleteImage", false);
        return r;
    }

    /** PagedResponse / ContactPagingResponse / PaContactListResponse ... with "contacts". */
    JsonObject contactPage(List<JsonObject> contacts, Req r, JsonObject me) {
        List<JsonObject> sorted = sort(contacts, r.qs("sort"));
        int page = r.qi("page", 0), size = r.qi("size", 15);
        List<JsonObject> slice = slice(sorted, page, size);
        return o("contacts", arr(slice.stream().map(c -> row(c, me)).collect(Collectors.toList())), "totalCount", sorted.size(), "size", size,
                "page", page, "word", r.qs("word") == null ? "" : r.qs("word"), "next", (long) (page + 1) * size < sorted.size(), "edit", false);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0) size = all.size();
        int from = Math.min(all.size(), Math.max(0, page) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static final Map<String, String> SORT_KEYS = Map.of("name_kana", "fullnameKana", "name_alphabet", "fullnameAlphabet", "name", "fullname",
            "company_name", "companyName", "company_name_kana", "companyNameKana", "created_at", "registeredAt", "registered_at", "registeredAt");

    static List<JsonObject> sort(List<JsonObject> in, String sort) {
        List<JsonObject> r = new ArrayList<>(in);
        if (sort == null || sort.isBlank()) return r;
        String[] p = sort.split(",");
        String key = SORT_KEYS.getOrDefault(p[0].trim(), camel(p[0].trim()));
        Comparator<JsonObject> cmp = Comparator.comparing((JsonObject o) -> {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? String.format("%020d", e.getAsLong()) : e.getAsString().toLowerCase();
        });
        r.sort(p.length > 1 && p[1].trim().equalsIgnoreCase("DESC") ? cmp.reversed() : cmp);
        return r;
    }

    static String camel(String snake) { Matcher m = Pattern.compile("_(\\w)").matcher(snake); return m.replaceAll(x -> x.group(1).toUpperCase()); }

    static boolean matches(JsonObject o, String word, String... fields) {
        if (word == null || word.isBlank()) return true;
        for (String w : word.trim().toLowerCase().split("[\\s\u3000]+")) {
            boolean any = false;
            for (String f : fields) if (o.has(f) && !o.get(f).isJsonNull() && o.get(f).toString().toLowerCase().contains(w)) any = true;
            if (!any) return false;
        }
        return true;
    }
    static final String[] CONTACT_FIELDS = {"fullname", "fullnameKana", "fullnameAlphabet", "companyName", "divisionName", "position", "phoneNum", "mobileNum", "extensionNum", "email1", "accountId"};

    /** Contacts the user may see: internal, shared, own personal. */
    List<JsonObject> visible(JsonObject me) {
        Set<Long> mine = t("folders").stream().filter(f -> s(f, "type").equals("personals") && l(f, "ownerUserId") == l(me, "userId")).map(f -> l(f, "id")).collect(Collectors.toSet());
        return t("contacts").stream().filter(c -> l(c, "contactType") != 2 || mine.contains(l(c, "folderId"))).collect(Collectors.toList());
    }
    JsonObject contact(long id, JsonObject me) {
        return visible(me).stream().filter(c -> l(c, "id") == id).findFirst().orElseThrow(() -> new Err(404, "INVALID_CONTACT", "contact " + id + " not found"));
    }
    List<JsonObject> internals() { return t("contacts").stream().filter(c -> l(c, "contactType") == 0).collect(Collectors.toList()); }

    JsonObject folder(long id, JsonObject me) {
        JsonObject f = get("folders", "id", id);
        if (s(f, "type").equals("personals") && l(f, "ownerUserId") != l(me, "userId")) throw new Err(403, "FOLDER_PERMISSION_FAILURE", "not your folder");
        return f;
    }
    List<JsonObject> folderContacts(long folderId) { return t("contacts").stream().filter(c -> c.has("folderId") && l(c, "folderId") == folderId).collect(Collectors.toList()); }
    JsonObject group(long id, JsonObject me) {
        JsonObject g = get("groups", "groupId", id);
        if (l(g, "ownerUserId") != l(me, "userId")) throw new Err(403, "FOLDER_PERMISSION_FAILURE", "not your group");
        return g;
    }
    List<JsonObject> groupContacts(JsonObject g, JsonObject me) {
        Set<Long> ids = new HashSet<>(longs(a(g, "contactIds")));
        return visible(me).stream().filter(c -> ids.contains(l(c, "id"))).collect(Collectors.toList());
    }

    /** Multipart contact form of updatePersonalDetail / updateContactDetail ... */
    void applyContactForm(JsonObject c, Req r) {
        Map<String, String> names = Map.of("name", "fullname", "nameKana", "fullnameKana", "nameAlphabet", "fullnameAlphabet", "companyZipCode", "companyZipcode", "memo", "comment");
        for (String k : List.of("name", "nameKana", "nameAlphabet", "phoneNum", "mobileNum", "companyMobileNum", "personalMobileNum", "faxNum", "email1", "email2", "companyName",
                "companyZipCode", "companyNameKana", "companyPhoneNum", "companyAddress1", "companyAddress2", "divisionName", "divisionNameKana", "divisionZipcode",
                "divisionAddress1", "divisionAddress2", "divisionPhoneNum", "position", "memo", "remarks", "skill", "webUrl", "divisionUrl", "companyUrl"))
            if (r.qs(k) != null) c.addProperty(names.getOrDefault(k, k), r.qs(k));
        if (r.qs("sortScore") != null && !r.qs("sortScore").isBlank()) c.addProperty("sortScore", r.ql("sortScore", 0));
        if ("true".equalsIgnoreCase(r.qs("deleteImage"))) c.addProperty("imageUrl", "");
        String file = storeFilePart(r, "file");
        if (file != null) c.addProperty("imageUrl", API + "/files/" + file);
        if (s(c, "fullname").isBlank()) throw new Err(400, "INVALID_PARAMETER", "name is required");
    }

    String storeFilePart(Req r, String name) {
        String part = r.parts.containsKey(name) ? name : r.partFile.keySet().stream().findFirst().orElse(null);
        if (part == null || r.parts.get(part).length == 0) return null;
        String key = UUID.randomUUID().toString().replace("-", "");
        files.put(key, r.parts.get(part));
        fileTypes.put(key, r.partType.getOrDefault(part, "application/octet-stream"));
        fileTypes.put(key + ":name", r.partFile.getOrDefault(part, key));
        return key;
    }

    // ---- talk ----
    JsonObject talkUser(long userId) {
        JsonObject u = find("users", "userId", userId).orElse(new JsonObject());
        return o("userId", userId, "fullName", s(u, "fullname"), "fullNameKana", s(u, "fullnameKana"), "fullNameAlphabet", s(u, "fullnameAlphabet"),
                "accountId", s(u, "accountId"), "imagePath", s(u, "imageUrl"));
    }
    JsonObject message(JsonObject m, JsonObject me) {
        JsonObject r = o("talkMessageId", l(m, "talkMessageId"), "fenneVanId", l(m, "fenneVanId"), "contact", talkUser(l(m, "userId")),
                "messageType", s(m, "messageType"), "message", b(m, "removed") ? "" : s(m, "message"), "myMessage", l(m, "userId") == l(me, "userId"),
                "removed", b(m, "removed"), "createdAt", l(m, "createdAt"));
        r.add("fileData", m.has("fileData") && !b(m, "removed") ? m.get("fileData") : JsonNull.INSTANCE);
        r.add("snapshot", m.has("contactId") ? detail(contact(l(m, "contactId"), me), me) : JsonNull.INSTANCE);
        return r;
    }
    List<JsonObject> roomMessages(long roomId) { return t("talkMessages").stream().filter(m -> l(m, "fenneVanId") == roomId).sorted(Comparator.comparingLong(m -> l(m, "talkMessageId"))).collect(Collectors.toList()); }
    JsonObject room(long id, JsonObject me) {
        JsonObject room = get("talkRooms", "fenneVanId", id);
        if (!longs(a(room, "members")).contains(l(me, "userId"))) throw new Err(403, "UNREACHED_TALK_ROOM", "not a member of room " + id);
        return room;
    }
    long unread(JsonObject room, long userId) {
        long last = l(obj(room, "lastRead"), String.valueOf(userId));
        return roomMessages(l(room, "fenneVanId")).stream().filter(m -> l(m, "talkMessageId") > last && l(m, "userId") != userId && !b(m, "removed")).count();
    }
    void markRead(JsonObject room, long userId, long upTo) {
        JsonObject lr = obj(room, "lastRead");
        if (upTo > l(lr, String.valueOf(userId))) lr.addProperty(String.valueOf(userId), upTo);
    }
    JsonObject fenneVan(JsonObject room, JsonObject me) {
        long uid = l(me, "userId");
        List<JsonObject> msgs = roomMessages(l(room, "fenneVanId"));
        List<Long> members = longs(a(room, "members"));
        JsonObject other = members.stream().filter(x -> x != uid).findFirst().flatMap(x -> find("users", "userId", x)).orElse(new JsonObject());
        String title = room.has("fenneVanTitle") && !s(room, "fenneVanTitle").isBlank() ? s(room, "fenneVanTitle") : s(other, "fullname");
        return o("fenneVanId", l(room, "fenneVanId"), "groupTalk", b(room, "groupTalk"), "fenneVanTitle", title,
                "favorite", longs(a(room, "favoriteUserIds")).contains(uid), "latestMessage", msgs.isEmpty() ? JsonNull.INSTANCE : message(msgs.get(msgs.size() - 1), me),
                "readOnly", b(room, "readOnly") || (!b(room, "groupTalk") && members.size() < 2), "unreadCount", unread(room, uid),
                "imagePath", b(room, "groupTalk") ? "" : s(other, "imageUrl"), "createdAt", l(room, "createdAt"));
    }
    Object roomPage(Req r, boolean favoritesOnly) {
        long uid = r.uid();
        String word = r.qs("sortKey");
        List<JsonObject> rooms = t("talkRooms").stream().filter(x -> longs(a(x, "members")).contains(uid))
                .filter(x -> !favoritesOnly || longs(a(x, "favoriteUserIds")).contains(uid))
                .map(x -> fenneVan(x, r.user)).filter(f -> word == null || Set.of("createdAt", "latestMessage", "unreadCount").contains(word) || matches(f, word, "fenneVanTitle"))
                .sorted(Comparator.comparingLong((JsonObject f) -> f.get("latestMessage").isJsonNull() ? l(f, "createdAt") : l(f.getAsJsonObject("latestMessage"), "createdAt")).reversed())
                .collect(Collectors.toList());
        if ("ASC".equalsIgnoreCase(r.qs("sortOrder"))) Collections.reverse(rooms);
        int page = r.qi("page", 0), size = r.qi("size", 20);
        return o("talkRooms", arr(slice(rooms, page, size)), "next", (long) (page + 1) * size < rooms.size());
    }
    List<Long> userIdsFrom(JsonObject j) {
        Set<Long> ids = new LinkedHashSet<>();
        for (String k : List.of("contactIds", "contactIdList")) if (j.has(k)) for (long cid : longs(j.getAsJsonArray(k))) ids.add(l(userByContact(cid), "userId"));
        for (String k : List.of("userIds", "userIdList")) if (j.has(k)) for (long u : longs(j.getAsJsonArray(k))) ids.add(l(get("users", "userId", u), "userId"));
        return new ArrayList<>(ids);
    }
    String firstOf(JsonObject j, String... ks) { for (String k : ks) if (j.has(k) && !j.get(k).isJsonNull()) return j.get(k).getAsString(); return null; }
    JsonObject postMessage(long roomId, JsonObject me, String type, String text) {
        JsonObject room = room(roomId, me);
        if (b(room, "readOnly")) throw new Err(400, "READ_ONLY_TALK_ROOM", "room is read-only");
        JsonObject m = o("talkMessageId", nextId("talkMessages", "talkMessageId"), "fenneVanId", roomId, "userId", l(me, "userId"), "messageType", type,
                "message", text, "createdAt", nowSeconds());
        t("talkMessages").add(m);
        markRead(room, l(me, "userId"), l(m, "talkMessageId"));
        return m;
    }

    // ---- thanks ----
    JsonObject thanksUser(JsonObject u) {
        return o("userId", l(u, "userId"), "contactId", l(u, "contactId"), "accountId", s(u, "accountId"), "fullname", s(u, "fullname"), "imageUrl", s(u, "imageUrl"),
                "thanksNotAvailable", false, "divisions", divList(u));
    }
    JsonObject card(JsonObject c) {
        JsonObject from = thanksUser(get("users", "userId", l(c, "fromUserId")));
        from.remove("divisions");
        JsonArray to = new JsonArray();
        for (long id : longs(a(c, "toUserIds"))) {
            JsonObject tu = thanksUser(get("users", "userId", id)); tu.remove("divisions");
            long reaction = l(obj(c, "reactions"), String.valueOf(id));
            tu.addProperty("reaction", reaction);
            tu.addProperty("reactionImageUrl", reactionUrl(reaction));
            to.add(tu);
        }
        int likes = obj(c, "likes").entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum();
        JsonArray stamps = new JsonArray();
        for (long sid : longs(a(c, "stampIds"))) for (JsonElement st : tenant.getAsJsonArray("thanksStamps")) if (l(st.getAsJsonObject(), "stampId") == sid) stamps.add(st);
        return o("cardId", l(c, "cardId"), "fromUser", from, "toUsers", to, "message", s(c, "message"), "pointInfo", o("point", l(c, "point"), "imageUrl", ""),
                "likeCount", likes, "sentAt", s(c, "sentAt"), "closed", false, "stamps", stamps);
    }
    String reactionUrl(long code) {
        for (JsonElement e : tenant.getAsJsonArray("thanksReactions")) if (l(e.getAsJsonObject(), "code") == code) return s(e.getAsJsonObject(), "imageUrl");
        return "";
    }
    int pointsSent(long uid) { return t("thanksCards").stream().filter(c -> l(c, "fromUserId") == uid).mapToInt(c -> (int) (l(c, "point") * a(c, "toUserIds").size())).sum(); }
    int pointsReceived(long uid) { return t("thanksCards").stream().filter(c -> longs(a(c, "toUserIds")).contains(uid)).mapToInt(c -> (int) l(c, "point")).sum(); }
    Object thanksUsers(Req r, List<JsonObject> users) {
        List<JsonObject> hits = users.stream().filter(u -> matches(u, r.qs("searchName"), "fullname", "fullnameKana", "fullnameAlphabet", "accountId"))
                .map(this::thanksUser).collect(Collectors.toList());
        int page = r.qi("page", 0), size = r.qi("size", 20);
        return o("data", arr(slice(hits, page, size)), "hasMore", (long) (page + 1) * size < hits.size());
    }
    String divisionPath(JsonObject d) {
        List<String> names = new ArrayList<>();
        for (long p = l(d, "parentId"); p != 0; ) { JsonObject x = find("divisions", "divisionId", p).orElse(null); if (x == null) break; names.add(0, s(x, "divisionName")); p = l(x, "parentId"); }
        return String.join(" / ", names);
    }

    // ---- settings, destinations ----
    JsonObject destOf(JsonObject u, long destId) {
        for (JsonElement e : tenant.getAsJsonArray("fixedDestinations")) if (l(e.getAsJsonObject(), "destId") == destId) return e.getAsJsonObject();
        for (JsonElement e : a(u, "customDestinations")) if (l(e.getAsJsonObject(), "destId") == destId) return e.getAsJsonObject();
        if (destId == 0 && u.has("otherDestName")) return o("destId", 0, "destName", s(u, "otherDestName"));
        return o("destId", destId, "destName", "");
    }
    JsonObject userInfo(JsonObject u) {
        JsonObject r = tenant.getAsJsonObject("settings").deepCopy();
        r.addProperty("userId", l(u, "userId")); r.addProperty("contactId", l(u, "contactId"));
        r.add("tabMenuItems", tenant.get("menu"));
        if (u.has("userSettings")) r.add("userSettings", u.get("userSettings"));
        return r;
    }
    JsonObject personalInfo(JsonObject u) {
        JsonObject pi = obj(u, "personalInfo");
        Function<String, JsonArray> tags = k -> {
            JsonArray out = new JsonArray();
            for (JsonElement n : a(pi, k)) out.add(o("personalInfoTagId", tagId(n.getAsString()), "tagName", n.getAsString(), "totalCount", tagCount(n.getAsString())));
            return out;
        };
        JsonObject urls = pi.has("urls") ? pi.getAsJsonObject("urls") : o("url1", "", "url1Title", "", "url2", "", "url2Title", "", "url3", "", "url3Title", "");
        return o("oneWord", s(pi, "oneWord"), "urls", urls, "jobDescription", s(pi, "jobDescription"), "briefHistories", a(pi, "briefHistories"),
                "achievementHistories", a(pi, "achievementHistories"), "customCols", a(pi, "customCols"), "skillTags", tags.apply("skillTags"),
                "toolTechnologyTags", tags.apply("toolTechnologyTags"), "qualificationTags", tags.apply("qualificationTags"));
    }
    long tagId(String name) { return t("tags").stream().filter(x -> s(x, "tagName").equalsIgnoreCase(name)).mapToLong(x -> l(x, "tagId")).findFirst().orElse(0); }
    long tagCount(String name) {
        return t("users").stream().filter(u -> Stream.of("skillTags", "toolTechnologyTags", "qualificationTags")
                .anyMatch(k -> a(obj(u, "personalInfo"), k).contains(new JsonPrimitive(name)))).count();
    }
    void ensureTag(String name, String type) {
        if (tagId(name) == 0) t("tags").add(o("tagId", nextId("tags", "tagId"), "tagType", type, "tagName", name));
    }

    JsonObject download(JsonObject c) {
        return o("contactId", l(c, "id"), "companyName", s(c, "companyName"), "departmentName", arr(l(c, "contactType") == 0 ? divNames(c) : List.of(s(c, "divisionName"))),
                "position", s(c, "position"), "name", s(c, "fullname"), "nameKana", s(c, "fullnameKana"), "extensionNumber", s(c, "extensionNum"), "phoneNumber", s(c, "phoneNum"),
                "companyMobileNumber", s(c, "companyMobileNum"), "personalMobileNumber", s(c, "personalMobileNum"), "mobileNumber", s(c, "mobileNum"),
                "faxNumber", s(c, "faxNum"), "email1", s(c, "email1"), "email2", s(c, "email2"), "dalsaTecExtensionNumber", "");
    }
    Object downloadPage(List<JsonObject> contacts, Req r) {
        int page = r.qi("page", 0), size = 100;
        return o("contacts", arr(slice(contacts, page, size).stream().map(this::download).collect(Collectors.toList())), "hasMore", (long) (page + 1) * size < contacts.size());
    }

    JsonObject folderRow(JsonObject f) {
        return o("id", l(f, "id"), "folderName", s(f, "folderName"), "updatedAt", shownDate(s(f, "updatedAt")), "contactCount", folderContacts(l(f, "id")).size(),
                "edit", true);
    }
    JsonObject groupRow(JsonObject g, JsonObject me, Long contactId) {
        return o("groupId", l(g, "groupId"), "groupName", s(g, "groupName"), "contactCount", groupContacts(g, me).size(),
                "registered", contactId != null && longs(a(g, "contactIds")).contains(contactId));
    }
    List<JsonObject> myGroups(JsonObject me) {
        return t("groups").stream().filter(g -> l(g, "ownerUserId") == l(me, "userId")).sorted(Comparator.comparingLong(g -> l(g, "sortScore"))).collect(Collectors.toList());
    }
    List<JsonObject> divisionTree(long rootId) {
        List<JsonObject> out = new ArrayList<>(); Deque<Long> todo = new ArrayDeque<>(List.of(rootId));
        while (!todo.isEmpty()) { long id = todo.pop(); for (JsonObject d : t("divisions")) if (l(d, "parentId") == id) { out.add(d); todo.push(l(d, "divisionId")); } }
        return out;
    }
    List<JsonObject> usersInDivisions(Collection<Long> divisionIds) {
        return internals().stream().filter(c -> longs(a(c, "divisionIds")).stream().anyMatch(divisionIds::contains)).collect(Collectors.toList());
    }
    List<JsonObject> lbcContacts(String code) { return t("contacts").stream().filter(c -> code.equals(s(c, "lbcCode")) && l(c, "contactType") != 2).collect(Collectors.toList()); }
    JsonObject company(JsonObject co) {
        List<JsonObject> cs = lbcContacts(s(co, "lbcCode"));
        return o("lbcCode", s(co, "lbcCode"), "companyName", s(co, "companyName"), "registeredCount", cs.size(), "visibleCount", cs.size(),
                "visibleBizcardCountOcr", 0, "lastExchanged", l(co, "lastExchanged"));
    }
    JsonObject callRow(JsonObject rec, JsonObject me) {
        String other = s(rec, "kind").equals("called") ? s(rec, "fromNum") : s(rec, "toNum");
        JsonObject c = visible(me).stream().filter(x -> other.equals(s(x, "phoneNum")) || other.equals(s(x, "mobileNum")) || other.equals(s(x, "extensionNum"))).findFirst().orElse(null);
        JsonObject r = c == null ? o("id", 0, "fullname", "", "contactType", -1) : row(c, me);
        // the app shows calledAt as it comes: the date and time a person reads
        r.addProperty("calledAt", java.time.LocalDateTime.parse(s(rec, "calledAt")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))); r.addProperty("fromNum", s(rec, "fromNum")); r.addProperty("toNum", s(rec, "toNum"));
        r.addProperty("duration", l(rec, "duration")); r.addProperty("registerd", c != null); r.addProperty("missedCall", l(rec, "duration") == 0 ? "1" : "0");
        r.addProperty("extraInfo", "");
        return r;
    }

    // ---- the router: every endpoint of api/PhoneAppApi.java and AltApiService ----
    void routes() {
        // auth
        open("POST", "/authentication/token", this::signIn);
        open("POST", "/ssologin", this::signIn);
        open("POST", "/ssologin/accessToken", r -> {
            String[] p = s(r.json(), "accessToken").split(":", 2);
            JsonObject u = userByAccount(p[0]);
            if (p.length < 2 || !p[1].equals(s(u, "password"))) throw new Err(401, "UNAUTHORIZED_USER", "invalid access token");
            return issue(u);
        });
        open("POST", "/authentication/oidc/processCode", this::signIn);
        open("POST", "/authentication/saml/processCode", this::signIn);
        open("POST", "/authentication/bizDAccount/processCode", this::signIn);
        open("POST", "/authMethod", r -> { userByAccount(s(r.json(), "accountId")); return tenant.get("authMethod"); });
        open("GET", "/serverVersion", r -> o("version", s(tenant, "serverVersion")));
        on("PUT", "/settings/user/password", r -> {
            JsonObject j = r.json();
            if (!s(r.user, "password").equals(s(j, "oldPassword"))) throw new Err(400, "OLD_PASSWORD_NOT_MATCH", "old password is wrong");
            if (!s(j, "newPassword").equals(s(j, "confirmNewPassword")) || !s(j, "newPassword").matches(s(tenant.getAsJsonObject("passwordPolicy"), "regexp")))
                throw new Err(400, "INVALID_PARAMETER", "new password does not meet the policy");
            r.user.addProperty("password", s(j, "newPassword"));
            return ok();
        });
        on("PUT", "/password/initialChange", r -> {
            JsonObject j = r.json();
            if (!s(j, "password").equals(s(j, "confirmPassword")) || !s(j, "password").matches(s(tenant.getAsJsonObject("passwordPolicy"), "regexp")))
                return o("result", false, "reason", "password does not meet the policy", "errorCode", "INVALID_PARAMETER", "errors", new JsonArray());
            r.user.addProperty("password", s(j, "password")); r.user.addProperty("initialPasswordChanged", true);
            return ok();
        });
        on("GET", "/password/policy", r -> tenant.get("passwordPolicy"));
        on("GET", "/password/status", r -> o("initialPasswordForceChange", b(r.user, "initialPasswordForceChange"), "initialPasswordChanged", b(r.user, "initialPasswordChanged")));

        // users, depts, divisions
        on("GET", "/userInfo", r -> userInfo(r.user));
        on("GET", "/dataAnalysisInfo", r -> o("pseudonymizedUserId", Integer.toHexString(("u" + r.uid()).hashCode())));
        on("GET", "/users", r -> {
            List<String> divs = r.all("divisionIds");
            List<JsonObject> cs = divs.isEmpty() ? internals() : usersInDivisions(divs.stream().map(Long::parseLong).collect(Collectors.toSet()));
            return contactPage(cs, r, r.user);
        });
        on("GET", "/users/registeredUsers", r -> {
            List<JsonObject> us = t("users").stream().filter(u -> matches(u, r.qs("word"), "fullname", "fullnameKana", "fullnameAlphabet", "accountId")).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 15);
            return o("registeredUsers", arr(slice(us, page, size).stream().map(u -> o("userId", l(u, "userId"), "fullname", s(u, "fullname"),
                    "divisionName1", divNames(u).isEmpty() ? "" : divNames(u).get(0), "divisionName2", divNames(u).size() < 2 ? "" : divNames(u).get(1),
                    "position", s(u, "position"), "imageUrl", s(u, "imageUrl"))).collect(Collectors.toList())),
                    "size", size, "page", page, "next", (long) (page + 1) * size < us.size());
        });
        on("GET", "/users/accountId/{accountId}", r -> {
            long contactId; // an unknown account is a missing user here, not a failed sign-in
            try { contactId = l(userByAccount(r.p.get("accountId")), "contactId"); } catch (Err e) { throw new Err(404, "INVALID_CONTACT", "no user " + r.p.get("accountId")); }
            return detail(contact(contactId, r.user), r.user);
        });
        on("GET", "/users/{contactId}", r -> r.q.containsKey("page") || r.q.containsKey("size")
                ? contactPage(usersInDivisions(Set.of(r.pl("contactId"))), r, r.user) : detail(contact(r.pl("contactId"), r.user), r.user));
        on("GET", "/depts/{id}/users", r -> contactPage(usersInDivisions(Set.of(r.pl("id"))), r, r.user));
        on("GET", "/depts/{id}", r -> {
            List<JsonObject> kids = t("divisions").stream().filter(d -> l(d, "parentId") == r.pl("id")).collect(Collectors.toList());
            return arr(slice(kids, r.qi("page", 0), r.qi("size", 100)).stream().map(d -> {
                Set<Long> ids = divisionTree(l(d, "divisionId")).stream().map(x -> l(x, "divisionId")).collect(Collectors.toSet());
                ids.add(l(d, "divisionId"));
                return o("id", l(d, "divisionId"), "name", s(d, "divisionName"), "hasChild", ids.size() > 1, "userCount", usersInDivisions(ids).size());
            }).collect(Collectors.toList()));
        });
        on("GET", "/divisions/{id}", r -> {
            JsonObject d = get("divisions", "divisionId", r.pl("id"));
            JsonArray parents = new JsonArray();
            for (long p = l(d, "parentId"); p != 0; ) { JsonObject x = find("divisions", "divisionId", p).orElse(null); if (x == null) break; parents.add(o("divisionId", p, "divisionName", s(x, "divisionName"), "divisionNameKana", s(x, "divisionNameKana"))); p = l(x, "parentId"); }
            return o("divisionId", l(d, "divisionId"), "divisionName", s(d, "divisionName"), "divisionNameKana", s(d, "divisionNameKana"),
                    "divisionPhoneNum", s(d, "divisionPhoneNum"), "divisionUrl", s(d, "divisionUrl"), "parentDivisions", parents);
        });

        // search
        on("GET", "/search", r -> {
            String type = r.qs("contactType");
            List<JsonObject> cs = visible(r.user).stream().filter(c -> type == null || type.isBlank() || Arrays.asList(type.split(",")).contains(String.valueOf(l(c, "contactType"))))
                    .filter(c -> !"true".equals(r.qs("talkAvailable")) || l(c, "contactType") == 0)
                    .filter(c -> r.qs("registeredUserId") == null || r.qs("registeredUserId").isBlank() || l(c, "registeredUserId") == r.ql("registeredUserId", -1))
                    .filter(c -> matches(c, r.qs("word"), CONTACT_FIELDS)).collect(Collectors.toList());
            return contactPage(cs, r, r.user);
        });
        on("POST", "/called/search", r -> {
            String num = r.qs("fromNum") == null ? "" : r.qs("fromNum").replaceAll("[^0-9+]", "");
            JsonObject c = visible(r.user).stream().filter(x -> Stream.of("phoneNum", "mobileNum", "extensionNum", "companyMobileNum")
                    .anyMatch(k -> !s(x, k).isBlank() && s(x, k).replaceAll("[^0-9+]", "").equals(num))).findFirst().orElse(null);
            if (c == null) return o("fromNum", r.qs("fromNum"), "fullname", "", "label", new JsonArray(), "imageUrl", "", "contactType", "");
            return o("fromNum", r.qs("fromNum"), "fullname", s(c, "fullname"), "label", arr(List.of(divisionText(c), s(c, "position"))),
                    "imageUrl", s(c, "imageUrl"), "contactType", String.valueOf(l(c, "contactType")));
        });

        // upload, bizcard, vcf
        H upload = r -> {
            String key = storeFilePart(r, "file");
            if (key == null) throw new Err(400, "INVALID_PARAMETER", "file is required");
            String csv = new String(files.get(key), StandardCharsets.UTF_8);
            long folderId = r.ql("folderId", 0); int type = r.qi("contactType", 2); int okCount = 0, fail = 0; JsonArray failIds = new JsonArray();
            if (folderId != 0) folder(folderId, r.user);
            List<JsonObject> found = new ArrayList<>();
            if (csv.contains("BEGIN:VCARD")) for (String card : csv.split("END:VCARD")) { if (card.contains("BEGIN:VCARD")) found.add(vcard(card)); }
            else if (csv.trim().startsWith("[")) for (JsonElement e : JsonParser.parseString(csv).getAsJsonArray()) { JsonObject x = e.getAsJsonObject();
                found.add(o("fullname", firstOf(x, "fullname", "name") == null ? "" : firstOf(x, "fullname", "name"), "phoneNum", s(x, "phoneNum"), "mobileNum", s(x, "mobileNum"), "email1", s(x, "email1"), "companyName", s(x, "companyName"))); }
            else for (String row : csv.split("\\r?\\n")) { if (row.isBlank()) continue; String[] f = row.split(",", -1);
                found.add(o("fullname", f[0].trim(), "phoneNum", f.length > 1 ? f[1].trim() : "", "email1", f.length > 2 ? f[2].trim() : "", "companyName", f.length > 3 ? f[3].trim() : "")); }
            int line = 0;
            for (JsonObject c : found) {
                line++;
                if (s(c, "fullname").isBlank()) { fail++; failIds.add(String.valueOf(line)); continue; }
                c.addProperty("id", nextId("contacts", "id")); c.addProperty("contactType", type); c.addProperty("folderId", folderId);
                c.addProperty("registeredUserId", r.uid()); c.addProperty("registeredAt", nowSeconds());
                t("contacts").add(c);
                okCount++;
            }
            uploads.put(r.qs("deviceId") == null ? "" : r.qs("deviceId"), o("state", "completed", "successCount", okCount, "failCount", fail, "failIds", failIds));
            return ok();
        };
        on("POST", "/upload", upload);
        on("GET", "/upload/result", r -> Optional.ofNullable(uploads.get(r.qs("deviceId") == null ? "" : r.qs("deviceId")))
                .orElse(o("state", "NONE", "successCount", 0, "failCount", 0, "failIds", new JsonArray())));
        on("POST", "/bizcard", r -> {
            String key = storeFilePart(r, "file");
            if (key == null) throw new Err(400, "INVALID_PARAMETER", "file is required");
            long folderId = r.ql("folderId", 0);
            if (folderId != 0) folder(folderId, r.user);
            t("contacts").add(o("id", nextId("contacts", "id"), "contactType", r.qi("contactType", 2), "folderId", folderId, "fullname", "(business card " + key.substring(0, 6) + ")",
                    "imageUrl", API + "/files/" + key, "ocrStatus", "true".equals(r.qs("manualOcr")) ? "WAITING_OPERATOR" : "DONE",
                    "registeredUserId", r.uid(), "registeredAt", nowSeconds()));
            return ok();
        });
        on("POST", "/bizcard/requestOperator", r -> {
            JsonArray out = new JsonArray();
            for (long id : longs(r.json().getAsJsonArray("contactIds"))) {
                JsonObject res = ok(); res.addProperty("contactId", id);
                Optional<JsonObject> c = visible(r.user).stream().filter(x -> l(x, "id") == id).findFirst();
                if (c.isPresent()) c.get().addProperty("ocrStatus", "WAITING_OPERATOR");
                else { res.addProperty("result", false); res.addProperty("errorCode", "INVALID_CONTACT"); }
                out.add(res);
            }
            return out;
        });
        on("POST", "/vcfParse", r -> {
            JsonObject c = vcard(s(r.json(), "vcf"));
            if (s(c, "fullname").isEmpty()) throw new Err(400, "INVALID_PARAMETER", "no FN in vcf");
            return detail(c, r.user);
        });

        // user settings
        on("POST", "/settings/user", r -> { obj(r.user, "settings").addProperty("iosPasyncLabel", s(r.json(), "iosPasyncLabel")); return ok(); });
        on("GET", "/settings/user", r -> o("iosPasyncLabel", s(obj(r.user, "settings"), "iosPasyncLabel")));
        on("GET", "/userInternalDispSettings", r -> {
            JsonObject ds = obj(r.user, "dispSettings");
            Set<Long> on = new HashSet<>(longs(a(ds, "divisionIds")));
            JsonArray divs = new JsonArray();
            for (long id : longs(a(r.user, "divisionIds"))) divs.add(o("divisionId", id, "divisionName", divName(id), "enabled", on.contains(id)));
            return o("dispType", ds.has("dispType") ? s(ds, "dispType") : "ALL", "dispDivisionSettings", divs);
        });
        on("POST", "/userInternalDispSettings", r -> { r.user.add("dispSettings", copy(r.json(), "dispType", "divisionIds")); return ok(); });

        // lbc companies, their divisions and contacts
        on("GET", "/lbc", r -> {
            List<JsonObject> cos = sort(t("companies").stream().filter(c -> matches(c, r.qs("word"), "companyName", "lbcCode")).map(this::company).collect(Collectors.toList()), r.qs("sort"));
            int page = r.qi("page", 0), size = r.qi("size", 15);
            return o("companies", arr(slice(cos, page, size)), "word", r.qs("word") == null ? "" : r.qs("word"), "next", (long) (page + 1) * size < cos.size());
        });
        on("GET", "/lbc/{code}/contacts", r -> {
            JsonObject co = t("companies").stream().filter(c -> s(c, "lbcCode").equals(r.p.get("code"))).findFirst().orElseThrow(() -> new Err(404, "NOT_FOUND", "company"));
            long div = r.ql("divisionId", 0);
            List<JsonObject> cs = lbcContacts(r.p.get("code")).stream().filter(c -> div == 0 || l(c, "lbcDivisionId") == div)
                    .filter(c -> matches(c, r.qs("word"), CONTACT_FIELDS)).collect(Collectors.toList());
            JsonObject page = contactPage(cs, r, r.user);
            return o("companyName", s(co, "companyName"), "divisionName", t("lbcDivisions").stream().filter(d -> l(d, "divisionId") == div).map(d -> s(d, "divisionName")).findFirst().orElse(""),
                    "contacts", page.get("contacts"), "word", page.get("word"), "next", page.get("next"));
        });
        H lbcDivisions = r -> {
            String code = r.p.get("code");
            JsonObject co = t("companies").stream().filter(c -> s(c, "lbcCode").equals(code)).findFirst().orElseThrow(() -> new Err(404, "NOT_FOUND", "company"));
            List<JsonObject> ds = t("lbcDivisions").stream().filter(d -> s(d, "lbcCode").equals(code))
                    .filter(d -> !r.p.containsKey("divisionId") || l(d, "divisionId") == r.pl("divisionId")).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 15);
            return o("lbcCode", code, "companyName", s(co, "companyName"), "divisions", arr(slice(ds, page, size).stream().map(d -> o("divisionId", l(d, "divisionId"),
                    "divisionName", s(d, "divisionName"), "visibleCount", lbcContacts(code).stream().filter(c -> l(c, "lbcDivisionId") == l(d, "divisionId")).count(), "hasChild", false))
                    .collect(Collectors.toList())), "next", (long) (page + 1) * size < ds.size());
        };
        on("GET", "/lbc/{code}/division", lbcDivisions);
        on("GET", "/lbc/{code}/division/{divisionId}", lbcDivisions);

        // contact downloads, counts, groups
        on("GET", "/contacts/internal/count", r -> o("contactCount", internals().size()));
        on("GET", "/contacts/internal/download", r -> downloadPage(internals(), r));
        on("GET", "/contacts/common/{folderId}/download", r -> { folder(r.pl("folderId"), r.user); return downloadPage(folderContacts(r.pl("folderId")), r); });
        on("GET", "/contacts/personal/{folderId}/download", r -> { folder(r.pl("folderId"), r.user); return downloadPage(folderContacts(r.pl("folderId")), r); });
        on("GET", "/groups/{groupId}/download", r -> o("contacts", arr(groupContacts(group(r.pl("groupId"), r.user), r.user).stream().map(this::download).collect(Collectors.toList()))));
        on("GET", "/contacts/{name}/folders", r -> {
            String name = r.p.get("name");
            List<JsonObject> out = new ArrayList<>();
            if (name.equals("groups") || name.equals("group")) for (JsonObject g : myGroups(r.user))
                out.add(o("id", l(g, "groupId"), "name", s(g, "groupName"), "contactType", 3, "contactCount", groupContacts(g, r.user).size(), "updatedAt", "", "isSelected", false));
            else {
                String type = name.startsWith("personal") ? "personals" : "commons";
                for (JsonObject f : t("folders")) if (s(f, "type").equals(type) && (type.equals("commons") || l(f, "ownerUserId") == r.uid()))
                    out.add(o("id", l(f, "id"), "name", s(f, "folderName"), "contactType", type.equals("commons") ? 1 : 2, "contactCount", folderContacts(l(f, "id")).size(),
                            "updatedAt", shownDate(s(f, "updatedAt")), "isSelected", false));
            }
            int page = r.qi("page", 0), size = r.qi("size", 100);
            return o("folders", arr(slice(out, page, size)), "totalCount", out.size(), "size", size, "page", page, "hasMore", (long) (page + 1) * size < out.size());
        });
        on("GET", "/groups", r -> {
            List<JsonObject> gs = myGroups(r.user);
            if (!r.q.containsKey("page")) return arr(gs.stream().map(g -> groupRow(g, r.user, null)).collect(Collectors.toList()));
            int page = r.qi("page", 0), size = r.qi("size", 15);
            return o("folders", arr(slice(gs, page, size).stream().map(g -> o("id", l(g, "groupId"), "folderName", s(g, "groupName"), "updatedAt", "",
                    "contactCount", groupContacts(g, r.user).size(), "edit", true)).collect(Collectors.toList())), "totalCount", gs.size(), "size", size, "page", page,
                    "word", "", "next", (long) (page + 1) * size < gs.size(), "edit", true);
        });
        on("GET", "/contacts/{contactId}/groups", r -> {
            long cid = r.pl("contactId"); contact(cid, r.user);
            return o("groups", arr(myGroups(r.user).stream().map(g -> groupRow(g, r.user, cid)).collect(Collectors.toList())));
        });
        on("POST", "/contacts/{contactId}/groups", r -> {
            long cid = r.pl("contactId"); contact(cid, r.user);
            Set<Long> chosen = new HashSet<>(longs(r.json().getAsJsonArray("groupIds")));
            for (JsonObject g : myGroups(r.user)) {
                JsonArray ids = a(g, "contactIds"); ids.remove(new JsonPrimitive(cid));
                if (chosen.contains(l(g, "groupId"))) ids.add(cid);
            }
            return ok();
        });
        on("POST", "/groups/add", r -> {
            String name = r.qs("groupName");
            if (name == null || name.isBlank()) throw new Err(400, "INVALID_PARAMETER", "groupName is required");
            t("groups").add(o("groupId", nextFolderId(), "ownerUserId", r.uid(), "groupName", name, "contactIds", new JsonArray(), "sortScore", myGroups(r.user).size() + 1));
            return ok();
        });
        on("POST", "/groups/edit", r -> { group(r.ql("groupId", -1), r.user).addProperty("groupName", r.qs("groupName")); return ok(); });
        on("POST", "/groups/sort", r -> {
            int i = 0;
            for (String id : r.all("groupId")) group(Long.parseLong(id.trim()), r.user).addProperty("sortScore", ++i);
            return ok();
        });
        on("DELETE", "/groups/{groupId}", r -> { t("groups").remove(group(r.pl("groupId"), r.user)); return EMPTY; });

        // personal folders, personal and common contacts
        on("POST", "/personals/folder", r -> {
            String name = s(r.json(), "name");
            if (name.isBlank()) throw new Err(400, "INVALID_PARAMETER", "name is required");
            JsonObject f = o("id", nextFolderId(), "type", "personals", "ownerUserId", r.uid(), "folderName", name, "sortScore", r.json().has("sortScore") ? l(r.json(), "sortScore") : 0,
                    "updatedAt", java.time.LocalDateTime.now().withNano(0).toString());
            t("folders").add(f);
            return o("totalCount", 1, "size", 1, "page", 0, "word", "", "next", false, "edit", true);
        });
        on("POST", "/personals/folder/{id}", r -> {
            JsonObject f = folder(r.pl("id"), r.user);
            if (!s(r.json(), "name").isBlank()) f.addProperty("folderName", s(r.json(), "name"));
            if (r.json().has("sortScore") && !s(r.json(), "sortScore").isBlank()) f.addProperty("sortScore", l(r.json(), "sortScore"));
            f.addProperty("updatedAt", java.time.LocalDateTime.now().withNano(0).toString());
            return o("totalCount", 1, "size", 1, "page", 0, "word", "", "next", false, "edit", true);
        });
        on("DELETE", "/personals/folder/{id}", r -> { JsonObject f = folder(r.pl("id"), r.user); t("contacts").removeAll(folderContacts(l(f, "id"))); t("folders").remove(f); return EMPTY; });
        on("GET", "/personals/folder/sortScore/{id}", r -> o("sortScore", l(folder(r.pl("id"), r.user), "sortScore")));
        for (String kind : List.of("personals", "commons")) {
            int type = kind.equals("personals") ? 2 : 1;
            on("GET", "/" + kind + "/detail/{id}", r -> detail(contact(r.pl("id"), r.user), r.user));
            on("POST", "/" + kind + "/detail/{id}", r -> { JsonObject c = contact(r.pl("id"), r.user); if (c.has("folderId")) folder(l(c, "folderId"), r.user); applyContactForm(c, r); return ok(); });
            on("DELETE", "/" + kind + "/detail/{id}", r -> { JsonObject c = contact(r.pl("id"), r.user); if (l(c, "contactType") == 0) throw new Err(403, "INVALID_CONTACT", "internal"); t("contacts").remove(c); return EMPTY; });
            on("POST", "/" + kind + "/{folderId}", r -> {
                JsonObject f = folder(r.pl("folderId"), r.user);
                // a tenant "contactLimit" caps the stored shared and personal contacts (the licence)
                if (tenant.has("contactLimit") && t("contacts").stream().filter(x -> l(x, "contactType") != 0).count() >= l(tenant, "contactLimit"))
                    throw new Err(400, "LICENSE_LIMIT_EXCEEDED", "contact licence limit reached");
                JsonObject c = o("id", nextId("contacts", "id"), "contactType", type, "folderId", l(f, "id"), "registeredUserId", r.uid(), "registeredAt", nowSeconds());
                applyContactForm(c, r);
                t("contacts").add(c);
                return ok();
            });
        }

        // telephony
        on("GET", "/dalsatec/pickup", r -> tenant.get("pickup"));
        on("GET", "/dalsatec/transfer", r -> tenant.get("transfer"));
        H callRecord = r -> {
            String kind = r.path.endsWith("/calling") ? "calling" : "called";
            if (r.qs("from") == null || r.qs("to") == null) throw new Err(400, "INVALID_PARAMETER", "from and to are required");
            t("callRecords").add(o("id", nextId("callRecords", "id"), "userId", r.uid(), "kind", kind, "fromNum", r.qs("from"), "toNum", r.qs("to"),
                    "duration", r.ql("duration", 0), "calledAt", (r.qs("time") != null ? java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(r.ql("time", 0)),
                    java.time.ZoneId.systemDefault()) : java.time.LocalDateTime.now()).withNano(0).toString()));
            return ok();
        };
        on("POST", "/calling", callRecord);
        on("POST", "/called", callRecord);
        H callBack = r -> {
            JsonObject j = r.json();
            if (firstOf(j, "dialNumber", "number", "destNumber") == null) throw new Err(400, "EXTENSION_LINE_NUMBER_IS_EMPTY", "no number");
            t("callRecords").add(o("id", nextId("callRecords", "id"), "userId", r.uid(), "kind", "calling", "fromNum", s(r.user, "extensionNum"),
                    "toNum", firstOf(j, "dialNumber", "number", "destNumber"), "duration", 0, "calledAt", java.time.LocalDateTime.now().withNano(0).toString()));
            return ok();
        };
        on("POST", "/pbx/cucm/callBack", callBack);
        on("POST", "/pbx/apih/callBack", callBack);
        on("POST", "/pbxApi/callBack", callBack);
        // The app's two transfer modes both forward calls (0 every call, 1 calls not answered in the ring time), so each
        // needs the number; a user who never saved one has no mode (the app then shows no mode from the server).
        on("GET", "/pbx/cucm/transferSetting", r -> { JsonObject x = obj(r.user, "transfer");
            return o("result", true, "errorCode", "", "destNumber", s(x, "destNumber"), "timeout", x.has("timeout") ? s(x, "timeout") : "20", "transferMode", x.has("transferMode") ? s(x, "transferMode") : ""); });
        on("POST", "/pbx/cucm/transferSetting", r -> {
            if (r.qs("destNumber") == null || r.qs("destNumber").isBlank()) return o("result", false, "errorCode", "INVALID_PARAMETER", "destNumber", "", "enable", false);
            r.user.add("transfer", o("destNumber", r.qs("destNumber"), "timeout", r.qs("timeout"), "transferMode", String.valueOf(r.qi("transferMode", 0))));
            return o("result", true, "errorCode", "", "destNumber", r.qs("destNumber"), "enable", true);
        });
        on("GET", "/pbx/cucm/mobileConnectSetting", r -> { JsonObject x = obj(r.user, "mobileConnect");
            JsonObject res = ok(); res.addProperty("destNumber", s(x, "destNumber")); res.addProperty("enable", b(x, "enable")); return res; });
        on("POST", "/pbx/cucm/mobileConnectSetting", r -> {
            // the app sends the switch as "1" / "0" (RalviRexPresenter.updatePhoneNumber)
            boolean enable = "true".equalsIgnoreCase(r.qs("enable")) || "1".equals(r.qs("enable"));
            r.user.add("mobileConnect", o("destNumber", r.qs("destNumber"), "enable", enable));
            return o("result", true, "errorCode", "", "reason", "", "destNumber", r.qs("destNumber"), "enable", enable);
        });
        on("GET", "/spCallSettings", r -> { JsonObject cs = tenant.getAsJsonObject("callSettings").deepCopy();
            cs.addProperty("totalCount", a(cs, "spCallSettings").size()); cs.addProperty("size", a(cs, "spCallSettings").size()); cs.addProperty("page", 0); cs.addProperty("next", false); cs.addProperty("word", ""); cs.addProperty("edit", false); return cs; });
        on("GET", "/userDest", r -> {
            // a user has five custom destination slots (unnamed ones empty); an "other" destination that was sent is listed with id 0
            JsonArray fixed = tenant.getAsJsonArray("fixedDestinations").deepCopy(), custom = a(r.user, "customDestinations");
            if (r.user.has("otherDestName")) fixed.add(destOf(r.user, 0));
            long id = 100;
            for (JsonElement e : custom) id = Math.max(id, l(e.getAsJsonObject(), "destId"));
            while (custom.size() < 5) custom.add(o("destId", ++id, "destName", ""));
            return o("currentDestId", l(r.user, "currentDestId"), "fixedDestinations", fixed, "customDestinations", custom);
        });
        on("PUT", "/userDest/custom", r -> {
            JsonArray in = r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray(), out = new JsonArray();
            long next = 100;
            for (JsonElement e : in) { JsonObject d = e.getAsJsonObject(); out.add(o("destId", l(d, "destId") > 0 ? l(d, "destId") : next++, "destName", s(d, "destName"))); }
            r.user.add("customDestinations", out);
            return EMPTY;
        });
        on("PUT", "/userDest/current", r -> { long id = l(r.json(), "destId");
            if (s(destOf(r.user, id), "destName").isEmpty()) throw new Err(400, "USER_DEST_PERMISSION_FAILURE", "unknown destination " + id);
            r.user.addProperty("currentDestId", id); return EMPTY; });
        on("PUT", "/userDest/other", r -> { r.user.addProperty("otherDestName", s(r.json(), "destName")); r.user.addProperty("currentDestId", 0); return EMPTY; });
        on("PUT", "/userDest/reset", r -> { r.user.remove("currentDestId"); r.user.remove("otherDestName"); return EMPTY; });
        on("GET", "/pbxApi/user/oauth2token", r -> o("userId", r.uid(), "token", UUID.nameUUIDFromBytes(("pbx" + r.uid()).getBytes()).toString()));
        on("GET", "/pbxApi/user/oauth2status", r -> o("pbxApiUserOauth2Status", "AUTHORIZED"));

        // information (notices)
        on("GET", "/information/allInformationReadStatus", r -> o("allReadStatus", allRead(r.uid())));
        on("PUT", "/information/allInformationReadStatus", r -> {
            for (JsonObject n : t("notices")) if (!a(n, "readBy").contains(new JsonPrimitive(r.uid()))) a(n, "readBy").add(r.uid());
            return o("allReadStatus", true);
        });
        on("GET", "/information", r -> {
            List<JsonObject> ns = t("notices").stream().sorted(Comparator.comparing((JsonObject n) -> s(n, "startDateTime")).reversed()).map(n -> notice(n, r.uid())).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 20);
            return o("data", arr(slice(ns, page, size)), "hasMore", (long) (page + 1) * size < ns.size());
        });
        on("GET", "/information/{id}", r -> {
            JsonObject n = get("notices", "informationId", r.pl("id"));
            if (!a(n, "readBy").contains(new JsonPrimitive(r.uid()))) a(n, "readBy").add(r.uid());
            return o("allReadStatus", allRead(r.uid()));
        });

        // floor maps (ibasho)
        on("GET", "/ibasho/map/lastModifiedDateTimes", r -> o("floors", arr(t("floorMaps").stream().map(f -> o("floorName", s(f, "floorName"), "updatedAt", s(f, "updatedAt"))).collect(Collectors.toList()))));
        on("GET", "/ibasho/floors", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.all("contactIds")) {
                JsonObject u = t("users").stream().filter(x -> String.valueOf(l(x, "contactId")).equals(id.trim())).findFirst().orElse(null);
                JsonObject loc = u == null ? null : u.getAsJsonObject("location");
                out.add(o("id", Long.parseLong(id.trim()), "locations", loc == null ? new JsonArray() : arr(List.of(o("type", "MOBILE_MAC_ADDRESS", "floorName", s(loc, "floorName"))))));
            }
            return o("contacts", out);
        });
        on("GET", "/ibasho/mapImage", r -> t("floorMaps").stream().filter(f -> s(f, "floorName").equals(r.qs("floorName"))).findFirst()
                .map(f -> copy(f, "floorName", "width", "height", "image")).orElseThrow(() -> new Err(404, "NOT_FOUND", "floor " + r.qs("floorName"))));
        on("GET", "/ibasho/map", r -> arr(t("floorMaps").stream().map(f -> { JsonObject m = copy(f, "floorName", "width", "height", "image");
            if ("true".equals(r.qs("floorNameOnly"))) m.add("image", JsonNull.INSTANCE); return m; }).collect(Collectors.toList())));
        on("GET", "/ibasho/userLocation", r -> {
            JsonObject u = userByContact(r.ql("contactId", -1)); JsonObject loc = u.getAsJsonObject("location");
            if (loc == null) throw new Err(404, "NOT_FOUND", "no location");
            return o("contactId", l(u, "contactId"), "userId", l(u, "userId"), "fullname", s(u, "fullname"), "fullnameKana", s(u, "fullnameKana"),
                    "label1", String.join(" / ", divNames(u)), "label2", s(u, "position"), "floorName", s(loc, "floorName"), "x", loc.get("x"), "y", loc.get("y"), "imageUrl", s(u, "imageUrl"));
        });

        // misc
        on("PUT", "/fcmToken", r -> { r.user.addProperty("fcmToken", s(r.json(), "token")); r.user.addProperty("fcmPlatform", s(r.json(), "platform")); return o("result", true, "reason", ""); });
        // not called by the app: lets a test read back the token the app registered
        on("GET", "/fcmToken", r -> o("token", s(r.user, "fcmToken"), "platform", s(r.user, "fcmPlatform")));
        on("GET", "/bizAnpi/settings", r -> o("bizAnpiAnswerOpened", false, "totalCount", 0, "size", 0, "page", 0, "word", "", "next", false, "edit", false));
        on("GET", "/paapi/services", r -> o("data", arr(StreamSupport.stream(tenant.getAsJsonArray("paapiServices").spliterator(), false)
                .map(e -> copy(e.getAsJsonObject(), "tenantPaapiServiceSettingsId", "serviceName")).collect(Collectors.toList()))));
        on("GET", "/paapi/services/{id}/apiKey", r -> StreamSupport.stream(tenant.getAsJsonArray("paapiServices").spliterator(), false).map(JsonElement::getAsJsonObject)
                .filter(x -> s(x, "tenantPaapiServiceSettingsId").equals(r.p.get("id"))).findFirst().map(x -> copy(x, "apiKey")).orElseThrow(() -> new Err(404, "NOT_FOUND", "service")));
        on("POST", "/o365/status", r -> o("data", arr(longs(r.json().getAsJsonArray("contactIds")).stream().map(id -> o("contactId", id, "status", o365Status(id))).collect(Collectors.toList()))));
        on("GET", "/o365/schedules/{contactId}", r -> schedules(r));
        on("GET", "/gws/schedules/{contactId}", r -> schedules(r));
        open("GET", "/icons/{name}", r -> Optional.ofNullable(icons.get(r.p.get("name"))).map(svg -> new Raw(svg.getBytes(StandardCharsets.UTF_8), "image/svg+xml"))
                .orElseThrow(() -> new Err(404, "NOT_FOUND", "icon")));
        on("GET", "/files/{key}", r -> {
            byte[] f = files.get(r.p.get("key"));
            if (f == null) throw new Err(404, "NOT_FOUND", "file");
            return new Raw(f, fileTypes.getOrDefault(r.p.get("key"), "application/octet-stream"));
        });

        // personal info and tags
        on("GET", "/internalContact/personalInfo/tags", r -> {
            String type = r.qs("tagType");
            return o("tags", arr(t("tags").stream().filter(x -> type == null || type.isBlank() || s(x, "tagType").equalsIgnoreCase(type))
                    .map(x -> o("tagId", l(x, "tagId"), "tagName", s(x, "tagName"), "normalizedTagName", s(x, "tagName").toLowerCase(), "usageCount", tagCount(s(x, "tagName"))))
                    .collect(Collectors.toList())));
        });
        on("GET", "/internalContact/personalInfo/tags/{tagId}/users", r -> {
            String name = s(get("tags", "tagId", r.pl("tagId")), "tagName");
            List<JsonObject> us = internals().stream().filter(c -> { JsonObject pi = obj(userOf(c), "personalInfo");
                return Stream.of("skillTags", "toolTechnologyTags", "qualificationTags").anyMatch(k -> a(pi, k).contains(new JsonPrimitive(name))); }).collect(Collectors.toList());
            return contactPage(us, r, r.user);
        });
        on("PATCH", "/internalContact/personalInfo/me", r -> {
            JsonObject j = r.json(), pi = obj(r.user, "personalInfo");
            // custom columns are the tenant's "customColumns" (none unless the seed has them)
            if (j.has("customCols") && j.get("customCols").isJsonArray()) for (JsonElement c : j.getAsJsonArray("customCols"))
                if (a(tenant, "customColumns").asList().stream().noneMatch(x -> l(x.getAsJsonObject(), "personalInfoCustomColId") == l(c.getAsJsonObject(), "personalInfoCustomColId")))
                    throw new Err(400, "CUSTOM_COLUMN_ID_NOT_EXISTS", "no such custom column");
            for (String k : List.of("oneWord", "urls", "jobDescription", "briefHistories", "achievementHistories", "customCols")) if (j.has(k) && !j.get(k).isJsonNull()) pi.add(k, j.get(k));
            Map<String, String> types = Map.of("skillTags", "SKILL", "toolTechnologyTags", "TOOL_TECHNOLOGY", "qualificationTags", "QUALIFICATION");
            for (String k : types.keySet()) if (j.has(k) && !j.get(k).isJsonNull()) { pi.add(k, j.get(k)); for (JsonElement e : j.getAsJsonArray(k)) ensureTag(e.getAsString(), types.get(k)); }
            return personalInfo(r.user);
        });
        on("GET", "/internalContact/personalInfo/{contactId}", r -> personalInfo(userByContact(r.pl("contactId"))));

        // talk rooms and messages
        on("GET", "/gotalk/room/list", r -> roomPage(r, false));
        on("GET", "/gotalk/room/favorite", r -> roomPage(r, true));
        on("PUT", "/gotalk/room/favorite/{id}", r -> { JsonObject room = room(r.pl("id"), r.user);
            if (!a(room, "favoriteUserIds").contains(new JsonPrimitive(r.uid()))) a(room, "favoriteUserIds").add(r.uid());
            return o("talkFavoritId", l(room, "fenneVanId")); });
        on("DELETE", "/gotalk/room/favorite/{id}", r -> { a(room(r.pl("id"), r.user), "favoriteUserIds").remove(new JsonPrimitive(r.uid())); return o("result", true, "reason", ""); });
        H create = r -> {
            boolean groupTalk = r.path.endsWith("/createGroup");
            List<Long> members = userIdsFrom(r.json());
            members.remove(r.uid()); members.add(0, r.uid());
            if (members.size() < 2) throw new Err(400, "INVALID_PARAMETER", "no participants");
            if (!groupTalk) {
                Optional<JsonObject> same = t("talkRooms").stream().filter(x -> !b(x, "groupTalk") && new HashSet<>(longs(a(x, "members"))).equals(new HashSet<>(members.subList(0, 2)))).findFirst();
                if (same.isPresent()) return o("fenneVanId", l(same.get(), "fenneVanId"));
            }
            JsonObject room = o("fenneVanId", nextId("talkRooms", "fenneVanId"), "groupTalk", groupTalk, "members", arr(groupTalk ? members : members.subList(0, 2)),
                    "createdAt", nowSeconds(), "lastRead", new JsonObject());
            String title = firstOf(r.json(), "fenneVanName", "fenneVanTitle", "title");
            if (groupTalk && title != null) room.addProperty("fenneVanTitle", title);
            t("talkRooms").add(room);
            return o("fenneVanId", l(room, "fenneVanId"));
        };
        on("POST", "/gotalk/room/create", create);
        on("POST", "/gotalk/room/createGroup", create);
        on("GET", "/gotalk/room/{id}", r -> fenneVan(room(r.pl("id"), r.user), r.user));
        on("PATCH", "/gotalk/room/{id}/title", r -> { JsonObject room = room(r.pl("id"), r.user);
            room.addProperty("fenneVanTitle", firstOf(r.json(), "fenneVanTitle", "title", "fenneVanName")); return o("fenneVanId", l(room, "fenneVanId")); });
        on("GET", "/gotalk/room/{id}/participant", r -> {
            List<JsonObject> ps = longs(a(room(r.pl("id"), r.user), "members")).stream().map(u -> get("users", "userId", u)).map(u -> o("userId", l(u, "userId"),
                    "contactId", l(u, "contactId"), "fullname", s(u, "fullname"), "imagePath", s(u, "imageUrl"), "divisionName", arr(divNames(u)),
                    "position", s(u, "position"), "detailAvailable", true)).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 50);
            return o("participants", arr(slice(ps, page, size)), "next", (long) (page + 1) * size < ps.size());
        });
        on("POST", "/gotalk/room/{id}/participant", r -> {
            JsonObject room = room(r.pl("id"), r.user);
            if (!b(room, "groupTalk")) throw new Err(400, "INVALID_PARAMETER", "not a group talk");
            for (long u : userIdsFrom(r.json())) if (!a(room, "members").contains(new JsonPrimitive(u))) a(room, "members").add(u);
            return ok();
        });
        on("DELETE", "/gotalk/room/{id}/participant", r -> {
            JsonObject room = room(r.pl("id"), r.user);
            List<String> ids = r.all("contactIds");
            List<Long> leave = ids.isEmpty() ? List.of(r.uid()) : ids.stream().map(x -> l(userByContact(Long.parseLong(x.trim())), "userId")).collect(Collectors.toList());
            for (long u : leave) a(room, "members").remove(new JsonPrimitive(u));
            return o("result", true, "reason", "");
        });
        on("GET", "/gotalk/room/{id}/newer", r -> {
            JsonObject room = room(r.pl("id"), r.user);
            List<JsonObject> all = roomMessages(l(room, "fenneVanId"));
            int size = r.qi("size", 30); long from = r.ql("fromTalkMessageId", -1);
            List<JsonObject> pick; boolean next;
            if (from <= 0) { pick = all.subList(Math.max(0, all.size() - size), all.size()); next = all.size() > size; }
            else { List<JsonObject> newer = all.stream().filter(m -> l(m, "talkMessageId") > from).collect(Collectors.toList()); pick = newer.subList(0, Math.min(size, newer.size())); next = newer.size() > size; }
            if (!"false".equals(r.qs("read")) && !pick.isEmpty()) markRead(room, r.uid(), l(pick.get(pick.size() - 1), "talkMessageId"));
            List<JsonObject> out = pick.stream().map(m -> message(m, r.user)).collect(Collectors.toList()); Collections.reverse(out);
            return o("olderTalkMessages", new JsonArray(), "newerTalkMessages", arr(out), "next", next);
        });
        on("GET", "/gotalk/room/{id}/older", r -> {
            JsonObject room = room(r.pl("id"), r.user);
            long before = r.ql("latestMessageId", Long.MAX_VALUE); int size = r.qi("size", 30);
            List<JsonObject> older = roomMessages(l(room, "fenneVanId")).stream().filter(m -> l(m, "talkMessageId") < before).collect(Collectors.toList());
            List<JsonObject> out = older.subList(Math.max(0, older.size() - size), older.size()).stream().map(m -> message(m, r.user)).collect(Collectors.toList());
            Collections.reverse(out);
            return o("olderTalkMessages", arr(out), "newerTalkMessages", new JsonArray(), "next", older.size() > size);
        });
        on("POST", "/gotalk/room/{id}/message/sendText", r -> {
            String text = firstOf(r.json(), "message", "text", "talkMessage");
            if (text == null || text.isBlank()) throw new Err(400, "INVALID_PARAMETER", "message is required");
            return message(postMessage(r.pl("id"), r.user, "TEXT", text), r.user);
        });
        on("POST", "/gotalk/room/{id}/message/sendFile", r -> {
            String key = storeFilePart(r, "file");
            if (key == null) throw new Err(400, "INVALID_PARAMETER", "file is required");
            if (files.get(key).length > l(tenant.getAsJsonObject("settings"), "maxFileSize")) { files.remove(key); throw new Err(400, "SEND_FILE_SIZE_OVER", "file too large"); }
            String mime = fileTypes.get(key), name = fileTypes.get(key + ":name");
            JsonObject m = postMessage(r.pl("id"), r.user, mime.startsWith("image/") ? "IMAGE" : "OTHER_FILE", name);
            String path = API + "/gotalk/room/" + r.pl("id") + "/message/" + l(m, "talkMessageId") + "/file";
            m.add("fileData", o("fileName", name, "filePath", path, "fileSize", files.get(key).length, "fileThumbnailPath", mime.startsWith("image/") ? path : "", "mimeType", mime));
            m.addProperty("fileKey", key);
            return message(m, r.user);
        });
        on("GET", "/gotalk/room/{id}/message/readCount", r -> {
            JsonObject room = room(r.pl("id"), r.user);
            JsonObject m = get("talkMessages", "talkMessageId", r.ql("talkMessageId", -1));
            long readers = longs(a(room, "members")).stream().filter(u -> u != l(m, "userId") && l(obj(room, "lastRead"), String.valueOf(u)) >= l(m, "talkMessageId")).count();
            return o("readCount", readers);
        });
        on("GET", "/gotalk/room/{id}/message/{mid}/file", r -> {
            room(r.pl("id"), r.user);
            JsonObject m = get("talkMessages", "talkMessageId", r.pl("mid"));
            if (b(m, "removed") || !m.has("fileKey")) throw new Err(404, "NOT_FOUND", "no file");
            return new Raw(files.get(s(m, "fileKey")), fileTypes.get(s(m, "fileKey")));
        });
        on("DELETE", "/gotalk/room/{id}/message/{mid}", r -> {
            room(r.pl("id"), r.user);
            JsonObject m = get("talkMessages", "talkMessageId", r.pl("mid"));
            if (l(m, "userId") != r.uid() || l(m, "fenneVanId") != r.pl("id")) throw new Err(403, "INVALID_PARAMETER", "not your message");
            m.addProperty("removed", true);
            if (m.has("fileKey")) files.remove(s(m, "fileKey"));
            return o("talkMessageId", l(m, "talkMessageId"), "fenneVanId", l(m, "fenneVanId"));
        });

        // thanks cards
        on("GET", "/thanks/divisions", r -> {
            List<JsonObject> ds = t("divisions").stream().filter(d -> matches(d, r.qs("searchName"), "divisionName", "divisionNameKana"))
                    .map(d -> o("divisionId", l(d, "divisionId"), "divisionName", s(d, "divisionName"), "parents", divisionPath(d))).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 20);
            return o("data", arr(slice(ds, page, size)), "hasMore", (long) (page + 1) * size < ds.size());
        });
        on("GET", "/thanks/users", r -> thanksUsers(r, t("users")));
        on("GET", "/thanks/destinations/histories", r -> {
            List<Long> recent = new ArrayList<>();
            t("thanksCards").stream().filter(c -> l(c, "fromUserId") == r.uid()).sorted(Comparator.comparingLong((JsonObject c) -> l(c, "cardId")).reversed())
                    .forEach(c -> longs(a(c, "toUserIds")).forEach(u -> { if (!recent.contains(u)) recent.add(u); }));
            List<JsonObject> us = recent.stream().map(u -> get("users", "userId", u)).collect(Collectors.toList());
            return o("data", arr(slice(us, 0, r.qi("size", 20)).stream().map(this::thanksUser).collect(Collectors.toList())), "hasMore", us.size() > r.qi("size", 20));
        });
        on("GET", "/thanks/destinations", r -> {
            List<JsonObject> us = t("users").stream().filter(u -> l(u, "userId") != r.uid()).filter(u -> r.qs("accountId") == null || s(u, "accountId").equals(r.qs("accountId"))).collect(Collectors.toList());
            return thanksUsers(r, us);
        });
        on("GET", "/thanks/cards", r -> {
            List<String> divs = r.all("divisionIds");
            Set<Long> divUsers = usersInDivisions(divs.stream().map(Long::parseLong).collect(Collectors.toSet())).stream().map(c -> l(c, "userId")).collect(Collectors.toSet());
            List<JsonObject> cs = t("thanksCards").stream()
                    .filter(c -> r.qs("fromUserId") == null || l(c, "fromUserId") == r.ql("fromUserId", -1))
                    .filter(c -> r.qs("toUserId") == null || longs(a(c, "toUserIds")).contains(r.ql("toUserId", -1)))
                    .filter(c -> divs.isEmpty() || divUsers.contains(l(c, "fromUserId")) || longs(a(c, "toUserIds")).stream().anyMatch(divUsers::contains))
                    .sorted(Comparator.comparingLong((JsonObject c) -> l(c, "cardId")).reversed()).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 20);
            return o("data", arr(slice(cs, page, size).stream().map(this::card).collect(Collectors.toList())), "hasMore", (long) (page + 1) * size < cs.size());
        });
        on("POST", "/thanks/cards", r -> {
            JsonObject j = r.json();
            List<Long> to = longs(j.getAsJsonArray("toUserIds"));
            long point = l(j, "point");
            if (to.isEmpty()) throw new Err(400, "THANKS_INVALID_TO_USER_IDS", "toUserIds are required");
            if (s(j, "message").isBlank()) throw new Err(400, "INVALID_PARAMETER", "message is required");
            if (to.contains(r.uid())) throw new Err(400, "THANKS_CANT_SEND_TO_YOURSELF", "cannot thank yourself");
            to.forEach(u -> get("users", "userId", u));
            if (point * to.size() > l(tenant, "thanksMonthlyPoints") - pointsSent(r.uid())) throw new Err(400, "THANKS_WEEKLY_POINT_EXCEEDED", "not enough points");
            JsonObject c = o("cardId", nextId("thanksCards", "cardId"), "fromUserId", r.uid(), "toUserIds", arr(to), "message", s(j, "message"), "point", point,
                    "stampIds", j.has("stampIds") ? j.get("stampIds") : new JsonArray(), "sentAt", java.time.LocalDateTime.now().withNano(0).toString(), "likes", new JsonObject(), "reactions", new JsonObject());
            t("thanksCards").add(c);
            return o("cardId", l(c, "cardId"));
        });
        on("DELETE", "/thanks/cards/{cardId}", r -> {
            JsonObject c = get("thanksCards", "cardId", r.pl("cardId"));
            if (l(c, "fromUserId") != r.uid()) throw new Err(403, "INVALID_PARAMETER", "not your card");
            t("thanksCards").remove(c);
            return EMPTY;
        });
        on("GET", "/thanks/cards/{cardId}/likes", r -> {
            JsonObject likes = obj(get("thanksCards", "cardId", r.pl("cardId")), "likes");
            JsonArray data = new JsonArray(); int total = 0;
            for (Map.Entry<String, JsonElement> e : likes.entrySet()) {
                data.add(o("user", thanksUser(get("users", "userId", Long.parseLong(e.getKey()))), "likeCount", e.getValue().getAsInt())); total += e.getValue().getAsInt();
            }
            return o("data", data, "likeCount", total);
        });
        on("POST", "/thanks/cards/{cardId}/likes", r -> {
            JsonObject likes = obj(get("thanksCards", "cardId", r.pl("cardId")), "likes");
            long n = Math.max(1, l(r.json(), "likeCount"));
            likes.addProperty(String.valueOf(r.uid()), l(likes, String.valueOf(r.uid())) + n);
            return o("successCount", n, "failureCount", 0);
        });
        on("PUT", "/thanks/cards/{cardId}/receivers/{receiverId}/reaction", r -> {
            JsonObject c = get("thanksCards", "cardId", r.pl("cardId"));
            if (r.pl("receiverId") != r.uid() || !longs(a(c, "toUserIds")).contains(r.uid())) throw new Err(403, "INVALID_PARAMETER", "not a receiver");
            obj(c, "reactions").addProperty(String.valueOf(r.uid()), l(r.json(), "reaction"));
            return EMPTY;
        });
        on("GET", "/thanks/stamps", r -> o("stamps", tenant.get("thanksStamps")));
        on("GET", "/thanks/reactions", r -> o("reactions", tenant.get("thanksReactions")));
        on("GET", "/thanks/users/{userId}/profileViewable", r -> o("viewable", find("users", "userId", r.pl("userId")).isPresent()));
        on("GET", "/thanks/point/status", r -> o("sendablePoint", l(tenant, "thanksMonthlyPoints") - pointsSent(r.uid()), "receivedPoint", pointsReceived(r.uid()),
                "userInfo", o("fullname", s(r.user, "fullname"), "imageUrl", s(r.user, "imageUrl"))));
        on("POST", "/thanks/writeBrowsingLog", r -> { r.user.addProperty("thanksBrowsedAt", System.currentTimeMillis()); return EMPTY; });

        // generic {name} folder lists, {name}/{id} contact lists, call history, moves out of folders (registered last)
        on("GET", "/{name}", r -> {
            String name = r.p.get("name");
            if (name.equals("called") || name.equals("calling") || name.startsWith("call")) {
                List<JsonObject> recs = t("callRecords").stream().filter(x -> l(x, "userId") == r.uid()).filter(x -> name.startsWith("call") && !name.equals("called") && !name.equals("calling") || s(x, "kind").equals(name))
                        .sorted(Comparator.comparing((JsonObject x) -> s(x, "calledAt")).reversed()).map(x -> callRow(x, r.user))
                        .filter(x -> matches(x, r.qs("word"), "fullname", "fromNum", "toNum")).collect(Collectors.toList());
                int page = r.qi("page", 0), size = r.qi("size", 15);
                return o("contacts", arr(slice(recs, page, size)), "totalCount", recs.size(), "size", size, "page", page, "word", r.qs("word") == null ? "" : r.qs("word"),
                        "next", (long) (page + 1) * size < recs.size(), "edit", false);
            }
            if (!name.equals("commons") && !name.equals("personals")) throw new Err(404, "NOT_FOUND", name);
            List<JsonObject> fs = t("folders").stream().filter(f -> s(f, "type").equals(name) && (name.equals("commons") || l(f, "ownerUserId") == r.uid()))
                    .sorted(Comparator.comparingLong(f -> l(f, "sortScore"))).collect(Collectors.toList());
            int page = r.qi("page", 0), size = r.qi("size", 15);
            return o("folders", arr(slice(fs, page, size).stream().map(this::folderRow).collect(Collectors.toList())), "totalCount", fs.size(), "size", size,
                    "page", page, "word", "", "next", (long) (page + 1) * size < fs.size(), "edit", true);
        });
        on("GET", "/{name}/{id}", r -> {
            String name = r.p.get("name");
            List<JsonObject> cs = switch (name) {
                case "commons", "personals" -> folderContacts(l(folder(r.pl("id"), r.user), "id"));
                case "groups" -> groupContacts(group(r.pl("id"), r.user), r.user);
                case "depts" -> usersInDivisions(Set.of(r.pl("id")));
                default -> throw new Err(404, "NOT_FOUND", name);
            };
            JsonObject page = contactPage(cs.stream().filter(c -> matches(c, r.qs("word"), CONTACT_FIELDS))
                    .filter(c -> r.qs("registeredUserId") == null || r.qs("registeredUserId").isBlank() || l(c, "registeredUserId") == r.ql("registeredUserId", -1)).collect(Collectors.toList()), r, r.user);
            // a phone book's contacts may be edited (added, deleted), as its folder row says
            page.addProperty("edit", name.equals("commons") || name.equals("personals"));
            return page;
        });
        on("DELETE", "/{type}/{id}", r -> {
            String type = r.p.get("type");
            if (!type.equals("commons") && !type.equals("personals")) throw new Err(404, "NOT_FOUND", type);
            long folderId = l(folder(r.pl("id"), r.user), "id");
            JsonArray failIds = new JsonArray(); int okCount = 0;
            for (long id : longs(r.json().getAsJsonArray("contactIds"))) {
                Optional<JsonObject> c = folderContacts(folderId).stream().filter(x -> l(x, "id") == id).findFirst();
                if (c.isPresent()) { t("contacts").remove(c.get()); okCount++; } else failIds.add(String.valueOf(id));
            }
            JsonObject res = ok(); res.addProperty("successCount", okCount); res.addProperty("failCount", failIds.size()); res.add("failIds", failIds);
            return res;
        });
    }

    /** One vCard (FN, ORG, TITLE, TEL, EMAIL, URL) as a contact record. */
    static JsonObject vcard(String text) {
        JsonObject c = o("id", 0, "contactType", 2);
        for (String ln : text.split("\\r?\\n")) {
            String[] kv = ln.split(":", 2); if (kv.length < 2) continue;
            String k = kv[0].toUpperCase(Locale.ROOT), v = kv[1].trim();
            if (k.equals("FN")) c.addProperty("fullname", v);
            else if (k.startsWith("ORG")) c.addProperty("companyName", v.split(";")[0]);
            else if (k.startsWith("TITLE")) c.addProperty("position", v);
            else if (k.startsWith("TEL") && k.contains("CELL")) c.addProperty("mobileNum", v);
            else if (k.startsWith("TEL") && k.contains("FAX")) c.addProperty("faxNum", v);
            else if (k.startsWith("TEL")) c.addProperty("phoneNum", v);
            else if (k.startsWith("EMAIL")) c.addProperty(s(c, "email1").isEmpty() ? "email1" : "email2", v);
            else if (k.startsWith("URL")) c.addProperty("webUrl", v);
        }
        return c;
    }

    boolean allRead(long uid) { return t("notices").stream().allMatch(n -> a(n, "readBy").contains(new JsonPrimitive(uid))); }
    JsonObject notice(JsonObject n, long uid) {
        return o("informationId", l(n, "informationId"), "title", s(n, "title"), "memo", s(n, "memo"), "important", o("value", l(n, "important"), "iconUrl", ""),
                "startDateTime", s(n, "startDateTime"), "read", a(n, "readBy").contains(new JsonPrimitive(uid)));
    }
    /** A user's Microsoft 365 presence: his row's "o365Status" when the seed gives one, else "AVAILABLE". */
    String o365Status(long contactId) {
        return t("users").stream().filter(u -> l(u, "contactId") == contactId && u.has("o365Status")).map(u -> s(u, "o365Status")).findFirst().orElse("AVAILABLE");
    }
    Object schedules(Req r) {
        JsonObject u = userByContact(r.pl("contactId"));
        JsonArray out = new JsonArray();
        for (JsonElement e : a(u, "schedules")) out.add(e);
        return o("schedules", out);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer s = new StubServer(seed);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> { try { s.serve(ex); } catch (Throwable t) { t.printStackTrace(); ex.close(); } });
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
        http.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + http.getAddress().getPort() + API + "/ (seed " + seed + ", " + s.routes.size() + " routes)");
    }
}
