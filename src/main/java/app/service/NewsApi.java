/*
 * Declares, as a Retrofit interface that Retrofit implements at runtime, the HTTP endpoints the
 * app uses for content lists and details, search, live rooms and bookings, comments, praises,
 * collections, read and share counters, points, and service and mini-program lists. Requests are
 * addressed in three ways: a path relative to the Retrofit base URL, a fixed absolute URL in the
 * annotation, or a whole URL passed through @Url; a set of GETs to "/" differ only in the
 * BaseUrlName header value and the type the body becomes. Call methods send nothing until execute
 * or enqueue, while Observable methods send once per subscription. Methods returning ResponseBody
 * leave parsing and closing to the caller, and typed results go through the instance's converter.
 * The interface keeps no state and needs no call order.
 */
package app.service;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.response.allive.ALImAddrResponse;
import com.dravator.basic.dao.model.response.allive.DuoCaiBaoResponse;
import com.dravator.basic.dao.model.response.allive.JxxwServiceUrlResponse;
import com.dravator.basic.dao.model.response.allive.SGYHome3CityResponse;
import com.dravator.basic.dao.model.response.allive.SendGiftResponse;
import com.dravator.basic.dao.model.response.common.ObjBoolResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.GetAdvanceCountResponse;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.model.response.live.LiveGiftRewardConfigResponse;
import com.dravator.basic.dao.model.response.live.LivePraiseCountResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.HotWordsBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.main.RunTypeJsonResponse;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.basic.dao.model.response.news.AddCommentResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.model.response.news.CollectListResult;
import com.dravator.basic.dao.model.response.news.CommentListResult;
import com.dravator.basic.dao.model.response.news.ContentCheckResponse;
import com.dravator.basic.dao.model.response.news.DGReporterResponse;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.GDWeatherRsp;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.GzBankDepPdResult;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.news.PostDetailResult;
import com.dravator.basic.dao.model.response.news.PraisedCollectedResponse;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.model.response.news.ShortVideoBindDataResult;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;
import com.dravator.basic.dao.model.response.subscribe.CommentPraiseBean;
import com.dravator.basic.dao.model.response.uar.GetHotSearchListResponse;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.SjActivityResponse;
import com.dravator.basic.dao.model.response.video.VideoActivityResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface NewsApi {

    /**
     * The path has no leading slash, so it is appended to the base URL's own path: with a base URL
     * ending in "app/", the request goes to "app/json/sgy3-home.json" on that host. Retrofit
     * rejects a base URL that does not end in "/".
     */
    @GET("json/sgy3-home.json")
    Observable<SGYHome3CityResponse> getSgy3Home();

    /**
     * The value is sent as a BaseUrlName request header and the map entries as query parameters.
     * Void makes Retrofit skip body conversion, so only status and headers are usable. The path
     * lacks the contentapi prefix that addReadCountByLogSingle uses.
     */
    @GET("addReadCountByLog")
    Call<Void> addReadCountByLog(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> map);

    /**
     * The converter must build a List<HotWordsBean> from the body; if conversion fails, the
     * subscriber gets onError and no item.
     */
    @GET("json/hot/hotWords.json")
    Observable<List<HotWordsBean>> getHotWords();


    /**
     * The leading slash in "/" resolves to the root of the base URL's host, dropping any path
     * segment the base URL has, so a base URL ending in "app/" still yields a request to the host
     * root. The caller supplies only the header value.
     */
    @GET("/")
    Observable<MinshengListResponse> getMinshengList(@Header("BaseUrlName") String url);

    /**
     * Because the type is not wrapped in Response, a non-2xx reply reaches the subscriber as an
     * HttpException error and no GDWeatherRsp is emitted.
     */
    @GET("/")
    Observable<GDWeatherRsp> getGdWeather(@Header("BaseUrlName") String url);

    /**
     * Observable form of getNewsVersion below; the request is the same but is sent on
     * subscription, and each further subscription sends it again.
     */
    @GET("/")
    Observable<NewsVersionResponse> getNewsVersionRx(@Header("BaseUrlName") String url);

    /**
     * The body must convert to one NewsArticleBean object; a list at this address fails
     * conversion.
     */
    @GET("/")
    Observable<NewsArticleBean> getNewsArticle(@Header("BaseUrlName") String url);

    /**
     * Form-encoded POST: each entry becomes a key=value pair in an
     * application/x-www-form-urlencoded body, so {type=1, id=7} gives a body such as type=1&id=7,
     * with order following HashMap iteration. Retrofit throws IllegalArgumentException if the map,
     * a key or a value is null.
     */
    @FormUrlEncoded
    @POST("operationapi/api/operation/statistics/save")
    Call<CommonResponse> saveOperationStatistics(@FieldMap HashMap<String, String> map);

    /**
     * Same "/" request shape as the methods around it; only the header value and result type
     * change.
     */
    @GET("/")
    Observable<ActivityCountdownResult> getActivityCountdown(@Header("BaseUrlName") String url);

    @GET("/")
    Observable<VideoActivityResponse> getVideoActivity(@Header("BaseUrlName") String url);

    @GET("/")
    Observable<CloudRctListResponse> getCloudRctList(@Header("BaseUrlName") String url);

    /**
     * Returns the unconverted ResponseBody: it is a one-shot stream that can be read only once,
     * and the caller must close it or OkHttp keeps the connection.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlPage(@Header("BaseUrlName") String url);

    /**
     * Asks the converter for a flat map of strings, so the top-level body must be an object whose
     * values convert to strings; nested objects fail conversion.
     */
    @GET("/")
    Observable<HashMap<String, String>> getBaseUrlMap(@Header("BaseUrlName") String url);

    /**
     * Call form of getNewsVersionRx: execute blocks the calling thread and throws on I/O or
     * conversion errors, while enqueue reports them to onFailure.
     */
    @GET("/")
    Call<NewsVersionResponse> getNewsVersion(@Header("BaseUrlName") String url);

    /**
     * This and the other Call<ResponseBody> methods on "/", from getBaseUrlPage through
     * getBaseUrlBodyLegacy, build the same request from the same header; for one header value they
     * all return the same bytes and differ only by name.
     */
    @GET("/")
    Call<ResponseBody> getBaseUrlBody(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlResponse(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyRaw(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodySeventh(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyAlt(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyEighth(@Header("BaseUrlName") String url);

    /**
     * This, getBaseUrlBodyRxAlt and getBaseUrlBodySingle send on subscription; every subscription
     * repeats the request and the subscriber must close the emitted body.
     */
    @GET("/")
    Observable<ResponseBody> getBaseUrlBodyRx(@Header("BaseUrlName") String baseUrl);

    @GET("/")
    Observable<ResponseBody> getBaseUrlBodyRxAlt(@Header("BaseUrlName") String url);

    /**
     * Wrapping the body in Response turns non-2xx replies into ordinary items, so the status code
     * and headers can be read; in that case body() is null and errorBody() holds the content.
     */
    @GET("/")
    Observable<Response<ResponseBody>> getBaseUrlRawResponse(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyThird(@Header("BaseUrlName") String url);

    @GET("/")
    Observable<ResponseBody> getBaseUrlBodySingle(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyFifth(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodySixth(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyFourth(@Header("BaseUrlName") String url);

    @GET("/")
    Call<ResponseBody> getBaseUrlBodyLegacy(@Header("BaseUrlName") String url);

    /**
     * Query-map GET: entries are percent-encoded into the query string, e.g. {keyword=news,
     * pageNum=1} gives ?keyword=news&pageNum=1, in HashMap iteration order, which is not fixed. A
     * null key or value makes Retrofit throw.
     */
    @GET("contentapi/api/content/search")
    Call<ResponseBody> searchContent(@QueryMap HashMap<String, String> map);

    /**
     * The request depends only on the map; searchContentV2Alt below sends the identical POST to
     * the same v2 path.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("contentapi/api/content/search/v2")
    Call<ResponseBody> searchContentV2Alt(@FieldMap HashMap<String, String> map);

    /**
     * The v3 path takes the same form-map shape; the body is returned raw, so the caller must
     * handle any difference in format between versions.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/search/v3")
    Call<ResponseBody> searchContentV3(@FieldMap HashMap<String, String> map);


    /**
     * Combines a header with a form body. With no leading slash the path keeps the base URL's path
     * prefix, unlike the "/" methods.
     */
    @FormUrlEncoded
    @POST("recommend/relateContentList")
    Call<ResponseBody> postRelatedContentList(@Header("BaseUrlName") String baseUrlName, @FieldMap HashMap<String, String> map);


    @GET("contentapi/api/content/getContentList")
    Call<ResponseBody> getContentListCall(@QueryMap HashMap<String, String> map);

    /**
     * Same endpoint as getContentListCall, as an Observable for Rx chains; the query map is read
     * when the request is built.
     */
    @GET("contentapi/api/content/getContentList")
    Observable<ResponseBody> getContentListSingle(@QueryMap HashMap<String, String> map);

    /**
     * The leading slash resolves from the host root, so a base URL segment such as "app/" is
     * dropped here while the contentapi paths keep it.
     */
    @GET("/liveapi/live/getColumnLiveListByCode")
    Observable<NewsLiveContentResult> getColumnLiveList(@QueryMap HashMap<String, String> map);

    /**
     * Call form of the style-card list; getShareChannelStyleCards below sends the same GET as an
     * Observable.
     */
    @GET("contentapi/api/sharechannel/getStyleCardList")
    Call<ResponseBody> getShareChannelStyleList(@QueryMap HashMap<String, String> map);

    /**
     * getShareCarouselList and getShareCarouselListRx send the same GET and differ only in when it
     * is sent.
     */
    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Call<ResponseBody> getShareCarouselList(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/sharechannel/getShareCarouselList")
    Observable<ResponseBody> getShareCarouselListRx(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/sharechannel/getStyleCardList")
    Observable<ResponseBody> getShareChannelStyleCards(@QueryMap HashMap<String, String> map);

    /**
     * Raw body; parsing the breaking-news payload is left to the caller.
     */
    @GET("contentapi/api/content/getBreakingNews")
    Call<ResponseBody> getBreakingNews(@QueryMap HashMap<String, String> map);

    /**
     * Differs from getVideoList below in both path (video/ against content/) and result, since
     * this one is converted to NewsVideoListResult.
     */
    @GET("contentapi/api/video/getVideoList")
    Call<NewsVideoListResult> getNewsVideoList(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getVideoList")
    Call<ResponseBody> getVideoList(@QueryMap HashMap<String, String> map);

    /**
     * The body must be a JSON array that converts to MiniProgramBean items; an object wrapper
     * fails conversion.
     */
    @GET("/")
    Observable<List<MiniProgramBean>> getMiniProgramList(@Header("BaseUrlName") String url);

    /**
     * getCarouselList and getCarouselListSingle share the path; only execution style differs.
     */
    @GET("contentapi/api/content/getCarouselList")
    Call<ResponseBody> getCarouselList(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getCarouselList")
    Observable<ResponseBody> getCarouselListSingle(@QueryMap HashMap<String, String> map);

    /**
     * One content item's detail, returned raw; the map carries whatever id and site keys the
     * server expects.
     */
    @GET("contentapi/api/content/getContentDetail")
    Call<ResponseBody> getContentDetail(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getVideoList2")
    Call<ResponseBody> getVideoListV2(@QueryMap HashMap<String, String> map);

    /**
     * getSiteChannelListByCode and its Rx twin send the same request; getSiteChannelListByCode1
     * targets a different path that ends in "1".
     */
    @GET("contentapi/api/content/getSiteChannelListByCode")
    Call<ResponseBody> getSiteChannelListByCode(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getSiteChannelListByCode")
    Observable<ResponseBody> getSiteChannelListByCodeRx(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getSiteChannelListByCode1")
    Observable<ResponseBody> getSiteChannelListByCode1(@QueryMap HashMap<String, String> map);

    /**
     * This group of content queries (recommended, by original, related, by publish time) all
     * return raw bodies built from one query map each.
     */
    @GET("contentapi/api/content/getRecommendContentList")
    Call<ResponseBody> getRecommendContentList(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getContentByOriginal")
    Observable<ResponseBody> getContentByOriginal(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getRelatedContent")
    Call<ResponseBody> getRelatedContent(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getContentListByPublishTime")
    Call<ResponseBody> getContentListByPublishTime(@QueryMap HashMap<String, String> map);

    /**
     * Typed Call on "/": the whole body converts to RunTypeJsonResponse before the callback or
     * execute returns.
     */
    @GET("/")
    Call<RunTypeJsonResponse> getRunTypeJson(@Header("BaseUrlName") String url);

    /**
     * Header plus query map. A conversion error comes out of execute as a thrown exception, or
     * through onFailure when enqueued.
     */
    @GET("entryapi/api/entry/getEntry")
    Call<EntryDetailResult> getEntry(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> map);

    /**
     * Vote and survey details below follow the same header-plus-query shape as getEntry, each with
     * its own service prefix.
     */
    @GET("voteapi/api/vote/getVote")
    Call<VoteDetailResult> getVoteDetail(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> map);

    @GET("surveyapi/api/survey/getSurvey")
    Call<SurveyDetailResult> getSurveyDetail(@Header("BaseUrlName") String url, @QueryMap HashMap<String, String> map);

    /**
     * Form POST with a header; an empty map is accepted and sends an empty form body.
     */
    @FormUrlEncoded
    @POST("entryapi/third/getUserEntryList")
    Call<CloudEntryListResult> getUserEntryList(@Header("BaseUrlName") String url, @FieldMap HashMap<String, String> map);

    /**
     * The style-card, topic-info and channel style-card lists return raw bodies; the V2 list also
     * has an Observable form.
     */
    @GET("contentapi/api/styleCard/getStyleCardContentList")
    Call<ResponseBody> getStyleCardContentList(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/styleCard/getTopicInfo")
    Call<ResponseBody> getTopicInfo(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Call<ResponseBody> getStyleCardListByChannelV2(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/content/getStyleCardListByChannelIdV2")
    Observable<ResponseBody> getStyleCardListByChannelV2Rx(@QueryMap HashMap<String, String> map);


    // 获取时间戳
    @GET("https://events.media.example/entryapi/api/func/getTimestamp")
    Call<TimeStampResult> getEntryTimestamp(@QueryMap HashMap<String, String> params);

    // 获取时间戳
    @GET("https://events.media.example/voteapi/api/func/getTimestamp")
    Call<TimeStampResult> getVoteTimestamp(@QueryMap HashMap<String, String> params);

    // 获取时间戳
    @GET("https://events.media.example/surveyapi/api/func/getTimestamp")
    Call<TimeStampResult> getSurveyTimestamp(@QueryMap HashMap<String, String> params);

    /**
     * 异构接口
     */
    @GET
    Call<OtherSiteResult> getOtherSiteResult(@Url String url);

    @GET
    Observable<ResponseBody> getSignedUrl(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * Same request shape as getSignedUrl; the two differ only in name.
     */
    @GET
    Observable<ResponseBody> getUrlWithParams(@Url String url, @QueryMap HashMap<String, String> map);

    /**
     * A different path from getHotWords (json/hotWords.json, not json/hot/hotWords.json),
     * expecting a plain array of strings.
     */
    @GET("json/hotWords.json")
    Observable<List<String>> getHotWordList();

    /**
     * Single-item read count; getReadCountBatch and getStatisticsCountBatch return
     * NewsPropertiesResult for several items.
     */
    @GET("auxiliaryapi/api/read/getReadCount")
    Observable<NewsPropertiesBean> getReadCount(@QueryMap HashMap<String, String> params);

    @GET("auxiliaryapi/api/read/getReadCountBatch")
    Observable<NewsPropertiesResult> getReadCountBatch(@QueryMap HashMap<String, String> params);

    /**
     * Unlike getReadCountBatch, this sends its parameters in a form body, not the query string.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/read/getStatisticsCountBatch")
    Observable<NewsPropertiesResult> getStatisticsCountBatch(@FieldMap HashMap<String, String> params);

    /**
     * Adds a live-room praise; delLivePraise reverses it with the same map shape and result type.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/addPraise")
    Call<NewsPraiseBean> addLivePraise(@FieldMap HashMap<String, String> params);


    /**
     * Read count for a different item kind; same result type as getReadCount.
     */
    @GET("auxiliaryapi/api/read/getMpReadCount")
    Observable<NewsPropertiesBean> getMpReadCount(@QueryMap HashMap<String, String> params);

    /**
     * Converted to SlowLiveResponse; the query map chooses the preview.
     */
    @GET("auxiliaryapi/api/realTimePreview/getRealTimePreview")
    Observable<SlowLiveResponse> getRealTimePreview(@QueryMap HashMap<String, String> params);

    /**
     * doAdvanceCall and doAdvance send the same booking POST; cancelAdvance and cancelAdvanceCall
     * reverse it, and all four return DoAdvanceResult.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Call<DoAdvanceResult> doAdvanceCall(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doAdvance")
    Observable<DoAdvanceResult> doAdvance(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Observable<DoAdvanceResult> cancelAdvance(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/cancelAdvance")
    Call<DoAdvanceResult> cancelAdvanceCall(@FieldMap HashMap<String, String> params);

    /**
     * 预约直播（新版）
     */
    @POST("liveapi/live/setBooking")
    Observable<DoAdvanceNewResult> setBooking(@Body Object map);

    /**
     * Booking count as a typed Call; the map identifies the live item.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAdvanceCount")
    Call<GetAdvanceCountResponse> getAdvanceCount(@FieldMap HashMap<String, String> params);

    /**
     * Removes a live praise added by addLivePraise; the server sees only what the map holds.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/delPraise")
    Call<NewsPraiseBean> delLivePraise(@FieldMap HashMap<String, String> params);

    /**
     * All live items, typed as NewsLiveListResult; getLiveListByState below filters by state and
     * returns raw.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getAllList")
    Call<NewsLiveListResult> getAllLiveList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveListByState")
    Observable<ResponseBody> getLiveListByState(@FieldMap HashMap<String, String> params);

    /**
     * Live detail as a raw Call body; the caller parses and closes it.
     */
    @GET("sceneapi/api/scene/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@QueryMap HashMap<String, String> params);

    /**
     * Scene live comments; getTrainingCommentList below yields the same result type from the
     * training service.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getCommentList")
    Call<LiveCommentListResult> getLiveCommentList(@FieldMap HashMap<String, String> params);

    /**
     * The leading slash resolves from the host root, skipping any base URL path segment, unlike
     * the scene comment list above.
     */
    @FormUrlEncoded
    @POST("/trainingapi/api/training/live/getCommentList")
    Call<LiveCommentListResult> getTrainingCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Report lists with and without a live stream share the result type LiveReportListResult.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveReportList")
    Call<LiveReportListResult> getLiveReportList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getNoLiveReportList")
    Call<LiveReportListResult> getNoLiveReportList(@FieldMap HashMap<String, String> params);

    /**
     * Live statistics converted to LivePraiseCountResult.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getLiveStatistics")
    Call<LivePraiseCountResult> getLiveStatistics(@FieldMap HashMap<String, String> params);

    /**
     * Several live items fetched in one GET; how ids are packed into the map is up to the caller.
     */
    @GET("liveapi/live/findByIds")
    Observable<NewsLiveContentResult> getLiveByIds(@QueryMap HashMap<String, String> params);

    /**
     * Live read count, with the same result type as the content read-count methods.
     */
    @GET("auxiliaryapi/api/read/getLiveReadCount")
    Observable<NewsPropertiesBean> getLiveReadCount(@QueryMap HashMap<String, String> params);

    /**
     * Posts a live comment; CommonResponse holds only the server's generic reply.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/doComment")
    Call<CommonResponse> postLiveComment(@FieldMap HashMap<String, String> params);

    /**
     * Form POST whose raw reply holds live search results.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/searchLiveByCode")
    Call<ResponseBody> searchLiveByCode(@FieldMap HashMap<String, String> params);

    /**
     * Takes any Map, not only HashMap; Retrofit still rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("sceneapi/config/queryGiftReward")
    Call<LiveGiftRewardConfigResponse> queryGiftReward(@FieldMap Map<String, String> params);

    //点赞
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraise")
    Call<NewsPraiseBean> addContentPraise(@FieldMap HashMap<String, String> params);

    /**
     * Removes a content praise; the counterpart of addContentPraise, with the same result type.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delPraise")
    Call<NewsPraiseBean> delContentPraise(@FieldMap HashMap<String, String> params);

    /**
     * Raises the praise count only; it returns CommonResponse, not NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseCount")
    Call<CommonResponse> addPraiseCount(@FieldMap HashMap<String, String> params);

    //获取评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getFirstCommentList")
    Call<CommentListResult> getFirstCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Accepts any Map and emits the reply as a flat string map, so the body must be an object of
     * string-convertible values.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getPraiseByUserNum")
    Observable<HashMap<String, String>> getPraiseByUserNum(@FieldMap Map<String, String> params);

    //获取评论列表
    @FormUrlEncoded
    @POST("cityapi/comment/getFirstContentCommentList")
    Call<CommentListResult> getFirstContentCommentList(@FieldMap HashMap<String, String> params);

    //获取评论列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getChildCommentList")
    Call<CommentListResult> getChildCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Raw praise list via query map; the comment lists around it are converted to
     * CommentListResult.
     */
    @GET("contentapi/api/content/getPraiseList")
    Call<ResponseBody> getPraiseList(@QueryMap HashMap<String, String> params);

    //获取评论列表
    @GET("contentapi/api/content/getCommentList")
    Call<CommentListResult> getCommentList(@QueryMap HashMap<String, String> params);

    //获取评论列表
    @FormUrlEncoded
    @POST("cityapi/comment/getChildrenComment")
    Call<CommentListResult> getChildrenComment(@FieldMap HashMap<String, String> params);

    /**
     * Live user configuration converted to NewsLiveUserSigBean.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getUserConfig")
    Call<NewsLiveUserSigBean> getLiveUserConfig(@FieldMap HashMap<String, String> params);

    /**
     * addIntegralEventCall and addIntegralEventSingle send the same points event; the Observable
     * sends again on each subscription, so subscribing twice records two events.
     */
    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Call<AddIntegralResponse> addIntegralEventCall(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("integralapi/api/integral/event/add")
    Observable<AddIntegralResponse> addIntegralEventSingle(@FieldMap HashMap<String, String> params);


    /**
     * Gift sending in a live room, converted to SendGiftResponse.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/givePresent")
    Call<SendGiftResponse> givePresent(@FieldMap HashMap<String, String> params);

    /**
     * Call and Observable forms of the same GET. The response body is discarded as Void; the Observable emits the
     * Response itself, since RxJava takes no null item.
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Call<Void> addReadCountByLogSingle(@QueryMap HashMap<String, String> params);

    /**
     * An Observable cannot emit null, so this returns Response<Void>; its body() stays null even
     * on success.
     */
    @GET("contentapi/api/content/addReadCountByLog")
    Observable<Response<Void>> addReadCountByLogRx(@QueryMap HashMap<String, String> params);

    /**
     * Unlike addReadCountByLogSingle, this live variant is a form POST that returns the raw body.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addLiveReadCountByLog")
    Call<ResponseBody> addLiveReadCountByLog(@FieldMap HashMap<String, String> params);

    /**
     * Praise and collect state converted to PraisedCollectedResponse.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/content/getPraisesAndCollect")
    Call<PraisedCollectedResponse> getPraisesAndCollect(@FieldMap HashMap<String, String> params);

    //查询tab列表
    @FormUrlEncoded
    @POST("contentapi/api/label/getLabelContentDetailList")
    Observable<ResponseBody> getLabelContentDetailList(@FieldMap HashMap<String, String> params);

    //查询tab列表
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentListByName")
    Observable<ResponseBody> getContentListByName(@FieldMap HashMap<String, String> params);

    /**
     * Audio lists by sort and by topic return raw bodies from query maps.
     */
    @GET("contentapi/api/content/getAudioListBySort")
    Call<ResponseBody> getAudioListBySort(@QueryMap HashMap<String, String> map);

    @GET("contentapi/api/topic/getTopicAudioContents")
    Call<ResponseBody> getTopicAudioContents(@QueryMap HashMap<String, String> map);

    /** A page of a topic group's articles (groupId, pageNum, pageSize). */
    @GET("contentapi/api/topic/getTopicGroupContents")
    Observable<ResponseBody> getTopicGroupContents(@QueryMap HashMap<String, String> map);

    /** A page of a topic's timeline (topicId, pageNum, pageSize). */
    @GET("contentapi/api/topic/getTopicContents")
    Observable<ResponseBody> getTopicContents(@QueryMap HashMap<String, String> map);

    /**
     * Current channel program converted to NewsLiveProgramResponse.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/getChannelLivingProgram")
    Call<NewsLiveProgramResponse> getChannelLivingProgram(@FieldMap HashMap<String, String> params);

    /**
     * getChannelAllContentsCall and getChannelAllContents send the same form POST.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Call<ResponseBody> getChannelAllContentsCall(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("contentapi/api/content/getChannelAllContents")
    Observable<ResponseBody> getChannelAllContents(@FieldMap HashMap<String, String> params);

    /**
     * The user's booked live items, raw.
     */
    @FormUrlEncoded
    @POST("sceneapi/api/scene/live/getMyAdvanceList")
    Observable<ResponseBody> getMyAdvanceList(@FieldMap HashMap<String, String> params);

    /**
     * Text info for articles, converted to GetArticlesTxtInfoResponse.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getArticlesTxtInfo")
    Call<GetArticlesTxtInfoResponse> getArticlesTxtInfo(@FieldMap HashMap<String, String> params);

    /**
     * Video link data converted to ShortVideoBindDataResult.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getContentVideoLink")
    Call<ShortVideoBindDataResult> getContentVideoLink(@FieldMap HashMap<String, String> params);


    /**
     * collectContent and deleteCollect form a pair with the same result type; getCollectList reads
     * the list back.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/collect")
    Call<NewsCollectBean> collectContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("contentapi/api/content/deleteCollect")
    Call<NewsCollectBean> deleteCollect(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("contentapi/api/content/getCollectList")
    Call<CollectListResult> getCollectList(@FieldMap HashMap<String, String> params);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Call<AddCommentResponse> addComment(@FieldMap HashMap<String, String> map);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addComment")
    Observable<AddCommentResponse> addContentComment(@FieldMap HashMap<String, String> map);

    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addContentComment")
    Observable<AddCommentResponse> addContentCommentRx(@FieldMap HashMap<String, String> map);

    /**
     * Deletes the user's own comment; BaseResponse carries the server's status.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delMyComment")
    Observable<BaseResponse> delMyComment(@FieldMap HashMap<String, String> map);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Call<CommentPraiseBean> addContentCommentPraiseCall(@FieldMap HashMap<String, String> map);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Call<CommentPraiseBean> delCommentPraiseCall(@FieldMap HashMap<String, String> map);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addCommentPraise")
    Observable<CommentPraiseBean> addContentCommentPraiseSingle(@FieldMap HashMap<String, String> map);

    /**
     * 取消点赞
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/delCommentPraise")
    Observable<CommentPraiseBean> delContentCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * Content check converted to ContentCheckResponse; Rx errors include non-2xx replies.
     */
    @FormUrlEncoded
    @POST("supervisionapi/words/contentCheck")
    Observable<ContentCheckResponse> postContentCheck(@FieldMap HashMap<String, String> map);

    /**
     * addContentShareCountCall and addContentShareCount below post the same share-count request.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Call<CommonResponse> addContentShareCountCall(@FieldMap HashMap<String, String> params);

    /**
     * Top-content list as a raw form POST.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/getIsTopContentList")
    Call<ResponseBody> getIsTopContentList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("contentapi/api/content/addShareCount")
    Observable<CommonResponse> addContentShareCount(@FieldMap HashMap<String, String> params);

    /**
     * Form POST converted to GzBankDepPdResult.
     */
    @FormUrlEncoded
    @POST("contentapi/financialSupermarket/send")
    Observable<GzBankDepPdResult> sendFinancialSupermarket(@FieldMap HashMap<String, String> params);

    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addPraise")
    Call<CommentPraiseBean> addCityCommentPraise(@FieldMap HashMap<String, String> map);

    /**
     * 评论普通
     */
    @FormUrlEncoded
    @POST("cityapi/comment/addContentComment")
    Call<AddCommentResponse> addCityContentComment(@FieldMap HashMap<String, String> map);


    /**
     * 评论取消点赞
     */
    @FormUrlEncoded
    @POST("cityapi/comment/delPraise")
    Call<CommentPraiseBean> delCityCommentPraise(@FieldMap HashMap<String, String> map);


    /**
     * 获取定制的服务列表
     */
    @FormUrlEncoded
    @POST("miniprogramapi/api/service/getUserFrequentService")
    Observable<MiniProgramBeanResult> getMiniProgramFrequentService(@FieldMap HashMap<String, String> params);

    /**
     * 删除定制的服务列表
     */
    @FormUrlEncoded
    @POST("miniprogramapi/api/service/delUserFrequentService")
    Observable<BaseResponse> delMiniProgramFrequentService(@FieldMap HashMap<String, String> params);

    /**
     * 获取原生的服务列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getUserFrequentService")
    Observable<ServiceBeanResult> getServiceFrequentService(@FieldMap HashMap<String, String> params);

    /**
     * Same path as getServiceFrequentService, with a BaseUrlName header added; the relative path
     * keeps the base URL's prefix.
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getUserFrequentService")
    Observable<ServiceBeanResult> getServiceFrequentWithBaseUrl(@Header("BaseUrlName") String url, @FieldMap HashMap<String, String> params);

    /**
     * 删除原生的服务列表
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/delUserFrequentService")
    Observable<BaseResponse> delServiceFrequentService(@FieldMap HashMap<String, String> params);

    /**
     * 服务分组列表（某分组的子分组，各带其服务）
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceGroupList")
    Observable<AppServiceResult> getServiceGroupList(@FieldMap HashMap<String, String> params);

    /**
     * 无子分组的分组下的服务
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/getServiceListByGroupId")
    Observable<ServiceNoChildResult> getServiceListByGroupId(@FieldMap HashMap<String, String> params);

    /**
     * IM request address converted to ALImAddrResponse.
     */
    @FormUrlEncoded
    @POST("auxiliaryapi/api/scene/live/getIMRequestAddr")
    Call<ALImAddrResponse> getImRequestAddress(@FieldMap HashMap<String, String> params);

    /**
     * VOD search converted to VodProgramListResult.
     */
    @FormUrlEncoded
    @POST("rftapi/api/rft/searchVod")
    Observable<VodProgramListResult> searchVod(@FieldMap HashMap<String, String> params);

    @POST("liveapi/live/getUserBookingLive")
    Observable<NewsLiveContentResult> getUserBookingLive(@Body LiveNewListParam liveNewListParam);

    /**
     * Live list and recommended live list share the result type and query-map shape.
     */
    @GET("liveapi/live/getLiveList")
    Observable<NewsLiveContentResult> getLiveList(@QueryMap HashMap<String, String> map);

    @GET("liveapi/live/getRecommendLiveList")
    Observable<NewsLiveContentResult> getRecommendLiveList(@QueryMap HashMap<String, String> map);

    /**
     * The leading slash resolves from the host root, unlike the liveapi paths above without a
     * slash.
     */
    @GET("/liveapi/live/findLiveList")
    Observable<NewsLiveContentResult> findLiveList(@QueryMap HashMap<String, String> params);

    @GET
    @Headers("filterSignature:true")
    Observable<BaseResponse3<AddIntegralHZResponse>> fetchIntegralHzSigned(@Url String url);

    /**
     * An absolute URL in the annotation ignores the base URL entirely; the map is serialized as
     * the body by the converter, not form-encoded.
     */
    @Headers("filterSignature:true")
    @POST("https://tasks.partner.example/activity-cloud-external/api/joint/auth/site/member/front/get/request/token")
    Observable<SjActivityResponse> postSjActivityToken(@Body HashMap<String, String> map);

    /**
     * 原生服务获取授权
     */
    @FormUrlEncoded
    @POST("serviceapi/api/service/ykb/url-auth")
    Observable<JxxwServiceUrlResponse> getJxxwServiceUrlAuth(@FieldMap HashMap<String, String> params);


    /**
     * City home praise add and delete pair up, both emitting NewsPraiseBean.
     */
    @FormUrlEncoded
    @POST("cityapi/home/addPraise")
    Observable<NewsPraiseBean> addCityHomePraise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("cityapi/home/delPraise")
    Observable<NewsPraiseBean> delCityHomePraise(@FieldMap HashMap<String, String> map);

    /**
     * City content detail converted to PostDetailResult.
     */
    @FormUrlEncoded
    @POST("cityapi/home/getContentDetail")
    Observable<PostDetailResult> getCityContentDetail(@FieldMap HashMap<String, String> map);

    /**
     * Praise and attention state converted to PraisesAndAttentionResponse.
     */
    @FormUrlEncoded
    @POST("cityapi/common/getCityPraisesAndAttention")
    Observable<PraisesAndAttentionResponse> getCityPraisesAndAttention(@FieldMap HashMap<String, String> map);

    @POST("/")
    Observable<DGReporterResponse> postDgReporter(@Header("BaseUrlName") String url);

    /**
     * 多彩宝
     */
    @GET("/miniprogramapi/dcb/getAuthUrl")
    Observable<DuoCaiBaoResponse> getDuoCaiBaoAuthUrl(@QueryMap HashMap<String, String> map);

    /**
     * Another typed "/" GET; only the header value decides what is requested.
     */
    @GET("/")
    Observable<NewsGuiYangStickyContentResult> getGuiYangStickyContent(@Header("BaseUrlName") String url);

    /**
     * 热搜关键词
     */
    @FormUrlEncoded
    @POST("recommend/getHotSearchList")
    Call<GetHotSearchListResponse> postHotSearchList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * Label list with header and form body; the relative path keeps the base URL's prefix.
     */
    @FormUrlEncoded
    @POST("recommend/getLabelList")
    Call<GetLabelListResponse> postLabelList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * 获取原生嵌h5的首页
     */
    @POST("/miniprogramapi/app/userCommonServiceList")
    Observable<MiniProgramBeanResult> postUserCommonServiceList(@Body HashMap<String, String> map);

    /**
     * Stats save; the map is serialized as the body by the converter.
     */
    @POST("/miniprogramapi/app/userCommonServiceStatsSave")
    Observable<BaseResponse> postUserCommonServiceStats(@Body HashMap<String, String> map);

    /**
     * Accepts any Map; the result is NewsNRRPraiseData.
     */
    @FormUrlEncoded
    @POST("contentapi/api/content/addPraiseByUser")
    Observable<NewsNRRPraiseData> addPraiseByUser(@FieldMap Map<String, String> params);

    /**
     * 直播广场后台推荐内容
     */
    @POST("recommendapi/recommend/contents")
    Observable<ResponseBody> postRecommendContents(@Body Object map);

    /**
     * 刷新兴趣推荐
     */
    @POST("/recommendapi/recommend/dislike")
    Observable<ObjBoolResponse> postRecommendDislike(@Body Object map);

    /**
     * Same shape as postRelatedContentList: header plus form map, raw body.
     */
    @FormUrlEncoded
    @POST("recommend/personalizedContentList")
    Call<ResponseBody> postPersonalizedContentList(@Header("BaseUrlName") String baseUrl, @FieldMap HashMap<String, String> map);

    /**
     * Both daily-task methods send an empty POST to fixed absolute URLs; if a joint_token or
     * joint_sign argument is null, Retrofit leaves that header out.
     */
    @Headers("filterSignature:true")
    @POST("https://tasks.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/share")
    Observable<BaseResponse> markDailyTasksShared(@Header("joint_token") String jointToken, @Header("joint_sign") String jointSign);

    /**
     * Same as markDailyTasksShared but for the read task; only the URL differs.
     */
    @Headers("filterSignature:true")
    @POST("https://tasks.partner.example/activity-cloud-external/api/joint/front/member/daily/tasks/read")
    Observable<BaseResponse> markDailyTasksRead(@Header("joint_token") String jointToken, @Header("joint_sign") String jointSign);

    /**
     * The raw body of any URL (absolute, or relative to the base URL), e.g. the popup news JSON.
     */
    @GET
    Observable<ResponseBody> getRawResponseBody(@Url String url);

    /**
     * Same request as getRawResponseBody; the emitted body must be closed by the subscriber.
     */
    @GET
    Observable<ResponseBody> fetch(@Url String url);

}
