/*
 * Fills a RecyclerView list of troubleshooting solutions, each row showing a numbered heading, a
 * solution text and an optional link label. The adapter keeps the list passed to its constructor
 * and reads it by position on each bind, so rows follow list order. Tapping the link label
 * compares its text, ignoring case, against several string resources and opens the matching
 * settings screen or store page. It then sends an analytics event tagged with the given app name.
 * Tapping the whole row passes the bound model to a static handler.
 */
package com.dalrimex.google_play_services.adapter;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.model.SolutionModel;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

import java.util.ArrayList;

public class SolutionAdapter extends RecyclerView.Adapter<SolutionAdapter.ViewHolder> {

    private ArrayList<SolutionModel> arrSolution;
    private Context context;
    /**
     * Package whose installed-app details page opens for the store_link_4 link, unlike the fixed
     * Play Services package used by other links.
     */
    private String package_name;
    /**
     * Used as the prefix of the analytics event category, joined to the how-to-fix constant with
     * "_ ".
     */
    private String app_name;
    /**
     * Passed to Analytic.sendEventName on each link tap and to onClicked on each row tap.
     */
    private Application application;

    public SolutionAdapter(Context context, String app_name, Application application, String package_name,
                           ArrayList<SolutionModel> arrSolution) {
        this.arrSolution = arrSolution;
        this.context = context;
        this.application = application;
        this.package_name = package_name;
        this.app_name = app_name;
    }

    @Override
    public SolutionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the view itself while the parent's layout
        // params still apply.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.solution_list_item, parent, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final SolutionAdapter.ViewHolder holder, final int position) {
        // A null entry leaves the holder's views and listeners as they were.
        if (arrSolution.get(position) != null) {
            // Numbering is one-based: position 0 shows "Solution 1 : " followed by the head.
            holder.tvHeading.setText("Solution " + (position + 1) + " : " + arrSolution.get(position).getHead());
            holder.tvSolution.setText(arrSolution.get(position).getSolution());
            // getLink must not return null here, since equalsIgnoreCase is called on it. An empty
            // link hides the label.
            if (arrSolution.get(position).getLink().equalsIgnoreCase("")) {
                holder.tvLink.setVisibility(View.GONE);
            } else {
                holder.tvLink.setText(arrSolution.get(position).getLink());
            }

            // The listener captures the bind-time position and reads the model at that index when
            // clicked.
            holder.tvLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both service_link_1 and store_link_5 open the Play Services app details
                    // page. Any exception from the lookup or the launch is only logged.
                    if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.service_link_1)) ||
                            arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_5))) {
                        try {
                            PackageInfo packageInfo = Constants.getPackageInfo(context, Constants.PACKGE_NAME_PLAY_SERVICES);
                            Constants.showInstalledAppDetails(context, packageInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.service_link_3))) {
                        // Opens the Play Services listing in the store.
                        Constants.openInPlaystore(context, Constants.PACKGE_NAME_PLAY_SERVICES);
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_1))) {
                        try {
                            // Opens the date and time settings, logging any failure.
                            context.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_4))) {
                        try {
                            PackageInfo packageInfo = Constants.getPackageInfo(context, package_name);
                            Constants.showInstalledAppDetails(context, packageInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_7))) {
                        try {
                            // If the app list screen cannot start, openSetting falls back to the
                            // main settings screen.
                            context.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
                        } catch (Exception e) {
                            e.printStackTrace();
                            openSetting();
                        }
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_8))) {
                        try {
                            // VPN settings are reached by an action string, started in a new task.
                            Intent intent = new Intent("android.net.vpn.SETTINGS");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            openSetting();
                        }
                    } else if (arrSolution.get(position).getLink().equalsIgnoreCase(Constants.getString(context, R.string.store_link_9))) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Opens the details page of the downloads provider package. Only
                            // ActivityNotFoundException triggers the app list fallback, and an
                            // exception from that fallback reaches the click handler.
                            intent.setData(Uri.parse("package:" + "com.android.providers.downloads"));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                            context.startActivity(intent);
                        }
                    }
                    // Sent after every link tap, even when the text matched no branch. With app
                    // name "X", the category is "X_ " plus the how-to-fix constant, and the label
                    // is the link text.
                    String[] event = new String[] {
                            app_name + "_ " + Analytic.GA_HOW_TO_FIX_PROBLEM,
                            Analytic.CLICKED,
                            arrSolution.get(position).getLink()
                        };
                    Analytic.sendEventName(application, event);
                }
            });

            // Resolves the position with getAdapterPosition at click time, not the position
            // captured at bind time.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClicked(v.getContext(), application, arrSolution.get(holder.getAdapterPosition()));
                }
            });
        }
    }

    private static void onClicked(Context context, Application application, SolutionModel model) {
        if (model.getLink().equalsIgnoreCase(Constants.getString(context, R.string.service_link_1))) {

        }
    }

    /**
     * Shared fallback for the app list and VPN links. It opens the main settings screen and logs
     * any failure.
     */
    private void openSetting() {
        try {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Null entries are counted too.
        return arrSolution.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was first bound to.
        return position;
    }

    /**
     * Looks up the row's views once per inflated layout so that binds don't repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView tvHeading, tvLink, tvSolution;

        ViewHolder(View view) {
            super(view);
            this.mView = view;
            tvHeading = view.findViewById(R.id.tv_heading);
            tvSolution = view.findViewById(R.id.tv_solution);
            tvLink = view.findViewById(R.id.tv_link);
        }
    }
}
