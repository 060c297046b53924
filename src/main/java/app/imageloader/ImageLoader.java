/*
 * Loads bitmaps for ImageViews from app assets, a JPEG file cache or HTTP, and keeps up to ten
 * decoded bitmaps in a shared in-memory cache. init must run first to set the static context,
 * cache directory, three-thread pool and cache. load tags the view with its URL and serves a
 * memory hit at once. On a miss it queues an ImageLoader task, whose run fills the cache through
 * NetworkBitmapLoader and posts the result to an ImageTargetHandler, which applies it only if the
 * view still carries the same URL.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoader implements Runnable {

    public static Context appContext;
    public static File cacheDir;
    private static final int downloadsTimeoutMillis = 3000;
    public static ThreadPoolExecutor executor;
    public static LoadingCache<ImageRequest, Bitmap> bitmapCache;
    /**
     * View tag key under which load records the URL each ImageView currently expects;
     * ImageTargetHandler compares against it to drop stale results.
     */
    public static final int URL_TAG_KEY = "image_url_extra".hashCode();

    /**
     * Cache key whose equality and hash use the URL alone, so requests for one URL at different
     * sizes share one cache entry and later callers get the first decoded size.
     */
    public static class ImageRequest {
        public final String url;
        public final int width, height;

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{url});
        }

        public ImageRequest(String url, int width, int height){
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ImageRequest &&
                    Objects.equal(url, ((ImageRequest)o).url);
        }
    }

    /**
     * Only the first call configures anything; later calls just check the argument. The
     * application context is kept rather than the passed one, which may have a shorter life.
     */
    public static synchronized void init(Context context) {
        Preconditions.checkArgument(context != null);
        if (appContext == null) {
            appContext = context.getApplicationContext();
            cacheDir = appContext.getCacheDir();

            int numThreads = 3;
            executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(numThreads);

            int concurrencyLevel = numThreads;
            // Entries are evicted beyond ten bitmaps, five minutes after last access, or when the
            // garbage collector reclaims the softly held values; an evicted entry is reloaded from
            // its disk file when one exists.
            long maxCacheSize = 10;
            long expireAfterSeconds = 300;

            // cached bitmaps are held softly
            bitmapCache = CacheBuilder.newBuilder().concurrencyLevel(concurrencyLevel)
                    .expireAfterAccess(expireAfterSeconds, TimeUnit.SECONDS).maximumSize(maxCacheSize)
                    .softValues().build(new NetworkBitmapLoader());
        }
    }

    public static void clearCache(){
        bitmapCache.invalidateAll();
    }

    /**
     * InputStream wrapper that tracks the absolute read position and lets the decoder rewind to an
     * earlier position inside a window marked on the underlying stream, which is wrapped in a
     * 4096-byte BufferedInputStream when it lacks mark support.
     */
    public static final class ResettableInputStream extends InputStream {
        public final InputStream stream;
        public long markedPosition = -1;
        public long position;
        public long bufferStart;
        public long bufferEnd;

        public ResettableInputStream(InputStream stream) {
            this.stream = stream.markSupported() ? stream : new BufferedInputStream(stream, 4096);
        }

        /**
         * Makes the underlying mark cover the current position through reserve bytes ahead, and
         * returns the current position as a rewind point. Example: at position 0 with nothing
         * marked, reserve 65536 sets bufferStart 0 and bufferEnd 65536. If the position already
         * lies inside the window, it rewinds to bufferStart, marks a larger window and skips
         * forward again.
         */
        public long reserveMark(int reserve) {
            long newPosition = position + reserve;
            if (bufferEnd < newPosition) {
                try {
                    if (bufferStart >= position || position > bufferEnd) {
                        bufferStart = position;
                        stream.mark((int) (newPosition - position));
                    } else {
                        stream.reset();
                        stream.mark((int) (newPosition - bufferStart));
                        skipRange(bufferStart, position);
                    }
                    bufferEnd = newPosition;
                } catch (IOException e) {
                    throw new IllegalStateException("Unable to mark: " + e);
                }
            }
            return position;
        }

        public void resetTo(long newPosition) throws IOException {
            // Rewinding fails once reads have gone past the marked window or the target lies
            // before its start; e.g. if the bounds pass consumed more than the 64 KB reserved, the
            // full decode cannot restart.
            if (position > bufferEnd || newPosition < bufferStart) {
                throw new IOException("Cannot reset");
            }
            stream.reset();
            skipRange(bufferStart, newPosition);
            position = newPosition;
        }

        /**
         * skip may return 0 before end of stream, so a single byte is read to force progress;
         * reaching end of stream ends the loop short of target.
         */
        public final void skipRange(long current, long target) throws IOException {
            while (current < target) {
                long skipped = stream.skip(target - current);
                if (skipped == 0) {
                    if (read() == -1) {
                        break;
                    } else {
                        skipped = 1;
                    }
                }
                current += skipped;
            }
        }

        @Override
        public int available() throws IOException {
            return stream.available();
        }

        @Override
        public void close() throws IOException {
            stream.close();
        }

        @Override
        public void mark(int readlimit) {
            markedPosition = reserveMark(readlimit);
        }

        @Override
        public boolean markSupported() {
            return stream.markSupported();
        }

        @Override
        public int read() throws IOException {
            int b = stream.read();
            if (b != -1) {
                position++;
            }
            return b;
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            int count = stream.read(buffer);
            if (count != -1) {
                position += count;
            }
            return count;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            int count = stream.read(buffer, offset, length);
            if (count != -1) {
                position += count;
            }
            return count;
        }

        @Override
        public void reset() throws IOException {
            resetTo(markedPosition);
        }

        @Override
        public long skip(long byteCount) throws IOException {
            long skipped = stream.skip(byteCount);
            position += skipped;
            return skipped;
        }
    }

    /**
     * Cache loader run on pool threads through bitmapCache.get; it throws instead of returning
     * null when a remote image can't be obtained, and the exception reaches ImageLoader.run.
     */
    public static class NetworkBitmapLoader extends CacheLoader<ImageRequest, Bitmap> {

        public final File cacheFile(ImageRequest imageRequest) {
            return new File(cacheDir, String.format("/%x.jpg", imageRequest.url.hashCode()));
        }

        @Override
        public Bitmap load(ImageRequest key) throws IOException, InterruptedException {
            ImageRequest imageRequest = (ImageRequest) key;
            int attempts = 1;

            Bitmap bitmap = null;

            // Asset URLs are decoded directly and never written to the disk cache; substring(22)
            // strips the 22-character asset prefix to leave the asset path.
            if (imageRequest.url.startsWith("file:///android_asset/")) {
                InputStream inputStream = null;
                try {
                    inputStream = appContext.getAssets().open(imageRequest.url.substring(22));
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    if (inputStream != null){
                        inputStream.close();
                    }
                }
            } else {

                // A readable disk copy avoids the network; if decoding the file yields null, the
                // download below still runs.
                if (cacheDir != null) {
                    final File cacheFile = cacheFile(imageRequest);
                    if (cacheFile.exists()) {
                        bitmap = BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
                    }

                }

                if (bitmap == null) {
                    // With attempts fixed at 1 the loop makes one try; a failed try waits a second
                    // before the loop ends.
                    for (int i = 0; i < attempts; i++) {
                        HttpURLConnection connection = null;
                        try {
                            connection = (HttpURLConnection) new URL(imageRequest.url).openConnection();
                            connection.setConnectTimeout(downloadsTimeoutMillis);
                            connection.setReadTimeout(downloadsTimeoutMillis);
                            // Any status other than 200 leaves bitmap null and so ends in the
                            // download error thrown below.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                final int imageSizeLimit = 1024; // 1 megabyte
                                // The limit is 1024 * 1024 = 1048576 bytes; a missing
                                // Content-Length reports -1 and passes the check.
                                if (connection.getContentLength() > imageSizeLimit * 1024) {
                                    throw new RuntimeException(String.format("Image at %s exceeds %dKB", imageRequest.url, imageSizeLimit));
                                }

                                ResettableInputStream inputStream = null;
                                try {
                                    inputStream = new ResettableInputStream(connection.getInputStream());
                                    int scaleFactor = 1;

                                    // read the bounds first, then rewind and decode the pixels
                                    int decodeBuffer = 64 * 1024;
                                    // Reserving 64 KB before the bounds pass lets the same
                                    // connection stream be rewound for the pixel decode instead of
                                    // being downloaded twice; markSize is the start position, 0
                                    // here.
                                    long markSize = inputStream.reserveMark(decodeBuffer);
                                    BitmapFactory.Options boundsOpts = new BitmapFactory.Options();
                                    boundsOpts.inJustDecodeBounds = true;
                                    BitmapFactory.decodeStream(inputStream, null, boundsOpts);

                                    int origWidth = boundsOpts.outWidth;
                                    int origHeight = boundsOpts.outHeight;
                                    if (origWidth <= 0 || origHeight <= 0) {
                                        throw new RuntimeException(String.format("Couldn't decode image size for %s", imageRequest.url));
                                    }
                                    final int targetWidth = imageRequest.width;
                                    final int targetHeight = imageRequest.height;
                                    // A zero or negative target in either dimension disables
                                    // scaling, and the image decodes at full size.
                                    boolean sizedLargeEnough = targetWidth > 0 && targetHeight > 0;

                                    if (sizedLargeEnough && (origHeight > targetHeight || origWidth > targetWidth)) {
                                        // Decode and scale down instead
                                        final int heightRatio = Math.round((float) origHeight / (float) targetHeight);
                                        final int widthRatio = Math.round((float) origWidth / (float) targetWidth);
                                        // The smaller of the two rounded ratios is used, so the
                                        // image is reduced less. Example: 1600x1200 for a 400x400
                                        // target gives width ratio 4 and height ratio 3, so
                                        // inSampleSize is 3.
                                        scaleFactor = heightRatio < widthRatio ? heightRatio : widthRatio;
                                    }

                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = scaleFactor;
                                    options.inJustDecodeBounds = false;
                                    inputStream.resetTo(markSize);
                                    bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                                } finally {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                }
                            }
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                        if (bitmap != null) {
                            break;
                        } else {
                            Thread.sleep(1000);
                        }
                    }
                    // The decoded, possibly downsampled bitmap is re-encoded as JPEG at quality
                    // 70. A file that fails to compress is deleted so it isn't read on a later
                    // load, and an IOException only skips disk caching.
                    if (bitmap != null) {
                        if (cacheDir != null) {
                            final File cacheFile = cacheFile(imageRequest);
                            try {
                                cacheFile.createNewFile();
                                OutputStream outputStream = new FileOutputStream(cacheFile);
                                boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
                                outputStream.close();
                                if (!success) {
                                    cacheFile.delete();
                                }
                            } catch (IOException e) {
                                Log.v("ImageLoader", String.format("%s couldn't be saved to file cache.", imageRequest.url));
                            }
                        }

                    } else {
                        throw new RuntimeException(String.format("Error downloading from url %s.", imageRequest.url));
                    }
                }
            }
            return bitmap;
        }

    }

    /**
     * Must be called after init. Creating the ImageTargetHandler binds it to the calling thread's
     * Looper, so results from the pool are delivered back on that thread.
     */
    public static void load(String url, int width, int height, ImageView imageView) {
        ImageTargetHandler viewTarget = new ImageTargetHandler(appContext, imageView, url);

        ImageRequest imageRequest = new ImageRequest(
                url,
                width,
                height);

        Preconditions.checkState(appContext != null, "ImageLoader not initialized.");

        // A null URL clears both tag and image and loads nothing. A new URL clears the old image
        // and retags the view so results from earlier requests are rejected; the same URL keeps
        // what is shown.
        if (imageView != null) {
            if (url == null) {
                imageView.setTag(URL_TAG_KEY, null);
                imageView.setImageDrawable(null);
                return;
            } else if (!url.equals((String) imageView.getTag(URL_TAG_KEY))) {
                imageView.setImageDrawable(null);
                imageView.setTag(URL_TAG_KEY, url);
            }
        }
        // look the request up in memory only, recording a hit or a miss
        Bitmap cached = bitmapCache.getIfPresent(imageRequest);
        // A memory hit is applied synchronously on the calling thread; a miss is queued and may
        // read the disk file or the network on a pool thread.
        if (cached != null) {
            viewTarget.applyBitmap(cached);
        }
        else {
            executor.execute(new ImageLoader(imageRequest, viewTarget));
        }
    }


    public final ImageRequest request;
    public final ImageTargetHandler handler;

    public ImageLoader(ImageRequest request, ImageTargetHandler handler) {
        this.request = request;
        this.handler = handler;
    }

    /**
     * Runs on a pool thread. bitmapCache.get loads and caches on a miss, and concurrent callers
     * for the same key wait for that one load. Failures are only logged, so a message with a null
     * bitmap is still sent.
     */
    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = bitmapCache.get(request);
        } catch (Exception e){
            Log.v("ImageLoader", String.format("Error fetching bitmap: %s", e.getMessage()));
        }

        String url = request.url;

        Message msg = new Message();
        // 0 is the only what value ImageTargetHandler.handleMessage acts on; the bundle keys must
        // match those it reads.
        msg.what = 0;
        Bundle data = new Bundle();
        data.putString("image_url_extra", url);
        data.putParcelable("bitmap_extra", bitmap);
        msg.setData(data);

        handler.sendMessage(msg);
    }
}
