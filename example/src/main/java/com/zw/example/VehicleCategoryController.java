/*
 * Serves the vehicle category dictionary over HTTP. The base controller supplies the shared
 * endpoints under the same URL and scopes them through category(). The add and update methods here
 * bind the concrete DTO, check the name, fix the category and pass the DTO to the dictionary
 * service.
 */
package com.zw.example;

import com.zw.pluginmodules.dictionary.constant.DictionaryConstant;
import com.zw.pluginmodules.dictionary.constant.Menu;
import com.zw.pluginmodules.dictionary.controller.BaseDictionaryController;
import com.zw.security.annotation.Auth;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 车辆类别字典
 */
@RestController
@RequestMapping(BaseDictionaryController.BASE_URL + "vehicleCategory")
public class VehicleCategoryController extends BaseDictionaryController {

    @Override
    protected String category() {
        return DictionaryConstant.Category.VEHICLE_CATEGORY;
    }

    @PostMapping("add")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public boolean add(@RequestBody VehicleCategoryDto dto) {
        // The second argument is the id of the entry being changed. A new entry has none yet, so
        // null is passed.
        validateName(dto.getName(), null);
        // The category is overwritten on the server side, so whatever category the request body
        // carries cannot move the entry elsewhere.
        dto.setCategory(category());
        return dictionaryService.save(dto);
    }

    @PostMapping("update")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public boolean update(@RequestBody VehicleCategoryDto dto) {
        // Passing the entry's own id lets the name check tell a rename apart from a new entry.
        validateName(dto.getName(), dto.getId());
        dto.setCategory(category());
        return dictionaryService.update(dto);
    }
}
