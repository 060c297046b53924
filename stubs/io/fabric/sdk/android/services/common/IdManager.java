// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android.services.common;

/**
 * Stand-in for the Fabric runtime's id manager (not served as a library here); a kit keeps the one
 * it is handed.
 */
public class IdManager {
}
