/*
 * Holds the server request paths as constants, each starting with a slash and containing no host.
 * They are grouped by feature: auth, startup and version, user account, video, mini-games,
 * payment, app config, playback progress, danmu, live streaming, ads, rankings and viewing rights.
 * Three mutable static fields sit alongside them, for the current host, an initialized flag and a
 * retry counter, and any code reading this class shares them. Nothing here sets those fields
 * beyond their defaults. Several constants share a value, so either name reaches the same
 * endpoint.
 */
package app.config;

/**
 * API 请求路径常量。
 */
public class ApiEndpoints {
    // ========== 当前使用的服务器域名 ==========
    /**
     * 当前使用的服务器域名。
     */
    public static String currentHost;

    /** 初始化标记 */
    public static boolean initialized = false;

    /**
     * Defaults to 0. It is public and not final, so all callers share and can change this one
     * counter.
     */
    public static int retryCount;

    // ========== 认证 /auth ==========
    public static final String registerPath = "/jaldera_api.php/v1.auth/register";
    public static final String loginPath = "/jaldera_api.php/v1.auth/login";
    public static final String registerSmsPath = "/jaldera_api.php/v1.auth/registerSms";
    public static final String findPassPath = "/jaldera_api.php/v1.auth/findpass";
    public static final String findPassSmsPath = "/jaldera_api.php/v1.auth/findpasssms";
    public static final String logoutPath = "/jaldera_api.php/v1.auth/logout";

    // ========== 主要接口 /main ==========
    public static final String startupPath = "/jaldera_api.php/v1.main/startup";
    public static final String mainVersionPath = "/jaldera_api.php/v1.main/version";
    public static final String mainCategoryPath = "/jaldera_api.php/v1.main/category";

    // ========== 用户 /user ==========
    public static final String userPath = "/jaldera_api.php/v1.user";
    public static final String userDetailPath = "/jaldera_api.php/v1.user/detail";
    public static final String userBuyPath = "/jaldera_api.php/v1.user/buy";
    /**
     * This holds the same string as ordersPath below, so both names reach one endpoint.
     */
    public static final String userOrderPath = "/jaldera_api.php/v1.user/order";
    public static final String goldWithdrawApplyPath = "/jaldera_api.php/v1.user/goldWithdrawApply";
    /**
     * This path uses the v1.gbook route, not v1.user, even though it is listed in this group.
     */
    public static final String gbookPath = "/jaldera_api.php/v1.gbook";
    public static final String userFavsPath = "/jaldera_api.php/v1.user/favs";
    /**
     * This path uses the v1.vod route even though it is listed with the user paths.
     */
    public static final String vodScorePath = "/jaldera_api.php/v1.vod/score";
    public static final String userLogPath = "/jaldera_api.php/v1.user/ulog";
    public static final String shareScorePath = "/jaldera_api.php/v1.user/shareScore";
    public static final String userTaskPath = "/jaldera_api.php/v1.user/task";
    public static final String messageIndexPath = "/jaldera_api.php/v1.message/index";
    public static final String messageDetailPath = "/jaldera_api.php/v1.message/detail";
    public static final String userLevelConfigPath = "/jaldera_api.php/v1.user/userLevelConfig";
    public static final String subUsersPath = "/jaldera_api.php/v1.user/subUsers";
    public static final String changeAgentsPath = "/jaldera_api.php/v1.user/changeAgents";
    public static final String agentsScorePath = "/jaldera_api.php/v1.user/agentsScore";
    public static final String userGroupsPath = "/jaldera_api.php/v1.user/groups";
    public static final String groupChatPath = "/jaldera_api.php/v1.groupchat";
    public static final String userGroupPath = "/jaldera_api.php/v1.user/group";
    public static final String uploadUserPath = "/jaldera_api.php/v1.upload/user";
    public static final String phoneRegPath = "/jaldera_api.php/v1.user/phoneReg";
    public static final String signPath = "/jaldera_api.php/v1.sign";
    public static final String commentPath = "/jaldera_api.php/v1.comment";

    // ========== 视频 /vod ==========
    public static final String vodTypesPath = "/jaldera_api.php/v1.vod/types";
    public static final String vodPath = "/jaldera_api.php/v1.vod";
    /**
     * payTipPath and goldTipPath are listed with the video paths but use the v1.user route.
     */
    public static final String payTipPath = "/jaldera_api.php/v1.user/payTip";
    public static final String goldTipPath = "/jaldera_api.php/v1.user/goldTip";
    public static final String topicListPath = "/jaldera_api.php/v1.topic/topicList";
    public static final String topicDetailPath = "/jaldera_api.php/v1.topic/topicDetail";

    // ========== 小游戏 /youxi ==========
    public static final String youxiIndexPath = "/jaldera_api.php/v1.youxi/index";
    /**
     * This holds the same string as youxiIndexPath.
     */
    public static final String youxiHomePath = "/jaldera_api.php/v1.youxi/index";

    // ========== 支付 /user ==========
    public static final String userPayPath = "/jaldera_api.php/v1.user/pay";
    /**
     * This holds the same string as userOrderPath.
     */
    public static final String ordersPath = "/jaldera_api.php/v1.user/order";

    // ========== 配置 /user ==========
    public static final String appConfigPath = "/jaldera_api.php/v1.user/appConfig";
    public static final String shareInfoPath = "/jaldera_api.php/v1.user/shareInfo";

    // ========== 播放 ==========
    public static final String vodPushPath = "/jaldera_api.php/v1.vod/push";
    public static final String videoProgressPath = "/jaldera_api.php/v1.vod/videoProgress";
    public static final String videoViewRecordPath = "/jaldera_api.php/v1.vod/videoViewRecode";

    // ========== 弹幕 /danmu ==========
    public static final String danmuPath = "/jaldera_api.php/v1.danmu";

    // ========== 直播 /zhibo ==========
    public static final String thirdUiNamePath = "/jaldera_api.php/v1.zhibo/thirdUiName";
    /**
     * This is the bare live route, and thirdUiNamePath adds one segment to it.
     */
    public static final String zhiboPath = "/jaldera_api.php/v1.zhibo";
    /**
     * This path is listed with the live paths but uses the v1.user route.
     */
    public static final String delVlogPath = "/jaldera_api.php/v1.user/delVlog";

    // ========== 广告 ==========
    public static final String vodAdPath = "/jaldera_api.php/v1.Vodad";

    // ========== 排行榜 ==========
    public static final String vodPhbPath = "/jaldera_api.php/v1.vod/vodphb";
    public static final String vodPhbAllPath = "/jaldera_api.php/v1.vod/vodPhbAll";

    // ========== 点播 ==========
    public static final String vodTypePath = "/jaldera_api.php/v1.vod/type";
    /**
     * vodRootPath and vodBasePath both equal vodPath, the bare v1.vod route that the other video
     * paths extend with a further segment.
     */
    public static final String vodRootPath = "/jaldera_api.php/v1.vod";
    public static final String vodBasePath = "/jaldera_api.php/v1.vod";
    public static final String vodDetailPath = "/jaldera_api.php/v1.vod/detail";

    // ========== 观看相关 ==========
    public static final String checkVodTrySeePath = "/jaldera_api.php/v1.user/checkVodTrySee";
    /**
     * These viewing paths all use the v1.user route, not v1.vod.
     */
    public static final String buyPopedomPath = "/jaldera_api.php/v1.user/buypopedom";
    public static final String viewLogPath = "/jaldera_api.php/v1.user/viewLog";
    public static final String addViewLogPath = "/jaldera_api.php/v1.user/addViewLog";
    public static final String viewSecondsPath = "/jaldera_api.php/v1.user/viewSeconds";

    // ========== 其他 ==========
    public static final String danmuIndexPath = "/jaldera_api.php/v1.danmu/index";

    /**
     * Does no work. Calling it leaves currentHost, initialized and retryCount at whatever values
     * they already hold.
     */
    public static void init() {
        // 不做任何操作
    }
}
