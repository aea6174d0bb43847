/*
 * Supplies a shared set of REST endpoints for one dictionary category, with each subclass naming
 * its category through category(). Every endpoint forwards to DictionaryService. Reads and lookups
 * pass category() so that they see only that category's entries, while single and batch enable,
 * disable and delete pass ids alone. The write endpoints need USER_AUTH on the data dictionary
 * menu, and the read endpoints carry no @Auth. ModelMapper is injected for subclasses and is not
 * used here.
 */
package com.zw.pluginmodules.dictionary.controller;

import com.zw.common.dto.ResultEntity;
import com.zw.common.exception.ZwCommonException;
import com.zw.pluginmodules.dictionary.constant.Menu;
import com.zw.pluginmodules.dictionary.domain.DictionaryDo;
import com.zw.pluginmodules.dictionary.domain.DictionaryQuery;
import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryIdNameDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryPageReq;
import com.zw.pluginmodules.dictionary.service.DictionaryService;
import com.zw.security.annotation.Auth;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.modelmapper.ModelMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public abstract class BaseDictionaryController {
    private static final Logger log = LoggerFactory.getLogger(BaseDictionaryController.class);

    public static final String BASE_URL = "dict/";

    /**
     * Injected by field, so a subclass must itself be a Spring bean for these to be set before any
     * endpoint runs.
     */
    @Autowired
    protected DictionaryService dictionaryService;

    @Autowired
    protected ModelMapper modelMapper;

    /**
     * 返回对应的分类
     */
    protected abstract String category();

    /**
     * 需要对名称进行验证时，调用
     * @param name 名称
     * @param id 当前记录id
     */
    protected boolean validateName(String name,Long id) {
        // The record's own id travels with the name and category, so an update can be told apart
        // from a clash with another record. A non-null hit means the name is taken.
        DictionaryDo dictionaryDo = dictionaryService.existByName(new DictionaryQuery(name, category(), id));
        if (dictionaryDo != null) {
            // A clash is reported by throwing TYPE_NAME_EXIST_ERROR, so callers never see false;
            // the method either returns true or throws.
            throw ZwCommonException.TYPE_NAME_EXIST_ERROR.build();
        }
        return true;
    }

    @ApiOperation("查询单条字典记录")
    @GetMapping("{id}")
    public BaseDictionaryDto getDict(@PathVariable("id")@ApiParam(value = "id",required = true)Long id) {
        return dictionaryService.getByCategoryAndId(category(), id);
    }

    @ApiOperation("冻结")
    @PostMapping("{id}/disable")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public Boolean disable(@PathVariable("id")@ApiParam(value = "id",required = true)Long id) {
        // Only the id reaches the service, so category() plays no part in choosing which record
        // changes; the same holds for enable, delete and both batch calls.
        return dictionaryService.disable(id);
    }

    @ApiOperation("取消冻结")
    @PostMapping("{id}/enable")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public Boolean enable(@PathVariable("id")@ApiParam(value = "id",required = true) Long id) {
        return dictionaryService.enable(id);
    }

    /**
     * Delete is mapped to GET, unlike disable and enable, which use POST; clients must call it
     * with GET.
     */
    @ApiOperation("删除")
    @GetMapping("{id}/delete")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public Boolean delete(@PathVariable("id") @ApiParam(value = "id",required = true)Long id) {
        return dictionaryService.delete(id);
    }

    @ApiOperation("批量冻结")
    @PostMapping("disable")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public Integer batchDisable(@RequestBody @ApiParam("id集合") Collection<Long> ids) {
        return dictionaryService.batchDisable(ids);
    }

    @ApiOperation("批量取消冻结")
    @PostMapping("enable")
    @Auth(value = Menu.DATA_DICTIONARY, level = Auth.Level.USER_AUTH)
    public Integer batchEnable(@RequestBody @ApiParam("id集合") Collection<Long> ids) {
        return dictionaryService.batchEnable(ids);
    }

    @ApiOperation("通用下拉列表查询")
    @GetMapping("dropdown")
    public List<DictionaryIdNameDto> listDropDown(@RequestParam(required = false) @ApiParam("父节点id集合，不指定则全部") Set<Long> pid) {
        DictionaryPageReq req = new DictionaryPageReq();
        req.setCategory(category());
        // A null pid set is passed on unchanged, which the parameter's description treats as no
        // filter on parent.
        req.setPid(pid);
        // Restricts the list to enabled entries; dropdownAll below builds the same request without
        // this flag and hands it to listIdNameAll instead.
        req.setEnabled(true);
        return dictionaryService.listIdName(req);
    }

    @ApiOperation("通用下拉列表查询")
    @GetMapping("dropdownAll")
    public List<DictionaryIdNameDto> listDropDownAll(@RequestParam(required = false) @ApiParam("父节点id集合，不指定则全部") Set<Long> pid) {
        DictionaryPageReq req = new DictionaryPageReq();
        req.setCategory(category());
        req.setPid(pid);
        return dictionaryService.listIdNameAll(req);
    }

    @ApiOperation("id name map")
    @GetMapping("infos")
    public ResultEntity<Map<Long,String>> mapIdAndName () {

        List<BaseDictionaryDto> baseDictionaryDtos = dictionaryService.listByCategory(category());

        // Starts empty so a null or empty list from the service yields an empty map rather than
        // null.
        Map<Long, String> map = new HashMap<>();

        if (CollectionUtils.isNotEmpty(baseDictionaryDtos)) {
            // Collectors.toMap throws IllegalStateException if two entries share an id and
            // NullPointerException if any name is null, so one bad row fails the whole request.
            map = baseDictionaryDtos.stream().collect(Collectors.toMap(BaseDictionaryDto::getId, BaseDictionaryDto::getName));
        }

        return new ResultEntity<>(map);
    }

    @ApiOperation("获取数据字典")
    @PostMapping("getByCategory")
    public List<BaseDictionaryDto> getByCategory() {
        // Unlike listByCategory used by infos, this asks the service for entries without assembly;
        // the next endpoint returns the same call under another path.
        return dictionaryService.listByCategoryNoAssemble(category());
    }

    @ApiOperation("获取数据字典")
    @PostMapping("getByCategoryNotResultEntity")
    public List<BaseDictionaryDto> getByCategoryNotResultEntity() {
        return dictionaryService.listByCategoryNoAssemble(category());
    }
}
