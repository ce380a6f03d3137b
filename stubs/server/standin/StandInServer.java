/*
 * Stand-in for the app's remote servers, which can't be reached here: the config file host, the
 * chart site and the music search API, on the JDK's HTTP server and the small files beside this
 * one. Their paths are the real ones, so the app's settings change only scheme and host.
 * Run from the project folder: java stubs/server/standin/StandInServer.java PORT (0: a free port).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInServer {
    public static final Path DATA = Paths.get("stubs", "server", "standin");
    /** Rows a search answer holds at most; `next` points at the rest. */
    public static final int PAGE = 4;

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/uc", exchange -> send(exchange, "application/json", Files.readString(DATA.resolve("config.json"))));
        server.createContext("/charts/hot-100", exchange -> send(exchange, "text/html", chart()));
        server.createContext("/search/", exchange -> send(exchange, "application/json", search(exchange)));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The chart page: one row a line of chart.tsv (title, artist), in the chart site's markup. */
    static String chart() throws IOException {
        StringBuilder page = new StringBuilder("<html><body><div class=\"chart-results-list\">\n");
        for (String[] entry : rows("chart.tsv")) {
            page.append("<ul class=\"o-chart-results-list-row\"><li><h3 id=\"title-of-a-story\" class=\"c-title\">")
                    .append(html(entry[0])).append("</h3>\n<span class=\"c-label\">").append(html(entry[1]))
                    .append("</span></li></ul>\n");
        }
        return page.append("</div></body></html>\n").toString();
    }

    /**
     * /search/TYPE?q=…&index=…: the catalogue.tsv rows of that type (type, title, name, seconds,
     * preview path) whose title or name holds q, a page from index on.
     */
    static String search(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String type = uri.getPath().substring("/search/".length());
        Map<String, String> params = new HashMap<>();
        for (String pair : (uri.getRawQuery() == null ? "" : uri.getRawQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String q = params.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        int index = Integer.parseInt(params.getOrDefault("index", "0"));
        List<String[]> found = new ArrayList<>();
        for (String[] row : rows("catalogue.tsv")) {
            if (row[0].equals(type) && (row[1] + " " + row[2]).toLowerCase(Locale.ROOT).contains(q)) {
                found.add(row);
            }
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = index; i < Math.min(index + PAGE, found.size()); i++) {
            String[] row = found.get(i);
            json.append(i > index ? "," : "").append(switch (type) {
                case "track" -> "{\"title\":" + quote(row[1]) + ",\"duration\":" + row[3] + ",\"preview\":"
                        + quote(base + row[4]) + ",\"artist\":{\"name\":" + quote(row[2]) + "}}";
                case "album" -> "{\"title\":" + quote(row[1]) + ",\"artist\":{\"name\":" + quote(row[2]) + "}}";
                case "playlist" -> "{\"title\":" + quote(row[1]) + ",\"user\":{\"name\":" + quote(row[2]) + "}}";
                default -> "{\"name\":" + quote(row[1]) + "}";
            });
        }
        json.append("]");
        if (index + PAGE < found.size()) {
            json.append(",\"next\":").append(quote(base + uri.getPath() + "?q="
                    + URLEncoder.encode(params.getOrDefault("q", ""), StandardCharsets.UTF_8) + "&index=" + (index + PAGE)));
        }
        return json.append("}").toString();
    }

    static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(DATA.resolve(file))) {
            if (!line.isBlank()) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
