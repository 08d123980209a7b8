/*
 * Turns the platform package manager's data into lightweight Package records and adds helpers to
 * launch apps, stop background processes and find the foreground app. Each factory method queries
 * PackageManager, keeps or drops system apps by the FLAG_SYSTEM bit, and copies the label, package
 * name and, where available, the version into a new Package. Every record also keeps the
 * PackageManager and ApplicationInfo it came from, so getIcon can load the icon later.
 * ForegroundManager is stateful: it remembers the last package it reported and a summed foreground
 * time across calls, so one instance must be reused between polls.
 */
package core;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;

import core.linq.Aggregator;
import core.linq.Enumerable;
import core.linq.Selector;
import core.util.DateTime;

import java.util.ArrayList;
import java.util.List;

public class Package {
	public String appName = "";
    public String packageName = "";
    public String versionName = "";
    public int versionCode = 0;
    /**
     * getIcon reads both pm and info, so they must be set before it is called; every factory
     * method in this class fills them.
     */
    public PackageManager pm;
    public ApplicationInfo info;
    
    public Drawable getIcon(){
    	return info.loadIcon(pm);    	
    }
    
    public String toString(){
    	// Tab-separated fields; a record from getInstalledApps ends with an empty version name and
    	// 0, for example "Label\tpkg\t\t0".
    	return appName + "\t" + packageName + "\t" + versionName + "\t" + versionCode;
    }
    
    public static CoreList<Package> getInstalledApps (Context context,boolean includeSys){
    	CoreList<Package> res = new CoreList<Package>();
    	PackageManager pm = context.getPackageManager();
    	// Flag value 0 asks for no extra metadata; only the basic ApplicationInfo fields are used
    	// below.
    	List<ApplicationInfo> packlist = pm.getInstalledApplications(0);
    	for ( int i = 0; i < packlist.size(); i++ ) {
    		ApplicationInfo p = packlist.get(i);
    		// A bit test, not an equality check: flags with FLAG_SYSTEM set among other bits still
    		// count as system.
    		boolean isSys = (p.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    		if(includeSys || !isSys){
    			Package newInfo = new Package();
    			newInfo.appName = p.loadLabel(pm).toString();
    			newInfo.packageName = p.packageName;
    			// ApplicationInfo has no version data, so app-based records always carry an empty
    			// version name and code 0.
    			newInfo.versionName = "";
    			newInfo.versionCode = 0;
                newInfo.info = p;
                newInfo.pm = pm;
    			res.add(newInfo);
    		}
    	}
    	return res;    	
    }
    
    /**
     * Same filtering as getInstalledApps, but PackageInfo also supplies the version name and code.
     */
    public static CoreList<Package> getInstalledPackages (Context context, boolean includeSys){
    	CoreList<Package> res = new CoreList<Package>();
    	PackageManager pm = context.getPackageManager();
    	List<PackageInfo> packlist = pm.getInstalledPackages(0);
    	for ( int i = 0; i < packlist.size(); i++ ) {
    		PackageInfo p = packlist.get(i);
            boolean isSys = (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    		if(includeSys || !isSys){
    			Package newInfo = new Package();
    			newInfo.appName = p.applicationInfo.loadLabel(pm).toString();
    			newInfo.packageName = p.packageName;
    			newInfo.versionName = p.versionName;
    			newInfo.versionCode = p.versionCode;
                newInfo.info = p.applicationInfo;
                newInfo.pm = pm;
    			res.add(newInfo);
    		}
    	}
    	return res;   	
    }

    public static Package getInstalledPackage (Context context, String packageName){
        try {
            PackageManager pm = context.getPackageManager();
            // An unknown package name throws NameNotFoundException, which is turned into a null
            // result for callers to check.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            Package newInfo = new Package();
            newInfo.appName = packageInfo.applicationInfo.loadLabel(pm).toString();
            newInfo.packageName = packageInfo.packageName;
            newInfo.versionName = packageInfo.versionName;
            newInfo.versionCode = packageInfo.versionCode;
            newInfo.info = packageInfo.applicationInfo;
            newInfo.pm = pm;
            return newInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Looks up one app by package name; like getInstalledApps it leaves version fields empty, and
     * it returns null for unknown names.
     */
    public static Package getInstalledApp (Context context, String packageName){
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo packageInfo = pm.getApplicationInfo(packageName, 0);
            Package newInfo = new Package();
            newInfo.appName = packageInfo.loadLabel(pm).toString();
            newInfo.packageName = packageInfo.packageName;
            newInfo.versionName = "";
            newInfo.versionCode = 0;
            newInfo.info = packageInfo;
            newInfo.pm = pm;
            return newInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static CoreList<Package> getLaunchableApps (Context context, boolean includeSys){
        CoreList<Package> res = new CoreList<Package>();
        // MAIN plus LAUNCHER matches the activities shown in the home screen's app list.
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> packlist = pm.queryIntentActivities(i, 0);
        if(packlist != null && packlist.size() > 0){
            // One record is added per matching activity, with no de-duplication, so an app with
            // two launcher activities appears twice.
            for ( int i2 = 0; i2 < packlist.size(); i2++ ) {
                ResolveInfo p = packlist.get(i2);
                ApplicationInfo ai = p.activityInfo.applicationInfo;
                boolean isSys = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                if(includeSys || !isSys){
                    Package newInfo = new Package();
                    newInfo.appName = ai.loadLabel(pm).toString();
                    newInfo.packageName = ai.packageName;
                    newInfo.versionName = "";
                    newInfo.versionCode = 0;
                    newInfo.info = ai;
                    newInfo.pm = pm;
                    res.add(newInfo);
                }
            }
        }
        return res;
    }

    public static Intent getLaunchIntent(Context context, String packageName){
        PackageManager pm = context.getPackageManager();
        return pm.getLaunchIntentForPackage(packageName);
    }

    public static void killBackgroundProcesses(Context context, List<String> exclude){
        // Only non-system apps are candidates, so system processes are never passed to the kill
        // call.
        CoreList<Package> apps = Package.getInstalledApps(context, false);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(exclude == null)
            exclude = new ArrayList<>();
        // The calling app's own package is always excluded; when the caller passes a list, that
        // list itself gains this entry.
        exclude.add(context.getPackageName());
        for(Package app : apps){
            if(exclude.contains(app.packageName))
                continue;

            // Needs the KILL_BACKGROUND_PROCESSES permission and affects only processes in the
            // background.
            manager.killBackgroundProcesses(app.packageName);
        }
    }

    /**
     * Keep one instance alive between polls: currentApp and currentTime carry over, and the first
     * call behaves differently from later ones.
     */
    public static class ForegroundManager {
        String currentApp = "";
        /**
         * Sum, in whole seconds, of every app's foreground time seen on the last poll; 0 means no
         * sum has been recorded yet.
         */
        Long currentTime = 0L;
        Long tempTime = 0L;

        public String getForegroundPackage(Context context) {
            String packageName = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The usage window runs from one day before now up to now.
                DateTime startTime = new DateTime();
                startTime.addDay(-1);
                DateTime endTime = new DateTime();
                UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startTime.getTotalMilliseconds(), endTime.getTotalMilliseconds());
                if (appList != null && appList.size() != 0) {
                    // Read once so every filter in this call compares against the same instant.
                    final Long now = DateTime.now().getTotalMilliseconds();
                    // First call: remember the total foreground time; later calls only switch the app when it changes
                    if (currentTime == 0) {
                        // Drops stats whose last use is after now, then keeps the one with the
                        // latest last-use time as the foreground app.
                        currentApp = Enumerable.from(appList).where(new Selector<UsageStats, Boolean>() {
                            @Override
                            public Boolean call(UsageStats usageStats) {
                                return usageStats.getLastTimeUsed() <= now;
                            }
                        }).select(new Selector<UsageStats, UsageStats>() {
                            @Override
                            public UsageStats call(UsageStats usageStats) {
                                // Integer division to seconds: stats with 90500 ms and 30200 ms
                                // foreground add 90 + 30 = 120. If the total stays 0, the next
                                // call takes this branch again.
                                currentTime = currentTime + usageStats.getTotalTimeInForeground() / 1000;
                                return usageStats;
                            }
                        }).aggregate(new Aggregator<UsageStats>() {
                            @Override
                            public UsageStats call(UsageStats usageStats, UsageStats usageStats2) {
                                // On equal last-use times the second argument wins.
                                return usageStats.getLastTimeUsed() > usageStats2.getLastTimeUsed() ? usageStats : usageStats2;
                            }
                        }).getPackageName();
                    } else {
                        // Reset so this call's sum is compared fresh with the stored total.
                        tempTime = 0L;
                        UsageStats usageStats = Enumerable.from(appList).where(new Selector<UsageStats, Boolean>() {
                            @Override
                            public Boolean call(UsageStats usageStats) {
                                return usageStats.getLastTimeUsed() <= now;
                            }
                        }).select(new Selector<UsageStats, UsageStats>() {
                            @Override
                            public UsageStats call(UsageStats usageStats) {
                                tempTime = tempTime + usageStats.getTotalTimeInForeground() / 1000;
                                return usageStats;
                            }
                        }).aggregate(new Aggregator<UsageStats>() {
                            @Override
                            public UsageStats call(UsageStats usageStats, UsageStats usageStats2) {
                                return usageStats.getLastTimeUsed() > usageStats2.getLastTimeUsed() ? usageStats : usageStats2;
                            }
                        });

                        // A changed total means some app gained foreground time, so the
                        // latest-used app is taken as the new foreground; an equal total keeps the
                        // earlier answer.
                        if (!tempTime.equals(currentTime)) {
                            currentApp = usageStats.getPackageName();
                            currentTime = tempTime;
                        }
                    }
                }

                // When no usage stats are returned, the previous answer is reused, which is the
                // empty string before any success.
                packageName = currentApp;
            } else {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Asks for only the top task; its top activity's package is the foreground app.
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                if (tasks.size() > 0) {
                    packageName = tasks.get(0).topActivity.getPackageName();
                }
            }

            return packageName;
        }
    }
}
