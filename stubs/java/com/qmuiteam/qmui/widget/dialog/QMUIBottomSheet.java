// Stand-in for QMUI's QMUIBottomSheet (com.qmuiteam:qmui). The served 2.0.1 builds here only with
// constraintlayout 2.1.0 added, and against material 1.2.1 its sheet opens with a 0x0 body under
// Robolectric (its behaviour is built for material 1.4.0), so no row can be tapped. Only the members the
// app calls: a bottom dialog with a title, the items as a vertical list and an optional cancel button.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain Dialog pinned full-width to the bottom of the window. build() stacks an optional grey
 * title, the items in a ScrollView and an optional cancel row that only dismisses. Tapping an item
 * calls the listener with the sheet, the row, its index and its text as the tag. The sheet stays
 * open until the listener dismisses it.
 */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomListSheetBuilder {
        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context context;
        private final List<String> items = new ArrayList<>();
        private boolean gravityCenter;
        private CharSequence title;
        private boolean addCancelBtn;
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder setGravityCenter(boolean gravityCenter) {
            this.gravityCenter = gravityCenter;
            return this;
        }

        public BottomListSheetBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder setAddCancelBtn(boolean addCancelBtn) {
            this.addCancelBtn = addCancelBtn;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The text is also the item's tag. */
        public BottomListSheetBuilder addItem(String textAndTag) {
            items.add(textAndTag);
            return this;
        }

        public QMUIBottomSheet build() {
            QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (title != null && title.length() > 0) {
                TextView titleView = row(title, Gravity.CENTER);
                titleView.setTextColor(Color.GRAY);
                root.addView(titleView);
            }
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.size(); i++) {
                String tag = items.get(i);
                TextView item = row(tag, gravityCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
                int position = i;
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(sheet, v, position, tag);
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            if (addCancelBtn) {
                TextView cancel = row(context.getString(android.R.string.cancel), Gravity.CENTER);
                cancel.setOnClickListener(v -> sheet.dismiss());
                root.addView(cancel);
            }
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }

        private TextView row(CharSequence text, int gravity) {
            TextView view = new TextView(context);
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            view.setPadding(px, px, px, px);
            view.setText(text);
            view.setGravity(gravity);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.BLACK);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
