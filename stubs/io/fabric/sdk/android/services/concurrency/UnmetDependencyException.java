// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android.services.concurrency;

/**
 * Stand-in for the Fabric runtime's unmet-dependency exception (not served as a library here).
 */
public class UnmetDependencyException extends RuntimeException {
    public UnmetDependencyException(String message) {
        super(message);
    }
}
