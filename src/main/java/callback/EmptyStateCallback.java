package callback;

/** A list that can show that it has nothing to show, and why. */
public interface EmptyStateCallback {
    void showEmptyRecyclerNoData(String reason);
}
