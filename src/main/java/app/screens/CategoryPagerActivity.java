/*
 * Activity base for screens built around a ViewPager with a CategoryIndicator. setContentView
 * looks both views up and fails fast if either is missing, so the getters and callbacks can use
 * them afterwards. Scroll offsets reported by fragments slide the indicator out of view, and
 * selecting a page brings it back.
 */
package app.screens;

import android.support.v4.view.ViewPager;

import app.gallery.BaseFragment;

import com.elvidor.fashion.R;
import com.elvidor.fashion.widget.CategoryIndicator;

public class CategoryPagerActivity extends TitledActivity implements BaseFragment.ScrollOffsetListener,
        ViewPager.OnPageChangeListener {
    public ViewPager pager;
    public CategoryIndicator indicator;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        pager = (ViewPager) findViewById(R.id.pager);
        if (pager == null) {
            throw new IllegalStateException("Activity's layout should contain a ViewPager with " +
                    "R.id.pager id.");
        }

        indicator = (CategoryIndicator) findViewById(R.id.indicator);
        if (indicator == null) {
            throw new IllegalStateException("Activity's layout should contain a " +
                    "CategoryIndicator with R.id.indicator id.");
        }
    }

    public ViewPager getPager() {
        return pager;
    }

    public CategoryIndicator getIndicator() {
        return indicator;
    }

    // Moves the indicator along with the scroll, kept between fully shown and fully hidden.
    @Override
    public void onScrollOffset(int dy) {
        int indicatorHeight = indicator.getHeight();
        // dy / 3 is integer division before the float add: dy 7 moves by 2 and dy -5 by -1. With a
        // 48 px indicator at -47, dy -9 gives -50, which is clamped to -48, fully hidden.
        float ty = indicator.getTranslationY() + dy / 3;
        if (ty > 0f) {
            ty = 0f;
        } else if (ty < -indicatorHeight) {
            ty = -indicatorHeight;
        }
        indicator.setTranslationY(ty);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Animates only when the indicator is not already at rest, sliding it fully back into view
        // over 200 ms.
        if (indicator.getTranslationY() != 0f) {
            indicator.animate().translationY(0f).setDuration(200L).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
