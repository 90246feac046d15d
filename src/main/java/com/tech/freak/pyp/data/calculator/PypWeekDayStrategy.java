/*
 * Marks a plate restricted when the restriction string stored for the current weekday contains the
 * license text. Only entries whose city matches set any field, so with no match the returned
 * LicensePlate keeps its defaults.
 */
package com.tech.freak.pyp.data.calculator;

import android.text.TextUtils;

import com.tech.freak.pyp.R;
import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Calendar;

public class PypWeekDayStrategy implements PypCalculatorStrategy {

    @Override
    public LicensePlate calculatePyp(CityRestriction[] cityRestrictions, String city, String license, Calendar date) {
        LicensePlate result = new LicensePlate();
        for (CityRestriction cityRestriction : cityRestrictions) {
            if (cityRestriction.getCity().equalsIgnoreCase(city)) {
                result.setExtraInfo(cityRestriction.getExtraInfo());
                result.setCity(city);
                // Monday maps to 0, Sunday to 6
                int day = (date.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                // A restriction array shorter than seven entries leaves the days it lacks unset
                // for this city.
                if (day >= 0 && day < cityRestriction.getRestrictions().length) {
                    // With a null license only the city and extra info are filled in.
                    if (license != null) {
                        result.setRestrictions(cityRestriction.getRestrictions()[day]);
                        String dayRestrictions = cityRestriction.getRestrictions()[day];
                        // This is a substring test, so the license text only has to appear
                        // somewhere in the day's string, e.g. "3" matches "3,4".
                        if (!TextUtils.isEmpty(dayRestrictions) && dayRestrictions.contains(license)) {
                            result.setLicensePlate(R.drawable.sad);
                            result.setRestricted(true);
                        } else {
                            result.setLicensePlate(R.drawable.happy);
                            result.setRestricted(false);
                        }
                    }
                }
            }
        }
        return result;
    }
}
