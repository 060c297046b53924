// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package e.a.a.a.p.c;

/**
 * Stand-in for the Fabric runtime's task priorities (not served as a library here).
 */
public enum f_2 {
    LOW, NORMAL, HIGH
}
