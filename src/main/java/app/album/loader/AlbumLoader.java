/*
 * Builds albums for one parent entity in the background. It loads the parent, then its members,
 * then each member's own members, and wraps each member together with its children in an Album.
 * Loading goes through EntityLoader's cache-or-fetch helpers, and an I/O failure comes back as a
 * failure result instead of being thrown.
 */
package app.album.loader;

import android.content.Context;

import app.imageloader.AsyncResultLoader;
import app.imageloader.LoadResult;

import com.elvidor.fashion.model.Album;
import com.elvidor.fashion.model.Entity;

import java.io.IOException;

public class AlbumLoader extends AsyncResultLoader<LoadResult<Album[]>> {
    /**
     * Derived from the class name, so every instance of this loader shares the same id.
     */
    public static final int loaderId = AlbumLoader.class.getName().hashCode();
    public int albumId;

    public AlbumLoader(Context context, int albumId) {
        super(context);
        this.albumId = albumId;
    }

    @Override
    public LoadResult<Album[]> loadInBackground() {
        try {
            Entity entity = EntityLoader.loadEntity(albumId);

            // A parent with no member list yields an empty array rather than a failure.
            if (entity.getMemberIds() == null) {
                return LoadResult.success(new Album[0]);
            }

            Entity[] entities = EntityLoader.loadEntities(entity.getMemberIds());

            Album[] results = new Album[entities.length];
            for (int i = 0; i < entities.length; i++) {
                Entity member = entities[i];
                Entity[] memberMembers = null;
                if (member.getMemberIds() != null) {
                    memberMembers = EntityLoader.loadEntities(member.getMemberIds());
                }
                results[i] = new Album(member, memberMembers);
            }

            return LoadResult.success(results);
        } catch (IOException e) {
            e.printStackTrace();
            return LoadResult.failure(e);
        }
    }
}
