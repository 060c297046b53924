// Stand-in for the Fabric runtime around the kit classes (not served here): see README.md, "Stand-ins in stubs/".
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the Fabric runtime's kit context (not served as a library here): the app's context,
 * wrapped for one kit under its name and its own data path.
 */
public class FabricContext extends ContextWrapper {
    public final String componentName;
    public final String componentPath;

    public FabricContext(Context base, String componentName, String componentPath) {
        super(base);
        this.componentName = componentName;
        this.componentPath = componentPath;
    }
}
