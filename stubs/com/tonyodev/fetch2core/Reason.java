// Stand-in for the Fetch download library's state changes, which no registry serves: the ones the stand-in reports.
package com.tonyodev.fetch2core;

public enum Reason {
    DOWNLOAD_QUEUED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_ERROR,
    DOWNLOAD_CANCELLED
}
