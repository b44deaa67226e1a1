/*
 * Plain holder for one banner slide, filled either with an image URL or with a drawable resource
 * ID, plus a title and a view type. getBannerData builds a fixed sample list of seven
 * drawable-only slides.
 */
package com.oblator.kavvo.ui.bean;

import com.oblator.kavvo.R;

import java.util.ArrayList;
import java.util.List;

public class BannerDataBean {
    public String imageUrl;
    public Integer imageRes;//drawable资源ID
    public String title;
    public int viewType;//模拟 多布局

    /**
     * Leaves imageRes null, so a slide built here carries only the URL.
     */
    public BannerDataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
    /**
     * Leaves imageUrl null; an int such as an R.drawable constant is boxed and picks this
     * overload.
     */
    public BannerDataBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Builds a fresh list on every call with seven slides, each with a null title and view type 1.
     */
    public static List<BannerDataBean> getBannerData() {
        List<BannerDataBean> bannerBeans = new ArrayList<>();
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_urban, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_oyster_mini, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_hop_mini, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_date, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_macarom, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_captain_one, null, 1));
        bannerBeans.add(new BannerDataBean(R.drawable.img_banner_hop, null, 1));
        return bannerBeans;
    }
}
