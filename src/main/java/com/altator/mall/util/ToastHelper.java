/*
 * Shows a short text message. When the device is not MIUI and runs below API 24, it adds its own
 * TYPE_TOAST TextView window through WindowManager and removes it after the duration with a shared
 * Handler and DismissRunnable; otherwise it uses the system Toast. Each show call builds a new
 * instance, so each message is removed only by its own delayed task.
 */
package com.altator.mall.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.altator.mall.R;

public class ToastHelper {

    final private Context context;
    private String message = "";
    /**
     * Display time in milliseconds; show sets 2000 or 3500 before display.
     */
    private int duration = 0;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;

    /**
     * Shared by all instances and created by the first display, bound to the looper of the thread
     * making that call.
     */
    private static Handler handler;

    final private Runnable dismissTask = new DismissRunnable(this);

    private ToastHelper(Context context) {
        Context appCtx = context.getApplicationContext();
        // Falls back to the given context when it has no application context.
        this.context = appCtx != null ? appCtx : context;

        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        initLayoutParams();
    }

    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // Not touchable and not focusable, so touches and key input go to the windows beneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.alpha = 1.0f;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        layoutParams.format = PixelFormat.TRANSLUCENT;       //创建透明窗口
        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;

        layoutParams.packageName = context.getPackageName();
        layoutParams.windowAnimations = R.style.toast_anim_style;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // With BOTTOM gravity, y lifts the window off the bottom edge by a fifth of the screen
        // width: 1080 px wide gives 216 px.
        layoutParams.y = metrics.widthPixels / 5;
    }

    private View createView() {
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setFocusable(false);
        textView.setClickable(false);
        textView.setFocusableInTouchMode(false);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.toast_bg);

        return textView;
    }

    private void display() {
        // Removes this instance's view first if it is still attached, so the later addView is
        // never given an attached view. The view is built once and reused.
        dismiss();
        if (view == null) {
            view = createView();
        }
        windowManager.addView(view, layoutParams);

        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(dismissTask, duration);
    }

    public static void show(Context context, int id, boolean lengthLong) {
        // Both show overloads use this same test and the same durations; they differ only in
        // taking a resource id or a string.
        if (!MiuiUtil.isMiui() && Build.VERSION.SDK_INT < 24) {
            ToastHelper toast = new ToastHelper(context);
            if (lengthLong) {
                toast.setDuration(3500);
            } else {
                toast.setDuration(2000);
            }
            toast.setMessage(context.getResources().getString(id));
            toast.display();
        } else {
            Toast.makeText(context, id, lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(Context context, String msg, boolean lengthLong) {
        if (!MiuiUtil.isMiui() && Build.VERSION.SDK_INT < 24) {
            ToastHelper toast = new ToastHelper(context);
            if (lengthLong) {
                toast.setDuration(3500);
            } else {
                toast.setDuration(2000);
            }
            toast.setMessage(msg);
            toast.display();
        } else {
            Toast.makeText(context, msg, lengthLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    final void dismiss() {
        // Does nothing unless the view is attached. The handler is set by then, because display
        // creates it right after addView. Removing the callback keeps the pending task from
        // running later.
        if (view != null && view.getParent() != null) {
            windowManager.removeView(view);

            handler.removeCallbacks(dismissTask);

        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMessage(String msg) {
        message = msg;
    }
}
