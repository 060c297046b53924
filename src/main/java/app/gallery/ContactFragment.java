/*
 * Shows a scrolling contact screen whose three buttons start website, dialer and e-mail intents,
 * with setupScrollView tying it to the indicator and scroll reporting.
 */
package app.gallery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvidor.fashion.R;
import com.elvidor.fashion.widget.ObservableScrollView;

public class ContactFragment extends BaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final ObservableScrollView scrollView = (ObservableScrollView) inflater.inflate(R.layout.fragment_saga_furs,
				container, false);

		setupScrollView(scrollView);
		return scrollView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View fragmentView = getView();
		// Listeners are bound here because getView() is already non-null once onCreateView has
		// returned.
		fragmentView.findViewById(R.id.open_website).setOnClickListener(this);
		fragmentView.findViewById(R.id.open_dialer).setOnClickListener(this);
		fragmentView.findViewById(R.id.open_email).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// If no installed app handles the intent, startActivity throws ActivityNotFoundException,
		// which is caught so the tap does nothing.
		try {
			switch (v.getId()) {
			case R.id.open_website:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example")));
				break;
			case R.id.open_dialer:
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+15550100")));
				break;
			case R.id.open_email:
				// Uri.fromParts builds and encodes the mailto URI from scheme and address, so the
				// address needs no manual escaping.
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", "info@company.example", null)));
				break;
			}

		} catch (ActivityNotFoundException e) {
		}
	}

}
