/*
 * Runs the main screen, where the user picks a destination line, switches between China-only and
 * global routing, and connects or disconnects. The route mode is kept in the "key.iscn"
 * preference, and showRouteView copies it into routeName. The chosen LineData lives in selectLine:
 * onCreate restores it from "key.selectLine", and onActivityResult replaces it when a destination
 * result arrives. A connect click goes to beginConnect, which either stops the service or, after
 * the VIP check, calls setProfile to fill profile 1 from a random line and start the service. The
 * base class calls initStatus to report the connection state, which is stored in clickState and
 * shown on the button.
 */
package com.garlenix.caravelle.tv.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.controller.ApplicationController;
import com.garlenix.caravelle.tv.database.Profile;
import com.garlenix.caravelle.tv.domain.Line;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.utils.AndroidUtilities;
import com.garlenix.caravelle.tv.utils.ILog;
import com.garlenix.caravelle.tv.vpn.AbsHomeActivity;
import com.garlenix.caravelle.tv.widget.connect.PointProgress;
import com.garlenix.caravelle.tv.widget.toasty.Toasty;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class HomeActivity extends AbsHomeActivity {

    private final String TAG = "HomeActivity";
    @BindView(R.id.tvToLine)
    TextView tvToLine;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.ivChina)
    ImageView ivChina;
    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.bottom)
    FrameLayout flBottom;
    @BindView(R.id.btConnect)
    Button btConnect;
    @BindView(R.id.connectView)
    PointProgress connectView;

    Unbinder unbinder;

    /**
     * Destination chosen by the user. It is null until one is restored or picked, and setProfile
     * treats null as a request to open the destination picker.
     */
    private LineData selectLine;

    /**
     * Last state passed to initStatus: 0 is disconnected and 1 is connected. Any value above 1
     * makes connectClick ignore clicks.
     */
    protected int clickState = 0;

    /**
     * Holds either "cn" or "global" and is written only by showRouteView. onCreate sets it before
     * any click can reach setProfile, which calls toLowerCase on it.
     */
    private String routeName;


    @OnClick(R.id.tvToLine)
    public void toLineClick() {
        DestinationActivity.open(HomeActivity.this);
    }

    @OnClick(R.id.ivMenu)
    public void menuClick() {
        PersonalActivity.open(HomeActivity.this);
    }

    @OnClick(R.id.bottom)
    public void switchRouteClick() {
        // Route changes are refused while the stored VPN state says connected. Otherwise the
        // "key.iscn" flag is flipped and the switch is redrawn.
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        boolean vpnState = sharedPreferences.getBoolean("key.vpnstate", false); //获取连接状态

        if (vpnState) {
            Toasty.warning("您当前为已连接状态，如切换加速模式将断开连接").show();
        } else {
            boolean iscn = sharedPreferences.getBoolean("key.iscn", true);
            if (iscn) {
                //设置
                sharedPreferences.edit().putBoolean("key.iscn", false).commit(); //加速全局模式
                showRouteView(false);
            } else {
                sharedPreferences.edit().putBoolean("key.iscn", true).commit(); //默认加速中国
                showRouteView(true);
            }
        }
    }

    @OnClick(R.id.btConnect)
    public void connectClick() {
        // States above 1 block the click entirely; 0 and 1 fall through to the stored VPN state.
        if (clickState > 1) {
            return;
        }
        SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        /**
         * 判断连接状态
         */
        boolean vpnState = sharedPreferences.getBoolean("key.vpnstate", false);
        // A stored state of true stops the service; false starts a connect attempt.
        beginConnect(vpnState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
        // Marking auto-login here makes LauncherActivity call login(true) on its next successful
        // start instead of opening LoginActivity.
        sharedPreferences.edit().putBoolean("key.autologin", true).commit();
        setContentView(R.layout.activity_home);
        // Defaults to true, so updateRequest is skipped only when a caller passes false through
        // open.
        boolean needcheck = getIntent().getBooleanExtra("needcheck", true);
        if (needcheck) {
            updateRequest();
        }
        // Binding has to follow setContentView and come before showRouteView, which writes to
        // ivSwitch and tvSwitch.
        unbinder = ButterKnife.bind(this);
        boolean isCN = sharedPreferences.getBoolean("key.iscn", true);
        showRouteView(isCN);
        try {
            // If deserialization throws IOException, tvToLine shows the destination prompt. A
            // ClassNotFoundException is only printed and leaves selectLine null.
            selectLine = LineData.deSerialization(sharedPreferences.getString("key.selectLine", ""));
            showSelectLine();
        } catch (IOException e) {
            e.printStackTrace();
            tvToLine.setText("请选择目的地");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // A focused button always uses colorBg text. When focus is lost, the colour follows the
        // VPN state read from preferences at that moment.
        btConnect.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                btConnect.setTextColor(getResources().getColor(R.color.colorBg));
            } else {
                boolean vpnState = sharedPreferences.getBoolean("key.vpnstate", false); //获取连接状态
                if (vpnState) {
                    btConnect.setTextColor(getResources().getColor(R.color.color3));
                } else {
                    btConnect.setTextColor(getResources().getColor(R.color.border_normal));
                }
            }
        });
    }

    private void showSelectLine() {
        if (selectLine != null) {
            tvToLine.setText(selectLine.lineName);
        } else {
            tvToLine.setText("请选择目的地");
        }
    }

    /**
     * true selects China-only with the switch_off image; false selects global with switch_on. The
     * label and routeName change together.
     */
    private void showRouteView(boolean iscn) {
        if (iscn) {
            ivSwitch.setImageResource(R.drawable.switch_off);
            tvSwitch.setText("仅加速中国");
            routeName = "cn";
        } else {
            ivSwitch.setImageResource(R.drawable.switch_on);
            tvSwitch.setText("全局加速");
            routeName = "global";
        }
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void initStatus(int i) {
        // clickState is stored for every value, but only 0 and 1 change the button, the progress
        // view and ivChina.
        clickState = i;
        ILog.e(TAG, "initStatus = " + i);
        switch (i) {
            case 0:
                // 断开
                btConnect.setBackgroundResource(R.drawable.button_selector);
                btConnect.setText("点击连接");
                connectView.disconnectComplete();
                ivChina.setImageResource(R.drawable.img_06);
                break;
            case 1:
                //连接成功
                btConnect.setBackgroundResource(R.drawable.connected_selector);
                btConnect.setText("断开连接");
                connectView.connectComplete();
                ivChina.setImageResource(R.drawable.img_03);
                break;
        }

    }


    @Override
    protected void setProfile() {
        // Without a destination, the picker opens and the animation started by beginConnect is
        // stopped.
        if (selectLine == null) {
            //为无选择目的地
            DestinationActivity.open(HomeActivity.this);
            connectView.stopAnim();
        } else {
            List<Line> lineList = selectLine.lineList;
            // A destination with a null or empty line list shows a one-button notice and stops the
            // animation instead of connecting.
            if (lineList == null || lineList.size() == 0) {
                alertDialog.setTitle("系统提示");
                alertDialog.setMessage("选择的线路不可用");
                alertDialog.setCancelListener(null, "");
                alertDialog.setOkListener(v -> alertDialog.dismiss(), "我知道了").show();
                connectView.stopAnim();
            } else {
                // Picks a line uniformly at random: with 3 lines, nextInt(3) returns 0, 1 or 2.
                int index = new Random().nextInt(lineList.size());
                Line line = lineList.get(index);
                SharedPreferences sharedPreferences = ApplicationController.getMainSettings();
                // Profile 1 is overwritten in place with the chosen host and port, the stored
                // password and user id, and the route before it is passed to preferences.
                Profile profile = ApplicationController.getProfileManager().getProfile(1);
                profile.host = line.ip;
                profile.remotePort = line.port;
                profile.password = sharedPreferences.getString("key.password", "");
                profile.uid = sharedPreferences.getString("key.userid", "");
                profile.route = routeName;
                // The China-only route sends userOrder "100" and the global route sends "0"; the
                // comparison ignores case.
                if (routeName.toLowerCase().equals("cn")) {
                    profile.userOrder = "100";
                } else {
                    profile.userOrder = "0";
                }
                preferences.setProfile(profile);
                prepareStartService();
                changeSwitch(false);
            }
        }
    }

    /**
     * The needcheck extra is read back in onCreate to decide whether updateRequest runs.
     */
    public static void open(Context context, boolean needcheck) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent.putExtra("needcheck", needcheck);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, not requestCode. 1001 carries a picked LineData, RESULT_OK
        // continues loading the service, and any other code, including a cancel, aborts the start
        // and resets clickState to 0.
        switch (resultCode) {
            case 1001:
                if (data != null) {
                    selectLine = (LineData) data.getSerializableExtra("linedata");
                    showSelectLine();
                }
                break;
            case RESULT_OK:
                serviceLoad();
                break;
            default:
                cancelStart();
                clickState = 0;
                break;
        }
    }


    private void beginConnect(boolean vpnState) {
        if (vpnState) {
            connectView.stopAnim();
            serviceStop();
        } else {
            // copyFile receives the current route name on every connect attempt, before the VIP
            // check.
            AndroidUtilities.copyFile(routeName);
            // The VIP-expired dialog is only prepared here. It is shown only when the condition
            // below fails, and its button opens PackActivity.
            alertDialog.setOkListener(v -> {
                alertDialog.dismiss();
                PackActivity.open(HomeActivity.this);
            }, "我知道了");
            alertDialog.setCancelListener(null, "");
            alertDialog.setTitle("VIP过期");
            alertDialog.setMessage("VIP时长已过期 充值后即可使用VIP线路");

            // without a destination, setProfile sends the user to pick one
            if (canConnect() || selectLine == null || selectLine.isFree) {
                connectView.startAnim();
                // If bgService is null, the animation is stopped and nothing else happens.
                if (bgService != null) {
                    setProfile();
                } else {
                    connectView.stopAnim();
                }
            } else {
                alertDialog.show();
            }
        }
    }

    /**
     * Reads "key.vip", which defaults to false. A false result also calls serviceStop before
     * returning.
     */
    protected boolean canConnect() {
        boolean isVip = ApplicationController.getMainSettings().getBoolean("key.vip", false);
        if (!isVip) {
            serviceStop();
            return false;
        }
        return true;
    }

}
