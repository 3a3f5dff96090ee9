// Stand-in for the Fetch download library, which no registry serves: only the members this app calls.
// Each request is fetched over HTTP on a background thread and written to its file; enqueue callbacks
// and observers run on the main looper.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetch itself throws from getDefaultInstance until setDefaultInstanceConfiguration has been
 * called; this stub needs no configuration and builds an instance on the first call or after
 * close.
 */
public interface Fetch {

    /** Also reports the download's last state to the observers when it is already known. */
    Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers);

    Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers);

    /** onOk gets the request once queued; onError is for a closed Fetch or a request still downloading. */
    Fetch enqueue(Request request, Func<Request> onOk, Func<Error> onError);

    /** Stops the downloads and the reports; getDefaultInstance then makes a new instance. */
    void close();

    /** Called from the main thread only, except download(), which runs on the pool. */
    final class Impl implements Fetch {

        private static Impl defaultInstance;

        private final Handler main = new Handler(Looper.getMainLooper());
        private final ExecutorService pool = Executors.newCachedThreadPool();
        /**
         * Downloads live only in this map and are gone with the instance, whereas Fetch keeps them
         * in a database across restarts.
         */
        private final Map<Integer, Download> downloads = new HashMap<>();
        private final Map<Integer, List<FetchObserver<Download>>> observers = new HashMap<>();
        private volatile boolean closed;

        public static Fetch getDefaultInstance() {
            if (defaultInstance == null || defaultInstance.closed) defaultInstance = new Impl();
            return defaultInstance;
        }

        @Override
        public Fetch attachFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
            List<FetchObserver<Download>> list = observers.get(id);
            if (list == null) observers.put(id, list = new ArrayList<>());
            list.addAll(Arrays.asList(fetchObservers));
            Download download = downloads.get(id);
            if (download != null) {
                main.post(() -> {
                    if (closed || download.reason == null) return;
                    for (FetchObserver<Download> observer : fetchObservers) observer.onChanged(download, download.reason);
                });
            }
            return this;
        }

        @Override
        public Fetch removeFetchObserversForDownload(int id, FetchObserver<Download>... fetchObservers) {
            List<FetchObserver<Download>> list = observers.get(id);
            if (list != null) list.removeAll(Arrays.asList(fetchObservers));
            return this;
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> onOk, Func<Error> onError) {
            Download previous = downloads.get(request.getId());
            if (closed || previous != null && previous.reason != Reason.DOWNLOAD_COMPLETED
                    && previous.reason != Reason.DOWNLOAD_ERROR) {
                Error error = closed ? Error.FETCH_CLOSED : Error.ALREADY_DOWNLOADING;
                main.post(() -> onError.call(error));
                return this;
            }
            Download download = new Download(request);
            downloads.put(request.getId(), download);
            report(download, Reason.DOWNLOAD_QUEUED);
            main.post(() -> onOk.call(request));
            pool.execute(() -> download(download));
            return this;
        }

        @Override
        public void close() {
            closed = true;
            pool.shutdownNow();
        }

        private void report(Download download, Reason reason) {
            main.post(() -> {
                if (closed) return;
                download.reason = reason;
                List<FetchObserver<Download>> list = observers.get(download.request.getId());
                if (list == null) return;
                for (FetchObserver<Download> observer : new ArrayList<>(list)) observer.onChanged(download, reason);
            });
        }

        /**
         * Fetch also reports started and progress changes to observers, but this stub reports only
         * queued, completed and error, and it has no pause or resume.
         */
        private void download(Download download) {
            File file = new File(download.request.file);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(download.request.url).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                try {
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    File dir = file.getParentFile();
                    if (dir != null) dir.mkdirs();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            if (closed) throw new IOException("closed");
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                report(download, Reason.DOWNLOAD_COMPLETED);
            } catch (IOException e) {
                file.delete();
                report(download, Reason.DOWNLOAD_ERROR);
            }
        }
    }
}
