package app.gallery;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.elvidor.fashion.App;
import com.elvidor.fashion.model.Entity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

/** caches entities without any further sugar. */
public class EntityCache {
	public HashMap<Integer, Entity> entities = new HashMap<Integer, Entity>();

	/** Load cache data from file
	@param file */
	public void load(File file) throws IOException {
		final JsonReader in = new JsonReader(new BufferedReader(new FileReader(file)));
		try {
			// Replaces the whole map with the file's contents rather than merging.
			entities = (HashMap) App.getGson().fromJson(in, new TypeToken<HashMap<Integer, Entity>>() {}.getType());
		} finally {
			in.close();
		}
	}

	/** Save cache data to file
	@param file */
	public void save(File file) throws IOException {
		final JsonWriter out = new JsonWriter(new BufferedWriter(new FileWriter(file)));
		try {
			App.getGson().toJson(entities, new TypeToken<HashMap<Integer, Entity>>() {}.getType(), out);
		} finally {
			out.close();
		}
	}

	/** Caches entity data for later usage.
	@param entity needs to be cached
	@return true if entity was inserted to cache (new or more recent version), false otherwise */
	public boolean put(Entity entity) {
		//check out cached version of entity
		Entity ent = get(entity.id);
		// An equal updated value also counts as not newer, so putting the same version again
		// changes nothing.
		boolean ret = false; //don't insert older version of entity
		if (ent == null) {
			ret = true;
		} else if (entity.updated > ent.updated) {
			ret = true;
			//remove the old version together with all its descendants
			int entityId = entity.id;
			Entity entityInCh = entities.get(entityId);
			//remove old version
			entities.remove(entityId);
			// Descendants come from the old cached version's member ids, not the new entity's.
			// Each is removed when first reached, so a member list that loops back still ends.
			// Uncached ids are skipped and their children are not visited.
			Integer[] childIds = entityInCh.getMemberIds();
			if (childIds != null) {
				LinkedList<Integer> members = new LinkedList<Integer>();
				Collections.addAll(members, childIds);
				while (!members.isEmpty()) {
					entityId = members.poll();
					//check out child entity
					entityInCh = entities.get(entityId);
					if (entityInCh != null) {
						entities.remove(entityId); //remove from cache
						childIds = entityInCh.getMemberIds();
						if (childIds != null) {
							//add children down the tree
							Collections.addAll(members, childIds);
						}
					}
				}
			}
		}

		if (ret) {
			// The new entity's members are not cached here; they must be put separately.
			entities.put(entity.id, entity);
		}
		return ret;
	}
	
	/** Search database of cached Entity's
	@param id Entity id to search
	@return Null if not found, most recent entity if found one */
	public Entity get(int id) {
		return entities.get(id);
	}

	/** Caches array of entities, see: put()
	@param entitiesArr entities that need to be cached
	@return true if any entity was inserted to cache (new or more recent version), false otherwise */
	public boolean putAll(Entity [] entitiesArr) {
		boolean ret = false;
		// Every entity is put, even after one has already succeeded.
		for (Entity entity : entitiesArr) {
			if (put(entity)) {
				ret = true;
			}
		}
		return ret;
	}

	/** Search database of cached Entity's
	@param memberIds Entity id's to search
	@param name Type of entities to search (optional). null to disable feature
	@return Zero size array if not found, otherwise array of most recent versions */
	public Entity [] find(Integer[] memberIds, String name) {
		if (memberIds == null) {
			return new Entity[]{};
		}
		ArrayList<Entity> entries = new ArrayList<Entity>();
			
		// The result follows the order of memberIds. Ids missing from the cache or of another type
		// are skipped, and a duplicate id appears twice.
		for (int id: memberIds) {
			Entity entry = entities.get(id);

			if (entry != null) {
				if (name == null || name.equals(entry.type)) {
					entries.add(entry);
				}
			}
		}
		return entries.toArray(new Entity[entries.size()]);
	}
}
