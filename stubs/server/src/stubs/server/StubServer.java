package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's servers, for local runs and tests: its REST API under /api/, the
 * prayer-time SOAP service at /wsNamazVakti.svc, the live-stream page at /live and images under
 * /images/. It works from the files in the data directory (stubs/server/data, or the system property
 * stubs.server.data) and keeps what users add in memory while it runs. JDK only (com.sun.net.httpserver).
 * Start: StubServer.start(port) in a test, or main (port 18080 unless given) from the command line.
 */
public final class StubServer {

    public static final int PORT = 18080;

    /** An error reply: the status and the JSON body {"message": ...} (callers may add keys). */
    static final class Failure extends RuntimeException {
        final int status;
        final Map<String, Object> body;

        Failure(int status, String message) {
            super(message);
            this.status = status;
            this.body = Json.obj("message", message);
        }
    }

    /** A reply that is not JSON, or not 200. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: the path's groups, the query and form (or flat JSON) parameters, the user. */
    private final class Request {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> params = new HashMap<>();

        Request(HttpExchange exchange, Matcher path) throws IOException {
            this.exchange = exchange;
            this.path = path;
            readParams(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json")) {
                params.putAll(Json.readFlat(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            } else if (type != null && type.contains("form-urlencoded")) {
                readParams(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            }
        }

        private void readParams(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        int pathInt(int group) {
            return Integer.parseInt(path.group(group));
        }

        String param(String name) {
            return params.get(name);
        }

        int intParam(String name) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                throw new Failure(422, name + " alanı sayı olmalıdır.");
            }
        }

        double doubleParam(String name) {
            try {
                return Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                throw new Failure(422, name + " alanı sayı olmalıdır.");
            }
        }

        /** The signed-in user, or null. */
        Integer user() {
            return accounts.userOf(exchange.getRequestHeaders().getFirst("Authorization"));
        }

        int signedInUser() {
            Integer user = user();
            if (user == null) {
                throw new Failure(401, "Bu işlem için giriş yapmalısınız.");
            }
            return user;
        }

        /** http://host:port as the client addressed this server. */
        String base() {
            String host = exchange.getRequestHeaders().getFirst("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort());
        }
    }

    private interface Action {
        Object run(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Action action;

        Route(String method, String path, Action action) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.action = action;
        }
    }

    private static final Locale TURKISH = new Locale("tr", "TR");

    private final HttpServer http;
    private final Path data;
    private final Places places;
    private final Community community;
    private final Accounts accounts = new Accounts();
    private final SecretKeySpec libraryKey;
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port, Path data) throws IOException {
        this.data = data;
        places = new Places(data);
        community = new Community(data);
        byte[] key = Base64.getDecoder().decode(new String(Files.readAllBytes(data.resolve("library_key.txt")),
                StandardCharsets.US_ASCII).trim());
        libraryKey = new SecretKeySpec(key, "AES");
        addRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with the data directory of the system property or the default. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Paths.get(System.getProperty("stubs.server.data", "stubs/server/data")));
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        StubServer server = start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + "/ (data: " + server.data.toAbsolutePath()
                + "); stop it with Ctrl+C");
    }

    private void addRoutes() {
        // places and prayer times
        on("GET", "/api/prayer-time-country", r -> places(places.countries.values()));
        on("GET", "/api/city", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Places.Place city : Places.children(places.cities, r.intParam("country_id"))) {
                list.add(Json.obj("id", city.id, "name", city.name, "country_id", String.valueOf(city.parentId)));
            }
            return list;
        });
        on("GET", "/api/city/(\\d+)/district", r -> places(Places.children(places.districts, r.pathInt(1))));
        on("GET", "/api/find-location", r -> {
            Places.District d = places.nearest(r.doubleParam("lat"), r.doubleParam("lon"));
            Places.Place city = places.cities.get(d.parentId);
            Places.Place country = places.countries.get(city.parentId);
            return Json.obj("country_id", country.id, "country_name", country.name, "city_id", city.id,
                    "city_name", city.name, "district_id", d.id, "district_name", d.name, "from_gps", 1);
        });
        on("GET", "/api/prayer-time", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (PrayerTimes.Day day : PrayerTimes.month(district(r.intParam("district_id")))) {
                list.add(Json.obj("id", day.date.toEpochDay(), "date", day.date.toString(), "long_date", day.longDate,
                        "hijri_long", day.hijriLong, "hijri_short", day.hijriShort, "times", Arrays.asList(day.times)));
            }
            return list;
        });
        on("GET", "/api/weather", this::weather);

        // library
        on("GET", "/api/mobile/books", r -> {
            List<Map<String, Object>> books = new ArrayList<>();
            for (String[] row : rows(data.resolve("books.tsv"))) {
                books.add(Json.obj("id", Integer.parseInt(row[0]), "title", row[1], "image", r.base() + "/images/" + row[2],
                        "total_page", pages(Integer.parseInt(row[0]))));
            }
            return Json.obj("data", books);
        });
        on("GET", "/api/mobile/books/(\\d+)/(\\d+)", this::bookPage);

        // sign-in
        on("POST", "/api/auth/register", r -> accounts.register(r.param("country_phone_code"), r.param("phone_number"),
                r.param("password"), r.param("password_confirmation")));
        on("POST", "/api/user/login", r -> accounts.login(r.param("country_phone_code"), r.param("phone_number"), r.param("password")));
        on("POST", "/api/auth/reset-sms", r -> accounts.resetSms(r.param("country_phone_code"), r.param("phone_number")));
        on("POST", "/api/auth/reset-password", r -> accounts.resetPassword(r.param("code")));

        // common hatims, prayers and zikirs
        on("GET", "/api/mobile/hatims", r -> Json.obj("data", community.hatims(null)));
        on("GET", "/api/mobile/hatims/my-parts", r -> Json.obj("data", community.hatims(r.signedInUser())));
        on("GET", "/api/mobile/hatims/(\\d+)", r -> community.hatim(r.pathInt(1)));
        on("POST", "/api/mobile/hatims", r -> {
            r.signedInUser();
            return Json.obj("data", community.createHatim(r.param("note")), "message", "Hatim oluşturuldu.");
        });
        on("GET", "/api/mobile/hatims/parts/(\\d+)/take", r -> community.takePart(r.signedInUser(), r.pathInt(1)));
        on("POST", "/api/mobile/hatims/(\\d+)/complete-parts", r -> community.completeParts(r.signedInUser(), r.pathInt(1)));
        on("GET", "/api/mobile/common-prayers", r -> Json.obj("data",
                community.prayers("user".equals(r.param("mode")) ? (Integer) r.signedInUser() : null)));
        on("POST", "/api/mobile/common-prayers", r -> Json.obj("data",
                community.createPrayer(r.signedInUser(), r.param("title"), r.param("content")), "message", "Dua eklendi."));
        on("PUT", "/api/mobile/common-prayers/(\\d+)", r -> community.pray(r.signedInUser(), r.pathInt(1)));
        on("GET", "/api/mobile/dhikrs", r -> Json.obj("data",
                community.zikirs("user".equals(r.param("mode")) ? (Integer) r.signedInUser() : null)));
        on("POST", "/api/mobile/dhikrs", r -> community.createZikir(r.signedInUser(), r.param("title"), r.intParam("quantity")));
        on("POST", "/api/mobile/dhikrs/(\\d+)/take", r -> community.takeZikir(r.signedInUser(), r.pathInt(1), r.intParam("quantity")));

        // announcements, content pages, the live page, images
        on("GET", "/api/mobile/announcements", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] row : rows(data.resolve("announcements.tsv"))) {
                list.add(Json.obj("title", row[1], "content", row[2], "date", row[0]));
            }
            return Json.obj("data", list);
        });
        on("GET", "/api/content/([\\w-]+)", r -> {
            Path file = data.resolve("content").resolve(r.path.group(1) + ".html");
            if (!Files.isRegularFile(file)) {
                throw new Failure(404, "Sayfa bulunamadı.");
            }
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            int lineEnd = text.indexOf('\n');
            return Json.obj("data", Json.obj("title", text.substring(0, lineEnd).trim(), "content", text.substring(lineEnd + 1)));
        });
        on("GET", "/live", r -> new Reply(200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve("live.html"))));
        on("GET", "/images/([\\w-]+\\.png)", r -> {
            Path file = data.resolve("images").resolve(r.path.group(1));
            if (!Files.isRegularFile(file)) {
                throw new Failure(404, "Resim bulunamadı.");
            }
            return new Reply(200, "image/png", Files.readAllBytes(file));
        });

        // the prayer-time SOAP service
        on("POST", "/wsNamazVakti.svc", r -> Soap.answer(r.exchange.getRequestBody(), places));
    }

    private void on(String method, String path, Action action) {
        routes.add(new Route(method, path, action));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply = null;
        try {
            for (Route route : routes) {
                Matcher m = route.path.matcher(exchange.getRequestURI().getPath());
                if (route.method.equals(exchange.getRequestMethod()) && m.matches()) {
                    Object result = route.action.run(new Request(exchange, m));
                    reply = result instanceof Reply ? (Reply) result
                            : new Reply(200, "application/json; charset=utf-8", Json.write(result));
                    break;
                }
            }
            if (reply == null) {
                throw new Failure(404, "Bulunamadı: " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            }
        } catch (Failure f) {
            reply = new Reply(f.status, "application/json; charset=utf-8", Json.write(f.body));
        } catch (Exception e) {
            reply = new Reply(500, "application/json; charset=utf-8", Json.write(Json.obj("message", e.toString())));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Places.District district(int id) {
        Places.District district = places.districts.get(id);
        if (district == null) {
            throw new Failure(404, "İlçe bulunamadı.");
        }
        return district;
    }

    private static List<Map<String, Object>> places(Iterable<? extends Places.Place> places) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Places.Place place : places) {
            list.add(Json.obj("id", place.id, "name", place.name));
        }
        return list;
    }

    /** Today's weather of the district's city and the next four days, from weather.tsv. */
    private Object weather(Request r) throws IOException {
        Places.District district = district(r.intParam("district_id"));
        for (String[] row : rows(data.resolve("weather.tsv"))) {
            if (Integer.parseInt(row[0]) == district.parentId) {
                LocalDate today = LocalDate.now(district.zone);
                List<Map<String, Object>> forecast = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    String[] day = row[3 + i].split(":");
                    forecast.add(Json.obj("icon", r.base() + "/images/" + day[1] + ".png", "max", day[0],
                            "day", today.plusDays(i).getDayOfWeek().getDisplayName(TextStyle.FULL, TURKISH)));
                }
                return Json.obj("icon", r.base() + "/images/" + row[3] + ".png", "temp", row[1], "condition", row[2],
                        "forecast", forecast);
            }
        }
        throw new Failure(404, "Bu ilçe için hava durumu yok.");
    }

    private int pages(int bookId) throws IOException {
        int count = 0;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(data.resolve("books").resolve(String.valueOf(bookId)), "*.pdf")) {
            for (Path ignored : files) {
                count++;
            }
        }
        return count;
    }

    /** The page's PDF, AES/CBC/PKCS5Padding with the library key: Base64 of {"iv": b64, "value": b64}. */
    private Object bookPage(Request r) throws Exception {
        Path file = data.resolve("books").resolve(r.path.group(1)).resolve(r.path.group(2) + ".pdf");
        if (!Files.isRegularFile(file)) {
            throw new Failure(404, "Sayfa bulunamadı.");
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, libraryKey, new IvParameterSpec(iv));
        Base64.Encoder b64 = Base64.getEncoder();
        String json = Json.write(Json.obj("iv", b64.encodeToString(iv),
                "value", b64.encodeToString(cipher.doFinal(Files.readAllBytes(file)))));
        return new Reply(200, "text/plain; charset=utf-8", b64.encodeToString(json.getBytes(StandardCharsets.UTF_8)));
    }

    /** The tab-separated rows of a data file, without blank lines and # comments. */
    static List<String[]> rows(Path file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
