package com.valmefen.library.cameraview.util;

import java.util.ArrayList;

public class Utils {
    /**
     * The permission list as the array PermissionManager takes.
     */
    public static String[] getPermissions(ArrayList<String> permissions) {
        return permissions.toArray(new String[0]);
    }
}
