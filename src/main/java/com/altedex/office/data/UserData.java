/*
 * Copies a logged-in user's id, real name and account into PreManager, storing the account as the
 * phone value.
 */
package com.altedex.office.data;

import android.content.Context;

import com.altedex.office.mobel.UserBean;

public class UserData {

    public static void saveUserData(Context context, UserBean.User user) {
        // Appending "" turns any value into text; a null field is stored as the string "null".
        PreManager.instance(context).saveUserId(user.getUserId() + "");
        PreManager.instance(context).saveName(user.getRealName() + "");
        PreManager.instance(context).savePhone(user.getAccount() + "");
    }


}
