/*
 * Holds one dashboard entry, identified by product, serial and label. It carries phone times,
 * block settings and counts, a list of top apps, and a second group of computer and internet
 * values that SetPCData fills. On/off settings are kept as strings, and every IsOn and IsLimit
 * method treats only "ON", in any letter case, as on. The class and its nested Top5App implement
 * Parcelable so they can travel between Android components. The Parcel constructors read fields in
 * exactly the order writeToParcel writes them, so the two must always be changed together.
 */
package com.zenrarex.xkeeperMobile_Ahnlab.ui.mobile.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DashBoardData implements Parcelable {
    private String product = "";
    private String serial = "";
    private String label = "";
    /**
     * Time values are stored as given, with no conversion or range check; nothing here keeps used
     * time within useable time.
     */
    private int useableTime = 0;
    /**
     * String settings start empty, so their IsOn checks return false until a value is set.
     */
    private String blockWalking = "";
    private String blockARGame = "";
    private String gps = "";
    private String blockIAP = "";
    private String blockApp = "";
    private String blockSite = "";
    private String blockMovie = "";
    private int blockAppCnt = 0;
    private int blockSiteCnt = 0;
    private int blockMovieCnt = 0;
    private int blockIAPCnt = 0;
    private int usedTime = 0;
    /**
     * The no-argument and shorter constructors create an empty list. The full constructor keeps
     * the caller's list object itself, so later changes to that list show up here.
     */
    private ArrayList<Top5App> top5AppList;
    private String blockTimeScheduleMsg = "";
    private String limitPhone = "";

    /**
     * The computer and internet values from here on are set only by SetPCData or their own
     * setters. Every phone constructor leaves them at their defaults.
     */
    private String monitorLiveScreen = "";
    private int monitorLiveScreenTerm = 0;
    private String pcStatus = "";
    private int computerUseableTime = 0;
    private int computerUsedTime = 0;
    private String computerStatus = "";
    private int internetUseableTime = 0;
    private int internetUsedTime = 0;
    private String internetStatus = "";
    private int blockUCCCnt = 0;
    private int blockKeywordCnt = 0;
    private String blockUCC = "";
    private String blockKeyword = "";

    /**
     * Only their own setters assign these. No constructor and no call to SetPCData touches them.
     */
    private String limitComputer = "";
    private String limitInternet = "";

    public DashBoardData() {
        top5AppList = new ArrayList();
    }

    public DashBoardData(String product, String serial, String label) {
        this.SetProduct(product);
        this.SetSerial(serial);
        this.SetLabel(label);
        this.top5AppList = new ArrayList();
    }

    /**
     * Sets the phone values and starts an empty app list. blockARGame is not a parameter, so it
     * keeps its empty default and IsOnBlockARGame returns false.
     */
    public DashBoardData(String product, String serial, String label,
                         int useableTime, String blockWalking, String gps, String blockIAP, String blockApp,
                         String blockSite, String blockMovie, int blockAppCnt, int blockSiteCnt,
                         int blockMovieCnt, int blockIAPCnt, int usedTime) {
        this.SetProduct(product);
        this.SetSerial(serial);
        this.SetLabel(label);
        this.SetUseableTime(useableTime);
        this.SetBlockWalking(blockWalking);
        this.SetGPS(gps);
        this.SetBlockIAP(blockIAP);
        this.SetBlockApp(blockApp);
        this.SetBlockSite(blockSite);
        this.SetBlockMovie(blockMovie);
        this.SetBlockAppCnt(blockAppCnt);
        this.SetBlockSiteCnt(blockSiteCnt);
        this.SetBlockMovieCnt(blockMovieCnt);
        this.SetBlockIAPCnt(blockIAPCnt);
        this.SetUsedTime(usedTime);
        this.top5AppList = new ArrayList();
    }

    /**
     * Like the shorter constructor but also takes blockARGame and the app list. A null list is
     * kept as null and later written to a Parcel as null.
     */
    public DashBoardData(String product, String serial, String label,
                         int useableTime, String blockWalking, String blockARGame, String gps, String blockIAP,
                         String blockApp, String blockSite, String blockMovie, int blockAppCnt,
                         int blockSiteCnt, int blockMovieCnt, int blockIAPCnt, int usedTime,
                         ArrayList<Top5App> list) {
        this.SetProduct(product);
        this.SetSerial(serial);
        this.SetLabel(label);
        this.SetUseableTime(useableTime);
        this.SetBlockWalking(blockWalking);
        this.SetBlockARGame(blockARGame);
        this.SetGPS(gps);
        this.SetBlockIAP(blockIAP);
        this.SetBlockApp(blockApp);
        this.SetBlockSite(blockSite);
        this.SetBlockMovie(blockMovie);
        this.SetBlockAppCnt(blockAppCnt);
        this.SetBlockSiteCnt(blockSiteCnt);
        this.SetBlockMovieCnt(blockMovieCnt);
        this.SetBlockIAPCnt(blockIAPCnt);
        this.SetUsedTime(usedTime);
        this.SetTop5AppList(list);
    }

    /**
     * Overwrites the identity, then the computer and internet values. blockSite, blockMovie and
     * their counts are the same fields the phone constructors set, so this replaces any phone
     * values in them. Other phone fields and the app list are left as they were.
     */
    public void SetPCData(String product, String serial, String label,
                          String monitorLiveScreen, int monitorLiveScreenTerm, String pcStatus,
                          int computerUseableTime, int computerUsedTime, String computerStatus,
                          int internetUseableTime, int internetUsedTime, String internetStatus,
                          int blockSiteCnt, int blockMovieCnt, int blockUCCCnt, int blockKeywordCnt,
                          String blockSite, String blockMovie, String blockUCC, String blockKeyword) {
        this.SetProduct(product);
        this.SetSerial(serial);
        this.SetLabel(label);
        this.SetMonitorLiveScreen(monitorLiveScreen);
        this.SetMonitorLiveScreenTerm(monitorLiveScreenTerm);
        this.SetPCStatus(pcStatus);
        this.SetComputerStatus(computerStatus);
        this.SetComputerUsedTime(computerUsedTime);
        this.SetComputerUseableTime(computerUseableTime);
        this.SetInternetStatus(internetStatus);
        this.SetInternetUseableTime(internetUseableTime);
        this.SetInternetUsedTime(internetUsedTime);
        this.SetBlockSiteCnt(blockSiteCnt);
        this.SetBlockMovieCnt(blockMovieCnt);
        this.SetBlockUCCCnt(blockUCCCnt);
        this.SetBlockKeywordCnt(blockKeywordCnt);
        this.SetBlockSite(blockSite);
        this.SetBlockMovie(blockMovie);
        this.SetBlockUCC(blockUCC);
        this.SetBlockKeyword(blockKeyword);
    }

    public int GetUseableTime() {
        return this.useableTime;
    }

    public void SetUseableTime(int time) {
        this.useableTime = time;
    }

    public String GetBlockWalking() {
        return this.blockWalking;
    }

    /**
     * equalsIgnoreCase accepts "ON", "on" or "On", and returns false for a null or empty value.
     * The other IsOn methods below follow the same rule.
     */
    public boolean IsOnBlockWalking() {
        return "ON".equalsIgnoreCase(GetBlockWalking());
    }

    public void SetBlockWalking(String blockWalking) {
        this.blockWalking = blockWalking;
    }

    public String GetBlockARGame() {
        return this.blockARGame;
    }

    public boolean IsOnBlockARGame() {
        return "ON".equalsIgnoreCase(GetBlockARGame());
    }

    public void SetBlockARGame(String blockARGame) {
        this.blockARGame = blockARGame;
    }

    public String GetGPS() {
        return this.gps;
    }

    public boolean IsOnGPS() {
        return "ON".equalsIgnoreCase(GetGPS());
    }

    public void SetGPS(String gps) {
        this.gps = gps;
    }

    public String GetBlockIAP() {
        return this.blockIAP;
    }

    public boolean IsOnBlockIAP() {
        return "ON".equalsIgnoreCase(GetBlockIAP());
    }

    public void SetBlockIAP(String blockIAP) {
        this.blockIAP = blockIAP;
    }

    public String GetBlockApp() {
        return this.blockApp;
    }

    public boolean IsOnBlockApp() {
        return "ON".equalsIgnoreCase(GetBlockApp());
    }

    public void SetBlockApp(String blockApp) {
        this.blockApp = blockApp;
    }

    public String GetBlockSite() {
        return this.blockSite;
    }

    public boolean IsOnBlockSite() {
        return "ON".equalsIgnoreCase(GetBlockSite());
    }

    public void SetBlockSite(String blockSite) {
        this.blockSite = blockSite;
    }

    public String GetBlockMovie() {
        return this.blockMovie;
    }

    public boolean IsOnBlockMovie() {
        return "ON".equalsIgnoreCase(GetBlockMovie());
    }

    public void SetBlockMovie(String blockMovie) {
        this.blockMovie = blockMovie;
    }

    public int GetBlockAppCnt() {
        return this.blockAppCnt;
    }

    public void SetBlockAppCnt(int blockAppCnt) {
        this.blockAppCnt = blockAppCnt;
    }

    public int GetBlockSiteCnt() {
        return this.blockSiteCnt;
    }

    public void SetBlockSiteCnt(int blockSiteCnt) {
        this.blockSiteCnt = blockSiteCnt;
    }

    public int GetBlockMovieCnt() {
        return this.blockMovieCnt;
    }

    public void SetBlockMovieCnt(int blockMovieCnt) {
        this.blockMovieCnt = blockMovieCnt;
    }

    public int GetBlockIAPCnt() {
        return this.blockIAPCnt;
    }

    public void SetBlockIAPCnt(int blockIAPCnt) {
        this.blockIAPCnt = blockIAPCnt;
    }

    public int GetUsedTime() {
        return this.usedTime;
    }

    public void SetUsedTime(int time) {
        this.usedTime = time;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public ArrayList<Top5App> GetTop5AppList() {
        return this.top5AppList;
    }

    public void SetTop5AppList(ArrayList<Top5App> top5AppList) {
        this.top5AppList = top5AppList;
    }

    public String GetProduct() {
        return this.product;
    }

    public void SetProduct(String product) {
        this.product = product;
    }

    public String GetSerial() {
        return this.serial;
    }

    public void SetSerial(String serial) {
        this.serial = serial;
    }

    public String GetLabel() {
        return this.label;
    }

    public void SetLabel(String label) {
        this.label = label;
    }

    /**
     * One ranked app entry. It has its own Parcelable code so the outer class can write the whole
     * list with writeTypedList and rebuild it with createTypedArrayList.
     */
    public static class Top5App implements Parcelable {
        private String no = "";
        private String label = "";
        private String packageName = "";
        private int count = 0;
        private String time = "";
        private int rate = 0;

        /**
         * Arguments come in a different order from the setter calls; each setter writes only its
         * own field, so the order of calls does not change the result.
         */
        public Top5App(String no, String label, String packageName, int count, String time, int rate) {
            this.SetNO(no);
            this.SetLabel(label);
            this.SetCount(count);
            this.SetTime(time);
            this.SetRate(rate);
            this.SetPackageName(packageName);
        }

        public String GetNO() {
            return this.no;
        }

        public void SetNO(String no) {
            this.no = no;
        }

        public String GetLabel() {
            return this.label;
        }

        public void SetLabel(String label) {
            this.label = label;
        }

        public int GetCount() {
            return this.count;
        }

        public void SetCount(int count) {
            this.count = count;
        }

        public String GetTime() {
            return this.time;
        }

        public void SetTime(String time) {
            this.time = time;
        }

        public int GetRate() {
            return this.rate;
        }

        public void SetRate(int rate) {
            this.rate = rate;
        }

        public String GetPackageName() {
            return this.packageName;
        }

        public void SetPackageName(String packageName) {
            this.packageName = packageName;
        }

        /**
         * Reads in the same order writeToParcel writes: no, label, packageName, count, time, rate.
         * Values carry no field tags, so a mismatch would shift data into the wrong fields or fail
         * on a type difference.
         */
        protected Top5App(Parcel in) {
            this.no = in.readString();
            label = in.readString();
            packageName = in.readString();
            count = in.readInt();
            time = in.readString();
            rate = in.readInt();
        }

        /**
         * The outer Parcel constructor passes this to createTypedArrayList, which calls
         * createFromParcel once per entry.
         */
        public static final Parcelable.Creator<Top5App> CREATOR = new Parcelable.Creator<Top5App>() {
            @Override
            public Top5App createFromParcel(Parcel in) {
                return new Top5App(in);
            }

            @Override
            public Top5App[] newArray(int size) {
                return new Top5App[size];
            }
        };

        /**
         * Nothing here writes file descriptors, so the content flags are 0.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Field order here is the contract that the Parcel constructor above relies on.
            dest.writeString(no);
            dest.writeString(label);
            dest.writeString(packageName);
            dest.writeInt(count);
            dest.writeString(time);
            dest.writeInt(rate);
        }
    }

    /**
     * The schedule message is set only through its setter. No constructor assigns it, but it is
     * still parceled.
     */
    public String GetBlockTimeScheduleMsg() {
        return blockTimeScheduleMsg;
    }

    public void SetBlockTimeScheduleMsg(String msg) {
        blockTimeScheduleMsg = msg;
    }

    /**
     * Strings and ints are read one after another with no names, so each read must match the type
     * and position of its write in writeToParcel. Reordering one read misaligns every field after
     * it.
     */
    protected DashBoardData(Parcel in) {
        product = in.readString();
        serial = in.readString();
        label = in.readString();
        useableTime = in.readInt();
        blockWalking = in.readString();
        blockARGame = in.readString();
        gps = in.readString();
        blockIAP = in.readString();
        blockApp = in.readString();
        blockSite = in.readString();
        blockMovie = in.readString();
        blockAppCnt = in.readInt();
        blockSiteCnt = in.readInt();
        blockMovieCnt = in.readInt();
        blockIAPCnt = in.readInt();
        usedTime = in.readInt();
        blockTimeScheduleMsg = in.readString();
        limitPhone = in.readString();

        // The computer group is read even when only phone values were set, because writeToParcel
        // always writes every field.
        monitorLiveScreen = in.readString();
        monitorLiveScreenTerm = in.readInt();
        pcStatus = in.readString();
        computerUseableTime = in.readInt();
        computerUsedTime = in.readInt();
        computerStatus = in.readString();
        internetUseableTime = in.readInt();
        internetUsedTime = in.readInt();
        internetStatus = in.readString();
        blockUCCCnt = in.readInt();
        blockKeywordCnt = in.readInt();
        blockUCC = in.readString();
        blockKeyword = in.readString();

        limitComputer = in.readString();
        limitInternet = in.readString();
        // Read last because the list is written last. A list written as null comes back as null;
        // otherwise each entry is rebuilt through Top5App.CREATOR.
        top5AppList = in.createTypedArrayList(Top5App.CREATOR);
    }

    /**
     * Parcelable requires this static field to rebuild objects; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<DashBoardData> CREATOR = new Creator<DashBoardData>() {
        @Override
        public DashBoardData createFromParcel(Parcel in) {
            return new DashBoardData(in);
        }

        @Override
        public DashBoardData[] newArray(int size) {
            return new DashBoardData[size];
        }
    };

    /**
     * Nothing here writes file descriptors, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field of both the phone and the computer groups, whichever were set. A null
        // string is written as null and read back as null.
        dest.writeString(product);
        dest.writeString(serial);
        dest.writeString(label);
        dest.writeInt(useableTime);
        dest.writeString(blockWalking);
        dest.writeString(blockARGame);
        dest.writeString(gps);
        dest.writeString(blockIAP);
        dest.writeString(blockApp);
        dest.writeString(blockSite);
        dest.writeString(blockMovie);
        dest.writeInt(blockAppCnt);
        dest.writeInt(blockSiteCnt);
        dest.writeInt(blockMovieCnt);
        dest.writeInt(blockIAPCnt);
        dest.writeInt(usedTime);
        dest.writeString(blockTimeScheduleMsg);
        dest.writeString(limitPhone);

        dest.writeString(monitorLiveScreen);
        dest.writeInt(monitorLiveScreenTerm);
        dest.writeString(pcStatus);
        dest.writeInt(computerUseableTime);
        dest.writeInt(computerUsedTime);
        dest.writeString(computerStatus);
        dest.writeInt(internetUseableTime);
        dest.writeInt(internetUsedTime);
        dest.writeString(internetStatus);
        dest.writeInt(blockUCCCnt);
        dest.writeInt(blockKeywordCnt);
        dest.writeString(blockUCC);
        dest.writeString(blockKeyword);

        dest.writeString(limitComputer);
        dest.writeString(limitInternet);
        // Each entry is written through Top5App.writeToParcel. A null list is written as a null
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(top5AppList);
    }

    public String GetMonitorLiveScreen() {
        return monitorLiveScreen;
    }

    public boolean IsOnMonitorLiveScreen() {
        return "ON".equalsIgnoreCase(GetMonitorLiveScreen());
    }

    public void SetMonitorLiveScreen(String status) {
        monitorLiveScreen = status;
    }

    public int GetMonitorLiveScreenTerm() {
        return monitorLiveScreenTerm;
    }

    public void SetMonitorLiveScreenTerm(int term) {
        monitorLiveScreenTerm = term;
    }

    public String GetPCStatus() {
        return pcStatus;
    }

    /**
     * Only "Parent", in any letter case, counts as parent mode.
     */
    public boolean IsParentMode() {
        return "Parent".equalsIgnoreCase(GetPCStatus());
    }

    public boolean IsChildMode() {
        // "Use" or "Block" count as child mode. Any other value, including the empty default, is
        // neither parent mode nor child mode.
        return "Use".equalsIgnoreCase(GetPCStatus()) || "Block".equalsIgnoreCase(GetPCStatus());
    }

    public void SetPCStatus(String status) {
        pcStatus = status;
    }

    public int GetComputerUseableTime() {
        return computerUseableTime;
    }

    public void SetComputerUseableTime(int time) {
        computerUseableTime = time;
    }

    public int GetComputerUsedTime() {
        return computerUsedTime;
    }

    public void SetComputerUsedTime(int time) {
        computerUsedTime = time;
    }

    public String GetComputerStatus() {
        return computerStatus;
    }

    public void SetComputerStatus(String status) {
        computerStatus = status;
    }

    public int GetInternetUseableTime() {
        return internetUseableTime;
    }

    public void SetInternetUseableTime(int time) {
        internetUseableTime = time;
    }

    public int GetInternetUsedTime() {
        return internetUsedTime;
    }

    public void SetInternetUsedTime(int time) {
        internetUsedTime = time;
    }

    public String GetInternetStatus() {
        return internetStatus;
    }

    public void SetInternetStatus(String status) {
        internetStatus = status;
    }

    public int GetBlockUCCCnt() {
        return blockUCCCnt;
    }

    public void SetBlockUCCCnt(int cnt) {
        blockUCCCnt = cnt;
    }

    public int GetBlockKeywordCnt() {
        return blockKeywordCnt;
    }

    public void SetBlockKeywordCnt(int cnt) {
        blockKeywordCnt = cnt;
    }

    public String GetBlockUCC() {
        return blockUCC;
    }

    public boolean IsOnBlockUCC() {
        return "ON".equalsIgnoreCase(GetBlockUCC());
    }

    public void SetBlockUCC(String status) {
        blockUCC = status;
    }

    public String GetBlockKeyword() {
        return blockKeyword;
    }

    public boolean IsOnBlockKeyword() {
        return "ON".equalsIgnoreCase(GetBlockKeyword());
    }

    public void SetBlockKeyword(String status) {
        blockKeyword = status;
    }

    public String GetLimitPhone() {
        return limitPhone;
    }

    /**
     * Reads the field directly rather than through the getter, with the same ON test as the other
     * flags. A null status counts as off.
     */
    public boolean IsLimitPhoneOn() {
        return "ON".equalsIgnoreCase(limitPhone);
    }

    public void SetLimitPhone(String status) {
        limitPhone = status;
    }

    public String GetLimitComputer() {
        return limitComputer;
    }

    /**
     * Same rule as IsLimitPhoneOn: only "ON", in any letter case, counts as on.
     */
    public boolean IsLimitComputerOn() {
        return "ON".equalsIgnoreCase(limitComputer);
    }

    public void SetLimitComputer(String status) {
        limitComputer = status;
    }

    public String GetLimitInternet() {
        return limitInternet;
    }

    /**
     * Same rule again. limitInternet has no constructor parameter, so it stays empty and off until
     * SetLimitInternet is called.
     */
    public boolean IsLimitInternetOn() {
        return "ON".equalsIgnoreCase(limitInternet);
    }

    public void SetLimitInternet(String status) {
        limitInternet = status;
    }
}
