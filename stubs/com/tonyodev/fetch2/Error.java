// Stand-in for the Fetch download library's enqueue errors, which no registry serves: the ones the stand-in reports.
package com.tonyodev.fetch2;

public enum Error {
    FETCH_CLOSED,
    ALREADY_DOWNLOADING
}
