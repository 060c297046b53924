// Stand-in for the data binding runtime (not served here): see README.md, "Stand-ins in stubs/".
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (not served as a library here), under the
 * short names the app's bindings use: d root view, i containing binding, a() execute bindings, b()
 * execute pending, d() pending?, e() invalidate all, f() request rebind, a(int) property changed,
 * c_2 included layouts and a(...) the mapping of a layout's views to binding slots.
 */
public abstract class ViewDataBinding {
    public final View d;
    public ViewDataBinding i;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.d = root;
    }

    public abstract void a();

    public abstract boolean d();

    public abstract void e();

    public void b() {
        if (d()) {
            a();
        }
    }

    /** An included binding asks its container; the outermost one runs a pass on the main thread. */
    public void f() {
        if (i != null) {
            i.f();
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewDataBinding.this) {
                    pendingRebind = false;
                }
                b();
            }
        });
    }

    /** No property observers are registered on these bindings, so there is nobody to tell. */
    public void a(int fieldId) {
    }

    /** Included layouts under a slot: their layout names, their slots and their layout ids. */
    public static class c_2 {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;

        public c_2(int bindingCount) {
            a = new String[bindingCount][];
            b = new int[bindingCount][];
            c = new int[bindingCount][];
        }
    }

    /**
     * Puts each view in its slot: a "binding_N" tag (or the root's "layout/name_N" tag) gives slot
     * N, an id listed in viewsWithIds gives its slot, and a child whose tag is "layout/name_0"
     * under a slot with included layouts becomes the binding of the next unused include of that
     * name.
     */
    public static Object[] a(DataBindingComponent bindingComponent, View root, int numBindings,
                             c_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings, c_2 includes,
                            SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String name = (String) tag;
            if (name.startsWith("binding_") || (isRoot && name.startsWith("layout/"))) {
                index = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
            }
        }
        if (index < 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        String[] names = includes != null && index >= 0 ? includes.a[index] : null;
        boolean[] used = names != null ? new boolean[names.length] : null;
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = names != null ? nextInclude(names, used, child.getTag()) : -1;
            if (include >= 0) {
                used[include] = true;
                bindings[includes.b[index][include]] =
                        DataBinderMapper.getDataBinder(component, child, includes.c[index][include]);
            } else {
                map(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int nextInclude(String[] names, boolean[] used, Object tag) {
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return -1;
        }
        String name = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        for (int k = 0; k < names.length; k++) {
            if (!used[k] && names[k].equals(name)) {
                return k;
            }
        }
        return -1;
    }
}
