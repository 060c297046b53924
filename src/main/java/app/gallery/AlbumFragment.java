/*
 * Shows one album's entities in a grid. onCreateView reads display options from the fragment
 * arguments and restarts the album loader. onLoadFinished then wraps the loaded Album array in
 * AlbumAdapter, or on error shows a toast and finishes the activity. Tapping a cell opens a nested
 * album in AlbumActivity with the same arguments, or any other entity in DetailsActivity. When the
 * host activity implements the scroll-offset listener, the grid is padded below the indicator view
 * and its scrolling is reported through BaseFragment.onScroll. The newInstance factories build the
 * argument bundle that all of this reads.
 */
package app.gallery;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvidor.fashion.AlbumActivity;
import com.elvidor.fashion.App;
import com.elvidor.fashion.DetailsActivity;
import com.elvidor.fashion.R;
import com.elvidor.fashion.model.Album;
import com.elvidor.fashion.model.Entity;

import app.album.loader.AlbumLoader;
import app.api.EntityApi;
import app.imageloader.ImageLoader;
import app.imageloader.LoadResult;
import dk.brivafen.widget.TextView;

public class AlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		LoaderManager.LoaderCallbacks<LoadResult<Album[]>> {
	
	public GridView gridView;
	public View progressView;
	
	/**
	 * Album whose contents are loaded, read from the "album_id" argument with default 1; it is
	 * also passed to DetailsActivity as the parent album.
	 */
	public int albumId;
	public boolean showPhotoInfo;
	public boolean photoTitleInDetails;
	public boolean showAlbumSubtitle;
	public boolean showPhotoTitle;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.fragment_album, container, false);

		progressView = fragmentView.findViewById(R.id.progress);
		gridView = (GridView)fragmentView.findViewById(R.id.grid_view);
		gridView.setOnItemClickListener(this);
		AbsListView listView = gridView;
		// callbacks is non-null only when the host activity implements ScrollOffsetListener (see
		// BaseFragment.onAttach); otherwise the grid gets neither the padding shift nor scroll
		// reporting.
		if (callbacks != null) {
			//shift the grid below the indicator once it has been laid out
			View indicatorView = getActivity().findViewById(R.id.indicator);
			if (indicatorView != null) {
				indicatorView.getViewTreeObserver().addOnPreDrawListener(
						new GridPaddingListener(this, listView, indicatorView));
			}
			listView.setOnScrollListener(this);
		}
		Bundle args = getArguments();
		albumId = args.getInt("album_id", 1);
		// Defaults apply to any missing key: photo info and titles-in-details are off, album
		// subtitles and photo titles are on.
		showPhotoInfo = args.getBoolean("show_photo_info", false);
		photoTitleInDetails = args.getBoolean("photo_title_in_details", false);
		showAlbumSubtitle = args.getBoolean("show_album_subtitle", true);
		showPhotoTitle = args.getBoolean("show_photo_title", true);
		// restartLoader discards any earlier result, so each new view gets a fresh load;
		// onCreateLoader receives this same arguments bundle.
		getLoaderManager().restartLoader(AlbumLoader.loaderId, getArguments(), this);
		
		return fragmentView;
	}
	
	@Override
	public Loader<LoadResult<Album[]>> onCreateLoader(int id, Bundle args) {
		// Uses the same "album_id" default of 1 as onCreateView, so both agree when the key is
		// absent.
		return new AlbumLoader(getActivity(), args.getInt("album_id", 1));
	}
	
	@Override
	public void onLoaderReset(Loader<LoadResult<Album[]>> loader) {
		//Nothing to do here
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
		Album album = (Album)parentView.getItemAtPosition(position);
		Entity item = album.entity;
		Activity activity = getActivity();
		Intent intent;
		// Nested albums reopen AlbumActivity carrying this fragment's arguments, so the display
		// options carry to the next level; every other type goes to the details screen.
		if (item.type.equals("album")) {
			intent = AlbumActivity.createIntentWithExtras(getActivity(), item.title, item.id, getArguments());
		} else {
			intent = DetailsActivity.createIntent(getActivity(), albumId, item.id, showPhotoInfo, photoTitleInDetails);
		}
		activity.startActivity(intent);
	}
	
	@Override
	public void onLoadFinished(Loader<LoadResult<Album[]>> loader, LoadResult<Album[]> result) {
		// The spinner is hidden on both success and error.
		progressView.setVisibility(View.GONE);		
		if (result.error == null) {
			final AlbumAdapter adapter = new AlbumAdapter(getActivity(), result.value, showAlbumSubtitle, showPhotoTitle);
			gridView.setAdapter(adapter);
		} else {
			Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
			// Finishing the host activity returns the user to the previous screen after a failed
			// load.
			getActivity().finish(); //Go back to start
		}
	}
	
	/**
	 * Copies fromBundle, if given, so the caller's bundle is left as it was, then overwrites
	 * album_id; e.g. a bundle holding album_id 3 passed with id 7 yields album_id 7.
	 */
	public static AlbumFragment newInstance(int id, Bundle fromBundle) {
		final Bundle args;
		if (fromBundle != null) {
			args = new Bundle(fromBundle);
		} else {
			args = new Bundle();
		}
		args.putInt("album_id", id);
		final AlbumFragment frag = new AlbumFragment();
		frag.setArguments(args);
		return frag;
	}
	
	/**
	 * Uses args as given, so if it lacks "album_id" the default of 1 applies.
	 */
	public static AlbumFragment newInstance(Bundle args) {
		final AlbumFragment frag = new AlbumFragment();
		frag.setArguments(args);
		return frag;
	}
	
	/**
	 * Binds an Album array to grid cells showing a thumbnail, a title and an optional count
	 * subtitle.
	 */
	public static class AlbumAdapter extends BaseAdapter {
		
		public final LayoutInflater inflater;
		public final Context context;
		public final int thumbSize;
		public final int thumbHeight;
		public Album[] albums;
		public boolean showCounts;
		public boolean showTitles;
				
		public static class ViewHolder {
			public View textBlock;
			public TextView titleView;
			public TextView subtitleView;
			public ImageView imageView;
		}
		
		public AlbumAdapter(Context context, Album[] albums, boolean showCounts, boolean showTitles) {
			this.albums = albums;
			this.showCounts = showCounts;
			this.showTitles = showTitles;
			// Thumbnails are requested at the grid cell width with a 2:3 height; e.g. a width of
			// 300 gives 300 * 0.66666 = 199.998, truncated to 199.
			final int width = App.gridItemWidth;
			thumbSize = width;
			final float ratio = 0.66666f;
			thumbHeight = (int)(width * ratio);
			inflater = LayoutInflater.from(context);
			this.context = context;
		}
		
		@Override
		public int getCount() {
			return albums.length;
		}

		@Override
		public Object getItem(int position) {
			return albums[position];
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the item id, so ids are not stable across data changes.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final Album item = albums[position];
			// Child views are looked up only when a cell is first inflated and are cached in the
			// tag for recycled cells.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.grid_item_photo, parent, false);
				ViewHolder holder = new ViewHolder();
				holder.textBlock = convertView.findViewById(R.id.text_block);
				holder.titleView = (TextView)holder.textBlock.findViewById(R.id.title);
				holder.subtitleView = (TextView)holder.textBlock.findViewById(R.id.subtitle);
				holder.imageView = (ImageView)convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			}
			final ViewHolder holder = (ViewHolder)convertView.getTag();
			
			// The resized image is preferred, falling back to the thumbnail URL when it is null.
			String url = item.entity.resizeUrl;
			if (url == null) {
				url = item.entity.thumbUrl;
			}
			boolean ready = false;
			// ready is true when the album has no cover, and then the entity's own URL is kept.
			// Otherwise the cover path after its last '/' goes into the data URL.
			if (item.entity.type.equals("album")) {
				final String albumCover = item.entity.albumCover;
				ready = (albumCover == null || albumCover.length() == 0);
				if (!ready) { //Get thumbnail
					// Only the last path segment is used: "a/b/c.jpg" gives "c.jpg". A cover with
					// no '/' has lastIndexOf -1, so substring(0) keeps the whole string.
					url = String.format("%s/rest/data/%s?size=resize", EntityApi.baseUrl(),
							albumCover.substring(albumCover.lastIndexOf('/') + 1));
				}
			}
			
			ImageLoader.load(url, thumbSize, thumbHeight, holder.imageView);
			
			// Every branch sets visibility explicitly because convertView may be recycled from a
			// cell of the other type.
			if (item.entity.type.equals("photo")) {
				if (showTitles) {
					holder.textBlock.setVisibility(View.VISIBLE);
					holder.subtitleView.setVisibility(View.GONE);
					holder.titleView.setText(item.entity.title.toUpperCase());
				} else {
					holder.textBlock.setVisibility(View.GONE);
				}
			} else {
				holder.textBlock.setVisibility(View.VISIBLE);
				holder.titleView.setText(item.entity.title.toUpperCase());
				// The count wording follows the first child's type only: three children whose
				// first is an album read as an albums count of 3.
				if (showCounts && item.contents.length > 0) {
					holder.subtitleView.setVisibility(View.VISIBLE);
					final String message;
					if (item.contents[0].type.equals("album")) {
						message = context.getString(R.string.albums_count, item.contents.length);
					} else {
						message = context.getString(R.string.photos_count, item.contents.length);
					}
					holder.subtitleView.setText(message);
				} else {
					holder.subtitleView.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		
	}
		
}
