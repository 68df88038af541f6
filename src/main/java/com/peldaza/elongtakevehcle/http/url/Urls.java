/*
 * Holds the server endpoint addresses as static string constants that other classes read directly.
 * Most constants spell out the full host and path as one literal. The group near the end is built
 * by appending a path to Base, so editing Base changes only that group and each literal must be
 * edited by hand. All endpoints sit under the same rest/app/ylcx root, and passenger routes add a
 * passenger segment. Several names share one address, such as FIND_PASSWORD and NEW_PHONE_GETCODE,
 * so editing one leaves the other unchanged. These are final compile-time values, so callers
 * compile the text in and a changed address means rebuilding those callers too.
 */
package com.peldaza.elongtakevehcle.http.url;

public class Urls {
    /**
     * Host and port only, with no trailing slash, so any path appended to it must begin with a
     * slash, as the constants near the end do.
     */
    public static final String Base = "http://203.0.113.10:81";
    /**
     * Root of the ylcx API, ending in a slash, so a path appended here must not start with one or
     * the address gets a double slash.
     */
    public static final String BASE_URL = "http://203.0.113.10:81/rest/app/ylcx/";
    //用户登录
    public static final String IS_LOGIN = "http://203.0.113.10:81/rest/app/ylcx/passenger/login.json";
    //是否注册
    public static final String IS_REGISTER = "http://203.0.113.10:81/rest/app/ylcx/passenger/is_register.json";
    //登录验证码
    public static final String SEND_SMS_CODE = "http://203.0.113.10:81/rest/app/ylcx/passenger/send_sms_code.json";
    //新用户注册
    public static final String TAKE_INFO = "http://203.0.113.10:81/rest/app/ylcx/passenger/save_register_info.json";

    //修改密码 验证码验证
    public static final String CHECK_CODE = "http://203.0.113.10:81/rest/app/ylcx/check_code.json";
    //修改密码
    public static final String FIND_PASSWORD = "http://203.0.113.10:81/rest/app/ylcx/passenger/send_code_phone.json";
    //客服电话
    public static final String GET_PHONE = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_customerService_phone.json";
    //查询个人信息
    public static final String LOOK_INFO = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_personal_info.json";
    //保存密码
    public static final String SAVE_PSW = "http://203.0.113.10:81/rest/app/ylcx/passenger/save_psw.json";
    //获取新编码
    public static final String NEW_PHONE_GETCODE = "http://203.0.113.10:81/rest/app/ylcx/passenger/send_code_phone.json";
    // 改号码
    public static final String SCHANGE_PHONE = "http://203.0.113.10:81/rest/app/ylcx/passenger/change_phone.json";
    //查询是否有新息
    public static final String UNREAD_MESSAGE = "http://203.0.113.10:81/rest/app/ylcx/passenger/has_unread_news.json";
    //乘客行程列表
    public static final String GET_UNFINISH_ORDERLIST = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_unfinished_order.json";

    //    乘客下单状态（实时查询）
    public static final String ALL_GET_NEWTASKOne = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_user_status.json";
    //下单状态接口 新
    public static final String GET_USER_STATUS = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_user_status.json";//下单状态接口 新
    //首页规划路径接口
    public static final String GET_ORDER_INFO = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_order_info.json";
    /**
     * Running-stat endpoint at the ylcx root, outside the passenger segment.
     */
    public static final String GET_RUNNING_STAT = "http://203.0.113.10:81/rest/app/ylcx/get_running_stat.json";
    //公里费、时长费 、代驾费
    public static final String GET_KM_COST_TIME = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_km_cost_time.json";
    public static final String GET_FREE_DETIALS = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_fee_detail.json";

    //发布预约订单 选好车后发布
    public static final String GET_YUYUE_INFO = "http://203.0.113.10:81/rest/app/ylcx/get_yuyue_info.json";
    //发布预约信息接口（代驾）
    public static final String POST_YUYUE_XIANZAI_CALLCAR = "http://203.0.113.10:81/rest/app/ylcx/passenger/save_yueche_info.json";
    //获取代驾拟合
    public static final String GET_FREE_CARS = "http://203.0.113.10:81/rest/app/ylcx/get_free_cars.json";
    //保存预约用车信息 选车
    public static final String SAVE_YUYUE_CAR = "http://203.0.113.10:81/rest/app/ylcx/save_yuyue_car.json";
    //乘客代驾是否需要赔偿（更改代驾终点页面）
    public static final String PayForDriver = "http://203.0.113.10:81/rest/app/ylcx/passenger/is_need_compensation.json";
    //发布赔偿的车主信息(更改代驾终点)
    public static final String GET_DRIVER_PLACE = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_car_place.json";
    //司机列表
    public static final String GET_CAR_TYPE = "http://203.0.113.10:81/rest/app/ylcx/get_car_type.json";
    /**
     * Uses the same get_car_place file name as GET_DRIVER_PLACE, but at the ylcx root without the
     * passenger segment, so the two reach different endpoints.
     */
    public static final String GET_CAR_PLACE = "http://203.0.113.10:81/rest/app/ylcx/get_car_place.json";
    /**
     * Passenger cancel route; CannelOrder below is the cancel_order endpoint at the ylcx root
     * instead.
     */
    public static final String POST_DISS_TAXI_ORDER = "http://203.0.113.10:81/rest/app/ylcx/passenger/cancel_order.json";//人工取消订单
    //行程进度
    public static final String GET_JOURNEY_INFO = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_order_info.json";
    //乘客主页的消息
    public static final String GET_ALARMSMS = "http://203.0.113.10:81/rest/app/ylcx/get_alarmSMS.json";
    /**
     * Marks every message read in one call, while GET_ALARMSMSLIST on the next line fetches the
     * message list from the passenger segment.
     */
    public static final String READALLSMS = "http://203.0.113.10:81/rest/app/ylcx/passenger/set_read_all.json";
    public static final String GET_ALARMSMSLIST = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_newsList.json";
    /**
     * Root-level get_order_info, distinct from GET_ORDER_INFO and GET_JOURNEY_INFO, which both
     * point at the passenger copy of the same file name.
     */
    public static final String GET_USECAR_ORDER_INFO = "http://203.0.113.10:81/rest/app/ylcx/get_order_info.json";//计费动画订单信息获取
    public static final String GET_FINISHED_ORDERLIST = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_finished_order.json";//乘客获取已完成订单列表

    public static final String SEE_APPRAISE = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_order_comment.json";//查看评价
    public static final String SAVE_APPRAISE = "http://203.0.113.10:81/rest/app/ylcx/passenger/save_order_comment.json";//保存评价

    /**
     * The WeChat and Alipay prepay endpoints, and GetWxPayResult and GetAliPayResult further down,
     * are the matching result queries.
     */
    public static final String PayWX_Money = "http://203.0.113.10:81/rest/app/ylcx/passenger/getWxPrepayOrderInfo.json";//微信支付
    public static final String PayAli_Money = "http://203.0.113.10:81/rest/app/ylcx/passenger/getAliPrepayOrderInfo.json";//支付宝支付

    public static final String POST_ADDMONEY_TAKE_TAXI = "http://203.0.113.10:81/rest/app/ylcx/passenger/addPrice.json";//乘客代驾 追加费用
    /**
     * Plain tag strings, not endpoints; they are not final, so any class can reassign them at run
     * time and every reader then sees the new value.
     */
    public static String orderPage = "orderPage";
    public static String mineMsgPage = "mineMsgPage";

    public static final String GET_PASSENGER_ORDERSTATUS = "http://203.0.113.10:81/rest/app/ylcx/passenger/get_new_orderStatus.json";//查看当前乘客是否有单

    //--------------------取消id----------------------------
    public static final String CannelOrder = "http://203.0.113.10:81/rest/app/ylcx/cancel_order.json";

    public static final String GetAliPayResult = "http://203.0.113.10:81/rest/app/ylcx/passenger/getAliPayResult.json";
    public static final String GetWxPayResult = "http://203.0.113.10:81/rest/app/ylcx/passenger/getWxPayResult.json";  //获取微信支付结果

    //申领相关接口
    public static final String GetKeyListData = "http://203.0.113.10:81/rest/app/ylcx/get_lingqu_orderlist.json";//获取申领钥匙的订单列表
    //归还相关接口
    public static final String BaclKeyListData = "http://203.0.113.10:81/rest/app/ylcx/get_guihuan_orderlist.json";//获取归还钥匙的订单列表
    //登录相关接口
    public static final String IS_LOGIN_Car="http://203.0.113.10:81/rest/app/ylcx/login.json";
    //申领钥匙
    public static final String SetLingqu="http://203.0.113.10:81/rest/app/ylcx/set_lingqu_yaoshi.json";
//归还钥匙
    public static final String Setguihuan="http://203.0.113.10:81/rest/app/ylcx/set_guihuan_yaoshi.json";

    /**
     * From here on each address is Base plus a path starting with a slash; joining two constants
     * is itself a constant, so these behave like the literals above.
     */
    public static final String ChangetHead = Base+"/rest/app/ylcx/passenger/change_face_pic.json";//上传头像
    public static final String GETUserHead = Base+"/rest/app/ylcx/passenger/get_face_pic.json";//获取头像

    public static final String ZC_get_unfinish_orderlist = Base + "/rest/app/ylcx/get_unfinish_orderlist.json";//用车未完成订单
    public static final String ZC_get_order_status = Base + "/rest/app/ylcx/get_order_status.json";  //任务页点击任务详情后有状态变化时与后台交互的接口
    public static final String ZC_get_finish_orderlist = Base + "/rest/app/ylcx/get_finished_orderlist.json";//用车已完成订单
    /**
     * GET_ROUTELIST targets get_routelist, while ZC_get_routelist on the next line targets
     * get_recordlist, so pick by the path, not the name.
     */
    public static final String GET_ROUTELIST = Base+"/rest/app/ylcx/get_routelist.json"; //获取轨迹页面 轨迹列表
    public static final String ZC_get_routelist = Base + "/rest/app/ylcx/get_recordlist.json";//用车已完成订单的轨迹
    public static final String GetCancel_orderDetail = Base + "/rest/app/ylcx/passenger/get_cancel_order_detail.json";//取消费用详情
    public static final String SAVE_TRAVEL_RECORD = Base + "/rest/app/ylcx/save_travel_record.json";  //保存行程记录
    public static final String SAVE_TRAVEL_RECORD_LOCATION = Base + "/rest/app/ylcx/save_travel_record_location.json";  //保存行程记录的点
    public static final String GET_ROUTE = Base + "/rest/app/ylcx/get_record_info.json";  //根据订单时间获取轨迹
    public static final String SAVE_APP_DATA = Base + "/rest/app/ylcx/save_app_data.json";  //版本获取
    public static final String FINISH_TRAVEL = Base + "/rest/app/ylcx/finish_travel.json";  //完成行程发送数据到服务器
    public static final String GET_HISTORY = Base + "/rest/app/ylcx/get_history.json";  //历史列表
    /**
     * Car-info endpoint at the ylcx root, outside the passenger segment.
     */
    public static final String GET_CAR_INFO = Base + "/rest/app/ylcx/get_car_info.json";


}
