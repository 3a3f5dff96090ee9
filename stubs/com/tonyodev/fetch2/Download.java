// Stand-in for the Fetch download library's download, which no registry serves: what observers are handed.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Reason;

public final class Download {

    final Request request;
    /** Last state reported; null until the queued report has run. */
    Reason reason;

    Download(Request request) {
        this.request = request;
    }
}
