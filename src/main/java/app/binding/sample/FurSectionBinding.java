/*
 * Binds six text values of the fur section: each setter stores its value at a fixed index through
 * SectionBinding.set, which marks the binding dirty and asks for a rebind.
 */
package app.binding.sample;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout_sample_fur: amount of usage, colour, fur type, quality, size, stock number. */
public class FurSectionBinding extends SectionBinding {
    public FurSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5; setStockNumber writes the last one, index 5.
        super(bindingComponent, root, 6);
    }

    public void setAmountOfUsage(String amountOfUsage) { set(0, amountOfUsage); }

    public void setColor(String color) { set(1, color); }

    public void setFurType(String furType) { set(2, furType); }

    public void setQuality(String quality) { set(3, quality); }

    public void setSize(String size) { set(4, size); }

    public void setStockNumber(String stockNumber) { set(5, stockNumber); }
}
