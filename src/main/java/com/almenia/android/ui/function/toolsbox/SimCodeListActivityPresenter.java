/*
 * Chooses and filters the list for the SIM code picker and announces the chosen entry. init stores
 * the mode and codes from the launch extras and shows the unfiltered list. getList re-reads the
 * list from PreManager on each call and filters it by name. onItemClick posts an Event.SimCode on
 * the default EventBus before asking the view to close.
 */
package com.almenia.android.ui.function.toolsbox;

import android.os.Bundle;

import com.evtedex.utils.StringUtil;
import com.almenia.android.PreManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.Country;
import com.almenia.data.bean.resp.MobileOperator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SimCodeListActivityPresenter extends SimCodeListActivityContract.Presenter {

	/**
	 * 0 lists all countries, and 1 lists the operators of CountryCode; any other value makes init
	 * and getList send nothing to the view.
	 */
	private int type = 0;
	private String CountryCode = "";
	private String OperatorCode = "";

	@Override
	public void getList(String keyword) {
		if(StringUtil.isBlank(keyword)){
			switch (type) {
				case 0:
					mView.setList0(PreManager.getInstance().getCountryList());
					break;
				case 1:
					mView.setList1(PreManager.getInstance().getMobileOperatorList(CountryCode));
					break;
			}
		}else {
			switch (type){
				case 0:
					List<Country> list = new ArrayList<>();
					for (Country country : PreManager.getInstance().getCountryList()) {
						// Matching is a case-sensitive substring test, so the keyword "an" matches
						// a name containing "an" but not one containing only "AN".
						if (country.CountryName.contains(keyword)) {
							list.add(country);
						}
					}
					mView.setList0(list);
					break;
				case 1:
					List<MobileOperator> operators = new ArrayList<>();
					for (MobileOperator mobileOperator : PreManager.getInstance().getMobileOperatorList(CountryCode)) {
						if (mobileOperator.OperatorName.contains(keyword)) {
							operators.add(mobileOperator);
						}
					}
					mView.setList1(operators);
					break;
			}

		}

	}

	@Override
	public void init(Bundle bundle) {
		// Missing keys fall back to type 0 and empty codes, so a bundle without them opens the
		// country list.
		type = bundle.getInt("type", 0);
		CountryCode = bundle.getString("CountryCode", "");
		OperatorCode = bundle.getString("OperatorCode", "");
		switch (type) {
			case 0:
				mView.setList0(PreManager.getInstance().getCountryList());
				break;
			case 1:
				mView.setList1(PreManager.getInstance().getMobileOperatorList(CountryCode));
		}
	}

	@Override
	public void onItemClick(Object data) {
		if (data instanceof Country) {
			Country country = (Country) data;
			// For a country, the first entry of its MobileOperatorList supplies the operator,
			// network and numeric codes; a null or empty list sends empty strings for all three.
			EventBus.getDefault().post(new Event.SimCode(type, country.CountryCode, country.MobileOperatorList != null && country.MobileOperatorList.size() > 0 ? country.MobileOperatorList.get(0).OperatorCode : ""
					, country.MobileOperatorList != null && country.MobileOperatorList.size() > 0 ? country.MobileOperatorList.get(0).NetworkCode : ""
					, country.MobileOperatorList != null && country.MobileOperatorList.size() > 0 ? country.MobileOperatorList.get(0).Numeric : ""));
		}else if (data instanceof MobileOperator) {
			MobileOperator mobileOperator = (MobileOperator) data;
			// An operator pick pairs its own codes with the CountryCode this screen was opened
			// with.
			EventBus.getDefault().post(new Event.SimCode(type, CountryCode, mobileOperator.OperatorCode, mobileOperator.NetworkCode, mobileOperator.Numeric));
		}
		// The screen closes after any tap, even when the item is neither type and no event was
		// posted.
		if(mView!=null){
			mView.finishActivity();
		}
	}
}
