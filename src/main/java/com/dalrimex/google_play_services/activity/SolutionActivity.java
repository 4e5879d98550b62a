/*
 * Shows a vertical list of troubleshooting entries, each a heading, solution text and link, for
 * the app whose name and package arrive as intent extras. onCreate requests an ad, reads the
 * extras, logs the screen, sets up the RecyclerView and toolbar, then hands the entries built by
 * getHeadingList to SolutionAdapter. getHeadingList picks a fixed set of string resources by app
 * name and turns each triple into a SolutionModel through addToHead.
 */
package com.dalrimex.google_play_services.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.dalrimex.google_play_services.R;
import com.dalrimex.google_play_services.adapter.SolutionAdapter;
import com.dalrimex.google_play_services.model.SolutionModel;
import com.dalrimex.google_play_services.utility.Admob;
import com.dalrimex.google_play_services.utility.Analytic;
import com.dalrimex.google_play_services.utility.Constants;

import java.util.ArrayList;

public class SolutionActivity extends BaseActivity {

    /**
     * Both come from the launching intent's extras and stay null when it carries none; app_name
     * chooses which list getHeadingList builds, and both are passed on to the adapter.
     */
    private String app_name,package_name;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.solution_layout);
        // context must be set here, before the ad request, the toolbar title and the heading list
        // below read it.
        context = this;

        LinearLayout linLayLoadAds = findViewById(R.id.ll_main);
        Admob.requestNewAd(context,linLayLoadAds, 0);

        Intent intent = getIntent();
        if (intent != null) {
            app_name = intent.getStringExtra(Constants.EXTRA_APP_NAME);
            package_name = intent.getStringExtra(Constants.EXTRA_PACKAGE_NAME);
        }
        // The screen name joins the app name and a fixed suffix with an underscore, so each app's
        // help screen is tracked under its own name.
        Analytic.sendScreenImageName(SolutionActivity.this,getApplication(),app_name+"_"+Analytic.GA_HOW_TO_FIX_PROBLEM);

        RecyclerView recyclerView=findViewById(R.id.recyclerview);
        // Vertical, non-reversed list with one solution entry per row.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        setToolbar(Constants.getString(context,R.string.how_to_fix_problem));

        // Any exception from building the list or the adapter is reported to analytics instead of
        // ending the activity, which leaves the list without an adapter and so empty.
        try {
            SolutionAdapter adapter = new SolutionAdapter(context,app_name,getApplication(),package_name, getHeadingList());
            recyclerView.setAdapter(adapter);
        } catch(Exception e){
            Analytic.sendException(e);
        }
    }

    /**
     * Matches app_name case-insensitively against the two app-name string resources: the first
     * gives five heading, solution and link triples, the second ten, and any other name an empty
     * list. The numbered resources are added in order, so the rows on screen follow the resource
     * numbers.
     */
    private ArrayList<SolutionModel>getHeadingList(){
        ArrayList<SolutionModel> modelArrayList = new ArrayList<>();

        if (app_name.equalsIgnoreCase(getString(R.string.play_services))) {

            addToHead(modelArrayList,Constants.getString(context,R.string.service_heading_1), Constants.getString(context,R.string.service_solution_1),Constants.getString(context,R.string.service_link_1));
            addToHead(modelArrayList,Constants.getString(context,R.string.service_heading_2), Constants.getString(context,R.string.service_solution_2),Constants.getString(context,R.string.service_link_2));
            addToHead(modelArrayList,Constants.getString(context,R.string.service_heading_3), Constants.getString(context,R.string.service_solution_3),Constants.getString(context,R.string.service_link_3));
            addToHead(modelArrayList,Constants.getString(context,R.string.service_heading_4), Constants.getString(context,R.string.service_solution_4),Constants.getString(context,R.string.service_link_4));
            addToHead(modelArrayList,Constants.getString(context,R.string.service_heading_5), Constants.getString(context,R.string.service_solution_5),Constants.getString(context,R.string.service_link_5));


        } else if (app_name.equalsIgnoreCase(getString(R.string.play_store))){

            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_1), Constants.getString(context,R.string.store_solution_1),Constants.getString(context,R.string.store_link_1));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_2), Constants.getString(context,R.string.store_solution_2),Constants.getString(context,R.string.store_link_2));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_3), Constants.getString(context,R.string.store_solution_3),Constants.getString(context,R.string.store_link_3));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_4), Constants.getString(context,R.string.store_solution_4),Constants.getString(context,R.string.store_link_4));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_5), Constants.getString(context,R.string.store_solution_5),Constants.getString(context,R.string.store_link_5));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_6), Constants.getString(context,R.string.store_solution_6),Constants.getString(context,R.string.store_link_6));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_7), Constants.getString(context,R.string.store_solution_7),Constants.getString(context,R.string.store_link_7));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_8), Constants.getString(context,R.string.store_solution_8),Constants.getString(context,R.string.store_link_8));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_9), Constants.getString(context,R.string.store_solution_9),Constants.getString(context,R.string.store_link_9));
            addToHead(modelArrayList,Constants.getString(context,R.string.store_heading_10), Constants.getString(context,R.string.store_solution_10),Constants.getString(context,R.string.store_link_10));
        }

        return modelArrayList;
    }
    /**
     * Wraps one triple in a new SolutionModel and appends it, so list order equals call order.
     */
    private void addToHead(ArrayList<SolutionModel> modelArrayList,String head,String solution,String link) {
        SolutionModel model = new SolutionModel();
        model.setHead(head);
        model.setSolution(solution);
        model.setLink(link);
        modelArrayList.add(model);
    }
}
