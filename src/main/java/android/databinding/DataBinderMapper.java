package android.databinding;

import android.view.View;

import app.binding.sample.FurSectionBinding;
import app.binding.sample.SampleBindingImpl;
import app.binding.sample.StyleSectionBinding;
import app.binding.sample.TrimSectionBinding;

import com.elvidor.fashion.R;

/**
 * The app's layout-to-binding map, which a data binding build generates: each bound layout and the
 * binding class that its views are bound through.
 */
public class DataBinderMapper {
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_sample_details:
                return new SampleBindingImpl(component, view);
            case R.layout.layout_sample_style:
                return new StyleSectionBinding(component, view);
            case R.layout.layout_sample_fur:
                return new FurSectionBinding(component, view);
            case R.layout.layout_sample_trim:
                return new TrimSectionBinding(component, view);
        }
        return null;
    }
}
