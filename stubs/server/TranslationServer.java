package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the translation service, which can't be had here: a small HTTP server on this
 * machine. POST /language/translate/v2 with a JSON body {"q", "source", "target"} ("en" and "ar")
 * translates q word by word from its own small glossary, leaving the words it doesn't know as they
 * are, and answers {"data": {"translations": [{"translatedText": ...}]}}. Another language pair, or
 * no q, is a 400; another path a 404. Start: java server.TranslationServer [port] (0 picks a free
 * one), with Gson on the class path.
 */
public final class TranslationServer {
    private static final String[][] GLOSSARY = {
        {"i", "أنا"}, {"you", "أنت"}, {"he", "هو"}, {"she", "هي"}, {"we", "نحن"}, {"is", "يكون"},
        {"good", "جيد"}, {"morning", "صباح"}, {"evening", "مساء"}, {"night", "ليلة"}, {"day", "يوم"},
        {"hello", "مرحبا"}, {"peace", "سلام"}, {"thanks", "شكرا"}, {"yes", "نعم"}, {"no", "لا"},
        {"book", "كتاب"}, {"house", "بيت"}, {"water", "ماء"}, {"bread", "خبز"}, {"friend", "صديق"},
        {"love", "حب"}, {"big", "كبير"}, {"small", "صغير"}, {"school", "مدرسة"}, {"city", "مدينة"},
        {"my", "لي"}, {"and", "و"}, {"the", "ال"}, {"world", "عالم"}, {"sun", "شمس"}, {"moon", "قمر"},
    };

    private static final Map<String, Map<String, String>> BY_SOURCE = new HashMap<>();

    static {
        Map<String, String> english = new HashMap<>();
        Map<String, String> arabic = new HashMap<>();
        for (String[] pair : GLOSSARY) {
            english.put(pair[0], pair[1]);
            arabic.put(pair[1], pair[0]);
        }
        BY_SOURCE.put("en", english);
        BY_SOURCE.put("ar", arabic);
    }

    private final HttpServer server;

    public TranslationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its base address. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Translates text word by word from source to target; null for a pair it doesn't serve. */
    public static String translate(String text, String source, String target) {
        Map<String, String> glossary = BY_SOURCE.get(source);
        if (glossary == null || !BY_SOURCE.containsKey(target) || source.equals(target)) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (String word : text.trim().split("\\s+")) {
            String known = glossary.get(source.equals("en") ? word.toLowerCase() : word);
            out.append(out.length() == 0 ? "" : " ").append(known != null ? known : word);
        }
        return out.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 404;
        String body = "{\"error\":\"not found\"}";
        if (exchange.getRequestURI().getPath().equals("/language/translate/v2") && exchange.getRequestMethod().equals("POST")) {
            String translated = null;
            try {
                JsonObject request = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (request.has("q") && request.has("source") && request.has("target")) {
                    translated = translate(request.get("q").getAsString(), request.get("source").getAsString(),
                            request.get("target").getAsString());
                }
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                translated = null;
            }
            status = translated == null ? 400 : 200;
            body = translated == null ? "{\"error\":\"bad request\"}" : new Gson().toJson(Collections.singletonMap("data",
                    Collections.singletonMap("translations",
                            Collections.singletonList(Collections.singletonMap("translatedText", translated)))));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        TranslationServer server = new TranslationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Translation stand-in at " + server.baseUrl());
    }
}
