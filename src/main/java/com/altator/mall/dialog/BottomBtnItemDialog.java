/*
 * Builds an action sheet anchored to the bottom of the screen. addItem collects rows, build
 * inflates the layout and creates the Dialog, and show turns the rows into TextViews the first
 * time it runs. build must run before show, setCancelOnOutside or dismiss, because those use the
 * views and dialog it creates. A row click goes through SheetItemClickListener, which reports the
 * row's position and closes the sheet, and the cancel view closes the sheet through
 * SheetDismissListener.
 */
package com.altator.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.altator.mall.R;
import com.altator.mall.listener.ItemListener;

import java.util.ArrayList;
import java.util.List;

public class BottomBtnItemDialog {

    private Context context;
    private Display display;
    private ScrollView scrollView;
    private TextView titleView,cancelView;
    private LinearLayout itemContainer;
    /**
     * Rows in the order they were added. The list is created by the first addItem, so it stays
     * null if none is added, and then show adds no rows.
     */
    private List<SheetItem> items;
    private String titleText;
    /**
     * Every addItem call sets this from its titleName, so only the most recent call decides
     * whether a title row appears.
     */
    private boolean hasTitle;
    /**
     * Package-private so the click listeners can dismiss it; it is null until build runs.
     */
    Dialog dialog;

    private boolean roundCorners = false;
    public BottomBtnItemDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Turns items into TextViews inside itemContainer. When a title is set, it is inserted into
     * items itself at index 0, so row positions are 1-based: the title is 1 and the first added
     * item is 2.
     */
    private void addItemViews() {
        if (items != null && items.size() > 0) {
            if(hasTitle){
                SheetItem titleItem = new SheetItem(BottomBtnItemDialog.this,titleText,null,null);
                items.add(0,titleItem);
            }

            int length = items.size();
            // Seven or more rows, counting the title, cap the scroll view at half the display
            // height so the list scrolls.
            if(length >= 7){
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                params.height = this.display.getHeight()/2;
                scrollView.setLayoutParams(params);
            }
            for (int i = 1; i <= length; i++) {
                SheetItem item = items.get(i-1);
                SheetItemColor color = item.color;
                ItemListener listener = item.listener;
                TextView view = new TextView(context);
                view.setText(item.text);
                view.setTextSize(16);
                view.setGravity(Gravity.CENTER);

                // A lone row gets bg1 or bg0. Without rounded corners, the first row gets the
                // middle background, inner rows get bg2 and the last row gets bg1, so three rows
                // give middle, bg2, bg1.
                if(length == 1){
                    if(roundCorners) {
                        view.setBackgroundResource(R.drawable.dialog_item_bg1);
                    }else {
                        view.setBackgroundResource(R.drawable.dialog_item_bg0);
                    }

                }else{
                    if(roundCorners) {
                        if ( 1 <= i && i < length ) {
                            view.setBackgroundResource(R.drawable.dialog_item_bg2);
                        } else {
                            view.setBackgroundResource(R.drawable.dialog_item_bg1);
                        }
                    }else{
                        if(i == 1){
                            view.setBackgroundResource(R.drawable.dialog_middle_bg);
                        }else if(i < length){
                            view.setBackgroundResource(R.drawable.dialog_item_bg2);
                        }else{
                            view.setBackgroundResource(R.drawable.dialog_item_bg1);
                        }
                    }

                }
                // A null color falls back to the dialog_text_color resource; otherwise the enum's
                // hex string is parsed.
                if (color == null) {
                     view.setTextColor(context.getResources().getColor(R.color.dialog_text_color));
                } else {
                    view.setTextColor(Color.parseColor(color.getColor()));
                }
                float density = context.getResources().getDisplayMetrics().density;
                // Converts 45dp to pixels with rounding: density 2.0 gives 45*2+0.5 = 90.5, which
                // is truncated to 90.
                int height = (int) (45 * density + 0.5f);
                view.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, height));
                view.setLayoutParams(new LayoutParams(
                        LayoutParams.MATCH_PARENT, height));
                // The title row gets the font_color text color and no click listener.
                if(hasTitle && i == 1){
                    view.setText(item.text);
                    view.setTextColor(context.getResources().getColor(R.color.font_color));

                }else {
                    // Passes the 1-based index i, which counts the title row when there is one.
                    view.setOnClickListener(new SheetItemClickListener(
                            BottomBtnItemDialog.this, listener, i));
                }
                itemContainer.addView(view);
            }
        }
    }

    /**
     * Anchoring the window at the bottom-left with zero offsets puts the sheet along the bottom
     * edge, and its minimum width is the display width.
     */
    public BottomBtnItemDialog build() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_actionsheet, null);
        view.setMinimumWidth(display.getWidth());
        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        itemContainer = (LinearLayout) view.findViewById(R.id.lLayout_content);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new SheetDismissListener(BottomBtnItemDialog.this));

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Appends one row. A null or empty titleName clears the title; any other value sets it.
     */
    public BottomBtnItemDialog addItem(String strItem, SheetItemColor color,
                                       ItemListener listener,String titleName) {
        if (items == null) {
            items = new ArrayList<SheetItem>();
        }
        if(titleName == null || titleName.isEmpty()){
            hasTitle = false;
        }else{
            this.titleText = titleName;
            hasTitle = true;
        }
        items.add(new SheetItem(BottomBtnItemDialog.this, strItem, color,
                listener));
        return this;
    }

    public BottomBtnItemDialog setCancelOnOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Rows are created here on the first show, so items must be added before it.
     */
    public void show() {
        // Checking the child count stops repeated show calls from adding the rows twice, so items
        // added after the first show never appear.
        if (itemContainer.getChildCount() == 0) addItemViews();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public enum SheetItemColor {

        /**
         * Default is an ARGB string and Red is an RGB string; Color.parseColor accepts both forms.
         */
        Default("#ff4f6995"), Red("#FD4A2E");
        private String colorValue;

        SheetItemColor(String colorValue) {
            this.colorValue = colorValue;
        }

        public String getColor() {
            return colorValue;
        }

    }


}
