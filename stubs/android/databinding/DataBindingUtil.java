// Stand-in for the data binding runtime (not served here): see README.md, "Stand-ins in stubs/".
package android.databinding;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime's DataBindingUtil (not served as a library here): sets the
 * layout and binds its root through the app's layout-to-binding map.
 */
public class DataBindingUtil {
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) DataBinderMapper.getDataBinder(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }
}
