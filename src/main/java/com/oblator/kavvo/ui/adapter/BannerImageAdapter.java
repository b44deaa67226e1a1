/*
 * Banner adapter that shows each BannerDataBean as a full-size ImageView filled from a drawable
 * resource id. updateData replaces the contents of the list held by the BannerAdapter base and
 * redraws every page.
 */
package com.oblator.kavvo.ui.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblator.kavvo.ui.bean.BannerDataBean;
import com.oblator.kavvo.ui.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerDataBean, ImageHolder> {
    public BannerImageAdapter(List<BannerDataBean> mDatas) {
        super(mDatas);
    }

    //更新数据
    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<BannerDataBean> data) {
        //重新给mDatas赋值，并刷新
        mDatas.clear();
        // If data is the same list object as mDatas, the clear above has already emptied it, so
        // the banner ends up with no items.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        holder.imageView.setImageResource(data.imageRes);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_INSIDE shrinks large images to fit the page but never enlarges small ones.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return new ImageHolder(imageView);
    }
}
