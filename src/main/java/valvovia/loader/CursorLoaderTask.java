package valvovia.loader;

/**
 * The background task of a Loader: the load itself is the loader's onLoadInBackground, and its
 * result goes back to the loader.
 */
public final class CursorLoaderTask extends AsyncLoaderTask {

    /** The loader side of the task. */
    public interface Loader {
        /** Runs the load; throws androidx.core.os.OperationCanceledException when cancelled. */
        Object onLoadInBackground();

        void onLoadFinished(CursorLoaderTask task, Object result);

        void onLoadCancelled(CursorLoaderTask task, Object result);
    }

    public final Loader loader;

    public CursorLoaderTask(Loader loader) {
        this.loader = loader;
    }

    @Override
    protected void onLoadFinished(Object result) {
        loader.onLoadFinished(this, result);
    }

    @Override
    protected void onLoadCancelled(Object result) {
        loader.onLoadCancelled(this, result);
    }
}
