/*
 * Binds four text values of the style section; each setter passes its fixed index, 0 to 3, to
 * SectionBinding.set.
 */
package app.binding.sample;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of layout_sample_style: designer, sample size, season, style number. */
public class StyleSectionBinding extends SectionBinding {
    public StyleSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots; setStyleNumber writes the last one, index 3.
        super(bindingComponent, root, 4);
    }

    public void setDesigner(String designer) { set(0, designer); }

    public void setSampleSize(String sampleSize) { set(1, sampleSize); }

    public void setSeason(String season) { set(2, season); }

    public void setStyleNumber(String styleNumber) { set(3, styleNumber); }
}
