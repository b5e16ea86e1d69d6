/*
 * A dialog that lets the user import training records into a resume. Building it loads the user's
 * training list from the server into a RecyclerView. A tap on a row flips that record's checked
 * flag. Sure gathers the checked records, serializes them to JSON with Gson and sends them with
 * the cached user id. On success it posts a REFRESH_RESUME event, shows a toast and closes; on
 * failure it shows a toast with the error code. Close and cancel just dismiss.
 */
package com.solladex.lorvivo.ui.activity.work.pop;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.talkfun.utils.EventBusUtil;
import com.solladex.lorvivo.ui.activity.work.ui.adapter.ResumeTrainRvAdapter;
import com.solladex.lorvivo.ui.activity.work.ui.bean.UserTrainingInfo;
import com.solladex.lorvivo.ui.activity.work.ui.http.HttpManager;
import com.solladex.lorvivo.ui.activity.work.ui.http.YzbRxSchedulerHepler;
import com.solladex.lorvivo.ui.activity.work.ui.presenter.CommonSubscriber;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.google.gson.Gson;
import com.ruffian.library.RTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResumeTrainingDialog extends Dialog {

    Context mContext;
    List<UserTrainingInfo> trainingInfoList;
    private ImageView mCloseImg;
    RecyclerView mTrainRv;
    private RTextView mCancelTv;
    private RTextView mSureTv;
    /**
     * Holds the list query so that dismiss can cancel it if it is still running.
     */
    private Disposable disposable;

    /**
     * The content view must be set before initView looks up its children. getData then starts the
     * request as soon as the dialog is constructed, before it is shown.
     */
    public ResumeTrainingDialog(Context context) {
        super(context, R.style.custom_share_dialog_theme);
        setContentView(R.layout.resume_training_dialog);
        mContext = context;
        initView();
        getData();
    }

    private void initView() {

        mCloseImg = findViewById(R.id.resume_training_dialog_close);
        mTrainRv = findViewById(R.id.resume_training_dialog_rv);
        mCancelTv = findViewById(R.id.resume_training_dialog_cancel);
        mSureTv = findViewById(R.id.resume_training_dialog_sure);

        mCloseImg.setOnClickListener(view -> {
            this.dismiss();
        });
        mCancelTv.setOnClickListener(view -> {
            this.dismiss();
        });
        // Sending is skipped in two cases: when the list has not arrived yet, or when no row is
        // checked.
        mSureTv.setOnClickListener(view -> {
            // list not loaded yet
            if (trainingInfoList == null) return;
            List<UserTrainingInfo> userTrainingInfos = new ArrayList<>();
            for (UserTrainingInfo trainingInfo : trainingInfoList) {
                if (trainingInfo.isChecked()) {
                    userTrainingInfos.add(trainingInfo);
                }
            }
            if (userTrainingInfos.size() == 0) return;
            Gson gson = new Gson();
            // Only the checked records go into the JSON array; with three loaded and one checked,
            // the array holds one object.
            String json = gson.toJson(userTrainingInfos);
            Disposable disposable = HttpManager.getPersonalApi().importTrain(json, ACacheUtil.getInstance().getUserId()).compose(YzbRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<String>() {
                @Override
                protected void onFail(String s, int i, boolean b) {
                    Toast.makeText(mContext, "导入失败:"+i, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void onSuccess(@NonNull String s) {
                    // Broadcasts over the event bus so that other screens listening for
                    // REFRESH_RESUME can reload the resume.
                    EventBusUtil.sendEvent(new MessageEvent("REFRESH_RESUME"));
                    Toast.makeText(mContext, "导入成功", Toast.LENGTH_SHORT).show();
                    ResumeTrainingDialog.this.dismiss();
                }
            });
        });
    }


    private void getData() {
        disposable = HttpManager.getPersonalApi().queryTrainingList(ACacheUtil.getInstance().getUserId()).compose(YzbRxSchedulerHepler.handleResult()).subscribeWith(new CommonSubscriber<List<UserTrainingInfo>>() {
            @Override
            protected void onSuccess(@NonNull List<UserTrainingInfo> userTrainingInfos) {
                trainingInfoList = userTrainingInfos;
                // The layout manager and adapter are attached only on success; after a failure the
                // list stays blank and sure does nothing.
                mTrainRv.setLayoutManager(new LinearLayoutManager(mContext));
                ResumeTrainRvAdapter resumeTrainRvAdapter = new ResumeTrainRvAdapter(trainingInfoList);
                mTrainRv.setAdapter(resumeTrainRvAdapter);
                resumeTrainRvAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Toggles the flag on the same list objects that sure later reads, then
                    // redraws all rows so the checked state shows.
                    trainingInfoList.get(position).setChecked(!trainingInfoList.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            protected void onFail(String s, int i, boolean b) {

            }
        });
    }

    @Override
    public void dismiss() {
        // After closing, an unfinished list query is disposed so its callback no longer runs.
        super.dismiss();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
