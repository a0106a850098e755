/*
 * Reads screen size and status bar height once and caches them, and wraps the soft keyboard calls
 * of InputMethodManager. Content height subtracts a fixed SmartBar allowance when hasSmartBar
 * reports one. The keyboard helpers do nothing when there is no focused view or no context. The
 * delayed show runs after 500 ms on the shared scheduler.
 */
package com.v.zy.mobile.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.v.zy.mobile.VZyApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class ViewUtil {


    /**
     * Fetched from the application resources on first use by either size getter, then reused.
     */
    private static DisplayMetrics displayMetrics;

    public static int getScreenWidth() {
        if(displayMetrics == null)
            displayMetrics = VZyApplication.getInstance().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        if(displayMetrics == null)
            displayMetrics = VZyApplication.getInstance().getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public static int getContentHeight(){
        int currentsy = getScreenHeight();
        // Removes a fixed 120 px when a SmartBar is reported. For example, a height of 1920 gives
        // 1800.
        if(hasSmartBar())
            return currentsy - 120;// SmartBar
        return currentsy;
    }

    /**
     * 检查是否有SmartBar
     */
    public static boolean hasSmartBar() {
        try {
            // 反射调用Build.hasSmartBar()
            Method method = Class.forName("android.os.Build").getMethod(
                    "hasSmartBar");
            // Uses the platform's own static check when the Build class has one.
            return ((Boolean) method.invoke(null)).booleanValue();
        } catch (Exception e) {
        }
        // 反射不到Build.hasSmartBar()，则用Build.DEVICE判断
        if (Build.DEVICE.equals("mx2")) {
            return true;
        } else if (Build.DEVICE.equals("mx") || Build.DEVICE.equals("m9")) {
            return false;
        } else {
            return false;
        }
    }


    private static int statusBarHeight = 0;

    /***
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // 0 means not yet loaded. If the lookup throws, it stays 0 and the lookup is retried on
        // the next call.
        if (statusBarHeight == 0) {
            try {
                // Reads the internal dimen resource id by reflection, then resolves it to pixels
                // with the app's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = VZyApplication.getInstance().getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public static void hideKeyboard(Activity activity) {
        // The window token comes from the focused view, so without focus nothing is hidden.
        if (activity != null && activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(View view) {
        if (view != null && view.getContext() != null) {
            ((InputMethodManager) view.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboardDelayed(Activity activity) {
        final InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles rather than shows, after 500 ms, so a keyboard already open at that time is
        // closed instead.
        ThreadManager.getScheduler().schedule(new Runnable() {
            @Override
            public void run() {
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500, TimeUnit.MILLISECONDS);
    }

    public static void toggleKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles only when the input method manager reports itself active.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static boolean isKeyboardActive(Activity activty) {
        final InputMethodManager imm = (InputMethodManager) activty.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }


    public static boolean isNotFullscreen(Activity activity) {
        // True when the FLAG_FULLSCREEN bit is clear in the window's flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }


}
