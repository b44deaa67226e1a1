/*
 * Limits an EditText to maxLen bytes as encoded in GB2312. On each change it re-measures the whole
 * text. When the text is too long, it shows a hint toast, truncates to the byte limit without
 * keeping half a character, and restores the cursor, clamped to the new length.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.oblator.kavvo.R;

import java.io.UnsupportedEncodingException;

/***
 * 控制输入框输入字数，多了不让输入
 */
public class MyWatcherText implements TextWatcher {

    private Context mContext;
    private int maxLen = 0;
    private EditText editText = null;

    public MyWatcherText(Context mContext, int maxLen, EditText editText) {
        this.mContext = mContext;
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable editable = editText.getText();
            // Counts bytes rather than characters, so a maxLen of 30 allows 30 ASCII letters but
            // only 15 Chinese characters.
            int len = editText.getText().toString().getBytes("gb2312").length;
            if (len > maxLen) {
                ToastUtil.showToast(mContext.getString(R.string.intput_str_limit_hint));
                int selEndIndex = Selection.getSelectionEnd(editable);
                String newStr = gbToString(subBytes(editable.toString().getBytes("gb2312"), 0, maxLen));
                String lastStr = String.valueOf(newStr.charAt(newStr.length() - 1));

                // Truncation can split a two-byte character, which decodes to a replacement
                // character that differs from the original at that index. E.g. 29 letters plus one
                // Chinese character is 31 bytes; cut to 30, the half character is dropped and 29
                // letters remain.
                if (!lastStr.equals(String.valueOf(editable.toString().charAt(newStr.length() - 1)))) {
                    newStr = newStr.substring(0, newStr.length() - 1);
                    // setText fires this watcher again, but the new text is within the limit, so
                    // the second pass changes nothing.
                    editText.setText(newStr);
                } else {
                    editText.setText(newStr);
                }

                editable = editText.getText();
                //新字符串的长度
                int newLen = editText.getText().length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        return bs;
    }

    private String gbToString(byte[] gbBytes) {
        String str = null;
        try {
            str = new String(gbBytes, "gb2312");
        } catch (UnsupportedEncodingException e) {
        }
        return str;
    }
}
