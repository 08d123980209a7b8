/*
 * Shows prayer times one month at a time. onCreateView creates a LiveData holding the shown date,
 * and its observer writes the month name and year to the header. init loads the current month's
 * first-to-last-day range through ImsakiyeViewModel.getTimes. Each timeEntities result is copied
 * into the list the adapter holds, followed by a full refresh. The previous and next buttons read
 * the shown date, compute the neighbouring month's range, request it, and post that month's first
 * day as the new shown date.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.imsakiye;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.SpacesItemDecoration;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class ImsakiyeFragment extends BaseFragment {
    private static final String TAG = "ImsakiyeFragment";


    ImsakiyeViewModel imsakiyeViewModel;
    @BindView(R.id.imsakiye_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private List<TimeEntity> timeEntityList;
    private ImsakiyeAdapter imsakiyeAdapter;

    @BindView(R.id.ib_prev)
    ImageButton ibPrev;
    @BindView(R.id.ib_next)
    ImageButton ibNext;

    /**
     * Created per view in onCreateView, so the shown month resets to the current one whenever the
     * view is rebuilt.
     */
    private MutableLiveData<Date> currentDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);
        imsakiyeViewModel = new ViewModelProvider(this).get(ImsakiyeViewModel.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_imsakiye, container, false);

        ButterKnife.bind(this, result);

        currentDate = new MutableLiveData<>();

        init();

        return result;
    }

    private void init() {
        currentDate.observe(getViewLifecycleOwner(), date -> {
            // "MMMM yyyy" gives the full month name and the year in the device locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            tvCurrentDate.setText(simpleDateFormat.format(date));
        });
        // postValue delivers on the main thread later, so the header updates after init returns
        // rather than during it.
        currentDate.postValue(new Date());

        timeEntityList = new ArrayList<>();
        imsakiyeAdapter = new ImsakiyeAdapter(timeEntityList);

        rvList.addItemDecoration(new SpacesItemDecoration(5));
        rvList.setAdapter(imsakiyeAdapter);

        imsakiyeViewModel.timeEntities.observe(getViewLifecycleOwner(), timeEntities -> {
            // Clearing and refilling the same list keeps the adapter's reference valid; assigning
            // a new list object would leave the adapter showing the old one.
            timeEntityList.clear();
            timeEntityList.addAll(timeEntities);
            imsakiyeAdapter.notifyDataSetChanged();
        });

        Calendar calendar = Calendar.getInstance();
        // The start is the first day of this month, keeping the current time of day.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date startDate = calendar.getTime();

        Calendar calendarEnd = Calendar.getInstance();
        // The month is added before the day is set. From 31 January, adding a month clamps to the
        // end of February, day 1 then gives 1 February, and minus one day gives 31 January, the
        // last day of the start month.
        calendarEnd.add(Calendar.MONTH, 1);
        calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
        calendarEnd.add(Calendar.DAY_OF_MONTH, -1);

        Date endDate = calendarEnd.getTime();

        imsakiyeViewModel.getTimes(startDate, endDate);

        ibPrev.setOnClickListener(v -> {
            Calendar calendarPrev = Calendar.getInstance();
            calendarPrev.setTime(currentDate.getValue());
            // If the shown month is March, going back one month and setting day 1 gives 1 February
            // as the start.
            calendarPrev.add(Calendar.MONTH, -1);
            calendarPrev.set(Calendar.DAY_OF_MONTH, 1);
            Date startPrev = calendarPrev.getTime();

            // Moving forward to 1 March and back one day gives the last day of February, whatever
            // its length.
            calendarPrev.add(Calendar.MONTH, 1);
            calendarPrev.set(Calendar.DAY_OF_MONTH, 1);
            calendarPrev.add(Calendar.DAY_OF_MONTH, -1);

            Date endPrev = calendarPrev.getTime();

            imsakiyeViewModel.getTimes(startPrev, endPrev);

            // The new shown date is the first of the month, and the next click steps from it.
            currentDate.postValue(startPrev);
        });

        ibNext.setOnClickListener(v -> {
            Calendar calendarNext = Calendar.getInstance();
            calendarNext.setTime(currentDate.getValue());

            // If the shown month is March, going forward one month and setting day 1 gives 1
            // April.
            calendarNext.add(Calendar.MONTH, 1);
            calendarNext.set(Calendar.DAY_OF_MONTH, 1);

            Date startNext = calendarNext.getTime();

            // Going forward again to 1 May and back one day gives 30 April as the end.
            calendarNext.add(Calendar.MONTH, 1);
            calendarNext.set(Calendar.DAY_OF_MONTH, 1);

            calendarNext.add(Calendar.DAY_OF_MONTH, -1);
            Date endNext = calendarNext.getTime();
            currentDate.postValue(startNext);
            imsakiyeViewModel.getTimes(startNext, endNext);
        });
    }
}
