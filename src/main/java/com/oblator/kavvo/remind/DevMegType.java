/*
 * Maps each app-side notification category to the numeric message type that the connected watch
 * family expects. Callers pass one of the TYPE_ constants to getDevMsgType, which checks the
 * device family through Productor and returns that family's code, or -1 when nothing matches.
 */
package com.oblator.kavvo.remind;

import com.oblator.kavvo.device.Productor;

public class DevMegType {
    /**
     * App-side category IDs from 1 through 16. They are the inputs to getDevMsgType, not the
     * values sent to a device.
     */
    public static final int TYPE_QQ =1;//QQ
    public static final int TYPE_WECHAT =2;// 微信
    public static final int TYPE_GMAIL =3;
    public static final int TYPE_FACEBOOK =4;
    public static final int TYPE_TWITTER =5;
    public static final int TYPE_WHATSAPP =6;
    public static final int TYPE_LINE =7;
    public static final int TYPE_SKYPE =8;
    public static final int TYPE_INSTAGRAM =9;
    public static final int TYPE_SMS =10;
    public static final int TYPE_LINKEDIN =11;
    public static final int TYPE_SNAPCHAT =12;
    public static final int TYPE_KAKAO_TALK =13;
    public static final int TYPE_VIBER =14;
    public static final int TYPE_TELEGRAM =15;
    public static final int TYPE_OTHERS =16;//APP Message


    /**
     * 获取app消息通知类型
     */
    public static int getDevMsgType(int notifyType){

        // Device families are tested in the order UTE, MOY, wrist, and only the first true check
        // picks the table. So one category gives a different code per family: TYPE_WHATSAPP (6)
        // yields 7 on UTE, 4 on MOY and 12 on wrist.
        if(Productor.isUTEDevice()){
            switch (notifyType){
                case DevMegType.TYPE_QQ:
                    return 1;
                case DevMegType.TYPE_WECHAT:
                    return 2;
                case DevMegType.TYPE_GMAIL:
                    return 19;
                case DevMegType.TYPE_FACEBOOK:
                    return 5;
                case DevMegType.TYPE_TWITTER:
                    return 6;
                case DevMegType.TYPE_WHATSAPP:
                    return 7;
                case DevMegType.TYPE_LINE:
                    return 11;
                case DevMegType.TYPE_SKYPE:
                    return 8;
                case DevMegType.TYPE_INSTAGRAM:
                    return 13;
                // UTE SMS maps to 3, which NLService.sendUteMsg routes to the SMS reminder instead
                // of the generic app reminder.
                case DevMegType.TYPE_SMS:
                    return 3;
                case DevMegType.TYPE_LINKEDIN:
                    return 12;
                case DevMegType.TYPE_SNAPCHAT:
                    return 17;
                case DevMegType.TYPE_KAKAO_TALK:
                    return 15;
                case DevMegType.TYPE_VIBER:
                    return 14;
                case DevMegType.TYPE_TELEGRAM:
                    return 24;
                // The UTE table, like the MOY one, has a case for all sixteen categories, so on
                // those devices only an out-of-range input reaches the final -1.
                case TYPE_OTHERS:
                    return 4;
            }
        }else  if(Productor.isMOYDevice()){
            switch (notifyType){
                case DevMegType.TYPE_QQ:
                    return 3;
                case DevMegType.TYPE_WECHAT:
                    return 2;
                case DevMegType.TYPE_GMAIL:
                    return 17;
                case DevMegType.TYPE_FACEBOOK:
                    return 130;
                case DevMegType.TYPE_TWITTER:
                    return 131;
                case DevMegType.TYPE_WHATSAPP:
                    return 4;
                case DevMegType.TYPE_LINE:
                    return 9;
                case DevMegType.TYPE_SKYPE:
                    return 7;
                case DevMegType.TYPE_INSTAGRAM:
                    return 6;
                case DevMegType.TYPE_SMS:
                    return 1;
                case DevMegType.TYPE_LINKEDIN:
                    return 34;
                case DevMegType.TYPE_SNAPCHAT:
                    return 31;
                case DevMegType.TYPE_KAKAO_TALK:
                    return 8;
                case DevMegType.TYPE_VIBER:
                    return 15;
                case DevMegType.TYPE_TELEGRAM:
                    return 14;
                case TYPE_OTHERS:
                    return 128;
            }

        }else  if(Productor.isWristDevice()){
            // The wrist table has no TYPE_OTHERS case, so on wrist devices that category falls out
            // of the switch and returns -1.
            switch (notifyType){
                case DevMegType.TYPE_QQ:
                    return 5;
                case DevMegType.TYPE_WECHAT:
                    return 6;
                case DevMegType.TYPE_GMAIL:
                    return 17;
                case DevMegType.TYPE_FACEBOOK:
                    return 7;
                case DevMegType.TYPE_TWITTER:
                    return 8;
                case DevMegType.TYPE_WHATSAPP:
                    return 12;
                case DevMegType.TYPE_LINE:
                    return 13;
                case DevMegType.TYPE_SKYPE:
                    return 16;
                case DevMegType.TYPE_INSTAGRAM:
                    return 10;
                case DevMegType.TYPE_SMS:
                    return 4;
                case DevMegType.TYPE_LINKEDIN:
                    return 9;
                case DevMegType.TYPE_SNAPCHAT:
                    return 21;
                case DevMegType.TYPE_KAKAO_TALK:
                    return 15;
                case DevMegType.TYPE_VIBER:
                    return 19;
                case DevMegType.TYPE_TELEGRAM:
                    return 18;
            }
        }
        // Reached for an unmapped category or when none of the three device checks is true.
        // Callers pass this -1 on to the send methods unchanged.
        return -1;
    }
}
