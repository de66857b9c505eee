/*
 * Lets the user choose a destination line and returns the choice to the calling activity. onCreate
 * restores the previously saved LineData from preferences, then loadLine parses cached line text
 * from Utilities.getXianluTxt; if that is empty it shows a loading dialog and requests
 * WHAT_ZIPLINE, and lineZipDownComplete parses once that finishes. parse turns the JSON "content"
 * array into LineData entries holding their SS servers, marks the selected one and hands the list
 * to the adapter. Tapping a line either shows the VIP-expired dialog or saves the line, returns it
 * with result code 1001 and finishes.
 */
package com.garlenix.caravelle.tv.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.domain.Line;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.http.RequestCallBack;
import com.garlenix.caravelle.tv.http.request.WhatRequest;
import com.garlenix.caravelle.tv.ui.absactivity.AbsConfig;
import com.garlenix.caravelle.tv.ui.adapter.DestinationAdapter;
import com.garlenix.caravelle.tv.utils.Utilities;
import com.garlenix.caravelle.tv.widget.AlertDialog;
import com.garlenix.caravelle.tv.widget.loading.Loading;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DestinationActivity extends AbsConfig implements RequestCallBack {

    @BindView(R.id.rcvLine)
    RecyclerView rcvLine;
    private DestinationAdapter adapter;
    private AlertDialog alertDialog;
    private Loading mLoading;
    /**
     * Given to the adapter at construction; parse appends to it.
     */
    private List<LineData> datas = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.tvSelectLine)
    TextView tvSelectLine;
    /**
     * Previously saved selection, or null; parse matches its sort value to mark the selected line.
     */
    private LineData selectModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        setContentView(R.layout.activity_destination);
        // Built once and shown when a non-VIP user taps a paid line.
        alertDialog = new AlertDialog(this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("VIP过期");
        alertDialog.setOkListener((view) -> {
            alertDialog.dismiss();
        }, "我知道了");
        alertDialog.setCancelListener(null, "");
        alertDialog.setMessage("VIP时长已过期 充值后即可使用VIP线路");
        // Must follow setContentView so rcvLine and tvSelectLine exist for the setup below.
        unbinder = ButterKnife.bind(this);
        mLoading = new Loading(this);
        mLoading.setCancelable(false);
        mLoading.setTitle("正在加载线路");
        adapter = new DestinationAdapter(datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvLine.setLayoutManager(linearLayoutManager);
        rcvLine.setAdapter(adapter);
        adapter.setItemHolderClick((model) -> {
            // Lines marked free are always selectable; any other line requires the key.vip flag.
            if (!canConnect() && !model.isFree) {
                alertDialog.show();
            } else {
                tvSelectLine.setText(model.lineName);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    // Stored under key.selectLine so onCreate can restore it next time; a
                    // serialization error is only printed and the rest still runs.
                    edit.putString("key.selectLine", LineData.serialize(model));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // commit writes synchronously, so the choice is saved before the activity
                // finishes.
                edit.commit();
                Intent intent = new Intent();
                intent.putExtra("linedata", model);
                // Caller receives the LineData under "linedata"; the code matches the request code
                // used by open.
                setResult(1001, intent);
                finish();
            }
        });
        try {
            // Read errors are printed and ignored, leaving selectModel null, in which case parse
            // preselects the line with sort 0.
            selectModel = LineData.deSerialization(sharedPreferences.getString("key.selectLine", ""));
            if (selectModel != null) {
                tvSelectLine.setText(selectModel.lineName);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }


        loadLine();
    }

    protected boolean canConnect() {
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        // VIP flag from the main settings, false when never stored.
        return sharedPreferences.getBoolean("key.vip", false);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    public static void open(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, DestinationActivity.class);
        // Request code 1001 pairs with the result set on a line tap.
        context.startActivityForResult(intent, 1001);
    }

    @Override
    protected void lineZipDownComplete() {
        // Reads the line text again after the zip download and posts parsing to the main thread;
        // if the text is still empty the list stays unfilled.
        mLoading.dismiss();
        String source = Utilities.getXianluTxt();
        if (!TextUtils.isEmpty(source)) {
            Utilities.globalQueue.postMainRunnable(() -> {
                parse(source);
            });
        }
    }

    private void loadLine() {
        String source = Utilities.getXianluTxt();
        // With no cached text a download is requested and parsing waits for lineZipDownComplete.
        if (TextUtils.isEmpty(source)) {
            mLoading.show();
            lineRequest(WhatRequest.WHAT_ZIPLINE);
        } else {
            parse(source);
        }
    }

    private void parse(String json) {
        try {
            mLoading.dismiss();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray objs = jsonObject.getJSONArray("content");
            // Stays 0 unless an entry matches; if several match, the last one wins.
            int defaultPos = 0;
            for (int i = 0; i < objs.length(); i++) {
                JSONObject destinationJson = objs.getJSONObject(i);
                LineData lineData = new LineData();
                lineData.sort = destinationJson.getInt("sort");
                if (selectModel != null) {
                    // Example: a saved sort of 3 selects the entry whose sort is 3; with nothing
                    // saved, the entry with sort 0 is selected.
                    lineData.isSelected = destinationJson.getInt("sort") == selectModel.sort;
                } else {
                    lineData.isSelected = destinationJson.getInt("sort") == 0;
                }
                if (lineData.isSelected) {
                    defaultPos = i;
                }
                // Only the entry with sort 0 is free.
                lineData.isFree = destinationJson.getInt("sort") == 0;
                lineData.lineName = Utilities.getString(destinationJson.getString("name"));
                JSONArray jsonArray = destinationJson.getJSONArray("list");
                int size = jsonArray.length();
                List<Line> lines = new ArrayList<Line>();
                for (int k = 0; k < size; k++) {
                    JSONObject lineJson = jsonArray.getJSONObject(k);
                    // Only servers whose protocol is "SS" are kept, so a line may end up with an
                    // empty list.
                    if (lineJson.getString("protocol").equals("SS")) {
                        Line line = new Line();
                        line.port = lineJson.getInt("port");
                        line.ip = lineJson.getString("ip");
                        lines.add(line);
                    }
                }
                lineData.lineList = lines;
                datas.add(lineData);
            }
            adapter.update(datas,defaultPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestSuccess(int whatRequest, String result) {
        super.requestSuccess(whatRequest, result);
        // Only WHAT_LINE results are parsed here; other results are left to the superclass call
        // above.
        if (whatRequest == WhatRequest.WHAT_LINE) {
            parse(result);
        }
    }

    @Override
    public void requestFailed(int whatRequest, String error) {
        // Zip download failures go to the superclass; WHAT_LINE failures show a toast with the
        // "msg" field of the error body, or the raw error text when it is not JSON.
        if (whatRequest == WhatRequest.WHAT_ZIPLINE) {
            super.requestFailed(whatRequest, error);
        } else if (whatRequest == WhatRequest.WHAT_LINE) {
            mLoading.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(error);
                String msg = jsonObject.getString("msg");
                Toasty.error(Utilities.getString(msg)).show();
            } catch (Exception e) {
                Toasty.error(error).show();
                e.printStackTrace();
            }
        }
    }
}
