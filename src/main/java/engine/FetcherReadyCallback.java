/*
 * Declares the three outcomes a fetch reports: a reschedule with a run reason, success with key,
 * data, fetcher, source and attempted DataCacheKey, or failure with its exception.
 */
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface FetcherReadyCallback {
    void reschedule(int runReason);

    void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, DataCacheKey attemptedKey);

    void onDataFetcherFailed(DataCacheKey attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource);
}
