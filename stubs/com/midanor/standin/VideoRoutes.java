/*
 * Answers the video platform's mobile calls in fixed XML and JSON shapes, with replies built from
 * the class constants. Login checks the account and the MD5 hex of the password, then records a
 * session map in the server's "videoSessions" collection. Most later routes look that session up
 * by the sessionID parameter, and logout removes it. getAuthToken stores a new token on the
 * session. The mag routes read only the Command, SessionId, BeginTime and EndTime tags of a
 * message, whether it comes in the param parameter or in the body. platformPort starts an HTTPS
 * server once, on a loopback ephemeral port with a keytool-made PKCS12 key. That server copies
 * each request's method, path, query, Content-Type and body to the URL in the standin.url
 * property, and copies the status, Content-Type and body back.
 */
package com.midanor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in server's endpoints for the video part: a plain stand-in of the workshop video
 * platform (it is not rebuilt). It holds one platform account, the service-bay camera and its
 * device, answers login/logout, the resource tree, camera and device info, the stream token, PTZ
 * and the recording query in the XML/JSON shapes of com.hikvision.sdk.net.bean, and keeps the
 * sessions it opened. The RTSP stream itself is not served (the RTSP client is a stand-in).
 *
 * The client always calls the platform over https, so {@link #platformPort()} starts a TLS front
 * on 127.0.0.1 (a self-signed certificate made by the JDK's keytool) that hands each request on to
 * the running stand-in server ("standin.url").
 */
public class VideoRoutes {

    /** The platform account (the after-sales server hands it out as videoParameter). */
    public static final String ACCOUNT = "workshop";
    public static final String PASSWORD = "bay-camera";
    /** The service-bay camera (videoParameter.devicePlatId) and its device. */
    public static final String CAMERA = "bay-camera-01";
    public static final String DEVICE = "bay-device-01";
    public static final String CONTROL_CENTER = "workshop-center";
    /** The stream user and password the device info gives (RTSP credentials). */
    public static final String STREAM_USER = "stream";
    public static final String STREAM_PASSWORD = "stream-pass";
    public static final int STREAM_PORT = 554;
    public static final int TALK_PORT = 7302;

    private static final String BASE = "/msp/mobile/";
    private static HttpsServer front;

    static void register(StandInServer s) {
        s.route("GET", BASE + "login", r -> login(s, r));
        s.route("GET", BASE + "logout", r -> {
            Map<String, Object> session = session(s, r.param("sessionID"));
            if (session == null) {
                return xml("<Response><status>401</status></Response>");
            }
            s.collection("videoSessions").remove(session);
            return xml("<Response><status>200</status></Response>");
        });
        s.route("GET", BASE + "getRootNodeBySyscode", r -> {
            if (session(s, r.param("sessionID")) == null) {
                return xml("<Response><status>401</status></Response>");
            }
            return xml("<Response><status>200</status><params>"
                    + node(CONTROL_CENTER, "") + "</params></Response>");
        });
        s.route("GET", BASE + "getResourceFromRegion", r -> {
            if (session(s, r.param("sessionID")) == null) {
                return xml("<Response><status>401</status></Response>");
            }
            String nodes = CONTROL_CENTER.equals(r.param("pId")) ? node(CAMERA, "1,2") : "";
            return xml("<Response><status>200</status><params>" + nodes + "</params></Response>");
        });
        s.route("GET", BASE + "getCameraInfo", r -> {
            if (session(s, r.param("sessionID")) == null || !CAMERA.equals(r.param("sysCode"))) {
                return xml("<Response><status>404</status></Response>");
            }
            return xml("<Response><status>200</status><params><deviceID>" + DEVICE + "</deviceID><sysCode>"
                    + CAMERA + "</sysCode><gbSysCode>" + CAMERA + "</gbSysCode><deviceNetID>0</deviceNetID>"
                    + "<cascadeFlag>0</cascadeFlag><recordPos>1</recordPos><guid>rec-guid-1</guid></params></Response>");
        });
        s.route("GET", BASE + "getDeviceInfo", r -> {
            if (session(s, r.param("sessionID")) == null || !DEVICE.equals(r.param("deviceID"))) {
                return xml("<Response><status>404</status></Response>");
            }
            return xml("<Response><status>200</status><params><description>" + STREAM_USER + "</description>"
                    + "<location>" + STREAM_PASSWORD + "</location><level>1</level><remark>1</remark>"
                    + "<serial>SN-" + DEVICE + "</serial></params></Response>");
        });
        s.route("*", BASE + "getAuthToken", r -> {
            Map<String, Object> session = session(s, r.param("sessionID"));
            if (session == null) {
                return StandInServer.json(StandInServer.map("count", 401));
            }
            String token = "token-" + s.nextId();
            session.put("token", token);
            return StandInServer.json(StandInServer.map("count", 200, "holder", StandInServer.map("token", token)));
        });
        s.route("POST", BASE + "mag/*", r -> mag(s, r.param("param")));
        s.route("POST", "/mag/*", r -> mag(s, r.body));
    }

    /** The https port of the platform on 127.0.0.1 (the TLS front starts on first use). */
    public static synchronized int platformPort() throws Exception {
        if (front == null) {
            front = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            front.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
            front.createContext("/", VideoRoutes::forward);
            front.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "stand-in-video-tls");
                thread.setDaemon(true);
                return thread;
            }));
            front.start();
        }
        return front.getAddress().getPort();
    }

    private static StandInServer.Response login(StandInServer s, StandInServer.Request r) throws Exception {
        if (!ACCOUNT.equals(r.param("username")) || !md5(PASSWORD).equals(r.param("password"))) {
            return xml("<Response><status>401</status></Response>");
        }
        String sessionId = "session-" + s.nextId();
        s.collection("videoSessions").add(StandInServer.map("sessionId", sessionId, "user", ACCOUNT));
        int httpPort = new URL(System.getProperty(StandInServer.URL_PROPERTY)).getPort();
        return xml("<Response><status>200</status><params><sessionId>" + sessionId + "</sessionId>"
                + "<userId>1</userId><appNetId>0</appNetId><userAuthority>50</userAuthority>"
                + "<magServer><addr>127.0.0.1</addr><httpPort>" + httpPort + "</httpPort><streamPort>" + STREAM_PORT
                + "</streamPort><talkPort>" + TALK_PORT + "</talkPort></magServer>"
                + "<version>{\"version\":[{\"subSystemCode\":0,\"subSystemVersion\":\"V2.6.0\"}]}</version>"
                + "</params></Response>");
    }

    /** PTZ (answered by HTTP status) and the recording query (a MagMessage whose Params hold the records). */
    private static StandInServer.Response mag(StandInServer s, String message) {
        String command = tag(message, "Command");
        if ("1".equals(command) || "17".equals(command)) {
            boolean known = "17".equals(command) || session(s, tag(message, "SessionId")) != null;
            return StandInServer.text(known ? 200 : 403, "");
        }
        String begin = tag(message, "BeginTime");
        String end = tag(message, "EndTime");
        String params;
        if ("13".equals(command)) {
            params = "<Params><status>1</status><nodes><node><nodeId>" + begin + "</nodeId><nodeName>" + end
                    + "</nodeName><type>1</type></node></nodes></Params>";
        } else {
            params = "<Params><total>1</total><messages><wrapper><body><content><message><netInfo><gatewayAddress>"
                    + begin + "</gatewayAddress><dnsAddress>" + end + "</dnsAddress><port>23</port></netInfo>"
                    + "</message></content></body></wrapper></messages></Params>";
        }
        return xml("<MagMessage><Version>0.1</Version><Sequence>1</Sequence><CommandType>1</CommandType><Command>"
                + command + "</Command>" + params + "</MagMessage>");
    }

    private static Map<String, Object> session(StandInServer s, String sessionId) {
        List<Map<String, Object>> sessions = s.collection("videoSessions");
        synchronized (sessions) {
            for (Map<String, Object> session : sessions) {
                if (session.get("sessionId").equals(sessionId)) {
                    return session;
                }
            }
        }
        return null;
    }

    private static String node(String sysCode, String capability) {
        return "<node><sysCode>" + sysCode + "</sysCode><userCapability>" + capability + "</userCapability></node>";
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1) : null;
    }

    private static StandInServer.Response xml(String text) {
        return new StandInServer.Response(200, "text/xml; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static SSLContext selfSigned() throws Exception {
        File file = File.createTempFile("video-platform", ".p12");
        file.delete();
        file.deleteOnExit();
        char[] pass = "standin".toCharArray();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin"
                + File.separator + "keytool", "-genkeypair", "-alias", "platform", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        readAll(keytool.getInputStream());
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, pass);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Hands an https request on to the stand-in server and its answer back. */
    private static void forward(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        URL url = new URL(System.getProperty(StandInServer.URL_PROPERTY) + exchange.getRequestURI().getRawPath()
                + (query == null ? "" : "?" + query));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(exchange.getRequestMethod());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null) {
            connection.setRequestProperty("Content-Type", type);
        }
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        byte[] answer = in == null ? new byte[0] : readAll(in);
        if (connection.getContentType() != null) {
            exchange.getResponseHeaders().set("Content-Type", connection.getContentType());
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
