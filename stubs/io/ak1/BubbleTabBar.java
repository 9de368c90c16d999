// Stand-in for the BubbleTabBar library (io.ak1.BubbleTabBar): a row of tabs built from the menu resource named by
// the layout attribute app:bubbletab_menuResource. Each tab shows its item's icon, the selected one also its
// title on a bubble; a click selects the tab and tells the listener the item id.
package io.ak1;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BubbleTabBar extends LinearLayout {
    private static final String MENU_ATTRIBUTE = "bubbletab_menuResource";

    private final List<MenuItem> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private OnBubbleClickListener listener;
    private int selected = -1;

    public BubbleTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuResource = 0;
        // Only the menu attribute is read; the library's other bubbletab_ attributes, such as its
        // colours and sizes, change nothing here.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (MENU_ATTRIBUTE.equals(attrs.getAttributeName(i))) {
                menuResource = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuResource != 0) {
            PopupMenu popupMenu = new PopupMenu(context, this);
            popupMenu.inflate(menuResource);
            Menu menu = popupMenu.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                addTab(menu.getItem(i));
            }
            select(0);
        }
    }

    public void addBubbleListener(OnBubbleClickListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at position and tells the listener its item id. */
    public void setSelected(int position) {
        select(position);
        if (listener != null) {
            listener.onBubbleClick(items.get(position).getItemId());
        }
    }

    private void addTab(MenuItem item) {
        int position = tabs.size();
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(padding, padding, padding, padding);
        tab.setCompoundDrawablePadding(padding);
        tab.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
        tab.setContentDescription(item.getTitle());
        tab.setOnClickListener(v -> setSelected(position));
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(tab, params);
        items.add(item);
        tabs.add(tab);
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            boolean isSelected = i == selected;
            tab.setText(isSelected ? items.get(i).getTitle() : null);
            tab.setBackground(isSelected ? bubble() : null);
            tab.setAlpha(isSelected ? 1f : 0.6f);
        }
    }

    private GradientDrawable bubble() {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0x22000000);
        bubble.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        return bubble;
    }
}
