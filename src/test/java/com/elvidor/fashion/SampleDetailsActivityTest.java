/*
 * Drives SampleDetailsActivity under Robolectric with sample JSON read from a raw resource, and
 * checks the data-bound card, the image pager, the share action and the JSON parser. open() puts
 * the whole JSON text in the "JSON" extra, builds and sets up the activity, then passes waitFor a
 * condition that is already true before returning. binding() then takes the generated binding from
 * the tag on the content view's first child, and value() reads one text view of a section. The
 * last test calls SampleKt.fromJson directly, without an activity.
 */
package com.elvidor.fashion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvidor.fashion.model.SampleKt;
import com.elvidor.fashion.samples.SampleDetailsActivity;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Scanner;

import app.binding.sample.SampleBindingImpl;
import app.binding.sample.SectionBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class SampleDetailsActivityTest extends AppTestBase {

    public static String json(int resource) {
        // The \A delimiter matches only at the start of input, so next() returns the whole
        // resource as one token; an empty resource makes next() throw NoSuchElementException.
        return new Scanner(RuntimeEnvironment.getApplication().getResources().openRawResource(resource), "UTF-8")
                .useDelimiter("\\A").next();
    }

    public static SampleDetailsActivity open(int resource) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SampleDetailsActivity.class).putExtra("JSON", json(resource));
        SampleDetailsActivity activity = Robolectric.buildActivity(SampleDetailsActivity.class, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    public static SampleBindingImpl binding(SampleDetailsActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Data binding keeps each binding under the R.id.dataBinding tag of its root view; the
        // cast throws ClassCastException if the layout's binding is another class.
        return (SampleBindingImpl) content.getChildAt(0).getTag(R.id.dataBinding);
    }

    public static String value(SectionBinding section, int index) {
        // index is a position in the section's views array; an index past its end throws
        // ArrayIndexOutOfBoundsException.
        return section.views[index].getText().toString();
    }

    @Test
    public void theCardShowsEverySampleValue() {
        SampleDetailsActivity activity = open(R.raw.sample2json);
        SampleBindingImpl binding = binding(activity);
        assertEquals("SAMPLE", activity.titleView.getText().toString());
        assertEquals("Fox Jacket", binding.styleNameView.getText().toString());
        assertEquals("Mads Holm", value(binding.styleSection, 0));
        assertEquals("ST-102", value(binding.styleSection, 3));
        assertEquals("Fox", value(binding.secondFurSection, 2));
        assertEquals("FR-003", value(binding.thirdFurSection, 5));
        assertEquals("Hook", value(binding.trimFourSection, 4));
        assertEquals("Prym", value(binding.trimFourSection, 3));
        assertEquals(View.VISIBLE, binding.thirdFurSection.getRoot().getVisibility());
        assertEquals("Nordic Atelier", binding.manufacturerView.getText().toString());
        assertEquals(View.VISIBLE, binding.manufacturerLabel.getVisibility());
        // The pager adapter and the tab layout must agree, with one tab per page.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(2, activity.tabLayout.getTabCount());
        ImageView image = activity.viewPager.getChildAt(0).findViewById(R.id.sample_image_item);
        // The first page's image has no drawable right after setup, so it loads asynchronously;
        // the waitFor below blocks until it arrives.
        assertNull(image.getDrawable());
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void emptyFurTrimAndManufacturerRowsAreHidden() {
        SampleBindingImpl binding = binding(open(R.raw.sample1json));
        assertEquals(View.VISIBLE, binding.firstFurSection.getRoot().getVisibility());
        // Sections without data are GONE rather than INVISIBLE, so they take no layout space.
        assertEquals(View.GONE, binding.secondFurSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.thirdFurSection.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.trimTwoSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.trimThreeSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.trimFourSection.getRoot().getVisibility());
        assertEquals(View.GONE, binding.manufacturerView.getVisibility());
        assertEquals(View.GONE, binding.manufacturerLabel.getVisibility());
    }

    @Test
    public void shareSendsThePdfAndEachAppendixThroughTheFileProvider() {
        SampleDetailsActivity activity = open(R.raw.sample2json);
        activity.findViewById(R.id.layout_share).performClick();
        // The click starts a chooser, and the real ACTION_SEND_MULTIPLE intent travels inside its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // One sample PDF plus two appendices, and the order of the Uris must follow names.
        assertEquals(3, files.size());
        String[] names = {"Sample2.pdf", "Appendix2b.pdf", "Appendix2c.pdf"};
        for (int i = 0; i < names.length; i++) {
            assertEquals("com.elvidor.fashion.fileprovider", files.get(i).getAuthority());
            assertTrue(files.get(i).toString(), files.get(i).getPath().endsWith("/" + names[i]));
            // Each file must already exist and be non-empty in the app's files directory, so it is
            // written before the share starts.
            assertTrue(new File(activity.getFilesDir(), names[i]).length() > 0);
        }
    }

    @Test
    public void fromJsonRejectsTrailingContent() {
        String sample = json(R.raw.sample1json);
        assertEquals("Mink Stole", SampleKt.fromJson(sample).getStyleName());
        try {
            // A second JSON value after the first must make fromJson throw JsonParseException
            // rather than be ignored.
            SampleKt.fromJson(sample + " {}");
            fail();
        } catch (JsonParseException expected) {
        }
    }
}
