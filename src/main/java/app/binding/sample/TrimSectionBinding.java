package app.binding.sample;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout_sample_trim: amount of usage, colour, composition, supplier, trim. */
public class TrimSectionBinding extends SectionBinding {
    public TrimSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
    }

    public void a(String amountOfUsage) { set(0, amountOfUsage); }

    public void b(String color) { set(1, color); }

    public void c(String composition) { set(2, composition); }

    public void d(String supplier) { set(3, supplier); }

    public void e(String trim) { set(4, trim); }
}
