package cn.norterex.tinkframe.server;

import cn.norterex.core.okgo.model.BaseResponse;
import cn.norterex.tinkframe.bean.ListDataBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarAlbumBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarBean;
import cn.norterex.tinkframe.module.avatar.bean.AvatarImageDetailBean;
import cn.norterex.tinkframe.module.category.bean.BaseCategoryBean;
import cn.norterex.tinkframe.module.category.bean.CategoryBean;
import cn.norterex.tinkframe.module.home.bean.HomeInfoBean;
import cn.norterex.tinkframe.module.journal.bean.JournalBean;
import cn.norterex.tinkframe.module.loves.bean.WallpaperAlbumBean;
import cn.norterex.tinkframe.module.main.bean.Config;
import cn.norterex.tinkframe.module.main.bean.Version;
import cn.norterex.tinkframe.module.mall.bean.GoodsBean;
import cn.norterex.tinkframe.module.mall.bean.OrderBean;
import cn.norterex.tinkframe.module.profile.bean.IntegralBean;
import cn.norterex.tinkframe.module.profile.bean.ProfileBean;
import cn.norterex.tinkframe.module.profile.bean.SignIn;
import cn.norterex.tinkframe.module.profile.bean.UserBean;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dBean;
import cn.norterex.tinkframe.module.wallpaper.bean.Live3dDetailBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveBean;
import cn.norterex.tinkframe.module.wallpaper.bean.LiveDetailBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperBean;
import cn.norterex.tinkframe.module.wallpaper.bean.WallpaperDetailBean;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;

/**
 * Static factories, one per server endpoint. Each builds and returns an OkGo request without
 * sending it, so the caller still has to attach a callback or execute it. The BaseResponse<T> in
 * each return type states what the response body is read as.
 */
public class ServerApi {


    public static GetRequest<BaseResponse<Config>> getConfig() {
        return OkGo.get("https://api-host.example/app/base/config");
    }


    public static GetRequest<BaseResponse<HomeInfoBean>> getHomeData() {
        return OkGo.get("https://api-host.example/app/home/info");
    }


    public static PostRequest<BaseResponse<Object>> feedback(String contact, String content) {
        // The explicit type witness is needed wherever params are chained, because the target type
        // cannot flow back through the chain to infer T. Calls with no params, like getConfig,
        // infer it from the return type.
        return OkGo.<BaseResponse<Object>>post("https://api-host.example/app/base/feedback/create")
                .params("contact", contact)
                .params("content", content);
    }

    /**
     * 获取基本分类信息
     *
     * @return List
     */
    public static GetRequest<BaseResponse<List<BaseCategoryBean>>> baseCategory() {
        return OkGo.get("https://api-host.example/app/category/base");
    }


    /**
     * 产品及参数类别：['WALLPAPER','LIVE','LIVE_3D','AVATAR','ALBUM']
     */
    public static GetRequest<BaseResponse<List<CategoryBean>>> category(String type) {
        // type is sent as a plain string, expected to be one of the names listed above. Nothing
        // here rejects other values.
        return OkGo.<BaseResponse<List<CategoryBean>>>get("https://api-host.example/app/category/list")
                .params("type", type);
    }


    /**
     * 获取图片列表
     *
     * @param userId     用户ID
     * @param categoryId 分类ID
     * @param tag        标签
     * @param keyword    搜索关键字
     * @param size       每页数量
     * @param current    页码
     */
    public static GetRequest<BaseResponse<ListDataBean<WallpaperBean>>> wallpaperList(String userId, String categoryId, String tag, String keyword, int size, int current) {
        // size and current go out as decimal strings. String filters are passed through as given,
        // including null.
        return OkGo.<BaseResponse<ListDataBean<WallpaperBean>>>get("https://api-host.example/app/wallpaper/image/list")
                .params("userId", userId)
                .params("categoryId", categoryId)
                .params("tag", tag)
                .params("keyword", keyword)
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取图片详情
     *
     * @param id 图片ID
     */
    public static GetRequest<BaseResponse<WallpaperDetailBean>> wallpaperDetail(String id) {
        return OkGo.<BaseResponse<WallpaperDetailBean>>get("https://api-host.example/app/wallpaper/image/detail")
                .params("id", id);
    }

    /**
     * 获取图片专辑列表
     *
     * @param type    类型
     * @param subType 二级属性
     * @param size    每页数量
     * @param current 页码
     */
    public static GetRequest<BaseResponse<ListDataBean<WallpaperAlbumBean>>> wallpaperAlbumList(String type, String subType, int size, int current) {
        return OkGo.<BaseResponse<ListDataBean<WallpaperAlbumBean>>>get("https://api-host.example/app/wallpaper/album/list")
                .params("type", type)
                .params("subType", subType)
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取视频列表
     *
     * @param userId     用户ID
     * @param categoryId 类别ID
     * @param tag        标签
     * @param keyword    搜索关键字
     * @param size       每页数量
     * @param current    页码
     */
    public static GetRequest<BaseResponse<ListDataBean<LiveBean>>> liveList(String userId, String categoryId, String tag, String keyword, int size, int current) {
        // Same parameter set as wallpaperList, against the live endpoint.
        return OkGo.<BaseResponse<ListDataBean<LiveBean>>>get("https://api-host.example/app/wallpaper/live/list")
                .params("userId", userId)
                .params("categoryId", categoryId)
                .params("tag", tag)
                .params("keyword", keyword)
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取动态图片详情
     *
     * @param id 动态图片ID
     */
    public static GetRequest<BaseResponse<LiveDetailBean>> liveDetail(String id) {
        return OkGo.<BaseResponse<LiveDetailBean>>get("https://api-host.example/app/wallpaper/live/detail")
                .params("id", id);
    }

    /**
     * 获取 3D 图列表
     */
    public static GetRequest<BaseResponse<ListDataBean<Live3dBean>>> live3dList(String categoryId, String tag, String keyword, int size, int current) {
        // Unlike wallpaperList and liveList, this call takes no userId.
        return OkGo.<BaseResponse<ListDataBean<Live3dBean>>>get("https://api-host.example/app/wallpaper/live3d/list")
                .params("categoryId", categoryId)
                .params("tag", tag)
                .params("keyword", keyword)
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取 3D 图详情
     */
    public static GetRequest<BaseResponse<Live3dDetailBean>> live3dDetail(String id) {
        return OkGo.<BaseResponse<Live3dDetailBean>>get("https://api-host.example/app/wallpaper/live3d/detail")
                .params("id", id);
    }

    /**
     * 检查收藏状态
     *
     * @param type   ： WALLPAPER、 LIVE 、 LIVE_3D、 AVATAR、 ALBUM
     * @param target 目标id
     * @return true or false
     */
    public static GetRequest<BaseResponse<Boolean>> checkFavorite(String type, String target) {
        // The Java argument target is sent under the name "targetId". type is passed through as a
        // plain string and is not checked here.
        return OkGo.<BaseResponse<Boolean>>get("https://api-host.example/app/user/favorite/check")
                .params("type", type)
                .params("targetId", target);
    }

    /**
     * 收藏或取消收藏
     *
     * @param type   ：WALLPAPER、 LIVE、 LIVE_3D、 AVATAR、 ALBUM
     * @param target 目标id
     * @return true or false
     */
    public static PostRequest<BaseResponse<Boolean>> favorite(String type, String target) {
        // Same parameters as checkFavorite, but posted. Per its doc, one call either adds or
        // removes the favorite, so calling it twice returns to the starting state.
        return OkGo.<BaseResponse<Boolean>>post("https://api-host.example/app/user/favorite/handle")
                .params("type", type)
                .params("targetId", target);
    }

    /**
     * 获取收藏的图片列表
     *
     * @param size    每页数量
     * @param current 当前页
     * @return 图片列表
     */
    public static GetRequest<BaseResponse<ListDataBean<WallpaperBean>>> wallpaperFavorites(int size, int current) {
        // All five favorites lists share this endpoint and differ only in the fixed type string.
        // Keep that string and the element bean of the return type in step, e.g. "WALLPAPER" with
        // WallpaperBean, when adding or changing one.
        return OkGo.<BaseResponse<ListDataBean<WallpaperBean>>>get("https://api-host.example/app/user/favorite/favorites")
                .params("type", "WALLPAPER")
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取收藏的视频列表
     *
     * @param size    每页数量
     * @param current 当前页
     * @return 视频列表
     */
    public static GetRequest<BaseResponse<ListDataBean<LiveBean>>> liveFavorites(int size, int current) {
        // Same endpoint as wallpaperFavorites; "LIVE" pairs with LiveBean.
        return OkGo.<BaseResponse<ListDataBean<LiveBean>>>get("https://api-host.example/app/user/favorite/favorites")
                .params("type", "LIVE")
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取收藏的 3D 列表
     *
     * @param size    每页数量
     * @param current 当前页
     * @return 3D 列表
     */
    public static GetRequest<BaseResponse<ListDataBean<Live3dBean>>> live3dFavorites(int size, int current) {
        // Same endpoint; "LIVE_3D" pairs with Live3dBean.
        return OkGo.<BaseResponse<ListDataBean<Live3dBean>>>get("https://api-host.example/app/user/favorite/favorites")
                .params("type", "LIVE_3D")
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取收藏的头像专辑列表
     *
     * @param size    每页数量
     * @param current 当前页
     * @return 头像专辑列表
     */
    public static GetRequest<BaseResponse<ListDataBean<AvatarAlbumBean>>> albumFavorites(int size, int current) {
        // Same endpoint; "ALBUM" pairs with AvatarAlbumBean, the same bean avatarAlbumList
        // returns.
        return OkGo.<BaseResponse<ListDataBean<AvatarAlbumBean>>>get("https://api-host.example/app/user/favorite/favorites")
                .params("type", "ALBUM")
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取收藏的头像列表
     *
     * @param size    每页数量
     * @param current 当前页
     * @return 头像列表
     */
    public static GetRequest<BaseResponse<ListDataBean<AvatarBean>>> avatarFavorites(int size, int current) {
        // Same endpoint; "AVATAR" pairs with AvatarBean.
        return OkGo.<BaseResponse<ListDataBean<AvatarBean>>>get("https://api-host.example/app/user/favorite/favorites")
                .params("type", "AVATAR")
                .params("size", size)
                .params("current", current);
    }

    /**
     * 获取头像专辑列表
     *
     * @param userId     用户 ID
     * @param categoryId 分类 ID
     * @param tag        标签
     * @param keyword    搜索关键字
     * @param size       每页数量
     * @param current    当前页
     * @return list
     */
    public static GetRequest<BaseResponse<ListDataBean<AvatarAlbumBean>>> avatarAlbumList(String userId, String categoryId, String tag, String keyword, int size, int current) {
        // 标签非空时优先作为搜索关键字
        if (tag == null || tag.equals("")) {
            // A null or empty tag falls back to the keyword, so a non-empty tag always wins. With
            // tag "cat" and keyword "dog" the server sees keyword=cat. With tag "" it sees
            // keyword=dog. With both null, keyword is sent as null.
            tag = keyword;
        }
        // Only the merged value goes out, under "keyword". Unlike the wallpaper and live lists, no
        // "tag" parameter is ever sent here.
        return OkGo.<BaseResponse<ListDataBean<AvatarAlbumBean>>>get("https://api-host.example/app/avatar/album/list")
                .params("userId", userId)
                .params("categoryId", categoryId)
                .params("keyword", tag)
                .params("size", size)
                .params("current", current);
    }


    /**
     * 随机获取头像
     *
     * @param count 获取数量
     * @return 头像列表
     */
    public static GetRequest<BaseResponse<List<AvatarBean>>> avatarRand(int count) {
        // count is sent as given. Nothing here bounds it or rejects zero or negative values.
        return OkGo.<BaseResponse<List<AvatarBean>>>get("https://api-host.example/app/avatar/image/rand")
                .params("count", count);
    }


    /**
     * 获取头像详情
     *
     * @param id 头像ID
     * @return 头像详情
     */
    public static GetRequest<BaseResponse<AvatarImageDetailBean>> avatarDetail(String id) {
        return OkGo.<BaseResponse<AvatarImageDetailBean>>get("https://api-host.example/app/avatar/image/detail")
                .params("id", id);
    }

    /**
     * 获取头像专辑详情
     *
     * @param id 专辑ID
     * @return 头像专辑详情
     */
    public static GetRequest<BaseResponse<AvatarAlbumBean>> albumDetail(String id) {
        return OkGo.<BaseResponse<AvatarAlbumBean>>get("https://api-host.example/app/avatar/album/detail")
                .params("id", id);
    }


    /**
     * 登录
     *
     * @param unionId   唯一ID
     * @param nikeName  昵称
     * @param gender    性别
     * @param avatarUrl 头像
     * @return 数据
     */
    public static PostRequest<BaseResponse<ProfileBean>> login(String unionId, String nikeName, int gender, String avatarUrl) {
        // The server field is "nickName" even though the argument is spelled nikeName. gender is
        // sent as a decimal string.
        return OkGo.<BaseResponse<ProfileBean>>post("https://api-host.example/app/auth/appLogin")
                .params("unionId", unionId)
                .params("nickName", nikeName)
                .params("gender", gender)
                .params("avatarUrl", avatarUrl);
    }


    /**
     * 一键登录
     *
     * @param token 一键登录令牌
     * @return 用户信息
     */
    public static PostRequest<BaseResponse<ProfileBean>> mobileLogin(String token) {
        return OkGo.<BaseResponse<ProfileBean>>post("https://api-host.example/app/auth/verifyMobileLogin")
                .params("mobileToken", token);
    }

    /**
     * 设备登录
     *
     * @param deviceId 设备ID
     * @return 用户信息
     */
    public static PostRequest<BaseResponse<ProfileBean>> deviceLogin(String deviceId) {
        return OkGo.<BaseResponse<ProfileBean>>post("https://api-host.example/app/auth/deviceLogin")
                .params("deviceId", deviceId);
    }


    /**
     * 获取用户信息
     *
     * @param userId 用户ID
     * @return 用户信息
     */
    public static GetRequest<BaseResponse<UserBean>> getUserInfo(String userId) {
        return OkGo.<BaseResponse<UserBean>>get("https://api-host.example/app/user/userInfo")
                .params("userId", userId);
    }

    /**
     * APP 检测更新
     *
     * @param versionCode Version code
     * @return Version
     */
    public static GetRequest<BaseResponse<Version>> update(Integer versionCode) {
        // intValue() unboxes, so a null versionCode throws NullPointerException here and no
        // request is built.
        return OkGo.<BaseResponse<Version>>get("https://api-host.example/app/base/update")
                .params("versionCode", versionCode.intValue());
    }

    /**
     * 签到
     *
     * @return 签到数据
     */
    public static PostRequest<BaseResponse<SignIn>> sign() {
        // No parameters are sent. The call itself carries nothing that names the user.
        return OkGo.post("https://api-host.example/app/user/signIn/create");
    }


    /**
     * 商品列表
     *
     * @return 商品列表
     */
    public static GetRequest<BaseResponse<List<GoodsBean>>> goodsList() {
        // Returns a plain List, not the paged ListDataBean, so there are no size or current
        // parameters.
        return OkGo.get("https://api-host.example/app/mall/goods/list");
    }


    /**
     * 商品详情
     *
     * @param id 商品ID
     */
    public static GetRequest<BaseResponse<GoodsBean>> goodsDetail(String id) {
        return OkGo.<BaseResponse<GoodsBean>>get("https://api-host.example/app/mall/goods/detail")
                .params("id", id);
    }


    /**
     * 创建订单
     *
     * @param goodsId 商品ID
     * @param number  数量
     * @param account 账号
     * @param remark  备注
     * @return 订单信息
     */
    public static PostRequest<BaseResponse<OrderBean>> createOrder(String goodsId, Integer number, String account, String remark) {
        // number is unboxed while the chain is built, so a null number throws NullPointerException
        // instead of creating an order.
        return OkGo.<BaseResponse<OrderBean>>post("https://api-host.example/app/mall/order/create")
                .params("goodsId", goodsId)
                .params("number", number.intValue())
                .params("account", account)
                .params("remark", remark);
    }


    /**
     * 支付订单
     *
     * @param id 订单ID
     * @return 订单信息
     */
    public static PostRequest<BaseResponse<OrderBean>> payOrder(String id) {
        return OkGo.<BaseResponse<OrderBean>>post("https://api-host.example/app/mall/order/pay")
                .params("id", id);
    }


    /**
     * 订单列表
     *
     * @return 订单列表
     */
    public static GetRequest<BaseResponse<List<OrderBean>>> orderList() {
        // Plain List with no paging parameters, like goodsList.
        return OkGo.get("https://api-host.example/app/mall/order/list");
    }


    /**
     * 积分明细列表
     *
     * @return 积分明细列表
     */
    public static GetRequest<BaseResponse<List<IntegralBean>>> integralList() {
        // Plain List with no paging parameters.
        return OkGo.get("https://api-host.example/app/user/integral/list");
    }


    /**
     * 获取装扮列表
     *
     * @param size    每页数量
     * @param current 分页当前页
     * @return List
     */
    public static GetRequest<BaseResponse<ListDataBean<JournalBean>>> journalList(int size, int current) {
        return OkGo.<BaseResponse<ListDataBean<JournalBean>>>get("https://api-host.example/app/prettify/journal/list")
                .params("size", size)
                .params("current", current);
    }


    /**
     * 上传文件
     *
     * @param folder 文件夹
     * @param file   文件
     * @return url
     */
    public static PostRequest<BaseResponse<String>> upload(String folder, File file) {
        // Passing a File to params makes OkGo send a multipart form, with the file as a part
        // beside the folder field.
        return OkGo.<BaseResponse<String>>post("https://api-host.example/app/base/upload")
                .params("folder", folder)
                .params("file", file);
    }


    /**
     * 更新用户信息
     *
     * @param avatar   头像
     * @param userName 用户名
     * @param synopsis 签名
     * @return 用户信息
     */
    public static PostRequest<BaseResponse<UserBean>> updateUserInfo(String avatar, String userName, String synopsis) {
        // All three fields are sent on every call, including any that are null.
        return OkGo.<BaseResponse<UserBean>>post("https://api-host.example/app/user/update")
                .params("avatar", avatar)
                .params("userName", userName)
                .params("synopsis", synopsis);
    }


    /**
     * 关注或取消关注
     *
     * @param target 目标用户ID
     * @return true or false
     */
    public static PostRequest<BaseResponse<Boolean>> follow(String target) {
        // Per its doc, one call either follows or unfollows, so repeating it undoes the previous
        // call.
        return OkGo.<BaseResponse<Boolean>>post("https://api-host.example/app/user/follow/handle")
                .params("targetId", target);
    }


    /**
     * 检查是否已关注
     *
     * @param target 目标用户ID
     * @return true or false
     */
    public static GetRequest<BaseResponse<Boolean>> checkFollow(String target) {
        // Read-only counterpart of follow, with the same "targetId" parameter.
        return OkGo.<BaseResponse<Boolean>>get("https://api-host.example/app/user/follow/check")
                .params("targetId", target);
    }


    /**
     * 关注人、粉丝列表
     *
     * @param userId  用户ID
     * @param type    类型
     * @param size    每页数量
     * @param current 分页当前页数
     * @return 列表
     */
    public static GetRequest<BaseResponse<ListDataBean<cn.norterex.tinkframe.module.user.bean.UserBean>>> followers(String userId, String type, Integer size, Integer current) {
        // The user module's UserBean is written out in full because the profile UserBean imported
        // above has the same simple name. size and current are unboxed with intValue(), so a null
        // for either throws NullPointerException before the request is returned.
        return OkGo.<BaseResponse<ListDataBean<cn.norterex.tinkframe.module.user.bean.UserBean>>>get("https://api-host.example/app/user/follow/followers")
                .params("userId", userId)
                .params("type", type)
                .params("size", size.intValue())
                .params("current", current.intValue());
    }


    /**
     * 添加浏览记录
     *
     * @param userId ： 访问用户ID
     * @param type   ： WALLPAPER、 LIVE 、 LIVE_3D、 AVATAR、 ALBUM
     * @param target ： 目标ID
     */
    public static PostRequest<BaseResponse<String>> addViewRecord(String userId, String type, String target) {
        // Unlike favorite and follow, this call sends the viewing user's id explicitly alongside
        // the target.
        return OkGo.<BaseResponse<String>>post("https://api-host.example/app/user/viewRecord/add")
                .params("userId", userId)
                .params("type", type)
                .params("targetId", target);
    }
}
