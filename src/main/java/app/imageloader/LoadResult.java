/*
 * Carries either a loaded value or the error that prevented it; success and failure reject null
 * arguments, while the public constructor accepts any combination.
 */
package app.imageloader;

import com.google.common.base.Preconditions;

public class LoadResult<D> {

    public final D value;
    public final Throwable error;

    public LoadResult(D value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <D> LoadResult<D> success(D value) {
        Preconditions.checkArgument(value != null);
        return new LoadResult<D>(value, null);
    }

    public static <D> LoadResult<D> failure(Throwable error) {
        Preconditions.checkArgument(error != null);
        return new LoadResult<D>(null, error);
    }

}
