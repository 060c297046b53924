package com.elvidor.fashion;

import a.c.i.a.w;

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

import c.d.a.a.b.j;
import c.d.a.a.b.l;
import c.d.a.a.b.v.e_2;
import c.d.a.b.a.c.g_2;
import c.d.a.b.a.c.n;
import c.d.a.b.a.c.s;

import app.screens.TitledActivity;

import dk.brivafen.widget.TextView;

import i.a.a.c0.i_2;
import i.a.a.m;
import i.a.a.o;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the videos in one playlist. Tapping a video opens it on YouTube.
 */
public class VideoListActivity extends TitledActivity implements LoaderManager.LoaderCallbacks,
        AdapterView.OnItemClickListener
{
    /**
     * A listener that does nothing, passed to the client builder in VideoListLoader.
     */
    public static final l emptyListener = new l()
    {
        @Override
        public void a(j request)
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
        this.getLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<LoadResult<List<n>>> onCreateLoader(int id, Bundle args)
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
        if (result.error != null)
        {
            a.b.f.a_2.b(this);
        }
        else
        {
            List videos = (List) result.value;
            // A null list leaves the grid without an adapter.
            if (videos != null)
            {
                this.gridView.setAdapter(new VideoGridAdapter(this, videos));
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        n video = (n) parent.getItemAtPosition(position);
        // The watch page URL is built from the video's id.
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(new StringBuilder().append("https://www.youtube.com/watch?v=").append(video.d()).toString())));
    }

    public final void setLoading(boolean loading)
    {
        // 0 is VISIBLE, 8 is GONE and 4 is INVISIBLE. While loading, the grid stays invisible but
        // keeps its layout space.
        this.progressBar.setVisibility(loading ? 0 : 8);
        this.gridView.setVisibility(loading ? 4 : 0);
    }

    public static class VideoViewHolder
    {
        public ImageView thumbnail;
        public TextView title;
        public TextView length;
    }

    /**
     * Collects every item of the playlist page by page, then fetches video details in batches.
     */
    public static class VideoListLoader extends AsyncResultLoader
    {
        public final c.d.a.b.a.a_2 youTube;

        public VideoListLoader(Context context)
        {
            super(context);
            c.d.a.b.a.a_2.a_3 builder = new c.d.a.b.a.a_2.a_3(new e_2(), new c.d.a.a.c.j.a_2(), VideoListActivity.emptyListener);
            builder.g = context.getPackageName();
            this.youTube = new c.d.a.b.a.a_2(builder);
        }

        @Override
        public Object loadInBackground()
        {
            LoadResult result;
            try
            {
                c.d.a.b.a.a_2.b_2 playlistItems = this.youTube.a();
                c.d.a.b.a.a_2.b_2.a_3 request = playlistItems.new a_3("snippet,contentDetails");
                this.youTube.a(request);
                request.c("UU06Nuxw5sJJZe2grJw-Xd_Q");
                request.a("YOUR_YOUTUBE_API_KEY");
                // Requests up to 50 items per page.
                request.a(Long.valueOf(50L));

                // An empty token asks for the first page. The loop ends when a response carries no
                // next-page token.
                String nextPage = "";
                List videoIds = new ArrayList<>();
                List videos = new ArrayList<>();

                // collect all playlist entries page by page
                do
                {
                    request.b(nextPage);
                    g_2 response = request.c();
                    nextPage = response.d();
                    // The list holds playlist items, not plain ids. Ids are read from each item
                    // when a batch is built.
                    videoIds.addAll(response.c());
                }
                while (nextPage != null);

                // request video details in batches of at most 50 ids
                while (!videoIds.isEmpty())
                {
                    // Each details request carries at most 50 ids. For example, 120 items give
                    // batches of 50, 50 and 20.
                    if (videoIds.size() > 50)
                    {
                        for (c.d.a.b.a.c.e_2 item : (List<c.d.a.b.a.c.e_2>) videoIds.subList(0, 50))
                        {
                            VideoListActivity.idsBuilder.append(item.c().c()).append(',');
                        }

                        // Removing index 0 fifty times drops the batch just appended.
                        for (int i = 0; i < 50; i++)
                        {
                            videoIds.remove(0);
                        }
                    }
                    else
                    {
                        for (c.d.a.b.a.c.e_2 item : (List<c.d.a.b.a.c.e_2>) videoIds)
                        {
                            VideoListActivity.idsBuilder.append(item.c().c()).append(',');
                        }

                        videoIds.clear();
                    }

                    // Drops the trailing comma, so "a,b,c," becomes "a,b,c". The loop condition
                    // ensures the batch is not empty.
                    VideoListActivity.idsBuilder.deleteCharAt(VideoListActivity.idsBuilder.length() - 1);
                    c.d.a.b.a.a_2.c_2 videosApi = this.youTube.b();
                    c.d.a.b.a.a_2.c_2.a_3 videosRequest = videosApi.new a_3("snippet,contentDetails");
                    this.youTube.a(videosRequest);
                    videosRequest.c("YOUR_YOUTUBE_API_KEY");
                    videosRequest.a(Long.valueOf(50L));
                    videosRequest.b(VideoListActivity.idsBuilder.toString());
                    // The field filter limits the response to the duration, id, thumbnails and
                    // title the grid uses.
                    videosRequest.a("items(contentDetails/duration,id,snippet/thumbnails,snippet/title)");
                    videos.addAll(((s) videosRequest.c()).c());
                    // The builder is static and outlives each load, so it is cleared for the next
                    // batch.
                    VideoListActivity.idsBuilder.setLength(0);
                }

                result = LoadResult.success(videos);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = LoadResult.failure(e);
            }

            return result;
        }
    }

    public static class VideoGridAdapter extends BaseAdapter
    {
        /**
         * One formatter is shared by all adapters.
         */
        public static final i_2 durationFormatter = w.b();
        public List<n> items = new ArrayList<>();
        public LayoutInflater inflater;
        public Context context;

        public VideoGridAdapter(Context context, List<n> videos)
        {
            this.inflater = LayoutInflater.from(context);
            this.context = context;
            if (videos != null)
            {
                this.items.addAll(videos);
            }

        }

        @Override
        public Object getItem(int position)
        {
            return (n) this.items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // New views get a holder. Recycled views reuse the one in their tag.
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
            n video = items.get(position);
            holder.title.setText(video.e().d().toUpperCase());

            // parse the video duration
            String durationText = video.c().c();
            durationFormatter.a();
            m parsed = durationFormatter.a(durationText);
            i.a.a.y.e_2 duration = new i.a.a.n(parsed);
            Object[] args = new Object[2];
            o type = duration.b;
            // An index of -1 gives 0 for that value instead of reading the period.
            int index = type.d[o.e];
            args[0] = index == -1 ? 0 : duration.a(index);
            type = duration.b;
            index = type.d[o.f];
            args[1] = index == -1 ? 0 : duration.a(index);
            holder.length.setText(context.getString(R.string.minutes, args));

            String url = video.e().c().c().c();
            if (url != null && url.length() != 0)
            {
                int width = App.gridItemWidth;
                // Thumbnail height is 1.76 times the width. A width of 200 gives 352.
                ImageLoader.load(url, width, (int) (width * 1.76F), holder.thumbnail);
            }
            else
            {
                // Clears the image so a recycled view does not show another video's thumbnail.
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
            super.notifyDataSetChanged();
        }
    }
}
