// Stand-in for the data binding runtime (not served here): see README.md, "Stand-ins in stubs/".
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the data binding runtime's TextViewBindingAdapter (not served as a library here):
 * sets the text only when it differs from what the view shows.
 */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
