/*
 * Shows a grid of the videos in one YouTube playlist, and each tap opens the video's watch page.
 * onCreate shows the progress bar and restarts loader 0. VideoListLoader then pages through the
 * playlist and fetches video details in batches of up to 50 ids. showVideos hands the result to
 * VideoGridAdapter, or closes the screen on error. The static idsBuilder is shared state that
 * holds the comma-separated id batch during a load and is emptied after each details request.
 */
package com.elvidor.fashion;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.imageloader.AsyncResultLoader;
import app.imageloader.ImageLoader;
import app.imageloader.LoadResult;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.Video;

import app.screens.TitledActivity;

import dk.brivafen.widget.TextView;

import org.joda.time.Period;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends TitledActivity implements LoaderManager.LoaderCallbacks,
        AdapterView.OnItemClickListener
{
    /**
     * This initializer is passed to the YouTube builder and leaves every request unchanged.
     */
    public static final HttpRequestInitializer emptyListener = new HttpRequestInitializer()
    {
        @Override
        public void initialize(HttpRequest request)
        {
        }
    };

    // comma separated video ids of the batch being requested
    public static StringBuilder idsBuilder = new StringBuilder();

    public GridView gridView;

    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_video_list);
        this.gridView = (GridView) findViewById(R.id.grid_view);
        this.gridView.setOnItemClickListener(this);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.setLoading(true);
        // Loader 0 needs no arguments, because VideoListLoader builds its client from the context
        // alone.
        this.getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<LoadResult<List<Video>>> onCreateLoader(int id, Bundle args)
    {
        return new VideoListLoader(this);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data)
    {
        this.showVideos((LoadResult) data);
    }

    @Override
    public void onLoaderReset(Loader loader)
    {
    }

    public void showVideos(LoadResult result)
    {
        this.setLoading(false);
        // On failure the screen closes without a message. A null list leaves the grid with no
        // adapter, so it shows nothing.
        if (result.error != null)
        {
            finish();
        }
        else
        {
            List videos = (List) result.value;
            if (videos != null)
            {
                this.gridView.setAdapter(new VideoGridAdapter(this, videos));
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Video video = (Video) parent.getItemAtPosition(position);
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(new StringBuilder().append("https://www.youtube.com/watch?v=").append(video.getId()).toString())));
    }

    public final void setLoading(boolean loading)
    {
        // While loading, the grid stays invisible but keeps its layout space.
        this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        this.gridView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Keeps a cell's child views so that findViewById runs once per inflated cell rather than on
     * every bind.
     */
    public static class VideoViewHolder
    {
        public ImageView thumbnail;
        public TextView title;
        public TextView length;
    }

    /**
     * Builds one YouTube client per loader and performs the whole load in loadInBackground,
     * returning a success or failure LoadResult.
     */
    public static class VideoListLoader extends AsyncResultLoader
    {
        public final YouTube youTube;

        public VideoListLoader(Context context)
        {
            super(context);
            // The client uses the java.net HTTP transport and Jackson for JSON.
            YouTube.Builder builder = new YouTube.Builder(new NetHttpTransport(), new JacksonFactory(), VideoListActivity.emptyListener);
            builder.setApplicationName(context.getPackageName());
            // The system property youtube.root, when set, replaces the library's default root URL.
            builder.setRootUrl(System.getProperty("youtube.root", YouTube.DEFAULT_ROOT_URL));
            this.youTube = builder.build();
        }

        @Override
        public Object loadInBackground()
        {
            LoadResult result;
            try
            {
                YouTube.PlaylistItems playlistItems = this.youTube.playlistItems();
                // The contentDetails part supplies each playlist item's video id, which is needed
                // for the detail requests below.
                YouTube.PlaylistItems.List request = playlistItems.list("snippet,contentDetails");
                request.setPlaylistId("UU06Nuxw5sJJZe2grJw-Xd_Q");
                request.setKey("YOUR_YOUTUBE_API_KEY");
                // Each page holds at most 50 items.
                request.setMaxResults(Long.valueOf(50L));

                // An empty token asks for the first page. Each response's next token feeds the
                // following request, and the loop ends at the page that has none. Despite its
                // name, videoIds collects PlaylistItem objects.
                String nextPage = "";
                List videoIds = new ArrayList<>();
                List videos = new ArrayList<>();

                // collect all playlist entries page by page
                do
                {
                    request.setPageToken(nextPage);
                    PlaylistItemListResponse response = request.execute();
                    nextPage = response.getNextPageToken();
                    videoIds.addAll(response.getItems());
                }
                while (nextPage != null);

                // request video details in batches of at most 50 ids
                while (!videoIds.isEmpty())
                {
                    // The batches are cut from the front; for example, 120 items give batches of
                    // 50, 50 and 20, which means three detail requests.
                    if (videoIds.size() > 50)
                    {
                        for (PlaylistItem item : (List<PlaylistItem>) videoIds.subList(0, 50))
                        {
                            VideoListActivity.idsBuilder.append(item.getContentDetails().getVideoId()).append(',');
                        }

                        // Removing index 0 fifty times drops exactly the items just appended to
                        // the builder.
                        for (int i = 0; i < 50; i++)
                        {
                            videoIds.remove(0);
                        }
                    }
                    else
                    {
                        for (PlaylistItem item : (List<PlaylistItem>) videoIds)
                        {
                            VideoListActivity.idsBuilder.append(item.getContentDetails().getVideoId()).append(',');
                        }

                        videoIds.clear();
                    }

                    // Drops the trailing comma, so "a,b," becomes "a,b". The loop body runs only
                    // for a non-empty list, so the builder is never empty here.
                    VideoListActivity.idsBuilder.deleteCharAt(VideoListActivity.idsBuilder.length() - 1);
                    YouTube.Videos videosApi = this.youTube.videos();
                    YouTube.Videos.List videosRequest = videosApi.list("snippet,contentDetails");
                    videosRequest.setKey("YOUR_YOUTUBE_API_KEY");
                    videosRequest.setMaxResults(Long.valueOf(50L));
                    videosRequest.setId(VideoListActivity.idsBuilder.toString());
                    // The field mask limits each item to the id, title, thumbnails and duration
                    // that the adapter reads.
                    videosRequest.setFields("items(contentDetails/duration,id,snippet/thumbnails,snippet/title)");
                    videos.addAll(videosRequest.execute().getItems());
                    // The builder is static and outlives each load, so it is cleared for the next
                    // batch, and below after a failed request.
                    VideoListActivity.idsBuilder.setLength(0);
                }

                result = LoadResult.success(videos);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                // The builder is also emptied on failure, so a half-built batch does not leak into
                // the next load.
                VideoListActivity.idsBuilder.setLength(0);
                result = LoadResult.failure(e);
            }

            return result;
        }
    }

    public static class VideoGridAdapter extends BaseAdapter
    {
        /**
         * The ISO standard formatter parses durations such as PT4M13S, and getMinutes and
         * getSeconds then read 4 and 13 from that period's own fields.
         */
        public static final PeriodFormatter durationFormatter = ISOPeriodFormat.standard();
        public List<Video> items = new ArrayList<>();
        public LayoutInflater inflater;
        public Context context;

        public VideoGridAdapter(Context context, List<Video> videos)
        {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            if (videos != null)
            {
                // The videos are added to the adapter's own list, so later changes to the caller's
                // list do not change the grid.
                this.items.addAll(videos);
            }

        }

        @Override
        public Object getItem(int position)
        {
            return this.items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new cell is inflated only when there is no recycled view, and its holder travels
            // with it as the view tag.
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.grid_item_video, parent, false);
                VideoViewHolder holder = new VideoViewHolder();

                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.length = (TextView) convertView.findViewById(R.id.length);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
                convertView.setTag(holder);
            }

            VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
            Video video = items.get(position);
            holder.title.setText(video.getSnippet().getTitle().toUpperCase());

            // parse the video duration
            String durationText = video.getContentDetails().getDuration();
            Period duration = durationFormatter.parsePeriod(durationText);
            // The minutes and seconds go into the R.string.minutes format in that order.
            holder.length.setText(context.getString(R.string.minutes, duration.getMinutes(),
                    duration.getSeconds()));

            String url = video.getSnippet().getThumbnails().getHigh().getUrl();
            // A missing or empty URL clears the image, so a recycled cell does not keep the
            // previous video's thumbnail.
            if (url != null && url.length() != 0)
            {
                int width = App.gridItemWidth;
                // The requested height is 1.76 times the grid item width, truncated; a width of
                // 200 gives 352.
                ImageLoader.load(url, width, (int) (width * 1.76F), holder.thumbnail);
            }
            else
            {
                holder.thumbnail.setImageBitmap(null);
            }

            return convertView;
        }

        @Override
        public int getCount()
        {
            return this.items.size();
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public void notifyDataSetChanged()
        {
            // Only forwards to BaseAdapter, which has the same effect as not overriding it.
            super.notifyDataSetChanged();
        }
    }
}
