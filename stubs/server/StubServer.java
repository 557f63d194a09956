// Stand-in for the servers the app calls and that can't be reached here, on one process:
// the product API (https://api.example/), the layers host (https://layers.example/), Sentinel Hub WFS and
// WMS (https://services.sentinel-hub.com/), the realtime document host (https://processingapi.example/) on
// 127.0.0.1:443, and the geo server (GeoServer REST coverages and WMS GetMap, http://geo.example:8080) on
// 127.0.0.1:8080. Routes by path only. State starts from stubs/server/seed.json and is kept in memory.
// Usage: java StubServer <seed.json> <server.jks> [httpsPort] [httpPort]   (keystore password: changeit)
import com.sun.net.httpserver.*;
import java.awt.*;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.util.*;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

@SuppressWarnings("unchecked")
public class StubServer {
    static Map<String, Object> db;
    static final Map<String, Map<String, Object>> KEYS = new HashMap<>();      // api_key -> user
    static final Map<Integer, List<String>> TOKENS = new HashMap<>();          // user id -> firebase tokens
    static final Map<Integer, byte[]> MEDIA = new HashMap<>();                 // image id -> uploaded bytes
    static final SecureRandom RND = new SecureRandom();

    static class Fail extends RuntimeException { final int code; Fail(int c, String m) { super(m); code = c; } }
    record Res(int code, String type, byte[] body) {}

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        db = (Map<String, Object>) new Json(Files.readString(Path.of(a[0]))).val();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(a[1])) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        HttpsServer s = HttpsServer.create(new InetSocketAddress(lo, a.length > 2 ? Integer.parseInt(a[2]) : 443), 50);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer h = HttpServer.create(new InetSocketAddress(lo, a.length > 3 ? Integer.parseInt(a[3]) : 8080), 50);
        for (HttpServer x : new HttpServer[]{s, h}) {
            x.createContext("/", StubServer::handle);
            x.setExecutor(Executors.newCachedThreadPool());
            x.start();
        }
        System.err.println("stub server up on 127.0.0.1:" + s.getAddress().getPort() + " (https) and :" + h.getAddress().getPort() + " (http)");
    }

    static void handle(HttpExchange x) throws IOException {
        Res r;
        try {
            byte[] body = x.getRequestBody().readAllBytes();
            synchronized (db) {
                r = route(x.getRequestMethod(), x.getRequestURI().getPath().replaceAll("(.)/+$", "$1"), query(x.getRequestURI().getRawQuery()), body);
            }
        } catch (Fail f) {
            r = json(f.code, Map.of("error", f.getMessage()));
        } catch (NumberFormatException | IndexOutOfBoundsException | ClassCastException | DateTimeException e) {
            r = json(400, Map.of("error", "bad request: " + e));
        } catch (Exception e) {
            e.printStackTrace();
            r = json(500, Map.of("error", String.valueOf(e)));
        }
        System.err.println(x.getRequestMethod() + " " + x.getRequestURI() + " -> " + r.code);
        x.getResponseHeaders().set("Content-Type", r.type);
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream o = x.getResponseBody()) { o.write(r.body); }
    }

    /** Query parameters, names lowercased; a repeated name keeps its last non-empty value. */
    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = dec(i < 0 ? p : p.substring(0, i)).toLowerCase(), v = i < 0 ? "" : dec(p.substring(i + 1));
            if (!v.isEmpty() || !q.containsKey(k)) q.put(k, v);
        }
        return q;
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static Res route(String m, String path, Map<String, String> q, byte[] body) throws Exception {
        String[] p = path.substring(1).split("/");
        if (path.startsWith("/api/")) return api(m, p, q, body);
        if (m.equals("PUT") && p[0].equals("upload") && p.length == 2) return upload(I(p[1]), q.get("sig"), body);
        if (!m.equals("GET")) throw new Fail(405, "method not allowed");
        if (p[0].equals("media") && p.length == 2) return media(p[1]);
        if (path.matches("/files/deliverables/\\d+\\.pdf")) return deliverablePdf(I(p[2].replace(".pdf", "")));
        if (path.equals("/realtime/deliverable")) return realtime(q);
        if (path.startsWith("/geoserver/rest/workspaces/")) return coverage(p, q);
        if (p[0].equals("geoserver") && path.endsWith("/wms")) return wms(q);
        if (path.startsWith("/ogc/wfs/")) return wfs(q);
        if (path.startsWith("/ogc/wms/")) return shTile(q);
        throw new Fail(404, "no route " + path);
    }

    // ---------------------------------------------------------------- product API and layers host
    static Res api(String m, String[] p, Map<String, String> q, byte[] body) {
        String r = m + " " + String.join("/", Arrays.copyOfRange(p, 1, p.length));
        if (r.equals("POST getApiKey")) {
            Map<String, Object> b = M(new Json(new String(body, StandardCharsets.UTF_8)).val());
            for (Object o : L(db.get("users"))) {
                Map<String, Object> u = M(o);
                if (u.get("login").equals(b.get("login")) && u.get("password").equals(b.get("password"))) {
                    String key = String.format("%032x", new java.math.BigInteger(128, RND));
                    KEYS.put(key, u);
                    u.put("last_login", now());
                    return json(200, Map.of("api_key", key));
                }
            }
            throw new Fail(401, "wrong login or password");
        }
        Map<String, Object> u = KEYS.get(q.getOrDefault("api_key", ""));
        if (u == null) throw new Fail(401, "invalid api_key");
        if (r.equals("GET user")) return json(200, user(u));
        if (r.equals("GET agrousers")) return json(200, need(u.get("agrouser"), "no agro user"));
        if (r.equals("GET fieldTypes")) return json(200, db.get("fieldTypes"));
        if (r.equals("GET deliverables/types")) return json(200, db.get("deliverableTypes"));
        if (r.equals("POST firebaseToken")) {
            String t = new String(body, StandardCharsets.UTF_8).trim();
            Object v = t.isEmpty() ? null : t.startsWith("\"") || t.startsWith("{") || t.equals("null") ? new Json(t).val() : t;
            if (v instanceof Map) v = M(v).get("token");
            List<String> l = TOKENS.computeIfAbsent(I(u.get("id")), k -> new ArrayList<>());
            if (v != null && !l.contains(v.toString())) l.add(v.toString());
            return json(200, Map.of("tokens", l));
        }
        if (r.equals("GET fields")) {
            List<Object> fs = new ArrayList<>();
            for (Object f : L(db.get("fields"))) if (mine(u, M(f))) fs.add(feature(M(f)));
            return json(200, obj("type", "FeatureCollection", "totalFeatures", fs.size(), "features", fs));
        }
        if (r.equals("POST fields")) {
            Map<String, Object> f = obj("id", L(db.get("fields")).stream().mapToInt(o -> I(M(o).get("id"))).max().orElse(0) + 1,
                    "snapshots", new ArrayList<>());
            save(u, f, body);
            L(db.get("fields")).add(f);
            return json(201, dataField(f));
        }
        if (p.length == 3 && p[1].equals("fields")) {
            Map<String, Object> f = field(u, p[2]);
            if (m.equals("GET")) return json(200, feature(f));
            if (m.equals("PATCH")) { save(u, f, body); return json(200, dataField(f)); }
        }
        if (r.matches("GET fields/\\d+/images")) {
            int id = I(field(u, p[2]).get("id"));
            return json(200, L(db.get("images")).stream().filter(i -> I(M(i).get("field")) == id && listed(M(i))).map(i -> image(M(i))).toList());
        }
        if (r.matches("GET images/\\d+")) {
            for (Object i : L(db.get("images")))
                if (I(M(i).get("id")) == I(p[2]) && listed(M(i)) && mine(u, byId("fields", M(i).get("field")))) return json(200, image(M(i)));
            throw new Fail(404, "no image " + p[2]);
        }
        if (r.matches("POST fields/\\d+/image/.+")) {
            Map<String, Object> f = field(u, p[2]), b = M(new Json(new String(body, StandardCharsets.UTF_8)).val());
            Object type = L(db.get("imageTypes")).stream().filter(t -> M(t).get("name").equals(p[4])).findFirst()
                    .orElseThrow(() -> new Fail(404, "no image type " + p[4]));
            if (!(b.get("lat") instanceof Number) || !(b.get("lng") instanceof Number)) throw new Fail(400, "lat and lng required");
            int id = L(db.get("images")).stream().mapToInt(o -> I(M(o).get("id"))).max().orElse(0) + 1;
            String sig = String.format("%032x", new java.math.BigInteger(128, RND)), base = (String) db.get("baseUrl");
            Map<String, Object> img = obj("id", id, "field", f.get("id"), "type", M(type).get("id"), "lat", b.get("lat"), "lng", b.get("lng"),
                    "description", b.get("description"), "date", now(),
                    "s3_url", base + "/media/" + id + ".jpg", "sig", sig, "uploaded", false);
            L(db.get("images")).add(img);
            return json(200, obj("post_url", base + "/upload/" + id + "?sig=" + sig, "image_details", image(img)));
        }
        throw new Fail(404, "no route " + r);
    }

    static Map<String, Object> user(Map<String, Object> u) {
        Map<String, Object> o = new LinkedHashMap<>(u);
        o.keySet().removeAll(List.of("login", "password", "customers"));
        return o;
    }

    static boolean mine(Map<String, Object> u, Map<String, Object> f) {
        return L(u.get("customers")).stream().anyMatch(c -> I(c) == I(f.get("customer")));
    }

    static Map<String, Object> field(Map<String, Object> u, String id) {
        Map<String, Object> f = byId("fields", Integer.valueOf(id));
        if (f == null || !mine(u, f)) throw new Fail(404, "no field " + id);
        return f;
    }

    /** Applies a SaveFieldRequest body to a stored field; `coords` (a JSON string) becomes its MultiPolygon geometry. */
    static void save(Map<String, Object> u, Map<String, Object> f, byte[] body) {
        Map<String, Object> b = M(new Json(new String(body, StandardCharsets.UTF_8)).val());
        for (String k : List.of("name", "plantation_year", "production", "surface", "comment")) if (b.containsKey(k)) f.put(k, b.get(k));
        if (b.containsKey("customer_id")) {
            if (L(u.get("customers")).stream().noneMatch(c -> I(c) == I(b.get("customer_id")))) throw new Fail(403, "not your customer");
            f.put("customer", b.get("customer_id"));
        }
        if (b.containsKey("type")) f.put("type", need(byId("fieldTypes", b.get("type")), "no field type") .get("id"));
        if (b.get("coords") instanceof String c && !c.isEmpty()) {
            Object co = new Json(c).val();
            if (depth(co) == 3) co = new ArrayList<>(List.of(co));
            if (depth(co) != 4 && !L(co).isEmpty()) throw new Fail(400, "coords is not a MultiPolygon");
            f.put("geometry", L(co).isEmpty() ? null : obj("type", "MultiPolygon", "coordinates", co));
        }
        if (f.get("customer") == null || f.get("type") == null) throw new Fail(400, "customer_id and type required");
    }

    static int depth(Object o) { return o instanceof List<?> l && !l.isEmpty() ? 1 + depth(l.get(0)) : 0; }

    static boolean listed(Map<String, Object> img) { return !Boolean.FALSE.equals(img.get("uploaded")); }

    static Map<String, Object> feature(Map<String, Object> f) {
        int id = I(f.get("id"));
        List<Object> snaps = new ArrayList<>(), imgs = new ArrayList<>();
        for (Object s : L(f.get("snapshots"))) {
            Map<String, Object> sn = M(s);
            snaps.add(obj("id", sn.get("id"), "type", obj("name", sn.get("type")), "flight", obj("date", sn.get("date")),
                    "mosaic", sn.get("mosaic") == null ? null : obj("id", sn.get("mosaic")),
                    "deliverables", L(sn.get("deliverables")).stream().map(d -> deliverable(M(d), List.of(f.get("type")))).toList()));
        }
        for (Object i : L(db.get("images"))) if (I(M(i).get("field")) == id && listed(M(i))) imgs.add(image(M(i)));
        Object surface = f.get("surface");
        return obj("type", "Feature", "id", id, "geometry", f.get("geometry"),
                "properties", obj("name", f.get("name"), "surface", surface == null ? null : surface.toString(),
                        "plantationYear", f.get("plantation_year"), "type", byId("fieldTypes", f.get("type")),
                        "customer", customer(f.get("customer")), "snapshots", snaps, "images", imgs));
    }

    static Map<String, Object> dataField(Map<String, Object> f) {
        return obj("id", f.get("id"), "name", f.get("name"), "surface", f.get("surface") == null ? 0.0 : f.get("surface"),
                "plantation_year", f.get("plantation_year"), "customer", customer(f.get("customer")), "geometry", f.get("geometry"),
                "snapshots", List.of(), "type", byId("fieldTypes", f.get("type")));
    }

    static Map<String, Object> customer(Object id) {
        Map<String, Object> c = new LinkedHashMap<>(need(byId("customers", id), "no customer " + id));
        c.put("layers", L(c.get("layers")).stream().map(l -> {
            Map<String, Object> o = new LinkedHashMap<>(M(l)), ct = M(o.get("content"));
            o.put("content", deliverable(ct, L(ct.get("field_types"))));
            return o;
        }).toList());
        return c;
    }

    /** A stored deliverable with its type expanded (id + legend colours) and its field types as objects. */
    static Map<String, Object> deliverable(Map<String, Object> d, List<Object> fieldTypes) {
        Map<String, Object> o = new LinkedHashMap<>(d), t = byId("deliverableTypes", d.get("type"));
        o.put("type", obj("id", d.get("type"), "legend_colors", t == null ? null : t.get("legend_colors")));
        o.put("field_types", fieldTypes.stream().map(i -> byId("fieldTypes", i)).toList());
        return o;
    }

    static Map<String, Object> image(Map<String, Object> i) {
        Map<String, Object> o = new LinkedHashMap<>(i);
        o.keySet().removeAll(List.of("sig", "uploaded"));
        o.put("type", byId("imageTypes", i.get("type")));
        o.put("field", Map.of("id", i.get("field")));
        return o;
    }

    static Res upload(int id, String sig, byte[] body) {
        Map<String, Object> img = byId("images", id);
        if (img == null || sig == null || !sig.equals(img.get("sig"))) throw new Fail(403, "bad upload signature");
        if (body.length == 0) throw new Fail(400, "empty body");
        MEDIA.put(id, body);
        img.remove("sig");
        img.put("uploaded", true);
        return new Res(200, "text/plain", new byte[0]);
    }

    /** Uploaded JPEGs; seed images and logos without uploaded bytes get a placeholder drawn from their name. */
    static Res media(String name) throws IOException {
        Matcher mt = Pattern.compile("(\\d+)\\.jpg").matcher(name);
        if (mt.matches()) {
            Map<String, Object> img = byId("images", Integer.valueOf(mt.group(1)));
            if (img == null || !listed(img)) throw new Fail(404, "no image " + name);
            byte[] b = MEDIA.get(I(img.get("id")));
            return new Res(200, "image/jpeg", b != null ? b : image(name, "jpg", 320, 240, null, null));
        }
        if (name.endsWith(".png")) return new Res(200, "image/png", image(name, "png", 64, 64, null, null));
        throw new Fail(404, "no media " + name);
    }

    // ---------------------------------------------------------------- documents
    static Res deliverablePdf(int id) {
        for (Object f : L(db.get("fields"))) for (Object s : L(M(f).get("snapshots"))) for (Object d : L(M(s).get("deliverables")))
            if (I(M(d).get("id")) == id) {
                Map<String, Object> t = byId("deliverableTypes", M(d).get("type"));
                return pdf(List.of(t == null ? "Deliverable" : (String) t.get("name"), "Field: " + M(f).get("name") + " (#" + M(f).get("id") + ")",
                        "Customer: " + byId("customers", M(f).get("customer")).get("name"), "Flight date: " + M(s).get("date"), "Deliverable #" + id));
            }
        throw new Fail(404, "no deliverable " + id);
    }

    static Res realtime(Map<String, String> q) {
        Map<String, Object> f = byId("fields", q.getOrDefault("field_id", "0"));
        if (f == null) throw new Fail(404, "no field " + q.get("field_id"));
        Map<String, Object> t = (Map<String, Object>) L(db.get("deliverableTypes")).stream()
                .filter(o -> M(o).get("base_file_name").equals(q.get("deliverable_type"))).findFirst().orElseThrow(() -> new Fail(404, "no deliverable type"));
        LocalDate d = LocalDate.parse(q.getOrDefault("target_date", ""));
        return pdf(List.of("Realtime " + t.get("name"), "Field: " + f.get("name") + " (#" + f.get("id") + ")", "Target date: " + d,
                "Language: " + q.getOrDefault("language", "es_ES"), "Generated: " + now()));
    }

    /** One A4 page of Helvetica text lines. */
    static Res pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 14 Tf 50 790 Td 20 TL");
        for (String l : lines) c.append(" (").append(l.replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        c.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + c.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + c + "\nendstream"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> off = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { off.add(b.length()); b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int x = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : off) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(x).append("\n%%EOF\n");
        return new Res(200, "application/pdf", b.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    // ---------------------------------------------------------------- geo server and Sentinel Hub
    /** Fields' rings (lon/lat) of the deliverables whose WMS LAYERS value is `layer`. */
    static List<double[][]> layerRings(String layer) {
        List<double[][]> rings = new ArrayList<>();
        for (Object f : L(db.get("fields"))) for (Object s : L(M(f).get("snapshots"))) for (Object d : L(M(s).get("deliverables"))) {
            Object u = M(d).get("geoserver_url");
            if (u instanceof String us && us.contains("?") && layer.equalsIgnoreCase(query(us.substring(us.indexOf('?') + 1)).get("layers"))) {
                for (Object poly : L(M(M(f).get("geometry")).get("coordinates"))) for (Object ring : L(poly))
                    rings.add(L(ring).stream().map(pt -> new double[]{D(L(pt).get(0)), D(L(pt).get(1))}).toArray(double[][]::new));
                break;
            }
        }
        return rings;
    }

    static double[] bounds(List<double[][]> rings) {
        double[] b = {1e300, 1e300, -1e300, -1e300};
        for (double[][] r : rings) for (double[] p : r) {
            b[0] = Math.min(b[0], p[0]); b[1] = Math.min(b[1], p[1]); b[2] = Math.max(b[2], p[0]); b[3] = Math.max(b[3], p[1]);
        }
        return b;
    }

    static Res coverage(String[] p, Map<String, String> q) {
        if (!db.get("geoserverAuthKey").equals(q.get("authkey"))) throw new Fail(401, "bad authkey");
        // Only the path workspaces/{ws}/coveragestores/{store}/coverages/{name} is served. Every
        // other GeoServer REST resource gives 404 here.
        if (p.length != 8 || !p[4].equals("coveragestores") || !p[6].equals("coverages")) throw new Fail(404, "bad coverage path");
        String store = p[5], cov = p[7].replaceAll("\\.json$", "");
        List<double[][]> rings = layerRings(p[3] + ":" + cov);
        // The store must carry the coverage's own name, compared case-insensitively. GeoServer
        // lets a coverage store hold coverages under other names, and such paths give 404 in this
        // stub.
        if (rings.isEmpty() || !store.equalsIgnoreCase(cov)) throw new Fail(404, "no coverage " + p[3] + ":" + cov);
        double[] b = bounds(rings);
        // The reply holds only name, nativeName and a latLonBoundingBox taken from the field
        // outlines. GeoServer's coverage description carries many more members, such as
        // nativeBoundingBox, srs and grid.
        return json(200, Map.of("coverage", obj("name", cov, "nativeName", cov,
                "latLonBoundingBox", obj("minx", b[0], "maxx", b[2], "miny", b[1], "maxy", b[3], "crs", "EPSG:4326"))));
    }

    /** WMS GetMap: the layer's field outlines filled in the layer's colour, on a transparent tile of the asked bbox. */
    static Res wms(Map<String, String> q) throws IOException {
        // Only GetMap is answered here. A WMS server such as GeoServer also answers
        // GetCapabilities and GetFeatureInfo. This stub rejects those with a 400 JSON body, not
        // with a WMS service exception document.
        if (!"GetMap".equalsIgnoreCase(q.get("request"))) throw new Fail(400, "only GetMap");
        String layer = q.getOrDefault("layers", "");
        // Any SRS or CRS whose code does not end in 3857 is drawn as plain lon/lat degrees. A real
        // WMS would reproject the layer into the CRS that was asked for.
        boolean merc = q.getOrDefault("srs", q.getOrDefault("crs", "EPSG:3857")).endsWith("3857");
        List<double[][]> rings = new ArrayList<>();
        // A LAYERS value that matches no deliverable gives an empty transparent tile in this stub.
        // A WMS server reports an unknown layer as a service exception.
        for (double[][] r : layerRings(layer))
            rings.add(Arrays.stream(r).map(pt -> merc ? new double[]{pt[0] * 20037508.34 / 180,
                    Math.log(Math.tan((90 + pt[1]) * Math.PI / 360)) * 6378137} : pt).toArray(double[][]::new));
        double[] bb = Arrays.stream(q.getOrDefault("bbox", "").split(",")).mapToDouble(Double::parseDouble).toArray();
        if (bb.length != 4) throw new Fail(400, "bad bbox");
        // FORMAT, STYLES and TRANSPARENT are ignored, so the reply is always a PNG of
        // flat-coloured field outlines. GeoServer renders the layer's own raster in the requested
        // format and style.
        return new Res(200, "image/png", image(layer, "png", num(q, "width", 256), num(q, "height", 256), rings, bb));
    }

    /** Sentinel Hub WMS tile for a field: the GEOMETRY (WKT) filled in the layer's colour. */
    static Res shTile(Map<String, String> q) throws IOException {
        List<double[][]> rings = new ArrayList<>();
        Matcher mt = Pattern.compile("\\(([^()]+)\\)").matcher(q.getOrDefault("geometry", ""));
        while (mt.find())
            rings.add(Arrays.stream(mt.group(1).trim().split("\\s*,\\s*")).map(pt -> Arrays.stream(pt.trim().split("\\s+"))
                    .mapToDouble(Double::parseDouble).toArray()).toArray(double[][]::new));
        // Sentinel Hub WMS treats GEOMETRY as optional, but a request without it gets a 400 here.
        if (rings.isEmpty()) throw new Fail(400, "GEOMETRY required");
        // The tile spans the GEOMETRY's own bounds, and BBOX, TIME, MAXCC and the other parameters
        // are ignored. Sentinel Hub renders satellite data for the requested BBOX and uses
        // GEOMETRY only to clip it.
        return new Res(200, "image/png", image(q.getOrDefault("layers", ""), "png", num(q, "width", 512), num(q, "height", 512), rings, bounds(rings)));
    }

    static int num(Map<String, String> q, String k, int def) { return q.containsKey(k) ? Integer.parseInt(q.get(k)) : def; }

    /** Draws rings (x/y in the bbox's units) filled in a colour derived from the name; no rings means a filled picture. */
    static byte[] image(String name, String fmt, int w, int h, List<double[][]> rings, double[] bb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, fmt.equals("png") ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.toLowerCase().hashCode() & 0xffff) / 65536f, 0.7f, 0.85f) & 0xffffff | 0xc8000000, true));
        if (rings == null) g.fillRect(0, 0, w, h);
        else {
            Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
            for (double[][] r : rings) for (int i = 0; i < r.length; i++) {
                double px = (r[i][0] - bb[0]) / (bb[2] - bb[0]) * w, py = (bb[3] - r[i][1]) / (bb[3] - bb[1]) * h;
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
                if (i == r.length - 1) path.closePath();
            }
            g.fill(path);
        }
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, fmt, o);
        return o.toByteArray();
    }

    /** WFS GetFeature on S2.TILE: one scene per tile meeting bbox (lat,lng,lat,lng) every 5 days from the tile's first date, in the time range, up to today. */
    static Res wfs(Map<String, String> q) {
        String[] t = dec(q.getOrDefault("time", "")).split("/");
        double[] bb = Arrays.stream(dec(q.getOrDefault("bbox", "")).split(",")).mapToDouble(Double::parseDouble).toArray();
        if (t.length < 2 || bb.length != 4) throw new Fail(400, "time and bbox required");
        LocalDate from = LocalDate.parse(t[0].substring(0, 10)), to = LocalDate.parse(t[1].substring(0, 10));
        // MAXFEATURES caps the total across all tiles, and the loop stops adding scenes once the
        // cap is reached.
        int max = num(q, "maxfeatures", 100);
        List<Object> fs = new ArrayList<>();
        for (Object o : L(db.get("sentinelTiles"))) {
            Map<String, Object> tile = M(o);
            double[] b = L(tile.get("bbox")).stream().mapToDouble(StubServer::D).toArray();
            if (b[0] > bb[3] || b[2] < bb[1] || b[1] > bb[2] || b[3] < bb[0]) continue;
            LocalDate first = LocalDate.parse((String) tile.get("firstDate"));
            // Scenes are made up here, not read from a catalogue. There is one every 5 days
            // counted from the tile's firstDate, alternating S2A and S2B, with a fixed 10:50:21
            // time. Cloud cover is seeded by tile name and date, so it is the same on every call
            // for that pair. Sentinel Hub lists the acquisitions it actually holds.
            for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(LocalDate.now()) && fs.size() < max; d = d.plusDays(1)) {
                long n = d.toEpochDay() - first.toEpochDay();
                if (n < 0 || n % 5 != 0) continue;
                String sat = n % 10 == 0 ? "S2A" : "S2B", name = (String) tile.get("name");
                fs.add(obj("type", "Feature", "geometry", obj("type", "MultiPolygon", "coordinates", List.of(List.of(List.of(
                                List.of(b[0], b[1]), List.of(b[2], b[1]), List.of(b[2], b[3]), List.of(b[0], b[3]), List.of(b[0], b[1]))))),
                        "properties", obj("id", sat + "_MSIL1C_" + d.toString().replace("-", "") + "T105021_T" + name, "date", d.toString(),
                                "time", "10:50:21", "crs", tile.get("crs"), "mbr", b[0] + "," + b[1] + " " + b[2] + "," + b[3],
                                "cloudCoverPercentage", new Random((name + d).hashCode()).nextInt(10000) / 100.0)));
            }
        }
        return json(200, obj("type", "FeatureCollection", "features", fs));
    }

    // ---------------------------------------------------------------- helpers
    static String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(); }

    static Map<String, Object> M(Object o) { return (Map<String, Object>) o; }

    static List<Object> L(Object o) { return o == null ? List.of() : (List<Object>) o; }

    static int I(Object o) { return o instanceof Number n ? n.intValue() : Integer.parseInt(String.valueOf(o)); }

    static double D(Object o) { return ((Number) o).doubleValue(); }

    static <T> T need(T o, String msg) { if (o == null) throw new Fail(404, msg); return o; }

    static Map<String, Object> byId(String list, Object id) {
        for (Object o : L(db.get(list))) if (id != null && I(M(o).get("id")) == I(id)) return M(o);
        return null;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Res json(int code, Object o) {
        StringBuilder b = new StringBuilder();
        Json.write(b, o);
        return new Res(code, "application/json; charset=UTF-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Minimal JSON reader (objects keep key order, integers become Long) and writer (null members are left out). */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object val() {
            ws();
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                boolean obj = c == '{';
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == (obj ? '}' : ']')) { i++; return obj ? m : l; }
                do {
                    if (obj) { String k = (String) val(); ws(); i++; m.put(k, val()); } else l.add(val());
                    ws();
                } while (s.charAt(i++) == ',');
                return obj ? m : l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; )
                    if (c != '\\') b.append(c);
                    else switch (c = s.charAt(i++)) {
                        case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                        case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                        case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                        default -> b.append(c);
                    }
                return b.toString();
            }
            for (String w : new String[]{"true", "false", "null"})
                if (s.startsWith(w, i)) { i += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new Fail(400, "bad JSON at " + st);
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : Double.valueOf(n);
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        static void write(StringBuilder b, Object o) {
            if (o instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) if (e.getValue() != null) {
                    b.append(sep); write(b, e.getKey()); b.append(':'); write(b, e.getValue()); sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection<?> c) {
                b.append('[');
                String sep = "";
                for (Object e : c) { b.append(sep); write(b, e); sep = ","; }
                b.append(']');
            } else if (o instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray())
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                b.append('"');
            } else b.append(o);
        }
    }
}
