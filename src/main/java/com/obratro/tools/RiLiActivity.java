package com.obratro.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.obratro.tools.wiew.BaseActivity;

import java.util.Calendar;

/**
 * Calendar of the current month: its name and year above the weekday names and the days.
 */
public class RiLiActivity extends BaseActivity {

	TextView tv_month, tv_year;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView(R.layout.rili);
		setTitle("返回", "日历", "");

		initViews();
	}

	private void initViews() {
		Calendar calendar = Calendar.getInstance();
		tv_month = (TextView) findViewById(R.id.tvMsg1);
		tv_year = (TextView) findViewById(R.id.tvMsg2);
		// Calendar.MONTH counts from 0, as month_name does.
		tv_month.setText(getResources().getStringArray(R.array.month_name)[calendar.get(Calendar.MONTH)]);
		tv_year.setText(calendar.get(Calendar.YEAR) + "年");
	}

}
