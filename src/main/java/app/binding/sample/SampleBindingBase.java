/*
 * Holds the typed references a sample screen's binding exposes: eight nested section bindings for
 * included layouts, five text views and the bound Sample. The constructor stores them and links
 * each non-null nested binding back to this object through mContainingBinding. The concrete
 * subclass supplies the views and implements setSample, which decides how a new Sample reaches the
 * views.
 */
package app.binding.sample;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elvidor.fashion.model.Sample;

public abstract class SampleBindingBase extends ViewDataBinding {
    public final FurSectionBinding firstFurSection;
    public final FurSectionBinding secondFurSection;
    public final FurSectionBinding thirdFurSection;
    public final TextView furOneLabel;
    public final TextView manufacturerLabel;
    public final TextView manufacturerView;
    public final TrimSectionBinding trimFourSection;
    public final TextView trimOneLabel;
    public final TrimSectionBinding trimOneSection;
    public final TrimSectionBinding trimThreeSection;
    public final TrimSectionBinding trimTwoSection;
    public final StyleSectionBinding styleSection;
    /**
     * Not final, unlike the view fields: the subclass's setSample assigns it, and the binding pass
     * reads it from here.
     */
    public Sample sample;
    public final TextView styleNameView;

    public SampleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                             View actionBarSample, View actionBarShadow,
                             FurSectionBinding firstFurSection,
                             FurSectionBinding secondFurSection,
                             FurSectionBinding thirdFurSection, View layoutShare,
                             StyleSectionBinding styleSection, TabLayout tabLayoutSample,
                             TextView furOneLabel, TextView manufacturerView,
                             TextView manufacturerLabel, TextView styleNameView, TextView trimOneLabel,
                             TrimSectionBinding trimOneSection, TrimSectionBinding trimTwoSection,
                             TrimSectionBinding trimThreeSection, TrimSectionBinding trimFourSection,
                             ViewPager viewPagerSample) {
        super(_bindingComponent, _root, _localFieldCount);
        // included layouts point back to this binding as their container
        this.firstFurSection = firstFurSection;
        // A null argument is stored as is and the link is skipped, so construction does not fail
        // when a section is absent.
        if (this.firstFurSection != null) {
            this.firstFurSection.mContainingBinding = this;
        }
        this.secondFurSection = secondFurSection;
        if (this.secondFurSection != null) {
            this.secondFurSection.mContainingBinding = this;
        }
        this.thirdFurSection = thirdFurSection;
        if (this.thirdFurSection != null) {
            this.thirdFurSection.mContainingBinding = this;
        }
        this.styleSection = styleSection;
        if (this.styleSection != null) {
            this.styleSection.mContainingBinding = this;
        }
        // Plain TextViews take no back-link; only the binding objects carry mContainingBinding.
        this.furOneLabel = furOneLabel;
        this.manufacturerView = manufacturerView;
        this.manufacturerLabel = manufacturerLabel;
        this.styleNameView = styleNameView;
        this.trimOneLabel = trimOneLabel;
        this.trimOneSection = trimOneSection;
        if (this.trimOneSection != null) {
            this.trimOneSection.mContainingBinding = this;
        }
        this.trimTwoSection = trimTwoSection;
        if (this.trimTwoSection != null) {
            this.trimTwoSection.mContainingBinding = this;
        }
        this.trimThreeSection = trimThreeSection;
        if (this.trimThreeSection != null) {
            this.trimThreeSection.mContainingBinding = this;
        }
        this.trimFourSection = trimFourSection;
        if (this.trimFourSection != null) {
            this.trimFourSection.mContainingBinding = this;
        }
    }

    /**
     * Left to the subclass, which stores the value and schedules a refresh; this class never
     * copies Sample data into the views itself.
     */
    public abstract void setSample(Sample sample);
}
