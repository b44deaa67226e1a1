/*
 * Builds a settings-style row by inflating easy_item_view into this LinearLayout and driving its
 * left icon, main text, right text, right arrow, red dot and bottom divider. The XML constructors
 * first copy styled attributes into the fields through setAttrs, then initView inflates the
 * layout, looks up the child views and pushes those field values into them. The one-argument
 * constructor skips setAttrs, so the field defaults apply. The public setters change a child view
 * directly after construction.
 */
package com.oblator.kavvo.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

public class EasyItemView extends LinearLayout {
    private ImageView imgView;
    private ImageView imgArrow;
    private TextView tvContent;
    private TextView tvRightContent;
    private ImageView imgRedPoint;
    private TextView line;

    /**
     * These flags are read only while the row is built; later visibility calls go straight to the
     * child views and do not update them.
     */
    private boolean showLeftIcon = true;
    private boolean showBottomLine = true;
    private boolean showRightArrow = true;
    private boolean showRightRedPoint = false;

    /**
     * This is -1 with the one-argument constructor and 0 when the XML attribute is missing;
     * setLeftImageSrc ignores both and leaves the image view unchanged.
     */
    private int leftIconRes = -1;
    private String contentStr = "";
    private int contentColor = Color.BLACK;

    private Context mContext;


    public EasyItemView(Context context) {
        super(context);
        mContext = context;
        initView(mContext);
    }

    /**
     * 读取显示参数
     *
     * @param context
     * @param attrs
     */
    private void setAttrs(Context context, AttributeSet attrs) {
        //实例化TypeArray
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.easyItem);
        //获取attr文件中attr属性值
        showLeftIcon = ta.getBoolean(4, true);
        // The raw indices must match each attribute's position in R.styleable.easyItem, or the
        // values land in the wrong fields.
        showBottomLine = ta.getBoolean(3, true);
        showRightArrow = ta.getBoolean(5, true);
        showRightRedPoint = ta.getBoolean(6, false);

        // getString returns null when the text attribute is absent, and that null is passed on to
        // setText in initView.
        contentStr = ta.getString(1);
        leftIconRes = ta.getResourceId(2, 0);
        contentColor = ta.getColor(0, Color.BLACK);

        //回收ta对象
        ta.recycle();
    }


    /**
     * 初始化小部件
     *
     * @param context
     */
    private void initView(final Context context) {

        // Passing attachToRoot true makes this LinearLayout the parent of the inflated children,
        // so the findViewById lookups below search them; the lookups must come before the setter
        // calls.
        LayoutInflater.from(context).inflate(R.layout.easy_item_view, this, true);
        imgView = (ImageView) findViewById(R.id.imgView);
        imgArrow = (ImageView) findViewById(R.id.imgArrow);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvRightContent = (TextView) findViewById(R.id.tvRightContent);
        imgRedPoint = (ImageView) findViewById(R.id.imgRedPoint);
        line = (TextView) findViewById(R.id.line);


        // For XML construction setAttrs has already filled the fields, so this block is what
        // applies the XML values to the child views.
        setLeftImageSrc(leftIconRes);
        setContentStr(contentStr);
        setContentStrColor(contentColor);
        isShowRightRedPoint(showRightRedPoint);
        isShowBottomLine(showBottomLine);
        isShowLeftImage(showLeftIcon);
        isShowRightArrow(showRightArrow);
    }


    /**
     * 是否显示底部横线
     *
     * @param flag
     */
    public void isShowBottomLine(boolean flag) {
        // GONE rather than INVISIBLE, so a hidden child also gives up its space in the row; the
        // other isShow methods behave the same way.
        line.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示最左边的图片
     *
     * @param flag
     */
    public void isShowLeftImage(boolean flag) {
        imgView.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示最右边有向右的箭头
     *
     * @param flag
     */
    public void isShowRightArrow(boolean flag) {
        imgArrow.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示最右边的小红点
     *
     * @param flag
     */
    public void isShowRightRedPoint(boolean flag) {
        imgRedPoint.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置内容
     *
     * @param contentStr
     */
    public void setContentStr(String contentStr) {
        this.tvContent.setText(contentStr);
    }

    /**
     * 设置内容的文字颜色
     *
     * @param color
     */
    public void setContentStrColor(int color) {
        // A color of 0 leaves the current text color in place; since getColor defaults to black,
        // this happens only when 0 is passed or set explicitly.
        if (color != 0) {
            this.tvContent.setTextColor(color);
        }
    }

    /**
     * 设置最左边的图片
     *
     * @param resId
     */
    public void setLeftImageSrc(int resId) {
        // The check reads the showLeftIcon flag from XML, not the current visibility, so for a row
        // built with the icon hidden this call does nothing even after isShowLeftImage(true).
        if (showLeftIcon && resId > 0) {
            this.imgView.setImageResource(resId);
        }
    }

    /**
     * 设置右边的文字
     *
     * @param contentStr
     */
    public void setRightContentStr(String contentStr) {
        this.tvRightContent.setText(contentStr);
    }


    public EasyItemView(Context context, final AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // Attributes must be read before initView, which copies the fields into the child views.
        setAttrs(context, attrs);
        initView(mContext);

    }

    @SuppressLint("ResourceType")
    public EasyItemView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        setAttrs(context, attrs);
        initView(mContext);

    }
}
