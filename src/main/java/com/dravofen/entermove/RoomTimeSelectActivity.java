/*
 * Lets the user pick a start and end time for a room booking and forwards them to
 * Fragment1_1Activity. On create it reads schemeType and an optional ad list from the Intent. If
 * ads exist, it starts a timed carousel through mHandler. It then fills the begin views with the
 * next half hour and the end views with one hour later. Tapping either time opens
 * DialogDateAndTimeActivity. That screen's result code, 50 or 51, comes back to onActivityResult,
 * which replaces the begin time or only the end time. The booking button sends both times as text
 * along with the hours between them.
 */
package com.dravofen.entermove;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dravofen.common.model.IndexAd;
import com.dravofen.em.util.DateUtil;
import com.dravofen.em.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Date;

/**
 * 房间预订页面.
 */

@SuppressLint("HandlerLeak")
public class RoomTimeSelectActivity extends Activity implements
        OnClickListener {

    /**
     * Holds the activity itself. It is used as the Context for the booking Intent.
     */
    private Context context = RoomTimeSelectActivity.this;
    private Date beginDate = null;
    private Date endDate = null;
    private DateUtil dataUtil = new DateUtil();

    /**
     * Defaults to 2, is overwritten from the Intent, and is passed on unchanged to
     * Fragment1_1Activity.
     */
    private int schemeType = 2;

    /**
     * Once a start is picked, the end picker opens from this value instead of the default
     * beginDate.
     */
    private Date date_selectStartTime = null;// 当前页面所选开始时间
    private Date date_selectEndTime = null;

    private TextView em2_timeSelect_begin_shi;
    private TextView em2_timeSelect_begin_date;
    private TextView em2_timeSelect_begin_week;

    private TextView em2_timeSelect_end_shi;
    private TextView em2_timeSelect_end_date;
    private TextView em2_timeSelect_end_week;

    private Button em2_begin_to_booking;

    private ArrayList<IndexAd> adList = null;

    /**
     * Worked out again each time the end picker opens, from whichever start time is in use, and
     * sent to the dialog.
     */
    private boolean isHalfHour = false;

    private static final int PHOTO_CHANGE_TIME = 2000;// 广告图自动切换时间
    private final int AUTO_MSG = 1;
    private final int HANDLE_MSG = 2;
    /**
     * Number of ads. It is the highest page index the rotation advances to.
     */
    int picLength;
    /**
     * Index of the page the rotation last moved to. It starts at 0, the first ad.
     */
    int index = 0;

    public MyViewPager myViewPager;
    public RadioGroup bas_radiogroup;

    /**
     * AUTO_MSG moves one page on and schedules itself again every 2000 ms while index <=
     * picLength. With 3 ads it shows pages 1, 2 and 3, then stops when index reaches 4. HANDLE_MSG
     * takes index from the page the pager shows and restarts the countdown. Removing pending
     * AUTO_MSG first keeps only one rotation chain running.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case AUTO_MSG:
                index++;
                if (index <= picLength) {
                    myViewPager.setCurrentItem(index, true);
                    mHandler.sendEmptyMessageDelayed(AUTO_MSG,
                            PHOTO_CHANGE_TIME);
                }
                break;
            case HANDLE_MSG:
                index = myViewPager.getCurrentItem();
                mHandler.removeMessages(AUTO_MSG);
                mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_time_select);
        Intent intent = getIntent();
        schemeType = intent.getIntExtra("schemeType", 2);
        // Unchecked cast. If the extra is missing, the list is null and the pager gets the default
        // background.
        adList = (ArrayList<IndexAd>) intent.getSerializableExtra("adList");

        myViewPager = (MyViewPager) findViewById(R.id.bas_gallery);
        bas_radiogroup = (RadioGroup) findViewById(R.id.bas_radiogroup);

        if ((adList != null) && (adList.size() > 0)) {
            picLength = adList.size();
            // A new MyViewPager is built only to call setAdData, with the layout's pager and radio
            // group passed as arguments.
            new MyViewPager(RoomTimeSelectActivity.this).setAdData(
                    RoomTimeSelectActivity.this, myViewPager, bas_radiogroup,
                    adList);
            // Schedules the first rotation step; each later step schedules the next.
            mHandler.sendEmptyMessageDelayed(AUTO_MSG, PHOTO_CHANGE_TIME);
        } else {
            myViewPager.setBackgroundResource(R.drawable.tupian);
        }
        // initUI must come first, because setBeginTime and setEndTime write into the views it
        // looks up.
        initUI();
        beginDate = dataUtil.nextHalfHour();
        // The default end is exactly one hour after the default begin, so the default booking is
        // one hour long.
        endDate = DateUtil.addHours(beginDate, 1);
        setBeginTime(beginDate, dataUtil);
        setEndTime(endDate, dataUtil);
    }

    @Override
    protected void onDestroy() {
        // Ends the ad rotation, which would otherwise go on after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * UI初始化
     */
    private void initUI() {
        ((TextView) findViewById(R.id.add_title)).setText(R.string.title_xuanzeshijian);
        ((LinearLayout) findViewById(R.id.back)).setOnClickListener(this);
        em2_timeSelect_begin_shi = (TextView) findViewById(R.id.em2_timeSelect_begin_shi);
        em2_timeSelect_begin_shi.setOnClickListener(this);
        em2_timeSelect_begin_date = (TextView) findViewById(R.id.em2_timeSelect_begin_date);
        em2_timeSelect_begin_week = (TextView) findViewById(R.id.em2_timeSelect_begin_week);
        em2_timeSelect_end_shi = (TextView) findViewById(R.id.em2_timeSelect_end_shi);
        em2_timeSelect_end_shi.setOnClickListener(this);
        em2_timeSelect_end_date = (TextView) findViewById(R.id.em2_timeSelect_end_date);
        em2_timeSelect_end_week = (TextView) findViewById(R.id.em2_timeSelect_end_week);
        em2_begin_to_booking = (Button) findViewById(R.id.em2_begin_to_booking);
        em2_begin_to_booking.setOnClickListener(this);
    }

    /**
     * 设置开始时间
     */
    private void setBeginTime(Date date, DateUtil dateUtil) {
        em2_timeSelect_begin_shi.setText(dateUtil.formatDate(date, "HH:mm"));
        em2_timeSelect_begin_date.setText(dateUtil.formatDate(date, "MM月dd"));
        em2_timeSelect_begin_week.setText(dateUtil.getChineseWeekday(date));
    }

    /**
     * 设置结束时间
     */
    private void setEndTime(Date date, DateUtil dateUtil) {
        em2_timeSelect_end_shi.setText(dateUtil.formatDate(date, "HH:mm"));
        em2_timeSelect_end_date.setText(dateUtil.formatDate(date, "MM月dd"));
        em2_timeSelect_end_week.setText(dateUtil.getChineseWeekday(date));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.em2_timeSelect_begin_shi:
            // Both pickers use request code 100. The "来自" extra, 1 for start and 2 for end, tells
            // the dialog which one it is, and its result code tells them apart on return.
            Intent em2_selectBeginTime = new Intent(this,
                    DialogDateAndTimeActivity.class);
            em2_selectBeginTime.putExtra("当前时间", beginDate);
            em2_selectBeginTime.putExtra("来自", 1);
            startActivityForResult(em2_selectBeginTime, 100);
            break;

        case R.id.em2_timeSelect_end_shi:
            Intent em2_selectEndTime = new Intent(this,
                    DialogDateAndTimeActivity.class);
            // The end picker starts from the chosen start time if one exists, otherwise from the
            // default begin.
            if (date_selectStartTime != null) {
                em2_selectEndTime.putExtra("当前时间", date_selectStartTime);
                isHalfHour = dataUtil.isHalfHour(date_selectStartTime);
            } else {
                em2_selectEndTime.putExtra("当前时间", beginDate);
                isHalfHour = dataUtil.isHalfHour(beginDate);
            }
            em2_selectEndTime.putExtra("isHalfHour", isHalfHour);
            em2_selectEndTime.putExtra("来自", 2);
            startActivityForResult(em2_selectEndTime, 100);
            break;

        case R.id.em2_begin_to_booking:
            // Sends both times as yyyy-MM-dd HH:mm:ss text, plus Duration from hoursBetween, so
            // the next screen receives strings rather than Date objects.
            Intent intentToFragment1_1 = new Intent(context,
                    Fragment1_1Activity.class);
            intentToFragment1_1.putExtra("schemeType", schemeType);
            intentToFragment1_1.putExtra("BeginTimeString", dataUtil
                    .formatDate(beginDate, "yyyy-MM-dd HH:mm:ss"));
            intentToFragment1_1.putExtra("EndTimeString",
                    dataUtil.formatDate(endDate, "yyyy-MM-dd HH:mm:ss"));
            intentToFragment1_1.putExtra("Duration",
                    dataUtil.hoursBetween(beginDate, endDate));
            startActivity(intentToFragment1_1);
            break;

        case R.id.back:
            finish();
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 50 means a new start: the end is reset to one hour later, which discards any
        // earlier end choice. Code 51 changes only the end. Any other code leaves both times as
        // they are.
        if (resultCode == 50) {
            date_selectStartTime = (Date) data
                    .getSerializableExtra("选择的时间");
            beginDate = date_selectStartTime;
            endDate = DateUtil.addHours(beginDate, 1);
            setBeginTime(beginDate, dataUtil);
            setEndTime(endDate, dataUtil);
        } else if (resultCode == 51) {
            date_selectEndTime = (Date) data.getSerializableExtra("选择的时间");
            endDate = date_selectEndTime;
            setEndTime(endDate, dataUtil);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
