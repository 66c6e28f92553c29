/*
 * Gson fills dataList from the JSON's "dataList" array; a missing array leaves it null.
 */
package cn.jaldera.vod.bean;

import java.util.List;

/**
 * The API server's banner list, the home list's banner row.
 */
public class BannerBean {
    private List<VodBean> dataList;

    public List<VodBean> getDataList() {
        return dataList;
    }
}
