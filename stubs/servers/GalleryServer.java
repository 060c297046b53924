// Stand-in for a server that can't be reached from here, for the tests and the start: see README.md, "Stand-ins in stubs/".
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Gallery3 server's REST API: rest/item/id (the item's entity and its members' item
 * URLs), rest/items?urls=[...]&amp;type= (those items in the asked order, of the type when given),
 * rest/data/id?size=thumb|resize|full (a placeholder image). Items come from gallery.json; an
 * unknown id answers 404.
 */
public class GalleryServer extends StubServer {
    private static final Pattern ITEM = Pattern.compile(".*/rest/item/(-?\\d+)");
    private static final Pattern DATA = Pattern.compile(".*/rest/data/(-?\\d+)");
    /** The items by id, as in the data file; a test may change one (its "updated", say). */
    public final Map<Integer, JsonObject> items = new LinkedHashMap<>();

    public GalleryServer() throws IOException {
        for (JsonElement item : data("gallery.json", JsonArray.class)) {
            items.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        }
    }

    /** The gallery's address, as the app's setting gallery.url takes it. */
    public String url() {
        return root() + "gallery3/index.php";
    }

    @Override
    protected void handle(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        Matcher item = ITEM.matcher(path);
        Matcher data = DATA.matcher(path);
        if (item.matches() && items.containsKey(Integer.valueOf(item.group(1)))) {
            sendJson(exchange, 200, node(Integer.parseInt(item.group(1))));
        } else if (path.endsWith("/rest/items") && query.containsKey("urls")) {
            JsonArray nodes = new JsonArray();
            for (JsonElement url : JsonParser.parseString(query.get("urls")).getAsJsonArray()) {
                Matcher asked = ITEM.matcher(url.getAsString());
                JsonObject found = asked.matches() ? items.get(Integer.valueOf(asked.group(1))) : null;
                String type = query.get("type");
                if (found != null && (type == null || type.equals(found.get("type").getAsString()))) {
                    nodes.add(node(found.get("id").getAsInt()));
                }
            }
            sendJson(exchange, 200, nodes);
        } else if (data.matches() && items.containsKey(Integer.valueOf(data.group(1)))) {
            String size = query.getOrDefault("size", "full");
            int width = size.equals("thumb") ? 200 : size.equals("resize") ? 640 : 1280;
            sendImage(exchange, data.group(1), width, width * 3 / 4);
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private JsonObject node(int id) {
        JsonObject item = items.get(id);
        String type = item.get("type").getAsString();
        JsonObject entity = new JsonObject();
        entity.addProperty("id", id);
        entity.addProperty("title", item.get("title").getAsString());
        entity.addProperty("description", item.has("description") ? item.get("description").getAsString() : "");
        entity.addProperty("type", type);
        entity.addProperty("updated", item.has("updated") ? item.get("updated").getAsLong() : 1L);
        int imageId = type.equals("photo") ? id : item.has("album_cover") ? item.get("album_cover").getAsInt() : 0;
        if (imageId != 0) {
            entity.addProperty("thumb_url", url() + "/rest/data/" + imageId + "?size=thumb");
            entity.addProperty("resize_url", url() + "/rest/data/" + imageId + "?size=resize");
            entity.addProperty("file_url", url() + "/rest/data/" + imageId + "?size=full");
        }
        if (type.equals("album") && imageId != 0) {
            entity.addProperty("album_cover", url() + "/rest/item/" + imageId);
        }
        JsonObject node = new JsonObject();
        node.addProperty("url", url() + "/rest/item/" + id);
        node.add("entity", entity);
        if (item.has("members")) {
            JsonArray members = new JsonArray();
            for (JsonElement member : item.getAsJsonArray("members")) {
                members.add(url() + "/rest/item/" + member.getAsInt());
            }
            node.add("members", members);
        }
        return node;
    }
}
