// Stand-in for the data binding runtime (not served here): see README.md, "Stand-ins in stubs/".
package android.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (not served as a library here).
 * The app's bindings take it and hand it on; no binding adapter of its own is needed.
 */
public interface DataBindingComponent {
}
