/*
 * Names the menu permission that guards the write endpoints of BaseDictionaryController.
 */
package com.zw.pluginmodules.dictionary.constant;

public final class Menu {

    public static final String DATA_DICTIONARY = "3_data_dictionary";
}
