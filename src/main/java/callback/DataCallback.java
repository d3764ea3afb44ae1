package callback;

/**
 * Hands the data a presenter fetched back to its view (TxNewRichBannerItemViewContract.getLabelGames).
 */
public interface DataCallback<T> {

    void onData(T data);
}
