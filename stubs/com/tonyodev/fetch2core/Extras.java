// Stand-in for the Fetch download library's request extras, which no registry serves: only the members this app calls.
package com.tonyodev.fetch2core;

import java.util.HashMap;
import java.util.Map;

public class Extras {

    protected final Map<String, Object> values = new HashMap<>();
}
