// utilcode stand-in (the served utilcodex can't run here: see README): JSON via Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class GsonUtils {
    /**
     * Unlike utilcode's Gson, this one drops nulls and escapes HTML.
     */
    public static String toJson(Object o) { return new Gson().toJson(o); }
}
