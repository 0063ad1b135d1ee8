package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.AQLeaderDetailActivity
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity
import com.dravator.basic.main.activity.BasicFunctionsActivity
import com.dravator.basic.main.activity.ClassifySearchActivity
import com.dravator.basic.main.activity.DGServiceSearchActivity
import com.dravator.basic.main.activity.EerDuoSiSearchActivity
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.activity.InnerModule46ChannelActivity
import com.dravator.basic.main.activity.InstitutionsActivity
import com.dravator.basic.main.activity.JYQHElderEditionMainActivity
import com.dravator.basic.main.activity.LabelNewsActivity
import com.dravator.basic.main.activity.LeaderDetailActivity
import com.dravator.basic.main.activity.LeaderListActivity
import com.dravator.basic.main.activity.LeaderMoreActivity
import com.dravator.basic.main.activity.LiveReportActivity
import com.dravator.basic.main.activity.LocalSearchActivity
import com.dravator.basic.main.activity.MASRadioActivity
import com.dravator.basic.main.activity.NewsActivity
import com.dravator.basic.main.activity.QinLaiNavigationActivity
import com.dravator.basic.main.activity.ReadNewsActivity
import com.dravator.basic.main.activity.SearchActivity
import com.dravator.basic.main.activity.SearchAnQingActivity
import com.dravator.basic.main.activity.SearchHuiZhouActivity
import com.dravator.basic.main.activity.SelectChannelActivity
import com.dravator.basic.main.activity.SelectFirstActivity
import com.dravator.basic.main.activity.SelectLocationActivity
import com.dravator.basic.main.activity.SelectedNewsPaperActivity
import com.dravator.basic.main.activity.ServiceActivity
import com.dravator.basic.main.activity.ServiceManageActivity
import com.dravator.basic.main.activity.SmartRobotActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity
import com.dravator.basic.main.activity.SubstationActivity
import com.dravator.basic.main.activity.SubstationDetailActivity
import com.dravator.basic.main.fragment.BeiHaiMinshengFragment
import com.dravator.basic.main.fragment.ChildChannelFragment
import com.dravator.basic.main.fragment.ChildChannelJiaYuanFragment
import com.dravator.basic.main.fragment.EmptyChannelFragment
import com.dravator.basic.main.fragment.GNHShiTingChannelFragment
import com.dravator.basic.main.fragment.GnhQuXianFragment
import com.dravator.basic.main.fragment.LeaderListNthhFragment
import com.dravator.basic.main.fragment.LeaderListStyle4Fragment
import com.dravator.basic.main.fragment.LeaderParentFragment
import com.dravator.basic.main.fragment.LiveFullscreenFragment
import com.dravator.basic.main.fragment.MainAQFragment
import com.dravator.basic.main.fragment.MainAiYiWuFragment
import com.dravator.basic.main.fragment.MainBSGCFragment
import com.dravator.basic.main.fragment.MainBeiHaiFragment
import com.dravator.basic.main.fragment.MainBinZhouFragment
import com.dravator.basic.main.fragment.MainCQLJFragment
import com.dravator.basic.main.fragment.MainCanKaoFragment
import com.dravator.basic.main.fragment.MainCollapseFragment
import com.dravator.basic.main.fragment.MainDGFragment
import com.dravator.basic.main.fragment.MainEerDuoSiFragment
import com.dravator.basic.main.fragment.MainFNBFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.MainGNHFragment
import com.dravator.basic.main.fragment.MainGSHFragment
import com.dravator.basic.main.fragment.MainHLWDFragment
import com.dravator.basic.main.fragment.MainHouJieFragment
import com.dravator.basic.main.fragment.MainHuiZhouFragment
import com.dravator.basic.main.fragment.MainJNHFragment
import com.dravator.basic.main.fragment.MainJXNMFragment
import com.dravator.basic.main.fragment.MainJXXW2Fragment
import com.dravator.basic.main.fragment.MainJXXWFragment
import com.dravator.basic.main.fragment.MainJYQHFragment
import com.dravator.basic.main.fragment.MainJiYunFragment
import com.dravator.basic.main.fragment.MainJiaXiuFragment
import com.dravator.basic.main.fragment.MainJingMenFragment
import com.dravator.basic.main.fragment.MainMASFragment
import com.dravator.basic.main.fragment.MainNMZXFragment
import com.dravator.basic.main.fragment.MainNTHFragment
import com.dravator.basic.main.fragment.MainNewsBeiHaiFragment
import com.dravator.basic.main.fragment.MainNewsGNHFragment
import com.dravator.basic.main.fragment.MainNewsHuiZhouFragment
import com.dravator.basic.main.fragment.MainNewsQinLaiFragment
import com.dravator.basic.main.fragment.MainPZHFragment
import com.dravator.basic.main.fragment.MainQinLaiFragment
import com.dravator.basic.main.fragment.MainSGY2Fragment
import com.dravator.basic.main.fragment.MainSGY3Fragment
import com.dravator.basic.main.fragment.MainSGYFragment
import com.dravator.basic.main.fragment.MainSHSJFragment
import com.dravator.basic.main.fragment.MainSanMenFragment
import com.dravator.basic.main.fragment.MainWAXCFragment
import com.dravator.basic.main.fragment.MainWDXCFragment
import com.dravator.basic.main.fragment.MainWXSJZFragment
import com.dravator.basic.main.fragment.MainWZFragment
import com.dravator.basic.main.fragment.MainZJJFragment
import com.dravator.basic.main.fragment.MainZWFragment
import com.dravator.basic.main.fragment.MainZZGYFragment
import com.dravator.basic.main.fragment.MainZhuoZhouFragment
import com.dravator.basic.main.fragment.NewsShortVideoFragment
import com.dravator.basic.main.fragment.NuanRongRongFragment
import com.dravator.basic.main.fragment.ReadNewsFragment
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.ServiceListFragment
import com.dravator.basic.main.fragment.UrlChannelFragment
import com.dravator.basic.main.fragment.UrlChannelOrdosBroadcastFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.fragment.VerticalShortVideoFragment
import com.dravator.basic.main.guide.GuideActivity
import com.dravator.basic.main.guide.TbsReaderActivity
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.launch.SplashMainActivity
import com.dravator.basic.main.shortvideo.ShortVideoChannelHomeActivity
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity
import mainfragments.DgServiceFragment
import mainfragments.GovernmentServiceFragment
import mainfragments.HjServiceListFragment
import mainfragments.LeaderHomeNthhFragment
import mainfragments.LeaderNewsContentFragment
import mainfragments.LeaderParentPageFragment
import mainfragments.LiveExplorationShopFragment
import mainfragments.ServiceOtherLinkFragment
import mainfragments.ServiceRecommendFragment
import mainfragments.SixShuangFragment
import mainfragments.SjServiceFragment
import mainfragments.SubstationDetailFragment
import mainfragments.SubstationFragment
import mainfragments.VideoLiveListFragment
import searchfragments.SearchProgramFragment

/**
 * Registers every route of the "main" group, keyed by its path.
 */
class `ARouter$$Group$$main` : IRouteGroup {
  /**
   * Puts one RouteMeta per path into the caller's map. Each key is the exact string passed when
   * navigating. The third argument to build is the same path in lower case, so the key keeps its
   * mixed case while the stored meta does not. Every entry has group "main", which matches the
   * first path segment; a new route here should keep the "/main/" prefix and group "main" in step.
   * Each assignment replaces any entry already under that key, so a repeated key would silently
   * keep only the last class. Entry order does not affect lookup.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // With a null map nothing is registered and no error is raised, so every route in this group
    // stays unresolved for that call.
    atlas ?: return
    // build takes the route type, target class, lower-cased path, group, parameter map (null means
    // no declared parameters), priority and extra. Every entry here uses priority -1 and extra
    // Integer.MIN_VALUE. In two's complement that extra is 0x80000000, only the sign bit set, so
    // no route carries a distinct priority or extra flag.
    atlas["/main/AQLeaderDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, AQLeaderDetailActivity::class.java, "/main/aqleaderdetailactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/AlreadyPraiseVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, AlreadyPraiseVideoActivity::class.java, "/main/alreadypraisevideoactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/BasicFunctionsActivity"] = RouteMeta.build(RouteType.ACTIVITY, BasicFunctionsActivity::class.java, "/main/basicfunctionsactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/BeiHaiMinshengFragment"] = RouteMeta.build(RouteType.FRAGMENT, BeiHaiMinshengFragment::class.java, "/main/beihaiminshengfragment", "main", null, -1, Integer.MIN_VALUE)
    // The key spells "DG" in capitals while the class is DgServiceFragment. Callers must use the
    // key as written, not the class name.
    atlas["/main/DGServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, DgServiceFragment::class.java, "/main/dgservicefragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/DGServiceSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, DGServiceSearchActivity::class.java, "/main/dgservicesearchactivity", "main", null, -1, Integer.MIN_VALUE)
    // Parameter maps pair an extra's name with an ARouter TypeKind ordinal: 0 boolean, 3 int, 8
    // String, 10 Parcelable. Here "search_key", "toolType" and "channelId" are Strings,
    // "is_home_news" is a boolean and "type" is an int. Changing a number changes how that extra
    // is read, so it has to match the field's declared type.
    atlas["/main/EerDuoSiSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, EerDuoSiSearchActivity::class.java, "/main/eerduosisearchactivity", "main", mapOf("search_key" to 8, "is_home_news" to 0, "type" to 3, "toolType" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/ElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY, ElderEditionMainActivity::class.java, "/main/eldereditionmainactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/EmptyChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, EmptyChannelFragment::class.java, "/main/emptychannelfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/FlyCardActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java, "/main/flycardactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/GnhQuXianFragment"] = RouteMeta.build(RouteType.FRAGMENT, GnhQuXianFragment::class.java, "/main/gnhquxianfragment", "main", null, -1, Integer.MIN_VALUE)
    // The same single String parameter "tabName" is declared for the HJ and Sj service fragments
    // below, so all three read the tab name under one key.
    atlas["/main/GovernmentServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, GovernmentServiceFragment::class.java, "/main/governmentservicefragment", "main", mapOf("tabName" to 8), -1, Integer.MIN_VALUE)
    // The path names a government-service search screen but resolves to LocalSearchActivity.
    // Renaming either side breaks callers that use this path.
    atlas["/main/GovernmentServiceSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, LocalSearchActivity::class.java, "/main/governmentservicesearchactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/GuideActivity"] = RouteMeta.build(RouteType.ACTIVITY, GuideActivity::class.java, "/main/guideactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/HJServiceListFragment"] = RouteMeta.build(RouteType.FRAGMENT, HjServiceListFragment::class.java, "/main/hjservicelistfragment", "main", mapOf("tabName" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/InnerModule46ChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY, InnerModule46ChannelActivity::class.java, "/main/innermodule46channelactivity", "main", mapOf("channelCode" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/JYQHElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY, JYQHElderEditionMainActivity::class.java, "/main/jyqheldereditionmainactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LabelNewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, LabelNewsActivity::class.java, "/main/labelnewsactivity", "main", mapOf("KEY_NEWS_LABEL" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/LeaderDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderDetailActivity::class.java, "/main/leaderdetailactivity", "main", null, -1, Integer.MIN_VALUE)
    // "/main/LeaderFragment" resolves to LeaderParentFragment, while "/main/LeaderParentFragment"
    // further down resolves to LeaderParentPageFragment. The path that repeats a class name does
    // not reach that class.
    atlas["/main/LeaderFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderParentFragment::class.java, "/main/leaderfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LeaderHomeNthhFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderHomeNthhFragment::class.java, "/main/leaderhomenthhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LeaderListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderListActivity::class.java, "/main/leaderlistactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LeaderListNthhFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderListNthhFragment::class.java, "/main/leaderlistnthhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LeaderListStyle4Fragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderListStyle4Fragment::class.java, "/main/leaderliststyle4fragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LeaderMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderMoreActivity::class.java, "/main/leadermoreactivity", "main", mapOf("title" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/LeaderNewsContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderNewsContentFragment::class.java, "/main/leadernewscontentfragment", "main", null, -1, Integer.MIN_VALUE)
    // This path shares its name with the LeaderParentFragment class but opens
    // LeaderParentPageFragment. The class LeaderParentFragment is reached only through
    // "/main/LeaderFragment".
    atlas["/main/LeaderParentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderParentPageFragment::class.java, "/main/leaderparentfragment", "main", null, -1, Integer.MIN_VALUE)
    // Reached by "LinkChannelFragment" but opens UrlChannelFragment, which has no route under its
    // own name.
    atlas["/main/LinkChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlChannelFragment::class.java, "/main/linkchannelfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/LiveExplorationShopFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveExplorationShopFragment::class.java, "/main/liveexplorationshopfragment", "main", null, -1, Integer.MIN_VALUE)
    // "channel" is type 10, a Parcelable, so the caller must put a Parcelable under that name
    // rather than an id string.
    atlas["/main/LiveFullscreenFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveFullscreenFragment::class.java, "/main/livefullscreenfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    // "contentType" is an int (3) while the other three extras are Strings (8). Passing the type
    // as a String would not match the declared kind.
    atlas["/main/LiveReportActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveReportActivity::class.java, "/main/livereportactivity", "main", mapOf("contentId" to 8, "title" to 8, "mediaId" to 8, "contentType" to 3), -1, Integer.MIN_VALUE)
    atlas["/main/MainAQFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainAQFragment::class.java, "/main/mainaqfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainBSGCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainBSGCFragment::class.java, "/main/mainbsgcfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainBeiHaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainBeiHaiFragment::class.java, "/main/mainbeihaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainBinZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainBinZhouFragment::class.java, "/main/mainbinzhoufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainCQLJFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCQLJFragment::class.java, "/main/maincqljfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainCanKaoFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCanKaoFragment::class.java, "/main/maincankaofragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainCollapseFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCollapseFragment::class.java, "/main/maincollapsefragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainDGFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainDGFragment::class.java, "/main/maindgfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainEerDuoSiFragment::class.java, "/main/maineerduosifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainFNBFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainFNBFragment::class.java, "/main/mainfnbfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainFragment::class.java, "/main/mainfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainGNHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainGNHFragment::class.java, "/main/maingnhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainGSHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainGSHFragment::class.java, "/main/maingshfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainHLWDFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainHLWDFragment::class.java, "/main/mainhlwdfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainHouJieFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainHouJieFragment::class.java, "/main/mainhoujiefragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainHuiZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainHuiZhouFragment::class.java, "/main/mainhuizhoufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJNHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJNHFragment::class.java, "/main/mainjnhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJXNMFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXNMFragment::class.java, "/main/mainjxnmfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJXXW2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXXW2Fragment::class.java, "/main/mainjxxw2fragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJXXWFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXXWFragment::class.java, "/main/mainjxxwfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJYQHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJYQHFragment::class.java, "/main/mainjyqhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJiYunFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJiYunFragment::class.java, "/main/mainjiyunfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJiaXiuFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJiaXiuFragment::class.java, "/main/mainjiaxiufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainJingMenFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJingMenFragment::class.java, "/main/mainjingmenfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainMASFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainMASFragment::class.java, "/main/mainmasfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNMZXFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNMZXFragment::class.java, "/main/mainnmzxfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNTHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNTHFragment::class.java, "/main/mainnthfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNewsBeiHaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNewsBeiHaiFragment::class.java, "/main/mainnewsbeihaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNewsGNHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNewsGNHFragment::class.java, "/main/mainnewsgnhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNewsHuiZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNewsHuiZhouFragment::class.java, "/main/mainnewshuizhoufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainNewsQinLaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNewsQinLaiFragment::class.java, "/main/mainnewsqinlaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainPZHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainPZHFragment::class.java, "/main/mainpzhfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainQinLaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainQinLaiFragment::class.java, "/main/mainqinlaifragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainSGY2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSGY2Fragment::class.java, "/main/mainsgy2fragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainSGY3Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSGY3Fragment::class.java, "/main/mainsgy3fragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainSGYFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSGYFragment::class.java, "/main/mainsgyfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainSHSJFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSHSJFragment::class.java, "/main/mainshsjfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainSanMenFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSanMenFragment::class.java, "/main/mainsanmenfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainWAXCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainWAXCFragment::class.java, "/main/mainwaxcfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainWDXCFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainWDXCFragment::class.java, "/main/mainwdxcfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainWXSJZFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainWXSJZFragment::class.java, "/main/mainwxsjzfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainWZFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainWZFragment::class.java, "/main/mainwzfragment", "main", null, -1, Integer.MIN_VALUE)
    // The key drops "Ai" from the class name MainAiYiWuFragment. Callers must use
    // "/main/MainYiWuFragment".
    atlas["/main/MainYiWuFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainAiYiWuFragment::class.java, "/main/mainyiwufragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainZJJFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZJJFragment::class.java, "/main/mainzjjfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainZWFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZWFragment::class.java, "/main/mainzwfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainZZGYFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZZGYFragment::class.java, "/main/mainzzgyfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/MainZhuoZhouFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainZhuoZhouFragment::class.java, "/main/mainzhuozhoufragment", "main", null, -1, Integer.MIN_VALUE)
    // The key is "MasRadioActivity" in mixed case while the class is MASRadioActivity. Its
    // parameter set is identical to NewsActivity's: a Parcelable "channel" plus String name, id
    // and code.
    atlas["/main/MasRadioActivity"] = RouteMeta.build(RouteType.ACTIVITY, MASRadioActivity::class.java, "/main/masradioactivity", "main", mapOf("channel" to 10, "channelName" to 8, "channelId" to 8, "channelCode" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/NewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsActivity::class.java, "/main/newsactivity", "main", mapOf("channel" to 10, "channelName" to 8, "channelId" to 8, "channelCode" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/NewsShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsShortVideoFragment::class.java, "/main/newsshortvideofragment", "main", null, -1, Integer.MIN_VALUE)
    // The key spells "Nagivation" while the class is QinLaiNavigationActivity. The route only
    // matches the key exactly as written here.
    atlas["/main/QinLaiNagivationActivity"] = RouteMeta.build(RouteType.ACTIVITY, QinLaiNavigationActivity::class.java, "/main/qinlainagivationactivity", "main", null, -1, Integer.MIN_VALUE)
    // Same parameters as the general search route plus an int "pageType". SearchHuiZhouActivity
    // below declares the identical set.
    atlas["/main/SearchAnQingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SearchAnQingActivity::class.java, "/main/searchanqingactivity", "main", mapOf("pageType" to 3, "search_key" to 8, "is_home_news" to 0, "type" to 3, "toolType" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/SearchHuiZhouActivity"] = RouteMeta.build(RouteType.ACTIVITY, SearchHuiZhouActivity::class.java, "/main/searchhuizhouactivity", "main", mapOf("pageType" to 3, "search_key" to 8, "is_home_news" to 0, "type" to 3, "toolType" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/SearchProgramFragment"] = RouteMeta.build(RouteType.FRAGMENT, SearchProgramFragment::class.java, "/main/searchprogramfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SelectFirstActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectFirstActivity::class.java, "/main/selectfirstactivity", "main", null, -1, Integer.MIN_VALUE)
    // "openList" is a boolean extra (0).
    atlas["/main/SelectedNewsPaperActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectedNewsPaperActivity::class.java, "/main/selectednewspaperactivity", "main", mapOf("openList" to 0), -1, Integer.MIN_VALUE)
    atlas["/main/ServiceContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/servicecontentfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ServiceManageActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceManageActivity::class.java, "/main/servicemanageactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ServiceRecommendFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceRecommendFragment::class.java, "/main/servicerecommendfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ShortVideoChannelHomeActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoChannelHomeActivity::class.java, "/main/shortvideochannelhomeactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ShortVideoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity::class.java, "/main/shortvideodetailactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/ShortVideoFullscreenFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShortVideoFullscreenFragment::class.java, "/main/shortvideofullscreenfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    atlas["/main/ShortVideoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShortVideoListFragment::class.java, "/main/shortvideolistfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SixShuangFragment"] = RouteMeta.build(RouteType.FRAGMENT, SixShuangFragment::class.java, "/main/sixshuangfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SjServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, SjServiceFragment::class.java, "/main/sjservicefragment", "main", mapOf("tabName" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/SmartRobotActivity"] = RouteMeta.build(RouteType.ACTIVITY, SmartRobotActivity::class.java, "/main/smartrobotactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SubstationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubstationActivity::class.java, "/main/substationactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SubstationDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubstationDetailActivity::class.java, "/main/substationdetailactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SubstationDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationDetailFragment::class.java, "/main/substationdetailfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/SubstationFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationFragment::class.java, "/main/substationfragment", "main", null, -1, Integer.MIN_VALUE)
    // The key ends in "Tbsreaderurl" style casing ("TbsReaderurl") and opens TbsReaderActivity.
    // Its one String parameter "officeUrl" carries the address to show.
    atlas["/main/TbsReaderurl"] = RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity::class.java, "/main/tbsreaderurl", "main", mapOf("officeUrl" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/UrlChannelOrdosBroadcastFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlChannelOrdosBroadcastFragment::class.java, "/main/urlchannelordosbroadcastfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/UrlFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/urlfragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/VerticalShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VerticalShortVideoFragment::class.java, "/main/verticalshortvideofragment", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/VideoLiveListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoLiveListFragment::class.java, "/main/videolivelistfragment", "main", null, -1, Integer.MIN_VALUE)
    // Paths under "/main/activity/" and "/main/fragment/" have an extra segment but still belong
    // to group "main". Only the first segment decides the group.
    atlas["/main/activity/InstitutionsActivity"] = RouteMeta.build(RouteType.ACTIVITY, InstitutionsActivity::class.java, "/main/activity/institutionsactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/activity/ServiceActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceActivity::class.java, "/main/activity/serviceactivity", "main", mapOf("newsItemBean" to 10), -1, Integer.MIN_VALUE)
    // The path sits under "/main/activity/" yet the route type is FRAGMENT. What gets built
    // follows RouteType, not the path segment.
    atlas["/main/activity/ServiceOtherLinkFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceOtherLinkFragment::class.java, "/main/activity/serviceotherlinkfragment", "main", null, -1, Integer.MIN_VALUE)
    // "epaperActivity" opens ReadNewsActivity, and "lastPeriod" is a Parcelable (10), not a String
    // or number.
    atlas["/main/epaperActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReadNewsActivity::class.java, "/main/epaperactivity", "main", mapOf("lastPeriod" to 10), -1, Integer.MIN_VALUE)
    atlas["/main/fragment/ChildChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelFragment::class.java, "/main/fragment/childchannelfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    atlas["/main/fragment/ChildChannelJiaYuanFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelJiaYuanFragment::class.java, "/main/fragment/childchanneljiayuanfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    atlas["/main/fragment/GNHShiTingChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, GNHShiTingChannelFragment::class.java, "/main/fragment/gnhshitingchannelfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    atlas["/main/fragment/NuanRongRongFragment"] = RouteMeta.build(RouteType.FRAGMENT, NuanRongRongFragment::class.java, "/main/fragment/nuanrongrongfragment", "main", mapOf("channel" to 10), -1, Integer.MIN_VALUE)
    // "ljSearchActivity" opens ClassifySearchActivity and declares only the two String extras
    // "search_key" and "toolType". It does not declare the boolean and int extras the other search
    // routes use.
    atlas["/main/ljSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, ClassifySearchActivity::class.java, "/main/ljsearchactivity", "main", mapOf("search_key" to 8, "toolType" to 8), -1, Integer.MIN_VALUE)
    // "/main/main" opens SplashMainActivity rather than an activity named Main.
    atlas["/main/main"] = RouteMeta.build(RouteType.ACTIVITY, SplashMainActivity::class.java, "/main/main", "main", null, -1, Integer.MIN_VALUE)
    // "paperFragment" opens ReadNewsFragment, the fragment counterpart of the "epaperActivity"
    // route.
    atlas["/main/paperFragment"] = RouteMeta.build(RouteType.FRAGMENT, ReadNewsFragment::class.java, "/main/paperfragment", "main", null, -1, Integer.MIN_VALUE)
    // This parameter set matches EerDuoSiSearchActivity's exactly. Keeping the same names and
    // kinds lets a caller pass one bundle to either search screen.
    atlas["/main/searchActivity"] = RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/main/searchactivity", "main", mapOf("search_key" to 8, "is_home_news" to 0, "type" to 3, "toolType" to 8, "channelId" to 8), -1, Integer.MIN_VALUE)
    atlas["/main/selectChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectChannelActivity::class.java, "/main/selectchannelactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/selectLocationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectlocationactivity", "main", null, -1, Integer.MIN_VALUE)
    // Two String extras, "tabName" and "serviceTitle". The three service fragments above declare
    // only "tabName".
    atlas["/main/serviceListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceListFragment::class.java, "/main/servicelistfragment", "main", mapOf("tabName" to 8, "serviceTitle" to 8), -1, Integer.MIN_VALUE)
    // The same pair of kinds as in LiveReportActivity's parameters: "contentId" is a String and
    // "contentType" is an int.
    atlas["/main/shortVideoSingleDetail"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoSingleDetailActivity::class.java, "/main/shortvideosingledetail", "main", mapOf("contentId" to 8, "contentType" to 3), -1, Integer.MIN_VALUE)
    // "styleCardBean" is declared as a Parcelable (10), so a caller has to pass a Parcelable under
    // that name.
    atlas["/main/styleCardMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, StyleCardMoreActivity::class.java, "/main/stylecardmoreactivity", "main", mapOf("styleCardBean" to 10), -1, Integer.MIN_VALUE)
    // Five extras of mixed kinds: "getHtmlTitle" boolean (0), "web_url" and "title" Strings (8),
    // "webBean" and "page_info" Parcelables (10). Each must be put with the matching kind to be
    // read back under its name.
    atlas["/main/url"] = RouteMeta.build(RouteType.ACTIVITY, UrlActivity::class.java, "/main/url", "main", mapOf("getHtmlTitle" to 0, "web_url" to 8, "webBean" to 10, "page_info" to 10, "title" to 8), -1, Integer.MIN_VALUE)
  }
}
