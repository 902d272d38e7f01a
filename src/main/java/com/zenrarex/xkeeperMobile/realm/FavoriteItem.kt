/*
 * Defines a Realm-persisted favorite record and an enum of integer codes. The record is identified
 * by its primary key id and holds a type integer, a platform string and a product id. The enum
 * pairs each named constant with its raw integer. The class is open because Realm subclasses its
 * model classes.
 */
package com.zenrarex.xkeeperMobile.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FavoriteItem : RealmObject() {
    /**
     * Declaration order does not follow raw order: MobileScreenCapture (101200) comes after
     * MobileReportGeofence (101302), so ordinal and raw comparisons can disagree. Every raw value
     * is unique and positive.
     */
    enum class Type(val raw: Int) {
        MobileMain(100000),
        MobileReportDaily(100100),
        MobileReportUseTime(100201),
        MobileReportUseApp(100202),
        MobileReportUseSite(100203),
        MobileReportUseVideo(100204),
        MobileLiveScreen(100205),
        MobileReportBlockApp(100301),
        MobileReportBlockSite(100302),
        MobileReportBlockVideo(100303),
        MobileReportBlockInApp(100304),
        MobileManageTimeTotal(100401),
        MobileManageTimeSchedule(100402),
        MobileManageTimeAllow(100403),
        MobileManageHarmfulApp(100501),
        MobileManageHarmfulSite(100502),
        MobileManageHarmfulVideo(100503),
        MobileManageLocationHistory(100601),
        MobileManageLocationSchedule(100602),
        MobileManageLocationRequest(100603),
        MobileManageLocationStatistics(100604),
        MobileManageWhitelistApp(100700),
        MobileNewsfeed(100800),
        MobilePolicy(100900),
        MobilePsyTest(101000),
        MobileSupport(101100),
        MobileManageGeofence(101301),
        MobileReportGeofence(101302),
        MobileScreenCapture(101200),
        PCMain(200000),
        PCReportDaily(200100),
        PCReportTimeComputer(200201),
        PCReportTimeInternet(200202),
        PCReportUseProgram(200301),
        PCReportUseSite(200302),
        PCReportUseVideo(200303),
        PCReportUseUCC(200304),
        PCReportUseKeyword(200305),
        PCReportBlockProgram(200401),
        PCReportBlockSite(200402),
        PCReportBlockVideo(200403),
        PCReportBlockUCC(200404),
        PCReportBlockKeyword(200405),
        PCManageComputerTimeTotal(200501),
        PCManageComputerTimeSchedule(200502),
        PCManageComputerTimeAllow(200503),
        PCManageComputerTimeConfig(200504),
        PCManageInternetTimeTotal(200601),
        PCManageInternetTimeSchedule(200602),
        PCManageInternetTimeAllow(200603),
        PCManageHarmfulProgram(200701),
        PCManageHarmfulSite(200702),
        PCManageHarmfulVideo(200703),
        PCManageHarmfulKeyword(200704),
        PCManageHarmfulConfig(200705),
        PCLiveScreen(200800),
        PCScreenCapture(200900),
        PCNewsfeed(201000),
        PCPolicy(201100),
        PCPsyTest(201200),
        PCSupport(201300)
    }

    /**
     * Realm keeps primary keys unique, so at most one stored item exists per id.
     */
    @PrimaryKey
    var id: Long = 0
    /**
     * Defaults to -1, which matches no Type.raw value, so a fresh item differs from every enum
     * code.
     */
    var type: Int = -1
    var platform: String? = null
    var productId: Int = -1
}
