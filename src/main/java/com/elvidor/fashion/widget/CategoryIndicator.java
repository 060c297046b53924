/*
 * Shows one tab TextView per page of an attached ViewPager in a horizontal row, and draws a filled
 * bar under the tabs that slides between them as pages scroll. setViewPager must run before
 * populateTabs, which reads the pager's adapter. setViewPager also registers this view as the
 * pager's page listener, and each callback is passed on to the listener set through
 * setOnPageChangeListener. Tapping a tab smoothly scrolls the pager to its page. The selected tab
 * is bold, while the others use the typeface taken from the first tab inflated.
 */
package com.elvidor.fashion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.gallery.Styleable;

import com.elvidor.fashion.R;

import dk.brivafen.widget.TextView;

public class CategoryIndicator extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
  public int indicatorLeft;
  public float indicatorWidth, indicatorHeight;
  public int indicatorColor;
  public Paint indicatorPaint;
  public int selectedPosition;
  public Typeface selectedTypeface;
  public ViewPager viewPager;
  public ViewPager.OnPageChangeListener pageChangeListener;

  public CategoryIndicator(Context context) {
    this(context, null, 0);
  }

  public CategoryIndicator(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CategoryIndicator(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CategoryIndicator);
      // Attribute indices 2, 1 and 0 give bar width, height and color, defaulting to 40, 10 and
      // black; with no attrs these fields stay 0, so the paint color is fully transparent.
      indicatorWidth = a.getDimension(2, 40);
      indicatorHeight = a.getDimension(1, 10);
      indicatorColor = a.getColor(0, Color.BLACK);
      a.recycle();
    }

    setOrientation(LinearLayout.HORIZONTAL);

    indicatorPaint = new Paint();
    indicatorPaint.setStyle(Paint.Style.FILL);
    indicatorPaint.setColor(indicatorColor);

    // In the layout editor there is no pager, so three sample tabs are added for the preview.
    if (isInEditMode()) {
      LayoutInflater layoutInflater = LayoutInflater.from(context);
      addTab(layoutInflater, "MINK", 0);
      addTab(layoutInflater, "FOX", 1);
      addTab(layoutInflater, "FINNRACCOON", 2);
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    // The bar is drawn after the children so it sits over them, starting at the bottom of the
    // first tab and reaching indicatorHeight pixels down.
    super.dispatchDraw(canvas);
    View selectedView = getChildAt(0);
    if (selectedView != null) {
      float y = selectedView.getBottom();
      canvas.drawRect(indicatorLeft, y, indicatorLeft + indicatorWidth, y + indicatorHeight, indicatorPaint);
    }
  }

  public void populateTabs() {
    removeAllViews();
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    PagerAdapter adapter = viewPager.getAdapter();
    int count = adapter.getCount();
    for (int i = 0; i < count; i++)
      addTab(layoutInflater, adapter.getPageTitle(i), i);
  }

  public void setCurrentItem(int position) {
    viewPager.setCurrentItem(position, true);
  }

  @Override
  public void onClick(View v) {
    setCurrentItem((Integer) v.getTag());
  }

  public void setViewPager(ViewPager viewPager) {
    if (this.viewPager == viewPager)
      return;
    if (this.viewPager != null)
      this.viewPager.setOnPageChangeListener(null);
    if (viewPager.getAdapter() == null)
      throw new IllegalStateException("ViewPager does not have adapter instance.");

    this.viewPager = viewPager;
    viewPager.setOnPageChangeListener(this);
    populateTabs();
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
    this.pageChangeListener = pageChangeListener;
  }

  @Override
  public void onPageSelected(int position) {
    TextView tab = (TextView) getChildAt(position);
    tab.setTypeface(selectedTypeface, Typeface.BOLD);
    ((TextView) getChildAt(selectedPosition)).setTypeface(selectedTypeface);
    selectedPosition = position;
    if (pageChangeListener != null)
      pageChangeListener.onPageSelected(position);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    View selectedTab = getChildAt(position);
    View nextTab = getChildAt(position + 1);

    // On the last tab there is no next tab, so the bar rests at its left edge; otherwise it moves
    // linearly, e.g. tabs at left 0 and 120 with offset 0.25 put it at 30.
    indicatorLeft = nextTab == null ?
        selectedTab.getLeft() : (int) (selectedTab.getLeft() + (nextTab.getLeft() - selectedTab.getLeft()) * positionOffset);

    invalidate();

    if (pageChangeListener != null)
      pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (pageChangeListener != null)
      pageChangeListener.onPageScrollStateChanged(state);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Snaps the bar to the selected tab after each layout, only when tabs exist from a pager or
    // from the edit-mode samples.
    if (viewPager != null || isInEditMode()) {
      View selectedTab = getChildAt(selectedPosition);
      indicatorLeft = selectedTab.getLeft();
    }
  }

  public final void addTab(LayoutInflater layoutInflater, CharSequence tabTitle, int position) {
    TextView categoryTab = (TextView) layoutInflater.inflate(R.layout.category_tab, this, false);
    categoryTab.setOnClickListener(this);
    categoryTab.setText(tabTitle);
    // The tag holds the page index that onClick reads back as an Integer.
    categoryTab.setTag(position);
    // The first tab's typeface becomes the plain face that onPageSelected restores on the tab
    // losing selection.
    if (selectedTypeface == null)
      selectedTypeface = categoryTab.getTypeface();
    if (position == selectedPosition)
      categoryTab.setTypeface(selectedTypeface, Typeface.BOLD);
    addView(categoryTab, position);
  }

}
