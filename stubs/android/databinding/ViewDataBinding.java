// Stand-in for the data binding runtime (not served here): see README.md, "Stand-ins in stubs/".
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (not served as a library here), with the
 * members the app's bindings use, down to mapBindings, which maps a layout's views to binding
 * slots.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    public ViewDataBinding mContainingBinding;
    private boolean pendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** An included binding asks its container; the outermost one runs a pass on the main thread. */
    public void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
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
                executePendingBindings();
            }
        });
    }

    /** No property observers are registered on these bindings, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /** Included layouts under a slot: their layout names, their slots and their layout ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    /**
     * Puts each view in its slot: a "binding_N" tag (or the root's "layout/name_N" tag) gives slot
     * N, an id listed in viewsWithIds gives its slot, and a child whose tag is "layout/name_0"
     * under a slot with included layouts becomes the binding of the next unused include of that
     * name.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                       IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void map(DataBindingComponent component, View view, Object[] bindings,
                            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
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
        String[] names = includes != null && index >= 0 ? includes.layouts[index] : null;
        boolean[] used = names != null ? new boolean[names.length] : null;
        ViewGroup group = (ViewGroup) view;
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            int include = names != null ? nextInclude(names, used, child.getTag()) : -1;
            if (include >= 0) {
                used[include] = true;
                bindings[includes.indexes[index][include]] = DataBinderMapper.getDataBinder(
                        component, child, includes.layoutIds[index][include]);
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
