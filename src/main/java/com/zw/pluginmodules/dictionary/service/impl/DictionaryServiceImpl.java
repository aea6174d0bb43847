/*
 * Implements the dictionary service by turning incoming DTOs into DictionaryDo records for the DAO
 * and turning DAO rows back into DTOs. The concrete DTO class comes from the factory by category,
 * so every DTO this class builds goes through copyToDto. List queries pass through assembleDtos,
 * which fills parent and grandparent names with at most two batched lookups; the single-record
 * lookup walks up the tree one getById at a time. The factory and the DAO are the only state, set
 * once through the constructor.
 */
package com.zw.pluginmodules.dictionary.service.impl;

import com.github.pagehelper.Page;
import com.google.common.collect.Lists;
import com.zw.common.exception.ZwCommonException;
import com.zw.common.util.IdUtil;
import com.zw.common.util.PageUtils;
import com.zw.pluginmodules.dictionary.constant.DictionaryConstant;
import com.zw.pluginmodules.dictionary.domain.DictionaryDo;
import com.zw.pluginmodules.dictionary.domain.DictionaryQuery;
import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryDropdownDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryIdNameDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryPageReq;
import com.zw.pluginmodules.dictionary.mapper.DictionaryDao;
import com.zw.pluginmodules.dictionary.service.DictionaryFactory;
import com.zw.pluginmodules.dictionary.service.DictionaryService;
import com.zw.security.util.SystemHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <b>Description:</b>
 * <br>
 * 数据字典实现类
 *
 */
@Service
public class DictionaryServiceImpl implements DictionaryService {

    /**
     * Used only to report dictionary chains deeper than three levels, found in getByCategoryAndId.
     */
    private static final Logger log = LoggerFactory.getLogger(DictionaryServiceImpl.class);

    /**
     * Chooses the BaseDictionaryDto subclass for a category; copyToDto calls it for every record
     * it converts.
     */
    private final DictionaryFactory dictionaryFactory;

    private final DictionaryDao dictionaryDao;

    @Override
    public boolean save(BaseDictionaryDto dictionary) {
        // A caller-given id is kept and one is generated only when absent; a missing pid defaults
        // to PID_ROOT, making the item top-level. The creator name is always taken from the
        // current user and overrides whatever the DTO carried.
        DictionaryDo dictionaryDo = copyToDo(dictionary);
        if (Objects.isNull(dictionaryDo.getId())) {
            dictionaryDo.setId(IdUtil.next());
        }
        if (null == dictionaryDo.getPid()) {
            dictionaryDo.setPid(DictionaryConstant.PID_ROOT);
        }
        dictionaryDo.setCreateDataUsername(SystemHelper.getUsername());
        return dictionaryDao.save(dictionaryDo);
    }

    @Override
    public int batchSave(Collection<BaseDictionaryDto> dictionary) {
        // A null or empty collection returns 0 without touching the DAO. Unlike save, every item
        // gets a fresh id, replacing any id the caller set, and no creator username is filled in
        // here.
        return CollectionUtils.isEmpty(dictionary) ? 0 : dictionaryDao.saveAll(dictionary.stream()
                .map(this::copyToDo)
                .peek(o -> {
                    o.setId(IdUtil.next());
                    if (null == o.getPid()) {
                        o.setPid(DictionaryConstant.PID_ROOT);
                    }
                })
                .collect(Collectors.toList()));
    }

    @Override
    public int batchSaveForThird(Collection<BaseDictionaryDto> dictionary) {
        // Same as batchSave except that caller-supplied ids are kept as they are, so the incoming
        // data must already carry its ids.
        return CollectionUtils.isEmpty(dictionary) ? 0 : dictionaryDao.saveAll(dictionary.stream()
                .map(this::copyToDo)
                .peek(o -> {
                    if (null == o.getPid()) {
                        o.setPid(DictionaryConstant.PID_ROOT);
                    }
                })
                .collect(Collectors.toList()));
    }

    @Override
    public boolean update(BaseDictionaryDto dictionary) {
        // The update username is written onto the caller's DTO itself before copying, so the
        // caller's object is changed as a side effect.
        dictionary.setUpdateDataUsername(SystemHelper.getUsername());
        return dictionaryDao.update(copyToDo(dictionary));
    }

    @Override
    public boolean disable(Long id) {
        return dictionaryDao.disable(id);
    }

    @Override
    public boolean enable(Long id) {
        return dictionaryDao.enable(id);
    }

    @Override
    public int batchDisable(Collection<Long> ids) {
        return dictionaryDao.disableAll(ids);
    }

    @Override
    public int batchEnable(Collection<Long> ids) {
        return dictionaryDao.enableAll(ids);
    }

    @Override
    public BaseDictionaryDto getById(Long id) {
        // A null category turns off the category check in getByCategoryAndId.
        return getByCategoryAndId(null, id);
    }

    @Override
    public BaseDictionaryDto getByCategoryAndId(String category, Long id) {
        DictionaryDo dictionaryDo = dictionaryDao.getById(id);
        // A record whose category differs from a non-null category is handled like a missing one.
        // For example, asking for category "a" and id 5 when record 5 has category "b" ends in the
        // not-found exception.
        if (null != dictionaryDo && (null == category || category.equals(dictionaryDo.getCategory()))) {
            BaseDictionaryDto dto = copyToDto(dictionaryDo);
            // Walks up at most two levels with one getById per level. A chain deeper than that is
            // only logged, and no names above the grandparent are filled.
            if (!DictionaryConstant.PID_ROOT.equals(dto.getPid())) {
                DictionaryDo parent = dictionaryDao.getById(dto.getPid());
                dto.setParentName(parent.getName());
                if (!DictionaryConstant.PID_ROOT.equals(parent.getPid())) {
                    DictionaryDo grandparent = dictionaryDao.getById(parent.getPid());
                    dto.setGrandparentName(grandparent.getName());
                    if (!DictionaryConstant.PID_ROOT.equals(grandparent.getPid())) {
                        log.error("出现超过3层的字典数据, {} -> {} -> {} -> {}", grandparent.getPid(), parent.getPid(), dto.getPid(), dto.getId());
                    }
                }
            }
            return dto;
        }
        // Reached both when no row has the id and on a category mismatch, so callers cannot tell
        // the two apart.
        throw ZwCommonException.RESOURCE_NOT_FOUND.build();
    }

    @Override
    public List<BaseDictionaryDto> listByIdIn(Collection<Long> ids) {
        // Parent and grandparent names come from assembleDtos, which uses batched queries rather
        // than one query per row.
        return assembleDtos(dictionaryDao.listByIdIn(ids));
    }

    @Override
    public List<BaseDictionaryDto> listByCategory(String category) {
        return assembleDtos(dictionaryDao.listByCategory(category));
    }

    @Override
    public List<BaseDictionaryDto> getAllByCategory(String category) {
        return assembleDtos(dictionaryDao.getAllByCategory(category));
    }

    @Override
    public List<BaseDictionaryDto> listByCategoryNoAssemble(String category) {
        // Runs the same query as listByCategory but skips the two parent lookups, so parentName
        // and grandparentName stay unset.
        List<DictionaryDo> dictionaryDos = this.dictionaryDao.listByCategory(category);
        List<BaseDictionaryDto> result = Lists.newArrayList();
        for (DictionaryDo dictionaryDo : dictionaryDos) {
            result.add(this.copyToDto(dictionaryDo));
        }
        return result;
    }

    @Override
    public Page<BaseDictionaryDto> page(DictionaryPageReq req) {
        // A new Page is built for the DTOs, so the total row count has to be copied from doPage by
        // hand; only the converted rows are added to it.
        Page<DictionaryDo> doPage = PageUtils.page(req, () -> dictionaryDao.page(req));
        List<BaseDictionaryDto> dtos = assembleDtos(doPage);
        Page<BaseDictionaryDto> dtoPage = new Page<>();
        dtoPage.setTotal(doPage.getTotal());
        dtoPage.addAll(dtos);
        return dtoPage;
    }

    @Override
    public List<DictionaryIdNameDto> listIdName(DictionaryPageReq req) {
        // Builds id/name/pid entries without the enabled flag; listIdNameAll passes enabled too,
        // because its query returns both enabled and disabled rows.
        return dictionaryDao.listIdAndName(req)
                .stream()
                .map(o -> new DictionaryIdNameDto(o.getId(), o.getName(), o.getPid()))
                .collect(Collectors.toList());
    }

    @Override
    public List<BaseDictionaryDto> listByOrgIdAndCategory(Collection<Long> orgIds, String category, Boolean enabled) {
        return dictionaryDao.listByOrgIdAndCategory(orgIds, category, enabled)
                .stream()
                .map(this::copyToDto)
                .collect(Collectors.toList());
    }

    @Override
    public List<BaseDictionaryDto> getDefaultDicByCategory(String category) {
        return dictionaryDao.getDefaultDicByCategory(category)
                .stream()
                .map(this::copyToDto)
                .collect(Collectors.toList());
    }

    @Override
    public List<DictionaryIdNameDto> listIdNameAll(DictionaryPageReq req) {
        return dictionaryDao.listIdAndNameAll(req)
                .stream()
                .map(o -> new DictionaryIdNameDto(o.getId(), o.getName(), o.getPid(), o.getEnabled()))
                .collect(Collectors.toList());
    }

    @Override
    public Map<String, List<DictionaryDropdownDto>> getDictionaryByCategories(List<String> types) {
        // Groups by category, so a requested category with no rows has no key at all rather than
        // an empty list. For example, types ["a","b"] with rows only in "a" gives a map holding
        // just "a". Each list keeps the DAO's row order.
        return dictionaryDao.getDictionarysTypes(types)
                .stream()
                .map(dic -> new DictionaryDropdownDto(dic.getId(), dic.getName(), dic.getCategory()))
                .collect(Collectors.groupingBy(DictionaryDropdownDto::getCategory));
    }

    @Override
    public Map<String, List<DictionaryDropdownDto>> getAllStatusDictionaryByCategories(List<String> types) {
        return dictionaryDao.getAllDictionarysTypes(types)
                .stream()
                .map(dic -> new DictionaryDropdownDto(dic.getId(), dic.getName(), dic.getCategory()))
                .collect(Collectors.groupingBy(DictionaryDropdownDto::getCategory));
    }

    @Override
    public Map<String, Map<Long, String>> getDictionaryMapByCategories(List<String> types) {
        // Builds category to (id to name) in a HashMap. Collectors.toMap throws
        // IllegalStateException if two rows in one category share an id.
        return dictionaryDao.getDictionarysTypes(types).stream().collect(Collectors.groupingBy(DictionaryDo::getCategory, HashMap::new, Collectors.toMap(DictionaryDo::getId, DictionaryDo::getName)));
    }

    @Override
    public Map<String, Map<Long, String>> getDictionaryMapByCategoriesData(List<String> types) {
        // Same map shape as getDictionaryMapByCategories, but the rows come from
        // getDictionariesTypes instead of getDictionarysTypes.
        return dictionaryDao.getDictionariesTypes(types)
                .stream()
                .collect(Collectors.groupingBy(DictionaryDo::getCategory, HashMap::new,
                        Collectors.toMap(DictionaryDo::getId, DictionaryDo::getName)));
    }

    @Override
    public List<DictionaryDo> getAllDictionaryByCategories(List<String> categories) {
        // Returns the DAO rows unconverted, with no DTO mapping and no parent names.
        return dictionaryDao.getDictionarysTypes(categories);
    }

    @Override
    public List<DictionaryDo> getAllDictionaryByCategoriesData(List<String> categories) {
        return dictionaryDao.getDictionariesTypes(categories);
    }

    @Override
    public DictionaryDo judgementRelation(DictionaryQuery query) {
        return dictionaryDao.judgementRelation(query);
    }

    @Override
    public DictionaryDo existByName(DictionaryQuery query) {
        return dictionaryDao.existByName(query);
    }

    @Override
    public Boolean delete(Long id) {
        // Returns false both for a missing id and for a read-only record, so false alone does not
        // say which. Only rows that are not read-only reach the DAO delete.
        DictionaryDo dic = dictionaryDao.getById(id);
        if (dic == null) {
            return false;
        }
        if (dic.getReadOnly()) {
            return false;
        }
        return dictionaryDao.delete(id);
    }

    @Override
    public List<BaseDictionaryDto> getExportData(DictionaryPageReq query) {
        // No parent assembly is done for export; a null or empty result yields an empty ArrayList.
        List<DictionaryDo> exportList = dictionaryDao.getExportList(query);
        List<BaseDictionaryDto> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(exportList)) {
            exportList.forEach(o -> {
                list.add(this.copyToDto(o));
            });
        }
        return list;
    }

    @Override
    public Optional<Long> getIdByCategoryAndName(String category, String name) {
        // The organisation id comes from the current user, so the lookup is limited to the
        // caller's organisation.
        return dictionaryDao.getIdByCategoryAndName(category, name, SystemHelper.getOrgId());
    }

    /**
     * 复制Dto的数据到DictionaryDo
     *
     * @param source Dto数据
     * @return Do数据
     */
    private DictionaryDo copyToDo(BaseDictionaryDto source) {
        DictionaryDo target = new DictionaryDo();
        target.setId(source.getId());
        target.setName(source.getName());
        target.setCategory(source.getCategory());
        target.setOrgId(source.getOrgId());
        target.setPid(source.getPid());
        target.setIconId(source.getIconId());
        target.setRemark(source.getRemark());
        target.setEnabled(source.getEnabled());
        // Only an explicit FALSE for enableEdit makes the record read-only. A null or TRUE
        // enableEdit gives readOnly false, so an unset DTO stays editable.
        target.setReadOnly(Boolean.FALSE.equals(source.getEnableEdit()));
        target.setParam1Key(source.getParam1Key());
        target.setParam1Value(source.getParam1Value());
        target.setParam2Key(source.getParam2Key());
        target.setParam2Value(source.getParam2Value());
        target.setParam3Key(source.getParam3Key());
        target.setParam3Value(source.getParam3Value());
        target.setParam4Key(source.getParam4Key());
        target.setParam4Value(source.getParam4Value());
        target.setCreateDataTime(source.getCreateDataTime());
        target.setCreateDataUsername(source.getCreateDataUsername());
        target.setUpdateDataTime(source.getUpdateDataTime());
        target.setUpdateDataUsername(source.getUpdateDataUsername());
        return target;
    }

    /**
     * 复制DictionaryDo的数据到Dto
     *
     * @param source Do数据
     * @return Dto数据
     */
    private BaseDictionaryDto copyToDto(DictionaryDo source) {
        // The category picks the DTO subclass; the factory marks category as NonNull, so rows
        // reaching here need a category.
        BaseDictionaryDto target = dictionaryFactory.create(source.getCategory());
        target.setId(source.getId());
        target.setName(source.getName());
        target.setCategory(source.getCategory());
        target.setOrgId(source.getOrgId());
        target.setPid(source.getPid());
        target.setIconId(source.getIconId());
        target.setRemark(source.getRemark());
        target.setEnabled(source.getEnabled());
        // Reverses the mapping in copyToDo: readOnly true becomes enableEdit false, which copyToDo
        // turns back into readOnly true.
        target.setEnableEdit(!source.getReadOnly());
        target.setCreateDataTime(source.getCreateDataTime());
        target.setCreateDataUsername(source.getCreateDataUsername());
        target.setUpdateDataTime(source.getUpdateDataTime());
        target.setUpdateDataUsername(source.getUpdateDataUsername());
        // The record keeps each parameter as separate key and value fields, and the DTO takes each
        // pair through a single setter.
        target.setParam1(source.getParam1Key(), source.getParam1Value());
        target.setParam2(source.getParam2Key(), source.getParam2Value());
        target.setParam3(source.getParam3Key(), source.getParam3Value());
        target.setParam4(source.getParam4Key(), source.getParam4Value());
        return target;
    }

    /**
     * 组装关联数据
     *
     * @param dos DictionaryDo集合
     * @return List<BaseDictionaryDto>
     */
    private List<BaseDictionaryDto> assembleDtos(Collection<DictionaryDo> dos) {
        // 查询出所有父级的name
        Set<Long> parentIds = dos.stream().map(DictionaryDo::getPid).filter(o -> !DictionaryConstant.PID_ROOT.equals(o)).collect(Collectors.toSet());
        // Uses two batched queries in total: one for all distinct non-root parents, then one for
        // those parents' non-root parents. For example, rows with pids {1, 2, ROOT} query ids {1,
        // 2}; if parent 2 has pid 7 and parent 1 is top-level, the second query asks only for {7}.
        boolean hasParent = CollectionUtils.isNotEmpty(parentIds);
        // Keyed by id so each row finds its parent in constant time; Collectors.toMap throws if
        // the DAO returns the same id twice.
        Map<Long, DictionaryDo> parentMap = hasParent
                ? dictionaryDao.listByIdIn(parentIds).stream().collect(Collectors.toMap(DictionaryDo::getId, Function.identity()))
                : Collections.emptyMap();
        // 查询出所有父父级的name
        Set<Long> grandParentIds = parentMap.values().stream().map(DictionaryDo::getPid).filter(o -> !DictionaryConstant.PID_ROOT.equals(o)).collect(Collectors.toSet());
        // Grandparent ids come only from parents that were actually found, so a missing parent
        // record adds no grandparent lookup.
        boolean hasGrandparent = CollectionUtils.isNotEmpty(grandParentIds);
        Map<Long, String> grandparentMap = hasGrandparent
                ? dictionaryDao.listByIdIn(grandParentIds).stream().collect(Collectors.toMap(DictionaryDo::getId, DictionaryDo::getName))
                : Collections.emptyMap();
        // 根据pid, 填充parentName, grandparentName
        return dos.stream().map(dictionaryDo -> {
            DictionaryDo parent;
            BaseDictionaryDto dto = copyToDto(dictionaryDo);
            // When the pid is root or the parent row was not found, both names stay null. A parent
            // at top level gives a null grandparentName from the map lookup.
            if (hasParent && null != (parent = parentMap.get(dto.getPid()))) {
                dto.setParentName(parent.getName());
                if (hasGrandparent) {
                    dto.setGrandparentName(grandparentMap.get(parent.getPid()));
                }
            }
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * Both dependencies come in through this single constructor, which Spring uses to build the
     * bean.
     */
    public DictionaryServiceImpl(DictionaryFactory dictionaryFactory, DictionaryDao dictionaryDao) {
        this.dictionaryFactory = dictionaryFactory;
        this.dictionaryDao = dictionaryDao;
    }

}
