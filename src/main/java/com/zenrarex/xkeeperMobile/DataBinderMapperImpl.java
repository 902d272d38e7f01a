/*
 * Turns layout ids into binding objects for the androidx data binding runtime, and turns tag
 * strings and small integer ids back into layout ids and property names. getDataBinder first maps
 * a layout id through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 208. It then
 * picks one of five handler methods by (internalId - 1) / 50. That handler checks the view's tag
 * against the expected "layout/<name>_0" string and constructs the matching *BindingImpl.
 * getLayoutId runs the other way through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup; all three tables are filled once in static initialisers and only read afterwards.
 */
package com.zenrarex.xkeeperMobile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrarex.xkeeperMobile.databinding.ActivityDailyReportBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityFavoriteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceCategoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceLogDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityGeofenceShowAllBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityGuideBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityHelpBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityInquiryHistoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLivescreenBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLivescreenMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLivescreenViewerBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationResponseBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLocationResponseKorBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityLoginBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityMainMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityMainPcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageChildBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageComputerTimeBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceEditBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageGeofenceLocationSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageInternetTimeBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageMobileBlockBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManageMobileTimeBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityManagePcBlockBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityMyInfoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityNewsfeedBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityNewsfeedSendBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityNoticeBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityPolicyLogBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityPurchaseBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityQnaDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityRejectServiceBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityReportBlockMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityReportBlockPcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityReportTimePcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityReportUseMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityReportUsePcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityScreencaptureBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityScreencaptureMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivitySearchAddressBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivitySelectBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivitySettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivitySupportBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivitySupportCategoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityTermsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityWebviewCouponBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityWebviewVoucherBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ActivityWhitelistAppMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemDashboardTop5BindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemFavoriteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceCategoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceListBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemGeofenceLogBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemInquiryHistoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemListAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemListAppSelectBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemListProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemListProgramSelectBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemListSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLivescreenSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLocationHistoryNowBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLocationScheduleBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLocationStatisticsHourBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemLocationStatisticsHourKorBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemManageChildBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedLocationBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemNewsfeedProgressBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemNumberPickerBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemPolicyLogBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemPolicyLogProgressBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemProductMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemProductPcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemProductPurchaseBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemPurchaseBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemPurchaseSelectedBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemQnaBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemQnaCardBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemRejectSurveyBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockDetailAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileIapBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockMobileVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcUccBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportBlockPcVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportDetailHeaderBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportLivescreenBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportTimePcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailUccBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseDetailVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileDailyBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUseMobileVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcUccBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemReportUsePcVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemScheduleGraphBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemSearchAddressBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemTestBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemTimeScheduleBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.ItemYearBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutDialogPushBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutDialogPushLinkBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutEditSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutEditTimeTableBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceLogBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceLogDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGeofenceShowAllBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGuideBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGuideMobileMainBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGuidePcMainBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutGuideProductSelectBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenDetailItemBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLivescreenViewerBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLoadingBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileAlarmBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileHistoryBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileHistoryKorBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileNowBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileStatisticsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutLocationMobileStatisticsKorBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageChildModifyBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageChildSendLinkBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTableBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTempBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageComputerTimeTotalBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceEditBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceListBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageGeofenceLocationSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTableBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTempBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageInternetTimeTotalBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileArgameBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileBlockVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileKeywordBlockSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobilePurchaseBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTableBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTempBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileTimeTotalBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManageMobileWalkingBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockSettingsBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcBlockVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcModeBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutManagePcPasswordInitBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutMobileLocationScheduleBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutPasswordSetDialogBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileIapBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockMobileVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcUccBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportBlockPcVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportTimePcComputerBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportTimePcInternetBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileDailyBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUseMobileVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcKeywordBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcSiteBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcUccBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutReportUsePcVideoBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutScheduleGraphBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutScreencaptureDetailBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutSearchAddressBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutSelectAppBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutSelectProgramBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutSidemenuMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutSidemenuPcBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutTabBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.LayoutTopapp5BindingImpl;
import com.zenrarex.xkeeperMobile.databinding.SidemenuMobileBindingImpl;
import com.zenrarex.xkeeperMobile.databinding.SidemenuPcBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper subclass whose overrides answer for the layouts listed here. A layout reaches a
 * binding only when four places agree on it: its LAYOUT_* constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in the handler method for its 50-id block, and its tag entry
 * in InnerLayoutIdLookup. collectDependencies names one further mapper from the androidx library
 * to be consulted alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_* numbers run from 1 to 208 with no gaps, in the same order as the binding imports.
   * Starting at 1 keeps 0 free, because SparseIntArray.get returns 0 for a key it does not hold
   * and getDataBinder treats 0 as an unknown layout. The number also picks the handler method.
   * Inserting a layout in the middle shifts every later id, which can push a layout across a 50-id
   * block boundary; its case label must then move to the other handler, or getDataBinder returns
   * null for it.
   */
  private static final int LAYOUT_ACTIVITYDAILYREPORT = 1;

  private static final int LAYOUT_ACTIVITYFAVORITE = 2;

  private static final int LAYOUT_ACTIVITYGEOFENCECATEGORY = 3;

  private static final int LAYOUT_ACTIVITYGEOFENCELOGDETAIL = 4;

  private static final int LAYOUT_ACTIVITYGEOFENCESHOWALL = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYHELP = 7;

  private static final int LAYOUT_ACTIVITYINQUIRY = 8;

  private static final int LAYOUT_ACTIVITYINQUIRYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYINQUIRYHISTORY = 10;

  private static final int LAYOUT_ACTIVITYLIVESCREEN = 11;

  private static final int LAYOUT_ACTIVITYLIVESCREENMOBILE = 12;

  private static final int LAYOUT_ACTIVITYLIVESCREENVIEWER = 13;

  private static final int LAYOUT_ACTIVITYLOCATIONMOBILE = 14;

  private static final int LAYOUT_ACTIVITYLOCATIONRESPONSE = 15;

  /**
   * Separate id from LAYOUT_ACTIVITYLOCATIONRESPONSE (15), with its own tag string and binding
   * class. Id 16 gives (16 - 1) / 50 = 0, so both are handled in internalGetViewDataBinding0 under
   * different case labels.
   */
  private static final int LAYOUT_ACTIVITYLOCATIONRESPONSEKOR = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAINMOBILE = 18;

  private static final int LAYOUT_ACTIVITYMAINPC = 19;

  private static final int LAYOUT_ACTIVITYMANAGECHILD = 20;

  private static final int LAYOUT_ACTIVITYMANAGECOMPUTERTIME = 21;

  private static final int LAYOUT_ACTIVITYMANAGEGEOFENCE = 22;

  private static final int LAYOUT_ACTIVITYMANAGEGEOFENCEEDIT = 23;

  private static final int LAYOUT_ACTIVITYMANAGEGEOFENCELOCATIONSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYMANAGEINTERNETTIME = 25;

  private static final int LAYOUT_ACTIVITYMANAGEMOBILEBLOCK = 26;

  private static final int LAYOUT_ACTIVITYMANAGEMOBILETIME = 27;

  private static final int LAYOUT_ACTIVITYMANAGEPCBLOCK = 28;

  private static final int LAYOUT_ACTIVITYMYINFO = 29;

  private static final int LAYOUT_ACTIVITYNEWSFEED = 30;

  private static final int LAYOUT_ACTIVITYNEWSFEEDSEND = 31;

  private static final int LAYOUT_ACTIVITYNOTICE = 32;

  private static final int LAYOUT_ACTIVITYPOLICYLOG = 33;

  private static final int LAYOUT_ACTIVITYPURCHASE = 34;

  private static final int LAYOUT_ACTIVITYQNADETAIL = 35;

  private static final int LAYOUT_ACTIVITYREJECTSERVICE = 36;

  private static final int LAYOUT_ACTIVITYREPORTBLOCKMOBILE = 37;

  private static final int LAYOUT_ACTIVITYREPORTBLOCKPC = 38;

  private static final int LAYOUT_ACTIVITYREPORTTIMEPC = 39;

  private static final int LAYOUT_ACTIVITYREPORTUSEMOBILE = 40;

  private static final int LAYOUT_ACTIVITYREPORTUSEPC = 41;

  private static final int LAYOUT_ACTIVITYSCREENCAPTURE = 42;

  private static final int LAYOUT_ACTIVITYSCREENCAPTUREMOBILE = 43;

  private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 44;

  private static final int LAYOUT_ACTIVITYSELECT = 45;

  private static final int LAYOUT_ACTIVITYSETTINGS = 46;

  private static final int LAYOUT_ACTIVITYSUPPORT = 47;

  private static final int LAYOUT_ACTIVITYSUPPORTCATEGORY = 48;

  private static final int LAYOUT_ACTIVITYTERMS = 49;

  /**
   * Id 50 is the last id of the first block: (50 - 1) / 50 = 49 / 50 = 0 in integer division, so
   * this layout's case belongs in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEWCOUPON = 50;

  /**
   * Id 51 starts the second block: (51 - 1) / 50 = 1. The voucher layout is therefore handled by
   * internalGetViewDataBinding1, while its neighbour LAYOUT_ACTIVITYWEBVIEWCOUPON (50) is handled
   * by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEWVOUCHER = 51;

  private static final int LAYOUT_ACTIVITYWHITELISTAPPMOBILE = 52;

  /**
   * The item layouts begin at 53 and run to 120, so they span three handler methods: 53 to 100 in
   * the second block, 101 to 120 in the third.
   */
  private static final int LAYOUT_ITEMDASHBOARDTOP5 = 53;

  private static final int LAYOUT_ITEMFAVORITE = 54;

  private static final int LAYOUT_ITEMGEOFENCECATEGORY = 55;

  private static final int LAYOUT_ITEMGEOFENCELIST = 56;

  private static final int LAYOUT_ITEMGEOFENCELOG = 57;

  private static final int LAYOUT_ITEMINQUIRYHISTORY = 58;

  private static final int LAYOUT_ITEMLISTAPP = 59;

  private static final int LAYOUT_ITEMLISTAPPSELECT = 60;

  private static final int LAYOUT_ITEMLISTPROGRAM = 61;

  private static final int LAYOUT_ITEMLISTPROGRAMSELECT = 62;

  private static final int LAYOUT_ITEMLISTSITE = 63;

  private static final int LAYOUT_ITEMLIVESCREENSETTINGS = 64;

  private static final int LAYOUT_ITEMLOCATIONHISTORY = 65;

  private static final int LAYOUT_ITEMLOCATIONHISTORYNOW = 66;

  private static final int LAYOUT_ITEMLOCATIONSCHEDULE = 67;

  private static final int LAYOUT_ITEMLOCATIONSTATISTICSHOUR = 68;

  private static final int LAYOUT_ITEMLOCATIONSTATISTICSHOURKOR = 69;

  private static final int LAYOUT_ITEMMANAGECHILD = 70;

  private static final int LAYOUT_ITEMNEWSFEED = 71;

  private static final int LAYOUT_ITEMNEWSFEEDLOCATION = 72;

  private static final int LAYOUT_ITEMNEWSFEEDPROGRESS = 73;

  private static final int LAYOUT_ITEMNUMBERPICKER = 74;

  private static final int LAYOUT_ITEMPOLICYLOG = 75;

  private static final int LAYOUT_ITEMPOLICYLOGPROGRESS = 76;

  private static final int LAYOUT_ITEMPRODUCTMOBILE = 77;

  private static final int LAYOUT_ITEMPRODUCTPC = 78;

  private static final int LAYOUT_ITEMPRODUCTPURCHASE = 79;

  private static final int LAYOUT_ITEMPURCHASE = 80;

  private static final int LAYOUT_ITEMPURCHASESELECTED = 81;

  private static final int LAYOUT_ITEMQNA = 82;

  private static final int LAYOUT_ITEMQNACARD = 83;

  private static final int LAYOUT_ITEMREJECTSURVEY = 84;

  private static final int LAYOUT_ITEMREPORTBLOCKDETAIL = 85;

  private static final int LAYOUT_ITEMREPORTBLOCKDETAILAPP = 86;

  private static final int LAYOUT_ITEMREPORTBLOCKMOBILEAPP = 87;

  private static final int LAYOUT_ITEMREPORTBLOCKMOBILEIAP = 88;

  private static final int LAYOUT_ITEMREPORTBLOCKMOBILEKEYWORD = 89;

  private static final int LAYOUT_ITEMREPORTBLOCKMOBILESITE = 90;

  private static final int LAYOUT_ITEMREPORTBLOCKMOBILEVIDEO = 91;

  private static final int LAYOUT_ITEMREPORTBLOCKPCKEYWORD = 92;

  private static final int LAYOUT_ITEMREPORTBLOCKPCPROGRAM = 93;

  private static final int LAYOUT_ITEMREPORTBLOCKPCSITE = 94;

  private static final int LAYOUT_ITEMREPORTBLOCKPCUCC = 95;

  private static final int LAYOUT_ITEMREPORTBLOCKPCVIDEO = 96;

  private static final int LAYOUT_ITEMREPORTDETAILHEADER = 97;

  private static final int LAYOUT_ITEMREPORTLIVESCREEN = 98;

  private static final int LAYOUT_ITEMREPORTTIMEPC = 99;

  /**
   * Id 100 gives (100 - 1) / 50 = 99 / 50 = 1, so it is the last id served by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMREPORTUSEDETAILAPP = 100;

  /**
   * Id 101 gives (101 - 1) / 50 = 2. From here the item layouts are handled by
   * internalGetViewDataBinding2, although the constants above belong to the same item group.
   */
  private static final int LAYOUT_ITEMREPORTUSEDETAILKEYWORD = 101;

  private static final int LAYOUT_ITEMREPORTUSEDETAILPROGRAM = 102;

  private static final int LAYOUT_ITEMREPORTUSEDETAILSITE = 103;

  private static final int LAYOUT_ITEMREPORTUSEDETAILUCC = 104;

  private static final int LAYOUT_ITEMREPORTUSEDETAILVIDEO = 105;

  private static final int LAYOUT_ITEMREPORTUSEMOBILEAPP = 106;

  private static final int LAYOUT_ITEMREPORTUSEMOBILEDAILY = 107;

  private static final int LAYOUT_ITEMREPORTUSEMOBILEKEYWORD = 108;

  private static final int LAYOUT_ITEMREPORTUSEMOBILESITE = 109;

  private static final int LAYOUT_ITEMREPORTUSEMOBILEVIDEO = 110;

  private static final int LAYOUT_ITEMREPORTUSEPCKEYWORD = 111;

  private static final int LAYOUT_ITEMREPORTUSEPCPROGRAM = 112;

  private static final int LAYOUT_ITEMREPORTUSEPCSITE = 113;

  private static final int LAYOUT_ITEMREPORTUSEPCUCC = 114;

  private static final int LAYOUT_ITEMREPORTUSEPCVIDEO = 115;

  private static final int LAYOUT_ITEMSCHEDULEGRAPH = 116;

  private static final int LAYOUT_ITEMSEARCHADDRESS = 117;

  private static final int LAYOUT_ITEMTEST = 118;

  private static final int LAYOUT_ITEMTIMESCHEDULE = 119;

  private static final int LAYOUT_ITEMYEAR = 120;

  /**
   * The layout_* group starts at 121, still inside the third block, so 121 to 150 share
   * internalGetViewDataBinding2 with the items 101 to 120.
   */
  private static final int LAYOUT_LAYOUTDIALOGPUSH = 121;

  private static final int LAYOUT_LAYOUTDIALOGPUSHLINK = 122;

  private static final int LAYOUT_LAYOUTEDITSITE = 123;

  private static final int LAYOUT_LAYOUTEDITTIMETABLE = 124;

  private static final int LAYOUT_LAYOUTGEOFENCELOG = 125;

  private static final int LAYOUT_LAYOUTGEOFENCELOGDETAIL = 126;

  private static final int LAYOUT_LAYOUTGEOFENCESHOWALL = 127;

  private static final int LAYOUT_LAYOUTGUIDE = 128;

  private static final int LAYOUT_LAYOUTGUIDEMOBILEMAIN = 129;

  private static final int LAYOUT_LAYOUTGUIDEPCMAIN = 130;

  private static final int LAYOUT_LAYOUTGUIDEPRODUCTSELECT = 131;

  private static final int LAYOUT_LAYOUTLIVESCREENDETAIL = 132;

  private static final int LAYOUT_LAYOUTLIVESCREENDETAILITEM = 133;

  private static final int LAYOUT_LAYOUTLIVESCREENSETTINGS = 134;

  private static final int LAYOUT_LAYOUTLIVESCREENVIEWER = 135;

  private static final int LAYOUT_LAYOUTLOADING = 136;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILEALARM = 137;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILEHISTORY = 138;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILEHISTORYKOR = 139;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILENOW = 140;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILESTATISTICS = 141;

  private static final int LAYOUT_LAYOUTLOCATIONMOBILESTATISTICSKOR = 142;

  private static final int LAYOUT_LAYOUTMANAGECHILDMODIFY = 143;

  private static final int LAYOUT_LAYOUTMANAGECHILDSENDLINK = 144;

  private static final int LAYOUT_LAYOUTMANAGECOMPUTERTIMESETTINGS = 145;

  private static final int LAYOUT_LAYOUTMANAGECOMPUTERTIMETABLE = 146;

  private static final int LAYOUT_LAYOUTMANAGECOMPUTERTIMETEMP = 147;

  private static final int LAYOUT_LAYOUTMANAGECOMPUTERTIMETOTAL = 148;

  private static final int LAYOUT_LAYOUTMANAGEGEOFENCEEDIT = 149;

  /**
   * Id 150 gives 149 / 50 = 2 and closes the third block.
   */
  private static final int LAYOUT_LAYOUTMANAGEGEOFENCELIST = 150;

  /**
   * Id 151 gives 150 / 50 = 3. The geofence location settings layout opens
   * internalGetViewDataBinding3, which holds only layout_* entries up to id 200.
   */
  private static final int LAYOUT_LAYOUTMANAGEGEOFENCELOCATIONSETTINGS = 151;

  private static final int LAYOUT_LAYOUTMANAGEINTERNETTIMETABLE = 152;

  private static final int LAYOUT_LAYOUTMANAGEINTERNETTIMETEMP = 153;

  private static final int LAYOUT_LAYOUTMANAGEINTERNETTIMETOTAL = 154;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEARGAME = 155;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEBLOCKAPP = 156;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEBLOCKSETTINGS = 157;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEBLOCKSITE = 158;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEBLOCKVIDEO = 159;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEKEYWORDBLOCKSETTINGS = 160;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEPURCHASE = 161;

  private static final int LAYOUT_LAYOUTMANAGEMOBILETIMETABLE = 162;

  private static final int LAYOUT_LAYOUTMANAGEMOBILETIMETEMP = 163;

  private static final int LAYOUT_LAYOUTMANAGEMOBILETIMETOTAL = 164;

  private static final int LAYOUT_LAYOUTMANAGEMOBILEWALKING = 165;

  private static final int LAYOUT_LAYOUTMANAGEPCBLOCKKEYWORD = 166;

  private static final int LAYOUT_LAYOUTMANAGEPCBLOCKPROGRAM = 167;

  private static final int LAYOUT_LAYOUTMANAGEPCBLOCKSETTINGS = 168;

  private static final int LAYOUT_LAYOUTMANAGEPCBLOCKSITE = 169;

  private static final int LAYOUT_LAYOUTMANAGEPCBLOCKVIDEO = 170;

  private static final int LAYOUT_LAYOUTMANAGEPCMODE = 171;

  private static final int LAYOUT_LAYOUTMANAGEPCPASSWORDINIT = 172;

  private static final int LAYOUT_LAYOUTMOBILELOCATIONSCHEDULE = 173;

  private static final int LAYOUT_LAYOUTPASSWORDSETDIALOG = 174;

  private static final int LAYOUT_LAYOUTREPORTBLOCKMOBILEAPP = 175;

  private static final int LAYOUT_LAYOUTREPORTBLOCKMOBILEIAP = 176;

  private static final int LAYOUT_LAYOUTREPORTBLOCKMOBILEKEYWORD = 177;

  private static final int LAYOUT_LAYOUTREPORTBLOCKMOBILESITE = 178;

  private static final int LAYOUT_LAYOUTREPORTBLOCKMOBILEVIDEO = 179;

  private static final int LAYOUT_LAYOUTREPORTBLOCKPCKEYWORD = 180;

  private static final int LAYOUT_LAYOUTREPORTBLOCKPCPROGRAM = 181;

  private static final int LAYOUT_LAYOUTREPORTBLOCKPCSITE = 182;

  private static final int LAYOUT_LAYOUTREPORTBLOCKPCUCC = 183;

  private static final int LAYOUT_LAYOUTREPORTBLOCKPCVIDEO = 184;

  private static final int LAYOUT_LAYOUTREPORTDETAIL = 185;

  private static final int LAYOUT_LAYOUTREPORTTIMEPCCOMPUTER = 186;

  private static final int LAYOUT_LAYOUTREPORTTIMEPCINTERNET = 187;

  private static final int LAYOUT_LAYOUTREPORTUSEMOBILEAPP = 188;

  private static final int LAYOUT_LAYOUTREPORTUSEMOBILEDAILY = 189;

  private static final int LAYOUT_LAYOUTREPORTUSEMOBILEKEYWORD = 190;

  private static final int LAYOUT_LAYOUTREPORTUSEMOBILESITE = 191;

  private static final int LAYOUT_LAYOUTREPORTUSEMOBILEVIDEO = 192;

  private static final int LAYOUT_LAYOUTREPORTUSEPCKEYWORD = 193;

  private static final int LAYOUT_LAYOUTREPORTUSEPCPROGRAM = 194;

  private static final int LAYOUT_LAYOUTREPORTUSEPCSITE = 195;

  private static final int LAYOUT_LAYOUTREPORTUSEPCUCC = 196;

  private static final int LAYOUT_LAYOUTREPORTUSEPCVIDEO = 197;

  private static final int LAYOUT_LAYOUTSCHEDULEGRAPH = 198;

  private static final int LAYOUT_LAYOUTSCREENCAPTUREDETAIL = 199;

  /**
   * Id 200 gives 199 / 50 = 3, the last id of the fourth block, served by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_LAYOUTSEARCHADDRESS = 200;

  /**
   * Id 201 gives 200 / 50 = 4. The select app layout is the first of the eight ids handled by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LAYOUTSELECTAPP = 201;

  private static final int LAYOUT_LAYOUTSELECTPROGRAM = 202;

  private static final int LAYOUT_LAYOUTSIDEMENUMOBILE = 203;

  private static final int LAYOUT_LAYOUTSIDEMENUPC = 204;

  private static final int LAYOUT_LAYOUTTAB = 205;

  private static final int LAYOUT_LAYOUTTOPAPP5 = 206;

  /**
   * LAYOUT_SIDEMENUMOBILE (207) is a different id from LAYOUT_LAYOUTSIDEMENUMOBILE (203). Both
   * fall into block 4, but each has its own case, tag string and binding class.
   */
  private static final int LAYOUT_SIDEMENUMOBILE = 207;

  /**
   * Highest id in use. (208 - 1) / 50 = 4 is the last case in getDataBinder's switch. An id of 251
   * or more would give 5, which has no case there, so getDataBinder would return null for it
   * unless a new handler and case were added.
   */
  private static final int LAYOUT_SIDEMENUPC = 208;

  /**
   * Sparse map from an R.layout value to its LAYOUT_* number. The 208 is an initial capacity equal
   * to the number of puts below, not a limit. SparseIntArray keeps its keys sorted and finds them
   * by binary search, so the order of the puts has no effect on lookups. A key put twice keeps the
   * later value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(208);

  static {
    // Filled in a static initialiser, which Java runs once and finishes before the class can be
    // used. The table is therefore complete before any getDataBinder call reads it, without
    // locking on later reads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_report, LAYOUT_ACTIVITYDAILYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence_category, LAYOUT_ACTIVITYGEOFENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence_log_detail, LAYOUT_ACTIVITYGEOFENCELOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence_show_all, LAYOUT_ACTIVITYGEOFENCESHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry, LAYOUT_ACTIVITYINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_detail, LAYOUT_ACTIVITYINQUIRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_history, LAYOUT_ACTIVITYINQUIRYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livescreen, LAYOUT_ACTIVITYLIVESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livescreen_mobile, LAYOUT_ACTIVITYLIVESCREENMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_livescreen_viewer, LAYOUT_ACTIVITYLIVESCREENVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_mobile, LAYOUT_ACTIVITYLOCATIONMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_response, LAYOUT_ACTIVITYLOCATIONRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_response_kor, LAYOUT_ACTIVITYLOCATIONRESPONSEKOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_mobile, LAYOUT_ACTIVITYMAINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_pc, LAYOUT_ACTIVITYMAINPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_child, LAYOUT_ACTIVITYMANAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_computer_time, LAYOUT_ACTIVITYMANAGECOMPUTERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_geofence, LAYOUT_ACTIVITYMANAGEGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_geofence_edit, LAYOUT_ACTIVITYMANAGEGEOFENCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_geofence_location_settings, LAYOUT_ACTIVITYMANAGEGEOFENCELOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_internet_time, LAYOUT_ACTIVITYMANAGEINTERNETTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_mobile_block, LAYOUT_ACTIVITYMANAGEMOBILEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_mobile_time, LAYOUT_ACTIVITYMANAGEMOBILETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_pc_block, LAYOUT_ACTIVITYMANAGEPCBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newsfeed, LAYOUT_ACTIVITYNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_newsfeed_send, LAYOUT_ACTIVITYNEWSFEEDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy_log, LAYOUT_ACTIVITYPOLICYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_purchase, LAYOUT_ACTIVITYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qna_detail, LAYOUT_ACTIVITYQNADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reject_service, LAYOUT_ACTIVITYREJECTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_block_mobile, LAYOUT_ACTIVITYREPORTBLOCKMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_block_pc, LAYOUT_ACTIVITYREPORTBLOCKPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_time_pc, LAYOUT_ACTIVITYREPORTTIMEPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_use_mobile, LAYOUT_ACTIVITYREPORTUSEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_use_pc, LAYOUT_ACTIVITYREPORTUSEPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screencapture, LAYOUT_ACTIVITYSCREENCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screencapture_mobile, LAYOUT_ACTIVITYSCREENCAPTUREMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select, LAYOUT_ACTIVITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_category, LAYOUT_ACTIVITYSUPPORTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_coupon, LAYOUT_ACTIVITYWEBVIEWCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_voucher, LAYOUT_ACTIVITYWEBVIEWVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whitelist_app_mobile, LAYOUT_ACTIVITYWHITELISTAPPMOBILE);
    // Item layouts start here at id 53. The puts follow the constant order for readability only;
    // the sorted storage makes the order irrelevant to get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dashboard_top5, LAYOUT_ITEMDASHBOARDTOP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofence_category, LAYOUT_ITEMGEOFENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofence_list, LAYOUT_ITEMGEOFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofence_log, LAYOUT_ITEMGEOFENCELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_history, LAYOUT_ITEMINQUIRYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_app, LAYOUT_ITEMLISTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_app_select, LAYOUT_ITEMLISTAPPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_program, LAYOUT_ITEMLISTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_program_select, LAYOUT_ITEMLISTPROGRAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_site, LAYOUT_ITEMLISTSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_livescreen_settings, LAYOUT_ITEMLIVESCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_history, LAYOUT_ITEMLOCATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_history_now, LAYOUT_ITEMLOCATIONHISTORYNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_schedule, LAYOUT_ITEMLOCATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_statistics_hour, LAYOUT_ITEMLOCATIONSTATISTICSHOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_location_statistics_hour_kor, LAYOUT_ITEMLOCATIONSTATISTICSHOURKOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_child, LAYOUT_ITEMMANAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsfeed, LAYOUT_ITEMNEWSFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsfeed_location, LAYOUT_ITEMNEWSFEEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_newsfeed_progress, LAYOUT_ITEMNEWSFEEDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_picker, LAYOUT_ITEMNUMBERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_policy_log, LAYOUT_ITEMPOLICYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_policy_log_progress, LAYOUT_ITEMPOLICYLOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_mobile, LAYOUT_ITEMPRODUCTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_pc, LAYOUT_ITEMPRODUCTPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_purchase, LAYOUT_ITEMPRODUCTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase_selected, LAYOUT_ITEMPURCHASESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qna, LAYOUT_ITEMQNA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qna_card, LAYOUT_ITEMQNACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reject_survey, LAYOUT_ITEMREJECTSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_detail, LAYOUT_ITEMREPORTBLOCKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_detail_app, LAYOUT_ITEMREPORTBLOCKDETAILAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_mobile_app, LAYOUT_ITEMREPORTBLOCKMOBILEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_mobile_iap, LAYOUT_ITEMREPORTBLOCKMOBILEIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_mobile_keyword, LAYOUT_ITEMREPORTBLOCKMOBILEKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_mobile_site, LAYOUT_ITEMREPORTBLOCKMOBILESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_mobile_video, LAYOUT_ITEMREPORTBLOCKMOBILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_pc_keyword, LAYOUT_ITEMREPORTBLOCKPCKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_pc_program, LAYOUT_ITEMREPORTBLOCKPCPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_pc_site, LAYOUT_ITEMREPORTBLOCKPCSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_pc_ucc, LAYOUT_ITEMREPORTBLOCKPCUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_block_pc_video, LAYOUT_ITEMREPORTBLOCKPCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_detail_header, LAYOUT_ITEMREPORTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_livescreen, LAYOUT_ITEMREPORTLIVESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_time_pc, LAYOUT_ITEMREPORTTIMEPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_app, LAYOUT_ITEMREPORTUSEDETAILAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_keyword, LAYOUT_ITEMREPORTUSEDETAILKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_program, LAYOUT_ITEMREPORTUSEDETAILPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_site, LAYOUT_ITEMREPORTUSEDETAILSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_ucc, LAYOUT_ITEMREPORTUSEDETAILUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_detail_video, LAYOUT_ITEMREPORTUSEDETAILVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_mobile_app, LAYOUT_ITEMREPORTUSEMOBILEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_mobile_daily, LAYOUT_ITEMREPORTUSEMOBILEDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_mobile_keyword, LAYOUT_ITEMREPORTUSEMOBILEKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_mobile_site, LAYOUT_ITEMREPORTUSEMOBILESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_mobile_video, LAYOUT_ITEMREPORTUSEMOBILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_pc_keyword, LAYOUT_ITEMREPORTUSEPCKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_pc_program, LAYOUT_ITEMREPORTUSEPCPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_pc_site, LAYOUT_ITEMREPORTUSEPCSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_pc_ucc, LAYOUT_ITEMREPORTUSEPCUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_use_pc_video, LAYOUT_ITEMREPORTUSEPCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_graph, LAYOUT_ITEMSCHEDULEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_address, LAYOUT_ITEMSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_schedule, LAYOUT_ITEMTIMESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_year, LAYOUT_ITEMYEAR);
    // First layout_* entry, id 121. Its case sits in internalGetViewDataBinding2 because (121 - 1)
    // / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_push, LAYOUT_LAYOUTDIALOGPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_push_link, LAYOUT_LAYOUTDIALOGPUSHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_site, LAYOUT_LAYOUTEDITSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_time_table, LAYOUT_LAYOUTEDITTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geofence_log, LAYOUT_LAYOUTGEOFENCELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geofence_log_detail, LAYOUT_LAYOUTGEOFENCELOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geofence_show_all, LAYOUT_LAYOUTGEOFENCESHOWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide, LAYOUT_LAYOUTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_mobile_main, LAYOUT_LAYOUTGUIDEMOBILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_pc_main, LAYOUT_LAYOUTGUIDEPCMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_product_select, LAYOUT_LAYOUTGUIDEPRODUCTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescreen_detail, LAYOUT_LAYOUTLIVESCREENDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescreen_detail_item, LAYOUT_LAYOUTLIVESCREENDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescreen_settings, LAYOUT_LAYOUTLIVESCREENSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_livescreen_viewer, LAYOUT_LAYOUTLIVESCREENVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_alarm, LAYOUT_LAYOUTLOCATIONMOBILEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_history, LAYOUT_LAYOUTLOCATIONMOBILEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_history_kor, LAYOUT_LAYOUTLOCATIONMOBILEHISTORYKOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_now, LAYOUT_LAYOUTLOCATIONMOBILENOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_statistics, LAYOUT_LAYOUTLOCATIONMOBILESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_mobile_statistics_kor, LAYOUT_LAYOUTLOCATIONMOBILESTATISTICSKOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_child_modify, LAYOUT_LAYOUTMANAGECHILDMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_child_send_link, LAYOUT_LAYOUTMANAGECHILDSENDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_computer_time_settings, LAYOUT_LAYOUTMANAGECOMPUTERTIMESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_computer_time_table, LAYOUT_LAYOUTMANAGECOMPUTERTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_computer_time_temp, LAYOUT_LAYOUTMANAGECOMPUTERTIMETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_computer_time_total, LAYOUT_LAYOUTMANAGECOMPUTERTIMETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_geofence_edit, LAYOUT_LAYOUTMANAGEGEOFENCEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_geofence_list, LAYOUT_LAYOUTMANAGEGEOFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_geofence_location_settings, LAYOUT_LAYOUTMANAGEGEOFENCELOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_internet_time_table, LAYOUT_LAYOUTMANAGEINTERNETTIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_internet_time_temp, LAYOUT_LAYOUTMANAGEINTERNETTIMETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_internet_time_total, LAYOUT_LAYOUTMANAGEINTERNETTIMETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_argame, LAYOUT_LAYOUTMANAGEMOBILEARGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_block_app, LAYOUT_LAYOUTMANAGEMOBILEBLOCKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_block_settings, LAYOUT_LAYOUTMANAGEMOBILEBLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_block_site, LAYOUT_LAYOUTMANAGEMOBILEBLOCKSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_block_video, LAYOUT_LAYOUTMANAGEMOBILEBLOCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_keyword_block_settings, LAYOUT_LAYOUTMANAGEMOBILEKEYWORDBLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_purchase, LAYOUT_LAYOUTMANAGEMOBILEPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_time_table, LAYOUT_LAYOUTMANAGEMOBILETIMETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_time_temp, LAYOUT_LAYOUTMANAGEMOBILETIMETEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_time_total, LAYOUT_LAYOUTMANAGEMOBILETIMETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_mobile_walking, LAYOUT_LAYOUTMANAGEMOBILEWALKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_block_keyword, LAYOUT_LAYOUTMANAGEPCBLOCKKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_block_program, LAYOUT_LAYOUTMANAGEPCBLOCKPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_block_settings, LAYOUT_LAYOUTMANAGEPCBLOCKSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_block_site, LAYOUT_LAYOUTMANAGEPCBLOCKSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_block_video, LAYOUT_LAYOUTMANAGEPCBLOCKVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_mode, LAYOUT_LAYOUTMANAGEPCMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_pc_password_init, LAYOUT_LAYOUTMANAGEPCPASSWORDINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mobile_location_schedule, LAYOUT_LAYOUTMOBILELOCATIONSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_password_set_dialog, LAYOUT_LAYOUTPASSWORDSETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_mobile_app, LAYOUT_LAYOUTREPORTBLOCKMOBILEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_mobile_iap, LAYOUT_LAYOUTREPORTBLOCKMOBILEIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_mobile_keyword, LAYOUT_LAYOUTREPORTBLOCKMOBILEKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_mobile_site, LAYOUT_LAYOUTREPORTBLOCKMOBILESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_mobile_video, LAYOUT_LAYOUTREPORTBLOCKMOBILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_pc_keyword, LAYOUT_LAYOUTREPORTBLOCKPCKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_pc_program, LAYOUT_LAYOUTREPORTBLOCKPCPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_pc_site, LAYOUT_LAYOUTREPORTBLOCKPCSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_pc_ucc, LAYOUT_LAYOUTREPORTBLOCKPCUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_block_pc_video, LAYOUT_LAYOUTREPORTBLOCKPCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail, LAYOUT_LAYOUTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_time_pc_computer, LAYOUT_LAYOUTREPORTTIMEPCCOMPUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_time_pc_internet, LAYOUT_LAYOUTREPORTTIMEPCINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_mobile_app, LAYOUT_LAYOUTREPORTUSEMOBILEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_mobile_daily, LAYOUT_LAYOUTREPORTUSEMOBILEDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_mobile_keyword, LAYOUT_LAYOUTREPORTUSEMOBILEKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_mobile_site, LAYOUT_LAYOUTREPORTUSEMOBILESITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_mobile_video, LAYOUT_LAYOUTREPORTUSEMOBILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_pc_keyword, LAYOUT_LAYOUTREPORTUSEPCKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_pc_program, LAYOUT_LAYOUTREPORTUSEPCPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_pc_site, LAYOUT_LAYOUTREPORTUSEPCSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_pc_ucc, LAYOUT_LAYOUTREPORTUSEPCUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_use_pc_video, LAYOUT_LAYOUTREPORTUSEPCVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_schedule_graph, LAYOUT_LAYOUTSCHEDULEGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_screencapture_detail, LAYOUT_LAYOUTSCREENCAPTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_address, LAYOUT_LAYOUTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_app, LAYOUT_LAYOUTSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_select_program, LAYOUT_LAYOUTSELECTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sidemenu_mobile, LAYOUT_LAYOUTSIDEMENUMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sidemenu_pc, LAYOUT_LAYOUTSIDEMENUPC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab, LAYOUT_LAYOUTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topapp5, LAYOUT_LAYOUTTOPAPP5);
    // sidemenu_mobile and layout_sidemenu_mobile are distinct keys here, mapped to 207 and 203.
    // Confusing the two would make the handler expect the other layout's tag and throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidemenu_mobile, LAYOUT_SIDEMENUMOBILE);
    // Last of the 208 puts. If a layout gets a constant but no put, get returns 0 for its R.layout
    // value. getDataBinder then returns null for it without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidemenu_pc, LAYOUT_SIDEMENUPC);
  }

  /**
   * Handles internal ids 1 to 50. The switch picks the layout by its number, and the view's tag
   * must then equal that layout's "layout/<name>_0" string exactly. A match constructs the binding
   * from the given component and view; a mismatch throws IllegalArgumentException naming the
   * layout and the tag received. An id with no label here falls through to return null, so
   * getDataBinder must route using the same block arithmetic.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block ends in a return or a throw, so no label falls through into the next one.
    // Only an id without a label reaches the code after the switch.
    switch(internalId) {
      // Worked path: R.layout.activity_daily_report looks up to 1, (1 - 1) / 50 = 0 routes here,
      // and a view tagged "layout/activity_daily_report_0" yields a new
      // ActivityDailyReportBindingImpl.
      case  LAYOUT_ACTIVITYDAILYREPORT: {
        // equals is called on the string literal, so a tag of another type, such as an Integer,
        // compares false and reaches the exception below rather than failing with a cast. A null
        // tag has already been rejected in getDataBinder before this method runs.
        if ("layout/activity_daily_report_0".equals(tag)) {
          // The binding is built on the view that was passed in; nothing is inflated here, and
          // each call returns a new object.
          return new ActivityDailyReportBindingImpl(component, view);
        }
        // A view from another layout ends up here. Passing the favourite layout's view with the
        // daily report's id, for example, gives "The tag for activity_daily_report is invalid.
        // Received: layout/activity_favorite_0", which shows both the layout expected and the one
        // actually supplied.
        throw new IllegalArgumentException("The tag for activity_daily_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVORITE: {
        if ("layout/activity_favorite_0".equals(tag)) {
          return new ActivityFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEOFENCECATEGORY: {
        if ("layout/activity_geofence_category_0".equals(tag)) {
          return new ActivityGeofenceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEOFENCELOGDETAIL: {
        if ("layout/activity_geofence_log_detail_0".equals(tag)) {
          return new ActivityGeofenceLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGEOFENCESHOWALL: {
        if ("layout/activity_geofence_show_all_0".equals(tag)) {
          return new ActivityGeofenceShowAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_geofence_show_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRY: {
        if ("layout/activity_inquiry_0".equals(tag)) {
          return new ActivityInquiryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYDETAIL: {
        if ("layout/activity_inquiry_detail_0".equals(tag)) {
          return new ActivityInquiryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINQUIRYHISTORY: {
        if ("layout/activity_inquiry_history_0".equals(tag)) {
          return new ActivityInquiryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inquiry_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESCREEN: {
        if ("layout/activity_livescreen_0".equals(tag)) {
          return new ActivityLivescreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_livescreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESCREENMOBILE: {
        if ("layout/activity_livescreen_mobile_0".equals(tag)) {
          return new ActivityLivescreenMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_livescreen_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESCREENVIEWER: {
        if ("layout/activity_livescreen_viewer_0".equals(tag)) {
          return new ActivityLivescreenViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_livescreen_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONMOBILE: {
        if ("layout/activity_location_mobile_0".equals(tag)) {
          return new ActivityLocationMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONRESPONSE: {
        if ("layout/activity_location_response_0".equals(tag)) {
          return new ActivityLocationResponseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_response is invalid. Received: " + tag);
      }
      // The kor variant has its own expected tag, "layout/activity_location_response_kor_0". A
      // view tagged for activity_location_response is rejected here even though the names share a
      // prefix, because equals compares the whole string.
      case  LAYOUT_ACTIVITYLOCATIONRESPONSEKOR: {
        if ("layout/activity_location_response_kor_0".equals(tag)) {
          return new ActivityLocationResponseKorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_response_kor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // activity_main_mobile (18) and activity_main_pc (19) are separate cases with separate
      // binding classes. The tag, not the caller's choice of id, decides whether construction
      // succeeds.
      case  LAYOUT_ACTIVITYMAINMOBILE: {
        if ("layout/activity_main_mobile_0".equals(tag)) {
          return new ActivityMainMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINPC: {
        if ("layout/activity_main_pc_0".equals(tag)) {
          return new ActivityMainPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECHILD: {
        if ("layout/activity_manage_child_0".equals(tag)) {
          return new ActivityManageChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGECOMPUTERTIME: {
        if ("layout/activity_manage_computer_time_0".equals(tag)) {
          return new ActivityManageComputerTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_computer_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEGEOFENCE: {
        if ("layout/activity_manage_geofence_0".equals(tag)) {
          return new ActivityManageGeofenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_geofence is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEGEOFENCEEDIT: {
        if ("layout/activity_manage_geofence_edit_0".equals(tag)) {
          return new ActivityManageGeofenceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_geofence_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEGEOFENCELOCATIONSETTINGS: {
        if ("layout/activity_manage_geofence_location_settings_0".equals(tag)) {
          return new ActivityManageGeofenceLocationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_geofence_location_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEINTERNETTIME: {
        if ("layout/activity_manage_internet_time_0".equals(tag)) {
          return new ActivityManageInternetTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_internet_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEMOBILEBLOCK: {
        if ("layout/activity_manage_mobile_block_0".equals(tag)) {
          return new ActivityManageMobileBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_mobile_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEMOBILETIME: {
        if ("layout/activity_manage_mobile_time_0".equals(tag)) {
          return new ActivityManageMobileTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_mobile_time is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEPCBLOCK: {
        if ("layout/activity_manage_pc_block_0".equals(tag)) {
          return new ActivityManagePcBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_pc_block is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new ActivityMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFEED: {
        if ("layout/activity_newsfeed_0".equals(tag)) {
          return new ActivityNewsfeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newsfeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSFEEDSEND: {
        if ("layout/activity_newsfeed_send_0".equals(tag)) {
          return new ActivityNewsfeedSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_newsfeed_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTICE: {
        if ("layout/activity_notice_0".equals(tag)) {
          return new ActivityNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLICYLOG: {
        if ("layout/activity_policy_log_0".equals(tag)) {
          return new ActivityPolicyLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_policy_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPURCHASE: {
        if ("layout/activity_purchase_0".equals(tag)) {
          return new ActivityPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQNADETAIL: {
        if ("layout/activity_qna_detail_0".equals(tag)) {
          return new ActivityQnaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qna_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREJECTSERVICE: {
        if ("layout/activity_reject_service_0".equals(tag)) {
          return new ActivityRejectServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reject_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTBLOCKMOBILE: {
        if ("layout/activity_report_block_mobile_0".equals(tag)) {
          return new ActivityReportBlockMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_block_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTBLOCKPC: {
        if ("layout/activity_report_block_pc_0".equals(tag)) {
          return new ActivityReportBlockPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_block_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTTIMEPC: {
        if ("layout/activity_report_time_pc_0".equals(tag)) {
          return new ActivityReportTimePcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_time_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTUSEMOBILE: {
        if ("layout/activity_report_use_mobile_0".equals(tag)) {
          return new ActivityReportUseMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_use_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTUSEPC: {
        if ("layout/activity_report_use_pc_0".equals(tag)) {
          return new ActivityReportUsePcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_use_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENCAPTURE: {
        if ("layout/activity_screencapture_0".equals(tag)) {
          return new ActivityScreencaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screencapture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENCAPTUREMOBILE: {
        if ("layout/activity_screencapture_mobile_0".equals(tag)) {
          return new ActivityScreencaptureMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screencapture_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHADDRESS: {
        if ("layout/activity_search_address_0".equals(tag)) {
          return new ActivitySearchAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECT: {
        if ("layout/activity_select_0".equals(tag)) {
          return new ActivitySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORT: {
        if ("layout/activity_support_0".equals(tag)) {
          return new ActivitySupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTCATEGORY: {
        if ("layout/activity_support_category_0".equals(tag)) {
          return new ActivitySupportCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMS: {
        if ("layout/activity_terms_0".equals(tag)) {
          return new ActivityTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
      }
      // Id 50 is the last label in this handler. If ids are renumbered so that this layout becomes
      // 51, the case has to move to internalGetViewDataBinding1, otherwise routing sends it there
      // and that method returns null.
      case  LAYOUT_ACTIVITYWEBVIEWCOUPON: {
        if ("layout/activity_webview_coupon_0".equals(tag)) {
          return new ActivityWebviewCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_coupon is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no label above, which does not happen for ids 1 to 50 since all
    // fifty have cases. Returning null tells getDataBinder, and its caller, that no binding was
    // produced.
    return null;
  }

  /**
   * Same check-and-construct pattern for internal ids 51 to 100: the last two activity layouts
   * (51, 52) and the first 48 item layouts (53 to 100).
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path: R.layout.activity_webview_voucher looks up to 51, and (51 - 1) / 50 = 1
      // selects this method. The tag "layout/activity_webview_voucher_0" then yields an
      // ActivityWebviewVoucherBindingImpl.
      case  LAYOUT_ACTIVITYWEBVIEWVOUCHER: {
        if ("layout/activity_webview_voucher_0".equals(tag)) {
          return new ActivityWebviewVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHITELISTAPPMOBILE: {
        if ("layout/activity_whitelist_app_mobile_0".equals(tag)) {
          return new ActivityWhitelistAppMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whitelist_app_mobile is invalid. Received: " + tag);
      }
      // Id 53 gives (53 - 1) / 50 = 1 and lands here. This is the first item layout, and the
      // expected tag keeps the digit: "layout/item_dashboard_top5_0".
      case  LAYOUT_ITEMDASHBOARDTOP5: {
        if ("layout/item_dashboard_top5_0".equals(tag)) {
          return new ItemDashboardTop5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_top5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEOFENCECATEGORY: {
        if ("layout/item_geofence_category_0".equals(tag)) {
          return new ItemGeofenceCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_geofence_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEOFENCELIST: {
        if ("layout/item_geofence_list_0".equals(tag)) {
          return new ItemGeofenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_geofence_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGEOFENCELOG: {
        if ("layout/item_geofence_log_0".equals(tag)) {
          return new ItemGeofenceLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_geofence_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINQUIRYHISTORY: {
        if ("layout/item_inquiry_history_0".equals(tag)) {
          return new ItemInquiryHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTAPP: {
        if ("layout/item_list_app_0".equals(tag)) {
          return new ItemListAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTAPPSELECT: {
        if ("layout/item_list_app_select_0".equals(tag)) {
          return new ItemListAppSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_app_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROGRAM: {
        if ("layout/item_list_program_0".equals(tag)) {
          return new ItemListProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTPROGRAMSELECT: {
        if ("layout/item_list_program_select_0".equals(tag)) {
          return new ItemListProgramSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_program_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSITE: {
        if ("layout/item_list_site_0".equals(tag)) {
          return new ItemListSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVESCREENSETTINGS: {
        if ("layout/item_livescreen_settings_0".equals(tag)) {
          return new ItemLivescreenSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_livescreen_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONHISTORY: {
        if ("layout/item_location_history_0".equals(tag)) {
          return new ItemLocationHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONHISTORYNOW: {
        if ("layout/item_location_history_now_0".equals(tag)) {
          return new ItemLocationHistoryNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_history_now is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONSCHEDULE: {
        if ("layout/item_location_schedule_0".equals(tag)) {
          return new ItemLocationScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOCATIONSTATISTICSHOUR: {
        if ("layout/item_location_statistics_hour_0".equals(tag)) {
          return new ItemLocationStatisticsHourBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_statistics_hour is invalid. Received: " + tag);
      }
      // The kor item variant (69) and the plain item_location_statistics_hour (68) are checked
      // against different tag strings. Both are in this handler because 68 / 50 and 67 / 50 both
      // give 1.
      case  LAYOUT_ITEMLOCATIONSTATISTICSHOURKOR: {
        if ("layout/item_location_statistics_hour_kor_0".equals(tag)) {
          return new ItemLocationStatisticsHourKorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_location_statistics_hour_kor is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMANAGECHILD: {
        if ("layout/item_manage_child_0".equals(tag)) {
          return new ItemManageChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_manage_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSFEED: {
        if ("layout/item_newsfeed_0".equals(tag)) {
          return new ItemNewsfeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newsfeed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSFEEDLOCATION: {
        if ("layout/item_newsfeed_location_0".equals(tag)) {
          return new ItemNewsfeedLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newsfeed_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSFEEDPROGRESS: {
        if ("layout/item_newsfeed_progress_0".equals(tag)) {
          return new ItemNewsfeedProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_newsfeed_progress is invalid. Received: " + tag);
      }
      // Id 74: (74 - 1) / 50 = 1. A view whose tag is missing the "_0" suffix fails the exact
      // comparison and throws, even though the layout name itself matches.
      case  LAYOUT_ITEMNUMBERPICKER: {
        if ("layout/item_number_picker_0".equals(tag)) {
          return new ItemNumberPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOLICYLOG: {
        if ("layout/item_policy_log_0".equals(tag)) {
          return new ItemPolicyLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_policy_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOLICYLOGPROGRESS: {
        if ("layout/item_policy_log_progress_0".equals(tag)) {
          return new ItemPolicyLogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_policy_log_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTMOBILE: {
        if ("layout/item_product_mobile_0".equals(tag)) {
          return new ItemProductMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPC: {
        if ("layout/item_product_pc_0".equals(tag)) {
          return new ItemProductPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTPURCHASE: {
        if ("layout/item_product_purchase_0".equals(tag)) {
          return new ItemProductPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASE: {
        if ("layout/item_purchase_0".equals(tag)) {
          return new ItemPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASESELECTED: {
        if ("layout/item_purchase_selected_0".equals(tag)) {
          return new ItemPurchaseSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQNA: {
        if ("layout/item_qna_0".equals(tag)) {
          return new ItemQnaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qna is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQNACARD: {
        if ("layout/item_qna_card_0".equals(tag)) {
          return new ItemQnaCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qna_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREJECTSURVEY: {
        if ("layout/item_reject_survey_0".equals(tag)) {
          return new ItemRejectSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reject_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKDETAIL: {
        if ("layout/item_report_block_detail_0".equals(tag)) {
          return new ItemReportBlockDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKDETAILAPP: {
        if ("layout/item_report_block_detail_app_0".equals(tag)) {
          return new ItemReportBlockDetailAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_detail_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKMOBILEAPP: {
        if ("layout/item_report_block_mobile_app_0".equals(tag)) {
          return new ItemReportBlockMobileAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_mobile_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKMOBILEIAP: {
        if ("layout/item_report_block_mobile_iap_0".equals(tag)) {
          return new ItemReportBlockMobileIapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_mobile_iap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKMOBILEKEYWORD: {
        if ("layout/item_report_block_mobile_keyword_0".equals(tag)) {
          return new ItemReportBlockMobileKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_mobile_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKMOBILESITE: {
        if ("layout/item_report_block_mobile_site_0".equals(tag)) {
          return new ItemReportBlockMobileSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_mobile_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKMOBILEVIDEO: {
        if ("layout/item_report_block_mobile_video_0".equals(tag)) {
          return new ItemReportBlockMobileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_mobile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKPCKEYWORD: {
        if ("layout/item_report_block_pc_keyword_0".equals(tag)) {
          return new ItemReportBlockPcKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_pc_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKPCPROGRAM: {
        if ("layout/item_report_block_pc_program_0".equals(tag)) {
          return new ItemReportBlockPcProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_pc_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKPCSITE: {
        if ("layout/item_report_block_pc_site_0".equals(tag)) {
          return new ItemReportBlockPcSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_pc_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKPCUCC: {
        if ("layout/item_report_block_pc_ucc_0".equals(tag)) {
          return new ItemReportBlockPcUccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_pc_ucc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTBLOCKPCVIDEO: {
        if ("layout/item_report_block_pc_video_0".equals(tag)) {
          return new ItemReportBlockPcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_block_pc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTDETAILHEADER: {
        if ("layout/item_report_detail_header_0".equals(tag)) {
          return new ItemReportDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTLIVESCREEN: {
        if ("layout/item_report_livescreen_0".equals(tag)) {
          return new ItemReportLivescreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_livescreen is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTTIMEPC: {
        if ("layout/item_report_time_pc_0".equals(tag)) {
          return new ItemReportTimePcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_time_pc is invalid. Received: " + tag);
      }
      // Id 100 is the last label in this handler; (100 - 1) / 50 = 1. The next item constant, 101,
      // is routed to internalGetViewDataBinding2.
      case  LAYOUT_ITEMREPORTUSEDETAILAPP: {
        if ("layout/item_report_use_detail_app_0".equals(tag)) {
          return new ItemReportUseDetailAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_app is invalid. Received: " + tag);
      }
    }
    // As in the first handler, null comes back only for an id without a label. Ids 51 to 100 all
    // have one here.
    return null;
  }

  /**
   * Internal ids 101 to 150: the last twenty item layouts (101 to 120) followed by the first
   * thirty layout_* layouts (121 to 150).
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path: id 101 gives (101 - 1) / 50 = 2, so item_report_use_detail_keyword is checked
      // here. Its sibling item_report_use_detail_app (100) is checked in
      // internalGetViewDataBinding1.
      case  LAYOUT_ITEMREPORTUSEDETAILKEYWORD: {
        if ("layout/item_report_use_detail_keyword_0".equals(tag)) {
          return new ItemReportUseDetailKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEDETAILPROGRAM: {
        if ("layout/item_report_use_detail_program_0".equals(tag)) {
          return new ItemReportUseDetailProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEDETAILSITE: {
        if ("layout/item_report_use_detail_site_0".equals(tag)) {
          return new ItemReportUseDetailSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEDETAILUCC: {
        if ("layout/item_report_use_detail_ucc_0".equals(tag)) {
          return new ItemReportUseDetailUccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_ucc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEDETAILVIDEO: {
        if ("layout/item_report_use_detail_video_0".equals(tag)) {
          return new ItemReportUseDetailVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_detail_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEMOBILEAPP: {
        if ("layout/item_report_use_mobile_app_0".equals(tag)) {
          return new ItemReportUseMobileAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_mobile_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEMOBILEDAILY: {
        if ("layout/item_report_use_mobile_daily_0".equals(tag)) {
          return new ItemReportUseMobileDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_mobile_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEMOBILEKEYWORD: {
        if ("layout/item_report_use_mobile_keyword_0".equals(tag)) {
          return new ItemReportUseMobileKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_mobile_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEMOBILESITE: {
        if ("layout/item_report_use_mobile_site_0".equals(tag)) {
          return new ItemReportUseMobileSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_mobile_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEMOBILEVIDEO: {
        if ("layout/item_report_use_mobile_video_0".equals(tag)) {
          return new ItemReportUseMobileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_mobile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEPCKEYWORD: {
        if ("layout/item_report_use_pc_keyword_0".equals(tag)) {
          return new ItemReportUsePcKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_pc_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEPCPROGRAM: {
        if ("layout/item_report_use_pc_program_0".equals(tag)) {
          return new ItemReportUsePcProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_pc_program is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEPCSITE: {
        if ("layout/item_report_use_pc_site_0".equals(tag)) {
          return new ItemReportUsePcSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_pc_site is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEPCUCC: {
        if ("layout/item_report_use_pc_ucc_0".equals(tag)) {
          return new ItemReportUsePcUccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_pc_ucc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPORTUSEPCVIDEO: {
        if ("layout/item_report_use_pc_video_0".equals(tag)) {
          return new ItemReportUsePcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_use_pc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULEGRAPH: {
        if ("layout/item_schedule_graph_0".equals(tag)) {
          return new ItemScheduleGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHADDRESS: {
        if ("layout/item_search_address_0".equals(tag)) {
          return new ItemSearchAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESCHEDULE: {
        if ("layout/item_time_schedule_0".equals(tag)) {
          return new ItemTimeScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_schedule is invalid. Received: " + tag);
      }
      // Id 120, the last item layout: (120 - 1) / 50 = 119 / 50 = 2. The exception text uses the
      // bare layout name "item_year", not the full tag, so it reads differently from the tag it
      // compares against.
      case  LAYOUT_ITEMYEAR: {
        if ("layout/item_year_0".equals(tag)) {
          return new ItemYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_year is invalid. Received: " + tag);
      }
      // Id 121 starts the layout_* group in the middle of this handler. The switch is on the
      // number alone, so mixing name groups in one method has no effect on matching.
      case  LAYOUT_LAYOUTDIALOGPUSH: {
        if ("layout/layout_dialog_push_0".equals(tag)) {
          return new LayoutDialogPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_push is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPUSHLINK: {
        if ("layout/layout_dialog_push_link_0".equals(tag)) {
          return new LayoutDialogPushLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_push_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITSITE: {
        if ("layout/layout_edit_site_0".equals(tag)) {
          return new LayoutEditSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITTIMETABLE: {
        if ("layout/layout_edit_time_table_0".equals(tag)) {
          return new LayoutEditTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGEOFENCELOG: {
        if ("layout/layout_geofence_log_0".equals(tag)) {
          return new LayoutGeofenceLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geofence_log is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGEOFENCELOGDETAIL: {
        if ("layout/layout_geofence_log_detail_0".equals(tag)) {
          return new LayoutGeofenceLogDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geofence_log_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGEOFENCESHOWALL: {
        if ("layout/layout_geofence_show_all_0".equals(tag)) {
          return new LayoutGeofenceShowAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geofence_show_all is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDE: {
        if ("layout/layout_guide_0".equals(tag)) {
          return new LayoutGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEMOBILEMAIN: {
        if ("layout/layout_guide_mobile_main_0".equals(tag)) {
          return new LayoutGuideMobileMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_mobile_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEPCMAIN: {
        if ("layout/layout_guide_pc_main_0".equals(tag)) {
          return new LayoutGuidePcMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_pc_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEPRODUCTSELECT: {
        if ("layout/layout_guide_product_select_0".equals(tag)) {
          return new LayoutGuideProductSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_product_select is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESCREENDETAIL: {
        if ("layout/layout_livescreen_detail_0".equals(tag)) {
          return new LayoutLivescreenDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_livescreen_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESCREENDETAILITEM: {
        if ("layout/layout_livescreen_detail_item_0".equals(tag)) {
          return new LayoutLivescreenDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_livescreen_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESCREENSETTINGS: {
        if ("layout/layout_livescreen_settings_0".equals(tag)) {
          return new LayoutLivescreenSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_livescreen_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVESCREENVIEWER: {
        if ("layout/layout_livescreen_viewer_0".equals(tag)) {
          return new LayoutLivescreenViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_livescreen_viewer is invalid. Received: " + tag);
      }
      // Worked path: R.layout.layout_loading looks up to 136, and (136 - 1) / 50 = 135 / 50 = 2
      // routes here. The tag "layout/layout_loading_0" then yields a LayoutLoadingBindingImpl.
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILEALARM: {
        if ("layout/layout_location_mobile_alarm_0".equals(tag)) {
          return new LayoutLocationMobileAlarmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILEHISTORY: {
        if ("layout/layout_location_mobile_history_0".equals(tag)) {
          return new LayoutLocationMobileHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILEHISTORYKOR: {
        if ("layout/layout_location_mobile_history_kor_0".equals(tag)) {
          return new LayoutLocationMobileHistoryKorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_history_kor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILENOW: {
        if ("layout/layout_location_mobile_now_0".equals(tag)) {
          return new LayoutLocationMobileNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_now is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILESTATISTICS: {
        if ("layout/layout_location_mobile_statistics_0".equals(tag)) {
          return new LayoutLocationMobileStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOCATIONMOBILESTATISTICSKOR: {
        if ("layout/layout_location_mobile_statistics_kor_0".equals(tag)) {
          return new LayoutLocationMobileStatisticsKorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_mobile_statistics_kor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECHILDMODIFY: {
        if ("layout/layout_manage_child_modify_0".equals(tag)) {
          return new LayoutManageChildModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_child_modify is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECHILDSENDLINK: {
        if ("layout/layout_manage_child_send_link_0".equals(tag)) {
          return new LayoutManageChildSendLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_child_send_link is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECOMPUTERTIMESETTINGS: {
        if ("layout/layout_manage_computer_time_settings_0".equals(tag)) {
          return new LayoutManageComputerTimeSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_computer_time_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECOMPUTERTIMETABLE: {
        if ("layout/layout_manage_computer_time_table_0".equals(tag)) {
          return new LayoutManageComputerTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_computer_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECOMPUTERTIMETEMP: {
        if ("layout/layout_manage_computer_time_temp_0".equals(tag)) {
          return new LayoutManageComputerTimeTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_computer_time_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGECOMPUTERTIMETOTAL: {
        if ("layout/layout_manage_computer_time_total_0".equals(tag)) {
          return new LayoutManageComputerTimeTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_computer_time_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEGEOFENCEEDIT: {
        if ("layout/layout_manage_geofence_edit_0".equals(tag)) {
          return new LayoutManageGeofenceEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_geofence_edit is invalid. Received: " + tag);
      }
      // Id 150 is the last label in this handler: 149 / 50 = 2.
      case  LAYOUT_LAYOUTMANAGEGEOFENCELIST: {
        if ("layout/layout_manage_geofence_list_0".equals(tag)) {
          return new LayoutManageGeofenceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_geofence_list is invalid. Received: " + tag);
      }
    }
    // Ids 101 to 150 all have labels above, so this null is reached only for an id routed here by
    // mistake.
    return null;
  }

  /**
   * Internal ids 151 to 200, all layout_* layouts. The pattern is the same: exact tag match, then
   * construct or throw.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path: id 151 gives (151 - 1) / 50 = 3. layout_manage_geofence_location_settings is
      // handled here, while layout_manage_geofence_list (150) is handled in
      // internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTMANAGEGEOFENCELOCATIONSETTINGS: {
        if ("layout/layout_manage_geofence_location_settings_0".equals(tag)) {
          return new LayoutManageGeofenceLocationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_geofence_location_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEINTERNETTIMETABLE: {
        if ("layout/layout_manage_internet_time_table_0".equals(tag)) {
          return new LayoutManageInternetTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_internet_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEINTERNETTIMETEMP: {
        if ("layout/layout_manage_internet_time_temp_0".equals(tag)) {
          return new LayoutManageInternetTimeTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_internet_time_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEINTERNETTIMETOTAL: {
        if ("layout/layout_manage_internet_time_total_0".equals(tag)) {
          return new LayoutManageInternetTimeTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_internet_time_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEARGAME: {
        if ("layout/layout_manage_mobile_argame_0".equals(tag)) {
          return new LayoutManageMobileArgameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_argame is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEBLOCKAPP: {
        if ("layout/layout_manage_mobile_block_app_0".equals(tag)) {
          return new LayoutManageMobileBlockAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_block_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEBLOCKSETTINGS: {
        if ("layout/layout_manage_mobile_block_settings_0".equals(tag)) {
          return new LayoutManageMobileBlockSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_block_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEBLOCKSITE: {
        if ("layout/layout_manage_mobile_block_site_0".equals(tag)) {
          return new LayoutManageMobileBlockSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_block_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEBLOCKVIDEO: {
        if ("layout/layout_manage_mobile_block_video_0".equals(tag)) {
          return new LayoutManageMobileBlockVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_block_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEKEYWORDBLOCKSETTINGS: {
        if ("layout/layout_manage_mobile_keyword_block_settings_0".equals(tag)) {
          return new LayoutManageMobileKeywordBlockSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_keyword_block_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEPURCHASE: {
        if ("layout/layout_manage_mobile_purchase_0".equals(tag)) {
          return new LayoutManageMobilePurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILETIMETABLE: {
        if ("layout/layout_manage_mobile_time_table_0".equals(tag)) {
          return new LayoutManageMobileTimeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_time_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILETIMETEMP: {
        if ("layout/layout_manage_mobile_time_temp_0".equals(tag)) {
          return new LayoutManageMobileTimeTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_time_temp is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILETIMETOTAL: {
        if ("layout/layout_manage_mobile_time_total_0".equals(tag)) {
          return new LayoutManageMobileTimeTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_time_total is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEMOBILEWALKING: {
        if ("layout/layout_manage_mobile_walking_0".equals(tag)) {
          return new LayoutManageMobileWalkingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_mobile_walking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCBLOCKKEYWORD: {
        if ("layout/layout_manage_pc_block_keyword_0".equals(tag)) {
          return new LayoutManagePcBlockKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_block_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCBLOCKPROGRAM: {
        if ("layout/layout_manage_pc_block_program_0".equals(tag)) {
          return new LayoutManagePcBlockProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_block_program is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCBLOCKSETTINGS: {
        if ("layout/layout_manage_pc_block_settings_0".equals(tag)) {
          return new LayoutManagePcBlockSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_block_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCBLOCKSITE: {
        if ("layout/layout_manage_pc_block_site_0".equals(tag)) {
          return new LayoutManagePcBlockSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_block_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCBLOCKVIDEO: {
        if ("layout/layout_manage_pc_block_video_0".equals(tag)) {
          return new LayoutManagePcBlockVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_block_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCMODE: {
        if ("layout/layout_manage_pc_mode_0".equals(tag)) {
          return new LayoutManagePcModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANAGEPCPASSWORDINIT: {
        if ("layout/layout_manage_pc_password_init_0".equals(tag)) {
          return new LayoutManagePcPasswordInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_pc_password_init is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOBILELOCATIONSCHEDULE: {
        if ("layout/layout_mobile_location_schedule_0".equals(tag)) {
          return new LayoutMobileLocationScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mobile_location_schedule is invalid. Received: " + tag);
      }
      // Id 174: 173 / 50 = 3. The expected tag is "layout/layout_password_set_dialog_0"; the
      // doubled "layout/layout_" prefix is part of the string and must be present.
      case  LAYOUT_LAYOUTPASSWORDSETDIALOG: {
        if ("layout/layout_password_set_dialog_0".equals(tag)) {
          return new LayoutPasswordSetDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_password_set_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKMOBILEAPP: {
        if ("layout/layout_report_block_mobile_app_0".equals(tag)) {
          return new LayoutReportBlockMobileAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_mobile_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKMOBILEIAP: {
        if ("layout/layout_report_block_mobile_iap_0".equals(tag)) {
          return new LayoutReportBlockMobileIapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_mobile_iap is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKMOBILEKEYWORD: {
        if ("layout/layout_report_block_mobile_keyword_0".equals(tag)) {
          return new LayoutReportBlockMobileKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_mobile_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKMOBILESITE: {
        if ("layout/layout_report_block_mobile_site_0".equals(tag)) {
          return new LayoutReportBlockMobileSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_mobile_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKMOBILEVIDEO: {
        if ("layout/layout_report_block_mobile_video_0".equals(tag)) {
          return new LayoutReportBlockMobileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_mobile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKPCKEYWORD: {
        if ("layout/layout_report_block_pc_keyword_0".equals(tag)) {
          return new LayoutReportBlockPcKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_pc_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKPCPROGRAM: {
        if ("layout/layout_report_block_pc_program_0".equals(tag)) {
          return new LayoutReportBlockPcProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_pc_program is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKPCSITE: {
        if ("layout/layout_report_block_pc_site_0".equals(tag)) {
          return new LayoutReportBlockPcSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_pc_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKPCUCC: {
        if ("layout/layout_report_block_pc_ucc_0".equals(tag)) {
          return new LayoutReportBlockPcUccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_pc_ucc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTBLOCKPCVIDEO: {
        if ("layout/layout_report_block_pc_video_0".equals(tag)) {
          return new LayoutReportBlockPcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_block_pc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTDETAIL: {
        if ("layout/layout_report_detail_0".equals(tag)) {
          return new LayoutReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_detail is invalid. Received: " + tag);
      }
      // layout_report_time_pc_computer (186) and layout_report_time_pc_internet (187) share a
      // prefix but compare against different full tags, so a view from one cannot be bound as the
      // other.
      case  LAYOUT_LAYOUTREPORTTIMEPCCOMPUTER: {
        if ("layout/layout_report_time_pc_computer_0".equals(tag)) {
          return new LayoutReportTimePcComputerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_time_pc_computer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTTIMEPCINTERNET: {
        if ("layout/layout_report_time_pc_internet_0".equals(tag)) {
          return new LayoutReportTimePcInternetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_time_pc_internet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEMOBILEAPP: {
        if ("layout/layout_report_use_mobile_app_0".equals(tag)) {
          return new LayoutReportUseMobileAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_mobile_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEMOBILEDAILY: {
        if ("layout/layout_report_use_mobile_daily_0".equals(tag)) {
          return new LayoutReportUseMobileDailyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_mobile_daily is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEMOBILEKEYWORD: {
        if ("layout/layout_report_use_mobile_keyword_0".equals(tag)) {
          return new LayoutReportUseMobileKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_mobile_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEMOBILESITE: {
        if ("layout/layout_report_use_mobile_site_0".equals(tag)) {
          return new LayoutReportUseMobileSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_mobile_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEMOBILEVIDEO: {
        if ("layout/layout_report_use_mobile_video_0".equals(tag)) {
          return new LayoutReportUseMobileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_mobile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEPCKEYWORD: {
        if ("layout/layout_report_use_pc_keyword_0".equals(tag)) {
          return new LayoutReportUsePcKeywordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_pc_keyword is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEPCPROGRAM: {
        if ("layout/layout_report_use_pc_program_0".equals(tag)) {
          return new LayoutReportUsePcProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_pc_program is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEPCSITE: {
        if ("layout/layout_report_use_pc_site_0".equals(tag)) {
          return new LayoutReportUsePcSiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_pc_site is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEPCUCC: {
        if ("layout/layout_report_use_pc_ucc_0".equals(tag)) {
          return new LayoutReportUsePcUccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_pc_ucc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREPORTUSEPCVIDEO: {
        if ("layout/layout_report_use_pc_video_0".equals(tag)) {
          return new LayoutReportUsePcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_report_use_pc_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCHEDULEGRAPH: {
        if ("layout/layout_schedule_graph_0".equals(tag)) {
          return new LayoutScheduleGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_schedule_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCREENCAPTUREDETAIL: {
        if ("layout/layout_screencapture_detail_0".equals(tag)) {
          return new LayoutScreencaptureDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_screencapture_detail is invalid. Received: " + tag);
      }
      // Id 200 closes this handler: 199 / 50 = 3. Id 201 moves on to internalGetViewDataBinding4.
      case  LAYOUT_LAYOUTSEARCHADDRESS: {
        if ("layout/layout_search_address_0".equals(tag)) {
          return new LayoutSearchAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_address is invalid. Received: " + tag);
      }
    }
    // Returns null only for an id with no label; ids 151 to 200 all have one.
    return null;
  }

  /**
   * Internal ids 201 to 208, the only block that is not full: eight labels out of a possible
   * fifty. New layouts numbered 209 to 250 would get their cases here without any change to
   * getDataBinder's switch.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked path: R.layout.layout_select_app looks up to 201, and (201 - 1) / 50 = 4 routes
      // here. The tag "layout/layout_select_app_0" yields a LayoutSelectAppBindingImpl.
      case  LAYOUT_LAYOUTSELECTAPP: {
        if ("layout/layout_select_app_0".equals(tag)) {
          return new LayoutSelectAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_app is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSELECTPROGRAM: {
        if ("layout/layout_select_program_0".equals(tag)) {
          return new LayoutSelectProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_select_program is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUMOBILE: {
        if ("layout/layout_sidemenu_mobile_0".equals(tag)) {
          return new LayoutSidemenuMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sidemenu_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIDEMENUPC: {
        if ("layout/layout_sidemenu_pc_0".equals(tag)) {
          return new LayoutSidemenuPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sidemenu_pc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTAB: {
        if ("layout/layout_tab_0".equals(tag)) {
          return new LayoutTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPAPP5: {
        if ("layout/layout_topapp5_0".equals(tag)) {
          return new LayoutTopapp5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topapp5 is invalid. Received: " + tag);
      }
      // Id 207 expects "layout/sidemenu_mobile_0", without the "layout_" prefix that the 203 entry
      // uses. A view inflated from layout_sidemenu_mobile passed with this id would throw.
      case  LAYOUT_SIDEMENUMOBILE: {
        if ("layout/sidemenu_mobile_0".equals(tag)) {
          return new SidemenuMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidemenu_mobile is invalid. Received: " + tag);
      }
      // Id 208, the highest number assigned: 207 / 50 = 4.
      case  LAYOUT_SIDEMENUPC: {
        if ("layout/sidemenu_pc_0".equals(tag)) {
          return new SidemenuPcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sidemenu_pc is invalid. Received: " + tag);
      }
    }
    // Null for an id without a label; ids 201 to 208 all have one.
    return null;
  }

  /**
   * Resolves the binding for one view. The layout id is translated first, so a layout this mapper
   * does not list returns null before the view is looked at. Only a known layout demands a tag,
   * and only then is a handler chosen from the internal number. Results fall into four groups: a
   * new binding, null, a RuntimeException for a missing tag, or an IllegalArgumentException from
   * the handler for a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The 0 is overwritten on the next line. It is also the value SparseIntArray.get yields for a
    // layoutId that was never put.
    int internalId = 0;
    // Gives 1 to 208 for a listed layout, or 0 otherwise. This mapper's only knowledge of layoutId
    // comes from this lookup.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No LAYOUT_* constant is 0 or negative, so this test lets every listed layout through and
    // stops only the 0 meaning "not found".
    if(internalId > 0) {
      // The tag is read from the view passed in. That view has to carry the "layout/<name>_0"
      // string the handler compares against.
      Object tag = view.getTag();
      // A missing tag is reported here as a plain RuntimeException, while a tag that is present
      // but belongs to another layout is reported by the handler as IllegalArgumentException.
      // Callers can tell the two apart by message, or by catching IllegalArgumentException first.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids start at 1 and are split across the handlers in blocks of 50.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50. For example, activity_login is 17, and (17 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        // Ids 51 to 100. For example, item_favorite is 54, and 53 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Ids 101 to 150. For example, layout_guide is 128, and 127 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Ids 151 to 200. For example, layout_report_detail is 185, and 184 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
        // Ids 201 to 208. For example, layout_tab is 205, and 204 / 50 = 4. The -1 matters because
        // integer division truncates: without it id 50 would give 1 and reach a handler with no
        // case for it, and ids 1 to 49 would still give 0.
        case 4: {
          return internalGetViewDataBinding4(component, view, internalId, tag);
        }
      }
    }
    // Reached when the lookup gave 0, or when the block number had no case. The caller gets null
    // rather than an exception, so an unlisted layout is reported silently.
    return null;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array. For a listed layout it insists
   * that views[0] has a tag. No binding is constructed on any path, so its result is null whenever
   * it does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so a null or zero-length array returns null
    // instead of failing on the index.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = 0;
    // Same translation as the single-view method; a layout that is not listed skips the tag check
    // entirely.
    internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; views after index 0 are not examined.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far returns null, whether or not the layout is listed.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout value, through InnerLayoutIdLookup. For
   * example, "layout/item_year_0" returns R.layout.item_year. "layout/item_year" without the
   * suffix, or any string not put into the map, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 before the map is touched. A HashMap lookup of null would also miss, since no
    // null key is put, so the outcome is the same either way.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initialises that nested class and runs its
    // static block, which fills the 208 entries. The map is not built until getLayoutId is first
    // called.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer objects, so testing for null here avoids the NullPointerException that
    // unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps an integer from 0 to 79 to the name stored in InnerBrLookup; for example 36 gives "item"
   * and 78 gives "vm". Any other value gives null, because SparseArray.get returns null for a key
   * it does not hold. Callers must be ready for a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first read of InnerBrLookup.sKeys initialises that nested class and
    // fills its 80 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as found, with no fallback string for an unknown id.
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a new instance of the baseAdapters mapper
   * from the androidx databinding library. Nothing is cached, so repeated calls create new mapper
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper has the same simple name as this class but lives in another package. It has to be
    // written fully qualified, since an import of that name would clash with the class being
    // declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. Because it is a separate nested class, its
   * SparseArray is built on the first read of sKeys, not when DataBinderMapperImpl itself is
   * initialised.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 80 matches keys 0 to 79, which are put below without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // Key 0 maps to "_all". The remaining 79 names follow in ascending key order, and that order
      // is also the sorted order of the name strings, from "act" at 1 to "year" at 79. A new name
      // inserted alphabetically would therefore shift every later key.
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "address");
      sKeys.put(3, "age");
      sKeys.put(4, "arrow");
      sKeys.put(5, "at");
      sKeys.put(6, "category");
      sKeys.put(7, "cnt");
      sKeys.put(8, "color");
      sKeys.put(9, "content");
      sKeys.put(10, "count");
      sKeys.put(11, "createdAt");
      sKeys.put(12, "currentVersion");
      sKeys.put(13, "date");
      sKeys.put(14, "depth");
      sKeys.put(15, "end");
      sKeys.put(16, "expireDate");
      sKeys.put(17, "expireDay");
      sKeys.put(18, "frag");
      sKeys.put(19, "gender");
      sKeys.put(20, "grade");
      sKeys.put(21, "header");
      sKeys.put(22, "header1");
      sKeys.put(23, "header2");
      sKeys.put(24, "header3");
      sKeys.put(25, "hour");
      sKeys.put(26, "icon");
      sKeys.put(27, "iconRes");
      sKeys.put(28, "iconResId");
      sKeys.put(29, "iconUrl");
      sKeys.put(30, "id");
      sKeys.put(31, "isChecked");
      sKeys.put(32, "isDelete");
      // Key 33 is "isLoading". The boolean-style names "isChecked" to "isSelected" occupy keys 31
      // to 35 together because of the alphabetical ordering.
      sKeys.put(33, "isLoading");
      sKeys.put(34, "isOn");
      sKeys.put(35, "isSelected");
      sKeys.put(36, "item");
      sKeys.put(37, "keyword");
      sKeys.put(38, "label");
      sKeys.put(39, "lastTime");
      sKeys.put(40, "meridiem");
      sKeys.put(41, "message");
      sKeys.put(42, "mode");
      sKeys.put(43, "model");
      sKeys.put(44, "name");
      sKeys.put(45, "number");
      sKeys.put(46, "period");
      sKeys.put(47, "phoneNumber");
      sKeys.put(48, "platform");
      sKeys.put(49, "price");
      sKeys.put(50, "productId");
      sKeys.put(51, "productNumber");
      sKeys.put(52, "remainDay");
      sKeys.put(53, "result");
      sKeys.put(54, "runningTime");
      sKeys.put(55, "start");
      sKeys.put(56, "strCount");
      sKeys.put(57, "strFromDate");
      sKeys.put(58, "strUsedTime");
      sKeys.put(59, "symbol");
      sKeys.put(60, "tagRes");
      sKeys.put(61, "text");
      sKeys.put(62, "textColor");
      sKeys.put(63, "textColorRes");
      sKeys.put(64, "textSize");
      sKeys.put(65, "time");
      // "time" (65) and "time10" to "time60" (66 to 71) are separate entries.
      // convertBrIdToString(67) returns "time20", not "time".
      sKeys.put(66, "time10");
      sKeys.put(67, "time20");
      sKeys.put(68, "time30");
      sKeys.put(69, "time40");
      sKeys.put(70, "time50");
      sKeys.put(71, "time60");
      sKeys.put(72, "title");
      sKeys.put(73, "type");
      sKeys.put(74, "url");
      sKeys.put(75, "usedTime");
      sKeys.put(76, "value");
      // "viewModel" (77) and "vm" (78) are distinct keys with distinct names. Looking up one never
      // returns the other.
      sKeys.put(77, "viewModel");
      sKeys.put(78, "vm");
      // Highest key. convertBrIdToString(80) finds nothing and returns null.
      sKeys.put(79, "year");
    }
  }

  /**
   * Table from tag string to R.layout value for getLayoutId, the reverse of the handler checks.
   * The keys use the same "layout/<name>_0" spelling the handlers compare against. If one side is
   * edited alone, getLayoutId and getDataBinder disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with an initial capacity of 208, the number of puts below. The capacity is only a
     * sizing hint, and the map still grows if it must. Lookups compare whole strings, so a match
     * is exact and case-sensitive.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(208);

    static {
      // Example: getLayoutId("layout/activity_daily_report_0") finds this entry and returns
      // R.layout.activity_daily_report. INTERNAL_LAYOUT_ID_LOOKUP in turn maps that value to 1.
      sKeys.put("layout/activity_daily_report_0", R.layout.activity_daily_report);
      sKeys.put("layout/activity_favorite_0", R.layout.activity_favorite);
      sKeys.put("layout/activity_geofence_category_0", R.layout.activity_geofence_category);
      sKeys.put("layout/activity_geofence_log_detail_0", R.layout.activity_geofence_log_detail);
      sKeys.put("layout/activity_geofence_show_all_0", R.layout.activity_geofence_show_all);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_inquiry_0", R.layout.activity_inquiry);
      sKeys.put("layout/activity_inquiry_detail_0", R.layout.activity_inquiry_detail);
      sKeys.put("layout/activity_inquiry_history_0", R.layout.activity_inquiry_history);
      sKeys.put("layout/activity_livescreen_0", R.layout.activity_livescreen);
      sKeys.put("layout/activity_livescreen_mobile_0", R.layout.activity_livescreen_mobile);
      sKeys.put("layout/activity_livescreen_viewer_0", R.layout.activity_livescreen_viewer);
      sKeys.put("layout/activity_location_mobile_0", R.layout.activity_location_mobile);
      sKeys.put("layout/activity_location_response_0", R.layout.activity_location_response);
      // The kor tag has its own entry, so getLayoutId tells
      // "layout/activity_location_response_kor_0" apart from
      // "layout/activity_location_response_0".
      sKeys.put("layout/activity_location_response_kor_0", R.layout.activity_location_response_kor);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_mobile_0", R.layout.activity_main_mobile);
      sKeys.put("layout/activity_main_pc_0", R.layout.activity_main_pc);
      sKeys.put("layout/activity_manage_child_0", R.layout.activity_manage_child);
      sKeys.put("layout/activity_manage_computer_time_0", R.layout.activity_manage_computer_time);
      sKeys.put("layout/activity_manage_geofence_0", R.layout.activity_manage_geofence);
      sKeys.put("layout/activity_manage_geofence_edit_0", R.layout.activity_manage_geofence_edit);
      sKeys.put("layout/activity_manage_geofence_location_settings_0", R.layout.activity_manage_geofence_location_settings);
      sKeys.put("layout/activity_manage_internet_time_0", R.layout.activity_manage_internet_time);
      sKeys.put("layout/activity_manage_mobile_block_0", R.layout.activity_manage_mobile_block);
      sKeys.put("layout/activity_manage_mobile_time_0", R.layout.activity_manage_mobile_time);
      sKeys.put("layout/activity_manage_pc_block_0", R.layout.activity_manage_pc_block);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_newsfeed_0", R.layout.activity_newsfeed);
      sKeys.put("layout/activity_newsfeed_send_0", R.layout.activity_newsfeed_send);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_policy_log_0", R.layout.activity_policy_log);
      sKeys.put("layout/activity_purchase_0", R.layout.activity_purchase);
      sKeys.put("layout/activity_qna_detail_0", R.layout.activity_qna_detail);
      sKeys.put("layout/activity_reject_service_0", R.layout.activity_reject_service);
      sKeys.put("layout/activity_report_block_mobile_0", R.layout.activity_report_block_mobile);
      sKeys.put("layout/activity_report_block_pc_0", R.layout.activity_report_block_pc);
      sKeys.put("layout/activity_report_time_pc_0", R.layout.activity_report_time_pc);
      sKeys.put("layout/activity_report_use_mobile_0", R.layout.activity_report_use_mobile);
      sKeys.put("layout/activity_report_use_pc_0", R.layout.activity_report_use_pc);
      sKeys.put("layout/activity_screencapture_0", R.layout.activity_screencapture);
      sKeys.put("layout/activity_screencapture_mobile_0", R.layout.activity_screencapture_mobile);
      sKeys.put("layout/activity_search_address_0", R.layout.activity_search_address);
      sKeys.put("layout/activity_select_0", R.layout.activity_select);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_support_0", R.layout.activity_support);
      sKeys.put("layout/activity_support_category_0", R.layout.activity_support_category);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_webview_coupon_0", R.layout.activity_webview_coupon);
      sKeys.put("layout/activity_webview_voucher_0", R.layout.activity_webview_voucher);
      sKeys.put("layout/activity_whitelist_app_mobile_0", R.layout.activity_whitelist_app_mobile);
      sKeys.put("layout/item_dashboard_top5_0", R.layout.item_dashboard_top5);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_geofence_category_0", R.layout.item_geofence_category);
      sKeys.put("layout/item_geofence_list_0", R.layout.item_geofence_list);
      sKeys.put("layout/item_geofence_log_0", R.layout.item_geofence_log);
      sKeys.put("layout/item_inquiry_history_0", R.layout.item_inquiry_history);
      sKeys.put("layout/item_list_app_0", R.layout.item_list_app);
      sKeys.put("layout/item_list_app_select_0", R.layout.item_list_app_select);
      sKeys.put("layout/item_list_program_0", R.layout.item_list_program);
      sKeys.put("layout/item_list_program_select_0", R.layout.item_list_program_select);
      sKeys.put("layout/item_list_site_0", R.layout.item_list_site);
      sKeys.put("layout/item_livescreen_settings_0", R.layout.item_livescreen_settings);
      sKeys.put("layout/item_location_history_0", R.layout.item_location_history);
      sKeys.put("layout/item_location_history_now_0", R.layout.item_location_history_now);
      sKeys.put("layout/item_location_schedule_0", R.layout.item_location_schedule);
      sKeys.put("layout/item_location_statistics_hour_0", R.layout.item_location_statistics_hour);
      sKeys.put("layout/item_location_statistics_hour_kor_0", R.layout.item_location_statistics_hour_kor);
      sKeys.put("layout/item_manage_child_0", R.layout.item_manage_child);
      sKeys.put("layout/item_newsfeed_0", R.layout.item_newsfeed);
      sKeys.put("layout/item_newsfeed_location_0", R.layout.item_newsfeed_location);
      sKeys.put("layout/item_newsfeed_progress_0", R.layout.item_newsfeed_progress);
      sKeys.put("layout/item_number_picker_0", R.layout.item_number_picker);
      sKeys.put("layout/item_policy_log_0", R.layout.item_policy_log);
      sKeys.put("layout/item_policy_log_progress_0", R.layout.item_policy_log_progress);
      sKeys.put("layout/item_product_mobile_0", R.layout.item_product_mobile);
      sKeys.put("layout/item_product_pc_0", R.layout.item_product_pc);
      sKeys.put("layout/item_product_purchase_0", R.layout.item_product_purchase);
      sKeys.put("layout/item_purchase_0", R.layout.item_purchase);
      sKeys.put("layout/item_purchase_selected_0", R.layout.item_purchase_selected);
      sKeys.put("layout/item_qna_0", R.layout.item_qna);
      sKeys.put("layout/item_qna_card_0", R.layout.item_qna_card);
      sKeys.put("layout/item_reject_survey_0", R.layout.item_reject_survey);
      sKeys.put("layout/item_report_block_detail_0", R.layout.item_report_block_detail);
      sKeys.put("layout/item_report_block_detail_app_0", R.layout.item_report_block_detail_app);
      sKeys.put("layout/item_report_block_mobile_app_0", R.layout.item_report_block_mobile_app);
      sKeys.put("layout/item_report_block_mobile_iap_0", R.layout.item_report_block_mobile_iap);
      sKeys.put("layout/item_report_block_mobile_keyword_0", R.layout.item_report_block_mobile_keyword);
      sKeys.put("layout/item_report_block_mobile_site_0", R.layout.item_report_block_mobile_site);
      sKeys.put("layout/item_report_block_mobile_video_0", R.layout.item_report_block_mobile_video);
      sKeys.put("layout/item_report_block_pc_keyword_0", R.layout.item_report_block_pc_keyword);
      sKeys.put("layout/item_report_block_pc_program_0", R.layout.item_report_block_pc_program);
      sKeys.put("layout/item_report_block_pc_site_0", R.layout.item_report_block_pc_site);
      sKeys.put("layout/item_report_block_pc_ucc_0", R.layout.item_report_block_pc_ucc);
      sKeys.put("layout/item_report_block_pc_video_0", R.layout.item_report_block_pc_video);
      sKeys.put("layout/item_report_detail_header_0", R.layout.item_report_detail_header);
      sKeys.put("layout/item_report_livescreen_0", R.layout.item_report_livescreen);
      sKeys.put("layout/item_report_time_pc_0", R.layout.item_report_time_pc);
      sKeys.put("layout/item_report_use_detail_app_0", R.layout.item_report_use_detail_app);
      sKeys.put("layout/item_report_use_detail_keyword_0", R.layout.item_report_use_detail_keyword);
      sKeys.put("layout/item_report_use_detail_program_0", R.layout.item_report_use_detail_program);
      sKeys.put("layout/item_report_use_detail_site_0", R.layout.item_report_use_detail_site);
      sKeys.put("layout/item_report_use_detail_ucc_0", R.layout.item_report_use_detail_ucc);
      sKeys.put("layout/item_report_use_detail_video_0", R.layout.item_report_use_detail_video);
      sKeys.put("layout/item_report_use_mobile_app_0", R.layout.item_report_use_mobile_app);
      sKeys.put("layout/item_report_use_mobile_daily_0", R.layout.item_report_use_mobile_daily);
      sKeys.put("layout/item_report_use_mobile_keyword_0", R.layout.item_report_use_mobile_keyword);
      sKeys.put("layout/item_report_use_mobile_site_0", R.layout.item_report_use_mobile_site);
      sKeys.put("layout/item_report_use_mobile_video_0", R.layout.item_report_use_mobile_video);
      sKeys.put("layout/item_report_use_pc_keyword_0", R.layout.item_report_use_pc_keyword);
      sKeys.put("layout/item_report_use_pc_program_0", R.layout.item_report_use_pc_program);
      sKeys.put("layout/item_report_use_pc_site_0", R.layout.item_report_use_pc_site);
      sKeys.put("layout/item_report_use_pc_ucc_0", R.layout.item_report_use_pc_ucc);
      sKeys.put("layout/item_report_use_pc_video_0", R.layout.item_report_use_pc_video);
      sKeys.put("layout/item_schedule_graph_0", R.layout.item_schedule_graph);
      sKeys.put("layout/item_search_address_0", R.layout.item_search_address);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_time_schedule_0", R.layout.item_time_schedule);
      sKeys.put("layout/item_year_0", R.layout.item_year);
      sKeys.put("layout/layout_dialog_push_0", R.layout.layout_dialog_push);
      sKeys.put("layout/layout_dialog_push_link_0", R.layout.layout_dialog_push_link);
      sKeys.put("layout/layout_edit_site_0", R.layout.layout_edit_site);
      sKeys.put("layout/layout_edit_time_table_0", R.layout.layout_edit_time_table);
      sKeys.put("layout/layout_geofence_log_0", R.layout.layout_geofence_log);
      sKeys.put("layout/layout_geofence_log_detail_0", R.layout.layout_geofence_log_detail);
      sKeys.put("layout/layout_geofence_show_all_0", R.layout.layout_geofence_show_all);
      sKeys.put("layout/layout_guide_0", R.layout.layout_guide);
      sKeys.put("layout/layout_guide_mobile_main_0", R.layout.layout_guide_mobile_main);
      sKeys.put("layout/layout_guide_pc_main_0", R.layout.layout_guide_pc_main);
      sKeys.put("layout/layout_guide_product_select_0", R.layout.layout_guide_product_select);
      sKeys.put("layout/layout_livescreen_detail_0", R.layout.layout_livescreen_detail);
      sKeys.put("layout/layout_livescreen_detail_item_0", R.layout.layout_livescreen_detail_item);
      sKeys.put("layout/layout_livescreen_settings_0", R.layout.layout_livescreen_settings);
      sKeys.put("layout/layout_livescreen_viewer_0", R.layout.layout_livescreen_viewer);
      sKeys.put("layout/layout_loading_0", R.layout.layout_loading);
      sKeys.put("layout/layout_location_mobile_alarm_0", R.layout.layout_location_mobile_alarm);
      sKeys.put("layout/layout_location_mobile_history_0", R.layout.layout_location_mobile_history);
      sKeys.put("layout/layout_location_mobile_history_kor_0", R.layout.layout_location_mobile_history_kor);
      sKeys.put("layout/layout_location_mobile_now_0", R.layout.layout_location_mobile_now);
      sKeys.put("layout/layout_location_mobile_statistics_0", R.layout.layout_location_mobile_statistics);
      sKeys.put("layout/layout_location_mobile_statistics_kor_0", R.layout.layout_location_mobile_statistics_kor);
      sKeys.put("layout/layout_manage_child_modify_0", R.layout.layout_manage_child_modify);
      sKeys.put("layout/layout_manage_child_send_link_0", R.layout.layout_manage_child_send_link);
      sKeys.put("layout/layout_manage_computer_time_settings_0", R.layout.layout_manage_computer_time_settings);
      sKeys.put("layout/layout_manage_computer_time_table_0", R.layout.layout_manage_computer_time_table);
      sKeys.put("layout/layout_manage_computer_time_temp_0", R.layout.layout_manage_computer_time_temp);
      sKeys.put("layout/layout_manage_computer_time_total_0", R.layout.layout_manage_computer_time_total);
      sKeys.put("layout/layout_manage_geofence_edit_0", R.layout.layout_manage_geofence_edit);
      sKeys.put("layout/layout_manage_geofence_list_0", R.layout.layout_manage_geofence_list);
      sKeys.put("layout/layout_manage_geofence_location_settings_0", R.layout.layout_manage_geofence_location_settings);
      sKeys.put("layout/layout_manage_internet_time_table_0", R.layout.layout_manage_internet_time_table);
      sKeys.put("layout/layout_manage_internet_time_temp_0", R.layout.layout_manage_internet_time_temp);
      sKeys.put("layout/layout_manage_internet_time_total_0", R.layout.layout_manage_internet_time_total);
      sKeys.put("layout/layout_manage_mobile_argame_0", R.layout.layout_manage_mobile_argame);
      sKeys.put("layout/layout_manage_mobile_block_app_0", R.layout.layout_manage_mobile_block_app);
      sKeys.put("layout/layout_manage_mobile_block_settings_0", R.layout.layout_manage_mobile_block_settings);
      sKeys.put("layout/layout_manage_mobile_block_site_0", R.layout.layout_manage_mobile_block_site);
      sKeys.put("layout/layout_manage_mobile_block_video_0", R.layout.layout_manage_mobile_block_video);
      sKeys.put("layout/layout_manage_mobile_keyword_block_settings_0", R.layout.layout_manage_mobile_keyword_block_settings);
      sKeys.put("layout/layout_manage_mobile_purchase_0", R.layout.layout_manage_mobile_purchase);
      sKeys.put("layout/layout_manage_mobile_time_table_0", R.layout.layout_manage_mobile_time_table);
      sKeys.put("layout/layout_manage_mobile_time_temp_0", R.layout.layout_manage_mobile_time_temp);
      sKeys.put("layout/layout_manage_mobile_time_total_0", R.layout.layout_manage_mobile_time_total);
      sKeys.put("layout/layout_manage_mobile_walking_0", R.layout.layout_manage_mobile_walking);
      sKeys.put("layout/layout_manage_pc_block_keyword_0", R.layout.layout_manage_pc_block_keyword);
      sKeys.put("layout/layout_manage_pc_block_program_0", R.layout.layout_manage_pc_block_program);
      sKeys.put("layout/layout_manage_pc_block_settings_0", R.layout.layout_manage_pc_block_settings);
      sKeys.put("layout/layout_manage_pc_block_site_0", R.layout.layout_manage_pc_block_site);
      sKeys.put("layout/layout_manage_pc_block_video_0", R.layout.layout_manage_pc_block_video);
      sKeys.put("layout/layout_manage_pc_mode_0", R.layout.layout_manage_pc_mode);
      sKeys.put("layout/layout_manage_pc_password_init_0", R.layout.layout_manage_pc_password_init);
      sKeys.put("layout/layout_mobile_location_schedule_0", R.layout.layout_mobile_location_schedule);
      sKeys.put("layout/layout_password_set_dialog_0", R.layout.layout_password_set_dialog);
      sKeys.put("layout/layout_report_block_mobile_app_0", R.layout.layout_report_block_mobile_app);
      sKeys.put("layout/layout_report_block_mobile_iap_0", R.layout.layout_report_block_mobile_iap);
      sKeys.put("layout/layout_report_block_mobile_keyword_0", R.layout.layout_report_block_mobile_keyword);
      sKeys.put("layout/layout_report_block_mobile_site_0", R.layout.layout_report_block_mobile_site);
      sKeys.put("layout/layout_report_block_mobile_video_0", R.layout.layout_report_block_mobile_video);
      sKeys.put("layout/layout_report_block_pc_keyword_0", R.layout.layout_report_block_pc_keyword);
      sKeys.put("layout/layout_report_block_pc_program_0", R.layout.layout_report_block_pc_program);
      sKeys.put("layout/layout_report_block_pc_site_0", R.layout.layout_report_block_pc_site);
      sKeys.put("layout/layout_report_block_pc_ucc_0", R.layout.layout_report_block_pc_ucc);
      sKeys.put("layout/layout_report_block_pc_video_0", R.layout.layout_report_block_pc_video);
      sKeys.put("layout/layout_report_detail_0", R.layout.layout_report_detail);
      sKeys.put("layout/layout_report_time_pc_computer_0", R.layout.layout_report_time_pc_computer);
      sKeys.put("layout/layout_report_time_pc_internet_0", R.layout.layout_report_time_pc_internet);
      sKeys.put("layout/layout_report_use_mobile_app_0", R.layout.layout_report_use_mobile_app);
      sKeys.put("layout/layout_report_use_mobile_daily_0", R.layout.layout_report_use_mobile_daily);
      sKeys.put("layout/layout_report_use_mobile_keyword_0", R.layout.layout_report_use_mobile_keyword);
      sKeys.put("layout/layout_report_use_mobile_site_0", R.layout.layout_report_use_mobile_site);
      sKeys.put("layout/layout_report_use_mobile_video_0", R.layout.layout_report_use_mobile_video);
      sKeys.put("layout/layout_report_use_pc_keyword_0", R.layout.layout_report_use_pc_keyword);
      sKeys.put("layout/layout_report_use_pc_program_0", R.layout.layout_report_use_pc_program);
      sKeys.put("layout/layout_report_use_pc_site_0", R.layout.layout_report_use_pc_site);
      sKeys.put("layout/layout_report_use_pc_ucc_0", R.layout.layout_report_use_pc_ucc);
      sKeys.put("layout/layout_report_use_pc_video_0", R.layout.layout_report_use_pc_video);
      sKeys.put("layout/layout_schedule_graph_0", R.layout.layout_schedule_graph);
      sKeys.put("layout/layout_screencapture_detail_0", R.layout.layout_screencapture_detail);
      sKeys.put("layout/layout_search_address_0", R.layout.layout_search_address);
      sKeys.put("layout/layout_select_app_0", R.layout.layout_select_app);
      sKeys.put("layout/layout_select_program_0", R.layout.layout_select_program);
      sKeys.put("layout/layout_sidemenu_mobile_0", R.layout.layout_sidemenu_mobile);
      sKeys.put("layout/layout_sidemenu_pc_0", R.layout.layout_sidemenu_pc);
      sKeys.put("layout/layout_tab_0", R.layout.layout_tab);
      sKeys.put("layout/layout_topapp5_0", R.layout.layout_topapp5);
      // "layout/sidemenu_mobile_0" and "layout/layout_sidemenu_mobile_0" are different keys
      // leading to different R.layout values. A tag read from a view therefore identifies exactly
      // one of the two layouts.
      sKeys.put("layout/sidemenu_mobile_0", R.layout.sidemenu_mobile);
      // Last of the 208 entries. A layout listed in INTERNAL_LAYOUT_ID_LOOKUP but missing here
      // still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/sidemenu_pc_0", R.layout.sidemenu_pc);
    }
  }
}
