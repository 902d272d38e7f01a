package com.zenrarex.xkeeperMobile_Ahnlab;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zenrarex.xk.commonlib.http.xkJSONParser;
import com.zenrarex.xk.commonlib.http.xkhttpSend;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.location.alarm.LocationAlarmSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blockapp.AppData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.block.blocksite.SiteData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.setting.time.blocktime.BlockTimeSchedule;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.program.ProgramData;
import com.zenrarex.xkeeperMobile_Ahnlab.ui.pc.setting.block.site.PCSiteData;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The older server's API. Each call POSTs a JSON object to HOST + "/manager/<Area>/<Action>" with
 * the session headers and returns the reply text ({"Result", "Message", ...data}), which the
 * callers read with xkJSONParser. Keys are the capitalised argument names ("Product", "Serial",
 * "Type", "Start", "End", "Page", "Count", ...); an option that a call sets goes under the option
 * name the replies use ("Block_Walking": "ON"), and objects go as the fields the replies name.
 */
public class NetworkMan {
    private static final String HOST = "https://checkout.example";

    // ---- start, account, settings

    public static String GetProductInfo(String id) {
        return Send("Account/GetProductInfo", Item("ID", id));
    }

    public static String SendFreeTrial(String id) {
        return Send("Account/SendFreeTrial", Item("ID", id));
    }

    public static String GetCartData(String xkid) {
        return Send("Account/GetCart", Item("ID", xkid));
    }

    public static String SaveChildInfo(String product, String serial, String type, String label, String birthday, String sex) {
        return SendProduct("Account/SaveChildInfo", product, serial, "Type", type, "Label", label, "Birthday", birthday, "Sex", sex);
    }

    public static String DeleteChildInfo(String product, String serial, String type) {
        return SendProduct("Account/DeleteChildInfo", product, serial, "Type", type);
    }

    public static String SendRecommend(String code) {
        return Send("Account/GetRecommendText", Item("Code", code));
    }

    public static String GetNewsFeedData(String id, String start, String end) {
        return Send("Account/GetNewsFeed", Item("ID", id, "Start", start, "End", end));
    }

    public static String SendNewsFeedMessage(String message) {
        return Send("Account/SendNewsFeedMessage", Item("Message", message));
    }

    public static String SendRequestResponse(String product, String serial, String type, String pk, String result) {
        return SendProduct("Account/SendRequestResponse", product, serial, "Type", type, "PK", pk, "Result", result);
    }

    public static String SendRequestPCResponse(String product, String serial, String type, String pk, String result) {
        return SendProduct("Account/SendRequestPCResponse", product, serial, "Type", type, "PK", pk, "Result", result);
    }

    public static String GetPolicyData(String id, String start, String end) {
        return Send("Account/GetPolicy", Item("ID", id, "Start", start, "End", end));
    }

    // ---- phone

    public static String GetMobileDashboardData(String product, String serial) {
        return SendProduct("Mobile/GetDashboard", product, serial);
    }

    public static String SetBlockWalkingOption(String product, String serial, boolean isBlocked) {
        return SendProduct("Mobile/SetBlockWalking", product, serial, "Block_Walking", OnOff(isBlocked));
    }

    public static String SetBlockARGameOption(String product, String serial, boolean isBlocked) {
        return SendProduct("Mobile/SetBlockARGame", product, serial, "Block_ARGame", OnOff(isBlocked));
    }

    public static String SetBlockPaymentOption(String product, String serial, boolean isBlocked) {
        return SendProduct("Mobile/SetBlockPayment", product, serial, "Block_IAP", OnOff(isBlocked));
    }

    public static String GetBlockAppData(String product, String serial) {
        return SendProduct("Mobile/GetBlockApp", product, serial);
    }

    public static String GetAllAppData(String product, String serial) {
        return SendProduct("Mobile/GetAllApp", product, serial);
    }

    public static String SaveBlockAppList(String product, String serial, boolean isBlock, int blockMethod, ArrayList<AppData> apps) {
        return SendProduct("Mobile/SaveBlockApp", product, serial, "Block_App", OnOff(isBlock), "Block_App_Method", blockMethod, "Items", AppItems(apps));
    }

    public static String GetUnlimitAppData(String product, String serial) {
        return SendProduct("Mobile/GetUnlimitApp", product, serial);
    }

    public static String SaveUnlimitAppData(String product, String serial, ArrayList<AppData> apps) {
        return SendProduct("Mobile/SaveUnlimitApp", product, serial, "Items", AppItems(apps));
    }

    public static String GetBlockSiteData(String product, String serial) {
        return SendProduct("Mobile/GetBlockSite", product, serial);
    }

    @SuppressWarnings("unchecked")
    public static String SaveBlockSiteList(String product, String serial, boolean enabled, int method, ArrayList<SiteData> sites) {
        JSONArray items = new JSONArray();
        for (SiteData site : sites) {
            items.add(Item("Define", site.GetDefine(), "URL", site.getUrl(), "Description", site.getDescription(), "Action", site.GetAction()));
        }
        return SendProduct("Mobile/SaveBlockSite", product, serial, "Block_Site", OnOff(enabled), "Block_Site_Method", method, "Items", items);
    }

    public static String GetBlockVideoData(String product, String serial) {
        return SendProduct("Mobile/GetBlockVideo", product, serial);
    }

    public static String SaveBlockVideoOption(String product, String serial, boolean block, boolean delete) {
        return SendProduct("Mobile/SaveBlockVideo", product, serial, "Block_Movie", OnOff(block), "Movie_Delete", OnOff(delete));
    }

    public static String GetMobileLimitTimeOptionData(String product, String serial) {
        return SendProduct("Mobile/GetLimitTimeOption", product, serial);
    }

    public static String SaveMobileLimitTimeOptionData(String product, String serial, String key, boolean enabled) {
        return SendProduct("Mobile/SaveLimitTimeOption", product, serial, key, OnOff(enabled));
    }

    public static String GetLimitPhoneTimeData(String product, String serial) {
        return SendProduct("Mobile/GetLimitTime", product, serial);
    }

    public static String SaveLimitPhoneTimeData(String product, String serial, int limitTime, String option, String parentAlarm) {
        return SendProduct("Mobile/SaveLimitTime", product, serial, "Limit_Phone_UseableTime", limitTime, "Limit_Phone_Method", option, "Parent_Alarm", parentAlarm);
    }

    public static String SaveTempAllowTime(String product, String serial, int totalMinutes) {
        return SendProduct("Mobile/SaveTempAllowTime", product, serial, "Temp_Allow_Time", totalMinutes);
    }

    public static String GetBlockTimeSchedule(String product, String serial) {
        return SendProduct("Mobile/GetBlockTimeSchedule", product, serial);
    }

    public static String SaveBlockTimeSchedule(String product, String serial, BlockTimeSchedule schedule) {
        return SendProduct("Mobile/SaveBlockTimeSchedule", product, serial, Schedule(schedule));
    }

    public static String RemoveBlockTimeSchedule(String product, String serial, String scheduleId) {
        return SendProduct("Mobile/RemoveBlockTimeSchedule", product, serial, "Schedule", scheduleId);
    }

    public static String GetMonitorReportData(String product, String serial, String type, String start, String end, int page, int count) {
        return SendProduct("Mobile/GetMonitorReport", product, serial, "Type", type, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String RequestDeleteReportData(String product, String serial, String type, String start, String end) {
        return SendProduct("Mobile/DeleteMonitorReport", product, serial, "Type", type, "Start", start, "End", end);
    }

    public static String GetMonitorReportDetailData(String product, String serial, String type, String unique, String start, String end, int page, int count) {
        return SendProduct("Mobile/GetMonitorReportDetail", product, serial, "Type", type, "Unique", unique, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String GetBlockReportData(String product, String serial, String type, String start, String end, int page, int count) {
        return SendProduct("Mobile/GetBlockReport", product, serial, "Type", type, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String GetBlockReportDetailData(String product, String serial, String type, String unique, String start, String end, int page, int count) {
        return SendProduct("Mobile/GetBlockReportDetail", product, serial, "Type", type, "Unique", unique, "Start", start, "End", end, "Page", page, "Count", count);
    }

    // ---- phone location

    public static String RequestLocation(String product, String serial, String message) {
        return SendProduct("Location/RequestLocation", product, serial, "Message", message);
    }

    public static String GetLocationDay(String product, String serial) {
        return SendProduct("Location/GetLocationDay", product, serial);
    }

    public static String GetLocationWeek(String product, String serial) {
        return SendProduct("Location/GetLocationWeek", product, serial);
    }

    public static String GetLocationAlarmSchedule(String product, String serial) {
        return SendProduct("Location/GetAlarmSchedule", product, serial);
    }

    public static String AddLocationAlarmSchedule(String product, String serial, LocationAlarmSchedule schedule) {
        return SendProduct("Location/SaveAlarmSchedule", product, serial, "Schedule", schedule.GetID(), "Label", schedule.GetLabel(), "Status", schedule.GetStatus(),
                "DayOfWeek", schedule.GetDayofWeek(), "Time", schedule.GetTime(), "Date_Entry", schedule.GetDateEntry());
    }

    public static String RemoveLocationAlarmSchedule(String product, String serial, String schedule) {
        return SendProduct("Location/RemoveAlarmSchedule", product, serial, "Schedule", schedule);
    }

    // ---- PC

    public static String GetPCDashboardData(String product, String serial) {
        return SendProduct("PC/GetDashboard", product, serial);
    }

    public static String SendMqtt(String product, String serial, String command) {
        return SendProduct("PC/SendMqtt", product, serial, "Command", command);
    }

    public static String GetBlockConfigOption(String product, String serial) {
        return SendProduct("PC/GetBlockConfig", product, serial);
    }

    public static String SaveBlockConfigOption(String product, String serial, String url, boolean blockInca) {
        return SendProduct("PC/SaveBlockConfig", product, serial, "Block_Site_Redirect", url, "Block_Program_Category", blockInca ? 31 : 0);
    }

    public static String GetBlockKeywordOption(String product, String serial) {
        return SendProduct("PC/GetBlockKeyword", product, serial);
    }

    public static String SaveBlockKeywordOption(String product, String serial, boolean blockKeyword) {
        return SendProduct("PC/SaveBlockKeyword", product, serial, "Block_Keyword", OnOff(blockKeyword));
    }

    public static String SaveLiveScreenOption(String product, String serial, boolean liveScreen, int term) {
        return SendProduct("PC/SaveLiveScreenOption", product, serial, "Monitor_LiveScreen", OnOff(liveScreen), "Monitor_LiveScreen_Term", term);
    }

    public static String GetBlockVideoUCCData(String product, String serial) {
        return SendProduct("PC/GetBlockVideoUCC", product, serial);
    }

    public static String SaveBlockVideoUCCOption(String product, String serial, int videoType, boolean ucc) {
        return SendProduct("PC/SaveBlockVideoUCC", product, serial, "Block_Movie_Type", videoType, "Block_UCC", OnOff(ucc));
    }

    public static String GetBlockProgramData(String product, String serial) {
        return SendProduct("PC/GetBlockProgram", product, serial);
    }

    public static String GetAllProgramData(String product, String serial) {
        return SendProduct("PC/GetAllProgram", product, serial);
    }

    @SuppressWarnings("unchecked")
    public static String SaveBlockProgramData(String product, String serial, boolean isBlock, ArrayList<ProgramData> programs) {
        JSONArray items = new JSONArray();
        for (ProgramData program : programs) {
            items.add(Item("List", program.GetDefine(), "Name", program.GetTitle(), "Path", program.GetPath(), "Key", program.GetOriginal(),
                    "Action", program.GetAction(), "Selected", program.IsSelected()));
        }
        return SendProduct("PC/SaveBlockProgram", product, serial, "Block_Program", OnOff(isBlock), "Items", items);
    }

    public static String GetPCBlockSiteData(String product, String serial) {
        return SendProduct("PC/GetBlockSite", product, serial);
    }

    /** sites is null when blocking is switched off: then no Items are sent. */
    @SuppressWarnings("unchecked")
    public static String SavePCBlockSiteList(String product, String serial, boolean enabled, int method, String type, ArrayList<PCSiteData> sites) {
        JSONArray items = null;
        if (sites != null) {
            items = new JSONArray();
            for (PCSiteData site : sites) {
                items.add(Item("Define", site.GetDefine(), "URL", site.getUrl(), "Description", site.getDescription(), "Action", site.GetAction()));
            }
        }
        return SendProduct("PC/SaveBlockSite", product, serial, "Block_Site", OnOff(enabled), "Block_Site_Category", method, "Block_Site_Type", type, "Items", items);
    }

    public static String GetPCLimitTimeOptionData(String product, String serial) {
        return SendProduct("PC/GetLimitTimeOption", product, serial);
    }

    public static String SavePCLimitTimeOptionData(String product, String serial, String key, boolean on) {
        return SendProduct("PC/SaveLimitTimeOption", product, serial, key, OnOff(on));
    }

    /** kind: "Computer" or "Internet". */
    public static String GetPCLimitPhoneTimeData(String product, String serial, String kind) {
        return SendProduct("PC/GetLimitTime", product, serial, "Type", kind);
    }

    public static String SaveInternetLimitPhoneTimeData(String product, String serial, int minutes, String option, String parentAlarm) {
        return SendProduct("PC/SaveLimitTime", product, serial, "Type", "Internet", "UseableTime", minutes, "Method", option, "Parent_Alarm", parentAlarm);
    }

    public static String SaveComputerLimitPhoneTimeData(String product, String serial, int minutes, String option, String parentAlarm) {
        return SendProduct("PC/SaveLimitTime", product, serial, "Type", "Computer", "UseableTime", minutes, "Method", option, "Parent_Alarm", parentAlarm);
    }

    public static String SaveInternetTempAllowTime(String product, String serial, int minutes) {
        return SendProduct("PC/SaveTempAllowTime", product, serial, "Type", "Internet", "Temp_Allow_Time", minutes);
    }

    public static String SaveComputerTempAllowTime(String product, String serial, int minutes) {
        return SendProduct("PC/SaveTempAllowTime", product, serial, "Type", "Computer", "Temp_Allow_Time", minutes);
    }

    public static String GetInternetBlockTimeScheduleData(String product, String serial) {
        return SendProduct("PC/GetBlockTimeSchedule", product, serial, "Type", "Internet");
    }

    public static String SaveInternetBlockTimeSchedule(String product, String serial, BlockTimeSchedule schedule) {
        return SendProduct("PC/SaveBlockTimeSchedule", product, serial, Schedule(schedule));
    }

    public static String RemoveInternetBlockTimeSchedule(String product, String serial, String id) {
        return SendProduct("PC/RemoveBlockTimeSchedule", product, serial, "Type", "Internet", "Schedule", id);
    }

    public static String GetComputerBlockTimeScheduleData(String product, String serial) {
        return SendProduct("PC/GetBlockTimeSchedule", product, serial, "Type", "Computer");
    }

    public static String SaveComputerBlockTimeSchedule(String product, String serial, BlockTimeSchedule schedule) {
        return SendProduct("PC/SaveBlockTimeSchedule", product, serial, Schedule(schedule));
    }

    public static String RemoveComputerBlockTimeSchedule(String product, String serial, String id) {
        return SendProduct("PC/RemoveBlockTimeSchedule", product, serial, "Type", "Computer", "Schedule", id);
    }

    public static String GetTimeZone(String product, String serial) {
        return SendProduct("PC/GetTimeZone", product, serial);
    }

    public static String SaveTimeZone(String product, String serial, String timezone) {
        return SendProduct("PC/SaveTimeZone", product, serial, "Timezone", timezone);
    }

    public static String GetPCMonitorReportData(String product, String serial, String type, String start, String end, int page, int count) {
        return SendProduct("PC/GetMonitorReport", product, serial, "Type", type, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String GetPCMonitorReportDetailData(String product, String serial, String type, String unique, String start, String end, int page, int count) {
        return SendProduct("PC/GetMonitorReportDetail", product, serial, "Type", type, "Unique", unique, "Start", start, "End", end, "Page", page, "Count", count);
    }

    /** The callers pass the loaded report's start and end dates. */
    public static String RequestDeletePCReportData(String product, String serial, String type, String start, String end) {
        return SendProduct("PC/DeleteMonitorReport", product, serial, "Type", type, "Start", start, "End", end);
    }

    public static String GetPCBlockReportData(String product, String serial, String type, String start, String end, int page, int count) {
        return SendProduct("PC/GetBlockReport", product, serial, "Type", type, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String GetPCBlockReportDetailData(String product, String serial, String type, String unique, String start, String end, int page, int count) {
        return SendProduct("PC/GetBlockReportDetail", product, serial, "Type", type, "Unique", unique, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String GetUsedTimeReportData(String product, String serial, String type, String start, String end, int device, int duration) {
        return SendProduct("PC/GetUsedTimeReport", product, serial, "Type", type, "Start", start, "End", end, "Device", device, "Duration", duration);
    }

    public static String RequestDeletePCUsedTimeReportData(String product, String serial, String type, String start, String end) {
        return SendProduct("PC/DeleteUsedTimeReport", product, serial, "Type", type, "Start", start, "End", end);
    }

    public static String GetPCReportLiveScreenData(String product, String serial, String start, String end, int page, int count) {
        return SendProduct("PC/GetLiveScreenReport", product, serial, "Start", start, "End", end, "Page", page, "Count", count);
    }

    public static String RequestDeleteLiveScreenAll(String product, String serial, String start, String end) {
        return SendProduct("PC/DeleteLiveScreenReport", product, serial, "Start", start, "End", end);
    }

    public static String RequestDeleteLiveScreen(String product, String serial, String imageName) {
        return SendProduct("PC/DeleteLiveScreen", product, serial, "Image", imageName);
    }

    /** The image at a live-screen item's URL, or null when it cannot be had. */
    public static Bitmap GetLiveScreenImage(String url) {
        try {
            File file = File.createTempFile("LiveScreen", null, xkMan.GetContext().getCacheDir());
            Bitmap bitmap = xkhttpSend.DownloadFileForAndroidHttpClient(xkMan.GetContext(), file.getPath(), url) ? BitmapFactory.decodeFile(file.getPath()) : null;
            file.delete();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /** A live-screen image by its name from the server (reply "Image": base64), or null. */
    public static Bitmap GetLiveScreenImageForServer(String product, String serial, String imageName, String format) {
        xkJSONParser parser = new xkJSONParser(SendProduct("PC/GetLiveScreenImage", product, serial, "Image", imageName, "Format", format));
        if (!parser.IsSuccess()) {
            return null;
        }
        byte[] bytes = Base64.decode(parser.GetNodeValue("Image"), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ---- request building

    @SuppressWarnings("unchecked")
    private static String SendProduct(String path, String product, String serial, Object... keyValues) {
        JSONObject json = Item(keyValues);
        json.put("Product", product);
        json.put("Serial", serial);
        return Send(path, json);
    }

    private static String Send(String path, JSONObject json) {
        return xkhttpSend.HttpsPostSend(xkMan.GetContext(), HOST, "/manager/" + path, json.toJSONString(), xkMan.GetSessionParam());
    }

    /** A JSON object of key, value pairs; null values are left out. */
    @SuppressWarnings("unchecked")
    private static JSONObject Item(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                json.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return json;
    }

    /** Changed apps: the reply's fields and Selected (true = now in the list). */
    @SuppressWarnings("unchecked")
    private static JSONArray AppItems(ArrayList<AppData> apps) {
        JSONArray items = new JSONArray();
        for (AppData app : apps) {
            items.add(Item("PackageName", app.GetPackageName(), "LabelName", app.GetLabelName(), "System", app.GetSystemApp(), "Action", app.GetAction(),
                    "Selected", app.IsSelected()));
        }
        return items;
    }

    private static Object[] Schedule(BlockTimeSchedule schedule) {
        return new Object[] {"Schedule", schedule.GetID(), "Label", schedule.GetLabel(), "Status", schedule.GetStatus(), "DayOfWeek", schedule.GetDayofWeek(),
                "Start_Time", schedule.GetStartTime(), "End_Time", schedule.GetEndTime(), "Date_Entry", schedule.GetDateEntry(), "Type", schedule.GetType()};
    }

    private static String OnOff(boolean on) {
        return on ? "ON" : "OFF";
    }
}
