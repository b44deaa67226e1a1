/*
 * Lets the user reorder home-screen data cards by dragging them in a vertical list, and saves the
 * new order to shared preferences. onCreate inflates the view binding and wires the back button,
 * then initData loads the stored EditItem list, falls back to a default set when nothing is
 * stored, and appends device- or feature-dependent entries. The list is then handed to a draggable
 * adapter. The drag listener reads that same list object and writes it back to preferences when a
 * drag ends at a new index.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.databinding.ActivityEditItemBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.home.model.EditItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EditItemActivity extends BaseActivity implements View.OnClickListener {
    private ActivityEditItemBinding binding;
    private List<EditItem> editItemList;

    /**
     * Adapter index recorded when a drag begins, compared with the end index in onItemDragEnd.
     */
    private int dragStart;
    /**
     * Orders items ascending by their stored position, e.g. positions 2 and 5 compare as -1.
     */
    Comparator<EditItem> comparator = new Comparator<EditItem>() {
        @Override
        public int compare(EditItem o1, EditItem o2) {
            return o1.getPosition() < o2.getPosition() ? -1 : 1;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView runs after the binding is assigned because it reads binding.ivBack.
        initView();
        initData();
    }

    private void initData() {
        SharePreferencesUtil spUtil = SharePreferencesUtil.getSharedPreferences(EditItemActivity.this);
        editItemList = spUtil.getEditItemList();
        // A null or empty stored list is replaced by five fixed default entries; otherwise the
        // stored entries are kept as loaded.
        if (editItemList == null || editItemList.size() <= 0) {
            HyLog.e("editItemList null");
            if (editItemList == null) {
                editItemList = new ArrayList<>();
            }
            editItemList.add(new EditItem(1, 0, 1, 1));
            editItemList.add(new EditItem(3, 1, 1, 1));
            editItemList.add(new EditItem(7, 3, 1, 1));
            editItemList.add(new EditItem(6, 5, 1, 1));
            editItemList.add(new EditItem(4, 2, 1, 1));
        } else {
            // In a stored list, every type-5 entry has its flag reset to 0 on each load.
            for (int i = 0; i < editItemList.size(); i++) {
                if (editItemList.get(i).getType() == 5) {
                    editItemList.get(i).setFlag(0);
                }
            }
        }
        boolean hasPressureItem = false;
        boolean isHasmoodItem = false;
        // On UTE or MOY devices, a missing type-8 entry triggers the extras: type 8 always, type 9
        // only on UTE, and type 10 when the physiological period feature is supported. Adding type
        // 10 here sets isHasmoodItem so the later check does not add it again.
        if (Productor.isUTEDevice() || Productor.isMOYDevice()) {
            for (int i = 0; i < editItemList.size(); i++) {
                if (editItemList.get(i).getType() == 8) {
                    hasPressureItem = true;
                    break;
                }
            }
            if (!hasPressureItem) {
                editItemList.add(new EditItem(8, 6, 1, 1));
                if (Productor.isUTEDevice()) {
                    editItemList.add(new EditItem(9, 7, 1, 1));
                }
                if (Utils.isSupportPhysiologicalPeriod()) {
                    editItemList.add(new EditItem(10, 8, 1, 1));
                    isHasmoodItem = true;
                }
            }
        }
        // Searches for an existing type-10 entry, stopping early once one has been found or was
        // added above.
        for (int i = 0; i < editItemList.size() && !isHasmoodItem; i++) {
            if (editItemList.get(i).getType() == 10) {
                isHasmoodItem = true;
            }
        }
        // Type 10 is added here only for a user who is not logged in, when the feature is
        // supported and no type-10 entry exists yet.
        if (!HyUserUtils.isLogin() && Utils.isSupportPhysiologicalPeriod() && !isHasmoodItem) {
            editItemList.add(new EditItem(10, 8, 1, 1));
        }

        // The adapter is built on editItemList itself, the same object the drag listener reads and
        // saves.
        EditAdapter itemAdapter = new EditAdapter(R.layout.item_edit_card, editItemList);
        binding.rvEdit.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvEdit.setAdapter(itemAdapter);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(itemAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // Drags start from the R.id.ll_edit view inside each row.
        itemAdapter.enableDragItem(mItemTouchHelper, R.id.ll_edit);
        mItemTouchHelper.attachToRecyclerView(binding.rvEdit);
        itemAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                HyLog.e("onItemDragStart " + pos);
                dragStart = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                HyLog.e("onItemDragMoving " + from);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                HyLog.e("onItemDragEnd " + pos);
                // Nothing is saved when the item is dropped at its starting index. Otherwise only
                // the entries now at the start and end indexes get their position set to that
                // index. For a drag from 0 to 3, the entry at index 0 gets position 0 and the
                // entry at index 3 gets 3. The whole list is then saved.
                if (dragStart != pos) {
                    editItemList.get(dragStart).setPosition(dragStart);
                    editItemList.get(pos).setPosition(pos);
                    SharePreferencesUtil.getSharedPreferences(EditItemActivity.this).setEditItemList(editItemList);
                }

                HyLog.e("editItemList : " + editItemList.toString());

            }
        });

    }


    private void initView() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view with a case here, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        HyLog.e("onPause");
        // Writes 803 to the static HyJumpUtil.CurrentJump field each time this screen pauses.
        HyJumpUtil.CurrentJump = 803;
    }

    /**
     * Inner class, so convert can call the activity's getResources for label strings.
     */
    class EditAdapter extends BaseItemDraggableAdapter<EditItem, BaseViewHolder> {


        public EditAdapter(int layoutResId, List<EditItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EditItem item) {
            // Sets the row label from the item type. A type with no case, such as 2, leaves
            // tv_item unchanged.
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.step));
                    break;
                case 3:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.heart_rate));
                    break;
                case 4:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.sleep));
                    break;
                case 5:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.blood_pressure));
                    break;
                case 6:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.blood_oxygen));
                    break;
                case 7:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.calories));
                    break;
                case 8:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.pressure));
                    break;
                case 9:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.mood));
                    break;
                case 10:
                    helper.setText(R.id.tv_item, getResources().getString(R.string.cycle_calendar));
                    break;
            }
        }
    }
}
