package com.elvidor.fashion.model;

/**
 * Minimized model contains entity and array of its members
 */
public class Node {
    public final Entity entity;
    public final String[] members;

    /**
     * Keeps the given array itself; null is accepted.
     */
    public Node(Entity entity, String[] members) {
        this.entity = entity;
        this.members = members;
    }
}
