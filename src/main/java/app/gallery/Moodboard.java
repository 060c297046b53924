package app.gallery;

import com.elvidor.fashion.App;
import com.elvidor.fashion.model.Entity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Moodboard with set of entities */
public class Moodboard {
	public Entity entity;
	/**
	 * A set, so adding the same id twice has no effect.
	 */
	public Set<Integer> memberIds = new HashSet<Integer>();

	/** Stores the current member ids into the moodboard entity and writes it straight into the cache */
	public final void save() {
		Integer[] members = new Integer[memberIds.size()];
		entity.setMemberIds(memberIds.toArray(members));
		EntityCache storage = App.getDataStorage();
		// This goes straight into the map, skipping put's newer-timestamp check, so the saved
		// entity always replaces the cached one.
		storage.entities.put(entity.id, entity);
	}

	/** Loads the moodboard entity from the cache, creating an empty one if missing */
	public void load() {
		EntityCache storage = App.getDataStorage();
		// Id -1 is reserved for the moodboard.
		entity = storage.get(-1);
		if (entity == null) {
			//initialize moodboard
			entity = new Entity(-1, "Moodboard is stored here", "Moodboard", "album", 0L,
					null, null, null, null);
			entity.setMemberIds(new Integer [] {});
			App.getDataStorage().put(entity);
		} else if (entity.getMemberIds() != null) {
			// Adds to memberIds without clearing it first.
			Collections.addAll(memberIds, entity.getMemberIds());
		}
	}
}
