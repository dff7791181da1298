package gameserver;

// Stand-in for the game maker's server, which can't be had: a small in-memory HTTP server on
// 127.0.0.1 that answers the paths of Util's URL_* addresses in the formats util.API reads.
// Point Util.URL_* at baseUrl() + the original path, e.g. "/numberplace/api/getcoin.php".
//   req_id.php                      -> "id\npass\n", both counting up
//   get_notice.php                  -> one notice a line: "id\tdate\ttitle"
//   get_notice.php?id=N             -> the notice's detail text (404 if unknown; so is any other path)
//   getcoin.php?userid=U            -> {"code":1,"coin":C}, code 0 and coin 0 for an unknown user
//   getclear.php?userid=U&diff=D    -> {"code":C,"pack_01":"..",...,"pack_16":".."}, "" when unknown,
//                                      C = 1 when any pack of that level has clear data, else 0
//   coin.php?userid=U&coin=C        -> stores the total, {"code":1}
//   clear.php?userid=U&diff=D&pack=P&data=S -> stores S, {"code":1}
// Parameters are read from the query string and from a form body.

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GameServer {
    private static final String[][] NOTICES = {
            {"3", "2024/06/01", "New puzzles added", "Sixteen new packs are waiting in every difficulty.\nEnjoy!"},
            {"2", "2024/05/15", "Daily challenge", "A new puzzle every day.\nTry today's puzzle!"},
            {"1", "2024/05/01", "Welcome", "Thank you for playing Number Place."},
    };

    private final HttpServer server;
    private int lastUser = 0;
    private final Map<Integer, Integer> coins = new HashMap<>();
    private final Map<String, String> clears = new HashMap<>();   // "user_diff_pack" -> clear string

    private GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static GameServer start() {
        try {
            GameServer s = new GameServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            int i = s.indexOf('=');
            if (i > 0) p.put(s.substring(0, i), URLDecoder.decode(s.substring(i + 1), StandardCharsets.UTF_8));
        }
        String path = ex.getRequestURI().getPath(), reply = null;
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        if (path.endsWith("/req_id.php")) {
            lastUser++;
            reply = lastUser + "\n" + (1000 + lastUser) + "\n";
        } else if (path.endsWith("/get_notice.php")) {
            StringBuilder sb = new StringBuilder();
            for (String[] n : NOTICES) {
                if (p.get("id") == null) sb.append(String.join("\t", n[0], n[1], n[2])).append('\n');
                else if (n[0].equals(p.get("id"))) sb.append(n[3]).append('\n');
            }
            reply = sb.length() == 0 ? null : sb.toString();
        } else if (path.endsWith("/getcoin.php")) {
            Integer c = coins.get(Integer.parseInt(p.get("userid")));
            o.addProperty("code", c == null ? 0 : 1);
            o.addProperty("coin", c == null ? 0 : c);
            reply = o.toString();
        } else if (path.endsWith("/getclear.php")) {
            int code = 0;
            for (int pack = 1; pack <= 16; pack++) {
                String s = clears.get(p.get("userid") + "_" + p.get("diff") + "_" + pack);
                if (s != null && !s.isEmpty()) code = 1;
                o.addProperty(String.format("pack_%02d", pack), s == null ? "" : s);
            }
            o.addProperty("code", code);
            reply = o.toString();
        } else if (path.endsWith("/coin.php")) {
            coins.put(Integer.parseInt(p.get("userid")), Integer.parseInt(p.get("coin")));
            reply = o.toString();
        } else if (path.endsWith("/clear.php")) {
            clears.put(p.get("userid") + "_" + p.get("diff") + "_" + p.get("pack"), p.get("data") == null ? "" : p.get("data"));
            reply = o.toString();
        }
        byte[] b = (reply == null ? "not found" : reply).getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply == null ? 404 : 200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
