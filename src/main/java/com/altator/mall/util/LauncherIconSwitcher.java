/*
 * Picks which of three launcher activities is enabled from the current date, which changes the
 * app's launcher entry. The last applied state is kept as status in the logo_file_info
 * preferences. updateIcon changes component settings only when the computed state differs from it.
 */
package com.altator.mall.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Map;

public class LauncherIconSwitcher {

    private Activity activity;
    private PackageManager packageManager;
    private ComponentName normalAct;
    private ComponentName newYearAct;
    private ComponentName springFestivalAct;

    public LauncherIconSwitcher(Activity activity) {
        this.activity = activity;
        packageManager = activity.getPackageManager();
        // Class names are fixed and resolved in this app's own package; each must name an activity
        // the app declares.
        normalAct = new ComponentName(activity.getPackageName(), "com.altator.mall.act.NormalAct");
        newYearAct = new ComponentName(activity.getPackageName(), "com.altator.mall.act.NewYearAct");
        springFestivalAct = new ComponentName(activity.getPackageName(), "com.altator.mall.act.SpringFestivalAct");
    }

    private void enableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }


    //0正常,1新年,2春节
    private int currentState() {
        int state;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to compare against ordinary month
        // numbers.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The first window's end bound equals the second window's start bound, so every day lands
        // in at most one state. Any other day, in any year, gives 0.
        if ((year == 2018 && month == 1 && day >= 31) ||
            (year == 2018 && month == 2 && day < 5)) {
            state = 1;
        } else if ((year == 2018 && month == 2 && day >= 5) ||
                   (year == 2018 && month == 3 && day < 3)) {
            state = 2;
        } else {
            state = 0;
        }
        return state;
    }

    public void updateIcon() {
        int state = currentState();
        Map prefs = PrefsHelper.loadPrefs(activity, "logo_file_info");
        // PrefsHelper stores every value as a string, so the stored status is parsed back; a
        // missing key counts as a change.
        if (!prefs.containsKey("status") || Integer.parseInt(prefs.get("status").toString()) != state) {
            prefs.put("status", state);
            PrefsHelper.savePrefs(prefs, activity, "logo_file_info");

            if (state == 1) {
                // The chosen activity is enabled before the others are disabled, so at least one
                // stays enabled at every moment. DONT_KILL_APP keeps the process running.
                enableComponent(newYearAct);
                disableComponent(normalAct);
                disableComponent(springFestivalAct);
            } else if (state == 2) {
                enableComponent(springFestivalAct);
                disableComponent(normalAct);
                disableComponent(newYearAct);
            } else {
                enableComponent(normalAct);
                disableComponent(newYearAct);
                disableComponent(springFestivalAct);
            }
        }
    }
}
