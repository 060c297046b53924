package app.imageloader;

import c.d.b.a.g_2;

/**
 * success always leaves error null and failure always leaves value null.
 */
public class LoadResult<D> {

    public final D value;
    public final Throwable error;

    public LoadResult(D value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <D> LoadResult<D> success(D value) {
        g_2.a(value != null);
        return new LoadResult<D>(value, null);
    }

    public static <D> LoadResult<D> failure(Throwable error) {
        g_2.a(error != null);
        return new LoadResult<D>(null, error);
    }

}
