/*
 * One-shot pre-draw listener that adds the indicator view's height to a list or grid's top
 * padding, then unregisters itself and cancels that draw pass so the padded layout is drawn
 * instead.
 */
package app.gallery;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

public class GridPaddingListener implements ViewTreeObserver.OnPreDrawListener {
	public final AbsListView listView;
	public final View indicatorView;
	
	public GridPaddingListener(BaseFragment fragment, AbsListView listView, View indicatorView) {
		this.listView = listView;
		this.indicatorView = indicatorView;
	}

	@Override
	public boolean onPreDraw() {
		listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop() + indicatorView.getHeight(),
				listView.getPaddingRight(), listView.getPaddingBottom());
		indicatorView.getViewTreeObserver().removeOnPreDrawListener(this);
		return false;
	}
}
