/*
 * Answers site questions in three ways: it compares the constant SITE_FLAG with fixed id strings,
 * combines some of those checks with OR, or returns a fixed false. Two switches defer to
 * AppFeatureFlags instead. getVodDetailPath picks a route string from a type and two
 * AppFeatureFlags style settings. fetchSiteInfo downloads the site JSON through Retrofit, saves
 * the raw text and the parsed result with LocalDataManager, and falls back to the cached result on
 * any failure. loadSiteInfo runs that Observable off the main thread and hands each result to a
 * callback. No mutable state is kept, so the checks can be called in any order.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import app.service.NewsApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SiteConfig {

    /**
     * Each id check below returns true only when SITE_FLAG equals one of its literals;
     * TextUtils.equals compares the text, not the references.
     */
    public static boolean isSiteFlagLowerW0() {
        return TextUtils.equals(SITE_FLAG, "f62187d80be94f689988c9f10ea30219");
    }

    public static boolean isSiteFlagLowerC0() {
        return TextUtils.equals(SITE_FLAG, "5fda20a79ba046ae8487bf1c7856ba6a");
    }

    /**
     * Accepts either of two ids, as do the other checks that join two equals calls.
     */
    public static boolean isSiteFlagLowerA0() {
        return TextUtils.equals(SITE_FLAG, "c508cfbe9292471d91ddcadb72e58faa")
                || TextUtils.equals(SITE_FLAG, "61fa97c9116c46478d82d1ff0befec4f");
    }

    public static boolean isSiteFlagLowerC() {
        return TextUtils.equals(SITE_FLAG, "bfeb4822c0824bc9ac48a588dda9ee12");
    }

    /**
     * True for the LowerE0 id or the LowerF0 id; each has a single literal, so two ids in all.
     */
    public static boolean isSiteFlagLowerD0() {
        return isSiteFlagLowerE0() || isSiteFlagLowerF0();
    }

    public static boolean isSiteFlagLowerD() {
        return TextUtils.equals(SITE_FLAG, "b496650d5db94435a690db7326131dc9");
    }

    public static boolean isSiteFlagLowerU() {
        return TextUtils.equals(SITE_FLAG, "b32c133d41ba441da71758dcaa4f1a0f");
    }

    public static boolean isSiteFlagLowerL0() {
        return TextUtils.equals(SITE_FLAG, "02fbb9e384034241a4a521e00e1c0737")
                || TextUtils.equals(SITE_FLAG, "47aac983f442473a8b177440168bc5ba");
    }


    public static boolean isSiteFlagLowerN0() {
        return android.text.TextUtils.equals(SITE_FLAG, "08eb4d10c03c4a2390de6ba552d25369");
    }

    public static boolean isSiteFlagLowerV() {
        return android.text.TextUtils.equals(SITE_FLAG, "a42bf9ee9c224a44a393aafc33990c78");
    }

    public static boolean isSiteFlagLowerQ() {
        return TextUtils.equals(SITE_FLAG, "9ebaa93f73a34624b30b548271ec559f");
    }

    public static boolean isSiteFlagLowerQ0() {
        return TextUtils.equals(SITE_FLAG, "af9511bf7f2845c09313e4e0d89a556c");
    }

    /**
     * Uses the same id as isSiteFlagLowerJ, so these two always return the same value.
     */
    public static boolean isSiteFlagLowerB0() {
        return android.text.TextUtils.equals(SITE_FLAG, "b29bf746c81f47b29a6729bed08c2814");
    }

    public static boolean isSiteFlagLowerB() {
        return android.text.TextUtils.equals(SITE_FLAG, "93ed9803e42d43f3be794d00065293a8");
    }

    public static boolean isSiteFlagLowerG() {
        return android.text.TextUtils.equals(SITE_FLAG, "ea1cf11ceacd4d6b914fa9d78e550b91");
    }

    public static boolean isSiteFlagLowerG0() {
        return TextUtils.equals(SITE_FLAG, "0ee084a659134c77bb2d201241d72e4a");
    }

    public static boolean isSiteFlagLowerK0() {
        return android.text.TextUtils.equals(SITE_FLAG, "220bf2d2bbae4b0ba29f123b6d11d172");
    }

    public static boolean isSiteFlagLowerK() {
        return android.text.TextUtils.equals(SITE_FLAG, "3fe1fa8bb6044f109b81c1715420fb64");
    }

    public static boolean isSiteFlagLowerI0() {
        return android.text.TextUtils.equals(SITE_FLAG, "a151dfc1190c4499b2ceee72c5f1fa41");
    }

    public static boolean isSiteFlagLowerI() {
        return android.text.TextUtils.equals(SITE_FLAG, "fa3da18567ff4eebbb2f3b50603f3125");
    }

    public static boolean isSiteFlagLowerJ0() {
        return android.text.TextUtils.equals(SITE_FLAG, "4399a78804af48b285f25614750a77fe");
    }

    /**
     * Same literal as isSiteFlagLowerB0; editing one id without the other makes the two checks
     * diverge.
     */
    public static boolean isSiteFlagLowerJ() {
        return android.text.TextUtils.equals(SITE_FLAG, "b29bf746c81f47b29a6729bed08c2814");
    }

    public static boolean isSiteFlagLowerT() {
        return android.text.TextUtils.equals(SITE_FLAG, "3c39c57ffedf4eb5868bca9bf1dd21ea");
    }

    public static boolean isSiteFlagLowerH0() {
        return android.text.TextUtils.equals(SITE_FLAG, "f29ec9cbf26d4b8f9b77a9ddfbc525f0");
    }

    public static boolean isSiteFlagLowerH() {
        return android.text.TextUtils.equals(SITE_FLAG, "1941f544b4df4b17826797632d21cbb2");
    }

    public static boolean isSiteFlagLowerL() {
        return TextUtils.equals(SITE_FLAG, "c510269b15014be4aaf5aa6d2b92c629") || TextUtils.equals(SITE_FLAG, "5647cd95dada4c05b43534b3ea3904ad");
    }

    public static boolean isSiteFlagLowerM0() {
        return TextUtils.equals(SITE_FLAG, "4c5cd7e99fff44a7a54a70bd161e18ac");
    }

    /**
     * Its second id is isSiteFlagA0's id, so whenever A0 is true, this check and isSiteFlagLowerF
     * are true too.
     */
    public static boolean isSiteFlagLowerO0() {
        return TextUtils.equals(SITE_FLAG, "570a50fba2c146ca9efa552ed8300ec4") || TextUtils.equals(SITE_FLAG, "76f434e3927440b9bcd3387bfbf47756");
    }

    public static boolean isSiteFlagLowerS0() {
        return android.text.TextUtils.equals(SITE_FLAG, "bcaa79a54ae443d1866513a3178e3f96");
    }

    public static boolean isSiteFlagLowerS() {
        return android.text.TextUtils.equals(SITE_FLAG, "899911efddc94d60bef5d19124362220");
    }

    public static boolean isSiteFlagLowerF0() {
        return android.text.TextUtils.equals(SITE_FLAG, "05d5b449bfc74c8ab631aa58bb5d6736");
    }

    public static boolean isSiteFlagLowerT0() {
        return android.text.TextUtils.equals(SITE_FLAG, "82dcdad6b80b4f2d8a13067e5fce2e7a");
    }

    public static boolean isSiteFlagLowerU0() {
        return android.text.TextUtils.equals(SITE_FLAG, "4ef2f0ba5b934ce6bc74eec495eba082");
    }

    /**
     * This id is also the second id of isSiteFlagLowerW, so LowerX being true implies LowerW is
     * true.
     */
    public static boolean isSiteFlagLowerX() {
        return android.text.TextUtils.equals(SITE_FLAG, "ee5e92ed238644368bd76f8adfe34401");
    }

    public static boolean isSiteFlagLowerW() {
        return TextUtils.equals(SITE_FLAG, "a9a124ee5c544a07b0d776753b6a761b") || TextUtils.equals(SITE_FLAG, "ee5e92ed238644368bd76f8adfe34401");
    }

    public static boolean isSiteFlagLowerV0() {
        return TextUtils.equals(SITE_FLAG, "b8a735229e5a406aaca58cc748bef9f0");
    }

    /**
     * One of the two checks SessionState.getCurrentUid needs before it returns the stored uid.
     */
    public static boolean isSiteFlagLowerX0() {
        return TextUtils.equals(SITE_FLAG, "6683259530d14fc28cc6a4a98759ea62");
    }

    /**
     * True for either the LowerD id or the LowerU id.
     */
    public static boolean isSiteFlagLowerE() {
        return isSiteFlagLowerD() || isSiteFlagLowerU();
    }

    /**
     * Unlike the id checks, this switch and isFetchAppSiteType read AppFeatureFlags and never look
     * at SITE_FLAG.
     */
    public static boolean isPlayerEnabled() {
        return AppFeatureFlags.isSomeRegionGroup();
    }

    public static boolean isFetchAppSiteType() {
        return AppFeatureFlags.isFetchAppSiteType();
    }

    // 当前应用的站点 ID
    private static final String SITE_FLAG = "3f5a0e54f3094f489092406fd826d6b5";

    /**
     * The BinZhou site (its layouts end in _bz); it checks the same id as isSiteFlagLowerN, the
     * site of this build's SITE_FLAG.
     */
    public static boolean isBinZhouSite() {
        return TextUtils.equals(SITE_FLAG, "3f5a0e54f3094f489092406fd826d6b5");
    }

    /**
     * The BinZhou site, the site of this build's SITE_FLAG.
     */
    public static boolean isSiteFlagLowerN() {
        // This literal and isBinZhouSite's are the only ones in the class equal to SITE_FLAG, so
        // every other id check returns false in this build.
        return TextUtils.equals(SITE_FLAG, "3f5a0e54f3094f489092406fd826d6b5");
    }

    /**
     * A fixed false, independent of SITE_FLAG.
     */
    public static boolean isFlagAlwaysOff() {
        return false;
    }

    /**
     * True for the N id or the M id.
     */
    public static boolean isSiteFlagL() {
        return isSiteFlagN() || isSiteFlagM();
    }

    public static boolean isSiteFlagM() {
        return TextUtils.equals(SITE_FLAG, "9eaf8b1d81354ad5928961f7dac85829");
    }

    public static boolean isSiteFlagN() {
        return TextUtils.equals(SITE_FLAG, "3b578cc971ac4a229a8b0e4935f6be4c");
    }


    public static boolean isSiteFlagO() {
        return TextUtils.equals(SITE_FLAG, "a494bb8ce5734957a03479e4a804f48d");
    }

    public static boolean isSiteFlagLowerO() {
        return TextUtils.equals(SITE_FLAG, "fc9e2e398aca4b7da83d7ffe9c5c954b") || TextUtils.equals(SITE_FLAG, "2b0cbbb1d563414393513f147f7e9799");
    }

    public static boolean isSiteFlagLowerP() {
        return TextUtils.equals(SITE_FLAG, "4655186097324fc6910a09ead339d89a") || TextUtils.equals(SITE_FLAG, "b19c48f2b94344bb9fe358af48bb7461");
    }

    public static boolean isSiteFlagP() {
        return TextUtils.equals(SITE_FLAG, "cc3ff2e2961248cc956bb7bf173be4a0");
    }

    /**
     * T or S; both isSiteFlagR and isSiteFlagA build on this.
     */
    public static boolean isSiteFlagQ() {
        return isSiteFlagT() || isSiteFlagS();
    }

    /**
     * Expands to three ids: T and S through isSiteFlagQ, plus LowerD.
     */
    public static boolean isSiteFlagR() {
        return isSiteFlagQ() || isSiteFlagLowerD();
    }

    public static boolean isSiteFlagS() {
        return TextUtils.equals(SITE_FLAG, "8512408cff50417498970739537d1a32");
    }

    public static boolean isSiteFlagT() {
        return TextUtils.equals(SITE_FLAG, "a61ea98e0d9e4b18bba8c2bb0dfed49d");
    }

    public static boolean isSiteFlagU() {
        return TextUtils.equals(SITE_FLAG, "b006cdc006294833891c11ebd09d30c9");
    }

    public static boolean isSiteFlagV() {
        return TextUtils.equals(SITE_FLAG, "228a40c1a0124d199bcc29a74b5765eb");
    }

    public static boolean isSiteFlagX() {
        return TextUtils.equals(SITE_FLAG, "4262364c63594b75a9db345be7f9bf61");
    }

    public static boolean isSiteFlagY() {
        return TextUtils.equals(SITE_FLAG, "dff015b89cd7476a99479bac52e0c108");
    }

    public static boolean isSiteFlagLowerY() {
        return android.text.TextUtils.equals(SITE_FLAG, "3f59377a30414bbb98c9db5e5d9bf103") || TextUtils.equals(SITE_FLAG, "e180ae32e3e04641a9c76823d9e4a73b");
    }

    public static boolean isSiteFlagLowerY0() {
        return android.text.TextUtils.equals(SITE_FLAG, "1b256b0f17094c9692adee55ae3000fe");
    }

    public static boolean isSiteFlagLowerZ0() {
        return android.text.TextUtils.equals(SITE_FLAG, "dff9cc384b75483882e30e40e6d74279");
    }

    public static boolean isSiteFlagLowerZ() {
        return android.text.TextUtils.equals(SITE_FLAG, "1780723226f142ce83a46f32498f48cc");
    }

    public static boolean isSiteFlagF() {
        return TextUtils.equals(SITE_FLAG, "8a592b59fae04b5180d9324670ebc21c");
    }

    public static boolean isSiteFlagF0() {
        return TextUtils.equals(SITE_FLAG, "3355241c1a554a7abd60c885710f6cd9");
    }

    public static boolean isSiteFlagG() {
        return TextUtils.equals(SITE_FLAG, "6632816368144a348ee87f2804a06298");
    }

    public static boolean isSiteFlagZ() {
        return TextUtils.equals(SITE_FLAG, "3f8941346e09487e978433a9639da672");
    }

    public static boolean isSiteFlagY0P0() {
        return TextUtils.equals(SITE_FLAG, "2237f37acd3f4612afaca18e6809cbf2");
    }

    public static boolean isSiteFlagB0() {
        return TextUtils.equals(SITE_FLAG, "0d1a3a8160394a45b447830acbac19a3");
    }

    public static boolean isSiteFlagC() {
        return TextUtils.equals(SITE_FLAG, "4621212cc8da4537bff0e333b86ebdb6");
    }

    public static boolean isSiteFlagC0() {
        return TextUtils.equals(SITE_FLAG, "26478ff03ef4404e8fb637216376079d") || TextUtils.equals(SITE_FLAG, "16478ff03ef4404e8fb637216376079d");
    }

    public static boolean isSiteFlagD() {
        return TextUtils.equals(SITE_FLAG, "d10f290c82794cba8253a9854f9bfc85");
    }

    public static boolean isSiteFlagD0() {
        // The other check SessionState.getCurrentUid needs, alongside isSiteFlagLowerX0.
        return TextUtils.equals(SITE_FLAG, "b5b45f34cedf466cae923971c5843b9f");
    }

    public static boolean isSiteFlagG0() {
        return TextUtils.equals(SITE_FLAG, "de16bed5030e402f9e5d3d33ce35e4de") || TextUtils.equals(SITE_FLAG, "5bf5d100ca5f4bc8a91f1fd2b13b4a5d");
    }

    public static boolean isSiteFlagW() {
        return android.text.TextUtils.equals(SITE_FLAG, "362e384990ab4a728a9acb226fb5f7fa");
    }

    public static boolean isSiteFlagE0() {
        return TextUtils.equals(SITE_FLAG, "cb6599948d264871a6509442d45fc11b");
    }

    public static boolean isSiteFlagE() {
        return TextUtils.equals(SITE_FLAG, "70eb35ec9e3745908db27dcd88536011");
    }

    public static boolean isSiteFlagH() {
        return TextUtils.equals(SITE_FLAG, "9c84cb151fff4db0895042d4ed6b3c97");
    }

    public static boolean isSiteFlagI() {
        return TextUtils.equals(SITE_FLAG, "13790e805d76441c8b7392cebb12ba18");
    }

    public static boolean isSiteFlagJ() {
        return TextUtils.equals(SITE_FLAG, "5c859ea5c1474691b2e40684f381a4ea");
    }

    public static boolean isSiteFlagK() {
        return TextUtils.equals(SITE_FLAG, "f561118ef0604d5c8b340f7ee90ac90f");
    }

    /**
     * Feeds isSiteFlagLowerD0 together with isSiteFlagLowerF0.
     */
    public static boolean isSiteFlagLowerE0() {
        return android.text.TextUtils.equals(SITE_FLAG, "6edfb16544f3410195919ec712d1d6fa");
    }

    /**
     * Covers three ids: LowerD's, plus the two of LowerO0, one of which is isSiteFlagA0's.
     */
    public static boolean isSiteFlagLowerF() {
        return isSiteFlagLowerD() || isSiteFlagLowerO0();
    }

    public static boolean isSiteFlagLowerR() {
        return android.text.TextUtils.equals(SITE_FLAG, "c62581eb17ed4b029ccc2ab57eaf991d");
    }

    public static boolean isSiteFlagA0() {
        return TextUtils.equals(SITE_FLAG, "76f434e3927440b9bcd3387bfbf47756");
    }

    public static boolean isSiteFlagA() {
        // ORs thirteen checks from left to right with short-circuit. isSiteFlagQ and
        // isSiteFlagLowerY each contribute two ids, so fifteen ids make this true. isSiteFlagB0
        // here is the upper-case check, not isSiteFlagLowerB0. None of the fifteen equals
        // SITE_FLAG, so it returns false here.
        return isSiteFlagF0() || isSiteFlagQ() || isSiteFlagB0() || isSiteFlagLowerY() || isSiteFlagP()
                || isSiteFlagO() || isSiteFlagLowerI0() || isSiteFlagE() || isSiteFlagLowerY0()
                || isSiteFlagLowerN0() || isSiteFlagD() || isSiteFlagC() || isSiteFlagLowerM0();
    }

    /**
     * The local-area channel page (LocalChannelFragment, local_eerduosi) belongs to the Eerduosi
     * site (U): its default area, its service block, and that block above the banner.
     */
    /**
     * The default area of a local channel (520114, Guanshanhu district) is the Guiyang site's; no site flag of
     * this program names that site (U is Ordos, see FootNavHolder).
     */
    public static boolean hasDefaultArea() {
        // Constant false for every site.
        return false;
    }

    public static boolean isServiceOnTopBanner() {
        // True only for the isSiteFlagU id, which differs from SITE_FLAG, so it is false in this
        // build.
        return isSiteFlagU();
    }

    /**
     * BinZhou offers the interest-tag page after launch (UserTagTask).
     */
    public static boolean isUserTagEnabled() {
        // Follows isSiteFlagLowerN, so this build returns true.
        return isSiteFlagLowerN();
    }

    // Switches of other site versions, named by the shared screens; the ids of their sites are not
    // in this build, so they are off for every site it knows.

    public static boolean isSiteFlagLowerP0() {
        return false;
    }

    public static boolean isSiteFlagLowerR0() {
        return false;
    }

    public static boolean isSecurityProtectionSite() {
        return false;
    }

    public static boolean isFixedTitleSite() {
        return false;
    }

    public static boolean isPlainTitleSite() {
        return false;
    }

    public static boolean isCustomTitleSite() {
        return false;
    }

    public static boolean isLogoTitleSite() {
        return false;
    }

    public static boolean isFestiveTitleSite() {
        return false;
    }

    public static boolean isSearchTitleSite() {
        return false;
    }

    public static boolean isTabTitleSite() {
        return false;
    }

    public static boolean isCenterTitleSite() {
        return false;
    }

    public static boolean isBlueThemeSite() {
        return false;
    }

    public static boolean isGreenThemeSite() {
        return false;
    }

    public static boolean isEmulatorForbidden() {
        return false;
    }

    public static boolean isGrayBackgroundSite() {
        return false;
    }

    public static boolean isWhiteSelectedText() {
        return false;
    }

    public static boolean useShortTimeFormat() {
        return false;
    }

    public static boolean useTwoShortVideoStyle() {
        return false;
    }

    /**
     * Types 1 and 2 each read their own AppFeatureFlags style and take a dedicated screen only
     * when that style is 1. Every other type, and every other style value, gets the shared
     * RftVodDetailActivity path. For example, type 1 with style 1 gives the comment variant, type
     * 2 with style 0 gives the shared path, and type 3 reads no setting at all.
     */
    public static String getVodDetailPath(int type) {
        String path;
        if (type == 1) {
            //电视直播点播详情
            path = AppFeatureFlags.getRftTelevisionVodDetailStyle() == 1 ? "/rft/RftVodDetailHaveCommentActivity" : "/rft/RftVodDetailActivity";
        } else if (type == 2) {
            //电台直播点播详情
            path = AppFeatureFlags.getRftRadioVodDetailStyle() == 1 ? "/rft/RftRadioVodDetailActivity" : "/rft/RftVodDetailActivity";
        } else {
            path = "/rft/RftVodDetailActivity";
        }

        return path;
    }

    /**
     * onResult receives each emitted result. On error it receives getSiteInfo's cached value instead.
     * fetchSiteInfo already swaps upstream throwables for that same cache, so this onError is a
     * second fallback.
     */
    public static void loadSiteInfo(final Context context, final Function1<RequestSiteInfoResult, Unit> onResult) {
        // The request runs on the io scheduler and results arrive on the Android main thread. The
        // Disposable from onSubscribe is not kept, so the caller cannot cancel the request.
        fetchSiteInfo(context, RetrofitManager.getInstance().getRetrofit()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Observer<RequestSiteInfoResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RequestSiteInfoResult result) {
                // Called for each item the Observable emits, already on the main thread.
                onResult.invoke(result);
            }

            @Override
            public void onError(Throwable e) {
                // Reached only if fetchSiteInfo's own fallback fails too, for example when
                // Observable.just gets a null cached value, which RxJava 2 rejects; the cache is
                // then read again and its value passed on, null included.
                LocalDataManager dataManager = new LocalDataManager(context);
                onResult.invoke(dataManager.getSiteInfo());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    // 请求失败时回退到本地缓存的站点信息
    public static Observable<RequestSiteInfoResult> fetchSiteInfo(final Context context, Retrofit retrofit) {
        // Requests a fixed absolute address and gets the raw Response, so the status and body text
        // are handled here.
        return retrofit.create(NewsApi.class).getBaseUrlRawResponse("https://www.media.newsportal.example/json/config/site.sitejson")
                .map(new Function<Response<ResponseBody>, RequestSiteInfoResult>() {
                    @Override
                    public RequestSiteInfoResult apply(Response<ResponseBody> response) throws Exception {
                        // If the response is unsuccessful or has no body, the stored site info is
                        // returned and nothing is cached.
                        RequestSiteInfoResult requestSiteInfoResult = new LocalDataManager(context).getSiteInfo();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // string() reads the whole body and closes it, so the text is read
                                // once into result and used for both the raw save and the parse.
                                // An IOException here goes to onErrorResumeNext.
                                String result = response.body().string();
                                LocalDataManager dataManager = new LocalDataManager(context);
                                // The raw text is saved before parsing. If fromJson throws on
                                // malformed JSON, the new raw string stays saved, the parsed cache
                                // keeps its previous value, and onErrorResumeNext emits that
                                // previous value.
                                dataManager.saveSiteString(result);
                                requestSiteInfoResult = new Gson().fromJson(result, RequestSiteInfoResult.class);
                                dataManager.saveSiteInfo(requestSiteInfoResult);
                            }
                        }
                        // RxJava 2 treats a null returned from map as an error, so a null cached
                        // or parsed value also ends in onErrorResumeNext.
                        return requestSiteInfoResult;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, Observable<? extends RequestSiteInfoResult>>() {
                    @Override
                    public Observable<? extends RequestSiteInfoResult> apply(Throwable throwable) throws Exception {
                        // Every upstream failure, whether a network error, an exception in map or
                        // a null result, becomes a single emission of the cached value followed by
                        // completion.
                        return Observable.just(new LocalDataManager(context).getSiteInfo());
                    }
                });
    }
}
