// Stand-in for the Fetch download library's request, which no registry serves: only the members this app calls.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Extras;

public class Request {

    final String url, file;
    Extras extras;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void setExtras(Extras extras) {
        this.extras = extras;
    }

    /** The same url and file give the same id, so a new Request finds an earlier download's observers. */
    public int getId() {
        return (url + "\n" + file).hashCode();
    }
}
