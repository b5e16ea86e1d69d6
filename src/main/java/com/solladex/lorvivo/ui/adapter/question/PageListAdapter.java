/*
 * Lists exam papers in a RecyclerView and, on tap, opens QuestionTestInterfaceActivity for the
 * chosen paper or asks the user to buy access. The materiaProper given at construction picks one
 * of three holder classes. onBindViewHolder dispatches to the matching setter, which sets icon,
 * name and status views and installs the click handler. getFilter turns a paper's question id
 * types into a Filter sent with the launch intent, and selectIsBuy decides access from the paper
 * state and the locally stored purchases for subcourseid. Purchase checks share the fields isbuy
 * and tMaterianum across all binds, so their result can depend on the order rows are bound.
 */
package com.solladex.lorvivo.ui.adapter.question;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.ui.activity.question.QuestionTestInterfaceActivity;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.LocalDataUtils;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.Paper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Result of the latest selectIsBuy call, kept between calls; an empty purchase map leaves it
     * as the previous call set it.
     */
    private boolean isbuy = false;
    private int subcourseid;
    /**
     * Count of material "3" papers granted so far against the purchased quota; this adapter only
     * ever increments it.
     */
    private int tMaterianum = 0;
    private Activity context;
    /**
     * Fixed at construction; 1, 2 and 3 select the three holder types and any other value falls
     * back to the simulation holder.
     */
    private int materiaProper;
    private List<Paper> pagerlist;

    public PageListAdapter(Activity context, int materiaProper, List<Paper> pagerlist, int subcourseid) {
        this.context = context;
        this.materiaProper = materiaProper;
        this.pagerlist = pagerlist;
        this.subcourseid = subcourseid;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, inflated directly.
        final View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        if (materiaProper == 1) {
            return new SimulationExerciseViewHolder(view);
        } else if (materiaProper == 2) {
            return new OverYearsViewHolder(view);
        } else if (materiaProper == 3) {
            return new ExamBeforeExamViewHolder(view);
        } else {
            return new SimulationExerciseViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimulationExerciseViewHolder) {// 模拟练习
            setSEChannel((SimulationExerciseViewHolder) holder, pagerlist.get(position));
        } else if (holder instanceof OverYearsViewHolder) {// 历年真题
            setOYChannel((OverYearsViewHolder) holder, pagerlist.get(position));
        } else if (holder instanceof ExamBeforeExamViewHolder) {//考前押题
            setSEVhannel((ExamBeforeExamViewHolder) holder, pagerlist.get(position));
        } else {
            setSEChannel((SimulationExerciseViewHolder) holder, pagerlist.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return pagerlist == null ? 0 : pagerlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every branch returns the same layout, so all rows share one view type and the holder
        // class depends only on materiaProper.
        if (materiaProper == 1) {
            return R.layout.zuoti_persnal_item_cc;
        } else if (materiaProper == 2) {
            return R.layout.zuoti_persnal_item_cc;
        } else {
            return R.layout.zuoti_persnal_item_cc;
        }

    }

    //试卷列表
    class SimulationExerciseViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout parent;
        ImageView icon;
        TextView name;
        TextView state;
        TextView unlock;

        SimulationExerciseViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.paper_test_item);
            icon = itemView.findViewById(R.id.chater_item_isover);
            name = itemView.findViewById(R.id.zuoti_name);
            state = itemView.findViewById(R.id.zuoti_bugtxt);
            unlock = itemView.findViewById(R.id.zuoti_unlock);
        }
    }

    /**
     * Same view lookups as SimulationExerciseViewHolder; only the class differs, which steers
     * onBindViewHolder to setOYChannel.
     */
    class OverYearsViewHolder extends RecyclerView.ViewHolder {
        //父布局
        RelativeLayout parent;
        //图标
        ImageView icon;
        //名字
        TextView name;
        //状态
        TextView state;
        //解锁提示
        TextView unlock;


        OverYearsViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.paper_test_item);
            icon = itemView.findViewById(R.id.chater_item_isover);
            name = itemView.findViewById(R.id.zuoti_name);
            state = itemView.findViewById(R.id.zuoti_bugtxt);
            unlock = itemView.findViewById(R.id.zuoti_unlock);
        }
    }

    class ExamBeforeExamViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout parent;
        ImageView icon;
        TextView name;
        TextView state;
        TextView unlock;

        ExamBeforeExamViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.paper_test_item);
            icon = itemView.findViewById(R.id.chater_item_isover);
            name = itemView.findViewById(R.id.zuoti_name);
            state = itemView.findViewById(R.id.zuoti_bugtxt);
            unlock = itemView.findViewById(R.id.zuoti_unlock);
        }
    }

    /**
     * 模拟练习控制中心
     *
     * @param holder viewholder
     * @param bean   bean
     */
    private void setSEChannel(final SimulationExerciseViewHolder holder, final Paper bean) {
        // The return value is discarded; the call still updates isbuy and can advance tMaterianum.
        selectIsBuy(bean);
        Filter filter = getFilter(bean);
        StaticUtils.setImageDrawabl(holder.icon, R.drawable.paper_item_mnlx);
        holder.name.setText(bean.getPaper().getPaperName());
        holder.state.setVisibility(View.VISIBLE);
        holder.unlock.setVisibility(View.GONE);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the host activity is already finishing; otherwise the paper
                // opens under request code 1 and the host is then finished.
                if (!PageListAdapter.this.context.isFinishing()) {
                    MMKVUtils.getInstance().setCourseName(bean.getPaper().getPaperName());
                    PageListAdapter.this.context.startActivityForResult(new Intent(PageListAdapter.this.context, QuestionTestInterfaceActivity.class)
                            .putExtra("Paper", bean.getPaper())
                            .putExtra("MateriaProper", "模拟练习")
                            .putExtra("Filter", filter), 1);
                    PageListAdapter.this.context.finish();
                }
            }
        });
    }

    /**
     * 历年真题控制中心
     *
     * @param holder viewholder
     * @param bean   bean
     */
    private void setOYChannel(final OverYearsViewHolder holder, final Paper bean) {
        Filter filter = getFilter(bean);
        StaticUtils.setImageDrawabl(holder.icon, R.drawable.paper_item_lnzt);
        holder.name.setText(bean.getPaper().getPaperName());
        holder.state.setVisibility(View.VISIBLE);
        holder.unlock.setVisibility(View.GONE);
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the course name is saved even when the activity is finishing, unlike
                // setSEChannel.
                MMKVUtils.getInstance().setCourseName(bean.getPaper().getPaperName());
                if (!PageListAdapter.this.context.isFinishing()) {
                    PageListAdapter.this.context.startActivityForResult(new Intent(PageListAdapter.this.context, QuestionTestInterfaceActivity.class).putExtra("Paper", bean.getPaper())
                            .putExtra("MateriaProper", "历年真题")
                            .putExtra("Filter", filter), 1);
                    PageListAdapter.this.context.finish();
                }
            }
        });
    }

    /**
     * 考前押题控制中心
     *
     * @param holder viewholder
     * @param bean   bean
     */
    private void setSEVhannel(final ExamBeforeExamViewHolder holder, final Paper bean) {
        // Purchase state is computed once per bind and captured by the click handler, so a tap
        // uses the state from this row's latest bind.
        final boolean itemisbuy = selectIsBuy(bean);
        Filter filter = getFilter(bean);
        StaticUtils.setImageDrawabl(holder.icon, R.drawable.paper_item_yt);
        holder.name.setText(bean.getPaper().getPaperName());
        // Bought papers show the state text; others show the unlock hint instead.
        if (itemisbuy) {
            holder.state.setVisibility(View.VISIBLE);
            holder.unlock.setVisibility(View.GONE);
        } else {
            holder.state.setVisibility(View.GONE);
            holder.unlock.setVisibility(View.VISIBLE);
        }
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMKVUtils.getInstance().setCourseName(bean.getPaper().getPaperName());
                if (itemisbuy) {
                    if (!PageListAdapter.this.context.isFinishing()) {
                        // Unlike the other two launches, this intent carries no MateriaProper
                        // extra.
                        PageListAdapter.this.context.startActivityForResult(new Intent(PageListAdapter.this.context, QuestionTestInterfaceActivity.class).putExtra("Paper", bean.getPaper())
                                .putExtra("Filter", filter), 1);
                        PageListAdapter.this.context.finish();
                    }
                } else {//提示购买，开通vip
                    // Not bought: calls LorvivoGetUtil.GetBug with the activity and opens no
                    // paper.
                    LorvivoGetUtil.GetBug(PageListAdapter.this.context);
                }
            }
        });
    }

    /**
     * 试卷数据
     *
     * @param bean bean
     * @return 数据
     */
    private Filter getFilter(final Paper bean) {
        //试题数目
        Integer[][] sths = bean.getQuestionIdTypes();
        // Each row of getQuestionIdTypes must hold a key then a value; shorter rows throw
        // ArrayIndexOutOfBoundsException and null elements throw on unboxing. Keys keep
        // first-insertion order and a repeated key overwrites its value, so [[1,10],[3,5]] gives
        // {1=10, 3=5}.
        Map<Integer, Integer> map = new LinkedHashMap<>();
        Filter filter = new Filter();
        for (int i = 0; i < sths.length; i++) {
            Integer[] ls = sths[i];
            int key = ls[0];
            int value = ls[1];
            map.put(key, value);
        }
        filter.setSecrenmap(map);
        filter.setSubid(bean.getId());
        // This is the row count, not the map size, so [[1,10],[1,4]] gives the map {1=4} but a
        // size of 2.
        filter.setQuesIdTypessize(sths.length);
        return filter;
    }

    /**
     * 判断试卷是否购买
     *
     * @param bean 试卷数据
     * @return 购买状态
     */
    private boolean selectIsBuy(final Paper bean) {
        //该试卷是否免费
        if (bean.getPaper().getState().equals(4)) {//免费
            // A paper whose state equals 4 counts as bought without reading the purchase map.
            isbuy = true;

        } else {//收费的试卷跟用户已开通的科目进行对比
            // Purchased materials for this subcourse; each integer value caps how many material
            // "3" papers the entry grants.
            Map<String, Integer> map = LocalDataUtils.getInstance().getMateriaBuy(subcourseid);
            if (map != null) {
                for (Map.Entry<String, Integer> stringLongEntry : map.entrySet()) {
                    // Matches when either string contains the other, so key "1,3" matches material
                    // "3". Every entry overwrites isbuy, so the value left after the loop comes
                    // from the last entry visited.
                    if (bean.getPaper().getMateriaProper().indexOf(stringLongEntry.getKey()) > -1
                            || stringLongEntry.getKey().indexOf(bean.getPaper().getMateriaProper()) > -1) {
                        isbuy = true;
                        // Material "3" also needs the entry's value above tMaterianum, and each
                        // grant raises the counter: with value 2 the first two such checks pass (0
                        // to 1, then 1 to 2) and later ones fail.
                        if (bean.getPaper().getMateriaProper().equals("3")) {//考前押题
                            if (stringLongEntry.getValue() > tMaterianum) {//已有开通
                                isbuy = true;
                                tMaterianum++;
                            } else {
                                isbuy = false;
                            }

                        }
                    } else {//没开通
                        isbuy = false;
                    }
                }
            } else {
                // No stored purchases for this subcourse means not bought.
                isbuy = false;
            }
        }
        return isbuy;
    }
}
