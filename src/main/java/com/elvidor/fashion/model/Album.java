package com.elvidor.fashion.model;

/**
 * Single node container with internal members
 */
public class Album {
    /**
     * Stores the given array itself; later changes to it show here.
     */
    public final Entity entity;
    public final Entity[] contents;

    public Album(Entity entity, Entity[] contents) {
        this.entity = entity;
        this.contents = contents;
    }
}
