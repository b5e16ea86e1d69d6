/*
 * Bottom popup that lists six fixed dislike reasons and returns the chosen one. onCreate finds the
 * RecyclerView, then initData adds the reasons and hands them to the adapter that getAdapter
 * creates once. A tap passes the reason text to OnSelectQuestionOnclick, stores the tapped
 * position in SPUtils under dislikePosition and dismisses. The stored position is read back and
 * given to the adapter when one is next created.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.ui.adapter.home.ShopDislikeAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class DisLikePop extends BottomPopupView implements View.OnClickListener {

    private RecyclerView rvDisLikeShop;
    private Context mContext;
    private ShopDislikeAdapter adapter;
    /**
     * Read from SPUtils under dislikePosition when the adapter is created, and passed to
     * ShopDislikeAdapter.
     */
    private int oldPostion = 0;
    private DisLikePop.OnSelectQuestionOnclick onSelectQuestionOnclick;

    public interface OnSelectQuestionOnclick {
        public void setquestionSelectData(String question);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_check_question:
                dismiss();
                break;
        }
    }

    List<String> questionList = new ArrayList<>();

    /**
     * The listener is called without a null check when an item is tapped, so it must not be null.
     */
    public DisLikePop(Context context, DisLikePop.OnSelectQuestionOnclick onSelectQuestionOnclick) {
        super(context);
        this.onSelectQuestionOnclick = onSelectQuestionOnclick;
    }

    private void initView() {
        rvDisLikeShop = findViewById(R.id.rv_dis_like_shop);
    }

    /**
     * Sets up the RecyclerView and builds the adapter on the first call only. Later calls,
     * including the one inside the click handler, return the same instance. It needs
     * rvDisLikeShop, so it can run only after initView.
     */
    private ShopDislikeAdapter getAdapter() {
        if (adapter == null) {
            RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            rvDisLikeShop.setLayoutManager(manager);
            rvDisLikeShop.setHasFixedSize(true);
            rvDisLikeShop.setNestedScrollingEnabled(false);
            oldPostion = SPUtils.getInstance().getInt("dislikePosition");
            adapter = new ShopDislikeAdapter(null, oldPostion);
            adapter.bindToRecyclerView(rvDisLikeShop);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The reason text is passed as stored, trailing space included.
                    onSelectQuestionOnclick.setquestionSelectData((String) getAdapter().getData().get(position));
                    SPUtils.getInstance().put("dislikePosition", position);
                    dismiss();
                }
            });
        }
        return adapter;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first, because initData reaches getAdapter, which uses rvDisLikeShop.
        initView();
        initData();
    }

    private void initData() {

        questionList.add("不喜欢/不想要 ");
        questionList.add("快递问题 ");
        questionList.add("修改地址 ");
        questionList.add("未按约定时间发货 ");
        questionList.add("发票问题 ");
        questionList.add("其它 ");


        getAdapter().setNewData(questionList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dislike_pop;
    }
}
