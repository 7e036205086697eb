// Stand-in for the app's text API server (consultai8.php for the chat writer, consultai11.php for the horoscope):
// a small HTTP server on 127.0.0.1 that answers each "addrecord" request with a text composed from the request's
// own fields (subject, sign, gender, prompt): for the horoscope in the BBCode it shows; for the chat writer, plain
// text, the subject and a few lines on the words that the prompt lists after "termos:". The host starts it and points
// the system property api.base at it. Settings, read at each request: -Dapi.delay=MS answers after MS ms (a query
// still running); -Dapi.down=true answers every request with 503 (the service down).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class TextApiServer {
    private final HttpServer server;

    private TextApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static TextApiServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/testesphp/", TextApiServer::answer);
        server.start();
        return new TextApiServer(server);
    }

    /** The base URL that starter's api.base takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String text;
        int status = 200;
        try {
            Thread.sleep(Long.getLong("api.delay", 0L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (Boolean.getBoolean("api.down")) {
            status = 503;
            text = "servico fora do ar";
        } else if (!"addrecord".equals(q.get("do")) || q.getOrDefault("prompt", "").isEmpty()) {
            status = 400;
            text = "pedido sem prompt";
        } else {
            StringBuilder sb = new StringBuilder();
            String prompt = q.get("prompt");
            int at = prompt.indexOf("termos:");
            if (q.containsKey("param1")) { // the horoscope: its sign and gender
                sb.append("[b]").append(q.getOrDefault("assunto", "")).append("[/b]\n\n");
                sb.append("Signo: ").append(q.get("param1")).append(" (").append(q.getOrDefault("param2", "")).append(")\n\n");
                sb.append(prompt);
            } else {
                sb.append(q.getOrDefault("assunto", "")).append("\n\n");
                if (at >= 0) {
                    String words = prompt.substring(at + "termos:".length()).split("\\.")[0].trim();
                    for (String w : words.split(","))
                        if (!w.trim().isEmpty())
                            sb.append("Penso em ").append(w.trim()).append(" e penso em você.\n");
                    sb.append("Com todo o meu amor.");
                } else {
                    sb.append(prompt);
                }
            }
            text = sb.toString();
        }
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (raw == null)
            return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
