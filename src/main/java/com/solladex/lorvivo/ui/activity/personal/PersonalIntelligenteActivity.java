/*
 * Runs a question-practice screen on a ViewPager, set up entirely from Intent extras read in
 * initData. When a Course arrives under "chaCourse", one PersonalIntelligenteFragment is built per
 * child course and a matching row of tab labels is inflated into a horizontal scroll view.
 * Otherwise a single QuestionIntelligenteFragment is built from the subject, paper, filter and
 * offline extras, and the tab area is hidden. Tab clicks and page swipes both move the shared
 * selview field, so the highlighted label follows the visible page. The back view and the hardware
 * back key both set result code 9 and finish.
 */
package com.solladex.lorvivo.ui.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.question.Filter;
import com.solladex.lorvivo.ui.activity.personal.fragment.PersonalIntelligenteFragment;
import com.solladex.lorvivo.ui.activity.question.fragment.QuestionIntelligenteFragment;
import com.solladex.lorvivo.ui.activity.web.AgreementWebView;
import com.solladex.lorvivo.ui.adapter.question.FragmentPagerAdt;
import com.solladex.lorvivo.util.ui.LoadingHelper;
import com.solladex.lorvivo.util.ui.ShareViewUtil;
import com.solladex.lorvivo.widget.group.HZHorizontalScrollView;
import com.lorvivo.greendao.entity.Course;
import com.lorvivo.greendao.entity.Paper;

import java.util.ArrayList;
import java.util.List;

public class PersonalIntelligenteActivity extends BaseActivity {
    private List<Fragment> fragments;
    /**
     * The highlighted tab label; the tab click handler and pageListener both use it to clear the
     * previous highlight before setting a new one.
     */
    private View selview;
    private ViewPager itl_viewPager;
    /**
     * Index of the label that starts out selected when the tabs are built; nothing in this class
     * changes it, so the first label starts out selected.
     */
    private int columnSelectIndex = 0;
    private LinearLayout challenge_mgroup_cxt;
    private HZHorizontalScrollView challenge_horizontalScrollView;
    private int mScreenWidth = 0;
    /**
     * Time of the last accepted click, used by clicked to drop any click arriving within 1000 ms.
     */
    private long lastClick = 0;
    private String time;
    private String mess;
    private Course allcourse;
    private FragmentPagerAdt fAdapter;
    private int PaperId;
    private RelativeLayout rl_column;
    private int tryagain;
    private int idCourse;
    private Filter filter;
    private boolean isOffline = false;
    private Paper paper;


    @BindView(R.id.intell_layout)
    View intell_layout;
    @BindView(R.id.itl_back)
    TextView itl_back;
    @BindView(R.id.shade_left)
    ImageView shade_left;
    @BindView(R.id.shade_right)
    ImageView shade_right;
    @BindView(R.id.load_view)
    View load_view;
    private LoadingHelper lohelper;

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        // Missing int extras default to 0 and the missing boolean to false; missing serializable
        // extras come back null.
        this.time = this.getIntent().getStringExtra("Time");
        this.mess = this.getIntent().getStringExtra("Message");
        this.idCourse = this.getIntent().getIntExtra("SubId", 0);
        this.tryagain = this.getIntent().getIntExtra("TryAgain", 0);
        this.PaperId = this.getIntent().getIntExtra("PaperId", 0);
        this.isOffline = this.getIntent().getBooleanExtra("isOffline", false);
        this.filter = (Filter) this.getIntent().getSerializableExtra("doagainFilter");
        this.paper = (Paper) this.getIntent().getSerializableExtra("doagainPaper");
        this.allcourse = (Course) this.getIntent().getSerializableExtra("chaCourse");


        // The loading helper is created only when the loading view was bound.
        if (load_view != null) {
            lohelper = new LoadingHelper(this, load_view);
        }
        this.challenge_mgroup_cxt = this.findViewById(R.id.challenge_mgroup_cxt);
        this.challenge_horizontalScrollView = this
                .findViewById(R.id.challenge_horizontalScrollView);
        this.challenge_horizontalScrollView.setFocusable(true);
        this.challenge_horizontalScrollView.setFocusableInTouchMode(true);
        this.challenge_horizontalScrollView.requestFocus();

        this.itl_viewPager = this.findViewById(R.id.itl_viewPager);
        this.itl_viewPager.setVisibility(View.VISIBLE);
        // The presence of a Course picks the mode: tabbed pages for its children, or one question
        // page with no tab area.
        if (allcourse != null) {
            this.intell_layout.setVisibility(View.VISIBLE);
            // Pages are created before the tabs, whose view ids are used as page indices.
            this.initViewPager();
            this.initTabColumn();
        } else {
            this.intell_layout.setVisibility(View.GONE);
            this.initView();
        }
        lohelper.hideLoading(View.GONE);
    }

    @Override
    protected int getResViewId() {
        return R.layout.lorvivo_intelligente;
    }

    private void initViewPager() {
        this.fragments = new ArrayList<Fragment>();
        // Each child gets its list position and its own id, plus the shared message and paper id.
        for (int i = 0; i < allcourse.getChildrens().size(); i++) {
            PersonalIntelligenteFragment newfragment = PersonalIntelligenteFragment.newInstance(i, this.allcourse.getChildrens().get(i).getId()
                    , this.mess, this.PaperId);
            this.fragments.add(newfragment);
        }

        this.fAdapter = new FragmentPagerAdt(this.getSupportFragmentManager(), this.itl_viewPager, this.fragments);
        this.itl_viewPager.setCurrentItem(0);
        // Keeps the tab highlight and the tab scroll position in step with swipes.
        this.itl_viewPager.setOnPageChangeListener(this.pageListener);

    }

    @SuppressWarnings("deprecation")
    private void initView() {
        this.fragments = new ArrayList<Fragment>();
        // The single page is at position 0 and carries the try-again flag, paper, filter and
        // offline flag along with the subject id.
        QuestionIntelligenteFragment newfragment = QuestionIntelligenteFragment.newInstance(0, this.idCourse, this.mess,
                this.PaperId, this.tryagain, this.paper, this.filter, this.isOffline);
        this.fragments.add(newfragment);

        this.fAdapter = new FragmentPagerAdt(this.getSupportFragmentManager(), this.itl_viewPager, this.fragments);
        this.itl_viewPager.setCurrentItem(0);
        this.itl_viewPager.setOnPageChangeListener(this.pageListener);
        // Only this mode stores the time string in the shared ShareViewUtil instance.
        ShareViewUtil.getInstance().setTime(time);
    }

    private void initTabColumn() {
        // Clearing first stops a rebuild from adding a second set of labels.
        this.challenge_mgroup_cxt.removeAllViews();
        this.challenge_horizontalScrollView.setParam(this, mScreenWidth, challenge_mgroup_cxt, shade_left, shade_right,
                null, this.rl_column);

        for (int i = 0; i < this.allcourse.getChildrens().size(); i++) {
            View columnLayout = this.getLayoutInflater().inflate(R.layout.check_prj, null);
            TextView columnTextView = columnLayout.findViewById(R.id.check_prjtxt);
            // The label's id is set to its index so the click handler can use v.getId() as the
            // page number; for example, the third label gets id 2 and opens page 2.
            columnTextView.setId(i);
            columnTextView.setText(allcourse.getChildrens().get(i).getName() + "");
            if (columnSelectIndex == i) {
                selview = columnTextView;
                columnTextView.setSelected(true);
            }
            columnTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    itl_viewPager.setCurrentItem(v.getId());
                    if (selview != null) {
                        selview.setSelected(false);
                    }
                    v.setSelected(true);
                    selview = v;
                    // The scroll offset is one label width less than the label's own position. For
                    // example, label id 3 with width 200 scrolls to 400, so the label before it
                    // stays visible.
                    challenge_horizontalScrollView.scrollTo(
                            (v.getId() - 1) * (columnTextView.getWidth()), 0);
                }
            });
            // The inflated wrapper, not the TextView, becomes child i. In pageListener, calling
            // setSelected on that wrapper also selects its children, so the label still shows as
            // highlighted.
            challenge_mgroup_cxt.addView(columnLayout);
        }
    }

    public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            // With no tabs (single-page mode) getChildAt returns null and nothing happens. With
            // tabs, selview was set while building them, so it is not null here.
            View newSelview = challenge_mgroup_cxt.getChildAt(position);
            if (newSelview != null) {
                newSelview.setSelected(true);
                selview.setSelected(false);
                selview = newSelview;
                // Unlike the click handler, this scrolls to position times the width of the
                // wrapper. For example, page 2 with width 200 scrolls to 400.
                challenge_horizontalScrollView.scrollTo(
                        (position) * (newSelview.getWidth()), 0);
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @OnClick({
            R.id.itl_back,
            R.id.itl_explain,
    })
    void clicked(View view) {
        // The 1000 ms window is shared by both views, so tapping back right after the explanation
        // view is ignored.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            return;
        }
        lastClick = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.itl_back:
                // The caller receives result code 9 whether the screen is left by this view or by
                // the back key.
                setResult(9);
                this.finish();
                break;
            case R.id.itl_explain:
                // Opens the explanation page in AgreementWebView, passing its address under the
                // "Url" extra.
                startActivity(new Intent(PersonalIntelligenteActivity.this, AgreementWebView.class).putExtra("Url", "http://www.eduapp.example/m/app/memo.html"));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handling the back key on ACTION_DOWN and returning true consumes it, so the default back
        // handling never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(9);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
