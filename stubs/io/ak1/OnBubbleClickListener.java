// Stand-in for the BubbleTabBar library (io.ak1.OnBubbleClickListener): told the menu item id of a clicked tab.
package io.ak1;

public interface OnBubbleClickListener {
    void onBubbleClick(int id);
}
