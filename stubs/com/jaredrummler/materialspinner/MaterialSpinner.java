// Stand-in for material-spinner's MaterialSpinner as the app used it: a patched copy with
// setInterruptListener(MaterialSpinner.InterruptListener), which no published version has. A TextView that shows the
// selected item (its hint until a pick) and, when tapped (and not interrupted), drops down the items in a
// ListPopupWindow: every item before a pick, the others after one.
package com.jaredrummler.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpinner extends TextView {

    /** Asked before the drop-down opens; interrupt() returning true keeps it closed. */
    public interface InterruptListener {
        boolean interrupt();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private InterruptListener interruptListener;
    private OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setInterruptListener(InterruptListener interruptListener) {
        this.interruptListener = interruptListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public <T> void setItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        selectedIndex = -1;
        setText("");
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public boolean performClick() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else if (interruptListener == null || !interruptListener.interrupt()) {
            expand();
        }
        return super.performClick();
    }

    /** Drops down every item except the selected one (every item while none is picked). */
    private void expand() {
        final List<Object> others = new ArrayList<>(items);
        if (selectedIndex >= 0 && selectedIndex < others.size()) {
            others.remove(selectedIndex);
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, others));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedIndex >= 0 && position >= selectedIndex) {
                    position++;
                }
                selectedIndex = position;
                Object item = items.get(position);
                setText(item.toString());
                popup.dismiss();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(MaterialSpinner.this, position, id, item);
                }
            }
        });
        popup.show();
    }
}
