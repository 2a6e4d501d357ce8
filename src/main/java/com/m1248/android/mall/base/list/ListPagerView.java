package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;

import rx.Observable;

/**
 * Contract the presenter drives: it supplies the request, the cache key and expiry, and the
 * parsing and conversion of responses.
 */
public interface ListPagerView<
        RESULT extends IPagerResult,
        RESP extends GetBaseListResultResponse<RESULT>> extends BaseView {

    /**
     * Returns the stream for one page. The presenter passes getPageSize(), and the result for page
     * 1 may be written to the cache.
     */
    Observable<RESP> requestPage(ApiService service, int page, int pageSize);

    /***
     * 加载成功后执行回调
     * @param pageIndex 页索引
     * @param data 结果对象
     * @param fromCache true:来之于缓存,false:来自服务器请求.
     */
    void onLoadSuccess(int pageIndex,IPagerResult data,boolean fromCache);

    /***
     * 加载失败后执行
     * @param message 提示消息
     * @param code 错误码
     * @param pageIndex 页索引
     * @param fromCache 是否来自缓存 true:来自缓存, false:来自服务器请求
     */
    void onLoadError(String message,int code,int pageIndex,boolean fromCache);

    /***
     * 获取空白视图显示的文本
     */
    String getEmptyText();

    /***
     * 获取缓存Key
     * @return 为空则不执行缓存
     */
    String getEmptyMessage();

    /***
     * 获取缓存过期时间
     */
    long getCacheExpiry();

    /***
     * 第一页页索引值
     */
    int getFirstPageIndex();

    /**
     * 将Response外层数据转换为IPagerResult
     */
    IPagerResult toPagerResult(RESP resp);

    /***
     * 解析缓存数据
     * @param data 格式化的JSON字符串
     * @return 转换为 RESP 对象
     */
    RESP parseResponse(String data);

    /***
     * 是否开启缓存
     * @return true:将支持缓存
     */
    boolean isCacheable();

    /***
     * 每页数据量
     */
    int getPageSize();

}
