/*
 * Holds one text value per view of an included section and copies all of them into their views on
 * each binding pass. Setters store a value and set the dirty flag, which executeBindings clears;
 * the flag is read and written under the instance lock.
 */
package app.binding.sample;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.elvidor.fashion.R;

/**
 * Binding of one included section layout: its value views carry the tags binding_1 to binding_N,
 * in the order of the section's setters, and a pass writes the values set since the last one.
 */
public abstract class SectionBinding extends ViewDataBinding {
    public final TextView[] views;
    public final String[] values;
    public boolean dirty;

    public SectionBinding(DataBindingComponent bindingComponent, View root, int valueCount) {
        super(bindingComponent, root, 0);
        // Asks for valueCount + 1 slots and reads the views from slot 1 on, so value index 0 goes
        // to bindings[1]; with 4 values the views come from slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, valueCount + 1, null, null);
        views = new TextView[valueCount];
        values = new String[valueCount];
        for (int index = 0; index < valueCount; index++) {
            views[index] = (TextView) bindings[index + 1];
            views[index].setTag(null);
        }
        root.setTag(null);
        // Stores this binding under R.id.dataBinding so the root view leads back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void set(int index, String value) {
        values[index] = value;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the copy, so a set made during the loop marks the binding
            // dirty again and gets another pass.
            dirty = false;
        }
        for (int index = 0; index < views.length; index++) {
            TextViewBindingAdapter.setText(views[index], values[index]);
        }
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }
}
