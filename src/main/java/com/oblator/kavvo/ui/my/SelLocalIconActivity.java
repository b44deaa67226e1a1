/*
 * Shows two five-column grids of bundled avatar drawables and lets the user pick one as their
 * portrait. onCreate inflates the view binding first. initData then sizes the cells from the
 * screen width, copies each drawable array into the list its adapter shows, and adds a click
 * listener to each grid, while initView hooks up the back button. A tap maps the clicked position
 * back into the same array, writes that drawable to a file, stores the file path on the logged-in
 * user and closes the screen.
 */
package com.oblator.kavvo.ui.my;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivitySelLocalIconBinding;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.FileUtils;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelLocalIconActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySelLocalIconBinding binding;

    /**
     * Screen width in pixels, read in initData; itemWidth, the square cell size, is derived from
     * it.
     */
    private int screenWidth = 0;
    private int itemWidth = 0;
    /**
     * Serves both as the grid span count and as the divisor for the cell width, so changing it
     * changes the column count and the icon size together.
     */
    private int itemCount = 5;

    private BaseRecyclerAdapter<Integer> manAdapter;
    /**
     * Filled from manIconArray in array order, which is what lets the click handler index the
     * array with the adapter position.
     */
    private List<Integer> manIconList = new ArrayList<>();
    private int[] manIconArray = {
            R.drawable.icon_man_old_01,
            R.drawable.icon_man_old_02,
            R.drawable.icon_man_old_03,
            R.drawable.icon_man_old_04,
            R.drawable.icon_man_old_05,
            R.drawable.icon_man_mid_06,
            R.drawable.icon_man_mid_07,
            R.drawable.icon_man_mid_08,
            R.drawable.icon_man_mid_09,
            R.drawable.icon_man_mid_10,
            R.drawable.icon_man_youth_11,
            R.drawable.icon_man_youth_12,
            R.drawable.icon_man_youth_13,
            R.drawable.icon_man_youth_14,
            R.drawable.icon_man_youth_15,
    };

    private BaseRecyclerAdapter<Integer> woManAdapter;
    private List<Integer> woManIconList = new ArrayList<>();
    private int[] woManIconArray = {
            R.drawable.icon_woman_old_01,
            R.drawable.icon_woman_old_02,
            R.drawable.icon_woman_old_03,
            R.drawable.icon_woman_old_04,
            R.drawable.icon_woman_old_05,
            R.drawable.icon_woman_mid_06,
            R.drawable.icon_woman_mid_07,
            R.drawable.icon_woman_mid_08,
            R.drawable.icon_woman_mid_09,
            R.drawable.icon_woman_mid_10,
            R.drawable.icon_woman_youth_11,
            R.drawable.icon_woman_youth_12,
            R.drawable.icon_woman_youth_13,
            R.drawable.icon_woman_youth_14,
            R.drawable.icon_woman_youth_15,
    };

    protected void initData() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // Subtracts 45dp of horizontal spacing and splits the rest across the columns; for
        // example, a 1080px screen where 45dp comes to 135px gives (1080 - 135) / 5 = 189px per
        // cell.
        itemWidth = (screenWidth - DrawUtil.dp2px(this, 26 + 8 + 11)) / itemCount;

        for (int i = 0; i < manIconArray.length; i++) {
            manIconList.add(manIconArray[i]);
        }

        manAdapter = new BaseRecyclerAdapter<Integer>(this, R.layout.item_local_icon, manIconList) {
            @Override
            public void convert(BaseViewHolder holder, Integer itemData, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
                // The cast needs iv_icon in item_local_icon to sit inside a RelativeLayout; each
                // bound icon is forced to an itemWidth by itemWidth square.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)icon.getLayoutParams();
                lp.width = itemWidth;
                lp.height = itemWidth;
                icon.setLayoutParams(lp);
                icon.setImageResource(itemData);
            }
        };

        binding.rvMan.setLayoutManager(new GridLayoutManager(this, itemCount));
        binding.rvMan.setAdapter(manAdapter);

        manAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                // pos indexes the array directly because manIconList holds the same entries in the
                // same order.
                updaUserIcon(manIconArray[pos]);
            }
        });


        for (int i = 0; i < woManIconArray.length; i++) {
            woManIconList.add(woManIconArray[i]);
        }

        // Binds cells exactly as the men's grid does, over the women's list.
        woManAdapter = new BaseRecyclerAdapter<Integer>(this, R.layout.item_local_icon, woManIconList) {
            @Override
            public void convert(BaseViewHolder holder, Integer itemData, int position) {
                ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)icon.getLayoutParams();
                lp.width = itemWidth;
                lp.height = itemWidth;
                icon.setLayoutParams(lp);
                icon.setImageResource(itemData);
            }
        };

        binding.rvWoman.setLayoutManager(new GridLayoutManager(this, itemCount));
        binding.rvWoman.setAdapter(woManAdapter);

        woManAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                updaUserIcon(woManIconArray[pos]);
            }
        });
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
    }

    /**
     * Turns the chosen drawable into a file named userIcon.png and points the logged-in user's
     * portrait at its path. If the conversion returns null, nothing changes and the screen stays
     * open, so the user can pick again.
     */
    private void updaUserIcon(int resId) {
        File iconFile = FileUtils.drawableToFile(this, resId, "userIcon.png");
        if (null != iconFile) {
            HyUserUtils.getLoginUser().setUser_portrait_url(iconFile.getPath());
            HyJumpUtil.CurrentJump = 804;
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);

        // The binding has to exist before initData and initView run, since both reach their views
        // through it.
        binding = ActivitySelLocalIconBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
        initView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
