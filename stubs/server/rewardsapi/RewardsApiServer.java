/*
 * Stand-in for the rewards API server, which can't be had here. It answers the app's calls
 * (com.elranor.tecmark.api.RewardsApi) from a data file of client branding, programs (known by
 * code and by program token) with their advertisements, and members (known by user token), and
 * refuses an unknown client, code or token with a message. Image paths in the data file are
 * relative to the file's folder; the server serves them and hands out their full URLs.
 */
package rewardsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers the app's HTTP calls for client branding, program branding, advertisements, program info
 * and member info from one JSON object read once at construction. Every request goes through
 * handle, which picks a branch by path and looks up programs by code or by the Program-Token
 * header, and members by the User-Token header. A failed lookup throws Refusal, which handle turns
 * into a {"message": ...} body sent with the refusal's status. Relative image paths are rewritten
 * into full URLs built from url(), and the /images/ branch then serves those files.
 */
public class RewardsApiServer {
    /**
     * The parsed data file. Responses that need changes are built on deep copies, so this object
     * stays as it was read.
     */
    private final JsonObject data;
    private final Path folder;
    private final HttpServer server;

    /**
     * Serves the data file on this machine's loopback address; port 0 takes a free port.
     */
    public RewardsApiServer(Path dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        // toAbsolutePath comes first because a bare relative name such as "data.json" has no
        // parent and would give null here.
        folder = dataFile.toAbsolutePath().getParent();
        // Binding to the loopback address keeps the server reachable only from this machine. A
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single "/" context sends every path to handle.
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        // The port is read back from the bound address, so with port 0 this reports the free port
        // that was actually taken.
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // An absent header gives null, which matches no stored token, so a program lookup then
        // refuses with 401.
        String programToken = exchange.getRequestHeaders().getFirst("Program-Token");
        try {
            if (path.startsWith("/images/")) {
                // For "/images/a.png" this resolves "images/a.png" under the data folder.
                // normalize folds "." and ".." segments first, so a path that climbs out of the
                // folder fails the startsWith check and gets a 404.
                Path image = folder.resolve(path.substring(1)).normalize();
                if (!image.startsWith(folder) || !Files.isRegularFile(image)) {
                    throw new Refusal(404, "No image " + path);
                }
                // Every image is sent as image/png, whatever its file extension.
                send(exchange, 200, "image/png", Files.readAllBytes(image));
            } else if (path.matches("/clients/[^/]+/branding")) {
                // "/clients/abc/branding" splits into "", "clients", "abc" and "branding", so
                // index 2 holds the client id.
                String clientId = path.split("/")[2];
                JsonObject clients = data.getAsJsonObject("clients");
                if (!clients.has(clientId)) {
                    throw new Refusal(404, "Unknown client " + clientId);
                }
                sendJson(exchange, 200, clients.get(clientId));
            } else if (path.equals("/program/branding")) {
                sendJson(exchange, 200, programWithToken(programToken).get("branding"));
            } else if (path.equals("/program/advertisements")) {
                // The copy lets resolveImage rewrite imageUrl without changing the stored
                // advertisements.
                JsonArray advertisements = programWithToken(programToken).getAsJsonArray("advertisements").deepCopy();
                for (JsonElement advertisement : advertisements) {
                    resolveImage(advertisement.getAsJsonObject(), "imageUrl");
                }
                sendJson(exchange, 200, advertisements);
            } else if (path.startsWith("/programs/")) {
                // Everything after the prefix becomes the code, slashes included, so
                // "/programs/a/b" looks up "a/b".
                String code = path.substring("/programs/".length());
                JsonObject program = programWhere("programCode", code, 404, "Unknown program " + code);
                JsonObject info = new JsonObject();
                // Only these four keys are copied into a new object, so the rest of the stored
                // program, such as its token, is not sent.
                for (String key : new String[]{"programCode", "programName", "programImage", "isPointsBased"}) {
                    info.add(key, program.get(key));
                }
                resolveImage(info, "programImage");
                sendJson(exchange, 200, info);
            } else if (path.equals("/member")) {
                sendJson(exchange, 200, member(exchange.getRequestHeaders().getFirst("User-Token"), programToken));
            } else {
                throw new Refusal(404, "No such call: " + path);
            }
        } catch (Refusal refusal) {
            JsonObject message = new JsonObject();
            message.addProperty("message", refusal.getMessage());
            sendJson(exchange, refusal.status, message);
        }
    }

    /**
     * The member's info with the program's code and branding.
     */
    private JsonObject member(String userToken, String programToken) {
        for (JsonElement element : data.getAsJsonArray("members")) {
            JsonObject member = element.getAsJsonObject();
            // The first member whose user token matches decides the result. If that member's
            // program token differs, the call is refused at once and the search goes no further.
            if (member.get("userAccessToken").getAsString().equals(userToken)) {
                if (!member.get("programAccessToken").getAsString().equals(programToken)) {
                    throw new Refusal(401, "The member is not in that program");
                }
                JsonObject program = programWithToken(programToken);
                JsonObject info = member.getAsJsonObject("info").deepCopy();
                info.add("programCode", program.get("programCode"));
                // Branding keys are added last, so they overwrite same-named keys in the copied
                // member info, programCode included.
                for (String key : program.getAsJsonObject("branding").keySet()) {
                    info.add(key, program.getAsJsonObject("branding").get(key));
                }
                return info;
            }
        }
        throw new Refusal(401, "Unknown member token");
    }

    private JsonObject programWithToken(String programToken) {
        return programWhere("programAccessToken", programToken, 401, "Unknown program token");
    }

    /**
     * A linear search where the first match wins. The caller chooses the refusal: 404 for an
     * unknown program code, 401 for an unknown token.
     */
    private JsonObject programWhere(String key, String value, int status, String refusal) {
        for (JsonElement program : data.getAsJsonArray("programs")) {
            if (program.getAsJsonObject().get(key).getAsString().equals(value)) {
                return program.getAsJsonObject();
            }
        }
        throw new Refusal(status, refusal);
    }

    private void resolveImage(JsonObject object, String key) {
        // Values already containing "://" are left alone. "images/ad.png" becomes url() +
        // "images/ad.png", a URL the /images/ branch serves.
        if (object.has(key) && !object.get(key).getAsString().contains("://")) {
            object.addProperty(key, url() + object.get(key).getAsString());
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The body length is sent up front as the content length. Closing the body stream
        // afterwards completes the exchange.
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Unchecked, so the lookup helpers can throw it without declaring it. status carries the HTTP
     * code for handle.
     */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
