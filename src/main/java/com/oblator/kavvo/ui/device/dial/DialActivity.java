/*
 * Hosts the dial settings screen, a tab layout over a pager with three pages: market, custom
 * picture and local dials. onCreate binds the layout, registers for EventBus ActionMsg events and
 * then builds the pager. That order lets a sticky battery event be stored before the custom
 * fragment is created with it. The back icon and the hardware back key both go first to the custom
 * fragment when its page is showing, and close the activity only if that fragment does not consume
 * them.
 */
package com.oblator.kavvo.ui.device.dial;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityDialBinding;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 表盘设置
 */
public class DialActivity extends BaseActivity implements View.OnClickListener {
    private ActivityDialBinding binding;
    /**
     * Tab titles in the same order as fragmentCardList; the adapter's getPageTitle reads them by
     * page position.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Battery level taken from a code 600 ActionMsg; it is 0 until such an event arrives, and only
     * the value present when initViewpager runs reaches DialCustomFragment.
     */
    private int kavvoDateBattery = 0;

    /**
     * Pages in pager order; index 1 must stay the DialCustomFragment because both back handlers
     * cast that entry.
     */
    List<Fragment> fragmentCardList = new ArrayList<>();

    FragmentViewPagerAdapter mainPagerAdapter = null;

    private void initData() {
        // Registering delivers any sticky ActionMsg at once on the main thread, which is why
        // onCreate calls this before initViewpager.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);

    }

    private void initViewpager() {
        DialMarketFragment dialMarketFragment = DialMarketFragment.newInstance();
        // Gets the battery value as it stands now; later 600 events update only the field, not
        // this fragment.
        DialCustomFragment dialCustomFragment = DialCustomFragment.newInstance(kavvoDateBattery);
        DialMyFragment dialMyFragment = DialMyFragment.newInstance();

        fragmentCardList.add(dialMarketFragment);
        fragmentCardList.add(dialCustomFragment);
        fragmentCardList.add(dialMyFragment);
        titles.add(getResources().getString(R.string.dial_market));
        titles.add(getResources().getString(R.string.dial_picture));
        titles.add(getResources().getString(R.string.dial_local));

        mainPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), fragmentCardList);
        binding.viewpager.setAdapter(mainPagerAdapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.viewpager.setNoScroll(false);
        // With three pages, a limit of 3 keeps every page alive while swiping instead of
        // recreating its neighbours.
        binding.viewpager.setOffscreenPageLimit(3);
        // Tabs take their labels from getPageTitle, so titles must be filled before this call.
        binding.tablayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Only the custom page at index 1 gets a chance to consume back; the other pages close
            // straight away.
            if (binding.viewpager.getCurrentItem() == 1) {
                boolean isBack = ((DialCustomFragment) fragmentCardList.get(1)).onKeyDown(KeyEvent.KEYCODE_BACK);
                //如果处理了返回事件,就不会返回了
                if (!isBack) {
                    finish();
                }

            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HyLog.e("DialActivity onCreate");
        setStatusColor(R.color.white);
        binding = ActivityDialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initViewpager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a message posted before this activity registered is still delivered when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg message) {
        HyLog.e("onGetMessage ActionMsg " +message.getCode());
        int code = message.getCode();
        // Code 101 closes the screen, code 600 carries the battery level in its keyEvent field,
        // and other codes are ignored.
        switch (code) {
            case 101:
                finish();
                break;

            case 600://得到电量
                kavvoDateBattery = message.getKeyEvent();
                return;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Same rule as the back icon in onClick: true stops the key here, otherwise the
                // default handling runs.
                if (binding.viewpager.getCurrentItem() == 1) {
                    boolean isBack = ((DialCustomFragment) fragmentCardList.get(1)).onKeyDown(keyCode);
                    //如果处理了返回事件,就不会返回了
                    if (isBack) {
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }




    /**
     * 自定义适配器
     */
    public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
        private List<MainFragmentTag> tagList = new ArrayList<>();
        private List<Fragment> fragmentList;
        private FragmentManager mFragmentManager;

        /**
         * getItem returns these same prebuilt fragment instances rather than creating new ones,
         * and titles come from the activity's titles list.
         */
        public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.mFragmentManager = fm;
            this.fragmentList = fragmentList;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            if (null == fragmentList) {
                return 0;
            }
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Pairs an int data type with a fragment tag string; the values are fixed at construction
     * because the setters are private.
     */
    public class MainFragmentTag {
        private int dataType;
        private String fragmentTag;

        public MainFragmentTag(int dataType, String fragmentTag) {
            this.setDataType(dataType);
            this.setFragmentTag(fragmentTag);
        }

        private void setDataType(int dataType) {
            this.dataType = dataType;
        }

        private void setFragmentTag(String fragmentTag) {
            this.fragmentTag = fragmentTag;
        }

        public int getDataType() {
            return dataType;
        }

        public String getFragmentTag() {
            return fragmentTag;
        }
    }
}
