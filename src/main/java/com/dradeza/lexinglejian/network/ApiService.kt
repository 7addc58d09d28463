/*
 * Declares the app's backend HTTP endpoints as Retrofit suspend functions, which NetworkApi.kt
 * turns into the shared apiService instance. Each call returns either AppResponse wrapping a typed
 * bean, or SimpleResponse or GetCodeResponse when only a status comes back. Every request passes
 * through the interceptors in Intercepter.kt, which set the Authorization header from the held
 * token and react to 401 replies. Calls that need X-User-Agent take it as an explicit parameter
 * instead.
 */
package com.dradeza.lexinglejian.network

import com.dradeza.lexinglejian.bean.BannerBean
import com.dradeza.lexinglejian.bean.BirthdayBean
import com.dradeza.lexinglejian.bean.CategoryBean
import com.dradeza.lexinglejian.bean.CollectBean
import com.dradeza.lexinglejian.bean.FrontMaterialListBean
import com.dradeza.lexinglejian.bean.HeadImageBean
import com.dradeza.lexinglejian.bean.LoginOutPhoneBean
import com.dradeza.lexinglejian.bean.NearSceneBean
import com.dradeza.lexinglejian.bean.NicknameBean
import com.dradeza.lexinglejian.bean.RecommandBean
import com.dradeza.lexinglejian.bean.SceneDetailBean
import com.dradeza.lexinglejian.bean.SearchListBean
import com.dradeza.lexinglejian.bean.SearchPictureBean
import com.dradeza.lexinglejian.bean.SexBean
import com.dradeza.lexinglejian.bean.TokenInfo
import com.dradeza.lexinglejian.bean.UpdateBean
import com.dradeza.lexinglejian.bean.UploadBean
import com.dradeza.lexinglejian.bean.UserInfo
import com.dradeza.lexinglejian.json.CrashJson
import com.dradeza.lexinglejian.json.InviteJson
import com.dradeza.lexinglejian.json.LoginJson
import com.dradeza.lexinglejian.json.LoginOutJson
import com.dradeza.lexinglejian.json.MapStayTimeJson
import com.dradeza.lexinglejian.json.ResultStayTimeJson
import com.dradeza.lexinglejian.response.GetCodeResponse
import com.dradeza.lexinglejian.response.SimpleResponse
import com.meldator.lexinglejian.base.AppResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    companion object {
        /**
         * Default base URL, used only when the system property lexinglejian.baseurl is not set.
         */
        const val BASEURL: String = "https://app.example"

    }

    /**
     * "/api/v1/login" is not in whiteList, so even before login HeaderIntercepter attaches an
     * Authorization header built from whatever access token is held.
     */
    @POST("/api/v1/login")
    suspend fun onLogin(
        @Header("X-User-Agent") bean: String,
        @Body loginJson: LoginJson
    ): AppResponse<TokenInfo>



    /**
     * Shares its path with onGetLogoutCode; the two differ only by HTTP method, POST here and GET
     * there.
     */
    @POST("/api/v1/user/log-off")
    suspend fun onLoginOut(@Body bean: LoginOutJson): SimpleResponse


    /**
     * The phone string fills the {phone} path segment, which Retrofit URL-encodes.
     */
    @GET("/api/v1/getcode/{phone}")
    suspend fun onGetCode(@Path("phone") phone: String): GetCodeResponse


    @GET("/api/v1/user/log-off")
    suspend fun onGetLogoutCode(): SimpleResponse


    @GET("/api/v1/home/banner")
    suspend fun onGetBanner(): AppResponse<MutableList<BannerBean>>

    /**
     * offset is sent as a string query parameter for paging through the home list.
     */
    @GET("/api/v1/home")
    suspend fun onGetRecommend(@Query("offset") offset: String): AppResponse<MutableList<RecommandBean>>

    @GET("/api/v1/scenery/category")
    suspend fun onGetCategory(): AppResponse<MutableList<CategoryBean>>


    /**
     * The '&' is part of the literal path, not a query separator.
     */
    @GET("/api/v1/scenery/front&material")
    suspend fun onGetFrontMaterial(): AppResponse<FrontMaterialListBean>

    /**
     * Whitelisted path, so while logged out it is sent with no Authorization header.
     */
    @GET("/api/v1/scenery/detail")
    suspend fun onGetDetail(@Query("scenery_id") sceneryid: String): AppResponse<SceneDetailBean>

    /**
     * Adding sends scenery_id as a form field, while onCancelFavorite below sends it as a query
     * parameter on DELETE.
     */
    @FormUrlEncoded
    @POST("/api/v1/user/favorite")
    suspend fun onAddFavorite(@Field("scenery_id") sceneId: String): SimpleResponse


    @HTTP(method = "DELETE", path = "/api/v1/user/favorite", hasBody = true)
    suspend fun onCancelFavorite(@Query("scenery_id") sceneId: String): SimpleResponse


    /**
     * Whitelisted, so it can be called while logged out without an Authorization header.
     */
    @GET("/api/v1/user/info")
    suspend fun onGetUserInfo(): AppResponse<UserInfo>

    @GET("/api/v1/user/favorite")
    suspend fun ongetFavorite(
        @Header("X-User-Agent") bean: String,
        @Query("offset") offset: String
    ): AppResponse<MutableList<CollectBean>>


    /**
     * Whitelisted; the caller builds every multipart part, files and any text fields alike.
     */
    @Multipart
    @POST("/api/v1/feedback")
    suspend fun onFeedBack(@Part files: MutableList<MultipartBody.Part>): SimpleResponse

    @GET("/api/v1/user/log-off/phone")
    suspend fun onGetLogoutPhone(): AppResponse<LoginOutPhoneBean>

    @GET("/api/v1/user/my-upload/all")
    suspend fun onGetMyUpload(): AppResponse<MutableList<UploadBean>>

    /**
     * Coordinates are passed as preformatted strings, so the caller decides their precision.
     */
    @GET("/api/v1/scenery/near")
    suspend fun onGetNearScene(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String
    ): AppResponse<MutableList<NearSceneBean>>


    @Multipart
    @POST("/api/v1/user/avatar")
    suspend fun onModifyHeadImage(@Part file: MultipartBody.Part): AppResponse<HeadImageBean>

    @Multipart
    @POST("/api/v1/scenery/upload")
    suspend fun onUploadPic(@Part files: MutableList<MultipartBody.Part>): SimpleResponse

    @FormUrlEncoded
    @POST("/api/v1/user/nickname")
    suspend fun onModifyName(@Field("nickname") nickname: String): AppResponse<NicknameBean>

    @FormUrlEncoded
    @POST("/api/v1/user/sex")
    suspend fun onModifySex(@Field("sex") sex: String): AppResponse<SexBean>


    @FormUrlEncoded
    @POST("/api/v1/user/birth")
    suspend fun onModifyBirthday(@Field("birthday") birthday: String): AppResponse<BirthdayBean>

    /**
     * HeaderIntercepter sends this path with the refresh token instead of the access token, and
     * TokenInterceptor ignores a 401 here so it starts no further refresh.
     */
    @GET("/api/v1/auth/refresh")
    suspend fun onRefreshToken(): AppResponse<TokenInfo>


    @GET("/api/v1/common/check-version")
    suspend fun OnGetUpdateInfo(@Header("X-User-Agent") bean: String): AppResponse<UpdateBean>

    /**
     * Exactly "/api/v1/search" is whitelisted; onSearchWord's "/api/v1/search/word" is not,
     * because the match is on the whole path.
     */
    @Multipart
    @POST("/api/v1/search")
    suspend fun onSearchPicture(
        @Header("X-User-Agent") bean: String,
        @Part file: MultipartBody.Part
    ): AppResponse<MutableList<SearchPictureBean>>

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("/api/v1/user/invite")
    suspend fun onPostInvate(@Body invite: InviteJson): SimpleResponse

    @GET("/api/v1/search/word")
    suspend fun onSearchWord(
        @Query("key") key: String,
        @Query("offset") offset: String
    ): AppResponse<SearchListBean>

    /**
     * Whitelisted, so stay-time reports go out without a token while logged out.
     */
    @POST("/api/v1/point/near")
    suspend fun onReportMapStayTime(@Header("X-User-Agent") bean: String,@Body json: MapStayTimeJson):SimpleResponse


    /**
     * Uses the "/back/api/v1" prefix, unlike every other endpoint here, and sends its fields
     * form-encoded in a PUT.
     */
    @FormUrlEncoded
    @PUT("/back/api/v1/scenery")
    suspend fun onModifyLocate(@Field("scenery_id") id:String,
                                 @Field("longitude") longitude: String,
        @Field("latitude") latitude: String):SimpleResponse

    @POST("/api/v1/point/search-scenery")
    suspend fun onReportResultStayTime(@Header("X-User-Agent") bean: String,@Body json: ResultStayTimeJson):SimpleResponse

    /**
     * Not whitelisted, so crash reports always carry an Authorization header.
     */
    @POST("/api/v1/point/breakdown")
    suspend fun onReportCrash(@Body json: CrashJson):SimpleResponse

}
