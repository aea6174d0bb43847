/*
 * Holds fixed values shared by the dictionary module: the parent id that marks a top-level entry,
 * an upper bound on template icon ids, and, in the nested Category class, the string codes that
 * tell one kind of dictionary entry from another. A code of this kind is what
 * BaseDictionaryDto.category carries and what a controller's category() hands to the service, so
 * an entry and the endpoint serving it find each other only when both use the same string. Both
 * classes hold nothing but static constants and are never instantiated by the shown code. Changing
 * a code's string changes which stored entries a lookup by that category matches.
 */
package com.zw.pluginmodules.dictionary.constant;

/**
 * 一些常量
 */
public final class DictionaryConstant {

    /**
     * Parent id of a top-level entry, matching the rule on BaseDictionaryDto.pid that the root is
     * 0. It is a boxed Long, so compare it with equals: == on boxed values compares references and
     * only happens to work here because small values are cached.
     */
    public static final Long PID_ROOT = 0L;

    /**
     * 某一类模板ID 最大值，超过该值不允许创建
     */
    public static final Integer TEMPLATE_ICON_ID_MAX_NO = 1_0000;

    /**
     * 目录常量
     */
    public static final class Category {
        /**
         * 车辆类别
         */
        public static final String VEHICLE_CATEGORY = "VEHICLE_CATEGORY";

        /**
         * 车辆类型
         */
        public static final String VEHICLE_TYPE = "VEHICLE_TYPE";

        /**
         * 车辆型号表的车辆子类型（小型汽车、大型汽车、轻型汽车等）
         */
        public static final String VEHICLE_SUBTYPE = "VEHICLE_SUBTYPE";

        /**
         * 运输类别
         */
        public static final String OPERATION_CATEGORY = "OPERATION_CATEGORY";

        /**
         * 车牌颜色类型
         */
        public static final String VEHICLE_NO_COLOR_TYPE = "VEHICLE_NO_COLOR_TYPE";

        /**
         * 品牌
         */
        public static final String BRAND = "BRAND";

        /**
         * 型号
         */
        public static final String MODEL = "MODEL";

        /**
         * 燃料类型
         */
        public static final String FUEL_TYPE = "FUEL_TYPE";

        /**
         * 燃料大分类（燃油，电等）
         */
        public static final String FUEL_CATEGORY = "FUEL_CATEGORY";

        /**
         * 运营标准
         */
        public static final String VEHICLE_STANDARD = "VEHICLE_STANDARD";

        /**
         * 进出类别
         */
        public static final String IO_CATEGORY = "IO_CATEGORY";

        /**
         * 外设类型
         */
        public static final String PERIPHERAL_TYPE = "PERIPHERAL_TYPE";

        /**
         * 危险品
         */
        public static final String DANGEROUS_GOODS = "DANGEROUS_GOODS";

        /**
         * 行业类别(网约车)
         */
        public static final String INDUSTRY_CATEGORY = "INDUSTRY_CATEGORY";

        /**
         * 配套设施类别(网约车)
         */
        public static final String FACILITY_TYPE = "FACILITY_TYPE";

        /**
         * 岗位类型(网约车)
         */
        public static final String POSITION_TYPE = "POSITION_TYPE";

        /**
         * 职业类别(网约车)
         */
        public static final String JOB_CATEGORY = "JOB_CATEGORY";

        /**
         * 技能类别
         */
        public static final String SKILL_CATEGORY = "SKILL_CATEGORY";

        /**
         * 终端厂商
         */
        public static final String TERMINAL_MANUFACTURER = "TERMINAL_MANUFACTURER";

        /**
         * 混凝土强度等级
         */
        public static final String CONCRETE_STRENGTH = "CONCRETE_STRENGTH";

        /**
         * 塌落度
         */
        public static final String COLLAPSE_DEGREE = "COLLAPSE_DEGREE";

        /**
         * 浇筑部分
         */
        public static final String CONSTRUCTION_PART = "CONSTRUCTION_PART";

        /**
         * 定价方式
         */
        public static final String PRICING_METHOD = "PRICING_METHOD";

        /**
         * 砂浆价格标准/砂浆强度等级
         */
        public static final String MORTAR_PRICE = "MORTAR_PRICE";
        /**
         * 合同类别
         */
        public static final String CONTRACT_CATEGORY = "CONTRACT_CATEGORY";
        /**
         * 退料原因
         */
        public static final String REASONS_FOR_MATERIAL_RETURN = "REASONS_FOR_MATERIAL_RETURN";

        /**
         * 特点
         */
        public  static  final  String FEATURES="FEATURES";
        /**
         * 浇筑方式
         */
        public  static  final  String POURING_METHOD="POURING_METHOD";

        /**
         * 泵车类型
         */
        public static final String PUMP_TRUCK_TYPE = "PUMPING_METHOD";

        /**
         * 证件类型
         */
        public static final String CERTIFICATE_TYPE = "CERTIFICATE_TYPE";
    }
}
