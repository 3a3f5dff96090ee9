// Stand-in for the Fetch download library's observer, which no registry serves: only the members this app calls.
package com.tonyodev.fetch2core;

public interface FetchObserver<T> {

    void onChanged(T data, Reason reason);
}
