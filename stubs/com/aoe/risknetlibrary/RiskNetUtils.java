package com.aoe.risknetlibrary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/** Replacement for the RiskNet library's helpers. */
public final class RiskNetUtils {

    public static List<ResolveInfo> queryActivities(Context context, String action) {
        return context.getPackageManager().queryIntentActivities(new Intent(action), 0);
    }

    public static void openOrDownload(Context context, boolean download, String pack, String action) {
        if (!queryActivities(context, action).isEmpty()) {
            context.startActivity(new Intent(action));
        } else if (download) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pack)));
        }
    }
}
