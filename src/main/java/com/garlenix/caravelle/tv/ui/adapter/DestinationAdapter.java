/*
 * Shows a list of LineData rows, each with a name, a free badge, a selection mark and a latency
 * icon, and keeps one row selected at a time. update swaps in a new list and a selected index,
 * then starts a background thread. That thread pings one randomly chosen Line per row and stores
 * the rounded-up delay in netStrength. It then posts notifyItemChanged to the main queue, so
 * onBindViewHolder maps the delay to an icon. Clicks move the selection and report the clicked row
 * to the listener.
 */
package com.garlenix.caravelle.tv.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlenix.caravelle.tv.R;
import com.garlenix.caravelle.tv.domain.Line;
import com.garlenix.caravelle.tv.domain.LineData;
import com.garlenix.caravelle.tv.utils.Utilities;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

public class DestinationAdapter extends RecyclerView.Adapter<DestinationHolder> {

    /**
     * Index of the row last marked selected. The click handler clears that row before marking the
     * new one, so it must stay a valid index into datas.
     */
    private int oldPos = 0;
    private List<LineData> datas;

    /**
     * Bands in ms: 1..150 gives icon 1, 151..250 gives icon 2, and above 250 gives icon 3. A value
     * of 0 or less shows the loading spinner.
     */
    private final int STRENGTH_GOOD = 150;
    private final int STRENGTH_POOR = 250;

    public interface OnItemHolderClick {
        void onItemClick(LineData data);
    }

    private OnItemHolderClick itemHolderClick;

    public DestinationAdapter(List<LineData> datas) {
        this.datas = datas;
    }

    /**
     * defaultPos should point at the row already flagged isSelected in the new list, because the
     * next click unselects datas.get(defaultPos). Each call starts one more ping thread over the
     * list as it stands then.
     */
    public void update(List<LineData> datas, int defaultPos) {
        this.datas = datas;
        this.oldPos = defaultPos;
        notifyDataSetChanged();

        new Thread(
                () -> doPing()
        ).start();
    }

    public void setItemHolderClick(OnItemHolderClick itemHolderClick) {
        this.itemHolderClick = itemHolderClick;
    }

    @Override
    public DestinationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_line, parent, false);
        DestinationHolder holder = new DestinationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DestinationHolder holder, int position) {
        LineData model = datas.get(position);

        if (model != null) {
            holder.tvLineName.setText(model.lineName);
            holder.ivFree.setVisibility(model.isFree ? View.VISIBLE : View.GONE);
            holder.ivLeft.setImageResource(model.isSelected ? R.drawable.select03 : R.drawable.select02);

            holder.flRoot.setOnClickListener(
                    v -> {
                        LineData temp = datas.get(oldPos);
                        if (temp != null) {
                            temp.isSelected = false;
                        }
                        model.isSelected = true;
                        notifyItemChanged(position);
                        notifyItemChanged(oldPos);

                        oldPos = position;

                        if (itemHolderClick != null) {
                            itemHolderClick.onItemClick(model);
                        }
                    }
            );

            if ((model.netStrength > 0 && model.netStrength <= STRENGTH_GOOD)) {
                setNetStrength(holder, 1);
            } else if (model.netStrength > STRENGTH_GOOD && model.netStrength <= STRENGTH_POOR) {
                setNetStrength(holder, 2);
            } else if (model.netStrength > STRENGTH_POOR) {
                setNetStrength(holder, 3);
            } else {
                // ping not done yet: a reused holder shows the spinner, not its old row's icon
                holder.pb.setVisibility(View.VISIBLE);
                holder.ivRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the spinner and shows the icon for strength 1, 2 or 3; any other value would leave
     * ivRight showing whatever image it last had.
     */
    private void setNetStrength(DestinationHolder holder, int strength) {
        holder.pb.setVisibility(View.GONE);
        holder.ivRight.setVisibility(View.VISIBLE);

        switch (strength) {
            case 1: //good
                holder.ivRight.setImageResource(R.drawable.ic_wifi_1);
                break;
            case 2:
                holder.ivRight.setImageResource(R.drawable.ic_wifi_2); //poor
                break;
            case 3:
                holder.ivRight.setImageResource(R.drawable.ic_wifi_3); //high
                break;
        }
    }

    @Override
    public int getItemCount() {
        // datas must not be null here; the constructor and update store the list as given.
        return datas.size();
    }

    /**
     * 执行Ping
     */
    private void doPing() {
        // Runs off the main thread and handles rows in turn. An exception for one row is
        // swallowed, so that row's netStrength keeps its old value and the loop moves on to the
        // next row.
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                LineData model = datas.get(i);
                int position = i;

                List<Line> lines = model.lineList;
                if (lines != null && lines.size() > 0) {
                    try {
                        // Only one Line per row is probed, picked at random from lineList, so
                        // repeated updates may measure different servers for the same row.
                        Line lineModel = lines.get(new Random().nextInt(lines.size()));
                        // Sends one 24-byte echo with a 4-second deadline; readLine below blocks
                        // until ping writes a line or exits.
                        Process process = Runtime.getRuntime().exec("/system/bin/ping -c 1 -w 4 -s 24 " + lineModel.ip);
                        InputStream input = process.getInputStream();
                        BufferedReader in = new BufferedReader(new InputStreamReader(input));
                        StringBuffer buffer = new StringBuffer();
                        String unit = "ms";

                        String line;
                        // Keeps only the first line in which "ms" appears after its first
                        // character, and stops reading there.
                        while ((line = in.readLine()) != null) {
                            if (line.indexOf(unit) > 0) {
                                buffer.append(line);
                                break;
                            }
                        }
                        in.close();
                        process.destroy();
                        String pingInfo = buffer.toString();
                        String ping;
                        // A line ending in something such as time=12.3 ms leaves "12.3 ms" after
                        // the last '=', which becomes "12.3" and then 13 below. Without such a
                        // line, a random value from 200 to 279 is used, which lands in band 2 or
                        // band 3.
                        if (pingInfo.contains("=")) {
                            int pos = pingInfo.lastIndexOf("=") + 1;
                            pingInfo = pingInfo.substring(pos, pingInfo.length());
                            ping = pingInfo.replace(" ms", "");
                        } else {
                            ping = String.valueOf(200 + new Random().nextInt(80));
                        }
                        // ping reports fractional times such as "12.3"
                        int delay = (int) Math.ceil(Double.parseDouble(ping));
                        model.netStrength = delay;

                        // The notification is posted to the main thread because RecyclerView
                        // adapters must be notified from the UI thread.
                        Utilities.globalQueue.postMainRunnable(
                                () -> notifyItemChanged(position)
                        );
                    } catch (Exception e) {
                    }
                } else {
                    // 140 falls in the first band.
                    model.netStrength = 140;
                    Utilities.globalQueue.postMainRunnable(
                            () -> notifyItemChanged(position)
                    );
                }
            }
        }
    }
}
