/*
 * Reads the device's address book through the contacts provider and turns each phone-number row
 * into a Contact for the caller. One query fetches both phone and email rows, sorted by the
 * provider's primary sort key. The loop walks those rows once and keeps only the phone rows. A
 * caller-supplied map of numbers lets earlier choices come back already marked as checked.
 */
package com.oblator.kavvo.hyUtils

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.telephony.TelephonyManager
import com.oblator.kavvo.ui.bean.Contact

object PhonePeopleUtil {
    /**
     * 获取当前设备中的联系人
     *
     * @param context 上下文对象
     * @param mSelectContacts 已选中的联系人，key 为 phoneNumber，命中的联系人会被标记为选中
     * @return 返回当前设备联系人列表
     */
    @SuppressLint("Range")
    @JvmStatic
    fun fetchContacts(context: Context, mSelectContacts: HashMap<String, Contact>?): MutableList<Contact> {
        val contacts: MutableList<Contact> = ArrayList()
        val manager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val country: String = manager.networkCountryIso.toUpperCase()
        val countryNamePairs = arrayOf(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.PHOTO_URI,
            ContactsContract.Data.STARRED,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            CommonDataKinds.Phone.NUMBER,
            CommonDataKinds.Phone.TYPE
        )

        // 筛选
        val email: String = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        val phone: String = CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        // The two placeholders are bound in order to selectionArgs, so both email and phone rows
        // match, but only for contacts that have at least one phone number.
        val selection = ContactsContract.Data.MIMETYPE + " in (?, ?) AND " + CommonDataKinds.Phone.HAS_PHONE_NUMBER + " = '1'"
        val selectionArgs = arrayOf(email, phone)
        val orderBy: String = ContactsContract.Contacts.SORT_KEY_PRIMARY

        // 获取数据
        val uri: Uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) ContactsContract.CommonDataKinds.Contactables.CONTENT_URI else ContactsContract.Data.CONTENT_URI
        val cr = context.contentResolver
        val cursor: Cursor? = cr.query(uri, countryNamePairs, selection, selectionArgs, orderBy)

        // 字段
        val MIMETYPE: Int = cursor!!.getColumnIndex(ContactsContract.Data.MIMETYPE)
        val CONTACT_ID: Int = cursor!!.getColumnIndex(ContactsContract.Data.CONTACT_ID)
        val DISPLAY_NAME: Int = cursor!!.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
        val NUMBER: Int = cursor!!.getColumnIndex(CommonDataKinds.Phone.NUMBER)
        val PHOTO_URI: Int = cursor!!.getColumnIndex(ContactsContract.Data.PHOTO_URI)
        val TYPE: Int = cursor!!.getColumnIndex(CommonDataKinds.Phone.TYPE)
        val ACCOUNT_TYPE: Int = cursor!!.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE)

        // 存入一个列表
        while (cursor!!.moveToNext()) {
            val contactId: Int = cursor!!.getInt(CONTACT_ID)
            val photoUri: String? = cursor!!.getString(PHOTO_URI)
            val name: String? = cursor!!.getString(DISPLAY_NAME)
            val account: String? = cursor!!.getString(ACCOUNT_TYPE)
            val type: Int = cursor!!.getInt(TYPE)
            val number: String? = cursor!!.getString(NUMBER)
            val mimeTypeValue = cursor!!.getString(MIMETYPE)
            // Email rows pass the query but are dropped here. A contact with two numbers therefore
            // yields two Contact entries with the same id.
            if (phone == mimeTypeValue) {
                try {
                    val contact = Contact()
                    contact.id = contactId
                    contact.name = name
                    // Spaces are stripped, so "138 0013 8000" becomes "13800138000", and that form
                    // is the key looked up in mSelectContacts. A null number throws at !!, and the
                    // empty catch skips only that row.
                    contact.number = number!!.replace(" ","")
                    if(mSelectContacts != null && mSelectContacts.size > 0 && mSelectContacts.get(contact.number) != null){
                        contact.check = true
                    }
                    contacts.add(contact)
                }catch (e:Exception){

                }

            }
        }

        // 关闭指针
        cursor.close()
        // The list keeps the query's sort order and may be empty if no phone rows were found.
        return contacts
    }
}
