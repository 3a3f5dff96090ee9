// Stand-in for one thumb of the RangeSeekBar library, which no registry serves: only the members this app calls.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
