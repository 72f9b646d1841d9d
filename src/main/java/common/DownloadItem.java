package common;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A running media download: the URL being saved and the subscription that runs it.
 */
public final class DownloadItem {

    private final String url;
    private final Disposable subscription;

    public DownloadItem(String url, Disposable subscription) {
        this.url = url;
        this.subscription = subscription;
    }

    public String url() {
        return url;
    }
}
