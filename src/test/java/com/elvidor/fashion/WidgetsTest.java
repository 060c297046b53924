/*
 * Checks the app's custom views, most of them on a plain Robolectric activity, with native
 * graphics so that fonts, measuring and layout run for real. attributes() builds an AttributeSet
 * from alternating attribute-id and value strings, which each widget reads in its constructor.
 * shownText() measures a view so its Layout exists and returns the text the layout draws, which
 * can differ from getText(). The last test goes through AboutActivity to reach an
 * ObservableScrollView inside a pager fragment.
 */
package com.elvidor.fashion;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import app.font.FontResolver;
import app.gallery.LabelsFragment;
import com.elvidor.fashion.widget.BoldTextView;
import com.elvidor.fashion.widget.CheckableImageView;
import com.elvidor.fashion.widget.ConstrainedImageView;
import com.elvidor.fashion.widget.LetterSpacingTextView;
import com.elvidor.fashion.widget.ObservableScrollView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest extends AppTestBase {

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static AttributeSet attributes(String... nameValues) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        // nameValues alternates an attribute id, as a decimal string, with its value; an odd count
        // makes nameValues[i + 1] throw, and a non-numeric id throws NumberFormatException.
        for (int i = 0; i < nameValues.length; i += 2) {
            builder.addAttribute(Integer.parseInt(nameValues[i]), nameValues[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void fontResolverPrefersTheMostSpecificStyleFileAndMatchesCaseInsensitively() {
        Activity activity = activity();
        assertEquals("fonts/DejaVuSans-Bold.ttf", FontResolver.findFontPath(activity.getAssets(), "DejaVuSans", Typeface.BOLD));
        // BOLD_ITALIC falls back to the bold file and ITALIC to the plain file when no closer
        // match exists.
        assertEquals("fonts/DejaVuSans-Bold.ttf", FontResolver.findFontPath(activity.getAssets(), "DejaVuSans", Typeface.BOLD_ITALIC));
        assertEquals("fonts/DejaVuSans.ttf", FontResolver.findFontPath(activity.getAssets(), "DejaVuSans", Typeface.ITALIC));
        assertEquals("fonts/DejaVuSans.ttf", FontResolver.findFontPath(activity.getAssets(), "dejavusans", Typeface.NORMAL));
        // An unknown family gives null here, whereas the widget constructor below throws for the
        // same name.
        assertNull(FontResolver.findFontPath(activity.getAssets(), "Unknown", Typeface.NORMAL));
    }

    @Test
    public void aTypefaceAttributeLoadsTheFontAndAnUnknownFamilyThrows() {
        Activity activity = activity();
        dk.brivafen.widget.TextView view = new dk.brivafen.widget.TextView(activity, attributes(String.valueOf(R.attr.typeface), "DejaVuSans"));
        // A font that is found replaces the default typeface.
        assertNotEquals(Typeface.DEFAULT, view.getTypeface());
        // the family's letter case differs from the file's
        new dk.brivafen.widget.TextView(activity, attributes(String.valueOf(R.attr.typeface), "dejavusans-bold"));
        try {
            new dk.brivafen.widget.TextView(activity, attributes(String.valueOf(R.attr.typeface), "Unknown"));
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("Unknown"));
        }
    }

    @Test
    public void boldTextViewIsBoldOnlyWhilePressed() {
        BoldTextView view = new BoldTextView(activity(), attributes());
        Typeface normal = view.getTypeface();
        // The arguments are downTime, eventTime, action, x, y and metaState; only the action
        // matters here.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(view.getTypeface().isBold());
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // On release the same Typeface object comes back, not just an equal one.
        assertSame(normal, view.getTypeface());
    }

    @Test
    public void checkableImageViewNotifiesOnceAndKeepsItsStateAcrossARestore() {
        Activity activity = activity();
        CheckableImageView view = new CheckableImageView(activity, attributes());
        List<Boolean> calls = new ArrayList<>();
        view.setOnCheckedChangeListener((Checkable v, boolean isChecked) -> {
            calls.add(isChecked);
            // The listener sets checked again from inside its own callback; the calls list shows
            // that this re-entrant call, and the later setChecked(true) on an already checked
            // view, notify no one.
            view.setChecked(true);
        });
        view.performClick();
        view.setChecked(true);
        assertEquals(List.of(true), calls);
        // Unchecking notifies false, then the listener sets the view back to true, so it ends up
        // checked.
        view.setChecked(false);
        assertEquals(List.of(true, false), calls);
        assertTrue(view.isChecked());

        Parcel parcel = Parcel.obtain();
        view.onSaveInstanceState().writeToParcel(parcel, 0);
        // The parcel must be rewound before reading; otherwise createFromParcel would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        Parcelable state = CheckableImageView.SavedState.CREATOR.createFromParcel(parcel);
        CheckableImageView restored = new CheckableImageView(activity, attributes());
        restored.onRestoreInstanceState(state);
        assertTrue(restored.isChecked());
    }

    @Test
    public void constrainedImageViewDerivesTheFreeSideFromItsAspectRatio() {
        ConstrainedImageView view = new ConstrainedImageView(activity(), attributes(String.valueOf(R.attr.aspectRatio), "1.5"));
        view.setPadding(10, 5, 10, 5);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, view.getMeasuredWidth());
        // Width 300 less 20 of horizontal padding leaves 280, and 280 / 1.5 ≈ 186.7 comes out as
        // 187, plus 10 of vertical padding.
        assertEquals(187 + 10, view.getMeasuredHeight());
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY));
        // Height 110 less 10 of padding leaves 100, and 100 × 1.5 = 150 of content width, plus 20
        // of padding, gives 170, well inside the 1000 limit.
        assertEquals(150 + 20, view.getMeasuredWidth());
        view.setAspectRatio(-2);
        // A negative ratio is stored as its absolute value.
        assertEquals(2.0, view.getAspectRatio(), 0);
    }

    @Test
    public void letterSpacingTextViewSpreadsItsLettersButKeepsItsText() {
        LetterSpacingTextView view = new LetterSpacingTextView(activity(), attributes(String.valueOf(R.attr.letterSpacing), "0.8"));
        view.setText(null);
        // Null text reads back as an empty string.
        assertEquals("", view.getText());
        view.setText("ABC");
        assertEquals("ABC", view.getText());
        Spanned shown = (Spanned) shownText(view);
        // The layout draws a no-break space between letters, while getText() still returns the
        // plain letters.
        assertEquals("A\u00A0B\u00A0C", shown.toString());
        ScaleXSpan[] spans = shown.getSpans(0, shown.length(), ScaleXSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0.8f, spans[0].getScaleX(), 0f);
        // There are two spans, one per inserted space, and the first starts at index 1; each
        // scales its space by the letterSpacing value 0.8.
        assertEquals(1, shown.getSpanStart(spans[0]));

        LetterSpacingTextView plain = new LetterSpacingTextView(activity());
        plain.setText("ABC");
        // Without the attribute, no spaces are inserted.
        assertEquals("ABC", shownText(plain).toString());
    }

    public static CharSequence shownText(android.widget.TextView view) {
        // getLayout() is null until the first measure. Passing the bare UNSPECIFIED constant means
        // size 0 in unspecified mode.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getLayout().getText();
    }

    @Test
    public void observableScrollViewReportsScrollStepsToTheIndicator() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        about.indicator.getChildAt(1).performClick();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // tag finds page 1 once it has been added.
        waitFor(() -> about.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1") != null);
        LabelsFragment labels = (LabelsFragment) about.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":1");
        ObservableScrollView scrollView = (ObservableScrollView) labels.getView();
        scrollView.onScrollChanged(0, 90, 0, 0);
        // Scrolling to 90 moves the indicator up by 30, a third of the scroll. Going back to 60
        // gives −20, so the indicator follows the current position rather than the step.
        assertEquals(-30f, about.indicator.getTranslationY(), 0f);
        scrollView.onScrollChanged(0, 60, 0, 90);
        assertEquals(-20f, about.indicator.getTranslationY(), 0f);
        assertFalse(about.isFinishing());
    }
}
