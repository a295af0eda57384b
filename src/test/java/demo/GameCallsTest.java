package demo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GameCallsTest extends GameTestSupport {

    @Test
    public void customDataGoesToTheGameEscaped() throws Exception {
        customData("{\"customEvents\":[{\"eventValue\":\"it's \\\\ <b>\\n\"},{\"eventSwitch\":\"on\"},"
                + "{\"eventValue\":\"2\"},{\"eventValue\":\"3\"}]}");
        MainActivity.requestCustomData();
        assertEquals(asList("AndriodAD.skin('it\\'s \\\\ \\u003cb\\u003e\\u000a')", "AndriodAD.good('on')",
                "AndriodAD.inter1('2')", "AndriodAD.inter2('3')"), logs("ConchJNI"));
    }

    @Test
    public void shortOrIncompleteCustomDataKeepsTheValuesAndStillTellsTheGame() throws Exception {
        customData("{\"customEvents\":[{\"eventValue\":\"1\"},{\"eventSwitch\":\"on\"},"
                + "{\"eventValue\":\"2\"},{\"eventValue\":\"3\"}]}");
        MainActivity.requestCustomData();
        customData("{\"customEvents\":[{\"eventValue\":\"9\"},{\"eventSwitch\":\"off\"},{\"eventValue\":\"8\"}]}");
        MainActivity.requestCustomData();
        customData("{\"customEvents\":[{\"eventValue\":\"7\"},{\"eventValue\":\"off\"},"
                + "{\"eventValue\":\"6\"},{\"eventValue\":\"5\"}]}");
        MainActivity.requestCustomData();
        List<String> calls = logs("ConchJNI");
        assertEquals(12, calls.size());
        assertEquals(calls.subList(0, 4), calls.subList(4, 8));
        assertEquals(asList("AndriodAD.skin('7')", "AndriodAD.good('on')", "AndriodAD.inter1('2')",
                "AndriodAD.inter2('3')"), calls.subList(8, 12));
    }

    @Test
    public void analyticsEventsReachTheSdk() {
        ShadowLog.clear();
        MainActivity.yx_all("a");
        MainActivity.yx_win("a");
        MainActivity.yx_lose("a");
        MainActivity.user_new("a");
        MainActivity.user_all("a");
        MainActivity.onEvent("level_up");
        MainActivity.onEventObject("shop");
        MainActivity.onEventValue("time", 42);
        MainActivity.reportUserGameInfoData();
        Map<String, Object> role = new HashMap<>();
        for (String key : asList("roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter", "combatValue",
                "pointValue")) {
            role.put(key, "");
        }
        assertEquals(asList("onEvent MainActivity yx_1", "onEvent MainActivity yx_2", "onEvent MainActivity yx_3",
                "onEvent MainActivity yxgame_1", "onEvent MainActivity yxgame_2", "onEvent MainActivity level_up",
                "onEventObject MainActivity shop {ss=1}", "onEventValue MainActivity time {} 42",
                "reportUserGameInfoData MainActivity " + role), logs("ECUnionSDK"));
    }

    @Test
    public void payWithATimedOrderIdIsAnsweredUnpaid() throws Exception {
        ShadowLog.clear();
        MainActivity.pay();
        Matcher pay = Pattern.compile("pay MainActivity PayInfo\\{cpOrderId=(\\d{22}), payCode=test1\\}")
                .matcher(logs("ECUnionSDK").get(0));
        assertTrue(pay.matches());
        SimpleDateFormat time = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        time.setLenient(false);
        assertEquals(pay.group(1).substring(0, 17), time.format(time.parse(pay.group(1).substring(0, 17))));
        assertTrue(logs("MainActivity").contains("pay onFailure errMsg=not paid: test1"));
    }

    @Test
    public void missingOrdersAreAskedForAndTheAnswerLogged() {
        ShadowLog.clear();
        MainActivity.checkMissingOrders();
        assertEquals(asList("checkMissingOrders MainActivity"), logs("ECUnionSDK"));
        assertEquals(asList("checkMissingOrders onFailure errMsg=no missing orders"), logs("MainActivity"));
    }

    @Test
    public void signInLogsTheFailureOrTheUser() {
        assertTrue(logs("MainActivity").contains("login onFailure errMsg=not signed in"));
        System.setProperty("ec.user", "42:Ann");
        MainActivity.login();
        assertTrue(logs("MainActivity").contains("UserInfo{userId=42, userName=Ann}"));
    }

    @Test
    public void subscriptionsAreQueried() {
        ShadowLog.clear();
        MainActivity.querySubscriptionStatus();
        MainActivity.querySubscriptionRecords();
        assertEquals(asList("querySubscriptionStatus MainActivity", "querySubscriptionRecords MainActivity"),
                logs("ECUnionSDK"));
    }

    @Test
    public void storePagesAreAskedFor() {
        ShadowLog.clear();
        MainActivity.jumpToComment();
        MainActivity.jumpSpecialArea();
        assertEquals(asList("jumpToComment MainActivity", "jumpSpecialArea MainActivity"), logs("ECUnionSDK"));
    }

    @Test
    public void lateTimeAndMessageSwitchGoToTheGameEscaped() {
        MainActivity.lateTime = "3'0";
        MainActivity.msgStr = "on<";
        MainActivity.LateTime_Check();
        MainActivity.Msg_Switch();
        assertEquals(asList("AndriodAD.setlateTime_Change('3\\'0')", "AndriodAD.GetMsg_Switch('on\\u003c')"),
                logs("ConchJNI"));
    }

    @Test
    public void lateTimeWithoutValueSendsTheTextNull() {
        MainActivity.lateTime = null;
        MainActivity.LateTime_Check();
        assertEquals(asList("AndriodAD.setlateTime_Change('null')"), logs("ConchJNI"));
    }

    private static void customData(String json) throws Exception {
        File file = File.createTempFile("custom", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("ec.customData", file.getPath());
    }
}
