/*
 * Shows a list of rows for either the Play Services screen or the Play Store screen, picked by the
 * title passed in the fragment arguments. onCreateView sets up the views and starts LoadTask; its
 * doInBackground calls setHeadingList, and onPostExecute hides the progress bar and gives the list
 * to MainAdapter. setHeadingList also sets package_name as a side effect, and onPostExecute reads
 * it. The adapter therefore only gets the matching package after the background step has run.
 */
package com.dalrimex.google_play_services.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.adapter.MainAdapter;
import com.dalrimex.google_play_services.components.ProgressBarCircular;
import com.dalrimex.google_play_services.model.ItemModel;
import com.dalrimex.google_play_services.utility.Admob;
import com.dalrimex.google_play_services.utility.Constants;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout llContent;
    private ProgressBarCircular progressBar;
    private String title;
    /**
     * Stays empty until setHeadingList matches the title. It is written on the background thread
     * and read later in onPostExecute.
     */
    private String package_name = "";

    /**
     * Adds an item to the list.
     */
    private void addTtitle(ArrayList<ItemModel> list, String title,Drawable drawable,String icon, String url)
    {
        // Appends one row. Callers pass null for the drawable when the row shows only an icon
        // string, and null for the url when the row opens no link.
        ItemModel s = new ItemModel();
        s.setTitle(title);
        s.setDrawable(drawable);
        s.setIcon(icon);
        s.setUrl(url);
        list.add(s);
    }


    /**
     * Builds the rows for either the Play Services or the Play Store screen. It returns null when
     * screenTitle matches neither string or when any step throws. The adapter then receives that
     * null.
     */
    private ArrayList<ItemModel> setHeadingList(String screenTitle) {

        try {
            // Titles are compared with the string resources, ignoring case. If neither matches,
            // package_name keeps its earlier value, and neither final branch returns, so the
            // method ends by returning null.
            if(screenTitle.equalsIgnoreCase(getString(R.string.play_services)))
            {
                package_name = Constants.PACKGE_NAME_PLAY_SERVICES;
            }
            else if(screenTitle.equalsIgnoreCase(getString(R.string.play_store)))
            {
                package_name = Constants.PACKGE_NAME_PLAY_STORE;
            }

            PackageManager pm = context.getPackageManager();
            PackageInfo info = null;
            try {
                // GET_META_DATA asks for the package's metadata along with its PackageInfo; a
                // package that is not installed throws NameNotFoundException.
                info = pm.getPackageInfo(package_name,
                        PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                // The exception is only printed and info stays null, which selects the "not
                // installed" rows below.
                e.printStackTrace();
            }
              /*Dynamically add heading in list*/
            ArrayList<ItemModel> list = new ArrayList<>();

            if (info != null)
            {
                // An installed package with a null versionName gets no header or action rows, only
                // the link rows added after this block.
                if (info.versionName != null)
                {

                    Drawable app_icon = info.applicationInfo.loadIcon(
                            context.getPackageManager());

                    if (screenTitle.equalsIgnoreCase(getString(R.string.play_services)))
                    {
                        // Falls back to the app's own logo so the header row always has an image.
                        if(app_icon == null)
                            app_icon = ContextCompat.getDrawable(context, R.drawable.app_logo);

                        addTtitle(list, Constants.getString(context,R.string.play_services_installed),app_icon,getString(R.string.play_services),null);
                    }
                    else if (screenTitle.equalsIgnoreCase(getString(R.string.play_store)))
                    {
                        if( app_icon == null)
                            app_icon = ContextCompat.getDrawable(context, R.drawable.app_logo);

                        addTtitle(list, Constants.getString(context,R.string.play_store_installed), app_icon,getString(R.string.play_store),null);
                    }

                    // These four action rows are added only when the package is installed. The
                    // "not installed" case gets just the fix-problem row.
                    addTtitle(list, getString(R.string.fix_problem),null,getString(R.string.ic_fix_problem),null);
                    addTtitle(list, getString(R.string.apk_detail),null,getString(R.string.ic_play),null);
                    addTtitle(list, getString(R.string.version_info), null, getString(R.string.ic_info), null);
                    addTtitle(list, getString(R.string.app_info), null, getString(R.string.ic_info), null);
                }
            }
            else
            {
                // Not installed: the header uses the app logo and the "not installed" string,
                // followed by one fix-problem row.
                if (screenTitle.equalsIgnoreCase(getString(R.string.play_services))) {
                    Drawable app_icon = ContextCompat.getDrawable(context, R.drawable.app_logo);
                    addTtitle(list, Constants.getString(context,R.string.play_services_not_installed),app_icon,getString(R.string.play_services),null);
                }
                else if (screenTitle.equalsIgnoreCase(getString(R.string.play_store)))
                {
                    Drawable app_icon = ContextCompat.getDrawable(context, R.drawable.app_logo);
                    addTtitle(list, Constants.getString(context,R.string.play_store_not_installed), app_icon,getString(R.string.play_store),null);
                }

                addTtitle(list, getString(R.string.fix_problem),null,getString(R.string.ic_fix_problem),null);
            }

            // Five link rows for Play Services. Traced through the code, this gives 1 + 4 + 5 = 10
            // rows when installed and 1 + 1 + 5 = 7 rows when not.
            if (screenTitle.equalsIgnoreCase(getString(R.string.play_services))) {
                addTtitle(list, getString(R.string.google_play_store),null,getString(R.string.ic_play),null);
                addTtitle(list, getString(R.string.apk_mirror),null,getString(R.string.ic_apk_mirror),getString(R.string.apk_mirror_playservices_url));
                addTtitle(list, getString(R.string.release_notes),null,getString(R.string.ic_release_notes),getString(R.string.release_notes_url));
                addTtitle(list, getString(R.string.overview),null,getString(R.string.ic_overview),getString(R.string.overview_url));
                addTtitle(list, getString(R.string.google_play_services_wiki),null,getString(R.string.ic_wiki),getString(R.string.google_play_services_wiki_url));
                return list;

            } else if (screenTitle.equalsIgnoreCase(getString(R.string.play_store))) {
                // Eleven link rows for Play Store. This gives 1 + 4 + 11 = 16 rows when installed
                // and 1 + 1 + 11 = 13 rows when not.
                addTtitle(list, getString(R.string.launch_google_play_store),null,getString(R.string.ic_play),null);
                addTtitle(list, getString(R.string.apk_mirror),null,getString(R.string.ic_apk_mirror),getString(R.string.apk_mirror_playstore_url));
                addTtitle(list, getString(R.string.google_play_wiki),null,getString(R.string.ic_wiki),getString(R.string.google_play_wiki_url));
                addTtitle(list, getString(R.string.google_play_terms_of_service),null,getString(R.string.ic_terms),getString(R.string.google_play_terms_of_service_url));
                addTtitle(list, getString(R.string.google_privacy_policy),null,getString(R.string.ic_lock),getString(R.string.google_privacy_policy_url));
                addTtitle(list, getString(R.string.about_google_play),null,getString(R.string.ic_about),getString(R.string.about_google_play_url));
                addTtitle(list, getString(R.string.google_play_help_forum),null,getString(R.string.ic_help),getString(R.string.google_play_help_forum_url));
                addTtitle(list, getString(R.string.google_play_user_experience_research_sign_up),null,getString(R.string.ic_sign_up),getString(R.string.google_play_user_experience_research_sign_up_url));
                addTtitle(list, getString(R.string.google_play_help_center),null,getString(R.string.ic_help),getString(R.string.google_play_help_center_url));
                addTtitle(list, getString(R.string.contact_google_play_support_team),null,getString(R.string.ic_support),getString(R.string.contact_google_play_support_team_url));
                addTtitle(list, getString(R.string.google_play_twitter),null,getString(R.string.ic_twitter),getString(R.string.google_play_twitter_url));

                return list;
            }

        } catch (Exception e) {
            // Any exception, for example from getString when the fragment is no longer attached,
            // is printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        progressBar = rootView.findViewById(R.id.progressbar);
        llContent = rootView.findViewById(R.id.ll_content);
        // The hosting activity serves as the context for both the package lookups on the
        // background thread and the adapter.
        context = getActivity();

        LinearLayout ll_main = rootView.findViewById(R.id.ll_main);
        Admob.requestNewAd(context, ll_main, 0);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The RecyclerView has no adapter until LoadTask finishes.
        recyclerView.setLayoutManager(layoutManager);

        // The fragment must be created with arguments holding Constants.EXTRA. A null title would
        // make every equalsIgnoreCase call on it throw.
        title = getArguments().getString(Constants.EXTRA);

        // A new task starts each time the view is created, so the list is rebuilt after every view
        // recreation.
        LoadTask task = new LoadTask();
        task.execute();


        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    private class LoadTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Carries the list from the background thread to onPostExecute. It stays null when
         * setHeadingList returns null.
         */
        private ArrayList<ItemModel> arrayList;
        @Override
        protected Integer doInBackground(Void... params) {
            try {
                // This runs off the main thread; setHeadingList calls getString, which needs the
                // fragment to be attached.
                arrayList = setHeadingList(title);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The Integer result is always null; the real output is passed through arrayList and
            // package_name.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            try {
                super.onPostExecute(result);
                // Runs on the main thread after doInBackground and swaps the progress bar for the
                // content.
                progressBar.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                // Any title that is not Play Services, including an unmatched one, takes the Play
                // Store branch. The adapter then gets whatever arrayList holds, possibly null.
                if(title.equalsIgnoreCase(getString(R.string.play_services))) {
                    MainAdapter adapter = new MainAdapter(context, getActivity().getApplication(),package_name, getString(R.string.play_services), arrayList, title);
                    recyclerView.setAdapter(adapter);
                }
                else
                {
                    MainAdapter adapter = new MainAdapter(context, getActivity().getApplication(),package_name, getString(R.string.play_store), arrayList, title);
                    recyclerView.setAdapter(adapter);
                }
            } catch (Exception e) {
                // If the fragment has detached, getActivity() returns null and the resulting
                // exception is caught and printed here.
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();
                // Runs on the main thread before doInBackground, so the progress bar is showing
                // while the list is built.
                progressBar.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
