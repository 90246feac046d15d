/*
 * Contract for turning a city's restrictions, a license and a date into a LicensePlate result.
 */
package com.tech.freak.pyp.data.calculator;

import com.tech.freak.pyp.model.CityRestriction;
import com.tech.freak.pyp.model.LicensePlate;

import java.util.Calendar;

public interface PypCalculatorStrategy {
    LicensePlate calculatePyp(CityRestriction[] cityRestrictions, String city, String license, Calendar date);
}
