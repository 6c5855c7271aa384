package library;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The app's client for the dating site's server. Every server member POSTs form fields (a "tag"
 * naming the operation plus its arguments) to one address and turns the JSON reply into what its
 * callers read. List replies carry the status "er" in row 0; a failed connection gives the code the
 * callers treat as "no internet" instead of throwing.
 */
public class UserFunctions {

    /** Retry bound of the callers' loops. */
    public int aessayer = 3;

    /** Set by MyJobService when a push asks the open chat to reload; read by ChatPrivateActivity and AssistanceChat. */
    public static boolean shouldreload = false;

    /**
     * This is code and display name pairs read two at a time by replacenow, so the length must
     * stay even.
     */
    private static final String[] COUNTRIES = {"lb", "Lebanon", "fr", "France", "us", "United States",
            "ca", "Canada", "de", "Germany", "au", "Australia", "ae", "United Arab Emirates",
            "do", "Dominican Republic", "gb", "United Kingdom", "br", "Brazil"};

    /** The server address (ends with "/"); the system property points it elsewhere. */
    public static String server() {
        // The default applies whenever the property is unset.
        return System.getProperty("meetlebanese.server", "https://www.datingsite.example/");
    }

    /** POSTs tag and the name/value pairs; returns the reply, or null when no JSON reply came. */
    private JSONObject post(String tag, String... fields) {
        HttpURLConnection c = null;
        try {
            StringBuilder body = new StringBuilder("tag=").append(tag);
            // Fields are name/value pairs, and an odd trailing name is dropped. Names and the tag
            // go out unencoded, so they must already be URL-safe.
            for (int i = 0; i + 1 < fields.length; i += 2) {
                // A null value is sent as an empty one rather than failing the whole request.
                String v = fields[i + 1] == null ? "" : fields[i + 1];
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(v, "UTF-8"));
            }
            c = (HttpURLConnection) new URL(server() + "androidapp7/index.php").openConnection();
            // A silent server ends in null after at most 5 s to connect or 15 s per read, instead
            // of blocking the calling thread.
            c.setConnectTimeout(5000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = c.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 is reported like no connection, so callers show their
            // offline code.
            if (c.getResponseCode() != 200) {
                return null;
            }
            InputStream in = c.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read blocks until at least one byte arrives, and -1 ends the loop at the end of the
            // stream.
            for (int n; (n = in.read(buf)) > 0; ) {
                reply.write(buf, 0, n);
            }
            in.close();
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            // This runs on every path, including the early return on a non-200 status.
            if (c != null) {
                c.disconnect();
            }
        }
    }

    /** The reply's "er" as an int, or the given code when there was no usable reply. */
    private int code(JSONObject reply, int failed) {
        if (reply == null) {
            return failed;
        }
        try {
            // getString coerces a numeric "er", so {"er":4} and {"er":"4"} both give 4. A missing
            // or non-integer "er" gives the failure code.
            return Integer.parseInt(reply.getString("er"));
        } catch (Exception e) {
            return failed;
        }
    }

    /**
     * The caller never gets null. With no reply, the result holds only "er" set to the failure
     * code.
     */
    private JSONObject orCode(JSONObject reply, String failed) {
        if (reply != null) {
            return reply;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("er", failed);
        } catch (Exception e) {
            // put only throws for a null name
        }
        return o;
    }

    /** The reply's "rows" as maps; its other keys (er, nbPage, l, ...) go into row 0. */
    private ArrayList<HashMap<String, String>> rows(JSONObject reply) {
        ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        // With no reply, the list is one row whose "er" is "600", the same code the int members
        // use for offline.
        if (reply == null) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("er", "600");
            list.add(map);
            return list;
        }
        JSONArray rows = reply.optJSONArray("rows");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            HashMap<String, String> map = new HashMap<String, String>();
            for (Iterator<String> k = row.keys(); k.hasNext(); ) {
                String key = k.next();
                map.put(key, row.optString(key));
            }
            list.add(map);
        }
        // Empty or missing "rows" still gives one map, because row 0 must exist to carry the
        // status.
        if (list.isEmpty()) {
            list.add(new HashMap<String, String>());
        }
        // Top-level keys go into the first record and overwrite its same-named fields. For
        // example, {"er":"1","nbPage":"3","rows":[{"id":"7"}]} becomes [{id=7, er=1, nbPage=3}].
        for (Iterator<String> k = reply.keys(); k.hasNext(); ) {
            String key = k.next();
            if (!"rows".equals(key)) {
                list.get(0).put(key, reply.optString(key));
            }
        }
        // A reply without "er" gets "500", so callers can tell it apart from "600" for no reply.
        if (list.get(0).get("er") == null) {
            list.get(0).put("er", "500");
        }
        return list;
    }

    // ----- session and account -----

    /** Sign-in: er "0" with username, name, email, uid, iduser; "1" wrong credentials; "600" offline. */
    public JSONObject loginUser(String email, String password) {
        return orCode(post("login", "email", email, "password", password), "600");
    }

    public void logoutUser(Context context, String lang) {
        new DatabaseHandler(context).logOut(lang);
    }

    public void setReload(boolean reload) {
        // The flag is static, so every instance and thread shares it.
        shouldreload = reload;
    }

    /** 1 gold, 0 free. */
    public int isGold(String uid, String iduser) {
        return code(post("isgold", "uid", uid, "iduser", iduser), 600);
    }

    public int setGold(String iduser, String uid, String orderId, String purchaseToken, String productId,
                       String purchaseTime) {
        return code(post("setgold", "uid", uid, "iduser", iduser, "orderid", orderId, "token", purchaseToken,
                "productid", productId, "time", purchaseTime), 600);
    }

    /** Dashboard counters: status, online, unread messages, notifications, level, assistance, new pictures. */
    public int[] jsonnow(String uid, String iduser, String token) {
        JSONObject r = post("counters", "uid", uid, "iduser", iduser, "token", token);
        int[] counts = new int[7];
        counts[0] = code(r, 600);
        // Status 0 implies a parsed reply, since a missing reply yields 600. On any other status,
        // slots 1 to 6 stay 0.
        if (counts[0] == 0) {
            String[] keys = {"online", "msgs", "notifs", "level", "assis", "pics"};
            for (int i = 0; i < keys.length; i++) {
                // A counter missing from the reply reads as 0.
                counts[i + 1] = r.optInt(keys[i]);
            }
        }
        return counts;
    }

    /** 1 push on, 0 off. */
    public int getNotif(String uid, String iduser) {
        return code(post("getnotif", "uid", uid, "iduser", iduser), 600);
    }

    public int updateNotif(String uid, String iduser, String notif) {
        return code(post("updatenotif", "uid", uid, "iduser", iduser, "notif", notif), 600);
    }

    /** 1 when the account was deactivated. */
    public int disableFunc(String uid, String iduser) {
        return code(post("disable", "uid", uid, "iduser", iduser), 600);
    }

    // ----- profiles -----

    public ArrayList<HashMap<String, String>> getInfoMyProfile(String lang, String uid, String iduser) {
        return rows(post("myprofile", "lang", lang, "uid", uid, "iduser", iduser));
    }

    public ArrayList<HashMap<String, String>> getInfoProfile(String lang, String uid, String iduser, String ilotr,
                                                             String ulotr, String photo) {
        return rows(post("profile", "lang", lang, "uid", uid, "iduser", iduser, "ilotr", ilotr, "ulotr", ulotr,
                "photo", photo));
    }

    /** er 1 none, 2 gold, 3 fake, 4 gold and fake. */
    public JSONObject additionalinfo(String lang, String ilotr, String iduser, String uid) {
        return orCode(post("additionalinfo", "lang", lang, "uid", uid, "iduser", iduser, "ilotr", ilotr), "600");
    }

    public ArrayList<HashMap<String, String>> ProfileAd(String lang, String uid, String iduser, String ilotr) {
        return rows(post("profilead", "lang", lang, "uid", uid, "iduser", iduser, "ilotr", ilotr));
    }

    // ----- search and lists -----

    public ArrayList<HashMap<String, String>> getInfoForSearch(String lang, String uid, String username,
                                                               String iduser, String page) {
        return rows(post("search", "lang", lang, "uid", uid, "username", username, "iduser", iduser, "page", page));
    }

    /** One search page as parallel arrays (Searchlist.getSearchPage reads it). */
    public JSONObject remplisearch(String lang, String uid, String username, String iduser, String page) {
        return orCode(post("remplisearch", "lang", lang, "uid", uid, "username", username, "iduser", iduser,
                "page", page), "600");
    }

    public ArrayList<HashMap<String, String>> GetFilter(String lang, String uid, String username, String iduser,
                                                        String page, String sex, String agemin, String agemax,
                                                        String country, String city, String photo) {
        return rows(post("filter", "lang", lang, "uid", uid, "username", username, "iduser", iduser, "page", page,
                "sex", sex, "agemin", agemin, "agemax", agemax, "country", country, "city", city, "photo", photo));
    }

    public ArrayList<HashMap<String, String>> getInfoForSeen(String lang, String uid, String username,
                                                             String iduser, String page) {
        return rows(post("seen", "lang", lang, "uid", uid, "username", username, "iduser", iduser, "page", page));
    }

    /** mode "1" friends and requests, "pics" (admin) pictures awaiting moderation; er 1 list, 4 empty. */
    public ArrayList<HashMap<String, String>> getFriends(String lang, String uid, String username, String iduser,
                                                         String mode) {
        return rows(post("friends", "lang", lang, "uid", uid, "username", username, "iduser", iduser, "mode", mode));
    }

    // ----- friends, likes, blocks -----

    /** type "1" ask, "2" accept, "3" reject, "5" remove or cancel; 2 asked, 1 friends, 0 none. */
    public int addfriend(String iduser, String uid, String ilotr, String type) {
        // The friend and like members report no reply as 900, not 600.
        return code(post("addfriend", "uid", uid, "iduser", iduser, "ilotr", ilotr, "type", type), 900);
    }

    /** 0 none, 1 friends, 2 he asked me, 3 I asked him. */
    public int checkfriends(String iduser, String uid, String ilotr) {
        return code(post("checkfriends", "uid", uid, "iduser", iduser, "ilotr", ilotr), 900);
    }

    public int doilike(String iduser, String uid, String ilotr) {
        return code(post("doilike", "uid", uid, "iduser", iduser, "ilotr", ilotr), 900);
    }

    /** like "1" likes (reply 2), "0" takes it back (reply 1). */
    public int makelike(String iduser, String uid, String ilotr, String like) {
        return code(post("makelike", "uid", uid, "iduser", iduser, "ilotr", ilotr, "like", like), 900);
    }

    /** 11 blocked, 12 not blocked. */
    public int getblock(String iduser, String ilotr, String uid) {
        return code(post("getblock", "uid", uid, "iduser", iduser, "ilotr", ilotr), 900);
    }

    /** action "1" block (reply 1), "2" unblock (reply 2). */
    public int blocknow(String uid, String iduser, String ilotr, String action) {
        return code(post("block", "uid", uid, "iduser", iduser, "ilotr", ilotr, "action", action), 600);
    }

    /** 1 reported, 666 already reported. */
    public int reportnow(String uid, String iduser, String ilotr) {
        return code(post("report", "uid", uid, "iduser", iduser, "ilotr", ilotr), 600);
    }

    // ----- pictures -----

    public ArrayList<HashMap<String, String>> getAlbum(String uid, String iduser, String ilotr) {
        return rows(post("album", "uid", uid, "iduser", iduser, "ilotr", ilotr));
    }

    /** kind "1": action 1 accept, 2 reject, 3 ban, 4 fake; kind "2": 5 rotate left, 6 right. 1 done. */
    public int TreatPic(String iduser, String uid, String ilotr, String kind, String action) {
        return code(post("treatpic", "uid", uid, "iduser", iduser, "ilotr", ilotr, "kind", kind, "action", action),
                900);
    }

    // ----- messages -----

    public ArrayList<HashMap<String, String>> GetInbox(String uid, String username, String iduser, String page) {
        return rows(post("inbox", "uid", uid, "username", username, "iduser", iduser, "page", page));
    }

    /** 1 deleted, 2 not authorized, 3 no such conversation. */
    public int DelConv(String uid, String iduser, String hisid) {
        return code(post("delconv", "uid", uid, "iduser", iduser, "hisid", hisid), 600);
    }

    public ArrayList<HashMap<String, String>> getInfoForChat(String lang, String uid, String iduser) {
        return rows(post("chatlist", "lang", lang, "uid", uid, "iduser", iduser));
    }

    public ArrayList<HashMap<String, String>> getChatPrivate3(String lang, String iduser, String uid, String photo,
                                                              String ulotr, String hisid, int finalid, int limit,
                                                              int sommelu) {
        // The ints go out as decimal text.
        return rows(post("chatprivate", "lang", lang, "uid", uid, "iduser", iduser, "photo", photo, "ulotr", ulotr,
                "hisid", hisid, "finalid", "" + finalid, "limit", "" + limit, "sommelu", "" + sommelu));
    }

    public ArrayList<HashMap<String, String>> getChatAssistance(String lang, String iduser, String uid, String photo,
                                                                String ulotr, String hisid, int finalid, int limit,
                                                                int sommelu) {
        return rows(post("chatassistance", "lang", lang, "uid", uid, "iduser", iduser, "photo", photo,
                "ulotr", ulotr, "hisid", hisid, "finalid", "" + finalid, "limit", "" + limit,
                "sommelu", "" + sommelu));
    }

    /** er 0 sent; refusals carry their text in "m"; "5" when the server could not be reached. */
    public JSONObject sendmessage(String lang, String iduser, String hisid, String uid, String message,
                                  String versionName, String versionCode) {
        // With no reply, er is "5" here rather than "600".
        return orCode(post("sendmessage", "lang", lang, "uid", uid, "iduser", iduser, "hisid", hisid,
                "message", message, "versionname", versionName, "versioncode", versionCode), "5");
    }

    public JSONObject sendassis(String lang, String iduser, String hisid, String uid, String message,
                                String versionName, String versionCode) {
        return orCode(post("sendassis", "lang", lang, "uid", uid, "iduser", iduser, "hisid", hisid,
                "message", message, "versionname", versionName, "versioncode", versionCode), "5");
    }

    // ----- notifications and activities -----

    public ArrayList<HashMap<String, String>> listNotifications(String lang, String uid, String iduser, int page) {
        return rows(post("notifications", "lang", lang, "uid", uid, "iduser", iduser, "page", "" + page));
    }

    /** er "1" deleted, "0" not. */
    public JSONObject DeleteNotification(String uid, String iduser, String id) {
        // With no reply, er is "0", which reads the same as "not deleted".
        return orCode(post("delnotif", "uid", uid, "iduser", iduser, "id", id), "0");
    }

    /** lang "a*xx" lists the assistance conversations instead of the activities. */
    public ArrayList<HashMap<String, String>> listActivities(String lang, String uid, String iduser, int page) {
        return rows(post("activities", "lang", lang, "uid", uid, "iduser", iduser, "page", "" + page));
    }

    // ----- local -----

    public boolean connesso(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the server address accepts a connection. */
    public boolean isreachible() {
        // This only checks that a TCP connection opens within 2 s. It sends no request and reads
        // no reply.
        Socket socket = new Socket();
        try {
            URL url = new URL(server());
            // Without an explicit port, the scheme default is used, 443 for https.
            int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
            socket.connect(new InetSocketAddress(url.getHost(), port), 2000);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                // The socket is closed on both outcomes, whether the connection opened or failed.
                socket.close();
            } catch (Exception e) {
                // nothing to release
            }
        }
    }

    /** The display name of a country code as the search rows carry it; other text is kept. */
    public String replacenow(String country) {
        if (country == null) {
            return "";
        }
        for (int i = 0; i < COUNTRIES.length; i += 2) {
            // The match ignores case and surrounding spaces. Text that matches no code comes back
            // as given, untrimmed.
            if (COUNTRIES[i].equalsIgnoreCase(country.trim())) {
                return COUNTRIES[i + 1];
            }
        }
        return country;
    }
}
