package jp.co.dravorio.NPK.util;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the game's server. Each call runs one APIConnection request to a Util.URL_* address
 * (read at call time) and reports on the main thread: true with the parsed reply, or false when
 * the request failed or its reply could not be read (APIConnection counts some failures as
 * success, so every reply is parsed before it is believed).
 * Parameters travel in the query string: APIConnection never calls setDoOutput(true), so on a JVM
 * host (Robolectric) writing a request body throws.
 * Replies: req_id.php gives two lines (id, pass); get_notice.php one notice a line (id, date and
 * title separated by tabs), or with ?id= the detail text; the others a JSON object with "code".
 */
public class API {
    /**
     * Tag for the debug line logged when a reply cannot be read.
     */
    public static String TAG_API = "API";

    /**
     * Called once per request on the main thread; when complete is false both data and extra are
     * null.
     */
    public interface ResponseListener {
        void receivedata(boolean complete, Object data, Object extra);
    }

    // Turns a successful reply into the listener's 2nd and 3rd arguments; throwing means failure.
    private interface Parser {
        Object[] parse(Bundle b) throws Exception;
    }

    public API() {
    }

    public void getUserId(ResponseListener l) {
        request(Util.URL_REQ_USERID, "GET", b -> {
            List<String> s = b.getStringArrayList("http_response");
            return new Object[]{Integer.valueOf(s.get(0).trim()), Integer.valueOf(s.get(1).trim())};
        }, l);
    }

    public void getUserCoin(int userId, ResponseListener l) {
        request(Util.URL_GET_COIN + "?userid=" + userId, "GET", b -> {
            JsonObject o = json(b);
            // Gson returns null for a missing member, so a reply without "coin" or "code" fails
            // with a NullPointerException rather than giving a default.
            return new Object[]{o.get("coin").getAsInt(), o.get("code").getAsInt()};
        }, l);
    }

    public void getUserClearData(int userId, int diff, ResponseListener l) {
        request(Util.URL_GET_DIFF_DATA + "?userid=" + userId + "&diff=" + diff, "GET", b -> {
            JsonObject o = json(b);
            // The code is passed on unchecked; the caller decides what a code other than 1 means.
            return new Object[]{o, o.get("code").getAsInt()};
        }, l);
    }

    public void sendCoinData(int userId, int coin, ResponseListener l) {
        request(Util.URL_POST_COIN + "?userid=" + userId + "&coin=" + coin, "POST", API::sent, l);
    }

    public void sendClearData(int userId, int diff, int pack, String clearData, ResponseListener l) {
        request(Util.URL_POST_CLEAR + "?userid=" + userId + "&diff=" + diff + "&pack=" + pack
                + "&data=" + Uri.encode(clearData), "POST", API::sent, l);
    }

    public void getNews(ResponseListener l) {
        request(Util.URL_GET_NOTICE, "GET", b -> {
            List<NewsData> list = new ArrayList<>();
            for (String line : b.getStringArrayList("http_response")) {
                // Limit -1 keeps trailing empty fields, so a line with an empty title still has
                // three. A line with fewer than two tabs fails the whole list, not just that
                // notice.
                String[] f = line.split("\t", -1);
                list.add(new NewsData().init(f[0], f[1], f[2]));
            }
            // This reply has no code, so extra is null. An empty reply gives an empty list and
            // still counts as success.
            return new Object[]{list, null};
        }, l);
    }

    public void getDetailNews(String newsId, ResponseListener l) {
        request(Util.URL_GET_NOTICE + "?id=" + Uri.encode(newsId), "GET",
                b -> new Object[]{TextUtils.join("\n", b.getStringArrayList("http_response")), null}, l);
    }

    private static JsonObject json(Bundle b) {
        return JsonParser.parseString(b.getString("http_response")).getAsJsonObject();
    }

    private static Object[] sent(Bundle b) {
        JsonObject o = json(b);
        // A null result is treated as failure by request, so any code other than 1 reaches the
        // listener as false.
        return o.get("code").getAsInt() == 1 ? new Object[]{o, 1} : null;
    }

    private void request(String url, String method, final Parser p, final ResponseListener l) {
        // The handler is bound to the main looper, so the listener runs on the UI thread whatever
        // thread called.
        APIConnection con = new APIConnection(url, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Object[] r = null;
                try {
                    // An unsuccessful request is never parsed, so r stays null.
                    if (msg.getData().getBoolean("http_post_success")) r = p.parse(msg.getData());
                } catch (Exception e) {
                    Log.d(TAG_API, "unreadable reply from " + url + ": " + e);
                }
                // This is outside the try, so an exception thrown by the listener itself is not
                // caught here.
                if (r != null) l.receivedata(true, r[0], r[1]);
                else l.receivedata(false, null, null);
            }
        }, false);
        con.setRequestMethod(method);
        con.execute();
    }
}
