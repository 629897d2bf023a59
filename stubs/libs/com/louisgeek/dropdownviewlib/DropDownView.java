// Stand-in for com.louisgeek.dropdownviewlib.DropDownView (library not served by any registry),
// in the variant with setupDataList/getSelectName: a TextView that, tapped, drops down the
// "name" entries of its data list; the picked name becomes its text.
package com.louisgeek.dropdownviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DropDownView extends TextView {

    private final List<String> names = new ArrayList<>();
    private String selectName;
    private ListPopupWindow popup;

    public DropDownView(Context context) {
        this(context, null);
    }

    public DropDownView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /** Each map gives an entry's text under "name" (and its index under "key"). */
    public void setupDataList(List<Map<String, Object>> dataList) {
        names.clear();
        selectName = null;
        if (dataList != null) {
            for (Map<String, Object> map : dataList) {
                Object name = map.get("name");
                names.add(name == null ? "" : String.valueOf(name));
            }
        }
    }

    /** The picked name, or the current text while nothing has been picked. */
    public String getSelectName() {
        return selectName != null ? selectName : getText().toString();
    }

    private void showList() {
        if (names.isEmpty() || getWindowToken() == null) {
            return;
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectName = names.get(position);
                setText(selectName);
                popup.dismiss();
            }
        });
        popup.show();
    }
}
