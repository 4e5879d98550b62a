package com.dalrimex.google_play_services.utility;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrimex.google_play_services.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Constants {

    // AD FLAVOURS //
    public static int FLAVOUR=1;
    /**
     * These fields are public statics without final, so any caller can reassign them at runtime
     * and every later reader sees the new value.
     */
    public static boolean AD_VISIBILITY = true;
    public static String EXTRA = "extra";
    public static String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";
    public static String EXTRA_APP_NAME = "EXTRA_APP_NAME";

    // PLAY STORE CONSTANTS //
    public static final String NO_APPLICATION_FOUND = "No Application can perform this operation!!";
    /**
     * Fixed developer id that gotoOtherApp reads directly; DEV_ID starts out as a copy of it.
     */
    private static final String DEV_PAGE_ID = "YOUR_DEVELOPER_PAGE_ID";
    /**
     * Reassignable developer id read only by openOtherApp, so changing it has no effect on
     * gotoOtherApp.
     */
    public static String DEV_ID = DEV_PAGE_ID;

    public static String PUSH_TYPE_ID = "push_type_id";
    public static String PUSH_STYLE_TYPE_ID="push_style_type_id";
    public static String PUSH_NOTIFICATION = "push_notification";
    public static String MESSAGE_ID = "message_id";
    public static String MESSAGE = "message";
    public static String APP_VERSION_CODE = "app_version_code";
    public static String IMAGE_URL = "image_url";

    public static String GOOGLE_PLAY_SERVICES_VARIANT = "Google Play Services Variant : ";

    public static String NOTIFICATION_MESSAGE = "notification_message";

    /**
     * Plain package-name strings, in the form that getPackageInfo and openInPlaystore take.
     */
    public static String PACKGE_NAME_PLAY_SERVICES = "com.google.android.gms";
    public static String PACKGE_NAME_PLAY_STORE = "com.android.vending";
    
    
    /**
     * Logs the event only when application is non-null. It then shares plain text made of the
     * subject, a newline, the message, a blank line and the getShareDetails pitch, so subject "Hi"
     * with message "Try it" starts "Hi\nTry it\n\n". Only a missing share target is caught, and it
     * turns into the NO_APPLICATION_FOUND toast.
     */
    public static void ShareMessage(Context context, Application application, String subject, String message, String[] ANALYTIC_STRING_ARRAY) {
        try {
            if (application != null)
                Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, subject + "\n" + message + "\n\n" + getShareDetails(context));
            // Wrapping the intent in createChooser makes the system show a picker, even when a
            // default share app is set.
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException e) {
            setToast(context, NO_APPLICATION_FOUND);
        }
    }

    /**
     * Reads the int that setAppVersion stored under "app_version". It returns 0 both when nothing
     * was stored and when the read throws, so callers cannot tell those two cases apart.
     */
    public static int getAppVersion(Context context) {
        int appVersion = 0;
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            appVersion = prefs.getInt("app_version", 0);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
        return appVersion;
    }

    public static void setAppVersion(Context context, int appVersion) {
        try {
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("app_version", appVersion);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getAppVersion call made right after already sees the new value.
            editor.apply();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }
    /**
     * Returns null when the lookup fails, for instance when packageName is not installed.
     * showInstalledAppDetails treats that null as "not installed" and shows a toast.
     */
    public static PackageInfo getPackageInfo(Context context,String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            // GET_META_DATA also loads the meta-data bundle of the package's application info.
            packInfo =  pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            Analytic.sendException(e);
        }
        return packInfo;
    }
    /**
     * Nothing is caught here, so an unknown resource id throws Resources.NotFoundException to the
     * caller.
     */
    public static String getString(Context context, int StringId){
        return context.getResources().getString(StringId);

    }

    /**
     * Builds a cancelable dialog with no title bar from about_us_dialog. Its four buttons call
     * sendFeedback, sendShare, gotoOtherApp and sendRate with the matching Analytic.ABOUT_US
     * arrays. Any exception during setup, such as a missing view id leaving a button null, is
     * caught and reported, and the dialog is then not shown.
     */
    public static void showAoutUs(final Context context, final Application application, final String[] ANALYTIC_ARRAY) {
        try {
            Analytic.sendEventName(application, ANALYTIC_ARRAY);
            final Dialog openDialog = new Dialog(context);
            openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            openDialog.setContentView(R.layout.about_us_dialog);
            openDialog.setCancelable(true);
            openDialog.setTitle(context.getString(R.string.about_us));
            TextView text_view = openDialog.findViewById(R.id.tv_detail);
            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24 (N); older
            // releases use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text_view.setText(Html.fromHtml(context.getResources().getString(R.string.about_us_detail), Html.FROM_HTML_MODE_LEGACY));
            } else {
                text_view.setText(Html.fromHtml(context.getResources().getString(R.string.about_us_detail)));
            }
            Button btnShare = openDialog.findViewById(R.id.btn_share_app);
            Button btnFeedback = openDialog.findViewById(R.id.btn_feedback);
            Button btnOtherApp = openDialog.findViewById(R.id.btn_other_app);
            Button btnRate = openDialog.findViewById(R.id.btn_rate_us);
            btnFeedback.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendFeedback(context, application, Analytic.ABOUT_US_FEEDBACK);
                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendShare(context, application, Analytic.ABOUT_US_SHARE);
                }
            });

            btnOtherApp.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    gotoOtherApp(context, application, Analytic.ABOUT_US_OTHER_APP);
                }
            });

            btnRate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    sendRate(context, application, Analytic.ABOUT_US_RATE);
                }
            });
            // The dialog window's attributes are copied, set to full width and content height, and
            // applied only after show(), so the dialog spans the screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(openDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            openDialog.show();
            openDialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Analytic.sendException(e);
        }

    }



    /**
     * Opens the system settings page for packageInfo's package. A null packageInfo, which
     * getPackageInfo returns for a package that is not installed, produces a toast instead.
     */
    public static void showInstalledAppDetails(Context context, PackageInfo packageInfo) {
        try {
            if (packageInfo != null) {
                String SCHEME = "package";
                String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
                String APP_PKG_NAME_22 = "pkg";
                String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
                String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";
                // Picks the extra key by release: the long key below API 8 (FROYO), "pkg"
                // otherwise. The key is used only in the branch for releases below API 9.
                final String APP_PKG_NAME = Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO ? APP_PKG_NAME_21 : APP_PKG_NAME_22;
                Intent intent = new Intent();
                final int apiLevel = Build.VERSION.SDK_INT;
                // API 9 (GINGERBREAD) and later use the public details-settings action with a
                // package URI, for example package:com.android.vending.
                if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts(SCHEME, packageInfo.packageName, null);
                    intent.setData(uri);
                } else { // API level 8 and below
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setClassName(APP_DETAILS_PACKAGE_NAME, APP_DETAILS_CLASS_NAME);
                    intent.putExtra(APP_PKG_NAME, packageInfo.packageName);
                }
                // A launch failure here is caught below and reported only; the user sees no toast.
                context.startActivity(intent);
            } else {
                setToast(context, "Application Not Installed. Please Install Application to see the App Info");
            }
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    public static void openInPlaystore(Context context, String package_name) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
        }
    }


    /**
     * Same two-step launch as openInPlaystore, but for the developer page built from DEV_ID.
     * Logging is skipped when application is null, and the https fallback is not caught.
     */
    public static void openOtherApp(final Context context, final Application application, final String[] ANALYTIC_STRING_ARRAY) {
        if(application!=null)
        Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id="+DEV_ID)));
        } catch (ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id="+DEV_ID)));
        }
    }

    /**
     * Same as openOtherApp except that it always uses the constant DEV_PAGE_ID, ignoring any new
     * value of DEV_ID. The about dialog's other-apps button calls this method.
     */
    public static void gotoOtherApp(final Context context, final Application application, final String[] ANALYTIC_STRING_ARRAY) {
        if (application != null)
            Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + DEV_PAGE_ID)));
        } catch (ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + DEV_PAGE_ID)));
        }
    }

    /**
     * Above API 14 (ICE_CREAM_SANDWICH) the URL opens in a Custom Tab with the primary color, a
     * visible title, the default share item and instant apps allowed. Older releases fire a plain
     * VIEW intent. No exception is caught, so a URL that no app can open throws to the caller.
     */
    public static void gotoBrowser(Context context, String Url) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.addDefaultShareMenuItem();
            builder.setShowTitle(true);
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
            builder.setInstantAppsEnabled(true);
            builder.build().launchUrl(context, Uri.parse(Url));
        } else {
            Uri myPage = Uri.parse(Url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, myPage));
        }

    }

    public static void sendRate(Context context, final Application application, final String[] ANALYTIC_STRING_ARRAY) {
        if (application != null)
            Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            Analytic.sendException(anfe);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Builds an email through a chooser whose body lists OS, SDK, code name, manufacturer, model,
     * brand and app version, followed by a prompt for feedback. Only ActivityNotFoundException is
     * caught; any other exception propagates to the caller.
     */
    public static void sendFeedback(final Context context, final Application application, final String[] ANALYTIC_STRING_ARRAY) {
        try {
            Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
            String OS_VERSION = getOsName(Build.VERSION.SDK_INT);
            // getOsName returns an empty string for SDK levels outside 1 to 26, and the name is
            // then left out. For example, SDK 23 with release "6.0" gives "\nOS : 6.0 (
            // MARSHMALLOW ) ", while SDK 28 gives only "\nOS : " plus the release.
            if (OS_VERSION.length() > 0) {
                OS_VERSION = "\nOS : " + Build.VERSION.RELEASE + " ( " + OS_VERSION + " ) ";
            } else {
                OS_VERSION = "\nOS : " + Build.VERSION.RELEASE;
            }
            String API_LEVEL = "\nSDK : " + Build.VERSION.SDK_INT;
            String OS_CODE_NAME = "\nCode Name : " + Build.VERSION.CODENAME;
            // Manufacturer and brand are upper-cased; the model is used as reported.
            String OS_Manufacturer = " \n Manufacturer : " + Build.MANUFACTURER.toUpperCase();
            String PHONE_MODEL = "\nPhone Model : " + Build.MODEL;
            String PHONE_BOARD = "\nPhone Board : " + Build.BOARD;
            String PHONE_BRAND = "\nPhone Brand : " + Build.BRAND.toUpperCase();
            String VERSION_CODE = "\n App Version Code : 6";
            String VERSION_NAME = "\n App Version Name : 6.0";
            String Description = "\n\n\n Please Enter your feedback \n\n";
            String msg = "\n ---INFORMATION---" + OS_VERSION + API_LEVEL + OS_CODE_NAME + OS_Manufacturer + PHONE_MODEL + PHONE_BRAND + VERSION_CODE + VERSION_NAME + Description;
            Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
            feedbackIntent.setType("plain/text");
            feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
            feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback on " + context.getResources().getString(R.string.app_name));
            feedbackIntent.putExtra(Intent.EXTRA_TEXT, msg);
            context.startActivity(Intent.createChooser(feedbackIntent, "Feedback " + context.getResources().getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            setToast(context, NO_APPLICATION_FOUND);
            Analytic.sendException(e);
        }
    }

    /**
     * Maps an API level to sdk_versions[level - 1], so 1 gives BASE, 23 gives MARSHMALLOW and 26
     * gives OREO. Levels outside 1 to 26 match no case and return the initial empty string.
     */
    private static String getOsName(int versionId) {
        String versionName = "";
        try {
            final String[] sdk_versions = {"BASE", "BASE_1_1", "CUPCAKE", "DONUT", "ECLAIR",
                    "ECLAIR_0_1", "ECLAIR_MR1", "FROYO", "GINGERBREAD", "GINGERBREAD_MR1",
                    "HONEYCOMB", "HONEYCOMB_MR1", "HONEYCOMB_MR2", "ICE_CREAM_SANDWICH",
                    "ICE_CREAM_SANDWICH_MR1", "JELLY_BEAN", "JELLY_BEAN_MR1", "JELLY_BEAN_MR2",
                    "KITKAT", "KITKAT_WATCH", "LOLLIPOP", "LOLLIPOP_MR1", "MARSHMALLOW",
                    "NOUGAT", "NOUGAT_MR1", "OREO"
            };
            switch (versionId) {
                case 1:
                    versionName = sdk_versions[0];
                    break;
                case 2:
                    versionName = sdk_versions[1];
                    break;
                case 3:
                    versionName = sdk_versions[2];
                    break;
                case 4:
                    versionName = sdk_versions[3];
                    break;
                case 5:
                    versionName = sdk_versions[4];
                    break;
                case 6:
                    versionName = sdk_versions[5];
                    break;
                case 7:
                    versionName = sdk_versions[6];
                    break;
                case 8:
                    versionName = sdk_versions[7];
                    break;
                case 9:
                    versionName = sdk_versions[8];
                    break;
                case 10:
                    versionName = sdk_versions[9];
                    break;
                case 11:
                    versionName = sdk_versions[10];
                    break;
                case 12:
                    versionName = sdk_versions[11];
                    break;
                case 13:
                    versionName = sdk_versions[12];
                    break;
                case 14:
                    versionName = sdk_versions[13];
                    break;
                case 15:
                    versionName = sdk_versions[14];
                    break;
                case 16:
                    versionName = sdk_versions[15];
                    break;
                case 17:
                    versionName = sdk_versions[16];
                    break;
                case 18:
                    versionName = sdk_versions[17];
                    break;
                case 19:
                    versionName = sdk_versions[18];
                    break;
                case 20:
                    versionName = sdk_versions[19];
                    break;
                case 21:
                    versionName = sdk_versions[20];
                    break;
                case 22:
                    versionName = sdk_versions[21];
                    break;
                case 23:
                    versionName = sdk_versions[22];
                    break;
                case 24:
                    versionName = sdk_versions[23];
                    break;
                case 25:
                    versionName = sdk_versions[24];
                    break;
                case 26:
                    versionName = sdk_versions[25];
                    break;
            }
        } catch (Exception e) {
            Analytic.sendException(e);
        }
        return versionName;
    }

    /**
     * Shares the app name as the subject and getShareDetails as the text. Unlike ShareMessage, it
     * logs the event without checking application for null.
     */
    public static void sendShare(final Context context, final Application application, final String[] ANALYTIC_STRING_ARRAY) {
        try {
            Analytic.sendEventName(application, ANALYTIC_STRING_ARRAY);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getShareDetails(context));
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (ActivityNotFoundException e) {
            Constants.setToast(context, NO_APPLICATION_FOUND);
            Analytic.sendException(e);
        }
    }

    /**
     * Returns two lines: a sentence quoting the app_name resource, then the https store link
     * ending in "details?id=" plus this app's package name.
     */
    private static String getShareDetails(Context context) {
        String appLinkUrl;
        String description, shareBody;
        description = "I've been using '" + context.getResources().getString(R.string.app_name) +
                "'. Check it out from your Android phone:";
        appLinkUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareBody = description + "\n" + appLinkUrl;
        return shareBody;
    }

    /**
     * Joins the pieces from getLastThreeChar back into one string: 12345 gives "345", 789 gives
     * "789", and 42 gives "" because a null array leaves the builder empty. A longer negative code
     * loses its sign, so -1234 gives "234".
     */
    public static String getLastThree(Context context, int code) {
        final String digits[] = getLastThreeChar(context, String.valueOf(code));
        StringBuilder builder = new StringBuilder();
        if (digits != null) {
            for (int i = 0; i < digits.length; i++) {
                builder.append(digits[i]);
            }
        }
        return String.valueOf(builder);

    }

    // Splits the last three characters of the code into single-character strings; null if shorter than three.
    public static String[] getLastThreeChar(Context context, String code) {
        // Starts as null, so a code shorter than three characters matches neither branch and null
        // is returned.
        String[] digits = null;
        try {
            // A code of exactly three characters is used whole, so -45 gives "-45". Shorter codes
            // leave digits null rather than empty.
            if (code.length() == 3) {
                digits = new String[code.length()];
                for (int i = 0; i < code.length(); i++) {
                    digits[i] = String.valueOf(code.charAt(i));
                }
            } else if (code.length() > 3) {
                String lastThree = code.substring(code.length() - 3);
                digits = new String[lastThree.length()];
                for (int i = 0; i < lastThree.length(); i++) {
                    digits[i] = String.valueOf(lastThree.charAt(i));
                }
            }
        } catch (Exception e) {
            Analytic.sendException(e);
            // A failure, such as a null code making length() throw, returns an empty array instead
            // of null.
            digits = new String[0];
        }
        return digits;
    }

    /**
     * Shows a short toast. Any failure to build or show it is caught and reported, so callers such
     * as ShareMessage and sendFeedback never see it.
     */
    public static void setToast(Context context, String message) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Analytic.sendException(e);
        }
    }

    /**
     * Hashes the bytes of s in the platform default charset and returns lowercase hex, or an empty
     * string if MD5 is unavailable. Only NoSuchAlgorithmException is caught, so a null s throws to
     * the caller.
     */
    private static String md5(String s) {
        String md5 = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into a value from 0 to 255, and the loop
                // pads it to two digits, so byte 0x0A gives "0a" and the 16-byte digest gives 32
                // characters.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            Analytic.sendException(e);
        }
        return md5;
    }

    // Screen density described by a Play Services variant digit.
    public static String getZvalue(String z) {
        // Unlisted digits fall to the empty default, so "1" returns an empty string; a null
        // argument throws NullPointerException in the String switch.
        String val = "";
        switch (z) {
            case "0":
                val = "universal (nodpi)";
                break;
            case "2":
                val = "160 dpi";
                break;
            case "4":
                val = "240 dpi";
                break;
            case "6":
                val = "320 dpi";
                break;
            case "8":
                val = "480 dpi";
                break;
            default:

        }

        return val;
    }

    // CPU architecture described by a Play Services variant digit.
    public static String getYvalue(String y) {
        // Digits not listed, such as "2" or "6", return an empty string, and a null argument
        // throws NullPointerException.
        String val = "";
        switch (y) {
            case "1":
                val = "armeabi";
                break;
            case "3":
                val = "armeabi-v7a";
                break;
            case "4":
                val = "arm64-v8a";
                break;
            case "5":
                val = "mips";
                break;
            case "7":
                val = "x86";
                break;
            case "8":
                val = "x86_64";
                break;
            default:
        }

        return val;
    }

    // Target platform described by a Play Services variant digit.
    public static String getXvalue(String x) {
        // The gaps "1", "3" and "6" return an empty string, as do multi-character input and any
        // other value; a null argument throws NullPointerException.
        String val = "";
        switch (x) {
            case "0":
                val = "Android < 5.0";
                break;
            case "2":
                val = "Android 5.0 and 5.1 starting with Play Services v8";
                break;
            case "4":
                val = "Android 5.0 and 5.1 before Play Services v8, Android >= 6.0 after";
                break;
            case "5":
                val = "Android Wear";
                break;
            case "7":
                val = "Android 5.0";
                break;
            case "8":
                val = "Android TV";
                break;
            case "9":
                val = "Android 8.0+";
                break;
            default:
        }

        return val;
    }
}
