package com.zw.pluginmodules.dictionary.constant;

/**
 * 数据字典顶级默认值
 */
public class DataDictionaryDefault {

    /**
     * 车辆类别一级默认ID
     */
    public static final Long VEHICLE_CATEGORY_DEFAULT_ID = 100L;

    /**
     * 车辆类型一级默认ID
     */
    public static final Long VEHICLE_TYPE_DEFAULT_ID = 200L;

    /**
     * 网约车行业类别默认ID
     */
    public static final Long INDUSTRY_CATEGORY_DEFAULT_ID = 300L;

    /**
     * 网约车岗位类型默认ID
     */
    public static final Long POSITION_TYPE_DEFAULT_ID = 400L;

    /**
     * 运输类别默认ID（货运）
     */
    public static final Long OPERATION_CATEGORY_DEFAULT_ID = 500L;

    /**
     * 燃料默认ID（电，EV）
     */
    public static final Long FUEL_TYPE_DEFAULT_ID = 13L;

    /**
     * 终端厂商 VTK SDK 预留id
     */
    public static final Long TERMINAL_TYPE_DEFAULT_ID = -1L;
}
