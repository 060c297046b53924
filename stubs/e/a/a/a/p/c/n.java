// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package e.a.a.a.p.c;

/**
 * Stand-in for the Fabric runtime's unmet-dependency exception (not served as a library here).
 */
public class n extends RuntimeException {
    public n(String message) {
        super(message);
    }
}
