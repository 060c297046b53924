package app.api;

import android.net.Uri;

import com.elvidor.fashion.App;
import com.elvidor.fashion.model.Entity;
import com.elvidor.fashion.model.Node;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.json.JsonConnection;

/**
 * The Gallery3 REST API: rest/item/id answers one node (the entity and its members' item URLs),
 * rest/items?urls=[...] the nodes of several items.
 */
public class EntityApi {
    public static final String DEFAULT_URL = "http://gallery.example/gallery3/index.php";

    /** The gallery's address: the system property gallery.url, or the gallery that the app names. */
    public static String baseUrl() {
        return System.getProperty("gallery.url", DEFAULT_URL);
    }

    public static Entity fetchEntity(int id) throws IOException {
        Node node = get(baseUrl() + "/rest/item/" + id, Node.class);
        return toEntity(node);
    }

    /** The entities of the ids in the asked order, those of the type only when a type is given. */
    public static Entity[] fetchEntities(Integer[] ids, String type) throws IOException {
        StringBuilder urls = new StringBuilder("[");
        for (int i = 0; i < ids.length; i++) {
            urls.append(i > 0 ? "," : "").append('"').append(baseUrl()).append("/rest/item/").append(ids[i]).append('"');
        }
        Uri.Builder uri = Uri.parse(baseUrl() + "/rest/items").buildUpon()
                .appendQueryParameter("urls", urls.append(']').toString());
        if (type != null) {
            uri.appendQueryParameter("type", type);
        }
        Node[] nodes = get(uri.build().toString(), Node[].class);
        Map<Integer, Entity> byId = new HashMap<>();
        for (Node node : nodes) {
            Entity entity = toEntity(node);
            byId.put(entity.id, entity);
        }
        List<Entity> entities = new ArrayList<>();
        for (Integer id : ids) {
            if (byId.containsKey(id)) {
                entities.add(byId.get(id));
            }
        }
        return entities.toArray(new Entity[entities.size()]);
    }

    /** Member ids are the last path segment of the members' item URLs. */
    public static Entity toEntity(Node node) {
        if (node.members != null) {
            Integer[] memberIds = new Integer[node.members.length];
            for (int i = 0; i < memberIds.length; i++) {
                memberIds[i] = Integer.valueOf(Uri.parse(node.members[i]).getLastPathSegment());
            }
            node.entity.setMemberIds(memberIds);
        }
        return node.entity;
    }

    private static <T> T get(String url, Type type) throws IOException {
        JsonConnection connection = JsonConnection.openConnection(url, false);
        try {
            return App.getGson().fromJson(connection.getReader(), type);
        } finally {
            connection.connection.disconnect();
        }
    }
}
