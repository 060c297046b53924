/*
 * Inflates a static terms layout into an ObservableScrollView and lets
 * BaseFragment.setupScrollView pad it under the indicator and report its scrolling when the host
 * supports it.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvidor.fashion.R;
import com.elvidor.fashion.widget.ObservableScrollView;

public class TermsFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final ObservableScrollView scrollView = (ObservableScrollView)inflater.inflate(
				R.layout.fragment_terms, container, false);
		
		setupScrollView(scrollView);		
        return scrollView;
	}

}
