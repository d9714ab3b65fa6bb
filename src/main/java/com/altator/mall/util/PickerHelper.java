/*
 * Builds one of several pickers and reports each selection to a DataListener, tagged with the
 * caller's callbackId. Each static create method builds the picker for its type code (5 options, 6
 * address, 7 date) and then calls show with that code. Option and date pickers are built
 * synchronously in the constructor. The address picker is built in steps through ProvinceHandler:
 * the province JSON is loaded once on a worker thread and kept in the static provinces list, then
 * flattened into three nested name lists, and finally the picker is built. The layout and listener
 * helper classes read this object's package-private fields.
 */
package com.altator.mall.util;

import android.content.Context;
import android.os.Handler;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b_2;
import com.bigkoo.pickerview.d_2;
import com.google.gson.Gson;
import com.altator.mall.R;
import com.altator.mall.listener.DataListener;
import com.altator.mall.model.Province;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PickerHelper {
    Context context;

    /**
     * Each picker stays null until its init method runs, and show skips a null picker.
     */
    public TimePickerView yearMonthPicker;
    public TimePickerView dateTimePicker;
    public a_2 optionPicker;
    public a_2 addressPicker;

    /**
     * Static, so it is shared by all instances; once ProvinceLoader fills it, later address
     * pickers skip reading the asset.
     */
    static List<Province> provinces;
    /**
     * Parallel lists: entry i belongs to province i, and cityNames[i][j] and areaNames[i][j] hold
     * city j of that province and that city's areas.
     */
    ArrayList<String> provinceNames = new ArrayList<>();
    ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    private List<String> options;

    /**
     * Sent back unchanged with every callback report.
     */
    int callbackId;
    DataListener callback;

    /**
     * Fields are set before initPicker because the listeners and layouts it creates read callback
     * and callbackId.
     */
    private PickerHelper(Context context, DataListener callback, int callbackId, int type) {
        this.context = context;
        this.callbackId = callbackId;
        this.callback = callback;
        initPicker(type);
    }

    /**
     * options must be set before initPicker, which reads it for the start position and wheel
     * items.
     */
    private PickerHelper(Context context, DataListener callback, int callbackId, int type, List<String> options) {
        this.context = context;
        this.callbackId = callbackId;
        this.options = options;
        this.callback = callback;
        initPicker(type);
    }

    /**
     * For type 6 the picker is not built yet when show runs, so show does nothing;
     * initAddressPicker calls f() once the data is ready. The handler binds to the calling
     * thread's Looper, so this must run on a thread that has one, such as the main thread.
     */
    public static PickerHelper createAddressPicker(Context context, DataListener callback, int callbackId) {
        PickerHelper picker = new PickerHelper(context, callback, callbackId, 6);
        picker.show(6);
        return picker;
    }

    public static PickerHelper createOptionPicker(Context context, DataListener callback, List<String> options, int callbackId) {
        PickerHelper picker = new PickerHelper(context, callback, callbackId, 5, options);
        picker.show(5);
        return picker;
    }

    public static PickerHelper createDatePicker(Context context, DataListener callback, int callbackId) {
        PickerHelper picker = new PickerHelper(context, callback, callbackId, 7);
        picker.show(7);
        return picker;
    }

    private void initYearMonthPicker() {
        if (yearMonthPicker == null) {
            // Default selection is 1 January nine years before the current year, and the range
            // runs from 1 January 101 years back up to now. For example, in year Y the wheel
            // starts at Y-9 and spans Y-101 to the present.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR) - 9, Calendar.JANUARY, 1);
            Calendar startDate = Calendar.getInstance();
            startDate.set(startDate.get(Calendar.YEAR) - 101, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();
            yearMonthPicker = new d_2(context, new YearMonthSelectListener(this))
                    .a(selectedDate)
                    .a(startDate, endDate)
                    .a(R.layout.pickerview_custom_ym, new YearMonthLayout(this))
                    .a(TimePickerView.Type.YEAR_MONTH)
                    .b(-1710619)
                    .a(18)
                    .a();
        }
    }

    // 4: 年月, 5: 条件, 6: 地址, 7: 日期
    private void initPicker(int type) {
        // Type 6 only posts message 1, so the address picker is built later on the handler's
        // thread. The other listed codes build synchronously, and an unknown code builds nothing.
        switch (type) {
            case 6:
                handler.sendEmptyMessage(1);
                break;
            case 5:
                initOptionPicker();
                break;
            case 7:
                initDatePicker();
                break;
            case 4:
                initYearMonthPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * initPicker posts to it.
     */
    private Handler handler = new ProvinceHandler(this);

    /**
     * 解析数据 并组装成省市区所需的格式
     */
    void buildAddressData(List<Province> datas) {
        // Called on the handler's thread when provinces are cached, or on ProvinceLoader's worker
        // thread otherwise. It only fills the three name lists and then posts message 2, so the
        // picker itself is built on the handler's thread.
        for (Province province : datas) {
            provinceNames.add(province.name);
        }

        for (int i = 0; i < datas.size(); i++) {// 遍历省份
            ArrayList<String> provinceCities = new ArrayList<>();// 该省的城市列表
            ArrayList<ArrayList<String>> provinceAreas = new ArrayList<>();// 该省的所有地区列表（第三极）

            for (int j = 0; j < datas.get(i).cities.size(); j++) {// 遍历该省份的所有城市
                provinceCities.add(datas.get(i).cities.get(j).name);// 添加城市
                ArrayList<String> areaList = new ArrayList<>();// 该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数组越界
                if (datas.get(i).cities.get(j).areaList == null || datas.get(i).cities.get(j).areaList.size() == 0) {
                    // A city with no areas therefore gets [""], keeping areaNames[i][j] filled,
                    // and selecting it reports an empty area name.
                    areaList.add("");
                } else {
                    for (int k = 0; k < datas.get(i).cities.get(j).areaList.size(); k++) { // 该城市对应地区所有数据
                        areaList.add(datas.get(i).cities.get(j).areaList.get(k).name);
                    }
                }
                provinceAreas.add(areaList);
            }

            cityNames.add(provinceCities);
            areaNames.add(provinceAreas);
        }

        Logger.log("initJsonData");
        handler.sendEmptyMessage(2);
    }

    private void initDatePicker() {
        if (dateTimePicker == null) {
            // Same default selection and range as the year-month picker, but with a day wheel.
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(selectedDate.get(Calendar.YEAR) - 9, Calendar.JANUARY, 1);

            Calendar startDate = Calendar.getInstance();
            startDate.set(startDate.get(Calendar.YEAR) - 101, Calendar.JANUARY, 1);
            Calendar endDate = Calendar.getInstance();
            //时间选择器
            dateTimePicker = new d_2(context, new DateSelectListener(this))
                    .a(selectedDate)
                    .a(startDate, endDate)
                    .a(R.layout.pickerview_custom_ym, new DateLayout(this))
                    .a(TimePickerView.Type.YEAR_MONTH_DAY)
                    .b(-1710619)
                    .a(18)
                    .a();
        }
    }

    /**
     * Initial selection is the middle item: 7 options start at index 3, and a null list starts at
     * 0.
     */
    private void initOptionPicker() {
        if (optionPicker == null) {
            //条件选择器
            optionPicker = new b_2(context, new OptionSelectListener(this))
                    .b(options == null ? 0 : options.size() / 2)
                    .a(R.layout.pickerview_custom_options, new OptionLayout(this))
                    .a(-1710619)
                    .a();
            //设置选择数据
            if (options != null) {
                // Skipped when options is null, leaving the picker with no items set.
                optionPicker.a(options);
            }

        }
    }

    /**
     * Runs from message 2 after buildAddressData and builds only once. It loads the three linked
     * lists and calls f() itself, as show(6) does for a built picker, because show(6) ran before
     * this picker existed.
     */
    final void initAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new b_2(context, new AddressSelectListener(this))
                    .a(R.layout.pickerview_custom_options, new AddressLayout(this))
                    .a(-1710619)
                    .a();
            //设置三级联动效果
            addressPicker.a(provinceNames, cityNames, areaNames);
            addressPicker.f();
        }
    }

    /**
     * Parses a JSON array of province objects with Gson. On any exception it posts message 3 and
     * returns the provinces parsed before the failure, e.g. an empty list for unreadable text.
     */
    public ArrayList<Province> parseProvinces(String provinceJson) {
        ArrayList<Province> result = new ArrayList<>();
        try {
            //获取Json数据
            JSONArray provinceArray = new JSONArray(provinceJson);
            Gson gson = new Gson();
            for (int i = 0; i < provinceArray.length(); i++) {
                // A non-object element gives null here, which throws on toString and ends parsing
                // through the catch.
                JSONObject provinceObject = provinceArray.optJSONObject(i);
                Province provinceBean = gson.fromJson(provinceObject.toString(), Province.class);
                result.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return result;
    }

    /**
     * Does nothing for a picker that is not built yet or for an unknown code.
     */
    public void show(int type) {
        switch (type) {
            case 6:
                if (addressPicker != null) {
                    addressPicker.f();
                }
                break;
            case 5:
                if (optionPicker != null) {
                    optionPicker.f();
                }
                break;
            case 7:
                if (dateTimePicker != null) {
                    dateTimePicker.f();
                }
                break;
            case 4:
                if (yearMonthPicker != null) {
                    yearMonthPicker.f();
                }
                break;
            default:
                break;
        }
    }
}
