/*
 * Turns a category code into an empty DTO of the matching type, for use by the dictionary module.
 * Only the vehicle category is known here.
 */
package com.zw.example;

import com.zw.pluginmodules.dictionary.constant.DictionaryConstant;
import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;
import com.zw.pluginmodules.dictionary.service.DictionaryFactory;

import org.springframework.stereotype.Component;

/**
 * Creates the DTO of the one category that this host has.
 */
@Component
public class ExampleDictionaryFactory implements DictionaryFactory {

    @Override
    public BaseDictionaryDto create(String category) {
        if (DictionaryConstant.Category.VEHICLE_CATEGORY.equals(category)) {
            return new VehicleCategoryDto();
        }
        // Any other code fails here instead of returning null. That includes null, because equals
        // is called on the constant.
        throw new IllegalArgumentException("unknown category " + category);
    }
}
