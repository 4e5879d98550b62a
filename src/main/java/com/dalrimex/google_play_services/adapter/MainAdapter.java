/*
 * Binds a list of ItemModel rows that describe one installed package into a RecyclerView, every
 * row inflated from the same layout holding four alternative sections. onBindViewHolder picks the
 * section for each row from its icon or title, fills it from the PackageInfo fetched once in the
 * constructor, and HideLayout switches the other sections off. Click listeners set up in each
 * ViewHolder share the adapter's package name, app name, title and PackageInfo to open a link, the
 * store page, app details, SolutionActivity or VersionInfoActivity, or to share version text, and
 * they report the actions through Analytic.
 */
package com.dalrimex.google_play_services.adapter;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.activity.SolutionActivity;
import com.dalrimex.google_play_services.activity.VersionInfoActivity;
import com.dalrimex.google_play_services.model.ItemModel;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private ArrayList<ItemModel> arrTitle;
    private String package_name = "";
    private String app_name = "";
    /**
     * Looked up once in the constructor for package_name and shared by binding and every click
     * handler; nothing here refreshes it while the list is shown.
     */
    private PackageInfo packageInfo = null;
    /**
     * Screen title; it decides whether the variant and x, y, z details appear, and it serves as
     * the analytics category and the first line of shared text.
     */
    private String mainTitle = "";
    private Application application;

    /**
     * Keeps the passed items list itself rather than a copy, so later changes to that list show up
     * in getItemCount and binding.
     */
    public MainAdapter(Context c, Application mainApplication, String packageName, String appName, ArrayList<ItemModel> items, String title) {
        super();
        inflater = LayoutInflater.from(c);
        context = c;
        arrTitle = items;
        package_name = packageName;
        app_name = appName;
        application = mainApplication;
        mainTitle = title;
        packageInfo = Constants.getPackageInfo(c,package_name);
    }

    @Override
    public int getItemCount() {
        return arrTitle.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // The row kind is chosen in order: an icon naming either app gives the install row, then
        // the title selects APK details, version info, or the plain title row.
        String title = arrTitle.get(position).getTitle();
        String icon = arrTitle.get(position).getIcon();
        // Show Play Service or Play Store name
        if ((icon != null) && (icon.equalsIgnoreCase(context.getString(R.string.play_services))
                || icon.equalsIgnoreCase(context.getString(R.string.play_store)))) {

            HideLayout(vh, 0);
            vh.tvInstall.setText(arrTitle.get(position).getTitle());
            vh.ivInstall.setImageDrawable(arrTitle.get(position).getDrawable());

        } else if (title.equalsIgnoreCase(context.getString(R.string.apk_detail))) { // set package, size etc for apk detail
            // Details are filled only when the lookup produced a version name, but the info
            // section is shown either way.
            if (packageInfo.versionName != null) {
                String packageName = packageInfo.packageName.trim();
                // Day, abbreviated month name and four-digit year, then 24-hour time in
                // parentheses, using the device's default locale and time zone.
                SimpleDateFormat sfd = new SimpleDateFormat("dd/MMM/yyyy (HH:mm:ss)");
                String installTime = sfd.format(new Date(packageInfo.firstInstallTime));
                String updateTime = sfd.format(new Date(packageInfo.lastUpdateTime));
                // Size of the installed APK from its public source path; File.length gives 0 when
                // the file cannot be read, which formats as 0 B.
                File apk = new File(packageInfo.applicationInfo.publicSourceDir);
                Long apkSize = apk.length();

                vh.tvPackageName.setText(packageName);
                // SI units are used here, so 1500 bytes shows as 1.5 kB.
                String apkSizeDD = humanReadableByteCount(apkSize, true);
                vh.tvApkSize.setText(apkSizeDD);
                vh.tvInstallTime.setText(installTime);
                vh.tvUpdatedTime.setText(updateTime);
            }
            HideLayout(vh, 1);

        } else if (title.equalsIgnoreCase(context.getString(R.string.version_info))) { // set version name, version code and version variant for version info
            if (packageInfo.versionName != null) {
                String version = packageInfo.versionName.trim();
                String version_code = packageInfo.versionCode + "";
                // Only the play_services screen gets the variant and the x, y, z breakdown; on any
                // other screen both sections are hidden.
                if (mainTitle.equalsIgnoreCase(context.getString(R.string.play_services))) {
                    String[] last3digit = Constants.getLastThreeChar(context,version_code);
                    if (last3digit != null) {
                        String versionVariant = Constants.getLastThree(context,packageInfo.versionCode);
                        // The variant is set only when non-empty; otherwise the view keeps its
                        // existing text.
                        if (versionVariant != null && !versionVariant.equalsIgnoreCase(""))
                            vh.textVersionVariant.setText(versionVariant);

                        String x = Constants.getXvalue(last3digit[0]);
                        String versionInfo = "x = " + last3digit[0] + " ( " + x + ")";
                        String y = Constants.getYvalue(last3digit[1]);
                        versionInfo = versionInfo + "\n" + "y = " + last3digit[1] + " (" + y + ")";
                        String z = Constants.getZvalue(last3digit[2]);
                        versionInfo = versionInfo + "\n" + "z = " + last3digit[2] + " (" + z + ")";
                        vh.textVersionInfo.setText(versionInfo);
                        vh.llVersionInfo.setVisibility(View.VISIBLE);
                        vh.llVersionVariant.setVisibility(View.VISIBLE);
                    }
                } else {
                    vh.llVersionInfo.setVisibility(View.GONE);
                    vh.llVersionVariant.setVisibility(View.GONE);
                }
                vh.textVersion.setText(version);
                vh.textVersionCode.setText("" + version_code);

                // The full version section is shown only inside the version name check, so without
                // a version name the row keeps whatever sections the holder already had.
                HideLayout(vh, 3);
            }
        } else {  // set TITLE to view
            // Fallback row: the icon text and the title go into the title section, which is also
            // the click target for links and actions.
            vh.tvMainTitle.setText(arrTitle.get(position).getTitle());
            vh.tvIcon.setText(arrTitle.get(position).getIcon());
            HideLayout(vh, 2);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used, with attachToRoot false because RecyclerView attaches the
        // view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ViewHolder(v);
    }

    // item type
    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position and never rebinds one row's section visibility into another row.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlTitle;
        LinearLayout llInstall;
        ImageView ivInstall;
        TextView tvInstall;
        TextView tvPackageName;
        TextView textVersion;
        TextView tvApkSize;
        TextView tvInstallTime;
        TextView tvUpdatedTime;
        TextView tvMainTitle;
        TextView tvIcon;
        TextView textVersionCode;
        TextView textVersionInfo;
        TextView tvIconShare;
        LinearLayout llVersionVariant;
        TextView textVersionVariant;
        LinearLayout llVersionInfo;
        LinearLayout llFullVersionInfo;
        LinearLayout llInfo;

        ViewHolder(View v) {
            super(v);
            llInfo = v.findViewById(R.id.ll_info);
            llFullVersionInfo = v.findViewById(R.id.ll_full_version_info);
            llVersionInfo = v.findViewById(R.id.ll_version_info);
            llVersionVariant = v.findViewById(R.id.ll_version_variant);
            textVersionVariant = v.findViewById(R.id.text_version_variant);
            llInstall = v.findViewById(R.id.ll_install);
            ivInstall = v.findViewById(R.id.iv_install);
            rlTitle = v.findViewById(R.id.rl_title);
            tvInstall = v.findViewById(R.id.tv_install);
            tvMainTitle = v.findViewById(R.id.tv_main_title);
            tvPackageName = v.findViewById(R.id.text_package_name);
            textVersion = v.findViewById(R.id.text_version);
            textVersionCode = v.findViewById(R.id.text_version_code);
            textVersionInfo = v.findViewById(R.id.text_version_info);
            tvApkSize = v.findViewById(R.id.tv_apk_size);
            tvInstallTime = v.findViewById(R.id.text_install_time);
            tvUpdatedTime = v.findViewById(R.id.text_updated_time);
            tvIcon = v.findViewById(R.id.tv_icon);
            tvIconShare = v.findViewById(R.id.tv_icon_share);
            // Shares the app name as the subject, and the screen title plus the version and code
            // this holder currently shows as the text. If no app can receive it, a toast appears
            // and the exception is reported.
            tvIconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String[] mainDetail = {"Home", "Clicked", "Share Version Info"};
                        Analytic.sendEventName(application, mainDetail);

                        String mainMessage = mainTitle + "\nVersion = " + textVersion.getText().toString() + "\nVersion Code = " + textVersionCode.getText().toString();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, mainMessage);
                        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    } catch (ActivityNotFoundException e) {
                        Constants.setToast(context, "No Application can perform this operation!!");
                        Analytic.sendException(e);
                    }
                }
            });
            // Opens the detailed version screen for the same package and app name, then logs the
            // title of the clicked row.
            llFullVersionInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intentVersionInfo = new Intent(context, VersionInfoActivity.class);
                    intentVersionInfo.putExtra(Constants.EXTRA_PACKAGE_NAME, package_name);
                    intentVersionInfo.putExtra(Constants.EXTRA_APP_NAME, app_name);
                    context.startActivity(intentVersionInfo);

                    String title = arrTitle.get(getAdapterPosition()).getTitle();
                    String[] mainDetail = {mainTitle, "Clicked", title};
                    Analytic.sendEventName(application, mainDetail);
                }
            });
            rlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time so the data matches the clicked
                    // row. A non-null URL always wins and opens the browser; only rows without a
                    // URL are matched by title. The analytics event is sent after the branches for
                    // every click, including titles that match nothing.
                    String title = arrTitle.get(getAdapterPosition()).getTitle();
                    String url = arrTitle.get(getAdapterPosition()).getUrl();
                    if (url != null) {

                        if (mainTitle.equalsIgnoreCase(context.getString(R.string.play_services))) {
                            // On the play_services screen, the mirror link also shows the version
                            // variant as a long toast before the browser opens.
                            if (title.equalsIgnoreCase(context.getString(R.string.apk_mirror)) && packageInfo != null) {
                                String versionVariant = Constants.getLastThree(context,packageInfo.versionCode);
                                if ((versionVariant != null) && !versionVariant.equalsIgnoreCase("")) {
                                    Toast.makeText(context, Constants.GOOGLE_PLAY_SERVICES_VARIANT + versionVariant, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                        Constants.gotoBrowser(context, url);
                    } else if (title.equalsIgnoreCase(context.getString(R.string.google_play_store)) || title.equalsIgnoreCase(context.getString(R.string.launch_google_play_store))) {
                        Constants.openInPlaystore(context, package_name);
                    } else if (title.equalsIgnoreCase(context.getString(R.string.app_info))) {
                        Constants.showInstalledAppDetails(context, packageInfo);
                    } else if (title.equalsIgnoreCase(context.getString(R.string.fix_problem))) {
                        Intent solutionIntent = new Intent(context, SolutionActivity.class);
                        solutionIntent.putExtra(Constants.EXTRA_PACKAGE_NAME, package_name);
                        solutionIntent.putExtra(Constants.EXTRA_APP_NAME, app_name);
                        context.startActivity(solutionIntent);
                    }
                    String[] mainDetail = {mainTitle, "Clicked", title};
                    Analytic.sendEventName(application, mainDetail);
                }
            });
        }
    }


    // displayed as 10 KiB or 120 KiB
    public static String humanReadableByteCount(Long bytes, boolean si) {
        // Below one unit the raw byte count is returned, which also keeps exp at least 1 for the
        // prefix lookup. Example: 1500 bytes with si gives log(1500)/log(1000) ≈ 1.06, truncated
        // to 1, prefix k, then 1.5 kB; with si false, 2048 gives exp 1, prefix Ki and 2.0 KiB.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B"; // B denotes Bytes
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    // if the desired package is installed or not: Any error means the package does not exist
    public boolean isPackageExisted(Context c, String targetPackage) {
        PackageManager pm = c.getPackageManager();
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Each section number shows exactly one of the four containers and hides the other three: 0
     * install, 1 APK info, 2 title, 3 full version info. Any other number leaves visibility
     * unchanged.
     */
    private void HideLayout(ViewHolder vh, int section) {
        switch (section) {
            case 0:
                vh.llInfo.setVisibility(View.GONE);
                vh.llFullVersionInfo.setVisibility(View.GONE);
                vh.rlTitle.setVisibility(View.GONE);
                vh.llInstall.setVisibility(View.VISIBLE);
                break;
            case 1:
                vh.llInfo.setVisibility(View.VISIBLE);
                vh.llFullVersionInfo.setVisibility(View.GONE);
                vh.rlTitle.setVisibility(View.GONE);
                vh.llInstall.setVisibility(View.GONE);
                break;
            case 2:
                vh.llInfo.setVisibility(View.GONE);
                vh.llFullVersionInfo.setVisibility(View.GONE);
                vh.rlTitle.setVisibility(View.VISIBLE);
                vh.llInstall.setVisibility(View.GONE);
                break;
            case 3:
                vh.llInfo.setVisibility(View.GONE);
                vh.llFullVersionInfo.setVisibility(View.VISIBLE);
                vh.rlTitle.setVisibility(View.GONE);
                vh.llInstall.setVisibility(View.GONE);
                break;
        }
    }
}
