package app.sync;

public interface ClearCallback {
    /**
     * force is true after a completed sync and false otherwise.
     */
    void clear(boolean force);
}
