/*
 * Returns true only when the string equals one of two fixed values from AppUtils.unscramble; null
 * returns false.
 */
package com.netease.nimlib.verify;

import app.util3.AppUtils;

public class KeyValidator {
    public static boolean isValidKey(String str){
        if(AppUtils.unscramble("c597795fda02fb3a161d4795fe85363f").equals(str) || AppUtils.unscramble("2eb9a9e7775cc15b19eec82bc64f341d").equals(str)){
            return true;
        }
        return false;
    }
}
