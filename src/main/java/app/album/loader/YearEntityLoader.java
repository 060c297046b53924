/*
 * Picks, from the members of entity 1, those whose titles begin with a four-digit year. It returns
 * copies titled with just that year, sorted newest first. It reuses EntityLoader's cached loading
 * and reports any exception as a failure result.
 */
package app.album.loader;

import android.content.Context;

import app.imageloader.LoadResult;

import com.elvidor.fashion.model.Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YearEntityLoader extends EntityLoader{
    public YearEntityLoader(Context context) {
        super(context, 1);
    }

    @Override
    public LoadResult<Entity[]> loadInBackground() {
        try {
            Entity entity = loadEntity(this.entityId);
            Entity[] entities = loadEntities(entity.getMemberIds());
            Matcher yearMatcher;
            // Up to four entities whose title starts with a year, titled by that year, newest first
            ArrayList<Entity> yearEntities = new ArrayList<Entity>(4);
            for(Entity e : entities) {
                yearMatcher = yearPattern.matcher(e.title);
                // The size check runs before sorting, so the four kept are the first matches in
                // member order, not necessarily the four latest years.
                if(yearEntities.size() < 4 && yearMatcher.matches()) {
                    // Group 1 is the leading four digits, so a title like "2015 Spring" becomes
                    // "2015".
                    String title = yearMatcher.group(1);
                    Entity yEntity = new Entity(e.id, e.description, title, e.type, e.updated, e.thumbUrl,
                            e.resizeUrl, e.fileUrl, e.albumCover);
                    yearEntities.add(yEntity);
                }
            }
            Collections.sort(yearEntities, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    // Subtracting lhs from rhs sorts in descending order, so 2016 comes before
                    // 2015; parsing works because each copied title is exactly four digits.
                    return Integer.parseInt(((Entity)rhs).title) - Integer.parseInt(((Entity)lhs).title);
                }
            });

            return LoadResult.success(yearEntities.toArray(new Entity[yearEntities.size()]));
        } catch (Exception e) {
            e.printStackTrace();
            return LoadResult.failure(e);
        }
    }

    public static final Pattern yearPattern = Pattern.compile("^(\\d{4}).*");
}
