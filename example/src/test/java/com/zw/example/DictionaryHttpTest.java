/*
 * Drives the vehicle category endpoints through MockMvc. Each test starts from a three-level tree,
 * Truck > Light truck > Pickup, built through the add endpoint. The helpers post JSON as a named
 * user and recover the coded exception when a request fails. Tests cover parent names and audit
 * users, name clashes, missing or foreign ids, enabling and disabling with dropdowns, the category
 * lists, and deletion.
 */
package com.zw.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.zw.common.exception.ZwCommonException;
import com.zw.pluginmodules.dictionary.service.DictionaryService;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/**
 * The HTTP jobs of the example's vehicle category controller, against MariaDB; each test rolls back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class DictionaryHttpTest {

    static final String URL = "/dict/vehicleCategory/";

    @Autowired
    MockMvc mvc;

    @Autowired
    DictionaryService dictionaryService;

    @BeforeEach
    void addTree(@Autowired JdbcTemplate jdbc) throws Exception {
        // Clearing the table first frees the fixed ids 1 to 3 and keeps other rows out of the
        // dropdown and list results.
        jdbc.update("DELETE FROM zw_dictionary");
        // Ids are given in the JSON and each child names its parent through pid, so the tests can
        // address entries by fixed numbers.
        add("{\"id\":1,\"name\":\"Truck\",\"color\":\"red\"}");
        add("{\"id\":2,\"name\":\"Light truck\",\"pid\":1}");
        add("{\"id\":3,\"name\":\"Pickup\",\"pid\":2}");
    }

    void add(String json) throws Exception {
        // The X-Username header becomes the creator's name. The response is not checked, so a
        // failed add only shows up in later assertions.
        mvc.perform(post(URL + "add").header("X-Username", "alice").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    int failureCode(RequestBuilder request) {
        // MockMvc rethrows an exception the controller leaves unhandled, with the coded exception
        // as its cause. The cast throws ClassCastException if some other exception surfaced.
        Exception e = assertThrows(Exception.class, () -> mvc.perform(request));
        return ((ZwCommonException) e.getCause()).getCode();
    }

    @Test
    void addGetAndUpdate() throws Exception {
        // Entry 3's parent is 2 and its grandparent is 1, so both names come from the tree built
        // in setup.
        mvc.perform(get(URL + 3)).andExpect(jsonPath("$.parentName").value("Light truck"))
                .andExpect(jsonPath("$.grandparentName").value("Truck"));
        // The posted color is expected back from param1, and the creator is alice from the setup
        // header.
        mvc.perform(get(URL + 1)).andExpect(jsonPath("$.color").value("red"))
                .andExpect(jsonPath("$.createDataUsername").value("alice"));
        // The update is sent as bob, so the updater name checked below differs from the creator.
        mvc.perform(post(URL + "update").header("X-Username", "bob").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":1,\"name\":\"Heavy truck\",\"color\":\"green\"}")).andExpect(content().string("true"));
        mvc.perform(get(URL + 1)).andExpect(jsonPath("$.name").value("Heavy truck")).andExpect(jsonPath("$.color").value("green"))
                .andExpect(jsonPath("$.updateDataUsername").value("bob"));
    }

    @Test
    void takenNameAndNotFound() {
        // Codes are taken from freshly built exceptions of each kind, so the test does not depend
        // on their numbers.
        int nameTaken = ZwCommonException.TYPE_NAME_EXIST_ERROR.build().getCode();
        // Pickup already exists as entry 3, so adding the same name again is expected to clash.
        assertThat(failureCode(post(URL + "add").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"Pickup\"}")))
                .isEqualTo(nameTaken);
        // Renaming entry 1 to Pickup clashes with entry 3.
        assertThat(failureCode(post(URL + "update").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":1,\"name\":\"Pickup\"}"))).isEqualTo(nameTaken);
        int notFound = ZwCommonException.RESOURCE_NOT_FOUND.build().getCode();
        assertThat(failureCode(get(URL + 99))).isEqualTo(notFound);
        // Entry 50 belongs to another category, so reading it through the vehicle URL is expected
        // to be not found, just like the missing id 99.
        dictionaryService.batchSaveForThird(ServiceJobsTest.others(50L));
        assertThat(failureCode(get(URL + 50))).isEqualTo(notFound);
    }

    @Test
    void freezeUnfreezeAndDropdowns() throws Exception {
        // Disabling 2 leaves its child 3 enabled, which is why the plain dropdown still lists 1
        // and 3.
        mvc.perform(post(URL + "2/disable")).andExpect(content().string("true"));
        mvc.perform(get(URL + "dropdown")).andExpect(jsonPath("$[*].id").value(contains(1, 3)));
        // dropdownAll with pid 1 is expected to include the disabled child as well, flagged with
        // enabled false.
        mvc.perform(get(URL + "dropdownAll").param("pid", "1")).andExpect(jsonPath("$[0].id").value(2))
                .andExpect(jsonPath("$[0].enabled").value(false)).andExpect(jsonPath("$.length()").value(1));
        mvc.perform(post(URL + "2/enable")).andExpect(content().string("true"));
        // With two pid values, only children of 1 or 2 are expected, hence 2 and 3 once 2 is
        // enabled again.
        mvc.perform(get(URL + "dropdown").param("pid", "1", "2")).andExpect(jsonPath("$[*].id").value(contains(2, 3)));
        // The body is expected to be the number of entries changed, here 2.
        mvc.perform(post(URL + "disable").contentType(MediaType.APPLICATION_JSON).content("[1,2]")).andExpect(content().string("2"));
        // infos maps id to name for enabled entries only, so just 3 remains while 1 and 2 are off.
        mvc.perform(get(URL + "infos")).andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data.3").value("Pickup"));
        mvc.perform(post(URL + "enable").contentType(MediaType.APPLICATION_JSON).content("[1,2]")).andExpect(content().string("2"));
        mvc.perform(get(URL + "infos")).andExpect(jsonPath("$.data.1").value("Truck"));
    }

    @Test
    void listsByCategory() throws Exception {
        // Both endpoints are expected to give the same list for the same category.
        for (String path : new String[] {"getByCategory", "getByCategoryNotResultEntity"}) {
            // The third entry is expected to have no parentName, so these lists skip the parent
            // lookup while still filling color from param1.
            mvc.perform(post(URL + path)).andExpect(jsonPath("$[*].name").value(contains("Truck", "Light truck", "Pickup")))
                    .andExpect(jsonPath("$[2].parentName").doesNotExist()).andExpect(jsonPath("$[0].color").value("red"));
        }
    }

    @Test
    void deleteKeepsReadOnlyAndMissingEntries() throws Exception {
        // Entry 4 is saved straight through the service with enableEdit false.
        VehicleCategoryDto fixed = ServiceJobsTest.vehicle(4L, "Bus", null);
        fixed.setEnableEdit(false);
        dictionaryService.save(fixed);
        // Deleting a non-editable entry and deleting a missing id both answer false rather than
        // failing.
        mvc.perform(get(URL + "4/delete")).andExpect(content().string("false"));
        mvc.perform(get(URL + "99/delete")).andExpect(content().string("false"));
        mvc.perform(get(URL + "3/delete")).andExpect(content().string("true"));
        // Only entry 3 is really removed and then reads as not found, while entry 4 survives.
        assertThat(failureCode(get(URL + 3))).isEqualTo(ZwCommonException.RESOURCE_NOT_FOUND.build().getCode());
        mvc.perform(get(URL + 4)).andExpect(jsonPath("$.enableEdit").value(false));
    }
}
