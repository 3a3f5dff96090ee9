// Stand-in for the Fetch download library's callback, which no registry serves: only the members this app calls.
package com.tonyodev.fetch2core;

public interface Func<R> {

    void call(R result);
}
