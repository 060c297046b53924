// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric runtime's initialization callback (not served as a library here); a kit
 * keeps the one it is handed.
 */
public interface InitializationCallback<T> {
}
