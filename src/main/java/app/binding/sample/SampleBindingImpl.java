/*
 * Binds one Sample to a screen built from a root LinearLayout, a ConstraintLayout holding eight
 * included sections, and five text views. The static tables tell mapBindings where each view sits
 * in a 20-slot array, and the private constructor casts that array into the base class's fields.
 * Dirty bits in mDirtyFlags drive the refresh: setSample sets 0x100, invalidateAll sets 0x200, and
 * executeBindings takes and clears them. When either bit is set it reads every Sample field, hides
 * any fur, trim or manufacturer block whose key text is empty, pushes the values into the sections
 * and finally flushes each section's own pending bindings.
 */
package app.binding.sample;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;

import com.elvidor.fashion.R;
import com.elvidor.fashion.model.Sample;

public class SampleBindingImpl extends SampleBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView1;
    public final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces it with
     * 0x200.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 of the 20 (the ConstraintLayout) contains eight included layouts, whose bindings
        // land in slots 9 to 16 in the order listed: style first, then three fur layouts and four
        // trim layouts.
        sIncludes.layouts[1] = new String[]{
                "layout_sample_style",
                "layout_sample_fur",
                "layout_sample_fur",
                "layout_sample_fur",
                "layout_sample_trim",
                "layout_sample_trim",
                "layout_sample_trim",
                "layout_sample_trim"
        };
        sIncludes.indexes[1] = new int[]{
                9,
                10,
                11,
                12,
                13,
                14,
                15,
                16
        };
        sIncludes.layoutIds[1] = new int[]{
                R.layout.layout_sample_style,
                R.layout.layout_sample_fur,
                R.layout.layout_sample_fur,
                R.layout.layout_sample_fur,
                R.layout.layout_sample_trim,
                R.layout.layout_sample_trim,
                R.layout.layout_sample_trim,
                R.layout.layout_sample_trim
        };
        // Maps view ids to array slots for mapBindings; for example the view with
        // R.id.view_pager_sample is stored in bindings[18] and later cast to ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_sample, 7);
        sViewsWithIds.put(R.id.layout_share, 8);
        sViewsWithIds.put(R.id.action_bar_shadow, 17);
        sViewsWithIds.put(R.id.view_pager_sample, 18);
        sViewsWithIds.put(R.id.tab_layout_sample, 19);
    }

    /**
     * Public entry point: mapBindings walks root and fills a 20-element array using sIncludes and
     * sViewsWithIds, and that array is handed to the private constructor.
     */
    public SampleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    private SampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so these slot numbers must agree with the
        // static tables: bindings[9] is the style include, 10 to 12 the fur includes, 13 to 16 the
        // trim includes, and 2 to 6 the text views, e.g. bindings[2] becomes styleNameView and
        // bindings[6] manufacturerView.
        super(bindingComponent, root, 8
                , (View) bindings[7]
                , (View) bindings[17]
                , (FurSectionBinding) bindings[10]
                , (FurSectionBinding) bindings[11]
                , (FurSectionBinding) bindings[12]
                , (View) bindings[8]
                , (StyleSectionBinding) bindings[9]
                , (TabLayout) bindings[19]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TrimSectionBinding) bindings[13]
                , (TrimSectionBinding) bindings[14]
                , (TrimSectionBinding) bindings[15]
                , (TrimSectionBinding) bindings[16]
                , (ViewPager) bindings[18]
        );
        // Slots 0 and 1 are the root LinearLayout and the ConstraintLayout holding the includes;
        // only this class keeps them.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags on the mapped views are reset to null, while the root instead gets this binding
        // stored under R.id.dataBinding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.furOneLabel.setTag(null);
        this.manufacturerView.setTag(null);
        this.manufacturerLabel.setTag(null);
        this.styleNameView.setTag(null);
        this.trimOneLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the 0x200 bit and invalidates every section, so the first binding pass fills all
        // views even before setSample is called; with no Sample every value is null and every fur,
        // trim and manufacturer block is hidden.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setSample that lands while this
        // pass runs sets a new bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The reference is read once into a local, so a setSample during this pass does not change
        // which Sample the rest of the pass uses.
        Sample sample = this.sample;
        // Defaults for every local: null text, zero length, false, and visibility 0
        // (View.VISIBLE); they are only used when a bit in 0x300 is set, because otherwise no view
        // setter below runs.
        String sampleStyleNumber = null;
        String sampleFurType3 = null;
        String sampleFurType1 = null;
        String sampleFurType3Quality = null;
        String sampleFurType2Size = null;
        String sampleSampleSize = null;
        String sampleTrim3Composition = null;
        String sampleFurType2StockNumber = null;
        String sampleTrim1Composition = null;
        String sampleFurType2AmountOfUsage = null;
        String sampleFurType1AmountOfUsage = null;
        String sampleFurType1Quality = null;
        String sampleTrim4Color = null;
        String sampleTrim3 = null;
        String sampleTrim1 = null;
        String sampleFurType2Color = null;
        String sampleTrim2Color = null;
        String sampleTrim4Supplier = null;
        String sampleTrim1Supplier = null;
        String sampleFurType1Size = null;
        String sampleTrim1AmountOfUsage = null;
        String sampleTrim3Supplier = null;
        String sampleFurType2Quality = null;
        String sampleFurType3AmountOfUsage = null;
        String sampleFurType3StockNumber = null;
        String sampleFurType2 = null;
        String sampleFurType1StockNumber = null;
        String sampleTrim2Composition = null;
        String sampleTrim2Supplier = null;
        String sampleTrim4AmountOfUsage = null;
        String sampleTrim4Composition = null;
        String sampleTrim3Color = null;
        String sampleSeason = null;
        String sampleTrim4 = null;
        String sampleStyleName = null;
        String sampleTrim2 = null;
        String sampleFurType3Color = null;
        String sampleManufacturer = null;
        String sampleFurType3Size = null;
        String sampleTrim1Color = null;
        String sampleTrim2AmountOfUsage = null;
        String sampleDesigner = null;
        String sampleTrim3AmountOfUsage = null;
        String sampleFurType1Color = null;
        int sampleFurType3Length = 0;
        int sampleFurType1Length = 0;
        int sampleTrim3Length = 0;
        int sampleTrim1Length = 0;
        int sampleFurType2Length = 0;
        int sampleTrim4Length = 0;
        int sampleTrim2Length = 0;
        int sampleManufacturerLength = 0;
        boolean sampleFurType3NotEmpty = false;
        boolean sampleFurType1NotEmpty = false;
        boolean sampleTrim3NotEmpty = false;
        boolean sampleTrim1NotEmpty = false;
        boolean sampleFurType2NotEmpty = false;
        boolean sampleTrim4NotEmpty = false;
        boolean sampleTrim2NotEmpty = false;
        boolean sampleManufacturerNotEmpty = false;
        int sampleFurType1Visibility = 0;
        int sampleFurType2Visibility = 0;
        int sampleFurType3Visibility = 0;
        int sampleTrim1Visibility = 0;
        int sampleTrim2Visibility = 0;
        int sampleTrim3Visibility = 0;
        int sampleTrim4Visibility = 0;
        int manufacturerVisibility = 0;

        // 0x300 covers 0x100 from setSample and 0x200 from invalidateAll; either one means every
        // Sample-driven value is recomputed. With a null sample all getters are skipped and the
        // strings stay null.
        if ((dirtyFlags & 0x300L) != 0) {
            if (sample != null) {
                // read sample.trim1Supplier
                sampleTrim1Supplier = sample.getTrim1Supplier();
                // read sample.styleNumber
                sampleStyleNumber = sample.getStyleNumber();
                // read sample.furType3
                sampleFurType3 = sample.getFurType3();
                // read sample.furType1
                sampleFurType1 = sample.getFurType1();
                // read sample.furType3Quality
                sampleFurType3Quality = sample.getFurType3Quality();
                // read sample.furType2Size
                sampleFurType2Size = sample.getFurType2Size();
                // read sample.sampleSize
                sampleSampleSize = sample.getSampleSize();
                // read sample.trim3Composition
                sampleTrim3Composition = sample.getTrim3Composition();
                // read sample.furType2StockNumber
                sampleFurType2StockNumber = sample.getFurType2StockNumber();
                // read sample.trim1Composition
                sampleTrim1Composition = sample.getTrim1Composition();
                // read sample.furType2AmountOfUsage
                sampleFurType2AmountOfUsage = sample.getFurType2AmountOfUsage();
                // read sample.furType1AmountOfUsage
                sampleFurType1AmountOfUsage = sample.getFurType1AmountOfUsage();
                // read sample.furType1Quality
                sampleFurType1Quality = sample.getFurType1Quality();
                // read sample.trim4Color
                sampleTrim4Color = sample.getTrim4Color();
                // read sample.trim3
                sampleTrim3 = sample.getTrim3();
                // read sample.trim1
                sampleTrim1 = sample.getTrim1();
                // read sample.furType2Color
                sampleFurType2Color = sample.getFurType2Color();
                // read sample.trim2Color
                sampleTrim2Color = sample.getTrim2Color();
                // read sample.trim4Supplier
                sampleTrim4Supplier = sample.getTrim4Supplier();
                // read sample.furType1Size
                sampleFurType1Size = sample.getFurType1Size();
                // read sample.trim1AmountOfUsage
                sampleTrim1AmountOfUsage = sample.getTrim1AmountOfUsage();
                // read sample.trim3Supplier
                sampleTrim3Supplier = sample.getTrim3Supplier();
                // read sample.furType2Quality
                sampleFurType2Quality = sample.getFurType2Quality();
                // read sample.furType3AmountOfUsage
                sampleFurType3AmountOfUsage = sample.getFurType3AmountOfUsage();
                // read sample.furType3StockNumber
                sampleFurType3StockNumber = sample.getFurType3StockNumber();
                // read sample.furType2
                sampleFurType2 = sample.getFurType2();
                // read sample.furType1StockNumber
                sampleFurType1StockNumber = sample.getFurType1StockNumber();
                // read sample.trim2Composition
                sampleTrim2Composition = sample.getTrim2Composition();
                // read sample.trim2Supplier
                sampleTrim2Supplier = sample.getTrim2Supplier();
                // read sample.trim4AmountOfUsage
                sampleTrim4AmountOfUsage = sample.getTrim4AmountOfUsage();
                // read sample.trim4Composition
                sampleTrim4Composition = sample.getTrim4Composition();
                // read sample.trim3Color
                sampleTrim3Color = sample.getTrim3Color();
                // read sample.season
                sampleSeason = sample.getSeason();
                // read sample.trim4
                sampleTrim4 = sample.getTrim4();
                // read sample.styleName
                sampleStyleName = sample.getStyleName();
                // read sample.trim2
                sampleTrim2 = sample.getTrim2();
                // read sample.furType3Color
                sampleFurType3Color = sample.getFurType3Color();
                // read sample.manufacturer
                sampleManufacturer = sample.getManufacturer();
                // read sample.furType3Size
                sampleFurType3Size = sample.getFurType3Size();
                // read sample.trim1Color
                sampleTrim1Color = sample.getTrim1Color();
                // read sample.trim2AmountOfUsage
                sampleTrim2AmountOfUsage = sample.getTrim2AmountOfUsage();
                // read sample.designer
                sampleDesigner = sample.getDesigner();
                // read sample.trim3AmountOfUsage
                sampleTrim3AmountOfUsage = sample.getTrim3AmountOfUsage();
                // read sample.furType1Color
                sampleFurType1Color = sample.getFurType1Color();
            }
            // read sample.furType3.length()
            sampleFurType3Length =
                    sampleFurType3 != null ? sampleFurType3.length() : 0;
            // read sample.furType1.length()
            sampleFurType1Length =
                    sampleFurType1 != null ? sampleFurType1.length() : 0;
            // read sample.trim3.length()
            sampleTrim3Length = sampleTrim3 != null ? sampleTrim3.length() : 0;
            // read sample.trim1.length()
            sampleTrim1Length = sampleTrim1 != null ? sampleTrim1.length() : 0;
            // read sample.furType2.length()
            sampleFurType2Length =
                    sampleFurType2 != null ? sampleFurType2.length() : 0;
            // read sample.trim4.length()
            sampleTrim4Length =
                    sampleTrim4 != null ? sampleTrim4.length() : 0;
            // read sample.trim2.length()
            sampleTrim2Length =
                    sampleTrim2 != null ? sampleTrim2.length() : 0;
            // read sample.manufacturer.length()
            sampleManufacturerLength =
                    sampleManufacturer != null ? sampleManufacturer.length() : 0;

            // read sample.furType3.length() > 0
            sampleFurType3NotEmpty = sampleFurType3Length > 0;
            // read sample.furType1.length() > 0
            sampleFurType1NotEmpty = sampleFurType1Length > 0;
            // read sample.trim3.length() > 0
            sampleTrim3NotEmpty = sampleTrim3Length > 0;
            // read sample.trim1.length() > 0
            sampleTrim1NotEmpty = sampleTrim1Length > 0;
            // read sample.furType2.length() > 0
            sampleFurType2NotEmpty = sampleFurType2Length > 0;
            // read sample.trim4.length() > 0
            sampleTrim4NotEmpty = sampleTrim4Length > 0;
            // read sample.trim2.length() > 0
            sampleTrim2NotEmpty = sampleTrim2Length > 0;
            // read sample.manufacturer.length() > 0
            sampleManufacturerNotEmpty = sampleManufacturerLength > 0;
            // Each block below adds one bit of a pair to the local copy only, chosen by the
            // emptiness test: furType3 non-empty adds 0x800, empty adds 0x400, and the other seven
            // pairs follow the same pattern; mDirtyFlags is left as it was.
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleFurType3NotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleFurType1NotEmpty) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleTrim3NotEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleTrim1NotEmpty) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleFurType2NotEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleTrim4NotEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleTrim2NotEmpty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                if (sampleManufacturerNotEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // sections without content are hidden
            sampleFurType3Visibility = sampleFurType3NotEmpty ? View.VISIBLE : View.GONE;
            // Null and empty are treated alike, since the length above falls back to 0 for null:
            // furType1 "Mink" gives length 4 and VISIBLE, while null or "" gives GONE. No trimming
            // is applied, so a value of one space still counts as content.
            sampleFurType1Visibility = sampleFurType1NotEmpty ? View.VISIBLE : View.GONE;
            sampleTrim3Visibility = sampleTrim3NotEmpty ? View.VISIBLE : View.GONE;
            sampleTrim1Visibility = sampleTrim1NotEmpty ? View.VISIBLE : View.GONE;
            sampleFurType2Visibility = sampleFurType2NotEmpty ? View.VISIBLE : View.GONE;
            sampleTrim4Visibility = sampleTrim4NotEmpty ? View.VISIBLE : View.GONE;
            sampleTrim2Visibility = sampleTrim2NotEmpty ? View.VISIBLE : View.GONE;
            // Manufacturer text drives both the value view and its label, so the two appear and
            // vanish together.
            manufacturerVisibility = sampleManufacturerNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Each section root is shown or hidden as a whole, and its fields are set even while
            // it is hidden, so it already holds the current values if a later Sample makes it
            // visible.
            this.firstFurSection.getRoot().setVisibility(sampleFurType1Visibility);
            this.firstFurSection.setAmountOfUsage(sampleFurType1AmountOfUsage);
            this.firstFurSection.setColor(sampleFurType1Color);
            this.firstFurSection.setFurType(sampleFurType1);
            this.firstFurSection.setQuality(sampleFurType1Quality);
            this.firstFurSection.setSize(sampleFurType1Size);
            this.firstFurSection.setStockNumber(sampleFurType1StockNumber);
            this.secondFurSection.getRoot().setVisibility(sampleFurType2Visibility);
            this.secondFurSection.setAmountOfUsage(sampleFurType2AmountOfUsage);
            this.secondFurSection.setColor(sampleFurType2Color);
            this.secondFurSection.setFurType(sampleFurType2);
            this.secondFurSection.setQuality(sampleFurType2Quality);
            this.secondFurSection.setSize(sampleFurType2Size);
            this.secondFurSection.setStockNumber(sampleFurType2StockNumber);
            this.thirdFurSection.getRoot().setVisibility(sampleFurType3Visibility);
            this.thirdFurSection.setAmountOfUsage(sampleFurType3AmountOfUsage);
            this.thirdFurSection.setColor(sampleFurType3Color);
            this.thirdFurSection.setFurType(sampleFurType3);
            this.thirdFurSection.setQuality(sampleFurType3Quality);
            this.thirdFurSection.setSize(sampleFurType3Size);
            this.thirdFurSection.setStockNumber(sampleFurType3StockNumber);
            // The style section gets only four values, and its visibility is never changed here.
            this.styleSection.setDesigner(sampleDesigner);
            this.styleSection.setSampleSize(sampleSampleSize);
            this.styleSection.setSeason(sampleSeason);
            this.styleSection.setStyleNumber(sampleStyleNumber);
            // The headings follow only the first section of their kind: furOneLabel uses
            // furType1's visibility and trimOneLabel uses trim1's, so an empty furType1 hides the
            // fur heading even when furType2 has content.
            this.furOneLabel.setVisibility(sampleFurType1Visibility);
            // The library's TextViewBindingAdapter.setText skips the update when the new text
            // equals the current text.
            TextViewBindingAdapter.setText(this.manufacturerView, sampleManufacturer);
            this.manufacturerView.setVisibility(manufacturerVisibility);
            this.manufacturerLabel.setVisibility(manufacturerVisibility);
            TextViewBindingAdapter.setText(this.styleNameView, sampleStyleName);
            this.trimOneLabel.setVisibility(sampleTrim1Visibility);
            this.trimOneSection.getRoot().setVisibility(sampleTrim1Visibility);
            this.trimOneSection.setAmountOfUsage(sampleTrim1AmountOfUsage);
            this.trimOneSection.setColor(sampleTrim1Color);
            this.trimOneSection.setComposition(sampleTrim1Composition);
            this.trimOneSection.setSupplier(sampleTrim1Supplier);
            this.trimOneSection.setTrim(sampleTrim1);
            this.trimTwoSection.getRoot().setVisibility(sampleTrim2Visibility);
            this.trimTwoSection.setAmountOfUsage(sampleTrim2AmountOfUsage);
            this.trimTwoSection.setColor(sampleTrim2Color);
            this.trimTwoSection.setComposition(sampleTrim2Composition);
            this.trimTwoSection.setSupplier(sampleTrim2Supplier);
            this.trimTwoSection.setTrim(sampleTrim2);
            this.trimThreeSection.getRoot().setVisibility(sampleTrim3Visibility);
            this.trimThreeSection.setAmountOfUsage(sampleTrim3AmountOfUsage);
            this.trimThreeSection.setColor(sampleTrim3Color);
            this.trimThreeSection.setComposition(sampleTrim3Composition);
            this.trimThreeSection.setSupplier(sampleTrim3Supplier);
            this.trimThreeSection.setTrim(sampleTrim3);
            this.trimFourSection.getRoot().setVisibility(sampleTrim4Visibility);
            this.trimFourSection.setAmountOfUsage(sampleTrim4AmountOfUsage);
            this.trimFourSection.setColor(sampleTrim4Color);
            this.trimFourSection.setComposition(sampleTrim4Composition);
            this.trimFourSection.setSupplier(sampleTrim4Supplier);
            this.trimFourSection.setTrim(sampleTrim4);
        }
        // Runs on every pass, outside the 0x300 check, so values just pushed into the sections,
        // and any changes a section has pending on its own, are applied in this same pass: style
        // first, then fur, then trim.
        this.styleSection.executePendingBindings();
        this.firstFurSection.executePendingBindings();
        this.secondFurSection.executePendingBindings();
        this.thirdFurSection.executePendingBindings();
        this.trimOneSection.executePendingBindings();
        this.trimTwoSection.executePendingBindings();
        this.trimThreeSection.executePendingBindings();
        this.trimFourSection.executePendingBindings();
    }

    @Override
    public void setSample(Sample sample) {
        // The field is written before the flag is raised, so the pass triggered below reads the
        // new Sample.
        this.sample = sample;
        synchronized (this) {
            // The bit is ORed in, so a pending 0x200 from invalidateAll is kept.
            mDirtyFlags |= 0x100L;
        }
        // 7 is the id of the sample property
        notifyPropertyChanged(7);
        // Asks the base class to schedule executeBindings; the views change at that later point,
        // not during this call.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the sections are then asked one by one,
        // outside the lock, and the first one with work pending ends the search.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (styleSection.hasPendingBindings()) {
            return true;
        }
        if (firstFurSection.hasPendingBindings()) {
            return true;
        }
        if (secondFurSection.hasPendingBindings()) {
            return true;
        }
        if (thirdFurSection.hasPendingBindings()) {
            return true;
        }
        if (trimOneSection.hasPendingBindings()) {
            return true;
        }
        if (trimTwoSection.hasPendingBindings()) {
            return true;
        }
        if (trimThreeSection.hasPendingBindings()) {
            return true;
        }
        if (trimFourSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending 0x100 is dropped; 0x200 alone still passes
            // the 0x300 test, so the next pass re-reads the whole Sample anyway.
            mDirtyFlags = 0x200L;
        }
        // Every section is invalidated too, so the flushes at the end of executeBindings rebuild
        // them in full.
        styleSection.invalidateAll();
        firstFurSection.invalidateAll();
        secondFurSection.invalidateAll();
        thirdFurSection.invalidateAll();
        trimOneSection.invalidateAll();
        trimTwoSection.invalidateAll();
        trimThreeSection.invalidateAll();
        trimFourSection.invalidateAll();
        // A single rebind request covers both this binding and its sections.
        requestRebind();
    }
}
