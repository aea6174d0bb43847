/*
 * Calls DictionaryService directly. Each test starts from a seeded vehicle tree with two orgs and
 * one disabled entry, plus one entry of a second category, all saved through batchSaveForThird.
 * The static builders here are also used by the HTTP test. Tests check saving, enabled filtering,
 * parent-name assembly, paging, export filters, multi-category lookups, relation and name checks,
 * and org lookup through a request bound to the thread. They also check refusal of a foreign
 * param1 key and that the auto-configuration adds no DictionaryService without a factory.
 */
package com.zw.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.github.pagehelper.Page;
import com.zw.common.exception.ZwCommonException;
import com.zw.pluginmodules.dictionary.ZwDictionaryAutoConfiguration;
import com.zw.pluginmodules.dictionary.constant.DictionaryConstant;
import com.zw.pluginmodules.dictionary.domain.DictionaryDo;
import com.zw.pluginmodules.dictionary.domain.DictionaryQuery;
import com.zw.pluginmodules.dictionary.dto.BaseDictionaryDto;
import com.zw.pluginmodules.dictionary.dto.DictionaryPageReq;
import com.zw.pluginmodules.dictionary.service.DictionaryService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The service jobs that other host modules call, against MariaDB; each test rolls back.
 */
@SpringBootTest
@Transactional
class ServiceJobsTest {

    static final String VEHICLE = DictionaryConstant.Category.VEHICLE_CATEGORY;

    static final String OTHER = "OTHER";

    @Autowired
    DictionaryService service;

    /**
     * Vehicle categories 1 (org 7) > 2 (org 7, disabled) > 3 (org 8), and OTHER 50.
     */
    @BeforeEach
    void addEntries(@Autowired JdbcTemplate jdbc) {
        // Clearing the table frees the fixed ids used below.
        jdbc.update("DELETE FROM zw_dictionary");
        List<BaseDictionaryDto> vehicles = Arrays.asList(vehicle(1L, "Truck", null), vehicle(2L, "Light truck", 1L), vehicle(3L, "Pickup", 2L));
        vehicles.forEach(v -> v.setOrgId(v.getId() < 3 ? 7L : 8L));
        // Index 1 is id 2, Light truck, so the middle of the tree is the disabled entry.
        vehicles.get(1).setEnabled(false);
        // batchSaveForThird is expected to keep the given ids and return the number saved, 3.
        assertThat(service.batchSaveForThird(vehicles)).isEqualTo(3);
        // Entry 50 gives the multi-category tests a second category to see.
        service.batchSaveForThird(others(50L));
    }

    @AfterEach
    void leaveRequest() {
        // The request is bound to the current thread, so unbinding it stops the org header set in
        // one test from reaching the next.
        RequestContextHolder.resetRequestAttributes();
    }

    static VehicleCategoryDto vehicle(Long id, String name, Long pid) {
        VehicleCategoryDto dto = new VehicleCategoryDto();
        dto.setId(id);
        dto.setName(name);
        dto.setPid(pid);
        dto.setCategory(VEHICLE);
        // The color is derived from the name, for example Truck gives Truck color, so assertions
        // can predict it.
        dto.setColor(name + " color");
        return dto;
    }

    /**
     * An entry of another category, whose param1 key is not the vehicle category's.
     */
    static List<BaseDictionaryDto> others(Long id) {
        // The empty anonymous subclass keeps the base type's param1 handling rather than
        // VehicleCategoryDto's color key.
        BaseDictionaryDto other = new BaseDictionaryDto() { };
        other.setId(id);
        other.setName("Other " + id);
        other.setCategory(OTHER);
        return Collections.singletonList(other);
    }

    static List<Long> ids(List<? extends BaseDictionaryDto> dtos) {
        // Order is preserved, so containsExactly also checks the order the service returned.
        return dtos.stream().map(BaseDictionaryDto::getId).collect(Collectors.toList());
    }

    @Test
    void saveAndRead() {
        // A null id leaves it to the service to assign one, hence the lookup by name on the next
        // line.
        assertThat(service.save(vehicle(null, "Bus", 1L))).isTrue();
        Long busId = service.existByName(new DictionaryQuery("Bus", VEHICLE, null)).getId();
        // getById and listByIdIn are expected to give equal DTOs, with color read back from param1
        // and parentName taken from pid 1.
        assertThat(service.getById(busId)).isEqualTo(service.listByIdIn(Collections.singletonList(busId)).get(0))
                .extracting("color", "parentName").containsExactly("Bus color", "Truck");
        // Both entries carry id 1, yet both save. batchSave is expected to assign fresh ids, so
        // Van gets an id other than 1 and Truck is left unchanged.
        assertThat(service.batchSave(Arrays.asList(vehicle(1L, "Van", null), vehicle(1L, "Coach", null)))).isEqualTo(2);
        assertThat(service.existByName(new DictionaryQuery("Van", VEHICLE, null)).getId()).isNotIn(1L, busId);
        assertThat(service.getById(1L).getName()).isEqualTo("Truck");
        VehicleCategoryDto update = vehicle(1L, "Heavy truck", null);
        // A null color in the update is expected to leave the stored Truck color in place while
        // the name changes.
        update.setColor(null);
        assertThat(service.update(update)).isTrue();
        assertThat(service.getById(1L)).extracting("name", "color").containsExactly("Heavy truck", "Truck color");
        // A null list is expected to save nothing and return 0 rather than fail.
        assertThat(service.batchSave(null)).isZero();
    }

    @Test
    void listsOfOneCategory() {
        // Disabled entry 2 is expected to be dropped, yet it still supplies 3's parent name, with
        // 1 as the grandparent.
        List<BaseDictionaryDto> enabled = service.listByCategory(VEHICLE);
        assertThat(ids(enabled)).containsExactly(1L, 3L);
        assertThat(enabled.get(1)).extracting("parentName", "grandparentName").containsExactly("Light truck", "Truck");
        assertThat(service.getAllByCategory(VEHICLE)).isEqualTo(enabled);
        // The NoAssemble variant skips the parent lookup, so parentName stays null.
        assertThat(service.listByCategoryNoAssemble(VEHICLE).get(1).getParentName()).isNull();
        // With enabled null, orgs 7 and 8 give all three entries. With true and org 7 only, 1
        // remains because 2 is disabled.
        assertThat(ids(service.listByOrgIdAndCategory(Arrays.asList(7L, 8L), VEHICLE, null))).containsExactly(1L, 2L, 3L);
        assertThat(ids(service.listByOrgIdAndCategory(Collections.singletonList(7L), VEHICLE, true))).containsExactly(1L);
        VehicleCategoryDto fixed = vehicle(4L, "Bus", null);
        fixed.setEnableEdit(false);
        service.save(fixed);
        // Only the non-editable entry 4 is expected among the defaults.
        assertThat(ids(service.getDefaultDicByCategory(VEHICLE))).containsExactly(4L);
    }

    @Test
    void pageAndExport() {
        DictionaryPageReq req = new DictionaryPageReq();
        req.setCategory(VEHICLE);
        // A page size of 2 over 3 rows: the total still counts all three, while the page holds
        // only 1 and 2.
        req.setPageSize(2);
        Page<BaseDictionaryDto> page = service.page(req);
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(ids(page)).containsExactly(1L, 2L);
        // Paged entries are assembled, so entry 2's parent name is Truck.
        assertThat(page.get(1).getParentName()).isEqualTo("Truck");
        req.setEnabled(false);
        // Export with enabled false keeps only entry 2.
        assertThat(ids(service.getExportData(req))).containsExactly(2L);
        // A pid filter that no entry matches empties the export.
        req.setPid(Collections.singleton(99L));
        assertThat(service.getExportData(req)).isEmpty();
    }

    @Test
    void manyCategories() {
        List<String> categories = Arrays.asList(VEHICLE, OTHER, "NONE");
        // NONE has no entries and is expected to be absent from the map, while the enabled
        // vehicles are 1 and 3.
        assertThat(service.getDictionaryByCategories(categories)).containsOnlyKeys(VEHICLE, OTHER)
                .extractingByKey(VEHICLE).asList().hasSize(2);
        // The all-status variant also includes the disabled entry 2.
        assertThat(service.getAllStatusDictionaryByCategories(categories).get(VEHICLE)).hasSize(3);
        Map<String, Map<Long, String>> enabledNames = service.getDictionaryMapByCategories(categories);
        assertThat(enabledNames.get(VEHICLE)).containsOnlyKeys(1L, 3L).containsEntry(3L, "Pickup");
        assertThat(service.getDictionaryMapByCategoriesData(categories).get(VEHICLE)).containsOnlyKeys(1L, 2L, 3L);
        // Raw records of enabled entries across both categories: 1, 3 and 50. The Data variant
        // below returns all four.
        assertThat(service.getAllDictionaryByCategories(categories)).extracting(DictionaryDo::getId).containsExactly(1L, 3L, 50L);
        assertThat(service.getAllDictionaryByCategoriesData(categories)).hasSize(4);
    }

    @Test
    void relationsNamesAndIds() {
        // With id 1 the relation check finds the child 2. It gives null for a category without
        // such a child and for entry 3, which has no children.
        assertThat(service.judgementRelation(new DictionaryQuery(null, VEHICLE, 1L)).getId()).isEqualTo(2L);
        assertThat(service.judgementRelation(new DictionaryQuery(null, OTHER, 1L))).isNull();
        assertThat(service.judgementRelation(new DictionaryQuery(null, null, 3L))).isNull();
        // The entry with the given id is left out, so Pickup with id 3 is not a clash. Names are
        // also matched within one category only.
        assertThat(service.existByName(new DictionaryQuery("Pickup", VEHICLE, 3L))).isNull();
        assertThat(service.existByName(new DictionaryQuery("Pickup", OTHER, null))).isNull();
        MockHttpServletRequest request = new MockHttpServletRequest();
        // getIdByCategoryAndName takes the org from this header, read through a request bound to
        // the thread.
        request.addHeader("X-Org-Id", "8");
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        // Pickup is in org 8 and is found. Truck is in org 7, so the lookup is expected to come
        // back empty.
        assertThat(service.getIdByCategoryAndName(VEHICLE, "Pickup")).contains(3L);
        assertThat(service.getIdByCategoryAndName(VEHICLE, "Truck")).isEqualTo(Optional.empty());
    }

    @Test
    void paramKeyOfAnotherTypeIsRefused() {
        List<BaseDictionaryDto> keyless = others(60L);
        // The entry is stored under the vehicle category but without the color key, so reading it
        // back is expected to fail with the default error code.
        keyless.get(0).setCategory(VEHICLE);
        service.batchSaveForThird(keyless);
        ZwCommonException e = assertThrows(ZwCommonException.class, () -> service.getById(60L));
        assertThat(e.getCode()).isEqualTo(ZwCommonException.DEFAULT_ERROR.build().getCode());
    }

    @Test
    void moduleStaysOffWithoutFactory() {
        // Only the auto-configuration is loaded, with no DictionaryFactory bean. The context is
        // expected to start and contain no DictionaryService.
        new ApplicationContextRunner().withConfiguration(AutoConfigurations.of(ZwDictionaryAutoConfiguration.class))
                .run(context -> assertThat(context).hasNotFailed().doesNotHaveBean(DictionaryService.class));
    }
}
