/*
 * Declares the app's HTTP API for Retrofit. Each method maps to a path under api/UserInfo,
 * resolved against the base URL of the Retrofit instance that creates the proxy. Nearly every call
 * sends the caller's token in the Authorization header, and where it has one, a request object as
 * the body, serialized by that instance's converter. requestToken is the only call without the
 * header. The upload call sends a multipart part instead of a body, and several POST calls carry
 * only the header.
 */
package com.ixrolix.ncfundscreenapp.tools;

import com.ixrolix.ncfundscreenapp.requestes.ReqBusinessData;
import com.ixrolix.ncfundscreenapp.requestes.ReqBusinessLevelType;
import com.ixrolix.ncfundscreenapp.requestes.ReqCheckFund;
import com.ixrolix.ncfundscreenapp.requestes.ReqFeedBack;
import com.ixrolix.ncfundscreenapp.requestes.ReqFundDetails;
import com.ixrolix.ncfundscreenapp.requestes.ReqHomeRank;
import com.ixrolix.ncfundscreenapp.requestes.ReqLogin;
import com.ixrolix.ncfundscreenapp.requestes.ReqOneKey;
import com.ixrolix.ncfundscreenapp.requestes.ReqOnlyId;
import com.ixrolix.ncfundscreenapp.requestes.ReqOnlyPhone;
import com.ixrolix.ncfundscreenapp.requestes.ReqRank;
import com.ixrolix.ncfundscreenapp.requestes.ReqUpdateApk;
import com.ixrolix.ncfundscreenapp.response.ResAdvList;
import com.ixrolix.ncfundscreenapp.response.ResBusinessChart;
import com.ixrolix.ncfundscreenapp.response.ResBusinessLevelType;
import com.ixrolix.ncfundscreenapp.response.ResBusinessRank;
import com.ixrolix.ncfundscreenapp.response.ResCheckFund;
import com.ixrolix.ncfundscreenapp.response.ResConceptSelect;
import com.ixrolix.ncfundscreenapp.response.ResDefault;
import com.ixrolix.ncfundscreenapp.response.ResFundDetails;
import com.ixrolix.ncfundscreenapp.response.ResHomeIcon;
import com.ixrolix.ncfundscreenapp.response.ResHomeRank;
import com.ixrolix.ncfundscreenapp.response.ResLogin;
import com.ixrolix.ncfundscreenapp.response.ResOneKey;
import com.ixrolix.ncfundscreenapp.response.ResOnlyObj;
import com.ixrolix.ncfundscreenapp.response.ResRank;
import com.ixrolix.ncfundscreenapp.response.ResToken;
import com.ixrolix.ncfundscreenapp.response.ResUpdateApk;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit service interface. Each call returns a cold Observable, so the request is sent only on
 * subscribe.
 */
public interface ReqFundScreen {
    String HeaderKey="Authorization";

    /**
     * Retrofit sends the token argument verbatim as the header value and omits the header entirely
     * when it is null.
     */
    @POST("api/UserInfo/UserCodeLogin")
    Observable<ResLogin> requestLogin(@Header(HeaderKey) String token, @Body ReqLogin login);

    @POST("api/UserInfo/OneKeyLogin")
    Observable<ResOneKey> requestOneKeyLogin(@Header(HeaderKey) String token, @Body ReqOneKey token_id);

    /**
     * Retrofit accepts a query string inside the relative path, so this GET sends fixed parameters
     * and takes no arguments and no Authorization header.
     */
    @GET("api/UserInfo/LoginToken?username=YOUR_USERNAME&password=YOUR_PASSWORD")
    Observable<ResToken> requestToken();

    @POST("api/UserInfo/SendMsgCode")
    Observable<ResOnlyObj> requestGetCode(@Header(HeaderKey) String token, @Body ReqOnlyPhone phone);

    @POST("api/UserInfo/GetFundListInfo")
    Observable<ResCheckFund> requestCheckFund(@Header(HeaderKey) String token, @Body ReqCheckFund fundList);

    @POST("api/UserInfo/GetFundDetailInfo")
    Observable<ResFundDetails> requestFundDetails(@Header(HeaderKey) String token, @Body ReqFundDetails fundCode);

    @Multipart
    @POST("api/UserInfo/UploadImg")
    Observable<ResOnlyObj> requestLoadPic(@Header(HeaderKey) String token, @Part MultipartBody.Part file);

    @POST("api/UserInfo/AddFeedbackInfo")
    Observable<ResOnlyObj> requestSaveFeedBack(@Header(HeaderKey) String token,@Body ReqFeedBack body);

    @POST("api/UserInfo/GetFundPhbPages")
    Observable<ResHomeRank> requestHomeRank(@Header(HeaderKey) String token,@Body ReqHomeRank body);

    @POST("api/UserInfo/GetFundPhbInfo")
    Observable<ResRank> requestFundRank(@Header(HeaderKey) String token,@Body ReqRank body);

    @POST("api/UserInfo/GetAdvInfoList")
    Observable<ResHomeIcon> requestHomeIcon(@Header(HeaderKey) String token);

    @POST("api/UserInfo/GetDefaultCode")
    Observable<ResDefault> requestDefault(@Header(HeaderKey) String token);

    @POST("api/UserInfo/GetAdvertInfoList")
    Observable<ResAdvList> requestAdvList(@Header(HeaderKey) String token,@Body ReqOnlyId id);

    @POST("api/UserInfo/GetHyTypeInfo")
    Observable<ResBusinessLevelType> requestLevelSelect(@Header(HeaderKey) String token,@Body ReqBusinessLevelType level_id);

    /**
     * requestBusinessChart, requestBusinessRank and the two concept calls all take
     * ReqBusinessData. The chart calls share ResBusinessChart, and the rank calls share
     * ResBusinessRank.
     */
    @POST("api/UserInfo/GetHyIndexInfo")
    Observable<ResBusinessChart> requestBusinessChart(@Header(HeaderKey) String token,@Body ReqBusinessData data);

    @POST("api/UserInfo/GetHyFundInfoPage")
    Observable<ResBusinessRank> requestBusinessRank(@Header(HeaderKey) String token,@Body ReqBusinessData data);

    @POST("api/UserInfo/GetGnInfo")
    Observable<ResConceptSelect> requestConceptSelect(@Header(HeaderKey) String token);

    @POST("api/UserInfo/GetGnIndexInfo")
    Observable<ResBusinessChart> requestConceptChart(@Header(HeaderKey) String token,@Body ReqBusinessData data);

    @POST("api/UserInfo/GetGnFundInfoPage")
    Observable<ResBusinessRank> requestConceptRank(@Header(HeaderKey) String token,@Body ReqBusinessData data);

    @POST("api/UserInfo/GetNewVersion")
    Observable<ResUpdateApk> requestUpdateApk(@Header(HeaderKey) String token,@Body ReqUpdateApk update);

}
