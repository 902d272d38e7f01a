/*
 * Constant integer ids that name the bindable variables and properties used by the binding
 * classes. A binding's setVariable compares an incoming id against these numbers to pick a setter,
 * and notifyPropertyChanged passes them to listeners, so each name must keep a distinct value. The
 * ids run densely from 0 to 79 in alphabetical order of name.
 */
package com.zenrarex.xkeeperMobile;

public class BR {
    /**
     * Id 0 stands for a change to the whole object rather than to one property;
     * ActivityFavoriteBindingImpl.onChangeActObsItems marks its list dirty only when it receives
     * this id.
     */
    public static final int _all = 0;
    /**
     * ActivityDailyReportBindingImpl and ActivityFavoriteBindingImpl both accept 1 in setVariable
     * as their act variable, and both report it to notifyPropertyChanged from setAct.
     */
    public static final int act = 1;
    public static final int address = 2;
    public static final int age = 3;
    public static final int arrow = 4;
    public static final int at = 5;
    public static final int category = 6;
    public static final int cnt = 7;
    public static final int color = 8;
    public static final int content = 9;
    public static final int count = 10;
    public static final int createdAt = 11;
    public static final int currentVersion = 12;
    public static final int date = 13;
    public static final int depth = 14;
    public static final int end = 15;
    public static final int expireDate = 16;
    public static final int expireDay = 17;
    public static final int frag = 18;
    public static final int gender = 19;
    public static final int grade = 20;
    public static final int header = 21;
    public static final int header1 = 22;
    public static final int header2 = 23;
    public static final int header3 = 24;
    public static final int hour = 25;
    public static final int icon = 26;
    public static final int iconRes = 27;
    public static final int iconResId = 28;
    public static final int iconUrl = 29;
    public static final int id = 30;
    public static final int isChecked = 31;
    public static final int isDelete = 32;
    public static final int isLoading = 33;
    public static final int isOn = 34;
    public static final int isSelected = 35;
    public static final int item = 36;
    public static final int keyword = 37;
    public static final int label = 38;
    public static final int lastTime = 39;
    public static final int meridiem = 40;
    public static final int message = 41;
    public static final int mode = 42;
    public static final int model = 43;
    public static final int name = 44;
    public static final int number = 45;
    public static final int period = 46;
    public static final int phoneNumber = 47;
    public static final int platform = 48;
    public static final int price = 49;
    public static final int productId = 50;
    public static final int productNumber = 51;
    public static final int remainDay = 52;
    public static final int result = 53;
    public static final int runningTime = 54;
    public static final int start = 55;
    public static final int strCount = 56;
    public static final int strFromDate = 57;
    public static final int strUsedTime = 58;
    public static final int symbol = 59;
    public static final int tagRes = 60;
    public static final int text = 61;
    public static final int textColor = 62;
    public static final int textColorRes = 63;
    public static final int textSize = 64;
    public static final int time = 65;
    public static final int time10 = 66;
    public static final int time20 = 67;
    public static final int time30 = 68;
    public static final int time40 = 69;
    public static final int time50 = 70;
    public static final int time60 = 71;
    /**
     * ActivityDailyReportBindingImpl.setVariable routes id 72 to setTitle, which then reports the
     * change under this same id.
     */
    public static final int title = 72;
    public static final int type = 73;
    public static final int url = 74;
    public static final int usedTime = 75;
    public static final int value = 76;
    public static final int viewModel = 77;
    public static final int vm = 78;
    public static final int year = 79;
}
