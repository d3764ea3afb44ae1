package request;

import com.almenia.android.ui.function.ai.buy.SseClient;

/**
 * The open requests of the AI shopping flow: clear() ends them (the search-result event stream),
 * so nothing reports to a screen that has closed.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void clear() {
        SseClient.getInstance().close();
    }
}
