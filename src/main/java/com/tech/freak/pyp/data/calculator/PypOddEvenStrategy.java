/*
 * Decides a restriction by comparing the parity of the day of the month with the parity of the
 * license, on Monday to Friday only. It starts from an unrestricted result with the happy drawable
 * and an empty restriction string, so weekends, a null license or an unparsable license all return
 * that default.
 */
package com.tech.freak.pyp.data.calculator;

import android.util.Log;

import com.tech.freak.pyp.R;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Calendar;

public class PypOddEvenStrategy implements PypCalculatorStrategy {

    private static final String TAG = PypOddEvenStrategy.class.getSimpleName();

    @Override
    public LicensePlate calculatePyp(CityRestriction[] cityRestrictions, String city, String license, Calendar date) {
        LicensePlate result = new LicensePlate();
        result.setCity(city);
        result.setLicensePlate(R.drawable.happy);
        result.setRestricted(false);
        result.setRestrictions("");
        // Every matching entry overwrites the extra info, so with several entries for one city the
        // last one wins.
        for (CityRestriction cityRestriction : cityRestrictions) {
            if (cityRestriction.getCity().equalsIgnoreCase(city)) {
                result.setExtraInfo(cityRestriction.getExtraInfo());
            }
        }
        if ((license != null) && (date.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) && (
                date.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)) {
            int day = date.get(Calendar.DAY_OF_MONTH);
            try {
                // The whole license string is parsed as a number; for text such as "AB1" the
                // exception is logged and the restriction string stays empty.
                int licenseInt = Integer.parseInt(license);
                // Example: on the 14th the day is even, so the string becomes "0,2,4,6,8" and
                // license "3" (odd) stays unrestricted, while "4" is restricted.
                if ((day % 2) == 0) {
                    //Could be restricted only the 0,2,4,6,8 license
                    result.setRestrictions("0,2,4,6,8");
                    if ((licenseInt % 2) == 0) {
                        result.setLicensePlate(R.drawable.sad);
                        result.setRestricted(true);
                    } else {
                        result.setLicensePlate(R.drawable.happy);
                        result.setRestricted(false);
                    }
                } else {
                    result.setRestrictions("1,3,5,7,9");
                    if ((licenseInt % 2) != 0) {
                        result.setLicensePlate(R.drawable.sad);
                        result.setRestricted(true);
                    } else {
                        result.setLicensePlate(R.drawable.happy);
                        result.setRestricted(false);
                    }
                }
            } catch (NumberFormatException e) {
                Log.d(TAG, "Unable to parse number", e);
            }
        }
        return result;

    }

}
