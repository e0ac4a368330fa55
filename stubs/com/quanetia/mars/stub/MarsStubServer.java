/*
 * A stand-in for the Mars OpenAPI server, which cannot be had here; no part of the SDK. It keeps all in memory
 * and answers from what it was sent (it has no model: it repeats the query). It finds a conversation by id alone.
 */
package com.quanetia.mars.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class MarsStubServer {

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final ObjectMapper mapper = new ObjectMapper();
    private final Map<String, String> bots = new HashMap<>();
    private final Map<Object, Map<String, Object>> conversations = new HashMap<>();
    private final List<Map<String, Object>> chats = new ArrayList<>();
    private final HttpServer server;
    private long clock = System.currentTimeMillis();

    public MarsStubServer(int port, String... bots) throws IOException {
        for (String bot : bots) {
            this.bots.put(bot.split("=")[0], bot.split("=")[1]);
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/v1/bots/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String botId = path[3];
            String route = exchange.getRequestMethod() + " " + String.join("/", Arrays.copyOfRange(path, 4, path.length));
            // the query is not read: a chat's body holds its conversation_id too
            Map<String, Object> params = route.startsWith("POST") ? mapper.readValue(exchange.getRequestBody(), Map.class)
                    : new HashMap<>();
            Object conversationId = path.length > 5 && path[4].equals("conversations") ? path[5] : params.get("conversation_id");
            Object data = null;
            if (!bots.containsKey(botId)) {
                throw new Failure(404, "bot not found: " + botId);
            } else if (route.equals("GET info")) {
                data = map("bot_id", botId, "name", bots.get(botId));
            } else if (route.matches("POST chat(/stream)?")) {
                Map<String, Object> conversation = conversationId != null ? find(conversationId)
                        : map("id", "conv-" + ++clock, "name", params.get("query"), "created_at", clock,
                                "user_id", params.get("user_id"));
                conversations.put(conversation.get("id"), conversation);
                conversation.put("updated_at", ++clock);
                Map<String, Object> chat = map("id", "chat-" + clock, "conversation_id", conversation.get("id"),
                        "query", params.get("query"), "answer", "You said: " + params.get("query"),
                        "created_at", clock, "status", "completed");
                chats.add(chat);
                data = chat;
                if (route.endsWith("stream")) { // the answer a word a data: line, then message_end
                    String events = "";
                    for (String word : ((String) chat.get("answer")).split("(?= )")) {
                        events += "data: " + mapper.writeValueAsString(map("event", "message", "conversation_id",
                                conversation.get("id"), "answer", word)) + "\n\n";
                    }
                    data = events + "data: " + mapper.writeValueAsString(map("event", "message_end",
                            "conversation_id", conversation.get("id"))) + "\n";
                }
            } else if (route.equals("POST conversations")) {
                String sortBy = (String) Optional.ofNullable(params.get("sort_by")).orElse("-updated_at");
                Comparator<Map<String, Object>> order = Comparator.comparing(c -> (Long) c.get(sortBy.replace("-", "")));
                data = map("data", conversations.values().stream()
                        .filter(c -> c.get("user_id").equals(params.get("user_id")))
                        .sorted(sortBy.startsWith("-") ? order.reversed() : order).collect(Collectors.toList()));
            } else if (route.matches("DELETE conversations/[^/]+")) {
                conversations.remove(find(conversationId).get("id"));
                chats.removeIf(chat -> chat.get("conversation_id").equals(conversationId));
            } else if (route.matches("GET conversations/[^/]+/chats/[^/]+(/messages)?")) {
                find(conversationId);
                Map<String, Object> chat = chats.stream()
                        .filter(c -> c.get("id").equals(path[7]) && c.get("conversation_id").equals(conversationId)).findFirst()
                        .orElseThrow(() -> new Failure(4002, "chat not found: " + path[7]));
                data = path.length > 8 ? Arrays.asList(map("role", "user", "content", chat.get("query")),
                        map("role", "assistant", "content", chat.get("answer"))) : chat;
            } else if (route.equals("POST messages")) {
                find(conversationId);
                data = map("data", chats.stream().filter(c -> c.get("conversation_id").equals(conversationId))
                        .collect(Collectors.toList()));
            }
            answer = data instanceof String ? data : map("code", 0, "msg", "success", "data", data);
        } catch (Failure failure) {
            status = failure.code < 1000 ? failure.code : 200;
            answer = map("code", failure.code, "msg", failure.getMessage());
        }
        byte[] bytes = (answer instanceof String ? (String) answer : mapper.writeValueAsString(answer)).getBytes("UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> find(Object conversationId) {
        return Optional.ofNullable(conversations.get(conversationId)).orElseThrow(() -> new Failure(4001, "conversation not found: " + conversationId));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** args: the port, then the bots as id=name */
    public static void main(String[] args) throws IOException {
        new MarsStubServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
    }
}
