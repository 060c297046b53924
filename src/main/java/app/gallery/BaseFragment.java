/*
 * Base for fragments whose scrolling content sits under an indicator view in the host activity. It
 * captures the activity as a ScrollOffsetListener, shifts content below the indicator once, and
 * turns scroll events into per-event pixel offsets. Grid subclasses register onScroll themselves;
 * scroll-view subclasses go through setupScrollView.
 */
package app.gallery;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.elvidor.fashion.R;
import com.elvidor.fashion.widget.ObservableScrollView;

/** Useful with fragments containing ScrollView or GridView */
public class BaseFragment extends Fragment implements AbsListView.OnScrollListener,
		ObservableScrollView.ScrollCallbacks {
	public ScrollOffsetListener callbacks;
	/**
	 * State from the previous onScroll call, starting at 0, used to turn absolute child positions
	 * into a delta.
	 */
	public int lastFirstVisibleItem;
	public int pendingScroll;
	public int lastTop, lastHeight;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If the activity does not implement the interface, the cast fails and callbacks stays
			// null, so all padding and scroll reporting is skipped.
			callbacks = (ScrollOffsetListener) activity;
		} catch (ClassCastException e) {
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callbacks = null;
	}

	public void setupScrollView(ObservableScrollView scrollView) {
		if (callbacks != null) {
			final ScrollView ref = scrollView;
			final View indicatorView = getActivity().findViewById(R.id.indicator);
			if (indicatorView != null) {
				//shift the content below the indicator once it has been laid out
				indicatorView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						// Returning false cancels this one draw pass so the padded layout is drawn
						// instead; removing the listener keeps the padding from growing on every
						// later frame.
						ref.setPadding(ref.getPaddingLeft(), ref.getPaddingTop() + indicatorView.getHeight(),
								ref.getPaddingRight(), ref.getPaddingBottom());
						indicatorView.getViewTreeObserver().removeOnPreDrawListener(this);
						return false;
					}
				});
			}
			scrollView.setCallbacks(this);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With no visible children there is no position to compare, and the stored state is left
		// untouched.
		View child = view.getChildAt(0);
		if (child == null) {
			return;
		}
		int top = child.getTop();
		int height = child.getHeight();
		int yOffset = 0;
		// Same top item: top -10 to -25 gives -15. Item scrolled off upward: lastTop -90,
		// lastHeight 100, top -5 gives -5 - 100 + 90 = -15. New item above: lastTop -5, height
		// 100, top -90 gives 5 + 100 - 90 = 15.
		if (firstVisibleItem == lastFirstVisibleItem) {
			yOffset = top - lastTop;
		} else if (firstVisibleItem > lastFirstVisibleItem) {
			// top item is higher due to layout, moving up
			yOffset = top - lastHeight - lastTop;
		} else if (firstVisibleItem < lastFirstVisibleItem) {
			// top item is lower, moving down
			yOffset = -lastTop + height + top;
		}
		if (callbacks != null) {
			callbacks.onScrollOffset(yOffset);
		}
		lastTop = top;
		lastHeight = height;
		lastFirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This is handled in onScroll()
	}

	public interface ScrollOffsetListener {
		public void onScrollOffset(int offset);
	}

}
