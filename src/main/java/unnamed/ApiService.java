/*
 * Declares the app's HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation, so each method becomes one request whose verb, path and parameter placement come
 * from its annotations. Each call returns an RxJava Observable that sends nothing until subscribed
 * and then emits the decoded response. Every method except getParameters wraps its payload in
 * BaseResponse; getParameters decodes the district lookup straight into GaoDeAddressResponse.
 * @Query arguments are appended to the URL, @Body maps are serialized as the request body by
 * whatever converter the Retrofit instance uses, and uploadImage sends a multipart form built from
 * its map of RequestBody parts.
 */
package unnamed;

import com.galnevik.mvvmhabit.http.BaseResponse;
import com.galnevik.zpzz.bean.AutobiographyResponse;
import com.galnevik.zpzz.bean.BillResponse;
import com.galnevik.zpzz.bean.CommodityDetailsResponse;
import com.galnevik.zpzz.bean.CommodityResponse;
import com.galnevik.zpzz.bean.CommodityTypeResponse;
import com.galnevik.zpzz.bean.CustomizationResponse;
import com.galnevik.zpzz.bean.CustomizedServiceResponse;
import com.galnevik.zpzz.bean.ExperienceResponse;
import com.galnevik.zpzz.bean.ExpressageFindResponse;
import com.galnevik.zpzz.bean.FamilyDetailsResponse;
import com.galnevik.zpzz.bean.FamilyFindResponse;
import com.galnevik.zpzz.bean.FamilyNameResponse;
import com.galnevik.zpzz.bean.FileUrlResponse;
import com.galnevik.zpzz.bean.GaoDeAddressResponse;
import com.galnevik.zpzz.bean.HomeResponse;
import com.galnevik.zpzz.bean.InviteResponse;
import com.galnevik.zpzz.bean.LoginResponse;
import com.galnevik.zpzz.bean.MessageBoardResponse;
import com.galnevik.zpzz.bean.MessageListResponse;
import com.galnevik.zpzz.bean.MessageResponse;
import com.galnevik.zpzz.bean.MyFamilyResponse;
import com.galnevik.zpzz.bean.OrderCenterDetailsResponse;
import com.galnevik.zpzz.bean.OrderCenterResponse;
import com.galnevik.zpzz.bean.OrderResponse;
import com.galnevik.zpzz.bean.PosterResponse;
import com.galnevik.zpzz.bean.PrivacyManageResponse;
import com.galnevik.zpzz.bean.QueryPageResponse;
import com.galnevik.zpzz.bean.QueryResponse;
import com.galnevik.zpzz.bean.ReceivingSelectResponse;
import com.galnevik.zpzz.bean.SettleAccountsPayResponse;
import com.galnevik.zpzz.bean.SettleAccountsResponse;
import com.galnevik.zpzz.bean.ShoppingTrolleyResponse;
import com.galnevik.zpzz.bean.TemplateListResponse;
import com.galnevik.zpzz.bean.UserResponse;
import com.galnevik.zpzz.bean.VersionResponse;
import com.galnevik.zpzz.bean.WalletListResponse;
import com.galnevik.zpzz.bean.WalletQueryResponse;
import com.galnevik.zpzz.bean.WeixinBindingResponse;
import com.galnevik.zpzz.bean.WxPayResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * discards any path segment the base URL carries; a base URL with its own prefix would not reach
 * these routes. Body maps are typed per endpoint, so callers must put in the value type the
 * signature names, for example Integer values for getOrderRemove, a List of Integer under a key
 * for getCartRemove, and BigDecimal amounts for getWithdrawApply. Endpoints typed
 * BaseResponse<Void> return a null payload, leaving only the wrapper to read. getMessageRemove is
 * the only DELETE and sends its type as a query parameter.
 */
public interface ApiService {
    //广告海报  发布留言版  首页
    @GET("/v1/api-app/index/select")
    io.reactivex.Observable<BaseResponse<HomeResponse>> getIndexSelect();

    //首同 首页亲属图谱  家谱
    @POST("/v1/api-app/home/add")
    io.reactivex.Observable<BaseResponse<String>> getHomeAdd(@Body Map<String, String> map );

    //编辑家谱  家谱
    @POST("/v1/api-app/home/edit")
    io.reactivex.Observable<BaseResponse<Void>> getHomeEdit(@Body Map<String, String> map);

    //家谱  家谱
    @POST("/v1/api-app/home/ifBind")
    io.reactivex.Observable<BaseResponse<String>> getHomeIfBind(@Body Map<String, Integer> map );

    //首页亲属图谱  我的家族
    @GET("/v1/api-app/home/select")
    io.reactivex.Observable<BaseResponse<MyFamilyResponse>> getHomeSelect(@Query("appUserId") int appUserId);

    //绑定某个家谱  我的家族
    @POST("/v1/api-app/home/bind/launch")
    io.reactivex.Observable<BaseResponse<String>> getBindLaunch(@Body Map<String, Integer> map);

    //解绑  我的家族
    @POST("/v1/api-app/home/unbound")
    io.reactivex.Observable<BaseResponse<String>> getHomeUnbound(@Body Map<String, Integer> map);

    //删除  我的家族
    @POST("/v1/api-app/home/remove")
    io.reactivex.Observable<BaseResponse<String>> getHomeRemove(@Body Map<String, Integer> map);

    //根据身份证号身份是否存在  绑定成员信息
    @GET("/v1/api-app/home/appUserId/idCard/find")
    io.reactivex.Observable<BaseResponse<FamilyFindResponse>> getIdCardFind(@Query("idCard") String idCard);

    //根据手机号身份是否存在  绑定成员信息
    @GET("/v1/api-app/home/appUserId/find")
    io.reactivex.Observable<BaseResponse<FamilyFindResponse>> getPhoneFind(
            @Query("phone") String phone);

    //发布留言版  留言板
    @POST("/v1/api-app/comments/add")
    io.reactivex.Observable<BaseResponse<MessageBoardResponse.RecordsDTO>> getCommentsAdd(@Body Map<String, String> map);

    //修改留言板  留言板
    @POST("/v1/api-app/comments/edit")
    io.reactivex.Observable<BaseResponse<MessageBoardResponse.RecordsDTO>> getCommentsEdit(@Body Map<String, String> map);

    //留言板列表  留言板
    @POST("/v1/api-app/comments/query")
    io.reactivex.Observable<BaseResponse<MessageBoardResponse>> getCommentsQuery(@Body Map<String, Integer> map);

    //删除留言板  留言板
    @POST("/v1/api-app/comments/remove")
    io.reactivex.Observable<BaseResponse<String>> getCommentsRemove(@Body Map<String, Integer> map);

    //个人自传 增加  个人自传
    @POST("/v1/api-app/autobiography/add")
    io.reactivex.Observable<BaseResponse<String>> getAutobiographyAdd(@Body Map<String, String> map);

    //个人自传 修改  个人自传
    @POST("/v1/api-app/autobiography/edit")
    io.reactivex.Observable<BaseResponse<String>> getAutobiographyEdit(@Body Map<String, String> map);

    //个人自传 查询  个人自传
    @GET("/v1/api-app/autobiography/select")
    io.reactivex.Observable<BaseResponse<AutobiographyResponse>> getAutobiographySelect(@Query("userId") String userId);

    //用户注册信息获取  用户
    @GET("/v1/api-app/user/register/info")
    io.reactivex.Observable<BaseResponse<Map<String, Integer>>> getRegisterInfo(@Query("mobile") String mobile);

    //用户微信注册/登录  用户
    @POST("/v1/api-app/user/weChatLogin")
    io.reactivex.Observable<BaseResponse<LoginResponse>> getWeChatLogin(@Body Map<String, String> map);

    //根据手机号/ID查询用户信息  用户
    @GET("/v1/api-app/user/user/info/mobile")
    io.reactivex.Observable<BaseResponse<UserResponse>> getInfoMobile(@Query("mobile") String mobile);

    //获取图形验证码 /user/captcha
    @GET("/v1/api-app/user/captcha")
    io.reactivex.Observable<BaseResponse<String>> getCaptcha();

    //获取验证码 /user/send_code  验证码
    @GET("/v1/api-app/user/send_code")
    io.reactivex.Observable<BaseResponse<String>> getSendCode(@Query("captcha") String captcha, @Query("mobile") String mobile);

    //用户登录  登录
    @POST("/v1/api-app/user/login")
    io.reactivex.Observable<BaseResponse<LoginResponse>> getLogin(@Body Map<String, String> map);

    //根据客户id 查询是否绑定微信  微信绑定
    @POST("/v1/api-app/user/pay/weixin/binding")
    io.reactivex.Observable<BaseResponse<WeixinBindingResponse>> getWeixinBinding(@Body Map<String, String> map);

    //客户与微信账号绑定  微信绑定
    @POST("/v1/api-app/user/weixin/binding")
    io.reactivex.Observable<BaseResponse<LoginResponse>> getWeChatBinding(@Body Map<String, Object> map);

    //用户绑定手机号  微信绑定
    @POST("/v1/api-app/user/userMobile/update")
    io.reactivex.Observable<BaseResponse<String>> getBindPhoto(@Body Map<String, String> map);

    //提交订单 订单
    @POST("/v1/api-app/order/generate")
    io.reactivex.Observable<BaseResponse<OrderResponse>> getGenerate(@Body Map<String, String> map);

    //提交订单 订单
    @POST("/v1/api-app/order/generate/new")
    io.reactivex.Observable<BaseResponse<SettleAccountsPayResponse>> getGenerateNew(@Body Map<String, Object> map);

    //编辑/填写收货地址 收货地址
    @POST("/v1/api-app/receiving/edit")
    io.reactivex.Observable<BaseResponse<Void>> getReceivingEdit(@Body Map<String, String> map);

    //编辑/填写收货地址 收货地址
    @POST("/v1/api-app/receiving/add")
    io.reactivex.Observable<BaseResponse<Void>> getReceivingAdd(@Body Map<String, String> map);

    //查询收货地址 收货地址
    @POST("/v1/api-app/receiving/select")
    io.reactivex.Observable<BaseResponse<ReceivingSelectResponse>> getReceivingSelect(@Body Map<String, Integer> map);

    //删除收货地址 收货地址
    @POST("/v1/api-app/receiving/remove")
    io.reactivex.Observable<BaseResponse<Void>> getReceivingRemove(@Body Map<String, Integer> map);

    //插入反馈信息  反馈我们
    @POST("/v1/api-app/feedback/add")
    io.reactivex.Observable<BaseResponse<Void>> getFeedback(@Body Map<String, String> map);

    //生成邀请码(海报)二维码  海报分享
    @GET("/v1/api-app/other/user/invite/qrcode")
    io.reactivex.Observable<BaseResponse<InviteResponse>> getInvite();

    //修改用户信息  个人资料
    @POST("/v1/api-app/user/user/update")
    io.reactivex.Observable<BaseResponse<Void>> getUserUpdate(@Body Map<String, String> map);

    //获取用户信息  个人资料
    @GET("/v1/api-app/user/info")
    io.reactivex.Observable<BaseResponse<UserResponse>> getInfoUser();

    //获取行政区划  高德
    @GET("/v3/config/district")
    io.reactivex.Observable<GaoDeAddressResponse> getParameters(@Query("subdistrict") int subdistrict, @Query("key") String key);

    //查询隐私设置状态  隐私管理
    @GET("/v1/api-app/user/user/privacy/select")
    io.reactivex.Observable<BaseResponse<PrivacyManageResponse>> getSelect();

    //编辑更新隐私设置状态  隐私管理
    @POST("/v1/api-app/user/user/privacy/update")
    io.reactivex.Observable<BaseResponse<Void>> getPrivacyUpdate(@Body Map<String, String> map);

    //获取商品列表  商城
    @POST("/v1/api-app/product/list")
    io.reactivex.Observable<BaseResponse<CommodityResponse>> getcommodityList();

    //获取商品SKU信息  商城
    @GET("/v1/api-app/product/one")
    io.reactivex.Observable<BaseResponse<CommodityDetailsResponse>> getProductOne(@Query("productSkuId") int productSkuId);

    //获取商品分类  商城
    @POST("/v1/api-app/product/type/list")
    io.reactivex.Observable<BaseResponse<CommodityTypeResponse>> getTypeList();

    //添加购物车  购物车
    @POST("/v1/api-app/cart/add")
    io.reactivex.Observable<BaseResponse<String>> getCartAdd(@Body Map<String, Integer> map);

    //获取购物车内容  购物车
    @GET("/v1/api-app/cart/query")
    io.reactivex.Observable<BaseResponse<ShoppingTrolleyResponse>> getCartQuery();

    //删除购物车  购物车
    @POST("/v1/api-app/cart/remove")
    io.reactivex.Observable<BaseResponse<String>> getCartRemove(@Body Map<String, List<Integer>> map);

    //修改购物车商品数量  购物车
    @POST("/v1/api-app/cart/update")
    io.reactivex.Observable<BaseResponse<String>> getCartUpdate(@Body Map<String, Integer> map);

    // 结算
    @POST("/v1/api-app/product/calculate")
    io.reactivex.Observable<BaseResponse<SettleAccountsResponse>> getProductCalculate(@Body Map<String, Object> map);

    // 删除订单
    @POST("/v1/api-app/order/remove")
    io.reactivex.Observable<BaseResponse<String>> getOrderRemove(@Body Map<String, Integer> map);

    // 取消订单
    @POST("/v1/api-app/order/cancel")
    io.reactivex.Observable<BaseResponse<String>> getOrderCancel(@Body Map<String, Integer> map);

    // 获取物流信息
    @GET("/v1/api-app/kd/find")
    io.reactivex.Observable<BaseResponse<ExpressageFindResponse>> getExpressageFind(@Query("productOrderId") int productOrderId);

    // 获取海报内容
    @POST("/v1/api-app/playbill/query")
    io.reactivex.Observable<BaseResponse<PosterResponse>> getPlaybillQuery();

    // 修改海报内容
    @POST("/v1/api-app/playbill/edit")
    io.reactivex.Observable<BaseResponse<PosterResponse>> getPlaybillEdit(@Body Map<String, String> map);

    // 获取定制服务的流程类别
    @GET("/v1/api-app/custom/flow/list")
    io.reactivex.Observable<BaseResponse<List<CustomizedServiceResponse>>> getFlowList();

    // 分页获取个性化服务商品
    @POST("/v1/api-app/product/page")
    io.reactivex.Observable<BaseResponse<CustomizationResponse>> getProductPage(@Body Map<String, Integer> map);

    // 获取个性化服务所需要的金额
    @POST("/v1/api-app/product/vip")
    io.reactivex.Observable<BaseResponse<CommodityResponse.AdditionalPropDTO>> getVip();

    // 确认收货
    @POST("/v1/api-app/order/receive")
    io.reactivex.Observable<BaseResponse<String>> getOrderReceive(@Body Map<String, Integer> map);

    // 查询个人中心所有订单
    @POST("/v1/api-app/order/list")
    io.reactivex.Observable<BaseResponse<OrderCenterResponse>> getOrderList(@Body Map<String, Integer> map);

    // 获取订单详情
    @POST("/v1/api-app/order/detail")
    io.reactivex.Observable<BaseResponse<OrderCenterDetailsResponse>> getOrderDetail(@Body Map<String, Integer> map);

    // 微信支付
    @POST("/v1/api-app/pay/weixin/orderString")
    io.reactivex.Observable<BaseResponse<WxPayResponse>> getWXPay(@Body Map<String, Integer> map);

    /**
     * 用户分享家族信息 经验分享
     */
    @POST("/v1/api-app/experience/add")
    io.reactivex.Observable<BaseResponse<String>> getExperienceAdd(@Body Map<String, String> map);

    /**
     * 修改用户分享家族信息 经验分享
     */
    @POST("/v1/api-app/experience/edit")
    io.reactivex.Observable<BaseResponse<Void>> getExperienceEdit(@Body Map<String, String> map);


    /**
     * 用户分享家族信息列表  经验分享
     */
    @POST("/v1/api-app/experience/list")
    io.reactivex.Observable<BaseResponse<ExperienceResponse>> getExperienceList(@Body Map<String, Integer> map);

    /**
     * APP查询模板列表 电子族书模板列表
     */
    @GET("/v1/api-app/family/template/list")
    io.reactivex.Observable<BaseResponse<List<TemplateListResponse>>> getTemplateList(@Query("type") String type);

    /**
     * 转载入整理好的人口同谱数据（家谱）整理家族机构人口
     */
    @POST("/v1/api-app/family/add")
    io.reactivex.Observable<BaseResponse<Void>> getFamilyAdd(@Body Map<String, String> map);

    /**
     * 根据家族同字族姓查询家族姓名  查询家族
     */
    @GET("/v1/api-app/family/surname/one")
    io.reactivex.Observable<BaseResponse<FamilyNameResponse.FamilyNameDTO>> getSurnameOne(@Query("surname") String surname);

    /**
     * 获取分页的家族姓名列表  查询家族分页
     */
    @POST("/v1/api-app/family/surname/list")
    io.reactivex.Observable<BaseResponse<FamilyNameResponse>> getSurnameList(@Body Map<String, Integer> map);

    /**
     * 用户删除自己的家族  查询家族
     */
    @POST("/v1/api-app/family/remove")
    io.reactivex.Observable<BaseResponse<String>> getRemove(@Body Map<String, String> map);

    /**
     * 管理列表
     */
    @POST("/v1/api-app/family/query")
    io.reactivex.Observable<BaseResponse<List<QueryResponse>>> getQuery();

    /**
     * 根据家族的ID和家族成员的名字来分页查询 查询列表
     */
    @POST("/v1/api-app/family/user/query/page")
    io.reactivex.Observable<BaseResponse<QueryPageResponse>> getQueryPage(@Body Map<String, String> map);

    /**
     * 编辑 人员
     */
    @POST("/v1/api-app/family/user/edit")
    io.reactivex.Observable<BaseResponse<UserResponse>> getFamilyUserEdit(@Body Map<String, String> map);

    /**
     * 用户添加人口  编辑小程序
     */
    @POST("/v1/api-app/family/user/add")
    io.reactivex.Observable<BaseResponse<FamilyDetailsResponse.UserItemDTO>> getUserAdd(@Body Map<String, String> map);

    /**
     * 用户删除亲属信息  编辑小程序
     */
    @POST("/v1/api-app/family/user/remove")
    io.reactivex.Observable<BaseResponse<String>> getUserRemove(@Body Map<String, String> map);

    /*
     * 根据家族ID搜索家族成员列表 编辑小程序
     */
    @POST("/v1/api-app/family/user/query")
    io.reactivex.Observable<BaseResponse<FamilyDetailsResponse>> getUserQuery(@Body Map<String, Integer> map);

    /*
     * 查询单个 编辑小程序
     */
    @GET("/v1/api-app/family/user/query/one")
    io.reactivex.Observable<BaseResponse<UserResponse>> getQueryOne(@Query("familyRelationUserId") Integer familyRelationUserId);

    /**
     * 消息列表
     *
     * @param pageNum  当前页码
     * @param pageSize 分页数
     * @param type     消息类型 1, “系统消息”, 2, “财富消息”, 3, “安全消息”, 4, “商城消息”， “5”, “生活贴生活服务类消息”，6，定制管家
     */
    @GET("/v1/api-app/message/list")
    io.reactivex.Observable<BaseResponse<MessageListResponse>> getMessageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                                 @Query("type") int type);

    /**
     * 全部消息标记为已读
     */
    @GET("/v1/api-app/message/read")
    io.reactivex.Observable<BaseResponse<String>> getMessageRead();

    /**
     * 删除消息
     */
    @DELETE("/v1/api-app/message/remove")
    io.reactivex.Observable<BaseResponse<String>> getMessageRemove(@Query("type") int type);

    /**
     * 查询消息类型
     */
    @GET("/v1/api-app/message/sum")
    io.reactivex.Observable<BaseResponse<List<MessageResponse>>> getMessageSum();

    /**
     * 查询提现列表  我的钱包
     */
    @POST("/v1/api-app/wallet/withdraw/list")
    io.reactivex.Observable<BaseResponse<BillResponse>> getWithdrawList(@Body Map<String, String> map);

    /**
     * 提现申请
     */
    @POST("/v1/api-app/wallet/withdraw/apply")
    io.reactivex.Observable<BaseResponse<String>> getWithdrawApply(@Body Map<String, BigDecimal> map);

    /**
     * 查询【我的钱包】
     */
    @GET("/v1/api-app/wallet/query")
    io.reactivex.Observable<BaseResponse<WalletQueryResponse>> getWalletQuery();

    /**
     * 邀请人奖励列表
     */
    @POST("/v1/api-app/wallet/award/list")
    io.reactivex.Observable<BaseResponse<WalletListResponse>> getAwardList(@Body Map<String, Integer> map);

    /**
     * 获取H5链接配置列表
     */
    @GET("/v1/api-app/other/h5/list")
    io.reactivex.Observable<BaseResponse<Map<String, String>>> getH5Url();

    /**
     * 文件上传
     */
    @Multipart
    @POST("/v1/api-app/file/upload")
    io.reactivex.Observable<BaseResponse<List<FileUrlResponse>>> uploadImage(@PartMap Map<String, RequestBody> map);

    //版本升级
    @GET("/v1/api-app/user/version/upgrade")
    io.reactivex.Observable<BaseResponse<VersionResponse>> getUpgrade();

    /**
     * 获取加密值
     */
    @POST("/v1/api-app/other/data/encode")
    io.reactivex.Observable<BaseResponse<String>> getEncode(@Body Map<String, String> map);
}
