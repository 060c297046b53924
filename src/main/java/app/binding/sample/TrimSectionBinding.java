/*
 * Binds five text values of the trim section; each setter passes its fixed index, 0 to 4, to
 * SectionBinding.set, which stores the value and requests a rebind.
 */
package app.binding.sample;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout_sample_trim: amount of usage, colour, composition, supplier, trim. */
public class TrimSectionBinding extends SectionBinding {
    public TrimSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, one per setter.
        super(bindingComponent, root, 5);
    }

    public void setAmountOfUsage(String amountOfUsage) { set(0, amountOfUsage); }

    public void setColor(String color) { set(1, color); }

    public void setComposition(String composition) { set(2, composition); }

    public void setSupplier(String supplier) { set(3, supplier); }

    public void setTrim(String trim) { set(4, trim); }
}
