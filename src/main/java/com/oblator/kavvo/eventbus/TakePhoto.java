/*
 * Holds one int action code alongside named string and int action constants.
 */
package com.oblator.kavvo.eventbus;

public class TakePhoto {
    public static final String ACTION_TAKE_PHOTO="action_take_photo";
    public static final int ACTION_TAKE=2;
    public static final String ACTION_EXIT_PAGE="action_exit_page";
    public static final int ACTION_EXIT=1;
    public static final int ACTION_EXIT_NOTITY=100001;

    /**
     * Defaults to 0, which none of the int constants use, and the constructor stores any value
     * unchecked.
     */
    public int action=0;

    public TakePhoto(int action){
        this.action=action;
    }

    @Override
    public String toString() {
        return "TakePhoto{" +
                "action=" + action +
                '}';
    }
}
