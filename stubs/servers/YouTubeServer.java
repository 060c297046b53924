// Stand-in for a server that can't be reached from here, for the tests and the start: see README.md, "Stand-ins in stubs/".
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the YouTube Data API v3: youtube/v3/playlistItems (a playlist's items page by page,
 * with nextPageToken while more remain) and youtube/v3/videos (the videos of a comma-separated id
 * list, with title, thumbnails and ISO 8601 duration), from youtube.json; thumbnails/id are
 * placeholder images. A request without a key is refused with 403.
 */
public class YouTubeServer extends StubServer {
    public final Map<String, JsonArray> playlists = new HashMap<>();
    public final Map<String, JsonObject> videos = new HashMap<>();

    public YouTubeServer() throws IOException {
        JsonObject data = data("youtube.json", JsonObject.class);
        for (Map.Entry<String, JsonElement> playlist : data.getAsJsonObject("playlists").entrySet()) {
            playlists.put(playlist.getKey(), playlist.getValue().getAsJsonArray());
        }
        for (JsonElement video : data.getAsJsonArray("videos")) {
            videos.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
        }
    }

    @Override
    protected void handle(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("/thumbnails/")) {
            sendImage(exchange, path, 480, 360);
        } else if (query.getOrDefault("key", "").isEmpty()) {
            sendJson(exchange, 403, error(403, "The request is missing a valid API key."));
        } else if (path.equals("/youtube/v3/playlistItems") && playlists.containsKey(query.get("playlistId"))) {
            JsonArray ids = playlists.get(query.get("playlistId"));
            int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
            // The page token is the decimal index of the next item, where YouTube's tokens are
            // opaque strings; maxResults is not held to YouTube's range of 0 to 50.
            String token = query.getOrDefault("pageToken", "");
            int start = token.isEmpty() ? 0 : Integer.parseInt(token);
            JsonArray items = new JsonArray();
            for (int i = start; i < Math.min(start + max, ids.size()); i++) {
                JsonObject details = new JsonObject();
                details.add("videoId", ids.get(i));
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#playlistItem");
                item.add("contentDetails", details);
                items.add(item);
            }
            JsonObject page = new JsonObject();
            page.add("items", items);
            if (start + max < ids.size()) {
                page.addProperty("nextPageToken", String.valueOf(start + max));
            }
            sendJson(exchange, 200, page);
        } else if (path.equals("/youtube/v3/videos")) {
            List<String> ids = Arrays.asList(query.getOrDefault("id", "").split(","));
            if (ids.size() > 50) {
                sendJson(exchange, 400, error(400, "No more than 50 ids."));
                return;
            }
            JsonArray items = new JsonArray();
            for (String id : ids) {
                if (videos.containsKey(id)) {
                    items.add(video(id));
                }
            }
            JsonObject page = new JsonObject();
            page.add("items", items);
            sendJson(exchange, 200, page);
        } else {
            sendJson(exchange, 404, error(404, "Not found."));
        }
    }

    /**
     * A video has only its title, its high thumbnail and its duration, fewer fields than YouTube
     * returns.
     */
    private JsonObject video(String id) {
        JsonObject high = new JsonObject();
        high.addProperty("url", root() + "thumbnails/" + id);
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("high", high);
        JsonObject snippet = new JsonObject();
        snippet.add("title", videos.get(id).get("title"));
        snippet.add("thumbnails", thumbnails);
        JsonObject details = new JsonObject();
        details.add("duration", videos.get(id).get("duration"));
        JsonObject video = new JsonObject();
        video.addProperty("id", id);
        video.add("snippet", snippet);
        video.add("contentDetails", details);
        return video;
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("error", body);
        return error;
    }
}
