// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet): the points of one line and its label.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;

    public LineDataSet(List<Entry> entries, String label) {
        // This copy hides later changes to the caller's list; MPAndroidChart keeps the list it is
        // given.
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }
}
