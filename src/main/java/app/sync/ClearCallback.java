package app.sync;

public interface ClearCallback {
    /**
     * success is true after a completed sync and false otherwise.
     */
    void clear(boolean success);
}
