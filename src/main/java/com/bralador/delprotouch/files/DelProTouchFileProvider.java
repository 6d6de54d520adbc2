/*
 * FileProvider subclass whose authority is the app's package name followed by a fixed suffix.
 */
package com.bralador.delprotouch.files;

import android.content.Context;
import android.support.v4.content.FileProvider;

public class DelProTouchFileProvider extends FileProvider {

    public static String getAuthority(Context context) {

        return context.getPackageName() + ".com.bralador.delprotouch.files";

    }

}
