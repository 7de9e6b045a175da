package app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.moor.imkf.utils.LogUtils;

import app.dialog.base.DialogCallback;
import app.util.AdSdkHelper;

import java.util.List;

public class MarketRedirect implements DialogCallback {
    /**
     * Supplies the activity that serves as the context for every query and launch below.
     */
    public final VersionUpdateCallback host;

    public MarketRedirect(VersionUpdateCallback versionUpdateCallback) {
        this.host = versionUpdateCallback;
    }

    @Override
    public void onConfirm() {
        Context baseContext = this.host.activity;
        try {
            Uri marketUri = Uri.parse("market://details?id=" + baseContext.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
            // This intent is used only for the query below; the intent actually launched in the
            // loop is a fresh one without this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String channel = AdSdkHelper.getChannel(baseContext);
            LogUtils.e("渠道名称" + channel);
            // Lists every activity that can handle the market URI; flags 0 adds no extra
            // filtering.
            List<ResolveInfo> listQueryIntentActivities = baseContext.getPackageManager().queryIntentActivities(intent, 0);
            String storePackage = "com.tencent.android.qqdownloader";
            // Map the distribution channel to the package of its app store
            char c = 65535;
            // An expanded string switch: the hash picks the case, equals confirms it, and c gets
            // an index; a channel matching none leaves c at 65535.
            switch (channel.hashCode()) {
                case 1600795:
                    if (channel.equals("4450")) {
                        c = 5;
                        break;
                    }
                    break;
                case 1600796:
                    if (channel.equals("4451")) {
                        c = 2;
                        break;
                    }
                    break;
                case 1600797:
                    if (channel.equals("4452")) {
                        c = 3;
                        break;
                    }
                    break;
                case 1600798:
                    if (channel.equals("4453")) {
                        c = 4;
                        break;
                    }
                    break;
                case 1600799:
                    if (channel.equals("4454")) {
                        c = 1;
                        break;
                    }
                    break;
                case 1600801:
                    if (channel.equals("4456")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1600802:
                    if (channel.equals("4457")) {
                        c = 6;
                        break;
                    }
                    break;
                case 103777484:
                    if (channel.equals("meizu")) {
                        c = 7;
                        break;
                    }
                    break;
            }
            // Each index is mapped by the test that returns it; for example, channel "4454" sets c
            // to 1 and selects the package after "c != 1". Index 5 (channel "4450") and 65535
            // match no test and fall through to the default package.
            String channelStore = c != 0 ? c != 1 ? c != 2 ? c != 3 ? c != 4 ? c != 6 ? c != 7 ? "com.tencent.android.qqdownloader" : "com.meizu.mstore" : "com.sougou.androidtool" : "com.xiaomi.market" : "com.bbk.appstore" : "com.oppo.market" : "com.huawei.appmarket" : "com.baidu.appsearch";
            if (!channelStore.isEmpty()) {
                storePackage = channelStore;
            }
            LogUtils.e("渠道名称" + storePackage);
            // Package names are lower-cased before the exact comparison, and the first match is
            // launched by explicit component. After that the method returns, so the web fallback
            // is skipped.
            if (listQueryIntentActivities.size() > 0) {
                for (int i = 0; i < listQueryIntentActivities.size(); i++) {
                    ResolveInfo resolveInfo = listQueryIntentActivities.get(i);
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.toLowerCase().equals(storePackage)) {
                        Intent storeIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                        storeIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                        baseContext.startActivity(storeIntent);
                        return;
                    }
                }
            }
            // Reached when no installed activity belongs to the chosen store, including when the
            // query returned none; this opens the app's web download page through an https view
            // intent.
            try {
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + baseContext.getPackageName());
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseContext.startActivity(webIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=" + baseContext.getPackageName());
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                baseContext.startActivity(webIntent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Declining the update takes no action here.
     */
    @Override
    public void onCancel() {
    }
}
