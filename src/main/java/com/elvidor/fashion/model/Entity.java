/*
 * Holds one album or photo record and passes it between Android components as a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two methods
 * must change together. CREATOR lets the platform rebuild single instances and arrays of them.
 * Member ids are the only mutable state; they travel as a generic array that is copied back into
 * an Integer[] when read.
 */
package com.elvidor.fashion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class Entity implements Parcelable {
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_PHOTO = "photo";

    public final int id;
    public final String description;
    public final String title;
    public final String type;
    public final long updated;
    public final String thumbUrl;
    public final String resizeUrl;
    public final String fileUrl;
    public final String albumCover;
    /**
     * Not final, unlike the other fields; a null array goes through a parcel and comes back as
     * null.
     */
    public Integer[] mMemberIds;

    public Entity(int id, String description, String title, String type, long updated,
                  String thumbUrl, String resizeUrl, String fileUrl, String albumCover) {
        this.id = id;
        this.description = description;
        this.title = title;
        this.type = type;
        this.updated = updated;
        this.thumbUrl = thumbUrl;
        this.resizeUrl = resizeUrl;
        this.fileUrl = fileUrl;
        this.albumCover = albumCover;
    }

    public Entity(Parcel in) {
        id = in.readInt();
        description = in.readString();
        title = in.readString();
        type = in.readString();
        updated = in.readLong();
        thumbUrl = in.readString();
        resizeUrl = in.readString();
        fileUrl = in.readString();
        albumCover = in.readString();
        // Parcel.readArray always returns an Object[], so copy it into an Integer[]
        Object[] memberIds = in.readArray(ClassLoader.getSystemClassLoader());
        mMemberIds = memberIds != null ? Arrays.copyOf(memberIds, memberIds.length, Integer[].class) : null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public Integer[] getMemberIds() {
        return mMemberIds;
    }

    public void setMemberIds(Integer[] memberIds) {
        this.mMemberIds = memberIds;
    }

    @Override
    public String toString() {
        // For example, id 5, title "Coats" and members [1, 2] give "Entity 5: Coats", then a new
        // line, then "Members: [1, 2]"; null members print as "null".
        return String.format("Entity %d: %s\nMembers: %s", id, title,
                Arrays.toString(mMemberIds));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeLong(updated);
        dest.writeString(thumbUrl);
        dest.writeString(resizeUrl);
        dest.writeString(fileUrl);
        dest.writeString(albumCover);
        dest.writeArray(mMemberIds);
    }

    public static final Creator<Entity> CREATOR = new Creator<Entity>() {
        @Override
        public Entity createFromParcel(Parcel in) {
            return new Entity(in);
        }

        @Override
        public Entity[] newArray(int size) {
            return new Entity[size];
        }
    };
}
