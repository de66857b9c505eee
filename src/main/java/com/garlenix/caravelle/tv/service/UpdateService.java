/*
 * Downloads an APK from the URL in the start intent, shows its progress in a custom notification,
 * then hands the file to the system installer. onStartCommand reads the "url" extra, builds the
 * notification and starts a background thread. That thread streams the response in 1 KB chunks
 * into a timestamped file and posts messages to mHandler on the main thread: what=1 carries a
 * percentage for the progress bar, and what=0 marks the end of the stream and triggers
 * cancelDownload and then installApk. The shared canceled flag ends the read loop, and every
 * destroy of the service broadcasts AbsUpgrade.UPGRADE_DESTROY.
 */
package com.garlenix.caravelle.tv.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.ui.HomeActivity;
import com.garlenix.caravelle.tv.ui.absactivity.AbsUpgrade;
import com.garlenix.caravelle.tv.utils.ILog;
import com.garlenix.caravelle.tv.vpn.constants.Action;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载升级包并在下载完成后安装的服务。
 */
public class UpdateService extends Service {
    /**下载安装包的网络路径*/
    private String apkUrl = "";
    /**apk保存到SD卡的目录*/
    private final String SAVEPATH = Environment.getExternalStorageDirectory() + "/.kuaifanupgrade/";
    /**
     * Set by the download thread and read by installApk on the main thread; it stays null until a
     * download has started.
     */
    private String fileName;
    /**
     * Every notify and cancel uses this one id, so each progress update replaces the same
     * notification.
     */
    private static final int NOTIFY_ID = 0;
    private Notification.Builder builder=null;
    private NotificationChannel mChannel=null;
    /**下载进度*/
    private int progress=0;

    /**
     * Last percentage posted to the handler; a new one is posted only when progress rises by at
     * least one point, for example from 37 to 38, which caps progress redraws at about one
     * hundred.
     */
    private int lastRate = 0;
    private Notification mNotification;
    private NotificationManager mNotificationManager;
    /**
     * Set by cancelDownload or at end of stream; the download loop checks it after each chunk, so
     * setting it from any path stops the thread.
     */
    private boolean canceled;
    private Context mContext = UpdateService.this;
    /**
     * Built without an explicit Looper, so it runs on the thread that creates the service;
     * messages from the download thread are handled there, where notification and activity calls
     * are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 下载完成，安装
                case 0:
                    // Removes the notification, broadcasts completion and calls stopSelf first,
                    // but installApk still runs in this same message before the service is
                    // actually destroyed.
                    cancelDownload();
                    installApk();
                    break;
                case 1:
                    // Percentage computed by the download thread.
                    int rate = msg.arg1;
                    // Below 100 only the custom view is redrawn; notifying again with the same
                    // object and id updates it in place.
                    if (rate < 100) {
                        remoteView.setTextViewText(R.id.tv_progress,"已下载"+rate+"%");
                        remoteView.setProgressBar(R.id.notificationProgress, 100, rate, false);
                        mNotificationManager.notify(NOTIFY_ID, mNotification);
                    } else {
                    	//通知（下载完成）
                        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                        // Drops the custom progress layout.
                        mNotification.contentView = null;
                        Intent intent = new Intent();
                        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        mNotification.contentIntent = contentIntent;
                        stopSelf();// 停掉服务自身
                        mNotificationManager.notify(NOTIFY_ID, mNotification);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Created in createNotification; the what=1 branch relies on it existing.
     */
    RemoteViews remoteView ;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Shared by the empty-URL case, the failure paths and successful completion: each clears the
     * notification, sends the same ACTION_DOWNCOMPLETE broadcast, ends the read loop and stops the
     * service. The null check covers the empty-URL case, where the manager was never fetched.
     */
    private void cancelDownload() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }
        Intent intent = new Intent();
        intent.setAction(Action.ACTION_DOWNCOMPLETE);
        UpdateService.this.sendBroadcast(intent);
        canceled=true;
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled the same as a missing or empty URL.
        apkUrl = intent == null ? null : intent.getStringExtra("url");
        if(TextUtils.isEmpty(apkUrl)){
            cancelDownload();
        }else {
            // Must be assigned before createNotification, which posts through it.
            mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            createNotification();
            downFile();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    private void createNotification() {
        String title="升级包已下载完成";
        // Android O and later require a channel before posting; this one uses low importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "vpn_channel";
            mChannel = new NotificationChannel(id, "Booster", NotificationManager.IMPORTANCE_LOW);
            mNotificationManager.createNotificationChannel(mChannel);
            // Tapping the notification brings an existing HomeActivity to the front rather than
            // stacking a new one.
            builder=new Notification.Builder(this).setChannelId(id).setContentTitle(title)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 0))
                    .setSmallIcon(R.drawable.ic_small);
        } else {
            builder=new Notification.Builder(this).setWhen(0).setColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .setTicker("Booster").setContentTitle(title).setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), 0))
                    .setSmallIcon(R.drawable.ic_small);
        }
        mNotification = builder.build();

        // Keeps the user from clearing the notification while the download runs; the 100% branch
        // replaces these flags.
        mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
        mNotification.flags |= Notification.FLAG_NO_CLEAR;

        // Custom layout with a text line and a 0 to 100 progress bar starting at 0.
        remoteView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);
        remoteView.setTextViewText(R.id.tv_progress,"正在下载升级包");
        remoteView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        mNotification.contentView=remoteView;
        // 将下载任务添加到任务栏中
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    @Override
    public void onDestroy() {
    	ILog.e("installApk", "onDestroy");
		Intent intent = new Intent();
	    // Sent on every destroy, whether the download finished, failed or never started.
	    intent.setAction(AbsUpgrade.UPGRADE_DESTROY);
	    sendBroadcast(intent);
        super.onDestroy();
    }

    /**
     * 下载apk
     */
    private void downFile() {
        // Network and file I/O run off the main thread, since Android rejects network calls there.
        new Thread() {
            @Override
            public void run() {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(apkUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // Server-reported size, used as the denominator of the percentage.
                    int length = conn.getContentLength();
                    is = conn.getInputStream();
                    File file = new File(SAVEPATH);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // A timestamped name gives each download its own file; installApk rebuilds the
                    // path from this field.
                    fileName = "up" + System.currentTimeMillis()+".apk";
                    File apkFile = new File(SAVEPATH, fileName);
                    fos = new FileOutputStream(apkFile);
                    int count = 0;
                    byte[] buf = new byte[1024];

                    do {
                        int numread = is.read(buf);
                        count += numread;
                        // Example: 524288 bytes read of 1048576 gives 0.5 times 100, so 50.
                        progress = (int) (((float) count / length) * 100);
                        //更新进度
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        msg.arg1 = progress;

                        if(progress >= lastRate + 1){
                            mHandler.sendMessage(msg);
                            lastRate = progress;
                        }

                        // read returns -1 at end of stream; the loop then posts what=0 and sets
                        // canceled before leaving.
                        if (numread <= 0) {
                            // 下载完成
                            mHandler.sendEmptyMessage(0);
                            canceled=true;
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!canceled);// 取消后停止下载
                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    cancelDownload();
                } catch (IOException e) {
                    e.printStackTrace();
                    cancelDownload();
                } finally {
                    // Closes the streams when an exception skipped the closes above; errors while
                    // closing are ignored.
                    try {
                        if (fos != null) fos.close();
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                }
            }
        }.start();
    }
    /**
     * 下载完成后自动安装apk
     */
    private void installApk() {
        File apkfile = new File(SAVEPATH, fileName);
        // Returns silently if the file is absent.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // A Service context has no task of its own, so starting an activity from it needs
        // NEW_TASK.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", apkfile);//在AndroidManifest中的android:authorities值
            i.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Older versions accept a plain file URI.
            i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        // 执行意图进行安装
        startActivity(i);
    }
}
